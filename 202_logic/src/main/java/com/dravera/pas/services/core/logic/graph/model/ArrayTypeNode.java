/*
 * A visualisation node for an array type. It holds the element type name and a live list of
 * per-dimension ranges.
 */
package com.dravera.pas.services.core.logic.graph.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the visualisation graph for an array type.
 */
public class ArrayTypeNode extends TypeNode implements IArrayTypeNode {

	private String simpleType;
	/**
	 * getRanges returns this list itself, so callers add dimensions to it directly. A new node
	 * starts with an empty list, meaning no dimensions.
	 */
	private List<ArrayRange> ranges = new ArrayList<ArrayRange>();

	public ArrayTypeNode() {
		// The node type is fixed here to "arrayType", so the JSON names the node kind without a
		// caller setting it.
		setNodeType("arrayType");
	}

	@Override
	public List<ArrayRange> getRanges() {
		return ranges;
	}

	@Override
	public String getSimpleType() {
		return simpleType;
	}

	@Override
	public void setSimpleType(String simpleType) {
		this.simpleType = simpleType;
	}
}
