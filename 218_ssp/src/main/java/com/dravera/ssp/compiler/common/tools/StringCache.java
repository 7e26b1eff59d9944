/*
 * Keeps one shared instance per distinct string value in a static map: intern returns the first
 * string seen with equal content, and cleanUp empties the pool.
 */
package com.dravera.ssp.compiler.common.tools;

import java.util.HashMap;

public class StringCache 
{
	public static final String EMPTY = "";
	private static HashMap<String, String> internPool = new HashMap<String, String>();
	
	public static String intern(final String orig)
	{
		final String result = internPool.get(orig);
		if(result == null)
		{
			internPool.put(orig, orig);
			return orig;
		}
		return result;
	}
	
	public static void cleanUp()
	{
		internPool.clear();
	}
}
