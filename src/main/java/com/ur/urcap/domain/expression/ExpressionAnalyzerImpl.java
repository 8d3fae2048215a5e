/*
 * Sends expressions to the controller through a new HMC on each call. checkExpression returns the
 * controller's response, or null when the call throws. getASTJson lets exceptions propagate.
 */
package com.ur.urcap.domain.expression;

import com.ur.polyscope.controllerinterface.ControllerRPC;
import com.ur.polyscope.controllerinterface.HMC;

public class ExpressionAnalyzerImpl implements ExpressionAnalyzer {

	@Override
	public String checkExpression(final String expression) {
		ControllerRPC hmc = new HMC();
		String response = null;
		try {
			response = hmc.parseExpressionCheck(expression);
		} catch (Exception e) {
		}
		return response;
	}

	@Override
	@SuppressWarnings("deprecation")
	public String getASTJson(String expression) throws RuntimeException {
		return new HMC().analyseExpression(expression);
	}
}
