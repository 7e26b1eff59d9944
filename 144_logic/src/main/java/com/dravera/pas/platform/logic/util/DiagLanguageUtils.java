/*
 * Maps eight locales to display names taken from PASMessages, rebuilding the table on each call in
 * a fixed order. Because a LinkedHashMap keeps insertion order, the locale list and the name list
 * line up by index. The project methods read and write a project's diagnostic language, falling
 * back to "en" when none is set.
 */
package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The languages in which the diagnostic texts of a project can be built. A language is stored as
 * its locale ("en", "de", ...) and shown by its name.
 */
public class DiagLanguageUtils {

	/**
	 * The diagnostic language of a project that has none set.
	 */
	public static final String DEFAULT_DIAG_LANG = "en"; //$NON-NLS-1$

	private DiagLanguageUtils() {
	}

	/**
	 * A fresh map per call means callers cannot alter the table, and its insertion order is the
	 * order of both lists.
	 */
	private static Map<String, String> getLocaleToIdentifier() {
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("en", PASMessages.Diag_Lang_English); //$NON-NLS-1$
		map.put("de", PASMessages.Diag_Lang_German); //$NON-NLS-1$
		map.put("fr", PASMessages.Diag_Lang_French); //$NON-NLS-1$
		map.put("it", PASMessages.Diag_Lang_Italian); //$NON-NLS-1$
		map.put("es", PASMessages.Diag_Lang_Spanish); //$NON-NLS-1$
		map.put("pt", PASMessages.Diag_Lang_Portugese); //$NON-NLS-1$
		map.put("ja", PASMessages.Diag_Lang_Japanese); //$NON-NLS-1$
		map.put("zh", PASMessages.Diag_Lang_Chinese); //$NON-NLS-1$
		return map;
	}

	/**
	 * @return the locales of all diagnostic languages
	 */
	public static List<String> getAllDiagLocales() {
		// Index i here matches index i of getAllDiagLanaguages.
		return new ArrayList<String>(getLocaleToIdentifier().keySet());
	}

	/**
	 * @return the names of all diagnostic languages, in the order of their locales
	 */
	public static List<String> getAllDiagLanaguages() {
		return new ArrayList<String>(getLocaleToIdentifier().values());
	}

	/**
	 * @return the name of the language of the locale, or null if it is no diagnostic language
	 */
	public static String getIdentifierForLocale(String locale) {
		if (locale == null) {
			return null;
		}
		// Keys match exactly: "de" gives the German name, while "DE" or "de_CH" gives null.
		return getLocaleToIdentifier().get(locale);
	}

	/**
	 * @return the locale of the language of that name, or null if there is none
	 */
	public static String getLocaleForidentifier(String identifier) {
		// Linear search by name; names come from PASMessages, so the identifier must be given in
		// that same message language, and a null identifier yields null.
		for (Map.Entry<String, String> entry : getLocaleToIdentifier().entrySet()) {
			if (entry.getValue().equals(identifier)) {
				return entry.getKey();
			}
		}
		return null;
	}

	/**
	 * @return the diagnostic language of the active project, or the default one
	 */
	public static String getPrimaryDiagLang() {
		// Relies on the deprecated getActivePasProject; with no active project the result is "en".
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (project == null) {
			return DEFAULT_DIAG_LANG;
		}
		return getPrimaryDiagLang(project);
	}

	/**
	 * @return the diagnostic language of the project, or the default one if it has none
	 */
	public static String getPrimaryDiagLang(IPasProject project) {
		// An empty string counts as unset, just like null.
		String lang = project.getDiagnosticLanguage();
		if (lang == null || lang.isEmpty()) {
			return DEFAULT_DIAG_LANG;
		}
		return lang;
	}

	/**
	 * Sets the diagnostic language of the project.
	 *
	 * @param locale the locale of the language
	 */
	public static void setDiagLang(IPasProject project, String locale) {
		// The locale is not checked against the table; getPrimaryDiagLang replaces only null or
		// empty values, so an unknown locale comes back as it was stored.
		project.setDiagnosticLanguage(locale);
	}
}
