/*
 * Declares a walker over the ICR node model: one abstract void method per node class, each taking
 * exactly that node as its only argument. No two methods share a name, so nothing is overloaded,
 * and the caller picks the method by name from the node type it holds. Because every method
 * returns nothing, whatever an implementation builds, checks or rewrites must live in its own
 * fields between calls. The interface fixes no call order and no rule for visiting children;
 * whether and when an implementation descends into a node's parts is left wholly to that
 * implementation.
 */
package com.dravera.ssp.compiler.frontend.model.icr.visitor;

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
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.ShiftLeftOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.ShiftRightOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.SubOperatorICR;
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
 * Turns off the unused-parameter and unused-member inspections for the whole interface, so an
 * implementation that ignores the node it is handed, or a method that nothing calls, is not
 * flagged.
 */
@SuppressWarnings({"UnusedParameters", "unused"})
public interface IIcrBaseWalker {

    // Every method here is implicitly public and abstract with no default body. A class
    // implementing this interface must therefore supply all of them, and adding a method here
    // stops every non-abstract implementing class from compiling until it supplies a body.
    void traverseABS_inlineICR(ABS_inlineICR abs_inlineICR);

    void traverseADD_DT_TIME_inlineICR(ADD_DT_TIME_inlineICR add_DT_TIME_inlineICR);

    void traverseADD_TOD_TIME_inlineICR(ADD_TOD_TIME_inlineICR add_TOD_TIME_inlineICR);

    // No method declares a checked exception, so an implementation can signal failure only by
    // throwing an unchecked exception or by recording it in its own state. The interface also says
    // nothing about a null argument; each implementation decides what a null node means.
    void traverseAccumulatorICR(AccumulatorICR accumulatorICR);

    void traverseAddOperatorICR(AddOperatorICR addOperatorICR);

    // Parameter names in this interface do not bind implementations; an implementing method may
    // name its argument freely, since only the parameter type has to match.
    void traverseAssignStatementICR(AssignStatementICR assignStatementICR);

    void traverseBinaryAndOperatorICR(BinaryAndOperatorICR binaryAndOperatorICR);

    void traverseBinaryExpressionICR(BinaryExpressionICR binaryExpressionICR);

    void traverseBinaryNotOperatorICR(BinaryNotOperatorICR binaryNotOperatorICR);

    void traverseBinaryOrOperatorICR(BinaryOrOperatorICR binaryOrOperatorICR);

    // BinaryShortCircuitStatementICR is imported from the statements package, not from the
    // operator package that holds the logical and binary operator nodes. It therefore has its own
    // method, separate from traverseLogicalAndOperatorICR and traverseLogicalOrOperatorICR.
    void traverseBinaryShortCircuitStatementICR(BinaryShortCircuitStatementICR binaryShortCircuitStatementICR);

    // Case handling is split over several node classes, each with its own method:
    // CaseStatementICR, CaseBranchICR and CaseLiteralOperandICR here, plus SwitchStatementICR and
    // SwitchCaseICR further down. Handling one of them does not cover the others.
    void traverseCaseBranchICR(CaseBranchICR caseBranchICR);

    void traverseCaseLiteralOperandICR(CaseLiteralOperandICR caseLiteralOperandICR);

    void traverseCaseStatementICR(CaseStatementICR caseStatementICR);

    void traverseCommentICR(CommentICR commentICR);

    void traverseCONCAT_DATE_TOD_inlineICR(CONCAT_DATE_TOD_inlineICR concat_DATE_TOD_inlineICR);

    // Each Conv_ node class gets its own method. An implementation that treats several of these
    // conversions alike still has to route each method to the shared code itself, because there is
    // no common conversion method to fall back on.
    void traverseConv_B2P_ICR(Conv_B2P_ICR conv_B2P_ICR);

    void traverseConv_B2R_ICR(Conv_B2R_ICR conv_B2R_ICR);

