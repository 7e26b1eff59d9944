/*
 * Reports whether the project owning an EMF object is active, looking the project up again on
 * every call.
 */
package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.function.BooleanSupplier;

import org.eclipse.emf.ecore.EObject;

public class IsProjectActiveByEObjectSupplier implements BooleanSupplier 
{
	private EObject _eObject;
	
	public IsProjectActiveByEObjectSupplier(EObject sel)
	{
		_eObject = sel;
	}

	@Override
	public boolean getAsBoolean() 
	{		
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_eObject);
		
		// No project found for the object yields false.
		if (project != null && project.isActive())
		{
			return true;
		}
		
		return false;
	}

}
