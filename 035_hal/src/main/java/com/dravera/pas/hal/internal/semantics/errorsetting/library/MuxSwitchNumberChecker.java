/*
 * Reports an error when the K selector of an external-library MUX call is a literal below 0 or
 * above the highest number among the call's extensible inputs. For structured-text expressions,
 * formal IL calls and ladder function blocks, each visitor case checks the callee and locates K.
 * It reads K's literal with a fresh LiteralValueGetter, then asks the matching
 * getMaxExtensibleParamNumber overload for the highest suffix number. The extensible base name
 * comes from the library manager, and getParamNumber parses the text after it. A missing K, a
 * non-literal K or no numbered inputs means nothing is checked, and createError attaches the error
 * to the K parameter node.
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
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Checks that the MUX K value lies between 0 and the highest number of the
 * extensible parameters of the MUX call. For example, if there are 0 and 1
 * there will be an error if K value is out of range 0 .. 1
 * 
 */
public class MuxSwitchNumberChecker extends ErrorSetter {

  /**
   * Instantiates a new mux switch number checker.
   *
   * @param astController
   *          the ast ctrler
   */
  public MuxSwitchNumberChecker(final AstController astController) {
    super(astController);
  }

  @Override
  public void caseAFunctionExpression(final AFunctionExpression node) {
    // The base-class handling runs before this call is examined.
    super.caseAFunctionExpression(node);
    if (node.getFunctionRef().getFunctionDefinition() == null) {
      return;
    }
    TTkIdentifier name = node.getFunctionRef().getFunctionName();

    String fName = name.getText();
    boolean isSkipCall = fName.equalsIgnoreCase("MUX");
    // The name match ignores case and also requires the library manager to report MUX as an
    // external-library function.
    if (!isSkipCall || !_astCtrler.getLibManager().isFuncFromExternalLibraryByName(fName)) {
      return;
    }
    PParamAssignment paramK = getKParameter(node);
    if (paramK == null) {
      return;
    }
    LiteralValueGetter valueGetter = new LiteralValueGetter();
    paramK.apply(valueGetter);
    // A K that is not an integer literal, such as a variable or an expression, cannot be
    // range-checked.
    if (valueGetter.getLiteralNumericValue() == null) {// nothing to check
      return;
    }
    // When the assigned expression is an AUnaryNegateExpression, the value the getter read is
    // negated here before the range test; the IL and ladder paths use the value as read.
    BigInteger kValue = adjustSignForUnaryNegateExpression(valueGetter.getLiteralNumericValue(), paramK);
    BigInteger nrOfExtensibleParams = getMaxExtensibleParamNumber(node);
    if (nrOfExtensibleParams == null) {// no check
      return;
    }
    // E.g. inputs numbered 0 and 1 give a maximum of 1: K = 2 exceeds it and K = -1 is negative,
    // so both are reported with "1" as the second argument, while K = 0 or 1 passes.
    if (kValue.signum() == -1 || kValue.compareTo(nrOfExtensibleParams) > 0) {
      createError(paramK, kValue.toString(), String.valueOf(nrOfExtensibleParams.longValue()));
    }
  }

  private BigInteger adjustSignForUnaryNegateExpression(final BigInteger kValue,
      final PParamAssignment paramKAssignment) {
    // Only an input assignment carries a value expression to inspect; any other assignment kind
    // keeps the value unchanged.
    if ((Object) paramKAssignment instanceof AInputParamAssignment) {
      if (((AInputParamAssignment) (Object) paramKAssignment).getValue() instanceof AUnaryNegateExpression) {
        return kValue.negate();
      }
    }
    return kValue;
  }

  /**
   * Returns the first parameter whose declaration's first name is K, ignoring case, or null when
   * there is none or the call has no parameter list.
   */
  private PParamAssignment getKParameter(final AFunctionExpression node) {
    PParamAssignment paramK = null;
    Collection<PParamAssignment> params = node.getParameters();
    if (params != null) {
      for (PParamAssignment param : params) {
        if (param.getPouParameterVarDecl() == null) {
          continue;
        }
        TTkIdentifier firstName = param.getPouParameterVarDecl().getVarNames().get(0);
        if (firstName.getText().equalsIgnoreCase("K")) {
          paramK = param;
          break;
        }
      }
    }
    return paramK;
  }

  /**
   * Collects the parameters whose declaration's first name equals the given name; a null list
   * yields an empty result, which leaves the maximum null and skips the check.
   */
  private Collection<PParamAssignment> getParamsInSTCall(final Collection<PParamAssignment> params,
      final String name) {
    ArrayList<PParamAssignment> ret = new ArrayList<PParamAssignment>();
    if (params == null) {
      return ret;
    }
    for (PParamAssignment param : params) {
      if (param.getPouParameterVarDecl() == null) {
        continue;
      }
      TTkIdentifier firstName = param.getPouParameterVarDecl().getVarNames().iterator().next();
      if (firstName.getText().equalsIgnoreCase(name)) {
        ret.add(param);
      }
    }
    return ret;

  }

