package com.dravera.pas.platform.gmf.runtime.diagram.ui.internal;

/**
 * Status Codes for the Diagram UI Plug-in
 */
public class DiagramUIStatusCodes {

	/**
	 * Status code used for a successful operation.
	 */
	public static final int OK = 0;

	/**
	 * Status code used when a drop operation fails.
	 */
	public static final int DROP_ACTION_FAILURE = 1;

	/**
	 * Status code used to identify failures in the execution of a command.
	 */
	public static final int COMMAND_FAILURE = 4;

	/**
	 * Status code used to identify failures while creating, loading or saving a
	 * resource.
	 */
	public static final int RESOURCE_FAILURE = 5;
	
	/**
	 * Status code used to identify general ui failures
	 */
	public static final int GENERAL_UI_FAILURE = 6;
	
	/**
	 * Status code used to identify general service failures
	 */
	public static final int SERVICE_FAILURE = 7;

	/**
	 * Status code used to indicate ignored exception and error warnings.
	 */
	public static final int IGNORED_EXCEPTION_WARNING = 9;
	
	
	/** private DiagramUIStatusCodes() to prevent instantiation */
	private DiagramUIStatusCodes() {
	}
}
