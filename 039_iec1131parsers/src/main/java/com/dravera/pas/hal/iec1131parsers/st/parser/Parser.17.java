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
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

public class Parser
{

    /**
     * Builds a subrange whose lower bound is a hex literal and whose upper bound is a plain binary
     * literal. The entries come off in reverse order: the first currentStates() call yields the
     * upper bound, the last yields the lower bound.
     */
    ArrayList createHexBinarySubrange() {
    

            ArrayList ret_array = new ArrayList();
    

            // This first entry is the upper bound. It is taken first because the entries come off
            // in reverse of their source order.
            ArrayList tmp1 = currentStates();
            // the middle entry is not used
            currentStates();
            ArrayList tmp3 = currentStates();

            // The cast throws ClassCastException if the entry is not the expected token. Only the
            // grammar rule that picks this method guarantees the type.
            TTkHexInteger tmp4 = (TTkHexInteger)tmp3.get(0);

            // The plain token goes in the third constructor slot. The qualified variants use the
            // first slot instead.
            AHexNumericLiteral p4 = new AHexNumericLiteral( null, null, tmp4 );
            p4.setPos(tmp4.getPos());
            p4.setLine(tmp4.getLine());
            p4.setPosEnd(tmp4.getPosEnd());
            p4.setLineEnd(tmp4.getLineEnd());

            ANumericConstant tmp5 = new ANumericConstant( p4 );
            tmp5.setPos(p4.getPos());
            tmp5.setLine(p4.getLine());
            tmp5.setPosEnd(p4.getPosEnd());
            tmp5.setLineEnd(p4.getLineEnd());


            TTkBinaryInteger tmp6 = (TTkBinaryInteger)tmp1.get(0);

            ABinaryNumericLiteral p6 = new ABinaryNumericLiteral( null, null, tmp6 );
            p6.setPos(tmp6.getPos());
            p6.setLine(tmp6.getLine());
            p6.setPosEnd(tmp6.getPosEnd());
            p6.setLineEnd(tmp6.getLineEnd());

            ANumericConstant tmp7 = new ANumericConstant( p6 );
            tmp7.setPos(p6.getPos());
            tmp7.setLine(p6.getLine());
            tmp7.setPosEnd(p6.getPosEnd());
            tmp7.setLineEnd(p6.getLineEnd());


            // The lower bound is passed first. The span therefore runs from the start of the lower
            // literal to the end of the upper literal, e.g. pos 4 on line 2 through posEnd 12 on
            // line 2.
            PSubrange p0 = new ASubrange( tmp5, tmp7 );
            p0.setPos(tmp5.getPos());
            p0.setLine(tmp5.getLine());
            p0.setPosEnd(tmp7.getPosEnd());
            p0.setLineEnd(tmp7.getLineEnd());


    // The start is taken again from the raw lower-bound entry when it is a single node and not a
    // list. When it is a token, this gives the same values already copied through the wrappers.
    if (!(tmp3.get(0) instanceof LinkedList)) {
            p0.setPos(((TextNode)tmp3.get(0)).getPos());
            p0.setLine(((TextNode)tmp3.get(0)).getLine());
    }

    // Likewise, the end is taken from the raw upper-bound entry when it is a single node.
    if (!(tmp1.get(0) instanceof LinkedList)) {
            p0.setPosEnd(((TextNode)tmp1.get(0)).getPosEnd());
            p0.setLineEnd(((TextNode)tmp1.get(0)).getLineEnd());
    }
            // The caller receives a one-element list holding the subrange.
            ret_array.add(p0);
            return ret_array;
    }
  
