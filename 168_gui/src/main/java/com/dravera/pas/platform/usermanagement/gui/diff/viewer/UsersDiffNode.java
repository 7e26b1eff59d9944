/*
 * Users category node of a project; one child is built beneath it for each defined user.
 */
package com.dravera.pas.platform.usermanagement.gui.diff.viewer;

import com.dravera.pas.platform.logic.resources.IPasProject;

public class UsersDiffNode extends AbstractDiffNode {
	public UsersDiffNode(String name, IPasProject project) {
		super(name, project, ""); //$NON-NLS-1$
	}
}
