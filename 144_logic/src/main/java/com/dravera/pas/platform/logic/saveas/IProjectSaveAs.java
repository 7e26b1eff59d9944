package com.dravera.pas.platform.logic.saveas;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Told when a project was saved under another name; contributed through the extension point
 * com.dravera.pas.platform.logic.projectSaveAs.
 */
public interface IProjectSaveAs {

	/**
	 * @param originalProject the project that was copied
	 * @param newProject the copy, already renamed
	 */
	public void saveAs(IPasProject originalProject, IPasProject newProject);
}
