/*
 * Marks an LD variable of structured type; it behaves as ActiveSourceElementLD and differs only in
 * its class and its toString prefix.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * A variable of a structured type in the LD powerflow view: it gets no value displayer; its
 * elements are shown in a variable list.
 */
public class ComplexActiveSourceElementLD extends ActiveSourceElementLD
{
	public ComplexActiveSourceElementLD(TextNode node)
	{
		super(node);
	}

	@Override
	public String toString()
	{
		return "Complex: " + super.toString();
	}
}
