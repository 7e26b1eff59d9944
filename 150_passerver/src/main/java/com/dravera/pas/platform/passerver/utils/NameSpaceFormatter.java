/*
 * Rewrites a client's variable namespace into the runtime's form by inserting the RTP marker in
 * front of the POU name. One case-insensitive regex splits the namespace at its task segment.
 */
package com.dravera.pas.platform.passerver.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the variable namespaces that PAS API clients write into the form of the runtime's
 * fully qualified variable names.
 */
public class NameSpaceFormatter {

	/** The marker the runtime puts in front of a POU instance. */
	public static final String RTP = "RTP";

	/** A local variable's namespace: everything up to the task segment, then the POU and its path. */
	private static final Pattern TASK_SEGMENT = Pattern.compile("(.*\\.task:[^\\.]*\\.)(.*)", Pattern.CASE_INSENSITIVE);

	/**
	 * Puts the RTP marker in front of the POU name that follows the task segment, e.g.
	 * "prj::P.exec:D.FS_Resource.task:T.Main.x" becomes "prj::P.exec:D.FS_Resource.task:T.RTPMain.x".
	 * A namespace without task segment (a global variable) is returned as it is.
	 */
	public static String addRTPToPouName(String nameSpace) {
		// Null passes through as null instead of reaching the matcher.
		if (nameSpace == null) {
			return null;
		}
		Matcher matcher = TASK_SEGMENT.matcher(nameSpace);
		// The whole namespace must fit. Group 1 ends with the dot after the task name, so the
		// marker lands directly before the POU. The first .* is greedy, so with two task segments
		// the split is at the last one, and ".TASK:" matches too.
		if (matcher.matches()) {
			return matcher.group(1) + RTP + matcher.group(2);
		}
		return nameSpace;
	}
}
