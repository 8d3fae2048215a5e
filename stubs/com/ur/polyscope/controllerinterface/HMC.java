// Stand-in for the robot controller: com.ur.polyscope.controllerinterface.HMC, a plain device stand-in: checks
// that the brackets and quotes of an expression balance, gives its AST as JSON made by a small lexer, and
// answers inverse kinematics with the near joint positions it is given.
package com.ur.polyscope.controllerinterface;

import com.ur.monitor.model.JointPositionVector;
import com.ur.view.tcp.core.TCP;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.vecmath.Point3d;

/**
 * Unlike the controller, this stub lexes rather than parses, and its answers come from the small
 * checks below.
 */
public class HMC implements ControllerRPC {

	private static final String OPENING = "([{";
	private static final String CLOSING = ")]}";

	/**
	 * Only bracket and quote balance is checked, so an expression with unknown names or bad
	 * operators can still get "ok" here, where the controller would reject it.
	 */
	@Override
	public String parseExpressionCheck(String expression) {
		Deque<Character> open = new ArrayDeque<Character>();
		for (int i = 0; i < expression.length(); i++) {
			char c = expression.charAt(i);
			if (c == '"' || c == '\'') {
				int end = expression.indexOf(c, i + 1);
				if (end < 0) {
					return error(expression);
				}
				i = end;
			} else if (OPENING.indexOf(c) >= 0) {
				open.push(c);
			} else if (CLOSING.indexOf(c) >= 0) {
				if (open.isEmpty() || OPENING.indexOf(open.pop()) != CLOSING.indexOf(c)) {
					return error(expression);
				}
			}
		}
		return open.isEmpty() ? "ok" : error(expression);
	}

	private static String error(String expression) {
		return "Brackets or quotes do not balance: (" + expression + ")";
	}

	/**
	 * Identifiers, function calls, True/False and and/or/xor/not with their 1-based columns, as
	 * {"identifiers": [...], "funCalls": [...], "expressions": [...], "bools": [...]}.
	 */
	@Deprecated
	public String analyseExpression(String expression) {
		List<String> identifiers = new ArrayList<String>();
		List<String> funCalls = new ArrayList<String>();
		List<String> expressions = new ArrayList<String>();
		List<String> bools = new ArrayList<String>();
		int i = 0;
		while (i < expression.length()) {
			char c = expression.charAt(i);
			if (c == '"' || c == '\'') {
				int end = expression.indexOf(c, i + 1);
				i = end < 0 ? expression.length() : end + 1;
			} else if (Character.isDigit(c)) {
				while (i < expression.length() && (Character.isLetterOrDigit(expression.charAt(i)) || expression.charAt(i) == '.')) {
					i++;
				}
			} else if (Character.isLetter(c) || c == '_') {
				int start = i;
				while (i < expression.length() && (Character.isLetterOrDigit(expression.charAt(i)) || expression.charAt(i) == '_')) {
					i++;
				}
				String word = expression.substring(start, i);
				int column = start + 1;
				int next = i;
				while (next < expression.length() && Character.isWhitespace(expression.charAt(next))) {
					next++;
				}
				if (word.equals("True") || word.equals("False") || word.equals("true") || word.equals("false")) {
					bools.add("{\"bool\": " + word.toLowerCase() + ", \"column\": " + column + "}");
				} else if (word.equals("and") || word.equals("or") || word.equals("xor") || word.equals("not")) {
					expressions.add("{\"operator\": \"" + word.toUpperCase() + "\", \"column\": " + column + "}");
				} else if (next < expression.length() && expression.charAt(next) == '(') {
					funCalls.add("{\"identifier\": \"" + word + "\", \"column\": " + column + "}");
				} else {
					identifiers.add("{\"identifier\": \"" + word + "\", \"column\": " + column + "}");
				}
			} else {
				i++;
			}
		}
		return "{\"identifiers\": " + identifiers + ", \"funCalls\": " + funCalls + ", \"expressions\": "
				+ expressions + ", \"bools\": " + bools + "}";
	}

	/**
	 * The position, orientation and TCP are ignored, so the result is not a solution for the asked
	 * pose.
	 */
	public JointPositionVector getInverseKinematics(Point3d position, Point3d tcpOrientation, JointPositionVector qNear, TCP tcp) {
		return qNear.isUndefined() ? new JointPositionVector() : new JointPositionVector(qNear.getJoints());
	}
}
