package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.frontend.model.ast.symbols.VarBlock;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>An object which contains all symbols of a certain scope.</p>
 * INFO: the symbol table for the SoftwareConfig should also contain all
 *      paramaters or "symbols" read from Device.xml file.
 */
public interface ISymbolTable {
    /** add a new symbol.
     * @param symbol symbol	 */
    public void add(ISymbol symbol);

    /** accept a problem for this symbol table.
     * Symbol tables have to accept problems after lowering so that these problems can be inserted at Pous.
     * @param astProblem The problem that should be added to this symbol table.
     */
    public void addError(IAstProblem astProblem);

    /**
     * add a variable block
     * @param varBlock varblock
     */
    public void addVarBlock(VarBlock varBlock);

    /** flag: parseError in symbols. */
    public void setParseError();

    /** accept this class */
    public void acceptWalker(IAstWalker walker);

    /**
     * lookup a symbol by name.
     * @param name name to lookup
     * @return found symbol
     */
    public ArrayList<ISymbol> lookup(String name);

    /**
     * replace child node.
     * @param oldNode node to replace
     * @param newNode replacement
     */
    public void replaceChildNode(IAstNode oldNode, IAstNode newNode);

    /**
     * True when this scope declares no symbols.
     */
    public boolean isEmpty();

    /**
     * Every symbol of this scope; lookup returns a list because one name can match more than one
     * symbol.
     */
    public List<ISymbol> getAllSymbols();
}
