package com.dravera.pas.iec1131.gui.utilities;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.RGB;

/**
 * Class to hold different shared GUI Elements such as fonts colors for the IEC1131 editors
 *
 */
public class SWTConstants {

	
	/** courier new, 11 pt, normal */
	public static final Font COMMENT_FONT 					 = new Font(null, "Courier New", 11, SWT.NORMAL);
	
	/** Arial, 8 pt, bold */
	public static final Font SMALL_FONT_BOLD				 = new Font(null, "Arial", 8, SWT.BOLD);
		
	/** Arial, 8 pt, bold Italic */
	public static final Font SMALL_FONT_BOLD_ITALIC			 = new Font(null, "Arial", 8, SWT.BOLD | SWT.ITALIC);
	
	/** Arial, 8 pt, normal */
	public static final Font SMALL_FONT 					 = new Font(null, "Arial", 8, SWT.NORMAL);

	/** Courier new, 8 pt, normal */
	public static final Font SMALL_FONT_COURIER 			 = new Font(null, "Courier New", 8, SWT.NORMAL);

	/** Arial, 12 pt, bold */
	public static final Font BIGGER_FONT 					 = new Font(null, "Arial", 12, SWT.BOLD);
	
	/** Arial, 20 pt, bold */
	public static final Font BIGGEST_FONT					 = new Font(null, "Arial", 20, SWT.BOLD);

	/** Arial, 7 pt, normal */
	public static final Font INTERFACE_FONT 				 = new Font(null, "Arial", 7, SWT.NORMAL);

	/** error color => red (255,0,0) */
	public static final Color ERROR_COLOR					 = new Color(null, new RGB (255, 0, 0));
				
	/** No error color => black (0,0,0)  */
	public static final Color NO_ERROR_COLOR				 = new Color(null, new RGB (0, 0, 0));		
	
	/** Default background color => white (255,255,255)  */
	public static final Color DEFAULT_BACKGROUND_COLOR		 = new Color(null, new RGB (255, 255, 255));
	
	/** Color for warning icon*/
	public static final Color WARNING_COLOR					 = new Color(null, new RGB (244, 200, 45));
	
	/** background color of selected rung (232, 242, 254) */
	public static final Color RUNG_SELECTION_COLOR   		 = new Color(null, new RGB (232, 242, 254)); 
	
	/** color of selected ladder elements (135, 35, 222) */
	public static final Color LADDER_ELEMENT_SELECTION_COLOR=new Color(null, new RGB (135, 35, 222)); 
	
	/** color of power flow displayer value textboxes (255, 186, 241)*/
	public static final Color PF_DISPLAYER_COLOR			 = new Color(null, new RGB (255, 186, 241)); 
	
	/** color of data type names of interfacs (0,0,255)*/
	public static final Color TYPE_NAME_COLOR				 = new Color(null, new RGB (0,0,255)); 
	
	/** color of function block calls displayed in editors (240,240,240)*/
	public static final Color CALL_FB_COLOR				 	 = new Color(null, new RGB (240,240,240)); 
	
	/** color of background of FIND highlights (10, 36, 106)*/
	public static final Color FIND_HIGHLIGHT_BG_COLOR		 = new Color(null, new RGB (10, 36, 106)); 
	
	/** color of foreground of FIND highlights (255, 255, 255)*/
	public static final Color FIND_HIGHLIGHT_FG_COLOR		 = new Color(null, new RGB (255, 255, 255)); 
	
	/** color of foreground of keywords for editors (127,0,85)  */
	public static final Color KEYWORD_FG_COLOR			 	 = new Color(null, new RGB (127,0,85)); 
	
	/** color of AST node ids */
	public static final Color NODE_IDENTIFIER_COLOR			 = new Color(null, 154, 22, 137); 
	
	/** Default coloring info (blackcolored SMALL_FONT) */
	public static final ColoringInfo defaultColorInfo = 
			new ColoringInfo(SWTConstants.NO_ERROR_COLOR, null, null, SWTConstants.SMALL_FONT);
	
	/** powerFlowValueColorInfo in <b>LD</b> editors (bold and SMALL_FONT) */
	public static final ColoringInfo powerflowValueLDColorInfo 
			= new ColoringInfo(SWTConstants.NO_ERROR_COLOR, null, null, SWTConstants.SMALL_FONT_BOLD);
	
	/** The inner color for the outer red error halo. */
	public static final Color OR_ERROR_INNER_COLOR =
			new Color(null, 243, 180, 212);
	
	/** The outer color for the outer red error halo. */
	public static final Color OR_ERROR_OUTER_COLOR = 
			new Color(null, 252, 48, 150);
	
	/** The inner color for the outer warning halo. */
	public static final Color OR_WARNING_INNER_COLOR =
			new Color(null, 252, 240, 199);
	
	/** The outer color for the outer warning halo. */
	public static final Color OR_WARNING_OUTER_COLOR = 
			new Color(null, 246, 211, 87);
	
	/** The border color for the selection figure. */
	public static final Color HOVER_ACTIVE_BORDER_COLOR  = 
			new Color(null, 180, 180, 180);
	

}
