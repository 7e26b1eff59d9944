/*
 * Collects, during a depth-first walk of the parse tree, one flag that tells whether any
 * external-variables section holds at least one variable; read it with hasExternalVars after the
 * walk.
 */
package com.dravera.pas.librarymanagement.ui.export.dependencyproviders;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;

/**
 * Walks a POU's parsed form and finds out whether it declares external variables (a VAR_EXTERNAL
 * section with a variable), which a library element cannot carry.
 */
public class VariablesVisitor extends DepthFirstAdapter {

  private boolean externalVars = false;

  @Override
  public void inAExternalVariables(AExternalVariables node) {
    // An empty VAR_EXTERNAL section leaves the flag false.
    if (!node.getExternalVariable().isEmpty()) {
      externalVars = true;
    }
  }

  /**
   * @return true if the visited POU declares an external variable
   */
  public boolean hasExternalVars() {
    return externalVars;
  }
}
