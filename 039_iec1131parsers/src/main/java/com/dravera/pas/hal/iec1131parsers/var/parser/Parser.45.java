package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AArrayDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reduction actions that build array and struct initialiser nodes. Each one takes its
 * right-hand-side symbols with pop(): the value symbol comes off first and the element reference
 * last. Each returns a new one-element list holding the node it built. Every node built here gets
 * a start and end position and line, so later messages can point at the source text.
 */
public class Parser
{
  /**
   * Wraps one array initialiser element as a default assignment. The assignment's start and end
   * are copied from that element, so both cover the same source text.
   */
  ArrayList toArrayDefaultAssignment ()
    {
      ArrayList nodeList = new ArrayList ();
      ArrayList node = pop ();
      PDefaultAssignment assignment = new AArrayDefaultAssignment ((PArrayInitElem) node.get (0));
      (assignment).setPos ((((PArrayInitElem) node.get (0)).getPos ()));
      (assignment).setLine ((((PArrayInitElem) node.get (0)).getLine ()));
      (assignment).setPosEnd ((((PArrayInitElem) node.get (0)).getPosEnd ()));
      (assignment).setLineEnd ((((PArrayInitElem) node.get (0)).getLineEnd ()));
      // When the element is a single node rather than a list, its own span is applied again, so
      // the assignment starts and ends exactly where the element does.
      if (!(node.get (0) instanceof LinkedList))
        {
          (assignment).setPos ((((TextNode) node.get (0)).getPos ()));
          (assignment).setLine ((((TextNode) node.get (0)).getLine ()));
        }

      if (!(node.get (0) instanceof LinkedList))
        {
          (assignment).setPosEnd ((((TextNode) node.get (0)).getPosEnd ()));
          (assignment).setLineEnd ((((TextNode) node.get (0)).getLineEnd ()));
        }

      nodeList.add (assignment);

      return nodeList;
    }

  /**
   * Passes a list of struct element initialisers through unchanged. The returned list is the
   * popped list object itself, not a copy, so later edits to it show up wherever it is shared. A
   * null list stays null.
   */
  ArrayList mergeLinkedLists ()
    {
      ArrayList nodeList = new ArrayList ();
      LinkedList result = null;
      Object last = null;
      ArrayList node = pop ();
      LinkedList param;
      param = ((LinkedList) node.get (0));
      if (param != null)
        {
          if (result == null)
            {
              result = param;
            }
          else
            {
              result.addAll (param);
            }
        }

      // The result may be null; the caller gets a one-element list holding null in that case.
      nodeList.add (result);

      return nodeList;
    }

  /**
   * Starts a new initialiser list from a single struct element initialiser. If the popped element
   * is null, the result is null rather than an empty list.
   */
  ArrayList wrapStructElemInit ()
    {
      ArrayList nodeList = new ArrayList ();
      LinkedList result = null;
      ArrayList node = pop ();
      PStructElemInit param;
      param = ((PStructElemInit) node.get (0));
      if (param != null)
        {
          if (result == null)
            {
              result = new LinkedList ();
            }
          result.add (param);
        }

      nodeList.add (result);

      return nodeList;
    }

  /**
   * Prepends one struct element initialiser to an existing list. The separator symbol between them
   * is popped and dropped.
   */
  ArrayList combineStructElemInits ()
    {
      ArrayList nodeList = new ArrayList ();
      LinkedList result = null;
      Object last = null;
      // Pop order matters: the tail list is popped first, then the separator, then the head
      // element. Swapping these would cast the wrong symbols.
      ArrayList node = pop ();
      pop ();
      ArrayList node_0 = pop ();
      PStructElemInit param_0;
      LinkedList param_1;
      param_0 = ((PStructElemInit) node_0.get (0));
      param_1 = ((LinkedList) node.get (0));
      // The head goes into a fresh list first, so it comes before the tail's elements. For
      // example, head A with tail [B, C] gives [A, B, C].
      if (param_0 != null)
        {
          if (result == null)
            {
              result = new LinkedList ();
            }
          result.add (param_0);
        }
      // With no head, the tail list object itself is returned rather than a copy. If both are
      // null, the result is null.
      if (param_1 != null)
        {
          if (result == null)
            {
              result = param_1;
            }
          else
            {
              result.addAll (param_1);
            }
        }

      nodeList.add (result);

      return nodeList;
    }

