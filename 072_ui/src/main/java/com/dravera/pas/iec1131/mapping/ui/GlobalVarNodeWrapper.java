package com.dravera.pas.iec1131.mapping.ui;

import com.dravera.pas.platform.model.PBaseObject;

/**
 * Wrapper class for the GlobalVars node within a namespace. 
 */
public class GlobalVarNodeWrapper 
{
	private PBaseObject _globalVar;
	private Object _parent;
	
	/**
	 * The parent is used only for the hash code, so it must not be null once the wrapper is
	 * hashed.
	 */
	public GlobalVarNodeWrapper(final PBaseObject globalVar, final Object parent)
	{
		_globalVar = globalVar;
		_parent = parent;
	}
	
	public PBaseObject getGlobalVar()
	{
		return _globalVar;
	}
	
	public Object getParent()
	{
		return _parent;
	}
	
	/**
	 * Checks if the global variables represented by the current instance and the instance
	 * provided as argument are the same.
	 * 
	 * @param obj     The GlobalVarNodeWrapper to check against.
	 * 
	 * @return true if the global variables are the same
	 */
	@Override
	public boolean equals(Object obj)
	{
		// Falls back to identity equality when either wrapped variable is null.
		if (obj != null && obj instanceof GlobalVarNodeWrapper)
		{
			GlobalVarNodeWrapper temp = (GlobalVarNodeWrapper) obj;
			if (temp.getGlobalVar() != null && getGlobalVar() != null)
				return temp.getGlobalVar().getId().equals(getGlobalVar().getId());
		}
		
		return super.equals(obj);
	}
	
	/**
	 * Returns a hash code derived from the hash code of the parent.
	 * 
	 * @return the hash code.
	 */
	@Override
	public int hashCode() 
	{
		// The offset 2 separates this hash from other wrappers built on the same parent, such as a
		// MultiWrapper, which adds 1. Wrappers equal by variable id but with different parents
		// would hash differently.
		return getParent().hashCode() + 2;
	}
	
}
