/*
 * Maps a right-button press to a document position: the click point becomes a widget offset, the
 * widget offset becomes a model offset, and the viewer gets an empty selection there. Clicks
 * beside the text or on other buttons are ignored.
 */
package com.dravera.pas.platform.gui.texteditor;

import org.eclipse.jface.text.ITextViewerExtension5;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;

/**
 * Moves the caret to the clicked character on a right click, so that the context menu acts on the
 * word under the mouse. A click inside the current selection keeps the selection.
 */
public class MoveOnRightClickListener extends MouseAdapter {

	/**
	 * SWT's number for the right mouse button in MouseEvent.button.
	 */
	private static final int RIGHT_BUTTON = 3;

	private final ISourceViewer _viewer;

	public MoveOnRightClickListener(ISourceViewer viewer) {
		_viewer = viewer;
	}

	@Override
	public void mouseDown(MouseEvent e) {
		if (e.button != RIGHT_BUTTON) {
			return;
		}
		StyledText text = _viewer.getTextWidget();
		int widgetOffset;
		try {
			// getOffsetAtPoint throws IllegalArgumentException when the point lies beyond the
			// text, e.g. right of a line's end; such clicks leave the selection unchanged.
			widgetOffset = text.getOffsetAtPoint(new Point(e.x, e.y));
		} catch (IllegalArgumentException ex) {
			return;
		}
		if (widgetOffset < 0) {
			return;
		}
		Point selection = text.getSelection();
		// The selection range is half open. With a selection from 10 to 15, a click at 14 keeps
		// it, while a click at 15 moves the caret.
		if (widgetOffset >= selection.x && widgetOffset < selection.y) {
			return;
		}
		// Widget offsets skip folded or hidden text. The extension maps through the projection;
		// otherwise only the visible region's start is added.
		int offset = _viewer instanceof ITextViewerExtension5
				? ((ITextViewerExtension5) _viewer).widgetOffset2ModelOffset(widgetOffset)
				: widgetOffset + _viewer.getVisibleRegion().getOffset();
		_viewer.setSelectedRange(offset, 0);
	}
}
