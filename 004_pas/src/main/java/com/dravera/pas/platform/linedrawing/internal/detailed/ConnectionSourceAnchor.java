/*
 * Marks a pin's connection as its net's source by registering itself with the net both as the
 * source and as one of its connections; joining delegates to the static join helper in
 * ConnectionTargetAnchor.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed;

/**
 * The connection of a net's source pin in a detailed channel.
 */
public class ConnectionSourceAnchor extends AbstractConnectionArchor {

	public ConnectionSourceAnchor(int pAnchorXPos, int pAnchorYPos, Net pNet, DetailedChannel.SideofChannel pInitialSideofChannel) {
		super(pAnchorXPos, pAnchorYPos, pNet, pInitialSideofChannel);
		pNet.setSource(this);
		pNet.addConnection(this);
	}

	@Override
	public IConnection connectTo(IConnection otherConnection) {
		return ConnectionTargetAnchor.join(this, otherConnection);
	}
}
