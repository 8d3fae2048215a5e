package com.ur.urcap.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ProgramDataModelAdapter$AjcClosure5 extends AroundClosure
{
  public ProgramDataModelAdapter$AjcClosure5(Object[] state)
  {
    super(state);
  }
  /**
   * state[2] holds a boxed Integer, so Conversions.intValue unboxes it before set_aroundBody4
   * runs; args is ignored.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    ProgramDataModelAdapter.set_aroundBody4((ProgramDataModelAdapter)state[0], (String)state[1], Conversions.intValue(state[2]), (JoinPoint)state[3]);
    
    return null;
  }
}