    /**
     * Same as createHexBinarySubrange, but the upper bound is a qualified binary token.
     */
    ArrayList createHexQualifiedBinarySubrange() {
    

            ArrayList ret_array = new ArrayList();
    

            ArrayList tmp1 = currentStates();
            // the middle entry is not used
            currentStates();
            ArrayList tmp3 = currentStates();

            TTkHexInteger tmp4 = (TTkHexInteger)tmp3.get(0);

            AHexNumericLiteral p4 = new AHexNumericLiteral( null, null, tmp4 );
            p4.setPos(tmp4.getPos());
            p4.setLine(tmp4.getLine());
            p4.setPosEnd(tmp4.getPosEnd());
            p4.setLineEnd(tmp4.getLineEnd());

            ANumericConstant tmp5 = new ANumericConstant( p4 );
            tmp5.setPos(p4.getPos());
            tmp5.setLine(p4.getLine());
            tmp5.setPosEnd(p4.getPosEnd());
            tmp5.setLineEnd(p4.getLineEnd());


            TTkQualifiedBinaryInteger tmp6 = (TTkQualifiedBinaryInteger)tmp1.get(0);

            // The qualified token occupies the first constructor slot, and the other two slots
            // stay null.
            ABinaryNumericLiteral p6 = new ABinaryNumericLiteral( tmp6, null, null );
            p6.setPos(tmp6.getPos());
            p6.setLine(tmp6.getLine());
            p6.setPosEnd(tmp6.getPosEnd());
            p6.setLineEnd(tmp6.getLineEnd());

            ANumericConstant tmp7 = new ANumericConstant( p6 );
            tmp7.setPos(p6.getPos());
            tmp7.setLine(p6.getLine());
            tmp7.setPosEnd(p6.getPosEnd());
            tmp7.setLineEnd(p6.getLineEnd());


            PSubrange p0 = new ASubrange( tmp5, tmp7 );
            p0.setPos(tmp5.getPos());
            p0.setLine(tmp5.getLine());
            p0.setPosEnd(tmp7.getPosEnd());
            p0.setLineEnd(tmp7.getLineEnd());


    if (!(tmp3.get(0) instanceof LinkedList)) {
            p0.setPos(((TextNode)tmp3.get(0)).getPos());
            p0.setLine(((TextNode)tmp3.get(0)).getLine());
    }

    if (!(tmp1.get(0) instanceof LinkedList)) {
            p0.setPosEnd(((TextNode)tmp1.get(0)).getPosEnd());
            p0.setLineEnd(((TextNode)tmp1.get(0)).getLineEnd());
    }
            ret_array.add(p0);
            return ret_array;
    }
  
    /**
     * Same pattern, with a plain octal upper bound.
     */
    ArrayList createHexOctalSubrange() {
    

            ArrayList ret_array = new ArrayList();
    

            ArrayList tmp1 = currentStates();
            // the middle entry is not used
            currentStates();
            ArrayList tmp3 = currentStates();

            TTkHexInteger tmp4 = (TTkHexInteger)tmp3.get(0);

            AHexNumericLiteral p4 = new AHexNumericLiteral( null, null, tmp4 );
            p4.setPos(tmp4.getPos());
            p4.setLine(tmp4.getLine());
            p4.setPosEnd(tmp4.getPosEnd());
            p4.setLineEnd(tmp4.getLineEnd());

            ANumericConstant tmp5 = new ANumericConstant( p4 );
            tmp5.setPos(p4.getPos());
            tmp5.setLine(p4.getLine());
            tmp5.setPosEnd(p4.getPosEnd());
            tmp5.setLineEnd(p4.getLineEnd());


            TTkOctalInteger tmp6 = (TTkOctalInteger)tmp1.get(0);

            AOctalNumericLiteral p6 = new AOctalNumericLiteral( null, null, tmp6 );
            p6.setPos(tmp6.getPos());
            p6.setLine(tmp6.getLine());
            p6.setPosEnd(tmp6.getPosEnd());
            p6.setLineEnd(tmp6.getLineEnd());

            ANumericConstant tmp7 = new ANumericConstant( p6 );
            tmp7.setPos(p6.getPos());
            tmp7.setLine(p6.getLine());
            tmp7.setPosEnd(p6.getPosEnd());
            tmp7.setLineEnd(p6.getLineEnd());


            PSubrange p0 = new ASubrange( tmp5, tmp7 );
            p0.setPos(tmp5.getPos());
            p0.setLine(tmp5.getLine());
            p0.setPosEnd(tmp7.getPosEnd());
            p0.setLineEnd(tmp7.getLineEnd());


    if (!(tmp3.get(0) instanceof LinkedList)) {
            p0.setPos(((TextNode)tmp3.get(0)).getPos());
            p0.setLine(((TextNode)tmp3.get(0)).getLine());
    }

    if (!(tmp1.get(0) instanceof LinkedList)) {
            p0.setPosEnd(((TextNode)tmp1.get(0)).getPosEnd());
            p0.setLineEnd(((TextNode)tmp1.get(0)).getLineEnd());
    }
            ret_array.add(p0);
            return ret_array;
    }
  
