/*
 * Handles cross-reference jumps for device links in the Profibus sub-domain. isLinkSubDomain
 * claims such links. performCrossReferenceGoTo opens the device's Profibus configuration editor
 * and finds the first module that the link's tier-one element points to. A failsafe module is
 * focused on page 1 at the index of the sub-module matching the link's tier-two element; any other
 * module is focused on page 0 at its index in the module list.
 */
package com.dravera.pas.profisafe.ui.crossReference;

import com.dravera.pas.device.gui.crossReference.ISubDomainCrossReferenceGoTo;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.profibus.logic.logicaladdress.ProfibusLinkResolver;
import com.dravera.pas.profibus.logic.logicaladdress.ProfibusLogicalAddressHelper;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profisafe.ui.view.ProfisafeEditor;

import org.eclipse.emf.common.util.EList;
import org.eclipse.ui.IEditorPart;

public class ProfisafeCrossReferenceGoTo implements ISubDomainCrossReferenceGoTo {

	@Override
	public boolean isLinkSubDomain(String action, Link link, IPasProject project) {
		if (DeviceLinkResolverUtils.isDeviceLinkWithSubDomainOf(link, Link.Domain.PROFIBUS)) {
			return true;
		}
		return false;
	}

	/**
	 * Handle the cross reference go to function for an object with an profisafe sub-domain link
	 */
	@Override
	public void performCrossReferenceGoTo(String action, Link subDomainLink, Device device, IPasProject project) {
		// The cast and the later getModules call assume the device carries a
		// ProfibusConfiguration.
		ProfibusConfiguration profibusConfig = (ProfibusConfiguration) DeviceServiceUtils.getConfigurationOnDevice(device,
				ProfibusConfiguration.class);
		IEditorPart editor = ProfibusDomainLogic.openProfibusPageEditor(profibusConfig);

		// Nothing is focused unless the opened editor is a ProfisafeEditor.
		if (editor instanceof ProfisafeEditor) {
			ProfisafeEditor profiEditor = (ProfisafeEditor) editor;
			EList<ProfibusModule> profiBusModuleList = profibusConfig.getModules();
			// The loop index doubles as the widget position for non-failsafe modules, e.g. the
			// third module in the list is focused at position 2 on page 0.
			for (int i = 0; i < profiBusModuleList.size(); i++) {
				ProfibusModule profiBusModule = profiBusModuleList.get(i);
				if (ProfibusLinkResolver
						.isLinkAssociatedToModule(
								ProfibusLogicalAddressHelper.getTierOneModule(
										subDomainLink.getElements()), profiBusModule)) {
					if (profiBusModule instanceof ProfibusFailsafeModule) {
						profiEditor.setActivePageWithPageCountCheck(1);
						((ProfisafeEditor) editor).setFocusToWidget(getSubModuleSlotPosition(profiBusModule, subDomainLink),
								1);
					} else {
						profiEditor.setActivePageWithPageCountCheck(0);
						((ProfisafeEditor) editor).setFocusToWidget(i, 0);
					}
					// Only the first module matching the tier-one element is used.
					break;
				}
			}
		}
	}

	/**
	 * Get the position of the sub module with slot and subslot.
	 * @param profiBusModule - profibus module.
	 * @param subDomainLink - link.
	 * @return integer value as position.
	 */
	private Integer getSubModuleSlotPosition(ProfibusModule profiBusModule, Link subDomainLink) {
		ProfibusFailsafeModule profibusFSModule = (ProfibusFailsafeModule) profiBusModule;
		// The tier-two element identifies the sub-module within the failsafe module, and its list
		// index becomes the widget position on page 1.
		Link subSlid = ProfibusLogicalAddressHelper.getTierTwoModule(subDomainLink.getElements());
		for (int i = 0; i < profibusFSModule.getSubModules().size(); i++) {
			ProfibusModule profibusModule = profibusFSModule.getSubModules().get(i);
			if (ProfibusLinkResolver.isLinkAssociatedToModule(subSlid, profibusModule)) {
				return i;
			}
		}
		// When no sub-module matches, the position falls back to 0.
		return 0;
	}
}
