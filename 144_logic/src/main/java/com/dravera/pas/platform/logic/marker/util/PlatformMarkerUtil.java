/*
 * Creates and deletes markers of one platform marker type through static helpers that all end in
 * createMarker. createMarker stamps the platform attribute, severity, message, optional line, tag
 * and category, and the owning project name. For build-made markers it also adds a build-generated
 * flag and the build type last set through setBuildType. Markers go on the open Eclipse project of
 * the active or given PAS project, otherwise on the workspace root. Deletion searches that
 * resource and everything below it for the platform type, then filters by one attribute. The
 * static build type is shared by all callers, so setBuildType must run before a build creates its
 * markers.
 */
package com.dravera.pas.platform.logic.marker.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;

/**
 * Creates and removes the markers of the platform: the results of a build or an export, the
 * licence state of a project and general problems. They are put on the active project, or on the
 * workspace when no project is active, and show in the problems view under their category.
 */
public class PlatformMarkerUtil {

	/**
	 * The type of the markers of the platform.
	 */
	public static final String PLATFORM_MARKER_TYPE = "com.dravera.pas.platform.logic.platformMarker"; //$NON-NLS-1$

	/**
	 * The attribute that marks a marker as made by the platform; its value is the same string.
	 */
	public static final String PLATFORM_MARKER = "platformMarker"; //$NON-NLS-1$

	/**
	 * The tag of the markers that report an incompatible safety heartbeat time.
	 */
	public static final String INCOMPATIBLE_SHB_TIME_MARKER_TAG = "incompatibleShbTime"; //$NON-NLS-1$

	/**
	 * The attribute holding the key under which a marker can be suppressed.
	 */
	public static final String SUPPRESS_KEY = "suppressKey"; //$NON-NLS-1$

	/**
	 * The attribute holding the type of the build that made a marker.
	 */
	public static final String BUILD_TYPE = "buildType"; //$NON-NLS-1$

	/**
	 * The attribute that marks the marker of the overall result of a build.
	 */
	public static final String OVERALL_BUILD_RESULT = "overallBuildResult"; //$NON-NLS-1$

	/**
	 * Preference key prefix: the suppress key "x" is read from the boolean "suppressedMarker.x"
	 * under the plugin id.
	 */
	private static final String SUPPRESSED_PREFIX = "suppressedMarker."; //$NON-NLS-1$

	/**
	 * Read each time a build-generated marker is created, so markers are tagged with whatever type
	 * was set last; Full until setBuildType is called.
	 */
	private static IBuildSystemProvider.BuildType buildType = IBuildSystemProvider.BuildType.Full;

	private PlatformMarkerUtil() {
	}

	/**
	 * Sets the type of the build whose markers are made from now on.
	 */
	public static void setBuildType(IBuildSystemProvider.BuildType type) {
		buildType = type;
	}

	public static IMarker createBuildResultsMarker(int severity, String message, int lineNumber) {
		// Marked as build-generated, so deleteBuildGeneratedMarkers removes it.
		return createBuildResultsMarker(severity, message, lineNumber, true);
	}

	/**
	 * @param severity one of the IMarker severities
	 * @param message the text of the marker
	 * @param lineNumber the line it concerns, or -1
	 * @param buildGenerated true if it is made by a running build, so the next build removes it
	 */
	public static IMarker createBuildResultsMarker(int severity, String message, int lineNumber,
			boolean buildGenerated) {
		return createMarker(getMarkerResource(), severity, message, lineNumber, null,
				MarkerConstants.MARKER_CATEGORY_KEY_VALUE_BUILD_RESULTS, buildGenerated);
	}

	/**
	 * @param tag a tag that tells the problems view how to handle the marker, may be null
	 */
	public static IMarker createBuildResultsMarker(int severity, String message, String tag, boolean buildGenerated) {
		// Line -1 means the marker gets no line attribute.
		return createMarker(getMarkerResource(), severity, message, -1, tag,
				MarkerConstants.MARKER_CATEGORY_KEY_VALUE_BUILD_RESULTS, buildGenerated);
	}

