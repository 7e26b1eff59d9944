/*
 * An immutable pair of an interface and a flag, both fixed at construction and only read through
 * the getters.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

/**
 * The result of checking a diagnostic for problem markers: the interface it is connected to, and
 * whether it has (or got) a problem marker.
 */
public class ConnectedIMInterfaceAndBooleanWrapper {

	/**
	 * May be null; nothing here checks it.
	 */
	private final IMInterface _connectedIMInterface;

	private final boolean _problemMarker;

	public ConnectedIMInterfaceAndBooleanWrapper(IMInterface connectedIMInterface, boolean problemMarker) {
		_connectedIMInterface = connectedIMInterface;
		_problemMarker = problemMarker;
	}

	public IMInterface getConnectedIMInterface() {
		return _connectedIMInterface;
	}

	public boolean isProblemMarker() {
		return _problemMarker;
	}
}
