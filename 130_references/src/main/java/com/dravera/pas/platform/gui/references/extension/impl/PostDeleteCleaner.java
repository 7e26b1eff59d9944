/*
 * Clears references view content when a Project is deleted, passing the project's name to a new
 * ReferencesHandler; deletions of any other object are ignored.
 */
package com.dravera.pas.platform.gui.references.extension.impl;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.references.actions.ReferencesHandler;
import com.dravera.pas.platform.gui.validation.IPostDeleteValidation;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import org.apache.log4j.Logger;

public class PostDeleteCleaner implements IPostDeleteValidation 
{
	private static Logger _logger = 
			PlatformCorePlugin.getLogger(PostDeleteCleaner.class);
	
	public void validatePostDelete(PBaseObject objectDeleted)
	{
		// instanceof is false for null, so a null argument is also ignored.
		if(objectDeleted instanceof Project)
		{
			_logger.debug("Project is deleted.");
			ReferencesHandler refHandler = new ReferencesHandler();
			refHandler.clearViewForProject(((Project)objectDeleted).getName());
		}
	}
}
