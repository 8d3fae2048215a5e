package com.ur.urcap.manager;

import com.ur.urcap.api.domain.value.simple.Current;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProgramDataModelAdapter$AjcClosure51 extends AroundClosure
{
  public ProgramDataModelAdapter$AjcClosure51(Object[] state)
  {
    super(state);
  }
  /**
   * Proceeds into set_aroundBody50 with the captured adapter, key, Current and join point; args is
   * ignored.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    ProgramDataModelAdapter.set_aroundBody50((ProgramDataModelAdapter)state[0], (String)state[1], (Current)state[2], (JoinPoint)state[3]);
    
    return null;
  }
}
