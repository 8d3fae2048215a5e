package com.ur.urcap.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ProgramDataModelAdapter$AjcClosure19 extends AroundClosure
{
  public ProgramDataModelAdapter$AjcClosure19(Object[] state)
  {
    super(state);
  }
  /**
   * state[2] holds a boxed Double, so Conversions.doubleValue unboxes it before set_aroundBody18
   * runs; args is ignored.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    ProgramDataModelAdapter.set_aroundBody18((ProgramDataModelAdapter)state[0], (String)state[1], Conversions.doubleValue(state[2]), (JoinPoint)state[3]);
    
    return null;
  }
}
