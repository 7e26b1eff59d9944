/*
 * Walks an ICR node tree depth-first. For each node kind, a traverse method fires that kind's
 * inherited Begin hook, then passes this visitor to each child's acceptWalker in a fixed order,
 * then fires the matching End hook. The class holds no state of its own, so a subclass acts on
 * nodes by overriding Begin/End hooks. It can rely on the hooks of every child walked here falling
 * between its parent's Begin and End. Most children are skipped when null, but a few are reached
 * without a check and must be present.
 */
package com.dravera.ssp.compiler.frontend.model.icr.visitor;

import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.AICRConversion;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_B2Fixed_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_B2P_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_B2R_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_Fixed2Fixed_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_Fixed2NC_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_Fixed2R_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_N2FixedC_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_N2Fixed_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_N2R_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_P2B_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PCC_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PCC_WordPatternToReal_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_16To8_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_32To16_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_32To8_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_64To16_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_64To32_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_64To8_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_PC_RealToNum_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_R2B_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_R2Fixed_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_R2NC_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.Conv_R2R_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.PPC.PPC_Conv_DINT_TO_LREAL_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.conversions.PPC.PPC_Conv_UDINT_TO_LREAL_ICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.ABS_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.ADD_DT_TIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.ADD_TOD_TIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.CONCAT_DATE_TOD_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.DIVTIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.LIMIT_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.MAX_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.MIN_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.MULTIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.MUX_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.ROL_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.ROR_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SEL_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SHL_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SHR_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SUB_DATE_DATE_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SUB_DT_DT_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SUB_DT_TIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SUB_TOD_TIME_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.SUB_TOD_TOD_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.TRUNC_fixed_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.TRUNC_real_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.TypeConversionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.fixedPoint.FixedAddICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.fixedPoint.FixedDivICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.fixedPoint.FixedMulICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.fixedPoint.FixedSubICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.DivOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.FunctionCallExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.ModOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.NestedExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.PowOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.AccumulatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.CaseLiteralOperandICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FloatLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FunctionReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.PouParameterReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.PouReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.RangeICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.TernaryOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.UnaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.VariableReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.AddOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryNotOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.EqOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalNotOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.MulOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.NeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.UnaryMinusOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.UnaryPlusOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.XorOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.BinaryShortCircuitStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.BreakICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.CaseStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.CopyComplexStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAnonymousArrayICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ForStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.JumpInstructionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.JumpLabelICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInOutAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInputAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterOutputAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.RepeatStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ResetStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ReturnICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.SetStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.SwitchStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.WhileStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.CallSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ConversionSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.DivSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.FixedPointMathSystemFunction_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MathSystemFunction_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MemCmpSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MemCopySystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MemSetSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ModSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MulSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.PowSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.SetDiagItemSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.CaseBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.SwitchCaseICR;

/**
 * Every traverse method has the same three-part shape: Begin hook, children, End hook. Reordering
 * the acceptWalker calls inside a method changes the order in which a subclass sees that node's
 * children. Moving a call outside the hook pair breaks the nesting that subclasses depend on.
 */
public class IcrStandardVisitor extends AIcrBaseVisitor{

	/**
	 * Inline function nodes of this shape walk the result operand before the contained code. A
	 * hook that records the destination therefore sees it before any node inside the contained
	 * code.
	 */
	@Override
	public void traverseABS_inlineICR(ABS_inlineICR icr) {
		actOnABS_inlineICRBegin(icr);
		// Both children are optional. A null result operand or null contained code is skipped, and
		// the Begin and End hooks still fire, so a node with neither set produces just the two
		// hooks back to back.
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnABS_inlineICREnd(icr);
		
	}

	/**
	 * Same shape as the ABS traversal above: result operand first, then contained code, both
	 * null-checked.
	 */
	@Override
	public void traverseADD_DT_TIME_inlineICR(ADD_DT_TIME_inlineICR icr) {
		actOnADD_DT_TIME_inlineICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnADD_DT_TIME_inlineICREnd(icr);
		
	}

	/**
	 * Same result-then-contained-code order, with both children optional.
	 */
	@Override
	public void traverseADD_TOD_TIME_inlineICR(ADD_TOD_TIME_inlineICR icr) {
		actOnADD_TOD_TIME_inlineICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnADD_TOD_TIME_inlineICREnd(icr);
		
	}

	/**
	 * Leaf node: nothing is walked between the two hooks, so End follows Begin directly. A
	 * subclass wanting its content must read it from the node inside a hook.
	 */
	@Override
	public void traverseAccumulatorICR(AccumulatorICR icr) {
		actOnAccumulatorICRBegin(icr);
		actOnAccumulatorICREnd(icr);
		
	}

	/**
	 * Operator nodes have no children here. BinaryExpressionICR and UnaryExpressionICR hand them
	 * to this walker after their operands, so an operator's hooks fire only once the operands'
	 * whole subtrees are done.
	 */
	@Override
	public void traverseAddOperatorICR(AddOperatorICR icr) {
		actOnAddOperatorICRBegin(icr);
		actOnAddOperatorICREnd(icr);
		
	}

	/**
	 * The destination is walked before the assigned value. For an assignment whose assign operand
	 * is a binary expression, the hooks fire as AssignBegin, the result operand,
	 * BinaryExpressionBegin, left, right, operator, BinaryExpressionEnd, AssignEnd.
	 */
	@Override
	public void traverseAssignStatementICR(AssignStatementICR icr) {
		actOnAssignStatementICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		// A null assign operand is skipped, so an assignment node without a source still fires
		// both hooks and walks only its destination.
		if(icr.getAssignOperand() != null)
			icr.getAssignOperand().acceptWalker(this);
		actOnAssignStatementICREnd(icr);
		
	}

	@Override
	public void traverseBinaryAndOperatorICR(BinaryAndOperatorICR icr) {
		actOnBinaryAndOperatorICRBegin(icr);
		actOnBinaryAndOperatorICREnd(icr);
		
	}

	/**
	 * Operands come before the operator. For left operand a, right operand 2 and an add operator,
	 * a subclass sees a's hooks, then 2's, then AddOperatorBegin/End, then BinaryExpressionEnd.
	 * This is a postfix-like order.
	 */
	@Override
	public void traverseBinaryExpressionICR(BinaryExpressionICR icr) {
		actOnBinaryExpressionICRBegin(icr);
		if(icr.getLeftOperand() != null)
			icr.getLeftOperand().acceptWalker(this);
		if(icr.getRightOperand() != null)
			icr.getRightOperand().acceptWalker(this);
		// The operator is null-checked like the operands, so a binary expression lacking any of
		// the three parts still completes its walk.
		if(icr.getOperator() != null)
			icr.getOperator().acceptWalker(this);
		actOnBinaryExpressionICREnd(icr);
		
	}

