/*
 * Holds the seven text values of a controller's project. LEDStatesVariableWatchProcess.store fills
 * them in one at a time, calling the setter whose name matches each watched project variable as it
 * arrives. The getters read the latest value received.
 */
package com.dravera.pas.network.online.model;

/**
 * The data of the project loaded on a controller, as reported in a network scan.
 */
public class ProjectInformation {

	/**
	 * Every field starts as an empty string, so a getter returns "" rather than null until a value
	 * comes in. The setters store whatever they are given, null included.
	 */
	private String _projectName = ""; //$NON-NLS-1$
	private String _projectVersion = ""; //$NON-NLS-1$
	private String _buildTime = ""; //$NON-NLS-1$
	private String _checksum = ""; //$NON-NLS-1$
	private String _checksumAppParams = ""; //$NON-NLS-1$
	private String _checksumWithoutAppParams = ""; //$NON-NLS-1$
	private String _licenseState = ""; //$NON-NLS-1$

	public String getProjectName() {
		return _projectName;
	}

	public void setProjectName(String value) {
		_projectName = value;
	}

	public String getProjectVersion() {
		return _projectVersion;
	}

	public void setProjectVersion(String value) {
		_projectVersion = value;
	}

	public String getBuildTime() {
		return _buildTime;
	}

	public void setBuildTime(String value) {
		_buildTime = value;
	}

	public String getChecksum() {
		return _checksum;
	}

	public void setChecksum(String value) {
		_checksum = value;
	}

	public String getChecksumAppParams() {
		return _checksumAppParams;
	}

	public void setChecksumAppParams(String value) {
		_checksumAppParams = value;
	}

	public String getChecksumWithoutAppParams() {
		return _checksumWithoutAppParams;
	}

	public void setChecksumWithoutAppParams(String value) {
		_checksumWithoutAppParams = value;
	}

	public String getLicenseState() {
		return _licenseState;
	}

	public void setLicenseState(String value) {
		_licenseState = value;
	}
}
