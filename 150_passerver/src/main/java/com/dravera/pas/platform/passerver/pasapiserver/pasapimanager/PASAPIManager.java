/*
 * Looks up API commands and reaches the server for the API code. On the first findCommand it
 * builds a namespace-to-command map from every registered provider and keeps it. Configuration and
 * shutdown requests go to the server given at construction or, failing that, to the PASServer
 * running now; with no server they answer null or false.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapimanager;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.PASServer;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASServer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Gives the API handlers the commands of every command provider and access to the server they
 * run in (none when the API runs inside the product's API mode).
 */
public class PASAPIManager implements IPASAPIManager {

	/** Extension point of the command providers; each names its class in "class". */
	public static final String COMMAND_PROVIDER_EXTENSION_POINT = "com.dravera.pas.platform.passerver.pasapicommandprovider";

	private final IPASServer _server;

	/** The commands by namespace, read from the providers on first use. */
	private Map<String, IPASAPICommand> _commands = null;

	public PASAPIManager(IPASServer server) {
		_server = server;
	}

	@Override
	public synchronized IPASAPICommand findCommand(String commandNamespace) {
		// Runs under the lock, so concurrent first lookups read the providers only once; providers
		// registered later are never read.
		if (_commands == null) {
			_commands = readCommands();
		}
		// Every lookup of a namespace returns the same command object, so its parameters and
		// executed flag are shared by all callers.
		return _commands.get(commandNamespace);
	}

	private Map<String, IPASAPICommand> readCommands() {
		Map<String, IPASAPICommand> commands = new HashMap<String, IPASAPICommand>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// Outside a running platform there is no registry. The empty map is kept, so every lookup
		// then returns null.
		if (registry == null) {
			return commands;
		}
		for (IConfigurationElement element : registry.getConfigurationElementsFor(COMMAND_PROVIDER_EXTENSION_POINT)) {
			try {
				IPASAPICommandProvider provider = (IPASAPICommandProvider) element.createExecutableExtension("class");
				List<IPASAPICommand> providedCommands = provider.getPASAPICommand();
				for (IPASAPICommand command : providedCommands) {
					// A namespace given twice keeps the command put last, following the order of
					// the elements and of each provider's list.
					commands.put(command.getCommandNamespace(), command);
				}
			} catch (CoreException e) {
				// A provider whose class cannot be created is logged and skipped, and the other
				// providers are still read.
				ExceptionLogger.logException(e);
				Activator.getLogger().error("PASAPIManager - command provider could not be created", e);
			}
		}
		return commands;
	}

	@Override
	public String getConfigurationValue(String key) {
		IPASServer server = getServer();
		if (server == null || server.getConfiguration() == null) {
			return null;
		}
		return server.getConfiguration().getConfiguration(key);
	}

	@Override
	public boolean requestServerShutdown() {
		IPASServer server = getServer();
		if (server == null) {
			return false;
		}
		return server.stopServer();
	}

	/**
	 * The server given, else the PAS server running in this program (the servlet's manager is made
	 * without one), else null as in the product's API mode.
	 */
	private IPASServer getServer() {
		return _server != null ? _server : PASServer.getRunningServer();
	}
}
