/*
 * Tree label provider for the mapping view that adds a mapping overlay to the image of Modbus
 * configurations. The overlay is based on the resolved device link and on the mapping type set
 * through setMappingType.
 */
package com.dravera.pas.modbus.ui.provider;

import com.dravera.pas.device.logic.service.DeviceLinkResult;
import com.dravera.pas.device.logic.service.SubLinkResolverService;
import com.dravera.pas.modbus.model.impl.ModbusConfigurationImpl;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappingTypeAware;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.swt.graphics.Image;

public class ModbusTreeAdapterFactoryLabelMappingProvider extends ModbusTreeAdapterFactoryLabelProvider implements IMappingTypeAware {

	/**
	 * Stays null until setMappingType is called, and is passed as it stands to the overlay.
	 */
	private CompleteMappingEditorConstants.MappingType	_mappingType;

	@Override
	public Image getImage(Object object) {
		Image result = super.getImage(object);
		if (object instanceof ModbusConfigurationImpl) {

			IPasProject pasproject = PlatformLogicPlugin.getProjectManager().getPasProject((ModbusConfigurationImpl) object);
			DeviceLinkResult resolvePartialLink = SubLinkResolverService.getInstance().resolvePartialLink(object);
			// When the partial link resolves in error, the plain image is kept. Otherwise the
			// overlay depends on the project, the mapping type and the resolved link.
			return resolvePartialLink.isInError() ? result : Activator.getOverlayedImage(super.getImage(object), pasproject, _mappingType, resolvePartialLink.getLink());
		}
		return result;
	}

	@Override
	public void setMappingType(CompleteMappingEditorConstants.MappingType mappingType) {
		_mappingType = mappingType;
	}
}
