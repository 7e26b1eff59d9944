/*
 * Builds a two-way diff tree for device compare inputs. findDifferences creates one SortedDiffNode
 * per level and then recurses into each pairing of left and right children, passing that node as
 * the parent. Children are paired by order position first and by name second. A per-level
 * alreadyMatched list keeps an element from being paired twice. Each node's kind is then built
 * from its children's results and its own compare values. A three-way request gets a childless
 * NO_CHANGE node.
 */
package com.dravera.pas.device.gui.compare;

import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;
import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElementOrderComparable;
import com.dravera.pas.device.gui.compare.provider.model.ISortAwareElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.IDiffContainer;
import org.eclipse.compare.structuremergeviewer.IDiffElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;

/*
 * This Differencer sorts the IDiffElements by order position (IDeviceCompareElementOrderComparable). 
 * It aligns the children of the left and the right side by their order position instead of just the name.
 */
public class DeviceCompareDifferencer extends Differencer {

    // convenience indices for accessing the children array
    private final int LHS = 0;
    private final int RHS = 1;
    
    /**
     * Orders diff nodes by the position comparable of their id element. It returns 0 when either
     * node or either comparable is missing. Because Collections.sort is stable, such nodes keep
     * their existing relative order.
     */
    private class DeviceCompareDiffElementComparator implements Comparator<IDiffElement> {

		@Override
		public int compare(IDiffElement node1, IDiffElement node2) {

			int result = 0;

			if (node1 != null && node2 != null) {

				IDeviceCompareElementOrderComparable comp1 = extractComparable(node1);
				IDeviceCompareElementOrderComparable comp2 = extractComparable(node2);

				if (comp1 != null && comp2 != null) {
					result = comp1.compareTo(comp2);
				}
			}

			return result;
		}

		/**
		 * Returns null unless the node is a DiffNode whose id element is an ISortAwareElement.
		 */
		private IDeviceCompareElementOrderComparable extractComparable(IDiffElement node) {

			IDeviceCompareElementOrderComparable comparable = null;

			if (node != null && node instanceof DiffNode) {

				ITypedElement element = ((DiffNode) node).getId();
				if (element != null && element instanceof ISortAwareElement) {

					ISortAwareElement sortAwareElement = (ISortAwareElement) element;
					comparable = sortAwareElement.getPositionComparable();
				}
			}

			return comparable;
		}
	}

	public DeviceCompareDifferencer() {
		super();
	}

	@Override
	public Object findDifferences(boolean threeWay, IProgressMonitor pm, Object data, Object ancestor, Object left, Object right) {

		// Starts at NO_CHANGE, and bits are ORed in as children and the element itself are
		// examined.
		int code = Differencer.NO_CHANGE;

		// Created before the loop so that each recursive call, which gets this node as its data,
		// places its result beneath it.
		SortedDiffNode node = new SortedDiffNode((IDiffContainer) data, code, null, (ITypedElement) left, (ITypedElement) right, new DeviceCompareDiffElementComparator());

		// Only the two-way case descends into children. The three-way case falls through and
		// returns the unfilled node.
		if (!threeWay)
			// Get the list of children for the left and right
			// Get the children or set to empty if there aren't any
			{
			List<Object> rightChildren = right != null ? Arrays.asList(getChildren(right)) : Collections.emptyList();
			List<Object> leftChildren = left != null ? Arrays.asList(getChildren(left)) : Collections.emptyList();
			
			// Merges both sides and drops equal duplicates. Iteration visits left children first,
			// then the children found only on the right.
			LinkedHashSet<Object> allChildren = new LinkedHashSet<>();
			allChildren.addAll(leftChildren);
			allChildren.addAll(rightChildren);

			// This list keeps track of the elements we've already handled.
			// The size will typically be small so we won't worry about
			// the cost of the contains() operation
			List<Object> alreadyMatched = new ArrayList<>();

			// Loop over all matched lists (left and right)
			for (Object child : allChildren) {

				updateProgressMonitor(pm, child);

				// Skips an element that was already used as one side of an earlier complete pair.
				if (!alreadyMatched.contains(child)) {

					// Get the matching pair for this tree element
					// (left or right may be null if there is no match for this element)
					Object[] leftAndRight = findMatchingLeftAndRightSides(child, leftChildren, rightChildren, alreadyMatched);
					// Only complete pairs are recorded. One-sided results stay available for later
					// matches.
					if ((leftAndRight[LHS] != null) && (leftAndRight[RHS] != null)) {
						alreadyMatched.add(leftAndRight[LHS]);
						alreadyMatched.add(leftAndRight[RHS]);
					}

					// Recurses two-way with no ancestor. A null side yields an ADDITION or
					// DELETION child.
					Object diffResult = findDifferences(false, pm, node, null, leftAndRight[LHS], leftAndRight[RHS]);
					IDiffElement tmp = (IDiffElement) diffResult;
					// Any changed child marks the parent with PSEUDO_CONFLICT. For example, a
					// parent with equal compare values but one added child ends with kind
					// PSEUDO_CONFLICT only.
					if (tmp.getKind() != Differencer.NO_CHANGE) {
						code = code | Differencer.PSEUDO_CONFLICT;
					}
				}

			}

			// Now decide if the parent itself has changed (are the compare values different?)
			if (left == null) {
				// Setting a side-specific bit here means a missing side takes precedence over
				// comparing values.
				code |= Differencer.ADDITION;
			} else if (right == null) {
				code |= Differencer.DELETION;
			} else if ((left instanceof IDeviceCompareElement) && (right instanceof IDeviceCompareElement)) {

				IDeviceCompareElement leftElement = (IDeviceCompareElement) left;
				IDeviceCompareElement rightElement = (IDeviceCompareElement) right;

				String leftDisplay = leftElement.getCompareValue();
				String rightDisplay = rightElement.getCompareValue();

				// The left compare value must be non-null at this point.
				if (!leftDisplay.equals(rightDisplay)) {
					code |= Differencer.CHANGE;
				}
			}

			node.setKind(code);

			return node;
		}

		return node;
	}

