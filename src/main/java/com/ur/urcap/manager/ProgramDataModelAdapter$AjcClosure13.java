package com.ur.urcap.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ProgramDataModelAdapter$AjcClosure13 extends AroundClosure
{
  public ProgramDataModelAdapter$AjcClosure13(Object[] state)
  {
    super(state);
  }
  /**
   * state[2] holds a boxed Float, so Conversions.floatValue unboxes it before set_aroundBody12
   * runs; args is ignored.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    ProgramDataModelAdapter.set_aroundBody12((ProgramDataModelAdapter)state[0], (String)state[1], Conversions.floatValue(state[2]), (JoinPoint)state[3]);
    
    return null;
  }
}
