/*
 * Binds the message bundle named below to this class's static fields through Eclipse NLS when the
 * class is first loaded.
 */
package com.dravera.pas.pmulti.aspects.iec1131.internal.i18n;

import org.eclipse.osgi.util.NLS;

public class PASmultiAspectsMessages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.pmulti.aspects.iec1131.internal.i18n.PASmultiAspectsMessages"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PASmultiAspectsMessages.class);
	}
}
