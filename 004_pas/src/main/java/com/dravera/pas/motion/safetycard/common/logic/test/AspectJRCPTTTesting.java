/*
 * Holds test switches for safety agents: a public static flag that areSafetyAgentsEnabled reports,
 * and the JVM-wide system property safetyAgentName that enableAgent sets and disableAgent clears.
 * The flag and the property are independent, and nothing here keeps them in step.
 */
package com.dravera.pas.motion.safetycard.common.logic.test;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.util.Properties;

public class AspectJRCPTTTesting {
	public static final String ENABLE_PROP_KEY = "RCPTTTestingAspectJEnabled"; //$NON-NLS-1$
	/**
	 * Not final, so any caller may flip it; areSafetyAgentsEnabled returns it unchanged and never
	 * reads the property.
	 */
	public static boolean SAFETY_AGENTS_ENABLED = false;
	
	public static boolean areSafetyAgentsEnabled()
	{
		MotionLogger.logInfo("Checking if AspectJ is enabled", "com.dravera.pas.motion.safetycard.common.logic"); //$NON-NLS-1$
		
		return SAFETY_AGENTS_ENABLED;
	}
	
	public static void enableAgent(String agentName)
	{
		Properties properties = System.getProperties();

		// set a system property
		properties.setProperty("safetyAgentName", agentName); //$NON-NLS-1$
	}
	
	public static void disableAgent(String agentName)
	{
		MotionLogger.logInfo("Disabling Agent: " + agentName, "com.dravera.pas.motion.safetycard.common.logic"); //$NON-NLS-1$
		Properties properties = System.getProperties();

		// remove the system property only if it still names this agent
		properties.remove("safetyAgentName", agentName); //$NON-NLS-1$
	}
}
