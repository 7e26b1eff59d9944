package com.dravera.pas.platform.gui.overviewruler.resources;

import org.eclipse.swt.graphics.Color;

/**
 * Constants for the OverviewRuler
 */
public class OverviewRulerConstants {	
	/** Inner color for warning annotation */
	public static final Color OR_WARNING_INNER_COLOR = new Color(null, 252, 240, 199);
	
	/** Outer color for warning annotation */
	public static final Color OR_WARNING_OUTER_COLOR = new Color(null, 246, 211, 87);
	
    /** Inner color for error annotation */
	public static final Color OR_ERROR_INNER_COLOR = new Color(null, 243, 180, 212);
	
	/** Outer color for error annotation */
	public static final Color OR_ERROR_OUTER_COLOR  = new Color(null, 252, 48, 150);
}
