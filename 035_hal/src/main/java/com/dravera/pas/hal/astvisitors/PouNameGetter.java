package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

/** This visitor returns the name of the POU (program, function block or function) it is applied to. */

public class PouNameGetter extends DepthFirstAdapter {
  private TTkIdentifier _name;

  /**
   * Call before applying the getter to the next POU; otherwise an element without a name keeps
   * the name found before.
   */
  public void reset() {
    _name = null;
  }

  /**
   * The name of the POU, null when the node holds no POU (types, global variables, ...).
   */
  public String getName() {
    return _name == null ? null : _name.getText();
  }

  /**
   * The identifier token that names the POU, null when there is none.
   */
  public TTkIdentifier getNameAsIdentifier() {
    return _name;
  }

  // The POU's name sits in its header, so the code is not walked.
  @Override
  public void caseAPouElem(APouElem node) {
    if (node.getPou() != null) {
      _name = node.getPou().getName();
    }
  }

  @Override
  public void caseAProgramPou(AProgramPou node) {
    _name = node.getName();
  }

  @Override
  public void caseAFunctionblockPou(AFunctionblockPou node) {
    _name = node.getName();
  }

  @Override
  public void caseAFunctionElem(AFunctionElem node) {
    if (node.getVarSection() != null) {
      node.getVarSection().apply(this);
    }
  }

  @Override
  public void caseAFunctionVarSection(AFunctionVarSection node) {
    _name = node.getName();
  }
}
