/*
 * Eclipse view that hosts the diagnostic list as a form with a master-details block, and keeps a
 * variable-watch process running on its own thread. That thread starts in the constructor, before
 * any widgets exist, and dispose interrupts it and cleans the process up. createPartControl builds
 * the form, then the tree through the master-details block, then the column menu and the
 * column-width state. The last steps need the tree, so they must stay in that order. Tree
 * selections reach the process as one-based indices.
 */
package com.dravera.pas.diag.ui.diagnosticlist;

import com.dravera.pas.diag.ui.common.table.column.state.ColumnWidthStateSupport;
import com.dravera.pas.diag.ui.diagnosticlist.actions.ConfigureColumnsAction;
import com.dravera.pas.diag.ui.diagnosticlist.resources.Messages;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.DiagnosticListVariableWatchProcess;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.part.ViewPart;

public class DiagnosticListView extends ViewPart {

	/**
	 * showView in the action delegate uses this part id, and it is also passed to
	 * ColumnWidthStateSupport.
	 */
	public static final String ID = "com.dravera.pas.diag.ui.diagnosticlist.DiagnosticListView"; //$NON-NLS-1$

	private DiagnosticListMasterDetailsBlock _masterDetailsBlock;

	private ScrolledForm _scrolledForm;

	private FormToolkit _toolkit;

	/**
	 * The process gets this view at field initialisation, so it exists before and without
	 * createPartControl.
	 */
	private DiagnosticListVariableWatchProcess _vwProcess = new DiagnosticListVariableWatchProcess(this);
	private Thread _vwProcessThread;

	public DiagnosticListView() {
		_vwProcessThread = new Thread(_vwProcess);
		// The watch process runs on its own thread from construction until dispose interrupts it.
		_vwProcessThread.start();
	}

	@Override
	public void createPartControl(Composite parent) {

		_toolkit = new FormToolkit(parent.getDisplay());

		parent.setLayout(new GridLayout());

		_scrolledForm = _toolkit.createScrolledForm(parent);
		_scrolledForm.getForm().setImage(
				new Image(Display.getDefault(), getClass().getResourceAsStream("/icons/diagnosticstack.gif")));
		_scrolledForm.setLayoutData(new GridData(GridData.FILL_BOTH));

		ManagedForm mForm = new ManagedForm(_toolkit, _scrolledForm);
		mForm.getToolkit().decorateFormHeading(_scrolledForm.getForm());

		_masterDetailsBlock = new DiagnosticListMasterDetailsBlock(this);
		_masterDetailsBlock.createContent(mForm);

		// Set the height of the tree
		GridData diagnosticListTreeData = new GridData(GridData.FILL_BOTH);
		// The preferred height is 200 pixels, while FILL_BOTH still lets the tree grow.
		diagnosticListTreeData.heightHint = 200;

		// Apply it to the diagnostic list tree
		_masterDetailsBlock.getDiagnosticListTree().setLayoutData(diagnosticListTreeData);

		_scrolledForm.setText(Messages.getString("diagnosticList_TITLE")); //$NON-NLS-1$

		// Set up the menus
		initMenus();

		// Set up the column width state
		ColumnWidthStateSupport.setup(Activator.getDefault(), this, ID, _masterDetailsBlock.getDiagnosticListTreeViewer());
	}

	@Override
	public void setFocus() {
	}

	/**
	 * Updates the variable watch subscription for the selected diagnostic entry.
	 *
	 * @param diagSelectionIndex zero-based index of the selected entry
	 */
	public void updateVariWatchActionSubscription(int diagSelectionIndex) {
		// The index shifts to one-based for the process, so selection 0 updates entry 1.
		_vwProcess.updateSubscriptionForActions((diagSelectionIndex+1), false);
	}

	@Override
	public void dispose() {
		try { // Stop the variable watch process and its thread
			if ( _vwProcessThread != null) {
				// The thread is interrupted first, then the process is unsubscribed and cleaned.
				// Any exception is logged, so dispose still returns normally.
				_vwProcessThread.interrupt();
			}
			if ( _vwProcess != null) {
				_vwProcess.unsubscribe();
				_vwProcess.clean();
				// Nulling the field makes a second dispose skip the process calls.
				_vwProcess = null;
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
	}

	private void initMenus() {
		// This needs the tree built by createContent, so initMenus must run after the
		// master-details block exists.
		ConfigureColumnsAction ccAct = new ConfigureColumnsAction(_masterDetailsBlock.getDiagnosticListTree());
		_scrolledForm.getForm().getMenuManager().add(ccAct);
	}

	public FormToolkit getToolkit() {
		return _toolkit;
	}

	/**
	 * Helper method to refresh the diagnostics list
	 */
	public void refresh(){
		_masterDetailsBlock.refresh();
	}
}
