/*
 * Closure whose state array holds a builder, a feature and a join point at indexes 0, 1 and 2; run
 * passes them to appendFeatureBody and does not read args.
 */
package com.ur.urcap.domain.expression;

import com.ur.urcap.api.domain.feature.Feature;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExpressionBuilderImpl$AjcClosure5 extends AroundClosure 
{
  public ExpressionBuilderImpl$AjcClosure5(Object[] state) 
  {
    super(state);
  }  
  public Object run(Object[] args) 
  {
    Object[] state = super.state;
    ExpressionBuilderImpl builder = (ExpressionBuilderImpl)state[0];
    Feature feature = (Feature)state[1];
    return ExpressionBuilderImpl.appendFeatureBody(builder, feature, (JoinPoint)state[2]);
  }
}
