/*
 * Reports whether an interface comes from a library and whether its project is not the active one;
 * a null interface is neither.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Whether the diagnostics of an interface may be changed: not for an interface of a library, and
 * not while its project is not the active one.
 */
public class DiagnosticLogicHelper {

	public static boolean isReadOnly(IMInterface im) {
		return im != null && im.isInLibrary();
	}

	public static boolean isWriteProtected(IMInterface im) {
		if (im == null || im.getProject() == null) {
			return false;
		}
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(im.getProject());
		// A project that the manager cannot find counts as write-protected.
		return pasProject == null || !pasProject.isActive();
	}
}
