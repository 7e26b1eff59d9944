/*
 * Shows a language keyword in the keyword colour, built either from a keyword found on one line or
 * from a node piece cut to the source text.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorColorProvider;

import org.eclipse.swt.graphics.RGB;

/**
 * A keyword of the language found on a source line, shown in the keyword colour.
 */
public class KeywordSourceElement extends ASourceElement
{
	public KeywordSourceElement(String keyword, int startPos, int endPos, int line)
	{
		// A keyword found this way lies on a single line, so the start and end line are both the
		// given line.
		super(keyword, startPos, endPos, line, line);
	}

	/** The keyword as cut to the source text. */
	public KeywordSourceElement(TextNode node, String text, Integer startPos, Integer endPos, Integer startLine, Integer endLine)
	{
		super(text, startPos, endPos, startLine, endLine);
		// The node is set after super because the five-argument superclass constructor takes no
		// node.
		_node = node;
	}

	@Override
	protected RGB getForegroundRGB()
	{
		return SSPTextEditorColorProvider.KEYWORD;
	}
}
