/*
 * Lists the languages of an installation. English and German always come first, followed by the
 * languages of the resource pack fragments found in the plugins folder. Only the file or folder
 * names are examined, through a regular expression that captures the language code. The country
 * code and the version are not used in the result.
 */
package com.dravera.ie.framework.resourcepack.locales;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The languages an installation offers. English and German are built in; every other language
 * comes with a resource pack, whose translation fragments lie in the plugins folder of the
 * installation and are named after the bundle they translate, ".nl_", the language code, an
 * optional country code and the version, e.g. "com.example.ui.nl_fr_1.0.0.jar" or
 * "com.example.ui.nl_pt_BR_1.0.0".
 */
public class Locales {

	private static final String PLUGINS_FOLDER = "plugins"; //$NON-NLS-1$

	/**
	 * ".nl_", language, optional "_" and country, then "_" and the version.
	 */
	private static final Pattern FRAGMENT_NAME = Pattern.compile("\\.nl_([a-z]{2,3})(?:_([A-Z]{2}))?_\\d"); //$NON-NLS-1$

	private final File installLocation;

	/**
	 * @param installLocation the folder of the installation, which holds the plugins folder
	 */
	public Locales(File installLocation) {
		this.installLocation = installLocation;
	}

	/**
	 * Returns English, German and the languages of the resource packs found, each once; the
	 * languages of the packs follow in the order of their codes.
	 */
	public List<Locale> getSupportedLocales() {
		// The insertion ordered set keeps English and German first and rejects repeated entries.
		Set<Locale> locales = new LinkedHashSet<Locale>();
		locales.add(Locale.ENGLISH);
		locales.add(Locale.GERMAN);

		List<Locale> packs = new ArrayList<Locale>();
		File plugins = new File(installLocation, PLUGINS_FOLDER);
		// listFiles returns null when the plugins folder is missing or is not a directory, and
		// then only English and German are returned.
		File[] entries = plugins.listFiles();
		if (entries != null) {
			for (File entry : entries) {
				Matcher matcher = FRAGMENT_NAME.matcher(entry.getName());
				// find searches within the name rather than matching it whole. For
				// "com.example.ui.nl_pt_BR_1.0.0", group 1 is "pt". A name such as "x.nl_fr_beta"
				// has no digit after the last underscore and is not counted.
				if (matcher.find()) {
					// A pack of a country still offers its language, e.g. "pt_BR" offers "pt".
					Locale locale = new Locale(matcher.group(1));
					// Skips languages that are already collected. For example, a German pack
					// "x.nl_de_1.0" adds nothing, and packs for pt and pt_BR give "pt" only once.
					if (!packs.contains(locale) && !locales.contains(locale)) {
						packs.add(locale);
					}
				}
			}
		}
		// Sorts the pack languages by code, so packs for pt, fr and es give es, fr, pt.
		Collections.sort(packs, (first, second) -> first.getLanguage().compareTo(second.getLanguage()));
		locales.addAll(packs);
		return new ArrayList<Locale>(locales);
	}
}