    void traverseConv_P2B_ICR(Conv_P2B_ICR conv_P2B_ICR);


    // The PC width variants (16To8, 32To16, 32To8, 64To16, 64To32, 64To8) are six separate node
    // classes and six separate methods, each to be implemented on its own.
    void traverseConv_PC_16To8_ICR(Conv_PC_16To8_ICR conv_PC_16To8_ICR);

    void traverseConv_PC_32To16_ICR(Conv_PC_32To16_ICR conv_PC_32To16_ICR);

    void traverseConv_PC_32To8_ICR(Conv_PC_32To8_ICR conv_PC_32To8_ICR);

    void traverseConv_PC_64To16_ICR(Conv_PC_64To16_ICR conv_PC_64To16_ICR);

    void traverseConv_PC_64To32_ICR(Conv_PC_64To32_ICR conv_PC_64To32_ICR);

    void traverseConv_PC_64To8_ICR(Conv_PC_64To8_ICR conv_PC_64To8_ICR);

    // Conv_PC_ICR has a method distinct from the width-specific PC methods above. A walker that
    // handles only this one will not be reached for the width-specific nodes.
    void traverseConv_PC_ICR(Conv_PC_ICR conv_PC_ICR);

    void traverseConv_PCC_ICR(Conv_PCC_ICR conv_PCC_ICR);

    // The method name and the parameter type differ here. The argument is a
    // Conv_PCC_WordPatternToReal_ICR, and no method is named after that class, so code holding
    // such a node must call this method.
    void traverseConv_PC_NumToReal_ICR(Conv_PCC_WordPatternToReal_ICR conv_PCC_WordPatternToReal_ICR);

    // Unlike the method just above, this one takes a node whose class matches its name,
    // Conv_PC_RealToNum_ICR.
    void traverseConv_PC_RealToNum_ICR(Conv_PC_RealToNum_ICR conv_PC_RealToNum_ICR);

    void traverseConv_N2R_ICR(Conv_N2R_ICR conv_N2R_ICR);

    void traverseConv_R2B_ICR(Conv_R2B_ICR conv_R2B_ICR);

    void traverseConv_R2NC_ICR(Conv_R2NC_ICR conv_R2NC_ICR);

    void traverseConv_Fixed2NC_ICR(Conv_Fixed2NC_ICR conv_Fixed2NC_ICR);

    void traverseConv_R2R_ICR(Conv_R2R_ICR conv_R2R_ICR);

    // ConversionExpressionICR comes from the operand package, not from the conversions package
    // that holds the Conv_ classes, and has its own method apart from them.
    void traverseConversionExpressionICR(ConversionExpressionICR conversionExpressionICR);

    void traverseCopyComplexStatementICR(CopyComplexStatementICR copyComplexStatementICR);

    void traverseDeclareAndAssignICR(DeclareAndAssignICR declareAndAssignICR);

    // DivOperatorICR, PowOperatorICR, ModOperatorICR, FunctionCallExpressionICR and
    // NestedExpressionICR are imported from the temporaryNodes package, while the other operators
    // come from the operator package. Each still has a method here like any other node.
    void traverseDivOperatorICR(DivOperatorICR divOperatorICR);

    void traverseDIVTIME_inlineICR(DIVTIME_inlineICR divtime_inlineICR);

    void traverseMULTIME_inlineICR(MULTIME_inlineICR multime_inlineICR);

    void traverseEqOperatorICR(EqOperatorICR eqOperatorICR);

    // ErrorSystemFunctionICR is one of the system-function nodes from the
    // statements.systemFunctions package. Each of those node classes has its own method in this
    // interface.
    void traverseErrorSystemFunctionICR(ErrorSystemFunctionICR errorSystemFunctionICR);

    void traversePowOperatorICR(PowOperatorICR powOperatorICR);

    void traverseFloatLiteralICR(FloatLiteralICR floatLiteralICR);

