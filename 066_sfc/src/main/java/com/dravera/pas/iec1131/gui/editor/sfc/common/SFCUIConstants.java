/*
 * Shared layout sizes, text values, keys, colours and fonts for the SFC diagram editor, all static
 * final. The integer values are grouped by the diagram element they size or space. The colour and
 * font objects are SWT resources, created once when the class is initialized and shared by every
 * caller.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.common;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.RGB;

/*
 * This class provides certain constants (including setting up for GEF elements) used in UI, such as on placement location of 
 * various model objects.
 * It also have constants which are used for GEF connection, find and find & replace.
 */
public class SFCUIConstants {

	public static final String LABEL_PLACEHOLDER = "<....>";

	public static final int SFC_DIAGRAM_VERTICAL_SPACING = 20;
	public static final int SFC_DIAGRAM_HORIZONTAL_SPACING = 40;
	public static final int SFC_DIAGRAM_MARGIN_SPACING = 5;

	public static final int SFC_TEXTFIELD_MAX_WIDTH = 300;

	public static final int SFC_DIAGRAM_TRANSISTION_SPACING = 5;
	public static final int SFC_DIAGRAM_TRANSISTION_ICON_HEIGHT = 8;
	public static final int SFC_DIAGRAM_TRANSITION_ICON_WIDTH = 30;
	public static final int SFC_DIAGRAM_TRANSITION_CONDITION_MIN_WIDTH = 40;

	public static final int SFC_DIAGRAM_STEP_WIDTH = 76;
	public static final int SFC_DIAGRAM_STEP_HEIGHT = 50;
	/**
	 * The step colours reuse draw2d's shared ColorConstants, so unlike the colours below they are
	 * not allocated here.
	 */
	public static final Color STEP_NONACTIVE_COLOUR = ColorConstants.black;
	public static final Color STEP_PF_ACTIVE_COLOUR = ColorConstants.green;

	public static final int SFC_DIAGRAM_STEP_TO_ACTION_SPACING = 20; 
	public static final int SFC_DIAGRAM_INTRA_ACTION_SPACING = 0;
	public static final int SFC_DIAGRAM_ACTION_ASSIGNMENT_WIDTH = 110;
	public static final int SFC_DIAGRAM_ACTION_QUALIFIER_CONTAINER_WIDTH = 30;
	public static final int SFC_DIAGRAM_ACTION_CONNECTION_LINE_VERTICAL_OFFSET = 10;
	public static final int SFC_DIAGRAM_ACTION_CONTAINER_MAIN_HEIGHT = 18;

	public static final int SFC_DIAGRAM_JUMP_SPACING = 5;
	public static final int SFC_DIAGRAM_JUMP_HEIGHT = 20;
	public static final int SFC_DIAGRAM_JUMP_ARROW_WIDTH = 35;
	public static final int SFC_DIAGRAM_JUMP_TRIANGLE_HEIGHT = 15;
	public static final int SFC_DIAGRAM_JUMP_TRIANGLE_WIDTH = 15;
	public static final int SFC_DIAGRAM_JUMP_FIGURE_MAX_WIDTH = 160;

	public static final int SFC_DIAGRAM_BRANCH_WIDTH = 116;
	public static final int SFC_DIAGRAM_BRANCH_HEIGHT = 3;
	public static final int SFC_DIAGRAM_BRANCH_MARGIN_HEIGHT = 5;
	public static final int SFC_DIAGRAM_BRANCH_INTERSECTION_LINE_WIDTH = 36;
	public static final int SFC_DIAGRAM_BRANCH_INTERSECTION_LINE_EXTRA_HEIGHT = 1;

	// GEF keys
	public static final String DIRECT_EDIT_BY_LABEL_ID = "LabelIdKey";
	public static final int VAR_VALUE_MIN_WIDTH = 20;
	/**
	 * Each Color built with a null device is allocated on SWT's default display at class
	 * initialization; since these are shared statics, a single user disposing one would break
	 * every other user.
	 */
	public static final Color DEFAULT_ELEMENT_SELECTION_COLOR = new Color(null,
			new RGB(135, 35, 222));
	public static final Color ERROR_COLOR = new Color(null, new RGB(255, 0, 0));
	public static final Color NO_ERROR_COLOR = new Color(null, new RGB(0, 0, 0));
	public static final Color WARNING_COLOR = new Color(null, new RGB(244, 200,45));
	

	// temporary highlighting
	public static final Color FIND_HIGHLIGHT_BG_COLOR = new Color(null, new RGB(10, 36, 106));
	public static final Color FIND_HIGHLIGHT_FG_COLOR = new Color(null, new RGB(255, 255, 255));

	// colors for syntax highlighting
	public static final Color KEYWORD_FG_COLOR = new Color(null, new RGB(127, 0, 85));

	// commonly used fonts
	public static final Font COMMENT_FONT = new Font(null, "Courier New", 11, SWT.NORMAL);
	public static final Font SMALL_FONT_BOLD = new Font(null, "Arial", 8, SWT.BOLD);
	public static final Font SMALL_FONT_BOLD_ITALIC = new Font(null, "Arial", 8, SWT.BOLD | SWT.ITALIC);
	public static final Font SMALL_FONT = new Font(null, "Arial", 8, SWT.NORMAL);
	public static final Font SMALL_FONT_COURIER = new Font(null, "Courier New", 8, SWT.NORMAL);
	public static final Font BIGGER_FONT = new Font(null, "Arial", 12, SWT.BOLD);
	public static final Font BIGGEST_FONT = new Font(null, "Arial", 20, SWT.BOLD);
	public static final Font INTERFACE_FONT = new Font(null, "Arial", 7, SWT.NORMAL);

}
