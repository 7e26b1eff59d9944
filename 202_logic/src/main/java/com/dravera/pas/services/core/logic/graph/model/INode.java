/*
 * The contract for visualisation nodes. It covers an index that edges refer to, a kind, a name, a
 * domain, a set of writable attributes and an access flag.
 */
package com.dravera.pas.services.core.logic.graph.model;

import java.util.Set;

/**
 * A node of the visualisation graph, made from a vertex of the namespace graph and written as
 * JSON. The index identifies the node in the edges of the graph.
 */
public interface INode {

	/**
	 * Edges refer to nodes by this index, so it has to be unique within one graph.
	 */
	public long getNodeIndex();

	public void setNodeIndex(long nodeIndex);

	/**
	 * @return the kind of the node, e.g. "variable", "structType", "fsresource"
	 */
	public String getNodeType();

	public void setNodeType(String nodeType);

	public String getName();

	/**
	 * This is the name the visualisation shows for the node. Nothing here requires it to be
	 * unique.
	 */
	public void setName(String name);

	/**
	 * @param domainType the name of the namespace domain the node belongs to, e.g. "IEC61131"
	 */
	public void setDomainType(String domainType);

	/**
	 * @return the attributes the visualisation decides on (e.g. "symbolclass", "locationtype");
	 *         the set can be changed
	 */
	public Set<String> getWritableAttributes();

	/**
	 * @param accessible false if the visualisation may not access the variable
	 */
	public void setAccessible(boolean accessible);
}
