package com.ur.urcap.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ProgramDataModelAdapter$AjcClosure3 extends AroundClosure
{
  public ProgramDataModelAdapter$AjcClosure3(Object[] state)
  {
    super(state);
  }
  /**
   * state[2] holds a boxed Boolean, so Conversions.booleanValue unboxes it before set_aroundBody2
   * runs; args is ignored.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    ProgramDataModelAdapter.set_aroundBody2((ProgramDataModelAdapter)state[0], (String)state[1], Conversions.booleanValue(state[2]), (JoinPoint)state[3]);
    
    return null;
  }
}
