/*
 * Contract for one network change step: update returns true or throws
 * NetworkModificationException.
 */
package com.dravera.pas.motion.common.logic.connections.network.strategy;

import com.dravera.pas.motion.common.logic.exception.NetworkModificationException;

public interface INetworkNodeUpdateBehaviour {

	public boolean update() throws NetworkModificationException;

}
