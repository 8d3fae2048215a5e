/*
 * AspectJ closure that lets the undo/redo aspect run the body of SetNodeImpl.doSetConfig,
 * unpacking the node, configuration and join point it was built with from its state array.
 */
package com.ur.urcap.domain.program;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.SetNodeConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DoSetConfigClosure extends AroundClosure {
  public DoSetConfigClosure(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(final Object[] args) throws Throwable {
    Object[] state = super.state;
    return SetNodeImpl.doSetConfigAroundBody2((SetNodeImpl) state[0], (SetNodeConfig) state[1], (JoinPoint) state[2]);
  }
}
