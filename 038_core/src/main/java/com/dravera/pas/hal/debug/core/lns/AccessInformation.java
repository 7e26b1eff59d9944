/*
 * Holds one LNS result for a variable. Once the answer arrives it carries the access information
 * list; if resolving failed it carries a DebugError. One constructor starts an entry for a pending
 * variable, the other an entry for a failed request.
 */
package com.dravera.pas.hal.debug.core.lns;

import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

import java.util.List;

/**
 * The access information the local name service resolves for one fully qualified variable name,
 * or the error that kept it from resolving the name.
 */
public class AccessInformation {

	/**
	 * Stays null for entries built from an error.
	 */
	private String _fullyQualifiedName;
	/**
	 * Null until setAccessInformation is called, which stores the given list reference as it is.
	 */
	private List<Integer> _accessInformation;
	private DebugError _error;

	/**
	 * An entry for the given variable, filled in when the LNS answers.
	 */
	public AccessInformation(String fullyQualifiedName) {
		_fullyQualifiedName = fullyQualifiedName;
	}

	/**
	 * An entry for a failed request; it has no fully qualified name.
	 */
	public AccessInformation(DebugError error) {
		_error = error;
	}

	public String getFullyQualifiedName() {
		return _fullyQualifiedName;
	}

	public List<Integer> getAccessInformation() {
		return _accessInformation;
	}

	public void setAccessInformation(List<Integer> accessInformation) {
		_accessInformation = accessInformation;
	}

	public DebugError getError() {
		return _error;
	}

	public void setError(DebugError error) {
		_error = error;
	}
}
