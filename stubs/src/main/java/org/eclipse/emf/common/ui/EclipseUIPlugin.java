// Stand-in for org.eclipse.emf.common.ui.EclipseUIPlugin of EMF's common UI plug-in (not on Maven Central).
package org.eclipse.emf.common.ui;

import java.net.URL;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The UI plug-in of an EMF plug-in: its resource locator finds the plug-in's strings in its
 * plugin.properties and its images under icons/.
 */
public abstract class EclipseUIPlugin extends AbstractUIPlugin implements ResourceLocator {

	public EclipseUIPlugin() {
		super();
	}

	@Override
	public URL getBaseURL() {
		return getBundle().getEntry("/"); //$NON-NLS-1$
	}

	@Override
	public Object getImage(String key) {
		URL url = getBundle().getEntry("icons/" + key + ".gif"); //$NON-NLS-1$ //$NON-NLS-2$
		if (url == null) {
			throw new MissingResourceException(key, getClass().getName(), key);
		}
		return url;
	}

	@Override
	public String getString(String key) {
		return getString(key, true);
	}

	@Override
	public String getString(String key, boolean translate) {
		// The translate flag is ignored in this stub, so both values read the same localized
		// bundle; EMF's plug-in reads the untranslated strings when it is false.
		ResourceBundle bundle = Platform.getResourceBundle(getBundle());
		if (bundle == null) {
			throw new MissingResourceException(key, getClass().getName(), key);
		}
		return bundle.getString(key);
	}

	@Override
	public String getString(String key, Object[] substitutions) {
		return getString(key, substitutions, true);
	}

	@Override
	public String getString(String key, Object[] substitutions, boolean translate) {
		return MessageFormat.format(getString(key, translate), substitutions);
	}

}
