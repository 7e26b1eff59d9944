/*
 * Builds a controller for the given library root and answers questions through its library
 * manager: the names of all non-POU data types, and the library element of a named type when its
 * source text declares a structure. Nothing is cached here; each call asks the library manager
 * again.
 */
package com.dravera.pas.hal.libraryaccess;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.library.proxy.LibElement;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The data types (TYPE ... END_TYPE elements) of the libraries below a library root, for the
 * library access classes: their names, and which of them are structures.
 */
public class LibraryDataTypeManager {

	/** A type declaration whose type is a structure: "name : STRUCT". */
	private static final Pattern STRUCT_DECLARATION = Pattern.compile("(?is).*:\\s*STRUCT\\b.*");

	private final LibraryManager _libManager;

	public LibraryDataTypeManager(LibElement libraryRoot) {
		// A new AstController is made for each manager, and only its library manager is kept.
		_libManager = new AstController(libraryRoot).getLibManager();
	}

	/** The names of all data types of the libraries. */
	public List<String> getAllLibraryTypes() {
		// Copies the names into a new list, so the caller may change the result without affecting
		// the library manager.
		return new ArrayList<String>(_libManager.getAllLibraryNonPouDataTypes());
	}

	/**
	 * The library element of the data type of that name when it declares a structure, else null.
	 */
	public ILibElement getStructDataTypeFromLibByName(String typeName) {
		String source = _libManager.getSourceForDataTypeFromExternalLibrary(typeName);
		// An unknown name with no source gives null. The match ignores case, spans lines and must
		// cover the whole source, so a colon followed by whitespace and then STRUCT is needed;
		// e.g. Point : STRUCT x : INT; END_STRUCT matches, while a source without that sequence
		// gives null.
		if (source == null || !STRUCT_DECLARATION.matcher(source).matches()) {
			return null;
		}
		return _libManager.getTypeElemByName(typeName);
	}
}
