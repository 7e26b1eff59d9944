/*
 * Two static checks on an EMF object: whether it is held in a resource that belongs to a resource
 * set, and whether the project manager maps it to a project.
 */
package com.dravera.pas.device.gui.compare.util;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.emf.ecore.EObject;

public class ModelExaminer {

	public static boolean exists(EObject model) {
		boolean exists = false;
		if (model != null && model.eResource() != null && model.eResource().getResourceSet() != null) {
			exists = true;
		}
		return exists;
	}

	public static boolean projectExists(EObject model) {
		boolean exists = false;
		try {
			IPasProject pp = PlatformLogicPlugin.getProjectManager().getPasProject(model);
			exists = pp != null;
		} catch (Exception e) {
			exists = false;
		}
		return exists;
	}

}
