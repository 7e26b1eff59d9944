/*
 * A lazily created singleton that hands out services by id: -1 gets a new AdminService, and any
 * other id is passed on to TooladapterServiceProvider. Before the instance is created, the first
 * getInstance call sets PILZ_RT_DIR and PILZ_DATA_DIR in the process environment through the
 * native _putenv.
 */
package com.dravera.pas.platform.communication.service;

import com.dravera.pas.platform.communication.service.tooladaptor.service.TooladapterServiceProvider;
import com.dravera.pas.platform.core.jna.CLibrary;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;

public class ServiceProvider implements IServiceProvider {

	private static IServiceProvider _instance;

	/**
	 * Protected, so other classes obtain the instance through getInstance.
	 */
	protected ServiceProvider() {
	}

	public static synchronized IServiceProvider getInstance() {

		// Synchronized, so the environment is set up once; if getPilzRtDir throws, _instance stays
		// null and the next call tries again.
		if (_instance == null) {
			
			//
			// sort out environment variables that have specific meaning	
			//
			String rtDir = RuntimeUtils.getPilzRtDir();

			String dataDir = FileDirectoryManager.getPSSDataDirectory();

			CLibrary.INSTANCE._putenv("PILZ_RT_DIR=" + rtDir);

			CLibrary.INSTANCE._putenv("PILZ_DATA_DIR=" + dataDir);
			
			_instance = new ServiceProvider();
		}

		return _instance;
	}

	@Override
	public IService getService(int idService) throws RuntimeException {
		IService service = null;
		switch (idService) {
		case -1:
			// Every request gets a new AdminService; it has no state, and its release does
			// nothing.
			service = new AdminService();
			break;
		default:
			service = TooladapterServiceProvider.getInstance().getService(
					idService);
			break;
		}

		return service;
	}

}
