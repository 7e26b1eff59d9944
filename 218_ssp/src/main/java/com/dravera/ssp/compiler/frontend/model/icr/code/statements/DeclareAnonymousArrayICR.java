/*
 * Emits a C array declaration, optionally volatile, of the form TYPE name[d1][d2]...; from an
 * element type, a declared operand and a list of dimension sizes. The element type loses one
 * RedefinedType layer when it is set. Dimensions are appended by addRange and written in call
 * order. Unlike the other declarations here, addOperand ignores operands after the first without
 * error.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.util.ArrayList;

public class DeclareAnonymousArrayICR extends AICRStatement implements IICRWithOperand {


    /**
     * Stored already unwrapped by setElementType.
     */
    private IType elementType;
    private IICROperand declaredOp;
    /**
     * Dimension sizes in output order; created on the first addRange, and must be non-null before
     * toString.
     */
    private ArrayList<Long> ranges;
    private boolean volatileFlag = false;

    /**
     * Creates a new DeclareAnonymousArrayICR with given kirCodeNumber.
     *
     * @param kirCodeNumber the kirCodeNumber
     */
    public DeclareAnonymousArrayICR(long kirCodeNumber) {
        // Element type, operand and ranges stay unset here and must all be supplied before
        // toString.
        super(kirCodeNumber);
    }

    public DeclareAnonymousArrayICR(long kirCodeNumber, IType elementType, IICROperand declaredOperand, ArrayList<Long> ranges) {
        super(kirCodeNumber);
        // Goes through the setter so a redefined element type is unwrapped one level.
        setElementType(elementType);
        this.declaredOp = declaredOperand;
        this.ranges = ranges;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString(int indentLevel) {
        StringBuilder sb = new StringBuilder();

        String typeName = this.elementType.getTypeName().toUpperCase();
        sb.append(IcrUtil.indent(indentLevel));
        if (volatileFlag) sb.append("volatile ");
        sb.append(typeName).append(" ");
        sb.append(declaredOp);
        // Each dimension becomes one bracket: ranges [3, 4] with an element type named word give
        // WORD name[3][4];.
        for (long value : ranges) {
            sb.append("[").append(value).append("]");
        }
        sb.append(";\n");
        return sb.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseDeclareAnonymousArrayICR(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addOperand(IICROperand operand) {
        // Only the first operand is kept; later ones are dropped without error.
        if (this.declaredOp == null) {
            this.declaredOp = operand;
        }
    }

    public void addRange(long range) {
        if (this.ranges == null)
            ranges = new ArrayList<Long>();
        ranges.add(range);
    }

    public IType getElementType() {
        return elementType;
    }

    public void setElementType(IType elementType) {
        // Only one RedefinedType layer is removed.
        if (elementType instanceof RedefinedType) {
            this.elementType = ((RedefinedType) elementType).getUnderlyingType();
        } else {
            this.elementType = elementType;
        }
    }

    public IICROperand getDeclaredOp() {
        return declaredOp;
    }

    public void setDeclaredOp(IICROperand declaredOp) {
        this.declaredOp = declaredOp;
    }

    public void setVolatile(boolean volatileFlag) {
        this.volatileFlag = volatileFlag;
    }
}
