package com.dravera.pas.motion.common.logic.terminal.tunnel;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.CommunicationTaskResult;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.ICommunicationTask;
import com.dravera.pas.motion.common.logic.terminal.IParser;
import com.dravera.pas.motion.common.logic.terminal.OperationController;
import com.dravera.pas.motion.common.logic.terminal.OperationManager;
import com.dravera.pas.motion.common.logic.terminal.commontasks.SimpleSendTask;
import com.dravera.pas.motion.common.logic.terminal.commontasks.polling.APollingTask;

import java.net.InetAddress;
import java.util.UUID;

import org.apache.commons.codec.binary.Base64;
import org.apache.xmlrpc.server.PropertyHandlerMapping;
import org.apache.xmlrpc.server.XmlRpcServer;
import org.apache.xmlrpc.server.XmlRpcServerConfigImpl;
import org.apache.xmlrpc.webserver.WebServer;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This is the actual proxy for remote access to the motion connections.
 * 
 */
public class XmlRpcAccess {

	private final static int PORT = 26000;
	private final static int TIMEOUT_PER_CHAR = 10;
	private final static int BASE_TIMEOUT = 1000;
	private final static String HANDLER_NAME = "Output";

	private final static int ACTIVE_TUNNEL_TIMEOUT = 5000;// Check for active
															// tunneling during
															// the last x
															// milliseconds.

	private WebServer webServer;
	private XmlRpcServer xmlRpcServer;

	private static volatile long lastTunnelTime = -1;

	private static IParser parser = new IParser() {

		@Override
		public void setStatus(ConnectionState cons) {
			if (cons.getState() != ConnectionState.State.CONNECTED) {
				tunnelOpen = false;
				setOperationController(null);
			} else {
				tunnelOpen = true;
			}
		}

		@Override
		public void parseData(String data) {
			buffer.append(data);
		}
	};

	private static OperationController operationController;
	private static volatile StringBuffer buffer = new StringBuffer();
	private static volatile boolean tunnelOpen = false;

