/*
 * Static helpers for the model layer. The project checks ask the singleton project-management
 * provider whether the object's project is active or editable. The move helpers first move a
 * workspace folder, then rewrite the URIs of EMF resources that live under it, then reload the
 * object's children, so updateUris has to run after the move and before the refresh. The remaining
 * helpers set the PID in metadata files and add objects to resources or parents inside no-undo
 * operations on a transactional editing domain.
 */
package com.dravera.pas.platform.model.util;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class ModelUtil {

	/**
	 * The result is false for any object that is neither a Project nor a PBaseObject, and for a
	 * PBaseObject whose getProject() returns null; only in the other cases is the provider asked.
	 */
	public static boolean isInActiveProject(Object object) {
		boolean isInActiveProject = false;
		if (object instanceof Project) {
			isInActiveProject = ProjectManagmentProviderGetter.getSingletonProvider().isActive((Project) object);
		} else if (object instanceof PBaseObject) {
			Project proj = ((PBaseObject) object).getProject();
			if (proj != null) {
				isInActiveProject = ProjectManagmentProviderGetter.getSingletonProvider().isActive(proj);
			}
		}
		return isInActiveProject;
	}

	/*
	 * This method decides whether the Project (or the Project of the PBaseObject)
	 * is editable.
	 */
	public static boolean isEnabled(Object object) {
		// Like isInActiveProject, a non-model object or a PBaseObject without a project gives
		// false without asking the provider.
		boolean isEnabled = false;
		if (object instanceof Project) {
			isEnabled = ProjectManagmentProviderGetter.getSingletonProvider().isEditable((Project) object);
		} else if (object instanceof PBaseObject) {
			Project proj = ((PBaseObject) object).getProject();
			if (proj != null) {
				isEnabled = ProjectManagmentProviderGetter.getSingletonProvider().isEditable(proj);
			}
		}
		return isEnabled;
	}

    public static <T extends PBaseObject> T copyWithoutChildren(T object) {
        // The copier is given the object's children features. The cast below is unchecked and
        // relies on the copy being of the same class as the input.
        EcoreUtil.Copier copier = new PartialCopier<>(object.getChildrenFeatures());
        T copy = (T)copier.copy(object);
        return copy;
    }

    public static void updateUris(String oldPath, String newPath, Set<PBaseObject> setForRename, Collection<String> associatedResourceNames) {
        // Nothing changes when there is no new path or the path is unchanged.
        if (newPath == null || newPath.equals(oldPath)) {
            return;
        }
        for (PBaseObject child : setForRename) {
            Resource resource = child.eResource();
            if (resource != null) {
                ResourceSet resourceSet = resource.getResourceSet();
                if (resourceSet != null) {
                    // getFolder() is dereferenced here, so every object in the set that has a
                    // resource set must have a folder.
                    String fullChildPath = child.getFolder().getFullPath().toOSString();
                    // String.replace swaps each literal occurrence of oldPath. For example, with
                    // oldPath "/proj/a" and newPath "/proj/b", folder "/proj/a/x" and resource
                    // "model.xmi" give the platform URI for "/proj/b/x/model.xmi".
                    String renamedChildPath = fullChildPath.replace(oldPath, newPath);
                    String resourceName = resource.getURI().lastSegment();
                    IPath newChildPath = new Path(renamedChildPath).append(resourceName);
                    URI newChildUri = URI.createPlatformResourceURI(newChildPath.toString(), false);

                    // now update the URI of the resource
                    resource.setURI(newChildUri);

                    // see if there is an associated resource
                    if (associatedResourceNames != null && resourceSet != null) {
                        // Each associated resource is looked up under the unrenamed folder path
                        // with loading disabled, so only resources already in the resource set get
                        // a new URI.
                        for (String resName : associatedResourceNames) {
                        	IPath assocChildPath = new Path(fullChildPath).append(resName);
                        	URI assocChildUri = URI.createPlatformResourceURI(assocChildPath.toString(), false);
                        	Resource assocResource = resourceSet.getResource(assocChildUri, false);
                        	if (assocResource != null) {
                        		String renamedAssocChildPath = fullChildPath.replace(oldPath, newPath);
                        		IPath newAssocChildPath = new Path(renamedAssocChildPath).append(resName);
                        		URI newAssocChildUri = URI.createPlatformResourceURI(newAssocChildPath.toString(), false);
                        		assocResource.setURI(newAssocChildUri);
                        	}
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the object's folder to destination and then renames the in-memory resource URIs of
     * affectedObjects, plus the associated resources named in associatedResNames.
     */
    public static void handleFolderMove(PBaseObject pBaseObject, IPath destination, Set<PBaseObject> affectedObjects, Collection<String> associatedResNames) {
        try {
            // The folder is used without a null check, so callers must pass an object whose folder
            // exists.
            IFolder folder = pBaseObject.getFolder();
            String oldPath = folder.getFullPath().toOSString();
            Collection<String> associatedResourceNames = associatedResNames;
            // The move is forced. The inline monitor ignores all progress calls and never reports
            // cancellation, so the move cannot be cancelled through it.
            folder.move(destination, true, new IProgressMonitor() {
                @Override
                public void setTaskName(String name) {
                }

                @Override
                public void setCanceled(boolean value) {
                }

                @Override
                public boolean isCanceled() {
                    return false;
                }

                @Override
                public void internalWorked(double work) {
                }

                @Override
                public void worked(int work) {
                }

                @Override
                public void subTask(String name) {
                }

                @Override
                public void done() {
                }

                @Override
                public void beginTask(String name, int totalWork) {
                }
            });
            // after the move (the workspace does not call done() on the caller's monitor); oldPath
            // was captured before the move because the folder handle then points to the moved-away
            // location
            updateUris(oldPath, destination.toOSString(), affectedObjects, associatedResourceNames);
            // when folder is moved, the children also needs to be refreshed
            pBaseObject.getChildren(true);
        } catch (CoreException e) {
            // If the move fails, the URIs are not updated and the children are not reloaded; the
            // failure reaches the caller unchecked.
            ExceptionLogger.logException(e);
            throw new RuntimeException("Folder move failed.", e);
        }
    }

    /**
     * Updates the PID property in all dependent metadata files with the given
     * projectId
     * 
     * @param targetFolder
     *            (root Folder of the metadata files could recursively exists)
     * @param projectId
     * @throws CoreException
     */
    public static void updatePIDInDependentMetaData(IFolder targetFolder, String projectId) throws CoreException {
        // The depth is passed to the collector unchanged.
        int collectionDepth = -1;
        FileByExtnCollectorVisitor collector = new FileByExtnCollectorVisitor(targetFolder,
                Collections.singleton("metadata"), collectionDepth);
        // The workspace visit covers only the target folder itself; the matching files are read
        // from the collector afterwards.
        targetFolder.accept(collector, IResource.DEPTH_ZERO);
        for (IFile metadataFile : collector.getMatchingFiles()) {
            // Opening with false loads the existing file and compares its stored checksum with a
            // newly computed one. A mismatch raises an exception and stops the loop.
            PasMetadata metadata = new PasMetadata(metadataFile, false);
            // store() computes a fresh MD5 checksum over the changed properties and writes it as
            // the file header, so the new PID passes the check on the next load.
            metadata.getProperties().setProperty("PID", projectId);
            try {
                metadata.store();
            } catch (PASException e) {
                ExceptionLogger.logException(e);
                // Files already stored in earlier iterations keep the new PID; the rest are left
                // untouched.
                throw new RuntimeException(e);
            }
        }
    }
    
    /**
     * Adds the EObject to the passed Resource's contents field in a undo less operation.
     * @param eObject - Obj to be added to resource's contents
     * @param resource - Resource
     * @param domain - TransactionalEditingDomain
     */
    public static void addEObjectToResourceContents(EObject eObject, Resource resource, TransactionalEditingDomain domain) {
    	// The add runs in a NoUndoEMFOperation created on the given domain rather than directly on
    	// the resource.
    	IUndoableOperation operation = new NoUndoEMFOperation(domain, "Adding object to Resource Contents") {
			
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				resource.getContents().add(eObject);
				return Status.OK_STATUS;
			}
		};
    	try {
			// Execution uses a null monitor and null info.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			// Failures are only logged and printed. The caller is not told, and the object may not
			// have been added.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
    }
    
    /**
     * Adds the EObject to the PBaseObject baseObject as a child.
     * @param baseObject base-Object
     * @param childObject obj to be added as a child
     * @param domain TransactionalEditingDomain
     */
    public static void addToParent(PBaseObject baseObject, PBaseObject childObject, TransactionalEditingDomain domain) {
		// The child is added to the parent's children list inside a NoUndoEMFOperation on the
		// given domain.
		IUndoableOperation operation = new NoUndoEMFOperation(domain, "Add Child to Project") {
			
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				baseObject.getChildren().add(childObject);
				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			// As with addEObjectToResourceContents, an ExecutionException is swallowed after
			// logging, so the caller cannot tell whether the child was added.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
    }
}
