package com.ur.urcap.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProgramDataModelAdapter$AjcClosure21 extends AroundClosure
{
  public ProgramDataModelAdapter$AjcClosure21(Object[] state)
  {
    super(state);
  }
  /**
   * Proceeds into set_aroundBody20 with the captured adapter, key, String and join point; args is
   * ignored.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    ProgramDataModelAdapter.set_aroundBody20((ProgramDataModelAdapter)state[0], (String)state[1], (String)state[2], (JoinPoint)state[3]);
    
    return null;
  }
}
