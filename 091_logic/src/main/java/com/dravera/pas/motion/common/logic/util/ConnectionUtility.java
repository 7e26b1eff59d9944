package com.dravera.pas.motion.common.logic.util;

import com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.NetworkModelWorker;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.OperationController;
import com.dravera.pas.motion.common.logic.terminal.OperationManager;
import com.dravera.pas.motion.common.logic.terminal.serial.SerialSettings;
import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;
import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;
import com.dravera.pas.motion.common.properties.propertiesmodel.FlowControl;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;

/**
 * Utility for main operations of connecting and disconnecting to the PMC.
 * 
 */
public class ConnectionUtility implements IPMCConnectionDefaults {

    /**
     * Disconnect from the PMC.
     * 
     * @param coreLogic
     *            The CommLogic to disconnect.
     * @return Whether we disconnected.
     */
    public boolean disconnect(IMissionCommunicationLogic coreLogic) {
        return coreLogic.disconnect();
    }

    /**
     * Disconnects communication with Motion Device.
     * 
     * @param selectedMotionDevice
     *            the {@link MotionDevice} instance
     */
    public static void disconnect(MotionDevice selectedMotionDevice) {

        if (selectedMotionDevice != null) {
            // A null communication logic is tolerated here; only the core logic map is refreshed
            // and no wait happens.
            disconnectCommunicationLogic(MotionCoreLogic.getInstance().getCommunicationLogic(selectedMotionDevice), false);
        }
    }

    /**
     * Disconnects communication with Motion Device and its children without closing the connection.
     * 
     * @param device
     *            the {@link MotionDevice} instance
     */
    public static void disconnectAndPreserveConnection(MotionDevice device) {

        // Unlike disconnect, this only drops the device registrations and closed status; the
        // operation controller's connection stays open so routed siblings can keep using it.
        if (device != null) {

            // remove device from its CommLogic instance. Do not close connections
            removeDeviceFromCoreLogic(device);

            try {
                // remove devices that are nested deeper into the routing layers.
                NetworkInspectorUtils networkInspectorUtils = new NetworkInspectorUtils();
                // The network node may be null when the device has no routing entry, in which case
                // only the device itself is removed.
                NetworkNode networkNode = networkInspectorUtils.getNetworkNode(device);

                if (networkNode != null) {
                    disconnectNetworkNodes(networkNode);
                }

            } catch (ExecutionException e) {
                // A failure to resolve the network node is logged and swallowed, so the device
                // itself stays removed from its communication logic.
                MotionLogger.logError(e);
            }
        }
    }

    /**
     * Removes {@link MotionDevice} from its communication logic
     * 
     * @param device
     *            the {@link MotionDevice} instance
     */
    protected static void removeDeviceFromCoreLogic(MotionDevice device) {
        IMissionCommunicationLogic coreLogic = MotionCoreLogic.getInstance().getCommunicationLogic(device);

        // Devices without a registered communication logic are skipped silently, so calling this
        // twice for the same device is harmless.
        if (coreLogic != null) {
            // set coreLogic status to closed
            coreLogic.setStatus(new ConnectionState(ConnectionState.State.CLOSED));
            // remove device from corelogic map
            MotionCoreLogic.getInstance().removeDeviceFromCommunicationLogic(device);
            // The map is refreshed after every removal so later lookups in the same recursive walk
            // see the device as gone.
            MotionCoreLogic.getInstance().updateCoreLogicMap();
        }
    }

    /**
     * Loop through routed nodes and disconnect them without closing connection.
     * 
     * @param rootNode
     *            the {@link NetworkNode} instance to be disconnected
     */
    private static void disconnectNetworkNodes(NetworkNode rootNode) {
        // The root is removed first, then each child, and a child with its own children recurses,
        // so a node is removed before anything routed beneath it.
        removeDeviceFromCoreLogic(rootNode.getDevice());

        for (Iterator iterator = rootNode.getChildNetworkNodes().iterator(); iterator.hasNext();) {
            NetworkNode childNode = (NetworkNode) iterator.next();
            removeDeviceFromCoreLogic(childNode.getDevice());

            // Recursion is only entered for children that have children of their own; a null or
            // empty child list ends that branch.
            if (childNode.getChildNetworkNodes() != null && childNode.getChildNetworkNodes().size() > 0) {
                disconnectNetworkNodes(childNode);
            }
        }
    }

