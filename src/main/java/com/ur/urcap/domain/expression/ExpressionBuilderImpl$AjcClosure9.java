/*
 * Closure whose state array holds a builder, an IO and a join point at indexes 0, 1 and 2; run
 * passes them to appendIOBody and ignores args.
 */
package com.ur.urcap.domain.expression;

import com.ur.urcap.api.domain.io.IO;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExpressionBuilderImpl$AjcClosure9 extends AroundClosure 
{
  public ExpressionBuilderImpl$AjcClosure9(Object[] state) 
  {
    super(state);
  }  
  public Object run(Object[] args) 
  {
    Object[] state = super.state;
    ExpressionBuilderImpl builder = (ExpressionBuilderImpl)state[0];
    IO io = (IO)state[1];
    return ExpressionBuilderImpl.appendIOBody(builder, io, (JoinPoint)state[2]);
  }
}
