package com.dravera.pas.hal.iec1131parsers.sfc.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds operand nodes for numeric constants. Each builder wraps a lexer token in a literal, a
 * numeric constant and an operand, and returns the operand as the only element of a new list.
 */
public class Parser
{
    

    /**
     * Handles a qualified binary integer. currentValues() must yield a list whose first element is
     * a TTkQualifiedBinaryInteger. An empty list throws IndexOutOfBoundsException, and any other
     * element type throws ClassCastException.
     */
    ArrayList createBinaryIntegerOperand()
    {
        ArrayList nc = new ArrayList();
        
        // The same list is read again further down for the operand's final span, so this builder
        // calls currentValues() only once.
        ArrayList myvalues = currentValues();
        
        TTkQualifiedBinaryInteger t = null;
        
        t = (TTkQualifiedBinaryInteger) myvalues.get(0);
        
        // The token goes in the first constructor slot and the other two slots stay null.
        ABinaryNumericLiteral literal = new ABinaryNumericLiteral(t, null, null);
        
        // Each wrapper copies its child's start and end. For a token from 3 to 9 on line 2, the
        // literal, the constant and the operand all span line 2, 3 to 9.
        literal.setPos(t.getPos());
        literal.setLine(t.getLine());
        literal.setPosEnd(t.getPosEnd());
        literal.setLineEnd(t.getLineEnd());
        
        // Positions are copied level by level, literal to constant to operand, so each level needs
        // the one below it set first.
        ANumericConstant c =  new ANumericConstant(literal);
        
        c.setPos(literal.getPos());
        c.setLine(literal.getLine());
        c.setPosEnd(literal.getPosEnd());
        c.setLineEnd(literal.getLineEnd());
        
        // The casts to AConstantOperand only reach the setters through the concrete type. The
        // values match what the TextNode branches below set again.
        POperand o = new AConstantOperand(c);
        
        ((AConstantOperand)o).setPos(c.getPos());
        ((AConstantOperand)o).setLine(c.getLine());
        ((AConstantOperand)o).setPosEnd(c.getPosEnd());
        ((AConstantOperand)o).setLineEnd(c.getLineEnd());
        
        // The token was already cast to a concrete type above. In these builders the span
        // therefore always comes from that same token.
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPos(((TextNode)myvalues.get(0)).getPos());
            o.setLine(((TextNode)myvalues.get(0)).getLine());
        }
        
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPosEnd(((TextNode)myvalues.get(0)).getPosEnd());
            o.setLineEnd(((TextNode)myvalues.get(0)).getLineEnd());
        }
        // The caller receives a fresh one-element list, never null.
        nc.add(o);
        return nc;
    }    
    
    /**
     * Handles an unqualified octal integer. The first value must be a TTkOctalInteger.
     */
    ArrayList createOctalIntegerOperand()
    {
        ArrayList nc = new ArrayList();
        
        ArrayList myvalues = currentValues();
        
        TTkOctalInteger t = null;
        t = (TTkOctalInteger) myvalues.get(0);
        
        // The unqualified token goes in the third slot, while the qualified octal builder uses the
        // first slot. Swapping the two slots changes which child the node holds.
        AOctalNumericLiteral literal = new AOctalNumericLiteral(null, null, t);
        
        literal.setPos(t.getPos());
        literal.setLine(t.getLine());
        literal.setPosEnd(t.getPosEnd());
        literal.setLineEnd(t.getLineEnd());
        
        ANumericConstant c =  new ANumericConstant(literal);
        
        c.setPos(literal.getPos());
        c.setLine(literal.getLine());
        c.setPosEnd(literal.getPosEnd());
        c.setLineEnd(literal.getLineEnd());
        POperand o = new AConstantOperand(c);
        
        ((AConstantOperand)o).setPos(c.getPos());
        ((AConstantOperand)o).setLine(c.getLine());
        ((AConstantOperand)o).setPosEnd(c.getPosEnd());
        ((AConstantOperand)o).setLineEnd(c.getLineEnd());
        
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPos(((TextNode)myvalues.get(0)).getPos());
            o.setLine(((TextNode)myvalues.get(0)).getLine());
        }
        
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPosEnd(((TextNode)myvalues.get(0)).getPosEnd());
            o.setLineEnd(((TextNode)myvalues.get(0)).getLineEnd());
        }
        nc.add(o);
        return nc;
    }    
    
    /**
     * Handles a qualified octal integer. The first value must be a TTkQualifiedOctalInteger.
     */
    ArrayList createQualifiedOctalOperand()
    {
        ArrayList nc = new ArrayList();
        
        ArrayList myvalues = currentValues();
        
        TTkQualifiedOctalInteger t = null;
        t = (TTkQualifiedOctalInteger) myvalues.get(0);
        
        // The qualified token takes the first slot, unlike createOctalIntegerOperand.
        AOctalNumericLiteral literal = new AOctalNumericLiteral(t, null, null);
        
        literal.setPos(t.getPos());
        literal.setLine(t.getLine());
        literal.setPosEnd(t.getPosEnd());
        literal.setLineEnd(t.getLineEnd());

        ANumericConstant c =  new ANumericConstant(literal);
        
        c.setPos(literal.getPos());
        c.setLine(literal.getLine());
        c.setPosEnd(literal.getPosEnd());
        c.setLineEnd(literal.getLineEnd());

        POperand o = new AConstantOperand(c);
        
        ((AConstantOperand)o).setPos(c.getPos());
        ((AConstantOperand)o).setLine(c.getLine());
        ((AConstantOperand)o).setPosEnd(c.getPosEnd());
        ((AConstantOperand)o).setLineEnd(c.getLineEnd());
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPos(((TextNode)myvalues.get(0)).getPos());
            o.setLine(((TextNode)myvalues.get(0)).getLine());
        }
        
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPosEnd(((TextNode)myvalues.get(0)).getPosEnd());
            o.setLineEnd(((TextNode)myvalues.get(0)).getLineEnd());
        }
        nc.add(o);
        return nc;
    }
    
    /**
     * Handles an unqualified hex integer. The first value must be a TTkHexInteger.
     */
    ArrayList createHexIntegerOperand()
    {
        ArrayList nc = new ArrayList();
        
        ArrayList myvalues = currentValues();
        
        TTkHexInteger t = null;
        t = (TTkHexInteger) myvalues.get(0);
        
        // Uses the third slot for the unqualified token, matching the octal layout.
        AHexNumericLiteral literal = new AHexNumericLiteral(null, null, t);
        
        literal.setPos(t.getPos());
        literal.setLine(t.getLine());
        literal.setPosEnd(t.getPosEnd());
        literal.setLineEnd(t.getLineEnd());
        
        ANumericConstant c =  new ANumericConstant(literal);
        
        c.setPos(literal.getPos());
        c.setLine(literal.getLine());
        c.setPosEnd(literal.getPosEnd());
        c.setLineEnd(literal.getLineEnd());
        POperand o = new AConstantOperand(c);
        
        ((AConstantOperand)o).setPos(c.getPos());
        ((AConstantOperand)o).setLine(c.getLine());
        ((AConstantOperand)o).setPosEnd(c.getPosEnd());
        ((AConstantOperand)o).setLineEnd(c.getLineEnd());
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPos(((TextNode)myvalues.get(0)).getPos());
            o.setLine(((TextNode)myvalues.get(0)).getLine());
        }
        
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPosEnd(((TextNode)myvalues.get(0)).getPosEnd());
            o.setLineEnd(((TextNode)myvalues.get(0)).getLineEnd());
        }
        nc.add(o);
        return nc;
    }    
    
    /**
     * Handles a qualified hex integer. The first value must be a TTkQualifiedHexInteger.
     */
    ArrayList createQualifiedHexOperand()
    {
        ArrayList nc = new ArrayList();
        
        ArrayList myvalues = currentValues();
        
        TTkQualifiedHexInteger t = null;

        t = (TTkQualifiedHexInteger) myvalues.get(0);
        // Uses the first slot for the qualified token.
        AHexNumericLiteral literal = new AHexNumericLiteral(t, null, null);
        
        literal.setPos(t.getPos());
        literal.setLine(t.getLine());
        literal.setPosEnd(t.getPosEnd());
        literal.setLineEnd(t.getLineEnd());
        
        ANumericConstant c =  new ANumericConstant(literal);
        
        c.setPos(literal.getPos());
        c.setLine(literal.getLine());
        c.setPosEnd(literal.getPosEnd());
        c.setLineEnd(literal.getLineEnd());
        
        POperand o = new AConstantOperand(c);
        
        ((AConstantOperand)o).setPos(c.getPos());
        ((AConstantOperand)o).setLine(c.getLine());
        ((AConstantOperand)o).setPosEnd(c.getPosEnd());
        ((AConstantOperand)o).setLineEnd(c.getLineEnd());
                
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPos(((TextNode)myvalues.get(0)).getPos());
            o.setLine(((TextNode)myvalues.get(0)).getLine());
        }
        
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPosEnd(((TextNode)myvalues.get(0)).getPosEnd());
            o.setLineEnd(((TextNode)myvalues.get(0)).getLineEnd());
        }
        nc.add(o);
        return nc;
    }
    
    /**
     * Handles a qualified real. The token is first wrapped in AQualRealPpToken, which adds one
     * more level before the literal.
     */
    ArrayList createQualifiedRealOperand()
    {
        ArrayList nc = new ArrayList();
        
        ArrayList myvalues = currentValues();
        
        TTkRealQualifiedLiteral t = null;
        t = (TTkRealQualifiedLiteral) myvalues.get(0);
        
        AQualRealPpToken qual = new AQualRealPpToken(t);
        
        qual.setPos(t.getPos());
        qual.setLine(t.getLine());
        qual.setPosEnd(t.getPosEnd());
        qual.setLineEnd(t.getLineEnd());
        
        // The qualified wrapper goes in the first slot. The remaining five slots, including the
        // sign slot used by createNegativeRealOperand, stay null, so the literal carries no sign.
        ARealNumericLiteral rliteral = new ARealNumericLiteral(qual, null, null, null, null, null);
        
        rliteral.setPos(qual.getPos());
        rliteral.setLine(qual.getLine());
        rliteral.setPosEnd(qual.getPosEnd());
        rliteral.setLineEnd(qual.getLineEnd());
        
        ANumericConstant c =  new ANumericConstant(rliteral);
        
        c.setPos(rliteral.getPos());
        c.setLine(rliteral.getLine());
        c.setPosEnd(rliteral.getPosEnd());
        c.setLineEnd(rliteral.getLineEnd());
        
        POperand o = new AConstantOperand(c);
        
        ((AConstantOperand)o).setPos(c.getPos());
        ((AConstantOperand)o).setLine(c.getLine());
        ((AConstantOperand)o).setPosEnd(c.getPosEnd());
        ((AConstantOperand)o).setLineEnd(c.getLineEnd());
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPos(((TextNode)myvalues.get(0)).getPos());
            o.setLine(((TextNode)myvalues.get(0)).getLine());
        }
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPosEnd(((TextNode)myvalues.get(0)).getPosEnd());
            o.setLineEnd(((TextNode)myvalues.get(0)).getLineEnd());
        }
        nc.add(o);
        return nc;
    }    
    
    /**
     * Handles an unqualified real. It has the same shape as the qualified real builder but uses
     * ANoqualRealPpToken.
     */
    ArrayList createRealOperand()
    {
        ArrayList nc = new ArrayList();
        
        ArrayList myvalues = currentValues();
        
        TTkRealLiteral t = null;
        t = (TTkRealLiteral) myvalues.get(0);
        
        ANoqualRealPpToken qual = new ANoqualRealPpToken(t);
        
        qual.setPos(t.getPos());
        qual.setLine(t.getLine());
        qual.setPosEnd(t.getPosEnd());
        qual.setLineEnd(t.getLineEnd());
        
        ARealNumericLiteral rliteral = new ARealNumericLiteral(qual, null, null, null, null, null);
        
        rliteral.setPos(qual.getPos());
        rliteral.setLine(qual.getLine());
        rliteral.setPosEnd(qual.getPosEnd());
        rliteral.setLineEnd(qual.getLineEnd());
        
        ANumericConstant c =  new ANumericConstant(rliteral);
        
        c.setPos(rliteral.getPos());
        c.setLine(rliteral.getLine());
        c.setPosEnd(rliteral.getPosEnd());
        c.setLineEnd(rliteral.getLineEnd());
        
        POperand o = new AConstantOperand(c);

        ((AConstantOperand)o).setPos(c.getPos());
        ((AConstantOperand)o).setLine(c.getLine());
        ((AConstantOperand)o).setPosEnd(c.getPosEnd());
        ((AConstantOperand)o).setLineEnd(c.getLineEnd());
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPos(((TextNode)myvalues.get(0)).getPos());
            o.setLine(((TextNode)myvalues.get(0)).getLine());
        }
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPosEnd(((TextNode)myvalues.get(0)).getPosEnd());
            o.setLineEnd(((TextNode)myvalues.get(0)).getLineEnd());
        }
        nc.add(o);
        return nc;
    }    
    /**
     * Like createRealOperand, but the operand's start comes from a second value list. The literal
     * itself still carries no sign and keeps the token's own span.
     */
    ArrayList createRealOperandWithPosition()
    {
        ArrayList nc = new ArrayList();
        
        ArrayList myvalues = currentValues();
        // The call order matters. The first result supplies the real token and the second supplies
        // the start position, so reordering the calls swaps their roles.
        ArrayList minus = currentValues();
        
        TTkRealLiteral t = null;
        // The first list's first element must be a TTkRealLiteral.
        t = (TTkRealLiteral) myvalues.get(0);
        
        ANoqualRealPpToken qual = new ANoqualRealPpToken(t);
        
        qual.setPos(t.getPos());
        qual.setLine(t.getLine());
        qual.setPosEnd(t.getPosEnd());
        qual.setLineEnd(t.getLineEnd());
        
        ARealNumericLiteral rliteral = new ARealNumericLiteral(qual, null, null, null, null, null);
        
        rliteral.setPos(qual.getPos());
        rliteral.setLine(qual.getLine());
        rliteral.setPosEnd(qual.getPosEnd());
        rliteral.setLineEnd(qual.getLineEnd());
        
        ANumericConstant c =  new ANumericConstant(rliteral);
        
        c.setPos(rliteral.getPos());
        c.setLine(rliteral.getLine());
        c.setPosEnd(rliteral.getPosEnd());
        c.setLineEnd(rliteral.getLineEnd());
        
        POperand o = new AConstantOperand(c);
        
        ((AConstantOperand)o).setPos(c.getPos());
        ((AConstantOperand)o).setLine(c.getLine());
        ((AConstantOperand)o).setPosEnd(c.getPosEnd());
        ((AConstantOperand)o).setLineEnd(c.getLineEnd());
        
        // the operand starts at the second value and ends at the literal
        if (!((minus.get(0)) instanceof LinkedList))
        {
            // The second value is only cast to TextNode here, not to TTkMinus, so any TextNode is
            // accepted as the start.
            o.setPos(((TextNode)minus.get(0)).getPos());
            o.setLine(((TextNode)minus.get(0)).getLine());
        }
        
        // The end comes from the real token. For a leading value at 4 and a literal ending at 10,
        // the operand spans 4 to 10, while the literal and the constant span only the token.
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPosEnd(((TextNode)myvalues.get(0)).getPosEnd());
            o.setLineEnd(((TextNode)myvalues.get(0)).getLineEnd());
        }
        nc.add(o);
        return nc;
    }    
    
    /**
     * Builds a negative real. The second value list must start with a TTkMinus, which becomes part
     * of the literal.
     */
    ArrayList createNegativeRealOperand()
    {
        ArrayList nc = new ArrayList();
        
        ArrayList myvalues = currentValues();
        // As in createRealOperandWithPosition, the first call supplies the real token and the
        // second supplies the minus.
        ArrayList minus = currentValues();
        
        TTkRealLiteral t = null;
        t = (TTkRealLiteral) myvalues.get(0);
        
        ANoqualRealPpToken qual = new ANoqualRealPpToken(t);
        
        qual.setPos(t.getPos());
        qual.setLine(t.getLine());
        qual.setPosEnd(t.getPosEnd());
        qual.setLineEnd(t.getLineEnd());
        
        // A first element that is not a TTkMinus throws ClassCastException here, before any
        // operand is built.
        TTkMinus m = (TTkMinus) minus.get(0);
        // The minus goes in the third slot as the sign. The literal's span is still copied from
        // the unsigned token, so the literal and the constant exclude the minus.
        ARealNumericLiteral rliteral = new ARealNumericLiteral(qual, null, m, null, null, null);
        
        rliteral.setPos(qual.getPos());
        rliteral.setLine(qual.getLine());
        rliteral.setPosEnd(qual.getPosEnd());
        rliteral.setLineEnd(qual.getLineEnd());
        
        ANumericConstant c =  new ANumericConstant(rliteral);
        
        c.setPos(rliteral.getPos());
        c.setLine(rliteral.getLine());
        c.setPosEnd(rliteral.getPosEnd());
        c.setLineEnd(rliteral.getLineEnd());
        
        POperand o = new AConstantOperand(c);
        
        ((AConstantOperand)o).setPos(c.getPos());
        ((AConstantOperand)o).setLine(c.getLine());
        ((AConstantOperand)o).setPosEnd(c.getPosEnd());
        ((AConstantOperand)o).setLineEnd(c.getLineEnd());
        
        // Only the operand is widened to start at the minus. For example, with the minus at 5 and
        // the token from 6 to 9, the operand spans 5 to 9 while the literal spans 6 to 9.
        if (!((minus.get(0)) instanceof LinkedList))
        {
            o.setPos(((TextNode)minus.get(0)).getPos());
            o.setLine(((TextNode)minus.get(0)).getLine());
        }
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPosEnd(((TextNode)myvalues.get(0)).getPosEnd());
            o.setLineEnd(((TextNode)myvalues.get(0)).getLineEnd());
        }
        nc.add(o);
        return nc;
    }    
    
    /**
     * Handles a qualified fixed-point literal. The first value must be a TTkFixedQualifiedLiteral.
     */
    ArrayList createQualifiedFixedOperand()
    {
        ArrayList nc = new ArrayList();
        
        ArrayList myvalues = currentValues();
        
        TTkFixedQualifiedLiteral t = null;
        
        t = (TTkFixedQualifiedLiteral) myvalues.get(0);        
        
        // The token goes in the first slot and the other four slots stay null.
        AFixedNumericLiteral literal = new AFixedNumericLiteral(t, null, null, null, null);
        
        literal.setPos(t.getPos());
        literal.setLine(t.getLine());
        literal.setPosEnd(t.getPosEnd());
        literal.setLineEnd(t.getLineEnd());
        
        ANumericConstant c =  new ANumericConstant(literal);
        
        c.setPos(literal.getPos());
        c.setLine(literal.getLine());
        c.setPosEnd(literal.getPosEnd());
        c.setLineEnd(literal.getLineEnd());
        
        POperand o = new AConstantOperand(c);
        
        ((AConstantOperand)o).setPos(c.getPos());
        ((AConstantOperand)o).setLine(c.getLine());
        ((AConstantOperand)o).setPosEnd(c.getPosEnd());
        ((AConstantOperand)o).setLineEnd(c.getLineEnd());
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPos(((TextNode)myvalues.get(0)).getPos());
            o.setLine(((TextNode)myvalues.get(0)).getLine());
        }
        
        
        if (!((myvalues.get(0)) instanceof LinkedList))
        {
            o.setPosEnd(((TextNode)myvalues.get(0)).getPosEnd());
            o.setLineEnd(((TextNode)myvalues.get(0)).getLineEnd());
        }
        nc.add(o);
        return nc;
    }
}
