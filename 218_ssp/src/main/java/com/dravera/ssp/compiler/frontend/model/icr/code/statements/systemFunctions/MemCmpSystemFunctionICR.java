/*
 * Models a memory comparison statement in the intermediate code and renders it as C source text.
 * addOperand fills the result, then the left area, then the right area. The byte count comes from
 * the right operand's type unless setTypeOverride supplied another type. toString uses the
 * constructor flag to choose between two renderings. One is a __builtin_memcmp expression whose
 * equality test is stored in the result; the other calls the runtime comparison routine with the
 * task data, the code number and the result's address.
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
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class MemCmpSystemFunctionICR extends AICRStatement implements IICRWithOperand, IICRWithResultOperand {

    /**
     * The three operands are filled only by addOperand and must all be set before toString, which
     * reads them without null checks.
     */
    private IICROperand leftOperand;
    private IICROperand rightOperand;
    private IICROperand resultOperand;
    /**
     * Sizes the comparison in place of the right operand's type; it stays null until
     * setTypeOverride receives a type that is not an address.
     */
    private IType typeOverride = null;
    private boolean useBuiltin;

    public MemCmpSystemFunctionICR(long offset, boolean useBuiltin){
        super(offset);
        this.useBuiltin = useBuiltin;
    }

    @Override
    public String toString(int tabIncrement){
        // The flag is fixed at construction: true renders the compiler built-in and false renders
        // the runtime routine.
        if (useBuiltin) {
            return formatBuiltinMemCmp(tabIncrement);
        }
        return formatRplMemCmp(tabIncrement);
    }

    private String formatBuiltinMemCmp(int tabIncrement){
        //GCC built-in: __builtin_memcmp
        //int __builtin_memcmp (const void *s1, const void *s2, size_t n);
        //s1 = the address of the first memory area
        //s2 = the address of the second memory area
        //n = the number of bytes to compare
        //Thereturn value is an integer less than, equal to, or greater then zero if the first n bytes of s1 is found,
        //respectively, to be less than, to match, or be greater than the first n bytes of s2.

        StringBuilder strB = new StringBuilder();
        StringBuilder left = new StringBuilder(IcrUtil.indent(tabIncrement+3));
        StringBuilder right = new StringBuilder(IcrUtil.indent(tabIncrement+3));
        StringBuilder compareSize = new StringBuilder(IcrUtil.indent(tabIncrement+3));

        strB.append(IcrUtil.indent(tabIncrement));
        // A pointer result is written through with a leading '*', so the outcome lands in the
        // pointed-to variable instead of replacing the pointer.
        if (resultOperand.isPointer()) {
            strB.append("*");
        }
        // Comparing the call with 0 turns memcmp's signed result into a C truth value: the result
        // becomes 1 when all bytes match and 0 otherwise.
        strB.append(resultOperand).append(" = (0 == ")
                .append("__builtin_memcmp(\n");



        // memcmp takes addresses, so a non-pointer operand is passed as &(operand) and a pointer
        // operand as it is; the right operand follows the same rule.
        if (leftOperand.isPointer()) {
            left.append(leftOperand).append(",");
        } else {
            left.append("&(").append(leftOperand).append("),");
        }

        if (rightOperand.isPointer()) {
            right.append(rightOperand).append(",");
        } else {
            right.append("&(").append(rightOperand).append(")").append(",");
        }

        // Only the right operand's type, or the override, decides how many bytes are compared; the
        // left operand's type is never consulted.
        IType type = rightOperand.getType();
        if (typeOverride != null) {
            type = typeOverride;
        }

        compareSize.append(sizeExpression(type));


        //write the comments but normalize the length
        int maxLen = IcrUtil.max(new int[] {left.length(), right.length(), compareSize.length()})+3;
        // Each line is padded out to the longest line plus three so the comments start in one
        // column. For example, lengths 20, 22 and 31 give a width of 34 and padding of 14, 12 and
        // 3.
        left.append(IcrUtil.indent(maxLen - left.length())).append("//left operand\n");
        right.append(IcrUtil.indent(maxLen - right.length())).append("//right operand\n");
        compareSize.append(IcrUtil.indent(maxLen - compareSize.length())).append("//compare size\n");
        strB.append(left).append(right).append(compareSize);
        // The first parenthesis closes the __builtin_memcmp call and the second closes the group
        // opened by "(0 == ".
        strB.append(IcrUtil.indent(tabIncrement)).append("));\n");

        return strB.toString();
    }

        private String formatRplMemCmp(int tabIncrement){
        StringBuilder strB = new StringBuilder();
        StringBuilder task = new StringBuilder(IcrUtil.indent(tabIncrement+3));
        StringBuilder codeNo = new StringBuilder(IcrUtil.indent(tabIncrement+3));
        StringBuilder compareSize = new StringBuilder(IcrUtil.indent(tabIncrement+3));
        StringBuilder left = new StringBuilder(IcrUtil.indent(tabIncrement+3));
        StringBuilder right = new StringBuilder(IcrUtil.indent(tabIncrement+3));
        StringBuilder result = new StringBuilder(IcrUtil.indent(tabIncrement+3));


        strB.append(IcrUtil.indent(tabIncrement)).append("X_RPL_SYSTEMFUNCTIONS_u32MemCompare(\n");

        // The runtime routine takes the task data pointer and this statement's code number before
        // the size and the two areas, in the order the lines are appended below.
        task.append("__ptTaskData,");
        codeNo.append(getCodeNumber()).append(",");

        IType type = rightOperand.getType();
        if (typeOverride != null) {
            type = typeOverride;
        }

        compareSize.append(sizeExpression(type)).append(",");

        if (leftOperand.isPointer()) {
            left.append(leftOperand).append(",");
        } else {
            left.append("&(").append(leftOperand).append("),");
        }

        if (rightOperand.isPointer()) {
            right.append(rightOperand).append(",");
        } else {
            right.append("&(").append(rightOperand).append("),");
        }

        // Here the routine writes the outcome itself, so a non-pointer result is passed by
        // address. As the last argument it carries no trailing comma.
        if (resultOperand.isPointer()) {
            result.append(resultOperand);
        } else {
            result.append("&(").append(resultOperand).append(")");
        }

        //write the comments but normalize the length
        int maxLen = IcrUtil.max(new int[] {
                task.length(), codeNo.length(), compareSize.length(), left.length(), right.length(),result.length()
        })+3;
        task.append(IcrUtil.indent(maxLen-task.length())).append("//task address\n");
        codeNo.append(IcrUtil.indent(maxLen-codeNo.length())).append("//code number\n");
        compareSize.append(IcrUtil.indent(maxLen-compareSize.length())).append("//compare size\n");
        left.append(IcrUtil.indent(maxLen - left.length())).append("//left operand\n");
        right.append(IcrUtil.indent(maxLen-right.length())).append("//right operand\n");
        result.append(IcrUtil.indent(maxLen-result.length())).append("//result operand\n");

        strB.append(task).append(codeNo).append(compareSize).append(left).append(right).append(result);
        strB.append(IcrUtil.indent(tabIncrement)).append(");\n");

        return strB.toString();
    }


    @Override
    public void acceptWalker(IIcrBaseWalker walker){
        walker.traverseMemCmpSystemFunctionICR(this);
    }

    @Override
    public void addOperand(IICROperand operand) {
        if(resultOperand == null){
            this.resultOperand = operand;
            return;
        }

        if(leftOperand == null){
            this.leftOperand = operand;
            return;
        }

        // Once all three slots are set, any further operand is silently dropped.
        if(rightOperand == null){
            this.rightOperand = operand;
        }
    }

    @Override
    public IICROperand getResultOperand() {
        return resultOperand;
    }

    public IICROperand getLeftOperand() {
        return leftOperand;
    }

    public IICROperand getRightOperand() {
        return rightOperand;
    }

    public IType getTypeOverride() {
        return typeOverride;
    }

    public void setTypeOverride(IType typeOverride) {
        // An address-typed override is ignored and the previous override is kept, because
        // sizeExpression rejects that qualifier with an exception.
        if (typeOverride.getTypeQualifier() != ETypes.TADDRESS) {
            this.typeOverride = typeOverride;
        }
    }
    /**
     * Builds a C size expression recursively: an array becomes its element count times its
     * element's expression, and any other type becomes sizeof of the upper-cased type name. For
     * example, ranges 1..10 and 0..3 over a type named word give 10*4 = 40, which renders as "40 *
     * sizeof(WORD)".
     */
    private String sizeExpression(IType type) {
        if (type.getTypeQualifier() == ETypes.TADDRESS) {
            throw new InternalCompilerException("TADDRESS is not a valid type in in size calculation");
        } else if (type instanceof ArrayType) {
            ArrayType arrayType = (ArrayType) type;
            long arrayElements = 1;
            // Each range adds upper minus lower plus one as a factor; with no ranges the count
            // stays 1.
            for (RangeExpression range : arrayType.getRanges()) {
                arrayElements *= (range.getUpperBound() - range.getLowerBound() + 1L);
            }

            return String.valueOf(arrayElements) + " * "
                + sizeExpression(arrayType.getElementTypeReference().getReferencedType());
        }
        return "sizeof(" + type.getTypeName().toUpperCase() + ")";
    }

}
