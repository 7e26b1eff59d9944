/*
 * A visualisation node for a data type that also stores the alias name it was declared under,
 * which is null if none is set.
 */
package com.dravera.pas.services.core.logic.graph.model;

/**
 * A node of the visualisation graph for a data type.
 */
public class TypeNode extends Node implements ITypeNode {

	private String referenceName;

	@Override
	public void setReferenceName(String referenceName) {
		this.referenceName = referenceName;
	}
}
