package com.ur.urcap.manager;

import com.ur.urcap.api.domain.value.simple.Acceleration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProgramDataModelAdapter$AjcClosure35 extends AroundClosure
{
  public ProgramDataModelAdapter$AjcClosure35(Object[] state)
  {
    super(state);
  }
  /**
   * Proceeds into set_aroundBody34 with the captured adapter, key, Acceleration and join point; args
   * is ignored.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    ProgramDataModelAdapter.set_aroundBody34((ProgramDataModelAdapter)state[0], (String)state[1], (Acceleration)state[2], (JoinPoint)state[3]);
    
    return null;
  }
}
