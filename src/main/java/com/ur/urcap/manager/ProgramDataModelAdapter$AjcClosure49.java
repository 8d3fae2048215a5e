package com.ur.urcap.manager;

import com.ur.urcap.api.domain.value.simple.Current;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProgramDataModelAdapter$AjcClosure49 extends AroundClosure
{
  public ProgramDataModelAdapter$AjcClosure49(Object[] state)
  {
    super(state);
  }
  /**
   * Proceeds into set_aroundBody48 with the captured adapter, key, Current and join point; args is
   * ignored.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    ProgramDataModelAdapter.set_aroundBody48((ProgramDataModelAdapter)state[0], (String)state[1], (Current)state[2], (JoinPoint)state[3]);
    
    return null;
  }
}
