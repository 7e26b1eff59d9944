package com.dravera.pas.hal.instancetree.degenerated.displayer;

import com.dravera.pas.hal.iec1131parsers.node.Switch;

/**
 * A walker that gives the name shown for the AST node of an instance tree node.
 */
public interface IITNameDisplayer extends Switch {

	/**
	 * The name for the node walked last.
	 */
	String getName();
}
