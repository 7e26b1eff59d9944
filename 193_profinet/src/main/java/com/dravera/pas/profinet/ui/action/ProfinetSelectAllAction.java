package com.dravera.pas.profinet.ui.action;

import com.dravera.pas.profinet.ui.editor.ProfinetEditor;

import org.eclipse.emf.edit.ui.action.CommandActionHandler;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.internal.WorkbenchMessages;

/**
 * The Class ProfinetSelectAllAction.
 */
public class ProfinetSelectAllAction extends CommandActionHandler
{
	private TableViewer _viewer;
	private ProfinetEditor _editor;

	/**
	 * Instantiates a new pAS select all action.
	 *
	 */
	public ProfinetSelectAllAction()
	{
		// Leaves the editing domain and fields unset, so run() on this instance throws a
		// NullPointerException.
		super(null);
	}

	/**
	 * Instantiates a new pAS select all action.
	 *
	 * @param viewer
	 *            the viewer
	 * @param editor
	 *            the editor
	 */
	public ProfinetSelectAllAction(TableViewer viewer, FormEditor editor)
	{
		super(((ProfinetEditor) editor).getEditingDomain());
		_viewer = viewer;
		_editor = (ProfinetEditor) editor;
		setText(WorkbenchMessages.Workbench_selectAll);
		setToolTipText(WorkbenchMessages.Workbench_selectAllToolTip);
	}

	@Override
	public void run()
	{
		// An empty module list leaves the current selection and focus unchanged.
		if (_editor.getProfinetConfiguration().getModules().size() > 0)
		{
			_editor.setTableSelection(_editor.getProfinetConfiguration().getModules());
			// Re-applying the viewer's own selection pushes the editor's new table selection out
			// to selection listeners.
			_viewer.setSelection(_viewer.getSelection());
			_viewer.getTable().forceFocus();
		}
	}
}