  /**
   * Builds a struct element initialiser whose value is a boolean literal. The middle symbol,
   * between the element reference and the value, is popped and dropped. The element's second part
   * is always null here.
   */
  ArrayList booleanStructElemInit ()
    {
      ArrayList nodeList = new ArrayList ();
      ArrayList node_0 = pop ();
      pop ();
      ArrayList node = pop ();
      ABooleanConstant result = new ABooleanConstant (((PBoolLiteral) node_0.get (0)));
      (result).setPos ((((PBoolLiteral) node_0.get (0)).getPos ()));
      (result).setLine ((((PBoolLiteral) node_0.get (0)).getLine ()));
      (result).setPosEnd ((((PBoolLiteral) node_0.get (0)).getPosEnd ()));
      (result).setLineEnd ((((PBoolLiteral) node_0.get (0)).getLineEnd ()));
      // The initialiser runs from the start of the element reference to the end of the literal.
      // For example, a reference starting at column 3 with a literal ending at column 12 gives the
      // span 3 to 12.
      PStructElemInit init = new ALiteralStructElemInit ((PStructElemRef) node.get (0), null, result);
      (init).setPos (((PStructElemRef) node.get (0)).getPos ());
      (init).setLine (((PStructElemRef) node.get (0)).getLine ());
      (init).setPosEnd (result.getPosEnd ());
      (init).setLineEnd (result.getLineEnd ());
      // A single-node reference replaces the start; a single-node value replaces the end. Each
      // span end is taken from the side it belongs to.
      if (!(node.get (0) instanceof LinkedList))
        {
          (init).setPos ((((TextNode) node.get (0)).getPos ()));
          (init).setLine ((((TextNode) node.get (0)).getLine ()));
        }

      if (!(node_0.get (0) instanceof LinkedList))
        {
          (init).setPosEnd ((((TextNode) node_0.get (0)).getPosEnd ()));
          (init).setLineEnd ((((TextNode) node_0.get (0)).getLineEnd ()));
        }

      nodeList.add (((PStructElemInit) init));

      return nodeList;
    }

  /**
   * Same shape as the boolean case, but the value is a single-byte character token wrapped as a
   * string constant.
   */
  ArrayList stringStructElemInit ()
    {
      ArrayList nodeList = new ArrayList ();
      ArrayList node_0 = pop ();
      pop ();
      ArrayList node = pop ();
      AStringConstant result = new AStringConstant (((TTkSingleByteCharacter) node_0.get (0)));
      (result).setPos ((((TTkSingleByteCharacter) node_0.get (0)).getPos ()));
      (result).setLine ((((TTkSingleByteCharacter) node_0.get (0)).getLine ()));
      (result).setPosEnd ((((TTkSingleByteCharacter) node_0.get (0)).getPosEnd ()));
      (result).setLineEnd ((((TTkSingleByteCharacter) node_0.get (0)).getLineEnd ()));
      PStructElemInit init = new ALiteralStructElemInit ((PStructElemRef) node.get (0), null, result);
      (init).setPos (((PStructElemRef) node.get (0)).getPos ());
      (init).setLine (((PStructElemRef) node.get (0)).getLine ());
      (init).setPosEnd (result.getPosEnd ());
      (init).setLineEnd (result.getLineEnd ());
      if (!(node.get (0) instanceof LinkedList))
        {
          (init).setPos ((((TextNode) node.get (0)).getPos ()));
          (init).setLine ((((TextNode) node.get (0)).getLine ()));
        }

      if (!(node_0.get (0) instanceof LinkedList))
        {
          (init).setPosEnd ((((TextNode) node_0.get (0)).getPosEnd ()));
          (init).setLineEnd ((((TextNode) node_0.get (0)).getLineEnd ()));
        }

      nodeList.add (((PStructElemInit) init));

      return nodeList;
    }

