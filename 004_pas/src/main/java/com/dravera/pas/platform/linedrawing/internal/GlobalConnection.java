/*
 * Normalises a source and target pair so the first point never has a larger x than the last, and
 * keeps a flag that maps first and last back to source and target. At construction it computes the
 * x midpoint between the two points and records whether the given first vertical channel reaches
 * it, which AutoRouter uses to choose the direction of its first horizontal extension. Equality
 * and hashing rest only on the target point. The owning net is attached later, through assignNet.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.internal.utilities.Utilities;

public class GlobalConnection {
	private PilzPoint firstPoint = new PilzPoint();
	private PilzPoint lastPoint = new PilzPoint();
	private boolean firstPointIsSource = true;
	/**
	 * Null until assignNet is called, so getNet returns null before then.
	 */
	private GlobalNet net;
	private boolean doesFirstChannelContainMidPoint = false;
	private int midPoint = 0;

	// ===================================================================
	public GlobalConnection(PilzPoint pSource, PilzPoint pTarget, VerticalChannel pFirstChannel) {
		// The comparison is strict: when both x values are equal, the target becomes the first
		// point and firstPointIsSource is false.
		if (pSource.x < pTarget.x) {
			this.firstPoint = pSource;
			this.lastPoint = pTarget;
			this.firstPointIsSource = true;
		} else {
			this.firstPoint = pTarget;
			this.lastPoint = pSource;
			this.firstPointIsSource = false;
		}

		updateMidPoint(pFirstChannel);
	}

	// ===================================================================
	public void assignNet(GlobalNet pNet) {
		this.net = pNet;
	}

	// ===================================================================
	public int getMidPoint() {
		return midPoint;
	}

	// ===================================================================
	private void updateMidPoint(VerticalChannel pFirstChannel) {
		// Integer division truncates before the first x is added back: first x=10 and last x=25
		// give 15/2=7, so midPoint is 17.
		midPoint = (this.getLastPoint().x - this.getFirstPoint().x) / 2;
		midPoint += this.getFirstPoint().x;

		// If the first channel extends past the midpoint put in a flag so it
		// can be recognized later.
		if (pFirstChannel.getChannelEndXPosition() >= midPoint) {
			doesFirstChannelContainMidPoint = true;
		}
	}

	// ===================================================================
	public GlobalNet getNet() {
		return this.net;
	}

	// ===================================================================
	public boolean isFirstPointSource() {
		return this.firstPointIsSource;
	}

	// ===================================================================
	public PilzPoint getFirstPoint() {
		return this.firstPoint;
	}

	// ===================================================================
	public PilzPoint getSource() {
		return isFirstPointSource() ? getFirstPoint() : getLastPoint();
	}

	// ===================================================================
	public PilzPoint getTarget() {
		return isFirstPointSource() ? getLastPoint() : getFirstPoint();
	}

	// ===================================================================
	public PilzPoint getLastPoint() {
		return this.lastPoint;
	}

// ===================================================================
	@Override
	public boolean equals(Object other) {
		if (other instanceof GlobalConnection) {
			GlobalConnection con = (GlobalConnection) other;

			// Two connections with the same target are equal even when their sources differ,
			// matching AutoRouter's route map keyed by target.
			return con.getTarget().equals(getTarget());
		}
		return false;
	}

// ===================================================================
	@Override
	public int hashCode() {
		// The hash is built from the target coordinates only, so it stays consistent with equals.
		return Utilities.generateHashKey(getTarget().x, getTarget().y);
	}

	// ===================================================================
	protected final boolean doesFirstChannelContainMidPoint() {
		return this.doesFirstChannelContainMidPoint;
	}
}
