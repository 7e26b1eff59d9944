/*
 * Lists the three OPC document kinds, each holding a fixed postfix string.
 */
package com.dravera.pas.opcserver.runtime.builder;

public enum OPCDocType
{
	CONFIG("config"),
	GNS("gns"),
	BASE("base");
	private final String postfix;
	private OPCDocType (String txt)
	{
		postfix=txt;
	}
	public String getPostfix()
	{
		return postfix;
	}
}
