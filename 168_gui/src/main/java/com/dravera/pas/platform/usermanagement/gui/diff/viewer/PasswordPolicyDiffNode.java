/*
 * Diff node with a name and project; the two-argument base constructor leaves its value empty.
 */
package com.dravera.pas.platform.usermanagement.gui.diff.viewer;

import com.dravera.pas.platform.logic.resources.IPasProject;

public class PasswordPolicyDiffNode extends AbstractDiffNode {
	public PasswordPolicyDiffNode(String name, IPasProject project) {
		super(name, project);
	}
}
