/*
 * Property tester that answers true only when the receiver is a DivergentEditPart whose selected
 * branch index is zero or more; the property name, arguments and expected value play no part in
 * the answer.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.parts.testers;

import com.dravera.pas.iec1131.gui.editor.sfc.parts.DivergentEditPart;

import org.eclipse.core.expressions.PropertyTester;

public class DivergentBranchSelectedTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property,
			Object[] args, Object expectedValue) {
		boolean hasSelectedBranch = false;
		if (receiver instanceof DivergentEditPart) {
			DivergentEditPart divergentEditPart = (DivergentEditPart) receiver;
			// An index of -1 or lower means no branch is selected, so the result stays false.
			if(divergentEditPart.getSelectedBranchIndex() > -1) {
				hasSelectedBranch = true;
			}
		}
		return hasSelectedBranch;
	}

}
