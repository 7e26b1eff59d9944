/*
 * Gathers parameter placements from every IEng2RTMapping that PASServicePlugin returns into one
 * list. Providers are asked through the operation, and all other mappings by a direct call.
 */
package com.dravera.pas.services.core.logic.parameterPlacement;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.ParameterPlacement;
import com.dravera.pas.services.core.logic.interfaces.IEng2RTMapping;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * Collects the parameter placements of all parts of the system. The parts contribute an
 * {@link IEng2RTMapping} provider (extension point named like the interface, attribute "class");
 * each one that provides the {@link ParameterPlacementOperation} adds its placements.
 */
public class ParameterPlacementService {

	/**
	 * A single eager instance; the class keeps no state between calls, so each call asks all
	 * mappings anew.
	 */
	private static final ParameterPlacementService INSTANCE = new ParameterPlacementService();

	private ParameterPlacementService() {
	}

	public static ParameterPlacementService getInstance() {
		return INSTANCE;
	}

	/**
	 * @param includeWithoutEngineering true to include devices that have no engineering definition
	 * @return the placements of all providers, in the order of the providers
	 */
	@SuppressWarnings("unchecked")
	public List<ParameterPlacement> getAllParameterPlacement(boolean includeWithoutEngineering) {
		ParameterPlacementOperation operation = new ParameterPlacementOperation(includeWithoutEngineering);
		List<ParameterPlacement> placements = new ArrayList<ParameterPlacement>();
		for (IEng2RTMapping mapping : PASServicePlugin.getPASServices(IEng2RTMapping.class)) {
			List<ParameterPlacement> provided;
			// A mapping that is also a GMF provider is asked through provides, and one that
			// declines adds nothing; a plain mapping is always called.
			if (mapping instanceof IProvider) {
				IProvider provider = (IProvider) mapping;
				if (!provider.provides(operation)) {
					continue;
				}
				provided = (List<ParameterPlacement>) operation.execute(provider);
			} else {
				provided = mapping.getAllParameterPlacement(includeWithoutEngineering);
			}
			// A null result is skipped rather than passed to addAll; for example, mappings giving
			// [a,b], null and [c] yield [a,b,c].
			if (provided != null) {
				placements.addAll(provided);
			}
		}
		return placements;
	}
}
