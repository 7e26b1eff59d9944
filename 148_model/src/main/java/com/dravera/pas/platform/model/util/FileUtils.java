package com.dravera.pas.platform.model.util;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.mapping.ResourceTraversal;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;

/**
 * Static helpers for workspace folders and files that back model objects.
 */
public class FileUtils {

	  /**
	   * A file with an extension yields its parent folder's path; any other resource, including a
	   * file with no extension, yields its own full path.
	   */
	  public static IPath getFolderPath (IResource resource) {
	      if (resource.getType() == IResource.FILE && resource.getFileExtension() != null)
	    	  return resource.getParent().getFullPath();
	      else
	    	  return resource.getFullPath();
	  }
	  
	  /**
	     * Creates a new folder as a child of the given parent folder. If the
	     * folder already exists, the parent folder is refreshed first.
	     * 
	     * @param parentFolder the parent folder
	     * @param folderName the name of the folder 
	     * @return the created <code>IFolder</code>
	     */
	    public static IFolder createFolder(IFolder parentFolder, String folderName) throws PASException {
	        IFolder newFolder = parentFolder.getFolder(folderName);
	        // An existing folder is not an error by itself: the parent is refreshed and, if the
	        // refresh fails while the folder still exists, creation is abandoned with a
	        // PASException.
	        if (newFolder.exists()) {
	        	//Try to refresh it local if that fails and the folder still exists throw the exception
	            try {
					parentFolder.refreshLocal( IResource.DEPTH_ONE, null );
					parentFolder.clearHistory(null);
				} catch (CoreException e) {
					if( newFolder.exists() )
						throw new PASException("Folder already exists refresh failed : " + newFolder);
				}
	        }
	        // This runs even when the folder already existed, so create may still fail and turn
	        // into a PASException.
	        try {
				newFolder.create( true, true, new NullProgressMonitor( ) );
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				throw new PASException("Folder creation failed. Reason: " + e.getMessage(), e);
			}
	        return newFolder;
	    }

	    /**
	     * Returns false only when the folder already has the requested name; a missing folder also
	     * returns true without moving anything.
	     */
	    public static boolean renameFolderOnDisk(final PBaseObject pBaseObject, String newFolderName,
	            Set<PBaseObject> affectedObjects, Collection<String> associatedResourceNames) {
	        IFolder folder = pBaseObject.getFolder();
	        if (folder != null && folder.exists()) {
	            if (folder.getName().equals(newFolderName)) {
	                return false;
	            }
	            // The new folder keeps the same parent, so only the last path segment changes.
	            IPath destination = folder.getParent().getFullPath().append(newFolderName);
	            ModelUtil.handleFolderMove(pBaseObject, destination, affectedObjects, associatedResourceNames);
	        }
	        return true;
	    }

		/**
		 * Visits the root and its direct members only; with includeRootFolder false the root is
		 * excluded from the result.
		 */
		public static Collection<IResource> collectFromRootFolder(IFolder root, boolean includeRootFolder) {
			ResourceWithRootsCollector resourceCollector = new ResourceWithRootsCollector(
					includeRootFolder ? Collections.singleton(root) : Collections.emptyList());
			try {
				root.accept(resourceCollector, IResource.DEPTH_ONE, 0);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				// A failed visit is logged and rethrown unchecked so callers need not declare
				// CoreException.
				throw new RuntimeException(e);
			}
			return resourceCollector.getResourcesCollected();
		}

		/**
		 * Result is a set, so a resource reached through several traversals or folders appears
		 * once.
		 */
		public static Collection<IResource> collectFromTraversals(ResourceTraversal[] traversals) {
			// first get all the resources from the traversal, this includes the root
			// folder and its child resources for all its children
			Collection<IResource> flattenedResources = new HashSet<>();
			Arrays.asList(traversals).stream()
							.forEach(t -> flattenedResources.addAll(Arrays.asList(t.getResources())));

			// now iterate over all the root folder to traverse to the next level
			Collection<IResource> childResources = new HashSet<>();
			// Each folder contributes one more level of members; deeper descendants are not
			// collected.
			flattenedResources.stream().filter(r -> r instanceof IFolder).map(r -> (IFolder) r).forEach(f -> {
				childResources.addAll(collectFromRootFolder(f, false));
			});

			flattenedResources.addAll(childResources);
			return flattenedResources;
		}
		
		// refresh the associated resource
		public static void refreshAssociatedResource(File file) {
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			IPath location = Path.fromOSString(file.getAbsolutePath());
			IFile iFile = workspace.getRoot().getFileForLocation(location);
			if (iFile != null && iFile.exists()) {
				try {
					iFile.refreshLocal( IResource.DEPTH_ONE, null );
					iFile.clearHistory(null);
				} catch (CoreException e) {
					ExceptionLogger.logException(e);
				}
			}
		}

}
