package com.dravera.pas.hal.builder.runtimemodel.logic;

/**
 * The code a domain generates for the runtime programs of a project's build (the pmulti programs'
 * runtime programs, say), as the HAL builder keeps it for the project.
 */
public interface IPOUCodeContainer {

	/** @return the tasks code was generated for */
	java.util.Iterator<com.dravera.pas.platform.deployment2.deploymentModel.Task> getTasks();

	/**
	 * @return the runtime programs generated for the task
	 * @throws SafetyCheckException when the code generated for them fails its safety check
	 */
	java.util.List<IRuntimeProgram> getRTPs(com.dravera.pas.platform.deployment2.deploymentModel.Task task)
			throws SafetyCheckException;
}
