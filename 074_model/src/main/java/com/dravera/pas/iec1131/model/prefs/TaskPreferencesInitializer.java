/*
 * Registers the default POU language in a JFace preference store; it has no instances and only
 * sets the default value, leaving any value the user stored in place.
 */
package com.dravera.pas.iec1131.model.prefs;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * The defaults of the preferences new POUs are made with: the language a new POU is written in.
 */
public final class TaskPreferencesInitializer {

	/** The preference naming the language new POUs get. */
	public static final String POU_LANGUAGE = "pouLanguage"; //$NON-NLS-1$

	private TaskPreferencesInitializer() {
	}

	public static void initPreferences(IPreferenceStore store) {
		// The enum's name string is stored, not the enum, so readers must map the string back to a
		// POULanguage.
		store.setDefault(POU_LANGUAGE, POULanguage.IL.getName());
	}
}
