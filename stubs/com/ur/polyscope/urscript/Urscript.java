// Stand-in for the host program: com.ur.polyscope.urscript.Urscript, plain: the expression AST as Jackson reads it from
// {"identifiers": [...], "funCalls": [...], "expressions": [...], "bools": [...]}.
package com.ur.polyscope.urscript;

import java.util.ArrayList;
import java.util.List;

public class Urscript {

	private List<Identifier> identifiers = new ArrayList<Identifier>();
	private List<FunCall> funCalls = new ArrayList<FunCall>();
	private List<Expression> expressions = new ArrayList<Expression>();
	private List<Bool> bools = new ArrayList<Bool>();

	public List<Identifier> getIdentifiers() {
		return identifiers;
	}

	public List<FunCall> getFunCalls() {
		return funCalls;
	}

	public List<Expression> getExpressions() {
		return expressions;
	}

	public List<Bool> getBools() {
		return bools;
	}

	public void traverse(Visitor visitor) {
		for (Identifier each : identifiers) {
			visitor.visit(each);
		}
		for (FunCall each : funCalls) {
			visitor.visit(each);
		}
		for (Expression each : expressions) {
			visitor.visit(each);
		}
		for (Bool each : bools) {
			visitor.visit(each);
		}
	}
}
