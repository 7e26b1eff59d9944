package com.dravera.pas.platform.interaspect.interfaceModel.utility;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

/**
 * This interface provides a method to navigate to the location of an interface model object.
 *
 */
public interface LocationNavigator {
	/**
	 * This method navigates to the specified IMInterface object.
	 * @param object the interface object to navigate to
	 */
	public void goToLocation(IMInterface object);
}
