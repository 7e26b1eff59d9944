/*
 * Renders a local scalar variable as one C line "type name;", preceded by the comment set through
 * setComment if there is one, both at the caller's indent.
 */
package com.dravera.ssp.compiler.frontend.model.icr.header.nodes.declaration;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.model.icr.header.interfaces.IIHRComment;
import com.dravera.ssp.compiler.frontend.model.icr.header.interfaces.IIHRElementDeclaration;

/**
 * LocalVarDeclaration
 * 
 */
public class LocalVarDeclarationIHR implements IIHRElementDeclaration {

	private IIHRComment comment;
	private String type;
	private String name;

	/**
	 * Constructor
	 * 
	 * @param type
	 *            Type
	 * @param name
	 *            Name
	 */
	public LocalVarDeclarationIHR(String type, String name) {
		this.type = type;
		this.name = name;
	}

	@Override
	public String toString() {
		return this.toString(0);
	}

	@Override
	public String toString(int indent) {
		StringBuilder declaration = new StringBuilder();
		// The comment is written first so it lands on the line above, since CommentIHR output ends
		// with a newline. Without a comment only the declaration line is produced.
		if (this.comment != null) {
			declaration.append(this.comment.toString(indent));
		}

		// add indent, and declaration
		declaration.append(IcrUtil.indent(indent));
		declaration.append(this.type).append(" ").append(this.name).append(";\n");

		return declaration.toString();
	}

	@Override
	public void setComment(IIHRComment comment) {
		this.comment = comment;
	}
}
