/*
 * Closure whose state array holds a builder, a variable and a join point at indexes 0, 1 and 2;
 * run passes them to appendVariableBody and does not read args.
 */
package com.ur.urcap.domain.expression;

import com.ur.urcap.api.domain.variable.Variable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExpressionBuilderImpl$AjcClosure3 extends AroundClosure 
{
  public ExpressionBuilderImpl$AjcClosure3(Object[] state) 
  {
    super(state);
  }  
  public Object run(Object[] args) 
  {
    Object[] state = super.state;
    ExpressionBuilderImpl builder = (ExpressionBuilderImpl)state[0];
    Variable variable = (Variable)state[1];
    return ExpressionBuilderImpl.appendVariableBody(builder, variable, (JoinPoint)state[2]);
  }
}
