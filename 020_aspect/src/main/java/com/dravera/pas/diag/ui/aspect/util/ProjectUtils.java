/*
 * Looks up the object's PAS project through the platform project manager and reports whether that
 * project is active; a missing object, missing project or unregistered PAS project all count as
 * not active.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * Tells whether a diagnostic model object belongs to the active project (only that one is edited).
 */
public class ProjectUtils {

	public static boolean isInActiveProject(PBaseObject object) {
		if (object == null || object.getProject() == null) {
			return false;
		}
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(object.getProject());
		return pasProject != null && pasProject.isActive();
	}
}
