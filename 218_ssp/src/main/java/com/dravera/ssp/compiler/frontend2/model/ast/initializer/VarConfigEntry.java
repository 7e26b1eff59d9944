/*
 * Holds one VAR_CONFIG entry: the instance path and variable name that address the configured
 * variable, its symbol, the initializer node and the initializer data derived from them.
 * VarConfigComponent.doInitializerOverlay fills initializerData from symbol and initializerNode,
 * and getAstSymbols then names a symbol by joining the path segments and the variable name with
 * ".", so path [a, b] and name x give "a.b.x". The symbol and the node must therefore be set
 * before the overlay runs, and the overlay must run before getAstSymbols.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.ast.Type;

import java.util.LinkedList;

/**
 * The Class VarConfigEntry represents a VAR_CONFIG entry.
 */
public class VarConfigEntry {

	public static final long serialVersionUID = -4704722717850600276L;

	/**
	 * Stays null until set; getAstSymbols iterates it, so it must be set (an empty list is
	 * allowed) before that call.
	 */
	private LinkedList<String> instancePath = null;

	/**
	 * Null until doInitializerOverlay runs; getAstSymbols hands this same object to the symbol it
	 * builds.
	 */
	private AInitializer initializerData = null;
	
	/**
	 * May be null, in which case TypeDataExtractor falls back to the initialization found in the
	 * symbol's own declaration node.
	 */
	private Node initializerNode = null;

	private String variableName = "";
	
	private LinkedList<Object> structureAccessElements = null;

	/**
	 * Must be non-null for the overlay, which throws InternalCompilerException otherwise;
	 * getAstSymbols renames a new Symbol built from it, not this one.
	 */
	private Symbol symbol = null;
	
	private Type baseVariableType = null;

	private Node baseVarPouInit = null;
	
	public VarConfigEntry() {
	}

	/**
	 * @return the instancePath
	 */
	public LinkedList<String> getInstancePath() {
		return instancePath;
	}

	/**
	 * @param instancePath the instancePath to set
	 */
	public void setInstancePath(LinkedList<String> instancePath) {
		this.instancePath = instancePath;
	}

	/**
	 * @return the initializerData
	 */
	public AInitializer getInitializerData() {
		return initializerData;
	}

	/**
	 * @param initializerData the initializerData to set
	 */
	public void setInitializerData(AInitializer initializerData) {
		this.initializerData = initializerData;
	}

	/**
	 * @return the initializerNode
	 */
	public Node getInitializerNode() {
		return initializerNode;
	}

	/**
	 * @param initializerNode the initializerNode to set
	 */
	public void setInitializerNode(Node initializerNode) {
		this.initializerNode = initializerNode;
	}

	/**
	 * @return the variableName
	 */
	public String getVariableName() {
		return variableName;
	}

	/**
	 * @param variableName the variableName to set
	 */
	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}

	public LinkedList<Object> getStructureAccessElements() {
		return structureAccessElements;
	}

	public void setStructureAccessElements(LinkedList<Object> structureAccessElements) {
		this.structureAccessElements = structureAccessElements;
	}

	public Symbol getSymbol() {
		return symbol;
	}

	public void setSymbol(Symbol symbol) {
		this.symbol = symbol;
	}

	public Type getBaseVariableType() {
		return baseVariableType;
	}

	public void setBaseVariableType(Type baseVariableType) {
		this.baseVariableType = baseVariableType;
	}

	public Node getBaseVarPouInit() {
		return baseVarPouInit;
	}

	public void setBaseVarPouInit(Node baseVarPouInit) {
		this.baseVarPouInit = baseVarPouInit;
	}
	
}
