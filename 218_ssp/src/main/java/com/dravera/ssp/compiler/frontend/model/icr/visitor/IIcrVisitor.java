/*
 * Declares a callback interface over the ICR node types imported from the code packages
 * (conversions, inlined functions, fixed-point helpers, misc and temporary nodes, operands,
 * operators, statements, system functions and statement containers). Each node type gets a Begin
 * and an End method, and both methods of a pair take the same node class. Every method returns
 * void, so an implementer must keep whatever it builds in its own fields rather than pass values
 * back through these calls. Every declaration is abstract, and none declares a checked exception.
 * A class that implements this interface must override every method, and its overrides can throw
 * only unchecked exceptions.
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

/**
 * The Interface IIcrVisitor.
 */
public interface IIcrVisitor {
   /**
    * Pair for ABS_inlineICR from the inlinedFunctions package. Each method name here is distinct,
    * so nothing is overloaded. Which callback runs depends on the name the caller invokes, not on
    * the runtime class of the argument.
    */
   void actOnABS_inlineICRBegin(ABS_inlineICR node);

   void actOnABS_inlineICREnd(ABS_inlineICR node);

   /**
    * ADD_DT_TIME_inlineICR and ADD_TOD_TIME_inlineICR are separate classes with separate pairs. An
    * implementer that treats them the same way still has to override all four methods, though it
    * can route them into one private helper.
    */
   void actOnADD_DT_TIME_inlineICRBegin(ADD_DT_TIME_inlineICR node);

   void actOnADD_DT_TIME_inlineICREnd(ADD_DT_TIME_inlineICR node);

   void actOnADD_TOD_TIME_inlineICRBegin(ADD_TOD_TIME_inlineICR node);

   void actOnADD_TOD_TIME_inlineICREnd(ADD_TOD_TIME_inlineICR node);

   /**
    * Pair for AccumulatorICR from the operand package. Like every other parameter here, it is
    * typed to a concrete node class rather than a shared supertype.
    */
   void actOnAccumulatorICRBegin(AccumulatorICR node);

   void actOnAccumulatorICREnd(AccumulatorICR node);

   /**
    * Operator nodes such as AddOperatorICR come from the operator package and have their own
    * pairs, apart from the expression nodes in the operand package. A visitor that needs both the
    * expression and its operator implements both sets.
    */
   void actOnAddOperatorICRBegin(AddOperatorICR node);

   void actOnAddOperatorICREnd(AddOperatorICR node);

   /**
    * Pair for AssignStatementICR from the statements package. Because the methods return void, any
    * code generated for the assignment has to be recorded in implementer state.
    */
   void actOnAssignStatementICRBegin(AssignStatementICR node);

   void actOnAssignStatementICREnd(AssignStatementICR node);

   /**
    * BinaryAndOperatorICR, BinaryNotOperatorICR and BinaryOrOperatorICR are different classes from
    * the Logical* operators declared further down. A handler written for one family is not reached
    * through the other family's methods.
    */
   void actOnBinaryAndOperatorICRBegin(BinaryAndOperatorICR node);

   void actOnBinaryAndOperatorICREnd(BinaryAndOperatorICR node);

   /**
    * Pair for BinaryExpressionICR from the operand package. It is a separate callback from the
    * operator pairs.
    */
   void actOnBinaryExpressionICRBegin(BinaryExpressionICR node);

   void actOnBinaryExpressionICREnd(BinaryExpressionICR node);

   void actOnBinaryNotOperatorICRBegin(BinaryNotOperatorICR node);

   void actOnBinaryNotOperatorICREnd(BinaryNotOperatorICR node);

   void actOnBinaryOrOperatorICRBegin(BinaryOrOperatorICR node);

   void actOnBinaryOrOperatorICREnd(BinaryOrOperatorICR node);

   /**
    * Pair for BinaryShortCircuitStatementICR, which lives in the statements package rather than
    * with the operators.
    */
   void actOnBinaryShortCircuitStatementICRBegin(BinaryShortCircuitStatementICR node);

   void actOnBinaryShortCircuitStatementICREnd(BinaryShortCircuitStatementICR node);

