/*
 * Finds the socket server from the communication service preferences, opens connections to it, and
 * can launch the server process and wait until it answers. One shared instance comes from
 * getInstance. getServerConnection reads the port and host again on every call, so a preference
 * change applies to the next connection. startServer uses getServerConnection as its readiness
 * probe and closes each probe socket that connects. When the platform has no preferences service,
 * both readers return their defaults, so the port is 0 and no connection is attempted.
 */
package com.dravera.pas.platform.communication.service.socketserver;

import com.dravera.pas.platform.communication.service.Preferences;
import com.dravera.pas.platform.communication.service.log.LogMan;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

/**
 * Knows where the socket server listens and opens connections to it; each SocketService holds one
 * connection. Where it is and how it is started are preferences of the communication service
 * (qualifier of {@link Preferences}):
 * <ul>
 * <li>socketServerHost: host of the server, 127.0.0.1 if unset</li>
 * <li>socketServerPort: its TCP port; without one no connection is made</li>
 * <li>socketServerCommand: command line that starts the server; without one startServer fails</li>
 * <li>socketServerStartTimeout: milliseconds startServer waits for the server to accept, 10000 if
 * unset</li>
 * </ul>
 */
public class SocketServiceObject {

	private static final String DEFAULT_HOST = "127.0.0.1";
	/**
	 * Milliseconds one connect attempt may block. A probe that starts just before the start
	 * deadline can still take this long, so startServer can run past its timeout by up to one
	 * connect attempt plus one poll interval.
	 */
	private static final int CONNECT_TIMEOUT = 3000;
	/**
	 * Milliseconds startServer sleeps after each failed probe before it tries again.
	 */
	private static final int START_POLL_INTERVAL = 100;

	/**
	 * Created on the first getInstance call, under the class lock; getInstance only ever creates
	 * this exact class.
	 */
	private static SocketServiceObject _instance;

	private static Logger logger = null;

	/**
	 * Looks up the logger on first use rather than when the class is loaded.
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = LogMan.getLogger(SocketServiceObject.class);
		}
		return logger;
	}

	protected SocketServiceObject() {
	}

	public static synchronized SocketServiceObject getInstance() {
		if (_instance == null) {
			_instance = new SocketServiceObject();
		}
		return _instance;
	}

	/**
	 * Opens a new connection to the socket server.
	 * 
	 * @return the connected socket, null if the server cannot be reached or no port is set
	 */
	public Socket getServerConnection() {
		// A missing, zero or negative port returns null before any socket is made; with the
		// default of 0, no connect is ever tried.
		int port = getIntPref("socketServerPort", 0);
		if (port <= 0) {
			getLogger().error("No socketServerPort preference is set, cannot connect to the socket server");
			return null;
		}
		String host = getStringPref("socketServerHost", DEFAULT_HOST);
		// The socket is created unconnected so that connect can take a timeout. On a refused or
		// timed-out connect it is closed before null is returned, so callers only ever get a
		// connected socket or null.
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
			return socket;
		} catch (IOException e) {
			// Logged as a handled exception because an unreachable server is an expected outcome
			// that the caller sees as null.
			ExceptionLogger.handledException("Socket server not reachable at " + host + ":" + port, e);
			try {
				socket.close();
			} catch (IOException ignore) {
				ExceptionLogger.logException(ignore);
			}
			return null;
		}
	}

	/**
	 * Starts the socket server with the configured command and waits until it accepts
	 * connections.
	 * 
	 * @return true if the server accepts connections within the start timeout
	 */
	public synchronized boolean startServer() {
		// The method is synchronized, so two callers on this instance cannot both launch the
		// server at the same time; getServerConnection is not synchronized.
		String command = getStringPref("socketServerCommand", null);
		if (command == null || command.trim().isEmpty()) {
			getLogger().error("No socketServerCommand preference is set, cannot start the socket server");
			return false;
		}

		List<String> arguments = new ArrayList<String>();
		// The command is split on runs of whitespace and quotes are not interpreted. For example,
		// "  srv -p 5000 " is trimmed and becomes the arguments [srv, -p, 5000].
		for (String argument : command.trim().split("\\s+")) {
			arguments.add(argument);
		}
		try {
			getLogger().debug("Starting socket server: " + command);
			// Standard error is merged into standard output, and both go to this JVM's output. The
			// Process handle is not kept, so this class never waits for the server or stops it.
			new ProcessBuilder(arguments).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.INHERIT)
					.start();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			return false;
		}

		// With the default of 10000 and a start at time t, the loop keeps probing about every 100
		// ms until t + 10000 has passed.
		long deadline = System.currentTimeMillis() + getIntPref("socketServerStartTimeout", 10000);
		while (System.currentTimeMillis() < deadline) {
			// Each probe is a complete connection, so the server sees one extra short-lived
			// connection each time it is started.
			Socket probe = getServerConnection();
			if (probe != null) {
				try {
					probe.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
				}
				return true;
			}
			try {
				Thread.sleep(START_POLL_INTERVAL);
			} catch (InterruptedException e) {
				ExceptionLogger.logException(e);
				// Restores the interrupt flag so the caller can still see the interruption after
				// false is returned.
				Thread.currentThread().interrupt();
				return false;
			}
		}
		getLogger().error("Socket server did not accept connections after start: " + command);
		return false;
	}

	private static String getStringPref(String key, String defaultValue) {
		IPreferencesService service = Platform.getPreferencesService();
		if (service == null) {
			return defaultValue;
		}
		// The qualifier is the package name of Preferences. Null lookup contexts make the service
		// search its default scopes.
		return service.getString(Preferences.class.getPackage().getName(), key, defaultValue, null);
	}

	private static int getIntPref(String key, int defaultValue) {
		IPreferencesService service = Platform.getPreferencesService();
		if (service == null) {
			return defaultValue;
		}
		return service.getInt(Preferences.class.getPackage().getName(), key, defaultValue, null);
	}
}
