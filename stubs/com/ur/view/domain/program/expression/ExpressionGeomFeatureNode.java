// Stand-in for the host program: com.ur.view.domain.program.expression.ExpressionGeomFeatureNode, plain.
package com.ur.view.domain.program.expression;

import gui.program.services.GeomFeatureReference;

/**
 * Refers to a feature of the installation; shows the feature's name.
 */
public class ExpressionGeomFeatureNode extends ExpressionNode {
	private GeomFeatureReference featureReference;

	public void initialSetFeatureReference(GeomFeatureReference featureReference) {
		this.featureReference = featureReference;
	}

	@Override
	public String toString() {
		return featureReference == null ? "" : featureReference.dereference().getName();
	}
}
