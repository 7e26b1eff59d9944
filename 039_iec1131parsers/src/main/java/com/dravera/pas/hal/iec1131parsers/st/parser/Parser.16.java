package com.dravera.pas.hal.iec1131parsers.st.parser;

import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * This class provides the parser for IEC 1131 Structured Text.
 *
 */
public class Parser
  {

    /**
     * Builds the single subrange of two qualified octal literals; the caller gets a list holding
     * exactly one ASubrange. Each currentStates() call consumes one entry, so the pops here must
     * match the symbol count of the reduced rule, three in this case.
     */
    ArrayList octalOctalSubrange()
    {
      ArrayList tmplist1, tmplist2;
      PSubrange tmpsubrange;               //the subrange element
      ArrayList subranges = new ArrayList();
      // the upper bound comes off the stack first, the lower bound last
      tmplist2 = (ArrayList)currentStates();
      // This entry lies between the two bounds and is discarded; dropping the call would shift the
      // lower bound onto the wrong entry.
      currentStates();
      tmplist1 = (ArrayList)currentStates();
      // The cast fails with ClassCastException unless the lower bound really is a qualified octal
      // token; the same holds for each bound cast below.
      TTkQualifiedOctalInteger tmp = (TTkQualifiedOctalInteger)tmplist1.get(0);
      // The qualified octal token goes in the first constructor slot; the other two stay null.
      AOctalNumericLiteral numliteral = new AOctalNumericLiteral(tmp, null, null);
      ((AOctalNumericLiteral)numliteral).setPos(tmp.getPos());
      ((AOctalNumericLiteral)numliteral).setLine(tmp.getLine());
      ((AOctalNumericLiteral)numliteral).setPosEnd(tmp.getPosEnd());
      ((AOctalNumericLiteral)numliteral).setLineEnd(tmp.getLineEnd());
      // Each literal is wrapped in a numeric constant that copies its span, so that the subrange
      // can take its start from the lower constant and its end from the upper one.
      ANumericConstant tmpconst = new ANumericConstant(numliteral);
      ((ANumericConstant)tmpconst).setPos(numliteral.getPos());
      ((ANumericConstant)tmpconst).setLine(numliteral.getLine());
      ((ANumericConstant)tmpconst).setPosEnd(numliteral.getPosEnd());
      ((ANumericConstant)tmpconst).setLineEnd(numliteral.getLineEnd());
      TTkQualifiedOctalInteger tmp2 = (TTkQualifiedOctalInteger)tmplist2.get(0);
      AOctalNumericLiteral numliteral2 = new AOctalNumericLiteral(tmp2, null, null);
      ((AOctalNumericLiteral)numliteral2).setPos(tmp2.getPos());
      ((AOctalNumericLiteral)numliteral2).setLine(tmp2.getLine());
      ((AOctalNumericLiteral)numliteral2).setPosEnd(tmp2.getPosEnd());
      ((AOctalNumericLiteral)numliteral2).setLineEnd(tmp2.getLineEnd());
      ANumericConstant tmpconst2 = new ANumericConstant(numliteral2);
      ((ANumericConstant)tmpconst2).setPos(numliteral2.getPos());
      ((ANumericConstant)tmpconst2).setLine(numliteral2.getLine());
      ((ANumericConstant)tmpconst2).setPosEnd(numliteral2.getPosEnd());
      ((ANumericConstant)tmpconst2).setLineEnd(numliteral2.getLineEnd());
      // The span first runs from the start of the lower constant to the end of the upper one.
      tmpsubrange = new ASubrange(tmpconst, tmpconst2);
      ((ASubrange)tmpsubrange).setPos(tmpconst.getPos());
      ((ASubrange)tmpsubrange).setLine(tmpconst.getLine());
      ((ASubrange)tmpsubrange).setPosEnd(tmpconst2.getPosEnd());
      ((ASubrange)tmpsubrange).setLineEnd(tmpconst2.getLineEnd());
      // When the first entry is a plain token rather than a LinkedList, its own start overrides
      // the span taken from the constant; for a LinkedList the start set above stays.
      if(!(tmplist1.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPos(((TextNode)tmplist1.get(0)).getPos());
        tmpsubrange.setLine(((TextNode)tmplist1.get(0)).getLine());
      }
      // The end is overridden the same way from the upper bound's entry.
      if(!(tmplist2.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPosEnd(((TextNode)tmplist2.get(0)).getPosEnd());
        tmpsubrange.setLineEnd(((TextNode)tmplist2.get(0)).getLineEnd());
      }
      subranges.add(tmpsubrange);
      return subranges;
    }

    /**
     * Builds one subrange whose lower bound is a qualified octal literal and whose upper bound is
     * an unqualified hex integer. Three entries are consumed, upper bound first.
     */
    ArrayList octalHexSubrange()
    {
      ArrayList tmplist1, tmplist2;
      PSubrange tmpsubrange;               //the subrange element
      ArrayList subranges = new ArrayList();
      tmplist2 = (ArrayList)currentStates();
      // The separating entry is read and thrown away.
      currentStates();
      tmplist1 = (ArrayList)currentStates();
      TTkQualifiedOctalInteger tmp = (TTkQualifiedOctalInteger)tmplist1.get(0);
      AOctalNumericLiteral numliteral = new AOctalNumericLiteral(tmp, null, null);
      ((AOctalNumericLiteral)numliteral).setPos(tmp.getPos());
      ((AOctalNumericLiteral)numliteral).setLine(tmp.getLine());
      ((AOctalNumericLiteral)numliteral).setPosEnd(tmp.getPosEnd());
      ((AOctalNumericLiteral)numliteral).setLineEnd(tmp.getLineEnd());
      ANumericConstant tmpconst = new ANumericConstant(numliteral);
      ((ANumericConstant)tmpconst).setPos(numliteral.getPos());
      ((ANumericConstant)tmpconst).setLine(numliteral.getLine());
      ((ANumericConstant)tmpconst).setPosEnd(numliteral.getPosEnd());
      ((ANumericConstant)tmpconst).setLineEnd(numliteral.getLineEnd());
      // The upper bound must be a TTkHexInteger; the qualified hex form is handled in
      // octalQualifiedHexSubrange.
      TTkHexInteger tmp2 = (TTkHexInteger)tmplist2.get(0);
      // An unqualified hex token goes in the third slot of AHexNumericLiteral, while a qualified
      // one would go in the first.
      AHexNumericLiteral numliteral2 = new AHexNumericLiteral(null, null, tmp2);
      ((AHexNumericLiteral)numliteral2).setPos(tmp2.getPos());
      ((AHexNumericLiteral)numliteral2).setLine(tmp2.getLine());
      ((AHexNumericLiteral)numliteral2).setPosEnd(tmp2.getPosEnd());
      ((AHexNumericLiteral)numliteral2).setLineEnd(tmp2.getLineEnd());
      ANumericConstant tmpconst2 = new ANumericConstant(numliteral2);
      ((ANumericConstant)tmpconst2).setPos(numliteral2.getPos());
      ((ANumericConstant)tmpconst2).setLine(numliteral2.getLine());
      ((ANumericConstant)tmpconst2).setPosEnd(numliteral2.getPosEnd());
      ((ANumericConstant)tmpconst2).setLineEnd(numliteral2.getLineEnd());
      tmpsubrange = new ASubrange(tmpconst, tmpconst2);
      ((ASubrange)tmpsubrange).setPos(tmpconst.getPos());
      ((ASubrange)tmpsubrange).setLine(tmpconst.getLine());
      ((ASubrange)tmpsubrange).setPosEnd(tmpconst2.getPosEnd());
      ((ASubrange)tmpsubrange).setLineEnd(tmpconst2.getLineEnd());
      // A non-list entry overrides the computed start, and then the end, as in octalOctalSubrange.
      if(!(tmplist1.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPos(((TextNode)tmplist1.get(0)).getPos());
        tmpsubrange.setLine(((TextNode)tmplist1.get(0)).getLine());
      }
      if(!(tmplist2.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPosEnd(((TextNode)tmplist2.get(0)).getPosEnd());
        tmpsubrange.setLineEnd(((TextNode)tmplist2.get(0)).getLineEnd());
      }
      subranges.add(tmpsubrange);
      return subranges;
    }

    /**
     * Builds one subrange from a qualified octal lower bound and a qualified hex upper bound,
     * consuming three entries.
     */
    ArrayList octalQualifiedHexSubrange()
    {
      ArrayList tmplist1, tmplist2;
      PSubrange tmpsubrange;               //the subrange element
      ArrayList subranges = new ArrayList();
      tmplist2 = (ArrayList)currentStates();
      currentStates();
      tmplist1 = (ArrayList)currentStates();
      TTkQualifiedOctalInteger tmp = (TTkQualifiedOctalInteger)tmplist1.get(0);
      AOctalNumericLiteral numliteral = new AOctalNumericLiteral(tmp, null, null);
      ((AOctalNumericLiteral)numliteral).setPos(tmp.getPos());
      ((AOctalNumericLiteral)numliteral).setLine(tmp.getLine());
      ((AOctalNumericLiteral)numliteral).setPosEnd(tmp.getPosEnd());
      ((AOctalNumericLiteral)numliteral).setLineEnd(tmp.getLineEnd());
      ANumericConstant tmpconst = new ANumericConstant(numliteral);
      ((ANumericConstant)tmpconst).setPos(numliteral.getPos());
      ((ANumericConstant)tmpconst).setLine(numliteral.getLine());
      ((ANumericConstant)tmpconst).setPosEnd(numliteral.getPosEnd());
      ((ANumericConstant)tmpconst).setLineEnd(numliteral.getLineEnd());
      TTkQualifiedHexInteger tmp2 = (TTkQualifiedHexInteger)tmplist2.get(0);
      // The qualified hex token takes the first constructor slot, unlike the plain hex case, which
      // uses the third.
      AHexNumericLiteral numliteral2 = new AHexNumericLiteral(tmp2, null, null);
      ((AHexNumericLiteral)numliteral2).setPos(tmp2.getPos());
      ((AHexNumericLiteral)numliteral2).setLine(tmp2.getLine());
      ((AHexNumericLiteral)numliteral2).setPosEnd(tmp2.getPosEnd());
      ((AHexNumericLiteral)numliteral2).setLineEnd(tmp2.getLineEnd());
      ANumericConstant tmpconst2 = new ANumericConstant(numliteral2);
      ((ANumericConstant)tmpconst2).setPos(numliteral2.getPos());
      ((ANumericConstant)tmpconst2).setLine(numliteral2.getLine());
      ((ANumericConstant)tmpconst2).setPosEnd(numliteral2.getPosEnd());
      ((ANumericConstant)tmpconst2).setLineEnd(numliteral2.getLineEnd());
      tmpsubrange = new ASubrange(tmpconst, tmpconst2);
      ((ASubrange)tmpsubrange).setPos(tmpconst.getPos());
      ((ASubrange)tmpsubrange).setLine(tmpconst.getLine());
      ((ASubrange)tmpsubrange).setPosEnd(tmpconst2.getPosEnd());
      ((ASubrange)tmpsubrange).setLineEnd(tmpconst2.getLineEnd());
      // The start and end are overridden from non-list entries, as in the other subrange builders.
      if(!(tmplist1.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPos(((TextNode)tmplist1.get(0)).getPos());
        tmpsubrange.setLine(((TextNode)tmplist1.get(0)).getLine());
      }
      if(!(tmplist2.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPosEnd(((TextNode)tmplist2.get(0)).getPosEnd());
        tmpsubrange.setLineEnd(((TextNode)tmplist2.get(0)).getLineEnd());
      }
      subranges.add(tmpsubrange);
      return subranges;
    }

    /**
     * Builds one subrange of a hex lower bound and an unsigned decimal upper bound. Unlike the
     * other builders, this one pops four entries, so the reduced rule has two symbols between the
     * bounds.
     */
    ArrayList hexIntegerRange()
    {
      ArrayList tmplist1, tmplist2;
      PSubrange tmpsubrange;               //the subrange element
      ArrayList subranges = new ArrayList();
      tmplist2 = (ArrayList)currentStates();
      // These two middle entries are discarded; both pops are needed to reach the lower bound.
      currentStates();
      currentStates();
      tmplist1 = (ArrayList)currentStates();
      TTkHexInteger tmp = (TTkHexInteger)tmplist1.get(0);
      AHexNumericLiteral numliteral = new AHexNumericLiteral(null, null, tmp);
      ((AHexNumericLiteral)numliteral).setPos(tmp.getPos());
      ((AHexNumericLiteral)numliteral).setLine(tmp.getLine());
      ((AHexNumericLiteral)numliteral).setPosEnd(tmp.getPosEnd());
      ((AHexNumericLiteral)numliteral).setLineEnd(tmp.getLineEnd());
      ANumericConstant tmpconst = new ANumericConstant(numliteral);
      ((ANumericConstant)tmpconst).setPos(numliteral.getPos());
      ((ANumericConstant)tmpconst).setLine(numliteral.getLine());
      ((ANumericConstant)tmpconst).setPosEnd(numliteral.getPosEnd());
      ((ANumericConstant)tmpconst).setLineEnd(numliteral.getLineEnd());
      TTkInteger tmp2 = (TTkInteger)tmplist2.get(0);
      // An unsigned TTkInteger goes in the fourth slot of ASignedNumericLiteral, with no qualifier
      // and no sign.
      ASignedNumericLiteral numliteral2 = new ASignedNumericLiteral(null, null, null, tmp2);
      ((ASignedNumericLiteral)numliteral2).setPos(tmp2.getPos());
      ((ASignedNumericLiteral)numliteral2).setLine(tmp2.getLine());
      ((ASignedNumericLiteral)numliteral2).setPosEnd(tmp2.getPosEnd());
      ((ASignedNumericLiteral)numliteral2).setLineEnd(tmp2.getLineEnd());
      ANumericConstant tmpconst2 = new ANumericConstant(numliteral2);
      ((ANumericConstant)tmpconst2).setPos(numliteral2.getPos());
      ((ANumericConstant)tmpconst2).setLine(numliteral2.getLine());
      ((ANumericConstant)tmpconst2).setPosEnd(numliteral2.getPosEnd());
      ((ANumericConstant)tmpconst2).setLineEnd(numliteral2.getLineEnd());
      tmpsubrange = new ASubrange(tmpconst, tmpconst2);
      ((ASubrange)tmpsubrange).setPos(tmpconst.getPos());
      ((ASubrange)tmpsubrange).setLine(tmpconst.getLine());
      ((ASubrange)tmpsubrange).setPosEnd(tmpconst2.getPosEnd());
      ((ASubrange)tmpsubrange).setLineEnd(tmpconst2.getLineEnd());
      // The span is overridden from non-list bound entries, as above.
      if(!(tmplist1.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPos(((TextNode)tmplist1.get(0)).getPos());
        tmpsubrange.setLine(((TextNode)tmplist1.get(0)).getLine());
      }
      if(!(tmplist2.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPosEnd(((TextNode)tmplist2.get(0)).getPosEnd());
        tmpsubrange.setLineEnd(((TextNode)tmplist2.get(0)).getLineEnd());
      }
      subranges.add(tmpsubrange);
      return subranges;
    }

    /**
     * Builds one subrange whose upper bound is a negative decimal, such as a hex start up to -5.
     * Four entries are consumed: the upper integer, the minus sign, a discarded separator, and the
     * lower bound.
     */
    ArrayList hexNegatedIntegerRange()
    {
      ArrayList tmplist1, tmplist2, tmpsign;
      PSubrange tmpsubrange;               //the subrange element
      ArrayList subranges = new ArrayList();
      tmplist2 = (ArrayList)currentStates();
      // The sign is popped right after the upper integer because it sits directly before it.
      tmpsign = (ArrayList)currentStates();
      currentStates();
      tmplist1 = (ArrayList)currentStates();
      TTkHexInteger tmp = (TTkHexInteger)tmplist1.get(0);
      AHexNumericLiteral numliteral = new AHexNumericLiteral(null, null, tmp);
      ((AHexNumericLiteral)numliteral).setPos(tmp.getPos());
      ((AHexNumericLiteral)numliteral).setLine(tmp.getLine());
      ((AHexNumericLiteral)numliteral).setPosEnd(tmp.getPosEnd());
      ((AHexNumericLiteral)numliteral).setLineEnd(tmp.getLineEnd());
      ANumericConstant tmpconst = new ANumericConstant(numliteral);
      ((ANumericConstant)tmpconst).setPos(numliteral.getPos());
      ((ANumericConstant)tmpconst).setLine(numliteral.getLine());
      ((ANumericConstant)tmpconst).setPosEnd(numliteral.getPosEnd());
      ((ANumericConstant)tmpconst).setLineEnd(numliteral.getLineEnd());
      // The cast requires a minus token; a plus sign in this position would throw
      // ClassCastException.
      TTkMinus sign = (TTkMinus)tmpsign.get(0);
      TTkInteger tmp2 = (TTkInteger)tmplist2.get(0);
      // The minus token goes in the second slot. The literal's span is taken from the integer
      // alone, so the sign's own position is not included in it.
      ASignedNumericLiteral numliteral2 = new ASignedNumericLiteral(null, sign, null, tmp2);
      ((ASignedNumericLiteral)numliteral2).setPos(tmp2.getPos());
      ((ASignedNumericLiteral)numliteral2).setLine(tmp2.getLine());
      ((ASignedNumericLiteral)numliteral2).setPosEnd(tmp2.getPosEnd());
      ((ASignedNumericLiteral)numliteral2).setLineEnd(tmp2.getLineEnd());
      ANumericConstant tmpconst2 = new ANumericConstant(numliteral2);
      ((ANumericConstant)tmpconst2).setPos(numliteral2.getPos());
      ((ANumericConstant)tmpconst2).setLine(numliteral2.getLine());
      ((ANumericConstant)tmpconst2).setPosEnd(numliteral2.getPosEnd());
      ((ANumericConstant)tmpconst2).setLineEnd(numliteral2.getLineEnd());
      tmpsubrange = new ASubrange(tmpconst, tmpconst2);
      ((ASubrange)tmpsubrange).setPos(tmpconst.getPos());
      ((ASubrange)tmpsubrange).setLine(tmpconst.getLine());
      ((ASubrange)tmpsubrange).setPosEnd(tmpconst2.getPosEnd());
      ((ASubrange)tmpsubrange).setLineEnd(tmpconst2.getLineEnd());
      // The end override also uses the integer token, so the subrange end comes after the sign.
      if(!(tmplist1.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPos(((TextNode)tmplist1.get(0)).getPos());
        tmpsubrange.setLine(((TextNode)tmplist1.get(0)).getLine());
      }
      if(!(tmplist2.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPosEnd(((TextNode)tmplist2.get(0)).getPosEnd());
        tmpsubrange.setLineEnd(((TextNode)tmplist2.get(0)).getLineEnd());
      }
      subranges.add(tmpsubrange);
      return subranges;
    }

    /**
     * Builds the same hex to unsigned decimal subrange as hexIntegerRange, but pops only three
     * entries, so it serves a rule with a single symbol between the bounds.
     */
    ArrayList hexIntegerRangeIndexed()
    {
      ArrayList tmplist1, tmplist2;
      PSubrange tmpsubrange;               //the subrange element
      ArrayList subranges = new ArrayList();
      tmplist2 = (ArrayList)currentStates();
      // The one entry between the bounds is discarded.
      currentStates();
      tmplist1 = (ArrayList)currentStates();
      TTkHexInteger tmp = (TTkHexInteger)tmplist1.get(0);
      AHexNumericLiteral numliteral = new AHexNumericLiteral(null, null, tmp);
      ((AHexNumericLiteral)numliteral).setPos(tmp.getPos());
      ((AHexNumericLiteral)numliteral).setLine(tmp.getLine());
      ((AHexNumericLiteral)numliteral).setPosEnd(tmp.getPosEnd());
      ((AHexNumericLiteral)numliteral).setLineEnd(tmp.getLineEnd());
      ANumericConstant tmpconst = new ANumericConstant(numliteral);
      ((ANumericConstant)tmpconst).setPos(numliteral.getPos());
      ((ANumericConstant)tmpconst).setLine(numliteral.getLine());
      ((ANumericConstant)tmpconst).setPosEnd(numliteral.getPosEnd());
      ((ANumericConstant)tmpconst).setLineEnd(numliteral.getLineEnd());
      TTkInteger tmp2 = (TTkInteger)tmplist2.get(0);
      ASignedNumericLiteral numliteral2 = new ASignedNumericLiteral(null, null, null, tmp2);
      ((ASignedNumericLiteral)numliteral2).setPos(tmp2.getPos());
      ((ASignedNumericLiteral)numliteral2).setLine(tmp2.getLine());
      ((ASignedNumericLiteral)numliteral2).setPosEnd(tmp2.getPosEnd());
      ((ASignedNumericLiteral)numliteral2).setLineEnd(tmp2.getLineEnd());
      ANumericConstant tmpconst2 = new ANumericConstant(numliteral2);
      ((ANumericConstant)tmpconst2).setPos(numliteral2.getPos());
      ((ANumericConstant)tmpconst2).setLine(numliteral2.getLine());
      ((ANumericConstant)tmpconst2).setPosEnd(numliteral2.getPosEnd());
      ((ANumericConstant)tmpconst2).setLineEnd(numliteral2.getLineEnd());
      tmpsubrange = new ASubrange(tmpconst, tmpconst2);
      ((ASubrange)tmpsubrange).setPos(tmpconst.getPos());
      ((ASubrange)tmpsubrange).setLine(tmpconst.getLine());
      ((ASubrange)tmpsubrange).setPosEnd(tmpconst2.getPosEnd());
      ((ASubrange)tmpsubrange).setLineEnd(tmpconst2.getLineEnd());
      // The span is overridden from non-list entries, as in the other builders.
      if(!(tmplist1.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPos(((TextNode)tmplist1.get(0)).getPos());
        tmpsubrange.setLine(((TextNode)tmplist1.get(0)).getLine());
      }
      if(!(tmplist2.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPosEnd(((TextNode)tmplist2.get(0)).getPosEnd());
        tmpsubrange.setLineEnd(((TextNode)tmplist2.get(0)).getLineEnd());
      }
      subranges.add(tmpsubrange);
      return subranges;
    }

    /**
     * Builds one subrange of a hex lower bound and a qualified signed upper bound, consuming three
     * entries.
     */
    ArrayList hexQualifiedSignedSubrange()
    {
      ArrayList tmplist1, tmplist2;
      PSubrange tmpsubrange;               //the subrange element
      ArrayList subranges = new ArrayList();
      tmplist2 = (ArrayList)currentStates();
      currentStates();
      tmplist1 = (ArrayList)currentStates();
      TTkHexInteger tmp = (TTkHexInteger)tmplist1.get(0);
      AHexNumericLiteral numliteral = new AHexNumericLiteral(null, null, tmp);
      ((AHexNumericLiteral)numliteral).setPos(tmp.getPos());
      ((AHexNumericLiteral)numliteral).setLine(tmp.getLine());
      ((AHexNumericLiteral)numliteral).setPosEnd(tmp.getPosEnd());
      ((AHexNumericLiteral)numliteral).setLineEnd(tmp.getLineEnd());
      ANumericConstant tmpconst = new ANumericConstant(numliteral);
      ((ANumericConstant)tmpconst).setPos(numliteral.getPos());
      ((ANumericConstant)tmpconst).setLine(numliteral.getLine());
      ((ANumericConstant)tmpconst).setPosEnd(numliteral.getPosEnd());
      ((ANumericConstant)tmpconst).setLineEnd(numliteral.getLineEnd());
      TTkQualifiedSignedInteger tmp2 = (TTkQualifiedSignedInteger)tmplist2.get(0);
      // The qualified signed token takes the first slot; the sign and plain-integer slots stay
      // null, so any sign is carried inside the token itself.
      ASignedNumericLiteral numliteral2 = new ASignedNumericLiteral(tmp2, null, null, null);
      ((ASignedNumericLiteral)numliteral2).setPos(tmp2.getPos());
      ((ASignedNumericLiteral)numliteral2).setLine(tmp2.getLine());
      ((ASignedNumericLiteral)numliteral2).setPosEnd(tmp2.getPosEnd());
      ((ASignedNumericLiteral)numliteral2).setLineEnd(tmp2.getLineEnd());
      ANumericConstant tmpconst2 = new ANumericConstant(numliteral2);
      ((ANumericConstant)tmpconst2).setPos(numliteral2.getPos());
      ((ANumericConstant)tmpconst2).setLine(numliteral2.getLine());
      ((ANumericConstant)tmpconst2).setPosEnd(numliteral2.getPosEnd());
      ((ANumericConstant)tmpconst2).setLineEnd(numliteral2.getLineEnd());
      tmpsubrange = new ASubrange(tmpconst, tmpconst2);
      ((ASubrange)tmpsubrange).setPos(tmpconst.getPos());
      ((ASubrange)tmpsubrange).setLine(tmpconst.getLine());
      ((ASubrange)tmpsubrange).setPosEnd(tmpconst2.getPosEnd());
      ((ASubrange)tmpsubrange).setLineEnd(tmpconst2.getLineEnd());
      // The span is overridden from non-list entries, as in the other builders.
      if(!(tmplist1.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPos(((TextNode)tmplist1.get(0)).getPos());
        tmpsubrange.setLine(((TextNode)tmplist1.get(0)).getLine());
      }
      if(!(tmplist2.get(0) instanceof LinkedList))
      {
        tmpsubrange.setPosEnd(((TextNode)tmplist2.get(0)).getPosEnd());
        tmpsubrange.setLineEnd(((TextNode)tmplist2.get(0)).getLineEnd());
      }
      subranges.add(tmpsubrange);
      return subranges;
    }

  }
