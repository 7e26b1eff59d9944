/*
 * Reacts after a platform object is deleted. When the object is a trace rule, it finds the tracing
 * controller for the rule's project and has it drop the rule. Other deleted objects are ignored.
 */
package com.dravera.pas.tracing.gui.meta;

import com.dravera.pas.platform.gui.validation.IPostDeleteValidation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TraceRule;

public class PostDeleteValidation implements IPostDeleteValidation {

	@Override
	public void validatePostDelete(PBaseObject objectDeleted) {
		if (objectDeleted instanceof TraceRule) {
			// The controller is chosen per project. The project is resolved from the deleted
			// object's project through the platform project manager.
			TRController controller = TRModelPlugin.getDefault().getTRController(
					PlatformLogicPlugin.getProjectManager().getPasProject(objectDeleted.getProject()));
			controller.deleteTraceRule((TraceRule) objectDeleted);
		}
	}

}
