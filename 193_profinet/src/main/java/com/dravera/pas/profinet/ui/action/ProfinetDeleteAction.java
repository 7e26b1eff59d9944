package com.dravera.pas.profinet.ui.action;

import com.dravera.pas.profinet.ui.editor.ProfinetEditor;

import org.eclipse.emf.edit.ui.action.DeleteAction;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.internal.WorkbenchMessages;

/**
 * ProfinetDeleteAction is a essentially a subclass of DeleteAction. This class was created because the function of this class
 * is limited only to deleting module in the table a the profinet configurator.
 */
public class ProfinetDeleteAction extends DeleteAction
{
	private Viewer _viewer;
	private ProfinetEditor _editor;

	/**
	 * Instantiates a new profinet delete action.
	 * 
	 * @param viewer
	 *            the viewer
	 * @param editor
	 *            the editor
	 */
	public ProfinetDeleteAction(Viewer viewer, FormEditor editor)
	{
		super();

		_viewer = viewer;
		// The cast requires a ProfinetEditor; any other FormEditor throws ClassCastException at
		// construction.
		_editor = (ProfinetEditor) editor;
		setText(WorkbenchMessages.Workbench_delete);
		setToolTipText(WorkbenchMessages.Workbench_deleteToolTip);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.edit.ui.action.DeleteAction#run()
	 */
	@Override
	public void run()
	{
		// Deletion runs only while the module table has focus, so the delete command leaves other
		// controls, such as text fields, alone.
		if (_viewer.getControl().isFocusControl())
		{
			_editor.getProfinetForm().deleteModule();
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.edit.ui.action.DeleteAction#runWithEvent(org.eclipse.swt.widgets.Event)
	 */
	@Override
	public void runWithEvent(Event event)
	{
		// Plain Delete key presses are skipped, so only events that are not an unmodified Delete
		// key press trigger a module deletion.
		if (event.character != SWT.DEL && event.stateMask == 0)
		{
			run();
		}
	}
}
