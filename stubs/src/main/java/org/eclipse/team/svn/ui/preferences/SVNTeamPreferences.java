/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.ui.preferences;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * The Subversion user interface's preferences.
 */
public final class SVNTeamPreferences {

	public static final String MAILREPORTER_BASE = "preference.mailReporter."; //$NON-NLS-1$

	private SVNTeamPreferences() {
	}

	public static void setMailReporterBoolean(IPreferenceStore store, String shortName, boolean value) {
		store.setValue(MAILREPORTER_BASE + shortName, value);
	}

	public static boolean getMailReporterBoolean(IPreferenceStore store, String shortName) {
		return store.getBoolean(MAILREPORTER_BASE + shortName);
	}
}