  /**
   * Integer value with two symbols between the reference and the integer. Both are popped and
   * dropped, and no sign is recorded.
   */
  ArrayList signedIntegerStructElemInit ()
    {
      ArrayList nodeList = new ArrayList ();
      ArrayList node_0 = pop ();
      pop ();
      pop ();
      ArrayList node = pop ();
      // Only the last slot of the signed literal is filled. The qualified, minus and third slots
      // are null.
      ASignedNumericLiteral inter = new ASignedNumericLiteral (null, null, null, ((TTkInteger) node_0.get (0)));
      (inter).setPos ((((TTkInteger) node_0.get (0)).getPos ()));
      (inter).setLine ((((TTkInteger) node_0.get (0)).getLine ()));
      (inter).setPosEnd ((((TTkInteger) node_0.get (0)).getPosEnd ()));
      (inter).setLineEnd ((((TTkInteger) node_0.get (0)).getLineEnd ()));
      // The numeric constant copies the literal's span unchanged, so both report the same source
      // range.
      ANumericConstant result = new ANumericConstant (inter);
      (result).setPos (inter.getPos ());
      (result).setLine (inter.getLine ());
      (result).setPosEnd (inter.getPosEnd ());
      (result).setLineEnd (inter.getLineEnd ());
      PStructElemInit init = new ALiteralStructElemInit ((PStructElemRef) node.get (0), null, result);
      (init).setPos (((PStructElemRef) node.get (0)).getPos ());
      (init).setLine (((PStructElemRef) node.get (0)).getLine ());
      (init).setPosEnd (result.getPosEnd ());
      (init).setLineEnd (result.getLineEnd ());
      if (!(node.get (0) instanceof LinkedList))
        {
          (init).setPos ((((TextNode) node.get (0)).getPos ()));
          (init).setLine ((((TextNode) node.get (0)).getLine ()));
        }

      if (!(node_0.get (0) instanceof LinkedList))
        {
          (init).setPosEnd ((((TextNode) node_0.get (0)).getPosEnd ()));
          (init).setLineEnd ((((TextNode) node_0.get (0)).getLineEnd ()));
        }

      nodeList.add (((PStructElemInit) init));

      return nodeList;
    }

  /**
   * Negative integer value. The minus token is kept in the literal, and the symbol between it and
   * the reference is dropped.
   */
  ArrayList negativeIntegerStructElemInit ()
    {
      ArrayList nodeList = new ArrayList ();
      // Four pops, from the integer back to the reference. The minus sits second from the top, so
      // it must be popped before the separator.
      ArrayList node_1 = pop ();
      ArrayList node_0 = pop ();
      pop ();
      ArrayList node = pop ();
      // The literal's span is copied from the integer token only, so it begins after the minus
      // sign. The whole initialiser still starts at the reference, so its span covers the sign.
      ASignedNumericLiteral inter = new ASignedNumericLiteral (null, ((TTkMinus) node_0.get (0)), null, ((TTkInteger) node_1.get (0)));
      (inter).setPos ((((TTkInteger) node_1.get (0)).getPos ()));
      (inter).setLine ((((TTkInteger) node_1.get (0)).getLine ()));
      (inter).setPosEnd ((((TTkInteger) node_1.get (0)).getPosEnd ()));
      (inter).setLineEnd ((((TTkInteger) node_1.get (0)).getLineEnd ()));
      ANumericConstant result = new ANumericConstant (inter);
      (result).setPos (inter.getPos ());
      (result).setLine (inter.getLine ());
      (result).setPosEnd (inter.getPosEnd ());
      (result).setLineEnd (inter.getLineEnd ());
      PStructElemInit init = new ALiteralStructElemInit ((PStructElemRef) node.get (0), null, result);
      (init).setPos (((PStructElemRef) node.get (0)).getPos ());
      (init).setLine (((PStructElemRef) node.get (0)).getLine ());
      (init).setPosEnd (result.getPosEnd ());
      (init).setLineEnd (result.getLineEnd ());
      if (!(node.get (0) instanceof LinkedList))
        {
          (init).setPos ((((TextNode) node.get (0)).getPos ()));
          (init).setLine ((((TextNode) node.get (0)).getLine ()));
        }

      if (!(node_1.get (0) instanceof LinkedList))
        {
          (init).setPosEnd ((((TextNode) node_1.get (0)).getPosEnd ()));
          (init).setLineEnd ((((TextNode) node_1.get (0)).getLineEnd ()));
        }

      nodeList.add (((PStructElemInit) init));

      return nodeList;
    }

