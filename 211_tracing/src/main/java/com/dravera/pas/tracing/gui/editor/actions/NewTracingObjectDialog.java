/*
 * Title-area dialog that asks for the name of a new trace rule and, on OK, creates the rule and
 * opens it for editing. The constructor resolves the project and its controller from the parent
 * container and proposes a default name. The name field updates _newName and revalidates on every
 * edit, and validation decides whether the dialog can complete. okPressed creates the rule through
 * the controller, closes the dialog, opens the tracing rules editor and selects the new rule in
 * the project view.
 */
package com.dravera.pas.tracing.gui.editor.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.gui.editor.TracingRulesEditorInput;
import com.dravera.pas.tracing.gui.ui.TracingRulesUtils;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TRRootContainer;
import com.dravera.pas.tracing.model.TraceRule;
import com.dravera.pas.tracing.model.util.TraceRuleValidator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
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
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * The dialog for adding a new trace rule
 *
 *
 */
public class NewTracingObjectDialog extends PilzTitleAreaDialog {
	private final TRController _controller;
	/**
	 * Holds the trimmed text of the name field; okPressed uses it as the rule name.
	 */
	private String _newName = ""; //$NON-NLS-1$
	private final IPasProject _pasProject;

	private static Logger logger = null;
	/**
	 * Gets the logger and inits if necessary
	 * @return
	 */
	public static Logger getLogger(){
		// Created on the first call and then kept in the static field.
		if (logger == null){
			logger = PlatformCorePlugin.getLogger(NewTracingObjectDialog.class);
		}
		return logger;
	}


	/**
	 * Constructor
	 *
	 * @param parentShell
	 * @param parentObject - The parent container
	 * @param title - For this dialog
	 */
	public NewTracingObjectDialog(Shell parentShell, TRRootContainer parentObject, String title) {
		super(parentShell, title);
		_pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(parentObject);
		_controller = TRModelPlugin.getDefault().getTRController(_pasProject);
		// The proposed name is the default tracing rule name label followed by "_1". It is then
		// passed through the controller's generateTraceNameIfClash, and the result becomes the
		// starting name.
		_newName = PASMessages.NewDialog_LABEL_DefaultTracingRuleName + "_" + 1; //$NON-NLS-1$
		_newName = _controller.generateTraceNameIfClash(_newName);
	}



	protected Control createPilzDialogArea(Composite parent) {
		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		gridLayout.numColumns = 2;

		GridData gridData = new GridData(GridData.FILL_BOTH);

		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);
		// Set after setLayoutData, but on the same GridData object, so it still applies when the
		// panel is laid out.
		gridData.heightHint = 200;

		Label name_lbl = new Label(mainPanel, SWT.NONE);
		name_lbl.setText(PASMessages.NewDialog_LABEL_Name);
		final Text name_txt = new Text(mainPanel, SWT.BORDER);
		name_txt.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		name_txt.setText(_newName);
		// The default name is preselected so that typing replaces it, and input is capped at 256
		// characters.
		name_txt.selectAll();
		name_txt.setTextLimit(256);
		name_txt.addModifyListener(
				new ModifyListener() {
					public void modifyText(ModifyEvent e) {
						// Leading and trailing spaces never become part of the name, and every
						// keystroke triggers validation again.
						_newName = name_txt.getText().trim();
						validateName();
					}
				}
				);
		return mainPanel;
	}


	@Override
	protected void okPressed() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Creating new tracing rule " + _newName); //$NON-NLS-1$ //$NON-NLS-2$
		// The rule is created before the dialog closes. If opening the editor fails below, the
		// rule still exists and the exception is only logged.
		TraceRule traceRule = _controller.createTraceRule(_newName).getTraceRule();
		close();
		IEditorInput editorInput;
		try {
			editorInput = new TracingRulesEditorInput(traceRule);
			IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			activePage.openEditor(editorInput,"com.dravera.pas.tracing.gui.editor");  //$NON-NLS-1$
			//set the property view to the active selection
			TracingRulesUtils.setPropertySelection(traceRule,activePage.getActivePart());
			CommonViewer viewer = ProjectViewManager.getCommonViewer();
			viewer.refresh();
			// Expands the whole model root and then the rule, so the new rule is visible when
			// selected; passing true to setSelection also reveals it.
			viewer.expandToLevel(_controller.getModelRootContainer(), TreeViewer.ALL_LEVELS);
			viewer.expandToLevel(traceRule, TreeViewer.ALL_LEVELS);
			StructuredSelection selection= new StructuredSelection(traceRule);						
			viewer.setSelection(selection,true);								

		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	private void validateName() {
		// The page is marked incomplete first and marked complete again only when the validator
		// returns null. A non-null result is shown as the error message.
		boolean isValidName = false;
		setPageComplete(isValidName);

		String errString = TraceRuleValidator.validateName(_newName, _pasProject);
		if (errString != null) {
			setErrorMessage(errString);
			return;
		}
		isValidName = true;
		setPageComplete(isValidName);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Validation runs after the superclass has built the buttons, so the proposed default name
		// is checked before the user types anything.
		super.createButtonsForButtonBar(parent);
		// very initial check for empty string done before user enters anything
		validateName();
	}
}
