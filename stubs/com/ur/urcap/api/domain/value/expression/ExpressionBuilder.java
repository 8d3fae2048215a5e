// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.expression.ExpressionBuilder: only the members this project uses.
package com.ur.urcap.api.domain.value.expression;

import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.program.nodes.builtin.WaypointNode;
import com.ur.urcap.api.domain.variable.Variable;

public interface ExpressionBuilder {

	ExpressionBuilder append(String s);

	ExpressionBuilder appendVariable(Variable variable);

	ExpressionBuilder appendFeature(Feature feature);

	ExpressionBuilder appendWaypoint(WaypointNode waypointNode);

	ExpressionBuilder appendIO(IO io);

	Expression build() throws InvalidExpressionException;
}
