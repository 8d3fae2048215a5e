package com.ur.urcap.manager;

import com.ur.urcap.api.domain.variable.Variable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProgramDataModelAdapter$AjcClosure29 extends AroundClosure
{
  public ProgramDataModelAdapter$AjcClosure29(Object[] state)
  {
    super(state);
  }
  /**
   * Proceeds into set_aroundBody28 with the captured adapter, key, Variable and join point; args is
   * ignored.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    ProgramDataModelAdapter.set_aroundBody28((ProgramDataModelAdapter)state[0], (String)state[1], (Variable)state[2], (JoinPoint)state[3]);
    
    return null;
  }
}
