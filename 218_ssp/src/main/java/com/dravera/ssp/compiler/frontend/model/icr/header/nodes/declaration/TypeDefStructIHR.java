/*
 * Renders a C "typedef struct{ ... } name;" whose body holds the element declarations added
 * through addElement, in the order they were added. toString(int) writes the optional comment, the
 * opening line, each element three deeper, then the closing line with the name. Each element
 * renders itself, along with any comment it carries.
 */
package com.dravera.ssp.compiler.frontend.model.icr.header.nodes.declaration;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.model.icr.header.interfaces.IIHRComment;
import com.dravera.ssp.compiler.frontend.model.icr.header.interfaces.IIHRComplexDeclaration;
import com.dravera.ssp.compiler.frontend.model.icr.header.interfaces.IIHRElementDeclaration;
import com.dravera.ssp.compiler.frontend.model.icr.header.interfaces.IIHRTypeDef;

import java.util.ArrayList;

/**
 * TypeDefStructIHR
 * 
 */
public class TypeDefStructIHR implements IIHRComplexDeclaration, IIHRTypeDef {

	/**
	 * Stays null until the first addElement. With no elements, the opening and closing lines have
	 * an empty body between them.
	 */
	private ArrayList<IIHRElementDeclaration> elements;
	private String name;

	private IIHRComment comment;
	private boolean pouDeclaration;

	/**
	 * Constructor
	 * 
	 * @param name
	 *            Struct-Name
	 */
	public TypeDefStructIHR(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return this.toString(0);
	}

	@Override
	public String toString(int indent) {
		StringBuilder builder = new StringBuilder();
		if (this.comment != null) {
			builder.append(this.comment.toString(indent));
		}

		// indent and typedef
		builder.append(IcrUtil.indent(indent)).append("typedef struct{\n");

		// print all elements
		if (elements != null) {
			for (IIHRElementDeclaration decl : elements) {
				builder.append(decl.toString(indent + 3));

				// Print a linefeed, if this is a pou-declaration
				if (pouDeclaration) {
					// When setPouDeclaration(true) was called, a blank line follows every element,
					// the last one included. The flag defaults to false.
					builder.append("\n");
				}
			}
		}

		// Close the struct
		builder.append(IcrUtil.indent(indent)).append("} ").append(this.name).append(";\n");

		return builder.toString();
	}

	@Override
	public void addElement(IIHRElementDeclaration declaration) {
		if (this.elements == null) {
			this.elements = new ArrayList<IIHRElementDeclaration>();
		}

		// Duplicates are kept, so adding the same declaration twice prints it twice.
		this.elements.add(declaration);
	}

	public void setPouDeclaration(boolean pouDeclaration) {
		this.pouDeclaration = pouDeclaration;
	}

	@Override
	public void setComment(IIHRComment comment) {
		this.comment = comment;
	}
}
