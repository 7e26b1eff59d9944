/*
 * Finds the problem markers of one visualisation resource. It maps the resource's EMF resource URI
 * to a workspace file and keeps the visu markers on that file whose elementId equals the
 * resource's id.
 */
package com.dravera.pas.visu.logic.markers;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The visualisation problem markers: a marker of {@link #VISU_MARKER} on the file of a
 * visualisation resource, naming the resource by its id in {@link #ELEMENT_ID}, tells that the
 * device cannot run the visualisation.
 */
public final class VisuMarkers {

	/** The marker type (declared in plugin.xml). */
	public static final String VISU_MARKER = "com.dravera.pas.visu.integration.pasapicommand.visuMarker"; //$NON-NLS-1$

	/** The marker attribute holding the id of the visualisation resource it is about. */
	public static final String ELEMENT_ID = "elementId"; //$NON-NLS-1$

	/**
	 * No instances; all members are static.
	 */
	private VisuMarkers() {
	}

	/**
	 * @return the visualisation markers about the given resource; empty if it is not stored in a
	 *         workspace file
	 */
	public static List<IMarker> findVisuMarkers(VisuResource _resource) {
		// Every exit returns this list, so callers get an empty list and never null.
		List<IMarker> markers = new ArrayList<IMarker>();
		Resource emfResource = _resource.eResource();
		// A resource not yet in an EMF resource, or loaded from outside the workspace, has no file
		// to search.
		if (emfResource == null || !emfResource.getURI().isPlatformResource()) {
			return markers;
		}
		// toPlatformString(true) decodes the URI, e.g. platform:/resource/P/a%20b.visu gives /P/a
		// b.visu.
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(emfResource.getURI().toPlatformString(true)));
		if (!file.exists()) {
			return markers;
		}
		try {
			// Markers of subtypes are included; only the file itself is searched, not its
			// children.
			for (IMarker marker : file.findMarkers(VISU_MARKER, true, IResource.DEPTH_ZERO)) {
				// A resource without an id matches no marker.
				if (_resource.getId() != null && _resource.getId().equals(marker.getAttribute(ELEMENT_ID))) {
					markers.add(marker);
				}
			}
		} catch (CoreException e) {
			// A failing search is logged, and the markers matched so far are returned.
			ExceptionLogger.logException(e);
		}
		return markers;
	}
}
