package com.dravera.pas.motion.safetycard.common.gui.io.theme;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;

/*
 * Notes on use of the interface:
 * -----------------------------
 * 
 * Methods that apply to a BLOCK are marked with the keyword 'Block', as in getBlockBackground...
 * Methods that apply to an IO (a block attached to an I) are marked with the keyword 'IO', as in getIOBackground...
 * There are general methods that apply:
 *  a) to a rectangular workspace
 *  b) and to a rectangular block.
 * 
 * There are a couple of methods that are general and are thus named accordingly:
 *  void         paintBlockPlaceHolderBackground(..); // Used to paint the background of an empty BLOCK and an empty IO block.
 *  void         paintAnchor(Graphics);
 *  Dimension    getRoundedCornerDimension(); // Used by rounded corners.
 * 
 */
public interface ITheme
{
	/**
	 * Interface fields are implicitly public static final, so these colours are built once, when
	 * ITheme is first loaded; Display.getCurrent() is non-null only on a UI thread, so that first
	 * load must happen on one.
	 */
	public static Color PILZ_ORANGE = new Color(Display.getCurrent(), 255, 210, 0);

	/**
	 * Colours created with new Color(...) here are shared by every theme and part; disposing one
	 * from a single theme would break the others that still paint with it.
	 */
	public static Color PILZ_GRAY   = new Color(Display.getCurrent(), 155, 155, 155);
	
	public static Color LIGHT_GREY = new Color(Display.getCurrent(), 230, 230, 230);
	public static Color DARK_GREY  = new Color(Display.getCurrent(), 58, 58, 58);
	
	public static Color PILZ_STANDARD_HARDWARE_GREEN =  new Color(Display.getCurrent(), 171, 171, 83);
	
	/**
	 * The color used to indicate an OK status (green)
	 */
	public static Color PILZ_STATUS_OK = new Color(Display.getCurrent(), 68, 255, 0);
	
	/**
	 * The color used to indicate an alarm status (red)
	 */
	public static Color PILZ_STATUS_ALARM = new Color(Display.getCurrent(), 255, 1, 1);
	
	/**
	 * System colours belong to the Display and must never be disposed, unlike the colours created
	 * above.
	 */
	public static Color WHITE = Display.getCurrent().getSystemColor(SWT.COLOR_WHITE);

	public static Color GREY = Display.getCurrent().getSystemColor(SWT.COLOR_GRAY);

