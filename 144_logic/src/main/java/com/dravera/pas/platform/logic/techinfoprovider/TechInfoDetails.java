/*
 * Holds an immutable pair of strings, either of which may be null.
 */
package com.dravera.pas.platform.logic.techinfoprovider;

/**
 * A piece of software and its version.
 */
public class TechInfoDetails implements ITechInfoDetails {

	private final String _softwareName;
	private final String _versionInfo;

	public TechInfoDetails(String softwareName, String versionInfo) {
		_softwareName = softwareName;
		_versionInfo = versionInfo;
	}

	@Override
	public String getSoftwareName() {
		return _softwareName;
	}

	@Override
	public String getVersionInfo() {
		return _versionInfo;
	}

	@Override
	public String toString() {
		// Same "name: version" shape as a row of PASTechInfoFinder.toString, without the line
		// break; a null part prints as "null".
		return _softwareName + ": " + _versionInfo;
	}
}
