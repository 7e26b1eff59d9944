/*
 * A new instance is created for every query made through ProjectSafeDataChecker, and it receives
 * the active project.
 */
package com.dravera.pas.platform.logic.fslogin;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Tells whether a domain of a project holds safety data; contributed through the extension point
 * com.dravera.pas.platform.logic.projectSafeDataChecker (attribute "class").
 */
public interface IProjectSafeDataChecker {

	public boolean containsSafeData(IPasProject pasProject);
}
