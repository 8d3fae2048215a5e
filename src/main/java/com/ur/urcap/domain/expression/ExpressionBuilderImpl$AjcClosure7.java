/*
 * Closure whose state array holds a builder, a waypoint node and a join point at indexes 0, 1 and
 * 2; run passes them to appendWaypointBody and does not read args.
 */
package com.ur.urcap.domain.expression;

import com.ur.urcap.api.domain.program.nodes.builtin.WaypointNode;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExpressionBuilderImpl$AjcClosure7 extends AroundClosure 
{
  public ExpressionBuilderImpl$AjcClosure7(Object[] state) 
  {
    super(state);
  }  
  public Object run(Object[] args) 
  {
    Object[] state = super.state;
    ExpressionBuilderImpl builder = (ExpressionBuilderImpl)state[0];
    WaypointNode waypointNode = (WaypointNode)state[1];
    return ExpressionBuilderImpl.appendWaypointBody(builder, waypointNode, (JoinPoint)state[2]);
  }
}
