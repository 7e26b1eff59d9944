package com.dravera.pas.motion.common.gui.propertytesters;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.model.PMC;

import java.util.List;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeSelection;

/**
 * 
 * Checks whether the item selected in the project Manager tree is a PMC
 * 
 */
public class IsPMCPropertyTester extends PropertyTester {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[],
	 * java.lang.Object) receiver Current selection property
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		// if there is nothing selected on the ProjectTree then the current selection passed in is checked
		boolean isSelectedTreeNodeAPMCNode = false;
		// The project tree selection takes priority; the receiver is used only when the tree has
		// nothing selected.
		ITreeSelection selection = GUIUtils.getProjectTreeSelection();
		if (selection == null || selection.isEmpty()) {
			// there is no selection on the tree
			if (receiver instanceof List<?>) {
				List<?> list = (List<?>) receiver;
				// Falling back to the receiver requires exactly one selected element, and that
				// element must be a PMC.
				isSelectedTreeNodeAPMCNode = list.size() == 1 && list.get(0) instanceof PMC;
			}
		} else {
			// With a tree selection only its first element decides, however many are selected.
			Object selectedTreeObject = selection.getFirstElement();
			if (selectedTreeObject instanceof EObject) {
				EObject eobject = (EObject) selectedTreeObject;
				isSelectedTreeNodeAPMCNode = eobject instanceof PMC;
			}
		}
		return isSelectedTreeNodeAPMCNode;
	}

}
