/*
 * Exposes localized template strings as static fields that NLS fills from the messages bundle when
 * the class loads; each field name must match a key in that bundle.
 */
package com.dravera.pas.platform.report.templates.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.dravera.pas.platform.report.templates.resources.messages"; //$NON-NLS-1$
	public static String Template_Style_Sheet;
	public static String Header_Block_Title;
	public static String Content_Block_Title;
	public static String Footer_Block_Title;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
