package com.dravera.pas.pmulti.migration.export;

import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.migration.model.MProject;

/**
 * Interface template for exporting the platform model to the migration model
 */
public interface IExporter {

	/**
	 * Export the platform model to the migration model.
	 * 
	 * @param project the project to be exported
	 * @return the migration model containing the export information
	 */
	public MProject doExport(Project project);
	
	/**
	 * @return path where project was exported (full path are path plus file name)
	 */
	public String getExportPath();

}
