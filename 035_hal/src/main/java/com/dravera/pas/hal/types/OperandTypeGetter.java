/*
 * Visits a single IL operand node, not its subtree, and sets the type and, for variables, the
 * name. Each operand kind has its own case. Variable references are resolved through
 * VariableRefTypeRetriever with the AST controller, constants carry their own type, and enumerated
 * values take the type that contains their declaration.
 */
package com.dravera.pas.hal.types;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.astvisitors.VariableReferenceNameGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AEnumOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;

/**
 * Gives the type of an IL operand (of a decorated tree): of the variable it references, of the
 * constant, or the enumerated type of the enumerated value.
 */
public class OperandTypeGetter extends AnalysisAdapter {
	/**
	 * Used to resolve the type of variable references.
	 */
	private final IAstController _astController;
	private IType _type;
	private String _name;

	public OperandTypeGetter(IAstController astController) {
		_astController = astController;
	}

	/**
	 * Should run before each new operand. A case whose parts are null leaves the old values in
	 * place.
	 */
	public void reset() {
		_type = null;
		_name = null;
	}

	/**
	 * The type of the operand, null when it is not known.
	 */
	public IType getType() {
		return _type;
	}

	/**
	 * The name of the variable an operand references, null for a constant.
	 */
	public String getName() {
		return _name;
	}

	@Override
	public void caseAVariableOperand(AVariableOperand node) {
		// A variable operand without a reference keeps the previous values.
		if (node.getVariableReference() != null) {
			VariableRefTypeRetriever retriever = new VariableRefTypeRetriever(_astController);
			node.getVariableReference().apply(retriever);
			_type = retriever.getType();
			VariableReferenceNameGetter nameGetter = new VariableReferenceNameGetter();
			node.getVariableReference().apply(nameGetter);
			// The name is the text of the name node found in the reference. When no name node is
			// found, it is null.
			_name = nameGetter.getName() == null ? null : nameGetter.getName().getText();
		}
	}

	@Override
	public void caseAConstantOperand(AConstantOperand node) {
		// A constant sets only the type. _name keeps its earlier value, which is null after reset.
		if (node.getConstant() != null) {
			_type = node.getConstant().getType();
		}
	}

	@Override
	public void caseAEnumOperand(AEnumOperand node) {
		// Both the reference and its declaration must be present. The type is the one containing
		// that declaration.
		if (node.getEnumeratedValueRef() != null && node.getEnumeratedValueRef().getEnumValueDecl() != null) {
			_type = Utilities.getContainingType(node.getEnumeratedValueRef().getEnumValueDecl());
		}
	}
}
