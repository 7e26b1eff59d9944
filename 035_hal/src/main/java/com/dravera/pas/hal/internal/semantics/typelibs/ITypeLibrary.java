package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;

import java.util.ArrayList;

/**
 * A library of types the library manager looks names up in (the elementary and the generic
 * types).
 */
public interface ITypeLibrary {

	/**
	 * The types of the library.
	 */
	ArrayList<IType> getLibraryItems();
}
