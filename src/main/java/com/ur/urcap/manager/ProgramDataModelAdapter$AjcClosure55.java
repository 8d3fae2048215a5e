package com.ur.urcap.manager;

import com.ur.urcap.api.domain.value.simple.Force;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProgramDataModelAdapter$AjcClosure55 extends AroundClosure
{
  public ProgramDataModelAdapter$AjcClosure55(Object[] state)
  {
    super(state);
  }
  /**
   * Proceeds into set_aroundBody54 with the captured adapter, key, Force and join point; args is
   * ignored.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    ProgramDataModelAdapter.set_aroundBody54((ProgramDataModelAdapter)state[0], (String)state[1], (Force)state[2], (JoinPoint)state[3]);
    
    return null;
  }
}
