/*
 * Holds one pending call of KeyboardTextInputImpl.show for a JTextField so NotNullArgumentAspect
 * can run it. run unpacks the saved state array in order (instance, component, callback, join
 * point), calls showTextField and returns null.
 */
package com.ur.urcap.domain.userinteraction;

import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback;

import javax.swing.JTextField;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class KeyboardTextInputImpl$AjcClosure1 extends AroundClosure{
    public KeyboardTextInputImpl$AjcClosure1(Object[] state){super(state);}
    public Object run(Object[] args){
        Object[] state = super.state;
        KeyboardTextInputImpl.showTextField((KeyboardTextInputImpl)state[0],(JTextField)state[1],(KeyboardInputCallback)state[2],(JoinPoint)state[3]);
        return null;
    }
}
