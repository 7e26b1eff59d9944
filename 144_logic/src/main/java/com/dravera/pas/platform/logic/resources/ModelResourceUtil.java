/*
 * Turns folder paths into the root EMF objects of matching files in two stages. collectFiles first
 * gathers matching files depth-first, each level getting one less depth, and then every file is
 * loaded through the project's resource set. A failure in one folder or file is logged and
 * skipped, so the result holds whatever could be read.
 */
package com.dravera.pas.platform.logic.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Finds the model objects stored in the files of a project.
 */
public class ModelResourceUtil {

	private ModelResourceUtil() {
	}

	/**
	 * Loads, through the project's resource set, the files below the folders whose extension is
	 * one of those given, and gives the root objects they hold.
	 *
	 * @param folderPaths the workspace paths of the folders
	 * @param extensions the file extensions of interest
	 * @param project the project the files belong to
	 * @param depth how many folder levels are searched; 1 means only the files in the folders,
	 *            empty means all levels
	 * @return the root objects of the files
	 */
	@SuppressWarnings("unchecked")
	public static <T extends EObject> Collection<T> deriveAllElementsBelow(Collection<IPath> folderPaths,
			Collection<String> extensions, IPasProject project, Optional<Integer> depth) {
		List<IFile> files = new ArrayList<IFile>();
		// An empty Optional becomes Integer.MAX_VALUE, so every level is searched.
		int maxDepth = depth.isPresent() ? depth.get().intValue() : Integer.MAX_VALUE;
		for (IPath path : folderPaths) {
			// A path that is missing or names a file is skipped without notice.
			IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(path);
			if (resource instanceof IContainer) {
				collectFiles((IContainer) resource, extensions, maxDepth, files);
			}
		}
		Collection<T> elements = new ArrayList<T>();
		for (IFile file : files) {
			try {
				// The second argument encodes the path segments, so names with blanks or other
				// special characters still form a valid URI.
				URI uri = URI.createPlatformResourceURI(file.getFullPath().toString(), true);
				// Loads the file on demand, and the resource stays in the project's resource set
				// after the call.
				Resource modelResource = project.getResourceSet().getResource(uri, true);
				for (EObject root : modelResource.getContents()) {
					// The cast is unchecked, so a root of another type surfaces as
					// ClassCastException only where the caller uses it as T.
					elements.add((T) root);
				}
			} catch (RuntimeException e) {
				// Only this file is lost; the loop carries on with the next one.
				ExceptionLogger.logException(e);
			}
		}
		return elements;
	}

	private static void collectFiles(IContainer container, Collection<String> extensions, int depth, List<IFile> files) {
		// With depth 1 the folder's own files are taken and its subfolders get 0 and return here;
		// depth 2 adds one level of subfolders; 0 or less yields nothing.
		if (depth <= 0) {
			return;
		}
		try {
			for (IResource member : container.members()) {
				if (member instanceof IFile) {
					// getFileExtension gives the extension without its dot, and a file with none
					// gives null; matching is exact, so "XML" does not match "xml".
					if (extensions.contains(member.getFileExtension())) {
						files.add((IFile) member);
					}
				} else if (member instanceof IContainer) {
					collectFiles((IContainer) member, extensions, depth - 1, files);
				}
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
	}
}
