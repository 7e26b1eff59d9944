package com.dravera.pas.motion.common.logic.connections;

import com.dravera.pas.motion.common.model.Connector;
import com.dravera.pas.motion.common.model.MotionDevice;

/**
 * Utility for the detection of motion device connectors.
 * 
 */
public class ConnectorDetector {

	/**
	 * Tells whether a given motion device has a certain connector.
	 * 
	 * @param motionDevice
	 *            the motion device to check for the connector.
	 * @param connector
	 *            the connector to check for.
	 * @return <code>true</code> if the motion device has the connector;
	 *         <code>false</code> otherwise.
	 */
	public static boolean hasConnector(MotionDevice motionDevice,
			Connector connector) {
		// Connectors are compared by reference, so only the same instance counts as a match.
		boolean result = false;

		// A null motionDevice or a null connector list will throw a NullPointerException here.
		for (Connector c : motionDevice.getConnectors()) {
			if (c == connector) {
				result = true;
				break;
			}
		}

		return result;
	}
}
