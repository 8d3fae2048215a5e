package com.ur.urcap.manager;

import com.ur.urcap.api.domain.value.jointposition.JointPositions;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProgramDataModelAdapter$AjcClosure25 extends AroundClosure
{
  public ProgramDataModelAdapter$AjcClosure25(Object[] state)
  {
    super(state);
  }
  /**
   * Proceeds into set_aroundBody24 with the captured adapter, key, JointPositions and join point;
   * args is ignored.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    ProgramDataModelAdapter.set_aroundBody24((ProgramDataModelAdapter)state[0], (String)state[1], (JointPositions)state[2], (JoinPoint)state[3]);
    
    return null;
  }
}
