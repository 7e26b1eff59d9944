/*
 * The basic mutable visualisation node. Its field names become the JSON keys, so renaming a field
 * changes the output format.
 */
package com.dravera.pas.services.core.logic.graph.model;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A node of the visualisation graph. The fields are written as they are (JSON), so their names
 * are the keys the visualisation reads.
 */
public class Node implements INode {

	private long nodeIndex;
	private String nodeType;
	private String name;
	/**
	 * There is no getter for this field; it reaches the output only as a field written to JSON.
	 */
	private String domainType;
	/**
	 * A node is accessible unless setAccessible(false) is called.
	 */
	private boolean accessible = true;
	/**
	 * A LinkedHashSet drops duplicate attributes and keeps the order they were added in, which is
	 * the order they are written in.
	 */
	private Set<String> writableAttributes = new LinkedHashSet<String>();

	@Override
	public long getNodeIndex() {
		return nodeIndex;
	}

	@Override
	public void setNodeIndex(long nodeIndex) {
		this.nodeIndex = nodeIndex;
	}

	@Override
	public String getNodeType() {
		return nodeType;
	}

	@Override
	public void setNodeType(String nodeType) {
		this.nodeType = nodeType;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void setDomainType(String domainType) {
		this.domainType = domainType;
	}

	@Override
	public Set<String> getWritableAttributes() {
		return writableAttributes;
	}

	@Override
	public void setAccessible(boolean accessible) {
		this.accessible = accessible;
	}
}
