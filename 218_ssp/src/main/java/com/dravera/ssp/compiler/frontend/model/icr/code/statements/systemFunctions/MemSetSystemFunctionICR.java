/*
 * Models a memory fill statement in the intermediate code and renders it as C source text.
 * addOperand fills the destination first and then the fill pattern. The byte count always comes
 * from the destination's type. toString uses the constructor flag to choose between a
 * __builtin_memset call and a call to the runtime fill routine, which also receives the task data
 * and code number and takes the length before the pattern. Array element types that are redefined
 * types are unwrapped before sizeof is formed.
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
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class MemSetSystemFunctionICR extends AICRStatement implements IICRWithOperand, IICRWithResultOperand {

    /**
     * Both operands are filled by addOperand and must be set before toString, which dereferences
     * destination without a null check.
     */
    private IICROperand pattern;
    private IICROperand destination;
    private int compareSizeInBytes;
    private boolean useBuiltin;

    public MemSetSystemFunctionICR(long offset, boolean useBuiltin){
        super(offset);
        this.useBuiltin = useBuiltin;
    }

    @Override
    public String toString(int tabIncrement){
        // The flag is fixed at construction: true renders the compiler built-in and false renders
        // the runtime routine.
        if (useBuiltin) {
            return formatBuiltinMemSet(tabIncrement);
        }
        return formatRplMemSet(tabIncrement);
    }

    private String formatBuiltinMemSet(int tabIncrement) {
        //GCC build-in: __builtin_memset
        //    void *memset(void *s, int c, size_t n);
        //    s = the address of the destination memory area
        //    c = the value of the pattern to be filled
        //    n = the number of bytes to fill
        //The memset() function fills the first n bytes of the memory area pointed to by
        //s with the constant byte c.
        //The memset() function returns a pointer to the memory area s.
        StringBuilder strB = new StringBuilder(IcrUtil.indent(tabIncrement));
        StringBuilder dest = new StringBuilder(IcrUtil.indent(tabIncrement+3));
        StringBuilder pattern = new StringBuilder(IcrUtil.indent(tabIncrement+3));
        StringBuilder len = new StringBuilder(IcrUtil.indent(tabIncrement+3));

        strB.append("__builtin_memset(\n");

        // The fill target is passed by address, so a non-pointer destination is wrapped in &( )
        // and a pointer destination is passed as it is.
        if (destination.isPointer()) {
            dest.append(destination).append(",");
        } else {
            dest.append("&(").append(destination).append("),");
        }

        pattern.append(this.pattern).append(",");
        // The length comes only from the destination's type, so an address-typed destination makes
        // sizeExpression throw.
        len.append(sizeExpression(destination.getType()));

        //write the comments but normalize the length
        int maxLen = IcrUtil.max(new int[] {dest.length(), pattern.length(), len.length()})+3;
        dest.append(IcrUtil.indent(maxLen - dest.length())).append("//destination\n");
        pattern.append(IcrUtil.indent(maxLen - pattern.length())).append("//pattern\n");
        len.append(IcrUtil.indent(maxLen - len.length())).append("//length\n");
        strB.append(dest).append(pattern).append(len);

        strB.append(IcrUtil.indent(tabIncrement)).append(");\n");
        return strB.toString();
    }

        private String formatRplMemSet(int tabIncrement) {
        StringBuilder strB = new StringBuilder(IcrUtil.indent(tabIncrement));
        StringBuilder task = new StringBuilder(IcrUtil.indent(tabIncrement+3));
        StringBuilder codeNo = new StringBuilder(IcrUtil.indent(tabIncrement+3));
        StringBuilder dest = new StringBuilder(IcrUtil.indent(tabIncrement+3));
        StringBuilder len = new StringBuilder(IcrUtil.indent(tabIncrement+3));
        StringBuilder pattern = new StringBuilder(IcrUtil.indent(tabIncrement+3));

        // The runtime argument order is task data, code number, destination, length, pattern. The
        // length precedes the pattern, unlike the built-in form.
        strB.append("X_RPL_SYSTEMFUNCTIONS_u32MemSet(\n");

        task.append("__ptTaskData,");
        codeNo.append(getCodeNumber()).append(",");
        if (destination.isPointer()) {
            dest.append(destination).append(",");
        } else {
            dest.append("&(").append(destination).append("),");
        }

        len.append(sizeExpression(destination.getType())).append(",");
        // The pattern is the last runtime argument, so it gets no trailing comma.
        pattern.append(this.pattern);

        //write the comments but normalize the length
        int maxLen = IcrUtil.max(new int[] {task.length(), codeNo.length(), dest.length(), len.length(), pattern.length()})+3;
        task.append(IcrUtil.indent(maxLen - task.length())).append("//task address\n");
        codeNo.append(IcrUtil.indent(maxLen - codeNo.length())).append("//code number\n");
        dest.append(IcrUtil.indent(maxLen - dest.length())).append("//destination\n");
        len.append(IcrUtil.indent(maxLen - len.length())).append("//length\n");
        pattern.append(IcrUtil.indent(maxLen - pattern.length())).append("//pattern\n");

        strB.append(task).append(codeNo).append(dest).append(len).append(pattern);
        strB.append(IcrUtil.indent(tabIncrement)).append(");\n");
        return strB.toString();
    }


    @Override
    public void acceptWalker(IIcrBaseWalker walker){
        walker.traverseMemSetSystemFunctionICR(this);
    }

    @Override
    public void addOperand(IICROperand operand) {
        // Slots fill in arrival order, destination first and then pattern; any third operand is
        // ignored.
        if(this.destination == null){
            this.destination = operand;
            return;
        }

        if(pattern == null){
            this.pattern = operand;
        }
    }

    public IICROperand getPattern(){
        return this.pattern;
    }

    @Override
    public IICROperand getResultOperand() {
        return destination;
    }

    public int getCompareSizeInBytes() {
        return compareSizeInBytes;
    }

    public void setCompareSizeInBytes(int compareSizeInBytes) {
        this.compareSizeInBytes = compareSizeInBytes;
    }

    /**
     * For arrays, the element type is unwrapped one level before sizing. For example, range 1..4
     * over a redefined type whose underlying type is named dword renders as "4 * sizeof(DWORD)"
     * instead of using the redefined type's own name.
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

            IType elementType = unwrapRedefinedType(arrayType.getElementTypeReference().getReferencedType());
            return String.valueOf(arrayElements) + " * " + sizeExpression(elementType);
        }
        // Non-array types are not unwrapped here, so a redefined top-level destination keeps its
        // own type name inside sizeof.
        return "sizeof(" + type.getTypeName().toUpperCase() + ")";
    }

    /**
     * Strips exactly one level of redefinition. A redefined type whose underlying type is itself
     * redefined keeps that inner layer, and any other type is returned unchanged.
     */
    private IType unwrapRedefinedType(IType type) {
        if (type instanceof RedefinedType) {
            return ((RedefinedType) type).getUnderlyingType();

        }
        return type;
    }
}
