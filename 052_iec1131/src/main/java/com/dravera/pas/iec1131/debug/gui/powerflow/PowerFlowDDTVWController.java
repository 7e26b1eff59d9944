package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableRefPathGetter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.AASourceElement;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs.AddVariableDialog;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * <p>
 * Java controller class of PowerFlowDDTVWController.
 * </p>
 * <p>
 * The role of this class is to create and update a watchlist containing
 * variables that have been double clicked on within a DPD instance.
 * </p>
 * 
 */
public class PowerFlowDDTVWController {

    /**
     * The logger.
     */
    private static Logger logger = null;

    /**
     * The types of action that can be done by {@link PowerFlowDDTVWController}
     * when the user double clicks in a complex variable object in a DPD
     * instance.
     */
    enum ComplexVarDerivedAction {
        /** A watch list will be auto created and linked to the complex var **/
        AUTO_GENERATE_VW_LIST,

        /**
         * A dialog will appear to allow the user to add the complex var to a
         * watch list.
         */
        SHOW_ADD_TO_VW_DIALOG
    }

    /**
     * The getter for the logger.
     * 
     * @return returns the {@link PowerFlowDDTVWController} logger.
     */
    public static Logger getLogger() {
        // Lazy and unsynchronised; a race can only build the logger twice, and the same one is
        // returned.
        if (logger == null) {
            logger = PlatformCorePlugin
                    .getLogger(PowerFlowDDTVWController.class);
        }
        return logger;
    }

    /**
     * Derives the action needed for the double clicked complex variable. The
     * action is based on the number of leafs a complex var has.
     * 
     * @param complexNode
     *            the node which points onto the complex var.
     * @return the action to perform for the complex var.
     */
    private ComplexVarDerivedAction deriveActionForComplexVar(
            IPlatformInstanceTreeNode complexNode) {
        // The count is over the whole subtree of the one node, so a struct of 3 arrays of 200
        // elements gives 600 leaves and takes the dialog path.
        int numLeafsNodes = DebugGUIUtilities
                .getNumberOfLeafs(Collections.singletonList(complexNode));
        // More than 500 leaves shows the add dialog so the user picks the variables; 500 or fewer
        // builds the list at once. Exactly 500 still auto-generates.
        return (numLeafsNodes > 500 ? ComplexVarDerivedAction.SHOW_ADD_TO_VW_DIALOG
                : ComplexVarDerivedAction.AUTO_GENERATE_VW_LIST);
    }

    /**
     * Handles the automated creation of a watchlist and adds the Link
     * associated to the complex variable onto said list.
     * 
     * @param elementClicked
     *            the {@link AASourceElement} over which a double click occurred
     *            and from which the {@link Link} complex variable should be
     *            derived.
     * @param dpdInstance
     *            the DPD instance from which the complex var has been
     *            double-clicked.
     */
    private void handleAutomatedListCreation(AASourceElement elementClicked,
            APowerflowVWInstance dpdInstance) {
        String ddtListName = getWatchListName(elementClicked,
                dpdInstance.getPou().getDisplayName());
        Link link = elementClicked.getLink(dpdInstance.getRoot());

        // Retrieve the Pas Project we are working in.
        IPasProject project = PlatformLogicPlugin.getProjectManager()
                .getPasProject(dpdInstance.getPou().getProject());

        // The list name, link and project are worked out here so the same entry point serves both
        // this path and direct double clicks.
        doubleClickDDTPowerflow(ddtListName, link, project);
    }

    /**
     * Handles the launching of a dialog to add the double clicked complex
     * variable to an existing watch list or create a new list when the complex
     * var is just too big.
     * 
     * @param element
     *            the {@link AASourceElement} over which a double click occurred
     *            and from which the {@link Link} to the complex variable should
     *            be derived.
     * @param dpdInstance
     *            the DPD instance from which the complex var has been
     *            double-clicked.
     * @param itNode
     *            the {@link IPlatformInstanceTreeNode} which points onto the
     *            parent variable of the complex var. This will allow the
     *            leaves' link to be derived.
     */
    private void handleLaunchAddToVWDialog(AASourceElement element,
            APowerflowVWInstance dpdInstance, IPlatformInstanceTreeNode itNode) {
        String ddtListName = getWatchListName(element,
                dpdInstance.getPou().getDisplayName());

        IPasProject project = PlatformLogicPlugin.getProjectManager()
                .getPasProject(dpdInstance.getPou().getProject());
        // The dialog gets only the parent node's link, not the leaves, so it can offer the leaves
        // without building them here.
        ArrayList<Link> links = new ArrayList<Link>(1);

        links.add(itNode.getLink());

        // This needs a current display, so it has to run on the UI thread.
        AddVariableDialog _watchDialog = new AddVariableDialog(
                Display.getCurrent().getActiveShell(), ddtListName, project,
                links);
        _watchDialog.open();
        // A return code of 0 is taken as confirmation; on any other code nothing is watched. The
        // list is looked up again by name after the dialog, which may have created or filled it.
        if (_watchDialog.getReturnCode() == 0) {
            WatchList ddtList = VariableWatchLogicControl.getInstance()
                    .getNamedWList(ddtListName);
            if (ddtList != null) {
                updateListAndStartWatching(ddtList);
            }
        }
    }

