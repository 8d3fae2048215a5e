/*
 * Adapts a Float register to the FloatRegister interface, tagging it with the FLOAT I/O type and
 * the UR_GENERAL_PURPOSE interface type for RegisterImpl.
 */
package com.ur.urcap.installation.io;

import com.ur.urcap.api.domain.io.FloatRegister;
import com.ur.urcap.api.domain.io.IO;
import com.ur.view.io.Register;

public class FloatRegisterImpl extends RegisterImpl<Float> implements FloatRegister {

	public FloatRegisterImpl(Register<Float> register) {
		super(register, IO.IOType.FLOAT, IO.InterfaceType.UR_GENERAL_PURPOSE);
	}
}
