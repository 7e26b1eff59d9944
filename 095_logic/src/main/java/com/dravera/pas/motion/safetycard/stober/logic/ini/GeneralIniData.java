/*
 * Holds the General section values once GeneralIniDataValidator has checked them.
 */
package com.dravera.pas.motion.safetycard.stober.logic.ini;

/**
 * Data class for the general section of the INI  
 */
public class GeneralIniData {
	
	private String _projectName;
	/**
	 * -1 when the INI value is missing or empty; the validator accepts only values of -1 or
	 * greater.
	 */
	private int _maxDriveSectionIndex;
	/**
	 * The validator accepts only values greater than zero.
	 */
	private int _ds6ProcessId;
	
	public String getProjectName() {
		return _projectName;
	}
	public void setProjectName(String projectName) {
		_projectName = projectName;
	}
	public int getMaxDriveSectionIndex() {
		return _maxDriveSectionIndex;
	}
	public void setMaxDriveSectionIndex(int maxDriveSectionIndex) {
		_maxDriveSectionIndex = maxDriveSectionIndex;
	}
	public int getDs6ProcessId() {
		return _ds6ProcessId;
	}
	public void setDs6ProcessId(int ds6ProcessId) {
		_ds6ProcessId = ds6ProcessId;
	}
}