	@Override
	public void traverseBinaryNotOperatorICR(BinaryNotOperatorICR icr) {
		actOnBinaryNotOperatorICRBegin(icr);
		actOnBinaryNotOperatorICREnd(icr);
		
	}

	@Override
	public void traverseBinaryOrOperatorICR(BinaryOrOperatorICR icr) {
		actOnBinaryOrOperatorICRBegin(icr);
		actOnBinaryOrOperatorICREnd(icr);
		
	}

	/**
	 * All six children are optional. The three operands are walked first, then the left and right
	 * instruction lists, and the operator comes last. A subclass therefore sees the left
	 * instructions only after both operands, not next to the left operand.
	 */
	@Override
	public void traverseBinaryShortCircuitStatementICR(BinaryShortCircuitStatementICR icr) {
		actOnBinaryShortCircuitStatementICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getLeftOperand() != null)
			icr.getLeftOperand().acceptWalker(this);
		if(icr.getRightOperand() != null)
			icr.getRightOperand().acceptWalker(this);
		// The left instructions are handed over before the right ones, keeping left-then-right
		// order within the instruction pair as with the operands.
		if(icr.getLeftInstructions() != null)
			icr.getLeftInstructions().acceptWalker(this);
		if(icr.getRightInstructions() != null)
			icr.getRightInstructions().acceptWalker(this);
		if(icr.getOperator() != null)
			icr.getOperator().acceptWalker(this);
		actOnBinaryShortCircuitStatementICREnd(icr);
		
	}

	/**
	 * The branch body is walked before the condition variable and the label operands. A subclass
	 * collecting labels sees them only after the whole statement list is done.
	 */
	@Override
	public void traverseCaseBranchICR(CaseBranchICR icr) {
		actOnCaseBranchICRBegin(icr);
		if(icr.getStatementList() != null)
			icr.getStatementList().acceptWalker(this);
		if(icr.getConditionVar() != null)
			icr.getConditionVar().acceptWalker(this);
		// getOperands() is iterated with no null check, so a branch must carry a list. An empty
		// list walks no labels, but a null one throws a NullPointerException after the body has
		// already been walked.
		for(IICROperand op : icr.getOperands()){
			op.acceptWalker(this);
		}
		actOnCaseBranchICREnd(icr);
		
	}

	/**
	 * Unlike CaseBranchICR, a null operand list is tolerated here and simply walks nothing. The
	 * operands come before the control operand.
	 */
	@Override
	public void traverseCaseLiteralOperandICR(CaseLiteralOperandICR icr) {
		actOnCaseLiteralOperandICRBegin(icr);
		if(icr.getOperands() != null){
			for (IICROperand op : icr.getOperands()){
				op.acceptWalker(this);
			}
		}
		if(icr.getControl() != null)
			icr.getControl().acceptWalker(this);
		actOnCaseLiteralOperandICREnd(icr);
		
		
	}

	/**
	 * Order is control operand, then the condition calculation, then each branch in list order. A
	 * null branch list is skipped, so a case statement with no branches walks only its first two
	 * parts.
	 */
	@Override
	public void traverseCaseStatementICR(CaseStatementICR icr) {
		actOnCaseStatementICRBegin(icr);
		if(icr.getControlOperand() != null)
			icr.getControlOperand().acceptWalker(this);
		if(icr.getConditionCalculation() != null)
			icr.getConditionCalculation().acceptWalker(this);
		if(icr.getBranches() != null){
			for(CaseBranchICR cb : icr.getBranches()){
				cb.acceptWalker(this);
			}
		}
		actOnCaseStatementICREnd(icr);
		
	}

	/**
	 * Leaf: only the hook pair fires, nothing lies between them.
	 */
	@Override
	public void traverseCommentICR(CommentICR icr) {
		actOnCommentICRBegin(icr);
		actOnCommentICREnd(icr);
		
	}

	@Override
	public void traverseCONCAT_DATE_TOD_inlineICR(CONCAT_DATE_TOD_inlineICR icr) {
		actOnCONCAT_DATE_TOD_inlineICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnCONCAT_DATE_TOD_inlineICREnd(icr);
		
	}

	/**
	 * Conversions of this shape hand over only their contained code. No result or in operand is
	 * walked by this method, unlike the conversion traversals that call traverseAICRConversion.
	 */
	@Override
	public void traverseConv_B2P_ICR(Conv_B2P_ICR icr) {
		actOnConv_B2P_ICRBegin(icr);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnConv_B2P_ICREnd(icr);
		
	}
	
	/**
	 * Same contained-code-only shape, null-checked, as the preceding conversion.
	 */
	@Override
	public void traverseConv_B2Fixed_ICR(Conv_B2Fixed_ICR icr) {
		actOnConv_B2Fixed_ICRBegin(icr);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnConv_B2Fixed_ICREnd(icr);
		
	}
	

	@Override
	public void traverseConv_B2R_ICR(Conv_B2R_ICR icr) {
		actOnConv_B2R_ICRBegin(icr);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnConv_B2R_ICREnd(icr);
		
	}

	@Override
	public void traverseConv_P2B_ICR(Conv_P2B_ICR icr) {
		actOnConv_P2B_ICRBegin(icr);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnConv_P2B_ICREnd(icr);
		
	}

	/**
	 * The sized PC conversions from here through Conv_PC_ICR all share this body. It walks only
	 * the contained code and skips it when null.
	 */
	@Override
	public void traverseConv_PC_16To8_ICR(Conv_PC_16To8_ICR icr) {
		actOnConv_PC_16To8_ICRBegin(icr);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnConv_PC_16To8_ICREnd(icr);
		
	}

	@Override
	public void traverseConv_PC_32To16_ICR(Conv_PC_32To16_ICR icr) {
		actOnConv_PC_32To16_ICRBegin(icr);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnConv_PC_32To16_ICREnd(icr);
		
	}

	@Override
	public void traverseConv_PC_32To8_ICR(Conv_PC_32To8_ICR icr) {
		actOnConv_PC_32To8_ICRBegin(icr);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnConv_PC_32To8_ICREnd(icr);
		
	}

	@Override
	public void traverseConv_PC_64To16_ICR(Conv_PC_64To16_ICR icr) {
		actOnConv_PC_64To16_ICRBegin(icr);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnConv_PC_64To16_ICREnd(icr);
		
	}

	@Override
	public void traverseConv_PC_64To32_ICR(Conv_PC_64To32_ICR icr) {
		actOnConv_PC_64To32_ICRBegin(icr);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnConv_PC_64To32_ICREnd(icr);
		
	}

	@Override
	public void traverseConv_PC_64To8_ICR(Conv_PC_64To8_ICR icr) {
		actOnConv_PC_64To8_ICRBegin(icr);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnConv_PC_64To8_ICREnd(icr);
		
	}

	@Override
	public void traverseConv_PC_ICR(Conv_PC_ICR icr) {
		actOnConv_PC_ICRBegin(icr);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnConv_PC_ICREnd(icr);
		
	}

	/**
	 * traverseAICRConversion runs inside the Begin/End pair and before the contained code. For
	 * this node the order is therefore result operand, in operand, contained code, each skipped
	 * when null.
	 */
	@Override
	public void traverseConv_PCC_ICR(Conv_PCC_ICR icr) {
		actOnConv_PCC_ICRBegin(icr);
		traverseAICRConversion(icr);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnConv_PCC_ICREnd(icr);
		
	}

	@Override
	public void traverseConv_N2R_ICR(Conv_N2R_ICR icr) {
		actOnConv_N2R_ICRBegin(icr);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnConv_N2R_ICREnd(icr);
		
	}

	/**
	 * The float and num constants are walked after the result and in operands and have no null
	 * checks. Both must be set, or the walk throws a NullPointerException after the Begin hook has
	 * already fired and the End hook never runs.
	 */
	@Override
	public void traverseConv_PPC_Conv_DINT_TO_LREAL_ICR(PPC_Conv_DINT_TO_LREAL_ICR icr) {
		actOnConv_PPC_Conv_DINT_TO_LREAL_ICRBegin(icr);
		traverseAICRConversion(icr);
		icr.getFloatConstant().acceptWalker(this);
		icr.getNumConstant().acceptWalker(this);
		actOnConv_PPC_Conv_DINT_TO_LREAL_ICREnd(icr);
		
	}

	/**
	 * Same order and same non-null requirement on the float and num constants as the DINT
	 * traversal above.
	 */
	@Override
	public void traverseConv_PPC_Conv_UDINT_TO_LREAL_ICR(PPC_Conv_UDINT_TO_LREAL_ICR icr) {
		actOnConv_PPC_Conv_UDINT_TO_LREAL_ICRBegin(icr);
		traverseAICRConversion(icr);
		icr.getFloatConstant().acceptWalker(this);
		icr.getNumConstant().acceptWalker(this);
		actOnConv_PPC_Conv_UDINT_TO_LREAL_ICREnd(icr);
		
	}

	/**
	 * Contained code only, skipped when null.
	 */
	@Override
	public void traverseConv_R2B_ICR(Conv_R2B_ICR icr) {
		actOnConv_R2B_ICRBegin(icr);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnConv_R2B_ICREnd(icr);
		
	}
	/**
	 * No null check here. getContainedCode must be non-null for this node and for the Fixed2NC,
	 * N2Fixed, N2FixedC and Fixed2Fixed nodes below, or a NullPointerException ends the walk
	 * between Begin and End.
	 */
	@Override
	public void traverseConv_R2NC_ICR(Conv_R2NC_ICR icr) {
		actOnConv_R2NC_ICRBegin(icr);
		icr.getContainedCode().acceptWalker(this);
		actOnConv_R2NC_ICREnd(icr);
		
	}
	
	@Override
	public void traverseConv_Fixed2NC_ICR(Conv_Fixed2NC_ICR icr) {
		actOnConv_Fixed2NC_ICRBegin(icr);
		icr.getContainedCode().acceptWalker(this);
		actOnConv_Fixed2NC_ICREnd(icr);
		
	}
	
	@Override
	public void traverseConv_N2Fixed_ICR(Conv_N2Fixed_ICR icr) {
		actOnConv_N2Fixed_ICRBegin(icr);
		icr.getContainedCode().acceptWalker(this);
		actOnConv_N2Fixed_ICREnd(icr);
		
	}
	
	@Override
	public void traverseConv_N2FixedC_ICR(Conv_N2FixedC_ICR icr) {
		actOnConv_N2FixedC_ICRBegin(icr);
		icr.getContainedCode().acceptWalker(this);
		actOnConv_N2FixedC_ICREnd(icr);
		
	}
	
	@Override
	public void traverseConv_Fixed2Fixed_ICR(Conv_Fixed2Fixed_ICR icr) {
		actOnConv_Fixed2Fixed_ICRBegin(icr);
		icr.getContainedCode().acceptWalker(this);
		actOnConv_Fixed2Fixed_ICREnd(icr);
		
	}

	/**
	 * Contained code only and null-checked, like the B2P, B2R and P2B traversals.
	 */
	@Override
	public void traverseConv_R2R_ICR(Conv_R2R_ICR icr) {
		actOnConv_R2R_ICRBegin(icr);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnConv_R2R_ICREnd(icr);
		
	}

	/**
	 * After the result and in operands, the nested ICR is walked with no null check, so
	 * getNestedICR must return a node. This method fires the NumToReal hook pair for a
	 * Conv_PCC_WordPatternToReal_ICR argument.
	 */
	@Override
	public void traverseConv_PC_NumToReal_ICR(Conv_PCC_WordPatternToReal_ICR icr) {
		actOnConv_PC_NumToReal_ICRBegin(icr);
		traverseAICRConversion(icr);
		icr.getNestedICR().acceptWalker(this);
		actOnConv_PC_NumToReal_ICREnd(icr);
		
	}

	/**
	 * The hooks fired here are the FP2R pair, and the next method fires the Conf_R2FP pair. A
	 * subclass must override those exact names to act on these two node kinds. Child order is
	 * result operand, in operand, contained code.
	 */
	@Override
	public void traverseConv_Fixed2R_ICR(Conv_Fixed2R_ICR icr) {
		actOnConv_FP2R_ICRBegin(icr);
		traverseAICRConversion(icr);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnConv_FP2R_ICREnd(icr);
	}
	
	@Override
	public void traverseConv_R2Fixed_ICR(Conv_R2Fixed_ICR icr) {
		actOnConf_R2FP_ICRBegin(icr);
		traverseAICRConversion(icr);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnConf_R2FP_ICREnd(icr);
	}

	/**
	 * Only the result and in operands are walked. No contained-code step follows, so this node's
	 * Begin and End hooks bracket exactly those two children.
	 */
	@Override
	public void traverseConv_PC_RealToNum_ICR(Conv_PC_RealToNum_ICR icr) {
		actOnConv_PC_RealToNum_ICRBegin(icr);
		traverseAICRConversion(icr);
		actOnConv_PC_RealToNum_ICREnd(icr);
	}

	/**
	 * Shared helper that fires no hooks of its own; each caller invokes it between its own Begin
	 * and End hooks. The result operand is walked before the in operand, each skipped when null,
	 * so a conversion with neither set adds nothing to the walk.
	 */
	public void traverseAICRConversion(AICRConversion conversion){
		if(conversion.getResultOperand() != null)
			conversion.getResultOperand().acceptWalker(this);
		if(conversion.getInOperand() != null)
			conversion.getInOperand().acceptWalker(this);
	}

	/**
	 * Single optional child: the operand being converted.
	 */
	@Override
	public void traverseConversionExpressionICR(ConversionExpressionICR icr) {
		actOnConversionExpressionICRBegin(icr);
		if(icr.getOperand() != null)
			icr.getOperand().acceptWalker(this);
		actOnConversionExpressionICREnd(icr);
		
	}

	/**
	 * Destination first, then the assign operator child, matching the result-then-source order
	 * used for assignments.
	 */
	@Override
	public void traverseCopyComplexStatementICR(CopyComplexStatementICR icr) {
		actOnCopyComplexStatementICRBegin(icr);
		if(icr.getResult() != null)
			icr.getResult().acceptWalker(this);
		if(icr.getAssignOperator() != null)
			icr.getAssignOperator().acceptWalker(this);
		actOnCopyComplexStatementICREnd(icr);
		
	}


	/**
	 * Same child order as traverseAssignStatementICR, but with its own hook pair, so a subclass
	 * can treat declaring assignments apart from plain ones.
	 */
	@Override
	public void traverseDeclareAndAssignICR(DeclareAndAssignICR icr) {
		actOnDeclareAndAssignICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getAssignOperand() != null)
			icr.getAssignOperand().acceptWalker(this);
		actOnDeclareAndAssignICREnd(icr);
	}
	
	/**
	 * Div, Mod and Pow operator nodes are leaves like the other operators. They are reached
	 * through the expressions that contain them.
	 */
	@Override
	public void traverseDivOperatorICR(DivOperatorICR icr) {
		actOnDivOperatorICRBegin(icr);
		actOnDivOperatorICREnd(icr);
		
	}

	/**
	 * Result operand, then contained code; both optional.
	 */
	@Override
	public void traverseDIVTIME_inlineICR(DIVTIME_inlineICR icr) {
		actOnDIVTIME_inlineICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnDIVTIME_inlineICREnd(icr);
		
	}

	/**
	 * Same result-then-contained-code order as DIVTIME above.
	 */
	@Override
	public void traverseMULTIME_inlineICR(MULTIME_inlineICR icr) {
		actOnMULTIME_inlineICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnMULTIME_inlineICREnd(icr);
		
	}

	@Override
	public void traverseEqOperatorICR(EqOperatorICR icr) {
		actOnEqOperatorICRBegin(icr);
		actOnEqOperatorICREnd(icr);
		
	}

	/**
	 * No operands are handed over, so a subclass acting on this node must read what it needs from
	 * the node inside a hook.
	 */
	@Override
	public void traverseErrorSystemFunctionICR(ErrorSystemFunctionICR icr) {
		actOnErrorSystemFunctionICRBegin(icr);
		actOnErrorSystemFunctionICREnd(icr);
		
	}

	@Override
	public void traversePowOperatorICR(PowOperatorICR icr) {
		actOnPowOperatorICRBegin(icr);
		actOnPowOperatorICREnd(icr);
		
	}

	/**
	 * Literal leaf; its value is not walked as a child.
	 */
	@Override
	public void traverseFloatLiteralICR(FloatLiteralICR icr) {
		actOnFloatLiteralICRBegin(icr);
		actOnFloatLiteralICREnd(icr);
		
	}

	/**
	 * The header parts are walked in the order control variable, initial value, final value, step,
	 * with the loop body last. Any of the five may be null and is then skipped.
	 */
	@Override
	public void traverseForStatementICR(ForStatementICR icr) {
		actOnForStatementICRBegin(icr);
		if(icr.getControlVar() != null)
			icr.getControlVar().acceptWalker(this);
		if(icr.getInitVariable() != null)
			icr.getInitVariable().acceptWalker(this);
		if(icr.getFinalVariable() != null)
			icr.getFinalVariable().acceptWalker(this);
		if(icr.getStepVariable() != null)
			icr.getStepVariable().acceptWalker(this);
		if(icr.getStatementList() != null)
			icr.getStatementList().acceptWalker(this);
		actOnForStatementICREnd(icr);
		
	}

	/**
	 * Parameters are walked grouped by kind: all inputs, then all in-outs, then all outputs, each
	 * group in list order. Each list may be null, and a null list contributes nothing while the
	 * others are still walked.
	 */
	@Override
	public void traverseFunctionCallExpressionICR(FunctionCallExpressionICR icr) {
		actOnFunctionCallExpressionICRBegin(icr);
		if(icr.getInParameters() != null){
			for(ParameterInputAssignmentICR param : icr.getInParameters()){
				param.acceptWalker(this);
			}
		}
		if(icr.getInOutParameters() != null){
			for(ParameterInOutAssignmentICR param : icr.getInOutParameters()){
				param.acceptWalker(this);
			}
		}
		if(icr.getOutParameters() != null){
			for(ParameterOutputAssignmentICR param : icr.getOutParameters()){
				param.acceptWalker(this);
			}
		}
		actOnFunctionCallExpressionICREnd(icr);
		
	}

	/**
	 * Reference leaf: only the hook pair fires.
	 */
	@Override
	public void traverseFunctionReferenceICR(FunctionReferenceICR icr) {
		actOnFunctionReferenceICRBegin(icr);
		actOnFunctionReferenceICREnd(icr);
		
	}

	@Override
	public void traverseGeOperatorICR(GeOperatorICR icr) {
		actOnGeOperatorICRBegin(icr);
		actOnGeOperatorICREnd(icr);
		
	}

	@Override
	public void traverseGtOperatorICR(GtOperatorICR icr) {
		actOnGtOperatorICRBegin(icr);
		actOnGtOperatorICREnd(icr);
		
	}

	/**
	 * The condition operand is walked before the condition calculation and before the branch body.
	 * All three are optional, so a branch with a null condition walks only whatever of the other
	 * two is present.
	 */
	@Override
	public void traverseIfBranchICR(IfBranchICR icr) {
		actOnIfBranchICRBegin(icr);
		if(icr.getCondition() != null)
			icr.getCondition().acceptWalker(this);
		if(icr.getConditionCalculation() != null)
			icr.getConditionCalculation().acceptWalker(this);
		if(icr.getStatementList() != null)
			icr.getStatementList().acceptWalker(this);
		actOnIfBranchICREnd(icr);		
	}

	/**
	 * Branches are walked in list order, each through its own Begin/End pair. A null list walks
	 * none.
	 */
	@Override
	public void traverseIfStatementICR(IfStatementICR icr) {
		actOnIfStatementICRBegin(icr);
		if(icr.getBranches() != null){
			for(IfBranchICR ifb : icr.getBranches()){
				ifb.acceptWalker(this);
			}
		}
		actOnIfStatementICREnd(icr);
		
	}

	@Override
	public void traverseIntegerLiteralICR(IntegerLiteralICR icr) {
		actOnIntegerLiteralICRBegin(icr);
		actOnIntegerLiteralICREnd(icr);
		
	}

	@Override
	public void traverseInternalVariableICR(InternalVariableICR icr) {
		actOnInternalVariableICRBegin(icr);
		actOnInternalVariableICREnd(icr);
		
	}

	/**
	 * Only the optional condition operand is walked. With it null, the hooks fire back to back.
	 */
	@Override
	public void traverseJumpInstructionICR(JumpInstructionICR icr) {
		actOnJumpInstructionICRBegin(icr);
		if(icr.getConditionOperand() != null)
			icr.getConditionOperand().acceptWalker(this);
		actOnJumpInstructionICREnd(icr);
		
	}

	/**
	 * Leaf: nothing is walked between the hooks.
	 */
	@Override
	public void traverseJumpLabelICR(JumpLabelICR icr) {
		actOnJumpLabelICRBegin(icr);
		actOnJumpLabelICREnd(icr);
		
	}

	@Override
	public void traverseLeOperatorICR(LeOperatorICR icr) {
		actOnLeOperatorICRBegin(icr);
		actOnLeOperatorICREnd(icr);
		
	}

	/**
	 * Unlike ABS and the SUB traversals, no result operand is walked here, only the optional
	 * contained code.
	 */
	@Override
	public void traverseLIMIT_inlineICR(LIMIT_inlineICR icr) {
		actOnLIMIT_inlineICRBegin( icr);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnLIMIT_inlineICREnd(icr);
		
	}

	/**
	 * Logical and binary operator nodes carry no children here, like the comparison operators
	 * above.
	 */
	@Override
	public void traverseLogicalAndOperatorICR(LogicalAndOperatorICR icr) {
		actOnLogicalAndOperatorICRBegin(icr);
		actOnLogicalAndOperatorICREnd(icr);
		
	}

	@Override
	public void traverseLogicalNotOperatorICR(LogicalNotOperatorICR icr) {
		actOnLogicalNotOperatorICRBegin(icr);
		actOnLogicalNotOperatorICREnd(icr);
		
	}

	@Override
	public void traverseLogicalOrOperatorICR(LogicalOrOperatorICR icr) {
		actOnLogicalOrOperatorICRBegin(icr);
		actOnLogicalOrOperatorICREnd(icr);
		
	}

	@Override
	public void traverseLtOperatorICR(LtOperatorICR icr) {
		actOnLtOperatorICRBegin(icr);
		actOnLtOperatorICREnd(icr);
		
	}

	/**
	 * Hooks only: none of this node's operands is walked by this method.
	 */
	@Override
	public void traverseMathSystemFunction_inlineICR(MathSystemFunction_inlineICR icr) {
		actOnMathSystemFunction_inlineICRBegin(icr);
		actOnMathSystemFunction_inlineICREnd(icr);
		
	}

	/**
	 * No null check: getContainedCode must be non-null here and in the MIN and MUX traversals
	 * below. Otherwise the walk throws after the Begin hook.
	 */
	@Override
	public void traverseMAX_inlineICR(MAX_inlineICR icr) {
		actOnMAX_inlineICRBegin(icr);
		icr.getContainedCode().acceptWalker(this);
		actOnMAX_inlineICREnd(icr);
		
	}

	@Override
	public void traverseMIN_inlineICR(MIN_inlineICR icr) {
		actOnMIN_inlineICRBegin(icr);
		icr.getContainedCode().acceptWalker(this);
		actOnMIN_inlineICREnd(icr);
		
	}

	@Override
	public void traverseModOperatorICR(ModOperatorICR icr) {
		actOnModOperatorICRBegin(icr);
		actOnModOperatorICREnd(icr);
		
	}

	@Override
	public void traverseMulOperatorICR(MulOperatorICR icr) {
		actOnMulOperatorICRBegin(icr);
		actOnMulOperatorICREnd(icr);
		
	}

	@Override
	public void traverseMUX_inlineICR(MUX_inlineICR icr) {
		actOnMUX_inlineICRBegin(icr);
		icr.getContainedCode().acceptWalker(this);
		actOnMUX_inlineICREnd(icr);
		
	}

	@Override
	public void traverseNeOperatorICR(NeOperatorICR icr) {
		actOnNeOperatorICRBegin(icr);
		actOnNeOperatorICREnd(icr);
		
	}

	/**
	 * The operator is walked before the statement list. This is the reverse of
	 * BinaryExpressionICR, where the operator comes after its operands.
	 */
	@Override
	public void traverseNestedExpressionICR(NestedExpressionICR icr) {
		actOnNestedExpressionICRBegin(icr);
		if(icr.getOperator() != null)
			icr.getOperator().acceptWalker(this);
		if(icr.getStatementList() != null)
			icr.getStatementList().acceptWalker(this);
		actOnNestedExpressionICREnd(icr);
		
	}

	/**
	 * Order is assign operand, mask address, mask value, parameter reference, then additional
	 * statements, each skipped when null.
	 */
	@Override
	public void traverseParameterInOutAssignmentICR(ParameterInOutAssignmentICR icr) {
		actOnParameterInOutAssignmentICRBegin(icr);
		if(icr.getAssignOperand() != null)
			icr.getAssignOperand().acceptWalker(this);
		if(icr.getMaskAddress() != null)
			icr.getMaskAddress().acceptWalker(this);
		if(icr.getMaskValue() != null)
			icr.getMaskValue().acceptWalker(this);
		if(icr.getParameterReference() != null)
			icr.getParameterReference().acceptWalker(this);
		// The additional statements come last in all three parameter kinds, after the parameter
		// reference.
		if(icr.getAdditionalStatements() != null)
			icr.getAdditionalStatements().acceptWalker(this);
		actOnParameterInOutAssignmentICREnd(icr);
		
	}

	/**
	 * Same as the in-out form without the two mask children: assign operand, parameter reference,
	 * additional statements.
	 */
	@Override
	public void traverseParameterInputAssignmentICR(ParameterInputAssignmentICR icr) {
		actOnParameterInputAssignmentICRBegin(icr);
		if(icr.getAssignOperand() != null)
			icr.getAssignOperand().acceptWalker(this);
		if(icr.getParameterReference() != null)
			icr.getParameterReference().acceptWalker(this);
		if(icr.getAdditionalStatements() != null)
			icr.getAdditionalStatements().acceptWalker(this);
		actOnParameterInputAssignmentICREnd(icr);
		
	}

	/**
	 * The result operand takes the place of the assign operand; the remaining order matches the
	 * input form.
	 */
	@Override
	public void traverseParameterOutputAssignmentICR(ParameterOutputAssignmentICR icr) {
		actOnParameterOutputAssignmentICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getParameterReference() != null)
			icr.getParameterReference().acceptWalker(this);
		if(icr.getAdditionalStatements() != null)
			icr.getAdditionalStatements().acceptWalker(this);
		actOnParameterOutputAssignmentICREnd(icr);
		
	}

	/**
	 * Only the optional instance reference is walked. The method name and hooks say
	 * ParameterReference while the argument type is PouParameterReferenceICR.
	 */
	@Override
	public void traverseParameterReferenceICR(PouParameterReferenceICR icr) {
		actOnParameterReferenceICRBegin(icr);
		if(icr.getInstanceReference() != null)
			icr.getInstanceReference().acceptWalker(this);
		actOnParameterReferenceICREnd(icr);
		
	}

	/**
	 * Leaf: only the hook pair fires.
	 */
	@Override
	public void traversePouReferenceICR(PouReferenceICR icr) {
		actOnPouReferenceICRBegin(icr);
		actOnPouReferenceICREnd(icr);
		
	}

	/**
	 * Hooks only, unlike the Mod and Div system function traversals, which walk a result and both
	 * operands.
	 */
	@Override
	public void traversePowSystemFunctionICR(PowSystemFunctionICR icr) {
		actOnPowSystemFunctionICRBegin(icr);
		actOnPowSystemFunctionICREnd(icr);
		
	}

	/**
	 * Begin operand before end operand, each optional.
	 */
	@Override
	public void traverseRangeICR(RangeICR icr) {
		actOnRangeICRBegin(icr);
		if(icr.getBeginOperand() != null)
			icr.getBeginOperand().acceptWalker(this);
		if(icr.getEndOperand() != null)
			icr.getEndOperand().acceptWalker(this);
		actOnRangeICREnd(icr);
		
	}

	/**
	 * The loop expression is walked before the body, the same order as traverseWhileStatementICR.
	 */
	@Override
	public void traverseRepeatStatementICR(RepeatStatementICR icr) {
		actOnRepeatStatementICRBegin(icr);
		if(icr.getLoopExpression() != null)
			icr.getLoopExpression().acceptWalker(this);
		if(icr.getStatementList() != null)
			icr.getStatementList().acceptWalker(this);
		actOnRepeatStatementICREnd(icr);
		
	}

	/**
	 * No null check: getContainedCode must be non-null here and in traverseSetStatementICR below.
	 */
	@Override
	public void traverseResetStatementICR(ResetStatementICR icr) {
		actOnResetStatementICRBegin(icr);
		icr.getContainedCode().acceptWalker(this);
		actOnResetStatementICREnd(icr);
		
	}

	@Override
	public void traverseReturnICR(ReturnICR icr) {
		actOnReturnICRBegin(icr);
		actOnReturnICREnd(icr);
		
	}

	/**
	 * ROL walks only the contained code, while ROR, SHL and SHR below walk the result operand
	 * first.
	 */
	@Override
	public void traverseROL_inlineICR(ROL_inlineICR icr) {
		actOnROL_inlineICRBegin(icr);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnROL_inlineICREnd(icr);
		
	}

	/**
	 * Result operand, then contained code, both optional.
	 */
	@Override
	public void traverseROR_inlineICR(ROR_inlineICR icr) {
		actOnROR_inlineICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnROR_inlineICREnd(icr);
		
	}

	/**
	 * Contained code only, skipped when null.
	 */
	@Override
	public void traverseSEL_inlineICR(SEL_inlineICR icr) {
		actOnSEL_inlineICRBegin(icr);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnSEL_inlineICREnd(icr);
		
	}

	@Override
	public void traverseSetStatementICR(SetStatementICR icr) {
		actOnSetStatementICRBegin(icr);
		icr.getContainedCode().acceptWalker(this);
		actOnSetStatementICREnd(icr);
		
	}

	@Override
	public void traverseSHL_inlineICR(SHL_inlineICR icr) {
		actOnSHL_inlineICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnSHL_inlineICREnd(icr);
		
	}

	@Override
	public void traverseSHR_inlineICR(SHR_inlineICR icr) {
		actOnSHR_inlineICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnSHR_inlineICREnd(icr);
		
	}

	/**
	 * Statements are walked in list order, and each statement's whole subtree finishes before the
	 * next one starts. A null list walks none, leaving just the hook pair.
	 */
	@Override
	public void traverseStatementListICR(StatementListICR icr) {
		actOnStatementListICRBegin(icr);
		if(icr.getStatements() != null){
			for(IICRStatement stmt : icr.getStatements()){
				stmt.acceptWalker(this);
			}
		}
		actOnStatementListICREnd(icr);
		
	}

	/**
	 * The five SUB traversals here share the result-then-contained-code shape, with both children
	 * optional.
	 */
	@Override
	public void traverseSUB_DATE_DATE_inlineICR(SUB_DATE_DATE_inlineICR icr) {
		actOnSUB_DATE_DATE_inlineICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnSUB_DATE_DATE_inlineICREnd(icr);
		
	}

	@Override
	public void traverseSUB_DT_DT_inlineICR(SUB_DT_DT_inlineICR icr) {
		actOnSUB_DT_DT_inlineICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnSUB_DT_DT_inlineICREnd(icr);
		
	}

	@Override
	public void traverseSUB_DT_TIME_inlineICR(SUB_DT_TIME_inlineICR icr) {
		actOnSUB_DT_TIME_inlineICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnSUB_DT_TIME_inlineICREnd(icr);
		
	}

	@Override
	public void traverseSUB_TOD_TIME_inlineICR(SUB_TOD_TIME_inlineICR icr) {
		actOnSUB_TOD_TIME_inlineICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnSUB_TOD_TIME_inlineICREnd(icr);
		
	}

	@Override
	public void traverseSUB_TOD_TOD_inlineICR(SUB_TOD_TOD_inlineICR icr) {
		actOnSUB_TOD_TOD_inlineICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnSUB_TOD_TOD_inlineICREnd(icr);
		
	}

	/**
	 * The hooks fired are the SystemFunctionCallStatement pair, not names matching the node type.
	 * The code index is walked before the instance address, and each may be null.
	 */
	@Override
	public void traverseCallSystemFunctionICR(CallSystemFunctionICR icr) {
		actOnSystemFunctionCallStatementICRBegin(icr);
		if(icr.getCodeIndex() != null)
			icr.getCodeIndex().acceptWalker(this);
		if(icr.getInstanceAddress() != null)
			icr.getInstanceAddress().acceptWalker(this);
		actOnSystemFunctionCallStatementICREnd(icr);
	}

	/**
	 * The in operand is walked after the contained code. This differs from traverseAICRConversion,
	 * where the in operand precedes any contained code. All three children are optional.
	 */
	@Override
	public void traverseTRUNC_fixed_inlineICR(TRUNC_fixed_inlineICR icr) {
		actOnTRUNC_fixed_inlineICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		if(icr.getInOperand() != null)
			icr.getInOperand().acceptWalker(this);
		actOnTRUNC_fixed_inlineICREnd(icr);
	}
	
	/**
	 * Same order as the fixed variant: result operand, contained code, in operand.
	 */
	@Override
	public void traverseTRUNC_real_inlineICR(TRUNC_real_inlineICR icr) {
		actOnTRUNC_real_inlineICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		if(icr.getInOperand() != null)
			icr.getInOperand().acceptWalker(this);
		actOnTRUNC_real_inlineICREnd(icr);
		
	}

	/**
	 * Result operand, then in operand, then the conversion child last, each skipped when null.
	 */
	@Override
	public void traverseTypeConversionICR(TypeConversionICR icr) {
		actOnTypeConversionICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getInOperand() != null)
			icr.getInOperand().acceptWalker(this);
		if(icr.getConversion() != null)
			icr.getConversion().acceptWalker(this);
		actOnTypeConversionICREnd(icr);
		
	}

	/**
	 * Operand before operator. For a unary minus on x, the hooks fire as UnaryExpressionBegin, x's
	 * hooks, UnaryMinusOperatorBegin/End, UnaryExpressionEnd.
	 */
	@Override
	public void traverseUnaryExpressionICR(UnaryExpressionICR icr) {
		actOnUnaryExpressionICRBegin(icr);
		if(icr.getOperand() != null)
			icr.getOperand().acceptWalker(this);
		if(icr.getOperator() != null)
			icr.getOperator().acceptWalker(this);
		actOnUnaryExpressionICREnd(icr);
		
	}

	@Override
	public void traverseUnaryMinusOperatorICR(UnaryMinusOperatorICR icr) {
		actOnUnaryMinusOperatorICRBegin(icr);
		actOnUnaryMinusOperatorICREnd(icr);
		
	}

	@Override
	public void traverseUnaryPlusOperatorICR(UnaryPlusOperatorICR icr) {
		actOnUnaryPlusOperatorICRBegin(icr);
		actOnUnaryPlusOperatorICREnd(icr);
		
	}

	@Override
	public void traverseVariableReferenceICR(VariableReferenceICR icr) {
		actOnVariableReferenceICRBegin(icr);
		actOnVariableReferenceICREnd(icr);
		
	}

	/**
	 * Order is loop expression, body, control execution, then the if statement, each optional. A
	 * subclass sees the body before the control execution and if statement.
	 */
	@Override
	public void traverseWhileStatementICR(WhileStatementICR icr) {
		actOnWhileStatementICRBegin(icr);
		if(icr.getLoopExpression() != null)
			icr.getLoopExpression().acceptWalker(this);
		if(icr.getStatementList() != null)
			icr.getStatementList().acceptWalker(this);
		if(icr.getControlExecution() != null)
			icr.getControlExecution().acceptWalker(this);
		if(icr.getIfStatement() != null)
			icr.getIfStatement().acceptWalker(this);
		actOnWhileStatementICREnd(icr);
		
	}

	@Override
	public void traverseXorOperatorICR(XorOperatorICR icr) {
		actOnXorOperatorICRBegin(icr);
		actOnXorOperatorICREnd(icr);
		
	}
	
	/**
	 * Only the declared result is walked, and it may be null.
	 */
	@Override
	public void traverseDeclareICR(DeclareICR icr) {
		actOnDeclareICRBegin(icr);
		if (icr.getResult() != null)
			icr.getResult().acceptWalker(this);
		actOnDeclareICREnd(icr);
		
	}

	/**
	 * Result, then dividend, then divisor. The same order is used by traverseDivSystemFunctionICR
	 * below.
	 */
	@Override
	public void traverseModSystemFunctionICR(ModSystemFunctionICR icr) {
		actOnModSystemFunctionICRBegin(icr);
		if(icr.getResult() != null)
			icr.getResult().acceptWalker(this);
		if(icr.getDividend() != null)
			icr.getDividend().acceptWalker(this);
		if(icr.getDivisor() != null)
			icr.getDivisor().acceptWalker(this);
		actOnModSystemFunctionICREnd(icr);
		
	}

	@Override
	public void traverseDivSystemFunctionICR(DivSystemFunctionICR icr) {
		actOnDivSystemFunctionICRBegin(icr);
		if(icr.getResult() != null)
			icr.getResult().acceptWalker(this);
		if(icr.getDividend() != null)
			icr.getDividend().acceptWalker(this);
		if(icr.getDivisor() != null)
			icr.getDivisor().acceptWalker(this);
		actOnDivSystemFunctionICREnd(icr);
		
	}

	@Override
	public void traverseBreakICR(BreakICR icr) {
		actOnBreakICRBegin(icr);
		actOnBreakICREnd(icr);				
	}

	/**
	 * None of the three operands is null-checked. Each must be set or the walk throws, skipping
	 * the End hook. The order is condition, left operand, right operand.
	 */
	@Override
	public void traverseTernaryOperator(TernaryOperatorICR icr) {
		actOnTernaryOperatorBegin(icr);
		icr.getConditionOperand().acceptWalker(this);
		icr.getLeftOperand().acceptWalker(this);
		icr.getRightOperand().acceptWalker(this);
		actOnTernaryOperatorEnd(icr);
	}

	/**
	 * The statement list is required here; a null list throws after the Begin hook.
	 */
	@Override
	public void traverseSwitchCaseICR(SwitchCaseICR icr) {
		actOnSwitchCaseBegin(icr);
		icr.getStatementList().acceptWalker(this);
		actOnSwitchCaseEnd(icr);
	}

	@Override
	public void traverseSwitchStatementICR(SwitchStatementICR icr) {
		actOnSwitchStatementBegin(icr);
		if(icr.getkOperand() != null)
			icr.getkOperand().acceptWalker(this);
		// A null or empty case list walks no cases. Otherwise each case is handed over in list
		// order after the kOperand.
		if(icr.getSwitchCases() != null && ! icr.getSwitchCases().isEmpty()){
			for(SwitchCaseICR sc : icr.getSwitchCases()){
				sc.acceptWalker(this);
			}
		}
		actOnSwitchStatementEnd(icr);
	}

	/**
	 * Result operand, then left, then right operand, each optional.
	 */
	@Override
	public void traverseMemCmpSystemFunctionICR(MemCmpSystemFunctionICR icr) {
		actOnMemCmpSystemFunctionBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getLeftOperand() != null)
			icr.getLeftOperand().acceptWalker(this);
		if(icr.getRightOperand() != null)
			icr.getRightOperand().acceptWalker(this);
		actOnMemCmpSystemFunctionEnd(icr);
		
	}

	/**
	 * The copy size overwrite is optional and comes last, after the destination and source
	 * operands.
	 */
	@Override
	public void traverseMemCopySystemFunctionICR(MemCopySystemFunctionICR icr) {
		actOnMemCopySystemFunctionBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getAssignOperand() != null)
			icr.getAssignOperand().acceptWalker(this);
		if(icr.getCopySizeOverwrite() != null)
			icr.getCopySizeOverwrite().acceptWalker(this);
		actOnMemCopySystemFunctionEnd(icr);
	}

	/**
	 * Result operand, then pattern, each skipped when null.
	 */
	@Override
	public void traverseMemSetSystemFunctionICR(MemSetSystemFunctionICR icr) {
		actOnMemSetSystemFunctionBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getPattern() != null)
			icr.getPattern().acceptWalker(this);
		actOnMemSetSystemFunctionEnd(icr);
		
	}

	/**
	 * Only the optional declared operand is walked.
	 */
	@Override
	public void traverseDeclareAnonymousArrayICR(DeclareAnonymousArrayICR icr) {
		actOnDeclareAnonymousArrayBegin(icr);
		if(icr.getDeclaredOp() != null)
			icr.getDeclaredOp().acceptWalker(this);
		actOnDeclareAnonymousArrayEnd(icr);
		
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void traverseMulSystemFunctionICR(MulSystemFunctionICR icr) {
		// Result, then the two factors in order, each optional, matching the result-first order of
		// the Mod and Div system functions.
		actOnMulSystemFunctionBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getFactor1() != null)
			icr.getFactor1().acceptWalker(this);
		if(icr.getFactor2() != null)
			icr.getFactor2().acceptWalker(this);
		actOnMulSystemFunctionEnd(icr);
		
	}

	@Override
	public void traverseSetDiagItemSystemFunctionICR(SetDiagItemSystemFunctionICR icr) {
		// The hook names end in Functio as they stand, and a subclass must override them by those
		// exact names. The diag item is walked before the in operand.
		actOnSetDiagItemSystemFunctioBegin(icr);
		if(icr.getDiagItem() != null)
			icr.getDiagItem().acceptWalker(this);
		if(icr.getInOperand() != null)
			icr.getInOperand().acceptWalker(this);
		actOnSetDiagItemSystemFunctioEnd(icr);
		
	}

	@Override
	public void traverseMemoryBarrierICR(MemoryBarrierICR icr) {
		// Only the optional statement list lies between the hooks.
		actOnMemoryBarrierICRBegin(icr);
		if(icr.getStatementList() != null)
			icr.getStatementList().acceptWalker(this);
		actOnMemoryBarrierICREnd(icr);
	}

	@Override
	public void traverseConversionSystemFunctionICR(ConversionSystemFunctionICR icr) {
		// Uses getResult rather than getResultOperand. The result is walked before the in operand,
		// and both are optional.
		actOnConversionSystemFunctionICRBegin(icr);
		if(icr.getResult() != null)
			icr.getResult().acceptWalker(this);
		if(icr.getInOperand() != null)
			icr.getInOperand().acceptWalker(this);
		actOnConversionSystemFunctionICREnd(icr);
	}

	/**
	 * The four fixed-point arithmetic traversals here share one shape: result operand, then
	 * contained code, both skipped when null.
	 */
	@Override
	public void traverseFixedAddICR(FixedAddICR icr) {
		actOnFixedAddICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnFixedAddICREnd(icr);
	}

	@Override
	public void traverseFixedSubICR(FixedSubICR icr) {
		actOnFixedSubICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnFixedSubICREnd(icr);
	}

	@Override
	public void traverseFixedMulICR(FixedMulICR icr) {
		actOnFixedMulICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnFixedMulICREnd(icr);
	}

	@Override
	public void traverseFixedDivICR(FixedDivICR icr) {
		actOnFixedDivICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getContainedCode() != null)
			icr.getContainedCode().acceptWalker(this);
		actOnFixedDivICREnd(icr);
	}

	@Override
	public void traverseFixedPointMathSystemFunction_inlineICR(FixedPointMathSystemFunction_inlineICR icr) {
		// Order is result operand, the E result operand, then the two input operands in order.
		// Each of the four may be null.
		actOnFixedPointMathSystemFunction_inlineICRBegin(icr);
		if(icr.getResultOperand() != null)
			icr.getResultOperand().acceptWalker(this);
		if(icr.getEResultOperand() != null)
			icr.getEResultOperand().acceptWalker(this);
		if(icr.getInOperand1() != null)
			icr.getInOperand1().acceptWalker(this);
		if(icr.getInOperand2() != null)
			icr.getInOperand2().acceptWalker(this);
		actOnFixedPointMathSystemFunction_inlineICREnd(icr);
	}

}
