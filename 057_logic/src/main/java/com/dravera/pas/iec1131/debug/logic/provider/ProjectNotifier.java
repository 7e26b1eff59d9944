package com.dravera.pas.iec1131.debug.logic.provider;

import com.dravera.pas.iec1131.debug.logic.powerflow.PowerflowLogicController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * This notifier listens for events and performs the appropriate actions regarding variable watch settings.
 */
public class ProjectNotifier implements IPasEventListener {
    public void closeProjectFinalisation(IPasProject pasProject) {
        tidyUp();
    }

    public void inactiveProjectFinalisation(IPasProject projectBeingMadeInactive) {
        tidyUp();
    }

    /**
     * The variable watch lists are those of the activated project from now on.
     */
    public void activateProjectInitialisation(IPasProject pasProject) {
        VariableWatchLogicControl.getInstance().loadStoredLists(pasProject);
    }

    /**
     * Called for both a closing and an inactivated project, so watches, powerflows and watch lists
     * never outlive the project they belonged to.
     */
    private void tidyUp() {
        // Stop watching all variable watch lists.
        WatchListFactory.getInstance().stopWatchingAllLists();
        // Remove any powerflows remaining.
        PowerflowLogicController.getInstance().removeAllPowerflows();
        VariableWatchLogicControl.getInstance().setWatchListRoot(null);
    }

    @Override
    public void handleEvent(IPasEvent event) {
        // Event types are compared as exact strings; any other type, including a misspelt one, is
        // ignored silently.
        if (event.getType().equals("com.dravera.pas.platform.logic.project.close")) {
            closeProjectFinalisation(event.getProject());
        } else if (event.getType().equals("com.dravera.pas.platform.logic.project.inactivefinalisation")) {
            inactiveProjectFinalisation(event.getProject());
        } else if (event.getType().equals("com.dravera.pas.platform.logic.project.activate")) {
            activateProjectInitialisation(event.getProject());
        }
    }
}
