/*
 * Tree node for a project's POU container, holding the container and its AppsWrapper parent. Two
 * wrappers are equal when their containers have the same id, with identity as the fallback when
 * either container is null. The tree content provider builds new instances of this class when it
 * resolves parents and relies on that equality.
 */
package com.dravera.pas.iec1131.mapping.ui;

import com.dravera.pas.iec1131.model.POUContainer;

/**
 * Wrapper class for the POUContainer node which contains the POUs, Program instances and Resources
 */
public class POUsWrapper 
{
	
	AppsWrapper _appsWrapper;
	POUContainer _pouContainer;
	
	public POUsWrapper(POUContainer pouContainer, AppsWrapper parent)
	{
		_pouContainer = pouContainer;
		_appsWrapper = parent;
	}

	public AppsWrapper getParent() 
	{		
		return _appsWrapper;
	}

	public POUContainer getPOUContainer()
	{
		return _pouContainer;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (obj != null && obj instanceof POUsWrapper)
		{
			POUsWrapper temp = (POUsWrapper) obj;
			if (temp.getPOUContainer() != null && getPOUContainer() != null)
				return temp.getPOUContainer().getId().equals(getPOUContainer().getId());
		}
		
		return super.equals(obj);
	}
	
	@Override
	public int hashCode() 
	{
		return _pouContainer.hashCode();
	}
	
	
}
