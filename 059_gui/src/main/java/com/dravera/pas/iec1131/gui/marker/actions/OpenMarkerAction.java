package com.dravera.pas.iec1131.gui.marker.actions;

import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.marker.MarkerAttributes;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;

import java.util.Iterator;

import org.eclipse.core.internal.resources.MarkerInfo;
import org.eclipse.core.internal.resources.Workspace;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.projection.ProjectionAnnotation;
import org.eclipse.jface.text.source.projection.ProjectionAnnotationModel;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.views.markers.internal.ActionOpenMarker;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

public class OpenMarkerAction extends ActionOpenMarker {

	/**
	 * Static so that gotoMarker, which is public and static, can reach the marker that run()
	 * picked last. A later run overwrites it for every caller.
	 */
	public static IMarker	_marker	= null;
	public static IWorkbenchPart _part;

	public OpenMarkerAction(IWorkbenchPart part, ISelectionProvider provider) 
	{
		super(part, provider);
		_part = part;
	}

	@Override
	public void run()
	{
		// Only ProblemMarker rows give a marker; any other first element ends the action here.
		_marker = getSelectedMarker();

		if (_marker == null)
		{
			return;
		}

		if (!(_marker.getResource() instanceof IFile))
		{
			return;
		}

		Workspace	ws	= (Workspace) _marker.getResource().getWorkspace();
		// Guards against a marker that was deleted after the view was drawn; navigating to it
		// would fail.
		MarkerInfo	mi	= ws.getMarkerManager().findMarkerInfo(_marker.getResource(), _marker.getId());

		if (mi == null)
		{
			return;
		}

		String editorClass = "";
		try
		{
			POU pou = ProblemMarkerUtils.getPou(_marker);
			if(pou != null)
			{
				IEditorReference ref = EditorController.getCurrentEditorRef(pou);
				if (ref == null)
				{
					// If no editor is open for the POU, one is opened; if that fails, nothing
					// further is done.
					if (!EditorHelper.openEditor(pou))
					{
						return;
					}
				}
				else
				{
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().activate(ref.getEditor(false));
				}	

				// Read only when a POU was found, so for other markers editorClass stays empty and
				// no editor part below matches it.
				editorClass = (String)_marker.getAttribute(MarkerAttributes.EDITOR_CLASS_NAME);
			}
		}
		catch (Exception e1)
		{
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
		}

		// Navigating each editor part in the editor collector to make
		// sure that the correct editor part (i.e. the editor part
		// belonging to the selected pou) is sent to the gotoMarker 
		// function as the correct editor is required by eclipse 
		// to highlight and navigate to the error on the pou level
		// as well as on the project level.
		IEditorPart editor = part.getSite().getPage().getActiveEditor();
		if(editor != null)
		{	
			EditorCollection editorCollector = (EditorCollection)editor.getAdapter(EditorCollection.class);
			// Every part of the multi-page editor is visited, but gotoMarker runs only on the one
			// whose editor id (ignoring case) or class name equals the marker's EDITOR_CLASS_NAME
			// attribute.
			for (Object e: editorCollector.getEditorParts())
			{
				if(e instanceof ASourceEditor)
				{
					ASourceEditor dr = (ASourceEditor) e;
					// Collapses any existing selection to the caret before navigating, so a
					// selection left from an earlier marker does not stay highlighted in parts
					// that don't match.
					dr.selectAndReveal(dr.getCaretOffset(), 0);
					if(dr.getEditorId().equalsIgnoreCase(editorClass))
					{
						gotoMarker((IEditorPart) e);
					}
				}
				else
				{
					if(editorClass.equals(e.getClass().getName()))
					{
						gotoMarker((IEditorPart) e);
					}
				}
			}

			// Setting the tree selection to the marker that was selected 
			// from the code.
			// This will cause a selection change in the tree to happen 
			// which is then detected in the selection (ISelectionListener) 
			// class of the textEditor. This section selects the 
			// corresponding graphical node in the diagram editor.
			PlatformProblemView view = (PlatformProblemView) part.getSite().getPart();
			StructuredSelection sel = new StructuredSelection(_marker);
			view.setSelection(sel, true);
		}
	}

	/**
	 * Navigates the given editor to the currently selected marker.
	 */
	public static void gotoMarker(IEditorPart editor)
	{	
		// Repeats the checks from run() because this method can also be called from outside, with
		// whatever marker is stored at that moment.
		if (_marker == null)
		{
			return;
		}

		if (!(_marker.getResource() instanceof IFile))
		{
			return;
		}

		Workspace	ws	= (Workspace) _marker.getResource().getWorkspace();
		MarkerInfo	mi	= ws.getMarkerManager().findMarkerInfo(_marker.getResource(), _marker.getId());

		if (mi == null)
		{
			return;
		}

		if(editor instanceof ASourceEditor)
		{
			// Folded regions are expanded first so the marker's line is visible when
			// IDE.gotoMarker selects it.
			dealWithExpandingFoldedCode((ASourceEditor)editor);
		}

		IDE.gotoMarker(editor, _marker);
	}

	/**
	 * This method expands the folded code blocks of the editor that
	 * contain the line of the selected marker. This is done because the
	 * navigation to the error would not happen correctly if the error
	 * occurred on folded code blocks.
	 * @param myEditor
	 */
	private static void dealWithExpandingFoldedCode(ASourceEditor myEditor)
	{
		ProjectionAnnotationModel pam;
		ProjectionViewer viewer = (ProjectionViewer) myEditor.getAbstractSourceViewer();
		pam = viewer.getProjectionAnnotationModel();

		Iterator<ProjectionAnnotation> iterProj = (Iterator) pam.getAnnotationIterator();

		try 
		{
			IDocument doc = myEditor.getDocument();
			// A marker without a LINE_NUMBER attribute has no line to unfold, so nothing is expanded.
			Integer markerLineNumber = (Integer)_marker.getAttribute(IMarker.LINE_NUMBER);
			if (markerLineNumber == null)
			{
				return;
			}
			while(iterProj.hasNext())
			{
				ProjectionAnnotation tempAnnot = iterProj.next();
				Position p = pam.getPosition(tempAnnot);
				try 
				{
					int offset = p.getOffset();
					int length = p.getLength();
					int startLineNumber = doc.getLineOfOffset(offset);
					// The end line is taken from offset + length, so a fold ending exactly at a
					// line start also counts that line.
					int endLineNumber = doc.getLineOfOffset(offset + length);
					if(markerLineNumber >= startLineNumber &&
							markerLineNumber <= endLineNumber)
					{
						pam.expand(tempAnnot);
					}
				} 
				catch (BadLocationException e) 
				{
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
			}
		}
		catch (CoreException e1) 
		{
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
		}
	}

	/**
	 * Takes only the first element of the selection; a multi-selection navigates to just one
	 * marker.
	 */
	IMarker getSelectedMarker() 
	{
		if ( getStructuredSelection().getFirstElement() instanceof ProblemMarker )
		{
			ConcreteMarker selection = (ConcreteMarker)getStructuredSelection().getFirstElement();

			return selection.getMarker();
		}

		return null;
	}
}
