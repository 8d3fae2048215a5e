package com.ur.urcap.manager;

import com.ur.urcap.api.domain.value.simple.AngularSpeed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProgramDataModelAdapter$AjcClosure45 extends AroundClosure
{
  public ProgramDataModelAdapter$AjcClosure45(Object[] state)
  {
    super(state);
  }
  /**
   * Proceeds into set_aroundBody44 with the captured adapter, key, AngularSpeed and join point; args
   * is ignored.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    ProgramDataModelAdapter.set_aroundBody44((ProgramDataModelAdapter)state[0], (String)state[1], (AngularSpeed)state[2], (JoinPoint)state[3]);
    
    return null;
  }
}
