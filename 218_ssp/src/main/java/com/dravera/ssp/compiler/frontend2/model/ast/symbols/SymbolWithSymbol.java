package com.dravera.ssp.compiler.frontend2.model.ast.symbols;

import com.dravera.ssp.compiler.frontend2.ast.Symbol;

/**
 * Serves as a wrapper class for symbols, holding another symbol.
 * 
 */
public class SymbolWithSymbol extends Symbol {

	/**
	 * Serialization constant; the wrapped symbol starts as null until setSymbol is called.
	 */
	private static final long SERIAL_VERSION = -154610271187887470L;
	private Symbol symbol = null;

	/**
	 * 
	 * @param name
	 *            Name of symbol for which this class is the wrapper and the wrapped symbol will be saved.
	 */
	public SymbolWithSymbol(final String name) {
		super(name);
	}

	/**
	 * Setter method to attach a symbol to the current one.
	 * 
	 * @param symbol
	 *            The symbol to attach.
	 */
	public void setSymbol(final Symbol symbol) {
		// Replaces any previously attached symbol; null is accepted and detaches it.
		this.symbol = symbol;
	}

	/**
	 * 
	 * @return Wrapped symbol
	 */
	public Symbol getSymbol() {
		return symbol;
	}

}
