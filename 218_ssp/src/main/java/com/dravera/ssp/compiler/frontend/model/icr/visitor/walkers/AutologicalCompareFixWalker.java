/*
 * Folds comparisons of an unsigned operand against a non-positive integer literal into constant
 * BOOL literals during an ICR walk. The Begin callback only records each foldable expression in a
 * map together with its result literal. The tree is rewritten later, when the End callback of a
 * parent that holds the expression runs, which covers a binary expression operand, an assignment's
 * assigned operand and an if branch's condition. A foldable expression under any other kind of
 * parent stays unchanged.
 */
package com.dravera.ssp.compiler.frontend.model.icr.visitor.walkers;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperator;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IcrStandardVisitor;

import java.math.BigInteger;
import java.util.HashMap;

/**
 * Code optimization to remove obvious boolean comparisions,
 * by resolving some boolean comparisons altogether.
 * E.g.:
 *  - myPos < 0 (myPos is of an unsigned type, e.g. USINT/UDINT etc...)
 *    --> false is returned
 *  - myPos >= 0 (myPos is of an unsigned type, e.g. USINT/UDINT etc...)
 *    --> true is returned
 *  - 0 > myPos (myPos is of an unsigned type, e.g. USINT/UDINT etc...)
 *    --> false is returned
 *  - 0 <= myPos (myPos is of an unsigned type, e.g. USINT/UDINT etc...)
 *    --> true is returned
 */
public class AutologicalCompareFixWalker extends IcrStandardVisitor {
    /**
     * Maps each foldable expression to the literal that replaces it; entries are never removed, so
     * the map grows over the whole walk.
     */
    private HashMap<BinaryExpressionICR, IntegerLiteralICR> replacements = new HashMap<>();
    /**
     * Every replacement to false or true uses one of these two shared instances rather than a
     * fresh literal per site.
     */
    private IntegerLiteralICR falseLiteral = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.BOOL.getName()), BigInteger.ZERO);
    private IntegerLiteralICR trueLiteral = new IntegerLiteralICR(InternalTypes.lookupType(ETypes.BOOL.getName()), BigInteger.ONE);

    @Override
    public void actOnBinaryExpressionICRBegin(BinaryExpressionICR e) {
        // Unsigned left operand against a literal on the right: x < c with c <= 0 can never hold,
        // and x >= c with c <= 0 always holds. For example x < 0 with x unsigned maps to false, x
        // >= -1 maps to true, and x < 5 is left alone.
        if (!e.getLeftOperand().getType().isSigned() && e.getRightOperand() instanceof IntegerLiteralICR) {
            BigInteger rightValue = ((IntegerLiteralICR) e.getRightOperand()).getValue();
            IICROperator operator = e.getOperator();

            if (operator instanceof LtOperatorICR && rightValue.compareTo(BigInteger.ZERO) <= 0) {
                this.replacements.put(e, this.falseLiteral);
            } else if (operator instanceof GeOperatorICR && rightValue.compareTo(BigInteger.ZERO) <= 0) {
                this.replacements.put(e, this.trueLiteral);
            }
        }

        // Mirror case with the literal on the left: c > x with c <= 0 is never true, and c <= x
        // with c <= 0 always is, so 0 > x gives false and 0 <= x gives true.
        if (!e.getRightOperand().getType().isSigned() && e.getLeftOperand() instanceof IntegerLiteralICR) {
            BigInteger leftValue = ((IntegerLiteralICR) e.getLeftOperand()).getValue();
            IICROperator operator = e.getOperator();

            if (operator instanceof GtOperatorICR && leftValue.compareTo(BigInteger.ZERO) <= 0) {
                this.replacements.put(e, this.falseLiteral);
            } else if (operator instanceof LeOperatorICR && leftValue.compareTo(BigInteger.ZERO) <= 0) {
                this.replacements.put(e, this.trueLiteral);
            }
        }

        super.actOnBinaryExpressionICREnd(e);
    }

    @Override
    public void actOnBinaryExpressionICREnd(BinaryExpressionICR binaryExpressionICR) {
        // Swaps an operand for its recorded literal; this relies on the operand's own Begin
        // callback having run before this parent's End callback.
        if(binaryExpressionICR.getLeftOperand() instanceof BinaryExpressionICR &&
                this.replacements.containsKey((BinaryExpressionICR)binaryExpressionICR.getLeftOperand())) {
            binaryExpressionICR.setLeftOperand(this.replacements.get((BinaryExpressionICR)binaryExpressionICR.getLeftOperand()));
        }
        
        if(binaryExpressionICR.getRightOperand() instanceof BinaryExpressionICR &&
                this.replacements.containsKey((BinaryExpressionICR)binaryExpressionICR.getRightOperand())) {
            binaryExpressionICR.setRightOperand(this.replacements.get((BinaryExpressionICR)binaryExpressionICR.getRightOperand()));
        }
    }

    @Override
    public void actOnAssignStatementICREnd(AssignStatementICR assignStatementICR) {
        // Same lookup for a whole comparison on the right of an assignment, e.g. b := x < 0 with x
        // unsigned becomes b := the false literal.
        if (assignStatementICR.getAssignOperand() instanceof BinaryExpressionICR &&
                this.replacements.containsKey((BinaryExpressionICR) assignStatementICR.getAssignOperand())) {
            assignStatementICR.setAssignOperand(this.replacements.get((BinaryExpressionICR) assignStatementICR.getAssignOperand()));
        }
    }

    @Override
    public void actOnIfBranchICREnd(IfBranchICR ifBranchICR) {
        // A folded condition becomes a constant, so the branch is then taken always or never; the
        // branch body itself is not removed here.
        if (ifBranchICR.getCondition() instanceof BinaryExpressionICR &&
                this.replacements.containsKey((BinaryExpressionICR) ifBranchICR.getCondition())) {
            ifBranchICR.setCondition(this.replacements.get((BinaryExpressionICR)ifBranchICR.getCondition()));
        }
    }
}
