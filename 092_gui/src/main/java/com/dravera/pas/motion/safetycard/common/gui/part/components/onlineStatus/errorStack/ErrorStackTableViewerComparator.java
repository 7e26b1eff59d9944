/*
 * Orders error stack rows by their stored time value, but only after it is activated. Until then
 * every comparison returns 0, so rows keep the order the viewer gives them. Each activation flips
 * the sort direction, and getDirection reports the matching SWT arrow so the caller can show it on
 * the column header.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.onlineStatus.errorStack;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.ErrorStackEntry;

import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;

public class ErrorStackTableViewerComparator extends ViewerComparator
{
	private TableViewerColumn _errorTimeColumn;

	public ErrorStackTableViewerComparator(TableViewerColumn errorTimeColumn)
	{
		_errorTimeColumn = errorTimeColumn;
	}
	
	private boolean _active = false;
	private boolean _reverse = false;
	
	/**
	 * Passing true also toggles the direction, so repeated activations alternate: the first true
	 * sets _reverse to true and gives SWT.UP, and the next sets it back to false and gives
	 * SWT.DOWN. Passing false keeps the direction as it was.
	 */
	public void setActive(boolean active)
	{
		_active = active;
		if(active)
			_reverse = !_reverse;
	}

	/**
	 * Compares references, so this is true only for the exact column object given to the
	 * constructor.
	 */
	public boolean isErrorCol(TableViewerColumn column)
	{
		if(_errorTimeColumn == column) 
			return true;
		return false;
	}

	public int getDirection() 
	{
		return _reverse ? SWT.UP : SWT.DOWN;
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2)
	{
		if(_active)
		{
			// Rows that are not error stack entries compare as equal and are not reordered.
			if(e1 instanceof ErrorStackEntry && e2 instanceof ErrorStackEntry)
			{
				ErrorStackEntry entry1 = (ErrorStackEntry)e1;
				ErrorStackEntry entry2 = (ErrorStackEntry)e2;
			
			    String time1 = SafetyCardConfigUtil.getParameterValue(entry1, SafetyParameterNames.ERROR_STACK_TIME.getParamName());
				String time2 = SafetyCardConfigUtil.getParameterValue(entry2, SafetyParameterNames.ERROR_STACK_TIME.getParamName());
				
				// Plain string order, so times sort chronologically only if every value has the
				// same fixed-width format; a missing time value sorts before any present one.
				int comparisonResult = time1 == null ? (time2 == null ? 0 : -1) : (time2 == null ? 1 : time1.compareTo(time2));
				
				if (_reverse)
					comparisonResult = -comparisonResult;
				
				return comparisonResult;
				
			}
		}
		return 0;
	}
}
