package com.dravera.pas.hal.internal.semantics.errorsetting.st;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeCompatibilityChecker;
import com.dravera.pas.hal.internal.visitors.InstructionNameRecogniser;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Class to check the type compatibility of expressions and instructions with their
 * operands/parameters.
 * For all operators we expect a certain type of operand. Also there may be only one
 * operand or two operands and they must be compatible for the operation. There
 * are several visit methods in this class to analyze the different subclasses.
 */
public class ExpressionTypeChecker extends ErrorSetter
{
  private UserDefinedResolver _udtr = new UserDefinedResolver(_astCtrler);
  private TypeRoleChecker _trchecker = TypeRoleChecker.getInstance();
  private final TypeCompatibilityChecker _typeChecker = new TypeCompatibilityChecker(_astCtrler);
  private final PrintableTypeNameGetter _nameGetter = new PrintableTypeNameGetter(_astCtrler);

  public ExpressionTypeChecker(AstController astCtrler)
  {
    super(astCtrler);
  }

  /**
   * @see com.dravera.pas.hal.ErrorSetter#setErrorsFromCollection()
   */
  @Override
  public void setErrorsFromCollection()
  {
    // Only elements whose ids were collected as updated are revisited, so elements not in the set
    // keep their earlier errors. An empty set means nothing is checked.
    HashSet idSet = _astCtrler.getDecorationManager().getAccumUpdateIdSet();
    for ( Iterator iter = _astCtrler.getElemById (idSet).iterator(); iter.hasNext(); )
    {
      PElem element = (PElem)iter.next();
      element.apply(this);
    }
  }

  /**
   * Here some members are reset after the visits
   * super.postIterate() is called to reset the fields in the super class.
   */
  @Override
  protected void postIterate()
  {
    // The helpers are reset after each run, so no resolved type or printable name carries over
    // into the next run.
    super.postIterate();
    _udtr.resetValues();
    _nameGetter.reset();
    _typeChecker.reset();
  }

  /*
   *
   * Here start the methods to visit single operator instructions
   *
   */


  /**
   * @param node which contains the expression to check.
   * The implementation of the binary expressions is like this:<br>
   * <ol>
   * <li>super.caseAModExpression: so that the operands are analyzed first</li>
   * <li>get the left and right node (PExpression nodes)</li>
   * <li>then call processExpression to do the actual check (for all subclasses the actual
   *     process expression method is the same)</li>
   * </ol>
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAModExpression(com.dravera.pas.hal.iec1131parsers.node.AModExpression)
   */
  @Override
  public void caseAModExpression (AModExpression node)
  {
    // The operands are visited first, so nested expressions get their own errors before this node
    // is checked. Errors from the operands are added to their own nodes, not to this one.
    super.caseAModExpression(node); // visit right and left operands
    PExpression left = node.getL(); // left is definitely existent
    PExpression right = node.getR(); // right is definitely existent
    processExpression(node, left.getType(), left, right.getType(), right, ErrorCodes.ST_ANYINT_WRONG_OPERAND);
  }

