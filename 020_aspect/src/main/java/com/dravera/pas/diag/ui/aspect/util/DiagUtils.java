/*
 * Turns names and text references of the diagnostic model into displayed text, looking them up in
 * the libraries' text resources for the tool language. It also gathers the names of the
 * diagnostics connected to a POU for a duplicate check that ignores case. The text methods run on
 * one shared instance; the name methods are static.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.util.LanguageSwitchHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Texts of the diagnostics: names of priorities, scopes and responsibilities (a name may be a text
 * reference of the libraries' diagnostic texts, shown in the tool language), the text table, and
 * the names of the diagnostics of a POU.
 */
public class DiagUtils {

	private static final DiagUtils INSTANCE = new DiagUtils();

	public static DiagUtils getInstance() {
		return INSTANCE;
	}

	private DiagUtils() {
	}

	/** the texts of the libraries in the tool language, by text reference */
	public Map<String, String> getText() {
		// The locale is read on each call, so a change of the tool language shows at the next
		// call.
		Map<String, String> texts = LibraryManagement.getDefault().getLibraryManager().getLibraryResourceManager()
				.getTextResources(LanguageSwitchHelper.getLocale());
		// When there are no text resources for the locale, the result is an empty map that cannot
		// be changed, rather than null.
		return texts == null ? Collections.<String, String> emptyMap() : texts;
	}

	/** the text of a text reference in the tool language, or null */
	public String lookUpTextRef(String ref) {
		if (ref == null || ref.isEmpty()) {
			return null;
		}
		return LibraryManagement.getDefault().getLibraryManager().getLibraryResourceManager().getResourceValue(ref,
				LanguageSwitchHelper.getLocale());
	}

	/** the displayed name of a priority, scope or responsibility ("" for an empty slot) */
	public String getName(PSRListItem item, PSRType type) {
		if (item == null || item.getName() == null) {
			return ""; //$NON-NLS-1$
		}
		// Every name is first tried as a text reference. A name with a text gives that text; a
		// name without one, or whose text is empty, is shown as it is.
		String text = lookUpTextRef(item.getName());
		return text != null && !text.isEmpty() ? text : item.getName();
	}

	/** the names of the diagnostics connected to the POU */
	public static List<String> getDiagnosticNamesForPOU(IMInterface pou) {
		List<String> names = new ArrayList<String>();
		if (pou == null) {
			return names;
		}
		for (DiagnosticItem item : DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToIM(pou)) {
			names.add(item.getName());
		}
		return names;
	}

	/** whether a diagnostic of the POU has the name (names are compared ignoring case) */
	public static boolean diagnosticNameExists(String name, IMInterface pou) {
		return doesDiagnosticNameExist(name, new ArrayList<String>(getDiagnosticNamesForPOU(pou)));
	}

	public static boolean doesDiagnosticNameExist(String name, ArrayList<String> names) {
		if (name == null) {
			return false;
		}
		for (String existing : names) {
			// Only the given name is trimmed, so " Motor " matches a stored "motor", but it does
			// not match a stored "motor ".
			if (name.trim().equalsIgnoreCase(existing)) {
				return true;
			}
		}
		return false;
	}
}
