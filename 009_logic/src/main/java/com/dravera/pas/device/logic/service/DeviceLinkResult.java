/*
 * Holds the outcome of resolving a partial device link: either a link with its interface object,
 * or an error message. A non-null error marks the failure case, in which link and interface are
 * null.
 */
package com.dravera.pas.device.logic.service;

import com.dravera.pas.platform.logicaladdress.model.Link;

public class DeviceLinkResult {
	
	private final Link _link;
	private final Object _iface;
	private final String _error;
	
	public DeviceLinkResult(Link link, Object iface) {
		_link = link;
		_iface = iface;
		_error = null;
	}
	 
	public DeviceLinkResult(String error) {
		_link = null;
		_iface = null;
		_error = error;
	}
	
	public Link getLink() {
		return _link;
	}
	
	public Object getInterface() {
		return _iface;
	}
	
	public String getError() {
		return _error;
	}
	
	public boolean isInError() {
		if (_error != null) {return true;}
		return false;
	}
	
	@Override
	public String toString() {
		return _link + " ERROR: " + _error;
	}

}
