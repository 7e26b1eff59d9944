/*
 * Builds fixed syntax-tree fragments for variable declarations. The declaration-block factories
 * return an input, output, IO or ordinary variables node with an empty variable list. The
 * single-declaration factories return an ABoolVariable whose name list holds one newly created
 * identifier. createPGlobalVarDecl also fills in an input location prefix and one extension, and
 * createPSubrange builds two integer bounds. Identifier and integer tokens are created fresh on
 * every call, and resetPosition clears their positions to -1, so no token object sits in two
 * places of a tree.
 */
package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AExtension;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.PExtension;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;

import java.util.LinkedList;
import java.util.List;

public class CreatorFunctions
{
    /**
     * Returns its argument itself, not a copy.
     */
    static LinkedList wrapList(LinkedList l)
    {
        return l;
    }

    static LinkedList singletonList(TextNode o)
    {
        LinkedList l = new LinkedList();
        l.add(o);
        return l;
    }

    static LinkedList newList()
    {
        LinkedList l = new LinkedList();
        return l;
    }

    /**
     * All four position fields become -1.
     */
    static void resetPosition(Token token) {
        token.setLine(-1);
        token.setLineEnd(-1);
        token.setPos(-1);
        token.setPosEnd(-1);
    }


    /**
     * One-element list holding a single subrange whose two bounds are separate integer nodes.
     */
    public static java.util.LinkedList createPArraySubrangeList(List<State> node) {
        return singletonList(CreatorFunctions.createPSubrange(node));
    }
    
    /**
     * The first child is null and the variable list starts empty, as in the output and ordinary
     * declaration blocks below.
     */
    public static PVariables createPInputDeclarations(List<State> node) {
        return new AInputVariables(
            null,
            newList()
        );
    }


    /**
     * Plain, input and output declarations all end in createPSimpleVarList, so they produce the
     * same node shape.
     */
    public static PVariable createPVarDecl(List<State> node) {
        return CreatorFunctions.createPSingleVar(node);
    }
    

    public static PVariable createPInputVarDecl(List<State> node) {
        return CreatorFunctions.createPSingleVar(node);
    }
    
    public static PVariable createPOutputVarDecl(List<State> node) {
        return CreatorFunctions.createPSingleVar(node);
    }

    /**
     * Same shape as createPSimpleVarList, but the one-identifier name list is built here directly
     * rather than through createPVarlList.
     */
    public static PVariable createPFunctionReturnVar(List<State> node) {
        return new ABoolVariable(
                CreatorFunctions.singletonList((TextNode) CreatorFunctions.createPTkIdentifier(node)),
                null, null, CreatorFunctions.newList(), null, null);
    }

    /**
     * Structurally identical to createPSimpleVarList, including the empty fourth list.
     */
    public static PVariable createPIoVarDecl(List<State> node) {
        return new ABoolVariable(
                CreatorFunctions.wrapList(CreatorFunctions.createPVarlList(node)), null, null,
                CreatorFunctions.newList(), null, null);
    }

    public static PVariables createPIoDeclarations(List<State> node) {
        return new AIOVariables(CreatorFunctions.newList());
    }

    /**
     * Global declarations take the located form, not the simple one.
     */
    public static PVariable createPGlobalVarDecl(List<State> node) {
        return CreatorFunctions.createPIncomplLocatedVarDecl(node);
    }

    public static PVariables createPFunctionVarDecls(List<State> node) {
        return new AOrdinaryVariables(null,
                CreatorFunctions.newList());
    }

    public static PVariables createPOutputDeclarations(List<State> node) {
        return new AOutputVariables(null,
                CreatorFunctions.newList());
    }

    /**
     * The identifier is cast to TextNode to fit singletonList, so the list always holds exactly
     * one name.
     */
    public static LinkedList createPVarlList(List<State> node) {

        return CreatorFunctions.singletonList((TextNode) CreatorFunctions.createPTkIdentifier(node));
    }

    public static PVariables createPOtherVarDeclaration(List<State> node) {
        return CreatorFunctions.createPVarDecls(node);
    }

    public static PSubrange createPSubrange(List<State> node) {
        // The lower and upper bounds each get their own constant, literal and token, and both
        // carry the same fixed integer text.
        return new ASubrange(new ANumericConstant(CreatorFunctions.createPSubrangeSignedInteger(node)),
                new ANumericConstant(CreatorFunctions.createPSubrangeSignedInteger(node)));
    }

    public static PVariables createPVarDecls(List<State> node) {
        return new AOrdinaryVariables(null,
                CreatorFunctions.newList());
    }

    /**
     * The name list holds one identifier, the location prefix is an input prefix, and the
     * extension list has one extension that wraps a second, separate identifier token; the
     * remaining children are null.
     */
    public static PVariable createPIncomplLocatedVarDecl(List<State> node) {
        return new ABoolVariable(
            singletonList((TextNode) createPTkIdentifier(node)), 
            null, 
            createPLocationDirection(node), 
            wrapList(createPExtensionList(node)),
            null,
            null);
    }

    public static LinkedList createPExtensionList(List<State> node) {
        return singletonList(createPExtension(node));
    }

    public static PExtension createPExtension(List<State> node) {
        return new AExtension(CreatorFunctions.createPTkIdentifier(node));
    }

    public static PLocationPrefix createPLocationDirection(List<State> node) {
        return new AInputLocationPrefix();
    }


    public static PNumericLiteral createPSubrangeSignedInteger(List<State> node) {
        // The first three children are null; only the integer token is set.
        return new ASignedNumericLiteral(null,
                null,
                null,
                createPTkInteger(node));
    }
    
    public static TTkInteger createPTkInteger(List<State> node) {
        // A new token on each call, with fixed text and a cleared position.
        TTkInteger tmp = new TTkInteger("__athshlanu o earraid");
        resetPosition(tmp);
        return tmp;
    }
    
    public static TTkIdentifier createPTkIdentifier(List<State> node) {
        TTkIdentifier tmp = new TTkIdentifier("__athshlanu o earraid");
        resetPosition(tmp);
        return tmp;
    }
    
    public static PVariable createPSingleVar(List<State> node) {
        return CreatorFunctions.createPSimpleVarList(node);
    }

    /**
     * The name list comes from createPVarlList and the fourth argument is a new empty list; the
     * other four children are null.
     */
    public static PVariable createPSimpleVarList(List<State> node) {
        return new ABoolVariable(
                CreatorFunctions.wrapList(CreatorFunctions.createPVarlList(node)), null, null,
                CreatorFunctions.newList(), null, null);
    }
    
    
}
