/*
 * Groups an array name, split into pieces, with the index variables shown inside it, keyed by the
 * model id of the ladder object that holds the name. The passive part is fixed at construction,
 * while active index elements are appended in call order. getActiveSourceElementLDList returns the
 * list itself, so callers that change it change the group.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import java.util.ArrayList;
import java.util.List;

/**
 * An array variable of a ladder symbol indexed by variables: the name of the array (passive) and
 * the index variables (active) shown in it.
 */
public class ArrayElementsLD
{
	private final String _modelId;
	private final PassiveSourceElementLD _passiveSourceElementLD;
	/**
	 * Kept in the order addActiveSource was called; duplicates are not rejected.
	 */
	private final List<ActiveSourceElementLD> _activeSourceElements = new ArrayList<ActiveSourceElementLD>();

	/**
	 * @param modelId the id of the ladder model object holding the array name
	 */
	public ArrayElementsLD(String modelId, PassiveSourceElementLD passiveSourceElementLD)
	{
		_modelId = modelId;
		_passiveSourceElementLD = passiveSourceElementLD;
	}

	public String getModelId()
	{
		return _modelId;
	}

	public PassiveSourceElementLD getPassiveSourceElementLD()
	{
		return _passiveSourceElementLD;
	}

	public void addActiveSource(ActiveSourceElementLD activeSourceElement)
	{
		_activeSourceElements.add(activeSourceElement);
	}

	public List<ActiveSourceElementLD> getActiveSourceElementLDList()
	{
		return _activeSourceElements;
	}
}
