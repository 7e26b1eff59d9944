/*
 * Marks nodes of elementary type vertices with type "simpleType" and the vertex name.
 */
package com.dravera.pas.services.core.logic.node.adapters;

/**
 * Fills the node of an elementary type vertex.
 */
public class SimpleTypeNodeAdapter extends AbstractNodeAdapter {

	private static final String NODE_TYPE = "simpleType";

	public SimpleTypeNodeAdapter() {
		super(NODE_TYPE);
	}
}
