package com.dravera.ssp.compiler.frontend2.ast;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.tools.StringCache;

import java.util.HashMap;

/**
 * 
 * This node is root to the AST (Abstract Syntax Tree). It is supplied with a
 * HashMap that contains the POUs within the parsed document, keyed by the
 * name of the POU. The pous are PouNodes and therefore they provide the
 * <class>EDocumentType</class> of them.
 * 
 * <p>The second HashMap contains all POUs. The key is an identifier String
 * that is passed in when the POU is added.
 *
 */
public class AstRoot extends Node {
	private static final long serialVersionUID = 8272101177210341204L;
	
	HashMap<String, Node> typesByName;
	HashMap<String, PouNode> pousByName;
	HashMap<String, PouNode> pousById;
	Node configuration;
	
	public AstRoot() {
		super(NodeType.ROOT);
		
		typesByName = new HashMap<String, Node>();
		pousByName = new HashMap<String, PouNode>();
		pousById = new HashMap<String, PouNode>();
		configuration = null;
	}
	
	public HashMap<String, PouNode> getPouMap() {
		return pousByName;
	}
	
	/**
	 * Function blocks, programs and functions are indexed by the name of their first symbol; a
	 * later POU with the same id or name replaces the earlier entry.
	 */
	public void addNode(PouNode n, String id) {
		super.addNode(n);
		pousById.put(id, n);
		
		NodeType type = n.getType();
		if (type == NodeType.FUNCTION_BLOCK_DECLARATION ||
		    type == NodeType.PROGRAM_DECLARATION ||
		    type == NodeType.FUNCTION_DECLARATION
		   ) {
			Symbol symbol = n.getSymbol(0);
			
			if (symbol == null) {
				// Thrown after the node is already added as a child and indexed by id, so a
				// failure leaves those changes in place.
				throw new InternalCompilerException("Could not find symbol.");
			}
			
			String name = symbol.getName();
			pousByName.put(name, n);
		}
		else if (type == NodeType.CONFIGURATION_DECLARATION) {
			// Only one configuration is kept; a later one replaces it.
			configuration = n;
		}
	}
	
	public PouNode getNodeByPouID(String id) {
		PouNode ret = null;
		if (pousById.containsKey(id)) {
			ret = pousById.get(id);
		}
		return ret;
	}

	/**
	 * Does not register the node by id, so getNodeByPouID never finds nodes added here.
	 */
	@Override @Deprecated
	public void addNode(Node n) {
		super.addNode(n);
		
		NodeType type = n.getType();
		if (type == NodeType.FUNCTION_BLOCK_DECLARATION ||
		    type == NodeType.PROGRAM_DECLARATION ||
		    type == NodeType.FUNCTION_DECLARATION
		   ) {
			Symbol symbol = n.getSymbol(0);
			
			if (symbol == null) {
				throw new InternalCompilerException("Could not find symbol.");
			}
			
			String name = symbol.getName();
			// Cast fails with ClassCastException if a POU-type node is not a PouNode.
			pousByName.put(name, (PouNode)n);
		}
		else if (type == NodeType.CONFIGURATION_DECLARATION) {
			configuration = n;
		}
	}
	
	/**
	 * Get a PouNode by name.
	 */
	public Node getPou(String name) {
		return pousByName.get(name);
	}
	
	/**
	 * Get a TypeNode by name. The node contains the type declarations.
	 */
	public Node getTypeByName(String name) {
		return typesByName.get(name);
	}
	
	/**
	 * Get the configuration node.
	 */
	public Node getConfiguration() {
		return configuration;
	}

	public void addTypeNode(Node n) {
		Symbol symbol = n.getSymbol(0);
		if(symbol != null){
			String name = symbol.getName();
			// Type names are interned but keys are case-sensitive, unlike Namespace lookups.
			typesByName.put(StringCache.intern(name), n);
		}
		else{
			throw new InternalCompilerException("Could not find symbol.");
		}
	}
}
