/*
 * Adds a mapping overlay to the icons of hardware devices and module containers. The base label
 * provider supplies the image first. The owning Device is then found, going through its hardware
 * device for a container, and its link is resolved. On success, the overlay for the current
 * mapping type is applied. Any other object, a missing device or a link error leaves the base
 * image unchanged.
 */
package com.dravera.pas.hwconfig.mapping.ui.provider;

import com.dravera.pas.device.logic.service.DeviceLinkResult;
import com.dravera.pas.device.logic.service.SubLinkResolverService;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.diagram.custom.providers.HwconfigModelAdapterFactoryLabelProvider;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.impl.ModuleContainerImpl;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappingTypeAware;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.swt.graphics.Image;

@SuppressWarnings("restriction")
public class HwconfigModelAdapterFactoryLabelMappingProvider extends HwconfigModelAdapterFactoryLabelProvider implements IMappingTypeAware	{


	/**
	 * Set only through setMappingType. Unlike the ICM label provider, no default replaces null, so
	 * overlays are requested with null until it is set.
	 */
	private CompleteMappingEditorConstants.MappingType _mappingType;


	@Override
	public Image getImage(Object object) {

		Image returnImage = super.getImage(object);
				
		Device deviceObject = null;
		
		if(object instanceof ModuleContainerImpl){
			HardwareDevice hwDev = HwconfigModelUtils.getHardwareDevice((ModuleContainerImpl)object);
			deviceObject = HwconfigModelUtils.getDevice(hwDev);
			
			if(deviceObject != null){
				// Calls the private two-argument overload below, not the public override.
				returnImage = getImage(deviceObject, returnImage);
			}
		}else
		if(object instanceof HardwareDevice){
			deviceObject = HwconfigModelUtils.getDevice((HardwareDevice)object); 
			if(deviceObject != null){
				returnImage = getImage(deviceObject, returnImage);
			}
		}
		
		return returnImage;
	}
	
	/**
	 * Resolves the device's link partially and overlays the image for that link in the device's
	 * project; on a resolution error it returns the given image untouched.
	 */
	private Image getImage(Device deviceObject, Image returnImage){
		
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((Device)deviceObject);
		
		DeviceLinkResult deviceLinkResult = SubLinkResolverService.getInstance().resolvePartialLink(deviceObject);
		if(!deviceLinkResult.isInError()){
			return Activator.getOverlayedImage(returnImage, pasProject, _mappingType, deviceLinkResult.getLink());
		}
		return returnImage;
	}
	

	@Override
	public void setMappingType(CompleteMappingEditorConstants.MappingType type) {
		_mappingType = type;
	}

}
