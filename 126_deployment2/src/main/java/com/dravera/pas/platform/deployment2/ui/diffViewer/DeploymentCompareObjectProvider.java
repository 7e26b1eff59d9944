/*
 * Pairs any deployment model object with a display value string, which is empty when not given.
 * DeploymentCompareNode wraps it, and the label and selection code unwrap it to reach the model
 * object.
 */
package com.dravera.pas.platform.deployment2.ui.diffViewer;

import com.dravera.pas.platform.gui.providers.IPasObjectProvider;

public class DeploymentCompareObjectProvider implements IPasObjectProvider {

	private final Object _pasObject;
	private final String _value;

	public DeploymentCompareObjectProvider(Object pasObject) {
		this(pasObject, "");
	}

	public DeploymentCompareObjectProvider(Object pasObject, String value) {
		_pasObject = pasObject;
		_value = value;
	}

	@Override
	public Object getPasObject() {
		return _pasObject;
	}

	public String getValue() {
		return _value;
	}

	@Override
	public int compareTo(IPasObjectProvider o) {
		return 0;
	}

}
