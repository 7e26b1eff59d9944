/*
 * Sends numbered requests to the admin service (id -1) obtained from ServiceProvider and turns
 * each reply into a boolean, where a reply id of 0 means success. Each call gets a new service,
 * sends one message synchronously and releases the service before looking at the reply.
 * runtimeKill does not use messaging and shuts down TooladapterServiceProvider directly.
 */
package com.dravera.pas.platform.communication.service;

import com.dravera.pas.platform.communication.service.tooladaptor.service.TooladapterServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;

public class AdminClient {

	private static Logger logger = null;

	/**
	 * The logger is created on the first call and reused after that.
	 */
	private static Logger getLogger()
	{
		if (null == logger)
		{
			logger = PlatformCorePlugin.getLogger(AdminClient.class);
		}		
		return logger;
	}

	public static boolean runtimeInit() {
		getLogger().debug("Initialising Runtime");

		// -1 is the admin service, message 1 is init
		IService service = ServiceProvider.getInstance().getService(-1);
		IMessage retvalInit = service.send(new Message(1));
		// The service is released before the reply is checked, so it is released on failure as
		// well.
		service.release();
		if (retvalInit.getID() != 0) {
			return false;
		}

		return true;
	}

	public static boolean runtimeUninit() {
		getLogger().debug("Uninitialising Runtime");
		IService service = ServiceProvider.getInstance().getService(-1);
		// AdminService handles message 2 by calling uninit, which replies 0 when
		// TooladapterServiceProvider.unInit returns true.
		IMessage retvalInit = service.send(new Message(2));
		service.release();
		if (retvalInit.getID() != 0) {
			return false;
		}

		return true;
	}

	public static boolean checkLocalRuntimeAlive() {
		getLogger().debug("checkLocalRuntimeAlive()");
		IService service = ServiceProvider.getInstance().getService(-1);
		// Message 3 replies 0 only when TooladapterServiceProvider reports that the runtime is
		// alive.
		IMessage retvalInit = service.send(new Message(3));
		service.release();
		if (retvalInit.getID() != 0) {
			return false;
		}
		return true;
	}

	/**
	 * Shut down the tool adapter service provider.
	 * 
	 * @param uninit
	 *            - whether to uninit the runtime before shutting down
	 */
	public static void runtimeKill(boolean uninit) {
		getLogger().debug("Killing Runtime");
		TooladapterServiceProvider.getInstance().shutdown(uninit);
	}

}
