package com.dravera.pas.hal.iec1131parsers.type.parser;

import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterLD;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterSFC;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import java.util.ArrayList;
import java.util.LinkedList;

// Reductions for the elementary simple types, each in a plain and an initialised form.
// Each pops the node lists of its production; the type node takes its start position
// from the identifier's list and its end position from the first popped list.
public class Parser {
    private final TokenIndex tokenIndex = new TokenIndex();
    private final int[] actionResult = new int[2];
    private boolean recovering = false;
    private boolean finished = false;
    private ArrayList<AComment> comments = new ArrayList<AComment>();
    private ArrayList<APragma> pragmas = new ArrayList<APragma>();
    private PilzNon1131TokenGetterLD ldTokenGetter = new PilzNon1131TokenGetterLD();
    private PilzNon1131TokenGetterSFC sfcTokenGetter = new PilzNon1131TokenGetterSFC();
    private ParserType parserType = ParserType.TYPE;
    private Token lastToken = null;

    /**
     * Plain form: reduces a four-symbol production by popping four node lists, last symbol first.
     * The identifier is in the fourth list popped. There is no initial value, so the constant
     * child is null.
     */
    ArrayList parseBoolType()
    {
        ArrayList nodeList = new ArrayList();
        // The first list popped belongs to the production's last symbol. Its first element
        // supplies the node's end position below.
        ArrayList nodeList1 = this.topNodes();
        // The two middle lists give the node no child, but they must still be popped. Each call
        // removes one list, so the number of calls has to match the production length or later
        // reductions read the wrong lists.
        this.topNodes();
        this.topNodes();
        ArrayList nodeList4 = this.topNodes();
        // A ClassCastException here means the stack does not hold this production's lists in the
        // expected order.
        TTkIdentifier tTkIdentifierBoolSimpleType = (TTkIdentifier) nodeList4.get(0);
        PSimpleType e = new ABoolSimpleType(tTkIdentifierBoolSimpleType, null);
        ((ABoolSimpleType) e).setPos(tTkIdentifierBoolSimpleType.getPos());
        ((ABoolSimpleType) e).setLine(tTkIdentifierBoolSimpleType.getLine());
        ((ABoolSimpleType) e).setPosEnd(tTkIdentifierBoolSimpleType.getPosEnd());
        ((ABoolSimpleType) e).setLineEnd(tTkIdentifierBoolSimpleType.getLineEnd());
        // Casting a LinkedList to TextNode would throw, so a position is copied only from a single
        // node.
        if(!(nodeList4.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList4.get(0)).getPos());
            e.setLine(((TextNode) nodeList4.get(0)).getLine());
        }
        // Moves the end from the identifier out to the last symbol. If that list starts with a
        // LinkedList, the end stays at the identifier's end.
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        // The returned list always holds exactly this one node.
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Initialised form: five lists are popped, last symbol first. The second holds the initial
     * constant, the third and fourth are dropped, and the fifth holds the identifier.
     */
    ArrayList parseBoolTypeInit()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        // Must be the second pop. The constant sits just before the production's last symbol, so
        // popping in another order hands the wrong node to the PConstant cast.
        ArrayList nodeList2 = this.topNodes();
        // Popped only to keep the stack aligned with the five-symbol production.
        this.topNodes();
        this.topNodes();
        ArrayList nodeList5 = this.topNodes();
        TTkIdentifier tTkIdentifierBoolSimpleType2 = (TTkIdentifier) nodeList5.get(0);
        // Only the PConstant cast applies here. Nothing in this method checks which kind of
        // constant was parsed.
        PConstant pBoolConstantBoolSimpleType = (PConstant) nodeList2.get(0);
        // The end is first taken from the constant and may be widened below.
        PSimpleType e = new ABoolSimpleType(tTkIdentifierBoolSimpleType2, pBoolConstantBoolSimpleType);
        ((ABoolSimpleType) e).setPos(tTkIdentifierBoolSimpleType2.getPos());
        ((ABoolSimpleType) e).setLine(tTkIdentifierBoolSimpleType2.getLine());
        ((ABoolSimpleType) e).setPosEnd(pBoolConstantBoolSimpleType.getPosEnd());
        ((ABoolSimpleType) e).setLineEnd(pBoolConstantBoolSimpleType.getLineEnd());
        if(!(nodeList5.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList5.get(0)).getPos());
            e.setLine(((TextNode) nodeList5.get(0)).getLine());
        }
        // Example: identifier at positions 4 to 8 on line 2, constant ending at 14, and the last
        // list's first node ending at 15 gives a node spanning 4 to 15. If that list starts with a
        // LinkedList, the node ends at 14.
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        // The returned list always holds exactly this one node.
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolType: four lists, identifier in the fourth, null constant, built as
     * an AByteSimpleType.
     */
    ArrayList parseByteType()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        // Popped only to keep the stack aligned. Removing this call shifts every later pop by one
        // list.
        this.topNodes();
        this.topNodes();
        ArrayList nodeList4 = this.topNodes();
        TTkIdentifier tTkIdentifierByteSimpleType = (TTkIdentifier) nodeList4.get(0);
        PSimpleType e = new AByteSimpleType(tTkIdentifierByteSimpleType, null);
        ((AByteSimpleType) e).setPos(tTkIdentifierByteSimpleType.getPos());
        ((AByteSimpleType) e).setLine(tTkIdentifierByteSimpleType.getLine());
        ((AByteSimpleType) e).setPosEnd(tTkIdentifierByteSimpleType.getPosEnd());
        ((AByteSimpleType) e).setLineEnd(tTkIdentifierByteSimpleType.getLineEnd());
        if(!(nodeList4.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList4.get(0)).getPos());
            e.setLine(((TextNode) nodeList4.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolTypeInit: the second list's constant becomes the initial value of
     * the AByteSimpleType node, the fifth list holds the identifier.
     */
    ArrayList parseByteTypeInit()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        ArrayList nodeList2 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList5 = this.topNodes();
        TTkIdentifier tTkIdentifierByteSimpleType2 = (TTkIdentifier) nodeList5.get(0);
        PConstant pNbrConstantByteSimpleType = (PConstant) nodeList2.get(0);
        PSimpleType e = new AByteSimpleType(tTkIdentifierByteSimpleType2, pNbrConstantByteSimpleType);
        ((AByteSimpleType) e).setPos(tTkIdentifierByteSimpleType2.getPos());
        ((AByteSimpleType) e).setLine(tTkIdentifierByteSimpleType2.getLine());
        ((AByteSimpleType) e).setPosEnd(pNbrConstantByteSimpleType.getPosEnd());
        ((AByteSimpleType) e).setLineEnd(pNbrConstantByteSimpleType.getLineEnd());
        if(!(nodeList5.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList5.get(0)).getPos());
            e.setLine(((TextNode) nodeList5.get(0)).getLine());
        }
        // The end moves past the constant when the last list starts with a single node.
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolType, built as an AWordSimpleType with a null constant.
     */
    ArrayList parseWordType()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList4 = this.topNodes();
        TTkIdentifier tTkIdentifierWordSimpleType = (TTkIdentifier) nodeList4.get(0);
        PSimpleType e = new AWordSimpleType(tTkIdentifierWordSimpleType, null);
        ((AWordSimpleType) e).setPos(tTkIdentifierWordSimpleType.getPos());
        ((AWordSimpleType) e).setLine(tTkIdentifierWordSimpleType.getLine());
        ((AWordSimpleType) e).setPosEnd(tTkIdentifierWordSimpleType.getPosEnd());
        ((AWordSimpleType) e).setLineEnd(tTkIdentifierWordSimpleType.getLineEnd());
        if(!(nodeList4.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList4.get(0)).getPos());
            e.setLine(((TextNode) nodeList4.get(0)).getLine());
        }
        // Without a single node in the last list, the end stays at the identifier's end.
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolTypeInit: constant from the second list, identifier from the fifth,
     * built as an AWordSimpleType.
     */
    ArrayList parseWordTypeInit()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        ArrayList nodeList2 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList5 = this.topNodes();
        TTkIdentifier tTkIdentifierWordSimpleType2 = (TTkIdentifier) nodeList5.get(0);
        PConstant pNbrConstantWordSimpleType = (PConstant) nodeList2.get(0);
        PSimpleType e = new AWordSimpleType(tTkIdentifierWordSimpleType2, pNbrConstantWordSimpleType);
        ((AWordSimpleType) e).setPos(tTkIdentifierWordSimpleType2.getPos());
        ((AWordSimpleType) e).setLine(tTkIdentifierWordSimpleType2.getLine());
        ((AWordSimpleType) e).setPosEnd(pNbrConstantWordSimpleType.getPosEnd());
        ((AWordSimpleType) e).setLineEnd(pNbrConstantWordSimpleType.getLineEnd());
        if(!(nodeList5.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList5.get(0)).getPos());
            e.setLine(((TextNode) nodeList5.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolType, built as an ADwordSimpleType with a null constant.
     */
    ArrayList parseDwordType()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList4 = this.topNodes();
        TTkIdentifier tTkIdentifierDwordSimpleType = (TTkIdentifier) nodeList4.get(0);
        PSimpleType e = new ADwordSimpleType(tTkIdentifierDwordSimpleType, null);
        ((ADwordSimpleType) e).setPos(tTkIdentifierDwordSimpleType.getPos());
        ((ADwordSimpleType) e).setLine(tTkIdentifierDwordSimpleType.getLine());
        ((ADwordSimpleType) e).setPosEnd(tTkIdentifierDwordSimpleType.getPosEnd());
        ((ADwordSimpleType) e).setLineEnd(tTkIdentifierDwordSimpleType.getLineEnd());
        if(!(nodeList4.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList4.get(0)).getPos());
            e.setLine(((TextNode) nodeList4.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolTypeInit: constant from the second list, identifier from the fifth,
     * built as an ADwordSimpleType.
     */
    ArrayList parseDwordTypeInit()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        ArrayList nodeList2 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList5 = this.topNodes();
        TTkIdentifier tTkIdentifierDwordSimpleType2 = (TTkIdentifier) nodeList5.get(0);
        PConstant pNbrConstantDwordSimpleType = (PConstant) nodeList2.get(0);
        PSimpleType e = new ADwordSimpleType(tTkIdentifierDwordSimpleType2, pNbrConstantDwordSimpleType);
        ((ADwordSimpleType) e).setPos(tTkIdentifierDwordSimpleType2.getPos());
        ((ADwordSimpleType) e).setLine(tTkIdentifierDwordSimpleType2.getLine());
        ((ADwordSimpleType) e).setPosEnd(pNbrConstantDwordSimpleType.getPosEnd());
        ((ADwordSimpleType) e).setLineEnd(pNbrConstantDwordSimpleType.getLineEnd());
        if(!(nodeList5.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList5.get(0)).getPos());
            e.setLine(((TextNode) nodeList5.get(0)).getLine());
        }
        // The end moves past the constant only when the last list starts with a single node.
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolType, built as an ALwordSimpleType with a null constant.
     */
    ArrayList parseLwordType()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList4 = this.topNodes();
        TTkIdentifier tTkIdentifierLwordSimpleType = (TTkIdentifier) nodeList4.get(0);
        PSimpleType e = new ALwordSimpleType(tTkIdentifierLwordSimpleType, null);
        ((ALwordSimpleType) e).setPos(tTkIdentifierLwordSimpleType.getPos());
        ((ALwordSimpleType) e).setLine(tTkIdentifierLwordSimpleType.getLine());
        ((ALwordSimpleType) e).setPosEnd(tTkIdentifierLwordSimpleType.getPosEnd());
        ((ALwordSimpleType) e).setLineEnd(tTkIdentifierLwordSimpleType.getLineEnd());
        if(!(nodeList4.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList4.get(0)).getPos());
            e.setLine(((TextNode) nodeList4.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolTypeInit: constant from the second list, identifier from the fifth,
     * built as an ALwordSimpleType.
     */
    ArrayList parseLwordTypeInit()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        ArrayList nodeList2 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList5 = this.topNodes();
        TTkIdentifier tTkIdentifierLwordSimpleType2 = (TTkIdentifier) nodeList5.get(0);
        PConstant pNbrConstantLwordSimpleType = (PConstant) nodeList2.get(0);
        PSimpleType e = new ALwordSimpleType(tTkIdentifierLwordSimpleType2, pNbrConstantLwordSimpleType);
        ((ALwordSimpleType) e).setPos(tTkIdentifierLwordSimpleType2.getPos());
        ((ALwordSimpleType) e).setLine(tTkIdentifierLwordSimpleType2.getLine());
        ((ALwordSimpleType) e).setPosEnd(pNbrConstantLwordSimpleType.getPosEnd());
        ((ALwordSimpleType) e).setLineEnd(pNbrConstantLwordSimpleType.getLineEnd());
        if(!(nodeList5.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList5.get(0)).getPos());
            e.setLine(((TextNode) nodeList5.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolType, built as an AIntSimpleType with a null constant.
     */
    ArrayList parseIntType()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        // Popped only to keep the stack aligned with the four-symbol production.
        this.topNodes();
        this.topNodes();
        ArrayList nodeList4 = this.topNodes();
        TTkIdentifier tTkIdentifierIntSimpleType = (TTkIdentifier) nodeList4.get(0);
        PSimpleType e = new AIntSimpleType(tTkIdentifierIntSimpleType, null);
        ((AIntSimpleType) e).setPos(tTkIdentifierIntSimpleType.getPos());
        ((AIntSimpleType) e).setLine(tTkIdentifierIntSimpleType.getLine());
        ((AIntSimpleType) e).setPosEnd(tTkIdentifierIntSimpleType.getPosEnd());
        ((AIntSimpleType) e).setLineEnd(tTkIdentifierIntSimpleType.getLineEnd());
        if(!(nodeList4.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList4.get(0)).getPos());
            e.setLine(((TextNode) nodeList4.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolTypeInit: constant from the second list, identifier from the fifth,
     * built as an AIntSimpleType.
     */
    ArrayList parseIntTypeInit()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        // Must stay the second pop, because the constant sits just before the last symbol.
        ArrayList nodeList2 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList5 = this.topNodes();
        TTkIdentifier tTkIdentifierIntSimpleType2 = (TTkIdentifier) nodeList5.get(0);
        PConstant pNbrConstantIntSimpleType = (PConstant) nodeList2.get(0);
        PSimpleType e = new AIntSimpleType(tTkIdentifierIntSimpleType2, pNbrConstantIntSimpleType);
        ((AIntSimpleType) e).setPos(tTkIdentifierIntSimpleType2.getPos());
        ((AIntSimpleType) e).setLine(tTkIdentifierIntSimpleType2.getLine());
        ((AIntSimpleType) e).setPosEnd(pNbrConstantIntSimpleType.getPosEnd());
        ((AIntSimpleType) e).setLineEnd(pNbrConstantIntSimpleType.getLineEnd());
        if(!(nodeList5.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList5.get(0)).getPos());
            e.setLine(((TextNode) nodeList5.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolType, built as an ASintSimpleType with a null constant.
     */
    ArrayList parseSintType()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList4 = this.topNodes();
        TTkIdentifier tTkIdentifierSintSimpleType = (TTkIdentifier) nodeList4.get(0);
        PSimpleType e = new ASintSimpleType(tTkIdentifierSintSimpleType, null);
        ((ASintSimpleType) e).setPos(tTkIdentifierSintSimpleType.getPos());
        ((ASintSimpleType) e).setLine(tTkIdentifierSintSimpleType.getLine());
        ((ASintSimpleType) e).setPosEnd(tTkIdentifierSintSimpleType.getPosEnd());
        ((ASintSimpleType) e).setLineEnd(tTkIdentifierSintSimpleType.getLineEnd());
        if(!(nodeList4.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList4.get(0)).getPos());
            e.setLine(((TextNode) nodeList4.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolTypeInit: constant from the second list, identifier from the fifth,
     * built as an ASintSimpleType.
     */
    ArrayList parseSintTypeInit()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        ArrayList nodeList2 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList5 = this.topNodes();
        TTkIdentifier tTkIdentifierSintSimpleType2 = (TTkIdentifier) nodeList5.get(0);
        PConstant pNbrConstantSintSimpleType = (PConstant) nodeList2.get(0);
        PSimpleType e = new ASintSimpleType(tTkIdentifierSintSimpleType2, pNbrConstantSintSimpleType);
        ((ASintSimpleType) e).setPos(tTkIdentifierSintSimpleType2.getPos());
        ((ASintSimpleType) e).setLine(tTkIdentifierSintSimpleType2.getLine());
        ((ASintSimpleType) e).setPosEnd(pNbrConstantSintSimpleType.getPosEnd());
        ((ASintSimpleType) e).setLineEnd(pNbrConstantSintSimpleType.getLineEnd());
        if(!(nodeList5.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList5.get(0)).getPos());
            e.setLine(((TextNode) nodeList5.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolType, built as an ADintSimpleType with a null constant.
     */
    ArrayList parseDintType()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList4 = this.topNodes();
        TTkIdentifier tTkIdentifierDintSimpleType = (TTkIdentifier) nodeList4.get(0);
        PSimpleType e = new ADintSimpleType(tTkIdentifierDintSimpleType, null);
        ((ADintSimpleType) e).setPos(tTkIdentifierDintSimpleType.getPos());
        ((ADintSimpleType) e).setLine(tTkIdentifierDintSimpleType.getLine());
        ((ADintSimpleType) e).setPosEnd(tTkIdentifierDintSimpleType.getPosEnd());
        ((ADintSimpleType) e).setLineEnd(tTkIdentifierDintSimpleType.getLineEnd());
        if(!(nodeList4.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList4.get(0)).getPos());
            e.setLine(((TextNode) nodeList4.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolTypeInit: constant from the second list, identifier from the fifth,
     * built as an ADintSimpleType.
     */
    ArrayList parseDintTypeInit()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        ArrayList nodeList2 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList5 = this.topNodes();
        TTkIdentifier tTkIdentifierDintSimpleType2 = (TTkIdentifier) nodeList5.get(0);
        PConstant pNbrConstantDintSimpleType = (PConstant) nodeList2.get(0);
        PSimpleType e = new ADintSimpleType(tTkIdentifierDintSimpleType2, pNbrConstantDintSimpleType);
        ((ADintSimpleType) e).setPos(tTkIdentifierDintSimpleType2.getPos());
        ((ADintSimpleType) e).setLine(tTkIdentifierDintSimpleType2.getLine());
        ((ADintSimpleType) e).setPosEnd(pNbrConstantDintSimpleType.getPosEnd());
        ((ADintSimpleType) e).setLineEnd(pNbrConstantDintSimpleType.getLineEnd());
        if(!(nodeList5.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList5.get(0)).getPos());
            e.setLine(((TextNode) nodeList5.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolType, built as an ALintSimpleType with a null constant.
     */
    ArrayList parseLintType()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList4 = this.topNodes();
        TTkIdentifier tTkIdentifierLintSimpleType = (TTkIdentifier) nodeList4.get(0);
        PSimpleType e = new ALintSimpleType(tTkIdentifierLintSimpleType, null);
        ((ALintSimpleType) e).setPos(tTkIdentifierLintSimpleType.getPos());
        ((ALintSimpleType) e).setLine(tTkIdentifierLintSimpleType.getLine());
        ((ALintSimpleType) e).setPosEnd(tTkIdentifierLintSimpleType.getPosEnd());
        ((ALintSimpleType) e).setLineEnd(tTkIdentifierLintSimpleType.getLineEnd());
        if(!(nodeList4.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList4.get(0)).getPos());
            e.setLine(((TextNode) nodeList4.get(0)).getLine());
        }
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

    /**
     * Same layout as parseBoolTypeInit: constant from the second list, identifier from the fifth,
     * built as an ALintSimpleType.
     */
    ArrayList parseLintTypeInit()
    {
        ArrayList nodeList = new ArrayList();
        ArrayList nodeList1 = this.topNodes();
        ArrayList nodeList2 = this.topNodes();
        this.topNodes();
        this.topNodes();
        ArrayList nodeList5 = this.topNodes();
        TTkIdentifier tTkIdentifierLintSimpleType2 = (TTkIdentifier) nodeList5.get(0);
        PConstant pNbrConstantLintSimpleType = (PConstant) nodeList2.get(0);
        PSimpleType e = new ALintSimpleType(tTkIdentifierLintSimpleType2, pNbrConstantLintSimpleType);
        ((ALintSimpleType) e).setPos(tTkIdentifierLintSimpleType2.getPos());
        ((ALintSimpleType) e).setLine(tTkIdentifierLintSimpleType2.getLine());
        ((ALintSimpleType) e).setPosEnd(pNbrConstantLintSimpleType.getPosEnd());
        ((ALintSimpleType) e).setLineEnd(pNbrConstantLintSimpleType.getLineEnd());
        if(!(nodeList5.get(0) instanceof LinkedList))
        {
            e.setPos(((TextNode) nodeList5.get(0)).getPos());
            e.setLine(((TextNode) nodeList5.get(0)).getLine());
        }
        // The end moves past the constant only when the last list starts with a single node.
        if(!(nodeList1.get(0) instanceof LinkedList))
        {
            e.setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            e.setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }
        nodeList.add(e);
        return nodeList;
    }

}
