package com.ur.urcap.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ProgramDataModelAdapter$AjcClosure11 extends AroundClosure
{
  public ProgramDataModelAdapter$AjcClosure11(Object[] state)
  {
    super(state);
  }
  /**
   * state[2] holds a boxed Long, so Conversions.longValue unboxes it before set_aroundBody10
   * runs; args is ignored.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    ProgramDataModelAdapter.set_aroundBody10((ProgramDataModelAdapter)state[0], (String)state[1], Conversions.longValue(state[2]), (JoinPoint)state[3]);
    
    return null;
  }
}
