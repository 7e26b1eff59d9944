/*
 * Works out three IL types for one instruction: the operand's type, the accumulator's type before
 * the instruction, and the type the instruction leaves in the accumulator. It is a tree visitor,
 * so a caller applies an instance to an IL operation node and then reads the three getters. Each
 * case method overwrites the shared fields for its instruction kind. Arithmetic and bitwise cases
 * merge the operand and accumulator types into a common supertype, comparisons yield BOOL, and
 * jumps and calls reset the operand and result types. Instructions that carry operand-type errors
 * are skipped, so the fields keep what an earlier visit left there.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ARetcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.nodeutils.IlExectionFlowUtils;
import com.dravera.pas.hal.types.OperandTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.HashSet;

/**
 * One instance can be applied to several nodes in turn, but only the fields that the last matching
 * case method wrote are fresh. An early return from an erroneous instruction leaves all three
 * fields unchanged.
 */
public class IlInstructionTypes extends DepthFirstAdapter {

    /**
     * The operand type of the operation.
     */
    private IType operandType;

    /**
     * The accumulator type of the operation.
     * (Can differ from the operand type e.g. CAL instruction.)
     */
    private IType accumType;

    /**
     * The result type of the operation.
     * The result types can vary dependent on the types of the operation.
     */
    IType resultType;

    // Error code collection, used to check whether a statement type transformation is allowed or not.
    HashSet<ErrorCodes> invalidOperandErrorCodes = new HashSet<>();

    /**
     * Shared across every case method, so each use must call reset() before applying it to an
     * operand; otherwise the type from the previous instruction could leak into this one.
     */
    private final OperandTypeGetter operandTypeGetter;
    /**
     * Gives access to the library manager, which turns type names such as BOOL into IType objects.
     * It is also handed to nested analysers and resolvers so they see the same parse state.
     */
    final AstController parsingUtils;

    /**
     * Builds the set of error codes once per instance. Any instruction that carries one of these
     * codes is excluded from type generation by isErrorFree.
     */
    public IlInstructionTypes(final AstController parsingUtils) {
        this.parsingUtils = parsingUtils;

        operandTypeGetter = new OperandTypeGetter(this.parsingUtils);

        // Collect all error codes.
        invalidOperandErrorCodes.add(ErrorCodes.IL_BOOL_WRONG_OPERAND);

        // Each accumulator check appears in two variants, and both are registered. An instruction
        // flagged with either variant counts as having an invalid operand.
        invalidOperandErrorCodes.add(ErrorCodes.IL_ACCUM_BOOL_EXPECTED);
        invalidOperandErrorCodes.add(ErrorCodes.IL_ACCUM_BOOL_EXPECTED2);

        invalidOperandErrorCodes.add(ErrorCodes.IL_ACCUM_ANYBIT_EXPECTED);
        invalidOperandErrorCodes.add(ErrorCodes.IL_ACCUM_ANYBIT_EXPECTED2);

        invalidOperandErrorCodes.add(ErrorCodes.IL_ACCUM_ANYINT_EXPECTED);
        invalidOperandErrorCodes.add(ErrorCodes.IL_ACCUM_ANYINT_EXPECTED2);

        invalidOperandErrorCodes.add(ErrorCodes.IL_ACCUM_ANYNUM_EXPECTED);
        invalidOperandErrorCodes.add(ErrorCodes.IL_ACCUM_ANYNUM_EXPECTED2);

        invalidOperandErrorCodes.add(ErrorCodes.IL_ACCUM_ANYMAG_EXPECTED);
        invalidOperandErrorCodes.add(ErrorCodes.IL_ACCUM_ANYMAG_EXPECTED2);

        invalidOperandErrorCodes.add(ErrorCodes.IL_ACCUM_OP_TYPE_MISMATCH);

        invalidOperandErrorCodes.add(ErrorCodes.IL_ACCUM_COMPARE_OP_TYPE_MISMATCH);

        invalidOperandErrorCodes.add(ErrorCodes.IL_ACCUM_UNDEFINED);

        invalidOperandErrorCodes.add(ErrorCodes.IL_ANYBIT_WRONG_OPERAND);
        invalidOperandErrorCodes.add(ErrorCodes.IL_ANYINT_WRONG_OPERAND);
        invalidOperandErrorCodes.add(ErrorCodes.IL_ANYNUM_WRONG_OPERAND);
        invalidOperandErrorCodes.add(ErrorCodes.IL_ANYMAG_WRONG_OPERAND);
    }

