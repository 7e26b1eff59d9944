package com.dravera.pas.hal.debug.core.gateway;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * Keeps track of simultaneous access to limited resources like the LNS and the
 * FSLogon
 */
public class GatewaysKeeper {
    private final static Logger _logger = Logger.getLogger(GatewaysKeeper.class);

    /**
     * THis map keeps the mapping between gateway name and BlockingQueue
     */
    private final static Map<String, BlockingQueue<IGatewayUser>> _mapGateWayIDToBlockingQueue = new HashMap<String, BlockingQueue<IGatewayUser>>();
    private final static int TIMEOUT = 60000;
    private final static boolean _debug = true;

    /**
     * Maximum number of concurrent requests to lns service
     */
    public final static int MAX_GATEWAY_LNS_SIM_REQ = 10;

    /**
     * Maximum number of concurrent requests to FSLogon service
     */
    public final static int MAX_GATEWAY_FS_LOGON_SIM_REQ = 10;

    /**
     * Maximum number of concurrent VW/VF/VC requests
     */
    public final static int MAX_GATEWAY_VW_VF_VC_SIM_REQ = 10;

    /**
     * Tries to enter the gateway, waiting up to TIMEOUT ms for a free slot.
     */
    public static boolean canAccess(String gatewayId, IGatewayUser gatewayUser) {

        // Only gateways registered through addGateway can be entered; unknown ids are refused
        // rather than created here.
        if (!_mapGateWayIDToBlockingQueue.containsKey(gatewayId) || _mapGateWayIDToBlockingQueue.get(gatewayId) == null) {
            _logger.error("The gateway queue was not properly initialized!");
            return false;
        }

        // since I use offer method for inserting. I want to leave the thread
        // waits for 1 minute in case there is no space
        // instead of putting it in a looping thread
        boolean result;
        try {
            // The queue capacity is the number of simultaneous users; offer blocks this thread up
            // to TIMEOUT (60000 ms, one minute) waiting for a slot.
            result = _mapGateWayIDToBlockingQueue.get(gatewayId).offer(gatewayUser, TIMEOUT, TimeUnit.MILLISECONDS);
            if (result && _debug) {
                _logger.debug("Gateway User " + gatewayUser + " successfully added  to Gateway : " + gatewayId + "Current Size:"
                        + _mapGateWayIDToBlockingQueue.get(gatewayId).size());
            }

            if (!result) {
                StringBuilder errorMsg = new StringBuilder();
                errorMsg.append("Failed to add ").append(gatewayUser).append("to gateway").append(gatewayId).append(" due to timeout (More than ")
                        .append(TIMEOUT).append(" msecs since the request to be queued)");
                _logger.error(errorMsg.toString());

                _logger.error("Queue contents:)");

                if (!_mapGateWayIDToBlockingQueue.isEmpty()) {
                    for (String key : _mapGateWayIDToBlockingQueue.keySet()) {
                        _logger.error("Key:" + key + " |BlockingQueueSize:" + _mapGateWayIDToBlockingQueue.get(key).size());
                    }
                }
                // And Purge the appropriate queue to allow other requests to be queued
                _mapGateWayIDToBlockingQueue.get(gatewayId).removeAll(_mapGateWayIDToBlockingQueue.get(gatewayId));
            }
            return result;
        } catch (InterruptedException e) {
            ExceptionLogger.logException(e);
            _logger.error(e.toString());
            return false;
        }
    }

    /**
     * Must follow a successful canAccess with the same user, otherwise the slot stays taken until
     * a timeout purge empties the queue.
     */
    public static boolean passed(String gatewayId, IGatewayUser gatewayUser) {
        if (!_mapGateWayIDToBlockingQueue.containsKey(gatewayId) || _mapGateWayIDToBlockingQueue.get(gatewayId) == null) {
            _logger.error("The gateway queue was not properly initialized!");
            return false;
        }

        boolean result = _mapGateWayIDToBlockingQueue.get(gatewayId).remove(gatewayUser);
        if (result && _debug) {
            _logger.debug(gatewayUser + " passed on GatewayKeeper for " + gatewayId);
        }
        if (!result) {
            StringBuilder errorMsg = new StringBuilder();
            errorMsg.append("Failed to remove gatewayUser ").append(gatewayUser).append("from Gateway Keeper Queue ").append(gatewayId);
            _logger.error(errorMsg.toString());
        }
        return result;
    }

    /**
     * The first registration wins; later calls with the same id keep the existing queue and ignore
     * the new capacity. A null or non-positive capacity makes the ArrayBlockingQueue constructor
     * throw.
     */
    public static void addGateway(String gatewayId, Integer maxSimultaneousAccess) {

        if (!_mapGateWayIDToBlockingQueue.containsKey(gatewayId)) {
            _mapGateWayIDToBlockingQueue.put(gatewayId, new ArrayBlockingQueue<IGatewayUser>(maxSimultaneousAccess));
        }
    }

    /**
     * @param gatewayUser
     */
    public static void purgeGatewayUser(IGatewayUser gatewayUser) {
        // Removes the user from every gateway queue it holds, for cleanup when a user ends without
        // calling passed.
        for (BlockingQueue<IGatewayUser> bQ : _mapGateWayIDToBlockingQueue.values()) {
            if (bQ.contains(gatewayUser)) {
                bQ.remove(gatewayUser);
            }
        }
    }

}
