/*
 * Orders File rows in the backup table by one criterion fixed at construction, and the dialog
 * builds a new sorter on each header click. Each comparison is worked out in ascending order and
 * then multiplied by the stored direction, which is +1 for SWT.UP and -1 for anything else. Text
 * criteria compare lowercased strings, and the project criterion treats a null name as empty.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.backup.BackupManager;

import java.io.File;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

/**
 * 
 * Table sorter class.
 * 
 */
public class BackupManagerTableSorter extends ViewerSorter {
	/**
	 * Criterion codes used by the dialog's header listeners; they are not column indexes.
	 */
	protected static final int NAME = 0;
	protected static final int DATE = 1;
	protected static final int COMMENT = 2;
	protected static final int ORIGINAL_PROJECT = 3;

	private int _criteria;
	private int _direction;

	/**
	 * Creates a table sorter.
	 * @param sortingCriteria the sorting criteria
	 * @param direction the SWT sort direction of the column
	 */
	public BackupManagerTableSorter(int sortingCriteria, int direction) {
		_criteria = sortingCriteria;
		// For example, DOWN gives -1, so names a and b, which compare negative, now compare
		// positive and b sorts first.
		_direction=(direction==SWT.UP?1:-1);		
	}

	/**
	 * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {

		// Both elements are cast to File with no type check.
		File file1 = (File)e1;
		File file2 = (File)e2;

		switch (_criteria) {
		case NAME:
			  return _direction*(file1.getName().toLowerCase().compareTo(file2.getName().toLowerCase()));
		case DATE:
			// Backup dates are compared as long values.
			return _direction*(new Long(BackupManager.getBackupDate(file1)).compareTo((BackupManager.getBackupDate(file2))));
		case COMMENT:
			String comment1="";
			String comment2="";
			comment1=BackupManager.getComment(file1).toLowerCase();
			comment2=BackupManager.getComment(file2).toLowerCase();
			return _direction*(comment1.compareTo(comment2));
		case ORIGINAL_PROJECT:
			String projectName1="";
			String projectName2="";
			// A null project name becomes an empty string, so files without one sort before named
			// ones in ascending order.
			projectName1= BackupManager.getProjectName(file1)!=null?BackupManager.getProjectName(file1).toLowerCase():"";
			projectName2= BackupManager.getProjectName(file2)!=null?BackupManager.getProjectName(file2).toLowerCase():"";
			return _direction*(projectName1.compareTo(projectName2));
		default:
			// Unknown criteria fall back to the inherited ViewerSorter comparison.
			return super.compare(viewer, e1, e2);
		}
	}
}
