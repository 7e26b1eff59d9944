/*
 * Holds a mutable integer x, y pair used as a line end or a bend point. Equality is by value, so
 * points can key hash maps and can be compared inside routed point lists.
 */
package com.dravera.pas.platform.linedrawing;

//===========================================================================
/**
 * A point of the auto router's workspace: a connection end or a bend of a routed line.
 */
public class PilzPoint {
	/**
	 * The coordinates are public and mutable, so changing x or y of a point that is already a map
	 * key changes its hash, and the map can no longer find it.
	 */
	public int x;
	public int y;

	// ===================================================================
	public PilzPoint() {
		this(0, 0);
	}

	// ===================================================================
	public PilzPoint(int pX, int pY) {
		this.x = pX;
		this.y = pY;
	}

	// ===================================================================
	@Override
	public boolean equals(Object other) {
		if (other instanceof PilzPoint) {
			PilzPoint point = (PilzPoint) other;
			return point.x == this.x && point.y == this.y;
		}
		return false;
	}

	// ===================================================================
	@Override
	public int hashCode() {
		// Equal points always get equal hashes, but different points can share one. For example,
		// (1,2) and (2,-29) both give 33.
		return 31 * this.x + this.y;
	}

	// ===================================================================
	@Override
	public String toString() {
		return "(" + this.x + "," + this.y + ")";
	}
}
//===========================================================================