    /**
     * Set by the case method that last ran. It is null for jumps, calls, NOT and RET, and also
     * when the operand type getter could not resolve a type.
     */
    public IType getOperandType() {
        return operandType;
    }

    /**
     * Unlike the operand and result types, this is set by almost every case. The exceptions are
     * error returns and the branch of updateResultTypeFromOperands in which no error is present
     * but the operand type is null.
     */
    public IType getAccumType() {
        return accumType;
    }

    /**
     * Null after jumps and calls. BOOL after comparisons, SET and RESET. Otherwise derived from
     * the operand or accumulator types.
     */
    public IType getResultType() {
        return resultType;
    }

    /**
     * Returns the accumulator type for the given operation.
     */
    private IType resolveAccumType(PIlOperation accum) {
        // The accumulator type depends on the instructions that came before this one in the
        // execution flow, not on this node's operand. It is therefore taken from the flow utility
        // rather than computed here.
        return IlExectionFlowUtils.getAccumulatorType(accum);
    }

    /**
     * Checks whether the operation contains invalid operands.
     *
     * @param statement The instruction to be checked.
     * @return true if no invalid operands are present, false otherwise.
     */
    private boolean isErrorFree(TextNode statement) {
        // A null error list counts as error free. Errors whose codes are not in the set are
        // ignored, so only operand and accumulator type problems block type generation.
        if (statement.getErrors() != null) {
            for (TextError error : statement.getErrors()) {
                if (invalidOperandErrorCodes.contains(error.getCode())) {
                    return false;
                }
            }
        }
        return true;
    }

    /* Expressions with option to calculate supertype */
    public void caseAAddIlOperation(AAddIlOperation node) {
        // ADD, DIV, MUL, AND, ANDN, MOD, OR, ORN, SUB, XOR and XORN all use the same merge of
        // operand and accumulator types.
        updateResultTypeFromOperands(node);
    }

    public void caseADivIlOperation(ADivIlOperation node) {
        updateResultTypeFromOperands(node);
    }

    public void caseAMulIlOperation(AMulIlOperation node) {
        updateResultTypeFromOperands(node);
    }

    public void caseAAndIlOperation(AAndIlOperation node) {
        updateResultTypeFromOperands(node);
    }

    public void caseAAndnIlOperation(AAndnIlOperation node) {
        updateResultTypeFromOperands(node);
    }

    /* Jump and call expressions */
    @Override
    public void caseACalcIlOperation(ACalcIlOperation node) {
        // Conditional and plain calls have no operand type and produce no result type here. Only
        // the accumulator type is recorded, so a later reader of the result sees null.
        operandType = null;
        resultType = null;
        accumType = resolveAccumType(node);
    }

    @Override
    public void caseACalcnIlOperation(ACalcnIlOperation node) {
        operandType = null;
        resultType = null;
        accumType = resolveAccumType(node);
    }

    @Override
    public void caseACalIlOperation(ACalIlOperation node) {
        operandType = null;
        resultType = null;
        accumType = resolveAccumType(node);
    }

    /**
     * Formal calls take the return type of the called function
     * as operand type and as calculation result type.
     */
    @Override
    public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
        // The function reference is followed to its definition's return variable. That same type
        // becomes the operand and the result, so a formal function call yields its return type.
        operandType = node.getFunctionRef()//
            .getFunctionDefinition()//
            .getReturnVariable()//
            .getType();

        resultType = node.getFunctionRef()//
            .getFunctionDefinition()//
            .getReturnVariable()//
            .getType();

