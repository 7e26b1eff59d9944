/*
 * Wraps one changed interface so that a list of these can be handed to a listener's
 * attributeChanged, as the listener in the test reads them.
 */
package com.dravera.pas.platform.interaspect.services.notifications;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

/**
 * Tells an {@link com.dravera.pas.platform.interaspect.services.IAMListener} which interface had
 * an attribute changed.
 */
public class InterfaceAttributeChangedTransferObject {

	private final IMInterface _interface;

	public InterfaceAttributeChangedTransferObject(IMInterface changedInterface) {
		// The interface is stored as given, without a check; getInterface returns that same
		// object.
		_interface = changedInterface;
	}

	/**
	 * @return the interface whose attribute changed
	 */
	public IMInterface getInterface() {
		return _interface;
	}
}
