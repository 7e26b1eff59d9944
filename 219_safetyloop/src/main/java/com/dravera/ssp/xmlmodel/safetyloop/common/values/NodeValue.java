/*
 * Models a node of a value tree: a text value, an fsst string, a set of list items, and a set of
 * children that holds the leftovers of the last comparison. matchesNode compares a NODE_LIST node
 * with a reference by consuming one equal list item per reference item and recursing into nested
 * nodes; a NODE_VALUE node compares value and fsst. findMatch and toIndentedString then walk those
 * leftover children.
 */
package com.dravera.ssp.xmlmodel.safetyloop.common.values;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class NodeValue extends BaseValue {
	/**
	 * Never null: the constructor substitutes "" and setValue ignores null.
	 */
	private Object value;
	private String fsst;
	private HashSet listItems;
	/**
	 * Stays null until matchesNode runs on a NODE_LIST node; it then holds the list items that
	 * matched no reference item, or becomes null again if all matched.
	 */
	private HashSet children;
	private static Logger logger = Logger.getLogger(LoggerConfig.class);

	public NodeValue(ValueType type, Object value, String info, String fsst) {
		super(type, info);
		if (value != null) {
			this.value = value;
		} else {
			this.value = "";
		}
		if (fsst != null) {
			this.fsst = fsst;
		} else {
			this.fsst = "";
		}
		listItems = new HashSet();
	}

	@Override
	public String getValue() {
		return value.toString();
	}

	public String getFsst() {
		return fsst;
	}

	@Override
	public boolean equalsValue(TypedValue otherValue) {
		// The cast requires otherValue to be a NodeValue; two nodes are equal only when both the
		// value text and the fsst strings are identical, case included.
		return otherValue.getValue().equals(getValue())
				&& ((NodeValue) otherValue).getFsst().equals(getFsst());
	}

	public void setValue(Object value) {
		if (value != null) {
			this.value = value;
		}
	}

	public HashSet getListItems() {
		return listItems;
	}

	/**
	 * Identifies a node by info and type, ignoring value and fsst.
	 */
	public boolean isSameNode(TypedValue otherValue) {
		return getInfo().equals(otherValue.getInfo())
				&& getType().equals(otherValue.getType());
	}

	public String toIndentedString(int level) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append('[' + getInfo() + " = " + getValue() + ", " + getType().name() + ", fsst = "
				+ (getFsst().isEmpty() ? "not set" : getFsst()) + ']');
		stringBuilder.append("\n");

		if (children != null) {
			HashSet children = this.children;
			java.util.Iterator iterator = children.iterator();
			while (iterator.hasNext()) {
				TypedValue val = (TypedValue) iterator.next();
				// Pads with level spaces before the child line, which is rendered one level
				// deeper; for level 2, "%1$2s" formats "" to two spaces.
				stringBuilder.append(String.format("%1$" + level + "s", ""));
				stringBuilder.append(((NodeValue) val).toIndentedString(level + 1));
			}
		}
		return stringBuilder.toString();
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("[" + getInfo() + " = " + getValue() + ", " + getType().name() + ", fsst = "
				+ (getFsst().isEmpty() ? "not set" : getFsst()) + ']');
		stringBuilder.append("\n");
		return stringBuilder.toString();
	}

	public NodeValue findMatch(NodeValue refNode) throws SafetyloopException {
		// With no children, this node itself is returned.
		NodeValue result = this;

		// children from left node
		if (children != null && children.size() != 0) {
			Iterator iterator1;
			Iterator iterator2;
			for (iterator1 = children.iterator(); iterator1.hasNext(); ) {
				TypedValue thisChild = (TypedValue) iterator1.next();
				//look for first reference child with same type and value
				for (iterator2 = refNode.getChildren().iterator(); iterator2.hasNext(); ) {
					TypedValue refChild = (TypedValue) iterator2.next();
					// Each outer pass resets result to the current child, so the returned node
					// comes from the last child iterated, and HashSet iteration order is
					// unspecified.
					result = (NodeValue) thisChild;
					if (thisChild.hasSameType(refChild) && thisChild.equalsValue(refChild)) {
						result = ((NodeValue) thisChild).findMatch((NodeValue) refChild);
						// After a recursive match, the inner loop ends and keeps the deeper
						// result; the first mismatch also ends the inner loop.
						break;
					}
					//no element found in references childs -> break
					break;
				}
			}
		}
		return result;

	}

	public HashSet getChildren() {
		return children;
	}

	public boolean matchesNode(NodeValue compareObject) throws SafetyloopException {
		boolean isEqual = false;
		//node_list case
		if (getType().equals(ValueType.NODE_LIST)) {
			//sizes has different
			if (listItems.size() != compareObject.getListItems().size()) {
				logger.trace("size mismatch");
				return false;
			}
			//copy current listitems for remove
			HashSet clonedNodeSearch = new HashSet(listItems);
			//for all ref item in list
			java.util.Iterator HashsetIter1 = compareObject.getListItems().iterator();
			while (HashsetIter1.hasNext()) {
				TypedValue refVal = (TypedValue) HashsetIter1.next();
				List remSearch = new ArrayList();

				java.util.Iterator HashsetIter2 = clonedNodeSearch.iterator();
				while (HashsetIter2.hasNext()) {
					TypedValue thisVal = (TypedValue) HashsetIter2.next();
					// first check for same type
					if (thisVal.hasSameType(refVal) && thisVal.equalsValue(refVal)) {
						// if type match collect children and check at leaf.
						if (((NodeValue) thisVal).matchesNode(((NodeValue) refVal))) {
							remSearch.add(thisVal);
							break;
						}

					}
				}
				// Removing after the inner loop avoids changing the set while it is being
				// iterated. For example, items {a,b} against reference {a,c} consume a and leave
				// {b}, so the result is false with children {b}.
				clonedNodeSearch.removeAll(remSearch);
			}
			if (clonedNodeSearch.isEmpty()) {
				isEqual = true;
				children = null;
			}
			else {
				children = clonedNodeSearch;
				isEqual = false;
			}
		}
		else if (getType().equals(ValueType.NODE_VALUE)) {
			isEqual = equalsValue(compareObject);
		} else {
			throw new SafetyloopException("unknown compare object type in" + getType());
		}
		return isEqual;
	}

}
