/*
 * Diff node with a name, project and value, plus a separate user name string that getUserName
 * returns.
 */
package com.dravera.pas.platform.usermanagement.gui.diff.viewer;

import com.dravera.pas.platform.logic.resources.IPasProject;

public class UserDiffSubNode extends AbstractDiffNode {
	private String _userName;

	public UserDiffSubNode(String name, IPasProject project, String value, String userName) {
		super(name, project, value);
		_userName = userName;
	}

	public String getUserName() {
		return _userName;
	}

}
