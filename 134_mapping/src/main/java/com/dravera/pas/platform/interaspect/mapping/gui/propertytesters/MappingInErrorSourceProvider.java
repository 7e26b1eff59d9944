/*
 * Workbench source provider that publishes a single boolean variable telling whether the project's
 * mapping markers are in error. The flag is recalculated only in resourceChanged, which reacts
 * only to events that contain mapping marker changes; getCurrentState just wraps the cached flag
 * in a map, so expressions see a value once the first such event has been handled.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.propertytesters;

import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.sourceproviders.EditorInErrorSourceProvider;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.ui.ISources;

public class MappingInErrorSourceProvider extends EditorInErrorSourceProvider {

	public final static String MAPPINGS_IN_ERROR = "com.dravera.pas.platform.interaspect.mapping.gui.mappingsinerror";
	/**
	 * This array is returned as is from getProvidedSourceNames, and the one name it holds is the
	 * key used in the state map.
	 */
	private static final String[] PROVIDER_SOURCE_NAMES = new String[] { MAPPINGS_IN_ERROR };

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Map getCurrentState()
	{
		// checks only via resourceChanged if state is changed
		Map<String, Boolean> currentState = new HashMap<String, Boolean>();
		// The value is not recalculated here; it is the flag last set in resourceChanged.
		currentState.put(MAPPINGS_IN_ERROR, _currentStateFromEvent);
		return currentState;
	}

	@Override
	public String[] getProvidedSourceNames()
	{
		return PROVIDER_SOURCE_NAMES;
	}

	@Override
	public void dispose()
	{
		super.dispose();
	}

	@Override
	public void resourceChanged(IResourceChangeEvent event)
	{

		// Events are skipped while there is no project, while its model is not loaded, or when no
		// mapping marker changed, so the flag keeps its previous value.
		if (_pasProject != null && _pasProject.isModelLoaded() &&
				MappingMarkerUtil.containsMappingMarkerChange(event)) {

			int severity = MappingMarkerUtil.getSeverity(_pasProject);
			// Only error severity turns the flag on, so a project whose worst mapping marker is a
			// warning gives false.
			_currentStateFromEvent = (severity == IMarker.SEVERITY_ERROR);

			// Firing the whole state map lets the workbench re-evaluate expressions that use the
			// mappings-in-error variable.
			fireSourceChanged(ISources.WORKBENCH, getCurrentState());
		}
	}

}
