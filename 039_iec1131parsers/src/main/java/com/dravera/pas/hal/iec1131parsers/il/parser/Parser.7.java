package com.dravera.pas.hal.iec1131parsers.il.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Turns tokens taken from the current parser state into constant operand nodes. Each builder wraps
 * the token in a literal, then an ANumericConstant, then an AConstantOperand, copying start and
 * end position and line at every level so all nodes span the same source text.
 */
public class Parser {

    /**
     * Builds a constant operand for an integer preceded by a sign token that is not kept in the
     * tree. Returns a new list holding only that operand.
     */
    ArrayList buildIntegerOperand() {
        ArrayList newNode = new ArrayList();
        // Nodes come back in reverse order: the integer token first, then the sign.
        ArrayList tokens = currentStateNodes();
        // This second call yields the sign's nodes. Swapping the two calls would make the cast
        // below read the sign as the integer token and throw ClassCastException.
        ArrayList sign_del = currentStateNodes();
        // The first element must be a TTkInteger. An empty list throws IndexOutOfBoundsException
        // and any other type throws ClassCastException.
        TTkInteger ti = (TTkInteger)tokens.get(0);
        ASignedNumericLiteral snl = new ASignedNumericLiteral(null,null,null,ti);
        snl.setPos(ti.getPos());
        snl.setLine(ti.getLine());
        snl.setPosEnd(ti.getPosEnd());
        snl.setLineEnd(ti.getLineEnd());
        ANumericConstant nc = new ANumericConstant(snl);
        nc.setPos(snl.getPos());
        nc.setLine(snl.getLine());
        nc.setPosEnd(snl.getPosEnd());
        nc.setLineEnd(snl.getLineEnd());
        POperand op = new AConstantOperand(nc);
        op.setPos(nc.getPos());
        op.setLine(nc.getLine());
        op.setPosEnd(nc.getPosEnd());
        op.setLineEnd(nc.getLineEnd());
        // The sign node is not kept in the literal, whose sign slot is null. It only moves the
        // operand's start back so the span covers it. With a sign at column 4 and digits at
        // columns 5..7, op spans 4..7 while snl and nc keep 5..7.
        if (!(sign_del.get(0) instanceof LinkedList)) {
            op.setPos(((TextNode) sign_del.get(0)).getPos());
            op.setLine(((TextNode) sign_del.get(0)).getLine());
        }
        // Only a TextNode carries a position. A LinkedList element has none, so the span copied
        // from nc is left as it is.
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPosEnd(((TextNode) tokens.get(0)).getPosEnd());
            op.setLineEnd(((TextNode) tokens.get(0)).getLineEnd());
        }
        // Callers receive a one-element list rather than the operand itself.
        newNode.add(op);
        return newNode;
    }

    /**
     * Builds a constant operand for a minus sign followed by an integer. Like buildIntegerOperand,
     * it reads the integer's nodes first, then the sign's.
     */
    ArrayList buildNegativeIntegerOperand() {
        ArrayList newNode = new ArrayList();
        ArrayList tokens = currentStateNodes();
        ArrayList sign_del = currentStateNodes();
        // The sign list must start with a TTkMinus and the token list with a TTkInteger, or these
        // casts throw ClassCastException.
        TTkMinus tm = (TTkMinus)sign_del.get(0);
        TTkInteger ti = (TTkInteger)tokens.get(0);
        // Here the minus token is stored in the literal, but the literal's span still starts at
        // the digits. Only op is widened below to start at the minus.
        ASignedNumericLiteral snl = new ASignedNumericLiteral(null,tm,null,ti);
        snl.setPos(ti.getPos());
        snl.setLine(ti.getLine());
        snl.setPosEnd(ti.getPosEnd());
        snl.setLineEnd(ti.getLineEnd());
        ANumericConstant nc = new ANumericConstant(snl);
        nc.setPos(snl.getPos());
        nc.setLine(snl.getLine());
        nc.setPosEnd(snl.getPosEnd());
        nc.setLineEnd(snl.getLineEnd());
        POperand op = new AConstantOperand(nc);
        op.setPos(nc.getPos());
        op.setLine(nc.getLine());
        op.setPosEnd(nc.getPosEnd());
        op.setLineEnd(nc.getLineEnd());
        if (!(sign_del.get(0) instanceof LinkedList)) {
            op.setPos(((TextNode) sign_del.get(0)).getPos());
            op.setLine(((TextNode) sign_del.get(0)).getLine());
        }
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPosEnd(((TextNode) tokens.get(0)).getPosEnd());
            op.setLineEnd(((TextNode) tokens.get(0)).getLineEnd());
        }
        newNode.add(op);
        return newNode;
    }

    /**
     * Builds a constant operand for an integer with no sign token, so only one node list is read.
     */
    ArrayList buildBareIntegerOperand() {
        ArrayList newNode = new ArrayList();
        ArrayList tokens = currentStateNodes();
        TTkInteger ti = (TTkInteger)tokens.get(0);
        ASignedNumericLiteral snl = new ASignedNumericLiteral(null,null,null,ti);
        snl.setPos(ti.getPos());
        snl.setLine(ti.getLine());
        snl.setPosEnd(ti.getPosEnd());
        snl.setLineEnd(ti.getLineEnd());
        ANumericConstant nc = new ANumericConstant(snl);
        nc.setPos(snl.getPos());
        nc.setLine(snl.getLine());
        nc.setPosEnd(snl.getPosEnd());
        nc.setLineEnd(snl.getLineEnd());
        POperand op = new AConstantOperand(nc);
        op.setPos(nc.getPos());
        op.setLine(nc.getLine());
        op.setPosEnd(nc.getPosEnd());
        op.setLineEnd(nc.getLineEnd());
        // tokens.get(0) is the token cast above, so both checks leave op spanning exactly that
        // token.
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPos(((TextNode) tokens.get(0)).getPos());
            op.setLine(((TextNode) tokens.get(0)).getLine());
        }
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPosEnd(((TextNode) tokens.get(0)).getPosEnd());
            op.setLineEnd(((TextNode) tokens.get(0)).getLineEnd());
        }
        newNode.add(op);
        return newNode;
    }

    /**
     * Builds a constant operand from a single qualified signed integer token.
     */
    ArrayList buildQualifiedSignedIntegerOperand() {
        ArrayList newNode = new ArrayList();
        ArrayList tokens = currentStateNodes();
        TTkQualifiedSignedInteger qsi = (TTkQualifiedSignedInteger)tokens.get(0);
        // The qualified token goes in the literal's first slot. The slots that take a minus and a
        // plain integer stay null.
        ASignedNumericLiteral snl = new ASignedNumericLiteral(qsi,null,null,null);
        snl.setPos(qsi.getPos());
        snl.setLine(qsi.getLine());
        snl.setPosEnd(qsi.getPosEnd());
        snl.setLineEnd(qsi.getLineEnd());
        ANumericConstant nc = new ANumericConstant(snl);
        nc.setPos(snl.getPos());
        nc.setLine(snl.getLine());
        nc.setPosEnd(snl.getPosEnd());
        nc.setLineEnd(snl.getLineEnd());
        POperand op = new AConstantOperand(nc);
        op.setPos(nc.getPos());
        op.setLine(nc.getLine());
        op.setPosEnd(nc.getPosEnd());
        op.setLineEnd(nc.getLineEnd());
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPos(((TextNode) tokens.get(0)).getPos());
            op.setLine(((TextNode) tokens.get(0)).getLine());
        }
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPosEnd(((TextNode) tokens.get(0)).getPosEnd());
            op.setLineEnd(((TextNode) tokens.get(0)).getLineEnd());
        }
        newNode.add(op);
        return newNode;
    }

    /**
     * Builds a constant operand from one binary integer token. The octal and hex builders below
     * follow the same pattern.
     */
    ArrayList buildBinaryOperand() {
        ArrayList newNode = new ArrayList();
        ArrayList tokens = currentStateNodes();
        TTkBinaryInteger tbi = (TTkBinaryInteger)tokens.get(0);
        // A plain binary token goes in the last slot, while buildQualifiedBinaryOperand puts its
        // qualified token in the first slot instead. The octal and hex literals use the same
        // layout.
        ABinaryNumericLiteral binarynumeric = new ABinaryNumericLiteral(null,null,tbi);
        binarynumeric.setPos(tbi.getPos());
        binarynumeric.setLine(tbi.getLine());
        binarynumeric.setPosEnd(tbi.getPosEnd());
        binarynumeric.setLineEnd(tbi.getLineEnd());
        ANumericConstant nc = new ANumericConstant(binarynumeric);
        nc.setPos(binarynumeric.getPos());
        nc.setLine(binarynumeric.getLine());
        nc.setPosEnd(binarynumeric.getPosEnd());
        nc.setLineEnd(binarynumeric.getLineEnd());
        POperand op = new AConstantOperand(nc);
        op.setPos(nc.getPos());
        op.setLine(nc.getLine());
        op.setPosEnd(nc.getPosEnd());
        op.setLineEnd(nc.getLineEnd());
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPos(((TextNode) tokens.get(0)).getPos());
            op.setLine(((TextNode) tokens.get(0)).getLine());
        }
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPosEnd(((TextNode) tokens.get(0)).getPosEnd());
            op.setLineEnd(((TextNode) tokens.get(0)).getLineEnd());
        }
        newNode.add(op);
        return newNode;
    }

    ArrayList buildQualifiedBinaryOperand() {
        ArrayList newNode = new ArrayList();
        ArrayList tokens = currentStateNodes();
        TTkQualifiedBinaryInteger tqbi = (TTkQualifiedBinaryInteger)tokens.get(0);
        ABinaryNumericLiteral binarynumeric = new ABinaryNumericLiteral(tqbi,null,null);
        binarynumeric.setPos(tqbi.getPos());
        binarynumeric.setLine(tqbi.getLine());
        binarynumeric.setPosEnd(tqbi.getPosEnd());
        binarynumeric.setLineEnd(tqbi.getLineEnd());
        ANumericConstant nc = new ANumericConstant(binarynumeric);
        nc.setPos(binarynumeric.getPos());
        nc.setLine(binarynumeric.getLine());
        nc.setPosEnd(binarynumeric.getPosEnd());
        nc.setLineEnd(binarynumeric.getLineEnd());
        POperand op = new AConstantOperand(nc);
        op.setPos(nc.getPos());
        op.setLine(nc.getLine());
        op.setPosEnd(nc.getPosEnd());
        op.setLineEnd(nc.getLineEnd());
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPos(((TextNode) tokens.get(0)).getPos());
            op.setLine(((TextNode) tokens.get(0)).getLine());
        }
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPosEnd(((TextNode) tokens.get(0)).getPosEnd());
            op.setLineEnd(((TextNode) tokens.get(0)).getLineEnd());
        }
        newNode.add(op);
        return newNode;
    }
    ArrayList buildOctalOperand() {
        ArrayList newNode = new ArrayList();
        ArrayList tokens = currentStateNodes();
        TTkOctalInteger toi = (TTkOctalInteger)tokens.get(0);
        AOctalNumericLiteral octalliteral = new AOctalNumericLiteral(null,null,toi);
        octalliteral.setPos(toi.getPos());
        octalliteral.setLine(toi.getLine());
        octalliteral.setPosEnd(toi.getPosEnd());
        octalliteral.setLineEnd(toi.getLineEnd());
        ANumericConstant nc = new ANumericConstant(octalliteral);
        nc.setPos(octalliteral.getPos());
        nc.setLine(octalliteral.getLine());
        nc.setPosEnd(octalliteral.getPosEnd());
        nc.setLineEnd(octalliteral.getLineEnd());
        POperand op = new AConstantOperand(nc);
        op.setPos(nc.getPos());
        op.setLine(nc.getLine());
        op.setPosEnd(nc.getPosEnd());
        op.setLineEnd(nc.getLineEnd());
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPos(((TextNode) tokens.get(0)).getPos());
            op.setLine(((TextNode) tokens.get(0)).getLine());
        }
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPosEnd(((TextNode) tokens.get(0)).getPosEnd());
            op.setLineEnd(((TextNode) tokens.get(0)).getLineEnd());
        }
        newNode.add(op);
        return newNode;
    }

    ArrayList buildQualifiedOctalOperand() {
        ArrayList newNode = new ArrayList();
        ArrayList tokens = currentStateNodes();
        TTkQualifiedOctalInteger tqoi = (TTkQualifiedOctalInteger)tokens.get(0);
        AOctalNumericLiteral octalliteral = new AOctalNumericLiteral(tqoi,null,null);
        octalliteral.setPos(tqoi.getPos());
        octalliteral.setLine(tqoi.getLine());
        octalliteral.setPosEnd(tqoi.getPosEnd());
        octalliteral.setLineEnd(tqoi.getLineEnd());
        ANumericConstant nc = new ANumericConstant(octalliteral);
        nc.setPos(octalliteral.getPos());
        nc.setLine(octalliteral.getLine());
        nc.setPosEnd(octalliteral.getPosEnd());
        nc.setLineEnd(octalliteral.getLineEnd());
        POperand op = new AConstantOperand(nc);
        op.setPos(nc.getPos());
        op.setLine(nc.getLine());
        op.setPosEnd(nc.getPosEnd());
        op.setLineEnd(nc.getLineEnd());
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPos(((TextNode) tokens.get(0)).getPos());
            op.setLine(((TextNode) tokens.get(0)).getLine());
        }
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPosEnd(((TextNode) tokens.get(0)).getPosEnd());
            op.setLineEnd(((TextNode) tokens.get(0)).getLineEnd());
        }
        newNode.add(op);
        return newNode;
    }
    ArrayList buildHexOperand() {
        ArrayList newNode = new ArrayList();
        ArrayList tokens = currentStateNodes();
        TTkHexInteger tho = (TTkHexInteger)tokens.get(0);
        AHexNumericLiteral hexliteral = new AHexNumericLiteral(null,null,tho);
        hexliteral.setPos(tho.getPos());
        hexliteral.setLine(tho.getLine());
        hexliteral.setPosEnd(tho.getPosEnd());
        hexliteral.setLineEnd(tho.getLineEnd());
        ANumericConstant nc = new ANumericConstant(hexliteral);
        nc.setPos(hexliteral.getPos());
        nc.setLine(hexliteral.getLine());
        nc.setPosEnd(hexliteral.getPosEnd());
        nc.setLineEnd(hexliteral.getLineEnd());
        POperand op = new AConstantOperand(nc);
        op.setPos(nc.getPos());
        op.setLine(nc.getLine());
        op.setPosEnd(nc.getPosEnd());
        op.setLineEnd(nc.getLineEnd());
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPos(((TextNode) tokens.get(0)).getPos());
            op.setLine(((TextNode) tokens.get(0)).getLine());
        }
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPosEnd(((TextNode) tokens.get(0)).getPosEnd());
            op.setLineEnd(((TextNode) tokens.get(0)).getLineEnd());
        }
        newNode.add(op);
        return newNode;
    }
    ArrayList buildQualifiedHexOperand() {
        ArrayList newNode = new ArrayList();
        ArrayList tokens = currentStateNodes();
        TTkQualifiedHexInteger tqho = (TTkQualifiedHexInteger)tokens.get(0);
        AHexNumericLiteral hexliteral = new AHexNumericLiteral(tqho,null,null);
        hexliteral.setPos(tqho.getPos());
        hexliteral.setLine(tqho.getLine());
        hexliteral.setPosEnd(tqho.getPosEnd());
        hexliteral.setLineEnd(tqho.getLineEnd());
        ANumericConstant nc = new ANumericConstant(hexliteral);
        nc.setPos(hexliteral.getPos());
        nc.setLine(hexliteral.getLine());
        nc.setPosEnd(hexliteral.getPosEnd());
        nc.setLineEnd(hexliteral.getLineEnd());
        POperand op = new AConstantOperand(nc);
        op.setPos(nc.getPos());
        op.setLine(nc.getLine());
        op.setPosEnd(nc.getPosEnd());
        op.setLineEnd(nc.getLineEnd());
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPos(((TextNode) tokens.get(0)).getPos());
            op.setLine(((TextNode) tokens.get(0)).getLine());
        }
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPosEnd(((TextNode) tokens.get(0)).getPosEnd());
            op.setLineEnd(((TextNode) tokens.get(0)).getLineEnd());
        }
        newNode.add(op);
        return newNode;
    }
    /**
     * Builds a constant operand from one qualified real token. It needs an extra AQualRealPpToken
     * layer between the token and the literal.
     */
    ArrayList buildRealOperand() {
        ArrayList newNode = new ArrayList();
        ArrayList tokens = currentStateNodes();
        TTkRealQualifiedLiteral trql = (TTkRealQualifiedLiteral)tokens.get(0);
        AQualRealPpToken rppt = new AQualRealPpToken(trql);
        rppt.setPos(trql.getPos());
        rppt.setLine(trql.getLine());
        rppt.setPosEnd(trql.getPosEnd());
        rppt.setLineEnd(trql.getLineEnd());
        // Only the first of the real literal's six slots is filled. The other five stay null.
        ARealNumericLiteral realliteral = new ARealNumericLiteral(rppt,null,null,null,null,null);
        realliteral.setPos(rppt.getPos());
        realliteral.setLine(rppt.getLine());
        realliteral.setPosEnd(rppt.getPosEnd());
        realliteral.setLineEnd(rppt.getLineEnd());
        ANumericConstant nc = new ANumericConstant(realliteral);
        nc.setPos(realliteral.getPos());
        nc.setLine(realliteral.getLine());
        nc.setPosEnd(realliteral.getPosEnd());
        nc.setLineEnd(realliteral.getLineEnd());
        POperand op = new AConstantOperand(nc);
        op.setPos(nc.getPos());
        op.setLine(nc.getLine());
        op.setPosEnd(nc.getPosEnd());
        op.setLineEnd(nc.getLineEnd());
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPos(((TextNode) tokens.get(0)).getPos());
            op.setLine(((TextNode) tokens.get(0)).getLine());
        }
        if (!(tokens.get(0) instanceof LinkedList)) {
            op.setPosEnd(((TextNode) tokens.get(0)).getPosEnd());
            op.setLineEnd(((TextNode) tokens.get(0)).getLineEnd());
        }
        newNode.add(op);
        return newNode;
    }

}
