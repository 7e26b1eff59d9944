/*
 * Orders the trace viewer table's files by project name, rule or file name, reading project and
 * rule through TraceLogUtils on every comparison; criterion and direction are fixed when the
 * sorter is built.
 */
package com.dravera.pas.tracing.gui.dialogs;

import com.dravera.pas.tracing.logic.tracelog.TraceLogUtils;

import java.io.File;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

/**
 * The table sorter for the TraceViewerDialog table viewer.
 */
public class TraceViewerTableSorter extends ViewerSorter {

	private TraceViewerDialog.Column _criteria;
	private int _direction;

	public TraceViewerTableSorter(TraceViewerDialog.Column sortingCriteria,  int direction) {
		_criteria = sortingCriteria;
		// SWT.UP becomes -1 and negates each natural comparison, so it gives descending order; any
		// other value, SWT.DOWN included, keeps ascending order.
		_direction = (direction == SWT.UP) ? -1 : 1;
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		File file1 = (File) e1;
		File file2 = (File) e2;
		TraceLogUtils logUtils = new TraceLogUtils();
		switch (_criteria) {
		case PROJECT:
			return _direction * logUtils.getProjectName(file1).compareTo(logUtils.getProjectName(file2));
		case RULE:
			return _direction * logUtils.getRule(file1).compareTo(logUtils.getRule(file2));
		case NAME:
			return _direction * file1.getName().compareTo(file2.getName());
		default:
			return super.compare(viewer, e1, e2);
		}
	}
}
