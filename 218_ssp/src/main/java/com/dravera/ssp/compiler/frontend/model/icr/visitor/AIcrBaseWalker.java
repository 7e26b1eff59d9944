/*
 * Supplies a do-nothing implementation of IIcrBaseWalker: each traverse method takes one node type
 * of the intermediate code representation and returns at once without touching it or any of its
 * children. A concrete walker extends this class and overrides only the node types it cares about.
 * Every node type it leaves alone is silently skipped. Since every method returns void and the
 * class has no fields, a subclass that computes anything must keep its results in its own state.
 * No call order is required, because none of these bodies reads or changes state.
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

public class AIcrBaseWalker implements IIcrBaseWalker {

    /**
     * The blank line inside the body is the only content, so a subclass that calls super here
     * gains nothing but loses nothing either. Each method in this class has its own name rather
     * than an overload, so the method that runs is chosen by which traverse method a caller names,
     * not by the runtime type of the argument.
     */
    public void traverseABS_inlineICR(ABS_inlineICR abs_inlineICR) {

    }

    public void traverseADD_DT_TIME_inlineICR(ADD_DT_TIME_inlineICR add_DT_TIME_inlineICR) {
    }

    public void traverseADD_TOD_TIME_inlineICR(ADD_TOD_TIME_inlineICR add_TOD_TIME_inlineICR) {
    }

    public void traverseAccumulatorICR(AccumulatorICR accumulatorICR) {
    }

    public void traverseAddOperatorICR(AddOperatorICR addOperatorICR) {
    }

    /**
     * Like every body here, this one does not descend into the assignment's parts. A subclass that
     * needs its operands must reach them itself from the node passed in.
     */
    public void traverseAssignStatementICR(AssignStatementICR assignmentCP) {

    }

    public void traverseBinaryAndOperatorICR(BinaryAndOperatorICR binaryAndOperatorICR) {
    }

    /**
     * Nothing here visits the operands or the operator of the expression. Operator node types such
     * as AddOperatorICR have their own separate traverse methods, and those too do nothing by
     * default.
     */
    public void traverseBinaryExpressionICR(BinaryExpressionICR binaryExpressionICR) {
    }

    public void traverseBinaryNotOperatorICR(BinaryNotOperatorICR binaryNotOperatorICR) {
    }

    public void traverseBinaryOrOperatorICR(BinaryOrOperatorICR binaryOrOperatorICR) {

    }

    @Override
    public void traverseBinaryShortCircuitStatementICR(BinaryShortCircuitStatementICR binaryShortCircuitStatementICR) {

    }

    /**
     * Case branches, the case statement itself and case literal operands each have their own empty
     * method. Handling a whole case construct therefore means overriding each of these methods
     * whose nodes the walker must see.
     */
    public void traverseCaseBranchICR(CaseBranchICR caseBranchICR) {
    }

    public void traverseCaseLiteralOperandICR(CaseLiteralOperandICR caseLiteralOperandICR) {
    }

    public void traverseCaseStatementICR(CaseStatementICR caseStatementICR) {
    }

    public void traverseCommentICR(CommentICR commentICR) {
    }

    public void traverseCONCAT_DATE_TOD_inlineICR(CONCAT_DATE_TOD_inlineICR concat_DATE_TOD_inlineICR) {
    }

    /**
     * The conversion handlers from here to traverseConv_PCC_ICR are all interface methods with
     * empty bodies. A walker that only cares about some conversions can override just those and
     * leave the rest as they are.
     */
    @Override
    public void traverseConv_B2P_ICR(Conv_B2P_ICR conv_b2P_icr) {
    }

    @Override
    public void traverseConv_P2B_ICR(Conv_P2B_ICR conv_p2B_icr) {
    }

    @Override
    public void traverseConv_PC_16To8_ICR(Conv_PC_16To8_ICR conv_pc_16To8_icr) {
    }

    @Override
    public void traverseConv_PC_32To16_ICR(Conv_PC_32To16_ICR conv_pc_32To16_icr) {
    }

    @Override
    public void traverseConv_PC_32To8_ICR(Conv_PC_32To8_ICR conv_pc_32To8_icr) {
    }

    @Override
    public void traverseConv_PC_64To16_ICR(Conv_PC_64To16_ICR conv_pc_64To16_icr) {
    }

    @Override
    public void traverseConv_PC_64To32_ICR(Conv_PC_64To32_ICR conv_pc_64To32_icr) {
    }

    @Override
    public void traverseConv_PC_64To8_ICR(Conv_PC_64To8_ICR conv_pc_64To8_icr) {
    }

    @Override
    public void traverseConv_PC_ICR(Conv_PC_ICR conv_pc_icr) {
    }

    @Override
    public void traverseConv_PCC_ICR(Conv_PCC_ICR conv_pcc_icr) {
    }

    /**
     * The parameter name is used as it stands. The body ignores the argument whatever its value,
     * so a null passed here has no effect.
     */
    public void traverseConversionExpressionICR(ConversionExpressionICR conversionExpressionCP) {

    }

    public void traverseCopyComplexStatementICR(CopyComplexStatementICR copyComplexStatementICR) {

    }

    public void traverseDeclareAndAssignICR(DeclareAndAssignICR declareAssignCP) {
    }

    public void traverseDivOperatorICR(DivOperatorICR divOperatorICR) {

    }

    public void traverseDIVTIME_inlineICR(DIVTIME_inlineICR divtime_inlineICR) {
    }

    public void traverseEqOperatorICR(EqOperatorICR eqOperatorICR) {

    }

    public void traverseErrorSystemFunctionICR(ErrorSystemFunctionICR errorSystemFunctionICR) {
    }

    public void traversePowOperatorICR(PowOperatorICR powOperatorICR) {

    }

    public void traverseFloatLiteralICR(FloatLiteralICR floatLiteralICR) {
    }

    /**
     * Loop nodes get no special treatment: the loop statement's parts are not visited. The same
     * holds for the while and repeat methods further down.
     */
    public void traverseForStatementICR(ForStatementICR forStatementICR) {

    }

    public void traverseFunctionCallExpressionICR(FunctionCallExpressionICR functionCallExpressionICR) {
    }

    public void traverseFunctionReferenceICR(FunctionReferenceICR functionReference) {

    }

    public void traverseGeOperatorICR(GeOperatorICR geOperatorICR) {

    }

    public void traverseGtOperatorICR(GtOperatorICR gtOperatorICR) {

    }

    /**
     * Branches and the if statement that holds them have separate methods. Overriding only
     * traverseIfStatementICR does not make this method run; whether it runs depends entirely on
     * how the overriding code visits the branches.
     */
    public void traverseIfBranchICR(IfBranchICR ifBranchICR) {

    }

    public void traverseIfStatementICR(IfStatementICR ifStatementICR) {

    }

    public void traverseIntegerLiteralICR(IntegerLiteralICR integerLiteralICR) {
    }

    public void traverseInternalVariableICR(InternalVariableICR internalVariableICR) {

    }

    public void traverseJumpInstructionICR(JumpInstructionICR jumpInstructionICR) {

    }

    public void traverseJumpLabelICR(JumpLabelICR jumpLabelICR) {
    }

    public void traverseLeOperatorICR(LeOperatorICR leOperatorICR) {

    }

    public void traverseLIMIT_inlineICR(LIMIT_inlineICR limit_inlineICR) {
    }

    public void traverseLogicalAndOperatorICR(LogicalAndOperatorICR logicalAndOperatorICR) {

    }

    public void traverseLogicalNotOperatorICR(LogicalNotOperatorICR logicalNotOperatorICR) {
    }

    public void traverseLogicalOrOperatorICR(LogicalOrOperatorICR logicalOrOperatorICR) {
    }

    public void traverseLtOperatorICR(LtOperatorICR ltOperatorICR) {

    }

    public void traverseMathSystemFunction_inlineICR(MathSystemFunction_inlineICR mathSystemFunction_inlineICR) {

    }

    public void traverseMAX_inlineICR(MAX_inlineICR max_inlineICR) {
    }

    public void traverseMIN_inlineICR(MIN_inlineICR min_inlineICR) {
    }

    public void traverseModOperatorICR(ModOperatorICR modOperatorICR) {
    }

    public void traverseMulOperatorICR(MulOperatorICR mulOperatorICR) {
    }

    public void traverseMUX_inlineICR(MUX_inlineICR mux_inlineICR) {
    }

    public void traverseNeOperatorICR(NeOperatorICR neOperatorICR) {
    }

    /**
     * The enclosed expression is not visited here, so a walker that must see inner expressions has
     * to override this and step into them itself.
     */
    public void traverseNestedExpressionICR(NestedExpressionICR nestedExpressionICR) {

    }

    public void traverseParameterInOutAssignmentICR(ParameterInOutAssignmentICR parameterInOutAssignmentICR) {
    }

    public void traverseParameterInputAssignmentICR(ParameterInputAssignmentICR parameterInputOperandICR) {

    }

    public void traverseParameterOutputAssignmentICR(ParameterOutputAssignmentICR parameterOutputOperandICR) {

    }

    /**
     * The method name and its parameter type differ. To handle PouParameterReferenceICR nodes, a
     * subclass overrides traverseParameterReferenceICR with exactly this signature; a method named
     * after the type would not be called through this name.
     */
    public void traverseParameterReferenceICR(PouParameterReferenceICR parameterReference) {

    }

    /**
     * The body ignores the node entirely; handling PouReferenceICR nodes requires overriding this
     * method in a subclass.
     */
    public void traversePouReferenceICR(PouReferenceICR pouIcr) {

    }

    public void traversePowSystemFunctionICR(PowSystemFunctionICR powSystemFunctionICR) {
    }

    public void traverseRangeICR(RangeICR rangeICR) {

    }

    public void traverseRepeatStatementICR(RepeatStatementICR repeatStatementICR) {

    }

    public void traverseResetStatementICR(ResetStatementICR resetStatementICR) {

    }

    public void traverseROL_inlineICR(ROL_inlineICR rol_inlineICR) {

    }

    public void traverseROR_inlineICR(ROR_inlineICR ror_inlineICR) {

    }

    public void traverseSEL_inlineICR(SEL_inlineICR sel_inlineICR) {

    }

    public void traverseSetStatementICR(SetStatementICR setStatementICR) {
    }

    public void traverseShiftLeftOperatorICR(ShiftLeftOperatorICR shiftLeftOperatorICR) {
    }

    public void traverseShiftRightOperatorICR(ShiftRightOperatorICR shiftRightOperatorICR) {
    }

    public void traverseSHL_inlineICR(SHL_inlineICR shl_inlineICR) {

    }

    public void traverseSHR_inlineICR(SHR_inlineICR shr_inlineICR) {
    }

    public void traverseSUB_DATE_DATE_inlineICR(SUB_DATE_DATE_inlineICR sub_DATE_DATE_inlineICR) {

    }

    public void traverseSUB_DT_DT_inlineICR(SUB_DT_DT_inlineICR sub_DT_DT_inlineICR) {
    }

    public void traverseSUB_DT_TIME_inlineICR(SUB_DT_TIME_inlineICR sub_DT_TIME_inlineICR) {
    }

    /**
     * The parameter is a StatementListICR despite its name. Because the default does nothing, no
     * statement inside the list is visited unless a subclass overrides this method and walks the
     * list itself.
     */
    public void traverseStatementListICR(StatementListICR method) {

    }

    public void traverseSUB_TOD_TIME_inlineICR(SUB_TOD_TIME_inlineICR sub_TOD_TIME_inlineICR) {
    }

    public void traverseSUB_TOD_TOD_inlineICR(SUB_TOD_TOD_inlineICR sub_TOD_TOD_inlineICR) {

    }

    /**
     * Empty like the rest: the system function call node is ignored here. The more specific system
     * function node types each have their own method, for example traverseMemCopySystemFunctionICR
     * below.
     */
    public void traverseCallSystemFunctionICR(CallSystemFunctionICR callSystemFunction) {

    }

    public void traverseTRUNC_fixed_inlineICR(TRUNC_fixed_inlineICR trunc_fixed_inlineICR) {

    }

    public void traverseTRUNC_real_inlineICR(TRUNC_real_inlineICR trunc_real_inlineICR) {

    }

    /**
     * The parameter name is used as it stands. TypeConversionICR nodes are handled here and not by
     * any of the Conv_ methods, so a walker covering every conversion needs this override as well.
     */
    public void traverseTypeConversionICR(TypeConversionICR type_conversion_CP) {

    }

    public void traverseUnaryExpressionICR(UnaryExpressionICR unaryExpressionICR) {

    }

    public void traverseUnaryMinusOperatorICR(UnaryMinusOperatorICR unaryMinusOperatorICR) {

    }

    public void traverseUnaryPlusOperatorICR(UnaryPlusOperatorICR unaryPlusOperatorICR) {

    }

    public void traverseVariableReferenceICR(VariableReferenceICR variableReferenceICR) {

    }

    public void traverseWhileStatementICR(WhileStatementICR whileStatementCP) {

    }

    public void traverseXorOperatorICR(XorOperatorICR xorOperatorICR) {

    }

    public void traverseSubOperatorICR(SubOperatorICR operatorICR) {

    }

    public void traverseReturnICR(ReturnICR operatorICR) {
    }

    public void traverseConv_B2R_ICR(Conv_B2R_ICR conv_b2r_icr) {
    }

    public void traverseConv_N2R_ICR(Conv_N2R_ICR conv_n2r_icr) {
    }

    public void traverseConv_R2B_ICR(Conv_R2B_ICR conv_r2b_icr) {
    }

    @Override
    public void traverseConv_R2NC_ICR(Conv_R2NC_ICR conv_r2nc_icr) {

    }

    @Override
    public void traverseConv_Fixed2NC_ICR(Conv_Fixed2NC_ICR conv_fixed2NC_icr) {

    }

    public void traverseConv_R2R_ICR(Conv_R2R_ICR conv_r2r_icr) {
    }

    public void traverseDeclareICR(DeclareICR declareICR) {
    }

    public void traverseModSystemFunctionICR(ModSystemFunctionICR modSystemFunctionICR) {
    }

    public void traverseDivSystemFunctionICR(DivSystemFunctionICR divSystemFunctionICR) {
    }

    /**
     * The method name says NumToReal but the parameter type is Conv_PCC_WordPatternToReal_ICR. To
     * act on that node type, a subclass must override traverseConv_PC_NumToReal_ICR under this
     * exact name.
     */
    public void traverseConv_PC_NumToReal_ICR(Conv_PCC_WordPatternToReal_ICR conv_pc_numToReal_icr) {

    }

    public void traverseConv_PC_RealToNum_ICR(Conv_PC_RealToNum_ICR conv_pc_realToNum_ICR) {

    }

    /**
     * For PPC_Conv_DINT_TO_LREAL_ICR, the method name adds a Conv_ prefix before the type name.
     * The same pattern applies to the UDINT method below, so overriding code must use these
     * prefixed names.
     */
    public void traverseConv_PPC_Conv_DINT_TO_LREAL_ICR(PPC_Conv_DINT_TO_LREAL_ICR ppc_conv_dint_to_lreal_icr) {

    }

    public void traverseConv_PPC_Conv_UDINT_TO_LREAL_ICR(PPC_Conv_UDINT_TO_LREAL_ICR ppc_conv_udint_to_lreal_icr) {

    }

    @Override
    public void traverseBreakICR(BreakICR breakICR) {

    }

    /**
     * The name ends in TernaryOperator without the ICR suffix that the parameter type
     * TernaryOperatorICR has. Any override must keep this shorter name to match the interface.
     */
    @Override
    public void traverseTernaryOperator(TernaryOperatorICR ternaryOperatorICR) {

    }

    /**
     * Switch cases and the switch statement have separate methods, as with the case and if
     * constructs above. Neither default visits the other, or the statements a case holds.
     */
    @Override
    public void traverseSwitchCaseICR(SwitchCaseICR switchCaseICR) {

    }

    @Override
    public void traverseSwitchStatementICR(SwitchStatementICR switchStatementICR) {

    }

    @Override
    public void traverseMemCmpSystemFunctionICR(MemCmpSystemFunctionICR memCmpSystemFunctionICR) {

    }

    @Override
    public void traverseMemCopySystemFunctionICR(MemCopySystemFunctionICR memCopySystemFunctionICR) {

    }

    @Override
    public void traverseMemSetSystemFunctionICR(MemSetSystemFunctionICR memSetSystemFunctionICR) {

    }

    @Override
    public void traverseDeclareAnonymousArrayICR(DeclareAnonymousArrayICR declareAnonymousArrayICR) {

    }

    @Override
    public void traverseMulSystemFunctionICR(MulSystemFunctionICR mulSystemFunctionICR) {

    }

    @Override
    public void traverseSetDiagItemSystemFunctionICR(SetDiagItemSystemFunctionICR setDiagItemSystemFunctionICR) {

    }

    /**
     * Empty default: a walker that must not drop MemoryBarrierICR nodes has to override this.
     */
    @Override
    public void traverseMemoryBarrierICR(MemoryBarrierICR memoryBarrierICR) {

    }

    @Override
    public void traverseMULTIME_inlineICR(MULTIME_inlineICR mulTime_inlineICR) {

    }

    @Override
    public void traverseConv_Fixed2R_ICR(Conv_Fixed2R_ICR conv_fixed2R_icr) {

    }

    public void traverseConversionSystemFunctionICR(ConversionSystemFunctionICR conversionSystemFunctionICR) {

    }

    @Override
    public void traverseConv_R2Fixed_ICR(Conv_R2Fixed_ICR conv_r2Fixed_icr) {

    }

    @Override
    public void traverseConv_N2Fixed_ICR(Conv_N2Fixed_ICR conv_n2Fixed_icr) {

    }

    /**
     * This is the only fixed-to-fixed conversion handler, and its empty body leaves the node
     * alone.
     */
    @Override
    public void traverseConv_Fixed2Fixed_ICR(Conv_Fixed2Fixed_ICR conv_fixed2fixed_icr) {
    }

    @Override
    public void traverseConv_N2FixedC_ICR(Conv_N2FixedC_ICR conv_n2FixedC_icr) {

    }

    @Override
    public void traverseConv_B2Fixed_ICR(Conv_B2Fixed_ICR conv_b2fixed_icr) {

    }

    public void traverseFixedAddICR(FixedAddICR fixedAddICR) {

    }

    public void traverseFixedMulICR(FixedMulICR fixedMulICR) {

    }

    public void traverseFixedDivICR(FixedDivICR fixedDivICR) {

    }

    @Override
    public void traverseFixedPointMathSystemFunction_inlineICR(FixedPointMathSystemFunction_inlineICR fixedPointMathSystemFunction_inlineICR) {

    }

    /**
     * The class's last handler, empty like all the others; FixedSubICR nodes are skipped unless a
     * subclass overrides this.
     */
    public void traverseFixedSubICR(FixedSubICR fixedSubICR) {

    }
}
