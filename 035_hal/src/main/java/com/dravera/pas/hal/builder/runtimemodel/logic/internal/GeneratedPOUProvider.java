/*
 * Keeps a mutable list of code containers, which callers fill through the returned list itself. It
 * also gathers, for one task, the runtime programs of all containers. Results come in container
 * order, then in each container's own order.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUCodeContainer;
import com.dravera.pas.hal.builder.runtimemodel.logic.IRuntimeProgram;
import com.dravera.pas.hal.builder.runtimemodel.logic.SafetyCheckException;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * The generated code of a project's last build, one container per generating domain; mapped on
 * the project.
 */
public class GeneratedPOUProvider {

	private final List<IPOUCodeContainer> _pouContainers = new ArrayList<IPOUCodeContainer>();

	/**
	 * @return the code containers of the last build
	 */
	public List<IPOUCodeContainer> getPOUContainers() {
		// The list is handed out as is, so adding to it or clearing it is how the containers of a
		// build are set.
		return _pouContainers;
	}

	/**
	 * @return the runtime programs all code containers of the last build generated for the task
	 * @throws SafetyCheckException when the code generated for them fails its safety check
	 */
	public List<IRuntimeProgram> getRTPsForTask(Task task) throws SafetyCheckException {
		List<IRuntimeProgram> programs = new ArrayList<IRuntimeProgram>();
		// A container that throws ends the gathering, and no partial list is returned.
		for (IPOUCodeContainer container : _pouContainers) {
			programs.addAll(container.getRTPs(task));
		}
		return programs;
	}

}
