/*
 * Holds one pending call of KeyboardTextInputImpl.show for a JButton so NotNullArgumentAspect can
 * run it. run unpacks the saved state array in order (instance, component, callback, join point),
 * calls showButton and returns null.
 */
package com.ur.urcap.domain.userinteraction;

import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback;

import javax.swing.JButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class KeyboardTextInputImpl$AjcClosure3 extends AroundClosure{
    public KeyboardTextInputImpl$AjcClosure3(Object[] state){super(state);}
    public Object run(Object[] args){
        Object[] state = super.state;
        KeyboardTextInputImpl.showButton((KeyboardTextInputImpl)state[0],(JButton)state[1],(KeyboardInputCallback)state[2],(JoinPoint)state[3]);
        return null;
    }
}
