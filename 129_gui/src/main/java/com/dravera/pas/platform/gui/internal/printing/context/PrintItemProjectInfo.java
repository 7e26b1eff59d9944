package com.dravera.pas.platform.gui.internal.printing.context;

/**
 * Unlike the POU properties, values here are stored as given, so any getter may return null.
 */
public class PrintItemProjectInfo {

	private String _projectName;
	private String _projectPath;
	private String _itemName;
	private String _dateString;
	private String _timeString;
	private String _version;
	
	
	/**
	 * Creates a new project info with the following params:
	 * @param projectName documents the project name this POU belongs to
	 * @param projectPath documents the path of the project where this POU is located
	 * @param itemName the name of this printed item
	 * @param dateString the current date during print job
	 * @param timeString the current time at time of print job
	 * @param version the version of this POU
	 */
	public PrintItemProjectInfo(
			String projectName, 
			String projectPath,
			String itemName,
			String dateString,
			String timeString, 
			String version) {
		
		_projectName = projectName;
		_projectPath = projectPath;
		_itemName = itemName;
		_dateString = dateString;
		_timeString = timeString;
		_version = version;
	}

	
	public String getDateString() {
		return _dateString;
	}

	public String getTimeString() {
		return _timeString;
	}

	public String getName() {
		return _itemName;
	}

	public String getProjectName() {
		return _projectName;
	}

	public String getProjectPath() {
		return _projectPath;
	}

	public String getVersion() {
		return _version;
	}

	
}
