package com.dravera.ssp.compiler.frontend2.parser;

/**
 * Keywords are Identifiers that are reserved as built-in language constructs.
 */
public class Keyword extends Identifier {

	/**
	 * Auto generated derived serial Verison UID
	 */
	private static final long serialVersionUID = -5570798555912605177L;

	/**
	 * Creates a keyword.
	 */
	public Keyword() {
		super();
	}

    /**
     * constructor for initialization with specific token type.
     *
     * @param tokenType The TokenType you want to set to this object.
     */
	public Keyword(int tokenType) {
		super();
		// The type passed in replaces the identifier type set by super().
		setType(tokenType);
	}
	
	public Keyword(Keyword keyword) {
		super(keyword);
		// Restores the keyword type that the Identifier copy constructor reset.
		setType(keyword.getType());
	}
	
	@Override
	public Keyword copy() {
		return new Keyword(this);
	}
	
	@Override
	public String toString() {
		return "<keyword> " + getName();
	}
}