   /**
    * Case handling is spread over three classes in three packages: CaseBranchICR from
    * withstatements, CaseLiteralOperandICR from operand, and CaseStatementICR from statements.
    * Each has its own pair.
    */
   void actOnCaseBranchICRBegin(CaseBranchICR node);

   void actOnCaseBranchICREnd(CaseBranchICR node);

   void actOnCaseLiteralOperandICRBegin(CaseLiteralOperandICR node);

   void actOnCaseLiteralOperandICREnd(CaseLiteralOperandICR node);

   void actOnCaseStatementICRBegin(CaseStatementICR node);

   void actOnCaseStatementICREnd(CaseStatementICR node);

   /**
    * Pair for CommentICR from the misc package. Implementers that produce no output for it still
    * need empty overrides to satisfy the interface.
    */
   void actOnCommentICRBegin(CommentICR node);

   void actOnCommentICREnd(CommentICR node);

   /**
    * Pair for CONCAT_DATE_TOD_inlineICR from inlinedFunctions. The method names keep the class
    * name's capitalisation exactly.
    */
   void actOnCONCAT_DATE_TOD_inlineICRBegin(CONCAT_DATE_TOD_inlineICR node);

   void actOnCONCAT_DATE_TOD_inlineICREnd(CONCAT_DATE_TOD_inlineICR node);

   /**
    * From here on, conversion nodes from the conversions package each get a pair named after their
    * class, such as Conv_B2P_ICR, Conv_B2R_ICR and Conv_P2B_ICR. Adding a new conversion class
    * means adding a pair here and then updating every implementer.
    */
   void actOnConv_B2P_ICRBegin(Conv_B2P_ICR node);

   void actOnConv_B2P_ICREnd(Conv_B2P_ICR node);

   void actOnConv_B2R_ICRBegin(Conv_B2R_ICR node);

   void actOnConv_B2R_ICREnd(Conv_B2R_ICR node);

   void actOnConv_P2B_ICRBegin(Conv_P2B_ICR node);

   void actOnConv_P2B_ICREnd(Conv_P2B_ICR node);

   /**
    * The Conv_PC_*To*_ICR classes are separate for each width combination in their names. Each one
    * needs its own override, distinct from the plain Conv_PC_ICR pair declared below.
    */
   void actOnConv_PC_16To8_ICRBegin(Conv_PC_16To8_ICR node);

   void actOnConv_PC_16To8_ICREnd(Conv_PC_16To8_ICR node);

   void actOnConv_PC_32To16_ICRBegin(Conv_PC_32To16_ICR node);

   void actOnConv_PC_32To16_ICREnd(Conv_PC_32To16_ICR node);

   void actOnConv_PC_32To8_ICRBegin(Conv_PC_32To8_ICR node);

   void actOnConv_PC_32To8_ICREnd(Conv_PC_32To8_ICR node);

   void actOnConv_PC_64To16_ICRBegin(Conv_PC_64To16_ICR node);

   void actOnConv_PC_64To16_ICREnd(Conv_PC_64To16_ICR node);

   void actOnConv_PC_64To32_ICRBegin(Conv_PC_64To32_ICR node);

   void actOnConv_PC_64To32_ICREnd(Conv_PC_64To32_ICR node);

   void actOnConv_PC_64To8_ICRBegin(Conv_PC_64To8_ICR node);

   void actOnConv_PC_64To8_ICREnd(Conv_PC_64To8_ICR node);

   void actOnConv_PC_ICRBegin(Conv_PC_ICR node);

   void actOnConv_PC_ICREnd(Conv_PC_ICR node);

   /**
    * Conv_PCC_ICR has its own pair here. Conv_PCC_WordPatternToReal_ICR is a different class,
    * handled by the NumToReal pair near the end.
    */
   void actOnConv_PCC_ICRBegin(Conv_PCC_ICR node);

   void actOnConv_PCC_ICREnd(Conv_PCC_ICR node);

   void actOnConv_N2R_ICRBegin(Conv_N2R_ICR node);

   void actOnConv_N2R_ICREnd(Conv_N2R_ICR node);

   void actOnConv_R2B_ICRBegin(Conv_R2B_ICR node);

   void actOnConv_R2B_ICREnd(Conv_R2B_ICR node);

