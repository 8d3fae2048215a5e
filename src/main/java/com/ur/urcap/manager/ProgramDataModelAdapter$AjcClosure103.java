package com.ur.urcap.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProgramDataModelAdapter$AjcClosure103 extends AroundClosure
{
  public ProgramDataModelAdapter$AjcClosure103(Object[] state)
  {
    super(state);
  }
  /**
   * Proceeds into set_aroundBody102 with the captured float array from state; args is ignored.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    ProgramDataModelAdapter.set_aroundBody102((ProgramDataModelAdapter)state[0], (String)state[1], (float[])state[2], (JoinPoint)state[3]);
    
    return null;
  }
}
