/*
 * Decides which tree elements appear on the safe side of the agree mapping view. Profibus
 * configurations are hidden when their device offers Profibus without Profisafe. Profibus modules
 * pass only when they carry aspect ID 12 and are safe BOOL inputs. Wrapper nodes for modules pass
 * only when they wrap a failsafe module, and elements outside the Profibus package pass unless
 * they are such wrappers. Capability questions go to the DDF service, fetched from the service
 * plugin on each check.
 */
package com.dravera.pas.profibus.mapping.filters;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;
import com.dravera.pas.profibus.logic.utils.ProfibusModelUtils;
import com.dravera.pas.profibus.mapping.cnf.provider.FakeProfibusModule;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusIMVariable;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.Arrays;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.Viewer;

public class ProfibusBottomAgreeViewerFilter extends AbstractMappingCommonViewerFilter{

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Only objects whose EClass belongs to the Profibus package enter this branch; a
		// configuration gets the device capability test, while a variable is kept for the module
		// test below.
		if(element instanceof EObject && ProfibusPackage.eINSTANCE.equals(((EObject) element).eClass().getEPackage())){
			ProfibusIMVariable pInterface = null;
			ProfibusConfiguration profibusconfig = null;
			if(element instanceof ProfibusConfiguration){
				profibusconfig = (ProfibusConfiguration)element;
				//check if device supports Profisafe and Profibus
				Device device = ProfibusModelUtils.getDevice(profibusconfig);
				// deviceSupportsProfibus is true for either capability, so together with the
				// negated Profisafe check this reduces to Profibus supported and Profisafe not; a
				// device with neither capability is not rejected here.
				if(deviceSupportsProfibus(device) && !deviceSupportsProfisafe(device)){
					return false;
				}

			}else if(element instanceof ProfibusIMVariable){
				pInterface = (ProfibusIMVariable)element;
			}
			// isInstance(null) is false, so a configuration, whose pInterface stays null, skips
			// this test and falls through to the checks below.
			if(ProfibusPackage.eINSTANCE.getProfibusModule().isInstance(pInterface) && pInterface.getAspectID() == 12){
				ProfibusModule profibusModule = (ProfibusModule)pInterface;
				if(pInterface.getSafetytype() == Safetytype.SAFE && pInterface.isInput() && ("BOOL").equals(profibusModule.getModuleDefinition().getDataType())){
					return true;
				}
				return false;
			}
		}

		if(ProfibusPackage.eINSTANCE.getProfibusModule().isInstance(element))
			return false;
		
		if(element instanceof FakeProfibusModule){
			FakeProfibusModule fakeProfibusModule = (FakeProfibusModule)element;
			if(!ProfibusPackage.eINSTANCE.getProfibusFailsafeModule().isInstance(fakeProfibusModule.getProfibusModule())){
				return false;
			}
		}

		return true;
	}
	
	private boolean deviceSupportsProfisafe(Device device) {
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		return ddfService.isCapabilitySupported(device.getOrderNo(), device.getReleaseCycleNumber(), IDDFService.SupportedCapabilities.PROFISAFE_CAPABILITY);
	}
	
	private boolean deviceSupportsProfibus(Device device) {
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		return ddfService.isAnyCapabilitySupported(device.getOrderNo(), device.getReleaseCycleNumber(), Arrays.asList(IDDFService.SupportedCapabilities.PROFIBUS_CAPABILITY, IDDFService.SupportedCapabilities.PROFISAFE_CAPABILITY));
	}


}
