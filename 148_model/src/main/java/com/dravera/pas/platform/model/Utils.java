/*
 * Static helpers that find a data file beside a model file in the workspace, give a model subtree
 * fresh UUIDs, and pass byte deserialization on to the core utility; they keep no state.
 */
package com.dravera.pas.platform.model;

import com.dravera.pas.platform.core.exception.PASException;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Helpers for model objects and the files beside them.
 */
public final class Utils {

	/**
	 * The class is never instantiated; every member is static.
	 */
	private Utils() {
	}

	/**
	 * The data file of the given name (for example ".metadata") in the folder of the file the URI
	 * points to. The file need not exist. A URI outside the workspace has no such file: null.
	 *
	 * @param resourceURI a platform resource URI of a model file
	 * @param dataFileName the name of the data file
	 */
	public static IFile getDataFileAssociatedWith(URI resourceURI, String dataFileName) {
		// Only platform resource URIs map to workspace files, so null or any other URI kind gives
		// null.
		if (resourceURI == null || !resourceURI.isPlatformResource()) {
			return null;
		}
		// Passing true decodes escaped characters, so the path matches the real workspace
		// segments.
		IPath filePath = new Path(resourceURI.toPlatformString(true));
		// For example, /proj/models/a.model with ".metadata" gives /proj/models/.metadata.
		return ResourcesPlugin.getWorkspace().getRoot().getFile(filePath.removeLastSegments(1).append(dataFileName));
	}

	/**
	 * Gives the object and every platform object it contains a new id, as a copy needs.
	 *
	 * @return the object itself
	 */
	public static PBaseObject populateNewID(PBaseObject object) {
		populateNewIDs(object);
		return object;
	}

	/**
	 * Gives the object and every platform object it contains a new id.
	 */
	public static void populateNewIDs(PBaseObject object) {
		// The root needs its own call because eAllContents walks only the contained objects, at
		// every depth.
		object.setId(EcoreUtil.generateUUID());
		for (Iterator<EObject> contents = object.eAllContents(); contents.hasNext();) {
			EObject content = contents.next();
			// Contained objects that are not PBaseObject keep their state.
			if (content instanceof PBaseObject) {
				((PBaseObject) content).setId(EcoreUtil.generateUUID());
			}
		}
	}

	/**
	 * The object serialized in the given bytes; no bytes give an empty string.
	 *
	 * @see com.dravera.pas.platform.core.utils.Utils#toObject(byte[])
	 */
	public static Object toObject(byte[] binaryData) throws PASException {
		return com.dravera.pas.platform.core.utils.Utils.toObject(binaryData);
	}
}
