package com.dravera.ssp.compiler.frontend2.parser;

import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.frontend2.ast.Token;

/**
 * A simple identifier (see {@link Symbol}).
 * <br>Identifiers do not carry type information. They represent variable names, effectively
 * references to Symbols.
 */
public class Identifier extends Token {

	/**
	 * Auto generated serialVersionUID
	 */
	private static final long serialVersionUID = -4172337303914596626L;
	
	/** The name of this identifier */
	private String name;
	
	/**
	 * Creates an identifier.
	 */
	public Identifier() {
		// 1004 is the token type passed to Token for every identifier.
		super(1004);
		name = "";
	}
	
	/**
	 * Copy Constructor
	 * @param identifier existing identifier object to be copied
	 */
	public Identifier(Identifier identifier) {
		// The copy keeps the line number and name but always resets the type to 1004; Keyword
		// restores its own type afterward.
		super(1004);
		setLineNo(identifier.getLineNo());
		setName(identifier.getName());
	}
	@Override
	public Identifier copy() {
		return new Identifier(this);
	}
	
	
	/**
	 * Sets this instance's name.
	 * @param name The name to set.
	 */
	public void setName(String name) {
		this.name = StringCache.intern(name);
	}

	/**
	 * Gets this instance's name.
	 * @return The name of this identifier.
	 */
	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return "<identifier> " + name;
	}
}
