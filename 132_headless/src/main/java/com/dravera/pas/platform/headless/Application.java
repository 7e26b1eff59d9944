/*
 * Runs the headless platform as an Equinox application: start reads the "application.args" array
 * from the context, parses it with ArgsParser and picks a mode from the flags. -USAGE prints the
 * usage text and stops. -XMLRPC_SERVER copies the port and output path into a
 * PASServerConfiguration and starts a PASServer. With neither flag, start just returns null.
 */
package com.dravera.pas.platform.headless;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.PASServer;
import com.dravera.pas.platform.passerver.pasapiserver.PASServerConfiguration;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASServer;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASServerConfiguration;

import org.apache.log4j.Logger;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * This class controls all aspects of the application's execution
 */
public class Application implements IApplication {

	private static Logger logger = null;

	/**
	 * The logger is created from PlatformCorePlugin on the first call and reused after that.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(Application.class);
		}

		return logger;
	}

	public Application() {
		this(new NullTestFailIListener());
	}

	public Application(ITestFailIListener pListener) {
	}

	@Override
	public Object start(IApplicationContext context) throws Exception {

		System.out.println("PAS Headless start ...");
		Application.getLogger().debug("PAS Headless start ...");

		// Process command line args
		String usageMessage = "\n"
				+ "PAS Headless usage ...\n"
				+ "\n"
				+ "-XMLRPC_SERVER: ServerPort\n"
				+ "\n"
				+ "-RUNTIME_OUTPUT_PATH: location to put output\n"
				+ "\n";

		// A null array is fine here: ArgsParser then stores nothing, so every contains check is
		// false and start returns null.
		String[] arguments = (String[]) context.getArguments().get("application.args");
		ArgsParser args = new ArgsParser(arguments, usageMessage);

		// This is checked before -XMLRPC_SERVER, so -USAGE wins when both are given.
		if (args.contains("-USAGE")) {
			args.printUsage();
			return null;
		}

		// XML-RPC Server Mode Logic
		if (args.contains("-XMLRPC_SERVER")) {
			// Read the server port and the runtime output path
			String port = args.get("-XMLRPC_SERVER");
			// Arguments are "key=value", so "-XMLRPC_SERVER=8080" gives port "8080" and a bare
			// "-XMLRPC_SERVER" gives "". A missing -RUNTIME_OUTPUT_PATH gives null, and that null
			// is passed on as the configuration value.
			String runtimeOutputPath = args.get("-RUNTIME_OUTPUT_PATH");
			IPASServerConfiguration serverConfig = new PASServerConfiguration();
			serverConfig.setConfiguration("ServerPort", port);
			serverConfig.setConfiguration("RuntimeOutputPath", runtimeOutputPath);
			startXMLRPCServer(serverConfig);
		}

		return null;
	}

	// Starts up the xmlrpc server
	private void startXMLRPCServer(IPASServerConfiguration serverConfig) {
		// The property is set before the server is built, so it is already in place during
		// construction and start.
		System.setProperty("USE_DB", "false");
		IPASServer server = new PASServer(serverConfig);
		server.startServer(false);
	}

	/**
	 * Nothing is shut down here.
	 */
	public void stop() {
	}

}
