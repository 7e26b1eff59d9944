/*
 * Adds the device container to a project model when the platform initialises it, and reports the
 * top type as that of a generic folder. initModel acts only on Project parents and ignores any
 * other object. If creating the container fails with a checksum or PAS exception, the error is
 * logged, a message naming the project is built, and the project manager is asked to inform the
 * user and shut down.
 */
package com.dravera.pas.device.logic.projectprovider;

import com.dravera.pas.device.logic.controller.DeviceController;
import com.dravera.pas.platform.core.checksum.PASCRCException;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.internal.PASMessages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import org.eclipse.osgi.util.NLS;

/**
 *The provider that contributes a device container to the project.
 *
 */
public class DeviceContainerProjectProvider implements IProjectProviderModel
{

	@Override
	public String getTopOfMetaModelType()
	{
		return FrameworkFactory.eINSTANCE.createFolder().getObjectType();
	}

	@Override
	public void initModel(Object parent)
	{
		if( parent instanceof Project)
		{
			try
			{
				DeviceController.createDeviceContainer((Project)parent);
			}
			catch( PASCRCException | PASException e )
			{
				ExceptionLogger.logException( e );
				final String message =
		                NLS.bind( PASMessages.PAS_ERROR_SAVING_CRC, new String[] { ((Project)parent).getName() } );
				PlatformLogicPlugin.getProjectManager().informUserOfErrorAndShutDown( PASMessages.PAS_ERROR_SAVING_CRC, message );
			}
		}
	}
}
