package com.dravera.pas.hal.iec1131parsers.st.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

public class Parser
{

    /**
     * Builds a subrange whose lower bound is a qualified octal literal and whose upper bound is an
     * unsigned decimal integer. The values come from currentStates() in reverse source order, so
     * the first call yields the upper bound and the last call yields the lower bound.
     */
    ArrayList subrangeOctalAndInteger()
    {
        ArrayList mainList = new ArrayList();
        // The first result is the upper bound, because it is the last token of the subrange.
        ArrayList subrangeSignedInteger = this.currentStates();

        // These results are discarded, but each call must stay, because it consumes one entry
        // between the two bounds. Removing a call would shift which entry is read as the lower
        // bound.
        this.currentStates();

        this.currentStates();

        // The last call yields the lower bound. Its element 0 is cast straight to a qualified
        // octal token, so a different token type here fails with a ClassCastException.
        ArrayList OctalInit = this.currentStates();
        // subrange OctalInit
        AOctalNumericLiteral OctalInitNode0ThirdChild = new AOctalNumericLiteral((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger)OctalInit.get(0), null, (com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger)null);
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPos());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLine());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPosEnd());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLineEnd());

        // Wraps the literal in a numeric constant with the same span, so the subrange child
        // carries the literal's own positions.
        ANumericConstant NumericConstantNode0FirstChild = new ANumericConstant(OctalInitNode0ThirdChild);
        ((ANumericConstant)NumericConstantNode0FirstChild).setPos(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPos());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLine(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLine());
        ((ANumericConstant)NumericConstantNode0FirstChild).setPosEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLineEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLineEnd());


        // Endrange SignedInteger
        ASignedNumericLiteral SignedIntegerNode1FirstChild = new ASignedNumericLiteral(null, null, null, (TTkInteger)subrangeSignedInteger.get(0));
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getPos());
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getLine());
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getPosEnd());
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getLineEnd());

        // The upper bound is wrapped the same way, so both children of the subrange are numeric
        // constants.
        ANumericConstant NumericConstantNode1FirstChild = new ANumericConstant(SignedIntegerNode1FirstChild);
        ((ANumericConstant)NumericConstantNode1FirstChild).setPos(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getPos());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLine(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getLine());
        ((ANumericConstant)NumericConstantNode1FirstChild).setPosEnd(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLineEnd(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getLineEnd());


        // The first argument is the lower bound and the second is the upper bound. Swapping them
        // would reverse the range.
        ASubrange sub = new ASubrange(NumericConstantNode0FirstChild, NumericConstantNode1FirstChild);

        // The subrange starts where the lower bound starts and ends where the upper bound ends.
        // For example, a lower token at pos 10 and an upper token ending at pos 19 give a span of
        // 10 to 19.
        sub.setPos(NumericConstantNode0FirstChild.getPos());
        sub.setLine(NumericConstantNode0FirstChild.getLine());


        sub.setPosEnd(NumericConstantNode1FirstChild.getPosEnd());
        sub.setLineEnd(NumericConstantNode1FirstChild.getLineEnd());

        // When element 0 is a single token rather than a list, the start position is taken
        // directly from that token. This gives the same value as the wrapped child.
        if (!(OctalInit.get(0) instanceof LinkedList))
        {
            sub.setPos(((TextNode) OctalInit.get(0)).getPos());
            sub.setLine(((TextNode) OctalInit.get(0)).getLine());

        }

        // The end position is taken from the upper-bound token under the same single-token rule.
        if (!(subrangeSignedInteger.get(0) instanceof LinkedList))
        {
            sub.setPosEnd(((TextNode) subrangeSignedInteger.get(0)).getPosEnd());
            sub.setLineEnd(((TextNode) subrangeSignedInteger.get(0)).getLineEnd());

        }

        // The result holds exactly one subrange.
        mainList.add((PSubrange) sub);
        return mainList;
    }

    /**
     * Builds a subrange from a qualified octal lower bound to a negative decimal upper bound. Four
     * entries are consumed, in reverse source order.
     */
    ArrayList subrangeOctalAndNegativeInteger()
    {
        ArrayList mainList = new ArrayList();
        // The integer digits of the upper bound come first, because they are the last token.
        ArrayList subrangeSignedInteger = this.currentStates();

        // The next entry is the minus sign that precedes the upper-bound digits. It is cast to a
        // minus token and kept as the sign of the literal.
        ArrayList termenator5 = this.currentStates();

        // Consumes the entry between the two bounds. The call must stay so that the next call
        // reaches the lower bound.
        this.currentStates();

        // The lower bound is read last and must be a qualified octal token.
        ArrayList OctalInit = this.currentStates();
        // subrange OctalInit
        AOctalNumericLiteral OctalInitNode0ThirdChild = new AOctalNumericLiteral((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger)OctalInit.get(0), null, (com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger)null);
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPos());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLine());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPosEnd());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLineEnd());

        // The constant copies the positions of the octal literal.
        ANumericConstant NumericConstantNode0FirstChild = new ANumericConstant(OctalInitNode0ThirdChild);
        ((ANumericConstant)NumericConstantNode0FirstChild).setPos(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPos());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLine(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLine());
        ((ANumericConstant)NumericConstantNode0FirstChild).setPosEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLineEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLineEnd());


        // Endrange SignedInteger
        ASignedNumericLiteral SignedIntegerNode1FirstChild = new ASignedNumericLiteral(null, (TTkMinus)termenator5.get(0), null, (TTkInteger)subrangeSignedInteger.get(0));
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getPos());
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getLine());
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getPosEnd());
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getLineEnd());

        // The signed literal takes its positions from the digits only, not from the minus sign. As
        // a result, the span of this constant starts after the minus.
        ANumericConstant NumericConstantNode1FirstChild = new ANumericConstant(SignedIntegerNode1FirstChild);
        ((ANumericConstant)NumericConstantNode1FirstChild).setPos(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getPos());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLine(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getLine());
        ((ANumericConstant)NumericConstantNode1FirstChild).setPosEnd(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLineEnd(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getLineEnd());

        // The order is lower bound, then upper bound.
        ASubrange sub = new ASubrange(NumericConstantNode0FirstChild, NumericConstantNode1FirstChild);

        // Start positions come from the lower bound and end positions from the upper bound. The
        // minus sign lies inside the range, so it does not change either edge.
        sub.setPos(NumericConstantNode0FirstChild.getPos());
        sub.setLine(NumericConstantNode0FirstChild.getLine());

        sub.setPosEnd(NumericConstantNode1FirstChild.getPosEnd());
        sub.setLineEnd(NumericConstantNode1FirstChild.getLineEnd());

        // When element 0 is a single token, the start position is taken from the octal token
        // itself.
        if (!(OctalInit.get(0) instanceof LinkedList))
        {
            sub.setPos(((TextNode) OctalInit.get(0)).getPos());
            sub.setLine(((TextNode) OctalInit.get(0)).getLine());

        }

        // The end of the subrange is the end of the integer digits, which is also the end of the
        // whole negative literal.
        if (!(subrangeSignedInteger.get(0) instanceof LinkedList))
        {
            sub.setPosEnd(((TextNode) subrangeSignedInteger.get(0)).getPosEnd());
            sub.setLineEnd(((TextNode) subrangeSignedInteger.get(0)).getLineEnd());

        }

        mainList.add((PSubrange) sub);
        return mainList;
    }

    /**
     * Reads three entries. The first is treated as the upper-bound decimal integer and the last as
     * the qualified octal lower bound, so the octal value becomes the first child of the subrange.
     */
    ArrayList subrangeIntegerAndOctal()
    {
        ArrayList mainList = new ArrayList();
        // The first entry read becomes the upper bound and is cast to an integer token.
        ArrayList subrangeSignedInteger = this.currentStates();

        // Consumes the single entry between the bounds.
        this.currentStates();

        // The last entry read becomes the lower bound and must be a qualified octal token.
        ArrayList OctalInit = this.currentStates();
        // subrange OctalInit
        AOctalNumericLiteral OctalInitNode0ThirdChild = new AOctalNumericLiteral((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger)OctalInit.get(0), null, (com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger)null);
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPos());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLine());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPosEnd());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLineEnd());

        ANumericConstant NumericConstantNode0FirstChild = new ANumericConstant(OctalInitNode0ThirdChild);
        ((ANumericConstant)NumericConstantNode0FirstChild).setPos(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPos());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLine(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLine());
        ((ANumericConstant)NumericConstantNode0FirstChild).setPosEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLineEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLineEnd());


        // Endrange SignedInteger
        ASignedNumericLiteral SignedIntegerNode1FirstChild = new ASignedNumericLiteral(null, null, null, (TTkInteger)subrangeSignedInteger.get(0));
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getPos());
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getLine());
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getPosEnd());
        ((ASignedNumericLiteral)SignedIntegerNode1FirstChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedInteger.get(0)).getLineEnd());

        ANumericConstant NumericConstantNode1FirstChild = new ANumericConstant(SignedIntegerNode1FirstChild);
        ((ANumericConstant)NumericConstantNode1FirstChild).setPos(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getPos());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLine(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getLine());
        ((ANumericConstant)NumericConstantNode1FirstChild).setPosEnd(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLineEnd(((ASignedNumericLiteral)SignedIntegerNode1FirstChild).getLineEnd());


        // The octal constant is the first child and the integer constant is the second child.
        ASubrange sub = new ASubrange(NumericConstantNode0FirstChild, NumericConstantNode1FirstChild);

        // The span runs from the start of the octal token to the end of the integer token.
        sub.setPos(NumericConstantNode0FirstChild.getPos());
        sub.setLine(NumericConstantNode0FirstChild.getLine());


        sub.setPosEnd(NumericConstantNode1FirstChild.getPosEnd());
        sub.setLineEnd(NumericConstantNode1FirstChild.getLineEnd());

        // When element 0 is a single token, the start position is taken from the octal token.
        if (!(OctalInit.get(0) instanceof LinkedList))
        {
            sub.setPos(((TextNode) OctalInit.get(0)).getPos());
            sub.setLine(((TextNode) OctalInit.get(0)).getLine());

        }

        // The end position is taken from the integer token.
        if (!(subrangeSignedInteger.get(0) instanceof LinkedList))
        {
            sub.setPosEnd(((TextNode) subrangeSignedInteger.get(0)).getPosEnd());
            sub.setLineEnd(((TextNode) subrangeSignedInteger.get(0)).getLineEnd());

        }

        mainList.add((PSubrange) sub);
        return mainList;
    }

    /**
     * Builds a subrange from a qualified octal lower bound to a qualified signed integer upper
     * bound. Three entries are consumed, in reverse source order.
     */
    ArrayList subrangeOctalAndQualifiedSignedInteger()
    {
        ArrayList mainList = new ArrayList();
        // The upper bound is read first and is placed in the qualified slot of the signed literal.
        // The sign and digit slots stay null.
        ArrayList subrangeSignedQualifiedInteger = this.currentStates();

        // Consumes the entry between the bounds.
        this.currentStates();

        // The lower bound is read last.
        ArrayList OctalInit = this.currentStates();
        // subrange OctalInit
        AOctalNumericLiteral OctalInitNode0ThirdChild = new AOctalNumericLiteral((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger)OctalInit.get(0), null, (com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger)null);
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPos());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLine());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPosEnd());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLineEnd());

        ANumericConstant NumericConstantNode0FirstChild = new ANumericConstant(OctalInitNode0ThirdChild);
        ((ANumericConstant)NumericConstantNode0FirstChild).setPos(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPos());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLine(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLine());
        ((ANumericConstant)NumericConstantNode0FirstChild).setPosEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLineEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLineEnd());

        //Subrange SignedQualifiedInteger
        ASignedNumericLiteral SignedQualifiedIntegerNode1FirstChild = new ASignedNumericLiteral((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger)subrangeSignedQualifiedInteger.get(0), null, null, null);
        ((ASignedNumericLiteral)SignedQualifiedIntegerNode1FirstChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedQualifiedInteger.get(0)).getPos());
        ((ASignedNumericLiteral)SignedQualifiedIntegerNode1FirstChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedQualifiedInteger.get(0)).getLine());
        ((ASignedNumericLiteral)SignedQualifiedIntegerNode1FirstChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedQualifiedInteger.get(0)).getPosEnd());
        ((ASignedNumericLiteral)SignedQualifiedIntegerNode1FirstChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeSignedQualifiedInteger.get(0)).getLineEnd());

        ANumericConstant NumericConstantNode1FirstChild = new ANumericConstant(SignedQualifiedIntegerNode1FirstChild);
        ((ANumericConstant)NumericConstantNode1FirstChild).setPos(((ASignedNumericLiteral)SignedQualifiedIntegerNode1FirstChild).getPos());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLine(((ASignedNumericLiteral)SignedQualifiedIntegerNode1FirstChild).getLine());
        ((ANumericConstant)NumericConstantNode1FirstChild).setPosEnd(((ASignedNumericLiteral)SignedQualifiedIntegerNode1FirstChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLineEnd(((ASignedNumericLiteral)SignedQualifiedIntegerNode1FirstChild).getLineEnd());

        // The order is lower bound, then upper bound.
        ASubrange sub = new ASubrange(NumericConstantNode0FirstChild, NumericConstantNode1FirstChild);

        // The span runs from the start of the octal token to the end of the qualified signed
        // token.
        sub.setPos(NumericConstantNode0FirstChild.getPos());
        sub.setLine(NumericConstantNode0FirstChild.getLine());


        sub.setPosEnd(NumericConstantNode1FirstChild.getPosEnd());
        sub.setLineEnd(NumericConstantNode1FirstChild.getLineEnd());

        // When element 0 is a single token, the start position is taken directly from the octal
        // token.
        if (!(OctalInit.get(0) instanceof LinkedList))
        {
            sub.setPos(((TextNode) OctalInit.get(0)).getPos());
            sub.setLine(((TextNode) OctalInit.get(0)).getLine());

        }

        // The end position is taken from the qualified signed token.
        if (!(subrangeSignedQualifiedInteger.get(0) instanceof LinkedList))
        {
            sub.setPosEnd(((TextNode) subrangeSignedQualifiedInteger.get(0)).getPosEnd());
            sub.setLineEnd(((TextNode) subrangeSignedQualifiedInteger.get(0)).getLineEnd());

        }

        mainList.add((PSubrange) sub);
        return mainList;
    }

    /**
     * Builds a subrange from a qualified octal lower bound to a plain binary integer upper bound.
     */
    ArrayList subrangeOctalAndBinaryInteger()
    {
        ArrayList mainList = new ArrayList();
        // The binary token is read first, because it closes the subrange. It is placed in the
        // third slot of the binary literal, and the qualified slot stays null.
        ArrayList subrangeBinaryInteger = this.currentStates();

        // Consumes the entry between the bounds.
        this.currentStates();

        // The lower bound is read last and must be a qualified octal token.
        ArrayList OctalInit = this.currentStates();
        // subrange OctalInit
        AOctalNumericLiteral OctalInitNode0ThirdChild = new AOctalNumericLiteral((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger)OctalInit.get(0), null, (com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger)null);
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPos());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLine());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPosEnd());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLineEnd());

        ANumericConstant NumericConstantNode0FirstChild = new ANumericConstant(OctalInitNode0ThirdChild);
        ((ANumericConstant)NumericConstantNode0FirstChild).setPos(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPos());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLine(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLine());
        ((ANumericConstant)NumericConstantNode0FirstChild).setPosEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLineEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLineEnd());


        // Endrange BinaryInteger
        ABinaryNumericLiteral BinaryIntegerNode1FirstChild = new ABinaryNumericLiteral(null, null, (TTkBinaryInteger)subrangeBinaryInteger.get(0));
        ((ABinaryNumericLiteral)BinaryIntegerNode1FirstChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeBinaryInteger.get(0)).getPos());
        ((ABinaryNumericLiteral)BinaryIntegerNode1FirstChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeBinaryInteger.get(0)).getLine());
        ((ABinaryNumericLiteral)BinaryIntegerNode1FirstChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeBinaryInteger.get(0)).getPosEnd());
        ((ABinaryNumericLiteral)BinaryIntegerNode1FirstChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeBinaryInteger.get(0)).getLineEnd());

        ANumericConstant NumericConstantNode1FirstChild = new ANumericConstant(BinaryIntegerNode1FirstChild);
        ((ANumericConstant)NumericConstantNode1FirstChild).setPos(((ABinaryNumericLiteral)BinaryIntegerNode1FirstChild).getPos());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLine(((ABinaryNumericLiteral)BinaryIntegerNode1FirstChild).getLine());
        ((ANumericConstant)NumericConstantNode1FirstChild).setPosEnd(((ABinaryNumericLiteral)BinaryIntegerNode1FirstChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLineEnd(((ABinaryNumericLiteral)BinaryIntegerNode1FirstChild).getLineEnd());

        // The order is lower bound, then upper bound.
        ASubrange sub = new ASubrange(NumericConstantNode0FirstChild, NumericConstantNode1FirstChild);

        // The span runs from the start of the octal token to the end of the binary token.
        sub.setPos(NumericConstantNode0FirstChild.getPos());
        sub.setLine(NumericConstantNode0FirstChild.getLine());


        sub.setPosEnd(NumericConstantNode1FirstChild.getPosEnd());
        sub.setLineEnd(NumericConstantNode1FirstChild.getLineEnd());

        // When element 0 is a single token, the start position is taken from the octal token.
        if (!(OctalInit.get(0) instanceof LinkedList))
        {
            sub.setPos(((TextNode) OctalInit.get(0)).getPos());
            sub.setLine(((TextNode) OctalInit.get(0)).getLine());

        }

        // The end position is taken from the binary token.
        if (!(subrangeBinaryInteger.get(0) instanceof LinkedList))
        {
            sub.setPosEnd(((TextNode) subrangeBinaryInteger.get(0)).getPosEnd());
            sub.setLineEnd(((TextNode) subrangeBinaryInteger.get(0)).getLineEnd());

        }

        mainList.add((PSubrange) sub);
        return mainList;
    }

    /**
     * Builds a subrange from a qualified octal lower bound to a qualified binary upper bound.
     */
    ArrayList subrangeOctalAndQualifiedBinaryInteger()
    {
        ArrayList mainList = new ArrayList();
        // The upper bound is read first and fills the qualified slot. The plain binary slot is
        // passed as null.
        ArrayList subrangeQualifiedBinaryInteger = this.currentStates();

        // Consumes the entry between the bounds.
        this.currentStates();

        // The lower bound is read last.
        ArrayList OctalInit = this.currentStates();
        // subrange OctalInit
        AOctalNumericLiteral OctalInitNode0ThirdChild = new AOctalNumericLiteral((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger)OctalInit.get(0), null, (com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger)null);
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPos());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLine());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPosEnd());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLineEnd());

        ANumericConstant NumericConstantNode0FirstChild = new ANumericConstant(OctalInitNode0ThirdChild);
        ((ANumericConstant)NumericConstantNode0FirstChild).setPos(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPos());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLine(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLine());
        ((ANumericConstant)NumericConstantNode0FirstChild).setPosEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLineEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLineEnd());


        // Endrange QualifiedBinaryInteger
        ABinaryNumericLiteral QualifiedBinaryIntegerNode1FirstChild = new ABinaryNumericLiteral((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger)subrangeQualifiedBinaryInteger.get(0), null, (com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger)null);
        ((ABinaryNumericLiteral)QualifiedBinaryIntegerNode1FirstChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeQualifiedBinaryInteger.get(0)).getPos());
        ((ABinaryNumericLiteral)QualifiedBinaryIntegerNode1FirstChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeQualifiedBinaryInteger.get(0)).getLine());
        ((ABinaryNumericLiteral)QualifiedBinaryIntegerNode1FirstChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeQualifiedBinaryInteger.get(0)).getPosEnd());
        ((ABinaryNumericLiteral)QualifiedBinaryIntegerNode1FirstChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeQualifiedBinaryInteger.get(0)).getLineEnd());

        ANumericConstant NumericConstantNode1FirstChild = new ANumericConstant(QualifiedBinaryIntegerNode1FirstChild);
        ((ANumericConstant)NumericConstantNode1FirstChild).setPos(((ABinaryNumericLiteral)QualifiedBinaryIntegerNode1FirstChild).getPos());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLine(((ABinaryNumericLiteral)QualifiedBinaryIntegerNode1FirstChild).getLine());
        ((ANumericConstant)NumericConstantNode1FirstChild).setPosEnd(((ABinaryNumericLiteral)QualifiedBinaryIntegerNode1FirstChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLineEnd(((ABinaryNumericLiteral)QualifiedBinaryIntegerNode1FirstChild).getLineEnd());

        // The order is lower bound, then upper bound.
        ASubrange sub = new ASubrange(NumericConstantNode0FirstChild, NumericConstantNode1FirstChild);

        // The span runs from the start of the octal token to the end of the qualified binary
        // token.
        sub.setPos(NumericConstantNode0FirstChild.getPos());
        sub.setLine(NumericConstantNode0FirstChild.getLine());


        sub.setPosEnd(NumericConstantNode1FirstChild.getPosEnd());
        sub.setLineEnd(NumericConstantNode1FirstChild.getLineEnd());

        // When element 0 is a single token, the start position is taken from the octal token.
        if (!(OctalInit.get(0) instanceof LinkedList))
        {
            sub.setPos(((TextNode) OctalInit.get(0)).getPos());
            sub.setLine(((TextNode) OctalInit.get(0)).getLine());

        }

        // The end position is taken from the qualified binary token.
        if (!(subrangeQualifiedBinaryInteger.get(0) instanceof LinkedList))
        {
            sub.setPosEnd(((TextNode) subrangeQualifiedBinaryInteger.get(0)).getPosEnd());
            sub.setLineEnd(((TextNode) subrangeQualifiedBinaryInteger.get(0)).getLineEnd());

        }

        mainList.add((PSubrange) sub);
        return mainList;
    }

    /**
     * Builds a subrange where both bounds are octal. The lower bound uses the qualified slot of
     * its literal, and the upper bound uses the plain octal slot.
     */
    ArrayList subrangeOctalAndOctalInteger()
    {
        ArrayList mainList = new ArrayList();
        // The plain octal upper bound is read first. It is placed in the third slot of its
        // literal, while the qualified slot stays null.
        ArrayList subrangeOctalInteger = this.currentStates();

        // Consumes the entry between the bounds.
        this.currentStates();

        // The qualified octal lower bound is read last.
        ArrayList OctalInit = this.currentStates();
        // subrange OctalInit
        AOctalNumericLiteral OctalInitNode0ThirdChild = new AOctalNumericLiteral((com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger)OctalInit.get(0), null, (com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger)null);
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPos());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLine());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getPosEnd());
        ((AOctalNumericLiteral)OctalInitNode0ThirdChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)OctalInit.get(0)).getLineEnd());

        ANumericConstant NumericConstantNode0FirstChild = new ANumericConstant(OctalInitNode0ThirdChild);
        ((ANumericConstant)NumericConstantNode0FirstChild).setPos(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPos());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLine(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLine());
        ((ANumericConstant)NumericConstantNode0FirstChild).setPosEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode0FirstChild).setLineEnd(((AOctalNumericLiteral)OctalInitNode0ThirdChild).getLineEnd());


        // Endrange OctalInteger
        AOctalNumericLiteral OctalIntegerNode1FirstChild = new AOctalNumericLiteral(null, null, (TTkOctalInteger)subrangeOctalInteger.get(0));
        ((AOctalNumericLiteral)OctalIntegerNode1FirstChild).setPos(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeOctalInteger.get(0)).getPos());
        ((AOctalNumericLiteral)OctalIntegerNode1FirstChild).setLine(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeOctalInteger.get(0)).getLine());
        ((AOctalNumericLiteral)OctalIntegerNode1FirstChild).setPosEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeOctalInteger.get(0)).getPosEnd());
        ((AOctalNumericLiteral)OctalIntegerNode1FirstChild).setLineEnd(((com.dravera.pas.hal.iec1131parsers.node.TextNode)subrangeOctalInteger.get(0)).getLineEnd());

        ANumericConstant NumericConstantNode1FirstChild = new ANumericConstant(OctalIntegerNode1FirstChild);
        ((ANumericConstant)NumericConstantNode1FirstChild).setPos(((AOctalNumericLiteral)OctalIntegerNode1FirstChild).getPos());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLine(((AOctalNumericLiteral)OctalIntegerNode1FirstChild).getLine());
        ((ANumericConstant)NumericConstantNode1FirstChild).setPosEnd(((AOctalNumericLiteral)OctalIntegerNode1FirstChild).getPosEnd());
        ((ANumericConstant)NumericConstantNode1FirstChild).setLineEnd(((AOctalNumericLiteral)OctalIntegerNode1FirstChild).getLineEnd());

        // The order is lower bound, then upper bound.
        ASubrange sub = new ASubrange(NumericConstantNode0FirstChild, NumericConstantNode1FirstChild);

        // The span runs from the start of the qualified octal token to the end of the plain octal
        // token.
        sub.setPos(NumericConstantNode0FirstChild.getPos());
        sub.setLine(NumericConstantNode0FirstChild.getLine());


        sub.setPosEnd(NumericConstantNode1FirstChild.getPosEnd());
        sub.setLineEnd(NumericConstantNode1FirstChild.getLineEnd());

        // When element 0 is a single token, the start position is taken from the lower-bound
        // token.
        if (!(OctalInit.get(0) instanceof LinkedList))
        {
            sub.setPos(((TextNode) OctalInit.get(0)).getPos());
            sub.setLine(((TextNode) OctalInit.get(0)).getLine());

        }

        // The end position is taken from the plain octal token.
        if (!(subrangeOctalInteger.get(0) instanceof LinkedList))
        {
            sub.setPosEnd(((TextNode) subrangeOctalInteger.get(0)).getPosEnd());
            sub.setLineEnd(((TextNode) subrangeOctalInteger.get(0)).getLineEnd());

        }

        mainList.add((PSubrange) sub);
        return mainList;
    }
}
