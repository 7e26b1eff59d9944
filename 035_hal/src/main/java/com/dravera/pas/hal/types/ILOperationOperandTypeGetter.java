/*
 * A depth-first walk that hands the first POperand met to an OperandTypeGetter. The type comes
 * from that getter, so both are cleared together by reset.
 */
package com.dravera.pas.hal.types;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.POperand;

/**
 * Gives the type of the operand of the IL operation it is applied to (LD x, ADD 5, ...); the first
 * operand met counts.
 */
public class ILOperationOperandTypeGetter extends DepthFirstAdapter {
	private final OperandTypeGetter _operandTypeGetter;
	/**
	 * Set once an operand is found, so later operands in the same walk are ignored.
	 */
	private boolean _found;

	public ILOperationOperandTypeGetter(IAstController astController) {
		_operandTypeGetter = new OperandTypeGetter(astController);
	}

	/**
	 * Must run before reuse. Otherwise _found stays true and the old type is returned for the next
	 * operation.
	 */
	public void reset() {
		_operandTypeGetter.reset();
		_found = false;
	}

	/**
	 * The type of the operand, null when the operation has none or it is not known.
	 */
	public IType getType() {
		return _operandTypeGetter.getType();
	}

	@Override
	public void defaultIn(Node node) {
		// Only the first operand met counts; nested or later operands are not looked at.
		if (!_found && node instanceof POperand) {
			_found = true;
			node.apply(_operandTypeGetter);
		}
	}
}
