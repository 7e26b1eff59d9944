/*
 * Short tags for the standard and failsafe parts.
 */
package com.dravera.ssp.compiler.constants;

public class GlobalDocumentStrings
{
	public static final String TAG_STANDARD = "st";
	public static final String TAG_FAILSAFE	= "fs";
}