  /**
   * For all processExpression methods the same logic is like this:<br>
   * 1. call super to visit the operands first<br>
   * 2. get the left and right node and the types of them <br>
   * 3. call the process expression method to do the actual type check (either single or double)<br>
   *
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAMulExpression(com.dravera.pas.hal.iec1131parsers.node.AMulExpression)
   */
  @Override
  public void caseAMulExpression (AMulExpression node)
  {
    super.caseAMulExpression(node); // visit right and left operands
    PExpression left = node.getL(); // left is always existend
    PExpression right = node.getR(); // right is always existent
    processExpression(node, left.getType(), left, right.getType(), right, ErrorCodes.ST_ANYNUM_WRONG_OPERAND);
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseADivExpression(com.dravera.pas.hal.iec1131parsers.node.ADivExpression)
   */
  @Override
  public void caseADivExpression (ADivExpression node)
  {
    super.caseADivExpression(node); // visit right and left operands
    PExpression left = node.getL(); // left is definitely existent
    PExpression right = node.getR(); // right is definitely existent
    processExpression(node, left.getType(), left, right.getType(), right, ErrorCodes.ST_ANYNUM_WRONG_OPERAND);
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAUnaryNegateExpression(com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression)
   */
  @Override
  public void caseAUnaryNegateExpression (AUnaryNegateExpression node)
  {
    super.caseAUnaryNegateExpression(node); // visit operand
    // Unary operators pass the same operand as both left and right. The type check then runs twice
    // on one node, and the compatibility check compares the type with itself.
    processExpression(node, node.getExpression().getType(), node.getExpression(), node.getExpression().getType(), node.getExpression(), ErrorCodes.ST_ANYNUM_WRONG_OPERAND);
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAMinusExpression(com.dravera.pas.hal.iec1131parsers.node.AMinusExpression)
   */
  @Override
  public void caseAMinusExpression (AMinusExpression node)
  {
    super.caseAMinusExpression(node); // visit right and left operands
    PExpression left = node.getL(); // left is definitely existent
    PExpression right = node.getR(); // right is definitely existent
    // Plus and minus accept ANY_MAGNITUDE, a wider class than MUL and DIV, which take ANY_NUM.
    processExpression(node, left.getType(), left, right.getType(), right, ErrorCodes.ST_ANYMAG_WRONG_OPERAND);
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAPlusExpression(com.dravera.pas.hal.iec1131parsers.node.APlusExpression)
   */
  @Override
  public void caseAPlusExpression (APlusExpression node)
  {
    super.caseAPlusExpression(node); // visit right and left operands
    PExpression left = node.getL(); // left is definitely existent
    PExpression right = node.getR(); // right is definitely existent
    processExpression(node, left.getType(), left, right.getType(), right, ErrorCodes.ST_ANYMAG_WRONG_OPERAND);
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAAndExpression(com.dravera.pas.hal.iec1131parsers.node.AAndExpression)
   */
  @Override
  public void caseAAndExpression (AAndExpression node)
  {
    super.caseAAndExpression(node); // visit right and left operands
    PExpression left = node.getL(); // left is definitely existent
    PExpression right = node.getR(); // right is definitely existent
    processExpression(node, left.getType(), left, right.getType(), right, ErrorCodes.ST_ANYBIT_WRONG_OPERAND);
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAOrExpression(com.dravera.pas.hal.iec1131parsers.node.AOrExpression)
   */
  @Override
  public void caseAOrExpression (AOrExpression node)
  {
    super.caseAOrExpression(node); // visit right and left operands
    PExpression left = node.getL(); // left is definitely existent
    PExpression right = node.getR(); // right is definitely existent
    processExpression(node, left.getType(), left, right.getType(), right, ErrorCodes.ST_ANYBIT_WRONG_OPERAND);
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAXorExpression(com.dravera.pas.hal.iec1131parsers.node.AXorExpression)
   */
  @Override
  public void caseAXorExpression (AXorExpression node)
  {
    super.caseAXorExpression(node); // visit right and left operands
    PExpression left = node.getL(); // left is definitely existent
    PExpression right = node.getR(); // right is definitely existent
    processExpression(node, left.getType(), left, right.getType(), right, ErrorCodes.ST_ANYBIT_WRONG_OPERAND);
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseANotExpression(com.dravera.pas.hal.iec1131parsers.node.ANotExpression)
   */
  @Override
  public void caseANotExpression (ANotExpression node)
  {
    super.caseANotExpression(node); // visit operand
    // As for unary negate, the single operand is passed twice. Since the code is ANY_BIT, no
    // compatibility check follows.
    processExpression(node, node.getExpression().getType(), node.getExpression(), node.getExpression().getType(), node.getExpression(), ErrorCodes.ST_ANYBIT_WRONG_OPERAND);
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAPowerExpression(com.dravera.pas.hal.iec1131parsers.node.APowerExpression)
   */
  @Override
  public void caseAPowerExpression (APowerExpression node)
  {
    super.caseAPowerExpression(node); // visit right and left operands
    PExpression left = node.getL(); // left is definitely existent
    PExpression right = node.getR(); // right is definitely existent
    // Power is the only operator whose two operands need different type classes. That is why it
    // uses process2TypeExpression with a separate error code per side.
    process2TypeExpression(node, left.getType(), left, right.getType(), right, ErrorCodes.ST_POWER_ANYPOINT_WRONG_OPERAND, ErrorCodes.ST_POWER_ANYNUM_WRONG_OPERAND);
  }

  /**
   * For the power expression a process for two operand types is necessary.
   * The logic is like this:<br>
   * - remove the error messages from the node (both left AND right)<br>
   * - reset _udtr to avoid wrong results<br>
   * - analyze left operand. If false set valid to FALSE<br>
   * - reset _udtr to avoid wrong results<br>
   * - analyze right operand. If false invalidate valid by combining with AND<br>
   * - if both exist and valid = TRUE do compatibility test in any case<br>
   *
   * @param node the expression that has led to the call.
   * @param leftType
   * @param left the left operand of the power expression.
   * @param rightType
   * @param right the right operand of the power expression.
   * @param leftErrorCode
   * @param rightErrorCode
   */
  private void process2TypeExpression (PExpression node, IType leftType, PExpression left, IType rightType, PExpression right, ErrorCodes leftErrorCode, ErrorCodes rightErrorCode)
  {
    // Both operand codes and the mismatch code are cleared first, so a node that was fixed since
    // the last run loses its stale errors. Every code this method can add is removed here; a new
    // code added below must also be removed here, or errors pile up on repeated runs.
    removeError(node, leftErrorCode);
    removeError(node, rightErrorCode);
    removeError(node, ErrorCodes.ST_EXPRESSION_TYPE_MISMATCH);
    // Starts true, unlike processExpression, so the two operands are judged independently. The
    // compatibility check below still runs only when both types are present and both passed.
    boolean valid = true;
    if (leftType != null)  // prevent NPE
    {
      _udtr.resetValues();
      leftType.recogniseType(_udtr); // recognize the left type
      valid = checkSubExpressionType(node, left, leftType, leftErrorCode);
    }
    if (rightType != null)  // prevent NPE
    {
      _udtr.resetValues();
      rightType.recogniseType(_udtr); // recognize the right type
      valid &= checkSubExpressionType(node, right, rightType, rightErrorCode);
    }
    // both operands must be compatible with each other
    if (leftType != null && rightType != null && valid)
    {
      checkTypeCompatibility(node, leftType, rightType, ErrorCodes.ST_EXPRESSION_TYPE_MISMATCH);
    }
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAGTEExpression(com.dravera.pas.hal.iec1131parsers.node.AGTEExpression)
   */
  @Override
  public void caseAGTEExpression (AGTEExpression node)
  {
    super.caseAGTEExpression(node); // visit right and left operands
    PExpression left = node.getL(); // left is definitely existent
    PExpression right = node.getR(); // right is definitely existent
    // Comparisons accept any elementary type but still require both sides to be compatible.
    processExpression(node, left.getType(), left, right.getType(), right, ErrorCodes.ST_ANYELEMENTARY_WRONG_OPERAND);
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAGTExpression(com.dravera.pas.hal.iec1131parsers.node.AGTExpression)
   */
  @Override
  public void caseAGTExpression (AGTExpression node)
  {
    super.caseAGTExpression(node); // visit right and left operands
    PExpression left = node.getL(); // left is definitely existent
    PExpression right = node.getR(); // right is definitely existent
    processExpression(node, left.getType(), left, right.getType(), right, ErrorCodes.ST_ANYELEMENTARY_WRONG_OPERAND);
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseALTEExpression(com.dravera.pas.hal.iec1131parsers.node.ALTEExpression)
   */
  @Override
  public void caseALTEExpression (ALTEExpression node)
  {
    super.caseALTEExpression(node); // visit right and left operands
    PExpression left = node.getL(); // left is definitely existent
    PExpression right = node.getR(); // right is definitely existent
    processExpression(node, left.getType(), left, right.getType(), right, ErrorCodes.ST_ANYELEMENTARY_WRONG_OPERAND);
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseALTExpression(com.dravera.pas.hal.iec1131parsers.node.ALTExpression)
   */
  @Override
  public void caseALTExpression (ALTExpression node)
  {
    super.caseALTExpression(node); // visit right and left operands
    PExpression left = node.getL(); // left is definitely existent
    PExpression right = node.getR(); // right is definitely existent
    processExpression(node, left.getType(), left, right.getType(), right, ErrorCodes.ST_ANYELEMENTARY_WRONG_OPERAND);
  }

  /**
   * The purpose of the real processExpression method is to check the types of the operand(s) in one case
   * or the compatibility for the whole expression. It does in principal the following:<br>
   * - remove error messages for the same error to be added again<br>
   * - get left and right type and analyze it. Put the information in _udtr<br>
   * - call checkSubExpressionType. This method does the actual analysis that compares a possibly
   *   elementary type with the expected error code.<br>
   * - if left and right are existent valid is TRUE and both operands have passed the check combine
   *   them with AND. In case valid is FALSE we don't need to check the compatibility of the two
   *   operands as it found an error.<br>
   *
   * @param node the PExpression that has been entered by the calling routine.
   * @param leftType the IType of the left operand (e.g. USHORT).
   * @param left the PExpression node of the left operand (e,g, literal).
   * @param rightType the IType of the right operand.
   * @param right the PExpression node of the right operand.
   * @param errorCode the expected type for this expression
   */
  private void processExpression (PExpression node, IType leftType, PExpression left, IType rightType, PExpression right, ErrorCodes errorCode)
  {
    // Clears exactly the codes this method can add, so running the checker again on the same node
    // replaces its errors instead of duplicating them.
    removeError(node, errorCode);
    removeError(node, ErrorCodes.ST_EXPRESSION_TYPE_MISMATCH);
    // Starts false, so with no left type the &= below keeps it false. A missing type on either
    // side therefore skips the compatibility check; it never raises an error itself.
    boolean valid = false; // initialize valid for left & right
    if (leftType != null)
    {
      _udtr.resetValues();
      leftType.recogniseType(_udtr); // recognize the left type
      valid = checkSubExpressionType(node, left, leftType, errorCode);
    }
    if (rightType != null)
    {
      _udtr.resetValues();
      rightType.recogniseType(_udtr); // recognize the right type
      valid &= checkSubExpressionType(node, right, rightType, errorCode);
    }
    // Bit-string operands (AND, OR, XOR, NOT) are never checked for compatibility with each other,
    // only for being ANY_BIT each. All other operators that reach here also get an
    // ST_EXPRESSION_TYPE_MISMATCH check, but only when both types are known and both passed the
    // operand check, so one wrong operand yields one error, not two.
    if (leftType != null && rightType != null && valid && errorCode != ErrorCodes.ST_ANYBIT_WRONG_OPERAND) // left & right are existent and valid= true
    {                     // here bit strings are excluded
    // now check the compatibility between the two operands
      checkTypeCompatibility(node, leftType, rightType, ErrorCodes.ST_EXPRESSION_TYPE_MISMATCH);
    }
  }

  /**
   * @param node an expression in ST, e.g. an AModExpression node or similar.
   * @param subExpression the left or right operand of the expression.
   * @param type the IType of the subExpression.
   * @param errorCode the error code belonging to the currently analyzed instruction/expresssion.
   * @return true, if the type is of correct type, false otherwise.
   */
  private boolean checkSubExpressionType(PExpression node, PExpression subExpression, IType type, ErrorCodes errorCode)
  {
    // The resolver holds state from the previous type, so it must be reset before every
    // recogniseType call. Without the reset, the left operand's results would leak into the right
    // operand's check.
    _udtr.resetValues();
    type.recogniseType(_udtr); // recognize the type
    if (isCorrectTypeForExpression(_udtr.getElementaryIType(), errorCode))
    {
      // An operand whose elementary type fits is still rejected when the resolver reports an
      // aggregate type, e.g. an array or structure.
      if (_udtr.getAggregateType() == null) // aggregate types are not accepted as operands
      {
        return true;
      }
    }
    // Reached both when the type class is wrong and when an aggregate type is found, and the error
    // is attached to the whole expression node. It is positioned at the offending operand, though.
    createWrongOperandTypeError(node, subExpression, errorCode);
    return false;
  }

  /**
   * @param type the type to be checked.
   * @param basicCheck one of the basic checks that is done with a switch statement below.
   * @return true, if the given basic check returns true for this type, false otherwise.
   */
  private boolean isCorrectTypeForExpression (IType type, ErrorCodes basicCheck)
  {
    // First do a null check.
    if (type != null)
    {
      switch (basicCheck)
      {
        case ST_ANYINT_WRONG_OPERAND:
        {
          return _trchecker.isAnyInt(type);
        }
        // The power right operand shares the ANY_NUM rule with MUL and DIV, but keeps its own
        // error code so the message names the power operator.
        case ST_ANYNUM_WRONG_OPERAND:
        case ST_POWER_ANYNUM_WRONG_OPERAND:
        {
          return _trchecker.isAnyNum(type);
        }
        case ST_ANYMAG_WRONG_OPERAND:
        {
          return _trchecker.isAnyMagnitude(type);
        }
        case ST_ANYBIT_WRONG_OPERAND:
        {
          return _trchecker.isAnyBit(type);
        }
        // The power left operand must be a floating-point (ANY_REAL-like) type, which is stricter
        // than the right operand.
        case ST_POWER_ANYPOINT_WRONG_OPERAND:
        {
          return _trchecker.isAnyPoint(type);
        }
        case ST_ANYELEMENTARY_WRONG_OPERAND:
        {
          return _trchecker.isAnyElementary(type);
        }
        // Any code not listed above, including ST_EXPRESSION_TYPE_MISMATCH, makes every operand
        // count as wrong. A new operator error code must get its own case here.
        default:
          break;
      }
    }
    return false;
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseANEqExpression(com.dravera.pas.hal.iec1131parsers.node.ANEqExpression)
   */
  @Override
  public void caseANEqExpression (ANEqExpression node)
  {
    super.caseANEqExpression(node); // visit right and left operands
    PExpression left = node.getL(); // left is definitely existent
    PExpression right = node.getR(); // right is definitely existent
    processAnyExpression(node, left.getType(), right.getType());
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAEqExpression(com.dravera.pas.hal.iec1131parsers.node.AEqExpression)
   */
  @Override
  public void caseAEqExpression (AEqExpression node)
  {
    super.caseAEqExpression(node); // visit right and left operands
    PExpression left = node.getL(); // left is definitely existent
    PExpression right = node.getR(); // right is definitely existent
    processAnyExpression(node, left.getType(), right.getType());
  }

  /**
   * Processes equality expressions. First both operands are checked for null value,
   * then the two operands are compared. If they are not compatible produce an error.
   *
   * @param leftType the type of the first operand.
   * @param rightType the type of the second operand. If both types are not null then check
   * their compatibility.
   */
  private void processAnyExpression (PExpression node, IType leftType, IType rightType)
  {
    // Equality operators accept any operand types; only mutual compatibility is checked, so only
    // the mismatch code needs clearing.
    removeError(node, ErrorCodes.ST_EXPRESSION_TYPE_MISMATCH);
    if (leftType != null && rightType != null)
    {
      // now check the compatibility between the two operands
      checkTypeCompatibility(node, leftType, rightType, ErrorCodes.ST_EXPRESSION_TYPE_MISMATCH);
    }
  }

  /*
   *  The end of all visit methods and the beginning of the helper methods.
   */

  /**
   * @param node the instruction without at least one of the necessary types.
   * @param expression the expression that is erroneous.
   * @param operatorErrorCode the kind of operator that is erroneous (integer, etc.).
   */
  private void createWrongOperandTypeError(TextNode node, PExpression expression, ErrorCodes operatorErrorCode)
  {
    InstructionNameRecogniser recogniser = new InstructionNameRecogniser();
    node.apply(recogniser);
    ArrayList values = new ArrayList();
    values.add(recogniser.getInstructionName());
    // In graphical languages the error is attached by node id. A text position is added only
    // inside an SFC node or parameter, where the text has its own coordinates.
    if (Utilities.isGraphLanguage(node))
    {
      // This assumes every graphical-language node has an idable ancestor; otherwise idable is
      // null and the next line throws.
      PIdable idable = Utilities.ReverseUpToPIdableLDNode(node);
      IdableTextError e = new IdableTextError(operatorErrorCode, values, idable.getNodeId().getText());
      if (Utilities.ReverseUpToPSfcNodeOrParameter(node) != null)
      {
        e.setPosition(Utilities.createTextPositionFromNode(expression)); // position where the error occurs
      }
      node.addError(e);
    }
    else
    {
      TextPosition position = Utilities.createTextPositionFromNode(expression);
      node.addError(new TextError(operatorErrorCode, values, position));
    }
  }

  /**
   * @param node the node for which the error has occured (parameter or assignment).
   * @param type1
   * @param type2 the types which are compared and not compatible.
   * @param errorCode
   */
  private void checkTypeCompatibility (TextNode node, IType type1, IType type2, ErrorCodes errorCode)
  {
    // Then check the type compatibilities
    if (!_typeChecker.isTypeCompatible(type1, type2))
    {
      createIncompatibleTypesError(node, type1, type2, errorCode);
    }
  }

  /**
   * @param node the parameter for which the error has occurend.
   * @param formalParameterType
   * @param actualParameterType the two incompatible types.
   * @param errorCode
   */
  private void createIncompatibleTypesError(TextNode node, IType formalParameterType, IType actualParameterType, ErrorCodes errorCode)
  {
    ArrayList hintList = new ArrayList();
    // The name getter is reset before each type, because it would otherwise keep the previous
    // type's name. The first hint is type1 and the second is type2, and message formatting relies
    // on that order.
    _nameGetter.reset();
    formalParameterType.recogniseType(_nameGetter);
    hintList.add(_nameGetter.getPrintableTypeName());
    _nameGetter.reset();
    actualParameterType.recogniseType(_nameGetter);
    hintList.add(_nameGetter.getPrintableTypeName());
    if (Utilities.isGraphLanguage(node))
    {
      PIdable idable = Utilities.ReverseUpToPIdableLDNode(node);
      IdableTextError e = new IdableTextError(errorCode, hintList, idable.getNodeId().getText());
      if (Utilities.ReverseUpToPSfcNodeOrParameter(node) != null)
      {
        // Unlike operand errors, the position here is the whole expression, because the mismatch
        // concerns both sides.
        e.setPosition(Utilities.createTextPositionFromNode(node)); // position where the error occurs
      }
      node.addError(e);
    }
    else
    {
      TextPosition position = Utilities.createTextPositionFromNode(node);
      node.addError(new TextError(errorCode, hintList, position));
    }
  }

  /**
   * Skips instruction lists.
   *
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAIlInstructionList(com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList)
   */
  @Override
  public void caseAIlInstructionList (AIlInstructionList node)
  {
    // instruction lists are not analyzed here
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAExternalVariables(com.dravera.pas.hal.iec1131parsers.node.AExternalVariables)
   */
  @Override
  public void caseAExternalVariables (AExternalVariables node)
  {
    // skip as no check here
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAGlobalDeclarationsElem(com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem)
   */
  @Override
  public void caseAGlobalDeclarationsElem (AGlobalDeclarationsElem node)
  {
    // skip as no check
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAGlobalVariables(com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables)
   */
  @Override
  public void caseAGlobalVariables (AGlobalVariables node)
  {
    // skip as no check here
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAInputVariables(com.dravera.pas.hal.iec1131parsers.node.AInputVariables)
   */
  @Override
  public void caseAInputVariables (AInputVariables node)
  {
    // skip because of no check
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAIOVariables(com.dravera.pas.hal.iec1131parsers.node.AIOVariables)
   */
  @Override
  public void caseAIOVariables (AIOVariables node)
  {
    // skip because of no checks here
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAOrdinaryVariables(com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables)
   */
  @Override
  public void caseAOrdinaryVariables (AOrdinaryVariables node)
  {
    // skip because of no checks
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAOutputVariables(com.dravera.pas.hal.iec1131parsers.node.AOutputVariables)
   */
  @Override
  public void caseAOutputVariables (AOutputVariables node)
  {
    // skip because there are no checks here
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseATempVariables(com.dravera.pas.hal.iec1131parsers.node.ATempVariables)
   */
  @Override
  public void caseATempVariables (ATempVariables node)
  {
    // skip because no checks here
  }

  /**
   * Type declarations are skipped so that subrange or initial-value expressions inside them are
   * not checked.
   */
  @Override
  public void caseATypesElem (ATypesElem node)
  {
    // skip because no checks here
  }

  /**
   * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseALDDiagramBody(com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody)
   */
  @Override
  public void caseALDDiagramBody (ALDDiagramBody node)
  {
    // skip because no checks here
  }

}