    /**
     * Disconnects connection by using connection settings instance.
     * 
     * @param cs
     *            the {@link ConnectionSettings} instance
     */
    public static void disconnect(ConnectionSettings cs) {

        disconnect(cs, false);
    }

    /**
     * Disconnects connection by using connection settings instance.
     * 
     * @param cs
     *            the {@link ConnectionSettings} instance
     * @param waitForClose
     *            whether to wait for disconnection to succeed
     */
    public static void disconnect(ConnectionSettings cs, boolean waitForClose) {
        if (cs != null) {
            OperationController operationController = OperationManager.getInstance().getOperationController(cs);
            // The controller lookup result is not checked, so settings unknown to the
            // OperationManager must not reach this call.
            operationController.closeConnection();

            if (waitForClose) {
                waitForConnectionClose(operationController);
            }

        }

    }

    /**
     * Disconnects all devices managed by given {@link MotionProject} instance.
     * 
     * @param project
     *            the {@link MotionProject} instance
     */
    public static void disconnectAllDevices(MotionProject project) {
        disconnectAllDevices(project, false);
    }

    /**
     * Disconnects all devices managed by given {@link MotionProject} instance.
     * 
     * @param project
     *            the {@link MotionProject} instance
     * @param waitForClose
     *            whether to wait for disconnection to succeed
     */
    public static void disconnectAllDevices(MotionProject project, boolean waitForClose) {

        if (project != null) {
            List<MotionDevice> devices = ProjectInspectorUtils.getAllMotionDevicesFromProject(project);
            MotionCoreLogic motionCoreLogic = MotionCoreLogic.getInstance();

            for (MotionDevice device : devices) {
                // The device's communication logic is closed before its map entry is removed;
                // reversing the order would lose the lookup and leave the connection open.
                disconnectCommunicationLogic(motionCoreLogic.getCommunicationLogic(device), waitForClose);
                // remove device from corelogic map
                motionCoreLogic.removeDeviceFromCommunicationLogic(device);
            }

        }
    }

    /**
     * Disconnect CommLogic
     * 
     * @param coreLogic
     *            the {@link IMissionCommunicationLogic} instance to be disconnected
     * @param waitForClose
     *            whether to wait for disconnection to succeed
     */
    private static void disconnectCommunicationLogic(IMissionCommunicationLogic coreLogic, boolean waitForClose) {
        if (coreLogic != null) {
            OperationController operationController = coreLogic.getOperationController();
            coreLogic.disconnect();

            if (waitForClose) {
                waitForConnectionClose(operationController);
            }
        }

        // The map is refreshed even when the logic was null, so stale entries are still cleaned
        // up.
        MotionCoreLogic.getInstance().updateCoreLogicMap();
    }

    /**
     * Disconnects every connected communication logic.
     * 
     * @param waitForClose
     *            whether to wait for disconnection to succeed
     */
    public static void disconnectEverything(boolean waitForClose) {

        // The list is taken once up front, so logics that connect while this loop runs are not
        // disconnected.
        List<IMissionCommunicationLogic> connectedCommunicationLogics = MotionCoreLogic.getInstance().getConnectedCommunicationLogics();

        for (IMissionCommunicationLogic coreLogic : connectedCommunicationLogics) {
            disconnectCommunicationLogic(coreLogic, waitForClose);
        }

    }

    /**
     * Closes all connections
     */
    public static void closeAllConnections() {

        // Waits up to 2000 ms per connection, so with n open connections this can block for about
        // n times 2 seconds.
        disconnectEverything(true);
    }

