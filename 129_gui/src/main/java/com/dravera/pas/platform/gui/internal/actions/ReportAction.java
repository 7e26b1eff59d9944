/*
 * Provides the menu and toolbar action that opens the print report wizard and generates a report
 * from the configuration it returns. Its enabled state follows the active project. The constructor
 * starts the action disabled and registers it with the project manager through addPropertyListner,
 * and update recomputes the state, which isEnabled also calls on every query. run stops early when
 * continueWithOptionToSaveChangesUsingICM returns false, and it generates the report only when the
 * wizard closes with OK.
 */
package com.dravera.pas.platform.gui.internal.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.util.ReportUtils;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IPropertyChangeListner;
import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.customize.dialog.IReportConfiguration;
import com.dravera.pas.platform.report.customize.dialog.PrintReportWizard;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;

/**
 * 
 * To open the {@link PrintReportWizard}.
 * 
 */
public class ReportAction extends Action implements ActionFactory.IWorkbenchAction, SSPFrameworkActionFactory.IFrameWorkAction, IPropertyChangeListner, IProperties {

	/**
	 * To get log information
	 */
	private static Logger logger = null;

	/**
	 * The Id of this action.
	 */
	public static final String ID = "com.dravera.pas.platform.gui.report"; //$NON-NLS-1$

	/**
	 * 
	 * Creates and sets the Project>Report menu item, toolbar shortcut.
	 * 
	 * @param window
	 *            The application window to which this action is attached
	 */
	public ReportAction(IWorkbenchWindow window) {
		super(PASMessages.Project_MENU_Report);
		setId(ID);
		setActionDefinitionId(ID);
		setToolTipText(PASMessages.Report_TOOLBAR_TOOLTIP);
		setImageDescriptor(PlatformUIPlugin.getImageDescriptor(ISSPWorkbenchGraphicConstants.IMG_ETOOL_REPORT));
		// The action stays disabled until update first runs against the current active project.
		setEnabled(false);
		PlatformLogicPlugin.getProjectManager().addPropertyListner(this);
	}

	@Override
	public boolean isEnabled() {
		// Recomputing on every query keeps the result in line with the current active project,
		// even if no listener notification has arrived.
		update(null);
		return super.isEnabled();
	}

	@Override
	public void run() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Generating project report");
		if (!EditorLinkUtil.continueWithOptionToSaveChangesUsingICM(PASMessages.Report_UnsavedChangesDialog_TITLE, PASMessages.Report_UnsavedChangesDialog_MESSAGE_SaveChanges)) {
			return;
		}

		// Display.getCurrent() returns null off the UI thread, so run has to be called on the UI
		// thread.
		Display display = Display.getCurrent();
		Shell activeShell = display.getActiveShell();
		PrintReportWizard printWizard = new PrintReportWizard();
		PilzWizardDialog wizardDialog = new PilzWizardDialog(activeShell, printWizard);
		// Because the dialog blocks, open() returns only after it has closed, and its return code
		// reflects the user's choice.
		wizardDialog.setBlockOnOpen(true);
		wizardDialog.create();

		// Any result other than OK, for example a cancel, ends run with no report generated.
		if (wizardDialog.open() == Window.OK) {
			IReportConfiguration reportConfiguration = printWizard.getReportConfiguration();
			ReportUtils reportUtils = new ReportUtils(reportConfiguration);
			reportUtils.generateReport();
		}

	}

	@Override
	public void dispose() {
	}

	public void update(Object obj) {

		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// Enabling needs all three conditions: with no active project, or with one that is corrupt
		// on disk or hidden in the GUI, the action is disabled.
		final boolean enable = project != null && !project.isProjectCorruptOnDisk() && !project.isHiddenInGui();

		setEnabled(enable);
	}

	/**
	 * Returns the logger for this class.
	 * 
	 * @return The logger for this class.
	 */
	private static Logger getLogger() {
		// The logger is created lazily, on the first call.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ReportAction.class);
		}

		return logger;
	}
}
