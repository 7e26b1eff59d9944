package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.util.NameValidationHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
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
 * Shows a Rename dialog where the user can edit the name of a selected object
 */
public class RenameDialog extends PilzTitleAreaDialog {
	/**
	 * The parent-object of the object.
	 */
	private PObject parentObject;
	/**
	 * The selected object, i.e. the object which shall be changed.
	 */
	private PObject selectedPObject;
	/**
	 * The new name of the PObject, default is the current name.
	 */
	private String new_name;
	private Project project;

	/**
	 * The logger. This should never be used directly, instead use the getLogger()
	 * method.
	 */
	private static Logger logger = null;

	/**
	 * Returns the logger. If this was not initialized before, it is initialized in
	 * this method.
	 *
	 * @return The logger.
	 */
	public static Logger getLogger() {
		// Created lazily on first use; this check is not synchronized.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(RenameDialog.class);
		}
		return logger;
	}

	/**
	 * Creates a new input dialog
	 *
	 * @param parent
	 *            The parent object
	 * @param theProject
	 *            The project which contains the given object
	 */
	public RenameDialog(Shell parent, PObject parentObject, PObject selectedPObject, Project theProject){
		super(parent, PASMessages.RenameDialog_TITLE);

		this.parentObject = parentObject;
		this.selectedPObject = selectedPObject;
		this.project = theProject;

		//Set the current name as default value
		this.new_name = this.selectedPObject.getName();
	}

	/**
	 * Sets the new name of the object.
	 */
	@Override
	protected void okPressed(){
	    Level userActionLevel = Level.toLevel("USER_ACTION");
	    PlatformCorePlugin.getUserActionsLogger()
	            .log(userActionLevel, "Ok is pressed on Rename Dialog, new name is " + this.new_name);
		//get all necessary handles
		TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		IOperationHistory oh = PlatformLogicPlugin.getProjectManager().getOperationHistory();
		//Set the name and return the modified object
		IUndoableOperation operation = new PASAbstractEMFOperation(ted,"RenameObject") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// The rename runs inside an EMF operation on the workspace editing domain so that
				// it is recorded in the operation history and can be undone.
				RenameDialog.this.selectedPObject.setName(RenameDialog.this.new_name);
				this.setResult(RenameDialog.this.selectedPObject);
				return Status.OK_STATUS;
			}
		};
		//start the operation
		try {
			// A failed execution is only logged; the dialog still closes below, so the caller
			// cannot tell the rename did not happen.
			oh.execute(operation, null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		super.okPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The OK button exists only after the superclass has built the button bar, and verifyName
		// enables or disables it, so validation must come after this call.
		super.createButtonsForButtonBar(parent);
		//Validate the name so that the correct message is displayed
		verifyName(this.new_name);
	}

	@Override
	protected Control createPilzDialogArea(Composite parent){
		//Create grid layout
		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		gridLayout.numColumns = 2;
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.heightHint = 150;
		gridData.widthHint = 550;

		//Create mainPanel as Composite
		final Composite mainPanel = new Composite(parent,SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);
		//Create label for name
		final Label name_lbl = new Label(mainPanel,SWT.NONE);
		name_lbl.setText(PASMessages.NewDialog_LABEL_Name);
		//Create Text input
		final Text name_txt = new Text(mainPanel,SWT.BORDER);
		name_txt.setText(this.new_name);
		name_txt.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		name_txt.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				// new_name tracks every keystroke, so okPressed always applies the text that was
				// shown last.
				RenameDialog.this.new_name = name_txt.getText();
				RenameDialog.this.verifyName(RenameDialog.this.new_name);
			}
		});
		//Select all as starting point
		name_txt.selectAll();

		return mainPanel;
	}

	/**
	 * Verify the name and enable the OK button only if it is valid. Error messages
	 * are shown by the NameValidationHelper.
	 *
	 * @param data_name
	 *            The name to check
	 */
	protected void verifyName(String data_name) {
	   // The page starts out incomplete and is marked complete only when the helper accepts the
	   // name.
	   setPageComplete(false);

	   NameValidationHelper helper = new NameValidationHelper();
	   // The helper receives this dialog so it can show its error message here.
	   boolean isValidName = helper.validateNameAndShowErrorMessage(data_name, this.selectedPObject, this.project, this);

	   if(isValidName){
	      setPageComplete(true);
	   }

	}

	protected PObject getParentObject(){
		return this.parentObject;
	}

	protected PObject getSelectedObject(){
		return this.selectedPObject;
	}

}
