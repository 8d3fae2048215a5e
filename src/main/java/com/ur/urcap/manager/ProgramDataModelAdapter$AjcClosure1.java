package com.ur.urcap.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ProgramDataModelAdapter$AjcClosure1 extends AroundClosure
{
  public ProgramDataModelAdapter$AjcClosure1(Object[] state)
  {
    super(state);
  }
  /**
   * state[2] holds a boxed Boolean, so Conversions.booleanValue unboxes it before set_aroundBody0
   * runs; args is ignored.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    ProgramDataModelAdapter.set_aroundBody0((ProgramDataModelAdapter)state[0], (String)state[1], Conversions.booleanValue(state[2]), (JoinPoint)state[3]);
    
    return null;
  }
}
