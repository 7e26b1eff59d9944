package com.dravera.pas.platform.control.logic.controlProvider;

/**
 * Contract for control provider contributions; implementations receive each newly created control
 * aspect.
 */
public interface IControlProviderModel {

	/**
	 * Initializes the created model, so that further actions can be added if a control
	 * aspect with a specific type was created.
	 * 
	 * @param controlAspect
	 *        The specific ControlAspect instance.
	 */
	public void initModel(Object controlAspect);
	
}
