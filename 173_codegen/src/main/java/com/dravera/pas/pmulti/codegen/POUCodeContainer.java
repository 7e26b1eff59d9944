/*
 * Holds two maps that callers fill through the live getters: generated program info by dotted
 * instance path, and runtime programs per task. The interface methods only read the task map.
 * Because it is a LinkedHashMap, getTasks iterates the tasks in the order they were added.
 */
package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUCodeContainer;
import com.dravera.pas.pmulti.codegen.converters.CGProgramInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.dravera.pas.hal.builder.runtimemodel.logic.IRuntimeProgram;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;

/**
 * The runtime programs generated from a pmulti program, found by the instance path (in dotted
 * form) of the objects they were generated for.
 */
public class POUCodeContainer implements IPOUCodeContainer {

	private final Map<String, CGProgramInfo> _objectToProgram = new HashMap<String, CGProgramInfo>();

	/**
	 * @return the runtime program of each generated object, by its dotted instance path
	 */
	public Map<String, CGProgramInfo> getObjectToProgramMap() {
		return _objectToProgram;
	}

	private final Map<Task, List<IRuntimeProgram>> _programsOfTask = new LinkedHashMap<Task, List<IRuntimeProgram>>();

	/**
	 * @return the runtime programs generated for each task (filled by the generation)
	 */
	public Map<Task, List<IRuntimeProgram>> getProgramsOfTaskMap() {
		return _programsOfTask;
	}

	@Override
	public Iterator<Task> getTasks() {
		// The iterator reads the live key set, so changing the map during iteration can throw
		// ConcurrentModificationException.
		return _programsOfTask.keySet().iterator();
	}

	@Override
	public List<IRuntimeProgram> getRTPs(Task task) {
		List<IRuntimeProgram> programs = _programsOfTask.get(task);
		// An unknown task gets a fresh empty list on each call; adding to that list stores nothing
		// in the map.
		return programs == null ? new ArrayList<IRuntimeProgram>() : programs;
	}

}