  private BigInteger getMaxExtensibleParamNumber(final AFunctionExpression node) {
    PFunctionRef fName = node.getFunctionRef();
    String functionName = fName.getFunctionName().getText();
    // The library manager supplies the declaration name shared by the numbered inputs, and each
    // input's number is expected in the text that follows it.
    String baseName = _astCtrler.getLibManager().getExtensibleParameterName(functionName);
    Collection<PParamAssignment> allParams = node.getParameters();
    Collection<PParamAssignment> nrParams = getParamsInSTCall(allParams, baseName);
    BigInteger maxNumber = null;
    for (PParamAssignment param : nrParams) {
      // A fresh ParamNameGetter for each parameter reads the parameter's name as used in the call,
      // and the text after the base name is parsed as its number.
      ParamNameGetter getter = new ParamNameGetter(this);
      param.apply(getter);
      String paramName = getter.getName();
      if (paramName.length() <= baseName.length()) {
        continue;
      }
      BigInteger number = getParamNumber(baseName, paramName);
      if (number == null) {
        continue;
      }
      // E.g. suffixes 0, 3 and 1 give 3; inputs whose suffix does not parse are left out.
      if (maxNumber == null || maxNumber.compareTo(number) < 0) {
        maxNumber = number;
      }
    }

    return maxNumber;// if null then no check
  }

  @Override
  public void caseAFormalFuncCallIlOperation(final AFormalFuncCallIlOperation node) {
    if (node.getFunctionRef().getFunctionDefinition() == null) {
      return;
    }
    TTkIdentifier name = node.getFunctionRef().getFunctionName();

    String fName = name.getText();
    boolean isSkipCall = fName.equalsIgnoreCase("MUX");
    if (!isSkipCall || !_astCtrler.getLibManager().isFuncFromExternalLibraryByName(fName)) {
      return;
    }
    PIlParam paramK = getKParameter(node);
    if (paramK == null) {
      return;
    }
    LiteralValueGetter valueGetter = new LiteralValueGetter();
    paramK.apply(valueGetter);
    if (valueGetter.getLiteralNumericValue() == null) {// nothing to check
      return;
    }
    BigInteger kValue = valueGetter.getLiteralNumericValue();
    BigInteger nrOfExtensibleParams = getMaxExtensibleParamNumber(node);
    if (nrOfExtensibleParams == null) {// no check
      return;
    }
    if (kValue.signum() == -1 || kValue.compareTo(nrOfExtensibleParams) > 0) {
      createError(paramK, kValue.toString(), String.valueOf(nrOfExtensibleParams.longValue()));
    }
  }

  @Override
  public void caseAFuncLDNode(final AFuncLDNode node) {
    if (node.getIdable() instanceof AFuncRefIdable) {
      PFunctionRef fName = ((AFuncRefIdable) node.getIdable()).getFunctionRef();
      if (fName.getFunctionDefinition() == null) {
        return;
      }
      String functionName = fName.getFunctionName().getText();
      boolean isSkipCall = functionName.equalsIgnoreCase("MUX");
      if (!isSkipCall || !_astCtrler.getLibManager().isFuncFromExternalLibraryByName(functionName)) {
        return;
      }
      LDParameterToPrimeInOutGetter getter = new LDParameterToPrimeInOutGetter();
      node.apply(getter);
      // Maps each input parameter reference of the block to the graphical element connected to it.
      HashMap<AParamVariableReference, PIdable> iotos2visualids = getter.getInParamTOPrimeMap();
      PIdable paramK = getKParameter(iotos2visualids);
      if (paramK == null) {
        return;
      }
      LiteralValueGetter valueGetter = new LiteralValueGetter();
      // The literal is read from the connected element, not from the parameter reference.
      paramK.apply(valueGetter);
      if (valueGetter.getLiteralNumericValue() == null) {// nothing to check
        return;
      }
      BigInteger kValue = valueGetter.getLiteralNumericValue();
      BigInteger nrOfExtensibleParams = getMaxExtensibleParamNumber(node, functionName, iotos2visualids);
      if (nrOfExtensibleParams == null) {// no check
        return;
      }
      if (kValue.signum() == -1 || kValue.compareTo(nrOfExtensibleParams) > 0) {
        createError(paramK, kValue.toString(), String.valueOf(nrOfExtensibleParams.longValue()));
      }
    }
  }

  /**
   * Scans every input of the block by its name rather than first filtering by declaration. Any
   * name longer than the base name whose remainder parses as an integer counts; other names are
   * skipped, and a non-numeric remainder is logged along the way.
   */
  private BigInteger getMaxExtensibleParamNumber(final AFuncLDNode node, final String functionName,
      final HashMap<AParamVariableReference, PIdable> iotos2visualids) {
    String baseName = _astCtrler.getLibManager().getExtensibleParameterName(functionName);
    BigInteger maxNumber = null;
    for (AParamVariableReference varR : iotos2visualids.keySet()) {
      String name = varR.getName().getText();
      if (name.length() <= baseName.length()) {
        continue;
      }
      BigInteger number = getParamNumber(baseName, name);
      if (number == null) {
        continue;
      }
      if (maxNumber == null || maxNumber.compareTo(number) < 0) {
        maxNumber = number;
      }
    }
    return maxNumber;
  }

