/*
 * Generic AST tree node: a node type plus optional ordered lists of children, symbols and
 * arbitrary data, each list created on its first add. Indexed getters return null for an index at
 * or past the end. List getters return the node's own list once it exists.
 */
package com.dravera.ssp.compiler.frontend2.ast;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Objects;

public class Node implements Serializable {
	private static final long serialVersionUID = -1549861014307280272L;
	
	private NodeType type; // the type of node
	private LinkedList<Node> children; // the sub nodes
	private LinkedList<Symbol> symbols; // the symbols of this node
	private LinkedList<Object> data; // non-nodes, e.g. int data
	
	public Node(NodeType type) {
		this.type = type;
	}

	
	public void addNode(Node newNode) {
		if (children == null) {
			children = new LinkedList<Node>();
		}
		
		children.add(newNode);
	}
	
	public Node getNode(int ind) {
		Node ret = null;
		
		if (children != null && ind < children.size()) {
			ret = children.get(ind);
		}
		return ret;
	}	
	
	/**
	 * When no child was ever added, this returns a new empty list that is not stored, so adding to
	 * it leaves the node unchanged.
	 */
	public LinkedList<Node> getNodes() {
		if (children == null) {
			return new LinkedList<Node>();
		}
		else {
			return children;
		}
	}
	
	public void addData(Object newData) {
		if (data == null) {
			data = new LinkedList<Object>();
		}
		
		data.add(newData);
	}
	
	public Object getData(int ind) {
		Object ret = null;
		if (data != null && ind < data.size()) {
			ret = data.get(ind);
		}
		
		return ret;
	}
	
	public LinkedList<Object> getData() {
		if (data == null) {
			return new LinkedList<Object>();
		}
		else {
			return data;
		}
	}
	
	public int getNumData() {
		if (data == null) {
			return 0;
		}
		else {
			return data.size();
		}
	}
	
	public void addSymbol(Symbol s) {
		if (symbols == null) {
			symbols = new LinkedList<Symbol>();
		}
		symbols.add(s);
	}

	public Symbol getSymbol(int ind) {
		Symbol ret = null;
		
		if (symbols != null && ind < symbols.size()) {
			ret = symbols.get(ind);
		}
		return ret;
	}
	
	public LinkedList<Symbol> getSymbols() {
		if (symbols == null) {
			return new LinkedList<Symbol>();
		}
		else {
			return symbols;
		}
	}
	
	public void setType(NodeType type) {
		this.type = type;
	}
	
	public NodeType getType() {
		return type;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("<" + type + ">");
		if (symbols != null && symbols.size() > 0 ){
			sb.append(": ");
			
			for (ListIterator<Symbol> it = symbols.listIterator(); it.hasNext();) {
				Symbol s = it.next();
				sb.append(s.toString());
				if (it.hasNext() == true){
					sb.append(", ");
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Check all descending nodes for equality.
	 * @param n
	 * @return	Returns true if the subtree with <code>this</code> as root
	 * 			is the same as the subtree with <code>n</code> as root.
	 */
	public boolean equals(Node n) {
		// Lists are compared element by element; for children this calls back into this method, so
		// whole subtrees are compared. A list never created is not equal to an existing one.
		if (n != null &&
			this.type == n.type &&
			Objects.equals(this.children, n.children) &&
			Objects.equals(this.symbols, n.symbols) &&
			Objects.equals(this.data, n.data)
			) {
			return true;
		}
		else {
			return false;
		}
	}
	@Override
	public boolean equals(Object o) {
		// Requires identical runtime classes, so a PouNode never equals a plain Node with the same
		// content.
		if (o != null && this.getClass() == o.getClass()) {
			return equals((Node) o);
		}
		else {
			return false;
		}
		
	}

	/**
	 * Collects in pre-order: this node's symbols first, then each child's subtree in child order.
	 */
	public LinkedList<Symbol> getSymbolsRecursively() {
		LinkedList<Symbol> ret = new LinkedList<Symbol>();;
		
		if(symbols != null) {
			ret.addAll(symbols);
		}
		
		if(children != null) {
			for(ListIterator<Node> it = children.listIterator(); it.hasNext();) {
				ret.addAll(it.next().getSymbolsRecursively());
			}
		}
		return ret;
		
		
	}
	
	
}
