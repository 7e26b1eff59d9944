/*
 * Reads the problem markers on the project's application parameters config file under src and
 * interprets their custom attributes. sourceId ties a marker to a model object, errorType names an
 * APErrorCode, and markerInDomain tags markers of this domain. The public queries start from
 * getMarkers and then filter by id or rank by severity, with -1 meaning no marker.
 * Marker-to-object lookups resolve the project through the project manager and then ask that
 * project's AP controller.
 */
package com.dravera.pas.iec1131.aparameters.control.error;

import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.runtime.CoreException;

/**
 * Returns informations about application parameter markers.
 */
public class APMarkerUtil {

	private static final String APP_PARAMS_FOLDER = "/-APARAMETERS/";

	/**
	 * Determine if the resource change relates to application parameter markers.
	 **/
	public static boolean containsAPMarkerChange(IResourceChangeEvent event) {

		// Only deltas of markers of exactly the problem type are inspected, because subtypes are
		// excluded here.
		IMarkerDelta[] markerDeltas = event.findMarkerDeltas(IMarker.PROBLEM, false);
		for (IMarkerDelta markerDelta : markerDeltas) {

			/* Only markers reported from AP shall be affected. */
			String domain = markerDelta.getAttribute("markerInDomain", null);
			// The delta's attribute is tested as well because isAPMarker returns false for any
			// marker that no longer exists, such as a removed one.
			if ("ApplicationParameters".equals(domain) || isAPMarker(markerDelta.getMarker())) {
				return true;
			}
		}

		return false;
	}

	public static boolean containsError(IPasProject pasProject) {
		return getMarkers(pasProject).stream().anyMatch(m -> isError(m));
	}

	public static boolean containsError(IPasProject pasProject, APObject apObject) {
		if (getSeverity(pasProject, apObject) == IMarker.SEVERITY_ERROR) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the highest severity of the markers, or -1 if there are none.
	 */
	public static int getSeverity(IPasProject pasProject) {

		Optional<IMarker> optional = getMarkers(pasProject).stream()
				.max((m1, m2) -> getSeverity(m1) - getSeverity(m2));

		IMarker marker = optional.isPresent() ? optional.get() : null;

		return getSeverity(marker);
	}

	public static int getSeverity(IPasProject pasProject, APObject apObject) {
		return getSeverity(getMarker(pasProject, apObject));
	}

	/**
	 * @return the maximum severity found in the {@link IMarker}s associated with
	 *         the given {@link APObject}s, or -1 if no markers exist.
	 */
	public static int getMaxSeverity(IPasProject pasProject, Collection<? extends APObject> apObjects) {

		int maxSeverity = -1;
		Collection<IMarker> markers = getMarkers(pasProject);
		if (markers.isEmpty()) {
			return maxSeverity;
		}

		// Markers that no longer exist have a null id and are skipped by the membership test.
		Collection<String> apObjectIds = apObjects.stream().map(a -> a.getId()).collect(Collectors.toSet());
		for (IMarker m : markers) {

			if (!apObjectIds.contains(getId(m))) {
				continue;
			}

			int mSeverity = getSeverity(m);
			if (mSeverity > maxSeverity) {
				maxSeverity = mSeverity;
				// SEVERITY_ERROR is the highest standard marker severity, so no later marker can
				// raise the result and the scan stops.
				if (maxSeverity == IMarker.SEVERITY_ERROR) {
					break;
				}
			}
		}
		return maxSeverity;
	}

	public static String getMessage(IPasProject pasProject, APObject apObject) {
		return getMessage(getMarker(pasProject, apObject));
	}

	public static IMarker getMarker(IPasProject pasProject, APObject apObject) {

		Collection<IMarker> markers = getMarkers(pasProject);

		// Only the first marker whose sourceId equals the object's id is used. When one object has
		// several markers, the choice follows the order of the array returned by findMarkers.
		Optional<IMarker> optional = markers.stream().filter(m -> matches(m, apObject)).findFirst();

		return optional.isPresent() ? optional.get() : null;
	}

	public static Collection<IMarker> getMarkers(IPasProject pasProject) {

		IFolder sourceFolder = pasProject.getFolder("src");

		// The file is src/-APARAMETERS/app_parameters.config, and all markers read here hang on it
		// or below it.
		IFile appParamsFile = pasProject.getFileFromFolder(
				APP_PARAMS_FOLDER + "app_parameters.config", sourceFolder);

		if (!appParamsFile.exists()) {
			// A missing config file means no markers rather than an error.
			return Collections.emptyList();
		}

		try {
			return Arrays.asList(appParamsFile.findMarkers(IMarker.PROBLEM, /* includeSubtypes */true, /* depth */
					IResource.DEPTH_INFINITE));

		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			// The failure is logged and rethrown unchecked, so every query built on getMarkers
			// propagates it instead of reporting no markers.
			throw new RuntimeException(e);
		}
	}

	public static IPasProject getPasProject(IMarker marker) {
		IResource resource = marker.getResource();

		// Only markers on a file map to a project; any other resource gives null, which
		// getAPObject passes unchanged to getAPController.
		return (resource instanceof IFile) ? PlatformLogicPlugin.getProjectManager()
				.getPasProjectForIResource((IFile) resource) : null;
	}

	public static APObject getAPObject(IMarker marker) {
		IPasProject pasProject = getPasProject(marker);
		String id = getId(marker);

		Optional<APObject> optionalAPObject = APModelPlugin.getDefault().getAPController(pasProject)
				.getAPObjectById(id);

		return optionalAPObject.orElse(null);
	}

	public static APErrorCode getErrorCode(IMarker marker) {

		String errorType = getErrorType(marker);

		// valueOf throws IllegalArgumentException when the attribute holds text that is not the
		// name of a constant of APErrorCode.
		return errorType == null ? null : APErrorCode.valueOf(errorType);
	}

	public static boolean isAPMarker(IMarker marker) {

		if (!marker.exists()) {
			return false;
		}

		String domain = marker.getAttribute("markerInDomain", null);
		return "ApplicationParameters".equals(domain);
	}

	public static boolean isQuickFixAvailable(IMarker marker) {
		APErrorCode errorCode = getErrorCode(marker);
		
		// Among the codes, only ERROR_TYPE_NAME_CHANGED_ON_PATH is built with fixable set to true,
		// so only markers with that code offer a quick fix.
		return errorCode == null ? false : errorCode.isFixable();
	}

	private static boolean matches(IMarker marker, APObject apObject) {
		return apObject.getId().equals(getId(marker));
	}

	private static boolean isError(IMarker marker) {
		// A deleted marker never counts as an error, whatever severity it had.
		return marker.exists() ? getSeverity(marker) == IMarker.SEVERITY_ERROR : false;
	}

	private static String getId(IMarker marker) {
		return marker.exists() ? marker.getAttribute("sourceId", null) : null;
	}

	private static int getSeverity(IMarker marker) {
		// A null marker, or one without a severity attribute, gives -1.
		return marker == null ? -1 : marker.getAttribute(IMarker.SEVERITY, -1);
	}

	private static String getMessage(IMarker marker) {
		return marker == null ? null : marker.getAttribute(IMarker.MESSAGE, null);
	}

	private static String getErrorType(IMarker marker) {
		return marker == null ? null : marker.getAttribute("errorType", null);
	}

}
