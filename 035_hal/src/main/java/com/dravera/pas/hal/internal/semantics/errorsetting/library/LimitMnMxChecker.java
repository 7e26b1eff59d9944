/*
 * Reports an error when a call to the external-library LIMIT function has a literal MN greater
 * than its literal MX. The check runs for structured-text function expressions, formal IL calls
 * and ladder function blocks. Each visitor case confirms the callee is LIMIT from an external
 * library and finds the MN and MX inputs by the first name of their parameter declaration. It
 * turns each input into a BigDecimal through the shared literal getter and hands both to
 * compareParameterValues. A missing or non-literal input gives null and silences the check, and
 * createError attaches any error to the call node.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.library;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.LDParameterToPrimeInOutGetter;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Checks that the MN parameter value is not greater than the MX parameter
 * value of the LIMIT function.
 */
public class LimitMnMxChecker extends ErrorSetter {

  /**
   * One getter serves every lookup in this instance, so getLiteralValueFromParam resets it before
   * each use.
   */
  private final LiteralValueGetter valueGetter = new LiteralValueGetter();
  /** The Constant LIMIT_FUNC_NAME. */
  private static final String LIMIT_FUNC_NAME = "LIMIT";
  /** The Constant MN_PARAM_NAME. */
  private static final String MN_PARAM_NAME = "MN";
  /** The Constant MX_PARAM_NAME. */
  private static final String MX_PARAM_NAME = "MX";

  /**
   * Instantiates a new limit mn mx checker.
   *
   * @param astController
   *          the ast ctrler
   */
  public LimitMnMxChecker(final AstController astController) {
    super(astController);
  }

  @Override
  public void caseAFunctionExpression(AFunctionExpression node) {
    // The base-class handling runs before this call is examined.
    super.caseAFunctionExpression(node);
    // A call whose function reference has no resolved definition is not checked.
    if (node.getFunctionRef().getFunctionDefinition() == null) {
      return;
    }
    TTkIdentifier name = node.getFunctionRef().getFunctionName();

    String fName = name.getText();
    boolean isLimitCall = fName.equalsIgnoreCase(LIMIT_FUNC_NAME);
    // The name match ignores case, so "limit" also qualifies, but only when the library manager
    // reports the function as coming from an external library.
    if (!isLimitCall || !_astCtrler.getLibManager().isFuncFromExternalLibraryByName(fName)) {
      return;
    }

    PParamAssignment mnParam = null;
    PParamAssignment mxParam = null;
    Collection<PParamAssignment> params = node.getParameters();
    if (params != null) {
      for (PParamAssignment pparam : params) {
        // A parameter without a resolved declaration cannot be matched to MN or MX, so it is
        // skipped.
        if (pparam.getPouParameterVarDecl() == null) {
          continue;
        }
        // Matching uses the first declared name; if MN is assigned twice, the later assignment
        // replaces the earlier one.
        if (pparam.getPouParameterVarDecl().getVarNames().get(0).getText().equalsIgnoreCase(MN_PARAM_NAME)) {
          mnParam = pparam;
        } else {
          if (pparam.getPouParameterVarDecl().getVarNames().get(0).getText().equalsIgnoreCase(MX_PARAM_NAME)) {
            mxParam = pparam;
          }
        }
      }
    }
    BigDecimal mn = getLiteralValueFromParam(mnParam);
    BigDecimal mx = getLiteralValueFromParam(mxParam);
    // E.g. MN := 10 and MX := 5 give 5.compareTo(10) < 0 and an error with arguments "10" and "5";
    // equal bounds pass.
    compareParameterValues(node, mn, mx);
  }

  private void compareParameterValues(final TextNode node, final BigDecimal mn, final BigDecimal mx) {
    // BigDecimal.compareTo ignores scale, so 5 and 5.0 count as equal; a null bound on either side
    // skips the check.
    if (mn != null && mx != null && mx.compareTo(mn) < 0) {
      createError(node, mn.toString(), mx.toString());
    }
  }

  @Override
  public void caseAFormalFuncCallIlOperation(final AFormalFuncCallIlOperation node) {
    if (node.getFunctionRef().getFunctionDefinition() == null) {
      return;
    }
    TTkIdentifier name = node.getFunctionRef().getFunctionName();

    String fName = name.getText();
    boolean isLimitCall = fName.equalsIgnoreCase(LIMIT_FUNC_NAME);
    if (!isLimitCall || !_astCtrler.getLibManager().isFuncFromExternalLibraryByName(fName)) {
      return;
    }

    PIlParam mnParam = null;
    PIlParam mxParam = null;
    Collection<PIlParam> params = node.getIlParam();
    if (params != null) {
      for (PIlParam pparam : params) {
        if (pparam.getPouParameterVarDecl() == null) {
          continue;
        }
        if (pparam.getPouParameterVarDecl().getVarNames().get(0).getText().equalsIgnoreCase(MN_PARAM_NAME)) {
          mnParam = pparam;
        } else {
          if (pparam.getPouParameterVarDecl().getVarNames().get(0).getText().equalsIgnoreCase(MX_PARAM_NAME)) {
            mxParam = pparam;
          }
        }
      }
    }
    BigDecimal mn = getLiteralValueFromParam(mnParam);
    BigDecimal mx = getLiteralValueFromParam(mxParam);
    compareParameterValues(node, mn, mx);
  }

