/*
 * Builds an undirected conflict graph over a row's jogs, then removes jogs greedily until no edge
 * is left. createConflictGraph must run first, since removeConflicts reads only the map it fills.
 * Removal only marks a jog; the jog stays in the list, and colapseJog skips it.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The jogs of one row and which of them conflict: jogs of different nets whose horizontal wires
 * would share a track. Removing the conflicts leaves jogs that can all be wired on the row.
 */
public class SplitNetGraph {
	private List<Jog> jogs;
	/**
	 * Every jog has an entry, possibly empty; edges are stored in both directions.
	 */
	private Map<Jog, Set<Jog>> conflicts = new HashMap<Jog, Set<Jog>>();

	public SplitNetGraph(List<Jog> pJogs) {
		this.jogs = pJogs;
	}

	public void createConflictGraph() {
		conflicts.clear();
		for (Jog jog : jogs) {
			conflicts.put(jog, new HashSet<Jog>());
		}
		for (int i = 0; i < jogs.size(); i++) {
			for (int j = i + 1; j < jogs.size(); j++) {
				Jog a = jogs.get(i);
				Jog b = jogs.get(j);
				boolean differentNets = a.getNet() != b.getNet();
				// Compares closed ranges of track indexes in either order: jogs over tracks 2 to 5
				// and 5 to 7 overlap, since both use track 5.
				boolean overlap = Math.min(a.getStartIndex(), a.getEndIndex()) <= Math.max(b.getStartIndex(), b.getEndIndex())
						&& Math.min(b.getStartIndex(), b.getEndIndex()) <= Math.max(a.getStartIndex(), a.getEndIndex());
				if (differentNets && overlap) {
					conflicts.get(a).add(b);
					conflicts.get(b).add(a);
				}
			}
		}
	}

	/**
	 * Leaves out jogs until none conflict: first the one with the most conflicts, of those the
	 * widest.
	 */
	public void removeConflicts() {
		while (true) {
			Jog worst = null;
			// Jogs with no conflicts left are passed over. Ties in count and span keep the first
			// jog found, and that order follows the hash map.
			for (Jog jog : new ArrayList<Jog>(conflicts.keySet())) {
				int count = conflicts.get(jog).size();
				if (count == 0) {
					continue;
				}
				if (worst == null || count > conflicts.get(worst).size()
						|| (count == conflicts.get(worst).size() && span(jog) > span(worst))) {
					worst = jog;
				}
			}
			if (worst == null) {
				return;
			}
			worst.remove();
			// Dropping the removed jog's edges lowers its neighbours' counts, so they may survive
			// the next round.
			for (Jog other : conflicts.remove(worst)) {
				conflicts.get(other).remove(worst);
			}
		}
	}

	private static int span(Jog pJog) {
		return Math.abs(pJog.getEndIndex() - pJog.getStartIndex());
	}
}
