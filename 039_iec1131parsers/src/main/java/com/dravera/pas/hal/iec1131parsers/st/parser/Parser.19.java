package com.dravera.pas.hal.iec1131parsers.st.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.PCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Builders that turn parsed tokens into subrange and case-condition nodes.
public class Parser
{
    /**
     * The first list taken gives the upper bound and the end position, and the last list taken
     * gives the lower bound and the start position. The lower bound must be a
     * TTkQualifiedHexInteger and the upper bound a plain TTkHexInteger. Any other token type
     * throws ClassCastException.
     */
    ArrayList createHexSubrange()
    {
        ArrayList r = new ArrayList();
        ArrayList ci;
        ArrayList cj;
        TTkQualifiedHexInteger qi;
        AHexNumericLiteral lit;
        // The order of these three calls fixes which state is which. If they were reordered, the
        // bounds would swap and the casts below would fail.
        ci = currentStates();
        // the separator between both bounds is discarded
        currentStates();
        cj = currentStates();
        qi = (TTkQualifiedHexInteger) cj.get(0);
        // The qualified token goes in the first slot and the other two slots stay null, so the
        // literal records which hex form it came from.
        lit = new AHexNumericLiteral(qi , null , null );
        lit.setPos(qi.getPos());
        lit.setLine(qi.getLine());
        lit.setPosEnd(qi.getPosEnd());
        lit.setLineEnd(qi.getLineEnd());
        ANumericConstant c1 = new ANumericConstant(lit);
        c1.setPos(lit.getPos());
        c1.setLine(lit.getLine());
        c1.setPosEnd(lit.getPosEnd());
        c1.setLineEnd(lit.getLineEnd());
        TTkHexInteger hi;
        hi = (TTkHexInteger) ci.get(0);
        // The plain hex token goes in the third slot, unlike the lower bound, which uses the first
        // slot.
        lit = new AHexNumericLiteral(null , null , hi);
        lit.setPos(hi.getPos());
        lit.setLine(hi.getLine());
        lit.setPosEnd(hi.getPosEnd());
        lit.setLineEnd(hi.getLineEnd());
        ANumericConstant c2 = new ANumericConstant(lit);
        c2.setPos(lit.getPos());
        c2.setLine(lit.getLine());
        c2.setPosEnd(lit.getPosEnd());
        c2.setLineEnd(lit.getLineEnd());
        // The subrange starts where its lower bound starts and ends where its upper bound ends.
        // For a lower bound at pos 3 and an upper bound ending at pos 12, the span is 3..12.
        PSubrange s = new ASubrange(c1, c2);
        ((ASubrange) s).setPos(c1.getPos());
        ((ASubrange) s).setLine(c1.getLine());
        ((ASubrange) s).setPosEnd(c2.getPosEnd());
        ((ASubrange) s).setLineEnd(c2.getLineEnd());
        // A LinkedList element carries no position of its own, so the span taken from the child
        // constants is kept. A TextNode overwrites the start with its own position.
        if(!(cj.get(0) instanceof LinkedList))
        {
         s.setPos(((TextNode) cj.get(0)).getPos());
         s.setLine(((TextNode) cj.get(0)).getLine());
}
        // The same rule applies to the end: only a TextNode overwrites it.
        if(!(ci.get(0) instanceof LinkedList))
        {
        s.setPosEnd(((TextNode) ci.get(0)).getPosEnd());
         s.setLineEnd(((TextNode) ci.get(0)).getLineEnd());
        }
        // Each builder returns a fresh one-element list holding only the new node.
        r.add(s);
        return r;
    }    ArrayList createQualifiedHexSubrange3()
    {
        ArrayList r = new ArrayList();
        ArrayList ci;
        ArrayList cj;
        TTkQualifiedHexInteger qi;
        AHexNumericLiteral lit;
        ci = currentStates();
        // the separator between both bounds is discarded
        currentStates();
        cj = currentStates();
        qi = (TTkQualifiedHexInteger) cj.get(0);
        lit = new AHexNumericLiteral(qi , null , null );
        lit.setPos(qi.getPos());
        lit.setLine(qi.getLine());
        lit.setPosEnd(qi.getPosEnd());
        lit.setLineEnd(qi.getLineEnd());
        ANumericConstant c1 = new ANumericConstant(lit);
        c1.setPos(lit.getPos());
        c1.setLine(lit.getLine());
        c1.setPosEnd(lit.getPosEnd());
        c1.setLineEnd(lit.getLineEnd());
        TTkQualifiedHexInteger hi;
        hi = (TTkQualifiedHexInteger) ci.get(0);
        lit = new AHexNumericLiteral(hi , null , null );
        lit.setPos(hi.getPos());
        lit.setLine(hi.getLine());
        lit.setPosEnd(hi.getPosEnd());
        lit.setLineEnd(hi.getLineEnd());
        ANumericConstant c2 = new ANumericConstant(lit);
        c2.setPos(lit.getPos());
        c2.setLine(lit.getLine());
        c2.setPosEnd(lit.getPosEnd());
        c2.setLineEnd(lit.getLineEnd());
        PSubrange s = new ASubrange(c1, c2);
        ((ASubrange) s).setPos(c1.getPos());
        ((ASubrange) s).setLine(c1.getLine());
        ((ASubrange) s).setPosEnd(c2.getPosEnd());
        ((ASubrange) s).setLineEnd(c2.getLineEnd());
        if(!(cj.get(0) instanceof LinkedList))
        {
         s.setPos(((TextNode) cj.get(0)).getPos());
         s.setLine(((TextNode) cj.get(0)).getLine());
}
        if(!(ci.get(0) instanceof LinkedList))
        {
        s.setPosEnd(((TextNode) ci.get(0)).getPosEnd());
         s.setLineEnd(((TextNode) ci.get(0)).getLineEnd());
        }
        r.add(s);
        return r;
    }    ArrayList createSubrangeCaseCondition()
    {
        ArrayList r = new ArrayList();
        ArrayList s;
        PSubrange si;
        PCaseCondition ccond;
        // The single state must hold a PSubrange at index 0. Anything else throws
        // ClassCastException.
        s = currentStates();
        si = (PSubrange) s.get(0);
        ccond = new ASubrangeCaseCondition(si);
        ((ASubrangeCaseCondition) ccond).setPos(si.getPos());
        ((ASubrangeCaseCondition) ccond).setLine(si.getLine());
        ((ASubrangeCaseCondition) ccond).setPosEnd(si.getPosEnd());
        ((ASubrangeCaseCondition) ccond).setLineEnd(si.getLineEnd());
        if(!(s.get(0) instanceof LinkedList))
        {
         ccond.setPos(((TextNode) s.get(0)).getPos());
         ccond.setLine(((TextNode) s.get(0)).getLine());
        }
        if(!(s.get(0) instanceof LinkedList))
        {
        ccond.setPosEnd(((TextNode) s.get(0)).getPosEnd());
         ccond.setLineEnd(((TextNode) s.get(0)).getLineEnd());
        }
        r.add(ccond);
        return r;
    }    ArrayList createSignedNumericCaseCondition()
    {
        ArrayList r = new ArrayList();
        ArrayList i;
        ArrayList s;
        TTkInteger ii;
        ASignedNumericLiteral l;
        PCaseCondition ccond;
        i = currentStates();
        {
            ii = (TTkInteger) i.get(0);
            l = new ASignedNumericLiteral(null , null , null , ii);
            l.setPos(ii.getPos());
            l.setLine(ii.getLine());
            l.setPosEnd(ii.getPosEnd());
            l.setLineEnd(ii.getLineEnd());
        }
        {
            // This call has to come after the integer is taken, because it consumes the state in
            // front of it.
            s = currentStates();
        }
        {
            ANumericConstant c = new ANumericConstant(l);
            c.setPos(l.getPos());
            c.setLine(l.getLine());
            c.setPosEnd(l.getPosEnd());
            c.setLineEnd(l.getLineEnd());
            ccond = new ANumericCaseCondition(c);
            ((ANumericCaseCondition) ccond).setPos(c.getPos());
            ((ANumericCaseCondition) ccond).setLine(c.getLine());
            ((ANumericCaseCondition) ccond).setPosEnd(c.getPosEnd());
            ((ANumericCaseCondition) ccond).setLineEnd(c.getLineEnd());
        }
        // The start comes from the preceding token and the end from the integer. The condition
        // therefore covers both tokens, not just the digits.
        if(!(s.get(0) instanceof LinkedList))
        {
         ccond.setPos(((TextNode) s.get(0)).getPos());
         ccond.setLine(((TextNode) s.get(0)).getLine());
        }
        if(!(i.get(0) instanceof LinkedList))
        {
        ccond.setPosEnd(((TextNode) i.get(0)).getPosEnd());
         ccond.setLineEnd(((TextNode) i.get(0)).getLineEnd());
        }
        r.add(ccond);
        return r;
    }    ArrayList createNegativeNumericCaseCondition()
    {
        ArrayList r = new ArrayList();
        ArrayList i;
        ArrayList s;
        TTkInteger ii;
        ASignedNumericLiteral l;
        PCaseCondition ccond;
        // The integer is taken first and the minus after it. The two lists must stay in that order
        // for the casts to hold.
        i = currentStates();
        {
            TTkMinus m;
            s = currentStates();
            m = (TTkMinus) s.get(0);
            ii = (TTkInteger) i.get(0);
            l = new ASignedNumericLiteral(null , m, null , ii);
            // The literal's own span starts at the digits. Only the condition's span is widened
            // below to begin at the minus sign.
            l.setPos(ii.getPos());
            l.setLine(ii.getLine());
            l.setPosEnd(ii.getPosEnd());
            l.setLineEnd(ii.getLineEnd());
        }
        {
            ANumericConstant c = new ANumericConstant(l);
            c.setPos(l.getPos());
            c.setLine(l.getLine());
            c.setPosEnd(l.getPosEnd());
            c.setLineEnd(l.getLineEnd());
            ccond = new ANumericCaseCondition(c);
            ((ANumericCaseCondition) ccond).setPos(c.getPos());
            ((ANumericCaseCondition) ccond).setLine(c.getLine());
            ((ANumericCaseCondition) ccond).setPosEnd(c.getPosEnd());
            ((ANumericCaseCondition) ccond).setLineEnd(c.getLineEnd());
        }
        // With a TextNode minus at pos 4 and digits ending at pos 7, the condition spans 4..7
        // while its literal stays at 5..7.
        if(!(s.get(0) instanceof LinkedList))
        {
         ccond.setPos(((TextNode) s.get(0)).getPos());
         ccond.setLine(((TextNode) s.get(0)).getLine());
        }
        if(!(i.get(0) instanceof LinkedList))
        {
        ccond.setPosEnd(((TextNode) i.get(0)).getPosEnd());
         ccond.setLineEnd(((TextNode) i.get(0)).getLineEnd());
        }
        r.add(ccond);
        return r;
    }    ArrayList createIntegerCaseCondition()
    {
        ArrayList r = new ArrayList();
        ArrayList i;
        TTkInteger ii;
        ASignedNumericLiteral l;
        PCaseCondition ccond;
        i = currentStates();
        {
            ii = (TTkInteger) i.get(0);
            l = new ASignedNumericLiteral(null , null , null , ii);
            l.setPos(ii.getPos());
            l.setLine(ii.getLine());
            l.setPosEnd(ii.getPosEnd());
            l.setLineEnd(ii.getLineEnd());
        }
        {
            ANumericConstant c = new ANumericConstant(l);
            c.setPos(l.getPos());
            c.setLine(l.getLine());
            c.setPosEnd(l.getPosEnd());
            c.setLineEnd(l.getLineEnd());
            ccond = new ANumericCaseCondition(c);
            ((ANumericCaseCondition) ccond).setPos(c.getPos());
            ((ANumericCaseCondition) ccond).setLine(c.getLine());
            ((ANumericCaseCondition) ccond).setPosEnd(c.getPosEnd());
            ((ANumericCaseCondition) ccond).setLineEnd(c.getLineEnd());
        }
        // Start and end both come from the single token, so the condition covers exactly that
        // token whenever it is a TextNode.
        if(!(i.get(0) instanceof LinkedList))
        {
         ccond.setPos(((TextNode) i.get(0)).getPos());
         ccond.setLine(((TextNode) i.get(0)).getLine());
        }
        if(!(i.get(0) instanceof LinkedList))
        {
        ccond.setPosEnd(((TextNode) i.get(0)).getPosEnd());
         ccond.setLineEnd(((TextNode) i.get(0)).getLineEnd());
        }
        r.add(ccond);
        return r;
    }    ArrayList createQualifiedSignedCaseCondition()
    {
        ArrayList r = new ArrayList();
        ArrayList i;
        TTkQualifiedSignedInteger ii;
        ASignedNumericLiteral l;
        PCaseCondition ccond;
        i = currentStates();
        {
            ii = (TTkQualifiedSignedInteger) i.get(0);
            l = new ASignedNumericLiteral(ii , null , null , null);
            l.setPos(ii.getPos());
            l.setLine(ii.getLine());
            l.setPosEnd(ii.getPosEnd());
            l.setLineEnd(ii.getLineEnd());
        }
        {
            ANumericConstant c = new ANumericConstant(l);
            c.setPos(l.getPos());
            c.setLine(l.getLine());
            c.setPosEnd(l.getPosEnd());
            c.setLineEnd(l.getLineEnd());
            ccond = new ANumericCaseCondition(c);
            ((ANumericCaseCondition) ccond).setPos(c.getPos());
            ((ANumericCaseCondition) ccond).setLine(c.getLine());
            ((ANumericCaseCondition) ccond).setPosEnd(c.getPosEnd());
            ((ANumericCaseCondition) ccond).setLineEnd(c.getLineEnd());
        }
        if(!(i.get(0) instanceof LinkedList))
        {
         ccond.setPos(((TextNode) i.get(0)).getPos());
         ccond.setLine(((TextNode) i.get(0)).getLine());
        }
        if(!(i.get(0) instanceof LinkedList))
        {
        ccond.setPosEnd(((TextNode) i.get(0)).getPosEnd());
         ccond.setLineEnd(((TextNode) i.get(0)).getLineEnd());
        }
        r.add(ccond);
        return r;
    }    ArrayList createBinaryCaseCondition()
    {
        ArrayList r = new ArrayList();
        ArrayList i;
        TTkBinaryInteger ii;
        ABinaryNumericLiteral l;
        PCaseCondition ccond;
        i = currentStates();
        {
            ii = (TTkBinaryInteger) i.get(0);
            l = new ABinaryNumericLiteral(null , null , ii);
            l.setPos(ii.getPos());
            l.setLine(ii.getLine());
            l.setPosEnd(ii.getPosEnd());
            l.setLineEnd(ii.getLineEnd());
        }
        {
            ANumericConstant c = new ANumericConstant(l);
            c.setPos(l.getPos());
            c.setLine(l.getLine());
            c.setPosEnd(l.getPosEnd());
            c.setLineEnd(l.getLineEnd());
            ccond = new ANumericCaseCondition(c);
            ((ANumericCaseCondition) ccond).setPos(c.getPos());
            ((ANumericCaseCondition) ccond).setLine(c.getLine());
            ((ANumericCaseCondition) ccond).setPosEnd(c.getPosEnd());
            ((ANumericCaseCondition) ccond).setLineEnd(c.getLineEnd());
        }
        if(!(i.get(0) instanceof LinkedList))
        {
         ccond.setPos(((TextNode) i.get(0)).getPos());
         ccond.setLine(((TextNode) i.get(0)).getLine());
        }
        if(!(i.get(0) instanceof LinkedList))
        {
        ccond.setPosEnd(((TextNode) i.get(0)).getPosEnd());
         ccond.setLineEnd(((TextNode) i.get(0)).getLineEnd());
        }
        r.add(ccond);
        return r;
    }    ArrayList createQualifiedBinaryCaseCondition()
    {
        ArrayList r = new ArrayList();
        ArrayList i;
        TTkQualifiedBinaryInteger ii;
        ABinaryNumericLiteral l;
        PCaseCondition ccond;
        i = currentStates();
        {
            ii = (TTkQualifiedBinaryInteger) i.get(0);
            l = new ABinaryNumericLiteral(ii , null , null);
            l.setPos(ii.getPos());
            l.setLine(ii.getLine());
            l.setPosEnd(ii.getPosEnd());
            l.setLineEnd(ii.getLineEnd());
        }
        {
            ANumericConstant c = new ANumericConstant(l);
            c.setPos(l.getPos());
            c.setLine(l.getLine());
            c.setPosEnd(l.getPosEnd());
            c.setLineEnd(l.getLineEnd());
            ccond = new ANumericCaseCondition(c);
            ((ANumericCaseCondition) ccond).setPos(c.getPos());
            ((ANumericCaseCondition) ccond).setLine(c.getLine());
            ((ANumericCaseCondition) ccond).setPosEnd(c.getPosEnd());
            ((ANumericCaseCondition) ccond).setLineEnd(c.getLineEnd());
        }
        if(!(i.get(0) instanceof LinkedList))
        {
         ccond.setPos(((TextNode) i.get(0)).getPos());
         ccond.setLine(((TextNode) i.get(0)).getLine());
        }
        if(!(i.get(0) instanceof LinkedList))
        {
        ccond.setPosEnd(((TextNode) i.get(0)).getPosEnd());
         ccond.setLineEnd(((TextNode) i.get(0)).getLineEnd());
        }
        r.add(ccond);
        return r;
    }    ArrayList createOctalCaseCondition()
    {
        ArrayList r = new ArrayList();
        ArrayList i;
        TTkOctalInteger ii;
        AOctalNumericLiteral l;
        PCaseCondition ccond;
        i = currentStates();
        {
            ii = (TTkOctalInteger) i.get(0);
            l = new AOctalNumericLiteral(null , null , ii);
            l.setPos(ii.getPos());
            l.setLine(ii.getLine());
            l.setPosEnd(ii.getPosEnd());
            l.setLineEnd(ii.getLineEnd());
        }
        {
            ANumericConstant c = new ANumericConstant(l);
            c.setPos(l.getPos());
            c.setLine(l.getLine());
            c.setPosEnd(l.getPosEnd());
            c.setLineEnd(l.getLineEnd());
            ccond = new ANumericCaseCondition(c);
            ((ANumericCaseCondition) ccond).setPos(c.getPos());
            ((ANumericCaseCondition) ccond).setLine(c.getLine());
            ((ANumericCaseCondition) ccond).setPosEnd(c.getPosEnd());
            ((ANumericCaseCondition) ccond).setLineEnd(c.getLineEnd());
        }
        if(!(i.get(0) instanceof LinkedList))
        {
         ccond.setPos(((TextNode) i.get(0)).getPos());
         ccond.setLine(((TextNode) i.get(0)).getLine());
        }
        if(!(i.get(0) instanceof LinkedList))
        {
        ccond.setPosEnd(((TextNode) i.get(0)).getPosEnd());
         ccond.setLineEnd(((TextNode) i.get(0)).getLineEnd());
        }
        r.add(ccond);
        return r;
    }
}
