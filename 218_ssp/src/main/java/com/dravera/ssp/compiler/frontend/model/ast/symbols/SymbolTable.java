package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * This class models a Variable Table in the AST
 * 
 * 
 */

public class SymbolTable extends AAstNode implements ISymbolTable {
	private static final long serialVersionUID = -6756389048918855094L;
	private final LinkedHashMap<String, ArrayList<ISymbol>> symbolMap = new LinkedHashMap<>();
	private final LinkedList<VarBlock> varBlocks = new LinkedList<>();

	/**
	 * Adds a symbol to the symbol table.
	 * 
	 * @param symbol
	 *            Symbol to be added.
	 */
	@Override
	public void add(final ISymbol symbol) {

		// Null symbols and symbols with a null or empty name are ignored without any error.
		if (symbol == null || symbol.getName() == null || symbol.getName().length() == 0) {
			return;
		}
		// Lowercase-conversion because symbol table is non-case-sensitive
		final String symbolName = symbol.getName().toLowerCase();
		// Symbols sharing a name (ignoring case) are kept together in one list under the
		// lower-cased key.
		final ArrayList<ISymbol> existingSymbols = lookup(symbolName);
		if (existingSymbols != null) {
			// The same symbol object added twice is stored only once.
			if (!existingSymbols.contains(symbol)) {
				existingSymbols.add(symbol);
			}
		} else {
			final ArrayList<ISymbol> newSymbolSet = new ArrayList<>();
			newSymbolSet.add(symbol);
			symbolMap.put(symbolName, newSymbolSet);
		}

	}

	/**
	 * Remove a symbol from the symbol table.
	 * 
	 * @param symbol
	 *            Symbol to be removed.
	 */
	public void remove(final ISymbol symbol) {
		if (symbol != null) {
			// Drops every symbol under this name, not just the given one; a null name throws here.
			symbolMap.remove(symbol.getName().toLowerCase());
		}
		return;
	}

	/**
	 * Checks if an object with the given name exists in the symbol table.
	 * 
	 * @param name
	 *            Name of the variable to look for.
	 * @return True if such an object exists.
	 */
	public boolean exists(final String name) {
		return (lookup(name) != null);
	}

	/**
	 * Empties an entire symbol table.
	 */
	public void clear() {
		symbolMap.clear();
	}

	/**
	 * Searches for an object with the given name and returns its type.
	 * 
	 * @param name
	 *            Name of the variable to look for.
	 * @return Type of object with given name if available, null if object with
	 *         given name does not exist.
	 */
	@Override
	public ArrayList<ISymbol> lookup(final String name) {
		// The name is lower-cased, so a null name throws and lookups ignore case.
		final ArrayList<ISymbol> symbolSet = symbolMap.get(name.toLowerCase());
		return symbolSet;
	}

	public SymbolTable getSymbols(final SymbolClassEnum symbolClass) {
		// Not implemented, always returns null
		final SymbolTable newSymbolTable = null;
		return newSymbolTable;
	}

	/**
	 * Get all VarBlocks in the symbol table
	 * 
	 * @return A list containing all children of the symbol table of class
	 *         VarBlock
	 */
	public List<VarBlock> getVarBlocks() {
		// Returns the live list, so callers can change the blocks held by this table.
		return varBlocks;
	}

	@Override
	public List<ISymbol> getAllSymbols() {
		// Symbols come out grouped by name, in order of first insertion of each name, because the
		// map is a LinkedHashMap.
		final List<ISymbol> returnList = new LinkedList<>();
		for (final Collection<ISymbol> currentSymbols : symbolMap.values()) {
			returnList.addAll(currentSymbols);
		}
		return returnList;
	}

	/**
	 * Return the iterator of the symbol map
	 * 
	 * @return The iterator
	 */
	public Iterator<ArrayList<ISymbol>> getSymbolMapIterator() {
		return symbolMap.values().iterator();
	}

	@Override
	public void acceptWalker(final IAstWalker walker) {
		walker.traverseSymbolTable(this);
	}

	@Override
	public void replaceChildNode(final IAstNode oldNode, final IAstNode newNode) {
		// Check if both nodes are symbols
		if (!(newNode instanceof ISymbol && oldNode instanceof ISymbol)) {
			return;
		}

		// Search for the symbol in the table
		boolean symbolReplaced = false;
		// Stops after the first list holding the old node; within that list only its last
		// occurrence is replaced.
		for (final Iterator<ArrayList<ISymbol>> it = symbolMap.values().iterator(); it.hasNext() && !symbolReplaced;) {
			final ArrayList<ISymbol> currentList = it.next();
			final int oldNodeIndex = currentList.lastIndexOf(oldNode);
			if (oldNodeIndex != -1) {
				// Replace the symbol in the list at the same position
				currentList.set(oldNodeIndex, (ISymbol) newNode);
				symbolReplaced = true;
			}
		}
	}

	@Override
	public String toString() {
		String text = "[SymbolTable]\n" + this.getClass().toString() + "\n";
		final SourceLocation location = getLocation();
		if (location != null) {
			text += location.toString();
		} else {
			text += "[No source location available]";
		}

		return text;
	}

	@Override
	public void addVarBlock(final VarBlock block) {
		varBlocks.add(block);
	}

	@Override
	public boolean isEmpty() {
		// Counts only symbols; a table holding only VarBlocks still counts as empty.
		return symbolMap.size() == 0;
	}
}
