package com.dravera.pas.motion.common.logic.device;

import com.dravera.pas.motion.common.model.CommMode;

import org.eclipse.emf.ecore.EObject;

/**
 * Wrapper around a model object, exposing its communication mode.
 */
public interface IRawDevice {
	
	/**
	 * @return The real device the object is talking to.
	 */
	EObject getDevice();
	
	/**
	 * Set the {@link CommMode} of the {@link IRawDevice}
	 */
	void setCommMode(CommMode cm);

	/**
	 * @return the {@link CommMode} of the {@link IRawDevice}
	 */
	CommMode getCommMode();
}
