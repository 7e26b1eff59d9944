package com.dravera.pas.hal.iec1131parsers.sfc.parser;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AEnumOperand;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PSubscripts;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkBooleanLiteralValue;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeOfDayLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * A parser for IEC1131-3 SFC files
 */
public class Parser {

  /**
   * Builds a constant operand for a sign followed by a fixed literal, as a one-element list. The
   * sign opens the operand's span and the literal closes it.
   */
  ArrayList buildSignedFixedOperand() {
    ArrayList result = new ArrayList();

    // Values come off in reverse of their source order, so the literal, which is written last, is
    // taken first. Swapping these two calls would swap the casts below.
    ArrayList value = currentValues();
    // The sign comes second because it stands before the literal in the source.
    ArrayList opt_sign = currentValues();
    ArrayList value1 = value;
    ArrayList opt_sign1 = opt_sign;

    TTkFixedQualifiedLiteral result1 = (TTkFixedQualifiedLiteral) value1.get(0);
    TTkMinus result2 = (TTkMinus) opt_sign1.get(0);

    // The null arguments are parts of the literal node that this rule never supplies.
    AFixedNumericLiteral result3 = new AFixedNumericLiteral(result1, null, result2, null, null);

    ((AFixedNumericLiteral) result3).setPos(result1.getPos());
    ((AFixedNumericLiteral) result3).setLine(result1.getLine());
    ((AFixedNumericLiteral) result3).setPosEnd(result1.getPosEnd());
    ((AFixedNumericLiteral) result3).setLineEnd(result1.getLineEnd());
    // Each wrapper takes the span of the node it wraps, so all three layers start out covering the
    // literal only.
    ANumericConstant result4 = new ANumericConstant(result3);

    ((ANumericConstant) result4).setPos(result3.getPos());
    ((ANumericConstant) result4).setLine(result3.getLine());
    ((ANumericConstant) result4).setPosEnd(result3.getPosEnd());
    ((ANumericConstant) result4).setLineEnd(result3.getLineEnd());
    // The outer operand is created as a constant operand but handled as a POperand from here on,
    // like every other operand rule.
    POperand result5 = new AConstantOperand(result4);

    ((AConstantOperand) result5).setPos(result4.getPos());
    ((AConstantOperand) result5).setLine(result4.getLine());
    ((AConstantOperand) result5).setPosEnd(result4.getPosEnd());
    ((AConstantOperand) result5).setLineEnd(result4.getLineEnd());

    // Widens the start to the sign, so "-5" begins at the minus and not at the digit. A LinkedList
    // entry has no position of its own, so the span taken from the child stays.
    if (!(opt_sign1.get(0) instanceof LinkedList)) {
      ((POperand) result5).setPos(((TextNode) opt_sign1.get(0)).getPos());
      ((POperand) result5).setLine(((TextNode) opt_sign1.get(0)).getLine());
    }
    // The end always comes from the literal, the last token of the operand.
    if (!(value1.get(0) instanceof LinkedList)) {
      ((POperand) result5).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((POperand) result5).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result5);
    return result;
  }

  /**
   * Wraps an already built time literal first as a time constant and then as a constant operand.
   * All layers share the literal's span.
   */
  ArrayList buildTimeConstantOperand() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;

    // This entry is a finished PTimeLiteral node, so its span covers every token the literal took.
    PTimeLiteral result1 = (PTimeLiteral) value1.get(0);

    ATimeConstant result2 = new ATimeConstant(result1);

    ((ATimeConstant) result2).setPos(result1.getPos());
    ((ATimeConstant) result2).setLine(result1.getLine());
    ((ATimeConstant) result2).setPosEnd(result1.getPosEnd());
    ((ATimeConstant) result2).setLineEnd(result1.getLineEnd());
    POperand result3 = new AConstantOperand(result2);

    ((AConstantOperand) result3).setPos(result2.getPos());
    ((AConstantOperand) result3).setLine(result2.getLine());
    ((AConstantOperand) result3).setPosEnd(result2.getPosEnd());
    ((AConstantOperand) result3).setLineEnd(result2.getLineEnd());

