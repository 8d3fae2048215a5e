// Stand-in for the host program: com.ur.view.domain.program.expression.ExpressionTokenNode, plain.
package com.ur.view.domain.program.expression;

public class ExpressionTokenNode {}
