/*
 * Immutable carrier that pairs one parser input text with its language flag and, for declaration
 * texts, the map of extensible parameters; the getters return the stored values unchanged.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

import java.util.HashMap;

/**
 * A text made from a library element for the parsers: the declarations or the body of a library
 * POU, a data type or a global variable list. A body may be IL (else it is ST). For the
 * declarations, the extensible parameters of the POU (name to the type they stand for).
 */
public class LibInputLangHolder {
	private final String _libString;
	private final boolean _isIL;
	/**
	 * Null for body texts and for the texts of data types and globals; the map passed in is
	 * stored, not copied, so later changes to it show here.
	 */
	private final HashMap<String, String> _extensibleVars;

	public LibInputLangHolder(String libString, boolean isIL, HashMap<String, String> extensibleVars) {
		_libString = libString;
		_isIL = isIL;
		_extensibleVars = extensibleVars;
	}

	public String getLibString() {
		return _libString;
	}

	public boolean isIL() {
		return _isIL;
	}

	public HashMap<String, String> getExtensibleVars() {
		return _extensibleVars;
	}
}
