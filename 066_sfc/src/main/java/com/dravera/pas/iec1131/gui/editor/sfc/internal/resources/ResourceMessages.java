/*
 * Supplies the SFC editor's localized strings. When the class loads, NLS fills the public static
 * String fields from the messages bundle. A second ResourceBundle over the same bundle name lets
 * getKey map a shown text back to its key.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.internal.resources;

import java.util.Enumeration;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class ResourceMessages extends NLS {
	
	
	private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.gui.editor.sfc.internal.resources.messages";//$NON-NLS-1$
	
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
	
	public static String SfcAction_quickFix;
	
	public static String QuickFix_DeclareVariable;
	
	public static String Sfc_OverviewRuler_Hover_Errors;
	
	public static String Sfc_OverviewRuler_Hover_Warnings;
	
	public static String ChangeBranchToParallelBranchType;
	
	public static String ChangeBranchToAlternativeBranchType;
	
	public static String SfcSearch_Step;
	
	public static String SfcSearch_Jump;
	
	public static String SfcSearch_Action;
	
	public static String SfcSearch_Transition;
	
	
	
	

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
	}

	/**
	 * Scans every key in the bundle and returns the first one whose value equals the argument,
	 * ignoring case, or null if none matches. ResourceBundle key order is not defined, so when two
	 * keys share a text, which one comes back is not fixed.
	 */
	public static String getKey( String value ) {
		Enumeration<String> keys = RESOURCE_BUNDLE.getKeys();
		while ( keys.hasMoreElements() ) {
			String key = keys.nextElement();
			if ( value.equalsIgnoreCase( RESOURCE_BUNDLE.getString( key ) )) {
				return key;
			}
		}
		return null;
	}
}
