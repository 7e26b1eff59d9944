/*
 * Diff node that keeps an integer both as its string value and as a primitive returned by
 * intValue. A null value throws in the constructor.
 */
package com.dravera.pas.platform.usermanagement.gui.diff.viewer;

import com.dravera.pas.platform.logic.resources.IPasProject;

public class PasswordPolicyDiffSubNode extends AbstractDiffNode {
	private int _intValue;

	public PasswordPolicyDiffSubNode(String name, IPasProject project, Integer value) {
		super(name, project, value.toString());
		_intValue = value;
	}

	public int intValue() {
		return _intValue;
	}

}
