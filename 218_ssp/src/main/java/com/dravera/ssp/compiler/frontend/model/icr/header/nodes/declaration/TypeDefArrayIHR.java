/*
 * Renders a C typedef for an array type: "typedef", the element type, the new name and one
 * bracketed length per range. The optional comment sits above it at the same indent.
 */
package com.dravera.ssp.compiler.frontend.model.icr.header.nodes.declaration;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.model.icr.header.interfaces.IIHRComment;
import com.dravera.ssp.compiler.frontend.model.icr.header.interfaces.IIHRTypeDef;

/**
 * TypeDefArrayDeclaration
 * 
 */
public class TypeDefArrayIHR implements IIHRTypeDef {

	private String type;
	private String name;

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
	 *            Range
	 */
	public TypeDefArrayIHR(String type, String name, IRange[] ranges) {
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
		StringBuilder hrBuffer = new StringBuilder();

		if (this.comment != null) {
			hrBuffer.append(this.comment.toString(indent));
		}

		StringBuilder rangeBuilder = new StringBuilder();
		for (IRange range : ranges) {
			// Bounds are inclusive: ranges 0..3 and 0..7 with type char and name M give "typedef
			// char M[4][8];". An empty range array gives a plain alias with no brackets.
			long length = range.upper() + 1L - range.lower();

			// get range suffix with the form "[<length>]"
			rangeBuilder.append("[").append(length).append("]");
		}

		String rangeString = rangeBuilder.toString();

		// add indent, and declaration
		hrBuffer.append(IcrUtil.indent(indent));
		hrBuffer.append("typedef ").append(this.type);
		hrBuffer.append(" ").append(name).append(rangeString).append(";\n");

		return hrBuffer.toString();
	}

	/**
	 * Replaces any earlier comment. Passing null removes it, because toString(int) skips a null
	 * comment.
	 */
	public void setComment(IIHRComment comment) {
		this.comment = comment;
	}

}
