/*
 * Reports array variables whose element type is a function block or program POU, or is otherwise
 * not elementary; nothing is reported in Step 1. Changed variables from the decoration manager are
 * rechecked after their two array-type errors are cleared. A full walk checks each array variable
 * it reaches and skips code sections, type declarations and unrecognised elements. Both paths
 * share doCheck, which resolves the element type through an ArraySpecInitVisitor and then
 * classifies it.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.unsupported;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.activator.Activator;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.TypeRoleChecker;

import java.util.ArrayList;

/**
 * Flags arrays whose element type is a POU or is not elementary.
 */
public class TypeUnsupportedPouArrayType extends ErrorSetter {

  public TypeUnsupportedPouArrayType(AstController astCtrler) {
    super(astCtrler);
  }

  @Override
  public void setErrorsFromCollection() {

    // In Step 1, or when there is no changed-variable collection, nothing is cleared or checked.
    if (Activator.isStep1() || null == _astCtrler.getDecorationManager().getChangedVars())
      return;

    for (PVariable var : _astCtrler.getDecorationManager().getChangedVars()) {
      if (var instanceof AArrayVariable) {
        // Both codes are removed so that a variable whose element type became acceptable loses its
        // earlier error.
        removeError(var, ErrorCodes.TYPE_UNSUPPORTED_POU_ARRAY_TYPE);
        removeError(var, ErrorCodes.TYPE_UNSUPPORTED_NONELEMENTARY_ARRAY_TYPE);
        doCheck((AArrayVariable) var);
      }
    }
  }

  @Override
  public void caseAArrayVariable(AArrayVariable node) {

    // not checked in Step 1
    if (Activator.isStep1())
      return;

    // Unlike the incremental path, this path removes no earlier errors before checking.
    doCheck(node);
  }

  private void doCheck(AArrayVariable node) {
    // Arrays without an anonymous type or array specification get no error. So do arrays whose
    // element type the visitor cannot resolve.
    if (null != node.getAnonType() && null != node.getAnonType().getArraySpecInit()) {
      ArraySpecInitVisitor asiv = new ArraySpecInitVisitor(_astCtrler);
      node.getAnonType().getArraySpecInit().apply(asiv);

      if (null != asiv.getArrayType()) {

        // The POU test comes first, so a function block or program element type gets only the POU
        // error and never both.
        if (asiv.getArrayType() instanceof AFunctionblockPou
            || asiv.getArrayType() instanceof AProgramPou) {
          setUnsupportedPouArrayType(node, asiv.getArrayType().getTypeName());
        } else if (!TypeRoleChecker.getInstance().isAnyElementary(asiv.getArrayType())) {
          setUnsupportedNonElemArrayType(node, asiv.getArrayType().getTypeName());
        }
      }
    }
  }

  /**
   * The element type name is the only message argument, and the error is placed on the whole
   * variable node.
   */
  private void setUnsupportedPouArrayType(TextNode node, String typeName) {

    ArrayList<String> args = new ArrayList<String>();
    args.add(typeName);

    TextPosition tp = Utilities.createTextPositionFromNode(node);
    TextError te = new TextError(ErrorCodes.TYPE_UNSUPPORTED_POU_ARRAY_TYPE, args, tp);
    node.addError(te);
  }

  private void setUnsupportedNonElemArrayType(TextNode node, String typeName) {

    ArrayList<String> args = new ArrayList<String>();
    args.add(typeName);

    TextPosition tp = Utilities.createTextPositionFromNode(node);
    TextError te = new TextError(ErrorCodes.TYPE_UNSUPPORTED_NONELEMENTARY_ARRAY_TYPE, args, tp);
    node.addError(te);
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

}
