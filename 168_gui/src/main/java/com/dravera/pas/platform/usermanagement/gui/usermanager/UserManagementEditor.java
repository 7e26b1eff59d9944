/*
 * Hosts the user-management form for one project and ties it to the project's events, permissions
 * and stored login credentials. FormEditor calls init first and addPages afterwards, so the editor
 * input is already set when the single InternalUserDefinedEditor page is built for the project
 * read from that input. doSave first checks whether the logged-in user's group has the
 * USER_MANAGEMENT privilege. It then saves the page, refreshes the logged-in user record if the
 * name changed, and rewrites the project's credential preference entry. handleEvent reacts to
 * activate, inactive, close and login events for this project. dispose unloads unsaved edits and
 * unregisters the listener.
 */
package com.dravera.pas.platform.usermanagement.gui.usermanager;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectUserLoggedInManager;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.gui.Activator;
import com.dravera.pas.platform.usermanagement.gui.internal.resource.UserManagementGUIMessages;
import com.dravera.pas.platform.usermanagement.gui.utils.UserManagementUtils;
import com.dravera.pas.platform.usermanagement.logic.controllers.PrivilegeController;
import com.dravera.pas.platform.usermanagement.logic.controllers.ProjectUserManagementController;
import com.dravera.pas.platform.usermanagement.logic.controllers.UserController;
import com.dravera.pas.platform.usermanagement.privilege.control.UserAccessController;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.ui.internal.WorkbenchWindow;
import org.osgi.service.prefs.BackingStoreException;

/**
 * This is the editor for USER PROJECT MANAGEMENT. It has two parts: one for  USER  and one for  USER GROUP  management.
 * It also hooks up EVENTS  as listener to give information about ACTIVE/NOT ACTIVE projects.
 * Furthermore, it is responsible for SAVE functionality. Two things are done, when SAVE button is pressed:
 * <p>
 * <p>a) Folder path in "Credentials" file is updated. This is important for auto login feature. It is needed to map each project folder on user name and user password.
 * <p>b) Check, if the user currently logged in is allowed to edit "User Management" (for details see <i>  UserManagementUtils</i>)
 *
 */
