/*
 * Supplies the colours, fonts, borders and shape styles of a draw2d diagram theme, mostly fixed
 * ITheme colour constants such as white, black, grey and orange. Blocks are square and orange,
 * with white bold text and a white line border. All paint hooks are empty, so this theme draws no
 * extra backgrounds, anchors or placeholder decorations. The three anchor colour getters return
 * null. Each border and dimension getter builds a new object on every call.
 */
package com.dravera.pas.motion.safetycard.common.gui.io.theme;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.CompoundBorder;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;

/**
 * This class represents the Team Design theme.
 * 
 */
public class TeamDesignTheme implements ITheme {

	/**
	 * Created once when the class loads, and shared by every instance; Display.getCurrent() is
	 * null off the SWT UI thread, so the class must first be loaded on that thread.
	 */
	private static final Font BLOCK_FONT = new Font(Display.getCurrent(), "Arial", 8, SWT.BOLD);

	/** The dimension for the border of the workspace */
	private static final int BORDER_THICKNESS = 3;

	@Override
	public Color getWorkspaceBackgroundColour() {
		return ITheme.PILZ_GRAY;
	}

	@Override
	public Color getConnectionColour() {
		return ITheme.BLACK;
	}

	@Override
	public Color getEmptyCellBorderColour() {
		return ITheme.WHITE;
	}

	@Override
	public Color getEmptyCellBackgroundColor() {
		return ITheme.WHITE;
	}

	@Override
	public Color getBlockBorderColor() {
		return ITheme.WHITE;
	}

	/**
	 * Left empty, so block backgrounds get no custom painting from this theme.
	 */
	@Override
	public void paintBlockBackground(final Graphics graphics, final Rectangle bounds, final int lineWidth) {

	}

	@Override
	public void paintAnchor(final Graphics graphics) {

	}

	@Override
	public Font getWorkspaceHeaderFont() {
		return HEADER_FONT;
	}

	@Override
	public void paintBackground() {

	}

	@Override
	public Color getConnectedAnchorColor() {
		// Returns null rather than a colour, as do the other two anchor colour getters.
		return null;
	}

	@Override
	public Color getNoConnectionAnchorColor() {
		return null;
	}

	@Override
	public Color getAnchorBorderColor() {
		return null;
	}

	@Override
	public Border getWorkspaceBorder() {
		// An invisible spacing of 3 pixels on each side, with no drawn line.
		final MarginBorder border = new MarginBorder(BORDER_THICKNESS);
		return border;
	}

	@Override
	public Color getBlockBackgroundColor() {
		return ITheme.PILZ_ORANGE;
	}

	@Override
	public STYLE getBlockStyle() {
		return STYLE.SQUARE;
	}

	@Override
	public Border getBlockBorder() {
		// CompoundBorder takes the outer border first, so the white 2-pixel line is drawn
		// outermost and the 2-pixel margin lies inside it; block content is inset by 2 + 2 = 4
		// pixels on each side.
		final MarginBorder marginBorder = new MarginBorder(2, 2, 2, 2);
		final LineBorder lineBorder = new LineBorder(2);
		lineBorder.setColor(WHITE);
		final CompoundBorder compoundBorder = new CompoundBorder(lineBorder, marginBorder);
		return compoundBorder;
	}

	@Override
	public Color getBlockFontColor() {
		return ITheme.WHITE;
	}

	@Override
	public Font getBlockFont() {
		return BLOCK_FONT;
	}

	@Override
	public STYLE getIOCircleStyle() {
		return STYLE.NONE;
	}

	@Override
	public Color getIOPlaceholderBackgroundColour() {
		return ITheme.PILZ_GRAY;
	}

	@Override
	public Color getIOPlaceholderBorderColour() {
		return ITheme.WHITE;
	}

	@Override
	public Color getIOPlaceholderFontColour() {
		return ITheme.BLACK;
	}

	@Override
	public STYLE getIOPlaceholderLabelStyle() {
		return STYLE.SQUARE;
	}

	@Override
	public void paintIOPlaceholderDecorations(final Graphics graphics, final Rectangle parentBounds,
			final int position) {

	}

	@Override
	public Color getIOBackgroundColor() {
		return ITheme.BLACK;
	}

	@Override
	public Color getIOCirclePlaceholderBackgroundColour() {
		// Delegates to the plain placeholder background, so changing that colour also changes the
		// circle placeholder.
		return this.getIOPlaceholderBackgroundColour();
	}

	@Override
	public Color getIOCirclePlaceholderBorderColour() {
		return ITheme.WHITE;
	}

	@Override
	public Color getBlockPlaceholderBorderColor() {
		return ITheme.GREY;
	}

	@Override
	public Color getSelectedBlockPlaceholderBorderColor() {
		return ITheme.BLACK;
	}

	@Override
	public Color getMouseOverBlockPlaceHolderBorderColor() {
		return ITheme.PILZ_GRAY;
	}

	@Override
	public Color getWorkspaceHeaderColor() {
		return ITheme.WHITE;
	}

	@Override
	public Dimension getRoundedCornerDimension() {
		final Dimension dimension = new Dimension(10, 10);
		return dimension;
	}

	@Override
	public void paintBlockPlaceHolderBackground(final Graphics graphics, final Rectangle bounds, final int lineWidth,
			final Color color) {

	}

}
