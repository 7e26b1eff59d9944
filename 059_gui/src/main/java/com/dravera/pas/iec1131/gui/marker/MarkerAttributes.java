/*
 * Holds the fixed string keys used to store and read attributes on problem markers, together with
 * a marker identifier and a category name.
 */
package com.dravera.pas.iec1131.gui.marker;

public class MarkerAttributes
{

    public static final String POU_ID			            = "POU_ID";				// NON-NLS-1$
    public static final String ERRORTYPE			    	= "errorType";			// NON-NLS-1$
    public static final String CODE_SECTION_LINE_NUMBER	    = "CODELINE";			// NON-NLS-1$
    /**
     * Read as a String by the open-marker action, which compares it with each editor part's id
     * (ignoring case) or class name to choose the part to navigate.
     */
    public static final String EDITOR_CLASS_NAME			= "EDITOR_CLASS_NAME";	// NON-NLS-1$
    public static final String IEC1131_MARKER_ID			= "iec1131"; 
    public static final String ERROR_CODE			        ="ERROR_CODE";
    public static final String AST_CHAR_START               ="AST_CHAR_START";
    public static final String GRAPHICAL_NODE               ="GRAPHICAL_NODE";
    public static final String IEC1131_CATEGORY             = "IEC61131EditorMarker";
    public static final String POU_NAME                     = "POU_NAME";
    public static final String POU_PATH                     = "POU_PATH";
    public static final String NODE_NAME                     = "NODE_NAME";

}
