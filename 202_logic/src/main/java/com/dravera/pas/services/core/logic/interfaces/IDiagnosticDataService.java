package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.Collection;

/**
 * The diagnostics the library POUs of a project carry.
 */
public interface IDiagnosticDataService {

	/**
	 * @param pouLink the link of a POU
	 * @param project its project
	 * @return the diagnostics of the library POU that have configured instances in the project
	 */
	public Collection<PBaseObject> collectConfiguredLibraryDiagInstancesForPOU(Link pouLink, IPasProject project);

	/**
	 * @param pouName the name of a library POU
	 * @return the diagnostics the library POU brings along (not yet part of a project): the
	 *         diagnostic items of the diagnostic model, a type this bundle does not see
	 */
	@SuppressWarnings("rawtypes")
	public Collection collectTransientDiagnosticsForLibraryPOU(String pouName);

	/**
	 * @param pou a POU of a project
	 * @return the links of the POU's variables that diagnostics are connected to
	 */
	public Collection<Link> collectVaribalesWithDiagnosticsForPOU(PBaseObject pou);
}
