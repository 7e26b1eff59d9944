/*
 * Describes an array type node through its element type and its list of dimension ranges.
 * Dimensions are added through the list that getRanges returns.
 */
package com.dravera.pas.services.core.logic.graph.model;

import java.util.List;

/**
 * A node that stands for an array type: its element type and one range per dimension.
 */
public interface IArrayTypeNode extends ITypeNode {

	/**
	 * @return the ranges of the dimensions, in declaration order; the list can be changed
	 */
	public List<ArrayRange> getRanges();

	/**
	 * @return the name of the element type
	 */
	public String getSimpleType();

	/**
	 * This sets the element type name only; the ranges are kept through getRanges.
	 */
	public void setSimpleType(String simpleType);
}
