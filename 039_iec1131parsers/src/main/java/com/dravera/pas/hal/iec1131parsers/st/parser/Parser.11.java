package com.dravera.pas.hal.iec1131parsers.st.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each make*Subrange method reduces a "lower .. upper" rule whose lower bound is a binary integer
 * token, and returns a one-element list holding the new ASubrange.
 */
public class Parser
{

    /**
     * The upper bound here is a plain integer token, so it becomes a signed numeric literal.
     */
    ArrayList makeBinarySignedSubrange()
    {
        ArrayList nodeList = new ArrayList();
        // popped in reverse order: upper bound, range separator, lower bound
        ArrayList stack = pop();
        // The separator is popped only to keep the stack in step. Removing this pop would shift
        // the lower bound onto the wrong entry.
        pop();
        ArrayList list = pop();

        // Needs a binary integer token as the first entry. Any other token type throws
        // ClassCastException, and an empty entry throws IndexOutOfBoundsException.
        TTkBinaryInteger lowerToken = (TTkBinaryInteger) list.get(0);

        // A plain binary token goes in the third constructor slot. The first slot is the one the
        // qualified variants use.
        ABinaryNumericLiteral lowerLiteral = new ABinaryNumericLiteral(null, null, lowerToken);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());

        // Each wrapper copies both the start and end positions of its child, so every level of the
        // tree covers the same source span as its token.
        ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());

        TTkInteger upperToken = (TTkInteger) stack.get(0);

        // A plain integer fills the fourth slot of the signed literal, and the other three stay
        // null.
        ASignedNumericLiteral upperLiteral = new ASignedNumericLiteral(null, null, null, upperToken);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());

        ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());

        // The subrange covers the source from the start of the lower bound to the end of the upper
        // bound, which may span several lines.
        PSubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());

        // Resets the start position from the lower-bound entry itself unless that entry is a
        // LinkedList.
        if (!(list.get(0) instanceof LinkedList))
        {
            subrange.setPos(((TextNode) list.get(0)).getPos());
            subrange.setLine(((TextNode) list.get(0)).getLine());
        }

        // Same as above for the end position, taken from the upper-bound entry.
        if (!(stack.get(0) instanceof LinkedList))
        {
            subrange.setPosEnd(((TextNode) stack.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) stack.get(0)).getLineEnd());
        }

        nodeList.add(subrange);
        return nodeList;
    }

    /**
     * The upper bound here is a qualified signed integer token.
     */
    ArrayList makeBinaryQualifiedSignedSubrange()
    {
        ArrayList nodeList = new ArrayList();
        // popped in reverse order: upper bound, range separator, lower bound
        ArrayList stack = pop();
        // Drops the separator so that the next pop returns the lower bound.
        pop();
        ArrayList list = pop();

        TTkBinaryInteger lowerToken = (TTkBinaryInteger) list.get(0);

        ABinaryNumericLiteral lowerLiteral = new ABinaryNumericLiteral(null, null, lowerToken);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());

        ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());

        // Throws ClassCastException if the upper entry is not a qualified signed integer.
        TTkQualifiedSignedInteger upperToken = (TTkQualifiedSignedInteger) stack.get(0);

        // A qualified signed token goes in the first slot of the signed literal, unlike the plain
        // integer, which goes in the fourth.
        ASignedNumericLiteral upperLiteral = new ASignedNumericLiteral(upperToken, null, null, null);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());

        ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());

        PSubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());

        // Overrides the start with the lower-bound entry's position unless it is a LinkedList.
        if (!(list.get(0) instanceof LinkedList))
        {
            subrange.setPos(((TextNode) list.get(0)).getPos());
            subrange.setLine(((TextNode) list.get(0)).getLine());
        }

        // Overrides the end with the upper-bound entry's end unless it is a LinkedList.
        if (!(stack.get(0) instanceof LinkedList))
        {
            subrange.setPosEnd(((TextNode) stack.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) stack.get(0)).getLineEnd());
        }

        nodeList.add(subrange);
        return nodeList;
    }

    /**
     * Both bounds are plain binary integer tokens, and both become binary numeric literals.
     */
    ArrayList makeBinaryBinarySubrange()
    {
        ArrayList nodeList = new ArrayList();
        // popped in reverse order: upper bound, range separator, lower bound
        ArrayList stack = pop();
        // Drops the separator so that the next pop returns the lower bound.
        pop();
        ArrayList list = pop();

        TTkBinaryInteger lowerToken = (TTkBinaryInteger) list.get(0);

        ABinaryNumericLiteral lowerLiteral = new ABinaryNumericLiteral(null, null, lowerToken);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());

        ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());

        // The upper bound must also be a plain binary token, placed in the third constructor slot.
        TTkBinaryInteger upperToken = (TTkBinaryInteger) stack.get(0);

        ABinaryNumericLiteral upperLiteral = new ABinaryNumericLiteral(null, null, upperToken);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());

        ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());

        PSubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());

        // Overrides the start with the lower-bound entry's position unless it is a LinkedList.
        if (!(list.get(0) instanceof LinkedList))
        {
            subrange.setPos(((TextNode) list.get(0)).getPos());
            subrange.setLine(((TextNode) list.get(0)).getLine());
        }

        // Overrides the end with the upper-bound entry's end unless it is a LinkedList.
        if (!(stack.get(0) instanceof LinkedList))
        {
            subrange.setPosEnd(((TextNode) stack.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) stack.get(0)).getLineEnd());
        }

        nodeList.add(subrange);
        return nodeList;
    }

    /**
     * The upper bound here is a qualified binary integer token.
     */
    ArrayList makeBinaryQualifiedBinarySubrange()
    {
        ArrayList nodeList = new ArrayList();
        // popped in reverse order: upper bound, range separator, lower bound
        ArrayList stack = pop();
        // Drops the separator so that the next pop returns the lower bound.
        pop();
        ArrayList list = pop();

        TTkBinaryInteger lowerToken = (TTkBinaryInteger) list.get(0);

        ABinaryNumericLiteral lowerLiteral = new ABinaryNumericLiteral(null, null, lowerToken);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());

        ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());

        TTkQualifiedBinaryInteger upperToken = (TTkQualifiedBinaryInteger) stack.get(0);

        // A qualified binary token fills the first slot, and the plain-token slot stays null.
        ABinaryNumericLiteral upperLiteral = new ABinaryNumericLiteral(upperToken, null, null);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());

        ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());

        PSubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());

        // Overrides the start with the lower-bound entry's position unless it is a LinkedList.
        if (!(list.get(0) instanceof LinkedList))
        {
            subrange.setPos(((TextNode) list.get(0)).getPos());
            subrange.setLine(((TextNode) list.get(0)).getLine());
        }

        // Overrides the end with the upper-bound entry's end unless it is a LinkedList.
        if (!(stack.get(0) instanceof LinkedList))
        {
            subrange.setPosEnd(((TextNode) stack.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) stack.get(0)).getLineEnd());
        }

        nodeList.add(subrange);
        return nodeList;
    }

    /**
     * The upper bound here is a plain octal integer token, so the two bounds use different literal
     * node types.
     */
    ArrayList makeBinaryOctalSubrange()
    {
        ArrayList nodeList = new ArrayList();
        // popped in reverse order: upper bound, range separator, lower bound
        ArrayList stack = pop();
        // Drops the separator so that the next pop returns the lower bound.
        pop();
        ArrayList list = pop();

        TTkBinaryInteger lowerToken = (TTkBinaryInteger) list.get(0);

        ABinaryNumericLiteral lowerLiteral = new ABinaryNumericLiteral(null, null, lowerToken);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());

        ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());

        TTkOctalInteger upperToken = (TTkOctalInteger) stack.get(0);

        // A plain octal token goes in the third slot, mirroring the binary literal layout.
        AOctalNumericLiteral upperLiteral = new AOctalNumericLiteral(null, null, upperToken);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());

        ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());

        PSubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());

        // Overrides the start with the lower-bound entry's position unless it is a LinkedList.
        if (!(list.get(0) instanceof LinkedList))
        {
            subrange.setPos(((TextNode) list.get(0)).getPos());
            subrange.setLine(((TextNode) list.get(0)).getLine());
        }

        // Overrides the end with the upper-bound entry's end unless it is a LinkedList.
        if (!(stack.get(0) instanceof LinkedList))
        {
            subrange.setPosEnd(((TextNode) stack.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) stack.get(0)).getLineEnd());
        }

        nodeList.add(subrange);
        return nodeList;
    }

    /**
     * The upper bound here is a qualified octal integer token.
     */
    ArrayList makeBinaryQualifiedOctalSubrange()
    {
        ArrayList nodeList = new ArrayList();
        // popped in reverse order: upper bound, range separator, lower bound
        ArrayList stack = pop();
        // Drops the separator so that the next pop returns the lower bound.
        pop();
        ArrayList list = pop();

        TTkBinaryInteger lowerToken = (TTkBinaryInteger) list.get(0);

        ABinaryNumericLiteral lowerLiteral = new ABinaryNumericLiteral(null, null, lowerToken);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());

        ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());

        TTkQualifiedOctalInteger upperToken = (TTkQualifiedOctalInteger) stack.get(0);

        // A qualified octal token fills the first slot, and the plain-token slot stays null.
        AOctalNumericLiteral upperLiteral = new AOctalNumericLiteral(upperToken, null, null);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());

        ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());

        PSubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());

        // Overrides the start with the lower-bound entry's position unless it is a LinkedList.
        if (!(list.get(0) instanceof LinkedList))
        {
            subrange.setPos(((TextNode) list.get(0)).getPos());
            subrange.setLine(((TextNode) list.get(0)).getLine());
        }

        // Overrides the end with the upper-bound entry's end unless it is a LinkedList.
        if (!(stack.get(0) instanceof LinkedList))
        {
            subrange.setPosEnd(((TextNode) stack.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) stack.get(0)).getLineEnd());
        }

        nodeList.add(subrange);
        return nodeList;
    }

    /**
     * The upper bound here is a plain hex integer token, wrapped as a hex numeric literal.
     */
    ArrayList makeBinaryHexSubrange()
    {
        ArrayList nodeList = new ArrayList();
        // popped in reverse order: upper bound, range separator, lower bound
        ArrayList stack = pop();
        // Drops the separator so that the next pop returns the lower bound.
        pop();
        ArrayList list = pop();

        TTkBinaryInteger lowerToken = (TTkBinaryInteger) list.get(0);

        ABinaryNumericLiteral lowerLiteral = new ABinaryNumericLiteral(null, null, lowerToken);
        lowerLiteral.setPos(lowerToken.getPos());
        lowerLiteral.setLine(lowerToken.getLine());
        lowerLiteral.setPosEnd(lowerToken.getPosEnd());
        lowerLiteral.setLineEnd(lowerToken.getLineEnd());

        ANumericConstant lowerConstant = new ANumericConstant(lowerLiteral);
        lowerConstant.setPos(lowerLiteral.getPos());
        lowerConstant.setLine(lowerLiteral.getLine());
        lowerConstant.setPosEnd(lowerLiteral.getPosEnd());
        lowerConstant.setLineEnd(lowerLiteral.getLineEnd());

        TTkHexInteger upperToken = (TTkHexInteger) stack.get(0);

        // A plain hex token goes in the third slot of the hex literal.
        AHexNumericLiteral upperLiteral = new AHexNumericLiteral(null, null, upperToken);
        upperLiteral.setPos(upperToken.getPos());
        upperLiteral.setLine(upperToken.getLine());
        upperLiteral.setPosEnd(upperToken.getPosEnd());
        upperLiteral.setLineEnd(upperToken.getLineEnd());

        ANumericConstant upperConstant = new ANumericConstant(upperLiteral);
        upperConstant.setPos(upperLiteral.getPos());
        upperConstant.setLine(upperLiteral.getLine());
        upperConstant.setPosEnd(upperLiteral.getPosEnd());
        upperConstant.setLineEnd(upperLiteral.getLineEnd());

        PSubrange subrange = new ASubrange(lowerConstant, upperConstant);
        subrange.setPos(lowerConstant.getPos());
        subrange.setLine(lowerConstant.getLine());
        subrange.setPosEnd(upperConstant.getPosEnd());
        subrange.setLineEnd(upperConstant.getLineEnd());

        // Overrides the start with the lower-bound entry's position unless it is a LinkedList.
        if (!(list.get(0) instanceof LinkedList))
        {
            subrange.setPos(((TextNode) list.get(0)).getPos());
            subrange.setLine(((TextNode) list.get(0)).getLine());
        }

        // Overrides the end with the upper-bound entry's end unless it is a LinkedList.
        if (!(stack.get(0) instanceof LinkedList))
        {
            subrange.setPosEnd(((TextNode) stack.get(0)).getPosEnd());
            subrange.setLineEnd(((TextNode) stack.get(0)).getLineEnd());
        }

        nodeList.add(subrange);
        return nodeList;
    }

}
