// Stand-in for org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter (EMF Edit UI), which Maven Central
// does not serve. Drags the viewer's selection.
package org.eclipse.emf.edit.ui.dnd;

import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;

/**
 * Keeps the viewer's selection from the start of a drag and hands it to a local selection
 * transfer.
 */
public class ViewerDragAdapter implements DragSourceListener
{
  protected Viewer viewer;

  protected ISelection selection;

  public ViewerDragAdapter(Viewer viewer)
  {
    this.viewer = viewer;
  }

  @Override
  public void dragStart(DragSourceEvent event)
  {
    selection = viewer.getSelection();
  }

  @Override
  public void dragSetData(DragSourceEvent event)
  {
    // Serves JFace's LocalSelectionTransfer here; EMF's adapter serves its own LocalTransfer
    // instead.
    if (LocalSelectionTransfer.getTransfer().isSupportedType(event.dataType))
    {
      event.data = selection;
    }
  }

  @Override
  public void dragFinished(DragSourceEvent event)
  {
    selection = null;
  }
}