    /**
     * Same pattern, with a qualified octal upper bound.
     */
    ArrayList createHexQualifiedOctalSubrange() {
    

            ArrayList ret_array = new ArrayList();
    

            ArrayList tmp1 = currentStates();
            // the middle entry is not used
            currentStates();
            ArrayList tmp3 = currentStates();

            TTkHexInteger tmp4 = (TTkHexInteger)tmp3.get(0);

            AHexNumericLiteral p4 = new AHexNumericLiteral( null, null, tmp4 );
            p4.setPos(tmp4.getPos());
            p4.setLine(tmp4.getLine());
            p4.setPosEnd(tmp4.getPosEnd());
            p4.setLineEnd(tmp4.getLineEnd());

            ANumericConstant tmp5 = new ANumericConstant( p4 );
            tmp5.setPos(p4.getPos());
            tmp5.setLine(p4.getLine());
            tmp5.setPosEnd(p4.getPosEnd());
            tmp5.setLineEnd(p4.getLineEnd());


            TTkQualifiedOctalInteger tmp6 = (TTkQualifiedOctalInteger)tmp1.get(0);

            // The qualified token occupies the first slot, as in the other qualified variants.
            AOctalNumericLiteral p6 = new AOctalNumericLiteral( tmp6, null, null );
            p6.setPos(tmp6.getPos());
            p6.setLine(tmp6.getLine());
            p6.setPosEnd(tmp6.getPosEnd());
            p6.setLineEnd(tmp6.getLineEnd());

            ANumericConstant tmp7 = new ANumericConstant( p6 );
            tmp7.setPos(p6.getPos());
            tmp7.setLine(p6.getLine());
            tmp7.setPosEnd(p6.getPosEnd());
            tmp7.setLineEnd(p6.getLineEnd());


            PSubrange p0 = new ASubrange( tmp5, tmp7 );
            p0.setPos(tmp5.getPos());
            p0.setLine(tmp5.getLine());
            p0.setPosEnd(tmp7.getPosEnd());
            p0.setLineEnd(tmp7.getLineEnd());


    if (!(tmp3.get(0) instanceof LinkedList)) {
            p0.setPos(((TextNode)tmp3.get(0)).getPos());
            p0.setLine(((TextNode)tmp3.get(0)).getLine());
    }

    if (!(tmp1.get(0) instanceof LinkedList)) {
            p0.setPosEnd(((TextNode)tmp1.get(0)).getPosEnd());
            p0.setLineEnd(((TextNode)tmp1.get(0)).getLineEnd());
    }
            ret_array.add(p0);
            return ret_array;
    }
  
