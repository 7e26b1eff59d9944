/*
 * Static helpers of context help. They map an editor class name to the section it shows and form
 * help keys for library types as the text editors do.
 */
package com.dravera.pas.iec1131.gui.editor.csh;

import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.EditorSections;

import java.util.Locale;

/**
 * Helpers of the context sensitive help of the IEC 61131-3 editors.
 */
public class CSHUtil {

	/**
	 * Only static helpers, so no instances.
	 */
	private CSHUtil() {
	}

	/**
	 * The POU section an editor (by its class name, {@link EditorClassNames}) shows, or null for
	 * editors of no text section.
	 */
	public static EditorSections getEditorSectionEquivalent(String editorClassName) {
		if (editorClassName == null) {
			return null;
		}
		// The variable and power-flow editors both work on the declaration section.
		if (editorClassName.equals(EditorClassNames.VAR_EDITOR) || editorClassName.equals(EditorClassNames.POWERFLOW_EDITOR)) {
			return EditorSections.VAR_SECTION;
		}
		// All four language editors edit the code section.
		if (editorClassName.equals(EditorClassNames.ST_EDITOR) || editorClassName.equals(EditorClassNames.IL_EDITOR)
				|| editorClassName.equals(EditorClassNames.LD_EDITOR) || editorClassName.equals(EditorClassNames.SFC_EDITOR)) {
			return EditorSections.CODE_SECTION;
		}
		if (editorClassName.equals(EditorClassNames.GLOBAL_EDITOR)) {
			return EditorSections.GLOBAL_SECTION;
		}
		if (editorClassName.equals(EditorClassNames.TYPE_EDITOR)) {
			return EditorSections.TYPE_SECTION;
		}
		// Unknown names and null both give null, so callers must handle a missing section.
		return null;
	}

	/**
	 * The help key of a type used in a graphical editor (a block of a call symbol), formed as the
	 * text editors form theirs (the name in upper case), or null when the type is no library or
	 * standard element (a POU of the project has no help page).
	 */
	public static String getLibraryTypeKey(LibraryManager libraryManager, String typeName) {
		if (typeName == null) {
			return null;
		}
		// The first check that holds decides. A name is upper-cased only if it is a standard,
		// library type, library function or external library POU.
		if (libraryManager.isElementStandard1131ByName(typeName) || libraryManager.isTypeInLibraryByName(typeName)
				|| libraryManager.isFunctionInLibraryByName(typeName) || libraryManager.isPOUInExternalLibraryByName(typeName)) {
			// English locale keeps the key the same whatever the default locale, for example with
			// the Turkish dotless i.
			return typeName.toUpperCase(Locale.ENGLISH);
		}
		return null;
	}
}
