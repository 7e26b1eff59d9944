/*
 * Each factory returns a fresh subtree whose tokens carry the same fixed placeholder text and
 * position -1, so a caller can fill a slot where the type grammar requires a node. Compound
 * factories call the token factories again for every slot, so no node has two parents.
 */
package com.dravera.pas.hal.iec1131parsers.type.parser;

import com.dravera.pas.hal.iec1131parsers.node.*;

import java.util.LinkedList;
import java.util.List;

/**
 * Builds placeholder tree pieces that stand in for input the parser could not read. The state list
 * is accepted but not read, so every result has the same shape whatever was parsed.
 */
public class CreatorFunctions
{
    static LinkedList singletonList(TextNode o)
    {
        // A new mutable list each time, because the node that takes it may change it.
        LinkedList l = new LinkedList();
        l.add(o);
        return l;
    }

    static LinkedList newList()
    {
        return new LinkedList();
    }

    /**
     * Sets line and column to -1 so these nodes can be told apart from tokens read from real
     * input.
     */
    static void resetPosition(Token token) {
        // Stored as shorts, -1 stays -1 and cannot clash with the one-based positions of real
        // tokens.
        token.setLine(-1);
        token.setLineEnd(-1);
        token.setPos(-1);
        token.setPosEnd(-1);
    }

    public static TTkIdentifier createPTkIdentifier(List<State> node) {
        // All placeholder tokens share this one text, so only the -1 position tells them apart
        // from real tokens.
        TTkIdentifier tmp = new TTkIdentifier("__athshlanu o earraid");
        resetPosition(tmp);
        return tmp;
    }

    public static TTkInteger createPTkInteger(List<State> node) {
        TTkInteger tmp = new TTkInteger("__athshlanu o earraid");
        resetPosition(tmp);
        return tmp;
    }

    public static PVariableReference createPVariableReference(List<State> node) {
        // The two further parts of the reference are left null, so the result is a bare name.
        return new AVariableReference(createPTkIdentifier(node), null, null);
    }

    /**
     * A variable operand naming the placeholder identifier.
     */
    public static POperand createPOperand(List<State> node) {
        return new AVariableOperand(createPVariableReference(node));
    }

    public static PNumericLiteral createPSubrangeSignedInteger(List<State> node) {
        // The literal holds only its integer token; its three leading parts are null.
        return new ASignedNumericLiteral(null, null, null, createPTkInteger(node));
    }

    /**
     * Both bounds are separate placeholder nodes, since a tree node can have only one parent.
     */
    public static PSubrange createPSubrange(List<State> node) {
        return new ASubrange(new ANumericConstant(createPSubrangeSignedInteger(node)),
                new ANumericConstant(createPSubrangeSignedInteger(node)));
    }

    public static LinkedList createPArraySubrangeList(List<State> node) {
        // A list holding one placeholder subrange, which is one array dimension.
        return singletonList(createPSubrange(node));
    }

    public static PSimpleType createPSimpleType(List<State> node) {
        // The placeholder identifier serves as the token of a boolean simple type; the second part
        // is null.
        return new ABoolSimpleType(createPTkIdentifier(node), null);
    }

    public static PTypeBlock createPTypeBlock(List<State> node) {
        // A type block with exactly one simple type declaration.
        return new ATypeBlock(singletonList(new ASimpleTypeDecl(createPSimpleType(node))));
    }
}
