/*
 * Base for device wrappers that hold one EObject and base equality and hash code on it, so two
 * wrappers of the same class around equal objects compare equal.
 */
package com.dravera.pas.motion.common.logic.device;

import org.eclipse.emf.ecore.EObject;

public abstract class ARawDevice implements IRawDevice {

	private EObject device;

	public ARawDevice(EObject d) throws NullPointerException {
		device = d;

	}

	public EObject getDevice() {
		return device;
	}

	protected void setDevice(EObject d) {
		// A null argument is ignored, so only the constructor can leave the field null.
		if (d != null) {
			device = d;
		}
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((getDevice() == null) ? 0 : getDevice().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ARawDevice other = (ARawDevice) obj;
		if (device == null) {
			if (other.device != null)
				return false;
		} else if (!device.equals(other.device))
			return false;
		return true;
	}

}
