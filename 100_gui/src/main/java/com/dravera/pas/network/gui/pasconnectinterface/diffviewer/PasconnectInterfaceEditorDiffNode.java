/*
 * Value holder for a mapping-diff grouping node: a display name, which toString returns for tree
 * labels, and its project. The compare tree offers no Go To for it.
 */
package com.dravera.pas.network.gui.pasconnectinterface.diffviewer;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * 
 * Dieses Objekt stellt den Node für einen Mapping Diff dar
 * 
 */
public class PasconnectInterfaceEditorDiffNode {

	private String name;
	private IPasProject project;

	public PasconnectInterfaceEditorDiffNode(String name, IPasProject project) {
		this.name = name;
		this.project = project;
	}

	public IPasProject getProject() {
		return project;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}
}
