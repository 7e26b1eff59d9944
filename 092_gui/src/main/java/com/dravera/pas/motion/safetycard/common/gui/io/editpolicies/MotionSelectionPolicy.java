/*
 * Non-resizable selection policy whose handle list is always empty, so a selected part draws no
 * selection handles.
 */
package com.dravera.pas.motion.safetycard.common.gui.io.editpolicies;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.editpolicies.NonResizableEditPolicy;

/**
 * Selection policy without any selection handles.
 */
public class MotionSelectionPolicy extends NonResizableEditPolicy
{

	public MotionSelectionPolicy()
	{
		super();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.gef.editpolicies.SelectionHandlesEditPolicy#createSelectionHandles
	 * ()
	 */
	@Override
	protected List createSelectionHandles()
	{
		return new ArrayList();
	}

}
