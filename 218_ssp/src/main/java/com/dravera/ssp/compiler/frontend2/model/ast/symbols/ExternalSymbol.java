package com.dravera.ssp.compiler.frontend2.model.ast.symbols;

/**
 * Serves as a wrapper class for symbols whose referenced symbol is external.
 * 
 */
public class ExternalSymbol extends SymbolWithSymbol {

	/**
	 * Serialization constant for this wrapper; it has no other state beyond what SymbolWithSymbol
	 * holds.
	 */
	private static final long SERIAL_VERSION = -7923678699181696005L;

	/**
	 * 
	 * @param name
	 *            Name of symbol for which this class is the wrapper.
	 */
	public ExternalSymbol(final String name) {
		super(name);
	}

	
}
