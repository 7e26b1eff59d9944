/*
 * Publishes the set of Application Parameters groups and parameters of the active project as an
 * Eclipse source variable. It inherits the project tracking of ActivePasProjectSourceProvider and
 * also listens for object added, removed and changed events. For those events the inherited
 * handleEvent matches no switch case and goes straight to fireSourceChanged. That call uses this
 * class's getCurrentState, so the variable is rebuilt after every model change.
 */
package com.dravera.pas.iec1131.aparameters.ui;

import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.util.APModelUtil;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class APSourceProvider extends ActivePasProjectSourceProvider {

	private static final String AP_OBJECTS_VARIABLE_NAME = "com.dravera.pas.iec1131.aparameters.apObjects";
	private static final String[] PROVIDER_SOURCE_NAMES = { AP_OBJECTS_VARIABLE_NAME };

	public APSourceProvider() {
		PasNotifier.getInstance().addListener(this, "com.dravera.pas.iec1131.aparameters.control.event.ap.object.added", PasNotifier.Priority.LOWEST);
		PasNotifier.getInstance().addListener(this, "com.dravera.pas.iec1131.aparameters.control.event.ap.object.removed", PasNotifier.Priority.LOWEST);
		PasNotifier.getInstance().addListener(this, "com.dravera.pas.iec1131.aparameters.control.event.ap.object.changed", PasNotifier.Priority.LOWEST);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map getCurrentState() {
		Collection<APObject> apObjects = new HashSet<>();
		Map<String, Collection<APObject>> currentState = new HashMap<>();

		// With no active project the variable still holds an empty set, never null.
		if (_pasProject != null) {
			APController apController = APModelPlugin.getDefault().getAPController(_pasProject);
			APModelUtil.getGroupsAndParameters(apController.getModelRootContainer())
					.forEach(apObject -> apObjects.add(apObject));
		}
		currentState.put(AP_OBJECTS_VARIABLE_NAME, apObjects);
		return currentState;

	}

	@Override
	public String[] getProvidedSourceNames() {
		return PROVIDER_SOURCE_NAMES;
	}

}
