/*
 * Every instance both contains and conflicts with every other instance, so jobs scheduled with
 * this rule run one at a time.
 */
package com.dravera.pas.platform.library.gui.actions;

import org.eclipse.core.runtime.jobs.ISchedulingRule;

public class LibrarySchedulingRule implements ISchedulingRule {

	@Override
	public boolean contains(ISchedulingRule rule) {
		
		if (rule instanceof LibrarySchedulingRule) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isConflicting(ISchedulingRule rule) {
		if (rule instanceof LibrarySchedulingRule) {
			return true;
		}
		return false;
	}

}
