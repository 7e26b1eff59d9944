/*
 * Contract for tree walkers that gather the nodes of a POU using one kind of type, with a reset
 * between walks and an option to stop at the first hit.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.node.Switch;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

/**
 * A walker that finds the nodes of a POU that use a type of some kind (REAL, LINT, FIXED, ...).
 */
public interface ITypeFinder extends Switch {

	void reset();

	/**
	 * The nodes found, null when none was found.
	 */
	ArrayList<TextNode> getFoundList();

	/**
	 * Whether the walk stops at the first node found.
	 */
	boolean getStopAtFirstOccurence();
}
