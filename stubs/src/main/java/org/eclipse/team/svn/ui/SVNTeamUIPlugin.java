/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.ui;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * The Subversion user interface: its preferences.
 */
public class SVNTeamUIPlugin {

	public static final String NATURE_ID = "org.eclipse.team.svn.ui"; //$NON-NLS-1$

	private static SVNTeamUIPlugin _instance;

	private IPreferenceStore _preferenceStore;

	/**
	 * Here the single instance is made on first call, while in Subversive it is the plugin
	 * activator that the platform creates when the bundle starts.
	 */
	public static synchronized SVNTeamUIPlugin instance() {
		if (_instance == null) {
			_instance = new SVNTeamUIPlugin();
		}
		return _instance;
	}

	public synchronized IPreferenceStore getPreferenceStore() {
		if (_preferenceStore == null) {
			_preferenceStore = new ScopedPreferenceStore(InstanceScope.INSTANCE, NATURE_ID);
		}
		return _preferenceStore;
	}
}
