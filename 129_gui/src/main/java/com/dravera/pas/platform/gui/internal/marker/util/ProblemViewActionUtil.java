package com.dravera.pas.platform.gui.internal.marker.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * Routes problem view actions to providers registered on the action extension point. The int
 * constants select the action; unknown values match no branch.
 */
public class ProblemViewActionUtil {

	public static final int OPEN_MARKER = 1;
	public static final int OPEN_PROPERTIES_MARKER = 2;
	public static final int RESOLVE_MARKER = 3;
	public static final int REMOVE_MARKER = 4;
	public static final int EXPAND_MARKER = 5;

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ProblemViewActionUtil.class);
		}

		return logger;
	}

	/**
	 * Gets Action Provider from Extension Point and calls default action
	 * method.
	 * 
	 * 
	 * @param marker
	 *            the marker to be processed.
	 * @param actionCalled
	 *            the action you want to call. (OPEN_MARKER,
	 *            OPEN_PROPERTIES_MARKER, REMOVE_MARKER, RESOLVE_MARKER)
	 * @return true if a provider wants the default method to be run, false otherwise
	 * @throws Exception
	 */
	public static boolean runDefaultProblemViewMethod(IMarker marker, int actionCalled) throws Exception {

		// Only these four actions have a default query; EXPAND_MARKER or any other value leaves
		// this false.
		boolean runDefaultMethod = false;

		IConfigurationElement[] implementorsProblemViewActionProvider = getConfigurationElements();
		if (implementorsProblemViewActionProvider != null) {
			// Stops at the first provider that wants the default run. Providers answering false do
			// not stop the scan, so later matching providers can still turn the result true.
			for (int i = 0; i < implementorsProblemViewActionProvider.length && runDefaultMethod == false; i++) {

				// Providers are created afresh from the registry on every call; nothing is cached
				// here.
				IProblemViewActionProvider problemViewActionProvider = getExtensionImplementation(
						implementorsProblemViewActionProvider[i]);

				// Null means the element had no class attribute or creation failed; it is skipped.
				if (problemViewActionProvider != null) {
					if (problemViewActionProvider.isMarkerOurType(marker)) {
						// tests specified method
						if (ProblemViewActionUtil.OPEN_MARKER == actionCalled) {
							runDefaultMethod = problemViewActionProvider.runDefaultOpenMarkerAction();
						}
						if (ProblemViewActionUtil.OPEN_PROPERTIES_MARKER == actionCalled) {
							runDefaultMethod = problemViewActionProvider.runDefaultOpenProblemPropertiesAction();
						}
						if (ProblemViewActionUtil.REMOVE_MARKER == actionCalled) {
							runDefaultMethod = problemViewActionProvider.runDefaultRemoveMarkerAction();
						}
						if (ProblemViewActionUtil.RESOLVE_MARKER == actionCalled) {
							runDefaultMethod = problemViewActionProvider.runDefaultResolveMarkerAction();
						}
					}
				}
			}
		}
		return runDefaultMethod;
	}

	/**
	 * Gets Action Provider from Extension Point and calls contributed action
	 * method
	 * 
	 * 
	 * @param marker
	 *            the marker to be processed.
	 * @param workbenchPart
	 *            the IWorkbenchPart to pass to the provider.
	 * @param selectionProvider
	 *            the ISelectionProvider to pass to this provider.
	 * @param markerName
	 *            the name of the marker to pass to this provider.
	 * @param markerView
	 *            the MarkerView to pass to this provider.
	 * @param actionCalled
	 *            the action to be called. (OPEN_MARKER, REMOVE_MARKER,
	 *            EXPAND_MARKER, RESOLVE_MARKER, OPEN_PROPERTIES_MARKER)
	 * @throws Exception
	 */
	@SuppressWarnings("restriction")
	public static void runProblemViewContributedAction(IMarker marker, IWorkbenchPart workbenchPart,
			ISelectionProvider selectionProvider, String markerName, MarkerView markerView, int actionCalled)
					throws Exception {
		// Unlike the default query, every matching provider is run, so two providers claiming the
		// same marker both execute the action.
		IConfigurationElement[] implementorsProblemViewActionProvider = getConfigurationElements();
		if (implementorsProblemViewActionProvider != null) {
			for (int i = 0; i < implementorsProblemViewActionProvider.length; i++) {

				IProblemViewActionProvider problemViewActionProvider = getExtensionImplementation(
						implementorsProblemViewActionProvider[i]);

				if (problemViewActionProvider != null) {
					if (problemViewActionProvider.isMarkerOurType(marker)) {
						if (ProblemViewActionUtil.OPEN_MARKER == actionCalled) {
							problemViewActionProvider.runOpenMarkerAction(workbenchPart, selectionProvider);
						}
						if (ProblemViewActionUtil.OPEN_PROPERTIES_MARKER == actionCalled) {
							problemViewActionProvider.runOpenProblemPropertiesAction(workbenchPart, selectionProvider);
						}
						if (ProblemViewActionUtil.REMOVE_MARKER == actionCalled) {
							problemViewActionProvider.runRemoveMarkerAction(workbenchPart, selectionProvider,
									markerName);
						}
						// Resolve receives the MarkerView rather than the workbench part.
						if (ProblemViewActionUtil.RESOLVE_MARKER == actionCalled) {
							problemViewActionProvider.runResolveMarkerAction(markerView, selectionProvider);
						}
						if (ProblemViewActionUtil.EXPAND_MARKER == actionCalled) {
							problemViewActionProvider.runExpandMarkerAction(marker);
						}
					}
				}
			}
		}
	}

	/**
	 * Gets all the Configuration Elements from the Extension Points Registry
	 * for the PROBLEM_VIEW_ACTION_PROVIDER Extension Point.
	 * 
	 * @return an Array of IConfigurationElements
	 */
	private static IConfigurationElement[] getConfigurationElements() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// No registry, for example outside a running platform, yields null and callers then do
		// nothing.
		if (registry == null) {
			return null;
		} else {
			IExtensionPoint extensionPoint = registry.getExtensionPoint(IExtensionIDs.PROBLEM_VIEW_ACTION_PROVIDER);
			// Assumes the extension point is declared; if getExtensionPoint returns null this
			// dereference throws.
			return extensionPoint.getConfigurationElements();
		}
	}

	/**
	 * Creates IProblemViewActionProvider Extension from the given element.
	 * 
	 * @param element
	 *            the IConfigurationElement from which to create the
	 *            IProblemViewActionProvider.
	 * @return the implementation of the IProblemViewActionProvider interface
	 *         made by the element.
	 */
	private static IProblemViewActionProvider getExtensionImplementation(IConfigurationElement element) {
		// Elements without the class attribute are ignored instead of failing in
		// createExecutableExtension.
		if (element.getAttribute("problemViewActionProviderClass") != null) {
			try {
				IProblemViewActionProvider problemViewActionProvider = (IProblemViewActionProvider) element
						.createExecutableExtension("problemViewActionProviderClass");
				return problemViewActionProvider;
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				getLogger().error("Failed to get Problem View Action Provider by using Extension Point.", e);
				return null;
			}
		}
		return null;
	}

}
