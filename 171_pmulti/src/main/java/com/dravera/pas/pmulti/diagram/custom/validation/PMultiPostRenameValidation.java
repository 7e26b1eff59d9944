/*
 * After a rename, whether of an object or of the project itself, every program page of the
 * affected project is live-validated again and the open multi editors are refreshed; both entry
 * points share one static helper.
 */
package com.dravera.pas.pmulti.diagram.custom.validation;

import com.dravera.pas.platform.gui.validation.IPostRenameValidation;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;

/**
 * After a rename: the pages of the renamed object's project are validated again (their blocks and
 * wires name the renamed objects) and the open multi editors show the new names.
 */
public class PMultiPostRenameValidation implements IPostRenameValidation {

	public void validatePostRename(PBaseObject renamedObject) {
		if (renamedObject == null || renamedObject.getProject() == null) {
			return;
		}
		validateAll(renamedObject.getProject());
		PmultiGUIUtil.refreshMultiEditors();
	}

	public void validatePostProjectRename(IPasProject project, String oldName) {
		// A project without a loaded model has nothing to validate, and in that case the editors
		// are not refreshed either.
		if (project != null && project.getModel() != null) {
			validateAll(project.getModel());
			PmultiGUIUtil.refreshMultiEditors();
		}
	}

	/**
	 * Validates every program page of the project.
	 */
	static void validateAll(Project project) {
		PasMultiProgram program = (PasMultiProgram) project.getChild(PasMultiProgram.class);
		// Without a multi program or a programs container the project has no pages, so nothing is
		// validated.
		if (program == null || program.getProgramsContainer() == null) {
			return;
		}
		for (PageDefinition pageDef : program.getProgramsContainer().getPageDefinitions()) {
			MultiLiveValidator.getSoleInstance().performLiveValidation(pageDef.getPage());
		}
	}
}
