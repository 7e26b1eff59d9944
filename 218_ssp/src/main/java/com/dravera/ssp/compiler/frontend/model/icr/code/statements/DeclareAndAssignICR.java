/*
 * Renders a C declaration with initializer, TYPE name = value;, choosing among a plain copy, an
 * address-of and a dereference. The choice depends on whether each operand is a pointer and
 * whether its fully resolved type is an address type or elementary. Operands come from the
 * constructors or from addOperand, which fills the declared variable before the assigned value.
 * Combinations that match none of the cases raise an InternalCompilerException whose message says
 * a memory copy is needed instead. An optional comment is appended as a C line comment.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.VariableReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * This class implements the translation of a declare-and-assign statement to a statement in c.
 *
 */
public class DeclareAndAssignICR extends AICRStatement implements IICRWithOperand, IICRWithResultOperand {

    /**
     * Declared variable; also exposed through getResultOperand for walkers that need the written
     * operand.
     */
    private IICROperand resultOperand;
    private IICROperand assignOperand;
    /**
     * Appended after the statement when non-null; an empty string still produces a bare " // ".
     */
    private String comment;

    /**
     * Creates a new DeclareAndAssignICR with given KirCodeNumber.
     *
     * @param kirCodeNumber the kirCodeNumber
     */
    public DeclareAndAssignICR(long kirCodeNumber) {
        super(kirCodeNumber);
    }

    public DeclareAndAssignICR(long kirCodeNumber, IICROperand declaredOperand, IICROperand assignedOperand) {
        super(kirCodeNumber);
        this.resultOperand = declaredOperand;
        this.assignOperand = assignedOperand;
    }

    /**
     * Creates a new DeclareAndAssignICR with given kirCodeNumber comment.
     *
     * @param kirCodeNumber the kirCodeNumber
     * @param comment the comment
     */
    public DeclareAndAssignICR(long kirCodeNumber, IICROperand declaredOperand, IICROperand assignedOperand, String comment) {
        this(kirCodeNumber, declaredOperand, assignedOperand);
        this.comment = comment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString(int indentLevel) {
        StringBuilder sb = new StringBuilder();
        sb.append(IcrUtil.indent(indentLevel));
        // Both types lose every RedefinedType layer so the qualifier and elementary checks below
        // see the base type.
        IType rIv = resolveRedefinedType(resultOperand.getType());
        IType rDv = resolveRedefinedType(assignOperand.getType());

        // The declared type is emitted upper-cased, as in the other declaration statements.
        sb.append(rIv.getTypeName().toUpperCase()).append(" ");
        // A star is added only for a pointer operand whose resolved type is neither TADDRESS nor
        // an array.
        if (resultOperand.isPointer() && rIv.getTypeQualifier() != ETypes.TADDRESS && !(rIv instanceof ArrayType)) {
            sb.append("*");
        }
        sb.append(resultOperand);
        // Cases are tried in order and the first match wins. Any pair where each side is either a
        // pointer or TADDRESS is assigned as is.
        if ((rIv.getTypeQualifier() == ETypes.TADDRESS && rDv.getTypeQualifier() == ETypes.TADDRESS) || //2 pointers
                (rIv.getTypeQualifier() == ETypes.TADDRESS && assignOperand.isPointer()) || //Address and pointer
                (resultOperand.isPointer() && rDv.getTypeQualifier() == ETypes.TADDRESS) || //Pointer and Address
                (resultOperand.isPointer() && assignOperand.isPointer())) {  // both pointers
            sb.append(" = ").append(assignOperand).append(";");
        } else if (rIv.getTypeQualifier() == ETypes.TADDRESS && assignOperand.isPointer() == false) { // assign an aggregate to an address value
            sb.append(" = ").append("&(").append(assignOperand).append(");");
        } else if (rIv.isAnyElementary() && (assignOperand.isPointer() || rDv.getTypeQualifier() == ETypes.TADDRESS)) { // assign an elementary value by value
            sb.append(" = ").append("*(").append(assignOperand).append(");");
        } else if (rIv.isAnyElementary() && rDv.isAnyElementary() && !resultOperand.isPointer() && !assignOperand.isPointer()) {
            sb.append(" = ").append(assignOperand).append(";");
        } else {
            // What remains, such as a non-elementary target with neither side a pointer nor an
            // address, cannot be written as an initializer.
            throw new InternalCompilerException("DeclareAndAssign has to be replaced with an MemCopy");
        }

        if (null != comment) {
            sb.append(" // ").append(comment);
        }
        sb.append("\n");
        return sb.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addOperand(IICROperand operand) {
        // The first variable reference or internal variable becomes the declared operand;
        // everything else fills the single value slot, and a third operand throws.
        if (operand instanceof VariableReferenceICR || operand instanceof InternalVariableICR) {
            if (resultOperand == null) {
                resultOperand = operand;
                return;
            }
        }
        if (this.assignOperand != null)
            throw new InternalCompilerException("Too many operands for DeclareAndAssignICR");

        this.assignOperand = operand;
    }

    public IICROperand getAssignOperand() {
        return assignOperand;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setAssignOperand(IICROperand assignOperand) {
        // Replaces the value directly, without the checks addOperand applies.
        this.assignOperand = assignOperand;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseDeclareAndAssignICR(this);
    }

    /**
     * This method resolves all redefinedTypes, but returns inner types of arrays intact
     */
    private IType resolveRedefinedType(IType t) {
        // Loops until no RedefinedType layer remains; an ArrayType ends the loop, so its element
        // type stays as declared.
        while (t instanceof RedefinedType) {
            RedefinedType rdt = (RedefinedType) t;
            t = rdt.getUnderlyingType();
        }
        return t;
    }

    @Override
    public IICROperand getResultOperand() {
        return resultOperand;
    }
}