  @Override
  public void caseAFunctionIlOperation(final AFunctionIlOperation node) {
    super.caseAFunctionIlOperation(node);
  }

  /**
   * Returns the connected element of the first input whose declaration's first name is K; HashMap
   * order is unspecified, and references without a resolved variable are skipped.
   */
  private PIdable getKParameter(final HashMap<AParamVariableReference, PIdable> iotos2Idables) {
    for (AParamVariableReference varR : iotos2Idables.keySet()) {
      if (varR.getVariable() == null) {
        continue;
      }
      TTkIdentifier name = varR.getVariable().getVarNames().get(0);
      if (name.getText().equalsIgnoreCase("K")) {
        return iotos2Idables.get(varR);
      }
    }

    return null;
  }

  /**
   * Same maximum search as the structured-text overload, run over the formal IL parameters.
   */
  private BigInteger getMaxExtensibleParamNumber(final AFormalFuncCallIlOperation node) {
    PFunctionRef fName = node.getFunctionRef();
    String functionName = fName.getFunctionName().getText();
    String baseName = _astCtrler.getLibManager().getExtensibleParameterName(functionName);
    Collection<PIlParam> allParams = node.getIlParam();
    Collection<PIlParam> nrParams = getParamsInCall(allParams, baseName);
    BigInteger maxNumber = null;
    for (PIlParam param : nrParams) {
      ParamNameGetter getter = new ParamNameGetter(this);
      param.apply(getter);
      String paramName = getter.getName();
      if (paramName.length() <= baseName.length()) {
        continue;
      }
      BigInteger number = getParamNumber(baseName, paramName);
      if (number == null) {
        continue;
      }
      if (maxNumber == null || maxNumber.compareTo(number) < 0) {
        maxNumber = number;
      }
    }

    return maxNumber;// if null then no check
  }

  private PIlParam getKParameter(final AFormalFuncCallIlOperation node) {
    PIlParam paramK = null;
    Collection<PIlParam> params = node.getIlParam();
    if (params != null) {
      for (PIlParam param : params) {
        if (param.getPouParameterVarDecl() == null) {
          continue;
        }
        TTkIdentifier firstName = param.getPouParameterVarDecl().getVarNames().get(0);
        if (firstName.getText().equalsIgnoreCase("K")) {
          paramK = param;
          break;
        }
      }
    }
    return paramK;
  }

  /**
   * Parses the text after the first baseName.length() characters, without comparing that prefix;
   * e.g. a name two characters longer than the base name and ending in "12" yields 12. A
   * non-numeric remainder is logged and gives null, so the caller skips that parameter.
   */
  private BigInteger getParamNumber(final String baseName, final String paramName) {
    BigInteger ret = null;
    if (paramName.length() <= baseName.length()) {
      return null;// it's not an extensible param
    }
    String post = paramName.substring(baseName.length());
    try {
      ret = new BigInteger(post);
    } catch (NumberFormatException nfe) {// can happen
      ExceptionLogger.logException(nfe);
    }
    return ret;
  }

  /**
   * IL counterpart of getParamsInSTCall: keeps the parameters whose declaration's first name
   * equals the given name.
   */
  private Collection<PIlParam> getParamsInCall(final Collection<PIlParam> params, final String name) {
    ArrayList<PIlParam> ret = new ArrayList<PIlParam>();
    for (PIlParam param : params) {
      if (param.getPouParameterVarDecl() == null) {
        continue;
      }
      TTkIdentifier firstName = param.getPouParameterVarDecl().getVarNames().iterator().next();
      if (firstName.getText().equalsIgnoreCase(name)) {
        ret.add(param);
      }
    }
    return ret;
  }

  private void createError(final TextNode node, final String kValue, final String paramacc) {
    ArrayList<String> args = new ArrayList<String>();
    args.add(kValue);
    args.add(paramacc);

    TextError error = null;
    if (Utilities.isGraphLanguage(node)) {
      // In graphical languages the error is keyed by the id of the enclosing idable element, and
      // inside an SFC node or parameter it also gets the text position.
      PIdable idable = Utilities.ReverseUpToPIdableLDNode(node);
      error = new IdableTextError(ErrorCodes.STATEMENT_MUX_K_OUT_OF_RANGE, args, idable.getNodeId().getText());
      if (Utilities.ReverseUpToPSfcNodeOrParameter(node) != null) {
        error.setPosition(Utilities.createTextPositionFromNode(node));
      }
    } else {// error with fixed position
      // Textual languages bind the error to the source position of the K parameter.
      TextPosition pos = Utilities.createTextPositionFromNode(node);
      error = new TextError(ErrorCodes.STATEMENT_MUX_K_OUT_OF_RANGE, args, pos);
    }
    // The error goes on the K parameter node rather than on the call, so it marks the value that
    // is out of range.
    node.addError(error);
  }
}
