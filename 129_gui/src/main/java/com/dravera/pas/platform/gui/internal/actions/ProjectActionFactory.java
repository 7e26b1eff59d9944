/*
 * Adapts Project model objects to IActionFilter, handing out a filter whose test passes only for
 * projects that are not active.
 */
package com.dravera.pas.platform.gui.internal.actions;

import com.dravera.pas.platform.model.Project;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.IActionFilter;

/**
 * Adapter factory providing action filters for {@link Project} objects.
 * 
 * 
 */
public class ProjectActionFactory implements IAdapterFactory {

	private static final Class[] types = new Class[] { IActionFilter.class };

	@Override
	public Class[] getAdapterList() {
		return types;
	}

	@Override
	public Object getAdapter(Object adaptableObject, Class adapterType) {
		// Any other adapter type or object gives null, and every matching call builds a new
		// filter.
		if (adapterType == IActionFilter.class && adaptableObject instanceof Project) {
			return new ProjectActivateActionFilter();
		}
		return null;
	}
}
