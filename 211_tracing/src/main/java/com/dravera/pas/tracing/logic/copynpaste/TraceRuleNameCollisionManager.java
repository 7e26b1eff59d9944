/*
 * Picks the name of a rule pasted into a trace rules container. The name is compared, ignoring
 * case, with the names of the container's trace rule children, and a clash is resolved by
 * NamingObjectsUtil against those same names.
 */
package com.dravera.pas.tracing.logic.copynpaste;

import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.tracing.model.TRRootContainer;
import com.dravera.pas.tracing.model.TraceRule;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Finds the name a pasted trace rule takes in the target container: its own name while no rule
 * there has it (in any case), else the name with the next free "_n" suffix.
 */
public class TraceRuleNameCollisionManager {

	/**
	 * @param targetContainer
	 *            the container the rule is pasted into
	 * @param name
	 *            the name of the copied rule
	 * @return a name no rule of the container has
	 */
	public String getNameForPastedRule(final TRRootContainer targetContainer, final String name) {
		final Collection<String> existingNames = new ArrayList<String>();
		// Only TraceRule children count; other children of the container never cause a clash.
		for (Object child : targetContainer.getChildren()) {
			if (child instanceof TraceRule) {
				existingNames.add(((TraceRule) child).getName());
			}
		}
		for (String existing : existingNames) {
			// Example: an existing "Rule1" clashes with a pasted "RULE1".
			if (existing.equalsIgnoreCase(name)) {
				return NamingObjectsUtil.getNewNameForConflictingNamedObj(name, existingNames);
			}
		}
		return name;
	}
}
