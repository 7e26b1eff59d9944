package com.dravera.ssp.compiler.frontend2.model.ast.code.literals;

import com.dravera.ssp.compiler.frontend2.ast.Token;

/**
 * Base literal token: the token type is fixed at 1003 and the subtype defaults to 1000 until a
 * subclass sets its own.
 */
public class Literal extends Token implements Cloneable {

	private static final long serialVersionUID = 284873087838132535L;
	private int subtype;

	/**
	 * Constructor
	 */
	public Literal() {
		super(1003);
		subtype = 1000;
	}

	/**
	 * Copy Constructor
	 * 
	 * @param literal
	 *            Literal to copy
	 */
	public Literal(Literal literal) {
		// The copy keeps the source's subtype, so a copied subclass literal keeps its subtype too.
		super(literal);
		setSubtype(literal.getSubtype());
	}

	/**
	 * Creates a copy of this literal
	 */
	@Override
	public Literal copy(){
		return new Literal(this);
	}

	/**
	 * Sets the sub type
	 * 
	 * @param subtype
	 *            Sub type
	 */
	public void setSubtype(int subtype) {
		this.subtype = subtype;
	}

	/**
	 * Gets the sub type
	 * 
	 * @return the sub type
	 */
	public int getSubtype() {
		return this.subtype;
	}

}
