/*
 * Shows a source comment in the single-line comment colour, either whole from its AComment node or
 * as a one-line piece of it.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorColorProvider;

import org.eclipse.swt.graphics.RGB;

/**
 * A comment of the source, shown in the comment colour.
 */
public class CommentSourceElement extends ASourceElement
{
	public CommentSourceElement(AComment node)
	{
		super(node);
	}

	/** A piece of a comment cut to one source line. */
	public CommentSourceElement(TextNode node, String text, Integer startPos, Integer endPos, Integer startLine, Integer endLine)
	{
		super(text, startPos, endPos, startLine, endLine);
		// The piece may come from any TextNode, while the whole-comment constructor accepts only
		// an AComment.
		_node = node;
	}

	@Override
	protected RGB getForegroundRGB()
	{
		// Every comment gets this colour, including one that spans several lines.
		return SSPTextEditorColorProvider.SINGLE_LINE_COMMENT;
	}
}
