/*
 * Packages a createRealNode call's arguments as an AspectJ around-closure, so the undo/redo aspect
 * can proceed into WaypointNodeImpl.createRealNodeBody.
 */
package com.ur.urcap.domain.program;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateRealNodeClosure extends AroundClosure {
  public CreateRealNodeClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // The state indexes hold node, factory and join point, in the order of the array built in
    // WaypointNodeImpl.createRealNode.
    Object[] state = this.state;
    return WaypointNodeImpl.createRealNodeBody((WaypointNodeImpl) state[0],
        (RealNodeFactory) state[1], (JoinPoint) state[2]);
  }
}
