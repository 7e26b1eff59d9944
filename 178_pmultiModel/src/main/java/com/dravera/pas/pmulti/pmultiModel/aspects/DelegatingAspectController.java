/*
 * Passes each aspect request on to every controller contributed through the extension registry, so
 * callers deal with one controller for all domains. The list is built once by getDefault and then
 * shared by all callers, and each call walks it in registry order. Void requests reach every
 * controller. The protection check answers true at the first controller that does. The
 * domain-object query merges all answers into one set.
 */
package com.dravera.pas.pmulti.pmultiModel.aspects;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Hands every request on to the aspect controllers contributed to the extension point
 * com.dravera.pas.pmulti.pmultiModel.aspectControllers (element "controller", attribute "class");
 * each controller acts only on the objects of its own domain.
 */
public class DelegatingAspectController implements IAspectController
{
	private static final String EXTENSION_POINT = "com.dravera.pas.pmulti.pmultiModel.aspectControllers"; //$NON-NLS-1$

	private static final String CLASS_ATTRIBUTE = "class"; //$NON-NLS-1$

	/**
	 * Built by the first getDefault call and kept for the life of the class; it is only read or
	 * set inside that synchronized method.
	 */
	private static DelegatingAspectController defaultController = null;

	private final List<IAspectController> controllers;

	private DelegatingAspectController(List<IAspectController> controllers)
	{
		this.controllers = controllers;
	}

	/**
	 * The controller of all contributed aspects, read from the extension registry on first use.
	 */
	public static synchronized DelegatingAspectController getDefault()
	{
		if (defaultController == null)
		{
			List<IAspectController> controllers = new ArrayList<IAspectController>();
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			if (registry != null)
			{
				// A contribution whose class cannot be created is logged and left out, so the
				// others still load. With no registry the list stays empty, and that empty
				// controller is the one cached.
				for (IConfigurationElement element : registry.getConfigurationElementsFor(EXTENSION_POINT))
				{
					try
					{
						controllers.add((IAspectController) element.createExecutableExtension(CLASS_ATTRIBUTE));
					}
					catch (CoreException e)
					{
						ExceptionLogger.logException(e);
					}
				}
			}
			defaultController = new DelegatingAspectController(controllers);
		}
		return defaultController;
	}

	@Override
	public void openDomainEditor(PObject object)
	{
		for (IAspectController controller : controllers)
		{
			controller.openDomainEditor(object);
		}
	}

	@Override
	public void openDebugEditor(TBlockInstance instance)
	{
		for (IAspectController controller : controllers)
		{
			controller.openDebugEditor(instance);
		}
	}

	@Override
	public boolean isDomainObjectWriteProtected(PObject object)
	{
		for (IAspectController controller : controllers)
		{
			// Stops at the first controller that reports protection; with no controllers the
			// object counts as unprotected.
			if (controller.isDomainObjectWriteProtected(object))
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public Set<PObject> getPossibleDomainObjects(PObject object)
	{
		// The HashSet keeps one copy of an object offered by two controllers; with no controllers
		// the result is empty.
		Set<PObject> objects = new HashSet<PObject>();
		for (IAspectController controller : controllers)
		{
			objects.addAll(controller.getPossibleDomainObjects(object));
		}
		return objects;
	}

	@Override
	public void dispose(Project project)
	{
		for (IAspectController controller : controllers)
		{
			controller.dispose(project);
		}
	}
}
