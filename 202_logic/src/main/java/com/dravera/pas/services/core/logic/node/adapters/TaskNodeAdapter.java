/*
 * Marks task nodes with type "task" and the vertex name.
 */
package com.dravera.pas.services.core.logic.node.adapters;

/**
 * Fills the node of a task vertex.
 */
public class TaskNodeAdapter extends AbstractNodeAdapter {

	private static final String NODE_TYPE = "task";

	public TaskNodeAdapter() {
		super(NODE_TYPE);
	}
}
