package com.dravera.pas.iec1131.gui.editor.sfc.figures;

import java.util.Collections;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Dimension;

/**
 * Base class for figures showing a text with color properties, e.g.
 * {@link TransitionFigure}.
 * 
 * 
 */
public abstract class WithTextColorPropertiesFigure extends Figure implements
		IWithFlowPageFigure {

	/** Stores a {@link SfcCustomFlowPage} object for Graphs. */
	protected SfcCustomFlowPage _flowPage;

	/**
	 * Creates a container for custom labels.
	 * 
	 * @param textContent
	 *            The label content as a string.
	 * @param minWidth
	 *            The minimal width for that container.
	 * @return The container containing the label.
	 */
	public Figure createTextContainer(final String textContent,
			final int minWidth) {
		// create labels
		Figure textLabelContainer = new RectangleFigure() {
			/**
			 * Gets the preferred size, enlarged to the minimal size.
			 * 
			 * @return the preferred size.
			 * @param wHint
			 *            Width.
			 * @param hHint
			 *            Height.
			 * @see org.eclipse.draw2d.Figure#getPreferredSize(int, int)
			 */
			@Override
			public Dimension getPreferredSize(final int wHint, final int hHint) {
				// The size is copied so that raising it to the minimum does not change the
				// Dimension owned by the superclass.
				Dimension superPrefSize = super.getPreferredSize(wHint, hHint)
						.getCopy();

				// Enforce the minimal width and height.
				if (superPrefSize.width() < minWidth) {
					superPrefSize.width = minWidth;
				}

				// The height never drops below 18 pixels, so even empty text keeps the row
				// visible.
				if (superPrefSize.height() < 18) {
					superPrefSize.height = 18;
				}

				return superPrefSize;
			};
		};
		ToolbarLayout layout = new ToolbarLayout(true);
		textLabelContainer.setLayoutManager(layout);

		textLabelContainer.setBorder(new MarginBorder(1, 5, 0, 5));

		// Each call replaces _flowPage, so getFlowPage returns the page of the container created
		// last.
		_flowPage = new SfcCustomFlowPage();

		textLabelContainer.add(_flowPage);
		// The text starts with empty colour lists.
		getFlowPage().setAssignmentColorProperties(Collections.EMPTY_LIST,
				textContent, Collections.EMPTY_LIST);
		return textLabelContainer;

	}

	/**
	 * Returns the flow page of this figure.
	 * 
	 * @return The flow page
	 * 
	 * @see IWithFlowPageFigure#getFlowPage()
	 */
	@Override
	public SfcCustomFlowPage getFlowPage() {
		return _flowPage;
	}

}
