// Stand-in for the host program: com.ur.view.domain.program.expression.ExpressionNode, plain.
package com.ur.view.domain.program.expression;

/**
 * One part of an expression; its text is its toString.
 */
public abstract class ExpressionNode {
}