        // This is the accumulator type before the call, which can differ from the function's
        // return type.
        accumType = resolveAccumType(node);
    }

    public void caseAFunctionIlOperation(AFunctionIlOperation node) {
        operandType = null;
        resultType = null;
        accumType = resolveAccumType(node);
    }

    /**
     * The IL Expression Operation consists of a list of operations.
     * To resolve the result type, the last operation needs to be applied. (Result types are changing)
     *
     * @param node The expression operation to be analysed.
     */
    @Override
    public void caseAIlExpressionIlOperation(AIlExpressionIlOperation node) {
        // A separate analyser is used so that typing the inner operation does not overwrite this
        // instance's fields before the outer result is settled.
        IlInstructionTypes expressionAnalyser = new IlInstructionTypes(parsingUtils);
        // Only the last operation of the parenthesised list is typed. Its result type stands for
        // the whole expression and is used as the operand type of the enclosing instruction.
        node.getIlExpression()//
            .getIlOperationList()//
            .getIlOperation()//
            .getLast()//
            .apply(expressionAnalyser);

        // Last operand type is by default the only information that can be retrieved.
        operandType = expressionAnalyser.getResultType();

        // The accumulator type is resolved for the outer node, i.e. the value that the
        // parenthesised expression is combined with.
        accumType = resolveAccumType(node);

        // Comparison expressions set the result type to BOOL.
        resultType = null;

        // This walks the whole expression node, nested levels included. If any of the six
        // comparison expressions is found, resultType becomes BOOL, and the supertype resolution
        // below is then skipped because resultType is no longer null.
        node.apply(new DepthFirstAdapter() {
            @Override
            public void outAEqIlExpression(AEqIlExpression node) {
                resultType = parsingUtils.getLibManager().getTypeFromInternalLibraryByName("BOOL");
            }

            @Override
            public void outAGeIlExpression(AGeIlExpression node) {
                resultType = parsingUtils.getLibManager().getTypeFromInternalLibraryByName("BOOL");
            }

            @Override
            public void outAGtIlExpression(AGtIlExpression node) {
                resultType = parsingUtils.getLibManager().getTypeFromInternalLibraryByName("BOOL");
            }

            @Override
            public void outALeIlExpression(ALeIlExpression node) {
                resultType = parsingUtils.getLibManager().getTypeFromInternalLibraryByName("BOOL");
            }

            @Override
            public void outALtIlExpression(ALtIlExpression node) {
                resultType = parsingUtils.getLibManager().getTypeFromInternalLibraryByName("BOOL");
            }

            @Override
            public void outANeIlExpression(ANeIlExpression node) {
                resultType = parsingUtils.getLibManager().getTypeFromInternalLibraryByName("BOOL");
            }
        });

        /*
         * Resolve the result type of a brackets. Example: ST: UDINT; LD: INT#1; ADD(INT#1); Since Accumulator and
         * expression type differ, the supersets needs to be resolve.
         */

        if (resultType == null && node.getIlExpression().getType() != null) {
            // With no known accumulator type, resultType stays null, even when the expression
            // itself has a type.
            if (accumType != null) {
                UserDefinedResolver userDefinedResolver = new UserDefinedResolver(parsingUtils);

                TypeRoleChecker ti = TypeRoleChecker.getInstance();

                // If the accumulator is a bit-string type, the expression's declared type is first
                // reduced to an elementary type. The smallest common bit supertype of the two then
                // becomes the result. In the example above, UDINT is not a bit type, so this
                // branch does not apply.
                if (TypeRoleChecker.getInstance().isAnyBit(accumType)) {
                    // This local shadows the field, so the field keeps the inner analyser's result
                    // type while the elementary expression type is used only for the merge.
                    IType operandType = null;
                    node.getIlExpression().getType().recogniseType(userDefinedResolver);
                    operandType = userDefinedResolver.getElementaryIType();

                    // The arguments are passed as operand type first, accumulator type second.
                    String type = ti.getSmallestCommonSuperBitType(operandType, accumType);

                    resultType = parsingUtils.getLibManager().getTypeFromInternalLibraryByName(type);
                } else if (TypeRoleChecker.getInstance().isAnyMagnitude(accumType)) {
                    IType operandType = null;
                    node.getIlExpression().getType().recogniseType(userDefinedResolver);
                    operandType = userDefinedResolver.getElementaryIType();

                    String type = ti.getSmallestCommonSuperTypeAnyMag(operandType, accumType);

                    resultType = parsingUtils.getLibManager().getTypeFromInternalLibraryByName(type);
                } else {
                    // When the accumulator is neither a bit nor a magnitude type, it is used
                    // unchanged as the result type.
                    resultType = accumType;
                }
            }
        }
    }

    /**
     * Jumps carry a label, not a typed operand. So, as with calls, only the accumulator type is
     * kept.
     */
    public void caseAJmpcIlOperation(AJmpcIlOperation node) {
        operandType = null;
        resultType = null;
        accumType = resolveAccumType(node);
    }

    public void caseAJmpcnIlOperation(AJmpcnIlOperation node) {
        operandType = null;
        resultType = null;
        accumType = resolveAccumType(node);
    }

    public void caseAJmpIlOperation(AJmpIlOperation node) {
        operandType = null;
        resultType = null;
        accumType = resolveAccumType(node);
    }

    /* Expressions with result type BOOL */
    public void caseAResetIlOperation(AResetIlOperation node) {
        // SET and RESET share the comparison path, so they also report BOOL as their result type.
        applyComparisonOperand(node, node.getOperand());
    }

    public void caseASetIlOperation(ASetIlOperation node) {
        applyComparisonOperand(node, node.getOperand());
    }

    public void caseAEqIlOperation(AEqIlOperation node) {
        applyComparisonOperand(node, node.getOperand());
    }

    public void caseAGeIlOperation(AGeIlOperation node) {
        applyComparisonOperand(node, node.getOperand());
    }

    public void caseAGtIlOperation(AGtIlOperation node) {
        applyComparisonOperand(node, node.getOperand());
    }

    public void caseALeIlOperation(ALeIlOperation node) {
        applyComparisonOperand(node, node.getOperand());
    }

    public void caseALtIlOperation(ALtIlOperation node) {
        applyComparisonOperand(node, node.getOperand());
    }

    public void caseANeIlOperation(ANeIlOperation node) {
        applyComparisonOperand(node, node.getOperand());
    }

    private void applyComparisonOperand(PIlOperation node, POperand pOperand) {
        // If operator could not be resolved, do not continue with type generation.
        if (!isErrorFree(node)) {
            return;
        }

        // Collect the types of the operands.
        operandTypeGetter.reset();
        // Only the operand subtree is walked, so the getter reports that operand's type alone.
        pOperand.apply(operandTypeGetter);
        operandType = (operandTypeGetter.getType());

        accumType = resolveAccumType(node);

        // Result type is always BOOL for these operations.
        resultType = parsingUtils.getLibManager().getTypeFromInternalLibraryByName("BOOL");
    }

    /* Load, store and calculate */
    public void caseALoadIlOperation(ALoadIlOperation node) {
        // LD and LDN do no error check. The loaded operand's type becomes both the operand type
        // and the new accumulator type.
        operandTypeGetter.reset();
        node.getOperand().apply(operandTypeGetter);
        operandType = operandTypeGetter.getType();
        resultType = operandType;

        // This is the accumulator before the load, which the load replaces.
        accumType = resolveAccumType(node);
    }

    public void caseALoadnotIlOperation(ALoadnotIlOperation node) {
        operandTypeGetter.reset();
        node.getOperand().apply(operandTypeGetter);
        operandType = operandTypeGetter.getType();
        resultType = operandType;

        accumType = resolveAccumType(node);
    }

    public void caseAModIlOperation(AModIlOperation node) {
        updateResultTypeFromOperands(node);
    }

    public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node) {
        operandType = null;
        resultType = null;
        accumType = resolveAccumType(node);
    }

    public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node) {
        operandType = null;
        resultType = null;
        accumType = resolveAccumType(node);
    }

    public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node) {
        operandType = null;
        resultType = null;
        accumType = resolveAccumType(node);
    }

    public void caseANotIlOperation(ANotIlOperation node) {
        operandType = null;
        // NOT works on the accumulator in place, so its result type and accumulator type are the
        // same.
        resultType = resolveAccumType(node);
        accumType = resultType;
    }

    public void caseAOrIlOperation(AOrIlOperation node) {
        updateResultTypeFromOperands(node);
    }

    public void caseAOrnIlOperation(AOrnIlOperation node) {
        updateResultTypeFromOperands(node);
    }

    public void caseARetcIlOperation(ARetcIlOperation node) {
        operandType = null;
        // RET, RETC and RETCN carry no operand. The accumulator type is passed through as the
        // result.
        resultType = resolveAccumType(node);
        accumType = resultType;
    }

    public void caseARetcnIlOperation(ARetcnIlOperation node) {
        operandType = null;
        resultType = resolveAccumType(node);
        accumType = resultType;
    }

    public void caseARetIlOperation(ARetIlOperation node) {
        operandType = null;
        resultType = resolveAccumType(node);
        accumType = resultType;
    }

    public void caseAStoreIlOperation(AStoreIlOperation node) {
        // Unlike a load, a store is skipped when it carries an operand or accumulator type error.
        // Apart from that, the stored operand's type defines both operand and result.
        if (!isErrorFree(node)) {
            return;
        }

        operandTypeGetter.reset();
        node.getOperand().apply(operandTypeGetter);
        operandType = operandTypeGetter.getType();
        resultType = operandType;
        accumType = resolveAccumType(node);
    }

    public void caseAStorenotIlOperation(AStorenotIlOperation node) {
        if (!isErrorFree(node)) {
            return;
        }

        operandTypeGetter.reset();
        node.getOperand().apply(operandTypeGetter);
        operandType = operandTypeGetter.getType();
        resultType = operandType;
        accumType = resolveAccumType(node);
    }

    public void caseASubIlOperation(ASubIlOperation node) {
        updateResultTypeFromOperands(node);
    }

    public void caseAXorIlOperation(AXorIlOperation node) {
        updateResultTypeFromOperands(node);
    }

    public void caseAXornIlOperation(AXornIlOperation node) {
        updateResultTypeFromOperands(node);
    }

    /**
     * Binary operations with two types.
     *
     * @param node The instruction to be checked.
     */
    private void updateResultTypeFromOperands(PIlOperation node) {
        // Binary operations depend on both types being valid. An instruction with a registered
        // error therefore keeps the previous fields, including the previous accumType.
        if (!isErrorFree(node)) {
            return;
        }

        accumType = resolveAccumType(node);
        operandTypeGetter.reset();
        // The getter is applied to the whole operation node rather than to a single operand child.
        // Its result is used only if it is not null.
        node.apply(operandTypeGetter);
        if (operandTypeGetter.getType() != null) {
            operandType = operandTypeGetter.getType();
            // Get two elementary types
            // 1) Operand
            // 2) Accumulator
            UserDefinedResolver userDefinedResolver = new UserDefinedResolver(parsingUtils);

            // One resolver is reused for the operand and then for the accumulator.
            // getElementaryIType is read straight after each recogniseType call, so the order of
            // these steps matters.
            operandType.recogniseType(userDefinedResolver);
            // These locals shadow the fields. The accumType and operandType fields keep the types
            // as declared, and only the elementary forms go into the supertype lookup.
            IType operandType = userDefinedResolver.getElementaryIType();
            IType accumType = null;

            // With no accumulator type, or an operand that has no elementary form, resultType is
            // left untouched rather than cleared.
            if (this.accumType != null) {
                this.accumType.recogniseType(userDefinedResolver);
                accumType = userDefinedResolver.getElementaryIType();
                if (operandType != null) {
                    TypeRoleChecker ti = TypeRoleChecker.getInstance();
                    String type = null;
                    // The operand type decides the kind of merge. An operand of a bit-string type
                    // such as WORD uses the bit supertype, while an operand such as INT uses the
                    // ANY_MAG supertype, with the accumulator passed first in both cases.
                    if (ti.isAnyBit(operandType)) {
                        type = ti.getSmallestCommonSuperBitType(accumType, operandType);
                    } else {
                        type = ti.getSmallestCommonSuperTypeAnyMag(accumType, operandType);
                    }
                    // The name returned by the helper is looked up in the internal library to
                    // obtain the result IType.
                    resultType = parsingUtils.getLibManager().getTypeFromInternalLibraryByName(type);
                }
            }
        }
    }

}
