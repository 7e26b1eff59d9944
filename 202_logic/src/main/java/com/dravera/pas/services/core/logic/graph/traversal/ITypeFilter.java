package com.dravera.pas.services.core.logic.graph.traversal;

import com.dravera.pas.services.core.logic.graph.enums.NSDomain;

/**
 * Decides which variables of the namespace are taken over, e.g. into the namespace of an OPC
 * server.
 */
public interface ITypeFilter {

	/**
	 * @param varName the namespace of the variable
	 * @param nsDomain the domain of the variable
	 * @return true if the variable is taken over
	 */
	public boolean passesFilter(String varName, NSDomain nsDomain);
}
