/*
 * Holds localized template descriptions as public static strings; the static block fills each
 * field from the message bundle through NLS.
 */
package com.dravera.pas.iec1131.gui.editor.il.internal.resources;

import org.eclipse.osgi.util.NLS;

public class ResourceMessages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.gui.editor.il.internal.resources.messages"; //$NON-NLS-1$

	public static String TEMPLATE_FUNCTION_CALL_DESCRIPTION;

	public static String TEMPLATE_FUNCTION_BLOCK_CALL_DESCRIPTION;

	static {
		NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
	}

}
