/*
 * Implements IMultiProjectService by passing the project straight to MigrationHelper.checkForMulti
 * and returning its answer. It adds no logic or state of its own.
 */
package com.dravera.pas.platform.gui.providers;

import com.dravera.pas.platform.gui.internal.custom.handlers.MigrationHelper;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.interfaces.IMultiProjectService;

/**
 * Tells whether a project holds a PAS Multi program with programs or block types in it, as the
 * link to a project checks it.
 */
public class MultiProjectServiceProvider implements IMultiProjectService {

	@Override
	public boolean isMultiProject(IPasProject project) {
		return MigrationHelper.checkForMulti(project);
	}

}
