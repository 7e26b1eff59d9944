/*
 * Drop target listener that lets a POU selected in the Project view be dropped onto the ladder
 * editor as a block. On each drag check validDrop reads the current selection and decides
 * acceptance. On success it also loads the shared LadderBlockCreationFactory with the POU's
 * interface name and project. The cached CreateRequest carries that factory and the drop location
 * to the edit part chosen by calculateTargetEditPart. The request is cleared when feedback is
 * erased and after a drop, and a command captured on drag leave is returned by the next getCommand
 * call.
 */
package com.dravera.pas.iec1131.gui.editor.ld.palette;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditDomain;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.NoteEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.dnd.AbstractTransferDropTargetListener;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.ui.part.PluginTransfer;

public class POUInstanceDrop extends AbstractTransferDropTargetListener {

  /**
   * One factory serves every drag; each successful validDrop overwrites its name and project, so
   * it creates whatever POU is selected at that moment.
   */
  private LadderBlockCreationFactory _factory = new LadderBlockCreationFactory();
  /**
   * Null means the next createTargetRequest builds a fresh request bound to the factory.
   */
  private CreateRequest _request;
  private Command _command;
  /**
   * Set by dragLeave and reset by the next getCommand, so the stored command is handed out exactly
   * once.
   */
  private boolean _leave = false;

  /**
   * Creates a new POUInstanceDrop.
   * 
   * @param viewer viewer
   */
  public POUInstanceDrop(EditPartViewer viewer) {
    super(viewer, PluginTransfer.getInstance());
  }

  @Override
  protected void updateTargetRequest() {
    ((CreateRequest) getTargetRequest()).setLocation(getDropLocation());

  }

  @Override
  protected Request createTargetRequest() {
    // getTargetRequest also routes here, so both return the same request until it is reset to
    // null.
    if (_request == null) {
      _request = new CreateRequest();
      _request.setFactory(_factory);
    }

    return _request;
  }

  @Override
  protected void eraseTargetFeedback() {
    super.eraseTargetFeedback();
    // Cleared so the next drag starts with a new request.
    _request = null;
    if (getTargetEditPart() == null) {
      return;
    }

    // The canvas is redrawn through the target's root viewer to remove the icon feedback; without
    // a target edit part there is no viewer to reach.
    getTargetEditPart().getRoot().getViewer().getControl().redraw();
  }

  @Override
  protected Request getTargetRequest() {
    return createTargetRequest();
  }

  @Override
  protected void handleDragOver() {
    // Only valid drops switch to copy; validDrop has already set DROP_NONE otherwise.
    if (validDrop()) {
      getCurrentEvent().detail = DND.DROP_COPY;
    }
  }

  @Override
  protected void handleHover() {
    super.handleHover();
    // The superclass drag-over handling runs only for an accepted selection.
    if (validDrop()) {
      super.handleDragOver();
    }
  }

  /**
   * show feedback for POU Drop .
   */
  @Override
  protected void showTargetFeedback() {
    // to show the icon (no rectangle but the icon) on (in) the canvas
    getCommand();
    super.showTargetFeedback();
  }

  @Override
  public void drop(DropTargetEvent event) {
    super.drop(event);
    LadderEditDomain domain = (LadderEditDomain) getViewer().getEditDomain();
    // Assumes the viewer's edit domain is a LadderEditDomain whose editor part is a LadderEditor.
    LadderEditor ed = (LadderEditor) domain.getEditorPart();
    ed.setFocus();
    // Reset so a later drag does not reuse this drop's request.
    _request = null;
  }

  /**
   * Sets the event detail to DROP_NONE on every rejection. Only a single Program
   * selected in the Project view that is not a program or type, belongs to the active project and
   * is one the user may edit is accepted.
   */
  private boolean validDrop() {
    IStructuredSelection selection =
      (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
    // An empty or multiple selection, or a single element that is not a Program, falls through to
    // DROP_NONE below.
    if (selection.size() == 1) {
      // pous, selected from the Project view
      if (selection.getFirstElement() instanceof Program) {
        Program pou = (Program) selection.getFirstElement();
        // Programs, types and POUs outside the active project are rejected before the
        // authorization check is made.
        if ((pou.getType() == ProgramType.PROGRAM_LITERAL)
          || (pou.getType() == ProgramType.TYPE_LITERAL)
          || !LadderUtility.isProjectActive(pou)) {
          getCurrentEvent().detail = DND.DROP_NONE;
          return false;
        } else if (!LadderUtility.isUserAuthorized(pou)) {
          getCurrentEvent().detail = DND.DROP_NONE;
          return false;
        } else {
          // set pou-name and pasProject (in order  to read the interface)
          _factory.setName(pou.getInterfaceName());
          _factory.setPasProject(PlatformLogicPlugin.getProjectManager().getPasProject(pou));

          return true;
        }
      }
    }
    getCurrentEvent().detail = DND.DROP_NONE;
    return false;
  }

  /**
   * drag exit. Remembers the current command so that the next getCommand call returns it.
   */
  @Override
  public void dragLeave(DropTargetEvent event) {
    if (getTargetEditPart() != null) {
      // The command is captured while a target edit part is still known.
      Command c = getCommand();
      _command = c;
      _leave = true;
    }
    super.dragLeave(event);
  }

  private Command getLocalCommand() {
    return _command;
  }

  @Override
  protected Command getCommand() {
    // The flag is consumed at once, so only the first call after a drag leave returns the stored
    // command.
    if (_leave) {
      _leave = false;
      return getLocalCommand();
    }
    return super.getCommand();
  }

  @Override
  protected void updateTargetEditPart() {
    setTargetEditPart(calculateTargetEditPart());
  }

  /**
   * Finds the edit part under the drop location that passes the conditional and is not excluded,
   * then asks it which edit part should actually receive the request.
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
      // Notes and ladder nodes never qualify, so the search passes over them to an edit part that
      // accepts the create request.
      if (e instanceof NoteEditPart || e instanceof LadderNodeEditPart) {
        return false;
      } else {
        return (e.getTargetEditPart(getTargetRequest()) != null);
      }
    };
  }
}
