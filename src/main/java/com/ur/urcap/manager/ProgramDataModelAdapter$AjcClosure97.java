/*
 * Packs one call to ProgramDataModelAdapter.set_aroundBody96 into an AspectJ AroundClosure and
 * makes it from the stored state when run is called.
 */
package com.ur.urcap.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProgramDataModelAdapter$AjcClosure97 extends AroundClosure
{
  public ProgramDataModelAdapter$AjcClosure97(Object[] state)
  {
    super(state);
  }
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slots 0 to 3 hold the adapter, a String, a long[] and a JoinPoint; any other type throws
    // ClassCastException.
    ProgramDataModelAdapter.set_aroundBody96((ProgramDataModelAdapter)state[0], (String)state[1], (long[])state[2], (JoinPoint)state[3]);
    
    return null;
  }
}
