/*
 * Decides whether a set of POUs may be read protected. It runs ReadProtectionController over the
 * project's model and turns a failing rule into its display text. For the two results that mean
 * the POUs are used elsewhere, it asks the user through promptAction. Only a yes to that prompt
 * turns such a failure into a pass.
 */
package com.dravera.pas.iec1131.dataservices;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.editor.protection.actions.GeneralProtectionAction;
import com.dravera.pas.iec1131.gui.editor.protection.actions.GeneralProtectionAction.PromptResponse;
import com.dravera.pas.iec1131.logic.protection.IProtectionContext;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResult;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResultType;
import com.dravera.pas.iec1131.logic.protection.ReadProtectionController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Set;

/**
 * Checks whether POUs may be read protected together with a pmulti page. When the POUs are used
 * elsewhere, the user is asked (through {@link #promptAction()}) whether to go on, as when a single
 * program is protected.
 */
public class CheckReadWriteProtectPOUs {

	private final IPasProject _pasProject;

	public CheckReadWriteProtectPOUs(IPasProject pasProject) {
		_pasProject = pasProject;
	}

	/**
	 * @return the action that asks the user whether to protect POUs that are not independent
	 */
	public GeneralProtectionAction promptAction() {
		// Each call builds a new action; being public and non-final, the method can be overridden
		// by a subclass.
		return new GeneralProtectionAction();
	}

	/**
	 * @return null when the POUs may be read protected, else the text of the rule that fails
	 */
	public String canReadProtectPOUs(Set<POU> pous, IProtectionContext protectionContext) {
		// An empty set needs no check, so no controller is built for it.
		if (pous.isEmpty()) {
			return null;
		}
		ReadProtectionController controller = new ReadProtectionController(pous, _pasProject.getModel(), ProtectionStatus.READ,
				protectionContext);
		POUProtectionRulesResult result = controller.canProtectionContinue();
		// A null result from the controller counts the same as NO_ERROR.
		if (result == null || result.getType() == POUProtectionRulesResultType.NO_ERROR) {
			return null;
		}
		// The message is built before the prompt because the prompt is given it to show.
		String message = controller.getDisplayErrorString(result);
		// POUs also used elsewhere may still be protected when the user agrees
		if (result.getType() == POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_READ_PROT
				|| result.getType() == POUProtectionRulesResultType.EXTERNAL_RULES_FAIL_READ) {
			PromptResponse response = promptAction().pouNotIndependentPrompt(ProtectionStatus.READ, _pasProject.getModel(), message);
			// Any answer other than YES, and every other failing rule type, returns the message.
			// Example: EXTERNAL_RULES_FAIL_READ answered NO returns its text, while the same
			// result answered YES returns null.
			if (response == PromptResponse.YES) {
				return null;
			}
		}
		return message;
	}
}
