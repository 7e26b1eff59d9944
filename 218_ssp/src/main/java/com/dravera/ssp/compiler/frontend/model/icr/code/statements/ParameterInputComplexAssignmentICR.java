/*
 * Prints an input parameter assignment as a byte copy instead of a plain assignment. The
 * constructor flag picks between a __builtin_memcpy call and an X_RPL_SYSTEMFUNCTIONS_u32MemCopy
 * call that also passes the task data and this statement's code number. Both forms print setup
 * statements first, take the destination's address, and take the source's address unless the
 * source is a pointer. The byte count comes from typeOverride via sizeExpression, so
 * setTypeOverride must be called before toString, because the type is read without a null check.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

public class ParameterInputComplexAssignmentICR extends ParameterInputAssignmentICR
{
    /**
     * The type whose size is copied; it is set only through setTypeOverride.
     */
    private IType typeOverride;
    private boolean useBuiltinMemcpy;

    public ParameterInputComplexAssignmentICR(long id, boolean useBuiltinMemcpy)
    {
        super(id);
        this.useBuiltinMemcpy = useBuiltinMemcpy;
    }

    @Override
    public String toString(int indent)
    {
        // Operands and setup statements are shared with the parent class, and only the printed
        // form differs.
        if (useBuiltinMemcpy)
        {
            return buildBuiltinMemcpy(indent);
        } else
        {
            return buildSystemMemCopy(indent);
        }
    }

    /**
     * <pre>
     * __builtin_memcpy(
     *    &(parameterReference),   //destination
     *    &(assignOperand),        //source
     *    sizeof(TYPE)             //number of bytes to copy
     * );
     * </pre>
     * A pointer source is written without "&amp;( )"; arrays use "n * sizeof(ELEMENTTYPE)" as size.
     */
    private String buildBuiltinMemcpy(int indent)
    {
        // The builtin form prints the additional statements first, like the system copy form.
        StringBuilder stringBuilder = new StringBuilder();
        if (getAdditionalStatements() != null && !getAdditionalStatements().isEmpty())
        {
            stringBuilder.append(getAdditionalStatements().toString(indent));
        }
        stringBuilder.append(IcrUtil.indent(indent));
        // Each argument line starts three columns deeper than the call. The lines are built
        // separately so the trailing comments can be aligned once all their lengths are known.
        StringBuilder line1 = new StringBuilder(IcrUtil.indent(indent + 3));
        StringBuilder line2 = new StringBuilder(IcrUtil.indent(indent + 3));
        StringBuilder line3 = new StringBuilder(IcrUtil.indent(indent + 3));

        stringBuilder.append("__builtin_memcpy(\n");
        line1.append("&(").append(this.getParameterReference()).append("),");
        // A pointer operand already holds an address, so it is passed as it is instead of through
        // "&( )".
        if (getAssignOperand().isPointer())
        {
            line2.append(getAssignOperand()).append(",");
        } else
        {
            line2.append("&(").append(getAssignOperand()).append("),");
        }
        line3.append(sizeExpression(typeOverride));

        // Comments start three columns past the longest argument line. For example, lengths 20, 26
        // and 18 give a maxLength of 29, so line1 gets 9 columns of padding, line2 gets 3 and
        // line3 gets 11.
        int maxLength = IcrUtil.max(line1.length(), line2.length(), line3.length()) + 3;

        line1.append(IcrUtil.indent(maxLength - line1.length())).append("//destination\n");
        line2.append(IcrUtil.indent(maxLength - line2.length())).append("//source\n");
        line3.append(IcrUtil.indent(maxLength - line3.length())).append("//number of bytes to copy\n");
        stringBuilder.append(line1).append(line2).append(line3);
        stringBuilder.append(IcrUtil.indent(indent)).append(");\n");
        return stringBuilder.toString();
    }

    /**
     * <pre>
     * X_RPL_SYSTEMFUNCTIONS_u32MemCopy(
     *       __ptTaskData,              //task address
     *       &lt;code number&gt;,             //code number
     *       &(parameterReference),     //destination
     *       &(assignOperand),          //source
     *       sizeof(TYPE)               //number of bytes to copy
     * );
     * </pre>
     */
    private String buildSystemMemCopy(int indent)
    {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder line1 = new StringBuilder(); //task address
        StringBuilder line2 = new StringBuilder(); //code Number
        StringBuilder line3 = new StringBuilder(); //destination
        StringBuilder line4 = new StringBuilder(); //source
        StringBuilder line5 = new StringBuilder(); //size

        if (getAdditionalStatements() != null && !getAdditionalStatements().isEmpty())
        {
            stringBuilder.append(getAdditionalStatements().toString(indent));
        }

        stringBuilder.append(IcrUtil.indent(indent)).append("X_RPL_SYSTEMFUNCTIONS_u32MemCopy(\n");
        line1.append(IcrUtil.indent(indent + 3)).append("__ptTaskData,");
        line2.append(IcrUtil.indent(indent + 3)).append(this.getCodeNumber()).append(",");

        line3.append(IcrUtil.indent(indent + 3)).append("&(").append(this.getParameterReference()).append("),");
        if (getAssignOperand().isPointer())
        {
            line4.append(IcrUtil.indent(indent + 3)).append(getAssignOperand()).append(",");
        } else
        {
            line4.append(IcrUtil.indent(indent + 3)).append("&(").append(getAssignOperand()).append("),");
        }

        line5.append(IcrUtil.indent(indent + 3)).append(sizeExpression(typeOverride));

        // Uses the same alignment as the builtin form, but adds the three extra columns on each
        // line instead of into maxLength.
        int maxLength = IcrUtil.max(line1.length(), line2.length(), line3.length(), line4.length(), line5.length());

        line1.append(IcrUtil.indent(maxLength + 3 - line1.length())).append("//task address\n");
        line2.append(IcrUtil.indent(maxLength + 3 - line2.length())).append("//code number\n");
        line3.append(IcrUtil.indent(maxLength + 3 - line3.length())).append("//destination\n");
        line4.append(IcrUtil.indent(maxLength + 3 - line4.length())).append("//source\n");
        line5.append(IcrUtil.indent(maxLength + 3 - line5.length())).append("//number of bytes to copy\n");
        stringBuilder.append(line1).append(line2).append(line3).append(line4).append(line5);
        stringBuilder.append(IcrUtil.indent(indent)).append(");\n");
        return stringBuilder.toString();
    }

    /**
     * Arrays expand to their element count times the element size, recursively for arrays of
     * arrays. Other types print sizeof of the upper-cased type name, and an address type throws.
     * For example, ranges 1..3 and 0..1 give 3 * 2 = 6, so an INT element yields "6 *
     * sizeof(INT)".
     */
    private String sizeExpression(IType type)
    {
        if (type.getTypeQualifier() == ETypes.TADDRESS)
        {
            throw new InternalCompilerException("Wrong size calculation");
        } else if (type instanceof ArrayType)
        {
            ArrayType arrayType = (ArrayType) type;
            long numElements = 1L;
            for (RangeExpression range : arrayType.getRanges())
            {
                // Bounds are inclusive, hence the + 1, so a range of 0..9 counts 10 elements.
                numElements *= range.getUpperBound() - range.getLowerBound() + 1L;
            }
            return String.valueOf(numElements) + " * " + sizeExpression(arrayType.getElementTypeReference().getReferencedType());
        } else
        {
            return "sizeof(" + type.getTypeName().toUpperCase() + ")";
        }
    }

    public void setTypeOverride(IType type)
    {
        this.typeOverride = type;
    }
}