    /**
     * Same pattern, with both bounds plain hex. Two separate literal nodes are built, one for each
     * token.
     */
    ArrayList createHexHexSubrange() {
    

            ArrayList ret_array = new ArrayList();
    

            ArrayList tmp1 = currentStates();
            // the middle entry is not used
            currentStates();
            ArrayList tmp3 = currentStates();

            TTkHexInteger tmp4 = (TTkHexInteger)tmp3.get(0);

            AHexNumericLiteral p4 = new AHexNumericLiteral( null, null, tmp4 );
            p4.setPos(tmp4.getPos());
            p4.setLine(tmp4.getLine());
            p4.setPosEnd(tmp4.getPosEnd());
            p4.setLineEnd(tmp4.getLineEnd());

            ANumericConstant tmp5 = new ANumericConstant( p4 );
            tmp5.setPos(p4.getPos());
            tmp5.setLine(p4.getLine());
            tmp5.setPosEnd(p4.getPosEnd());
            tmp5.setLineEnd(p4.getLineEnd());


            TTkHexInteger tmp6 = (TTkHexInteger)tmp1.get(0);

            AHexNumericLiteral p6 = new AHexNumericLiteral( null, null, tmp6 );
            p6.setPos(tmp6.getPos());
            p6.setLine(tmp6.getLine());
            p6.setPosEnd(tmp6.getPosEnd());
            p6.setLineEnd(tmp6.getLineEnd());

            ANumericConstant tmp7 = new ANumericConstant( p6 );
            tmp7.setPos(p6.getPos());
            tmp7.setLine(p6.getLine());
            tmp7.setPosEnd(p6.getPosEnd());
            tmp7.setLineEnd(p6.getLineEnd());


            PSubrange p0 = new ASubrange( tmp5, tmp7 );
            p0.setPos(tmp5.getPos());
            p0.setLine(tmp5.getLine());
            p0.setPosEnd(tmp7.getPosEnd());
            p0.setLineEnd(tmp7.getLineEnd());


    if (!(tmp3.get(0) instanceof LinkedList)) {
            p0.setPos(((TextNode)tmp3.get(0)).getPos());
            p0.setLine(((TextNode)tmp3.get(0)).getLine());
    }

    if (!(tmp1.get(0) instanceof LinkedList)) {
            p0.setPosEnd(((TextNode)tmp1.get(0)).getPosEnd());
            p0.setLineEnd(((TextNode)tmp1.get(0)).getLineEnd());
    }
            ret_array.add(p0);
            return ret_array;
    }
  
    /**
     * Same pattern, with a qualified hex upper bound. The lower bound stays a plain hex token.
     */
    ArrayList createHexQualifiedHexSubrange() {
    

            ArrayList ret_array = new ArrayList();
    

            ArrayList tmp1 = currentStates();
            // the middle entry is not used
            currentStates();
            ArrayList tmp3 = currentStates();

            TTkHexInteger tmp4 = (TTkHexInteger)tmp3.get(0);

            AHexNumericLiteral p4 = new AHexNumericLiteral( null, null, tmp4 );
            p4.setPos(tmp4.getPos());
            p4.setLine(tmp4.getLine());
            p4.setPosEnd(tmp4.getPosEnd());
            p4.setLineEnd(tmp4.getLineEnd());

            ANumericConstant tmp5 = new ANumericConstant( p4 );
            tmp5.setPos(p4.getPos());
            tmp5.setLine(p4.getLine());
            tmp5.setPosEnd(p4.getPosEnd());
            tmp5.setLineEnd(p4.getLineEnd());


            TTkQualifiedHexInteger tmp6 = (TTkQualifiedHexInteger)tmp1.get(0);

            // The qualified token occupies the first slot, while the lower bound above uses the
            // third.
            AHexNumericLiteral p6 = new AHexNumericLiteral( tmp6, null, null );
            p6.setPos(tmp6.getPos());
            p6.setLine(tmp6.getLine());
            p6.setPosEnd(tmp6.getPosEnd());
            p6.setLineEnd(tmp6.getLineEnd());

            ANumericConstant tmp7 = new ANumericConstant( p6 );
            tmp7.setPos(p6.getPos());
            tmp7.setLine(p6.getLine());
            tmp7.setPosEnd(p6.getPosEnd());
            tmp7.setLineEnd(p6.getLineEnd());


            PSubrange p0 = new ASubrange( tmp5, tmp7 );
            p0.setPos(tmp5.getPos());
            p0.setLine(tmp5.getLine());
            p0.setPosEnd(tmp7.getPosEnd());
            p0.setLineEnd(tmp7.getLineEnd());


    if (!(tmp3.get(0) instanceof LinkedList)) {
            p0.setPos(((TextNode)tmp3.get(0)).getPos());
            p0.setLine(((TextNode)tmp3.get(0)).getLine());
    }

    if (!(tmp1.get(0) instanceof LinkedList)) {
            p0.setPosEnd(((TextNode)tmp1.get(0)).getPosEnd());
            p0.setLineEnd(((TextNode)tmp1.get(0)).getLineEnd());
    }
            ret_array.add(p0);
            return ret_array;
    }
  
