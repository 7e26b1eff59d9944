/*
 * Shows a boolean literal in the constant colour; one constructor takes the whole AST node, the
 * other a piece already cut to one line together with its node.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorColorProvider;

import org.eclipse.swt.graphics.RGB;

/**
 * A boolean literal (TRUE, FALSE) of the source, shown in the constant colour.
 */
public class BooleanConstantSourceElement extends ASourceElement
{
	public BooleanConstantSourceElement(TextNode node)
	{
		super(node);
	}

	/** A piece of the literal cut to one source line. */
	public BooleanConstantSourceElement(TextNode node, String text, Integer startPos, Integer endPos, Integer startLine, Integer endLine)
	{
		super(text, startPos, endPos, startLine, endLine);
		// The node is set after super because the five-argument superclass constructor takes no
		// node.
		_node = node;
	}

	@Override
	protected RGB getForegroundRGB()
	{
		return SSPTextEditorColorProvider.CONSTANT;
	}
}
