/*
 * Holds one declared unit's name and kind, its AST symbols wrapped as InitializedSymbol entries,
 * and a map from variable name to initializer node. The caller fills the symbols with
 * setAstSymbols and the map with setInitializerNode, then calls doInitializerOverlay. That method
 * passes each symbol's type, and the map entry for its name (or null when there is none), to a
 * TypeDataExtractor and stores the returned AInitializer on the symbol.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Models the unit declaration - Function Blocks, Data Types, Programs and Global Variables
 */
public class DeclarationComponent implements Serializable{

	private static final long serialVersionUID = -485754422037074962L;

	/** DataTypes, Programs, Global Vars, Function blocks */
	protected PouTypeEnum templateType = null;
	protected List<InitializedSymbol> astSymbols = new ArrayList<>();
	protected String templateName = "";

	/**
	 * Keyed by variable name exactly as given; a second put for the same name replaces the earlier
	 * node.
	 */
	private final HashMap<String, Node> initializerMap = new HashMap<String, Node>();

	/**
	 * Returns the live map, so entries the caller adds here are seen by doInitializerOverlay.
	 */
	public HashMap<String, Node> getInitializerMap(){
		return initializerMap;
	}


	public void setInitializerNode( String varName, Node initializerNode ) {
		// A null name or node is dropped silently, so the overlay later passes null as that
		// variable's data node.
		if( varName != null && initializerNode != null ) {
			this.initializerMap.put(varName, initializerNode);
		}
	}

	public PouTypeEnum getTemplateType() {
		return templateType;
	}

	public void setTemplateType( PouTypeEnum templateType ) {
		this.templateType = templateType;
	}

	public String getTemplateName() {
		return this.templateName;
	}


	public DeclarationComponent() {
		this.templateName = "";
		this.templateType = null;
	}

	public DeclarationComponent(String templateName, PouTypeEnum templateType ) {
		this.templateName = templateName;
		this.templateType = templateType;
	}

	/**
	 * Copies only the name and the kind; the new object starts with an empty symbol list and an
	 * empty initializer map.
	 */
	public DeclarationComponent(DeclarationComponent dc) {
		this.templateName = dc.templateName;
		this.templateType = dc.templateType;
	}

	/**
	 * Sets the list of symbols from the AST.
	 *
	 * @param symbols
	 *            list of symbols
	 */
	public void setAstSymbols( List<Symbol> symbols ) {
		// get a new list for sorting
		List<Symbol> sortedList = new ArrayList<>();
		// Copying into a new list leaves the caller's list in its original order; a null argument
		// throws NullPointerException here.
		sortedList.addAll(symbols);

		// sort symbols
		if( sortedList.size() > 0 )
			Collections.sort(sortedList, new Symbol.SymbolClassComparator());

		// Each call appends to astSymbols, so two calls leave both batches in the list, each
		// sorted on its own.
		for( Symbol symbol : sortedList ) {
			InitializedSymbol initSymbol = new InitializedSymbol();
			initSymbol.setSymbol(symbol);
			astSymbols.add(initSymbol);
		}
	}

	/**
	 * Returns the live list that doInitializerOverlay walks.
	 */
	public List<InitializedSymbol> getAstSymbols() {
		return astSymbols;
	}

	/**
	 * Run this after setAstSymbols and after every initializer node is set, because the extractor
	 * result is stored once per symbol.
	 */
	public void doInitializerOverlay( TypeDataExtractor extractor ) {
		for( InitializedSymbol initSymbol : astSymbols ) {
			String varName = initSymbol.getSymbol().getName();
			Node initializerDataNode = initializerMap.get(varName);
			AInitializer init = extractor.extractTypeData(initSymbol.getSymbol().getType(), initializerDataNode);
			initSymbol.setInitializerData(init);
		}
	}

	/**
	 * Being a non-static inner class, each instance holds a reference to its enclosing
	 * DeclarationComponent, which is serialized along with it.
	 */
	public class InitializedSymbol implements Serializable {

		private static final long serialVersionUID = 8293069726597645470L;
		private Symbol symbol = null;
		private AInitializer initializerData = null;

		public Symbol getSymbol() {
			return symbol;
		}

		public void setSymbol( Symbol symbol ) {
			this.symbol = symbol;
		}

		public AInitializer getInitializerData() {
			return initializerData;
		}

		public void setInitializerData( AInitializer initializerData ) {
			this.initializerData = initializerData;
		}

		// reference the ast symbols methods
		Symbol.Location getLocation() {
			// These delegates throw NullPointerException if setSymbol has not been called yet.
			return this.symbol.getLocation();
		}

		int getDirection() {
			return this.symbol.getDirection();
		}

		int getEdgeState() {
			return this.symbol.getEdgeState();
		}

		Symbol getExtendedVariable() {
			return this.symbol.getExtendedVariable();
		}

		Symbol.Extension getExtension() {
			return this.symbol.getExtension();
		}

		int getSymbolClass() {
			return this.symbol.getSymbolClass();
		}

		int getRetainState() {
			return this.symbol.getRetainState();
		}

	}

}
