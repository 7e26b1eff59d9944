/*
 * Tree node for one multi program below an applications node, holding the program and its
 * AppsWrapper parent. Equality compares the multi programs' ids and falls back to Object identity
 * when either program is null. The hash code is the parent's hash code plus one.
 */
package com.dravera.pas.iec1131.mapping.ui;

import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

/**
 * Wrapper class for Multi Programs in the Project Tree.
 */
public class MultiWrapper 
{

	AppsWrapper _appsWrapper;
	PasMultiProgram _multiProgram;

	public MultiWrapper(PasMultiProgram multiProgram, AppsWrapper parent) 
	{
		_multiProgram = multiProgram;
		_appsWrapper = parent;
	}

	public AppsWrapper getParent() 
	{
		return _appsWrapper;
	}

	public PasMultiProgram getPasMultiProgram() 
	{
		return _multiProgram;
	}

	@Override
	public boolean equals(Object obj) 
	{
		if (obj != null && obj instanceof MultiWrapper) 
		{
			MultiWrapper temp = (MultiWrapper) obj;
			if (temp.getPasMultiProgram() != null && getPasMultiProgram() != null)
				return temp.getPasMultiProgram().getId().equals(getPasMultiProgram().getId());
		}

		return super.equals(obj);
	}

	@Override
	public int hashCode() 
	{
		return getParent().hashCode() + 1;
	}

}
