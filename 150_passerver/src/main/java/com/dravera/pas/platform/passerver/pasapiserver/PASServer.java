/*
 * Runs the PAS API over HTTP with Jetty. startServer reads the port from the configuration, binds
 * a connector to the loopback address and maps ApiServlet to /pasapi. Once Jetty has started, it
 * records itself as the running server that isPASAPI and PASAPIManager consult. stopServer clears
 * that record at once and stops Jetty on a separate thread. startServer must come first; stopping
 * before a successful start returns false.
 */
package com.dravera.pas.platform.passerver.pasapiserver;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASApplication;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASServer;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASServerConfiguration;

import java.net.InetAddress;

import org.eclipse.jetty.server.Connector;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.nio.SelectChannelConnector;
import org.eclipse.jetty.servlet.ServletHandler;

/**
 * The PAS API served outside the workbench: the API servlet on /pasapi of the loopback address,
 * at the port of the configuration's "ServerPort".
 */
public class PASServer implements IPASServer {

	/** Default port, the one the product's API mode uses. */
	public static final int DEFAULT_PORT = 7430;

	/**
	 * The server of this class that is running, or null: the servlet accepts requests while there
	 * is one, and the API managers that the servlet makes without a server reach it.
	 */
	private static volatile PASServer _runningServer = null;

	private final IPASServerConfiguration _configuration;

	private Server _server = null;

	public PASServer(IPASServerConfiguration configuration) {
		_configuration = configuration;
	}

	/**
	 * True when the program runs as the PAS API: started in API mode or with a running server.
	 */
	public static boolean isPASAPI() {
		return PASApplication.isPASAPI() || _runningServer != null;
	}

	/**
	 * The server of this class that is running, or null.
	 */
	public static IPASServer getRunningServer() {
		return _runningServer;
	}

	@Override
	public void startServer(boolean runInBackground) {
		int port = DEFAULT_PORT;
		String configuredPort = _configuration.getConfiguration(PASServerConfiguration.SERVER_PORT);
		// A missing or blank setting keeps 7430, and " 8080 " is trimmed and gives 8080. Text that
		// is not a number throws NumberFormatException here, before the try, so it is neither
		// logged nor wrapped.
		if (configuredPort != null && configuredPort.trim().length() > 0) {
			port = Integer.parseInt(configuredPort.trim());
		}
		try {
			Server server = new Server();
			SelectChannelConnector connector = new SelectChannelConnector();
			connector.setHost(InetAddress.getLoopbackAddress().getHostAddress());
			connector.setPort(port);
			server.setConnectors(new Connector[] { connector });
			ServletHandler servletHandler = new ServletHandler();
			server.setHandler(servletHandler);
			servletHandler.addServletWithMapping(ApiServlet.class, "/pasapi");
			server.start();
			// The fields are set only after start succeeded, so a failed start leaves nothing
			// registered and stopServer then returns false.
			_server = server;
			_runningServer = this;
			// Logs the port the connector actually bound, which differs from the configured one
			// when that is 0.
			Activator.getLogger().debug("PAS API server listening on port " + connector.getLocalPort());
			if (!runInBackground) {
				server.join();
			}
		} catch (InterruptedException e) {
			// Only join throws this. The interrupt flag is restored and the call returns, while
			// the server stays started and registered.
			Thread.currentThread().interrupt();
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException("PAS API server could not start on port " + port, e);
		}
	}

	@Override
	public boolean stopServer() {
		final Server server = _server;
		if (server == null) {
			return false;
		}
		// Clearing the fields before the stop makes isPASAPI turn false at once and makes a second
		// call return false.
		_server = null;
		_runningServer = null;
		// Stopped from a thread of its own: a shutdown asked for by an API call still answers it.
		Thread stopper = new Thread("PAS API server stop") {
			@Override
			public void run() {
				try {
					server.stop();
				} catch (Exception e) {
					ExceptionLogger.logException(e);
				}
			}
		};
		stopper.start();
		return true;
	}

	@Override
	public IPASServerConfiguration getConfiguration() {
		return _configuration;
	}
}
