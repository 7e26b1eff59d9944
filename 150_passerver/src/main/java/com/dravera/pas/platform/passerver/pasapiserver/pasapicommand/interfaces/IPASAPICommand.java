/*
 * Contract each PAS API command keeps. The manager looks the command up by namespace, initialise
 * hands it the caller's parameters, and startCommand runs it and returns the result map. The
 * executed flag records that a start got through.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces;

import java.util.Map;

/**
 * A PAS API command: found by its namespace through the command providers, initialised with the
 * caller's parameters and then run.
 */
public interface IPASAPICommand {

	/**
	 * The name under which the command is found, e.g. "pas.server.api.offline.linkToProject".
	 */
	String getCommandNamespace();

	/**
	 * Hands the command its parameters and the manager of the server it runs in.
	 */
	boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr);

	/**
	 * Reports on a command that has been started, without stopping it.
	 */
	Map<String, Object> inspectCommand(Map<String, Object> additionalData);

	/**
	 * Runs the command; the result holds "MethodResult" and "MethodMessage".
	 */
	Map<String, Object> startCommand();

	/**
	 * Stops a command that runs on after startCommand.
	 */
	Map<String, Object> stopCommand(Map<String, Object> additionalData);

	void clearParamData();

	/**
	 * The commands shown set this to true only after their work has succeeded.
	 */
	boolean hasCommandBeenExecuted();

	void setCommandExecuted(boolean val);

	/**
	 * The results gathered for the calling test.
	 */
	Map<String, Object> getTestResults();
}
