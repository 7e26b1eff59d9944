/*
 * Wraps diagnostic model changes in transactional EMF operations so they run inside an editing
 * domain: the remedy location operation and runInWorkspace use the workspace domain, while
 * copyDIDToList uses the given project's domain. The static helpers build their operation and
 * execute it at once with no monitor or info, and log any failure rather than passing it to the
 * caller.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.did.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Model changes of the diagnostic editor that other bundles use: a remedy's location information,
 * and the list of diagnostic IDs used by the last build.
 */
public class SaveUtils {

	/** sets the location information of a remedy */
	public static class SetRemedyLocationOperation extends PASAbstractEMFOperation {

		private final Remedy _remedy;

		private final LocationInformation _location;

		/** gives the remedy a new, empty location information */
		public SetRemedyLocationOperation(Remedy remedy) {
			// The new location is built here, before the operation runs; newLocation fills its
			// text fields with empty strings rather than leaving them null.
			this(remedy, newLocation());
		}

		public SetRemedyLocationOperation(Remedy remedy, LocationInformation location) {
			super(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Set Remedy Location"); //$NON-NLS-1$
			_remedy = remedy;
			_location = location;
		}

		@Override
		protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			// Only the reference is stored, so the location object passed in becomes the remedy's
			// location itself.
			_remedy.setLocation(_location);
			return Status.OK_STATUS;
		}
	}

	private static LocationInformation newLocation() {
		LocationInformation location = DiagnosticFactory.eINSTANCE.createLocationInformation();
		location.setPhysicalLocation(""); //$NON-NLS-1$
		location.setDevice(""); //$NON-NLS-1$
		location.setEquipmentID(""); //$NON-NLS-1$
		location.setLocationDescription(""); //$NON-NLS-1$
		return location;
	}

	/**
	 * Replaces the content of the target list by copies of the diagnostic IDs and saves the list's
	 * resource; the change runs in the editing domain of the project that holds the list.
	 */
	public static void copyDIDToList(IPasProject project, final Collection<DiagnosticID> dids,
			final EList<DiagnosticID> target) {
		try {
			new PASAbstractEMFOperation(project.getTransactionalEditingDomain(), "Copy DIDs") { //$NON-NLS-1$
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					// Clearing first makes the list hold exactly the given IDs in their iteration
					// order; an empty collection leaves it empty.
					target.clear();
					for (DiagnosticID did : dids) {
						// Copies are added so that the given IDs themselves are never put into the
						// target list.
						target.add(EcoreUtil.copy(did));
					}
					return Status.OK_STATUS;
				}
			}.execute(null, null);
			// Saving happens after the operation and only when the list is an EMF feature list
			// whose owner sits in a resource; otherwise the change stays unsaved.
			if (target instanceof EStructuralFeature.Setting) {
				EObject owner = ((EStructuralFeature.Setting) target).getEObject();
				if (owner.eResource() != null) {
					owner.eResource().save(Collections.EMPTY_MAP);
				}
			}
		} catch (Exception e) {
			// Any failure, in the operation or in the save, is only logged, and the caller gets no
			// sign of it.
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Runs the change as an operation of the workspace's editing domain; a failure is logged.
	 */
	public static void runInWorkspace(String label, final Runnable change) {
		try {
			new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), label) {
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					change.run();
					return Status.OK_STATUS;
				}
			}.execute(null, null);
		} catch (ExecutionException e) {
			// A failure that arrives as an ExecutionException is logged, and the caller is not
			// told whether the change ran.
			ExceptionLogger.logException(e);
		}
	}
}