   void actOnConv_R2NC_ICRBegin(Conv_R2NC_ICR node);

   void actOnConv_R2NC_ICREnd(Conv_R2NC_ICR node);

   /**
    * Pair for Conv_Fixed2NC_ICR, which sits among the real-number conversions in declaration
    * order. Declaration order has no effect on an interface.
    */
   void actOnConv_Fixed2NC_ICRBegin(Conv_Fixed2NC_ICR node);

   void actOnConv_Fixed2NC_ICREnd(Conv_Fixed2NC_ICR node);

   void actOnConv_R2R_ICRBegin(Conv_R2R_ICR node);

   void actOnConv_R2R_ICREnd(Conv_R2R_ICR node);

   /**
    * Pair for ConversionExpressionICR, which comes from the operand package rather than the
    * conversions package. It is therefore a different callback from the Conv_* pairs.
    */
   void actOnConversionExpressionICRBegin(ConversionExpressionICR node);

   void actOnConversionExpressionICREnd(ConversionExpressionICR node);

   /**
    * Pair for CopyComplexStatementICR from the statements package.
    */
   void actOnCopyComplexStatementICRBegin(CopyComplexStatementICR node);

   void actOnCopyComplexStatementICREnd(CopyComplexStatementICR node);

   /**
    * DeclareAndAssignICR is handled apart from DeclareICR and DeclareAnonymousArrayICR, which get
    * their own pairs further down.
    */
   void actOnDeclareAndAssignICRBegin(DeclareAndAssignICR node);

   void actOnDeclareAndAssignICREnd(DeclareAndAssignICR node);

   /**
    * Division appears as three classes: DivOperatorICR from misc.temporaryNodes, DIVTIME_inlineICR
    * from inlinedFunctions, and DivSystemFunctionICR from statements.systemFunctions. Each has its
    * own pair.
    */
   void actOnDivOperatorICRBegin(DivOperatorICR node);

   void actOnDivOperatorICREnd(DivOperatorICR node);

   void actOnDIVTIME_inlineICRBegin(DIVTIME_inlineICR node);

   void actOnDIVTIME_inlineICREnd(DIVTIME_inlineICR node);

   /**
    * MULTIME_inlineICR is declared next to DIVTIME rather than in alphabetical order. It is still
    * an independent pair.
    */
   void actOnMULTIME_inlineICRBegin(MULTIME_inlineICR node);

   void actOnMULTIME_inlineICREnd(MULTIME_inlineICR node);

   void actOnEqOperatorICRBegin(EqOperatorICR node);

   void actOnEqOperatorICREnd(EqOperatorICR node);

   /**
    * Pair for ErrorSystemFunctionICR from statements.systemFunctions.
    */
   void actOnErrorSystemFunctionICRBegin(ErrorSystemFunctionICR node);

   void actOnErrorSystemFunctionICREnd(ErrorSystemFunctionICR node);

   /**
    * PowOperatorICR comes from misc.temporaryNodes. PowSystemFunctionICR, from
    * statements.systemFunctions, has its own pair further down.
    */
   void actOnPowOperatorICRBegin(PowOperatorICR node);

   void actOnPowOperatorICREnd(PowOperatorICR node);

   /**
    * FloatLiteralICR and IntegerLiteralICR, both from the operand package, get separate pairs. A
    * visitor handling literals overrides both.
    */
   void actOnFloatLiteralICRBegin(FloatLiteralICR node);

   void actOnFloatLiteralICREnd(FloatLiteralICR node);

   /**
    * Pair for ForStatementICR from the statements package.
    */
   void actOnForStatementICRBegin(ForStatementICR node);

   void actOnForStatementICREnd(ForStatementICR node);

   /**
    * FunctionCallExpressionICR comes from misc.temporaryNodes, while FunctionReferenceICR comes
    * from operand. They are distinct callbacks.
    */
   void actOnFunctionCallExpressionICRBegin(FunctionCallExpressionICR node);

   void actOnFunctionCallExpressionICREnd(FunctionCallExpressionICR node);

   void actOnFunctionReferenceICRBegin(FunctionReferenceICR node);

   void actOnFunctionReferenceICREnd(FunctionReferenceICR node);