    void traverseForStatementICR(ForStatementICR forStatementICR);

    void traverseFunctionCallExpressionICR(FunctionCallExpressionICR functionCallExpressionICR);

    void traverseFunctionReferenceICR(FunctionReferenceICR functionReferenceICR);

    void traverseGeOperatorICR(GeOperatorICR geOperatorICR);

    void traverseGtOperatorICR(GtOperatorICR gtOperatorICR);

    // IfBranchICR and IfStatementICR are separate classes from different packages (withstatements
    // and statements), so an implementation that walks an if statement has to call
    // traverseIfBranchICR itself for any branch it wants visited.
    void traverseIfBranchICR(IfBranchICR ifBranchICR);

    void traverseIfStatementICR(IfStatementICR ifStatementICR);

    void traverseIntegerLiteralICR(IntegerLiteralICR integerLiteralICR);

    void traverseInternalVariableICR(InternalVariableICR internalVariableICR);

    void traverseJumpInstructionICR(JumpInstructionICR jumpInstructionICR);

    void traverseJumpLabelICR(JumpLabelICR jumpLabelICR);

    void traverseLeOperatorICR(LeOperatorICR leOperatorICR);

    void traverseLIMIT_inlineICR(LIMIT_inlineICR limit_inlineICR);

    void traverseLogicalAndOperatorICR(LogicalAndOperatorICR logicalAndOperatorICR);

    void traverseLogicalNotOperatorICR(LogicalNotOperatorICR logicalNotOperatorICR);

    void traverseLogicalOrOperatorICR(LogicalOrOperatorICR logicalOrOperatorICR);

    void traverseLtOperatorICR(LtOperatorICR ltOperatorICR);

    void traverseMAX_inlineICR(MAX_inlineICR max_inlineICR);

    void traverseMIN_inlineICR(MIN_inlineICR min_inlineICR);

    // ModOperatorICR and ModSystemFunctionICR are distinct node classes with distinct methods. The
    // same split holds for the Div and Pow pairs, so each pair needs both methods implemented.
    void traverseModOperatorICR(ModOperatorICR modOperatorICR);

    void traverseMulOperatorICR(MulOperatorICR mulOperatorICR);

    void traverseMUX_inlineICR(MUX_inlineICR mux_inlineICR);

    void traverseNeOperatorICR(NeOperatorICR neOperatorICR);

    void traverseNestedExpressionICR(NestedExpressionICR nestedExpressionICR);

    void traverseParameterInOutAssignmentICR(ParameterInOutAssignmentICR parameterInOutAssignmentICR);

    void traverseParameterInputAssignmentICR(ParameterInputAssignmentICR parameterInputAssignmentICR);

    void traverseParameterOutputAssignmentICR(ParameterOutputAssignmentICR parameterOutputAssignmentICR);

    // Named traverseParameterReferenceICR, although the parameter is a PouParameterReferenceICR.
    // The neighbouring traversePouReferenceICR takes a PouReferenceICR, a different class.
    void traverseParameterReferenceICR(PouParameterReferenceICR pouParameterReferenceICR);

    void traversePouReferenceICR(PouReferenceICR pouReferenceICR);

    void traversePowSystemFunctionICR(PowSystemFunctionICR powSystemFunctionICR);

    void traverseRangeICR(RangeICR rangeICR);

    void traverseRepeatStatementICR(RepeatStatementICR repeatStatementICR);

    void traverseResetStatementICR(ResetStatementICR resetStatementICR);

    void traverseROL_inlineICR(ROL_inlineICR rol_inlineICR);

    void traverseROR_inlineICR(ROR_inlineICR ror_inlineICR);

    void traverseSEL_inlineICR(SEL_inlineICR sel_inlineICR);

    void traverseSetStatementICR(SetStatementICR setStatementICR);

    void traverseShiftLeftOperatorICR(ShiftLeftOperatorICR shiftLeftOperatorICR);

