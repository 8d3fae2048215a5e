/*
 * Turns a parse result into an Expression of typed nodes. Empty input gives an empty expression.
 * Otherwise the syntax tree, held as JSON, is read into a Urscript object with Jackson and
 * traversed by a visitor. The visitor records substitutions over character ranges of the
 * expression text: appended identifiers become variable, feature, IO or waypoint nodes, and
 * function names, logical operators and booleans become token nodes. The recorded substitutions
 * are then applied to a branch node built from the full text.
 */
package com.ur.urcap.domain.expression;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ur.lang.EqualsUtil;
import com.ur.lang.StringUtils;
import com.ur.polyscope.controllerinterface.modbus.pin.Pin;
import com.ur.polyscope.urscript.Bool;
import com.ur.polyscope.urscript.FunCall;
import com.ur.polyscope.urscript.Identifier;
import com.ur.polyscope.urscript.Urscript;
import com.ur.polyscope.urscript.Visitor;
import com.ur.polyscope.viewfacade.NamedEntity;
import com.ur.polyscope.visualizer.geom.GeomFeature;
import com.ur.urcap.api.domain.value.expression.Expression;
import com.ur.urcap.api.domain.value.expression.InvalidExpressionException;
import com.ur.view.domain.program.expression.ExpressionBranchNode;
import com.ur.view.domain.program.expression.ExpressionGeomFeatureNode;
import com.ur.view.domain.program.expression.ExpressionIONode;
import com.ur.view.domain.program.expression.ExpressionNode;
import com.ur.view.domain.program.expression.ExpressionTokenNode;
import com.ur.view.domain.program.expression.ExpressionVariableNode;
import com.ur.view.domain.program.expression.ExpressionWaypointNode;

import gui.program.ProgramVariable;
import gui.program.Variable;
import gui.program.WaypointNode;
import gui.program.services.GeomFeatureReference;
import gui.program.services.GeomFeatureVariable;
import gui.program.services.InstallationVariableReference;
import gui.program.services.PinReference;
import gui.program.services.ProgramReferenceService;

import java.io.IOException;

@SuppressWarnings("OverlyCoupledClass")
public class ExpressionConverter {

	private final ProgramReferenceService programReferenceService;
	private final ParseResult parseResult;
	/**
	 * The builder's appended parts; the visitor looks identifiers up here by start position and
	 * name.
	 */
	private final ExpressionParts parts;

	/**
	 * @param programReferenceService to convert NamedEntities objects to an references
	 * @param parseResult containing the result of the parse operation
	 * @param parts to lookup appendXX requested pieces
	 */
	public ExpressionConverter(ProgramReferenceService programReferenceService, ParseResult parseResult, ExpressionParts parts) {
		this.programReferenceService = programReferenceService;
		this.parseResult = parseResult;
		this.parts = parts;
	}

	/**
	 * Converts the NamedEntities object from parseResult to an ExpressionNode object.
	 * @return an Expression object
	 * @throws InvalidExpressionException if any part of the input is not valid
	 */
	@SuppressWarnings("OverlyLongMethod")
	public Expression convertToExpression() throws InvalidExpressionException {

		// Empty or null text returns early, before any syntax tree is required.
		if (StringUtils.isNullOrEmpty(parseResult.getExpression())) {
			return new ExpressionImpl("");
		}
		ExpressionBranchNode expressionNodes = new ExpressionBranchNode(parseResult.getExpression());
		Substitutions subs = new Substitutions();
		// Without a syntax tree, control falls through to the exception at the end.
		if (parseResult.getExpressionAST() != null) {
			try {
				ObjectMapper mapper = new ObjectMapper();
				Urscript urscript = mapper.readValue(parseResult.getExpressionAST(), Urscript.class);
				urscript.traverse(getVisitor(subs));
			} catch (IOException e) {
				// A JSON mapping failure becomes InvalidExpressionException carrying the original
				// message.
				throw new InvalidExpressionException(e.getMessage());
			}
			// Substitutions are applied only after the whole tree has been visited, so every range
			// refers to the unchanged original text.
			subs.performSubstitutions(expressionNodes);
			return new ExpressionImpl(expressionNodes);
		}
		throw new InvalidExpressionException("Could not generate abstract syntax tree");
	}

