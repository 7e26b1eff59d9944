/*
 * Sends a request of a fixed type to the selected parts to change a step's initial attribute, and
 * shows it in the edit group as a checkbox matching the first selected step.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.handlers;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.parts.StepEditPartOffline;

import java.util.List;
import java.util.Optional;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;

public class ChangeInitialRegularStepHandler extends BaseCommandRequestHandler {

  public static final String MODIFY_INITIAL_ATTRIBUTE_REQUEST = "ModifyInitialAttribute";

  @Override
  public Request createRequest() {
    Request rep = new Request();
    rep.setType(MODIFY_INITIAL_ATTRIBUTE_REQUEST);
    return rep;
  }

  /**
   * The command is placed in the GEF edit group.
   */
  @Override
  public String getGroup() {
    return "org.eclipse.gef.group.edit";
  }

  /**
   * The checked state reflects whether the first selected step is an initial step.
   */
  @Override
  public Optional<Boolean> getRequiredCheckedState(List<EditPart> selectedParts) {
    // A first part that is not a step still gets a checkbox, shown unchecked.
    Optional<Boolean> retOpt = Optional.of(Boolean.FALSE);
    // Only the first part decides the state; an empty list throws IndexOutOfBoundsException.
    EditPart editpart = selectedParts.get(0);
    if (editpart instanceof StepEditPartOffline) {
      StepEditPartOffline stepEditPartOffline = (StepEditPartOffline) editpart;
      Step step = (Step) stepEditPartOffline.getModel();
      retOpt = Optional.of(step.getInitial());
    }
    return retOpt;
  }
}
