/*
 * Pairs the project behind the properties root node with a display name, which toString returns as
 * the tree label.
 */
package com.dravera.pas.platform.gui.compare.internal.project;

import com.dravera.pas.platform.logic.resources.IPasProject;

public class ProjectPropertiesNode {
	private String _name;
	private IPasProject _project;

	public ProjectPropertiesNode(String name, IPasProject project) {
		_name = name;
		_project = project;
	}

	public IPasProject get_project() {
		return _project;
	}

	public String toString() {
		return _name;
	}

}