	/**
	 * Start the the server that lets other clients on this computer connect to this app.
	 */
	public void startXMLRPCServer() {
		try {
			webServer = new WebServer(PORT, InetAddress.getLoopbackAddress());
			xmlRpcServer = webServer.getXmlRpcServer();
			PropertyHandlerMapping phm = new PropertyHandlerMapping();
			phm.addHandler(HANDLER_NAME, XmlRpcAccess.class);
			xmlRpcServer.setHandlerMapping(phm);
			XmlRpcServerConfigImpl serverConfig = (XmlRpcServerConfigImpl) xmlRpcServer
					.getConfig();
			serverConfig.setEnabledForExceptions(true);
			serverConfig.setContentLengthOptional(false);

			webServer.start();
			MotionLogger.logInfo("PASmotion Tunneling server has started //\\//\\//\\//.", "com.dravera.pas.motion.common.logic");
		} catch (Exception e) {
			MotionLogger.getLog().log(
					new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic",
							"XmlRpcAccess could not start: " + e.getMessage(),
							e));
		}
	}

	protected WebServer getServer() {
		return webServer;
	}

	protected XmlRpcServer getXmlRpcServer() {
		return xmlRpcServer;
	}

	/**
	 * Returns the currently existing Tunneling connections
	 * @param filler
	 *            some filler text to satisify xml rpc mapping
	 * @return a String with '*' and '#' delimited list of connections.
	 */
	public String getCurrentConnections(String filler) {
		StringBuilder builder = new StringBuilder();

		for (OperationController oc : OperationManager.getInstance()
				.getControllerList()) {
			builder.append(oc.getConnector().toString());
			builder.append('*');
			builder.append(oc.getConnector().getId().toString());
			builder.append('#');
		}

		return builder.toString();
	}

	/**
	 * Add to a connection for Tunneling using the id of the connection
	 * 
	 * @param connectID
	 * @return true if the connection was found and joined.
	 */
	public boolean addToConnection(String connectID) {
		boolean connected = false;
		if (tunnelOpen) {
			closeConnection();
		}

		OperationController oc = null;
		UUID id = null;
		try {
			id = UUID.fromString(connectID);
			oc = OperationManager.getInstance().getOperationController(id);

			if (oc != null) {
				setOperationController(oc);
				tunnelOpen = true;
				connected = true;
				MotionLogger.logInfo("Added to Tunnelling connection (" + connectID + "). //\\//\\//\\//.", "com.dravera.pas.motion.common.logic");
			} else {
				MotionLogger.logInfo("Tunneling Connection failed to open. No Tunnelling connection for (" + connectID + "). //\\//\\//\\//.", "com.dravera.pas.motion.common.logic");
			}
		} catch (IllegalArgumentException e) {
			MotionLogger.logError(e);
		}

		return connected;
	}

	/**
	 * Closes this connection.
	 * 
	 * @return true, if the connection is closed.
	 */
	public boolean closeConnection() {
		MotionLogger.logInfo("Closing Tunneling connectioin. //\\//\\//\\//.", "com.dravera.pas.motion.common.logic");
		setOperationController(null);
		tunnelOpen = false;
		return true;
	}

	/**
	 * Get the current buffer of read in bytes and clear it.
	 * 
	 * @return the buffer encoded as Base64.
	 */
	public synchronized String getBuffer() {
		String retval = buffer.toString();
		buffer.delete(0, retval.length());
		return new String(Base64.encodeBase64(retval.getBytes()));
	}

	/**
	 * Send a string of characters to the connection.
	 * 
	 * @param text
	 *            text to send encoded as Base64
	 * @return the number of characters put in the send buffer.
	 */
	public synchronized int sendData(String text) {

		markTunnelActivity();

		// WAIT FOR THE POLLING TASKS TO ALL PAUSE.
		while (isPollingActive()) {
			// Stop polling.
			pausePolling();
			System.err.println("Tunnelling is waiting for Polling to stop.");

			try {
				// Give the polling tasks time to pause.
				wait(25);
			} catch (InterruptedException e) {
				MotionLogger.logError(e);
			}
		}

		String decoded = new String(Base64.decodeBase64(text.getBytes()));

		SimpleSendTask sst = new SimpleSendTask();
		sst.setTextToSend(decoded);

		// add a timeout based on the length of the encoded text
		int timeout = BASE_TIMEOUT + TIMEOUT_PER_CHAR * text.length();
		sst.getCommunicationTaskSettings().setFinalTimeout(timeout);

		if (operationController != null
				&& operationController.setCurrentTask(sst)) {

			// wait until the task is completed.
			long start = System.currentTimeMillis();
			int maxWait = sst.getCommunicationTaskSettings()
					.getFinalTimeout();
			// Give additional time beyond the task's own timeout.
			maxWait += 250;
			while (sst.getTaskResult() == CommunicationTaskResult.NONE) {
				if(System.currentTimeMillis() - start > maxWait){
					MotionLogger.logInfo("Command " + decoded + " did not complete in time. Finished waiting.", "com.dravera.pas.motion.common.logic");
					break;
				}
			}

			return decoded.length();
		}

		return -1;
	}

	/**
	 * Track that some Tunnelling has occured.
	 */
	private void markTunnelActivity() {
		lastTunnelTime = System.currentTimeMillis();
	}

	/**
	 * Pauses polling on each of the controllers in the program.
	 */
	private void pausePolling() {
		OperationController[] ocs = OperationManager.getInstance()
				.getControllerArray();
		for (OperationController oc1 : ocs) {
			oc1.pausePollingTask(false);
		}
	}

	/**
	 * Check if a polling task is active on any open connection.
	 * 
	 * @return true if a polling task is running and not paused, false if no
	 *         polling tasks are active anywhere.
	 */
	private boolean isPollingActive() {
		boolean active = false;

		OperationController[] ocs = OperationManager.getInstance()
				.getControllerArray();
		ICommunicationTask task;
		for (OperationController oc1 : ocs) {
			task = oc1.getCurrentTask();
			if (task instanceof APollingTask
					&& !((APollingTask) task).isPollingPause()) {
				active = true;
				break;
			}
		}
		return active;
	}

	/**
	 * Specifically sets which operation controller to use in the communication.
	 * Also adds to the controllers parser.
	 * 
	 * @param controller
	 *            which operationcontroller to use for connection
	 */
	protected static void setOperationController(
			OperationController controller) {

		if (operationController != null) {
			operationController.removeParser(parser);
		}

		operationController = controller;

		if (operationController != null) {
			operationController.addParser(parser);
		}
	}

	/**
	 * Check if a tunnel is open.
	 * 
	 * @return true if there is a tunnel open
	 */
	public boolean isOpen() {
		return tunnelOpen;
	}

	/**
	 * ping the tunnelling server
	 * 
	 * @return will always return true.
	 */
	public boolean ping() {
		return true;
	}

	/**
	 * @return returns the connection parser used on the connection.
	 */
	protected static IParser getParser() {
		return parser;
	}

	/**
	 * @return returns the current operation controller.
	 */
	protected static OperationController getOperationController() {
		return operationController;
	}

	/**
	 * Check if some Tunnelling is on.
	 * 
	 * @return true if there has been some tunnelling action within the last
	 *         <code> ACTIVE_TUNNEL_TIMEOUT </code> milliseconds.
	 * @return false if no one appears tunnel active.
	 */
	public static boolean isActivelyTunnelling() {
		boolean tunnelling = false;

		if (lastTunnelTime != -1) {
			tunnelling = (System.currentTimeMillis() - lastTunnelTime) < ACTIVE_TUNNEL_TIMEOUT;
		}
		return tunnelling;
	}

}
