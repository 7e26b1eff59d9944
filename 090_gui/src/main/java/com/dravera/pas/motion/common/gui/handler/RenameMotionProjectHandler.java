/*
 * Starts renaming the motion project that owns the PMC taken from the command's rename context,
 * passing that project's current name to ResourceRenameUtil. Any other context object, or a PMC
 * with no project, leaves the command without effect.
 */
package com.dravera.pas.motion.common.gui.handler;

import com.dravera.pas.motion.common.gui.utils.ResourceRenameUtil;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.util.ProjectInspectorUtils;
import com.dravera.pas.motion.common.model.PMC;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * Triggers renaming of a motion project.
 * 
 *
 */
public class RenameMotionProjectHandler extends AMotionRenameHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		Object eventObject = getRenameObjectFromContext(event);
		if (eventObject instanceof PMC) {
			PMC pmc = (PMC) eventObject;
			MotionProject project = ProjectInspectorUtils.getProjectOfPMC(pmc);
			if (null != project) {
				ResourceRenameUtil.renameProject(pmc, project.getName());
			}
		}
		return null;
	}
}
