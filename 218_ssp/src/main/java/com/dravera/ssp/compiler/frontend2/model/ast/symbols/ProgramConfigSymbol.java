/*
 * Symbol kind built from a name only; through its parent it can hold one other symbol.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.symbols;

@SuppressWarnings("PMD.CommentSize")
public class ProgramConfigSymbol extends SymbolWithSymbol {

	private static final long SERIAL_VERSION = -3150927666349168148L;

	/**
	 * 
	 * @param name
	 *            Name of the symbol.
	 */
	public ProgramConfigSymbol(final String name) {
		super(name);

	}
}
