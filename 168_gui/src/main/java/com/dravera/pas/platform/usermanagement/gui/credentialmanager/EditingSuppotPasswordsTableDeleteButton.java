/*
 * JFace editing support that makes a table column act as a delete button through a checkbox cell
 * editor. Activating a row's cell removes the stored "UM." preference entry for that row's
 * project, then asks the CredentialManager to reload the viewer's input.
 */
package com.dravera.pas.platform.usermanagement.gui.credentialmanager;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.usermanagement.CredentialManagerModel;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.osgi.service.prefs.BackingStoreException;

public class EditingSuppotPasswordsTableDeleteButton extends EditingSupport {
	private final CellEditor editor;
	 TableViewer viewer= null;
	 private CredentialManager _manager;
	public EditingSuppotPasswordsTableDeleteButton(TableViewer _viewer,CredentialManager manager) {
		super(_viewer);
		viewer=_viewer;
		editor = new CheckboxCellEditor(_viewer.getTable());
		_manager=manager;
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		return editor;
	}

	@Override
	protected Object getValue(Object element) {
		// The value is always true and is never read back from the row, so every activation
		// reaches setValue no matter what was stored.
		return true;
	}

	@Override
	protected void setValue(Object element, Object value) {
		CredentialManagerModel cm=(CredentialManagerModel)element;
		IPasProject pasproject = PlatformLogicPlugin.getProjectManager().getProjectByName(cm.getProjectName());
		try {
			IEclipsePreferences preferences = InstanceScope.INSTANCE.getNode("com.dravera.pas.platform.usermanagement.gui");
			// The row's project name is resolved to a project so the key can be built from its
			// directory, the same "UM." key that UMPostDeleteHandler removes.
			preferences.remove("UM." + pasproject.getProjectDirectory());
			// Flush writes the removal to the backing store; a failure is only logged, and the
			// table is still reloaded below.
			preferences.flush();
		} catch (BackingStoreException e) {
			ExceptionLogger.logException(e);
		}
		
		// The input is reloaded so the deleted row leaves the table.
		_manager.setTableInput(viewer);
	}

	@Override
	protected boolean canEdit(Object element) {
		return true;
	}

}
