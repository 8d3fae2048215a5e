package com.ur.urcap.manager;

import com.ur.urcap.api.domain.value.simple.AngularAcceleration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProgramDataModelAdapter$AjcClosure43 extends AroundClosure
{
  public ProgramDataModelAdapter$AjcClosure43(Object[] state)
  {
    super(state);
  }
  /**
   * Proceeds into set_aroundBody42 with the captured adapter, key, AngularAcceleration and join
   * point; args is ignored.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    ProgramDataModelAdapter.set_aroundBody42((ProgramDataModelAdapter)state[0], (String)state[1], (AngularAcceleration)state[2], (JoinPoint)state[3]);
    
    return null;
  }
}
