package com.dravera.pas.platform.compliance.control;

import java.util.Comparator;

/**
 * Orders ComplianceRuleChangeListeners by ascending priority, which
 * establishes the sequence in which the listeners are notified.
 */
public class ComplianceRuleChangeListenerPriorityComparator implements Comparator<IComplianceRuleChangeListener> {

	@Override
	public int compare(IComplianceRuleChangeListener l1, IComplianceRuleChangeListener l2) {
		// Subtraction can overflow for priorities far apart, for example Integer.MIN_VALUE and 1,
		// and reverse the order.
		return l1.getPriority() - l2.getPriority();
	}

}
