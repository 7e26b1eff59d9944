/*
 * Supplies the text for the four backup table columns from a File element: column 0 is the file
 * name, 1 the project name, 2 the backup date and 3 the comment, the last three read through
 * BackupManager. Elements that are not Files and column indexes outside 0 to 3 give an empty
 * string, and no column has an image. The listener and dispose methods do nothing, and the
 * provider keeps no state.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.backup.BackupManager;

import java.io.File;
import java.text.SimpleDateFormat;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class BackupManagerTableLabelProvider implements ITableLabelProvider {
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {
		File backupFile = null;
		String text="";
		if (element instanceof File) {
			backupFile = (File) element;
		} else {
			return text;
		}
		switch (columnIndex) {
		case 0:
			// name of the backup file
			text = backupFile.getName();
			break;
		case 1:
			// The column text is whatever getProjectName returns for the file.
			String projectName=BackupManager.getProjectName(backupFile);
			text = projectName;
			break;
		case 2:
			// SimpleDateFormat.format treats a Number as milliseconds since the epoch in the
			// default time zone, so 0 would print 1970-01-01 00:00:00 under UTC.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //$NON-NLS-1$
			long d=BackupManager.getBackupDate(backupFile);
			text=dateFormat.format(Long.valueOf(d));
			break;
		case 3:
			String comment=BackupManager.getComment(backupFile);
			text = comment;
			break;
		}
		return text;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void addListener(ILabelProviderListener listener) {

	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
	 */
	public void dispose() {

	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
	 */
	public boolean isLabelProperty(Object element, String property) {
		// Returning false tells the viewer that no property change needs a label update.
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void removeListener(ILabelProviderListener listener) {

	}

}
