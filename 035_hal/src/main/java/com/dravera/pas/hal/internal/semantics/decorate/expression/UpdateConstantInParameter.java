/*
 * Types literal arguments of calls by the formal parameter they are bound to. The three argument
 * forms (input assignment, expression assignment and IL operand) each reduce to a constant and the
 * parameter's declaration, and all of them go through type(). type() first resolves the declared
 * type to its elementary type with a UserDefinedResolver and then applies a
 * ConstantContextTypeSetter. An argument that is not a bare literal, such as x + 1, is left alone.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.types.UserDefinedResolver;

/**
 * AST Visitor that gives a constant passed to a parameter (<code>F(IN := 5)</code>) the type of
 * the parameter, when it fits it.
 *
 * @see DecorationUpdater
 * @see ConstantContextTypeSetter
 */
public class UpdateConstantInParameter extends DecorationUpdater {

	public UpdateConstantInParameter(AstController astController, DecorationManager decorationManager) {
		super(astController, decorationManager);
	}

	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
	}

	/**
	 * Runs when the walk leaves the assignment. A non-constant value gives null from constantOf,
	 * and type() then does nothing.
	 */
	@Override
	public void outAInputParamAssignment(AInputParamAssignment node) {
		type(constantOf(node.getValue()), node.getPouParameterVarDecl());
	}

	@Override
	public void outAExpressionParamAssignment(AExpressionParamAssignment node) {
		type(constantOf(node.getValue()), node.getPouParameterVarDecl());
	}

	@Override
	public void outAInputIlParam(AInputIlParam node) {
		// Only a literal operand is typed here. Variable operands are skipped.
		if (node.getOperand() instanceof AConstantOperand) {
			type(((AConstantOperand) node.getOperand()).getConstant(), node.getPouParameterVarDecl());
		}
	}

	private static PConstant constantOf(PExpression value) {
		// Returns null for any expression that is not a bare constant, and type() treats that null
		// as nothing to do.
		return value instanceof AConstantExpression ? ((AConstantExpression) value).getConstant() : null;
	}

	private void type(PConstant constant, PVariable parameter) {
		// A missing constant, parameter declaration or declared type ends the work quietly, with
		// no error raised.
		if (constant == null || parameter == null || parameter.getType() == null) {
			return;
		}
		// The resolver keeps the result of its last visit: recogniseType fills it and
		// getElementaryIType reads it back. A new one is therefore made for each argument.
		UserDefinedResolver resolver = new UserDefinedResolver(_astController);
		parameter.getType().recogniseType(resolver);
		// Null when the declared type does not reduce to an elementary one. The constant then
		// keeps the type it already had.
		if (resolver.getElementaryIType() != null) {
			resolver.getElementaryIType().recogniseType(new ConstantContextTypeSetter(constant, _astController.getLibManager()));
		}
	}
}
