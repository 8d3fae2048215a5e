package com.ur.urcap.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProgramDataModelAdapter$AjcClosure105 extends AroundClosure
{
  public ProgramDataModelAdapter$AjcClosure105(Object[] state)
  {
    super(state);
  }
  /**
   * Proceeds into set_aroundBody104 with the captured double array from state; args is ignored.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    ProgramDataModelAdapter.set_aroundBody104((ProgramDataModelAdapter)state[0], (String)state[1], (double[])state[2], (JoinPoint)state[3]);
    
    return null;
  }
}
