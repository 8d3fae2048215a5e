/*
 * Packs one call to ProgramDataModelAdapter.set_aroundBody90 into an AspectJ AroundClosure and
 * makes it from the stored state when run is called.
 */
package com.ur.urcap.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProgramDataModelAdapter$AjcClosure91 extends AroundClosure
{
  public ProgramDataModelAdapter$AjcClosure91(Object[] state)
  {
    super(state);
  }
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slots 0 to 3 hold the adapter, a String, a boolean[] and a JoinPoint; any other type throws
    // ClassCastException.
    ProgramDataModelAdapter.set_aroundBody90((ProgramDataModelAdapter)state[0], (String)state[1], (boolean[])state[2], (JoinPoint)state[3]);
    
    return null;
  }
}
