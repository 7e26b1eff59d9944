/*
 * Adds an action for an IO module that first flushes pending UI work through an invisible progress
 * dialog, then opens a motion monitor dialog filled with wizard data saved earlier under the
 * module's id. isEnabled returns true only when the module is in the active project and the
 * authentication service grants the "EDIT_FS_ST_PROJECT" feature for the module's project. run
 * logs the user action, then flushes and opens in that order. The data is written back only when
 * the dialog closes with OK.
 */
package com.dravera.pas.hwconfig.diagram.handlers;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.MBXMotionMonitorController;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.MotionMonitorBlockDialog;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Opens Unit Wizard: specifies resolution/diameter etc. and sets other settings
 * for FS IO Module
 */
public class UnitWizardAction extends Action {

	/**
	 * Set once by the constructor and may be null; isSelectionInActiveProject and run then log a
	 * warning instead of using it.
	 */
	private IOModule _kfeiModule;

	public UnitWizardAction(IOModule kfeiModule) {
		_kfeiModule = kfeiModule;
	}

	@Override
	public String getText() {
		return PluginTexts.OpenUnitWizard_ACTION_Label;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return super.getImageDescriptor();
	}

	@Override
	public String getToolTipText() {
		return PluginTexts.OpenUnitWizard_ACTION_ToolTip;
	}

	@Override
	public boolean isEnabled() {
		// Both checks are evaluated on every call, even when this one is already false; the action
		// is enabled only if both hold.
		boolean isActive = isSelectionInActiveProject();

		// check editor authorization
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_kfeiModule);
		final IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
				.getPASService(IAuthenticationService.class.getName());
		// Grants editing rights for the project that owns the module, not for whichever project
		// happens to be active.
		boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT",
				false);

		if (isEnable && isActive) {
			return true;
		}

		return false;
	}

	private boolean isSelectionInActiveProject() {
		boolean isActiveProject = false;
		// A null module counts as not in the active project, so this returns false after the
		// warning.
		if (_kfeiModule != null) {
			isActiveProject = PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(_kfeiModule);
		} else {
			getLogger().warn("K F EI module should not be null");
		}
		return isActiveProject;
	}

	@Override
	public void run() {
		// Uses a level looked up by the name "USER_ACTION"; if log4j knows no level by that name,
		// toLevel falls back to DEBUG.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Opening Unit Wizard");

		if (_kfeiModule == null) {
			getLogger().warn("K F EI module should not be null");
			return;
		} else {
			// Runs before the dialog opens, so queued UI work is processed first; a failed flush
			// is only logged and the wizard still opens.
			flushPendingUIChanges();
			openUnitWizard(_kfeiModule);
		}

	}

	/** Flush pending changes in the GUI (use UI thread "idle time" to process output). */
	private void flushPendingUIChanges() {
		try {
			// The runnable does no real work; it only begins and ends a task of unknown length.
			IRunnableWithProgress op = new IRunnableWithProgress() {
				@Override
				public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					monitor.beginTask("Saving editors pending changes ...", IProgressMonitor.UNKNOWN);
					monitor.done();
				}
			};
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()) {
				@Override
				protected void configureShell(final Shell shell) {
					super.configureShell(shell);
					// Alpha 0 makes the progress shell fully transparent, so the flush shows no
					// visible window.
					shell.setAlpha(0);
				}
			};
			// fork=true runs the runnable off the UI thread while the dialog keeps the display's
			// event loop turning, which handles pending events; cancelable=false hides the cancel
			// button.
			dialog.run(true, false, op);
		} catch (InvocationTargetException e) {
			// tried, failed, ignore
			ExceptionLogger.handledException("tried, failed, ignore - ", e.getTargetException());
		} catch (InterruptedException e) {
			// tried, failed, ignore
			ExceptionLogger.handledException("tried, failed, ignore - ", e);
		}
	}

	private void openUnitWizard(IOModule module) {

		final UnitWizardState wizardState = new UnitWizardState();
		final String MODULE_ID = module.getId();
		// Loads the state saved for this module id. The same WizardData instance goes to the
		// controller and is saved on OK.
		final WizardData wizardData = wizardState.loadSavedState(MODULE_ID);

		HwconfigDiagramEditorPlugin.getInstance().getDialogSettings();
		final Shell activeShell = PlatformUI.getWorkbench().getDisplay().getActiveShell();

		MBXMotionMonitorController controller = new MBXMotionMonitorController(this._kfeiModule, wizardData);

		final MotionMonitorBlockDialog dialog = new MotionMonitorBlockDialog(activeShell, controller.getUIModel());

		// create() builds the shell before open(), so it can be sized first; 1030x743 is both the
		// initial and the minimum size, so the user can enlarge the dialog but not shrink it.
		dialog.create();
		dialog.getShell().setMinimumSize(1030, 743);
		dialog.getShell().setSize(1030, 743);

		// Any other return code, such as Cancel, leaves the stored state as it was loaded.
		if (dialog.open() == Window.OK) {
			wizardState.saveNewState(MODULE_ID, wizardData);
		}
	}

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(UnitWizardAction.class);
	}

	/**
	 * Key names grouped by application prefix (BELT, LEADSCREW, CONVEYOR, and so on), plus one
	 * SELECTED_APPLICATION key.
	 */
	enum UnitWizardKeys {
		SELECTED_APPLICATION, BELT_DIAMETER1, BELT_DIAMETER2, BELT_SCALING, BELT_GEARINGLOAD, BELT_GEARINGMOTOR, BELT_GEARINGTYPE, BELT_SELECTEDUNIT, LEADSCREW_LEAD, LEADSCREW_GEARINGLOAD, LEADSCREW_GEARINGMOTOR, LEADSCREW_GEARINGTYPE, LEADSCREW_SELECTEDUNIT,
		CONVEYOR_DIAMETER, CONVEYOR_GEARINGLOAD, CONVEYOR_GEARINGMOTOR, CONVEYOR_GEARINGTYPE,
		CONVEYOR_SELECTEDUNIT, GEARBELT_LENGTH, GEARBELT_TEETH, GEARBELT_TEETHTURN,
		GEARBELT_GEARINGLOAD, GEARBELT_GEARINGMOTOR, GEARBELT_GEARINGTYPE, GEARBELT_SELECTEDUNIT,
		GEARBELT2_SCALING, GEARBELT2_TEETH, GEARBELT2_TEETH1, GEARBELT2_GEARINGLOAD,
		GEARBELT2_GEARINGMOTOR, GEARBELT2_GEARINGTYPE, GEARBELT2_SELECTEDUNIT,
		NIPROLLS_DIAMETER, NIPROLLS_GEARINGLOAD, NIPROLLS_GEARINGMOTOR, NIPROLLS_GEARINGTYPE,
		NIPROLLS_SELECTEDUNIT, ROTARY_RADIUS, ROTARY_SCALING, ROTARY_SELECTEDUNIT,
		RACKPINION_LENGTH, RACKPINION_TEETH, RACKPINION_TEETHTURN, RACKPINION_GEARINGLOAD,
		RACKPINION_GEARINGMOTOR, RACKPINION_GEARINGTYPE, RACKPINION_SELECTEDUNIT,
		DISK_RADIUS, DISK_SCALING, DISK_GEARINGLOAD, DISK_GEARINGMOTOR, DISK_GEARINGTYPE,
		DISK_SELECTEDUNIT, LINEAR_POLEPAIRPITCH, LINEAR_SELECTEDUNIT;
	}

}
