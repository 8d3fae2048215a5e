// Stand-in for the host program: com.ur.view.domain.program.expression.ExpressionWaypointNode, plain.
package com.ur.view.domain.program.expression;

public class ExpressionWaypointNode {}
