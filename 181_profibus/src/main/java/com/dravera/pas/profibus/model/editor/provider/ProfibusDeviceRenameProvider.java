/*
 * Plugs Profibus devices into the platform's post-rename validation hook, which covers both a
 * renamed model object and a renamed project.
 */
package com.dravera.pas.profibus.model.editor.provider;

import com.dravera.pas.platform.gui.validation.IPostRenameValidation;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

public class ProfibusDeviceRenameProvider implements IPostRenameValidation {

	@Override
	public void validatePostRename(PBaseObject objectRenamed) {
		
	}

	@Override
	public void validatePostProjectRename(IPasProject pasProject, String oldName) {
		
	}
	
}
