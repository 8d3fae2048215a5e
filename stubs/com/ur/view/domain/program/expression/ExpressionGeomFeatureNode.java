// Stand-in for the host program: com.ur.view.domain.program.expression.ExpressionGeomFeatureNode, plain.
package com.ur.view.domain.program.expression;

public class ExpressionGeomFeatureNode {}
