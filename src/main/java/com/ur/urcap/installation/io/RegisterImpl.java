/*
 * Base for the register wrappers: it hands the view register and its types to IOImpl, and its
 * getValueStr always returns an empty string.
 */
package com.ur.urcap.installation.io;

import com.ur.urcap.api.domain.io.Register;

public abstract class RegisterImpl<T>
        extends IOImpl
        implements Register
{

    public RegisterImpl(com.ur.view.io.Register<T> reg, IOType ioType, InterfaceType interfaceType)
    {
        super(reg, ioType, interfaceType);
    }

    @Override
    public String getValueStr()
    {
        return "";
    }

}
