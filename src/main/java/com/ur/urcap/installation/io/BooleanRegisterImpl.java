/*
 * Adapts a Boolean register to the BooleanRegister interface, tagging it with the BOOLEAN I/O type
 * and the UR_GENERAL_PURPOSE interface type for RegisterImpl.
 */
package com.ur.urcap.installation.io;

import com.ur.urcap.api.domain.io.BooleanRegister;
import com.ur.urcap.api.domain.io.IO;
import com.ur.view.io.Register;

public class BooleanRegisterImpl extends RegisterImpl<Boolean> implements BooleanRegister {

	public BooleanRegisterImpl(Register<Boolean> register) {
		super(register, IO.IOType.BOOLEAN, IO.InterfaceType.UR_GENERAL_PURPOSE);
	}
}