    // Start and end are checked one after the other so that every rule shares one pattern. Here
    // both come from the same single value.
    if (!(value1.get(0) instanceof LinkedList)) {
      ((POperand) result3).setPos(((TextNode) value1.get(0)).getPos());
      ((POperand) result3).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((POperand) result3).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((POperand) result3).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result3);
    return result;
  }

  /**
   * Builds an enum operand from a type, a separator and a value. In the source the type comes
   * first and the value last.
   */
  ArrayList buildEnumeratedOperand() {
    ArrayList result = new ArrayList();

    // The value is the last symbol in the source, so it is taken first.
    ArrayList value = currentValues();
    // the separator token between type and value is discarded
    currentValues();
    // The type is taken last because it opens the construct. Its node supplies the operand's
    // start.
    ArrayList opt_type = currentValues();

    ArrayList value1 = value;
    ArrayList opt_type1 = opt_type;

    PTypeReference result1 = (PTypeReference) opt_type1.get(0);
    TTkIdentifier result2 = (TTkIdentifier) value1.get(0);

    // The span runs from the start of the type to the end of the identifier, and so includes the
    // separator between them.
    AEnumeratedValueRef result3 = new AEnumeratedValueRef(result1, result2);

    ((AEnumeratedValueRef) result3).setPos(result1.getPos());
    ((AEnumeratedValueRef) result3).setLine(result1.getLine());
    ((AEnumeratedValueRef) result3).setPosEnd(result2.getPosEnd());
    ((AEnumeratedValueRef) result3).setLineEnd(result2.getLineEnd());
    POperand result4 = new AEnumOperand(result3);

    ((AEnumOperand) result4).setPos(result3.getPos());
    ((AEnumOperand) result4).setLine(result3.getLine());
    ((AEnumOperand) result4).setPosEnd(result3.getPosEnd());
    ((AEnumOperand) result4).setLineEnd(result3.getLineEnd());

    // A LinkedList entry in the type slot leaves the start taken from the reference node.
    if (!(opt_type1.get(0) instanceof LinkedList)) {
      ((POperand) result4).setPos(((TextNode) opt_type1.get(0)).getPos());
      ((POperand) result4).setLine(((TextNode) opt_type1.get(0)).getLine());
    }
    // The end always follows the value identifier.
    if (!(value1.get(0) instanceof LinkedList)) {
      ((POperand) result4).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((POperand) result4).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result4);
    return result;
  }

  /**
   * Builds a plain variable operand from one identifier. The null arguments are the optional parts
   * of a variable reference that this rule never fills.
   */
  ArrayList buildVariableOperand() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;

    TTkIdentifier result1 = (TTkIdentifier) value1.get(0);

    // All the reference's positions are copied from the identifier token alone.
    AVariableReference result2 = new AVariableReference(result1, null, null);

    ((AVariableReference) result2).setPos(result1.getPos());
    ((AVariableReference) result2).setLine(result1.getLine());
    ((AVariableReference) result2).setPosEnd(result1.getPosEnd());
    ((AVariableReference) result2).setLineEnd(result1.getLineEnd());
    POperand result3 = new AVariableOperand(result2);

    ((AVariableOperand) result3).setPos(result2.getPos());
    ((AVariableOperand) result3).setLine(result2.getLine());
    ((AVariableOperand) result3).setPosEnd(result2.getPosEnd());
    ((AVariableOperand) result3).setLineEnd(result2.getLineEnd());

    // With a single value, both checks copy the identifier's span again, so the result covers just
    // that token.
    if (!(value1.get(0) instanceof LinkedList)) {
      ((POperand) result3).setPos(((TextNode) value1.get(0)).getPos());
      ((POperand) result3).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((POperand) result3).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((POperand) result3).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result3);
    return result;
  }

  /**
   * Turns a finished variable reference, plain or array, into an operand without rebuilding it.
   */
  ArrayList wrapVariableReferenceOperand() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;
    // This is the existing reference node. It is reused as the operand's child, not copied.
    PVariableReference result1 = (PVariableReference) value1.get(0);

    // The operand takes over the whole span of the reference, which includes any subscripts.
    POperand result3 = new AVariableOperand(result1);

    ((AVariableOperand) result3).setPos(result1.getPos());
    ((AVariableOperand) result3).setLine(result1.getLine());
    ((AVariableOperand) result3).setPosEnd(result1.getPosEnd());
    ((AVariableOperand) result3).setLineEnd(result1.getLineEnd());

    if (!(value1.get(0) instanceof LinkedList)) {
      ((POperand) result3).setPos(((TextNode) value1.get(0)).getPos());
      ((POperand) result3).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((POperand) result3).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((POperand) result3).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result3);
    return result;
  }

  /**
   * Builds a bool literal from a boolean value token. The span is the token's span.
   */
  ArrayList buildBoolLiteral() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;
    TTkBooleanLiteralValue result1 = (TTkBooleanLiteralValue) value1.get(0);

    PBoolLiteral result2 = new ABoolLiteral(result1);

    ((ABoolLiteral) result2).setPos(result1.getPos());
    ((ABoolLiteral) result2).setLine(result1.getLine());
    ((ABoolLiteral) result2).setPosEnd(result1.getPosEnd());
    ((ABoolLiteral) result2).setLineEnd(result1.getLineEnd());

    if (!(value1.get(0) instanceof LinkedList)) {
      ((PBoolLiteral) result2).setPos(((TextNode) value1.get(0)).getPos());
      ((PBoolLiteral) result2).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((PBoolLiteral) result2).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((PBoolLiteral) result2).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result2);
    return result;
  }

  /**
   * Builds the true form of a bool literal. Its node holds no token, so its position can only come
   * from the consumed value.
   */
  ArrayList buildTrueLiteral() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;
    // The node is created without a child. Without the copies below it would keep no source
    // position.
    PBoolLiteral result1 = new ATvalueBoolLiteral();

    if (!(value1.get(0) instanceof LinkedList)) {
      ((PBoolLiteral) result1).setPos(((TextNode) value1.get(0)).getPos());
      ((PBoolLiteral) result1).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((PBoolLiteral) result1).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((PBoolLiteral) result1).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result1);
    return result;
  }

  /**
   * Builds the false form of a bool literal. Like the true form, it takes its span only from the
   * consumed token.
   */
  ArrayList buildFalseLiteral() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;
    PBoolLiteral result1 = new AFvalueBoolLiteral();

    if (!(value1.get(0) instanceof LinkedList)) {
      ((PBoolLiteral) result1).setPos(((TextNode) value1.get(0)).getPos());
      ((PBoolLiteral) result1).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((PBoolLiteral) result1).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((PBoolLiteral) result1).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result1);
    return result;
  }

  /**
   * Builds a duration literal from one time token. The null argument is an optional part this rule
   * does not supply.
   */
  ArrayList buildDurationLiteral() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;

    TTkTimeLiteral result1 = (TTkTimeLiteral) value1.get(0);

    // Positions are set from the token and then set again to the same values by the checks below.
    PTimeLiteral result2 = new ADurationTimeLiteral(result1, null);

    ((ADurationTimeLiteral) result2).setPos(result1.getPos());
    ((ADurationTimeLiteral) result2).setLine(result1.getLine());
    ((ADurationTimeLiteral) result2).setPosEnd(result1.getPosEnd());
    ((ADurationTimeLiteral) result2).setLineEnd(result1.getLineEnd());

    if (!(value1.get(0) instanceof LinkedList)) {
      ((PTimeLiteral) result2).setPos(((TextNode) value1.get(0)).getPos());
      ((PTimeLiteral) result2).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((PTimeLiteral) result2).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((PTimeLiteral) result2).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result2);
    return result;
  }

  /**
   * Builds a time-of-day literal from one token. It takes the same span as the token.
   */
  ArrayList buildTimeOfDayLiteral() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;

    TTkTimeOfDayLiteral result1 = (TTkTimeOfDayLiteral) value1.get(0);

    PTimeLiteral result2 = new ATimeOfDayTimeLiteral(result1, null);

    ((ATimeOfDayTimeLiteral) result2).setPos(result1.getPos());
    ((ATimeOfDayTimeLiteral) result2).setLine(result1.getLine());
    ((ATimeOfDayTimeLiteral) result2).setPosEnd(result1.getPosEnd());
    ((ATimeOfDayTimeLiteral) result2).setLineEnd(result1.getLineEnd());

    if (!(value1.get(0) instanceof LinkedList)) {
      ((PTimeLiteral) result2).setPos(((TextNode) value1.get(0)).getPos());
      ((PTimeLiteral) result2).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((PTimeLiteral) result2).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((PTimeLiteral) result2).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result2);
    return result;
  }

  /**
   * Builds a date literal from one token. It takes the same span as the token.
   */
  ArrayList buildDateLiteral() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;

    TTkDateLiteral result1 = (TTkDateLiteral) value1.get(0);

    PTimeLiteral result2 = new ADateTimeLiteral(result1, null);

    ((ADateTimeLiteral) result2).setPos(result1.getPos());
    ((ADateTimeLiteral) result2).setLine(result1.getLine());
    ((ADateTimeLiteral) result2).setPosEnd(result1.getPosEnd());
    ((ADateTimeLiteral) result2).setLineEnd(result1.getLineEnd());

    if (!(value1.get(0) instanceof LinkedList)) {
      ((PTimeLiteral) result2).setPos(((TextNode) value1.get(0)).getPos());
      ((PTimeLiteral) result2).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((PTimeLiteral) result2).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((PTimeLiteral) result2).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result2);
    return result;
  }

  /**
   * Builds a date-and-time literal from one token. The two nulls are optional parts this rule
   * never fills.
   */
  ArrayList buildDateAndTimeLiteral() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;

    TTkDateAndTimeLiteral result1 = (TTkDateAndTimeLiteral) value1.get(0);

    PTimeLiteral result2 = new ADateAndTimeTimeLiteral(result1, null, null);

    ((ADateAndTimeTimeLiteral) result2).setPos(result1.getPos());
    ((ADateAndTimeTimeLiteral) result2).setLine(result1.getLine());
    ((ADateAndTimeTimeLiteral) result2).setPosEnd(result1.getPosEnd());
    ((ADateAndTimeTimeLiteral) result2).setLineEnd(result1.getLineEnd());

    if (!(value1.get(0) instanceof LinkedList)) {
      ((PTimeLiteral) result2).setPos(((TextNode) value1.get(0)).getPos());
      ((PTimeLiteral) result2).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((PTimeLiteral) result2).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((PTimeLiteral) result2).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result2);
    return result;
  }

  /**
   * Builds a type reference from one identifier. The enum operand rule uses this node for its
   * start position.
   */
  ArrayList buildTypeReference() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;

    TTkIdentifier result1 = (TTkIdentifier) value1.get(0);

    PTypeReference result2 = new ATypeReference(result1);

    ((ATypeReference) result2).setPos(result1.getPos());
    ((ATypeReference) result2).setLine(result1.getLine());
    ((ATypeReference) result2).setPosEnd(result1.getPosEnd());
    ((ATypeReference) result2).setLineEnd(result1.getLineEnd());

    if (!(value1.get(0) instanceof LinkedList)) {
      ((PTypeReference) result2).setPos(((TextNode) value1.get(0)).getPos());
      ((PTypeReference) result2).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((PTypeReference) result2).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((PTypeReference) result2).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result2);
    return result;
  }

  /**
   * Passes a finished variable reference up unchanged, returning the same node in a new
   * one-element list.
   */
  ArrayList passVariableReference() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;
    PVariableReference result1 = (PVariableReference) value1.get(0);

    // This rewrites the node's span with its own values, so the span does not change.
    if (!(value1.get(0) instanceof LinkedList)) {
      ((PVariableReference) result1).setPos(((TextNode) value1.get(0)).getPos());
      ((PVariableReference) result1).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((PVariableReference) result1).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((PVariableReference) result1).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result1);
    return result;
  }

  /**
   * Works exactly like passVariableReference: the same node is passed on and its span is kept.
   */
  ArrayList forwardVariableReference() {
    ArrayList result = new ArrayList();

    ArrayList value = currentValues();

    ArrayList value1 = value;
    PVariableReference result1 = (PVariableReference) value1.get(0);

    if (!(value1.get(0) instanceof LinkedList)) {
      ((PVariableReference) result1).setPos(((TextNode) value1.get(0)).getPos());
      ((PVariableReference) result1).setLine(((TextNode) value1.get(0)).getLine());
    }
    if (!(value1.get(0) instanceof LinkedList)) {
      ((PVariableReference) result1).setPosEnd(((TextNode) value1.get(0)).getPosEnd());
      ((PVariableReference) result1).setLineEnd(((TextNode) value1.get(0)).getLineEnd());
    }
    result.add(result1);
    return result;
  }

  /**
   * Builds an array reference from an identifier followed by subscripts. The span runs from the
   * identifier to the end of the subscripts.
   */
  ArrayList buildArrayVariableReference() {
    ArrayList result = new ArrayList();

    // The subscripts are written last, so they are taken first.
    ArrayList value = currentValues();
    // The identifier is taken second because it opens the construct.
    ArrayList value1 = currentValues();

    ArrayList value2 = value1;
    ArrayList value3 = value;

    TTkIdentifier result1 = (TTkIdentifier) value2.get(0);
    // The identifier is first wrapped as a plain variable reference, because an array reference
    // takes a reference as its base.
    AVariableReference result2 = new AVariableReference(result1, null, null);

    ((AVariableReference) result2).setPos(result1.getPos());
    ((AVariableReference) result2).setLine(result1.getLine());
    ((AVariableReference) result2).setPosEnd(result1.getPosEnd());
    ((AVariableReference) result2).setLineEnd(result1.getLineEnd());

    PSubscripts result3 = (PSubscripts) value3.get(0);
    // The start comes from the base reference and the end from the subscripts. For example, "a[1]"
    // spans from "a" to the closing bracket.
    PVariableReference result4 = new AArrayVariableReference((PVariableReference) result2,
        (PSubscripts) result3);

    ((AArrayVariableReference) result4).setPos(((PVariableReference) result2).getPos());
    ((AArrayVariableReference) result4).setLine(((PVariableReference) result2).getLine());
    ((AArrayVariableReference) result4).setPosEnd(((PSubscripts) result3).getPosEnd());
    ((AArrayVariableReference) result4).setLineEnd(((PSubscripts) result3).getLineEnd());

    // The start is taken from the identifier entry and the end from the subscripts entry, never
    // the other way round.
    if (!(value2.get(0) instanceof LinkedList)) {
      ((PVariableReference) result4).setPos(((TextNode) value2.get(0)).getPos());
      ((PVariableReference) result4).setLine(((TextNode) value2.get(0)).getLine());
    }
    if (!(value3.get(0) instanceof LinkedList)) {
      ((PVariableReference) result4).setPosEnd(((TextNode) value3.get(0)).getPosEnd());
      ((PVariableReference) result4).setLineEnd(((TextNode) value3.get(0)).getLineEnd());
    }
    result.add(result4);
    return result;
  }

  /**
   * Works like buildArrayVariableReference, but its base is an existing reference. This lets
   * subscripts be added to an array reference again, as in "a[1][2]".
   */
  ArrayList buildArrayReferenceFromVariable() {
    ArrayList result = new ArrayList();

    // Again the subscripts come off first and the base reference second, the reverse of their
    // source order.
    ArrayList value = currentValues();
    ArrayList value1 = currentValues();

    ArrayList value2 = value1;
    ArrayList value3 = value;

    // The base node is reused inside the new array reference, so it becomes the child of the
    // result.
    PVariableReference result1 = (PVariableReference) value2.get(0);

    PSubscripts result2 = (PSubscripts) value3.get(0);
    PVariableReference result3 = new AArrayVariableReference(
        (PVariableReference) result1,
        (PSubscripts) result2);

    ((AArrayVariableReference) result3).setPos(((PVariableReference) result1).getPos());
    ((AArrayVariableReference) result3).setLine(((PVariableReference) result1).getLine());
    ((AArrayVariableReference) result3).setPosEnd(((PSubscripts) result2).getPosEnd());
    ((AArrayVariableReference) result3).setLineEnd(((PSubscripts) result2).getLineEnd());

    // The start of a nested reference stays at the start of the innermost identifier.
    if (!(value2.get(0) instanceof LinkedList)) {
      ((PVariableReference) result3).setPos(((TextNode) value2.get(0)).getPos());
      ((PVariableReference) result3).setLine(((TextNode) value2.get(0)).getLine());
    }
    if (!(value3.get(0) instanceof LinkedList)) {
      ((PVariableReference) result3).setPosEnd(((TextNode) value3.get(0)).getPosEnd());
      ((PVariableReference) result3).setLineEnd(((TextNode) value3.get(0)).getLineEnd());
    }
    result.add(result3);
    return result;
  }

}
