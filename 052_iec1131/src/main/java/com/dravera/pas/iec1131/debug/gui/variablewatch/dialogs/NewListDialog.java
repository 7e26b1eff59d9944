/*
 * Asks for the name of a new watch list and validates it as the user types. On OK it creates the
 * list through the logic control singleton and selects it in the watch view. The name is trimmed,
 * checked by the standard name validation and compared case-insensitively against existing list
 * names. The page is marked complete only when both checks pass.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.logic.utils.StandardNameValidation;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;

import java.util.Iterator;

import org.apache.log4j.Level;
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
 * New Dialog.<br>
 * Dialog, that has to be used, wenn trying to create a new WatchList on the
 * ViewWatchView.
 * 
 * 
 */
public class NewListDialog extends PilzTitleAreaDialog {
    /**
     * Holds the trimmed text of the name field. It is updated on every edit and read by okPressed
     * after the dialog has closed.
     */
    private String new_name = "";

    private final StandardNameValidation _nameValidation = new StandardNameValidation();

    /**
     * Constructor
     * 
     * @param parent
     */
    public NewListDialog(Shell parent) {
        super(parent, ResourceMessages.NewWList_LABEL);
    }

    /**
     * onOK.<br>
     */
    @Override
    protected void okPressed() {
    	PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
				"Ok is pressed on NewListDialog, name of new List is " + new_name);
        // The dialog closes first. The list is created afterwards from the new_name field, which
        // still holds the last validated text.
        super.okPressed();
        // The new list is selected in the watch view right away, with null as the second argument.
        WatchList list = VariableWatchLogicControl.getInstance().newList(new_name);
        WatchViewController.getInstance().getView().selectVariable(list, null);
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        super.createButtonsForButtonBar(parent);
        // Runs the name check once the button bar exists, so the dialog opens with its error
        // message and page state already set.
        verifyName(new_name);
    }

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
                // Trimming before storing means leading or trailing blanks never reach validation
                // or the new list.
                new_name = name_txt.getText().trim();
                verifyName(new_name);
            }
        });

        return mainPanel;
    }

    /**
     * Marks the page incomplete first, so every early return leaves it incomplete and only the
     * final branch completes it. A name clashes regardless of case: "Motor" is rejected when
     * "motor" already exists.
     */
    protected void verifyName(String name) {
        setPageComplete(false);
        if (!_nameValidation.isValid(name)) {
            setErrorMessage(_nameValidation.getErrorText());
            return;
        }
        // Existing names are only compared when the logic control returns a list collection.
        if (VariableWatchLogicControl.getInstance().getLists() != null) {
            Iterator<?> iterator = VariableWatchLogicControl.getInstance().getLists().iterator();
            while (iterator.hasNext()) {
                WatchList list = (WatchList) iterator.next();
                if (new_name.compareToIgnoreCase(list.getListName()) == 0) {
                    setErrorMessage(ResourceMessages.MSG_ListAlreadyExists);
                    return;
                }
            }
        }
        setErrorMessage(null);
        setPageComplete(true);
    }

}
