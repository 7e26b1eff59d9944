/*
 * Immutable holder whose three final fields are set once in the constructor and are only read back
 * through the getters.
 */
package com.dravera.pas.hal.ccodegenerator.internal.initilaValues;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;

/**
 * One initial value of a variable element: the element's node in the instance tree, its path below
 * the variable (".a.b", array indexes as ".2") and the literal node giving the value.
 */
public class ITInitialValueObject {

	private final IITNode instanceTreeNode;
	private final String instancePathToNode;
	private final Node value;

	/**
	 * Stores the arguments as given, without checks, so a null argument is kept and returned by
	 * the matching getter.
	 */
	public ITInitialValueObject(IITNode instanceTreeNode, String instancePathToNode, Node value) {
		this.instanceTreeNode = instanceTreeNode;
		this.instancePathToNode = instancePathToNode;
		this.value = value;
	}

	public IITNode getInstanceTreeNode() {
		return instanceTreeNode;
	}

	public String getInstancePathToNode() {
		return instancePathToNode;
	}

	public Node getValue() {
		return value;
	}
}
