/*
 * The root of the diff tree for one project: it passes the name and project on and an empty string
 * as the third argument to AbstractDiffNode.
 */
package com.dravera.pas.platform.usermanagement.gui.diff.viewer;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Root node of the user management diff tree: the project whose user management is compared.
 */
public class ProjectDiffNode extends AbstractDiffNode {
	public ProjectDiffNode(String name, IPasProject project) {
		super(name, project, ""); //$NON-NLS-1$
	}
}
