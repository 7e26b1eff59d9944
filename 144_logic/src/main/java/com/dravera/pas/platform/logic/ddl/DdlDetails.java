/*
 * Holds the file name and relative output folder of one device's binary document, and resolves
 * that folder against whichever project is active at the time of the call.
 */
package com.dravera.pas.platform.logic.ddl;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;

/**
 * The binary document of the document distribution list that a local device gets: its file
 * name and the output folder it was written to, relative to the project folder.
 */
public class DdlDetails {

	private final String _ddlDocName;
	private final String _outputLocation;

	/**
	 * @param ddlDocName the file name of the binary document
	 * @param outputLocation the output folder, relative to the project folder
	 */
	public DdlDetails(String ddlDocName, String outputLocation) {
		_ddlDocName = ddlDocName;
		_outputLocation = outputLocation;
	}

	public String getDdlDocName() {
		return _ddlDocName;
	}

	public String getOutputLocation() {
		return _outputLocation;
	}

	/**
	 * @return the absolute path of the output folder in the active project
	 */
	public String getDdlDocAbsolutePath() {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// A null folder counts as empty, so the path then names the project directory itself.
		String location = _outputLocation == null ? "" : _outputLocation; //$NON-NLS-1$
		// Without an active project, the relative folder is returned unchanged.
		if (project == null) {
			return location;
		}
		return new File(project.getProjectDirectory() + File.separator + location).getPath();
	}
}