   /**
    * Comparison operators Ge, Gt, Le, Lt, Eq and Ne each have their own class and pair. None of
    * them shares a method with another.
    */
   void actOnGeOperatorICRBegin(GeOperatorICR node);

   void actOnGeOperatorICREnd(GeOperatorICR node);

   void actOnGtOperatorICRBegin(GtOperatorICR node);

   void actOnGtOperatorICREnd(GtOperatorICR node);

   /**
    * IfBranchICR comes from withstatements, while IfStatementICR comes from statements. Each has
    * its own pair.
    */
   void actOnIfBranchICRBegin(IfBranchICR node);

   void actOnIfBranchICREnd(IfBranchICR node);

   void actOnIfStatementICRBegin(IfStatementICR node);

   void actOnIfStatementICREnd(IfStatementICR node);

   void actOnIntegerLiteralICRBegin(IntegerLiteralICR node);

   void actOnIntegerLiteralICREnd(IntegerLiteralICR node);

   /**
    * Pair for InternalVariableICR from operand. It is separate from VariableReferenceICR.
    */
   void actOnInternalVariableICRBegin(InternalVariableICR node);

   void actOnInternalVariableICREnd(InternalVariableICR node);

   /**
    * JumpInstructionICR and JumpLabelICR are separate statement classes, each with its own pair.
    */
   void actOnJumpInstructionICRBegin(JumpInstructionICR node);

   void actOnJumpInstructionICREnd(JumpInstructionICR node);

   void actOnJumpLabelICRBegin(JumpLabelICR node);

   void actOnJumpLabelICREnd(JumpLabelICR node);

   void actOnLeOperatorICRBegin(LeOperatorICR node);

   void actOnLeOperatorICREnd(LeOperatorICR node);

   /**
    * Pair for LIMIT_inlineICR. MAX, MIN, MUX and SEL follow the same inlinedFunctions pattern,
    * each with its own class.
    */
   void actOnLIMIT_inlineICRBegin(LIMIT_inlineICR node);

   void actOnLIMIT_inlineICREnd(LIMIT_inlineICR node);

   /**
    * LogicalAndOperatorICR, LogicalNotOperatorICR and LogicalOrOperatorICR are separate from the
    * Binary* operators above.
    */
   void actOnLogicalAndOperatorICRBegin(LogicalAndOperatorICR node);

   void actOnLogicalAndOperatorICREnd(LogicalAndOperatorICR node);

   void actOnLogicalNotOperatorICRBegin(LogicalNotOperatorICR node);

   void actOnLogicalNotOperatorICREnd(LogicalNotOperatorICR node);

   void actOnLogicalOrOperatorICRBegin(LogicalOrOperatorICR node);

   void actOnLogicalOrOperatorICREnd(LogicalOrOperatorICR node);

   void actOnLtOperatorICRBegin(LtOperatorICR node);

   void actOnLtOperatorICREnd(LtOperatorICR node);

   /**
    * MathSystemFunction_inlineICR is imported from statements.systemFunctions, not from
    * inlinedFunctions.
    */
   void actOnMathSystemFunction_inlineICRBegin(MathSystemFunction_inlineICR node);

   void actOnMathSystemFunction_inlineICREnd(MathSystemFunction_inlineICR node);

   void actOnMAX_inlineICRBegin(MAX_inlineICR node);

   void actOnMAX_inlineICREnd(MAX_inlineICR node);

   void actOnMIN_inlineICRBegin(MIN_inlineICR node);

   void actOnMIN_inlineICREnd(MIN_inlineICR node);

   /**
    * ModOperatorICR comes from misc.temporaryNodes. ModSystemFunctionICR has a separate pair
    * further down.
    */
   void actOnModOperatorICRBegin(ModOperatorICR node);

   void actOnModOperatorICREnd(ModOperatorICR node);

   /**
    * MulOperatorICR from operator is separate from MulSystemFunctionICR and FixedMulICR, declared
    * further down.
    */
   void actOnMulOperatorICRBegin(MulOperatorICR node);

   void actOnMulOperatorICREnd(MulOperatorICR node);

   void actOnMUX_inlineICRBegin(MUX_inlineICR node);

   void actOnMUX_inlineICREnd(MUX_inlineICR node);

