// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.ElseIfNode: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin;

import com.ur.urcap.api.domain.program.nodes.ProgramNode;
import com.ur.urcap.api.domain.value.expression.Expression;

public interface ElseIfNode extends ProgramNode {

	ElseIfNode setExpression(String expression);

	ElseIfNode setExpression(Expression expression);
}
