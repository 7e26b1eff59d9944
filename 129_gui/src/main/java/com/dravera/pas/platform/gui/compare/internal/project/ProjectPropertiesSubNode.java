/*
 * Holds one property row: a display name for its label and an optional value, which toString
 * returns and which may be null.
 */
package com.dravera.pas.platform.gui.compare.internal.project;

public class ProjectPropertiesSubNode {
	private String _name;

	public String get_name() {
		return _name;
	}

	public String getVersion() {
		return version;
	}

	private String version;

	public ProjectPropertiesSubNode(String name, String version) {
		_name = name;
		this.version = version;
	}

	public String toString() {
		return version;
	}

}
