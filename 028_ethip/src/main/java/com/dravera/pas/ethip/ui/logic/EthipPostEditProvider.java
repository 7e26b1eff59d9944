/*
 * After a delete, each deleted EthipConfiguration is permanently removed through the device config
 * service, and then its device's existing semantic resource is serialised again. The device and
 * project are looked up from the configuration before it is removed. Objects of other types are
 * skipped, and the paste and refresh hooks do nothing.
 */
package com.dravera.pas.ethip.ui.logic;

import com.dravera.pas.device.logic.operation.DeviceConfigService;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.gui.validation.IPostEditProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.List;

public class EthipPostEditProvider implements IPostEditProvider{

	@Override
	public void validatePostDelete(List<PBaseObject> topLevelDeletedObjects) {
		for (PBaseObject obj : topLevelDeletedObjects) {
            if(obj instanceof EthipConfiguration) {
            	EthipConfiguration ethipConfiguration = (EthipConfiguration) obj;
            	Device device = EthipModelUtils.getDevice(ethipConfiguration);
            	IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(ethipConfiguration);
            	// Removal comes first, so the serialisation on the next line writes the device
            	// after the configuration is gone.
            	DeviceConfigService.getInstance().deleteAndRemovePermanently(pasProject, ethipConfiguration);
            	DeviceServiceUtils.serialiseExistingSemanticResource(pasProject, device);
            }
        }
		
	}

	@Override
	public void validatePostPaste(List<PBaseObject> topLevelPastedObjects, ClipBoardContents clipBoardContents) {
	}

	@Override
	public void refreshPostDelete() {
	}

}
