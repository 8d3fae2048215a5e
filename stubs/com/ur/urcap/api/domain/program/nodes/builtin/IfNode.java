// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.IfNode: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin;

import com.ur.urcap.api.domain.program.nodes.ProgramNode;
import com.ur.urcap.api.domain.value.expression.Expression;

public interface IfNode extends ProgramNode {

	IfNode setExpression(String expression);

	IfNode setExpression(Expression expression);
}
