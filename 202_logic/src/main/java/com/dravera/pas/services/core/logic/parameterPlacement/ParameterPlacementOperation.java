/*
 * Carries the include-without-engineering flag to a GMF provider and, when executed, returns that
 * provider's parameter placements. ParameterPlacementService asks provides first and runs the
 * operation only on providers that accept it.
 */
package com.dravera.pas.services.core.logic.parameterPlacement;

import com.dravera.pas.services.core.logic.beans.ParameterPlacement;
import com.dravera.pas.services.core.logic.interfaces.IEng2RTMapping;

import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * Asks a provider of parameter placements ({@link IEng2RTMapping}) for its placements.
 */
public class ParameterPlacementOperation implements IOperation {

	private final boolean _includeWithoutEngineering;

	/**
	 * @param includeWithoutEngineering true to include devices that have no engineering definition
	 */
	public ParameterPlacementOperation(boolean includeWithoutEngineering) {
		_includeWithoutEngineering = includeWithoutEngineering;
	}

	/**
	 * @return the placements of the provider, a list of {@link ParameterPlacement}
	 */
	@Override
	public Object execute(IProvider provider) {
		// The cast requires the provider to be an IEng2RTMapping; the service only passes in
		// mappings that are also providers.
		List<ParameterPlacement> placements = ((IEng2RTMapping) provider).getAllParameterPlacement(_includeWithoutEngineering);
		return placements;
	}
}
