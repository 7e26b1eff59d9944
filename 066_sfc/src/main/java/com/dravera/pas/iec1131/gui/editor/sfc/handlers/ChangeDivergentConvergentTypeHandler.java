/*
 * Sends a request of a fixed type to the selected parts to switch a divergent or convergent
 * between alternative and parallel branching. For the context menu it also gives a label naming
 * the opposite kind of the single selected node, so the menu reads as the change that would
 * happen.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.handlers;

import com.dravera.pas.iec1131.gui.editor.sfc.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.BranchType;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Divergent;

import java.util.List;
import java.util.Optional;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;

public class ChangeDivergentConvergentTypeHandler extends BaseCommandRequestHandler
{

  public static final String CHANGE_DIVERGENT_CONVERGENT_TYPE_REQUEST = "ChangeDivergentConvergentTypeRequest";

  @Override
  public Request createRequest()
  {
    Request createRequest = new Request();
    createRequest.setType(CHANGE_DIVERGENT_CONVERGENT_TYPE_REQUEST);
    return createRequest;
  }

  /**
   * Gives a label only when exactly one part is selected; otherwise it stays empty and the default
   * label is used. Example: one divergent with type PARALLEL yields the change-to-alternative
   * label.
   */
  @Override
  public Optional<String> getLabelName(List<EditPart> selectedParts)
  {
    Optional<String> optLabel = Optional.empty();
    // Only care about the case where there is exactly one divergent or convergent selected.
    if (!selectedParts.isEmpty() && selectedParts.size() == 1)
    {
      Object node = selectedParts.get(0).getModel();
      // Throws IllegalStateException if the selected model is neither a convergent nor a
      // divergent.
      BranchType branchType = deriveBranchType(node);
      switch (branchType)
      {
      case ALTERNATIVE:
        optLabel = Optional.of(ResourceMessages.ChangeBranchToParallelBranchType);
        break;
      case PARALLEL:
        optLabel = Optional.of(ResourceMessages.ChangeBranchToAlternativeBranchType);
        break;
      // Any other branch type leaves the result empty, so the default label is shown.
      default:
        break;
      }
    }
    return optLabel;
  }

  /**
   * Reads the branch type from a convergent or divergent; any other model is rejected with an
   * exception.
   */
  private BranchType deriveBranchType(Object node)
  {
    BranchType branchType = null;
    if (node instanceof Convergent)
    {
      branchType = ((Convergent) node).getBranchType();
    }
    else if (node instanceof Divergent)
    {
      branchType = ((Divergent) node).getBranchType();
    }
    else
    {
      // defensive
      throw new IllegalStateException(
          "This command should never be enabled on a SFC object which is not a divergent/convergent. Please check the "
              + "enabled when conditions associated with this commands usage.");
    }
    return branchType;
  }

}
