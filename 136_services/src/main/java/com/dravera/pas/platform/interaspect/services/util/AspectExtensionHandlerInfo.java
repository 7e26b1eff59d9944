package com.dravera.pas.platform.interaspect.services.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Class to hold information on which Aspects should handle changed extension points.
 */
public class AspectExtensionHandlerInfo {
	
	/**
	 * Map between an integer (i.e. the aspect) and a boolean which says if changed extension points
	 * should be handled for this aspect.
	 */
	private static Map<Integer,Boolean> aspectMap = new HashMap<Integer,Boolean>();
	
	static {
		// These two aspect ids are the only ones marked to skip extension handling. Every other id
		// handles extensions by default.
		aspectMap.put(9, false);
		aspectMap.put(13, false);
	}
	
	/**
	 * Returns the information of the given Aspect.
	 *  
	 * @param aspectId - the aspect to be checked
	 * @return the stored value for this aspect, true if there is none 
	 */
	public static boolean handleExtensions(int aspectId) {
		// A missing entry counts as true, so only explicitly listed aspects return false.
		if (aspectMap.get(aspectId) == null)
			return true;
		else
			return aspectMap.get(aspectId);
	}
}
