/*
 * Reports which mouse button was pressed last, as recorded in the tool's current target request.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.tools;

import org.eclipse.gef.Request;
import org.eclipse.gef.requests.SelectionRequest;
import org.eclipse.gef.tools.SelectionTool;

public class SFCSelectionTool extends SelectionTool {

  /**
   * 1: Left Mouse Button<br>
   * 2: Center Mouse Button<br>
   * 3: Right Mouse Button
   */
  public int getLastMouseButtonPressed() {
    Request targetReq = getTargetRequest();
    // Only a selection request records the button, so any other request type falls through to the
    // -1 result, meaning no button is known.
    if (targetReq instanceof SelectionRequest) {
      return ((SelectionRequest) targetReq).getLastButtonPressed();
    }
    return -1;
  }

}
