package com.dravera.pas.tracing.model.visitors;

import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TRCondition;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TraceRule;
import com.dravera.pas.tracing.model.util.TRModelSwitch;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.emf.common.util.AbstractTreeIterator;

/**
 * This Iterator iterates over all TRObjects in the specifed Object tree or
 * Branch, according to the Object children definitions in this file
 */
public class TRModelObjectIterator extends AbstractTreeIterator<TRObject> {

	private static final long serialVersionUID = 1L;

	/**
	 * Placeholder child iterator for objects whose type has no children defined here, so the tree
	 * walk treats them as leaves.
	 */
	class EmptyIterator implements Iterator<TRObject> {

		public boolean hasNext() {
			return false;
		}

		public TRObject next() {
			return null;
		}

		public void remove() {
		}

	}

	/**
	 * Constructor takes TRObject to iterate over
	 *
	 * @param object
	 */
	public TRModelObjectIterator(TRObject object) {
		super(object);
	}

	/**
	 * Iterator for children of TraceRule, TRCondition and TRComparison
	 */
	@SuppressWarnings("unchecked")
	protected Iterator<? extends TRObject> getChildren(Object object) {
		if (object instanceof TraceRule) {
			TraceRule rule = (TraceRule) object;
			ArrayList<TRObject> items = new ArrayList<TRObject>(1);

			items.add(rule.getStartCondition());
			items.add(rule.getStopCondition());
			items.addAll(rule.getTrVariables());

			return items.iterator();
		}

		else if (object instanceof TRCondition) {
			ArrayList<TRObject> items = new ArrayList<TRObject>(1);
			TRCondition condition = (TRCondition) object;
			items.add(condition.getFirstTRComparison());
			items.add(condition.getSecondTRComparison());
			return items.iterator();
		}

		else if (object instanceof TRComparison) {
			ArrayList<TRObject> items = new ArrayList<TRObject>(1);
			TRComparison comparison = (TRComparison) object;
			items.add(comparison.getLeftHandOperand());
			items.add(comparison.getRightHandOperand());
			return items.iterator();
		}

		return new EmptyIterator();

	}

	/**
	 * A method that visits all TRObjects that are returned by this iterator
	 * with {@code visitor}.
	 * 
	 * Every {@link com.dravera.pas.tracing.model.TRObject TRObject} is only visited
	 * once; the branch below an already visited object is pruned.
	 * 
	 * @param visitor
	 *            The visitor to be used
	 */
	public void visitOnce(TRModelSwitch<TRObject> visitor) {
		// Identity of objects depends on their equals and hashCode; a repeated object is visited
		// by the visitor only the first time it is reached.
		Set<TRObject> visited = new HashSet<TRObject>();
		while (hasNext()) {
			TRObject current = next();
			if (current != null) {
				if (visited.contains(current)) {
					// Skips the subtree below the repeated object, so shared branches are not
					// walked a second time.
					prune();
				} else {
					visitor.doSwitch(current);
					visited.add(current);
				}
			}
		}
	}
}
