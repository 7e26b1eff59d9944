/*
 * Renders a local array variable as a single C declaration: the type, the name and one bracketed
 * length per range. The optional comment comes first at the same indent. Unlike the external form,
 * no value/mask struct wraps it.
 */
package com.dravera.ssp.compiler.frontend.model.icr.header.nodes.declaration;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.model.icr.header.interfaces.IIHRComment;
import com.dravera.ssp.compiler.frontend.model.icr.header.interfaces.IIHRElementDeclaration;

/**
 * LocalArrayDeclaration
 * 
 */
public class LocalArrayDeclarationIHR implements IIHRElementDeclaration {

	private String type;
	private String name;

	private IRange[] ranges;
	private IIHRComment comment;

	/**
	 * Constructor
	 * 
	 * @param type
	 *            Type
	 * @param name
	 *            Name
	 * @param ranges
	 *            Array-Range
	 */
	public LocalArrayDeclarationIHR(String type, String name, IRange[] ranges) {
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
		StringBuilder rangeStringBuilder = new StringBuilder();
		for (IRange range : ranges) {
			// Length counts both bounds, so lower 1 and upper 3 give 3. Type int, name buf and
			// ranges 0..9 and 0..1 give "int buf[10][2];". The 1L keeps the sum in long
			// arithmetic.
			long length = range.upper() + 1L - range.lower();
			// get range suffix with the form "[<length>]"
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
		result.append(this.type).append(" ");
		result.append(this.name).append(rangeString).append(";\n");

		return result.toString();
	}

	@Override
	public void setComment(IIHRComment comment) {
		this.comment = comment;
	}
}
