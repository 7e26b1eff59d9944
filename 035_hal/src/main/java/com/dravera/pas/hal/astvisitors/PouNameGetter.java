/*
 * Finds the name token of a POU or TYPE element. For POU elements and for program and function
 * block nodes, the name is read straight from the node and the walk stops there; for a function
 * element, only its var section is visited. For any other node the depth-first walk goes on, and
 * defaultIn marks when a type node directly under a type declaration is entered, so that the next
 * identifier token visited becomes the name.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

/**
 * This visitor returns the name of the POU (program, function block or function) or of the data
 * type (the first one its TYPE block declares) it is applied to.
 */

public class PouNameGetter extends DepthFirstAdapter {
  private TTkIdentifier _name;
  /**
   * Set on entering such a type node and cleared once an identifier is taken, so only the first
   * identifier after it counts.
   */
  private boolean _inTypeName;

  /**
   * Call before applying the getter to the next POU; otherwise an element without a name keeps
   * the name found before.
   */
  public void reset() {
    _name = null;
    _inTypeName = false;
  }

  /**
   * The name of the POU or data type, null when the node holds neither (global variables, ...).
   */
  public String getName() {
    return _name == null ? null : _name.getText();
  }

  /**
   * The identifier token that names the POU or data type, null when there is none.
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
      // Only the var section is visited, because it carries the function's name; the function's
      // code is never walked.
      node.getVarSection().apply(this);
    }
  }

  @Override
  public void caseAFunctionVarSection(AFunctionVarSection node) {
    _name = node.getName();
  }

  /**
   * A data type is the type node directly under a type declaration; its declared name is the
   * first identifier in it (the type name the checks set on it may be another type's).
   */
  @Override
  public void defaultIn(Node node) {
    // This is recomputed on every node entered, so an identifier only counts if it is reached
    // before the walk enters another node; the _name == null test keeps the first type found once
    // a name is set.
    _inTypeName = _name == null && node instanceof IType && node.parent() instanceof PTypeDecl;
  }

  @Override
  public void caseTTkIdentifier(TTkIdentifier node) {
    if (_inTypeName) {
      _name = node;
      _inTypeName = false;
    }
  }
}