public class UserManagementEditor extends FormEditor
        implements IPasEventListener {

    public static final String ID="com.dravera.pas.platform.gui.usermanagement.editor.usermanagementeditor"; //$NON-NLS-1$


    /**
     * The only page. It stays null if its construction failed in addPages, and setFocus checks for
     * that.
     */
    InternalUserDefinedEditor _internalEditor;



    /**
     * Creating pages
     */
    @Override
    protected void addPages() {
        // FormEditor calls this after init, so getEditorInput and getPasProject are already usable
        // here.
        try {
            _internalEditor = new InternalUserDefinedEditor(this, getPasProject());
            addPage(_internalEditor);
        } catch (PartInitException e) {
            e.printStackTrace();
            ExceptionLogger.logException(e);
        }
    }


    @Override
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        // Must run first, because it stores the input that getPasProject reads.
        super.init(site, input);

        //Event listeners
        PasNotifier.getInstance().addListener(this, EVENTS);

        // The icon reflects the active state at open time; later changes arrive through
        // handleEvent.
        Image icon = getTitleImage(getPasProject());
        setTitleImage(icon);

        // Central PERMISSION: Check, whether user is allowed to see the editor.
        UserAccessController.setAccessLevel(getPasProject());
    }


    /**
     * get Pas Project
     */
    public IPasProject getPasProject() {
        // Assumes the input is a UserManagementEditorInput; any other input type throws
        // ClassCastException.
        return ((UserManagementEditorInput) getEditorInput()).getPasProject();
    }


    /**
     * Saves the Form Editor
     */
    @Override
    public void doSave(IProgressMonitor monitor) {

        // The check runs before the save. If the user lacks the privilege and answers No or closes
        // the dialog, the page is reloaded from file first, so the save below writes unchanged
        // data. Yes (0) keeps the edits, saves them and then closes the editor. With the
        // privilege, the value stays 9 and the editor stays open.
        int continueOn = checkPermission();

        _internalEditor.doSave(monitor);
        // Makes the workbench re-read isDirty so the dirty marker on the tab is cleared after
        // saving.
        firePropertyChange(IEditorPart.PROP_DIRTY);
        if (continueOn == 0) //Close editor, if yes is selected
            close(true);


        ProjectUserLoggedInManager projectUserLoggedInManager = PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager();
        String userNameCurrentLogin = projectUserLoggedInManager.get(getPasProject());
        // The cached name is the one recorded before this save. Comparing it with the current name
        // shows whether the save renamed the logged-in user.
        String userNamePreviousLogin = projectUserLoggedInManager.getCashedName(getPasProject());

        // Update local User Registry copy of logged in user, in case the user name has change
        if (!userNamePreviousLogin.equals(userNameCurrentLogin)) {
            // Looks the user up by the current name and stores that user back into the logged-in
            // manager, so both names agree again.
            ProjectUserManagement um= ProjectUserManagementController.getProjectDatabase(getPasProject());
            DefinedUser user=UserController.searchForUser(um, userNameCurrentLogin);
            projectUserLoggedInManager.put(getPasProject(), user);//Updating the userRegistry
        }

        // Evaluate changed user name.
        updateCredentialPreferenceFile(userNamePreviousLogin);

    }


    /**
     * Checking, whether the user, who modified USER USER MANAGEMENT  is allowed to do so.
     * - If yes - stay, save and close editor.
     * - If no - data in editor will be reloaded so that there will be no changes kept
     *
     */
    private int checkPermission() {

        // Neither a button index nor the dialog-closed value
        int continueOn = 9;

        // Finds the logged-in user of this project by name, then takes that user's group, which
        // decides the privilege.
        ProjectUserLoggedInManager projectUserLoggedInManager = PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager();
        String userNameCurrentLogin = projectUserLoggedInManager.get(getPasProject());
        ProjectUserManagement um= ProjectUserManagementController.getProjectDatabase(getPasProject());
        DefinedUser user = UserController.searchForUser(um, userNameCurrentLogin);
        UserGroup ug = user.getUserGroup();
        boolean canDo = PrivilegeController.doesPrivilegeExistInGroup(ug, "USER_MANAGEMENT"); //$NON-NLS-1$
        if (!canDo) {
            // NLS.bind inserts the project name into the message placeholder.
            String question = NLS.bind(UserManagementGUIMessages.USERMANAGEMENT_EDITOR_ERROR, getPasProject().getName());
            continueOn = UserManagementUtils.showMessageDialog(question, 1, new String[]{IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL});

            // 1 = "No" button, -1 = dialog closed without a choice
            if ((continueOn == 1) || (continueOn == -1)) {
                // Reloading discards the unsaved edits. updateEditorFields then redraws the
                // widgets according to whether the project is active.
                _internalEditor.reloadFromFile();
                _internalEditor.updateEditorFields(getPasProject().isActive());
            } // else: Save and close -> nothing to do here
        }
        return continueOn;
    }


    /**
     * Updates the stored credentials of the project directory, says which user has logged in.
     */
    private void updateCredentialPreferenceFile(String userNameFromLastLogin) {

        // The instance-scope node for this plugin holds one credential entry per project
        // directory, which the auto-login feature reads.
        IEclipsePreferences credentialPreferenceNode = InstanceScope.INSTANCE.getNode("com.dravera.pas.platform.usermanagement.gui"); //$NON-NLS-1$

        // The key is "UM." followed by the directory, e.g. a directory /work/alpha gives
        // "UM./work/alpha".
        String key = "UM." + getPasProject().getProjectDirectory(); //$NON-NLS-1$
        String[] credentialsExist = credentialPreferenceNode.get(key, "").split("\\\\u00A3"); //$NON-NLS-1$ //$NON-NLS-2$
        // An entry that does not split into at least two parts (name and password) is left
        // untouched.
        if (credentialsExist.length > 1) { //if contains Name and PW
            // If the stored name equals the name cached before the save, it is replaced by the
            // current login name, so a rename made in this editor carries into the entry. Any
            // other stored name is kept as it is.
            String nameToLookFor = credentialsExist[0];
            // return updated name to show changes made by SAVE operation
            if (userNameFromLastLogin.equals(credentialsExist[0])) {
                ProjectUserLoggedInManager projectUserLoggedInManager = PlatformLogicPlugin.getProjectManager().getProjectUserLoggedInManager();
                nameToLookFor = projectUserLoggedInManager.get(getPasProject());
            }

            // The entry is rewritten only when a user with that name still exists. It then takes
            // that user's current name and password, joined by the separator.
            DefinedUser user = UserController.searchForUser(ProjectUserManagementController.getProjectDatabase(getPasProject()), nameToLookFor);
            if (user != null) {
                credentialPreferenceNode.put(key, user.getName() + "\\u00A3" + user.getPassword()); //$NON-NLS-1$
                try {
                    // flush persists the node. On failure the change is only logged and stays in
                    // memory.
                    credentialPreferenceNode.flush();
                } catch (BackingStoreException e) {
                    ExceptionLogger.logException(e);
                }
            }
        }

    }


    /**
     * Left empty because isSaveAsAllowed returns false, so Save As is never offered.
     */
    @Override
    public void doSaveAs() {
    }


    /**
     * Saveas unexpected
     */
    @Override
    public boolean isSaveAsAllowed() {
        return false;
    }

    /**
     * Hover over tooltip on tab
     */
    @Override
    public String getTitleToolTip() {
        // Example: project "Alpha" and title "Users" give "Alpha:Users".
        return getPasProject().getName() + ":" + getTitle(); //$NON-NLS-1$
    }

    @Override
    protected void setInput(IEditorInput input) {

        super.setInput(input);
    }


    @Override
    public void setFocus() {
        super.setFocus();
        // Focus goes to the page. If the page could not be created, focus goes to the control of
        // the active page instead.
        if (_internalEditor != null)
            _internalEditor.setFocus();
        else
            getControl(getActivePage()).setFocus();

        // Casts to internal workbench classes to reach the window's menu manager.
        // update(IAction.TEXT) refreshes the menu item labels after focus moves.
        Workbench workbench = (Workbench) PlatformUI.getWorkbench();
        WorkbenchWindow workbenchWindow = (WorkbenchWindow) workbench.getActiveWorkbenchWindow();

        MenuManager manager = workbenchWindow.getMenuManager();
        manager.update(IAction.TEXT);
    }


    /**
     * Handle Events.
     * Important for updating the icon relating to ACTIBE/NOT ACTIVE projects.
     */
    @Override
    public void handleEvent(IPasEvent event) {

        // The listener receives these events for every project, so each branch acts only when the
        // event's project is this editor's project.
        if (event.getType().equals("com.dravera.pas.platform.logic.project.activate")) { //$NON-NLS-1$
            if (((UserManagementEditorInput) getEditorInput()).getPasProject().equals(event.getProject())) {

                //---- put string as resource into properties
                Image icon = Activator.getDefault().getImageRegistry().get("UserManagementEditorIcon.png");  //$NON-NLS-1$
                // Activation shows the normal icon and enables the fields (selected = true).
                updateUserManagementEditor(icon, true);
            }
        } else if (event.getType().equals("com.dravera.pas.platform.logic.project.inactivefinalisation")) { //$NON-NLS-1$
            if (((UserManagementEditorInput) getEditorInput()).getPasProject().equals(event.getProject())) {

                //---- put string as resource into properties
                Image icon = Activator.getDefault().getImageRegistry().get("inactive_editor.gif"); //$NON-NLS-1$
                // Inactivation shows the inactive icon and passes false, so the fields reflect the
                // inactive state.
                updateUserManagementEditor(icon, false);
            }

        } else if (event.getType().equals("com.dravera.pas.platform.logic.project.close")) { //$NON-NLS-1$
            if (((UserManagementEditorInput) getEditorInput()).getPasProject().equals(event.getProject())) {

                // Closes without saving or prompting. dispose then unloads any dirty model.
                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeEditor(this, false);

            }

        } else if (event.getType().equals("com.dravera.pas.platform.logic.project.login")) { //$NON-NLS-1$
            if (((UserManagementEditorInput) getEditorInput()).getPasProject().equals(event.getProject())) {

                // If user has no privilaege to view "User Mangement", system closes this editor.
                IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);
                // After a login, the editor is closed when the new user fails the USER_MANAGEMENT
                // feature check.
                boolean success = authenticationService.evaluateFeatureExpression(getPasProject(), "USER_MANAGEMENT", false); //$NON-NLS-1$
                if (!success) {
                    PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeEditor(this, false);
                }
            }
        }
    }


    /**
     * Updates the editor due to icon changes.
     *
     * @param icon     : Icon status relating to ACTIBE/NOT ACTIVE  projects
     * @param selected : Whether the project is ACTIVE.
     */
    private void updateUserManagementEditor(final Image icon, final boolean selected) {

        // asyncExec queues the update on the UI thread, so widget calls happen there whichever
        // thread fired the event.
        Display.getDefault().asyncExec(new Runnable() {
            @Override
            public void run() {

                setTitleImage(icon);
                _internalEditor.updateEditorFields(selected);

            }
        });

    }


    /**
     * Checks, whether the editor image should be the inactive editor icon or the UM editor icon.
     *
     * @param pasProject : PAS project
     */
    private Image getTitleImage(IPasProject pasProject) {

        Image icon = null;
        if (!pasProject.isActive()) {
            icon = Activator.getDefault().getImageRegistry().get("inactive_editor.gif"); //$NON-NLS-1$
        } else {
            icon = Activator.getDefault().getImageRegistry().get("UserManagementEditorIcon.png"); //$NON-NLS-1$
        }

        return icon;
    }


    /**
     * The same array is passed to addListener in init and to removeListener in dispose, so both
     * see identical event types.
     */
    private static final String[] EVENTS = new String[]{"com.dravera.pas.platform.logic.project.activate", "com.dravera.pas.platform.logic.project.close", "com.dravera.pas.platform.logic.project.inactivefinalisation", "com.dravera.pas.platform.logic.project.login",}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$


    /**
     * Unloads unsaved changes and removes all listener registrations.
     */
    @Override
    public void dispose() {

        // Unloading the model's resource drops edits that were never saved, so they are not kept
        // in the loaded model after the editor closes.
        if (isDirty()) {
            ProjectUserManagement pm = ProjectUserManagementController.getProjectDatabase(getPasProject());
            Resource resource = pm.eResource();
            resource.unload();
        }

        // Without this removal the notifier would keep calling handleEvent on a disposed editor.
        PasNotifier.getInstance().removeListener(this, EVENTS);
        ((UserManagementEditorInput) getEditorInput()).dispose();

        super.dispose();

    }

    /**
     * @return Internal Editor including all pages
     */
    public InternalUserDefinedEditor getInternalEditor() {

        return _internalEditor;

    }


    /**
     * Discards edits, then runs the full doSave path: the permission check, the logged-in user
     * refresh and the credential update.
     */
    public void reloadFromFileAndSave() {
        _internalEditor.reloadFromFile();
        doSave(null);
    }


    /**
     * Uses the active state of the project of the editor passed in, not this editor's own project.
     */
    public void refresh(UserManagementEditor userManagementEditor) {
        _internalEditor.updateEditorFields(userManagementEditor.getPasProject().isActive());
    }
}
