package com.dravera.pas.platform.gui.internal.actions;

import com.dravera.pas.platform.model.Project;

import org.eclipse.ui.IActionFilter;

/**
 * {@link ProjectActivateActionFilter} object checks if a given {@link Project} object is active so that
 * it can be determined whether that project can be activated.
 * 
 */
public class ProjectActivateActionFilter implements IActionFilter {

	/**
	 * <p>
	 * Tests whether the <code>target</code> object is a {@link Project} object.
	 * If yes, returns true if the {@link Project} object is non-active (so that it can be activated), otherwise false
	 * </p>
	 * 
	 * @see IActionFilter#testAttribute(Object, String, String)
	 */
	@Override
	public boolean testAttribute(Object target, String name, String value) {
		// Anything that is not a Project is never activatable, and the name and value arguments
		// are ignored.
		if (target instanceof Project) {
			return !((Project) target).isActive();
		}
		return false;
	}
}
