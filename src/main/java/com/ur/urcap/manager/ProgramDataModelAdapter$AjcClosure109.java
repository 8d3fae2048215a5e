package com.ur.urcap.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProgramDataModelAdapter$AjcClosure109 extends AroundClosure
{
  public ProgramDataModelAdapter$AjcClosure109(Object[] state)
  {
    super(state);
  }
  /**
   * Proceeds into set_aroundBody108 with the captured String array from state; args is ignored.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    ProgramDataModelAdapter.set_aroundBody108((ProgramDataModelAdapter)state[0], (String)state[1], (String[])state[2], (JoinPoint)state[3]);
    
    return null;
  }
}
