/*
 * An immutable record of one cycle time, as a provider reports it and the cycle time overview
 * shows it. The project and source object travel with it, so that a go-to handler can later find
 * where the value is set. All fields are final and stored as given.
 */
package com.dravera.pas.services.core.logic.cycletimes;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * One cycle time of a project, as the cycle time overview shows it: the device, the part of the
 * system (e.g. a resource, a fieldbus configuration), the name of the element within it, the
 * cycle time, and the object the cycle time is set on, so that a handler can go there.
 */
public class CycleTimeInfo {

	private final IPasProject pasProject;
	private final String device;
	private final String systemPart;
	private final String name;
	/**
	 * Values of -1 and -2 are markers, not times, so code that shows or compares cycle times has
	 * to check for them first.
	 */
	private final int cycleTime;
	/**
	 * This is typed as Object because it may be a model object or a configuration class. Go-to
	 * handlers inspect it in canHandle to decide whether they can open it.
	 */
	private final Object sourceObject;

	/**
	 * @param pasProject the project
	 * @param device the name of the device
	 * @param systemPart the part of the system the cycle time belongs to
	 * @param name the name of the element, or null if the system part has one cycle time only
	 * @param cycleTime the cycle time; -1 if it is calculated automatically, -2 if there is no
	 *            data
	 * @param sourceObject the object (or the class of the configuration) the cycle time is set on
	 */
	public CycleTimeInfo(IPasProject pasProject, String device, String systemPart, String name, int cycleTime,
			Object sourceObject) {
		// No argument is checked. A null name is expected for system parts that have a single
		// cycle time, and null in other fields is kept as well.
		this.pasProject = pasProject;
		this.device = device;
		this.systemPart = systemPart;
		this.name = name;
		this.cycleTime = cycleTime;
		this.sourceObject = sourceObject;
	}

	public IPasProject getPasProject() {
		return pasProject;
	}

	public String getDevice() {
		return device;
	}

	public String getSystemPart() {
		return systemPart;
	}

	public String getName() {
		return name;
	}

	public int getCycleTime() {
		return cycleTime;
	}

	public Object getSourceObject() {
		return sourceObject;
	}
}
