/*
 * Renders a copy of a non-elementary value between two operands as C text, either as a
 * __builtin_memcpy call or as a call to X_RPL_SYSTEMFUNCTIONS_u32MemCopy that also passes
 * __ptTaskData and the statement's code number. Operands arrive through the constructor or through
 * addOperand, and toString picks the rendering from the llvmBuiltins flag fixed at construction.
 * Both renderers pass a pointer operand as it is and wrap any other operand in &(...), and take
 * the byte count from the type of whichever operand is not an address type. Each argument goes on
 * its own line, padded to a common column and followed by a // label.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.VariableReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

/**
 * This class implements the translation of a complex copy statement
 * to a statement in c. This statement maps to a memcpy call.
 *
 *
 */
public class CopyComplexStatementICR extends AICRStatement implements IICRWithOperand {

    /**
     * Destination of the copy; addOperand fills it with the first variable reference or internal
     * variable it receives.
     */
    private IICROperand result;
    /**
     * Source of the copy; its type also gives the byte count unless its type qualifier is
     * TADDRESS.
     */
    private IICROperand assignOperator;
    /**
     * Chooses __builtin_memcpy over the runtime copy function in toString; set only by the
     * constructors.
     */
    private boolean llvmBuiltins;
    /**
     * One-way mark set by setObsolete; nothing in this class clears it.
     */
    private boolean obsolete;

    /**
     * Creates a new CopyComplexStatementICR with given KirCodeNumber.
     *
     * @param kirCodeNumber the kirCodeNumber
     */
    public CopyComplexStatementICR(long kirCodeNumber, boolean llvmBuiltins) {
        // Both operands stay null here, so addOperand must supply them before toString, which
        // dereferences both.
        super(kirCodeNumber);
        this.llvmBuiltins = llvmBuiltins;
    }

    public CopyComplexStatementICR(long kirCodeNumber, IICROperand result, IICROperand assignOperator, boolean llvmBuiltins) {
        // Takes both operands directly, without the operand-kind check that addOperand applies to
        // the destination.
        super(kirCodeNumber);
        this.result = result;
        this.assignOperator = assignOperator;
        this.llvmBuiltins = llvmBuiltins;
    }

    public IICROperand getResult() {
        return result;
    }

