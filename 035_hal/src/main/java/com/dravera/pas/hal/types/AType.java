/*
 * Gives built-in types the parts of IType that come from declaring text. The parts are empty, and
 * toString shows the type name.
 */
package com.dravera.pas.hal.types;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

/**
 * Base of the types of the semantic model (elementary, generic and other types) that no text
 * declares: they have no declaring node, and the nodes referring to them are kept by each type.
 */
public abstract class AType implements IType {

	public TextNode getNode() {
		// No text node declares these types.
		return null;
	}

	public ArrayList<ITypeReference> getTypeRef() {
		// A fresh empty list on every call, so adding to it changes nothing in the type.
		return new ArrayList<ITypeReference>();
	}

	/**
	 * Nothing to clear, since no references are kept here.
	 */
	public void clearTypeRef() {
	}

	@Override
	public String toString() {
		return getTypeName();
	}
}
