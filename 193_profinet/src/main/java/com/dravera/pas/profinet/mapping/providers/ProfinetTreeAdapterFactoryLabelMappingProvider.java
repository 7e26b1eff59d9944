/*
 * Supplies tree icons in which a Profinet configuration whose partial link resolves without error
 * gets an overlay built from its project, the current mapping type and the resolved link. Any
 * other object, or a configuration whose link resolution reports an error, gets the plain icon
 * from the parent label provider. setMappingType should be called before getImage, since the
 * overlay uses whatever type is stored at that moment.
 */
package com.dravera.pas.profinet.mapping.providers;

import com.dravera.pas.device.logic.service.DeviceLinkResult;
import com.dravera.pas.device.logic.service.SubLinkResolverService;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappingTypeAware;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profinet.logic.providers.ProfinetAdapterFactoryLabelProvider;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;

import org.eclipse.swt.graphics.Image;

/**
 * Provides icons with mapping overlays for profinet configurations
 */
public class ProfinetTreeAdapterFactoryLabelMappingProvider
	extends ProfinetAdapterFactoryLabelProvider implements IMappingTypeAware
{
	/**
	 * Stays null until setMappingType is called, and is then passed unchanged to every overlay
	 * lookup.
	 */
	private CompleteMappingEditorConstants.MappingType _mappingType;

	@Override
	public void setMappingType(CompleteMappingEditorConstants.MappingType mappingType)
	{
		_mappingType = mappingType;
	}

	@Override
	public Image getImage(Object object)
	{
		Image image = super.getImage(object);

		if (object instanceof ProfinetConfiguration)
		{
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((ProfinetConfiguration)object);

			DeviceLinkResult result = SubLinkResolverService.getInstance().resolvePartialLink(object);
			if (!result.isInError())
			{
				return Activator.getOverlayedImage(image, pasProject, _mappingType, result.getLink());
			}
		}

		return image;
	}
}
