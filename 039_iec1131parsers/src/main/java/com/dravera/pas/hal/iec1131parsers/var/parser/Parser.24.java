package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Builders that turn the parsed stack entries into external variable declarations.
@SuppressWarnings("rawtypes")
public class Parser
{

    /**
     * Builds one array external variable from four stack lists and returns it in a new list. That
     * list always holds exactly one element.
     */
    ArrayList arrayExternalVariables() {
        ArrayList externalVariableList = new ArrayList<PExternalVariable>();

        // The four currentStack calls are bound by position and must keep this order. The first
        // result gives the closing token, the second the array specification and the fourth the
        // identifier. The third result is read and dropped. Reordering the calls would make the
        // casts below throw ClassCastException or pick up the wrong node.
        ArrayList POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE = currentStack();
        ArrayList APOS_T_RPAREN = currentStack();
        currentStack();
        ArrayList LBRACKET = currentStack();


        // Both lists must be non-empty, since get(0) on an empty list throws
        // IndexOutOfBoundsException. The fourth list's first entry must be a TTkIdentifier and the
        // second list's a PArraySpecification.
        TTkIdentifier identifier = (TTkIdentifier)LBRACKET.get(0);
        PArraySpecification loc_arraySpecification = (PArraySpecification)APOS_T_RPAREN.get(0);

        // The second argument is null, so this spec-init node carries no initial value. Its span
        // is copied from the array specification.
        AArraySpecInit arraySpecInit  = new AArraySpecInit(loc_arraySpecification,null);
        arraySpecInit.setPos(loc_arraySpecification.getPos());
        arraySpecInit.setLine(loc_arraySpecification.getLine());
        arraySpecInit.setPosEnd(loc_arraySpecification.getPosEnd());
        arraySpecInit.setLineEnd(loc_arraySpecification.getLineEnd());

        // The first slot of the array type is left null. Its span is again the specification's, so
        // specification, spec-init and type all share one range.
        AArrayType arrayType = new AArrayType(null,arraySpecInit);
        arrayType.setPos(arraySpecInit.getPos());
        arrayType.setLine(arraySpecInit.getLine());
        arrayType.setPosEnd(arraySpecInit.getPosEnd());
        arrayType.setLineEnd(arraySpecInit.getLineEnd());

        // The default span runs from the identifier's start to the array type's end. The two
        // checks below may replace either end.
        PExternalVariable externalVariable = new AArrayExternalVariable(identifier, arrayType);
        externalVariable.setPos(identifier.getPos());
        externalVariable.setLine(identifier.getLine());
        externalVariable.setPosEnd(arrayType.getPosEnd());
        externalVariable.setLineEnd(arrayType.getLineEnd());


        // The start comes from the first entry of the fourth list whenever that entry is not a
        // LinkedList. An entry that is neither a LinkedList nor a TextNode throws
        // ClassCastException in either check.
        if (!(LBRACKET.get(0) instanceof LinkedList)){
            externalVariable.setPos(((TextNode)LBRACKET.get(0)).getPos());
            externalVariable.setLine(((TextNode)LBRACKET.get(0)).getLine());
        }
        // The end is taken from the first entry of the first list, so the span reaches past the
        // type node when that entry is a TextNode. If it is a LinkedList, the default end from the
        // array type stays. Example: identifier at line 3 pos 2, type ending at line 3 pos 20 and
        // closing token ending at line 3 pos 21 give a span from 3:2 to 3:21.
        if (!(POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0) instanceof LinkedList)){
            externalVariable.setPosEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getPosEnd());
            externalVariable.setLineEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getLineEnd());
        }


        // The result list is new on every call, so callers may add to it without affecting other
        // builders.
        externalVariableList.add(externalVariable);
        return externalVariableList;
    }

    /**
     * Same shape as arrayExternalVariables. Here the second list's first entry must be a
     * PTypeReference, and it is used directly as the type with no wrapper nodes.
     */
    ArrayList userDefinedExternalVariables() {
        ArrayList externalVariableList = new ArrayList<PExternalVariable>();

        // The list order matches arrayExternalVariables: first for the end, second for the type,
        // third dropped, fourth for the identifier.
        ArrayList POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE = currentStack();
        ArrayList APOS_T_RPAREN = currentStack();
        currentStack();
        ArrayList LBRACKET = currentStack();

        TTkIdentifier identifier = (TTkIdentifier)LBRACKET.get(0);
        PTypeReference typeReference = (PTypeReference)APOS_T_RPAREN.get(0);

        PExternalVariable externalVariable = new AUserDefinedExternalVariable(identifier, typeReference);
        externalVariable.setPos(identifier.getPos());
        externalVariable.setLine(identifier.getLine());
        // The default end is the type reference's end. Only a TextNode at the head of the first
        // list moves it.
        externalVariable.setPosEnd(typeReference.getPosEnd());
        externalVariable.setLineEnd(typeReference.getLineEnd());


        // Same start and end override rules as in arrayExternalVariables.
        if (!(LBRACKET.get(0) instanceof LinkedList)){
            externalVariable.setPos(((TextNode)LBRACKET.get(0)).getPos());
            externalVariable.setLine(((TextNode)LBRACKET.get(0)).getLine());
        }
        if (!(POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0) instanceof LinkedList)){
            externalVariable.setPosEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getPosEnd());
            externalVariable.setLineEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getLineEnd());
        }

        externalVariableList.add(externalVariable);
        return externalVariableList;
    }

    /**
     * Scalar builder with no type node. It returns a one-element list holding an
     * ASafeBoolExternalVariable named by the identifier.
     */
    ArrayList safeBoolExternalVariables() {
        ArrayList externalVariableList = new ArrayList<PExternalVariable>();

        // Only the first and fourth results are used. The two middle calls are kept so that the
        // fourth result still lands in LBRACKET.
        ArrayList POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE = currentStack();
        currentStack();
        currentStack();
        ArrayList LBRACKET = currentStack();


        // The fourth list must be non-empty and start with a TTkIdentifier, or get(0) or the cast
        // throws before any node is built.
        TTkIdentifier identifier = (TTkIdentifier)LBRACKET.get(0);
        PExternalVariable externalVariable = new ASafeBoolExternalVariable(identifier);
        // With no type node, the default span covers only the identifier. The end then moves to
        // the closing token when the first list starts with a TextNode.
        externalVariable.setPos(identifier.getPos());
        externalVariable.setLine(identifier.getLine());
        externalVariable.setPosEnd(identifier.getPosEnd());
        externalVariable.setLineEnd(identifier.getLineEnd());


        // Same start and end override rules as in arrayExternalVariables. A LinkedList at either
        // head keeps the identifier's own bound.
        if (!(LBRACKET.get(0) instanceof LinkedList)){
            externalVariable.setPos(((TextNode)LBRACKET.get(0)).getPos());
            externalVariable.setLine(((TextNode)LBRACKET.get(0)).getLine());
        }
        if (!(POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0) instanceof LinkedList)){
            externalVariable.setPosEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getPosEnd());
            externalVariable.setLineEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getLineEnd());
        }


        externalVariableList.add(externalVariable);
        return externalVariableList;
    }

    /**
     * Same as safeBoolExternalVariables but builds an ASafeByteExternalVariable. The four calls
     * must stay in order.
     */
    ArrayList safeByteExternalVariables() {
        ArrayList externalVariableList = new ArrayList<PExternalVariable>();

        ArrayList POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE = currentStack();
        currentStack();
        currentStack();
        ArrayList LBRACKET = currentStack();


        TTkIdentifier identifier = (TTkIdentifier)LBRACKET.get(0);
        PExternalVariable externalVariable = new ASafeByteExternalVariable(identifier);
        externalVariable.setPos(identifier.getPos());
        externalVariable.setLine(identifier.getLine());
        externalVariable.setPosEnd(identifier.getPosEnd());
        externalVariable.setLineEnd(identifier.getLineEnd());


        if (!(LBRACKET.get(0) instanceof LinkedList)){
            externalVariable.setPos(((TextNode)LBRACKET.get(0)).getPos());
            externalVariable.setLine(((TextNode)LBRACKET.get(0)).getLine());
        }
        if (!(POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0) instanceof LinkedList)){
            externalVariable.setPosEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getPosEnd());
            externalVariable.setLineEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getLineEnd());
        }

        externalVariableList.add(externalVariable);
        return externalVariableList;
    }

    /**
     * Same as safeBoolExternalVariables but builds an ASafeWordExternalVariable. The four calls
     * must stay in order.
     */
    ArrayList safeWordExternalVariables() {
        ArrayList externalVariableList = new ArrayList<PExternalVariable>();

        ArrayList POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE = currentStack();
        currentStack();
        currentStack();
        ArrayList LBRACKET = currentStack();


        TTkIdentifier identifier = (TTkIdentifier)LBRACKET.get(0);
        PExternalVariable externalVariable = new ASafeWordExternalVariable(identifier);
        externalVariable.setPos(identifier.getPos());
        externalVariable.setLine(identifier.getLine());
        externalVariable.setPosEnd(identifier.getPosEnd());
        externalVariable.setLineEnd(identifier.getLineEnd());


        if (!(LBRACKET.get(0) instanceof LinkedList)){
            externalVariable.setPos(((TextNode)LBRACKET.get(0)).getPos());
            externalVariable.setLine(((TextNode)LBRACKET.get(0)).getLine());
        }
        if (!(POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0) instanceof LinkedList)){
            externalVariable.setPosEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getPosEnd());
            externalVariable.setLineEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getLineEnd());
        }

        externalVariableList.add(externalVariable);
        return externalVariableList;
    }

    /**
     * Same as safeBoolExternalVariables but builds an ASafeDwordExternalVariable. The four calls
     * must stay in order.
     */
    ArrayList safeDwordExternalVariables() {
        ArrayList externalVariableList = new ArrayList<PExternalVariable>();

        ArrayList POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE = currentStack();
        currentStack();
        currentStack();
        ArrayList LBRACKET = currentStack();


        TTkIdentifier identifier = (TTkIdentifier)LBRACKET.get(0);
        PExternalVariable externalVariable = new ASafeDwordExternalVariable(identifier);
        externalVariable.setPos(identifier.getPos());
        externalVariable.setLine(identifier.getLine());
        externalVariable.setPosEnd(identifier.getPosEnd());
        externalVariable.setLineEnd(identifier.getLineEnd());


        if (!(LBRACKET.get(0) instanceof LinkedList)){
            externalVariable.setPos(((TextNode)LBRACKET.get(0)).getPos());
            externalVariable.setLine(((TextNode)LBRACKET.get(0)).getLine());
        }
        if (!(POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0) instanceof LinkedList)){
            externalVariable.setPosEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getPosEnd());
            externalVariable.setLineEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getLineEnd());
        }

        externalVariableList.add(externalVariable);
        return externalVariableList;
    }

    /**
     * Same as safeBoolExternalVariables but builds an ASafeLwordExternalVariable. The four calls
     * must stay in order.
     */
    ArrayList safeLwordExternalVariables() {
        ArrayList externalVariableList = new ArrayList<PExternalVariable>();

        ArrayList POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE = currentStack();
        currentStack();
        currentStack();
        ArrayList LBRACKET = currentStack();


        TTkIdentifier identifier = (TTkIdentifier)LBRACKET.get(0);
        PExternalVariable externalVariable = new ASafeLwordExternalVariable(identifier);
        externalVariable.setPos(identifier.getPos());
        externalVariable.setLine(identifier.getLine());
        externalVariable.setPosEnd(identifier.getPosEnd());
        externalVariable.setLineEnd(identifier.getLineEnd());


        if (!(LBRACKET.get(0) instanceof LinkedList)){
            externalVariable.setPos(((TextNode)LBRACKET.get(0)).getPos());
            externalVariable.setLine(((TextNode)LBRACKET.get(0)).getLine());
        }
        if (!(POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0) instanceof LinkedList)){
            externalVariable.setPosEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getPosEnd());
            externalVariable.setLineEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getLineEnd());
        }

        externalVariableList.add(externalVariable);
        return externalVariableList;
    }

    /**
     * Same as safeBoolExternalVariables but builds an ASafeIntExternalVariable. The four calls
     * must stay in order.
     */
    ArrayList safeIntExternalVariables() {
        ArrayList externalVariableList = new ArrayList<PExternalVariable>();

        ArrayList POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE = currentStack();
        currentStack();
        currentStack();
        ArrayList LBRACKET = currentStack();



        TTkIdentifier identifier = (TTkIdentifier)LBRACKET.get(0);
        PExternalVariable externalVariable = new ASafeIntExternalVariable(identifier);
        externalVariable.setPos(identifier.getPos());
        externalVariable.setLine(identifier.getLine());
        externalVariable.setPosEnd(identifier.getPosEnd());
        externalVariable.setLineEnd(identifier.getLineEnd());


        if (!(LBRACKET.get(0) instanceof LinkedList)){
            externalVariable.setPos(((TextNode)LBRACKET.get(0)).getPos());
            externalVariable.setLine(((TextNode)LBRACKET.get(0)).getLine());
        }
        if (!(POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0) instanceof LinkedList)){
            externalVariable.setPosEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getPosEnd());
            externalVariable.setLineEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getLineEnd());
        }


        externalVariableList.add(externalVariable);
        return externalVariableList;
    }

    /**
     * Same as safeBoolExternalVariables but builds an ASafeSintExternalVariable. The four calls
     * must stay in order.
     */
    ArrayList safeSintExternalVariables() {
        ArrayList externalVariableList = new ArrayList<PExternalVariable>();

        ArrayList POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE = currentStack();
        currentStack();
        currentStack();
        ArrayList LBRACKET = currentStack();

        TTkIdentifier identifier = (TTkIdentifier)LBRACKET.get(0);
        PExternalVariable externalVariable = new ASafeSintExternalVariable(identifier);
        externalVariable.setPos(identifier.getPos());
        externalVariable.setLine(identifier.getLine());
        externalVariable.setPosEnd(identifier.getPosEnd());
        externalVariable.setLineEnd(identifier.getLineEnd());


        if (!(LBRACKET.get(0) instanceof LinkedList)){
            externalVariable.setPos(((TextNode)LBRACKET.get(0)).getPos());
            externalVariable.setLine(((TextNode)LBRACKET.get(0)).getLine());
        }
        if (!(POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0) instanceof LinkedList)){
            externalVariable.setPosEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getPosEnd());
            externalVariable.setLineEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getLineEnd());
        }


        externalVariableList.add(externalVariable);
        return externalVariableList;
    }

    /**
     * Same as safeBoolExternalVariables but builds an ASafeDintExternalVariable. The four calls
     * must stay in order.
     */
    ArrayList safeDintExternalVariables() {
        ArrayList externalVariableList = new ArrayList<PExternalVariable>();

        ArrayList POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE = currentStack();
        currentStack();
        currentStack();
        ArrayList LBRACKET = currentStack();


        TTkIdentifier identifier = (TTkIdentifier)LBRACKET.get(0);
        PExternalVariable externalVariable = new ASafeDintExternalVariable(identifier);
        externalVariable.setPos(identifier.getPos());
        externalVariable.setLine(identifier.getLine());
        externalVariable.setPosEnd(identifier.getPosEnd());
        externalVariable.setLineEnd(identifier.getLineEnd());


        if (!(LBRACKET.get(0) instanceof LinkedList)){
            externalVariable.setPos(((TextNode)LBRACKET.get(0)).getPos());
            externalVariable.setLine(((TextNode)LBRACKET.get(0)).getLine());
        }
        if (!(POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0) instanceof LinkedList)){
            externalVariable.setPosEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getPosEnd());
            externalVariable.setLineEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getLineEnd());
        }

        externalVariableList.add(externalVariable);
        return externalVariableList;
    }

    /**
     * Same as safeBoolExternalVariables but builds an ASafeLintExternalVariable. The four calls
     * must stay in order.
     */
    ArrayList safeLintExternalVariables() {
        ArrayList externalVariableList = new ArrayList<PExternalVariable>();

        ArrayList POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE = currentStack();
        currentStack();
        currentStack();
        ArrayList LBRACKET = currentStack();


        TTkIdentifier identifier = (TTkIdentifier)LBRACKET.get(0);
        PExternalVariable externalVariable = new ASafeLintExternalVariable(identifier);
        externalVariable.setPos(identifier.getPos());
        externalVariable.setLine(identifier.getLine());
        externalVariable.setPosEnd(identifier.getPosEnd());
        externalVariable.setLineEnd(identifier.getLineEnd());


        if (!(LBRACKET.get(0) instanceof LinkedList)){
            externalVariable.setPos(((TextNode)LBRACKET.get(0)).getPos());
            externalVariable.setLine(((TextNode)LBRACKET.get(0)).getLine());
        }
        if (!(POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0) instanceof LinkedList)){
            externalVariable.setPosEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getPosEnd());
            externalVariable.setLineEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getLineEnd());
        }

        externalVariableList.add(externalVariable);
        return externalVariableList;
    }

    /**
     * Same as safeBoolExternalVariables but builds an ASafeUsintExternalVariable. The four calls
     * must stay in order.
     */
    ArrayList safeUsintExternalVariables() {
        ArrayList externalVariableList = new ArrayList<PExternalVariable>();

        ArrayList POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE = currentStack();
        currentStack();
        currentStack();
        ArrayList LBRACKET = currentStack();



        TTkIdentifier identifier = (TTkIdentifier)LBRACKET.get(0);
        PExternalVariable externalVariable = new ASafeUsintExternalVariable(identifier);
        externalVariable.setPos(identifier.getPos());
        externalVariable.setLine(identifier.getLine());
        externalVariable.setPosEnd(identifier.getPosEnd());
        externalVariable.setLineEnd(identifier.getLineEnd());


        if (!(LBRACKET.get(0) instanceof LinkedList)){
            externalVariable.setPos(((TextNode)LBRACKET.get(0)).getPos());
            externalVariable.setLine(((TextNode)LBRACKET.get(0)).getLine());
        }
        if (!(POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0) instanceof LinkedList)){
            externalVariable.setPosEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getPosEnd());
            externalVariable.setLineEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getLineEnd());
        }

        externalVariableList.add(externalVariable);
        return externalVariableList;
    }

    /**
     * Same as safeBoolExternalVariables but builds an ASafeUintExternalVariable. The four calls
     * must stay in order.
     */
    ArrayList safeUintExternalVariables() {
        ArrayList externalVariableList = new ArrayList<PExternalVariable>();

        ArrayList POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE = currentStack();
        currentStack();
        currentStack();
        ArrayList LBRACKET = currentStack();


        TTkIdentifier identifier = (TTkIdentifier)LBRACKET.get(0);
        PExternalVariable externalVariable = new ASafeUintExternalVariable(identifier);
        externalVariable.setPos(identifier.getPos());
        externalVariable.setLine(identifier.getLine());
        externalVariable.setPosEnd(identifier.getPosEnd());
        externalVariable.setLineEnd(identifier.getLineEnd());


        if (!(LBRACKET.get(0) instanceof LinkedList)){
            externalVariable.setPos(((TextNode)LBRACKET.get(0)).getPos());
            externalVariable.setLine(((TextNode)LBRACKET.get(0)).getLine());
        }
        if (!(POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0) instanceof LinkedList)){
            externalVariable.setPosEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getPosEnd());
            externalVariable.setLineEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getLineEnd());
        }


        externalVariableList.add(externalVariable);
        return externalVariableList;
    }

    /**
     * Same as safeBoolExternalVariables but builds an ASafeUdintExternalVariable. The four calls
     * must stay in order.
     */
    ArrayList safeUdintExternalVariables() {
        ArrayList externalVariableList = new ArrayList<PExternalVariable>();

        ArrayList POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE = currentStack();
        currentStack();
        currentStack();
        ArrayList LBRACKET = currentStack();



        TTkIdentifier identifier = (TTkIdentifier)LBRACKET.get(0);
        PExternalVariable externalVariable = new ASafeUdintExternalVariable(identifier);
        externalVariable.setPos(identifier.getPos());
        externalVariable.setLine(identifier.getLine());
        externalVariable.setPosEnd(identifier.getPosEnd());
        externalVariable.setLineEnd(identifier.getLineEnd());


        if (!(LBRACKET.get(0) instanceof LinkedList)){
            externalVariable.setPos(((TextNode)LBRACKET.get(0)).getPos());
            externalVariable.setLine(((TextNode)LBRACKET.get(0)).getLine());
        }
        if (!(POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0) instanceof LinkedList)){
            externalVariable.setPosEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getPosEnd());
            externalVariable.setLineEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getLineEnd());
        }

        externalVariableList.add(externalVariable);
        return externalVariableList;
    }

    /**
     * Same as safeBoolExternalVariables but builds an ASafeUlintExternalVariable. The four calls
     * must stay in order.
     */
    ArrayList safeUlintExternalVariables() {
        ArrayList externalVariableList = new ArrayList<PExternalVariable>();

        ArrayList POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE = currentStack();
        currentStack();
        currentStack();
        ArrayList LBRACKET = currentStack();


        TTkIdentifier identifier = (TTkIdentifier)LBRACKET.get(0);
        PExternalVariable externalVariable = new ASafeUlintExternalVariable(identifier);
        externalVariable.setPos(identifier.getPos());
        externalVariable.setLine(identifier.getLine());
        externalVariable.setPosEnd(identifier.getPosEnd());
        externalVariable.setLineEnd(identifier.getLineEnd());


        if (!(LBRACKET.get(0) instanceof LinkedList)){
            externalVariable.setPos(((TextNode)LBRACKET.get(0)).getPos());
            externalVariable.setLine(((TextNode)LBRACKET.get(0)).getLine());
        }
        if (!(POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0) instanceof LinkedList)){
            externalVariable.setPosEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getPosEnd());
            externalVariable.setLineEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getLineEnd());
        }

        externalVariableList.add(externalVariable);
        return externalVariableList;
    }

    /**
     * Same as safeBoolExternalVariables but builds an ASafeFixedExternalVariable. The four calls
     * must stay in order.
     */
    ArrayList safeFixedExternalVariables() {
        ArrayList externalVariableList = new ArrayList<PExternalVariable>();

        ArrayList POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE = currentStack();
        currentStack();
        currentStack();
        ArrayList LBRACKET = currentStack();


        TTkIdentifier identifier = (TTkIdentifier)LBRACKET.get(0);
        PExternalVariable externalVariable = new ASafeFixedExternalVariable(identifier);
        externalVariable.setPos(identifier.getPos());
        externalVariable.setLine(identifier.getLine());
        externalVariable.setPosEnd(identifier.getPosEnd());
        externalVariable.setLineEnd(identifier.getLineEnd());


        if (!(LBRACKET.get(0) instanceof LinkedList)){
            externalVariable.setPos(((TextNode)LBRACKET.get(0)).getPos());
            externalVariable.setLine(((TextNode)LBRACKET.get(0)).getLine());
        }
        if (!(POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0) instanceof LinkedList)){
            externalVariable.setPosEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getPosEnd());
            externalVariable.setLineEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getLineEnd());
        }

        externalVariableList.add(externalVariable);
        return externalVariableList;
    }

    /**
     * Same as safeBoolExternalVariables but builds an ASafeLfixedExternalVariable. The four calls
     * must stay in order.
     */
    ArrayList safeLfixedExternalVariables() {
        ArrayList externalVariableList = new ArrayList<PExternalVariable>();

        ArrayList POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE = currentStack();
        currentStack();
        currentStack();
        ArrayList LBRACKET = currentStack();



        TTkIdentifier identifier = (TTkIdentifier)LBRACKET.get(0);
        PExternalVariable externalVariable = new ASafeLfixedExternalVariable(identifier);
        externalVariable.setPos(identifier.getPos());
        externalVariable.setLine(identifier.getLine());
        externalVariable.setPosEnd(identifier.getPosEnd());
        externalVariable.setLineEnd(identifier.getLineEnd());


        if (!(LBRACKET.get(0) instanceof LinkedList)){
            externalVariable.setPos(((TextNode)LBRACKET.get(0)).getPos());
            externalVariable.setLine(((TextNode)LBRACKET.get(0)).getLine());
        }
        if (!(POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0) instanceof LinkedList)){
            externalVariable.setPosEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getPosEnd());
            externalVariable.setLineEnd(((TextNode)POSSIBLE_END_OF_BASE_DATATYPE_OR_USER_DATATYPE.get(0)).getLineEnd());
        }

        externalVariableList.add(externalVariable);
        return externalVariableList;
    }

}
