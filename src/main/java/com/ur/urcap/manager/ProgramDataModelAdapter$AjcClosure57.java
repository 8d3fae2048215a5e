/*
 * Packs one call to ProgramDataModelAdapter.set_aroundBody56 into an AspectJ AroundClosure; its
 * run method makes that call using the stored state and returns null.
 */
package com.ur.urcap.manager;

import com.ur.urcap.api.domain.value.simple.Length;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProgramDataModelAdapter$AjcClosure57 extends AroundClosure
{
  public ProgramDataModelAdapter$AjcClosure57(Object[] state)
  {
    super(state);
  }
  public Object run(Object[] args) {
    Object[] state = this.state;
    // State slots 0 to 3 hold the adapter, a String, a Length and a JoinPoint; any other type
    // throws ClassCastException.
    ProgramDataModelAdapter.set_aroundBody56((ProgramDataModelAdapter)state[0], (String)state[1], (Length)state[2], (JoinPoint)state[3]);
    
    return null;
  }
}
