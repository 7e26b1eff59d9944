package com.dravera.pas.librarymanagement.constraints;

import com.dravera.pas.librarymanagement.ElementSet;
import com.dravera.pas.librarymanagement.LibraryElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In short, a set of library elements. But in addition, constraints to be
 * checked when inserting new elements can be supplied.
 */
public class ConstrainedElementSet extends ElementSet
{
	/**
	 * Constraints run in the order they were added, and every one is run even after one fails, so
	 * each violation is recorded.
	 */
	private List<IElementSetConstraint> _constraints = new ArrayList<IElementSetConstraint>();

	/**
	 * Holds the violated constraints from the latest check of each element; an element that passed
	 * maps to an empty list, and re-adding an element overwrites its entry.
	 */
	private Map<LibraryElement, List<IElementSetConstraint>> _elementAndConstraints = new HashMap<LibraryElement, List<IElementSetConstraint>>();

	/**
	 * Checks the {@link IElementSetConstraint}s supplied through
	 * {@link #addConstraints(IElementSetConstraint...)} or
	 * {@link #addConstraints(Collection)}
	 * 
	 * @param element
	 * @param addOnFail
	 *            True if the element shall be added to the set, even though one
	 *            of its constraints is violated.
	 * @return True if all constraints have been passed by the element.
	 */
	public boolean addWithConstraints(final LibraryElement element, final boolean addOnFail)
	{
		boolean beingOK = true;
		List<IElementSetConstraint> violations = new ArrayList<IElementSetConstraint>();
		for (IElementSetConstraint constraint : _constraints)
		{
			if (!constraint.checkWithElement(element))
			{
				beingOK = false;
				violations.add(constraint);
			}
		}
		// The violations are recorded before the add decision, so rejected elements can still be
		// queried afterwards.
		_elementAndConstraints.put(element, violations);
		if (beingOK)
		{
			this.add(element);
		} else if (addOnFail)
		{
			this.add(element);
		}
		return beingOK;
	}

	public void addConstraints(final IElementSetConstraint... constraints)
	{
		for (IElementSetConstraint c : constraints)
		{
			c.setElementSet(this);
			_constraints.add(c);
		}
	}

	public void addConstraints(final Collection<IElementSetConstraint> constraints)
	{
		for (IElementSetConstraint c : constraints)
		{
			c.setElementSet(this);
		}
		_constraints.addAll(constraints);
	}

	/**
	 * An element that was never checked counts as passed.
	 */
	public boolean isElementConstraintsPassed(final LibraryElement element)
	{
		if (!_elementAndConstraints.containsKey(element))
		{
			return true;
		} else
		{
			return _elementAndConstraints.get(element).isEmpty();
		}
	}

	/**
	 * Returns null for an element that was never checked through addWithConstraints.
	 */
	public List<IElementSetConstraint> getElementConstraints(final LibraryElement element)
	{
		List<IElementSetConstraint> list = _elementAndConstraints.get(element);
		return list;
	}

}
