package com.ur.urcap.manager;

import com.ur.urcap.api.domain.value.simple.AngularAcceleration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProgramDataModelAdapter$AjcClosure41 extends AroundClosure
{
  public ProgramDataModelAdapter$AjcClosure41(Object[] state)
  {
    super(state);
  }
  /**
   * Proceeds into set_aroundBody40 with the captured adapter, key, AngularAcceleration and join
   * point; args is ignored.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    ProgramDataModelAdapter.set_aroundBody40((ProgramDataModelAdapter)state[0], (String)state[1], (AngularAcceleration)state[2], (JoinPoint)state[3]);
    
    return null;
  }
}
