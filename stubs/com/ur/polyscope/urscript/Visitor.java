// Stand-in for the host program: com.ur.polyscope.urscript.Visitor, plain.
package com.ur.polyscope.urscript;

public interface Visitor {

	void visit(Identifier identifier);

	void visit(FunCall funCall);

	void visit(Expression expression);

	void visit(Bool bool);
}
