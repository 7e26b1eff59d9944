/*
 * Renames an existing watch list. The dialog is seeded with the list's current name and
 * revalidates the trimmed text on every edit. On OK it sets the new name inside an operation on
 * the workspace editing domain, then refreshes the watch view and saves to the project. A name is
 * accepted only if it passes the standard name validation, differs from the list's current name
 * and exactly matches no existing list name.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.logic.utils.StandardNameValidation;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.Iterator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Rename Dialog.<br>
 * 
 * Dialog, that has to be used, whenever trying to rename a WatchList of the
 * ViewWatchView.
 * 
 * 
 */
public class RenameDialog extends PilzTitleAreaDialog {
    /**
     * Starts as the current name, so the first check fails on the same-name rule unless the
     * validation rejects it earlier.
     */
    private String new_name;

    /**
     * Kept separately for the log message, because the list itself carries the new name once the
     * rename has run.
     */
    private String _oldName;

    private WatchList _selectedList;

    private StandardNameValidation _nameValidation;

    private static Logger logger = null;

    /**
     * Get the logger
     * 
     * @return {@link Logger}
     */
    public static Logger getLogger() {
        // Created lazily on the first call and reused afterwards.
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(RenameDialog.class);
        }
        return logger;
    }

    /**
     * Constructor
     * 
     * @param parent
     */
    public RenameDialog(Shell parent, WatchList selectedList) {
        super(parent, ResourceMessages.RenameWList_LABEL);
        new_name = selectedList.getListName();
        this._oldName = selectedList.getListName();
        this._selectedList = selectedList;
        this._nameValidation = new StandardNameValidation();
    }

    /**
     * onOK.<br>
     * Gets pressed status of the "OK" button. If button "OK" has been pressed,
     * parameters introduced by the user will be stored into the watch list.
     */
    @Override
    protected void okPressed() {
    	PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
		"Ok is pressed on rename dailog, old name of list " + _oldName + ", new name of list " +new_name);
        // The dialog closes first, while the fields keep the values the rename and the refresh
        // below need.
        super.okPressed();
        // The model change is made in doExecute of an operation bound to the workspace editing
        // domain, rather than by setting the name directly.
        IUndoableOperation operation = new NoUndoEMFOperation(PlatformLogicPlugin.getProjectManager()
                .getWorkspaceEditingDomain(), "") {

            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

                _selectedList.setListName(new_name);
                return Status.OK_STATUS;
            }

        };
        try {
            // Executed with null monitor and info. If it fails, the exception is logged and
            // printed, and the view refresh and project save below still run.
            operation.execute(null, null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException((Exception) e);
            e.printStackTrace();
        }
        // The view is refreshed to show the new name, and the watch lists are then saved to the
        // project.
        WatchViewController.getInstance().refreshView();
        WatchViewController.getInstance().saveToProject();
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        super.createButtonsForButtonBar(parent);
        // Runs the name check once the button bar exists, so the dialog opens with the same-name
        // message already shown.
        verifyName(new_name);
    }

    /**
     * Creates the DialogArea.<br>
     * Initial creation of the DialogArea and its controls.
     */
    @Override
    protected Control createPilzDialogArea(Composite parent) {
        GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
        gridLayout.numColumns = 2;

        GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL
                | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
        gridData.heightHint = 150;

        Composite mainPanel = new Composite(parent, SWT.NONE);
        mainPanel.setLayout(gridLayout);
        mainPanel.setLayoutData(gridData);

        Label name_lbl = new Label(mainPanel, SWT.NONE);
        name_lbl.setText(ResourceMessages.NewListOrImportRenameDialog_ListName);

        final Text name_txt = new Text(mainPanel, SWT.BORDER);
        name_txt.setText(new_name);
        name_txt.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        name_txt.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {

                new_name = name_txt.getText().trim();
                verifyName(new_name);
            }

        });

        // The title uses the name captured when the area is built and does not follow later edits.
        this.setTitle(ResourceMessages.Rename_LABEL + " " + new_name);

        return mainPanel;
    }

    /**
     * Checks the name.<br>
     * Verifies the validity of the name which has to be given to the WatchList.
     * The name must differ from the current name of the list and from the
     * names of the existing watch lists.
     * 
     * @param name
     *            single String to be validated.
     */
    protected void verifyName(String name) {
        // Marks the page incomplete first; each failing rule sets its message and returns. Names
        // are compared case-sensitively, so "Motor" is accepted next to an existing "motor",
        // unlike when a new list is created.
        setPageComplete(false);
        if (!_nameValidation.isValid(name)) {
            setErrorMessage(_nameValidation.getErrorText());
            return;
        }
        // This check runs before the loop, so a name equal to the current one gets its own message
        // instead of the duplicate-name message.
        if (new_name.compareTo(_selectedList.getListName()) == 0) {
            setErrorMessage(ResourceMessages.OldList_LABEL);
            return;
        }
        Iterator<?> iterator = VariableWatchLogicControl.getInstance().getLists().iterator();
        while (iterator.hasNext()) {
            WatchList list = (WatchList) iterator.next();
            if (new_name.compareTo(list.getListName()) == 0) {
                setErrorMessage(ResourceMessages.MSG_ListAlreadyExists);
                return;
            }
        }
        setErrorMessage(null);
        setPageComplete(true);
    }

}
