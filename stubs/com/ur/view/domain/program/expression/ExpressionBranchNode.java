// Stand-in for the host program: com.ur.view.domain.program.expression.ExpressionBranchNode, plain.
package com.ur.view.domain.program.expression;

public class ExpressionBranchNode {}
