/*
 * Reuses all motion device property rows for network nodes and accepts only NetworkNode objects;
 * the parent resolves a node to its device.
 */
package com.dravera.pas.motion.common.gui.properties;

import com.dravera.pas.motion.common.model.NetworkNode;

import org.eclipse.emf.ecore.EObject;

public class NetworkNodePropertiesItem extends MotionDevicePropertiesItem  {
	protected static final long serialVersionUID = 7473416585949958310L;
	
	@Override
	public boolean isValidPropertiesItem(EObject modelObject) {
		return modelObject instanceof NetworkNode;
	}
	
	
	/**
	 * Overridden so that the hiding static field above is returned instead of the parent's.
	 */
	@Override
	public long getID() {
		return serialVersionUID;
	}
	
	
}