	public static IMarker createAndReturnBuildResultsMarker(int severity, String message, int lineNumber) {
		// Same result as the three-argument createBuildResultsMarker.
		return createBuildResultsMarker(severity, message, lineNumber, true);
	}

	/**
	 * Creates a build results marker while a build runs, else a marker of the PASconnect export.
	 */
	public static IMarker createBuildOrExportResultsMarker(int severity, String message, int lineNumber,
			boolean buildRunning) {
		if (buildRunning) {
			return createBuildResultsMarker(severity, message, lineNumber, true);
		}
		// Export markers are not build-generated, so build cleanup leaves them;
		// deleteAnyExportMarkers removes them by their category.
		return createMarker(getMarkerResource(), severity, message, lineNumber, null,
				MarkerConstants.MARKER_CATEGORY_KEY_VALUE_EXPORT_PASCONNECT, false);
	}

	/**
	 * Creates the marker of the overall result of a build, shown first among the build results.
	 */
	public static IMarker createOverallBuildResultsMessage(int severity, String message) {
		IMarker marker = createBuildResultsMarker(severity, message, -1, true);
		// setAttribute only logs a failure, so the marker is returned even when the flag could not
		// be set.
		setAttribute(marker, OVERALL_BUILD_RESULT, Boolean.TRUE);
		return marker;
	}

	/**
	 * Creates a build results marker unless the user suppressed the markers of that key.
	 * The line number may be null (or -1) if the marker concerns no line.
	 *
	 * @return the marker, or null if it is suppressed
	 */
	public static IMarker createSupressableBuildMarker(int severity, String message, Integer lineNumber,
			String suppressKey) {
		// Checked before creation, so a suppressed marker is never created at all.
		if (isSuppressed(suppressKey)) {
			return null;
		}
		// A null line becomes -1 before unboxing; any negative line leaves the line attribute
		// unset.
		IMarker marker = createBuildResultsMarker(severity, message, lineNumber == null ? -1 : lineNumber, true);
		setAttribute(marker, SUPPRESS_KEY, suppressKey);
		return marker;
	}

	/**
	 * @return true if the user chose not to see the markers of that key again
	 */
	public static boolean isSuppressed(String suppressKey) {
		// A null key is never suppressed. Without a preferences service the answer is false.
		// Otherwise the flag is read with false as its default.
		return suppressKey != null && Platform.getPreferencesService() != null
				&& Platform.getPreferencesService().getBoolean(PlatformLogicPlugin.PLUGIN_ID,
						SUPPRESSED_PREFIX + suppressKey, false, null);
	}

	/**
	 * Creates the marker telling that the list of allowed variables was not applied.
	 */
	public static IMarker createBuildResultsMarkerForNonAppliedWhiteList(int severity, String message) {
		return createBuildResultsMarker(severity, message, -1, true);
	}

