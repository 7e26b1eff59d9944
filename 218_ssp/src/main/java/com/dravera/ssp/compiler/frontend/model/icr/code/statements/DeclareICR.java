/*
 * Emits a C variable declaration, TYPE name;, with an optional volatile prefix, pointer star and
 * trailing comment. The declared operand and its type come from a constructor or from addOperand,
 * which accepts exactly one variable reference or internal variable. The constructor strips one
 * RedefinedType layer from the operand's type, while addOperand stores the type unchanged, so the
 * emitted type name can differ between the two paths.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.VariableReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * This class implements the translation of a declare statement to a statement in c.
 *
 */
public class DeclareICR extends AICRStatement implements IICRWithOperand {

    private IICROperand result;
    /**
     * Type that is printed; set with the operand, and unwrapped only on the constructor path.
     */
    private IType type;
    private String comment;
    private boolean volatileFlag = false;

    /**
     * Creates a new DeclareICR with given kirCodeNumber.
     *
     * @param kirCodeNumber the kirCodeNumber
     */
    public DeclareICR(long kirCodeNumber) {
        // Operand and type stay null here; addOperand must supply them before toString.
        super(kirCodeNumber);
    }

    public DeclareICR(long kirCodeNumber, IICROperand result) {
        super(kirCodeNumber);
        this.result = result;
        // The type is read from the operand and unwrapped one level.
        setType(result.getType());
    }

    /**
     * Creates a new DeclareICR with given kirCodeNumber.
     *
     * @param kirCodeNumber the kirCodeNumber
     * @param result the result
     * @param comment the comment
     */
    public DeclareICR(long kirCodeNumber, IICROperand result, String comment) {
        this(kirCodeNumber, result);
        this.comment = comment;
    }

    /**
     * Gets the result.
     *
     * @return the result
     */
    public IICROperand getResult() {
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString(int indentLevel) {
        StringBuilder sb = new StringBuilder();
        // The type name is emitted upper-cased.
        String typeName = this.type.getTypeName().toUpperCase();
        sb.append(IcrUtil.indent(indentLevel));
        if (volatileFlag) sb.append("volatile ");
        sb.append(typeName).append(" ");
        // A star is added only for a pointer operand whose type is neither TADDRESS nor an array.
        if (result.isPointer() && type.getTypeQualifier() != ETypes.TADDRESS && !(type instanceof ArrayType)) {
            sb.append("*");
        }
        sb.append(result).append(";");
        // Both a null and an empty comment are left out.
        if (null != comment && !comment.isEmpty()) {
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
        // Accepts only a variable-like operand and only while none is set; anything else,
        // including a second call, throws.
        if ((operand instanceof VariableReferenceICR
                || operand instanceof InternalVariableICR)
                && this.result == null) {
            this.result = operand;
            // Stored without RedefinedType unwrapping, unlike the constructor path through
            // setType.
            this.type = operand.getType();
        } else
            throw new InternalCompilerException("Too many operands for DeclareAndAssignICR");
    }

    private void setType(IType type) {
        if (type instanceof RedefinedType) {
            this.type = ((RedefinedType) type).getUnderlyingType();
        } else {
            this.type = type;
        }
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseDeclareICR(this);
    }

    public void setVolatile(boolean volatileFlag) {
        this.volatileFlag = volatileFlag;
    }
}
