package com.dravera.ssp.compiler.frontend2.parser;

import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.frontend2.ast.Token;

/**
 * Pragmas are used to define processor dependent parameters.
 */
public class Pragma extends Token {

	/**
	 * auto generated serial Version UID
	 */
	private static final long serialVersionUID = -6406366310885603848L;
	
	/** name of Pragma */
	private String name;
	/** value of Pragma */
	private String value;
	
	/**
	 * Class constructor
	 */
	public Pragma() {
		super(1006);
		value = "";
		name = "";
	}
	
	/**
	 * Copy Constructor
	 * @param pragma {@link Pragma pragma} to copy
	 */
	public Pragma(Pragma pragma) {
		// Copies the token fields through Token, then the name and value references.
		super(pragma);
		name = pragma.getName();
		value = pragma.getValue();
	}
	
	@Override
	public Pragma copy() {
		return new Pragma(this);
	}
	
	/**
	 *  public setter method for name of {@link Pragma pragma}
	 * @param name {@link String string} containing name of pragma
	 */
	public void setName(String name) {
		// Stored through the shared string cache like other token names.
		this.name = StringCache.intern(name);
	}

	
	/**
	 * public getter method for name of {@link Pragma pragma}
	 * @return {@link String string} containing name of pragma
	 */
	public String getName() {
		return name;
	}

	
	/**
	 * public setter method for value of {@link Pragma pragma}
	 * @param value {@link String string} containing value of pragma 
	 */
	public void setValue(String value) {
		this.value = StringCache.intern(value);
	}

	/**
	 * @return {@link String string} containing value of pragma
	 */
	public String getValue() {
		return value;
	}
	
	@Override
	public String toString() {
		return "<pragma> " + name + ": " + value;
	}
}
