// Stand-in for the host program: com.ur.view.domain.program.expression.ExpressionNode, plain.
package com.ur.view.domain.program.expression;

public class ExpressionNode {}
