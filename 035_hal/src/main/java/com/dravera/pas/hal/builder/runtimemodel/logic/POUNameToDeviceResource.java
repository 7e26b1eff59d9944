/*
 * Immutable value object: the constructor stores the five values as given and the getters return
 * them unchanged, so one instance records one deployment of a POU.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Where a POU is deployed: its name, the resource, device and task that run it and the link of
 * its deployment.
 */
public class POUNameToDeviceResource {

	private final String _pouName;
	private final PLCResource _resource;
	private final AbstractDeploymentTarget _target;
	private final Link _link;
	private final Task _task;

	/**
	 * No argument is checked, so any of the five may be null and the matching getter then returns
	 * null.
	 */
	public POUNameToDeviceResource(String pouName, PLCResource resource, AbstractDeploymentTarget target, Link link,
			Task task) {
		_pouName = pouName;
		_resource = resource;
		_target = target;
		_link = link;
		_task = task;
	}

	public String getPouName() {
		return _pouName;
	}

	public PLCResource getResource() {
		return _resource;
	}

	public AbstractDeploymentTarget getTarget() {
		return _target;
	}

	public Link getLink() {
		return _link;
	}

	public Task getTask() {
		return _task;
	}
}
