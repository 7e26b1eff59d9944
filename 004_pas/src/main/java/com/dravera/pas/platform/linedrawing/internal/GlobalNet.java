/*
 * Groups the connections that share one source point, in the order they are added, together with
 * the workspace they are routed in.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The connections that leave one source point of a workspace. Lines of one net may share and overlap each other;
 * lines of different nets may not.
 */
public class GlobalNet {
	private PilzPoint source;
	private WorkSpace workSpace;
	/**
	 * Duplicates are not checked. Adding the same connection twice counts it twice, so
	 * isSingleGlobalConnectNet then reports false.
	 */
	private List<GlobalConnection> connections = new ArrayList<GlobalConnection>();

	public GlobalNet(PilzPoint pSource, WorkSpace pWorkSpace) {
		this.source = pSource;
		this.workSpace = pWorkSpace;
	}

	public WorkSpace getWorkSpace() {
		return workSpace;
	}

	public void addConnection(GlobalConnection pConnection) {
		connections.add(pConnection);
	}

	/**
	 * True when the source has only one connection.
	 */
	public boolean isSingleGlobalConnectNet() {
		return connections.size() == 1;
	}

	public PilzPoint getSource() {
		return source;
	}

	@Override
	public String toString() {
		return "Net " + source;
	}
}
