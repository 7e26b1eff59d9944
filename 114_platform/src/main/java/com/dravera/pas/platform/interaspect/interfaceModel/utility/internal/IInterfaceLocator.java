package com.dravera.pas.platform.interaspect.interfaceModel.utility.internal;

import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;

/**
 * Internal switch used to locate a specified IMInterface object.
 *
 */
public interface IInterfaceLocator extends IMSwitch
{
	/**
	 * Returns true, if the specified interface is found in the model, false otherwise
	 * @return whether the specified interface was found
	 */
	public boolean isIfaceFound();
}
