/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Texts of the Subversion operations.
 */
public class SVNMessages {

	public static final String Operation_CheckOut = "Operation_CheckOut"; //$NON-NLS-1$

	public static String OPERATION_RUNNING = "Another Subversion operation of this kind is running. Wait until it has finished."; //$NON-NLS-1$

	public static String CHECKOUT_ERROR = "The project could not be checked out: its properties could not be read from the repository."; //$NON-NLS-1$

	public static String OPERATION_ERROR = "{0} could not be checked out as a project."; //$NON-NLS-1$

	private static final Map<String, String> TEXTS = new HashMap<String, String>();

	static {
		TEXTS.put(Operation_CheckOut, "Check Out"); //$NON-NLS-1$
	}

	public static String getString(String key) {
		String text = TEXTS.get(key);
		return text == null ? key : text;
	}
}