  /**
   * Integer value with a single separator symbol; otherwise built the same way as the signed case.
   */
  ArrayList plainIntegerStructElemInit ()
    {
      ArrayList nodeList = new ArrayList ();
      ArrayList node_0 = pop ();
      pop ();
      ArrayList node = pop ();
      ASignedNumericLiteral inter = new ASignedNumericLiteral (null, null, null, ((TTkInteger) node_0.get (0)));
      (inter).setPos ((((TTkInteger) node_0.get (0)).getPos ()));
      (inter).setLine ((((TTkInteger) node_0.get (0)).getLine ()));
      (inter).setPosEnd ((((TTkInteger) node_0.get (0)).getPosEnd ()));
      (inter).setLineEnd ((((TTkInteger) node_0.get (0)).getLineEnd ()));
      ANumericConstant result = new ANumericConstant (inter);
      (result).setPos (inter.getPos ());
      (result).setLine (inter.getLine ());
      (result).setPosEnd (inter.getPosEnd ());
      (result).setLineEnd (inter.getLineEnd ());
      PStructElemInit init = new ALiteralStructElemInit ((PStructElemRef) node.get (0), null, result);
      (init).setPos (((PStructElemRef) node.get (0)).getPos ());
      (init).setLine (((PStructElemRef) node.get (0)).getLine ());
      (init).setPosEnd (result.getPosEnd ());
      (init).setLineEnd (result.getLineEnd ());
      if (!(node.get (0) instanceof LinkedList))
        {
          (init).setPos ((((TextNode) node.get (0)).getPos ()));
          (init).setLine ((((TextNode) node.get (0)).getLine ()));
        }

      if (!(node_0.get (0) instanceof LinkedList))
        {
          (init).setPosEnd ((((TextNode) node_0.get (0)).getPosEnd ()));
          (init).setLineEnd ((((TextNode) node_0.get (0)).getLineEnd ()));
        }

      nodeList.add (((PStructElemInit) init));

      return nodeList;
    }

  /**
   * A qualified signed integer token fills the first slot of the signed literal. The minus and
   * integer slots stay null.
   */
  ArrayList qualifiedSignedStructElemInit ()
    {
      ArrayList nodeList = new ArrayList ();
      ArrayList node_0 = pop ();
      pop ();
      ArrayList node = pop ();
      ASignedNumericLiteral inter = new ASignedNumericLiteral (((TTkQualifiedSignedInteger) node_0.get (0)), null, null, null);
      (inter).setPos ((((TTkQualifiedSignedInteger) node_0.get (0)).getPos ()));
      (inter).setLine ((((TTkQualifiedSignedInteger) node_0.get (0)).getLine ()));
      (inter).setPosEnd ((((TTkQualifiedSignedInteger) node_0.get (0)).getPosEnd ()));
      (inter).setLineEnd ((((TTkQualifiedSignedInteger) node_0.get (0)).getLineEnd ()));
      ANumericConstant result = new ANumericConstant (inter);
      (result).setPos (inter.getPos ());
      (result).setLine (inter.getLine ());
      (result).setPosEnd (inter.getPosEnd ());
      (result).setLineEnd (inter.getLineEnd ());
      PStructElemInit init = new ALiteralStructElemInit ((PStructElemRef) node.get (0), null, result);
      (init).setPos (((PStructElemRef) node.get (0)).getPos ());
      (init).setLine (((PStructElemRef) node.get (0)).getLine ());
      (init).setPosEnd (result.getPosEnd ());
      (init).setLineEnd (result.getLineEnd ());
      if (!(node.get (0) instanceof LinkedList))
        {
          (init).setPos ((((TextNode) node.get (0)).getPos ()));
          (init).setLine ((((TextNode) node.get (0)).getLine ()));
        }

      if (!(node_0.get (0) instanceof LinkedList))
        {
          (init).setPosEnd ((((TextNode) node_0.get (0)).getPosEnd ()));
          (init).setLineEnd ((((TextNode) node_0.get (0)).getLineEnd ()));
        }

      nodeList.add (((PStructElemInit) init));

      return nodeList;
    }

