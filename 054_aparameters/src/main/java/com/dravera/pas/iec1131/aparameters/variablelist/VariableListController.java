/*
 * Fills the debug watch list named Application_Parameter_List with a project's application
 * parameters and sets a prepared value on each resulting watched variable. The controller
 * subscribes to project-close events when constructed. When its own project closes, it asks the
 * plugin to drop it and unsubscribes. addAllApplicationParametersToVariableList clears the list
 * first, while addToVariableList only appends. Parameters carrying error markers are skipped, and
 * the watch lists are saved to the project only when something changed.
 */
package com.dravera.pas.iec1131.aparameters.variablelist;

import com.dravera.pas.iec1131.aparameters.AParametersPlugin;
import com.dravera.pas.iec1131.aparameters.common.widgets.DateOrTimeParser;
import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.control.error.APMarkerUtil;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.model.util.APModelUtil;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchResourceFileUtils;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collection;

public class VariableListController implements IPasEventListener {

    private static final VariableWatchLogicControl VWLC = VariableWatchLogicControl.getInstance();

    /**
     * The app parameters variable list name.
     */
    private static final String VARIABLE_LIST_NAME = "Application_Parameter_List";
    /**
     * Evaluates to "TRUE", used as the prepared value for each variable's extension.
     */
    private static final String TRUE = String.valueOf(true).toUpperCase();

    private final IPasProject _pasProject;

    public VariableListController(IPasProject pasProject) {
        _pasProject = pasProject;
        // Subscribing in the constructor ties the controller's life to its project's close event.
        PasNotifier.getInstance().addListener(this, "com.dravera.pas.platform.logic.project.close");
    }

    public Collection<WatchedVariable> addAllApplicationParametersToVariableList() {
        return addToVariableList(getAPController().getModelRootContainer().getAllParameters(), true);
    }

    public Collection<WatchedVariable> addToVariableList(Collection<ApplicationParameter> parameters) {
        return addToVariableList(parameters, false);
    }

    @Override
    public void handleEvent(IPasEvent event) {
        IPasProject pasProject = event.getProject();
        // Shadow-mode projects and projects hidden in the GUI are ignored, so closing them never
        // removes this controller.
        if(PlatformLogicPlugin.getProjectManager().isShadowMode() || pasProject.isHiddenInGui()) {
            return; //early exit
        }
        //only react when the project of this controller is being closed
        String id = _pasProject.getModel().getIdUniquePerInstance();
        // Projects are matched by per-instance model id rather than by object reference, and only
        // the close event type triggers removal.
        if (id.equals(pasProject.getModel().getIdUniquePerInstance()) && event.getType().equals("com.dravera.pas.platform.logic.project.close")) {
                //Remove this controller
                AParametersPlugin.getDefault().removeVariableListController(pasProject);
                // Unregistering ends this controller's event handling, so it receives no further
                // close events.
                PasNotifier.getInstance().removeListener(this, "com.dravera.pas.platform.logic.project.close");
        }
    }


    private Collection<WatchedVariable> addToVariableList(Collection<ApplicationParameter> parameters, boolean clear) {
        boolean modified = false;

        // Only existing variables of the named list are removed. A missing or already empty list
        // does not count as a change.
        if (clear) {
            WatchList watchList = VWLC.getNamedWList(VARIABLE_LIST_NAME);
            if (watchList != null && !watchList.getVariables().isEmpty()) {
                VWLC.removeVariablesFromList(watchList.getVariables(), watchList, false);
                modified = true;
            }
        }

        // Sized for all parameters, but it holds only those that produced exactly one watched
        // variable.
        Collection<WatchedVariable> allWatchedVariables = new ArrayList<>(parameters.size());
        for (ApplicationParameter parameter : parameters) {
            if (APMarkerUtil.containsError(_pasProject,parameter)) {
                continue;
            }
            // INDETERMINATE is passed on as null rather than as a format.
            FormatTypes formatType = parameter.getFormatType() == FormatTypes.INDETERMINATE ? null : parameter.getFormatType();

            Collection<WatchedVariable> watchedVariables = VWLC.createVariableInList(parameter.getInstanceLink(), VARIABLE_LIST_NAME, _pasProject, formatType, false);
            // Only a result of exactly one variable is used. A null, empty or multi-variable
            // result adds nothing and does not mark the lists as modified.
            if (watchedVariables != null && watchedVariables.size() == 1) {
                WatchedVariable watchedVariable = watchedVariables.iterator().next();
                allWatchedVariables.add(watchedVariable);
                String value = getVariableListValue(parameter);
                // The parameter's value is set as the prepared value with flag true, and TRUE is
                // set for the extension with flag false.
                ForceControlLogicUtilities.setPrepareValueOnWatchedVariable(watchedVariable, value, true);
                ForceControlLogicUtilities.setPrepareValueForExtensionOfVariable(watchedVariable, TRUE, false);

                if (!modified) {
                    modified = true;
                }
            }
        }

        // Saving all lists once after the loop, and only on change, avoids writing the resource
        // file once per parameter.
        if (modified) {
            VariableWatchResourceFileUtils.saveToProject(WatchListFactory.getInstance().getListsRoot());
        }

        // Contains only variables created in this call, not ones already in the list.
        return allWatchedVariables;
    }

    private APController getAPController() {
        return APModelPlugin.getDefault().getAPController(_pasProject);
    }

    private String getVariableListValue(ApplicationParameter parameter) {
        // The branch depends on the instance link's default display format, not on the parameter's
        // own format type used above.
        FormatTypes formatType = APModelUtil.getDefaultDisplayFormat(parameter.getInstanceLink());
        switch (formatType) {

            case TIME:
            case DATE:
            case DATEANDTIME:
            // Time and date values are parsed from the stored text using the link's type, and the
            // runtime value's string form is returned. All other formats fall through to the
            // APController lookup below.
            case TIMEOFDAY: {
                DateOrTimeParser parser = new DateOrTimeParser();
                parser.parse(parameter.getInstanceLink().getType(), parameter.getValue());
                return parser.getAValueEquivalent().getRuntimeValue().toString();
            }
            default:
                break;
        }
        return getAPController().getNonQualifierValue(parameter);
    }
}
