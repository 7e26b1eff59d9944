/*
 * Reports which of the three feature objects a debugger provides, treating a null feature as
 * absent; isSupportedFeature turns that null check into a yes or no for each FeatureType.
 */
package com.dravera.pas.hal.debug.adapter.model.common;

import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;

/**
 * A debugger registered with the adapter. A feature it does not support is given as null.
 */
public abstract class ADebugger {

	/**
	 * The features a debugger may support.
	 */
	public enum FeatureType {
		VariableWatchFeature,
		VariableForceFeature,
		VariableControlFeature
	}

	/**
	 * The name callers pick the debugger by, e.g. "PLC Debugger".
	 */
	public abstract String getName();

	/**
	 * A null result from this or the two getters below is what makes isSupportedFeature answer
	 * false for that feature.
	 */
	public abstract IVariableWatchFeature getVariableWatchFeature();

	public abstract IVariableForceFeature getVariableForceFeature();

	public abstract IVariableControlFeature getVariableControlFeature();

	/**
	 * Asks the matching getter on every call, so the answer follows whatever the subclass returns
	 * at that moment. The default branch only gives the method a return after the switch; a null
	 * featureType throws NullPointerException.
	 */
	public boolean isSupportedFeature(FeatureType featureType) {
		switch (featureType) {
		case VariableWatchFeature:
			return getVariableWatchFeature() != null;
		case VariableForceFeature:
			return getVariableForceFeature() != null;
		case VariableControlFeature:
			return getVariableControlFeature() != null;
		default:
			return false;
		}
	}

}
