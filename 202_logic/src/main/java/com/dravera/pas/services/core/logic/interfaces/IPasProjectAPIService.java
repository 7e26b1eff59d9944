/*
 * Exposes one method that returns a raw Class object.
 */
package com.dravera.pas.services.core.logic.interfaces;

public interface IPasProjectAPIService {
	
	public Class getAPIServiceClassName();
}