	public static Color BLACK = Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);

	public static Color GREEN = Display.getCurrent().getSystemColor(SWT.COLOR_GREEN);

	public static Color RED = Display.getCurrent().getSystemColor(SWT.COLOR_RED);
	
	/**
	 * The color of safety I/Os that are not connected
	 */
	public static Color DISCONNECTED_INPUT = new Color(Display.getCurrent(), 130, 166, 208);
	
	/**
	 * The color of safety inputs that are connected
	 */
	public static Color CONNECTED_INPUT = BLACK;
	
	/**
	 * The color of safety outputs that are connected
	 */
	public static Color CONNECTED_OUTPUT = BLACK;
	
	/**
	 * Default stroke width in pixels; PASmultiTheme uses its own width of 3 for the block border.
	 */
	public static final int DEFAULT_LINE_WIDTH = 2;
	
	/**
	 * One shared 12 pt bold font for every workspace header; themes return this instance rather
	 * than making their own.
	 */
	public static Font HEADER_FONT = new Font(Display.getCurrent(), "Verdana", 12, SWT.BOLD); //$NON-NLS-1$
	
	/**
	 * 
	 * STYLE indicates how a feature will be drawn on the screen (Solid, Dashed, Rounded, Square)
	 * 
	 * These explanary names will be used/overloaded by various themes.
	 *
	 */
	public enum STYLE
	{
		/**
		 * Themes may reuse these values with their own meaning; a STYLE only says how the caller
		 * should draw a feature, not what the feature is.
		 */
		SQUARE,
		ROUNDED,
		SOLID,
		DASHED,
		GRADIENT,			
		NONE
	}

	/**
	 * Returns the colour used for the workspace background
	 */
	Color getWorkspaceBackgroundColour();
	
	/**
	 * Returns the border used for the workspace
	 */
	Border getWorkspaceBorder();

	/**
	 * method for painting the working area 
	 */
	void paintBackground();
	
	/**
	 * Returns the font used for the workspace header
	 */
	public Font getWorkspaceHeaderFont();
	
	/**
	 * Returns the color used for the workspace header
	 */
	public Color getWorkspaceHeaderColor();
	
	/**
	 * Returns the colour of the block border
	 */
	Color getBlockBorderColor();
	
	/**
	 * Returns the colour used to paint the block background
	 */
	Color getBlockBackgroundColor();

	/**
	 * Returns an instance Border for blocks
	 */
	Border getBlockBorder();
	
	/**
	 * Returns border colour of block when there are no IOs
	 */
	Color getBlockPlaceholderBorderColor();
	
	/**
	 * Returns border colour of block when there are no IOs and are selected
	 */
	public Color getSelectedBlockPlaceholderBorderColor();
	
	/**
	 * Returns border colour of block when there are no IOs and mouse is over
	 */
	Color getMouseOverBlockPlaceHolderBorderColor();

	/**
	 * Returns the STYLE of the block
	 */
	STYLE getBlockStyle();
	
	/**
	 * Returns the font used for the block
	 */
	Font getBlockFont();
	
	/**
	 * Returns the font colour used for the block
	 */
	Color getBlockFontColor();
	
	/**
	 * Paint the rectangular area where the block is painted
	 */
	void paintBlockBackground(Graphics g, Rectangle bounds, int lineWidth);
	
	/**
	 * Paint the block placeholder. The 'placeholder' is defined that should be drawn, if a block 
	 * does not contain any IO. 
	 */
	void paintBlockPlaceHolderBackground(Graphics g, Rectangle bounds, int lineWidth, Color color);

	/**
	 * Returns the colour used to paint the connections (lines) between the blocks
	 */
	Color getConnectionColour();
	
	/**
	 * Returns the colour used to paint the border of an empty cell
	 */
	Color getEmptyCellBorderColour();
	
	/**
	 * Returns the colour used to paint the background of an empty cell
	 */
	Color getEmptyCellBackgroundColor();
	
	/**
	 * Returns the STYLE used to paint the I/O circle.
	 */
	STYLE getIOCircleStyle();
	
	/**
	 * Returns the colour used by an I/O. An IO is an element on the left or right hand side of
	 * a block.
	 */
	Color getIOBackgroundColor();
	
	/**
	 * Colour used to paint the background of an IO placeholder block
	 */
	Color getIOPlaceholderBackgroundColour();
	
	/**
	 * Colour used to paint the border of a IO placeholder block
	 */
	Color getIOPlaceholderBorderColour();	
	
	/**
	 * Colour used to paint the background of a IO placeholder circle
	 */
	Color getIOCirclePlaceholderBackgroundColour();
	
	/**
	 * Colour used to paint the border of a IO placeholder circle
	 */
	Color getIOCirclePlaceholderBorderColour();	
	
	/**
	 * Colour used to paint the text of an IO placeholder block
	 */
	Color getIOPlaceholderFontColour();
	
	/**
	 * Returns a style used to paint the placeholder that is drawn when an IO is unassigned
	 */
	STYLE getIOPlaceholderLabelStyle();

	/**
	 * Returns the colour used to paint an achor that is connected to another achor
	 */
	Color getConnectedAnchorColor();
	
	/**
	 * Returns the colour used to paint an unconnected achor
	 */
	Color getNoConnectionAnchorColor();
	
	/**
	 * The theme can return null if the style of anchor doesn't require a border
	 */
	Color getAnchorBorderColor();
	
	/**
	 * Paints the anchor
	 * @param graphics
	 */
	void paintAnchor(Graphics graphics);

	/**
	 * The purpose of this function is to paint additional information on the figure
	 * of the place holder IO. 
	 * @param g
	 * @param bounds
	 * @param position
	 */
	void paintIOPlaceholderDecorations(Graphics g, Rectangle bounds, int position);

	/**
	 * Width and height of the corner arcs used by the rounded block and placeholder painting.
	 */
	Dimension getRoundedCornerDimension(); 

}
