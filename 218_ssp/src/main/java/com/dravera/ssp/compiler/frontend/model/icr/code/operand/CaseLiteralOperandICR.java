/*
 * Builds the boolean C condition for one case label: it tests a control operand against a list of
 * case values, each either a single value or a range. With several values, each test is
 * parenthesized and joined by "||" on a new indented line; a single value gets no extra
 * parentheses. The node's type is the internal BOOL type, and it cannot serve as a reference.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;
import java.util.List;

public class CaseLiteralOperandICR extends AICRNode implements IICROperand {

    private List<IICROperand> operands;
    private IICROperand control;

    @Override   public String toString(int indent) {
        StringBuilder sb = new StringBuilder();

        boolean isFirst = true;
        for (IICROperand operand : operands) {
            if (operands.size() > 1) {
                if (isFirst) {
                    sb.append("(");
                    isFirst = false;
                } else {
                    sb.append("\n").append(IcrUtil.indent(indent + 8)).append("||(");
                }
            }
            // A range becomes a lower-bound test and an upper-bound test joined by "&&" on the
            // next line; for control x and range 1..5 this gives "(x >= 1)" and then "&&(x <= 5)".
            if (operand instanceof RangeICR) {
                RangeICR range = (RangeICR) operand;
                sb.append("(");
                // we abolish the check "selector >= bMin" if its an unsigned number and bMin = 0.
                if (!control.getType().getTypeQualifier().isSignedType()
                        && (range.getBeginOperand() instanceof IntegerLiteralICR)
                        && (((IntegerLiteralICR) range.getBeginOperand()).getValue().compareTo(BigInteger.ZERO) == 0)) {
                    // The literal 1 keeps the "&&" expression well formed while dropping the lower
                    // test that would always be true.
                    sb.append("1 /*unsigned types are always >= 0*/");
                } else {
                    sb.append(control).append(" >= ").append(range.getBeginOperand());
                }
                sb.append(")\n");
                sb.append(IcrUtil.indent(indent + 11));
                sb.append("&&(").append(control).append(" <= ").append(range.getEndOperand()).append(")");
            } else {
                // A plain value becomes an equality test, for example "x == 3".
                sb.append(control).append(" == ").append(operand);
            }
            if (operands.size() > 1) {
                sb.append(")");
            }
        }

        return sb.toString();
    }

    @Override
    public boolean isPointer() {
        return false;
    }

    @Override
    public int getTypeSize() {
        return 1;
    }

    @Override
    public boolean canBeUsedAsReference() {
        return false;
    }

    @Override
    public IType getType() {
        return InternalTypes.lookupType(ETypes.BOOL.getTypeName());
    }

    /**
     * This replaces any earlier list rather than appending to it, and keeps the caller's list
     * object itself, so later changes to that list show up in toString.
     */
    public void addOperands(List<IICROperand> operands) {
        this.operands = operands;
    }

    public List<IICROperand> getOperands() {
        return operands;
    }

    public IICROperand getControl() {
        return control;
    }

    public void setControl(IICROperand control) {
        this.control = control;
    }

    @Override   public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseCaseLiteralOperandICR(this);
    }

}
