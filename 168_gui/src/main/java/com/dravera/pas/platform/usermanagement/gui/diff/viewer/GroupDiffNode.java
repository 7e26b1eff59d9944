/*
 * Diff node with a name and project; its value defaults to the empty string.
 */
package com.dravera.pas.platform.usermanagement.gui.diff.viewer;

import com.dravera.pas.platform.logic.resources.IPasProject;

public class GroupDiffNode extends AbstractDiffNode {
	public GroupDiffNode(String name, IPasProject project) {
		super(name, project);
	}
}