    public IICROperand getAssignOperator() {
        return assignOperator;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString(int indentLevel) {
        // The flag alone picks the output form; both forms use the same address and size rules.
        if (llvmBuiltins) return buildBuiltinMemcpy(indentLevel);
        return buildSystemMemCopy(indentLevel);
    }

    private String buildBuiltinMemcpy(int indentLevel) {
        StringBuilder sb = new StringBuilder(IcrUtil.indent(indentLevel));
        // Each argument gets its own builder so its length can be measured before its trailing
        // label is aligned.
        StringBuilder destinations = new StringBuilder(IcrUtil.indent(indentLevel + 3));
        StringBuilder source = new StringBuilder(IcrUtil.indent(indentLevel + 3));
        StringBuilder sizes = new StringBuilder(IcrUtil.indent(indentLevel + 3));
        sb.append("__builtin_memcpy(\n");
        // A pointer operand already holds an address; any other operand is wrapped as &(...) so
        // the call receives an address.
        if (this.result.isPointer()) {
            destinations.append(this.result).append(",");
        } else {
            destinations.append("&(").append(this.result).append("),");
        }
        if (this.assignOperator.isPointer()) {
            source.append(this.assignOperator).append(",");
        } else {
            source.append("&(").append(this.assignOperator).append("),");
        }
        IICROperand pointerOperand = null;
        // An address-typed operand cannot give the object size, so the destination type is used
        // when the source is TADDRESS; if both are TADDRESS, sizeExpression throws.
        if (assignOperator.getType().getTypeQualifier() != ETypes.TADDRESS) pointerOperand = assignOperator;
        else pointerOperand = result;
        sizes.append(sizeExpression(pointerOperand.getType()));

        // Labels start at the longest argument line plus 3. For lengths 20, 25 and 18, max is 28,
        // so the three lines are padded with indent(8), indent(3) and indent(10).
        int max = IcrUtil.max(destinations.length(), source.length(), sizes.length()) + 3;
        destinations.append(IcrUtil.indent(max - destinations.length())).append("//destination\n");
        source.append(IcrUtil.indent(max - source.length())).append("//source\n");
        sizes.append(IcrUtil.indent(max - sizes.length())).append("//number of bytes to copy\n");

        sb.append(destinations).append(source).append(sizes);
        // The closing parenthesis returns to the statement's own indent level.
        sb.append(IcrUtil.indent(indentLevel)).append(");\n");
        return sb.toString();
    }

    private String buildSystemMemCopy(int indentLevel) {
        StringBuilder sb = new StringBuilder();
        StringBuilder taskData = new StringBuilder();
        StringBuilder codeNumber = new StringBuilder();
        StringBuilder destinationAddress = new StringBuilder();
        StringBuilder sourceAddress = new StringBuilder();
        StringBuilder sizes = new StringBuilder();
        // The runtime copy takes the task data pointer and this statement's code number ahead of
        // destination, source and length.
        sb.append(IcrUtil.indent(indentLevel)).append("X_RPL_SYSTEMFUNCTIONS_u32MemCopy(\n");
        taskData.append(IcrUtil.indent(indentLevel + 3)).append("__ptTaskData").append(",");
        codeNumber.append(IcrUtil.indent(indentLevel + 3)).append(getCodeNumber()).append(",");
        if (this.result.isPointer()) {
            destinationAddress.append(IcrUtil.indent(indentLevel + 3)).append(this.result).append(",");
        } else {
            destinationAddress.append(IcrUtil.indent(indentLevel + 3)).append("&(").append(this.result).append("),");
        }
        if (this.assignOperator.isPointer()) {
            sourceAddress.append(IcrUtil.indent(indentLevel + 3)).append(this.assignOperator).append(",");
        } else {
            sourceAddress.append(IcrUtil.indent(indentLevel + 3)).append("&(").append(this.assignOperator).append("),");
        }
        // Same size-source rule as the builtin form: the source type unless the source is an
        // address value.
        IICROperand pointerOperand = null;
        if (assignOperator.getType().getTypeQualifier() != ETypes.TADDRESS) pointerOperand = assignOperator;
        else pointerOperand = result;
        sizes.append(IcrUtil.indent(indentLevel + 3)).append(sizeExpression(pointerOperand.getType()));

        // Same alignment as the builtin form, taken over all five argument lines.
        int max = IcrUtil.max(taskData.length(), codeNumber.length(), destinationAddress.length(), sourceAddress.length(), sizes.length()) + 3;
        taskData.append(IcrUtil.indent(max - taskData.length())).append("//task address\n");
        codeNumber.append(IcrUtil.indent(max - codeNumber.length())).append("//code number\n");
        destinationAddress.append(IcrUtil.indent(max - destinationAddress.length())).append("//destination address of the memory\n");
        sourceAddress.append(IcrUtil.indent(max - sourceAddress.length())).append("//source address of the memory\n");
        sizes.append(IcrUtil.indent(max - sizes.length())).append("//Length of the memory to copy\n");

        sb.append(taskData).append(codeNumber).append(destinationAddress).append(sourceAddress).append(sizes);
        sb.append(IcrUtil.indent(indentLevel)).append(");\n");
        return sb.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addOperand(IICROperand operand) {
        // Only a variable reference or internal variable can become the destination, and only
        // while none is set. Order is not fixed: a non-variable arriving first becomes the source,
        // and a later variable still fills the destination.
        if (operand instanceof VariableReferenceICR || operand instanceof InternalVariableICR) {
            if (result == null) {
                result = operand;
                return;
            }
        }
        // Once the source is set, any operand that does not fill an empty destination slot is
        // rejected.
        if (this.assignOperator != null)
            throw new InternalCompilerException("Too many operands for CopyComplexStatementICR");

        this.assignOperator = operand;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseCopyComplexStatementICR(this);
    }

    /**
     * Builds a C expression for the byte count. For an array with ranges 1..10 and 0..3 whose
     * element type is named rec, the product is 10 * 4 = 40, giving "40 * sizeof(REC)"; an array
     * element type recurses, adding one more factor per array level.
     */
    private String sizeExpression(IType type) {
        // Also reached for an array whose element type is an address type, so such arrays cannot
        // be sized here.
        if (type.getTypeQualifier() == ETypes.TADDRESS)
            throw new InternalCompilerException("Wrong size calculation");
        if (type instanceof ArrayType) {
            ArrayType arrayType = (ArrayType) type;
            long elemeSize = 1L;
            for (RangeExpression range : arrayType.getRanges()) {
                // Bounds are inclusive: a range 2..5 counts 5 - 2 + 1 = 4 elements.
                elemeSize *= (range.getUpperBound() - range.getLowerBound() + 1L);
            }
            IType item = arrayType.getElementTypeReference().getReferencedType();
            // Only one RedefinedType layer is removed from the element type before it is sized.
            item = unwrapRedefinedType(item);
            return String.valueOf(elemeSize) + " * " + sizeExpression(item);
        } else {
            // A top-level RedefinedType is not unwrapped here, so its own name goes into sizeof,
            // upper-cased.
            return "sizeof(" + type.getTypeName().toUpperCase() + ")";
        }
    }

    /**
     * this method unwraps redefined types and returns the underlying base type, because this type
     * is of interest when determining the byte amount that has to be written to or read from memory.
     */
    private IType unwrapRedefinedType(IType t) {
        if (t instanceof RedefinedType) {
            RedefinedType rdt = (RedefinedType) t;
            return rdt.getUnderlyingType();
        }
        return t;
    }

    public void setObsolete() {
        obsolete = true;
    }

    public boolean isObsolete() {
        return obsolete;
    }

    public boolean supportLLVMBuiltins() {
        return llvmBuiltins;
    }
}
