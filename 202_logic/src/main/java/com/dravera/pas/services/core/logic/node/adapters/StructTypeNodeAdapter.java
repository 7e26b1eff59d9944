/*
 * Marks nodes of structured type vertices with type "structType" and the vertex name.
 */
package com.dravera.pas.services.core.logic.node.adapters;

/**
 * Fills the node of a structured type vertex.
 */
public class StructTypeNodeAdapter extends AbstractNodeAdapter {

	private static final String NODE_TYPE = "structType";

	public StructTypeNodeAdapter() {
		super(NODE_TYPE);
	}
}
