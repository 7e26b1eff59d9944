package com.dravera.pas.motion.safetycard.common.logic.firmware;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Result data of a compatibility check.
 *
 */
public class TargetFWCompatibilityResult
{
	private final boolean _compatible;
	private final List<TargetFWChangeResultProblemItem> _problemItems = new ArrayList<>();
	
	public TargetFWCompatibilityResult()
	{
		// The default result means compatible with no problem items.
		_compatible = true;
	}
	
	public TargetFWCompatibilityResult(boolean comptatible, List<TargetFWChangeResultProblemItem> problemItems)
	{
		_compatible = comptatible;
		// The items are copied into the result, so later changes to the caller's list do not
		// affect it. The list must not be null.
		_problemItems.addAll(problemItems);
	}

	/**
	 * Asks if the target fw version is compatible.
	 * 
	 * @return Returns <code>true</code> if the target fw version is compatible. Otherwise returns <code>false</code>.
	 */
	public boolean isCompatible()
	{
		return _compatible;
	}

	/**
	 * Gets a list of problem related data.
	 * 
	 * @return The list of related problem items.
	 */
	public List<TargetFWChangeResultProblemItem> getProblemItems()
	{
		// Callers get a read-only view and cannot change the result.
		return Collections.unmodifiableList(_problemItems);
	}
}