    /**
     * Returns the type of connection
     * 
     * @param driveCoreLogic
     *            the {@link IMissionCommunicationLogic} instance
     * @return the {@link ConnectionUtility.CONNECTION_TYPES CONNECTION_TYPES} instance
     */
    public static CONNECTION_TYPES getConnectionType(IMissionCommunicationLogic driveCoreLogic) {
        // NONE is kept whenever the logic, its controller or its settings are missing; any
        // non-serial settings count as ETHERNET.
        CONNECTION_TYPES result = CONNECTION_TYPES.NONE;

        if (driveCoreLogic != null) {
            OperationController opc = driveCoreLogic.getOperationController();

            if (opc != null) {

                ConnectionSettings connSettings = opc.getConnectionSettings();
                if (connSettings != null) {
                    if (connSettings instanceof SerialSettings) {
                        result = CONNECTION_TYPES.SERIAL;
                    } else {
                        result = CONNECTION_TYPES.ETHERNET;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Creates a as default configured instance of {@link SerialSettings}
     * 
     * @param selected
     *            the {@link DeviceType} instance
     * @return the {@link SerialSettings} instance with parameters according to selected {@link DeviceType}
     */
    public static SerialSettings createDefaultSerialSettings(DeviceType selected) {
        // Builds the common serial defaults and then overrides only the baud rate for the device
        // type.
        return ConnectionUtility.createSerialSettingsWithBaudRate(ConnectionUtility.getDefaultBaudRate(selected));
    }

    /**
     * Creates a as default configured instance of {@link SerialSettings} and with a given baud rate
     * 
     * @param baudRate
     *            new baud rate
     * @return the {@link SerialSettings} instance
     */
    private static SerialSettings createSerialSettingsWithBaudRate(String baudRate) {
        SerialSettings result = createDefaultSerialSettings();
        result.setBaudRate(baudRate);
        return result;

    }

    /**
     * Creates a as default configured instance of {@link SerialSettings}.
     * 
     * @return the {@link SerialSettings} instance
     */
    public static SerialSettings createDefaultSerialSettings() {
        SerialSettings serialSettings = new SerialSettings();
        serialSettings.setSerialPort("COM1");
        // This baud rate is replaced by createDefaultSerialSettings(DeviceType) with the
        // device-specific value.
        serialSettings.setBaudRate(SERIAL_DEFAULT_BAUD_RATE);
        serialSettings.setFlowControl("None");
        serialSettings.setDataBits("8");
        serialSettings.setStopBits("1");
        serialSettings.setParity("None");
        return serialSettings;
    }

    /**
     * Returns the default baud rate according to the selected {@link DeviceType DeviceType}
     * 
     * @param selected
     *            the {@link DeviceType} instance
     * @return default baud rate according to device type
     */
    public static String getDefaultBaudRate(final DeviceType selected) {
        String baudRate = "";

        // A null device type throws a NullPointerException at this switch.
        switch (selected) {
        case PMCPROTEGOD:
            baudRate = SERIAL_SPEEDS[4];
            break;
        case PMCTENDODD5:
            baudRate = SERIAL_SPEEDS[4];
            break;
        case PMCTENDODD4:
            baudRate = SERIAL_SPEEDS[2];
            break;
        case PMCPRIMODRIVE2:
            baudRate = SERIAL_SPEEDS[2];
            break;
        case PMCPRIMOC:
            baudRate = SERIAL_SPEEDS[4];
            break;
        case PMCPRIMODRIVE3:
            baudRate = SERIAL_SPEEDS[4];
            break;
        case PMCPRIMOMC:
            baudRate = SERIAL_SPEEDS[4];
            break;
        case PRIMO16:
            baudRate = SERIAL_SPEEDS[2];
            break;
        // Device types not listed fall back to the drive default rather than the general serial
        // default.
        default:
            baudRate = SERIAL_DEFAULT_DRIVE_BAUD_RATE;
            break;
        }
        return baudRate;
    }

    /**
     * Updates properties and determines whether CANopen connections can be made.
     * 
     * @param md
     *            the CPC {@link MotionDevice}
     * @param devicesInProjectNetwork
     *            list of devices available using CAN in current project
     * @param discoveredNetworkDevices
     *            list of discovered devices from routes network
     * @param cl
     *            the {@link IMissionCommunicationLogic} instance
     * 
     * @return {@code true} if a communication logic is registered for {@code md} afterwards, {@code false} otherwise
     * @throws ExecutionException
     *             if properties generation issue occurs
     */
    public static boolean canFinaliseCANPropertiesAndCoreLogicConnections(MotionDevice md, List<MotionDevice> devicesInProjectNetwork,
            List<MotionDevice> discoveredNetworkDevices, IMissionCommunicationLogic cl) throws ExecutionException {

        // update the project devices' properties with the discovered devices
        NetworkModelWorker networkModelWorker = new NetworkModelWorker();
		MotionCoreLogic mcl = MotionCoreLogic.getInstance();
		MotionProjectManager mpm = MotionProjectManager.getInstance();
		MotionProject motionProject = mpm.getMotionProject(md);

		networkModelWorker.updateProjectDevicesProperties(motionProject,
                discoveredNetworkDevices);

        // match the project devices against the discovered devices
        List<MotionDevice> matchedDevices = MotionDeviceInspectorUtils.findMatchingDevices(devicesInProjectNetwork, discoveredNetworkDevices);

        // register the matched devices with the comm logic
        updateCommLogicAndDeviceFollowingConnection(matchedDevices, md, cl);

        // The result reflects the map after registration, so it is also true if md was already
        // registered before this call.
        return mcl.getCommunicationLogic(md) != null;
    }

    /**
     * Updates Comm Logic instances
     * 
     * @param motionDevices
     *            list of {@link MotionDevice}
     * @param md
     *            the {@link MotionDevice} instance
     * @param cl
     *            the {@link IMissionCommunicationLogic} instance
     */
    public static void updateCommLogicAndDeviceFollowingConnection(List<MotionDevice> motionDevices, MotionDevice md, IMissionCommunicationLogic cl) {
        MotionCoreLogic instance = MotionCoreLogic.getInstance();

        // Registration happens only once per device: an existing logic for md, an empty match
        // list, or a disconnected logic without a controller all skip it.
        if (instance.getCommunicationLogic(md) == null && motionDevices != null && motionDevices.size() > 0 &&
                cl.isConnected() && cl.getOperationController() != null) {

            instance.registerDevices(motionDevices, cl, false);
        }

        // The map is refreshed whether or not registration happened.
        instance.updateCoreLogicMap();
    }

    /**
     * Converts a primitive flow control value to {@link FlowControl FlowControl}
     * 
     * @param fcInt
     *            the integer instance
     * @return the {@link FlowControl FlowControl} instance, or {@code null} for an unknown value
     */
    public static FlowControl getFlowControlFromPrimitiveFlowControlValue(int fcInt) {
        FlowControl fc = null;
        // Only 0, 1 and 4 are recognised; any other value, such as 2 or 3, yields null, which
        // callers must handle.
        switch (fcInt) {
        case 0:
            fc = FlowControl.NONE;
            break;
        case 1:
            fc = FlowControl.RTSCTS;
            break;
        case 4:
            fc = FlowControl.XONXOFF;
            break;
        }
        return fc;
    }

    /**
     * Returns the message that the connection could not be established.
     * 
     * @return the message
     */
    public static String getCouldNotConnectMessage() {
        return Messages.ConnectionSettings_CouldNotEstablishConnection;
    }

    /**
     * Returns the message formatted with the given connection settings to denote that we are connecting to the given connection.
     * 
     * @param cs
     *            the {@link ConnectionSettings} instance
     * 
     * @return the formatted message
     */
    public static String getConnectingToMessage(ConnectionSettings cs) {
        String s = cs.getSummary();

        // The settings summary is passed as the single format argument of the resource string; a
        // null cs throws here.
        return ResourceStringFormatter.formatResource(Messages.ConnectProgressRunnable_ConnectingTo, new String[] { s });
    }

    /**
     * Returns the message formatted to denote we are connected.
     * 
     * @param cs
     *            the {@link ConnectionSettings} instance
     * 
     * @return the formatted message
     */

    public static String getConnectedToMessage(ConnectionSettings cs) {
        String s = cs.getSummary();

        return ResourceStringFormatter.formatResource(Messages.ConnectProgressRunnable_ConnectedTo, new String[] { s });
    }

    /**
     * Returns the message which denotes that we could not connect to the given settings.
     * 
     * @param cs
     *            the {@link ConnectionSettings} instance
     * 
     * @return the formatted message
     */

    public static String getCouldNotConnectToMessage(ConnectionSettings cs) {
        String s = cs.getSummary();

        return ResourceStringFormatter.formatResource(Messages.Connect_CouldNotConnectTo, new String[] { s });

    }

    /**
     * Polls the {@link OperationController} holding the connection state, waits for it to return {@link ConnectionState.State#CLOSED Closed} or times out
     * after 2000 milliseconds.
     * 
     * @param controller
     *            the {@link OperationController} instance
     */
    private static void waitForConnectionClose(OperationController controller) {
        final long startTime = System.currentTimeMillis();
        final long pollPeriodMillis = 20;
        final long timeOutMillis = 2000;

        if (controller != null) {
            // Polls every 20 ms; the state is checked before each sleep, so an already closed
            // connection returns without sleeping.
            while (true) {

                // Check the connection state
                if (controller.getConnectionState().getState().equals(ConnectionState.State.CLOSED)) {
                    break;
                }

                sleepMillis(pollPeriodMillis);

                // Abort and warn in case we time out
                if (System.currentTimeMillis() - startTime > timeOutMillis) {
                    String msg = "No connection settings!";

                    if (controller.getConnectionSettings() != null) {
                        msg = controller.getConnectionSettings().getFriendlyName(true);
                    }

                    MotionLogger.logInfo("TIME OUT waiting for connectiion to close. Connection Settings: " + msg, "com.dravera.pas.motion.common.logic");

                    break;
                }
            }
        }
    }

    /**
     * Sleep for the given millisecond.
     * 
     * @param milliSeconds
     *            the number of milliseconds to sleep for.
     * @return true if no exception
     */
    private static boolean sleepMillis(long milliSeconds) {
        try {
            Thread.sleep(milliSeconds);
            return true;
        } catch (InterruptedException ex) {
            // An interrupt is logged and the flag is not restored; the polling loop keeps running
            // until CLOSED or timeout.
            MotionLogger.logError(ex);
            return false;
        }
    }

    /**
     * Get the prompt for primo communication.
     * 
     * @param motionDevice
     *            the {@link MotionDevice} instance
     * 
     * @return the prompt
     */
    public static String getPrimoPrompt(MotionDevice motionDevice) {
        // default fall back prompt
        String prompt = "0.1:";

        // Pull the connection properties for the motionDevice
        ConnectionProperties connectionProperties = motionDevice.getConnectionProperties();

        if (connectionProperties != null) {
            String node = connectionProperties.getCannodenumber();
            String cannel = connectionProperties.getCanchannelnumber();
            // Node and channel must both be present, for example node "3" and channel "1" give
            // "3.1:"; otherwise the "0.1:" fallback is returned.
            if (node != null && cannel != null) {
                StringBuilder promptBuilder = new StringBuilder();
                promptBuilder.append(node);
                promptBuilder.append(".");
                promptBuilder.append(cannel);
                promptBuilder.append(":");
                prompt = promptBuilder.toString();
            }
        }

        return prompt;
    }

    /**
     * Returns {@code true} when communication mode of {@link MotionDevice} instance is {@link CommMode#CONNECTED CONNECTED} or {@link CommMode#ROUTED ROUTED}
     * 
     * @param motionDevice
     *            the {@link MotionDevice} instance
     * @return whether communication mode is {@link CommMode#CONNECTED CONNECTED} or {@link CommMode#ROUTED ROUTED}
     */
    public static boolean isConnected(MotionDevice motionDevice) {
        // A null device throws a NullPointerException here.
        return motionDevice.getCommunicationMode() == CommMode.CONNECTED || motionDevice.getCommunicationMode() == CommMode.ROUTED;
    }

    /**
     * Simplified types of connections
     * 
     * 
     */
    public static enum CONNECTION_TYPES {
        /**
         * Network connection
         */
        ETHERNET,

        /**
         * Serial connection
         */
        SERIAL,

        /**
         * No connection
         */
        NONE
    }

}
