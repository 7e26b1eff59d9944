/*
 * Narrows literal operands of IL operations to the accumulator type at that operation. For each
 * constant operand it asks IlExectionFlowUtils for the accumulator type of the operation that owns
 * it and hands that type a ConstantContextTypeSetter.
 */
package com.dravera.pas.hal.internal.semantics.decorate.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.internal.nodeutils.IlExectionFlowUtils;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.semantics.decorate.expression.ConstantContextTypeSetter;

/**
 * AST Visitor that gives the constant operand of an IL operation (<code>ADD 5</code>) the type the
 * accumulator has there, when only one is possible and the constant fits it. A loaded constant
 * (<code>LD 5</code>) keeps its own type: it sets the accumulator.
 *
 * @see DecorationUpdater
 */
public class UpdateILInstructionConstantsToType extends DecorationUpdater {

	public UpdateILInstructionConstantsToType(AstController astController, DecorationManager decorationManager) {
		super(astController, decorationManager);
	}

	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
	}

	@Override
	public void outAConstantOperand(AConstantOperand node) {
		Node op = node.parent();
		// Only a constant that is the direct operand of an IL operation qualifies. A constant
		// under any other parent, such as a call parameter, is skipped here.
		if (!(op instanceof PIlOperation) || op instanceof ALoadIlOperation || op instanceof ALoadnotIlOperation
				|| node.getConstant() == null) {
			return;
		}
		IType accum = IlExectionFlowUtils.getAccumulatorType((PIlOperation) op);
		// When null is returned, the constant keeps its own type.
		if (accum != null) {
			accum.recogniseType(new ConstantContextTypeSetter(node.getConstant(), _astController.getLibManager()));
		}
	}
}