    void traverseShiftRightOperatorICR(ShiftRightOperatorICR shiftRightOperatorICR);

    void traverseSHL_inlineICR(SHL_inlineICR shl_inlineICR);

    void traverseSHR_inlineICR(SHR_inlineICR shr_inlineICR);

    // StatementListICR shares the withstatements package with CaseBranchICR, IfBranchICR and
    // SwitchCaseICR. Any walk into nested statements goes through this method only if an
    // implementation calls it.
    void traverseStatementListICR(StatementListICR statementListICR);

    void traverseSUB_DATE_DATE_inlineICR(SUB_DATE_DATE_inlineICR sub_DATE_DATE_inlineICR);

    void traverseSUB_DT_DT_inlineICR(SUB_DT_DT_inlineICR sub_DT_DT_inlineICR);

    void traverseSUB_DT_TIME_inlineICR(SUB_DT_TIME_inlineICR sub_DT_TIME_inlineICR);

    void traverseSUB_TOD_TIME_inlineICR(SUB_TOD_TIME_inlineICR sub_TOD_TIME_inlineICR);

    void traverseSUB_TOD_TOD_inlineICR(SUB_TOD_TOD_inlineICR sub_TOD_TOD_inlineICR);

    // MathSystemFunction_inlineICR and FixedPointMathSystemFunction_inlineICR, declared near the
    // end, are separate classes with separate methods, so handling one does not cover the other.
    void traverseMathSystemFunction_inlineICR(MathSystemFunction_inlineICR mathSystemFunction_inlineICR);

    // CallSystemFunctionICR has its own method alongside the more specific system-function nodes.
    // Which one a caller invokes depends on the class of the node it holds, not on any lookup in
    // this interface.
    void traverseCallSystemFunctionICR(CallSystemFunctionICR callSystemFunctionICR);

    void traverseTRUNC_fixed_inlineICR(TRUNC_fixed_inlineICR trunc_fixed_inlineICR);

    void traverseTRUNC_real_inlineICR(TRUNC_real_inlineICR trunc_real_inlineICR);

    // TypeConversionICR is imported from the inlinedFunctions package, not from the conversions
    // package, and is handled apart from the Conv_ methods and from ConversionSystemFunctionICR.
    void traverseTypeConversionICR(TypeConversionICR typeConversionICR);

    void traverseUnaryExpressionICR(UnaryExpressionICR unaryExpressionICR);

    void traverseUnaryMinusOperatorICR(UnaryMinusOperatorICR unaryMinusOperatorICR);

    void traverseUnaryPlusOperatorICR(UnaryPlusOperatorICR unaryPlusOperatorICR);

    void traverseVariableReferenceICR(VariableReferenceICR variableReferenceICR);

    void traverseWhileStatementICR(WhileStatementICR whileStatementICR);

    void traverseXorOperatorICR(XorOperatorICR xorOperatorICR);

    // The declaration order from here on has no effect on dispatch; the caller still selects each
    // method by its name.
    void traverseSubOperatorICR(SubOperatorICR subOperatorICR);

    void traverseReturnICR(ReturnICR returnICR);

    void traverseDeclareICR(DeclareICR declareICR);

    void traverseModSystemFunctionICR(ModSystemFunctionICR modSystemFunctionICR);

    void traverseDivSystemFunctionICR(DivSystemFunctionICR divSystemFunctionICR);

    // These two method names add a Conv_ prefix in front of the class names
    // PPC_Conv_DINT_TO_LREAL_ICR and PPC_Conv_UDINT_TO_LREAL_ICR. Their parameters are named
    // exactly like their types; that is legal Java, because variable names and type names live in
    // separate namespaces.
    void traverseConv_PPC_Conv_DINT_TO_LREAL_ICR(PPC_Conv_DINT_TO_LREAL_ICR PPC_Conv_DINT_TO_LREAL_ICR);

