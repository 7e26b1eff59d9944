package com.dravera.pas.network.online.taskinfo.model;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.PLCResource;

/**
 * A wrapper class that holds a tasks and its resource
 * 
 * 
 */
public class TaskAndResourceWrapper {

	/**
	 * The task
	 */
	private Task _task;

	/**
	 * The task resource
	 */
	private PLCResource _resource;

	/**
	 * Create a new task and resource wrapper
	 * 
	 * @param task
	 * @param resource
	 */
	public TaskAndResourceWrapper(Task task, PLCResource resource) {
		// Both values are stored as given; neither is checked for null.
		this._task = task;
		this._resource = resource;
	}

	/**
	 * @return the task resource
	 */
	public PLCResource getResource() {
		return _resource;
	}

	/**
	 * @return the task
	 */
	public Task getTask() {
		return _task;
	}
}
