/*
 * Holds two shared string constants, a default step name and a file extension.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util;

public class SfcModelConstants {

	public static final String DEFAULT_INITIAL_STEP_NAME = "Initial";
	
	/**
	 * The extension is stored without a leading dot.
	 */
	public static final String POU_SOURCE_FILE_EXTENSION = "pou";
	
}