   void actOnNeOperatorICRBegin(NeOperatorICR node);

   void actOnNeOperatorICREnd(NeOperatorICR node);

   /**
    * Pair for NestedExpressionICR from misc.temporaryNodes.
    */
   void actOnNestedExpressionICRBegin(NestedExpressionICR node);

   void actOnNestedExpressionICREnd(NestedExpressionICR node);

   /**
    * InOut, Input and Output parameter assignments are three separate statement classes, so an
    * implementer overrides three pairs.
    */
   void actOnParameterInOutAssignmentICRBegin(ParameterInOutAssignmentICR node);

   void actOnParameterInOutAssignmentICREnd(ParameterInOutAssignmentICR node);

   void actOnParameterInputAssignmentICRBegin(ParameterInputAssignmentICR node);

   void actOnParameterInputAssignmentICREnd(ParameterInputAssignmentICR node);

   void actOnParameterOutputAssignmentICRBegin(ParameterOutputAssignmentICR node);

   void actOnParameterOutputAssignmentICREnd(ParameterOutputAssignmentICR node);

   /**
    * The parameter type here is PouParameterReferenceICR from operand, even though the method name
    * reads ParameterReferenceICR. Search by the method name when looking for its overrides.
    */
   void actOnParameterReferenceICRBegin(PouParameterReferenceICR node);

   void actOnParameterReferenceICREnd(PouParameterReferenceICR node);

   /**
    * Pair for PouReferenceICR from operand. It is separate from the parameter-reference pair just
    * above.
    */
   void actOnPouReferenceICRBegin(PouReferenceICR node);

   void actOnPouReferenceICREnd(PouReferenceICR node);

   void actOnPowSystemFunctionICRBegin(PowSystemFunctionICR node);

   void actOnPowSystemFunctionICREnd(PowSystemFunctionICR node);

   /**
    * Pair for RangeICR from the operand package.
    */
   void actOnRangeICRBegin(RangeICR node);

   void actOnRangeICREnd(RangeICR node);

   /**
    * Pair for RepeatStatementICR. WhileStatementICR and ForStatementICR each have their own pairs.
    */
   void actOnRepeatStatementICRBegin(RepeatStatementICR node);

   void actOnRepeatStatementICREnd(RepeatStatementICR node);

   /**
    * ResetStatementICR has its own pair here. SetStatementICR is declared separately after
    * ReturnICR.
    */
   void actOnResetStatementICRBegin(ResetStatementICR node);

   void actOnResetStatementICREnd(ResetStatementICR node);

   /**
    * ROL, ROR, SHL and SHR inlined nodes each have their own pair. SEL and ReturnICR are declared
    * between them, which has no effect.
    */
   void actOnROL_inlineICRBegin(ROL_inlineICR node);

   void actOnROL_inlineICREnd(ROL_inlineICR node);

   void actOnROR_inlineICRBegin(ROR_inlineICR node);

   void actOnROR_inlineICREnd(ROR_inlineICR node);

   void actOnSEL_inlineICRBegin(SEL_inlineICR node);

   void actOnSEL_inlineICREnd(SEL_inlineICR node);

   void actOnReturnICRBegin(ReturnICR node);

   void actOnReturnICREnd(ReturnICR node);

   void actOnSetStatementICRBegin(SetStatementICR node);

   void actOnSetStatementICREnd(SetStatementICR node);

   void actOnSHL_inlineICRBegin(SHL_inlineICR node);

   void actOnSHL_inlineICREnd(SHL_inlineICR node);

   void actOnSHR_inlineICRBegin(SHR_inlineICR node);

   void actOnSHR_inlineICREnd(SHR_inlineICR node);

   /**
    * Pair for StatementListICR from withstatements.
    */
   void actOnStatementListICRBegin(StatementListICR node);

   void actOnStatementListICREnd(StatementListICR node);

   /**
    * The five SUB_* inlined classes each need their own override. There is no shared subtraction
    * callback for them, and FixedSubICR is separate again.
    */
   void actOnSUB_DATE_DATE_inlineICRBegin(SUB_DATE_DATE_inlineICR node);

   void actOnSUB_DATE_DATE_inlineICREnd(SUB_DATE_DATE_inlineICR node);

