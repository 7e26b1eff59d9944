package com.dravera.pas.hal.instancetree.degenerated.displayer;

import com.dravera.pas.hal.iec1131parsers.node.Switch;

/**
 * A walker that gives the text shown for the data type of the AST node of an instance tree node.
 */
public interface IITTypeDisplayer extends Switch {

	/**
	 * The text for the node walked last.
	 */
	String getName();
}
