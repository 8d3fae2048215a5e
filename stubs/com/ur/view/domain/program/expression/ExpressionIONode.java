// Stand-in for the host program: com.ur.view.domain.program.expression.ExpressionIONode, plain.
package com.ur.view.domain.program.expression;

public class ExpressionIONode {}
