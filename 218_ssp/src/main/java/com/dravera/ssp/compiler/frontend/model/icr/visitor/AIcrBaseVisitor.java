/*
 * Supplies an empty, do-nothing body for a Begin hook and an End hook per ICR node type, so a
 * concrete subclass overrides only the hooks it needs and inherits no-ops for the rest. The class
 * holds no fields and keeps no state, so any state a subclass builds across hooks is that
 * subclass's to own, for example a stack pushed in a Begin hook and popped in the matching End
 * hook. Every hook is public, non-static, non-final and returns void, so results must reach the
 * caller through the subclass's own fields or through the node passed in. Each hook has a unique
 * name, so which hook runs is set by the caller that names it, not by Java overload resolution on
 * the node's type.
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

public abstract class AIcrBaseVisitor extends AIcrBaseWalker implements IIcrVisitor {

    /**
     * Both hooks of a pair take the same node type, so a subclass can set something up in Begin
     * and finish it in End. If it overrides only one side, the other stays an empty no-op. The
     * semicolon after each body is an empty member declaration, which Java accepts and ignores.
     */
    public void actOnABS_inlineICRBegin(ABS_inlineICR icr) {} ;
    public void actOnABS_inlineICREnd(ABS_inlineICR icr) {} ;

    /**
     * The date and time hooks copy their class names letter for letter, upper case and underscores
     * included. An override must therefore be named exactly actOnADD_DT_TIME_inlineICRBegin, not a
     * camel-cased form.
     */
    public void actOnADD_DT_TIME_inlineICRBegin(ADD_DT_TIME_inlineICR icr) {} ;
    public void actOnADD_DT_TIME_inlineICREnd(ADD_DT_TIME_inlineICR icr) {} ;

    public void actOnADD_TOD_TIME_inlineICRBegin(ADD_TOD_TIME_inlineICR icr) {} ;
    public void actOnADD_TOD_TIME_inlineICREnd(ADD_TOD_TIME_inlineICR icr) {} ;

    /**
     * Java passes the node as a reference, not a copy. An override that changes the node's state
     * changes the node itself for any other code holding it.
     */
    public void actOnAccumulatorICRBegin(AccumulatorICR icr) {} ;
    public void actOnAccumulatorICREnd(AccumulatorICR icr) {} ;

    /**
     * Operator nodes such as AddOperatorICR get their own pairs, separate from the expression
     * nodes that may hold them. Overriding one pair leaves every other pair as a no-op.
     */
    public void actOnAddOperatorICRBegin(AddOperatorICR icr) {} ;
    public void actOnAddOperatorICREnd(AddOperatorICR icr) {} ;

    /**
     * Statement hooks and operand hooks are unrelated methods. An override of the assignment hooks
     * reacts only when a caller names these two methods.
     */
    public void actOnAssignStatementICRBegin(AssignStatementICR icr) {} ;
    public void actOnAssignStatementICREnd(AssignStatementICR icr) {} ;

    public void actOnBinaryAndOperatorICRBegin(BinaryAndOperatorICR icr) {} ;
    public void actOnBinaryAndOperatorICREnd(BinaryAndOperatorICR icr) {} ;

    /**
     * BinaryExpressionICR and UnaryExpressionICR each have their own pair, separate from the
     * operator pairs for AddOperatorICR, UnaryMinusOperatorICR and the rest.
     */
    public void actOnBinaryExpressionICRBegin(BinaryExpressionICR icr) {} ;
    public void actOnBinaryExpressionICREnd(BinaryExpressionICR icr) {} ;

    /**
     * BinaryNotOperatorICR and LogicalNotOperatorICR are distinct types with distinct hooks.
     * Likewise the binary and logical And/Or types each need their own override.
     */
    public void actOnBinaryNotOperatorICRBegin(BinaryNotOperatorICR icr) {} ;
    public void actOnBinaryNotOperatorICREnd(BinaryNotOperatorICR icr) {} ;

    public void actOnBinaryOrOperatorICRBegin(BinaryOrOperatorICR icr) {} ;
    public void actOnBinaryOrOperatorICREnd(BinaryOrOperatorICR icr) {} ;

    /**
     * Short-circuit statements have their own pair. Overriding LogicalAndOperatorICR or
     * LogicalOrOperatorICR hooks has no effect on these.
     */
    public void actOnBinaryShortCircuitStatementICRBegin(BinaryShortCircuitStatementICR icr) {} ;
    public void actOnBinaryShortCircuitStatementICREnd(BinaryShortCircuitStatementICR icr) {} ;

    /**
     * CaseBranchICR, CaseStatementICR and CaseLiteralOperandICR each get their own pair. A
     * subclass tracking case constructs must override each one it cares about.
     */
    public void actOnCaseBranchICRBegin(CaseBranchICR icr) {} ;
    public void actOnCaseBranchICREnd(CaseBranchICR icr) {} ;

    public void actOnCaseLiteralOperandICRBegin(CaseLiteralOperandICR icr) {} ;
    public void actOnCaseLiteralOperandICREnd(CaseLiteralOperandICR icr) {} ;

    public void actOnCaseStatementICRBegin(CaseStatementICR icr) {} ;
    public void actOnCaseStatementICREnd(CaseStatementICR icr) {} ;

    /**
     * The comment node has hooks like any other node, so a subclass that emits text can override
     * this pair to reproduce or drop comment nodes.
     */
    public void actOnCommentICRBegin(CommentICR icr) {} ;
    public void actOnCommentICREnd(CommentICR icr) {} ;

    public void actOnCONCAT_DATE_TOD_inlineICRBegin(CONCAT_DATE_TOD_inlineICR icr) {} ;
    public void actOnCONCAT_DATE_TOD_inlineICREnd(CONCAT_DATE_TOD_inlineICR icr) {} ;

    /**
     * The conversion hooks follow their type names exactly, including the Conv_ prefix and the
     * _ICR before Begin or End. Short codes such as B2P are used as they stand.
     */
    public void actOnConv_B2P_ICRBegin(Conv_B2P_ICR icr) {} ;
    public void actOnConv_B2P_ICREnd(Conv_B2P_ICR icr) {} ;

    public void actOnConv_B2R_ICRBegin(Conv_B2R_ICR icr) {} ;
    public void actOnConv_B2R_ICREnd(Conv_B2R_ICR icr) {} ;

    public void actOnConv_P2B_ICRBegin(Conv_P2B_ICR icr) {} ;
    public void actOnConv_P2B_ICREnd(Conv_P2B_ICR icr) {} ;

    /**
     * Each width-specific Conv_PC class has its own pair. Overriding actOnConv_PC_ICRBegin changes
     * only that method, and the 16To8, 32To16, 32To8, 64To16, 64To32 and 64To8 hooks keep their
     * empty bodies.
     */
    public void actOnConv_PC_16To8_ICRBegin(Conv_PC_16To8_ICR icr) {} ;
    public void actOnConv_PC_16To8_ICREnd(Conv_PC_16To8_ICR icr) {} ;

    public void actOnConv_PC_32To16_ICRBegin(Conv_PC_32To16_ICR icr) {} ;
    public void actOnConv_PC_32To16_ICREnd(Conv_PC_32To16_ICR icr) {} ;

    public void actOnConv_PC_32To8_ICRBegin(Conv_PC_32To8_ICR icr) {} ;
    public void actOnConv_PC_32To8_ICREnd(Conv_PC_32To8_ICR icr) {} ;

    public void actOnConv_PC_64To16_ICRBegin(Conv_PC_64To16_ICR icr) {} ;
    public void actOnConv_PC_64To16_ICREnd(Conv_PC_64To16_ICR icr) {} ;

    public void actOnConv_PC_64To32_ICRBegin(Conv_PC_64To32_ICR icr) {} ;
    public void actOnConv_PC_64To32_ICREnd(Conv_PC_64To32_ICR icr) {} ;

    public void actOnConv_PC_64To8_ICRBegin(Conv_PC_64To8_ICR icr) {} ;
    public void actOnConv_PC_64To8_ICREnd(Conv_PC_64To8_ICR icr) {} ;

    public void actOnConv_PC_ICRBegin(Conv_PC_ICR icr) {} ;
    public void actOnConv_PC_ICREnd(Conv_PC_ICR icr) {} ;

    /**
     * Conv_PCC_ICR differs from Conv_PC_ICR by one letter and has a separate pair. A similar type,
     * Conv_PCC_WordPatternToReal_ICR, is handled by a hook whose name does not contain PCC.
     */
    public void actOnConv_PCC_ICRBegin(Conv_PCC_ICR icr) {} ;
    public void actOnConv_PCC_ICREnd(Conv_PCC_ICR icr) {} ;

    public void actOnConv_N2R_ICRBegin(Conv_N2R_ICR icr) {} ;
    public void actOnConv_N2R_ICREnd(Conv_N2R_ICR icr) {} ;

    public void actOnConv_R2B_ICRBegin(Conv_R2B_ICR icr) {} ;
    public void actOnConv_R2B_ICREnd(Conv_R2B_ICR icr) {} ;

    /**
     * Conv_R2NC_ICR and Conv_Fixed2NC_ICR are separate types, so each needs its own override.
     */
    public void actOnConv_R2NC_ICRBegin(Conv_R2NC_ICR icr) {} ;
    public void actOnConv_R2NC_ICREnd(Conv_R2NC_ICR icr) {} ;

    public void actOnConv_Fixed2NC_ICRBegin(Conv_Fixed2NC_ICR icr) {} ;
    public void actOnConv_Fixed2NC_ICREnd(Conv_Fixed2NC_ICR icr) {} ;

    public void actOnConv_R2R_ICRBegin(Conv_R2R_ICR icr) {} ;
    public void actOnConv_R2R_ICREnd(Conv_R2R_ICR icr) {} ;

    /**
     * ConversionExpressionICR, TypeConversionICR and ConversionSystemFunctionICR are three
     * separate types with three separate pairs. None of them shares a body with the Conv_ hooks.
     */
    public void actOnConversionExpressionICRBegin(ConversionExpressionICR icr) {} ;
    public void actOnConversionExpressionICREnd(ConversionExpressionICR icr) {} ;

    public void actOnCopyComplexStatementICRBegin(CopyComplexStatementICR icr) {} ;
    public void actOnCopyComplexStatementICREnd(CopyComplexStatementICR icr) {} ;

    /**
     * DeclareAndAssignICR, DeclareICR and DeclareAnonymousArrayICR each have their own pair, even
     * where a subclass wants to treat them the same way.
     */
    public void actOnDeclareAndAssignICRBegin(DeclareAndAssignICR icr) {} ;
    public void actOnDeclareAndAssignICREnd(DeclareAndAssignICR icr) {} ;

    /**
     * DivOperatorICR has its own pair, separate from DivSystemFunctionICR and FixedDivICR. A
     * subclass reacting to every form of division must override all three pairs.
     */
    public void actOnDivOperatorICRBegin(DivOperatorICR icr) {} ;
    public void actOnDivOperatorICREnd(DivOperatorICR icr) {} ;

    /**
     * The time multiply and divide hooks are separate from the general MulOperatorICR and
     * DivOperatorICR hooks.
     */
    public void actOnDIVTIME_inlineICRBegin(DIVTIME_inlineICR icr) {} ;
    public void actOnDIVTIME_inlineICREnd(DIVTIME_inlineICR icr) {} ;

    public void actOnMULTIME_inlineICRBegin(MULTIME_inlineICR icr) {} ;
    public void actOnMULTIME_inlineICREnd(MULTIME_inlineICR icr) {} ;

    /**
     * EqOperatorICR, NeOperatorICR, GtOperatorICR, GeOperatorICR, LtOperatorICR and LeOperatorICR
     * each have their own pair. No shared comparison hook exists in this class.
     */
    public void actOnEqOperatorICRBegin(EqOperatorICR icr) {} ;
    public void actOnEqOperatorICREnd(EqOperatorICR icr) {} ;

    /**
     * These hooks can never throw, because their bodies are empty. An override that throws an
     * unchecked exception passes it on to whichever code called the hook.
     */
    public void actOnErrorSystemFunctionICRBegin(ErrorSystemFunctionICR icr) {} ;
    public void actOnErrorSystemFunctionICREnd(ErrorSystemFunctionICR icr) {} ;

    /**
     * PowOperatorICR here and PowSystemFunctionICR further down are distinct types with distinct
     * pairs.
     */
    public void actOnPowOperatorICRBegin(PowOperatorICR icr) {} ;
    public void actOnPowOperatorICREnd(PowOperatorICR icr) {} ;

    /**
     * Literal nodes are split by type: FloatLiteralICR, IntegerLiteralICR and
     * CaseLiteralOperandICR each get their own pair.
     */
    public void actOnFloatLiteralICRBegin(FloatLiteralICR icr) {} ;
    public void actOnFloatLiteralICREnd(FloatLiteralICR icr) {} ;

    /**
     * The For, Repeat and While statement types each have their own pair. A subclass that counts
     * loops must override all three.
     */
    public void actOnForStatementICRBegin(ForStatementICR icr) {} ;
    public void actOnForStatementICREnd(ForStatementICR icr) {} ;

    /**
     * FunctionCallExpressionICR, FunctionReferenceICR and PouReferenceICR are separate types, each
     * with its own pair.
     */
    public void actOnFunctionCallExpressionICRBegin(FunctionCallExpressionICR icr) {} ;
    public void actOnFunctionCallExpressionICREnd(FunctionCallExpressionICR icr) {} ;

    public void actOnFunctionReferenceICRBegin(FunctionReferenceICR icr) {} ;
    public void actOnFunctionReferenceICREnd(FunctionReferenceICR icr) {} ;

    public void actOnGeOperatorICRBegin(GeOperatorICR icr) {} ;
    public void actOnGeOperatorICREnd(GeOperatorICR icr) {} ;

    public void actOnGtOperatorICRBegin(GtOperatorICR icr) {} ;
    public void actOnGtOperatorICREnd(GtOperatorICR icr) {} ;

    /**
     * IfBranchICR and IfStatementICR are separate types with separate pairs, so per-branch work
     * and per-statement work go in different overrides.
     */
    public void actOnIfBranchICRBegin(IfBranchICR icr) {} ;
    public void actOnIfBranchICREnd(IfBranchICR icr) {} ;

    public void actOnIfStatementICRBegin(IfStatementICR icr) {} ;
    public void actOnIfStatementICREnd(IfStatementICR icr) {} ;

    public void actOnIntegerLiteralICRBegin(IntegerLiteralICR icr) {} ;
    public void actOnIntegerLiteralICREnd(IntegerLiteralICR icr) {} ;

    public void actOnInternalVariableICRBegin(InternalVariableICR icr) {} ;
    public void actOnInternalVariableICREnd(InternalVariableICR icr) {} ;

    /**
     * The jump instruction and the jump label have separate pairs, so a subclass that matches
     * jumps to labels must override both and keep its own table.
     */
    public void actOnJumpInstructionICRBegin(JumpInstructionICR icr) {} ;
    public void actOnJumpInstructionICREnd(JumpInstructionICR icr) {} ;

    public void actOnJumpLabelICRBegin(JumpLabelICR icr) {} ;
    public void actOnJumpLabelICREnd(JumpLabelICR icr) {} ;

    public void actOnLeOperatorICRBegin(LeOperatorICR icr) {} ;
    public void actOnLeOperatorICREnd(LeOperatorICR icr) {} ;

    /**
     * Inlined function nodes such as LIMIT, MAX, MIN, MUX and SEL each get their own pair named
     * exactly after their class.
     */
    public void actOnLIMIT_inlineICRBegin(LIMIT_inlineICR icr) {} ;
    public void actOnLIMIT_inlineICREnd(LIMIT_inlineICR icr) {} ;

    public void actOnLogicalAndOperatorICRBegin(LogicalAndOperatorICR icr) {} ;
    public void actOnLogicalAndOperatorICREnd(LogicalAndOperatorICR icr) {} ;

    public void actOnLogicalNotOperatorICRBegin(LogicalNotOperatorICR icr) {} ;
    public void actOnLogicalNotOperatorICREnd(LogicalNotOperatorICR icr) {} ;

    public void actOnLogicalOrOperatorICRBegin(LogicalOrOperatorICR icr) {} ;
    public void actOnLogicalOrOperatorICREnd(LogicalOrOperatorICR icr) {} ;

    public void actOnLtOperatorICRBegin(LtOperatorICR icr) {} ;
    public void actOnLtOperatorICREnd(LtOperatorICR icr) {} ;

    /**
     * MathSystemFunction_inlineICR and FixedPointMathSystemFunction_inlineICR are distinct types,
     * each needing its own override.
     */
    public void actOnMathSystemFunction_inlineICRBegin(MathSystemFunction_inlineICR icr) {} ;
    public void actOnMathSystemFunction_inlineICREnd(MathSystemFunction_inlineICR icr) {} ;

    public void actOnMAX_inlineICRBegin(MAX_inlineICR icr) {} ;
    public void actOnMAX_inlineICREnd(MAX_inlineICR icr) {} ;

    public void actOnMIN_inlineICRBegin(MIN_inlineICR icr) {} ;
    public void actOnMIN_inlineICREnd(MIN_inlineICR icr) {} ;

    /**
     * ModOperatorICR has its own pair, separate from ModSystemFunctionICR.
     */
    public void actOnModOperatorICRBegin(ModOperatorICR icr) {} ;
    public void actOnModOperatorICREnd(ModOperatorICR icr) {} ;

    public void actOnMulOperatorICRBegin(MulOperatorICR icr) {} ;
    public void actOnMulOperatorICREnd(MulOperatorICR icr) {} ;

    public void actOnMUX_inlineICRBegin(MUX_inlineICR icr) {} ;
    public void actOnMUX_inlineICREnd(MUX_inlineICR icr) {} ;

    public void actOnNeOperatorICRBegin(NeOperatorICR icr) {} ;
    public void actOnNeOperatorICREnd(NeOperatorICR icr) {} ;

    public void actOnNestedExpressionICRBegin(NestedExpressionICR icr) {} ;
    public void actOnNestedExpressionICREnd(NestedExpressionICR icr) {} ;

    /**
     * The in-out, input and output parameter assignment types each have separate pairs.
     */
    public void actOnParameterInOutAssignmentICRBegin(ParameterInOutAssignmentICR icr) {} ;
    public void actOnParameterInOutAssignmentICREnd(ParameterInOutAssignmentICR icr) {} ;

    public void actOnParameterInputAssignmentICRBegin(ParameterInputAssignmentICR icr) {} ;
    public void actOnParameterInputAssignmentICREnd(ParameterInputAssignmentICR icr) {} ;

    public void actOnParameterOutputAssignmentICRBegin(ParameterOutputAssignmentICR icr) {} ;
    public void actOnParameterOutputAssignmentICREnd(ParameterOutputAssignmentICR icr) {} ;

    /**
     * The hook name reads ParameterReference while the parameter type is PouParameterReferenceICR.
     * An override must use this exact name with that type, and a method named
     * actOnPouParameterReferenceICRBegin would be a new method, not an override.
     */
    public void actOnParameterReferenceICRBegin(PouParameterReferenceICR icr) {} ;
    public void actOnParameterReferenceICREnd(PouParameterReferenceICR icr) {} ;

    public void actOnPouReferenceICRBegin(PouReferenceICR icr) {} ;
    public void actOnPouReferenceICREnd(PouReferenceICR icr) {} ;

    /**
     * PowSystemFunctionICR has its own pair, separate from PowOperatorICR.
     */
    public void actOnPowSystemFunctionICRBegin(PowSystemFunctionICR icr) {} ;
    public void actOnPowSystemFunctionICREnd(PowSystemFunctionICR icr) {} ;

    /**
     * RangeICR has its own pair, separate from the literal and case hooks.
     */
    public void actOnRangeICRBegin(RangeICR icr) {} ;
    public void actOnRangeICREnd(RangeICR icr) {} ;

    public void actOnRepeatStatementICRBegin(RepeatStatementICR icr) {} ;
    public void actOnRepeatStatementICREnd(RepeatStatementICR icr) {} ;

    /**
     * The reset and set statement types are separate, each with its own pair.
     */
    public void actOnResetStatementICRBegin(ResetStatementICR icr) {} ;
    public void actOnResetStatementICREnd(ResetStatementICR icr) {} ;

    /**
     * ReturnICR and BreakICR have separate pairs.
     */
    public void actOnReturnICRBegin(ReturnICR icr) {} ;
    public void actOnReturnICREnd(ReturnICR icr) {} ;

    /**
     * The rotate and shift types ROL, ROR, SHL and SHR each have their own pair.
     */
    public void actOnROL_inlineICRBegin(ROL_inlineICR icr) {} ;
    public void actOnROL_inlineICREnd(ROL_inlineICR icr) {} ;

    public void actOnROR_inlineICRBegin(ROR_inlineICR icr) {} ;
    public void actOnROR_inlineICREnd(ROR_inlineICR icr) {} ;

    public void actOnSEL_inlineICRBegin(SEL_inlineICR icr) {} ;
    public void actOnSEL_inlineICREnd(SEL_inlineICR icr) {} ;

    public void actOnSetStatementICRBegin(SetStatementICR icr) {} ;
    public void actOnSetStatementICREnd(SetStatementICR icr) {} ;

    public void actOnSHL_inlineICRBegin(SHL_inlineICR icr) {} ;
    public void actOnSHL_inlineICREnd(SHL_inlineICR icr) {} ;

    public void actOnSHR_inlineICRBegin(SHR_inlineICR icr) {} ;
    public void actOnSHR_inlineICREnd(SHR_inlineICR icr) {} ;

    /**
     * StatementListICR has its own pair, apart from the statements it may hold. Overriding it adds
     * nothing to the individual statement hooks.
     */
    public void actOnStatementListICRBegin(StatementListICR icr) {} ;
    public void actOnStatementListICREnd(StatementListICR icr) {} ;

    /**
     * Each SUB date and time variant is its own type: DATE_DATE, DT_DT, DT_TIME, TOD_TIME and
     * TOD_TOD. A subclass handling all of them must override all five pairs.
     */
    public void actOnSUB_DATE_DATE_inlineICRBegin(SUB_DATE_DATE_inlineICR icr) {} ;
    public void actOnSUB_DATE_DATE_inlineICREnd(SUB_DATE_DATE_inlineICR icr) {} ;

    public void actOnSUB_DT_DT_inlineICRBegin(SUB_DT_DT_inlineICR icr) {} ;
    public void actOnSUB_DT_DT_inlineICREnd(SUB_DT_DT_inlineICR icr) {} ;

    public void actOnSUB_DT_TIME_inlineICRBegin(SUB_DT_TIME_inlineICR icr) {} ;
    public void actOnSUB_DT_TIME_inlineICREnd(SUB_DT_TIME_inlineICR icr) {} ;

    public void actOnSUB_TOD_TIME_inlineICRBegin(SUB_TOD_TIME_inlineICR icr) {} ;
    public void actOnSUB_TOD_TIME_inlineICREnd(SUB_TOD_TIME_inlineICR icr) {} ;

    public void actOnSUB_TOD_TOD_inlineICRBegin(SUB_TOD_TOD_inlineICR icr) {} ;
    public void actOnSUB_TOD_TOD_inlineICREnd(SUB_TOD_TOD_inlineICR icr) {} ;

    /**
     * The hook name reads SystemFunctionCallStatement while the parameter type is
     * CallSystemFunctionICR, so an override must copy this name exactly.
     */
    public void actOnSystemFunctionCallStatementICRBegin(CallSystemFunctionICR icr) {} ;
    public void actOnSystemFunctionCallStatementICREnd(CallSystemFunctionICR icr) {} ;

    /**
     * The fixed-point TRUNC type and the real TRUNC type have separate pairs.
     */
    public void actOnTRUNC_fixed_inlineICRBegin(TRUNC_fixed_inlineICR icr) {} ;
    public void actOnTRUNC_fixed_inlineICREnd(TRUNC_fixed_inlineICR icr) {} ;

    public void actOnTRUNC_real_inlineICRBegin(TRUNC_real_inlineICR icr) {} ;
    public void actOnTRUNC_real_inlineICREnd(TRUNC_real_inlineICR icr) {} ;

    /**
     * TypeConversionICR has its own pair, separate from ConversionExpressionICR and the Conv_
     * hooks.
     */
    public void actOnTypeConversionICRBegin(TypeConversionICR icr) {} ;
    public void actOnTypeConversionICREnd(TypeConversionICR icr) {} ;

    public void actOnUnaryExpressionICRBegin(UnaryExpressionICR icr) {} ;
    public void actOnUnaryExpressionICREnd(UnaryExpressionICR icr) {} ;

    public void actOnUnaryMinusOperatorICRBegin(UnaryMinusOperatorICR icr) {} ;
    public void actOnUnaryMinusOperatorICREnd(UnaryMinusOperatorICR icr) {} ;

    public void actOnUnaryPlusOperatorICRBegin(UnaryPlusOperatorICR icr) {} ;
    public void actOnUnaryPlusOperatorICREnd(UnaryPlusOperatorICR icr) {} ;

    public void actOnVariableReferenceICRBegin(VariableReferenceICR icr) {} ;
    public void actOnVariableReferenceICREnd(VariableReferenceICR icr) {} ;

    public void actOnWhileStatementICRBegin(WhileStatementICR icr) {} ;
    public void actOnWhileStatementICREnd(WhileStatementICR icr) {} ;

    public void actOnXorOperatorICRBegin(XorOperatorICR icr) {} ;
    public void actOnXorOperatorICREnd(XorOperatorICR icr) {} ;

    public void actOnDeclareICRBegin(DeclareICR icr) {} ;
    public void actOnDeclareICREnd(DeclareICR icr) {} ;

    public void actOnModSystemFunctionICRBegin(ModSystemFunctionICR icr) {} ;
    public void actOnModSystemFunctionICREnd(ModSystemFunctionICR icr) {} ;

    public void actOnDivSystemFunctionICRBegin(DivSystemFunctionICR icr) {} ;
    public void actOnDivSystemFunctionICREnd(DivSystemFunctionICR icr) {} ;

    /**
     * The hook name reads Conv_PC_NumToReal while the parameter type is
     * Conv_PCC_WordPatternToReal_ICR. An override must use this name with that type.
     */
    public void actOnConv_PC_NumToReal_ICRBegin(Conv_PCC_WordPatternToReal_ICR icr) {} ;
    public void actOnConv_PC_NumToReal_ICREnd(Conv_PCC_WordPatternToReal_ICR icr) {} ;

    public void actOnConv_PC_RealToNum_ICRBegin(Conv_PC_RealToNum_ICR icr) {} ;
    public void actOnConv_PC_RealToNum_ICREnd(Conv_PC_RealToNum_ICR icr) {} ;

    /**
     * Here the End hook is declared before the Begin hook. Declaration order has no effect on when
     * either runs, and the name repeats Conv as written.
     */
    public void actOnConv_PPC_Conv_DINT_TO_LREAL_ICREnd(PPC_Conv_DINT_TO_LREAL_ICR icr) {} ;
    public void actOnConv_PPC_Conv_DINT_TO_LREAL_ICRBegin(PPC_Conv_DINT_TO_LREAL_ICR icr) {} ;

    public void actOnConv_PPC_Conv_UDINT_TO_LREAL_ICREnd(PPC_Conv_UDINT_TO_LREAL_ICR icr) {} ;
    public void actOnConv_PPC_Conv_UDINT_TO_LREAL_ICRBegin(PPC_Conv_UDINT_TO_LREAL_ICR icr) {} ;

    /**
     * BreakICR also lists End before Begin, which is only source order.
     */
    public void actOnBreakICREnd(BreakICR icr) {} ;

    public void actOnBreakICRBegin(BreakICR icr) {} ;

    /**
     * The ternary, switch case and switch statement hooks leave ICR out of the method name,
     * although their types keep it. Overrides must match the names as declared.
     */
    public void actOnTernaryOperatorEnd(TernaryOperatorICR icr) {} ;

    public void actOnTernaryOperatorBegin(TernaryOperatorICR icr) {} ;

    public void actOnSwitchCaseEnd(SwitchCaseICR icr) {} ;

    public void actOnSwitchCaseBegin(SwitchCaseICR icr) {} ;

    public void actOnSwitchStatementEnd(SwitchStatementICR icr) {} ;

    public void actOnSwitchStatementBegin(SwitchStatementICR icr) {} ;

    /**
     * The MemCmp, MemCopy and MemSet hooks end in SystemFunctionBegin or SystemFunctionEnd without
     * ICR, unlike most other hooks.
     */
    public void actOnMemCmpSystemFunctionBegin(MemCmpSystemFunctionICR icr) {} ;
    public void actOnMemCmpSystemFunctionEnd(MemCmpSystemFunctionICR icr) {} ;

    public void actOnMemCopySystemFunctionBegin(MemCopySystemFunctionICR icr) {} ;
    public void actOnMemCopySystemFunctionEnd(MemCopySystemFunctionICR icr) {} ;

    public void actOnMemSetSystemFunctionEnd(MemSetSystemFunctionICR icr) {} ;

    public void actOnMemSetSystemFunctionBegin(MemSetSystemFunctionICR icr) {} ;

    /**
     * The anonymous array declaration has its own pair, separate from DeclareICR.
     */
    public void actOnDeclareAnonymousArrayEnd(DeclareAnonymousArrayICR icr) {} ;

    public void actOnDeclareAnonymousArrayBegin(DeclareAnonymousArrayICR icr) {} ;

    /**
     * MulSystemFunctionICR has its own pair, separate from MulOperatorICR and FixedMulICR.
     */
    public void actOnMulSystemFunctionEnd(MulSystemFunctionICR icr) {} ;

    public void actOnMulSystemFunctionBegin(MulSystemFunctionICR icr) {} ;

    public void actOnSetDiagItemSystemFunctioEnd(SetDiagItemSystemFunctionICR icr) {} ;

    public void actOnSetDiagItemSystemFunctioBegin(SetDiagItemSystemFunctionICR icr) {} ;

    /**
     * MemoryBarrierICR has its own pair like any statement, and an empty override leaves it
     * unprocessed.
     */
    public void actOnMemoryBarrierICRBegin(MemoryBarrierICR icr) {} ;

    public void actOnMemoryBarrierICREnd(MemoryBarrierICR icr) {} ;

    /**
     * The hook name reads Conv_FP2R while the parameter type is Conv_Fixed2R_ICR.
     */
    public void actOnConv_FP2R_ICRBegin(Conv_Fixed2R_ICR icr) {} ;
    public void actOnConv_FP2R_ICREnd(Conv_Fixed2R_ICR icr) {} ;

    public void actOnConversionSystemFunctionICRBegin(ConversionSystemFunctionICR icr) {} ;
    public void actOnConversionSystemFunctionICREnd(ConversionSystemFunctionICR icr) {} ;

    /**
     * The hook name begins actOnConf_R2FP while the parameter type is Conv_R2Fixed_ICR. An
     * override must keep the Conf spelling to match.
     */
    public void actOnConf_R2FP_ICREnd(Conv_R2Fixed_ICR icr) {} ;

    public void actOnConf_R2FP_ICRBegin(Conv_R2Fixed_ICR icr) {} ;

    /**
     * Conv_N2Fixed_ICR and Conv_N2FixedC_ICR are distinct types with distinct pairs.
     */
    public void actOnConv_N2Fixed_ICREnd(Conv_N2Fixed_ICR icr) {} ;

    public void actOnConv_N2Fixed_ICRBegin(Conv_N2Fixed_ICR icr) {} ;

    /**
     * Conv_Fixed2Fixed_ICR has its own pair, separate from the other fixed-point conversions.
     */
    public void actOnConv_Fixed2Fixed_ICRBegin(Conv_Fixed2Fixed_ICR icr) {} ;
    public void actOnConv_Fixed2Fixed_ICREnd(Conv_Fixed2Fixed_ICR icr) {} ;

    public void actOnConv_N2FixedC_ICREnd(Conv_N2FixedC_ICR icr) {} ;

    public void actOnConv_N2FixedC_ICRBegin(Conv_N2FixedC_ICR icr) {} ;

    /**
     * Conv_B2Fixed_ICR has its own pair, separate from Conv_B2P_ICR and Conv_B2R_ICR.
     */
    public void actOnConv_B2Fixed_ICREnd(Conv_B2Fixed_ICR icr) {} ;

    public void actOnConv_B2Fixed_ICRBegin(Conv_B2Fixed_ICR icr) {} ;

    /**
     * The fixed-point add, multiply, divide and subtract types have pairs separate from
     * AddOperatorICR and MulOperatorICR. Overriding an operator hook does nothing for these nodes.
     */
    public void actOnFixedAddICRBegin(FixedAddICR icr) {} ;
    public void actOnFixedAddICREnd(FixedAddICR icr) {} ;

    public void actOnFixedMulICRBegin(FixedMulICR icr) {} ;
    public void actOnFixedMulICREnd(FixedMulICR icr) {} ;

    public void actOnFixedDivICRBegin(FixedDivICR icr) {} ;
    public void actOnFixedDivICREnd(FixedDivICR icr) {} ;

    /**
     * FixedPointMathSystemFunction_inlineICR has its own pair, separate from
     * MathSystemFunction_inlineICR.
     */
    public void actOnFixedPointMathSystemFunction_inlineICRBegin(FixedPointMathSystemFunction_inlineICR icr) {} ;
    public void actOnFixedPointMathSystemFunction_inlineICREnd(FixedPointMathSystemFunction_inlineICR icr) {} ;

    /**
     * FixedSubICR has its own pair, as the other fixed-point arithmetic types do.
     */
    public void actOnFixedSubICRBegin(FixedSubICR icr) {} ;
    public void actOnFixedSubICREnd(FixedSubICR icr) {} ;

}
