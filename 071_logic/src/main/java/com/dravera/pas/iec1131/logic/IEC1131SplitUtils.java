package com.dravera.pas.iec1131.logic;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.impl.InitializeSemanticCommand;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * To be used with containment relationships to split an xmi
 * file into multiple xmi files
 * 
 */
public class IEC1131SplitUtils {

	/**
	 * Adds the contained object to the children of the container and
	 * initializes a new resource holding the contained object.
	 * 
	 * @param pasProject
	 *            Project Reference
	 * @param container
	 *            Container pbase object
	 * @param contained
	 *            Contained pbase object
	 * @param saveParent
	 *            flag to save container also
	 * @param fileExtension
	 *            file extension to be used for new resource
	 * @param folder
	 *            Folder in which the new resource is created
	 * @return Child resource
	 */
	public static Resource createAndInitialiseContained(IPasProject pasProject, PBaseObject container, PBaseObject contained, boolean saveParent, String fileExtension, IFolder folder) {
		// folder is not checked and may be null.
		Assert.isNotNull(pasProject);
		Assert.isNotNull(container);
		Assert.isNotNull(contained);
		Assert.isNotNull(fileExtension);

		TransactionalEditingDomain transactionalEditingDomain = pasProject.getTransactionalEditingDomain();
		// if already contained, remove and add again to trigger the change
		IUndoableOperation operation = new NoUndoEMFOperation(transactionalEditingDomain, "Add contained to container") {
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				if (!container.getChildren().contains(contained)) {
					container.getChildren().add(contained);
				}
				else if (container.getChildren().contains(contained)) {
					container.getChildren().remove(contained);
					container.getChildren().add(contained);
				}
				return Status.OK_STATUS;
			}
		};

		// A failed execution is only logged; resource creation continues regardless.
		try {
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		} 
		
		ResourceSet resourceSet = transactionalEditingDomain.getResourceSet();
		URI semanticResourceURI = null;
		if(folder != null){
			// The new file is named only by its extension inside the folder, e.g. ".pouxmi".
			IFile file = folder.getFile(String.format(".%s", fileExtension)); 
			semanticResourceURI = URI.createPlatformResourceURI(file.getFullPath().toOSString(), false);
		}
		// If folder is null, semanticResourceURI is still null when passed here.
		Resource semanticIMResource = resourceSet.createResource(semanticResourceURI);
		try {
			// Failures are logged and the resource is returned anyway, so callers may receive an
			// uninitialised resource.
			InitializeSemanticCommand command = new InitializeSemanticCommand(semanticIMResource, transactionalEditingDomain, contained);
			command.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		} 
		// The container is saved once the child has its own resource, so that it refers to the
		// child's file instead of holding the child.
		if (saveParent && container.eResource() != null) {
			container.eResource().setModified(true);
			PlatformLogicPlugin.getProjectManager().saveResourceOf(container);
		}
		return semanticIMResource;
	}

}