   void actOnSUB_DT_DT_inlineICRBegin(SUB_DT_DT_inlineICR node);

   void actOnSUB_DT_DT_inlineICREnd(SUB_DT_DT_inlineICR node);

   void actOnSUB_DT_TIME_inlineICRBegin(SUB_DT_TIME_inlineICR node);

   void actOnSUB_DT_TIME_inlineICREnd(SUB_DT_TIME_inlineICR node);

   void actOnSUB_TOD_TIME_inlineICRBegin(SUB_TOD_TIME_inlineICR node);

   void actOnSUB_TOD_TIME_inlineICREnd(SUB_TOD_TIME_inlineICR node);

   void actOnSUB_TOD_TOD_inlineICRBegin(SUB_TOD_TOD_inlineICR node);

   void actOnSUB_TOD_TOD_inlineICREnd(SUB_TOD_TOD_inlineICR node);

   /**
    * The method is named SystemFunctionCallStatementICR, but its parameter type is
    * CallSystemFunctionICR from statements.systemFunctions.
    */
   void actOnSystemFunctionCallStatementICRBegin(CallSystemFunctionICR node);

   void actOnSystemFunctionCallStatementICREnd(CallSystemFunctionICR node);

   /**
    * TRUNC_fixed_inlineICR and TRUNC_real_inlineICR are separate classes with separate pairs.
    */
   void actOnTRUNC_fixed_inlineICRBegin(TRUNC_fixed_inlineICR node);

   void actOnTRUNC_fixed_inlineICREnd(TRUNC_fixed_inlineICR node);

   void actOnTRUNC_real_inlineICRBegin(TRUNC_real_inlineICR node);

   void actOnTRUNC_real_inlineICREnd(TRUNC_real_inlineICR node);

   /**
    * TypeConversionICR is imported from inlinedFunctions, not from conversions, and has its own
    * pair.
    */
   void actOnTypeConversionICRBegin(TypeConversionICR node);

   void actOnTypeConversionICREnd(TypeConversionICR node);

   /**
    * UnaryExpressionICR from operand is separate from UnaryMinusOperatorICR and
    * UnaryPlusOperatorICR from operator.
    */
   void actOnUnaryExpressionICRBegin(UnaryExpressionICR node);

   void actOnUnaryExpressionICREnd(UnaryExpressionICR node);

   void actOnUnaryMinusOperatorICRBegin(UnaryMinusOperatorICR node);

   void actOnUnaryMinusOperatorICREnd(UnaryMinusOperatorICR node);

   void actOnUnaryPlusOperatorICRBegin(UnaryPlusOperatorICR node);

   void actOnUnaryPlusOperatorICREnd(UnaryPlusOperatorICR node);

   /**
    * Pair for VariableReferenceICR from operand.
    */
   void actOnVariableReferenceICRBegin(VariableReferenceICR node);

   void actOnVariableReferenceICREnd(VariableReferenceICR node);

   void actOnWhileStatementICRBegin(WhileStatementICR node);

   void actOnWhileStatementICREnd(WhileStatementICR node);

   /**
    * Pair for XorOperatorICR from operator.
    */
   void actOnXorOperatorICRBegin(XorOperatorICR node);

   void actOnXorOperatorICREnd(XorOperatorICR node);

   /**
    * Pair for DeclareICR from statements.
    */
   void actOnDeclareICRBegin(DeclareICR node);

   void actOnDeclareICREnd(DeclareICR node);

   /**
    * ModSystemFunctionICR and DivSystemFunctionICR from statements.systemFunctions have pairs of
    * their own.
    */
   void actOnModSystemFunctionICRBegin(ModSystemFunctionICR node);

   void actOnModSystemFunctionICREnd(ModSystemFunctionICR node);

   void actOnDivSystemFunctionICRBegin(DivSystemFunctionICR node);

   void actOnDivSystemFunctionICREnd(DivSystemFunctionICR node);

   /**
    * The method name says Conv_PC_NumToReal, but the parameter type is
    * Conv_PCC_WordPatternToReal_ICR. Overrides must match this exact signature.
    */
   void actOnConv_PC_NumToReal_ICRBegin(Conv_PCC_WordPatternToReal_ICR conv_PC2R_ICR);

