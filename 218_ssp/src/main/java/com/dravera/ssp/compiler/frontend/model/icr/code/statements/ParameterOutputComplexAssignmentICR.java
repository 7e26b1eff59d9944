/*
 * Emits the C text that copies a compound-typed output parameter back to its result operand. It
 * produces either a __builtin_memcpy call or a X_RPL_SYSTEMFUNCTIONS_u32MemCopy call that also
 * passes __ptTaskData and the code number. The constructor flag decides which form toString
 * produces. Both forms print any additional statements first, then one argument per line with an
 * aligned trailing comment. The byte count comes from calculateSizeExpression applied to
 * typeOverride, so setTypeOverride must be called before the text is generated.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

/**
 *  This ICR is used to handle output parameters of compound types (arrays, structs , unions).
 */
public class ParameterOutputComplexAssignmentICR extends ParameterOutputAssignmentICR {
	/**
	 * Type whose size gives the byte count in both output forms; it is only set through
	 * setTypeOverride.
	 */
	private IType typeOverride;
	/**
	 * True selects the three-argument __builtin_memcpy form, false selects the five-argument
	 * runtime call.
	 */
	private boolean useBuiltin;

	public ParameterOutputComplexAssignmentICR(long codeNum, boolean builtin) {
		super(codeNum);
		useBuiltin = builtin;
	}

	/**
	 * Creates the string representation of this object
	 *
	 * @param indent - the indentation
	 * @return the string representation of the object
	 */
	@Override
	public String toString(int indent) {
		if (useBuiltin) {
			return toBuiltinMemcpyString(indent);
		}
		return toMemCopyCallString(indent);
	}

	private String toBuiltinMemcpyString(int indent) {
		StringBuilder retval = new StringBuilder();
		StringBuilder dest = new StringBuilder(IcrUtil.indent(indent + 3));
		StringBuilder src = new StringBuilder(IcrUtil.indent(indent + 3));
		StringBuilder size = new StringBuilder(IcrUtil.indent(indent + 3));

		if (getAdditionalStatements() != null && !getAdditionalStatements().isEmpty()) {
			retval.append(getAdditionalStatements().toString(indent));
		}
		retval.append(IcrUtil.indent(indent)).append("__builtin_memcpy(\n");
		// A pointer result is already an address and is passed as is; anything else is wrapped in
		// &( ) so both cases give the copy a destination address, while the source below is always
		// address-taken.
		if (getResultOperand().isPointer()) {
			dest.append(getResultOperand()).append(",");
		} else {
			dest.append("&(").append(getResultOperand()).append("),");
		}
		src.append("&(").append(getParameterReference()).append("),");
		size.append(calculateSizeExpression(typeOverride));

		// Pads each argument line to three past the longest one so the trailing comments share a
		// column; for example, lengths 20, 25 and 22 give maxLength 28 and pads of 8, 3 and 6.
		final int maxLength = IcrUtil.max(dest.length(), src.length(), size.length()) + 3;
		dest.append(IcrUtil.indent(maxLength - dest.length())).append("//destination\n");
		src.append(IcrUtil.indent(maxLength - src.length())).append("//source\n");
		size.append(IcrUtil.indent(maxLength - size.length())).append("//number of bytes to copy\n");

		retval.append(dest).append(src).append(size);
		retval.append(IcrUtil.indent(indent)).append(");\n");

		return retval.toString();
	}

	private String toMemCopyCallString(int indent) {
		StringBuilder retval = new StringBuilder();
		StringBuilder taskadr = new StringBuilder();
		StringBuilder codnum = new StringBuilder();
		StringBuilder dest = new StringBuilder();
		StringBuilder src = new StringBuilder();
		StringBuilder size = new StringBuilder();

		if (getAdditionalStatements() != null && !getAdditionalStatements().isEmpty()) {
			retval.append(getAdditionalStatements().toString(indent));
		}

		retval.append(IcrUtil.indent(indent)).append("X_RPL_SYSTEMFUNCTIONS_u32MemCopy(\n");
		taskadr.append(IcrUtil.indent(indent + 3)).append("__ptTaskData,");
		codnum.append(IcrUtil.indent(indent + 3)).append(getCodeNumber()).append(",");
		if (getResultOperand().isPointer()) {
			dest.append(IcrUtil.indent(indent + 3)).append(getResultOperand()).append(",");
		} else {
			dest.append(IcrUtil.indent(indent + 3)).append("&(").append(getResultOperand()).append("),");
		}
		src.append(IcrUtil.indent(indent + 3)).append("&(").append(getParameterReference()).append("),");
		size.append(IcrUtil.indent(indent + 3)).append(calculateSizeExpression(typeOverride));


		final int maxLength = IcrUtil.max(taskadr.length(), codnum.length(), dest.length(), src.length(), size.length()) + 3;
		taskadr.append(IcrUtil.indent(maxLength - taskadr.length())).append("//task address\n");
		codnum.append(IcrUtil.indent(maxLength - codnum.length())).append("//code number\n");
		dest.append(IcrUtil.indent(maxLength - dest.length())).append("//destination\n");
		src.append(IcrUtil.indent(maxLength - src.length())).append("//source\n");
		size.append(IcrUtil.indent(maxLength - size.length())).append("//number of bytes to copy\n");

		retval.append(taskadr).append(codnum).append(dest).append(src).append(size);
		retval.append(IcrUtil.indent(indent)).append(");\n");

		return retval.toString();
	}

	/**
	 * Builds a C expression for the byte size of t by recursion: an array multiplies its element
	 * count into the size of its element type, and any other type becomes sizeof of its
	 * upper-cased name. For ranges 1..10 and 0..2 over an element type named int the result is "30
	 * * sizeof(INT)", and an array of arrays nests further, as in "30 * 4 * sizeof(INT)".
	 */
	private String calculateSizeExpression(IType t) {
		String retval = "";

		// An address-qualified type is refused; because this check runs before the array test, it
		// also rejects such an element type met during recursion.
		if (t.getTypeQualifier() == ETypes.TADDRESS) {
			throw new InternalCompilerException("Wrong size calculation");
		} else if (t instanceof ArrayType) {
			ArrayType arr = (ArrayType) t;
			long size = 1;
			for (RangeExpression range : arr.getRanges()) {
				// Each range is inclusive, hence the +1: bounds 0..9 count 10 elements.
				size *= range.getUpperBound() - range.getLowerBound() + 1L;
			}
			retval = String.valueOf(size) + " * " + calculateSizeExpression(arr.getElementTypeReference().getReferencedType());
		} else {  
			retval = "sizeof(" + t.getTypeName().toUpperCase() + ")";
		}

		return retval;
	}

	public void setTypeOverride(IType typeOverride) {
		this.typeOverride = typeOverride;
	}
}
