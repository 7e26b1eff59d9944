package com.dravera.pas.tracing.gui.dialogs;

import com.dravera.pas.tracing.logic.tracelog.TraceLogUtils;

import java.io.File;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * An implementation of the {@link ITableLabelProvider} interface for the TraceViewerDialog. The Table viewer
 * of this dialog shows a table with one row for each file and with multiple columns.
 */
public class TraceViewerTableLabelProvider implements ITableLabelProvider {

	@Override
	public void addListener(ILabelProviderListener listener) {
		// nothing to do
	}

	@Override
	public void dispose() {
		// nothing to do
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		// No property change ever requires a relabel, so viewers refresh whole elements instead.
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
		// nothing to do
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// none
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIdx) {
		// Non-File elements, and columns mapped to no case, yield null so the cell stays empty.
		String result = null;
		if (element instanceof File) {
			File backupFile = (File) element;
			// The column index is used as an ordinal of TraceViewerDialog.Column, so the table's
			// column order must match the enum's declaration order; an index past the last
			// constant throws ArrayIndexOutOfBoundsException.
			switch (TraceViewerDialog.Column.values()[columnIdx]) {
			case PROJECT:
				result = new TraceLogUtils().getProjectName(backupFile);
				break;
			case RULE:
				result = new TraceLogUtils().getRule(backupFile);
				break;
			case NAME:
				result = backupFile.getName();
				break;
			default:
				break;
		
			}

	    }
	  
		return result;
	}
	
}
