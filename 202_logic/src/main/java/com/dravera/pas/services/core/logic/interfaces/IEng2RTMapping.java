package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.services.core.logic.beans.ParameterPlacement;

import java.util.List;

/**
 * Maps engineering data to the parameter placements of the runtime (contributed by the parts of
 * the system that place parameters).
 */
public interface IEng2RTMapping {

	/**
	 * @param includeWithoutEngineering true to include devices that have no engineering definition
	 * @return the parameter placements
	 */
	public List<ParameterPlacement> getAllParameterPlacement(boolean includeWithoutEngineering);
}
