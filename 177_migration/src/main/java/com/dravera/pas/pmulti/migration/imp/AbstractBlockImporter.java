/*
 * Base for importers that turn a migration block into a project object, adding a helper that
 * places the block on the page grid.
 */
package com.dravera.pas.pmulti.migration.imp;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

public abstract class AbstractBlockImporter extends AbstractImporter<MBlock> {

	public AbstractBlockImporter(Project project) {
		super(project);
	}
	
	public abstract PObject doImport(MBlock model);
	
	/**
	 * Builds a new grid position on each call, copying x and y unchanged from the template.
	 */
	protected GridPosition createGridPosition(MBlock model) {
		GridPosition gp = PmultiFactory.eINSTANCE.createGridPosition();
		gp.setX(model.getX());
		gp.setY(model.getY());
		return gp;
	}
}
