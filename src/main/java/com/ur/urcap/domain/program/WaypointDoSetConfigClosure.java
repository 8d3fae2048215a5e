/*
 * Holds a waypoint node, the config to apply and its join point as closure state. When the
 * undo/redo aspect proceeds, run passes them to WaypointNodeImpl.doSetConfigBody.
 */
package com.ur.urcap.domain.program;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointNodeConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WaypointDoSetConfigClosure extends AroundClosure {
  public WaypointDoSetConfigClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // The index order must match the array built in WaypointNodeImpl.doSetConfig, or the casts
    // below throw ClassCastException.
    Object[] state = this.state;
    return WaypointNodeImpl.doSetConfigBody((WaypointNodeImpl) state[0],
        (WaypointNodeConfig) state[1], (JoinPoint) state[2]);
  }
}
