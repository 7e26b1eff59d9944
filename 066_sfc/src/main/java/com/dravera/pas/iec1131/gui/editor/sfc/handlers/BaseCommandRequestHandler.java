package com.dravera.pas.iec1131.gui.editor.sfc.handlers;

import com.dravera.pas.iec1131.gui.editor.sfc.parts.DivergentEditPart;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Generic Handler implementation which will create the request and execute it for each of the selected parts which can
 * respond to the request. It will also populate extended data in requests. Inheriting command handlers simply need to
 * provide the request to be used.
 */
public abstract class BaseCommandRequestHandler extends AbstractHandler implements IHandlerWithContextInfo
{
  public static final String KEY_SELECTED_PARTS  = "keys.sfc.base.handler.selected.parts";
  public static final String KEY_SELECTED_DIVERGENT_BRANCH = "keys.sfc.base.handler.selected.branch";

  private ExecutionEvent _executionEvent = null;

  private List<EditPart> _selectedEditParts;

  public BaseCommandRequestHandler()
  {
    super();
  }

  /**
   * Runs one compound command for the whole selection so that a single undo reverts every part's
   * change together.
   */
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException
  {
    ISelection currSel = HandlerUtil.getCurrentSelection(event);
    IEditorPart editor = HandlerUtil.getActiveEditor(event);
    // Kept so subclasses can read the event through getExecutionEvent after execute has started.
    _executionEvent = event;

    CompoundCommand compoundCommand = new CompoundCommand();

    if (currSel instanceof IStructuredSelection )
    {
      // Selection entries that are not edit parts are dropped, so the stored list may be empty but
      // is never null inside this branch.
      List<EditPart> selEditParts = (List<EditPart>) ((IStructuredSelection)currSel).toList().stream()
        .filter(e -> e instanceof EditPart)
        .map((e -> (EditPart) e))
        .collect(Collectors.toList());
      _selectedEditParts = selEditParts;
      Request request = createRequest();
      // Stored on the request so edit policies can see the whole selection, not only the part they
      // belong to.
      request.getExtendedData().put(KEY_SELECTED_PARTS, selEditParts);

      // The branch index is only added for a single divergent selection; with several parts the
      // key is absent from the request.
      if (_selectedEditParts.size() == 1
          && _selectedEditParts.iterator().next() instanceof DivergentEditPart)
      {
        DivergentEditPart divergentEditPart = (DivergentEditPart) _selectedEditParts.iterator().next();
        int selectedBranchIndex = divergentEditPart.getSelectedBranchIndex();
        request.getExtendedData().put(KEY_SELECTED_DIVERGENT_BRANCH, selectedBranchIndex);
      }

      for (EditPart editPart : selEditParts)
      {
        Command c = editPart.getCommand(request);
        // Parts that do not understand the request return null and are skipped rather than failing
        // the whole operation.
        if (c != null)
        {
          compoundCommand.add(c);
        }
      }
    }

    // Nothing is pushed on the command stack when no part answered, so no empty undo entry is
    // created.
    if (!compoundCommand.isEmpty())
    {
      // Assumes the active editor adapts to a CommandStack whenever at least one command was
      // built.
      CommandStack commandStack = (CommandStack) editor.getAdapter(CommandStack.class);
      commandStack.execute(compoundCommand);
    }

    return null;
  }

  /**
   * @return the request of the command to be created.
   */
  abstract public Request createRequest();

  /**
   * @return the execution event sent to the command handler
   */
  protected ExecutionEvent getExecutionEvent() {
    return _executionEvent;
  }

  /**
   * @return
   *  the currently selected EditParts from the viewer at the time the handler
   *  execute method was invoked. May be empty.
   */
  protected final List<EditPart> getSelectedEditParts()
  {
    return _selectedEditParts;
  }

  @Override
  public void dispose()
  {
    _executionEvent = null;
    _selectedEditParts = null;
  }

  /**
   * @param request the request whose node model attribute should be retrieved
   * @return the model object which is associated with the first selected edit part. The selected parts are determined by
   * looking up the selected parts key in the request extended data. If there are no selected parts or the first selected
   * part is not an EditPart or the model is null then empty will be returned.
   */

  public static Optional<Object> getFirstSelectedModelObject(Request request) {
    // Reads from the request rather than the current selection, so it reflects the selection at
    // the time the request was built.
    Optional<Object> selectedOpt = Optional.empty();
    Object selectedParts = request.getExtendedData().get(BaseCommandRequestHandler.KEY_SELECTED_PARTS);
    Object selectedNodeModel = null;
    if (selectedParts instanceof List<?> &&
        !((List<?>)selectedParts).isEmpty()) {
      Object selectedPart = ((List<?>)selectedParts).get(0);
      if (selectedPart instanceof EditPart) {
        selectedNodeModel = ((EditPart)selectedPart).getModel();
        if (selectedNodeModel != null) {
          selectedOpt = Optional.of(selectedNodeModel);
        }
      }
    }
    return selectedOpt;
  }

  /**
   * The default group for commands is Add
   */
  @Override
  public String getGroup() {
    return "group.add";
  }

  /**
   * For the general case no required checked state (empty optional)
   * will be provided.
   */

  @Override
  public Optional<Boolean> getRequiredCheckedState(List<EditPart> selectedParts) {
    return Optional.empty();
  }

  /**
   * The default case is to use the label specified in the plugin.xml
   */
  @Override
  public Optional<String> getLabelName(List<EditPart> selectedParts) {
    return Optional.empty();
  }
}
