package com.dravera.pas.tracing.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Container for trace variable
 * 
 */
public interface ITraceVarContainer extends EObject	{
	/**
	 * Retrieves a list of all available the trace variables of a "container"
	 * 
	 * @return the trace variables of the container
	 */
	public EList<TRVariable> getTrVariables();
}
