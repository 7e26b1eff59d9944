/*
 * Drop target listener for palette templates dragged onto the ladder canvas. Each request takes
 * its CreationFactory from the template transfer, is placed at the drop location and goes to an
 * edit part other than a note or ladder node. Every drag-over is accepted as a copy.
 */
package com.dravera.pas.iec1131.gui.editor.ld.palette;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.NoteEditPart;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.dnd.AbstractTransferDropTargetListener;
import org.eclipse.gef.dnd.TemplateTransfer;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.Transfer;

public class PaletteElementDropTarget extends AbstractTransferDropTargetListener {
  /**
   * Creates a new PaletteElementDropTarget.
   * 
   * @param viewer viewer
   * @param xfer Transfer
   */
  public PaletteElementDropTarget(EditPartViewer viewer, Transfer xfer) {
    super(viewer, xfer);

  }

  @Override
  protected void updateTargetRequest() {
    ((CreateRequest) getTargetRequest()).setLocation(getDropLocation());
  }

  @Override
  protected Request createTargetRequest() {

    // A new request is built on each call, and its factory is the object held by the drop target's
    // first transfer. That transfer must be a TemplateTransfer holding a CreationFactory, or the
    // casts throw.
    CreateRequest request = new CreateRequest();
    DropTarget target = (DropTarget) getCurrentEvent().getSource();
    request.setFactory(
      (CreationFactory) (((TemplateTransfer) target.getTransfer()[0]).getObject()));
    return request;
  }

  @Override
  protected void handleDragOver() {
    // No check of the dragged object is made here; every drag-over is marked as a copy.
    getCurrentEvent().detail = DND.DROP_COPY;
  }

  @Override
  protected void handleHover() {
    // Hovering runs the superclass drag-over handling, which updates the target and its feedback.
    super.handleDragOver();
  }

  /**
   * show feedback for Drop .
   */
  @Override
  protected void showTargetFeedback() {
    // to show the icon (no rectangle but the icon) on (in) the canvas
    getCommand();

    super.showTargetFeedback();
  }

  @Override
  protected void updateTargetEditPart() {
    setTargetEditPart(calculateTargetEditPart());
  }



  /**
   * Picks the topmost qualifying edit part at the drop location, then lets it name the edit part
   * that should receive the request.
   */
  private EditPart calculateTargetEditPart() {

    EditPart ep =
        getViewer().findObjectAtExcluding(getDropLocation(), getExclusionSet(),
            getTargetingConditional());
    if (ep != null) {
      ep = ep.getTargetEditPart(getTargetRequest());
    }
    return ep;

  }

  private EditPartViewer.Conditional getTargetingConditional() {
    return e -> {
      // Notes and ladder nodes are skipped, so a drop over them goes to an edit part that accepts
      // the request.
      if (e instanceof NoteEditPart || e instanceof LadderNodeEditPart) {
        return false;
      } else {
        return (e.getTargetEditPart(getTargetRequest()) != null);
      }
    };
  }

}
