package com.dravera.pas.motion.common.logic;

/**
 * Startup checks are contributed under EXTENSION_POINT_ID, with the implementing class named by
 * the "class" attribute.
 */
public interface IEvaluateStartupCondition
{
	final String EXTENSION_POINT_ID = "com.dravera.pas.motion.common.logic.evaluatestartup";
	final String EXTENSION_POINT__KEY = "class";

	/**
	 * The prestartup method is called before the application is started. Preconditions for starting the application are evaluated in this method.
	 */
	void prestartup();

	/**
	 * The method return true if the evaluation of the preconditions confirms to the startup of the application.
	 *
	 * @return true if the check of the preconditions allows the startup of the application, false otherwise
	 */
	boolean allowApplicationStart();

	/**
	 * If the application startup has been forbidden, this method returns an explanatory text.
	 *
	 * @return explanatory text for forbidden application startup
	 */
	String getMessage();
}