	/**
	 * Creates the marker of the licence state of the project, in place of the one it had.
	 */
	public static IMarker createLicenceStatusMarker(IPasProject project, int severity, String message) {
		try {
			// Deletes any earlier licence-state marker on the project resource and below it, so
			// the project keeps a single licence marker.
			for (IMarker old : findPlatformMarkers(getMarkerResource(project))) {
				if (MarkerConstants.MARKER_LICENSE_STATE_VALUE.equals(old.getAttribute(MarkerConstants.MARKER_LICENSE_STATE_KEY, null))) {
					old.delete();
				}
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
		// Not build-generated, so it survives build cleanup and is replaced only by the next call.
		IMarker marker = createMarker(getMarkerResource(project), severity, message, -1, null,
				MarkerConstants.MARKER_CATEGORY_KEY_VALUE_BUILD_RESULTS, false);
		setAttribute(marker, MarkerConstants.MARKER_LICENSE_STATE_KEY, MarkerConstants.MARKER_LICENSE_STATE_VALUE);
		return marker;
	}

	/**
	 * Creates a marker of the category, not made by a build.
	 */
	public static IMarker createGeneralMarker(int severity, String message, int lineNumber, String category) {
		return createMarker(getMarkerResource(), severity, message, lineNumber, null, category, false);
	}

	/**
	 * Removes the platform markers of the project that show the message.
	 */
	public static void deleteMarkersWithMessage(IPasProject project, String message) {
		try {
			for (IMarker marker : findPlatformMarkers(getMarkerResource(project))) {
				// Exact text match only; a null message deletes nothing.
				if (message != null && message.equals(marker.getAttribute(IMarker.MESSAGE, null))) {
					marker.delete();
				}
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Removes the markers of the PASconnect export.
	 */
	public static void deleteAnyExportMarkers() {
		try {
			// Searching from the workspace root at infinite depth covers the markers on every
			// project and on the root itself.
			for (IMarker marker : findPlatformMarkers(ResourcesPlugin.getWorkspace().getRoot())) {
				if (MarkerConstants.MARKER_CATEGORY_KEY_VALUE_EXPORT_PASCONNECT
						.equals(marker.getAttribute(MarkerConstants.MARKER_CATEGORY_KEY, null))) {
					marker.delete();
				}
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Removes the markers made by builds.
	 */
	public static void deleteBuildGeneratedMarkers() {
		try {
			for (IMarker marker : findPlatformMarkers(ResourcesPlugin.getWorkspace().getRoot())) {
				if (MarkerConstants.MARKER_BUILD_GENERATED_VALUE
						.equals(marker.getAttribute(MarkerConstants.MARKER_BUILD_GENERATED_KEY, null))) {
					marker.delete();
				}
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
	}

	private static IMarker[] findPlatformMarkers(IResource resource) throws CoreException {
		// A null or missing resource gives an empty array, so the callers' loops run zero times.
		if (resource == null || !resource.exists()) {
			return new IMarker[0];
		}
		return resource.findMarkers(PLATFORM_MARKER_TYPE, true, IResource.DEPTH_INFINITE);
	}

	private static IResource getMarkerResource() {
		return getMarkerResource(PlatformLogicPlugin.getProjectManager().getActivePasProject());
	}

	private static IResource getMarkerResource(IPasProject project) {
		// A closed project cannot take markers, so the workspace root is used instead.
		if (project != null && project.getEclipseProject() != null && project.getEclipseProject().isOpen()) {
			return project.getEclipseProject();
		}
		return ResourcesPlugin.getWorkspace().getRoot();
	}

	private static IMarker createMarker(IResource resource, int severity, String message, int lineNumber, String tag,
			String category, boolean buildGenerated) {
		try {
			IMarker marker = resource.createMarker(PLATFORM_MARKER_TYPE);
			marker.setAttribute(PLATFORM_MARKER, PLATFORM_MARKER);
			marker.setAttribute(IMarker.SEVERITY, severity);
			marker.setAttribute(IMarker.MESSAGE, message);
			// Any negative line number leaves the line attribute unset.
			if (lineNumber >= 0) {
				marker.setAttribute(IMarker.LINE_NUMBER, lineNumber);
			}
			if (tag != null) {
				marker.setAttribute(MarkerConstants.MARKER_TAGS, tag);
			}
			if (category != null) {
				marker.setAttribute(MarkerConstants.MARKER_CATEGORY_KEY, category);
			}
			// On the workspace root getProject returns null, and setting a null value leaves the
			// marker without that attribute.
			marker.setAttribute(MarkerConstants.MARKER_FOR_PROJECT, resource.getProject() == null ? null
					: resource.getProject().getName());
			if (buildGenerated) {
				marker.setAttribute(MarkerConstants.MARKER_BUILD_GENERATED_KEY, MarkerConstants.MARKER_BUILD_GENERATED_VALUE);
				marker.setAttribute(BUILD_TYPE, buildType.name());
			}
			return marker;
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			// Creation failures are logged and rethrown unchecked, so this method never returns
			// null.
			throw new RuntimeException("Cannot create marker: " + message, e); //$NON-NLS-1$
		}
	}

	private static void setAttribute(IMarker marker, String key, Object value) {
		// Tolerates a null marker, such as the one createSupressableBuildMarker returns when
		// suppressed.
		if (marker == null) {
			return;
		}
		try {
			marker.setAttribute(key, value);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
	}
}
