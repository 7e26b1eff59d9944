/*
 * Diff node with a name and project whose value is passed explicitly as empty.
 */
package com.dravera.pas.platform.usermanagement.gui.diff.viewer;

import com.dravera.pas.platform.logic.resources.IPasProject;

public class GroupsDiffNode extends AbstractDiffNode {
	public GroupsDiffNode(String name, IPasProject project) {
		super(name, project, "");
	}
}
