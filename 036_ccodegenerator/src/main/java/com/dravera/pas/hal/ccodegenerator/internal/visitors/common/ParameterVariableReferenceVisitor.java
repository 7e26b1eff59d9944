package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

/**
 * Visitor that visits parameter variable references of POU calls.
 *
 */
public class ParameterVariableReferenceVisitor extends OperandVisitor {

	/**
	 * PVariable declaration associated to the Variable reference visited
	 */
	private PVariable variableDeclaration;

	/**
	 * Constructor of the ParameterVariableReferenceVisitor to collect the
	 * source code strings.
	 * 
	 * @param controller
	 *            Controller to control ast inspection.
	 */
	public ParameterVariableReferenceVisitor(AstController controller) {
		super(controller);
	}

	/**
	 * Handles AParamVariableReference nodes: adds the name of the
	 * AParamVariableReference to the value container, retrieves the type and
	 * binds the referenced instance.
	 * 
	 * @param node
	 *            AParamVariableReference node.
	 */
	@Override
	public void caseAParamVariableReference(AParamVariableReference node) {

		// Only the first name is recorded, so names already collected by an outer visit are kept.
		if (values.isEmpty()) {
			values.add(node.getName().getText());
		}
		// The type is resolved before the instance is bound, and typePending is cleared last so
		// that later sub-element handling does not overwrite this type.
		super.retrieveType(node);
		setReferenceNode(node);
		super.bindReferenceInstance(node, node.getName().getText());
		typePending = false;
	}

	/**
	 * Function expressions are not visited in this context.
	 * 
	 * @param funcExpression
	 *            Function expression node not considered in this context.
	 */
	@Override
	public void caseAFunctionExpression(AFunctionExpression funcExpression) {
	}

	/**
	 * Overrides caseAVariableReference in order to manage the variable
	 * declaration.
	 * 
	 * @param node
	 *            AVariableReference node.
	 */
	@Override
	public void caseAVariableReference(AVariableReference node) {
		// The declaration is recorded before the superclass visit runs, so it is available even if
		// that visit sets the error flag.
		variableDeclaration = node.getVariable();
		super.caseAVariableReference(node);
	}

	/**
	 * Getter for the PVariable declaration associated to the Variable reference
	 * visited.
	 * 
	 * @return PVariable
	 */
	public PVariable getVariableDeclaration() {
		return variableDeclaration;
	}
}
