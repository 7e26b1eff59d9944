package com.dravera.pas.motion.common.logic.markers;

/**
 *  Provides Open Tab functionality. 
 *
 */
public interface IGoToTabLocation {
	
	/**
	 * Key under which a location is stored as a marker attribute.
	 */
	public static final String MARKER_ATTRIBUTE_KEY = "IGoToTabLocation";
	public static final String  SEPERATOR = "/";
	
	/**
	 * Each getter must return the part used in getLocationPath.
	 */
	public String getTabName();
	
	public String getEditorName();
	
	public String getProjectName();
	
	/**
	 * Returns a string representation of the IGoToTabLocation information.
	 * The format of the string is:
	 * projectName + SEPERATOR + editorName + SEPERATOR + tabName
	 */
	public String getLocationPath();

}
