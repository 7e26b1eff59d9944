/*
 * Shows tooltip text in a scroll pane whose preferred height is capped at 300 pixels, stacked
 * above a small gray footer hint in a one-column grid. The figure is either inactive or active,
 * and each state has its own border; activate and deactivate switch states, and setState skips
 * repeated requests. Each scroll-up or scroll-down call moves the vertical offset by 25 pixels,
 * with scrolling up limited to the active state, and the horizontal handlers do nothing. getText
 * returns the message given to the constructor.
 */
package com.dravera.pas.iec1131.gui.editor.ld.hover;

import com.dravera.pas.iec1131.gui.editor.hover.ITooltipWithText;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;
import com.dravera.pas.platform.gui.tooltip.IActivatableTooltip;
import com.dravera.pas.platform.gui.tooltip.IScrollableTooltip;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.CompoundBorder;
import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.GridLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.SchemeBorder;
import org.eclipse.draw2d.ScrollPane;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gmf.runtime.draw2d.ui.figures.OneLineBorder;
import org.eclipse.swt.graphics.Color;

/**
 * The Class ScrollableTooltipFigure.
 */
public class ScrollableTooltipFigure extends RectangleFigure implements IActivatableTooltip, IScrollableTooltip, ITooltipWithText {

	/** Indicates the figure is in inactive (passive) state */
	private static final Border INACTIVE_TOOLTIP_BORDER = new CompoundBorder(new LineBorder(ColorConstants.tooltipBackground, 3), new LineBorder(
			ColorConstants.gray, 1));

	/** The Constant MAX_HEIGHT. */
	public static final int MAX_HEIGHT = 300;

	/** The Constant MAX_WIDTH. */
	public static final int MAX_WIDTH = 320;

	/** Indicates active state */
	private static final Border ACTIVE_TOOLTIP_BORDER = new CompoundBorder(
			new SchemeBorder(new SchemeBorder.Scheme(new Color[] { ColorConstants.white }, new Color[] { ColorConstants.darkGray })), new LineBorder(
					SWTConstants.HOVER_ACTIVE_BORDER_COLOR, 3));

	/** The Constant FOOTER_TOP_LINE. */
	private static final Border FOOTER_TOP_LINE = new OneLineBorder(ColorConstants.gray, 1, PositionConstants.TOP);

	/** The Constant SCROLLING_INCREMENT. */
	private static final int SCROLLING_INCREMENT = 25;

	/** The _state. */
	private STATE _state;

	/** The _scrollpane. */
	private ScrollPane _scrollpane;

	/** The _message. */
	private String _message;

	/**
	 * The Constructor.
	 *
	 * @param message
	 *            The text
	 */
	public ScrollableTooltipFigure(String message) {
		// Kept so getText returns the original text, independent of what the flow figure renders.
		_message = message;
		init(message);
	}

	/**
	 * Initializes the inital UI.
	 *
	 * @param message
	 *            The tooltip text
	 */
	private void init(String message) {
		// Called while _state is still null, so the equality check fails and the inactive border
		// is always applied here.
		setState(STATE.INACTIVE);
		// A default Draw2D GridLayout has one column, so the scroll pane and footer stack
		// vertically in add order.
		final GridLayout layout = new GridLayout();
		setLayoutManager(layout);

		// LScrollPane caps the preferred height, so long text scrolls instead of enlarging the
		// tooltip.
		_scrollpane = new LScrollPane();
		final IFigure spContents = new FlowFigure(message);
		spContents.setBorder(new MarginBorder(0, 4, 0, 4));
		_scrollpane.setContents(spContents);
		// Scroll bars appear only when the contents overflow the viewport.
		_scrollpane.setScrollBarVisibility(ScrollPane.AUTOMATIC);
		final GridData gd1 = new GridData();
		gd1.widthHint = MAX_WIDTH;
		add(_scrollpane, gd1);

		final Label footer = new Label();
		footer.setFont(SWTConstants.SMALL_FONT);
		footer.setForegroundColor(ColorConstants.gray);
		footer.setText(ResourceMessages.Hover_Press_F8_To_Activate);
		footer.setBorder(FOOTER_TOP_LINE);
		footer.setLabelAlignment(PositionConstants.RIGHT);
		footer.setTextAlignment(PositionConstants.RIGHT);
		final GridData gd2 = new GridData();
		gd2.widthHint = MAX_WIDTH;
		// A fixed footer height keeps the hint line the same size whatever the message.
		gd2.heightHint = 16;
		add(footer, gd2);
	}

	/**
	 * Sets the state.
	 *
	 * @param state
	 *            the new state
	 */
	private void setState(STATE state) {
		// Repeated calls with the current state return here without touching the border.
		if (_state == state) {
			return;
		}

		_state = state;

		switch (_state) {
		case ACTIVE: {
			setBorder(ACTIVE_TOOLTIP_BORDER);
			break;
		}
		case INACTIVE: {
			setBorder(INACTIVE_TOOLTIP_BORDER);
			break;
		}
		}
	}

	/**
	 * Indicates whether the tooltip is active
	 *
	 * @return true, if is active
	 */
	public boolean isActive() {
		if (_state == STATE.ACTIVE) {
			return true;
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void activate() {
		setState(STATE.ACTIVE);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void deactivate() {
		setState(STATE.INACTIVE);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void handleScrollUp() {
		if (isActive()) {
			// The offset is read from the viewport range model; from 10 the target is 10 - 25 =
			// -15, which the range model limits to its minimum.
			final int currentVOffset = _scrollpane.getViewport().getVerticalRangeModel().getValue();
			_scrollpane.scrollVerticalTo(currentVOffset - SCROLLING_INCREMENT);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void handleScrollDown() {
		// Unlike scrolling up, this runs in either state; from an offset of 0 the target is 25.
		final int currentVOffset = _scrollpane.getViewport().getVerticalRangeModel().getValue();
		_scrollpane.scrollVerticalTo(currentVOffset + SCROLLING_INCREMENT);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void handleScrollLeft() {

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void handleScrollRight() {

	}

	/**
	 * Provides the tooltip text.
	 *
	 * @return the text
	 */
	@Override
	public String getText() {
		return _message;
	}

	/**
	 * ScrollPane with limited height
	 */
	private class LScrollPane extends ScrollPane {

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.draw2d.Figure#getPreferredSize(int, int)
		 */
		@Override
		public Dimension getPreferredSize(int wHint, int hHint) {
			// Example: contents 800 pixels tall give a 300-pixel preference and the rest scrolls;
			// 120 pixels stays 120.
			Dimension d = super.getPreferredSize(wHint, hHint);
			d.height = Math.min(d.height, MAX_HEIGHT);
			return d;
		}

	}

	/**
	 * Enum for possible states
	 */
	private enum STATE {
		ACTIVE, INACTIVE
	}

}
