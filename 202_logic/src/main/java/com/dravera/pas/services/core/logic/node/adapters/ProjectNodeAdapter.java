/*
 * Marks the project node with type "project" and the project vertex's name.
 */
package com.dravera.pas.services.core.logic.node.adapters;

/**
 * Fills the node of the project vertex.
 */
public class ProjectNodeAdapter extends AbstractNodeAdapter {

	private static final String NODE_TYPE = "project";

	public ProjectNodeAdapter() {
		super(NODE_TYPE);
	}
}