    /**
     * Here the lower bound is the qualified hex token and the upper bound is a plain integer. This
     * rule has four entries, so two are skipped between the bounds.
     */
    ArrayList createQualifiedHexSignedSubrange() {
    

            ArrayList ret_array = new ArrayList();
    

            // The first entry is the upper bound, as in the methods above.
            ArrayList tmp1 = currentStates();
            // the two middle entries are not used
            currentStates();
            currentStates();
            ArrayList tmp4 = currentStates();

            // Unlike the other methods, the lower bound here is the qualified token, so the cast
            // is to TTkQualifiedHexInteger.
            TTkQualifiedHexInteger tmp5 = (TTkQualifiedHexInteger)tmp4.get(0);

            AHexNumericLiteral p5 = new AHexNumericLiteral( tmp5, null, null );
            p5.setPos(tmp5.getPos());
            p5.setLine(tmp5.getLine());
            p5.setPosEnd(tmp5.getPosEnd());
            p5.setLineEnd(tmp5.getLineEnd());

            ANumericConstant tmp6 = new ANumericConstant( p5 );
            tmp6.setPos(p5.getPos());
            tmp6.setLine(p5.getLine());
            tmp6.setPosEnd(p5.getPosEnd());
            tmp6.setLineEnd(p5.getLineEnd());


            TTkInteger tmp7 = (TTkInteger)tmp1.get(0);

            // The integer token goes in the fourth slot, and the other three slots stay null.
            ASignedNumericLiteral p7 = new ASignedNumericLiteral( null, null, null, tmp7 );
            p7.setPos(tmp7.getPos());
            p7.setLine(tmp7.getLine());
            p7.setPosEnd(tmp7.getPosEnd());
            p7.setLineEnd(tmp7.getLineEnd());

            ANumericConstant tmp8 = new ANumericConstant( p7 );
            tmp8.setPos(p7.getPos());
            tmp8.setLine(p7.getLine());
            tmp8.setPosEnd(p7.getPosEnd());
            tmp8.setLineEnd(p7.getLineEnd());


            // The span runs from the lower literal's start to the upper literal's end.
            PSubrange p0 = new ASubrange( tmp6, tmp8 );
            p0.setPos(tmp6.getPos());
            p0.setLine(tmp6.getLine());
            p0.setPosEnd(tmp8.getPosEnd());
            p0.setLineEnd(tmp8.getLineEnd());


    // The start is taken from the raw lower-bound entry, which here is the fourth one consumed.
    if (!(tmp4.get(0) instanceof LinkedList)) {
            p0.setPos(((TextNode)tmp4.get(0)).getPos());
            p0.setLine(((TextNode)tmp4.get(0)).getLine());
    }

    // The end is taken from the raw upper-bound entry when it is a single node.
    if (!(tmp1.get(0) instanceof LinkedList)) {
            p0.setPosEnd(((TextNode)tmp1.get(0)).getPosEnd());
            p0.setLineEnd(((TextNode)tmp1.get(0)).getLineEnd());
    }
            ret_array.add(p0);
            return ret_array;
    }
  
}
