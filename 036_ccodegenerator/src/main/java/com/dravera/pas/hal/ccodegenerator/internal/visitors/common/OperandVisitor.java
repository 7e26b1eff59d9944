/*
 * Lets literal operands fill the same state that variable references fill in
 * VariableReferenceVisitor. Each handled case runs CValueFromLiteralRecognizer on the node and
 * adds its C text to values. It then sets primaryKind to LITERAL and either sets resolvedDataType
 * or marks the type as pending.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.AccumulatorType;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AConstantVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AEnumOperand;

/**
 * Variable reference visitor that additionally handles constant and enum
 * operands.
 */
public class OperandVisitor extends VariableReferenceVisitor {

	/**
	 * Instantiates a new operand visitor.
	 *
	 * @param astController
	 *            the ast controller
	 */
	public OperandVisitor(AstController astController) {
		super(astController);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void caseAConstantOperand(AConstantOperand node) {
		if (node.getConstant() != null) {
			if (node.getConstant().getType() != null && node.getConstant().getType().getTypeName() != null) {
				// Enum valueOf matches the type name exactly and throws IllegalArgumentException
				// for any name that is not an AccumulatorType constant.
				this.resolvedDataType = AccumulatorType.valueOf(node.getConstant().getType().getTypeName());
				CValueFromLiteralRecognizer rec = new CValueFromLiteralRecognizer();
				node.apply(rec);
				this.values.add(rec.getValue());
				this.typePending = false;
				this.primaryKind = PrimaryKind.LITERAL;
			} else {
				// Untyped literals are recorded with their type left pending.
				CValueFromLiteralRecognizer rec = new CValueFromLiteralRecognizer();
				node.apply(rec);
				this.values.add(rec.getValue());
				// With typePending set, resolvedDataType is left at whatever value it already
				// held.
				this.typePending = true;
				this.primaryKind = PrimaryKind.LITERAL;
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void caseAConstantVarQualifier(AConstantVarQualifier qualifier) {
		// Delegates unchanged to the parent implementation.
		super.caseAConstantVarQualifier(qualifier);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void caseAConstantExpression(AConstantExpression node) {
		// Unlike caseAConstantOperand, a constant with no type or type name records nothing here,
		// so values and primaryKind keep their previous contents.
		if (node.getConstant() != null) {
			if (node.getConstant().getType() != null) {
				if (node.getConstant().getType().getTypeName() != null) {
					this.resolvedDataType = AccumulatorType.valueOf(node.getConstant().getType().getTypeName());
					CValueFromLiteralRecognizer rec = new CValueFromLiteralRecognizer();
					node.apply(rec);
					this.values.add(rec.getValue());
					this.typePending = false;
					this.primaryKind = PrimaryKind.LITERAL;
				}
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void caseAEnumOperand(AEnumOperand node) {
		// Enum operands are literals of the enumeration type (the C enumeration constant)
		CValueFromLiteralRecognizer rec = new CValueFromLiteralRecognizer();
		node.apply(rec);
		this.values.add(rec.getValue());
		// Every enum operand gets INT16U here, whatever its enumeration type is.
		this.resolvedDataType = AccumulatorType.INT16U;
		this.typePending = false;
		this.primaryKind = PrimaryKind.LITERAL;
	}
}