    void traverseConv_PPC_Conv_UDINT_TO_LREAL_ICR(PPC_Conv_UDINT_TO_LREAL_ICR PPC_Conv_UDINT_TO_LREAL_ICR);

    void traverseBreakICR(BreakICR breakICR);

    // The only method here whose name omits the ICR suffix; its parameter is still a
    // TernaryOperatorICR.
    void traverseTernaryOperator(TernaryOperatorICR ternaryOperatorICR);

    void traverseSwitchCaseICR(SwitchCaseICR switchCaseICR);

    void traverseSwitchStatementICR(SwitchStatementICR switchStatementICR);

    // MemCmp, MemCopy and MemSet system-function nodes each get a method of their own; none of
    // them shares a method with another.
    void traverseMemCmpSystemFunctionICR(MemCmpSystemFunctionICR memCmpSystemFunctionICR);

    void traverseMemCopySystemFunctionICR(MemCopySystemFunctionICR memCopySystemFunctionICR);

    void traverseMemSetSystemFunctionICR(MemSetSystemFunctionICR memSetSystemFunctionICR);


    // DeclareAnonymousArrayICR has a method apart from DeclareICR and DeclareAndAssignICR above,
    // so an implementation that tracks declarations needs all three.
    void traverseDeclareAnonymousArrayICR(DeclareAnonymousArrayICR declareAnonymousArrayICR);

    void traverseMulSystemFunctionICR(MulSystemFunctionICR mulSystemFunctionICR);

    void traverseSetDiagItemSystemFunctionICR(SetDiagItemSystemFunctionICR setDiagItemSystemFunctionICR);

    // MemoryBarrierICR is a statement node taking no special form here; like every other method,
    // its handler returns nothing.
    void traverseMemoryBarrierICR(MemoryBarrierICR memoryBarrierICR);

    // Conv_Fixed2R_ICR and the Fixed conversion methods that follow each take a single conversion
    // node class of their own, the same as the earlier Conv_ methods.
    void traverseConv_Fixed2R_ICR(Conv_Fixed2R_ICR conv_Fixed2R_ICR);


    void traverseConversionSystemFunctionICR(ConversionSystemFunctionICR conversionSystemFunctionICR);

    void traverseConv_R2Fixed_ICR(Conv_R2Fixed_ICR conv_R2Fixed_ICR);


    void traverseConv_N2Fixed_ICR(Conv_N2Fixed_ICR conv_N2Fixed_ICR);

    void traverseConv_Fixed2Fixed_ICR(Conv_Fixed2Fixed_ICR conv_Fixed2Fixed_ICR);


    // Conv_N2FixedC_ICR and Conv_N2Fixed_ICR are distinct classes with distinct methods; handling
    // one does not cover the other.
    void traverseConv_N2FixedC_ICR(Conv_N2FixedC_ICR conv_N2FixedC_ICR);

    void traverseConv_B2Fixed_ICR(Conv_B2Fixed_ICR conv_B2Fixed_ICR);

    // The four fixed-point arithmetic nodes FixedAddICR, FixedMulICR, FixedDivICR and FixedSubICR
    // come from the inlinedFunctions.fixedPoint package. Each has its own method, separate from
    // the generic operator methods such as traverseAddOperatorICR.
    void traverseFixedAddICR(FixedAddICR fixedAddICR);

    void traverseFixedMulICR(FixedMulICR fixedMulICR);

    void traverseFixedDivICR(FixedDivICR fixedDivICR);

    void traverseFixedPointMathSystemFunction_inlineICR(FixedPointMathSystemFunction_inlineICR fixedPointMathSystemFunction_inlineICR);

    // FixedSubICR's method is declared last, after the fixed-point math system function, rather
    // than beside the other fixed-point arithmetic methods; its position does not change how it is
    // called.
    void traverseFixedSubICR(FixedSubICR fixedSubICR);
}
