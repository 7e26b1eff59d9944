/*
 * Answers the diagnostic data service's queries from two sources: a project's diagnostic aspect
 * and the content of the library elements held by LibraryManagement. Each method builds a new list
 * and returns it empty on null or unsuitable input instead of failing. Only the
 * configured-instance query returns copies, which it trims itself without touching the stored
 * diagnostics.
 */
package com.dravera.pas.diag.ui.aspect.logic;

import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.services.core.logic.interfaces.IDiagnosticDataService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The diagnostic data service: what the diagnostic aspect of a project and the library elements
 * hold for the IEC editors' colouring, the paste check and the quick view.
 */
public class DiagnosticDataServiceProvider implements IDiagnosticDataService {

	/**
	 * Copies of the diagnostics of library POUs in the project's aspect that have configured
	 * instances (decider configs after the type's first one) whose logical address lies in the
	 * POU; each copy keeps the type's config and only those instances.
	 */
	@Override
	public Collection<PBaseObject> collectConfiguredLibraryDiagInstancesForPOU(Link pouLink, IPasProject project) {
		List<PBaseObject> result = new ArrayList<PBaseObject>();
		if (pouLink == null || project == null) {
			return result;
		}
		// The match below is a substring test of this text against each instance config's id.
		String pouAddress = pouLink.toString();
		DiagnosticAspect aspect = DiagPersistenceUtils.getDiagnosticsAspect(project.getModel());
		for (DiagnosticItem item : aspect.getDiagnosticItems()) {
			IMInterface pou = DiagnosticLogicalAddressUtils.INSTANCE.getIMInterfaceConnectedToDiag(item);
			// Fewer than two configs means only the type config is present, with no instance to
			// report.
			if (pou == null || !pou.isInLibrary() || item.getDiagnosticInfoDeciderConfigs().size() < 2) {
				continue;
			}
			DiagnosticItem copy = EcoreUtil.copy(item);
			List<DiagnosticInfoDeciderConfig> configs = copy.getDiagnosticInfoDeciderConfigs();
			// Walking backwards keeps the remaining indexes valid during removal, and stopping
			// before index 0 always keeps the type config. Example: configs [type, a, b] where
			// only b's id contains the POU address leave [type, b].
			for (int i = configs.size() - 1; i > 0; i--) {
				String instanceAddress = configs.get(i).getId();
				if (instanceAddress == null || !instanceAddress.contains(pouAddress)) {
					configs.remove(i);
				}
			}
			// A copy left with only its type config matched no instance and is dropped.
			if (configs.size() > 1) {
				result.add(copy);
			}
		}
		return result;
	}

	/**
	 * The diagnostic items the library elements of the POU's name hold in their content.
	 */
	@Override
	public Collection<DiagnosticItem> collectTransientDiagnosticsForLibraryPOU(String pouName) {
		List<DiagnosticItem> result = new ArrayList<DiagnosticItem>();
		if (pouName == null) {
			return result;
		}
		for (Library library : LibraryManagement.getDefault().getLibraryManager().getLibraries()) {
			// Every library is searched, so elements with this id in several libraries all
			// contribute their diagnostics.
			for (LibraryElement element : library.getElementById(pouName)) {
				List<EObject> content = element.getContent();
				if (content == null) {
					continue;
				}
				for (EObject object : content) {
					if (object instanceof DiagnosticItem) {
						result.add((DiagnosticItem) object);
					}
				}
			}
		}
		return result;
	}

	/**
	 * The variables of the set conditions of the diagnostics connected to the POU.
	 */
	@Override
	public Collection<Link> collectVaribalesWithDiagnosticsForPOU(PBaseObject pou) {
		List<Link> result = new ArrayList<Link>();
		if (!(pou instanceof IMInterface)) {
			return result;
		}
		for (DiagnosticItem item : DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToIM((IMInterface) pou)) {
			// Diagnostics without a set condition or without a condition variable add nothing, so
			// the result can be shorter than the list of connected diagnostics.
			if (item.getSetCondition() != null && item.getSetCondition().getVariableLogicalAddress() != null) {
				result.add(item.getSetCondition().getVariableLogicalAddress());
			}
		}
		return result;
	}
}