  /**
   * A binary integer token fills the last slot of the binary literal; the qualified slot is null.
   */
  ArrayList binaryStructElemInit ()
    {
      ArrayList nodeList = new ArrayList ();
      ArrayList node_0 = pop ();
      pop ();
      ArrayList node = pop ();
      ABinaryNumericLiteral inter = new ABinaryNumericLiteral (null, null, ((TTkBinaryInteger) node_0.get (0)));
      (inter).setPos ((((TTkBinaryInteger) node_0.get (0)).getPos ()));
      (inter).setLine ((((TTkBinaryInteger) node_0.get (0)).getLine ()));
      (inter).setPosEnd ((((TTkBinaryInteger) node_0.get (0)).getPosEnd ()));
      (inter).setLineEnd ((((TTkBinaryInteger) node_0.get (0)).getLineEnd ()));
      ANumericConstant result = new ANumericConstant (inter);
      (result).setPos (inter.getPos ());
      (result).setLine (inter.getLine ());
      (result).setPosEnd (inter.getPosEnd ());
      (result).setLineEnd (inter.getLineEnd ());
      PStructElemInit init = new ALiteralStructElemInit ((PStructElemRef) node.get (0), null, result);
      (init).setPos (((PStructElemRef) node.get (0)).getPos ());
      (init).setLine (((PStructElemRef) node.get (0)).getLine ());
      (init).setPosEnd (result.getPosEnd ());
      (init).setLineEnd (result.getLineEnd ());
      if (!(node.get (0) instanceof LinkedList))
        {
          (init).setPos ((((TextNode) node.get (0)).getPos ()));
          (init).setLine ((((TextNode) node.get (0)).getLine ()));
        }

      if (!(node_0.get (0) instanceof LinkedList))
        {
          (init).setPosEnd ((((TextNode) node_0.get (0)).getPosEnd ()));
          (init).setLineEnd ((((TextNode) node_0.get (0)).getLineEnd ()));
        }

      nodeList.add (((PStructElemInit) init));

      return nodeList;
    }

  /**
   * A qualified binary integer token fills the first slot of the binary literal instead of the
   * last.
   */
  ArrayList qualifiedBinaryStructElemInit ()
    {
      ArrayList nodeList = new ArrayList ();
      ArrayList node_0 = pop ();
      pop ();
      ArrayList node = pop ();
      ABinaryNumericLiteral inter = new ABinaryNumericLiteral (((TTkQualifiedBinaryInteger) node_0.get (0)), null, null);
      (inter).setPos ((((TTkQualifiedBinaryInteger) node_0.get (0)).getPos ()));
      (inter).setLine ((((TTkQualifiedBinaryInteger) node_0.get (0)).getLine ()));
      (inter).setPosEnd ((((TTkQualifiedBinaryInteger) node_0.get (0)).getPosEnd ()));
      (inter).setLineEnd ((((TTkQualifiedBinaryInteger) node_0.get (0)).getLineEnd ()));
      ANumericConstant result = new ANumericConstant (inter);
      (result).setPos (inter.getPos ());
      (result).setLine (inter.getLine ());
      (result).setPosEnd (inter.getPosEnd ());
      (result).setLineEnd (inter.getLineEnd ());
      PStructElemInit init = new ALiteralStructElemInit ((PStructElemRef) node.get (0), null, result);
      (init).setPos (((PStructElemRef) node.get (0)).getPos ());
      (init).setLine (((PStructElemRef) node.get (0)).getLine ());
      (init).setPosEnd (result.getPosEnd ());
      (init).setLineEnd (result.getLineEnd ());
      if (!(node.get (0) instanceof LinkedList))
        {
          (init).setPos ((((TextNode) node.get (0)).getPos ()));
          (init).setLine ((((TextNode) node.get (0)).getLine ()));
        }

      if (!(node_0.get (0) instanceof LinkedList))
        {
          (init).setPosEnd ((((TextNode) node_0.get (0)).getPosEnd ()));
          (init).setLineEnd ((((TextNode) node_0.get (0)).getLineEnd ()));
        }

      nodeList.add (((PStructElemInit) init));

      return nodeList;
    }

