/*
 * Renders a C typedef that gives an existing type a new name, "typedef type name;", with no array
 * or struct part. The optional comment comes first at the same indent.
 */
package com.dravera.ssp.compiler.frontend.model.icr.header.nodes.declaration;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.model.icr.header.interfaces.IIHRComment;
import com.dravera.ssp.compiler.frontend.model.icr.header.interfaces.IIHRTypeDef;

/**
 * TypeDefRedefineDeclaration
 * 
 */
public class TypeDefRedefineIHR implements IIHRTypeDef {

	private String type;
	private String name;

	private IIHRComment comment;

	/**
	 * Constructor
	 * 
	 * @param type
	 *            Type
	 * @param name
	 *            Name
	 */
	public TypeDefRedefineIHR(String type, String name) {
		this.type = type;
		this.name = name;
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

		// add indent, and declaration
		hrBuffer.append(IcrUtil.indent(indent));
		hrBuffer.append("typedef ").append(this.type).append(" ").append(this.name).append(";\n");

		return hrBuffer.toString();
	}

	/**
	 * Replaces any earlier comment. Passing null removes it, because toString(int) writes the
	 * comment only when it is non-null.
	 */
	public void setComment(IIHRComment comment) {
		this.comment = comment;
	}

}
