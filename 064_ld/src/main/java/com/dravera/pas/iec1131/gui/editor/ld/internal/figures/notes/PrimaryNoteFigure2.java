/*
 * Shows a note's text in an opaque light-yellow box with a gold border, with the text wrapped in a
 * flow page inside a scroll pane whose scroll bars appear only when needed. Once a Note model is
 * attached with setModelReference, the text wraps to the note's stored width and height.
 * getBoundsWithOffsetFromSource then places the note relative to the figure given to
 * setSourceNodeFigureReference.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures.notes;

import com.dravera.pas.iec1131.gui.editor.ld.hover.TextFlowWithDefault;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Note;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.CompoundBorder;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.ScrollPane;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.Viewport;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.text.FlowPage;
import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;

public class PrimaryNoteFigure2 extends org.eclipse.draw2d.Figure
{

	private static final Color INNER_NOTE_COLOR = new org.eclipse.swt.graphics.Color(null, new RGB(255, 255, 225)); // light yellow

	private static final Color OUTER_NOTE_COLOR = new org.eclipse.swt.graphics.Color(null, new RGB(255, 232, 140)); // gold

	/**
	 * A 2-pixel gold line with a 2-pixel margin inside it keeps the text off the line.
	 */
	private static final Border NOTE_BORDER = new CompoundBorder(new LineBorder(OUTER_NOTE_COLOR, 2), new MarginBorder(2));

	/**
	 * Subtracted from both the note's width and height so the wrapped text leaves room for the
	 * scroll bars.
	 */
	private static final int SCROLLBAR_WIDTH = 25;

	private IFigure _sourceNodeFigureReference;
	private Note _associatedNote;

	private ScrollPane _scrollpane;
	private TextFlowWithDefault _textFlow;

	public PrimaryNoteFigure2(String message)
	{

		final org.eclipse.draw2d.StackLayout layout = new org.eclipse.draw2d.StackLayout();
		this.setLayoutManager(layout);

		_scrollpane = new ScrollPane();

		final Viewport viewport = new Viewport();
		_textFlow = new TextFlowWithDefault();

		_textFlow.setText(message);
		_textFlow.setDefaultMessage(ResourceMessages.LadderNote_DefaultText);

		final FlowPage flowpage = new FlowPage()
		{
			@Override
			public Dimension getPreferredSize(int w, int h)
			{
				// Without a note model, the width and height from the layout are used unchanged;
				// with one, a 200 by 100 note gives the text 175 by 75.
				if (_associatedNote != null)
				{
					// Adjust text flow bounds based on note's
					// specified width.
					int allowedWidth = _associatedNote.getWidth() - SCROLLBAR_WIDTH;
					int allowedHeight = _associatedNote.getHeight() - SCROLLBAR_WIDTH;
					Dimension d = super.getPreferredSize(allowedWidth, allowedHeight);
					return d;
				}
				return super.getPreferredSize(w, h);
			}
		};
		flowpage.add(_textFlow);

		// The flow page is the viewport's contents, so text larger than the visible area scrolls
		// instead of growing the figure.
		viewport.setContents(flowpage);

		_scrollpane.setViewport(viewport);
		_scrollpane.setHorizontalScrollBarVisibility(ScrollPane.AUTOMATIC);
		_scrollpane.setVerticalScrollBarVisibility(ScrollPane.AUTOMATIC);

		this.setBackgroundColor(INNER_NOTE_COLOR);
		this.setBorder(NOTE_BORDER);
		this.setOpaque(true);

		this.add(_scrollpane);
	}

	public TextFlow getTextFlow()
	{
		return _textFlow;
	}

	public void setSourceNodeFigureReference(IFigure figure)
	{
		this._sourceNodeFigureReference = figure;
	}

	public void setModelReference(Note note)
	{
		this._associatedNote = note;
	}

	public Rectangle getBoundsWithOffsetFromSource()
	{
		// Both references are needed; if either is null, the figure's current bounds are returned
		// instead.
		if (_sourceNodeFigureReference != null && _associatedNote != null)
		{
			// The position is the source figure's top-left plus the note's offsets, and the size
			// is at least 112 by 33, so a stored 80 by 50 note becomes 112 by 50.
			Rectangle sourceNodeBounds = _sourceNodeFigureReference.getBounds();
			// the note is kept at a minimum size
			Rectangle noteBounds = new Rectangle(sourceNodeBounds.x() + _associatedNote.getOffsetX(), sourceNodeBounds.y()
					+ _associatedNote.getOffsetY(), Math.max(112, _associatedNote.getWidth()), Math.max(33, _associatedNote.getHeight()));
			return noteBounds;
		}
		return super.getBounds();
	}

	public void setText(String message)
	{
		_textFlow.setText(message);
	}

	public IFigure getSourceNodeFigureReference()
	{
		return _sourceNodeFigureReference;
	}

}
