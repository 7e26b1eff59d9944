package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUCodeContainer;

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
		return _pouContainers;
	}

}
