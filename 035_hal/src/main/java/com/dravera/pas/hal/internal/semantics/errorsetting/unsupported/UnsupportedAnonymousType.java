/*
 * Reports the anonymous type of each enumeration or subrange variable met during a tree walk as
 * unsupported, with a separate error code for each of the two kinds. Each error is attached to the
 * anonymous type node and carries no message arguments. Code sections, type declarations and
 * unrecognised elements are not entered, so only variable declarations outside them are checked.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.unsupported;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

public class UnsupportedAnonymousType extends ErrorSetter {

  public UnsupportedAnonymousType(AstController astCtrler) {
    super(astCtrler);
  }

  @Override
  public void caseAEnumVariable(AEnumVariable node)
  {
    // The children are not visited, so this is the only error this setter sets for the variable.
    setUnsupportedAnonymousType(node.getAnonType());
  }

  @Override
  public void caseASubrangeVariable(ASubrangeVariable node)
  {
    setUnsupportedAnonymousSubrangeType(node.getAnonType());
  }

  // code sections are not traversed
  @Override
  public void caseACodeSection(ACodeSection node)
  {
    return;
  }

  // type declarations are not traversed
  @Override
  public void caseATypesElem(ATypesElem node)
  {
    return;
  }

  @Override
  public void caseAUnrecognisedElem(AUnrecognisedElem node)
  {
    return;
  }

  /**
   * The argument list stays empty, so the message has only its code and the position of the type
   * node.
   */
  private void setUnsupportedAnonymousType(TextNode node) {
    ArrayList<String> args = new ArrayList<String>();

    TextPosition tp = Utilities.createTextPositionFromNode(node);
    TextError te = new TextError(ErrorCodes.TYPE_UNSUPPORTED_ANONYMOUS_TYPE_ENUM, args, tp);
    node.addError(te);
  }

  private void setUnsupportedAnonymousSubrangeType(TextNode node)
  {
    ArrayList<String> args = new ArrayList<String>();

    TextPosition tp = Utilities.createTextPositionFromNode(node);
    TextError te = new TextError(ErrorCodes.TYPE_UNSUPPORTED_ANONYMOUS_TYPE_RANGE, args, tp);
    node.addError(te);
  }
}
