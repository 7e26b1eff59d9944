/*
 * Finds, creates and saves a project's diagnostic aspect. Every lookup, whatever it starts from,
 * ends in the Project variant, which creates the aspect when the project has none, so a mere read
 * may add a model object and write a file. Creation fills the slot lists and adds the aspect to a
 * resource named after its id and to the project's children, both inside one editing-domain
 * operation, and then saves it. Saving goes through the aspect's resource and logs failures
 * instead of throwing them.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Finds the diagnostic aspect of a project (a child of the project, stored in its own "&lt;id&gt;.diag"
 * file) and saves it. A project without one gets it on first access, with its empty priority, scope
 * and responsibility slots.
 */
public class DiagPersistenceUtils {

	/** file extension of the diagnostic aspect's resource */
	public static final String DIAG_FILE_EXTENSION = "diag"; //$NON-NLS-1$

	/** object type the aspect carries in the project (as the migrators look it up) */
	public static final String DIAGNOSTIC_ASPECT_TYPE = "DiagnosticAspect"; //$NON-NLS-1$

	/** priorities 1..15 */
	public static final int PRIORITY_COUNT = 15;

	/** scopes and responsibilities: system slots 1..14, user slots 16..30 */
	public static final int PSR_SLOT_COUNT = 30;

	/** the diagnostic aspect of the current project */
	public static DiagnosticAspect getDiagnosticsAspect() {
		return getDiagnosticsAspect(PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel());
	}

	public static DiagnosticAspect getDiagnosticsAspect(PBaseObject object) {
		// An aspect that is passed in is returned as it is; any other object is mapped through its
		// project, which may create the aspect.
		if (object instanceof DiagnosticAspect) {
			return (DiagnosticAspect) object;
		}
		return getDiagnosticsAspect(object.getProject());
	}

	public static DiagnosticAspect getDiagnosticsAspect(Project project) {
		DiagnosticAspect aspect = (DiagnosticAspect) project.getChild(DiagnosticAspect.class);
		// When the project holds no child of this class, one is made on the spot.
		if (aspect == null) {
			aspect = createDiagnosticsAspect(project);
		}
		return aspect;
	}

	public static void saveDiagnosticsAspect() {
		saveDiagnosticsAspect(getDiagnosticsAspect());
	}

	public static void saveDiagnosticsAspect(PBaseObject object) {
		saveDiagnosticsAspect(getDiagnosticsAspect(object));
	}

	public static void saveDiagnosticsAspect(Project project) {
		saveDiagnosticsAspect(getDiagnosticsAspect(project));
	}

	public static void saveDiagnosticsAspect(DiagnosticAspect aspect) {
		// An aspect that is not held in any resource has nowhere to be saved to, so the call does
		// nothing.
		Resource resource = aspect.eResource();
		if (resource == null) {
			return;
		}
		try {
			// A failed save is only logged, so callers get no sign of it and go on with the
			// unsaved model.
			resource.save(Collections.EMPTY_MAP);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
	}

	private static DiagnosticAspect createDiagnosticsAspect(final Project project) {
		final DiagnosticAspect aspect = DiagnosticFactory.eINSTANCE.createDiagnosticAspect();
		// The random id also becomes the file name ("<id>.diag"), so each new aspect gets its own
		// file.
		aspect.setId(EcoreUtil.generateUUID());
		aspect.setObjectType(DIAGNOSTIC_ASPECT_TYPE);
		aspect.setName(DIAGNOSTIC_ASPECT_TYPE);
		// Fills 15 priority slots and 30 slots each for scopes and responsibilities, numbered from
		// 1, before the aspect joins the model.
		addSlots(aspect.getPriorities(), PRIORITY_COUNT);
		addSlots(aspect.getScopes(), PSR_SLOT_COUNT);
		addSlots(aspect.getResponsibilities(), PSR_SLOT_COUNT);

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		URI uri = pasProject.getSrcURI(aspect.getId() + "." + DIAG_FILE_EXTENSION); //$NON-NLS-1$
		// A resource already loaded for this URI is reused, since otherwise the ResourceSet would
		// hold two resources for the same file.
		Resource existing = domain.getResourceSet().getResource(uri, false);
		final Resource resource = existing != null ? existing : domain.getResourceSet().createResource(uri);

		try {
			// The model is changed inside an operation of the transactional editing domain, which
			// does not allow changes to its objects outside a write transaction.
			new PASAbstractEMFOperation(domain, "Create diagnostic aspect") { //$NON-NLS-1$
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					resource.getContents().add(aspect);
					project.getChildren().add(aspect);
					return Status.OK_STATUS;
				}
			}.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		// The aspect is saved right away, so its file exists after the first access.
		saveDiagnosticsAspect(aspect);
		return aspect;
	}

	private static void addSlots(List<PSRListItem> list, int count) {
		// Numbers run from 1 up to and including count, so a count of 15 gives items 1 to 15, each
		// with an empty name.
		for (int number = 1; number <= count; number++) {
			PSRListItem item = DiagnosticFactory.eINSTANCE.createPSRListItem();
			item.setNumber(number);
			item.setName(""); //$NON-NLS-1$
			list.add(item);
		}
	}

	/** the aspect holding the diagnostic item */
	public static DiagnosticAspect getDiagnosticsAspect(DiagnosticItem item) {
		// A diagnostic held directly by an aspect gives that aspect without a project lookup;
		// otherwise the project's aspect is taken, which may be created.
		if (item.eContainer() instanceof DiagnosticAspect) {
			return (DiagnosticAspect) item.eContainer();
		}
		return getDiagnosticsAspect(item.getProject());
	}
}
