/*
 * Opens the auto-map wizard dialog for a hardware device within the active project. The device is
 * passed in a one-entry context map under CONTEXT_HARDWARE_DEVICE_KEY. Nothing happens unless the
 * unsaved-changes check lets the action go on. The constructor sets both the label and the tooltip
 * to the same text.
 */
package com.dravera.pas.hwconfig.diagram.internal.action;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard.AutoMapWizardDialog;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Shell;

public class AutoMapAction extends Action {

	/**
	 * Public so that code reading the wizard context can look the device up under the same string.
	 */
	public static final String CONTEXT_HARDWARE_DEVICE_KEY = "hardwareDevice"; //$NON-NLS-1$

	private final HardwareDevice hardwareDevice;

	public AutoMapAction(final HardwareDevice hwdevice) {
		super();
		this.hardwareDevice = hwdevice;
		setText(PluginTexts.ProtocolMapping_ModulebusToPIOVars);
		setToolTipText(PluginTexts.ProtocolMapping_ModulebusToPIOVars);
	}

	@Override
	public void run() {

		// When the unsaved-changes check returns false, the action ends here, so no user-action
		// log entry is written and no dialog opens.
		if (!EditorLinkUtil.forUnSavedChangesWarn(PASMessages.DefaultDialogHeader_TITLE,
				PASMessages.GeneralUnSavedChangesDialog)) {
			return;
		}

		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
				"Invoking the Auto Map action on Device"); //$NON-NLS-1$
		Shell shell = PlatformLogicPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
		// The project comes from the active project, not from the device.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

		// Capacity 1 fits the single entry put into the map.
		Map<String, Object> context = new HashMap<String, Object>(1);
		context.put(CONTEXT_HARDWARE_DEVICE_KEY, this.hardwareDevice);
		AutoMapWizardDialog pioAutoMapWizardDialog = new AutoMapWizardDialog(shell, pasProject, context);
		// The dialog's return code is ignored; the action does nothing after it closes.
		pioAutoMapWizardDialog.open();

	}

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(AutoMapAction.class);
	}

}