	@SuppressWarnings("CallToSuspiciousStringMethod")
	private Visitor getVisitor(final Substitutions subs) {
		return new Visitor() {
			@Override
			public void visit(Identifier identifier) {
				String uniqueName = identifier.getIdentifier();
				int col = identifier.getColumn();

				// Tree columns start at 1 and part positions at 0: an identifier speed at column 5
				// is looked up at 4 and replaces the range 4 to 9.
				ExpressionPart expressionPart = parts.getExpressionPart(col - 1, uniqueName);
				// Identifiers typed as plain text, or whose entity has no matching node type, get
				// no substitution and remain ordinary text.
				if (expressionPart != null) {
					NamedEntity entity = expressionPart.getNamedEntity();
					if (entity != null) {
						ExpressionNode expressionNodeFromEntity = getExpressionNodeFromEntity(entity);
						if (expressionNodeFromEntity != null) {
							subs.add(new Substitution(expressionNodeFromEntity, col - 1, col - 1 + uniqueName.length()));
						}
					}
				}
			}

			@Override
			public void visit(FunCall entity) {
				// Only the function name is replaced by a token; its arguments are visited
				// separately.
				convertToToken(entity.getIdentifier(), entity.getColumn() - 1, entity.getIdentifier().length());
			}

			@Override
			public void visit(com.ur.polyscope.urscript.Expression entity) {
				// Only AND, OR, XOR and NOT become tokens, using the operator's string form for
				// both text and length; other operators stay plain text.
				if (EqualsUtil.equalsOneOf(entity.getOperator(), com.ur.polyscope.urscript.Expression.Operator.AND,
						com.ur.polyscope.urscript.Expression.Operator.OR,
						com.ur.polyscope.urscript.Expression.Operator.XOR,
						com.ur.polyscope.urscript.Expression.Operator.NOT)) {
					String operator = entity.getOperator().toString();
					int col = entity.getColumn() - 1;
					convertToToken(operator, col, operator.length());
				}
			}

			@Override
			public void visit(Bool entity) {
				// The first letter is upper-cased, so a value printing as true becomes the token
				// True, covering 4 characters.
				String operator = StringUtils.firstCharacterToUpper(entity.getBool().toString());
				int col = entity.getColumn() - 1;
				convertToToken(operator, col, operator.length());
			}

			private void convertToToken(String token, int col, int length) {
				subs.add(new Substitution(new ExpressionTokenNode(token), col, col + length));
			}
		};
	}

	private ExpressionNode getExpressionNodeFromEntity(final NamedEntity entity) {
		// Checks run in this order and the first match wins. GeomFeature and Pin are resolved to
		// references through the service; the other types are wrapped directly. Unmatched types
		// return null, which the visitor skips.
		if (entity instanceof ProgramVariable) {
			return new ExpressionVariableNode((Variable) entity);
		} else if (entity instanceof InstallationVariableReference) {
			return new ExpressionVariableNode((gui.program.Variable) entity);
		} else if (entity instanceof GeomFeature) {
			ExpressionGeomFeatureNode expressionGeomFeatureNode = new ExpressionGeomFeatureNode();
			GeomFeatureReference geomFeatureReference = programReferenceService.getGeomFeatureReference((GeomFeature) entity);
			expressionGeomFeatureNode.initialSetFeatureReference(geomFeatureReference);
			return expressionGeomFeatureNode;
		} else if (entity instanceof GeomFeatureVariable) {
			return new ExpressionVariableNode((GeomFeatureVariable) entity);
		} else if (entity instanceof Pin) {
			PinReference pinReference = programReferenceService.getPinReference((Pin) entity);
			return new ExpressionIONode(pinReference);
		} else if (entity instanceof WaypointNode) {
			return new ExpressionWaypointNode((WaypointNode) entity);
		}
		return null;
	}
}
