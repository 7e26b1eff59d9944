/*
 * Static helpers that bring an EtherNet/IP configuration into view. To select it, the code finds
 * the configuration's device and project, then opens the project view tree one level at a time:
 * project, device container, device. It then selects the configuration. To open it, the code hands
 * off to the editor action and logs a failed editor start instead of passing it on.
 */
package com.dravera.pas.ethip.gui.utils;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.gui.action.OpenEthernetIPEditorAction;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PartInitException;

/**
 * Shows an EtherNet/IP configuration to the user: selected in the project view, and in its
 * editor.
 */
public final class EthIpGuiUtils {

	private EthIpGuiUtils() {
	}

	/**
	 * Expands the project view down to the configuration's device and selects the configuration.
	 */
	public static void selectEthIpInProjectManager(EthipConfiguration ethipConfig) {
		Device device = EthipModelUtils.getDevice(ethipConfig);
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(ethipConfig);
		// A configuration without a device, or outside any project, has no path in the tree, so
		// the method does nothing.
		if (device == null || pasProject == null) {
			return;
		}
		DeviceContainer deviceContainer = DeviceModelUtils.getDeviceContainerFromProject(pasProject.getModel());
		// Each expandToLevel(…, 1) opens one level below its node, so going from the project
		// downward makes every parent's child nodes before the next call expands them.
		ProjectViewManager.getCommonViewer().expandToLevel(pasProject, 1);
		ProjectViewManager.getCommonViewer().expandToLevel(deviceContainer, 1);
		ProjectViewManager.getCommonViewer().expandToLevel(device, 1);
		ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(ethipConfig));
	}

	/**
	 * Opens the configuration in the EtherNet/IP editor.
	 */
	public static void openEthIpEditor(EthipConfiguration ethipConfig) {
		try {
			OpenEthernetIPEditorAction.openEthipPageEditor(ethipConfig);
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
		}
	}
}