   void actOnConv_PC_NumToReal_ICREnd(Conv_PCC_WordPatternToReal_ICR conv_PC2R_ICR);

   /**
    * Pair for Conv_PC_RealToNum_ICR. It is separate from every Conv_PC_*To*_ICR width class.
    */
   void actOnConv_PC_RealToNum_ICRBegin(Conv_PC_RealToNum_ICR conv_R2PC_ICR);

   void actOnConv_PC_RealToNum_ICREnd(Conv_PC_RealToNum_ICR conv_R2PC_ICR);

   /**
    * The two PPC classes come from conversions.PPC. End is declared before Begin here, as in
    * several later pairs, which changes nothing for implementers.
    */
   void actOnConv_PPC_Conv_DINT_TO_LREAL_ICREnd(PPC_Conv_DINT_TO_LREAL_ICR PPC_Conv_DINT_TO_LREAL_ICR);

   void actOnConv_PPC_Conv_DINT_TO_LREAL_ICRBegin(PPC_Conv_DINT_TO_LREAL_ICR PPC_Conv_DINT_TO_LREAL_ICR);

   void actOnConv_PPC_Conv_UDINT_TO_LREAL_ICREnd(PPC_Conv_UDINT_TO_LREAL_ICR PPC_Conv_UDINT_TO_LREAL_ICR);

   void actOnConv_PPC_Conv_UDINT_TO_LREAL_ICRBegin(PPC_Conv_UDINT_TO_LREAL_ICR PPC_Conv_UDINT_TO_LREAL_ICR);

   /**
    * Pair for BreakICR from statements.
    */
   void actOnBreakICREnd(BreakICR breakICR);

   void actOnBreakICRBegin(BreakICR breakICR);

   /**
    * The Ternary, SwitchCase and SwitchStatement methods drop the ICR suffix from their names, but
    * still take TernaryOperatorICR, SwitchCaseICR and SwitchStatementICR.
    */
   void actOnTernaryOperatorEnd(TernaryOperatorICR ternaryOperatorICR);

   void actOnTernaryOperatorBegin(TernaryOperatorICR ternaryOperatorICR);

   /**
    * SwitchCaseICR comes from withstatements and SwitchStatementICR from statements. They are
    * distinct from the Case* classes above.
    */
   void actOnSwitchCaseEnd(SwitchCaseICR switchCaseICR);

   void actOnSwitchCaseBegin(SwitchCaseICR switchCaseICR);

   void actOnSwitchStatementEnd(SwitchStatementICR switchStatementICR);

   void actOnSwitchStatementBegin(SwitchStatementICR switchStatementICR);

   /**
    * MemCmp, MemCopy and MemSet system functions are three classes with three pairs. The method
    * names end in SystemFunction without ICR.
    */
   void actOnMemCmpSystemFunctionBegin(MemCmpSystemFunctionICR memCmpSystemFuncton);

   void actOnMemCmpSystemFunctionEnd(MemCmpSystemFunctionICR memCmpSystemFuncton);

   void actOnMemCopySystemFunctionBegin(MemCopySystemFunctionICR memCopySystemFunctonICR);

   void actOnMemCopySystemFunctionEnd(MemCopySystemFunctionICR memCopySystemFunctonICR);

   void actOnMemSetSystemFunctionEnd(MemSetSystemFunctionICR memSetSystemFunction);

   void actOnMemSetSystemFunctionBegin(MemSetSystemFunctionICR memSetSystemFunction);

   /**
    * Pair for DeclareAnonymousArrayICR from statements.
    */
   void actOnDeclareAnonymousArrayEnd(DeclareAnonymousArrayICR declareAnonymousArrpayICR);

   void actOnDeclareAnonymousArrayBegin(DeclareAnonymousArrayICR declareAnonymousArrpayICR);

   /**
    * Pair for MulSystemFunctionICR from statements.systemFunctions.
    */
   void actOnMulSystemFunctionEnd(MulSystemFunctionICR mulSystemFunctionICR);

   void actOnMulSystemFunctionBegin(MulSystemFunctionICR mulSystemFunctionICR);

   void actOnSetDiagItemSystemFunctioEnd(SetDiagItemSystemFunctionICR setDiagItemSystemFunctionICR);

