/*
 * Supplies one fixed look for the block editor: blocks are drawn as gradient-filled rounded
 * rectangles with a solid outline, and empty-block placeholders as white rounded rectangles with a
 * dashed outline. Most getters return shared colours and fonts, either from ITheme or from three
 * private statics made on the current display. The two painting methods share the 12x12 corner
 * size from getRoundedCornerDimension. paintAnchor, paintBackground and
 * paintIOPlaceholderDecorations draw nothing.
 */
package com.dravera.pas.motion.safetycard.common.gui.io.theme;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;

public class PASmultiTheme implements ITheme 
{	
	/**
	 * Has the same RGB values as ITheme.DISCONNECTED_INPUT but is a separate Color object;
	 * getIOBackgroundColor returns it.
	 */
	private static final Color BLUE_INPUT = new Color(Display.getCurrent(), 130, 166, 208);
	private static final Color LIGHT_YELLOW = new Color(Display.getCurrent(), 253, 238, 134);
	/**
	 * Display.getCurrent() returns null off the SWT UI thread, so this class, like ITheme, must
	 * first be loaded on the UI thread.
	 */
	private static final Font PASMULTI_FONT = new Font(Display.getCurrent(), "Verdana", 8, SWT.NORMAL); //$NON-NLS-1$
	/**
	 * Used only by getBlockBorder; both paint methods use the lineWidth their caller passes
	 * instead.
	 */
	private static final int PASMULTI_LINE_WIDTH = 3;

	public Color getWorkspaceBackgroundColour() 
	{
		return WHITE;
	}
	
	public Color getConnectionColour() 
	{		
		return BLACK;
	}

	public Color getEmptyCellBorderColour() 
	{
		return LIGHT_GREY;
	}

	public Color getEmptyCellBackgroundColor() 
	{
		return WHITE;
	}
	 
	public Color getBlockBorderColor() 
	{
		return BLACK;
	}

	public void paintBlockBackground(Graphics g, Rectangle r, int lineWidth) 
	{
		// The copy is shrunk, so the caller's bounds are left unchanged; this
		// leaves an 8 px margin on each side, for example 100x60 becomes 84x44.
		r = r.getCopy().shrink(8, 8);
		
		// The fill runs between getBlockBackgroundColor (PILZ_ORANGE) and LIGHT_YELLOW, and the
		// outline is drawn afterwards so that it stays on top of the fill.
		GEFUtil.fillVerticalGradientRoundedRectangle(g, r, getRoundedCornerDimension(), getBlockBackgroundColor(), LIGHT_YELLOW);
		GEFUtil.drawRoundedRectangle(g, r, getRoundedCornerDimension(), getBlockBorderColor(), lineWidth);
	}
	
	@Override
	public void paintBlockPlaceHolderBackground(Graphics g, Rectangle r, int lineWidth, Color color) 
	{
		// Shrinking by 9 rather than 8 places the placeholder 1 px inside where a block would sit:
		// 100x60 becomes 82x42.
		r = r.getCopy().shrink(9, 9);
		
		// Both gradient ends are white, so the result is a plain white fill.
		GEFUtil.fillVerticalGradientRoundedRectangle(g, r, getRoundedCornerDimension(), GUIUtils.getColour(SWT.COLOR_WHITE), GUIUtils.getColour(SWT.COLOR_WHITE));
		// The outline colour comes from the caller, not from this theme's placeholder getters.
		GEFUtil.drawDashedRoundedRectangle(g, r, getRoundedCornerDimension(), color, lineWidth, 7);
	}

	public void paintAnchor(Graphics g) 
	{
		// Does nothing.
	}
	
	@Override
	public void paintBackground() 
	{		
		// empty.
	}
	
	public Font getBlockFont() {
		return PASMULTI_FONT;
	}
	
	@Override
	public Font getWorkspaceHeaderFont() 
	{
		return HEADER_FONT;
	}

	public Color getConnectedAnchorColor() {
		return BLACK;
	}

	public Color getNoConnectionAnchorColor() {
		return LIGHT_GREY;
	}
	
	public Color getAnchorBorderColor()
	{
		// A null return means anchors need no border, so callers must check for null before using
		// it.
		return null;
	}

	public Border getWorkspaceBorder() {
		// Each call creates a new border rather than sharing one instance.
		return new LineBorder();
	}

	public Color getBlockBackgroundColor() {
		return PILZ_ORANGE;
	}

	public STYLE getBlockStyle() {
		return STYLE.ROUNDED;
	}

	public Border getBlockBorder() {

		return new LineBorder(PASMULTI_LINE_WIDTH);
	}

	public Color getBlockFontColor() {
		return BLACK;
	}

	public STYLE getIOCircleStyle() {
		return STYLE.SOLID;
	}

	public Color getIOPlaceholderBackgroundColour() {
		return WHITE;
	}
	
	@Override
	public Color getIOCirclePlaceholderBackgroundColour() {
		// This is the same system colour as ITheme.GREY, looked up on every call.
		return Display.getCurrent().getSystemColor(SWT.COLOR_GRAY);
	}

	@Override
	public Color getIOCirclePlaceholderBorderColour() {
		return Display.getCurrent().getSystemColor(SWT.COLOR_GRAY);
	}

	public Color getIOPlaceholderBorderColour() {
		return WHITE;
	}

	public Color getIOPlaceholderFontColour() {
		return BLACK;
	}

	public STYLE getIOPlaceholderLabelStyle() {
		return STYLE.ROUNDED;
	}

	@Override
	public void paintIOPlaceholderDecorations(Graphics g, Rectangle bounds, int position) 
	{
		// This theme paints no placeholder decorations.
	}

	@Override
	public Color getIOBackgroundColor() 
	{
		return BLUE_INPUT;
	}

	@Override
	public Color getBlockPlaceholderBorderColor() 
	{
		return GREY;
	}
	
	@Override 
	public Color getSelectedBlockPlaceholderBorderColor()
	{
		return BLACK;
	}
	
	@Override
	public Color getMouseOverBlockPlaceHolderBorderColor()
	{
		return ITheme.PILZ_GRAY;
	}

	@Override
	public Color getWorkspaceHeaderColor() 
	{
		return GREY;
	}
	
	public Dimension getRoundedCornerDimension()
	{
		// Each call returns a new Dimension, so a caller that changes it does not affect later
		// calls.
		return new Dimension(12, 12);
	}	
}