	/**
	 * Re-sorts its children with the comparator on every getChildren call, so tree viewers see
	 * them in position order rather than insertion order.
	 */
	private class SortedDiffNode extends DiffNode {

		private final Comparator<IDiffElement> _comparator;

		public SortedDiffNode(IDiffContainer parent, int kind, ITypedElement ancestor, ITypedElement left, ITypedElement right, Comparator<IDiffElement> comparator) {
			super(parent, kind, ancestor, left, right);
			_comparator = comparator;
		}

		@Override
		public IDiffElement[] getChildren() {
			List<IDiffElement> children = Arrays.asList((IDiffElement[]) super.getChildren());
			if (_comparator != null) {
				Collections.sort(children, _comparator);
			}

			return children.toArray(new IDiffElement[children.size()]);
		}
	}

	/**
	 * Finds the counterpart of one child on both sides. An order position other than -1 looks up
	 * both sides by position. Any side still missing is then looked up by name, if the child is an
	 * IDeviceCompareElement. For example, for left A at position 2 and right B at position 2,
	 * child A pairs with B even though their names differ. A candidate already in alreadyMatched
	 * is dropped, so that side stays null.
	 */
	private Object[] findMatchingLeftAndRightSides(Object child, List<Object> leftChildren, List<Object> rightChildren, List<Object> alreadyMatched) {
		Object[] leftAndRight = new Object[2];

		Object leftChild = null;
		Object rightChild = null;

		if (child instanceof ISortAwareElement) {

			ISortAwareElement sortAware = (ISortAwareElement) child;
			IDeviceCompareElementOrderComparable comparable = sortAware.getPositionComparable();

			boolean alignByPosition = false;
			// The comparable is assumed to be non-null. A position of -1 disables positional
			// alignment.
			alignByPosition = -1 != comparable.getOrderPosition();

			if (alignByPosition) {

				int order = comparable.getOrderPosition();
				leftChild = findByOrderPosition(order, leftChildren);
				rightChild = findByOrderPosition(order, rightChildren);
			}
		}

		if ((leftChild == null || rightChild == null) && child instanceof IDeviceCompareElement) {

			IDeviceCompareElement element = (IDeviceCompareElement) child;

			if (leftChild == null && rightChild != null) {
				leftChild = findByName(element.getName(), leftChildren);
			} else if (rightChild == null && leftChild != null) {
				rightChild = findByName(element.getName(), rightChildren);
			} else if (leftChild == null && rightChild == null) {
				leftChild = findByName(element.getName(), leftChildren);
				rightChild = findByName(element.getName(), rightChildren);
			}
		}

		if (!alreadyMatched.contains(leftChild)) {
			leftAndRight[LHS] = leftChild;
		}
		if (!alreadyMatched.contains(rightChild)) {
			leftAndRight[RHS] = rightChild;
		}

		return leftAndRight;
	}

	/**
	 * Returns the first IDeviceCompareElement whose name equals the given name. It returns null
	 * for a null name or a null list.
	 */
	private Object findByName(String name, List<Object> searchList) {
		Object match = null;

		if (name != null && searchList != null) {

			for (Object o : searchList) {

				if (o instanceof IDeviceCompareElement) {

					IDeviceCompareElement elem = (IDeviceCompareElement) o;
					if (name.equals(elem.getName())) {
						match = elem;
						break;
					}
				}
			}
		}

		return match;
	}

	/**
	 * Returns the first ISortAwareElement with the given position, or null if there is none.
	 */
	private Object findByOrderPosition(int orderPos, List<Object> searchList) {
		Object match = null;

		if (searchList != null) {

			for (Object o : searchList) {

				if (o instanceof ISortAwareElement) {

					ISortAwareElement sortAware = (ISortAwareElement) o;
					IDeviceCompareElementOrderComparable comparable = sortAware.getPositionComparable();

					if (orderPos == comparable.getOrderPosition()) {
						match = o;
						break;
					}
				}
			}
		}

		return match;
	}
	
	/**
	 * Cancellation throws OperationCanceledException, which aborts the whole recursive compare
	 * from any depth.
	 */
	private void updateProgressMonitor(IProgressMonitor pm, Object child) {
		// Check cancellation
		if (pm != null) {
			if (pm.isCanceled()) {
				throw new OperationCanceledException();
			}
			updateProgress(pm, child);
		}
	}
}
