package com.dravera.ssp.compiler.frontend.model.icr.header.nodes.common;

import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrHeaderGenerator;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.model.icr.header.interfaces.IIHRComment;
import com.dravera.ssp.compiler.frontend.model.icr.header.interfaces.IIHRElementDeclaration;

/**
 * Note for a Element
 * 
 */
public class CommentIHR implements IIHRComment, IIHRElementDeclaration {

	/**
	 * These three fields are used only when text is null. In that case toString needs typeClass
	 * and symbolClass to be non-null.
	 */
	private IcrHeaderGenerator.ETypeClass typeClass;
	private SymbolClassEnum symbolClass;
	private LocationTypeEnum locationType;

	private String text;

	/**
	 * No further Information available
	 * 
	 * @param text
	 *            Text
	 */
	public CommentIHR(String text) {
		this.typeClass = null;
		this.symbolClass = null;
		this.locationType = null;

		this.text = text;
	}

	/**
	 * No LocationType
	 * 
	 * @param typeClass
	 *            TypeClass of the variable this commen belongs to
	 * @param symbolClass
	 *            SymbolClass of the variable this commen belongs to
	 */
	public CommentIHR(IcrHeaderGenerator.ETypeClass typeClass, SymbolClassEnum symbolClass) {
		this.typeClass = typeClass;
		this.symbolClass = symbolClass;
		this.locationType = null;

		this.text = null;
	}

	/**
	 * With LocationType
	 * 
	 * @param typeClass
	 *            TypeClass of the variable this comment belongs to
	 * @param symbolClass
	 *            SymbolClass of the variable this comment belongs to
	 * @param locationType
	 *            LocationType of the variable this comment belongs to
	 */
	public CommentIHR(IcrHeaderGenerator.ETypeClass typeClass, SymbolClassEnum symbolClass, LocationTypeEnum locationType) {
		this.typeClass = typeClass;
		this.symbolClass = symbolClass;
		this.locationType = locationType;

		this.text = null;
	}

	@Override
	public String toString() {
		return this.toString(0);
	}

	@Override
	public String toString(int indent) {
		StringBuilder buffer = new StringBuilder();
		// Add indent
		buffer.append(IcrUtil.indent(indent));
		buffer.append("//");

		// Free text wins. A comment built from text prints only that text, with no type
		// information.
		if (this.text != null) {
			buffer.append(this.text);
		} else {
			// Write Comment in the form "//<TypeClass>, <SymbolClass><LocationType>"
			buffer.append(this.typeClass.toString());
			buffer.append(", ");
			buffer.append(this.symbolClass.toString());

			if (this.locationType != null) {
				buffer.append(this.locationType.toString());
			}
		}

		// Every comment ends its own line, so a declaration can be appended directly after it.
		buffer.append("\n");
		return buffer.toString();
	}

	/**
	 * Intentionally a no-op, because comments cannot nest. The class still implements
	 * IIHRElementDeclaration so it can be added as an element of a struct.
	 */
	@Override
	public void setComment(IIHRComment comment) {
		// a comment carries no comment of its own
	}
}
