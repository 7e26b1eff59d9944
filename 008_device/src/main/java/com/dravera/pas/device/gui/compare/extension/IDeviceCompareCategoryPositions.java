/*
 * Integer position constants for the device compare categories; ICompareContributionHandshaker
 * extends this interface, so its implementations can use the names directly.
 */
package com.dravera.pas.device.gui.compare.extension;

/**
 * An Interface containing usefull postions of Device compare categories
 */
public interface IDeviceCompareCategoryPositions
{
	public static final int  POSITION_PROJECT_NAME=1;
	public static final int  POSITION_GENERAL=2;
	public static final int  POSITION_MODULE_BUS=4;
	public static final int  POSITION_ETHIP=5;
	public static final int  POSITION_PROFINET=6;
	public static final int  POSITION_IP_CONNECTIONS=7;
	public static final int  POSITION_PROFIBUS=8;
}
