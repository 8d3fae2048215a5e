package com.ur.urcap.manager;

import com.ur.urcap.api.domain.value.simple.Angle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProgramDataModelAdapter$AjcClosure39 extends AroundClosure
{
  public ProgramDataModelAdapter$AjcClosure39(Object[] state)
  {
    super(state);
  }
  /**
   * Proceeds into set_aroundBody38 with the captured adapter, key, Angle and join point; args is
   * ignored.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    ProgramDataModelAdapter.set_aroundBody38((ProgramDataModelAdapter)state[0], (String)state[1], (Angle)state[2], (JoinPoint)state[3]);
    
    return null;
  }
}
