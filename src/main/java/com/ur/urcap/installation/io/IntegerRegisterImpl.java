/*
 * Wraps an integer view register as a plugin integer register, always with the INTEGER type and
 * the general-purpose interface.
 */
package com.ur.urcap.installation.io;

import com.ur.urcap.api.domain.io.IntegerRegister;

public class IntegerRegisterImpl
        extends RegisterImpl<Integer>
        implements IntegerRegister
{

    public IntegerRegisterImpl(com.ur.view.io.Register<Integer> register)
    {
        super(register,IOType.INTEGER, InterfaceType.UR_GENERAL_PURPOSE);
    }

}
