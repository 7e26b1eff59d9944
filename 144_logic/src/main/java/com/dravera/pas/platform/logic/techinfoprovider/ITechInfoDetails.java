/*
 * Each row is printed by PASTechInfoFinder.toString as its name, a colon and its version.
 */
package com.dravera.pas.platform.logic.techinfoprovider;

/**
 * One row of the technical information: a piece of software and its version.
 */
public interface ITechInfoDetails {

	public String getSoftwareName();

	public String getVersionInfo();
}
