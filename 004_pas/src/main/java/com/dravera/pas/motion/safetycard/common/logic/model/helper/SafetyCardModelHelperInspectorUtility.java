package com.dravera.pas.motion.safetycard.common.logic.model.helper;

import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import org.eclipse.emf.ecore.EObject;

/**
 * Utility class for inspecting model elements like safety functions to find related elements.
 */
public class SafetyCardModelHelperInspectorUtility 
{
	//<Object *_INSTANCE> The singleton instance
	private static SafetyCardModelHelperInspectorUtility _instance;
	
	/**
	* default constructor.
	*/
	private SafetyCardModelHelperInspectorUtility()
	{
		// NOP
	}

	/**
	 * Returns the singleton instance.
	 * @return The singleton instance.
	 */
	public static SafetyCardModelHelperInspectorUtility getInstance()
	{
		// Lazy creation without synchronization, so concurrent first calls may build more than one
		// instance.
		if (null == _instance)
		{
			_instance = new SafetyCardModelHelperInspectorUtility();
		}
		
		return _instance;
	}
	
	/**
	 * Returns the dis for the given safety function
	 * @param sf the safety function
	 * @return dis
	 */
	public SafetyCard getSafetyCardForSafetyFunction(Function sf)
	{
		SafetyCard sc = null;
		EObject o = sf.eContainer();
		// Only the layout SafetyCard > FunctionContainer > Function is recognized; any other
		// container yields null.
		if (o != null && o instanceof FunctionContainer container)
		{
			// The function's grandparent must itself be a SafetyCard, otherwise null is returned.
			EObject scObject = container.eContainer();			
			if (scObject instanceof SafetyCard)
			{
				sc = (SafetyCard) scObject;
			}
		}		
		return sc;
	}
	
}
