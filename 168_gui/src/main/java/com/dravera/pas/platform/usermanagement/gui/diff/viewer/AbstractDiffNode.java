/*
 * Base node for the user-management compare tree. It holds a display name, its project and a
 * string value, and toString returns the name.
 */
package com.dravera.pas.platform.usermanagement.gui.diff.viewer;

import com.dravera.pas.platform.logic.resources.IPasProject;

public abstract class AbstractDiffNode {
	/**
	 * Protected, so a subclass can replace the name after construction, as PrivilegeDiffSubNode
	 * does.
	 */
	protected String _name;
	private IPasProject _project;
	protected String _value;

	public AbstractDiffNode(String name, IPasProject project) {
		this(name, project, "");
	}

	public AbstractDiffNode(String name, IPasProject project, String value) {
		_name = name;
		_project = project;
		_value = value;
	}

	public IPasProject getProject() {
		return _project;
	}

	public String getName() {
		return _name;
	}

	public String getValue() {
		return _value;
	}

	@Override
	public String toString() {
		return _name;
	}
}
