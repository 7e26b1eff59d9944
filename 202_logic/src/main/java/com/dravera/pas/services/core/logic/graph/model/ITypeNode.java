package com.dravera.pas.services.core.logic.graph.model;

/**
 * A node that stands for a data type.
 */
public interface ITypeNode extends INode {

	/**
	 * @param referenceName the name under which the type was declared (alias), if it has one
	 */
	public void setReferenceName(String referenceName);
}
