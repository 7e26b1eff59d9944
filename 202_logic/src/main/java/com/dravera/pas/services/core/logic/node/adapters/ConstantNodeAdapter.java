/*
 * Marks nodes of constant vertices with type "constant" and the vertex name, nothing more.
 */
package com.dravera.pas.services.core.logic.node.adapters;

/**
 * Fills the node of a constant vertex.
 */
public class ConstantNodeAdapter extends AbstractNodeAdapter {

	private static final String NODE_TYPE = "constant";

	public ConstantNodeAdapter() {
		super(NODE_TYPE);
	}
}
