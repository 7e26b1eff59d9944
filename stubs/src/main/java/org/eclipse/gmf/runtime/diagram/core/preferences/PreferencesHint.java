// Stand-in for org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.core.preferences;

/**
 * Names the preference store (by the id of its plug-in) whose settings new diagram elements take.
 */
public class PreferencesHint {

	/** Use the default settings. */
	public static final PreferencesHint USE_DEFAULTS = new PreferencesHint(""); //$NON-NLS-1$

	private final String id;

	public PreferencesHint(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