  /**
   * An octal integer token fills the last slot of the octal literal.
   */
  ArrayList octalStructElemInit ()
    {
      ArrayList nodeList = new ArrayList ();
      ArrayList node_0 = pop ();
      pop ();
      ArrayList node = pop ();
      AOctalNumericLiteral inter = new AOctalNumericLiteral (null, null, ((TTkOctalInteger) node_0.get (0)));
      (inter).setPos ((((TTkOctalInteger) node_0.get (0)).getPos ()));
      (inter).setLine ((((TTkOctalInteger) node_0.get (0)).getLine ()));
      (inter).setPosEnd ((((TTkOctalInteger) node_0.get (0)).getPosEnd ()));
      (inter).setLineEnd ((((TTkOctalInteger) node_0.get (0)).getLineEnd ()));
      ANumericConstant result = new ANumericConstant (inter);
      (result).setPos (inter.getPos ());
      (result).setLine (inter.getLine ());
      (result).setPosEnd (inter.getPosEnd ());
      (result).setLineEnd (inter.getLineEnd ());
      PStructElemInit init = new ALiteralStructElemInit ((PStructElemRef) node.get (0), null, result);
      (init).setPos (((PStructElemRef) node.get (0)).getPos ());
      (init).setLine (((PStructElemRef) node.get (0)).getLine ());
      (init).setPosEnd (result.getPosEnd ());
      (init).setLineEnd (result.getLineEnd ());
      if (!(node.get (0) instanceof LinkedList))
        {
          (init).setPos ((((TextNode) node.get (0)).getPos ()));
          (init).setLine ((((TextNode) node.get (0)).getLine ()));
        }

      if (!(node_0.get (0) instanceof LinkedList))
        {
          (init).setPosEnd ((((TextNode) node_0.get (0)).getPosEnd ()));
          (init).setLineEnd ((((TextNode) node_0.get (0)).getLineEnd ()));
        }

      nodeList.add (((PStructElemInit) init));

      return nodeList;
    }

  /**
   * A qualified octal integer token fills the first slot of the octal literal.
   */
  ArrayList qualifiedOctalStructElemInit ()
    {
      ArrayList nodeList = new ArrayList ();
      ArrayList node_0 = pop ();
      pop ();
      ArrayList node = pop ();
      AOctalNumericLiteral inter = new AOctalNumericLiteral (((TTkQualifiedOctalInteger) node_0.get (0)), null, null);
      (inter).setPos ((((TTkQualifiedOctalInteger) node_0.get (0)).getPos ()));
      (inter).setLine ((((TTkQualifiedOctalInteger) node_0.get (0)).getLine ()));
      (inter).setPosEnd ((((TTkQualifiedOctalInteger) node_0.get (0)).getPosEnd ()));
      (inter).setLineEnd ((((TTkQualifiedOctalInteger) node_0.get (0)).getLineEnd ()));
      ANumericConstant result = new ANumericConstant (inter);
      (result).setPos (inter.getPos ());
      (result).setLine (inter.getLine ());
      (result).setPosEnd (inter.getPosEnd ());
      (result).setLineEnd (inter.getLineEnd ());
      PStructElemInit init = new ALiteralStructElemInit ((PStructElemRef) node.get (0), null, result);
      (init).setPos (((PStructElemRef) node.get (0)).getPos ());
      (init).setLine (((PStructElemRef) node.get (0)).getLine ());
      (init).setPosEnd (result.getPosEnd ());
      (init).setLineEnd (result.getLineEnd ());
      if (!(node.get (0) instanceof LinkedList))
        {
          (init).setPos ((((TextNode) node.get (0)).getPos ()));
          (init).setLine ((((TextNode) node.get (0)).getLine ()));
        }

      if (!(node_0.get (0) instanceof LinkedList))
        {
          (init).setPosEnd ((((TextNode) node_0.get (0)).getPosEnd ()));
          (init).setLineEnd ((((TextNode) node_0.get (0)).getLineEnd ()));
        }

      nodeList.add (((PStructElemInit) init));

      return nodeList;
    }

}
