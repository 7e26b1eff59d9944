/*
 * No-op strategy: update changes nothing and always returns true.
 */
package com.dravera.pas.motion.common.logic.connections.network.strategy;

import com.dravera.pas.motion.common.logic.exception.NetworkModificationException;
import com.dravera.pas.motion.common.logic.network.comparison.INetworkComparisonNode;

public class NoneNetworkUpdateBehaviour extends ANetworkNodeUpdateBehaviour {

	public NoneNetworkUpdateBehaviour(final INetworkComparisonNode cNode) {
		super(cNode);
	}

	@Override
	public boolean update() throws NetworkModificationException {
		// Never throws, and ignores the comparison node kept by the base class.
		return true;
	}

}
