package com.dravera.pas.platform.gui.internal.view.problems;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.osgi.util.NLS;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * Stores the suppressed warning types in the instance preferences and checks markers against them.
 */
public class WarningTypeHandler {

	/**
	 * Key of the preference node holding the suppressed warning types.
	 */
	private static final String PREF_ERROR_TYPE = "com.dravera.pas.platform.gui.internal.view.problems.errorTypes";

	/**
	 * The nodes name
	 */
	private static final String TYPE = "WARNINGS";

	/**
	 * Get the node name for the suppressed warnings
	 * 
	 * @return the node name
	 */
	private static String getNodeName() {
		// All suppressions live as keys of this single child node, so every method reads and
		// writes the same key set.
		return TYPE;
	}

	/**
	 * 
	 * Suppress the warnings of the given warning type
	 * 
	 * @param warning
	 *            the suppression string of the warning type
	 */
	public static void suppressWarningType(String warning) {
		IEclipsePreferences prefs = InstanceScope.INSTANCE.getNode(PREF_ERROR_TYPE);
		Preferences child = prefs.node(getNodeName());

		List<String> strs;
		try {
			// The stored value is always "true"; only the presence of the key counts as a
			// suppression.
			strs = Arrays.asList(child.keys());

			// If it is not already set, set it
			if (!strs.contains(warning)){
				child.put(warning, "true");
				// Flushing the parent node persists the new key immediately; without it the
				// suppression would be lost if the workbench exits before the next save.
				prefs.flush();
			}

		} catch (BackingStoreException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Remove the suppression of the given warning type
	 * 
	 * @param warning
	 *            the suppression string of the warning type
	 */
	public static void removeWarningType(String warning) {
		IEclipsePreferences prefs = InstanceScope.INSTANCE.getNode(PREF_ERROR_TYPE);
		Preferences child = prefs.node(getNodeName());

		List<String> strs;
		try {
			strs = Arrays.asList(child.keys());

			// If it is already set, remove it
			if (strs.contains(warning)){
				// Removing a key that is not present is skipped, so no flush happens when nothing
				// changed.
				child.remove(warning);
				prefs.flush();
			}

		} catch (BackingStoreException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Remove all suppressed warnings
	 */
	public static void removeAllWarningTypes() {
		IEclipsePreferences prefs = InstanceScope.INSTANCE.getNode(PREF_ERROR_TYPE);
		Preferences child = prefs.node(getNodeName());

		List<String> strs;
		try {
			strs = Arrays.asList(child.keys());
			
			for (String string : strs) {
				// keys() returns a snapshot array, so removing entries while iterating over it is
				// allowed.
				child.remove(string);
			}
			child.flush();
		} catch (BackingStoreException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Writes every suppressed key to standard output, one per line.
	 */
	public static void print() {
		IEclipsePreferences prefs = InstanceScope.INSTANCE.getNode(PREF_ERROR_TYPE);
		Preferences child = prefs.node(getNodeName());

		List<String> strs;
		try {
			strs = Arrays.asList(child.keys());
			for (String string : strs) {
				System.out.println(string);
			}
		} catch (BackingStoreException e) {
			ExceptionLogger.logException(e);
		}
	}
	/**
	 * 
	 * @return true if there is any error type to suppress
	 */
	public static boolean supressionsExist() {
		IEclipsePreferences prefs = InstanceScope.INSTANCE.getNode(PREF_ERROR_TYPE);
		Preferences child = prefs.node(getNodeName());
		try {
			// A failure reading the keys is logged and reported as no suppressions existing.
			if(child.keys().length>0){
				return true;
			}
		} catch (BackingStoreException e) {
			ExceptionLogger.logException(e);
		}
		return false;
	}

	/**
	 * 
	 * @return List<String> list of error type already been suppressed
	 */
	public static List<String> getAll() {

		// Always returns a list, which stays empty when reading the keys fails.
		List<String> retstrs=new ArrayList<String>();
		IEclipsePreferences prefs = InstanceScope.INSTANCE.getNode(PREF_ERROR_TYPE);
		Preferences child = prefs.node(getNodeName());

		List<String> strs;
		try {
			strs = Arrays.asList(child.keys());
			for (String string : strs) {
				retstrs.add(string);
			}
		} catch (BackingStoreException e) {
			ExceptionLogger.logException(e);
		}
		return retstrs;
	}

	/**
	 * 
	 * @param marker
	 * @return false if the marker's error type is among the suppressions, else true.
	 */
	public static boolean isSuppressed(IMarker marker){
		// The result is inverted against the method name: true means the marker is not suppressed
		// and should stay visible.
		boolean ret=true;
		String passedStr = getSuppressionStringForMarker(marker);

		// A matching suppression returns false so that the marker is hidden
		for (String surp : getAll()) {
			// Comparison ignores case, so "Cat,Warn" matches a stored "cat,warn". A null
			// suppression string never matches.
			if (surp.equalsIgnoreCase(passedStr)) {
				ret = false;
				break;
			}
		}
		return ret;
	}

	/**
	 * @param marker
	 * @return category,WARNING
	 */
	public static String getSuppressionStringForMarker(IMarker marker){
		// Stays null when the marker has no "errorType" attribute or reading an attribute fails.
		String ret =null;
		try {
			if(marker.getAttribute("errorType") != null ){
				String warning = null;
				// Prefer the description text over the raw error type
				if (marker.getAttribute("errorTypeDesc") != null) {
					warning =(String) marker.getAttribute("errorTypeDesc"); 
				}
				else
				{
					warning =(String) marker.getAttribute("errorType");
				}
				if(warning != null){
					// Binding with an empty argument replaces placeholders such as "{0}" with
					// nothing, so markers differing only in the bound value share one suppression
					// string.
					warning = NLS.bind(warning, "");
					
					// Remove double quotes from the warning text
					warning =warning.replaceAll("\\\"","");
				}
				final String category = (String)marker.getAttribute("platformCategory");
				// Gives "category,warning", e.g. "Hardware,Module missing"; a missing category
				// yields the text "null" as the prefix.
				ret =  category+","+warning;
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
		return ret;
	}
}
