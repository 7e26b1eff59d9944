/*
 * After a delete, if the deleted object is a ProfinetConfiguration, removes it permanently through
 * the device config service. It then re-serialises the owning device's semantic resource.
 */
package com.dravera.pas.profinet.ui.provider;

import com.dravera.pas.device.logic.operation.DeviceConfigService;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.gui.validation.IPostDeleteValidation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

public class ProfinetPostDeleteProvider implements IPostDeleteValidation {

	@Override
	public void validatePostDelete(PBaseObject objectDeleted) {

		if (ProfinetPackage.eINSTANCE.getProfinetConfiguration().isInstance(objectDeleted)) {
			ProfinetConfiguration profinetConfig = (ProfinetConfiguration) objectDeleted;
			// The device and project are looked up before the delete call, while the configuration
			// is still in the model, because the delete may unlink it from its parent.
			final Device device = ProfinetModelUtils.getDevice(profinetConfig);
			final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(profinetConfig);
			DeviceConfigService.getInstance().deleteAndRemovePermanently(pasProject, profinetConfig);
			DeviceServiceUtils.serialiseExistingSemanticResource(pasProject, device);
		}


	}
}
