/*
 * Starts a tree drag only when the project is active and the selection is a TreeSelection whose
 * elements share one draggable class. Each selected element is paired with its parent in a
 * DragObject, which is stored as the event data and in the local selection transfer. dragStart
 * records the time that dragFinished reads to show a slowdown notice when a drag lasts over five
 * seconds.
 */
package com.dravera.pas.platform.interaspect.mapping.tree.dnd;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ConnectionNodeWrapper;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.ui.forms.widgets.Form;

public class ICMTreeViewerDragAdapter extends ViewerDragAdapter
{

	private final static Class<?>[] DRAGABLE_CLASSES = { IMAbstractVariable.class, ConnectionNodeWrapper.class };

	private final static double PERFORMANCE_SLOWDOWN_THRESHOLD_DRAGNDROP = 5;

	private Form _feedback;

	private Project _project;

	public ICMTreeViewerDragAdapter( final Project project, final Viewer viewer, final Form feedback )
	{
		super( viewer );
		this._feedback = feedback;
		this._project = project;
	}

	@Override
	public void dragSetData( final DragSourceEvent event )
	{
	
	}


	/**
	 * Set at construction and reset by each dragStart, so dragFinished measures from the most
	 * recent start.
	 */
	private long startTime = System.nanoTime();

	@Override
	public void dragStart( final DragSourceEvent event )
	{
		startTime = System.nanoTime();

		// The drag is vetoed by default, so each early return below leaves it cancelled with no
		// data.
		event.doit = false;
		event.data = null;

		if (!_project.isActive())
		{
			return;
		}

		final DragObject dragObject = new DragObject();

		final ISelection selection = viewer.getSelection();

		if (!(selection instanceof TreeSelection))
		{
			return;
		}

		final TreeSelection treeSelection = (TreeSelection) selection;

		if (!validateSourceSelection( treeSelection ))
		{
			return;
		}

		final List<TreeObject> treeObjects = new ArrayList<TreeObject>();

		for (final Object source : treeSelection.toList())
		{
			final TreePath[] paths = treeSelection.getPathsFor( source );
			// Only the first path is used for an element shown under several parents. For a
			// root-level element, the parent path is empty and the target is null.
			final Object target = paths[0].getParentPath().getLastSegment();

			treeObjects.add( new TreeObject( target, source ) );
		}

		dragObject.setViewer( viewer );
		dragObject.setData( treeObjects );
		event.doit = true;
		event.data = dragObject;

		LocalSelectionTransfer.getTransfer().setSelection( new StructuredSelection( dragObject ) );
	}

	@Override
	public void dragFinished( final DragSourceEvent event )
	{
		super.dragFinished( event );

		final long endTime = System.nanoTime();
		// Nanoseconds become seconds. For example, 6,000,000,000 ns gives 6.0, which exceeds the
		// threshold of 5.
		final double duration = (double) (endTime - startTime) / 1000000000.0;

		if (duration > PERFORMANCE_SLOWDOWN_THRESHOLD_DRAGNDROP)
		{
			this._feedback.setMessage( PluginTexts.MappingEditorSlowdownDetected, IMessageProvider.INFORMATION );
		}
	}

	/**
	 * Every element must be draggable and have exactly the runtime class of the first element. Two
	 * different subclasses of one draggable type therefore fail, and an empty selection passes.
	 */
	private boolean validateSourceSelection( final TreeSelection treeSelection )
	{
		Object type = null;

		for (final Object object : treeSelection.toList())
		{
			final boolean validClass = validateClass( object );

			// analysis for second case:
			// if there is at least one element which has another type than the first one
			// the analysis should fail
			if (!validClass || ((type != null) && (!object.getClass().equals( type.getClass() ))))
			{
				return false;
			}

			if (type == null)
			{
				type = object;
			}
		}
		return true;
	}

	private boolean validateClass( final Object object )
	{
		for (final Class<?> dragableClass : DRAGABLE_CLASSES)
		{
			// isAssignableFrom also accepts subclasses and implementers of each listed type.
			if (dragableClass.isAssignableFrom( object.getClass() ))
			{
				return true;
			}
		}

		return false;
	}

}
