/*
 * Models a memory copy statement in the intermediate code and renders it as C source text.
 * addOperand fills the destination first and then the source. overwriteSize may supply an explicit
 * byte count; otherwise the size comes from the source's type, or from the destination's type when
 * the source is address-typed. toString uses the constructor flag to choose between a
 * __builtin_memcpy call and a call to the runtime copy routine, which also receives the task data
 * and code number.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class MemCopySystemFunctionICR extends AICRStatement implements IICRWithOperand, IICRWithResultOperand {

    /**
     * source and destination are set by addOperand or the setters. copySize stays null unless
     * overwriteSize is called, and null means the size is computed from a type.
     */
    private IICROperand source;
    private IICROperand destination;
    private IICROperand copySize;
    /**
     * The flag is fixed at construction: true renders the compiler built-in and false renders the
     * runtime routine.
     */
    private boolean useBuiltin;


    public MemCopySystemFunctionICR(long offset, boolean useBuiltin){
        super(offset);
        this.useBuiltin = useBuiltin;

    }

    @Override
    public String toString(int tabIncrement){
        if (useBuiltin) {
            return formatBuiltinMemCopy(tabIncrement);
        }
        return formatRplMemCopy(tabIncrement);
    }

    private String formatBuiltinMemCopy(int tabIncrement){
        //GCC Built-in: __builtin_memcpy
        //void *memcpy(void *dest, const void *src, size_t n);
        //dest = the address of the destination memory area
        //src = the address of the source memory area
        //n = the number of bytes to copy
        //the memcpy() function copies n bytes from source memory area src to destination memory area dest.
        //The memory areas may not overlap.
        //The memcpy() function returns a pointer to dest.

        StringBuilder strB = new StringBuilder(IcrUtil.indent(tabIncrement));
        StringBuilder dest = new StringBuilder(IcrUtil.indent(tabIncrement+3));
        StringBuilder src = new StringBuilder(IcrUtil.indent(tabIncrement+3));
        StringBuilder size = new StringBuilder(IcrUtil.indent(tabIncrement+3));

        strB.append("__builtin_memcpy(\n");

        // The copy works on addresses, so a non-pointer operand is passed as &(operand) and a
        // pointer operand as it is.
        if (destination.isPointer()) {
            dest.append(destination).append(",");
        } else {
            dest.append("&(").append(destination).append("),");
        }

        if (source.isPointer()) {
            src.append(source).append(",");
        } else {
            src.append("&(").append(source).append("),");
        }

        // An explicit size operand is emitted as it is and no sizeof expression is built. It is
        // the final argument, so it carries no comma.
        if (copySize != null) {
            size.append(copySize);
        } else {
            IICROperand srcOrDest = null;
            // Address-typed operands cannot be sized, so the source's type is used unless it is an
            // address, in which case the destination's type is used. If both are addresses,
            // sizeExpression throws.
            if (source.getType().getTypeQualifier() != ETypes.TADDRESS) {
                srcOrDest = source;
            } else {
                srcOrDest = destination;
            }


            size.append(sizeExpression(srcOrDest.getType()));
        }

        //write the comments but normalize the length
        int maxLen = IcrUtil.max(new int[] {dest.length(), src.length(), size.length()})+3;
        // Pads every argument line to the same width so the trailing comments line up.
        dest.append(IcrUtil.indent(maxLen - dest.length())).append("//destination\n");
        src.append(IcrUtil.indent(maxLen - src.length())).append("//source\n");
        size.append(IcrUtil.indent(maxLen - size.length())).append("//number of bytes to copy\n");
        strB.append(dest).append(src).append(size);

        strB.append(IcrUtil.indent(tabIncrement)).append(");\n");

        return strB.toString();
    }

    private String formatRplMemCopy(int tabIncrement){

        //X_RPL_SYSTEMFUNCTIONS_u32MemCopy(tRPLTaskData *__ptTaskData,
        //                                u32          ui32LogNumber,
        //                                void        *pvDestOperand,
        //                                const void  *pvSourceOperand,
        //                                u32          ui32CopySize);

        StringBuilder strB = new StringBuilder(IcrUtil.indent(tabIncrement));
        StringBuilder task = new StringBuilder(IcrUtil.indent(tabIncrement+3));
        StringBuilder codeNo = new StringBuilder(IcrUtil.indent(tabIncrement+3));
        StringBuilder dest = new StringBuilder(IcrUtil.indent(tabIncrement+3));
        StringBuilder src = new StringBuilder(IcrUtil.indent(tabIncrement+3));
        StringBuilder size = new StringBuilder(IcrUtil.indent(tabIncrement+3));

        strB.append("X_RPL_SYSTEMFUNCTIONS_u32MemCopy(\n");

        // The runtime arguments go in the order task data, code number, destination, source, size,
        // matching the signature noted above.
        task.append("__ptTaskData,");
        codeNo.append(getCodeNumber()).append(",");

        if (destination.isPointer()) {
            dest.append(destination).append(",");
        } else {
            dest.append("&(").append(destination).append("),");
        }

        if (source.isPointer()) {
            src.append(source).append(",");
        } else {
            src.append("&(").append(source).append("),");
        }

        // The size is chosen the same way as in the built-in form, so both renderings copy the
        // same byte count.
        if (copySize != null) {
            size.append(copySize);
        } else {
            IICROperand srcOrDest = null;
            if (source.getType().getTypeQualifier() != ETypes.TADDRESS) {
                srcOrDest = source;
            } else {
                srcOrDest = destination;
            }

            size.append(sizeExpression(srcOrDest.getType()));
        }

        //write the comments but normalize the length
        int maxLen = IcrUtil.max(new int[] {
                task.length(), codeNo.length(), dest.length(), src.length(), size.length()
        })+3;
        task.append(IcrUtil.indent(maxLen-task.length())).append("//task address\n");
        codeNo.append(IcrUtil.indent(maxLen-codeNo.length())).append("//code number\n");
        dest.append(IcrUtil.indent(maxLen-dest.length())).append("//destination\n");
        src.append(IcrUtil.indent(maxLen-src.length())).append("//source\n");
        size.append(IcrUtil.indent(maxLen-size.length())).append("//number of bytes to copy\n");
        strB.append(task).append(codeNo).append(dest).append(src).append(size);

        strB.append(IcrUtil.indent(tabIncrement)).append(");\n");

        return strB.toString();
    }


    @Override
    public void acceptWalker(IIcrBaseWalker walker){
        walker.traverseMemCopySystemFunctionICR(this);
    }

    @Override
    public void addOperand(IICROperand operand) {
        // Operands fill slots in arrival order, destination first and then source. A third operand
        // is ignored, and the size can only be set through overwriteSize.
        if(destination == null){
            this.destination = operand;
            return;
        }

        if(source == null){
            this.source = operand;
            return;
        }

    }

    /**
     * Returns the source, the operand whose bytes are copied into the destination.
     */
    public IICROperand getAssignOperand(){
        return this.source;
    }

    @Override
    public IICROperand getResultOperand() {
        return destination;
    }

    /**
     * Replaces the destination directly, bypassing the slot order of addOperand; only an
     * InternalVariableICR is accepted here.
     */
    public void setResultOperand(InternalVariableICR operand){
        this.destination = operand;
    }

    public void setAssignOperand(IICROperand operand){
        this.source = operand;
    }

    /**
     * Array types become their element count times the element's size expression, recursively. For
     * example, range 0..7 over a type named byte renders as "8 * sizeof(BYTE)", and a nested array
     * of 3 adds a factor, as in "8 * 3 * sizeof(BYTE)".
     */
    private String sizeExpression(IType type) {
        if (type.getTypeQualifier() == ETypes.TADDRESS) {
            throw new InternalCompilerException("TADDRESS is not a valid type in in size calculation");
        } else if (type instanceof ArrayType) {
            ArrayType arrayType = (ArrayType) type;
            long arrayElements = 1;
            for (RangeExpression range : arrayType.getRanges()) {
                arrayElements *= (range.getUpperBound() - range.getLowerBound() + 1L);
            }

            return String.valueOf(arrayElements) + " * "
                    + sizeExpression(arrayType.getElementTypeReference().getReferencedType());
        }
        return "sizeof(" + type.getTypeName().toUpperCase() + ")";
    }

    /**
     * Supplies a byte-count operand that replaces the type-derived size in both renderings;
     * passing null restores the type-derived size.
     */
    public void overwriteSize(IICROperand operand) {
        this.copySize = operand;
    }

    public IICROperand getCopySizeOverwrite() {
        return this.copySize;
    }
}
