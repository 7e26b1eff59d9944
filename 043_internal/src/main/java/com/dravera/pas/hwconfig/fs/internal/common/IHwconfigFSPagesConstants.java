package com.dravera.pas.hwconfig.fs.internal.common;

/**
 * Constants for FS - safety custom intf.
 */
public interface IHwconfigFSPagesConstants
{
	/**
	 * Key string; its value equals its name, so renaming changes lookups.
	 */
	public final static String MASTER_CTRL_ROW = "MASTER_CTRL_ROW";
}
