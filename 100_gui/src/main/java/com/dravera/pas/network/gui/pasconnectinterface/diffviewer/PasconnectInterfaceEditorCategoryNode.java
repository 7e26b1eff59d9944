package com.dravera.pas.network.gui.pasconnectinterface.diffviewer;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Gruppierung für die jeweiligen Kategorien von Felddatums Links. Die Kategorien werden hierbei als Domain bezeichnet.
 * 
 */
public class PasconnectInterfaceEditorCategoryNode {

	/**
	 * Category groups gather links by domain; the label is the domain's enum name, so domain must
	 * not be null.
	 */
	private Link.Domain domain;
	private IPasProject project;

	public PasconnectInterfaceEditorCategoryNode(IPasProject project, Link.Domain domain) {
		this.project = project;
		this.domain = domain;
	}

	public String toString() {
		return domain.name();
	}

	public IPasProject getProject() {
		return project;
	}
	
	public Link.Domain getDomain() {
		return domain;
	}
}
