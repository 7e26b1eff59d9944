/*
 * Holds one error-recovery target: its name, its nonterminal number, the token numbers allowed
 * after it and the nonterminals allowed before it, all filled in by the constructor.
 */
package com.dravera.pas.hal.iec1131parsers.il.parser;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * RecoveryGoal is a datatype for generated parsers for error recovery.
 */
class RecoveryGoal {
	
	/**
	 * Tokens which can follow
	 */
	Set<Integer> followSet = new LinkedHashSet<Integer>();
	
	/**
	 * Nonterminals which can occur before
	 */
	Set<Integer> nonterminalPredecessor = new LinkedHashSet<Integer>();
	
	/**
	 * Token set numbers read with the goal from the parse tables.
	 */
	int followSetId;
	
	int tokenSetId;
	
	String name;
	int nonterminal;
	
	/**
	 * Duplicate IDs in follow or nts collapse, and the sets keep first-seen order. Both arrays
	 * must be non-null.
	 */
	RecoveryGoal(String name, int nonterminal, int[] follow, int[]nts, int followSetId, int tokenSetId) {
		this.name = name;
		this.nonterminal = nonterminal;
		// For example, follow {4, 2, 4} gives a follow set that iterates as 4, 2.
		for (int i: follow)
			this.followSet.add(i);
		for (int i: nts)
			this.nonterminalPredecessor.add(i);
		this.followSetId = followSetId;
		this.tokenSetId = tokenSetId;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Returns the live set, so caller changes alter this goal.
	 */
	public Set<Integer> getFollowSet() {
		return followSet;
	}
	
	/**
	 * Returns the live predecessor set, the same way getFollowSet does.
	 */
	public Set<Integer> getNonterminalPrecessor() {
		return nonterminalPredecessor;
	}
	
	/**
	 * Prints only the name, so a list of goals shows as a list of their names.
	 */
	@Override
	public String toString() {
		return name;
	}
}