   void actOnSetDiagItemSystemFunctioBegin(SetDiagItemSystemFunctionICR setDiagItemSystemFunctionICR);

   /**
    * Pair for MemoryBarrierICR from statements.
    */
   void actOnMemoryBarrierICRBegin(MemoryBarrierICR memoryBarrierICR);

   void actOnMemoryBarrierICREnd(MemoryBarrierICR memoryBarrierICR);

   /**
    * The method name says Conv_FP2R, but the parameter type is Conv_Fixed2R_ICR.
    */
   void actOnConv_FP2R_ICRBegin(Conv_Fixed2R_ICR conv_fixed2r_icr);

   void actOnConv_FP2R_ICREnd(Conv_Fixed2R_ICR conv_fixed2r_icr);

   /**
    * Pair for ConversionSystemFunctionICR from statements.systemFunctions. It is separate from the
    * Conv_* nodes and from ConversionExpressionICR.
    */
   void actOnConversionSystemFunctionICRBegin(ConversionSystemFunctionICR conversionSystemFunctionICR);

   void actOnConversionSystemFunctionICREnd(ConversionSystemFunctionICR conversionSystemFunctionICR);

   /**
    * The method name reads Conf_R2FP, but the parameter type is Conv_R2Fixed_ICR. End is declared
    * before Begin.
    */
   void actOnConf_R2FP_ICREnd(Conv_R2Fixed_ICR conv_R2Fixed_ICR);

   void actOnConf_R2FP_ICRBegin(Conv_R2Fixed_ICR conv_R2Fixed_ICR);

   /**
    * Conv_N2Fixed_ICR, Conv_Fixed2Fixed_ICR, Conv_N2FixedC_ICR and Conv_B2Fixed_ICR each have
    * their own pair. The last two declare End first.
    */
   void actOnConv_N2Fixed_ICRBegin(Conv_N2Fixed_ICR conv_N2FX_ICR);

   void actOnConv_N2Fixed_ICREnd(Conv_N2Fixed_ICR conv_N2FX_ICR);

   void actOnConv_Fixed2Fixed_ICRBegin(Conv_Fixed2Fixed_ICR conv_FX2IFX_ICR);

   void actOnConv_Fixed2Fixed_ICREnd(Conv_Fixed2Fixed_ICR conv_FX2IFX_ICR);

   void actOnConv_N2FixedC_ICREnd(Conv_N2FixedC_ICR conv_N2IFX);

   void actOnConv_N2FixedC_ICRBegin(Conv_N2FixedC_ICR conv_N2IFX);

   void actOnConv_B2Fixed_ICREnd(Conv_B2Fixed_ICR conv_B2Fixed_ICR);

   void actOnConv_B2Fixed_ICRBegin(Conv_B2Fixed_ICR conv_B2Fixed_ICR);

   /**
    * FixedAddICR, FixedMulICR, FixedDivICR and FixedSubICR from inlinedFunctions.fixedPoint each
    * have a pair. The Sub pair comes after the FixedPointMath pair.
    */
   void actOnFixedAddICRBegin(FixedAddICR fixedAddICR);

   void actOnFixedAddICREnd(FixedAddICR fixedAddICR);

   void actOnFixedMulICRBegin(FixedMulICR fixedMulICR);

   void actOnFixedMulICREnd(FixedMulICR fixedMulICR);

   void actOnFixedDivICRBegin(FixedDivICR fixedDivICR);

   void actOnFixedDivICREnd(FixedDivICR fixedDivICR);

   /**
    * FixedPointMathSystemFunction_inlineICR is imported from statements.systemFunctions, not from
    * the fixedPoint package.
    */
   void actOnFixedPointMathSystemFunction_inlineICRBegin(FixedPointMathSystemFunction_inlineICR fixedMathSystemFunctionInlineICR);

   void actOnFixedPointMathSystemFunction_inlineICREnd(FixedPointMathSystemFunction_inlineICR fixedMathSystemFunctionInlineICR);

   void actOnFixedSubICRBegin(FixedSubICR fixedSubICR);

   void actOnFixedSubICREnd(FixedSubICR fixedSubICR);
}
