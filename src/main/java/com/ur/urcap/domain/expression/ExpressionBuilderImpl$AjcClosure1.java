package com.ur.urcap.domain.expression;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs appendBody for the aspect. It ignores run's args and uses the state captured at
 * creation.
 */
public class ExpressionBuilderImpl$AjcClosure1 extends AroundClosure 
{
  public ExpressionBuilderImpl$AjcClosure1(Object[] state) 
  {
    super(state);
  }  
  public Object run(Object[] args) 
  {
    Object[] state = super.state;
    // Indices follow the array built in append: builder, string, join point.
    ExpressionBuilderImpl builder = (ExpressionBuilderImpl)state[0];
    String s = (String)state[1];
    return ExpressionBuilderImpl.appendBody(builder, s, (JoinPoint)state[2]);
  }
}
