/*
 * Holds the preference key for showing POU comments and sets its default to true in a given store.
 */
package com.dravera.pas.iec1131.gui.editor;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Preference of the POU comments (Text_Editor_Preference_POUComments): whether the comments of
 * the POUs are shown; on unless the user switched it off.
 */
public class CommentPreferences {

	public static final String POU_COMMENTS = "pouComments"; //$NON-NLS-1$

	private CommentPreferences() {
	}

	public static void initPreferences(IPreferenceStore store) {
		// This only sets the default, so a value the user has stored still wins.
		store.setDefault(POU_COMMENTS, true);
	}
}
