/*
 * Diff node holding two ApplicationParametersCompareItem sides, with getters typed to that class.
 * fireChange notifies listeners on the UI thread: from any other thread it queues the base
 * notification with asyncExec and returns at once, so listeners run later.
 */
package com.dravera.pas.iec1131.aparameters.compare;

import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.swt.widgets.Display;

public class ApplicationParametersDiffNode extends DiffNode {

    public ApplicationParametersDiffNode(ApplicationParametersCompareItem left,
	    ApplicationParametersCompareItem right) {
	super(left, right);
    }

    @Override
    public ApplicationParametersCompareItem getLeft() {
	return (ApplicationParametersCompareItem) super.getLeft();
    }

    @Override
    public ApplicationParametersCompareItem getRight() {
	return (ApplicationParametersCompareItem) super.getRight();
    }

    @Override
    public void fireChange() {
	// make sure to fire change event on UI thread
	if (Display.getCurrent() == null) {
	    Display.getDefault().asyncExec(new Runnable() {

		@Override
		public void run() {
		    ApplicationParametersDiffNode.super.fireChange();
		}
	    });
	} else {
	    super.fireChange();
	}
    }
}
