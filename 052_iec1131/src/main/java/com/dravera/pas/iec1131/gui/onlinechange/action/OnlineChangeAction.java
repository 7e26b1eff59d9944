package com.dravera.pas.iec1131.gui.onlinechange.action;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeOperationResult;
import com.dravera.pas.hal.builder.runtimemodel.logic.POUNameToDeviceResource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.contextMenus.ILadderMenuExtension;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.gui.onlinechange.bnr.BackupMode;
import com.dravera.pas.iec1131.gui.onlinechange.dialog.ShowOnlineChangeDialog;
import com.dravera.pas.iec1131.gui.onlinechange.dialog.StartOnlineChangeDialog;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.onlinechange.OnlineChangeController;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.motion.common.gui.controls.DownloadFSSafetyInformationDialog;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.gui.texteditor.action.IEditorAction;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.fslogin.ProjectSafeDataChecker;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.DisableOnlineChangeUtils;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.EditorPluginAction;
import org.eclipse.ui.internal.ObjectPluginAction;
import org.eclipse.ui.internal.ViewPluginAction;
import org.eclipse.ui.internal.handlers.CommandLegacyActionWrapper;

public class OnlineChangeAction extends Action implements IViewActionDelegate,
        IEditorAction, IEditorActionDelegate, ILadderMenuExtension {

    public final static String ID = "com.dravera.pas.iec1131.gui.onlinechange";
    private ISelection         _selection;
    private IEditorPart        _targetEditor;

    public OnlineChangeAction() {
        super(ResourceMessages.ONLINE_CHANGE);
        setActionDefinitionId(ID);
        setId(ID);
        setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry()
                .getDescriptor("icon.onlinechange"));
    }

    private static Logger                logger                 = null;
    private final static String          preferenceString       = "safetyDialog_"
                                                                        + System.getProperty("user.name");
    private final static String          prefDoNotShowDialog    = "doNotShowDialog";
    private static final String          buildFailedString      = ResourceMessages.ONLINE_BUILD_FAILED;
    /**
     * Joins the build-failed and unexpected-error texts with two spaces, and the result is bound
     * as one NLS template.
     */
    private static final String          unExpectedErrorString  = buildFailedString + "  "
                                                                        + ResourceMessages.ONLINE_UNEXPECTED_ERROR;

    public IAction getActionMenu() {
        return this;
    }

    public static Logger getLogger() {
        // Created lazily without synchronization; a race could at worst fetch the logger twice.
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(OnlineChangeAction.class);
        }
        return logger;
    }

    @Override
    public void run() {

        Object source = null;

        IWorkbenchPart activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                .getActivePage().getActivePart();
        if (activePart instanceof SplitEditorMain) {
            SplitEditorMain sourceEditor = (SplitEditorMain) activePart;
            source = sourceEditor.getPOU();
            onlineChange(source);
        }
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.IViewActionDelegate#run(org.eclipse.jface.action.IAction )
     */
    @Override
    public void run(IAction action) {
        Object obj = null;
        if (action instanceof ViewPluginAction) {
            // This assumes the view selection is a StructuredSelection. An empty selection gives a
            // zero-length array, and index 0 then throws.
            StructuredSelection sSelection = (StructuredSelection) _selection;
            Object[] selections = sSelection.toArray();
            // Only a single selection may start an Online Change; a multi-selection quietly does
            // nothing.
            if (selections.length > 1) {
                return;
            }
            obj = selections[0];
        }
        else if (action instanceof EditorPluginAction
                || action instanceof CommandLegacyActionWrapper) {

            // Relies on setActiveEditor having stored an editor; until then _targetEditor is null.
            IEditorInput input = _targetEditor.getEditorInput();

            if (input instanceof SplitEditorInput) {
                SplitEditorInput spInput = (SplitEditorInput) input;
                IEditorInput[] inptArray = spInput.getEditorInputs();
                // The first inner input of a split editor is taken to be the POU input.
                POUEditorInput pouInput = (POUEditorInput) inptArray[0];
                obj = pouInput.getPOU();
            }
        }
        else if (action instanceof ObjectPluginAction) {
            StructuredSelection sSelection = (StructuredSelection) _selection;
            Object[] selections = sSelection.toArray();
            if (selections.length > 1) {
                return;
            }
            obj = selections[0];
        }

        // Reached with null when the action type or the editor input matches none of the branches
        // above.
        onlineChange(obj);
    }

    public boolean isOnlineActivityInProgress() {
        return OnlineOpenEditorActivityUtil
                .isBlockingOnlineChangeOnlineActivityInProgress(ResourceMessages.ONLINE_CHANGE_ONLINE_ACTION_OPEN_MESSAGE
                        + "  ");
    }

    /**
     * @param obj Object associated with the front end activity eg: the program
     *            from selected editor
     */
    public void onlineChange(Object obj) {

        // Returns silently when another blocking online activity is running; the message passed on
        // has two trailing spaces.
        if (isOnlineActivityInProgress()) {
            return;
        }

        // log User Action
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                "Online Change clicked on POU " + obj);

        // get POU from Editor
        final Program pou = (Program) obj;
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
        boolean fsOnlineChange = false;
        // Check for Active Shell
        Shell shell = Display.getDefault().getActiveShell();

        // If POU language is SFC, a message dialog box shows up and Online Change is not started
        if (pou.getLanguage().equals(POULanguage.SFC)) {
            GUIUtilities.showMessageDialog(shell, ResourceMessages.OC_SFC_NOT_YET_SUPPORTED,
                    1, new String[] { com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages.COMMON_MESSAGE_BUTTON_OK });
            return;
        }

        // First Check that the Project simply contains FS POUs
        if (ProjectSafeDataChecker.doesProjectContainSafeData()) {
            // Project contains at least one FS POU
            // Now check that this user is allowed to transfer Safe Project Data
            IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
                    .getPASService(IAuthenticationService.class);
            // The third argument differs from the false used in isEnabled and validateAction, so
            // the check made at run time can behave differently from the one that enables the
            // action.
            boolean proceed = authenticationService.evaluateFeatureExpression(pasProject,
                    "FS_ONLINE_CHANGE", true);
            if (!proceed) {
                return;
            }
            else {
                fsOnlineChange = true;
            }
        }

        boolean proceed = handleShowAffectedDevicesDialog(shell, pasProject, pou.getName());
        if (!proceed) {
            return;
        }
        // Check if user wants to create a DataSpshot
        BackupMode backupModeApplied = handleDirtyEditorsAndBackup(pou, shell);
        // IF the user wants to cancel out of this
        if (backupModeApplied == null) {
            return;
        }
        // Show the "Safety-Relevant Devices In The Project" Dialog if required.
        proceed = performSafetyDialogCheck(pou.getName(), pasProject);
        if (!proceed) {
            return;
        }
        // The job is created only after every gate above has passed: activity check, SFC, FS
        // rights, affected devices, backup and safety dialog.
        final OnlineChangeJob onlineChangeProjectJob = new OnlineChangeJob(pou, fsOnlineChange);
        try {
            ProgressMonitorDialog dlg = new ProgressMonitorDialog(shell);
            // Runs in a forked thread and cannot be cancelled from the dialog; the build-cancelled
            // flag is read afterwards so a cancelled job shows no result dialog.
            dlg.run(true, false, onlineChangeProjectJob);
            if (!onlineChangeProjectJob.isBuildCancelled()) {
                handleOnlineChangeResult(shell, onlineChangeProjectJob, pou, backupModeApplied);
            }
        }
        catch (InvocationTargetException e) {
            // An out-of-memory error inside the job reaches here wrapped, so it is unwrapped to
            // show the memory message instead of the generic one.
            if (e.getTargetException() instanceof OutOfMemoryError) {
                handleOutOfMemoryError(shell, e, pou.getName());
            }
            else {
                ExceptionLogger.logException(e);
                MessageDialog.openError(shell, ResourceMessages.ONLINE_WINDOWS_TITLE,
                        createUnexpectedErrorMsg(pou.getName()));
            }
        }
        catch (InterruptedException e) {
            handleInterruptedException(shell, e, createUnexpectedErrorMsg(pou.getName()));

        }
        catch (Exception ex) {
            ExceptionLogger.logException(ex);
            MessageDialog.openError(shell, ResourceMessages.ONLINE_WINDOWS_TITLE,
                    createUnexpectedErrorMsg(pou.getName()));
        }
    }

    @Override
    public boolean isEnabled() {

        // get POU from editor
        IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

        if (activeWindow != null) {
            // The editor handed in through setActiveEditor comes before the page's active editor.
            IEditorPart editorPart = (_targetEditor != null) ? _targetEditor
                    : activeWindow.getActivePage().getActiveEditor();

            if (editorPart != null && editorPart instanceof SplitEditorMain) {

                SplitEditorMain sourceEditor = (SplitEditorMain) editorPart;
                Object pou = sourceEditor.getPOU();

                if (pou instanceof Program) {
                    // Is this user allowed Online Change for ST or FS POUs?
                    IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
                            .getPASService(IAuthenticationService.class);
                    // Either the ST or the FS right is enough to enable the action; which one
                    // applies is only settled in onlineChange.
                    boolean success = authenticationService.evaluateFeatureExpression(
                            (Program) pou, "ST_ONLINE_CHANGE", false)
                            || authenticationService.evaluateFeatureExpression((Program) pou,
                                    "FS_ONLINE_CHANGE", false);
                    if (!success) {
                        return false;
                    }

                    // Once rights pass, the project must be active, Online Change must not be
                    // disabled for it, and the POU must be unprotected.
                    return validatePOU((Program) pou);
                }
            }
        }

        // no pou is selected
        return false;
    }

    private boolean validatePOU(Program pou) {

        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);

        if (!pasProject.isActive()) {
            return false;
        }

        if (DisableOnlineChangeUtils.isOnlineChangeDisabled(pasProject)) {
            return false;
        }

        POUProtectionProperty protection = pou.getPouProtectionProperty();
        ProtectionStatus status = protection.getProtectionStatus();

        // Any protection status other than NONE disables the action.
        if (!status.equals(ProtectionStatus.NONE)) {
            return false;
        }
        return true;
    }

    public void selectionChanged(IAction action, ISelection selection) {
        _selection = selection;
        if (selection instanceof IStructuredSelection) {
            validateAction(action, (IStructuredSelection) selection);
        }
    }

    public void setActiveEditor(IAction action, IEditorPart targetEditor) {
        _targetEditor = targetEditor;
        boolean isEnabled = isEnabled();
        action.setEnabled(isEnabled);
    }

    public Map getActionAttributes() {
        return null;
    }

    public void setActionAttributes(Map actionAttributes) {
        return;
    }

    public void init(IViewPart view) {
        return;
    }

    /**
     * @param shell The active shell used as a parent
     * @param pasProject The active Project to determine which Devices can receive Online Changes
     * @param pouName The name of the POU being edited to ensure its not included if its a new POU
     *            (i.e not yet Deployed to a Device)
     * @return true if the user wishes to proceed with the Online Change or false if not
     */
    private boolean handleShowAffectedDevicesDialog(Shell shell, IPasProject pasProject,
            String pouName) {
        AstController astController = AstControllerFactory.getInstance().getAstController(
                pasProject.getModel());
        // The POU name is matched against every deployed POU through the use tree. The set holds
        // each target only once, even when it hosts the POU several times.
        Set<String> deviceNames = getDeviceNames(astController, pasProject, pouName);

        // When no device is affected, as for a POU not yet deployed, the dialog is skipped and the
        // change goes ahead.
        if (!deviceNames.isEmpty()) {
            StartOnlineChangeDialog ocStartDialog = new StartOnlineChangeDialog(shell, pouName,
                    deviceNames);
            ocStartDialog.open();
            // Any return code other than 0 is treated as the user declining.
            if (ocStartDialog.getReturnCode() != 0) {
                return false;
            }
        }
        return true;
    }

    private Set<String> getDeviceNames(AstController astController, IPasProject pasProject,
            String pouTypeName) {
        Set<String> deviceNames = new HashSet<String>();

        Collection<POUNameToDeviceResource> deployedPOUInfos = LogicUtils.getAllDeployedPOUInfos(
                pasProject, null);
        IPOUUsageNode pouUseTreeRoot = astController.getUseTreeProxy().getUseTree();
        try {
            for (POUNameToDeviceResource deployedPOUInfo : deployedPOUInfos) {
                if (OnlineChangeController.namedPOUExistenceChecker(astController, pouUseTreeRoot,
                        deployedPOUInfo.getPouName(), pouTypeName)) {
                    deviceNames.add(deployedPOUInfo.getTarget().getName());
                }
            }
        }

        catch (Exception e) {
            getLogger().error(
                    "Error occurred trying to find a POU in project Use Tree, cannot start Online Change. "
                            + e.getMessage());
            // A failed lookup empties the set, so the affected-devices dialog is skipped instead
            // of showing part of a list.
            deviceNames.clear();
        }
        return deviceNames;
    }

    /**
     * Perform the Backup operation in accordance to options set by end user
     * 
     * @param pou The POU we are going to perform Online Change on
     * @param shell shell used by child dialogues
     * @return Backup type if backup happened, null if user decided to cancel out of Online Change
     *         Operation
     */
    private BackupMode handleDirtyEditorsAndBackup(final Program pou, Shell shell) {
        // The backup runs before dirty editors are saved, so it reflects the state before this
        // save. A null result means the user cancelled and is passed on unchanged.
        BackupMode backupModeUsed = DebugUIPlugin.getDefault().getBNRManager()
                .performBackup(pou, shell);
        // All dirty editors in the workspace are saved, not just the POU's editor, so the job
        // builds from what is on disk.
        if (isDirtyEditorsInWorkspace()) {
            PASSaveAllAction action = PASSaveAllAction.getInstance(PlatformUI.getWorkbench()
                    .getActiveWorkbenchWindow());
            action.run();
        }
        return backupModeUsed;
    }

    /**
     * @return true if there are any unsaved changes in the eclipse workspace false otherwise
     */
    private boolean isDirtyEditorsInWorkspace() {
        if (PlatformUI.isWorkbenchRunning()) {
            // Check if workbench is running
            if (PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null) {
                // There are no active workbench windows
                return false;
            }
            else {
                IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                        .getActivePage();
                if (page == null || page.getDirtyEditors().length <= 0) {
                    return false;
                }
                else {
                    // There are dirty editors in the workspace to be saved
                    return true;
                }
            }
        }
        else {
            // workbench is not running
            return false;
        }
    }

    /**
     * @param shell The active shell used to parent the displayed dialogs
     * @param onlineChangeProjectJob Online Change Job representing the operation we have just
     *            performed
     * @param pou The POU we have just performed Online Change on
     * @param backupModeApplied The style of Backup carried out by code
     */
    private void handleOnlineChangeResult(Shell shell,
            final OnlineChangeJob onlineChangeProjectJob, final Program pou,
            BackupMode backupModeApplied) {
        String errorMessage = null;
        OnlineChangeOperationResult ocResult = onlineChangeProjectJob.getOnlineChangeResult();
        // The BNR counter rises only for a fully error-free result, yet the result dialog further
        // down shows for any result without a build error.
        if (ocResult.hasNoError()) {
            // increment BNR counter
            DebugUIPlugin.getDefault().getBNRManager().incrementOnlineChanges();
        }
        if (ocResult.hasBuildError()) {
            // The build-failed text is bound with the POU name, and the process error follows
            // after two spaces.
            errorMessage = createBuildFailedMsg(pou.getName()) + "  "
                    + ocResult.getOnlineChangeProcessError();
            new MessageDialog(shell, "PAS4000", null, errorMessage, MessageDialog.ERROR,
                    new String[] { IDialogConstants.OK_LABEL }, 0).open();
        }
        else {
            ShowOnlineChangeDialog onlineChangeDialog = new ShowOnlineChangeDialog(shell,
                    onlineChangeProjectJob.getOnlineChangeResult(), pou.getName(),
                    backupModeApplied);
            onlineChangeDialog.open();
        }
    }

    private void handleInterruptedException(Shell shell, InterruptedException e, String pouName) {
        ExceptionLogger.logException(e);
        getLogger().error(createUnexpectedErrorMsg(pouName), e);
        MessageDialog.openError(shell, ResourceMessages.ONLINE_WINDOWS_TITLE,
                createUnexpectedErrorMsg(pouName));
    }

    private void handleOutOfMemoryError(Shell shell, InvocationTargetException e, String pouName) {
        ExceptionLogger.logException(e);
        MessageDialog.openError(shell, ResourceMessages.ONLINE_WINDOWS_TITLE,
                createBuildFailedMsg(pouName) + "  " + ResourceMessages.MEMORY_ERROR);
    }

    /**
     * Enables or disables the action depending on the user's Online Change rights and the
     * selected element.
     */
    private void validateAction(IAction action, IStructuredSelection selection) {
        // The rights check looks only at the first element; a failure disables the action before
        // the size and type checks run.
        if (!selection.isEmpty()) {
            Object selectedElement = selection.getFirstElement();
            if (selectedElement instanceof PBaseObject) {
                IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
                        .getPASService(IAuthenticationService.class);
                boolean onlineChange = authenticationService.evaluateFeatureExpression(
                        (PBaseObject) selectedElement, "ST_ONLINE_CHANGE", false)
                        || authenticationService.evaluateFeatureExpression(
                                (PBaseObject) selectedElement, "FS_ONLINE_CHANGE", false);
                if (!onlineChange) {
                    action.setEnabled(false);
                    return;
                }
            }
        }

        // More than one selected element always disables the action.
        if (selection.size() > 1) {
            action.setEnabled(false);
            return;
        }

        if (selection.isEmpty()) {
            // With an empty selection, only this action's own id is re-evaluated from the editor;
            // for other ids the enabled state stays as it is.
            if (ID.equals(action.getId())) {
                boolean isEnabled = isEnabled();
                action.setEnabled(isEnabled);
                return;
            }
        }
        else if (selection.getFirstElement() instanceof Program) {
            boolean isEnabled = validatePOU((Program) selection.getFirstElement());
            action.setEnabled(isEnabled);
            return;
        }
    }

    /**
     * Check if we have saved any details of the Online Change Safety Information Dialog query or
     * not. This query is done so that we only do the dialog once per user. If we have done the
     * dialog or information text and they have chosen to not show the dialog again we will be
     * left with "doNotShowDialog". If this is found skip showing the dialog.
     * @param strPouType : Name of POU
     * @return true : if we can continue with online change false: online change should be aborted
     */
    private boolean performSafetyDialogCheck(String strPouType, IPasProject pasProject) {
        String storedSafetyPreference = null;
        int valueReturnedFromDialog = 0;
        boolean safetyDialogSuppressed = false;
        // The key carries the OS user name, so each login on the same workbench keeps its own
        // choice about the safety dialog.
        if (PlatformUI.getPreferenceStore().contains(preferenceString)) {
            storedSafetyPreference = PlatformUI.getPreferenceStore().getString(preferenceString);
            // Matched ignoring case, so "DoNotShowDialog" also suppresses the dialog.
            safetyDialogSuppressed = prefDoNotShowDialog.equalsIgnoreCase(storedSafetyPreference);
        }

        boolean showDialog = false;
        if (!safetyDialogSuppressed) {
            Collection<POUNameToDeviceResource> allDeployedPOUInfos = LogicUtils
                    .getAllDeployedPOUInfos(pasProject, null);
            showDialog = isPOUdeployedtoFSResource(strPouType, pasProject.getModel(),
                    allDeployedPOUInfos);
            // The POU reaches no FS resource, so there is nothing safety-relevant to confirm and
            // the check passes without a dialog.
            if (!showDialog) {
                return true;
            }

            // if we have no preference, we will show the dialog
            DownloadFSSafetyInformationDialog openDialog = new DownloadFSSafetyInformationDialog(
                    Display.getCurrent().getActiveShell());
            // The dialog's constructor opens it and blocks until the user closes it, so the code
            // read is the one left by the user's choice.
            valueReturnedFromDialog = openDialog.getReturnCode();
        }

        // Both this value and 32 count as "continue": the stored do-not-show preference also
        // passes. Any other code, including the default 0 left when the dialog branch is skipped,
        // aborts the Online Change.
        final int returnCode = 5921;
        if (valueReturnedFromDialog == returnCode || valueReturnedFromDialog == 32
                || prefDoNotShowDialog.equalsIgnoreCase(storedSafetyPreference)) {
            return true;
        }
        // User has clicked cancel
        return false;
    }

    /**
     * @param strPouType : Name of POU for which online chnage is requested
     * @param prj : Active Project
     * @param allDeployedPOUInfos : List of deployed POU
     * @return : true :POU is deployed to FS reource false:POU not deployed to FS resource
     */
    private boolean isPOUdeployedtoFSResource(String strPouType, Project prj,
            Collection<POUNameToDeviceResource> allDeployedPOUInfos) {
        boolean retVal = false;
        AstController astCntrl = AstControllerFactory.getInstance().getAstController(prj);
        IPOUUsageNode pouUseTreeRoot = astCntrl.getUseTreeProxy().getUseTree();
        try {
            // Check the deployed POUs for the POU being edited
            for (POUNameToDeviceResource pouNameToDeviceResource : allDeployedPOUInfos) {
                if (OnlineChangeController.namedPOUExistenceChecker(astCntrl, pouUseTreeRoot,
                        pouNameToDeviceResource.getPouName(), strPouType)) {
                    // Stops at the first matching deployment on an FS resource; matches on non-FS
                    // resources alone leave the result false.
                    if (pouNameToDeviceResource.getResource().isFS()) {
                        retVal = true;
                        break;
                    }
                }
            }
        }
        catch (Exception e) {
            // Should not come here!
            getLogger().error(
                    "Error occurred when matching POU to resource : " + e.getMessage());
            // After a lookup error the method still returns false, so no safety dialog is shown.
            MessageDialog.openError(Display.getCurrent().getActiveShell(),
                    ResourceMessages.ONLINE_WINDOWS_TITLE, createUnexpectedErrorMsg(strPouType));
        }
        return retVal;
    }

    private String createUnexpectedErrorMsg(String pouName) {
        // The message templates take the POU name as a binding argument.
        return NLS.bind(unExpectedErrorString, pouName);
    }

    private String createBuildFailedMsg(String pouName) {
        return NLS.bind(buildFailedString, pouName);
    }
}
