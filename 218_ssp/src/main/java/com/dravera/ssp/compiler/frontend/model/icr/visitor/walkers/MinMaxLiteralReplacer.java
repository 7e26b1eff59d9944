/*
 * Rewrites integer literals that sit exactly on a 32- or 64-bit range limit into named
 * EConstantICR constants while the tree is walked. Each end-of-node hook that holds operands sends
 * every operand through replaceLiteral and stores whatever comes back, so a node ends up holding
 * either its old operand or a shared constant. A literal is replaced only when both its exact
 * value and its type qualifier match a branch. Hex literals and move-to-var constants are left
 * alone, and AnyBit literals other than BOOL are switched to base 16 instead. The only state is
 * the six fixed BigInteger bounds.
 */
package com.dravera.ssp.compiler.frontend.model.icr.visitor.walkers;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.icr.code.inlinedFunctions.TypeConversionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.EConstantICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.RangeICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.UnaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.BinaryShortCircuitStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.CaseStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ForStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInputAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.SwitchStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ConversionSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.FixedPointMathSystemFunction_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MathSystemFunction_inlineICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IcrStandardVisitor;

import java.math.BigInteger;

/**
 * Replaces the MIN/MAX-Literals like -2147483648, 4294967295 etc. with constant literals.
 */
public class MinMaxLiteralReplacer extends IcrStandardVisitor {

    /**
     * Bounds are compared by value with compareTo, not by reference; 4294967295 is 2^32 - 1.
     */
    private final BigInteger int32UnsignedMax = new BigInteger("4294967295");
    private final BigInteger int32Min = new BigInteger("-2147483648");
    private final BigInteger int32Max = new BigInteger("2147483647");
    /**
     * 18446744073709551615 is 2^64 - 1, held as a BigInteger because it does not fit a signed
     * long.
     */
    private final BigInteger int64UnsignedMax = new BigInteger("18446744073709551615");
    private final BigInteger int64Min = new BigInteger("-9223372036854775808");
    private final BigInteger int64Max = new BigInteger("9223372036854775807");

    /**
     * Returns either the same operand object or an EConstantICR constant, so callers must write
     * the result back. The checks run in order and the first match wins. A null or non-literal
     * operand fails the instanceof test and is returned as is.
     */
    IICROperand replaceLiteral(IICROperand operand) {
        if (operand instanceof IntegerLiteralICR) {
            IntegerLiteralICR literal = (IntegerLiteralICR) operand;
            /*
             * move to var constants are preserved
             */
            if (literal.isMoveToVarConstant()){
                return literal;
            }
            // Checked before the value bounds, so a UDINT literal of 4294967295 written in base 16
            // stays a literal instead of becoming INT32U_MAX.
            if (literal.getBase() == 16) {
                /*
                 * Literals with a base = 16 are not changed
                 */
                return literal;
            } else if (literal.getType().isAnyBit() && literal.getType().getTypeQualifier() != ETypes.BOOL) {
                /*
                 * AnyBit literals (except BOOL) are not replaced either; their base is set to 16.
                 */
                literal.setBase(16);
                // The literal is changed in place and returned here, so an AnyBit literal equal to
                // one of the bounds is never turned into a constant.
                return literal;
            }

            /*
             * The value of the integer literal and its type qualifier
             */
            BigInteger value = literal.getValue();
            ETypes typeQualifier = literal.getType().getTypeQualifier();

            // Both value and qualifier must match: 4294967295 typed UDINT becomes INT32U_MAX, but
            // the same value typed ULINT matches no branch and comes back unchanged.
            if (value.compareTo(int32UnsignedMax) == 0 && (typeQualifier == ETypes.UDINT)) {
                return EConstantICR.INT32U_MAX;
            } else if (value.compareTo(int64UnsignedMax) == 0 && (typeQualifier == ETypes.ULINT)) {
                return EConstantICR.INT64U_MAX;
            } else if (value.compareTo(int32Min) == 0 && (typeQualifier == ETypes.DINT)) {
                // DINT is the only qualifier that maps to the INT32S constants, so -2147483648
                // typed LINT skips this branch and, not being the 64-bit minimum, is returned
                // unchanged.
                return EConstantICR.INT32S_MIN;
            } else if (value.compareTo(int32Max) == 0 && (typeQualifier == ETypes.DINT)) {
                return EConstantICR.INT32S_MAX;
            } else if (value.compareTo(int64Min) == 0 && (typeQualifier == ETypes.LINT ||
                    typeQualifier == ETypes.TIME || typeQualifier == ETypes.TIME_OF_DAY ||
                    typeQualifier == ETypes.DATE || typeQualifier == ETypes.DATE_AND_TIME)) {
                /*
                 * Just replace the literal if the value is -9223372036854775808
                 * The type qualifier can also be TIME, TOD, DATE, DT.
                 */
                return EConstantICR.INT64S_MIN;
            } else if (value.compareTo(int64Max) == 0 && (typeQualifier == ETypes.LINT ||
                    typeQualifier == ETypes.TIME || typeQualifier == ETypes.TIME_OF_DAY ||
                    typeQualifier == ETypes.DATE || typeQualifier == ETypes.DATE_AND_TIME ||
                    typeQualifier == ETypes.LFIXED)) {
                // Same qualifier set as the minimum branch above, plus LFIXED; for example
                // 9223372036854775807 typed TIME becomes INT64S_MAX.
                return EConstantICR.INT64S_MAX;
            } else if (value.compareTo(int32Min) == 0 && (typeQualifier == ETypes.FIXED)) {
                // FIXED reuses the 32-bit signed bounds but gets its own constants: 2147483647
                // typed FIXED returns FIXED_MAX, while the same value typed DINT already returned
                // INT32S_MAX above.
                return EConstantICR.FIXED_MIN;
            } else if (value.compareTo(int32Max) == 0 && (typeQualifier == ETypes.FIXED)) {
                return EConstantICR.FIXED_MAX;
            } else if (value.compareTo(int64Min) == 0 && (typeQualifier == ETypes.LFIXED)) {
                // LFIXED is not in the INT64S_MIN branch, so -9223372036854775808 typed LFIXED
                // reaches this branch and returns LFIXED_MIN.
                return EConstantICR.LFIXED_MIN;
            } else if (value.compareTo(int64Max) == 0 && (typeQualifier == ETypes.LFIXED)) {
                return EConstantICR.LFIXED_MAX;
            }
        }

        /*
         * by default, there is no need to replace the operand
         */
        return operand;
    }