    /**
     * This method aims to handle the double clicking over complex expressions.
     * In some cases, such as small local structures, the user would want these
     * leaf/elements automatically added onto our watch list but for others
     * (global DDTs for example) we could expect to have longer debugging
     * sessions and thus want the full control over what should be added onto
     * the watch list.
     * <p>
     * Here, we will determine depending on the type of the variable that the
     * user double-clicked on if we should show a dialog or just create a list
     * automatically and watch, based on how many elements said type has.
     * </p>
     * 
     * @param element
     *            The {@link AASourceElement} which under the mouse when the user
     *            double clicks.
     * @param dpdInstance
     *            The {@link APowerflowVWInstance} from which the double click
     *            originated.
     */
    public void handleComplexElementAction(AASourceElement element,
            APowerflowVWInstance dpdInstance) {
        // Derive what node from the ActivePD corresponds to our
        // complex var.
        IPlatformInstanceTreeNode instanceTreeNode = element
                .findITNode(dpdInstance.getRoot());

        // If we managed to find our complex node.
        if (instanceTreeNode != null) {
            ComplexVarDerivedAction derivedAction = deriveActionForComplexVar(
                    instanceTreeNode);

            // No default action is produced, so the default branch is never taken.
            switch (derivedAction) {
                case AUTO_GENERATE_VW_LIST: {
                    handleAutomatedListCreation(element, dpdInstance);
                    break;
                }
                case SHOW_ADD_TO_VW_DIALOG: {
                    handleLaunchAddToVWDialog(element, dpdInstance, instanceTreeNode);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * This method is called when the user double clicks on a variable in the
     * POW. The variable will be added onto the VW and the list will be started
     * for watching, if not already watching. The Variable Watch List is
     * selected in the Variable Watch and the watching view is opened.
     * 
     * @param elemsName
     *            - The elements Name.
     * @param selectedElementLink
     *            - The elements Link.
     * @param pasProject
     *            - The current project for this.
     */
    public void doubleClickDDTPowerflow(String elemsName, Link selectedElementLink,
            IPasProject pasProject) {
        // Obtain the DDT watch list the active element will go onto based on
        // the name.
        WatchList ddtList = VariableWatchLogicControl.getInstance()
                .getNamedWList(elemsName);

        // If the watch list doesn't contain the variable we've additionally
        // clicked on.
        if (!watchListContainsVariable(ddtList, selectedElementLink)) {
            // If no list exists with our new name get us a brand new list.
            if (ddtList == null) {
                // The list is only created in memory here; addList below is what makes it visible
                // in the variable watch.
                ddtList = ModelFactoryImpl.init().createWatchList();
                ddtList.setListName(elemsName);
            }

            // Add the list we've created to the variable watch list so that it
            // begins showing up in the variable watch..
            VariableWatchLogicControl.getInstance().addList(ddtList);

            // Add the variable that we've double clicked onto the DDT list we
            // just created.
            addToVw(elemsName, selectedElementLink, pasProject);
        }

        // This runs even when the variable was already listed, so a repeat double click still
        // opens the view and restarts or refreshes watching.
        updateListAndStartWatching(ddtList);
    }

    /**
     * Add an element/leaf variable to the Variable Watch, using the elemsName
     * and link provided, into a new list name complexListName.
     * 
     * @param complexListName
     *            - The name of the complex Variable List.
     * @param variableLink
     *            - The variable to add as a link.
     * @param pasProject
     *            - The current project for this.
     */
    protected void addToVw(String complexListName, Link variableLink,
            IPasProject pasProject) {
        VariableWatchLogicControl.getInstance().createVariableInList(
                variableLink, complexListName, pasProject);

    }

    /**
     * Returns true if and only if a {@link WatchList} contains the specified
     * {@link Link}.
     * 
     * @param ddtList
     *            the watchlist to check.
     * @param link
     *            the {@link Link} to search.
     * @return true if and only if the {@link Link} exists within the specified
     *         {@link WatchList}
     */
    private boolean watchListContainsVariable(WatchList ddtList, Link link) {

        // Check if a watchlist is valid and contains a variable with the same
        // link with which we initially started.
        boolean containsVariable = true;
        // A null or empty list counts as not containing the link, so the caller goes on to create
        // or fill it.
        if (ddtList == null || ddtList.getVariables().isEmpty()) {
            containsVariable = false;
        } else {
            List<WatchedVariable> toReturn = ddtList.getVariables();
            // Links are compared with equals, so a second double click on the same variable adds
            // no duplicate.
            containsVariable = toReturn.stream()
                    .anyMatch(p -> p.getLink().equals(link));
        }
        return containsVariable;
    }

    /**
     * Starts watching of ddtList and refreshes Variable Watch View.
     * 
     * @param ddtList
     *            - The list associated to a powerflow instance.
     * 
     */
    public void updateListAndStartWatching(WatchList ddtList) {
        // The watching state is read before the view opens, so the branch below follows the state
        // from before this call.
        boolean iswatchingDDTList = WatchListFactory.getInstance()
                .isWatchingList(ddtList.getId());

        List<String> ddtListIDs = new ArrayList<String>();
        ddtListIDs.add(ddtList.getId());

        try {
            // Obtain the current workbench.
            IWorkbench workbench = PlatformUI.getWorkbench();

            // Obtain the active window of this workbench.
            IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();

            // Obtain the active page of this window.
            IWorkbenchPage page = window.getActivePage();

            // Open the view that possesses the ID
            // "com.dravera.pas.iec1131.debug.gui.views.watchlistview".
            page.showView(
                    "com.dravera.pas.iec1131.debug.gui.views.watchlistview");
        } catch (PartInitException e) {
            ExceptionLogger.logException(e);
            // If the view cannot be opened nothing is selected or started, and the list is not
            // watched.
            return;
        }

        // If we are watching the list.
        if (iswatchingDDTList) {

            // Select the DDT watch list and the variable we just added inside
            // the list.
            WatchViewController.getInstance().getView()
                    .selectVariable(ddtList, ddtList.getVariables());

            // Update the Variable Watch View.
            WatchViewController.getInstance().updateView(ddtListIDs);
        }
        // Otherwise if we have to start watching.
        else {
            // The watch manager that will take care of this list associated to
            // the power flow instance.
            VariableWatchManager manager = WatchListFactory.getInstance()
                    .createWatchList(ddtList.getId());

            // If a watch manager was created.
            if (manager != null) {
                // Start watching the DDT list.
                manager.startWatching();

                // Select the DDT watch list and all variables within the DDT
                // list.
                WatchViewController.getInstance().getView()
                        .selectVariable(ddtList, ddtList.getVariables());
            }

            // Refresh the variable watch view so this new selection can be
            // taken into consideration in case of clicking on a check box
            // for example.
            WatchViewController.getInstance().refreshView();
        }

    }

    /**
     * Based on PD and selected element, construct the watch list name from the
     * POU name and the variable path, followed by a list counter.
     * 
     * @param element
     *            the AASourceElement
     * @param dpdPOUName
     *            the POU name
     * @return the name
     */
    private String getWatchListName(AASourceElement element, String dpdPOUName) {
        String listName = "";
        VariableRefPathGetter vrpg = new VariableRefPathGetter(false, false);
        TextNode node = element.getAstNodeExpression();
        // The walk climbs to the enclosing variable reference first, so a click on a
        // sub-expression names the list after the whole variable path.
        node = Utilities.reverseUpToContainingVarRef(node);
        node.apply(vrpg);
        // Dots in the path become underscores, so "motor.speed" becomes "motor_speed".
        String variableName = vrpg.getPath().replaceAll("\\.", "_");
        int count = 1;
        // A null POU name drops the prefix and leaves just the variable part and the counter.
        if (dpdPOUName != null) {
            // The counter is fixed at 1, so the same POU and variable always give the same name,
            // e.g. "Main_Motor_speed_List_1", and a later double click reuses the existing list.
            listName = dpdPOUName + "_" + variableName + "_" + "List_" + count;
        } else {
            listName = variableName + "_" + "List_" + count;
        }

        return listName;
    }

}
