package com.dravera.ssp.compiler.frontend.interfaces;

public interface IGlobalSymbolTable extends ISymbolTable {

	/*
	 * A global symbol table is a symbol table that contains other symbol tables.
	 */

	public void addSymbolTable(ISymbolTable symbolTable, String name);

	/**
	 * Looks up a nested table by the name given to addSymbolTable.
	 */
	public ISymbolTable lookupSymbolTable(String name);
	
}
