/*
 * Diff node with a name, project and value, plus a separate group name string that getGroupName
 * returns.
 */
package com.dravera.pas.platform.usermanagement.gui.diff.viewer;

import com.dravera.pas.platform.logic.resources.IPasProject;

public class GroupDiffSubNode extends AbstractDiffNode {
	private String _groupName;

	public GroupDiffSubNode(String name, IPasProject project, String value, String groupName) {
		super(name, project, value);
		_groupName = groupName;
	}

	public String getGroupName() {
		return _groupName;
	}

}
