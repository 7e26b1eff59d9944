package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.visitors;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcSwitch;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.ecore.EObject;

/**
 * This SFCDiagram visitor collects the Children of an 
 * SFCDiagram in visiting order and provides them as collection.
 *
 * @param <T> -
 */
public class SFCDiagramOrderedChildCollector<T> extends SfcSwitch<EObject> {

	/**
	 * The list of ordered Children
	 */
	private Collection<IWithMultipleConnections> _orderedChildren = new ArrayList<IWithMultipleConnections>();

	@Override
	public EObject caseIWithMultipleConnections(IWithMultipleConnections node) {
		// Nodes are appended in the order the switch visits them, and nothing is removed. Reusing
		// one collector for a second diagram keeps the earlier nodes.
		_orderedChildren.add(node);
		return node;
	}

	/**
	 * Returns the collected ordered Children
	 * @return ordered Childrens
	 */
	public Collection<IWithMultipleConnections> getOrderedChildren() {
		// The live list is returned, not a copy, so changes made by the caller show up in this
		// collector.
		return _orderedChildren;
	}
}
