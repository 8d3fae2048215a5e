// Stand-in for the host program: com.ur.view.domain.program.expression.ExpressionVariableNode, plain.
package com.ur.view.domain.program.expression;

public class ExpressionVariableNode {}