  @Override
  public void caseAFunctionIlOperation(AFunctionIlOperation node) {
    // IL function operations are not checked
  }

  @Override
  public void caseAFuncLDNode(AFuncLDNode node) {
    super.caseAFuncLDNode(node);
    // Only blocks whose idable refers to a function are checked; other blocks report nothing.
    if (node.getIdable() instanceof AFuncRefIdable) {
      String fName = ((AFuncRefIdable) node.getIdable()).getFunctionRef().getFunctionName().getText();
      boolean isLimitCall = fName.equalsIgnoreCase(LIMIT_FUNC_NAME);
      if (isLimitCall && _astCtrler.getLibManager().isFuncFromExternalLibraryByName(fName)) {
        // The getter maps each input parameter reference of the block to the graphical element
        // wired to it, and that element is where a literal would be found.
        LDParameterToPrimeInOutGetter getter = new LDParameterToPrimeInOutGetter();
        node.apply(getter);
        HashMap<AParamVariableReference, PIdable> inParamToPrime = getter.getInParamTOPrimeMap();

        PIdable mn = null;
        PIdable mx = null;
        for (AParamVariableReference p : inParamToPrime.keySet()) {
          // HashMap iteration order is unspecified, so if an input name repeats, which connected
          // element is kept is not fixed.
          TTkIdentifier currName = p.getVariable().getVarNames().get(0);
          if (currName.getText().equalsIgnoreCase(MN_PARAM_NAME)) {
            mn = inParamToPrime.get(p);
          } else if (currName.getText().equalsIgnoreCase(MX_PARAM_NAME)) {
            mx = inParamToPrime.get(p);
          }
        }
        BigDecimal mnValue = getLiteralValueFromParam(mn);
        BigDecimal mxValue = getLiteralValueFromParam(mx);
        compareParameterValues(node, mnValue, mxValue);
      }
    }
  }

  private BigDecimal getLiteralValueFromParam(final TextNode paramAssignment) {
    // Resetting clears the values left from the previous lookup, so a literal found for MN cannot
    // be reported again for an MX that has none.
    valueGetter.reset();
    if (paramAssignment != null) {
      paramAssignment.apply(valueGetter);
      // An integer literal is taken first; a decimal literal is used only when no integer literal
      // was found.
      if (valueGetter.getLiteralNumericValue() != null) {
        return new BigDecimal(valueGetter.getLiteralNumericValue());
      }
      if (valueGetter.getLiteralDecimalValue() != null) {
        return valueGetter.getLiteralDecimalValue();
      }
    }
    // no literal value, nothing to compare
    return null;
  }

  private void createError(final TextNode node, final String mn, final String mx) {
    ArrayList<String> args = new ArrayList<String>();
    args.add(mn);
    args.add(mx);
    TextError error = null;
    if (Utilities.isGraphLanguage(node)) {
      // Inside a ladder node, the cast requires the node passed in to be the AFuncLDNode itself,
      // as it is when reached from caseAFuncLDNode, and the error is keyed by that block's id.
      if (Utilities.ReverseUpToPLDNode(node) != null) {
        AFuncLDNode ldNode = (AFuncLDNode) node;
        String blockId = ldNode.getIdable().getNodeId().getText();
        error = new IdableTextError(ErrorCodes.STATEMENT_LIMIT_MN_MX, args, blockId);
      } else {
        // Elsewhere in a graphical language, the error is keyed by the nearest enclosing idable
        // element, and inside an SFC node or parameter it also gets a text position.
        PIdable idable = Utilities.ReverseUpToPIdableLDNode(node);
        error = new IdableTextError(ErrorCodes.STATEMENT_LIMIT_MN_MX, args, idable.getNodeId().getText());
        if (Utilities.ReverseUpToPSfcNodeOrParameter(node) != null) {
          error.setPosition(Utilities.createTextPositionFromNode(node));
        }
      }
    } else {// error with fixed position
      // Textual languages get an error bound to the node's source position.
      TextPosition pos = Utilities.createTextPositionFromNode(node);
      error = new TextError(ErrorCodes.STATEMENT_LIMIT_MN_MX, args, pos);
    }
    node.addError(error);
  }
}
