/*
 * Renders an external scalar variable as an anonymous C struct with two pointer members, value and
 * mask, of the stored type, named after the variable. The optional comment from setComment is
 * written first at the same indent, and the members sit three deeper.
 */
package com.dravera.ssp.compiler.frontend.model.icr.header.nodes.declaration;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.model.icr.header.interfaces.IIHRComment;
import com.dravera.ssp.compiler.frontend.model.icr.header.interfaces.IIHRElementDeclaration;

/**
 * ExternalVarDeclaration
 * 
 */
public class ExternalVarDeclarationIHR implements IIHRElementDeclaration {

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
	public ExternalVarDeclarationIHR(String type, String name) {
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

		if (comment != null) {
			declaration.append(comment.toString(indent));
		}

		// add indent, and declaration
		declaration.append(IcrUtil.indent(indent));
		// For type int and name x at indent 0 this gives four lines: the struct opening, "int
		// *value;", "int *mask;" and "} x;".
		declaration.append("struct{\n");
		declaration.append(IcrUtil.indent(indent + 3));
		declaration.append(this.type).append(" *value;\n");
		declaration.append(IcrUtil.indent(indent + 3));
		declaration.append(this.type).append(" *mask;\n");
		declaration.append(IcrUtil.indent(indent));
		declaration.append("} ");
		declaration.append(this.name).append(";\n");

		return declaration.toString();
	}

	@Override
	public void setComment(IIHRComment comment) {
		this.comment = comment;
	}
}
