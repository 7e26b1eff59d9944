/*
 * Renders an external array variable as an anonymous C struct holding two pointers to arrays,
 * value and mask, both shaped by the stored ranges and followed by the variable name.
 * toString(int) builds the dimension suffix first, then writes the optional comment from
 * setComment, then the struct with its members three deeper than the struct itself.
 */
package com.dravera.ssp.compiler.frontend.model.icr.header.nodes.declaration;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.model.icr.header.interfaces.IIHRComment;
import com.dravera.ssp.compiler.frontend.model.icr.header.interfaces.IIHRElementDeclaration;

/**
 * External ArrayDeclaration
 * 
 */
public class ExternalArrayDeclarationIHR implements IIHRElementDeclaration {

	private String type;
	private String name;

	/**
	 * One entry per dimension, in order; each becomes one bracketed length.
	 */
	private IRange[] ranges;
	private IIHRComment comment;

	/**
	 * Constructor
	 * 
	 * @param type
	 *            type
	 * @param name
	 *            Name
	 * @param ranges
	 *            range for Elements
	 */
	public ExternalArrayDeclarationIHR(String type, String name, IRange[] ranges) {
		this.type = type;
		this.name = name;
		this.ranges = ranges;
	}

	@Override
	public String toString() {
		return this.toString(0);
	}

	@Override
	public String toString(int indent) {
		String declaration;

		StringBuilder rangeStringBuilder = new StringBuilder();
		for (IRange range : ranges) {
			// Bounds are inclusive: lower 0 and upper 9 give 10, so "[10]". The 1L keeps the sum
			// in long arithmetic. An empty array yields no suffix.
			long length = range.upper() + 1L - range.lower();

			// get range suffix in the form "[<length>]"
			rangeStringBuilder.append("[").append(length).append("]");
		}

		String rangeString = rangeStringBuilder.toString();

		StringBuilder result = new StringBuilder();
		if (this.comment != null) {
			// add comment
			result.append(this.comment.toString(indent));
		}

		// add indent, and declaration
		result.append(IcrUtil.indent(indent));
		result.append("struct{\n");
		result.append(IcrUtil.indent(indent + 3));
		// The parentheses make value a pointer to the whole array: type int with range 0..9 gives
		// "int (* value)[10];".
		result.append(this.type).append(" (* value)").append(rangeString).append(";\n");
		result.append(IcrUtil.indent(indent + 3));
		result.append(this.type).append(" (* mask)").append(rangeString).append(";\n");
		result.append(IcrUtil.indent(indent));
		result.append("} ");
		result.append(this.name).append(";\n");

		declaration = result.toString();
		return declaration;
	}

	@Override
	public void setComment(IIHRComment comment) {
		this.comment = comment;
	}
}