    /**
     * replace the inOperand of a conversion statement
     */
    @Override
    public void actOnTypeConversionICREnd(TypeConversionICR actual) {
        // Each hook stores the result through the node's setter because replaceLiteral may return
        // a different object; without the setter the original literal would stay in the tree.
        actual.setInOperand(replaceLiteral(actual.getInOperand()));
    }

    /**
     * replace the assignOperand operand
     */
    @Override
    public void actOnAssignStatementICREnd(AssignStatementICR actual) {
        actual.setAssignOperand(replaceLiteral(actual.getAssignOperand()));
    }

    /**
     * replace the two operands of a binary expression
     */
    @Override
    public void actOnBinaryExpressionICREnd(BinaryExpressionICR actual) {
        // Left and right are checked independently, so one side may become a constant while the
        // other stays a literal.
        actual.setLeftOperand(replaceLiteral(actual.getLeftOperand()));
        actual.setRightOperand(replaceLiteral(actual.getRightOperand()));
    }

    /**
     * replace the two operands of a binary short circuit statement
     */
    @Override
    public void actOnBinaryShortCircuitStatementICREnd(BinaryShortCircuitStatementICR actual) {
        actual.setLeftOperand(replaceLiteral(actual.getLeftOperand()));
        actual.setRightOperand(replaceLiteral(actual.getRightOperand()));
    }

    /**
     * Replace the control operand
     */
    @Override
    public void actOnCaseStatementICREnd(CaseStatementICR actual) {
        actual.setControlOperand(replaceLiteral(actual.getControlOperand()));
    }

    /**
     * Same write-back as the other hooks, applied to the single operand of a conversion
     * expression.
     */
    @Override
    public void actOnConversionExpressionICREnd(ConversionExpressionICR actual) {
        actual.setOperand(replaceLiteral(actual.getOperand()));
    }

    /**
     * Replace the literal for the assign operand
     */
    @Override
    public void actOnDeclareAndAssignICREnd(DeclareAndAssignICR actual) {
        actual.setAssignOperand(replaceLiteral(actual.getAssignOperand()));
    }

    /**
     * Replace the literals for init, final and step operands
     */
    @Override
    public void actOnForStatementICREnd(ForStatementICR actual) {
        // Init, final and step are each replaced separately; a final value of 2147483647 typed
        // DINT becomes INT32S_MAX while the other two may stay literals.
        actual.setInitVariable(replaceLiteral(actual.getInitVariable()));
        actual.setFinalVariable(replaceLiteral(actual.getFinalVariable()));
        actual.setStepVariable(replaceLiteral(actual.getStepVariable()));
    }

    /**
     * Replace the condition operand of the if branch
     */
    @Override
    public void actOnIfBranchICREnd(IfBranchICR actual) {
        actual.setCondition(replaceLiteral(actual.getCondition()));
    }

    @Override
    public void actOnParameterInputAssignmentICREnd(ParameterInputAssignmentICR actual) {
        actual.setAssignOperand(replaceLiteral(actual.getAssignOperand()));
    }

    @Override
    public void actOnRangeICREnd(RangeICR actual) {
        // The range is read through getBeginOperand/getEndOperand but written through
        // setBegin/setEnd; both ends are handled independently, so a DINT range ending at
        // 2147483647 gets INT32S_MAX as its end.
        actual.setBegin(replaceLiteral(actual.getBeginOperand()));
        actual.setEnd(replaceLiteral(actual.getEndOperand()));
    }

    /**
     * Replace the k operand
     */
    @Override
    public void actOnSwitchStatementEnd(SwitchStatementICR actual) {
        actual.setKOperand(replaceLiteral(actual.getkOperand()));
    }

    /**
     * Replace the operand of the unary expression
     */
    @Override
    public void actOnUnaryExpressionICREnd(UnaryExpressionICR actual) {
        actual.setOperand(replaceLiteral(actual.getOperand()));
    }

    @Override
    public void actOnConversionSystemFunctionICREnd(ConversionSystemFunctionICR actual) {
        actual.setInOperand(replaceLiteral(actual.getInOperand()));
    }

    /**
     * Replace the two literals for the input operands
     */
    @Override
    public void actOnFixedPointMathSystemFunction_inlineICREnd(FixedPointMathSystemFunction_inlineICR actual) {
        // Both inputs pass through separately; for example a FIXED input of -2147483648 becomes
        // FIXED_MIN.
        actual.setInOperand1(replaceLiteral(actual.getInOperand1()));
        actual.setInOperand2(replaceLiteral(actual.getInOperand2()));
    }

    @Override
    public void actOnMathSystemFunction_inlineICREnd(MathSystemFunction_inlineICR actual) {
        actual.setInOperand(replaceLiteral(actual.getInOperand()));
    }

}
