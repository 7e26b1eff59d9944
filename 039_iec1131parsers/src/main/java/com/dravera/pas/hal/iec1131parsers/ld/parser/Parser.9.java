package com.dravera.pas.hal.iec1131parsers.ld.parser;

import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds LD comparison nodes (AEqLDNode, ANeLDNode) from the symbols of a just-reduced production.
 * Each method pops its symbols from currentNodes() and returns a one-element list holding the new
 * node. The methods differ only in symbol count and in which slots hold an optional POperand
 * prefix.
 */
public class Parser
{
    /**
     * Reduces an EQ production of 11 symbols whose left operand has a POperand prefix (nn4) before
     * its identifier (nn5). The right operand is a bare identifier (nn7), nn8 holds the unclosed
     * comments and nn9 the unexpected text.
     */
    ArrayList parseEqLeftOperand()
    {
        ArrayList retParms = new ArrayList();
        ArrayList nn0 = null;
        ArrayList nn1 = null;
        ArrayList nn2 = null;
        ArrayList nn3 = null;
        ArrayList nn4 = null;
        ArrayList nn5 = null;
        ArrayList nn6 = null;
        ArrayList nn7 = null;
        ArrayList nn8 = null;
        ArrayList nn9 = null;
        ArrayList nn10 = null;
        // nodes are popped last-to-first: nn0 is the first symbol of the production
        nn10 = currentNodes();
        // Each slot is popped even when unused (nn1..nn3 and nn6 here), so the stack stays
        // balanced for the next reduction. Dropping a call or reordering them shifts every later
        // slot and makes the casts below fail.
        nn9 = currentNodes();
        nn8 = currentNodes();
        nn7 = currentNodes();
        nn6 = currentNodes();
        nn5 = currentNodes();
        nn4 = currentNodes();
        nn3 = currentNodes();
        nn2 = currentNodes();
        nn1 = currentNodes();
        nn0 = currentNodes();

		// Both start null, so the first non-null list is taken by reference rather than copied,
		// and the addAll branches below do not run in this method.
		LinkedList comments = null;
		LinkedList invalid = null;
        // A prefixed operand spans from the start of its POperand to the end of its identifier.
        // For example, a prefix at pos 3 and an identifier ending at pos 9 give the span 3..9.
        AOperandIdable leftOperand = new AOperandIdable( (POperand)nn4.get(0), (TTkIdentifier)nn5.get(0) );
        leftOperand.setPos( ((POperand)nn4.get(0)).getPos() );
        leftOperand.setLine( ((POperand)nn4.get(0)).getLine() );
        leftOperand.setPosEnd( ((TTkIdentifier)nn5.get(0)).getPosEnd() );
        leftOperand.setLineEnd( ((TTkIdentifier)nn5.get(0)).getLineEnd() );

        // A bare operand has a null prefix and takes its whole span from the identifier.
        AOperandIdable rightOperand = new AOperandIdable( null, (TTkIdentifier)nn7.get(0) );
        rightOperand.setPos( ((TTkIdentifier)nn7.get(0)).getPos() );
        rightOperand.setLine( ((TTkIdentifier)nn7.get(0)).getLine() );
        rightOperand.setPosEnd( ((TTkIdentifier)nn7.get(0)).getPosEnd() );
        rightOperand.setLineEnd( ((TTkIdentifier)nn7.get(0)).getLineEnd() );

        // The slot holds a LinkedList or null. Null leaves the node with no comments.
        LinkedList unclosedComments = (LinkedList)nn8.get( 0 );
        if ( unclosedComments != null )
        {
            if ( comments == null )
                comments = unclosedComments;
            else
				comments.addAll( unclosedComments );
        }

        // The slot holds a LinkedList or null. Null leaves the node with no invalid text.
        LinkedList unexpectedText = (LinkedList)nn9.get( 0 );
        if ( unexpectedText != null )
        {
            if ( invalid == null )
                invalid = unexpectedText;
            else
				invalid.addAll( unexpectedText );
        }

        // nn0 is the leading identifier token, so the node's start position is taken from it.
        AEqLDNode eqNode = new AEqLDNode( (TTkIdentifier)nn0.get(0), leftOperand, rightOperand, comments, invalid );
       	eqNode.setPos(((TTkIdentifier)nn0.get(0)).getPos());
       	eqNode.setLine(((TTkIdentifier)nn0.get(0)).getLine());
        // If there is unexpected text, the end is provisionally the end of its last element. An
        // empty list is skipped, so get(size-1) cannot go out of range.
        if ( invalid != null && invalid.size() > 0 )
        {
            eqNode.setPosEnd( ((TextNode)invalid.get(invalid.size()-1)).getPosEnd() );
            eqNode.setLineEnd( ((TextNode)invalid.get(invalid.size()-1)).getLineEnd() );
        }

        // When the first symbol is a TextNode rather than a list, its start is set again. The
        // result is the same as the lines above because both read from nn0.
        if ( ! (nn0.get(0) instanceof LinkedList) )
        {
            eqNode.setPos( ((TextNode)nn0.get(0)).getPos() );
            eqNode.setLine( ((TextNode)nn0.get(0)).getLine() );
        }

        // Set after the invalid-text end, so a real closing symbol wins over trailing invalid
        // text. If the closing symbol is a list and there is no invalid text, the end position is
        // never set here.
        if ( ! (nn10.get(0) instanceof LinkedList) )
        {
            eqNode.setPosEnd( ((TextNode)nn10.get(0)).getPosEnd() );
            eqNode.setLineEnd( ((TextNode)nn10.get(0)).getLineEnd() );
        }

	    retParms.add( eqNode );
        return retParms;
    }

    /**
     * Reduces an EQ production of 11 symbols whose left operand is a bare identifier (nn4) and
     * whose right operand has a POperand prefix (nn6) before its identifier (nn7). The remaining
     * slots match parseEqLeftOperand: nn8 holds comments, nn9 invalid text, nn10 the closing
     * symbol.
     */
    ArrayList parseEqRightOperand()
    {
        ArrayList retParms = new ArrayList();
        ArrayList nn0 = null;
        ArrayList nn1 = null;
        ArrayList nn2 = null;
        ArrayList nn3 = null;
        ArrayList nn4 = null;
        ArrayList nn5 = null;
        ArrayList nn6 = null;
        ArrayList nn7 = null;
        ArrayList nn8 = null;
        ArrayList nn9 = null;
        ArrayList nn10 = null;
        // Pop order must stay last-to-first. The unused slots (nn1..nn3, nn5) must still be popped
        // to keep the stack aligned.
        nn10 = currentNodes();
        nn9 = currentNodes();
        nn8 = currentNodes();
        nn7 = currentNodes();
        nn6 = currentNodes();
        nn5 = currentNodes();
        nn4 = currentNodes();
        nn3 = currentNodes();
        nn2 = currentNodes();
        nn1 = currentNodes();
        nn0 = currentNodes();

		LinkedList comments = null;
		LinkedList invalid = null;
        // The left operand is bare, so its whole span comes from the nn4 identifier.
        AOperandIdable leftOperand = new AOperandIdable( null, (TTkIdentifier)nn4.get(0) );
        leftOperand.setPos( ((TTkIdentifier)nn4.get(0)).getPos() );
        leftOperand.setLine( ((TTkIdentifier)nn4.get(0)).getLine() );
        leftOperand.setPosEnd( ((TTkIdentifier)nn4.get(0)).getPosEnd() );
        leftOperand.setLineEnd( ((TTkIdentifier)nn4.get(0)).getLineEnd() );

        // The span runs from the POperand start to the identifier end.
        AOperandIdable rightOperand = new AOperandIdable( (POperand)nn6.get(0), (TTkIdentifier)nn7.get(0) );
        rightOperand.setPos( ((POperand)nn6.get(0)).getPos() );
        rightOperand.setLine( ((POperand)nn6.get(0)).getLine() );
        rightOperand.setPosEnd( ((TTkIdentifier)nn7.get(0)).getPosEnd() );
        rightOperand.setLineEnd( ((TTkIdentifier)nn7.get(0)).getLineEnd() );

        LinkedList unclosedComments = (LinkedList)nn8.get( 0 );
        if ( unclosedComments != null )
        {
            if ( comments == null )
                comments = unclosedComments;
            else
				comments.addAll( unclosedComments );
        }

        LinkedList unexpectedText = (LinkedList)nn9.get( 0 );
        if ( unexpectedText != null )
        {
            if ( invalid == null )
                invalid = unexpectedText;
            else
				invalid.addAll( unexpectedText );
        }

        AEqLDNode eqNode = new AEqLDNode( (TTkIdentifier)nn0.get(0), leftOperand, rightOperand, comments, invalid );
       	eqNode.setPos(((TTkIdentifier)nn0.get(0)).getPos());
       	eqNode.setLine(((TTkIdentifier)nn0.get(0)).getLine());
        if ( invalid != null && invalid.size() > 0 )
        {
            eqNode.setPosEnd( ((TextNode)invalid.get(invalid.size()-1)).getPosEnd() );
            eqNode.setLineEnd( ((TextNode)invalid.get(invalid.size()-1)).getLineEnd() );
        }

        if ( ! (nn0.get(0) instanceof LinkedList) )
        {
            eqNode.setPos( ((TextNode)nn0.get(0)).getPos() );
            eqNode.setLine( ((TextNode)nn0.get(0)).getLine() );
        }

        // A closing TextNode overrides any end taken from the invalid text.
        if ( ! (nn10.get(0) instanceof LinkedList) )
        {
            eqNode.setPosEnd( ((TextNode)nn10.get(0)).getPosEnd() );
            eqNode.setLineEnd( ((TextNode)nn10.get(0)).getLineEnd() );
        }

	    retParms.add( eqNode );
        return retParms;
    }

    /**
     * Reduces an EQ production of 12 symbols where both operands carry a POperand prefix. Every
     * slot from nn7 on is shifted by one compared with the single-prefix variants. The right
     * operand is nn7/nn8, comments are nn9, invalid text is nn10 and the closing symbol is nn11.
     */
    ArrayList parseEqBothOperands()
    {
        ArrayList retParms = new ArrayList();
        ArrayList nn0 = null;
        ArrayList nn1 = null;
        ArrayList nn2 = null;
        ArrayList nn3 = null;
        ArrayList nn4 = null;
        ArrayList nn5 = null;
        ArrayList nn6 = null;
        ArrayList nn7 = null;
        ArrayList nn8 = null;
        ArrayList nn9 = null;
        ArrayList nn10 = null;
        ArrayList nn11 = null;
        // An extra pop is needed here because this production has one more symbol. Using 11 pops
        // would leave a symbol on the stack and misalign every slot.
        nn11 = currentNodes();
        nn10 = currentNodes();
        nn9 = currentNodes();
        nn8 = currentNodes();
        nn7 = currentNodes();
        nn6 = currentNodes();
        nn5 = currentNodes();
        nn4 = currentNodes();
        nn3 = currentNodes();
        nn2 = currentNodes();
        nn1 = currentNodes();
        nn0 = currentNodes();

		LinkedList comments = null;
		LinkedList invalid = null;
        AOperandIdable leftOperand = new AOperandIdable( (POperand)nn4.get(0), (TTkIdentifier)nn5.get(0) );
        leftOperand.setPos( ((POperand)nn4.get(0)).getPos() );
        leftOperand.setLine( ((POperand)nn4.get(0)).getLine() );
        leftOperand.setPosEnd( ((TTkIdentifier)nn5.get(0)).getPosEnd() );
        leftOperand.setLineEnd( ((TTkIdentifier)nn5.get(0)).getLineEnd() );

        AOperandIdable rightOperand = new AOperandIdable( (POperand)nn7.get(0), (TTkIdentifier)nn8.get(0) );
        rightOperand.setPos( ((POperand)nn7.get(0)).getPos() );
        rightOperand.setLine( ((POperand)nn7.get(0)).getLine() );
        rightOperand.setPosEnd( ((TTkIdentifier)nn8.get(0)).getPosEnd() );
        rightOperand.setLineEnd( ((TTkIdentifier)nn8.get(0)).getLineEnd() );

        // Comments sit in nn9 here, not nn8, because the right operand's prefix takes an extra
        // slot.
        LinkedList unclosedComments = (LinkedList)nn9.get( 0 );
        if ( unclosedComments != null )
        {
            if ( comments == null )
                comments = unclosedComments;
            else
				comments.addAll( unclosedComments );
        }

        LinkedList unexpectedText = (LinkedList)nn10.get( 0 );
        if ( unexpectedText != null )
        {
            if ( invalid == null )
                invalid = unexpectedText;
            else
				invalid.addAll( unexpectedText );
        }

        AEqLDNode eqNode = new AEqLDNode( (TTkIdentifier)nn0.get(0), leftOperand, rightOperand, comments, invalid );
       	eqNode.setPos(((TTkIdentifier)nn0.get(0)).getPos());
       	eqNode.setLine(((TTkIdentifier)nn0.get(0)).getLine());
        if ( invalid != null && invalid.size() > 0 )
        {
            eqNode.setPosEnd( ((TextNode)invalid.get(invalid.size()-1)).getPosEnd() );
            eqNode.setLineEnd( ((TextNode)invalid.get(invalid.size()-1)).getLineEnd() );
        }

        if ( ! (nn0.get(0) instanceof LinkedList) )
        {
            eqNode.setPos( ((TextNode)nn0.get(0)).getPos() );
            eqNode.setLine( ((TextNode)nn0.get(0)).getLine() );
        }

        // The closing symbol is nn11 in this 12-symbol form.
        if ( ! (nn11.get(0) instanceof LinkedList) )
        {
            eqNode.setPosEnd( ((TextNode)nn11.get(0)).getPosEnd() );
            eqNode.setLineEnd( ((TextNode)nn11.get(0)).getLineEnd() );
        }

	    retParms.add( eqNode );
        return retParms;
    }

    /**
     * Reduces an NE production of 10 symbols where both operands are bare identifiers (nn4, nn6).
     * Comments are nn7, invalid text is nn8 and the closing symbol is nn9, one slot earlier than
     * in the 11-symbol variants.
     */
    ArrayList parseNeNoOperands()
    {
        ArrayList retParms = new ArrayList();
        ArrayList nn0 = null;
        ArrayList nn1 = null;
        ArrayList nn2 = null;
        ArrayList nn3 = null;
        ArrayList nn4 = null;
        ArrayList nn5 = null;
        ArrayList nn6 = null;
        ArrayList nn7 = null;
        ArrayList nn8 = null;
        ArrayList nn9 = null;
        // Only 10 pops are made. Popping 11 would consume a symbol that belongs to an enclosing
        // production.
        nn9 = currentNodes();
        nn8 = currentNodes();
        nn7 = currentNodes();
        nn6 = currentNodes();
        nn5 = currentNodes();
        nn4 = currentNodes();
        nn3 = currentNodes();
        nn2 = currentNodes();
        nn1 = currentNodes();
        nn0 = currentNodes();

		LinkedList comments = null;
		LinkedList invalid = null;
        // Neither operand has a prefix, so each span equals its identifier's span.
        AOperandIdable leftOperand = new AOperandIdable( null, (TTkIdentifier)nn4.get(0) );
        leftOperand.setPos( ((TTkIdentifier)nn4.get(0)).getPos() );
        leftOperand.setLine( ((TTkIdentifier)nn4.get(0)).getLine() );
        leftOperand.setPosEnd( ((TTkIdentifier)nn4.get(0)).getPosEnd() );
        leftOperand.setLineEnd( ((TTkIdentifier)nn4.get(0)).getLineEnd() );

        AOperandIdable rightOperand = new AOperandIdable( null, (TTkIdentifier)nn6.get(0) );
        rightOperand.setPos( ((TTkIdentifier)nn6.get(0)).getPos() );
        rightOperand.setLine( ((TTkIdentifier)nn6.get(0)).getLine() );
        rightOperand.setPosEnd( ((TTkIdentifier)nn6.get(0)).getPosEnd() );
        rightOperand.setLineEnd( ((TTkIdentifier)nn6.get(0)).getLineEnd() );

        // Comments are at nn7 in this layout.
        LinkedList unclosedComments = (LinkedList)nn7.get( 0 );
        if ( unclosedComments != null )
        {
            if ( comments == null )
                comments = unclosedComments;
            else
				comments.addAll( unclosedComments );
        }

        LinkedList unexpectedText = (LinkedList)nn8.get( 0 );
        if ( unexpectedText != null )
        {
            if ( invalid == null )
                invalid = unexpectedText;
            else
				invalid.addAll( unexpectedText );
        }

        ANeLDNode neNode = new ANeLDNode( (TTkIdentifier)nn0.get(0), leftOperand, rightOperand, comments, invalid );
       	neNode.setPos(((TTkIdentifier)nn0.get(0)).getPos());
       	neNode.setLine(((TTkIdentifier)nn0.get(0)).getLine());
        if ( invalid != null && invalid.size() > 0 )
        {
            neNode.setPosEnd( ((TextNode)invalid.get(invalid.size()-1)).getPosEnd() );
            neNode.setLineEnd( ((TextNode)invalid.get(invalid.size()-1)).getLineEnd() );
        }

        if ( ! (nn0.get(0) instanceof LinkedList) )
        {
            neNode.setPos( ((TextNode)nn0.get(0)).getPos() );
            neNode.setLine( ((TextNode)nn0.get(0)).getLine() );
        }

        // The closing symbol is nn9 in this 10-symbol form. It overrides an end taken from the
        // invalid text.
        if ( ! (nn9.get(0) instanceof LinkedList) )
        {
            neNode.setPosEnd( ((TextNode)nn9.get(0)).getPosEnd() );
            neNode.setLineEnd( ((TextNode)nn9.get(0)).getLineEnd() );
        }

	    retParms.add( neNode );
        return retParms;
    }

    /**
     * NE counterpart of parseEqLeftOperand with the same 11-slot layout. The left operand has its
     * prefix at nn4 and identifier at nn5, and the bare right identifier is at nn7.
     */
    ArrayList parseNeLeftOperand()
    {
        ArrayList retParms = new ArrayList();
        ArrayList nn0 = null;
        ArrayList nn1 = null;
        ArrayList nn2 = null;
        ArrayList nn3 = null;
        ArrayList nn4 = null;
        ArrayList nn5 = null;
        ArrayList nn6 = null;
        ArrayList nn7 = null;
        ArrayList nn8 = null;
        ArrayList nn9 = null;
        ArrayList nn10 = null;
        // Reverse pop order fixes the slot positions. The unused nn1..nn3 and nn6 are popped only
        // to keep the stack aligned.
        nn10 = currentNodes();
        nn9 = currentNodes();
        nn8 = currentNodes();
        nn7 = currentNodes();
        nn6 = currentNodes();
        nn5 = currentNodes();
        nn4 = currentNodes();
        nn3 = currentNodes();
        nn2 = currentNodes();
        nn1 = currentNodes();
        nn0 = currentNodes();

		LinkedList comments = null;
		LinkedList invalid = null;
        AOperandIdable leftOperand = new AOperandIdable( (POperand)nn4.get(0), (TTkIdentifier)nn5.get(0) );
        leftOperand.setPos( ((POperand)nn4.get(0)).getPos() );
        leftOperand.setLine( ((POperand)nn4.get(0)).getLine() );
        leftOperand.setPosEnd( ((TTkIdentifier)nn5.get(0)).getPosEnd() );
        leftOperand.setLineEnd( ((TTkIdentifier)nn5.get(0)).getLineEnd() );

        AOperandIdable rightOperand = new AOperandIdable( null, (TTkIdentifier)nn7.get(0) );
        rightOperand.setPos( ((TTkIdentifier)nn7.get(0)).getPos() );
        rightOperand.setLine( ((TTkIdentifier)nn7.get(0)).getLine() );
        rightOperand.setPosEnd( ((TTkIdentifier)nn7.get(0)).getPosEnd() );
        rightOperand.setLineEnd( ((TTkIdentifier)nn7.get(0)).getLineEnd() );

        LinkedList unclosedComments = (LinkedList)nn8.get( 0 );
        if ( unclosedComments != null )
        {
            if ( comments == null )
                comments = unclosedComments;
            else
				comments.addAll( unclosedComments );
        }

        LinkedList unexpectedText = (LinkedList)nn9.get( 0 );
        if ( unexpectedText != null )
        {
            if ( invalid == null )
                invalid = unexpectedText;
            else
				invalid.addAll( unexpectedText );
        }

        ANeLDNode neNode = new ANeLDNode( (TTkIdentifier)nn0.get(0), leftOperand, rightOperand, comments, invalid );
       	neNode.setPos(((TTkIdentifier)nn0.get(0)).getPos());
       	neNode.setLine(((TTkIdentifier)nn0.get(0)).getLine());
        if ( invalid != null && invalid.size() > 0 )
        {
            neNode.setPosEnd( ((TextNode)invalid.get(invalid.size()-1)).getPosEnd() );
            neNode.setLineEnd( ((TextNode)invalid.get(invalid.size()-1)).getLineEnd() );
        }

        if ( ! (nn0.get(0) instanceof LinkedList) )
        {
            neNode.setPos( ((TextNode)nn0.get(0)).getPos() );
            neNode.setLine( ((TextNode)nn0.get(0)).getLine() );
        }

        // The closing TextNode's end, when present, replaces the invalid-text end.
        if ( ! (nn10.get(0) instanceof LinkedList) )
        {
            neNode.setPosEnd( ((TextNode)nn10.get(0)).getPosEnd() );
            neNode.setLineEnd( ((TextNode)nn10.get(0)).getLineEnd() );
        }

	    retParms.add( neNode );
        return retParms;
    }

    /**
     * NE counterpart of parseEqRightOperand. The bare left identifier is at nn4, and the prefixed
     * right operand is at nn6/nn7.
     */
    ArrayList parseNeRightOperand()
    {
        ArrayList retParms = new ArrayList();
        ArrayList nn0 = null;
        ArrayList nn1 = null;
        ArrayList nn2 = null;
        ArrayList nn3 = null;
        ArrayList nn4 = null;
        ArrayList nn5 = null;
        ArrayList nn6 = null;
        ArrayList nn7 = null;
        ArrayList nn8 = null;
        ArrayList nn9 = null;
        ArrayList nn10 = null;
        // Same 11-symbol reverse order as the EQ variant. nn5 is popped but not read.
        nn10 = currentNodes();
        nn9 = currentNodes();
        nn8 = currentNodes();
        nn7 = currentNodes();
        nn6 = currentNodes();
        nn5 = currentNodes();
        nn4 = currentNodes();
        nn3 = currentNodes();
        nn2 = currentNodes();
        nn1 = currentNodes();
        nn0 = currentNodes();

		LinkedList comments = null;
		LinkedList invalid = null;
        AOperandIdable leftOperand = new AOperandIdable( null, (TTkIdentifier)nn4.get(0) );
        leftOperand.setPos( ((TTkIdentifier)nn4.get(0)).getPos() );
        leftOperand.setLine( ((TTkIdentifier)nn4.get(0)).getLine() );
        leftOperand.setPosEnd( ((TTkIdentifier)nn4.get(0)).getPosEnd() );
        leftOperand.setLineEnd( ((TTkIdentifier)nn4.get(0)).getLineEnd() );

        AOperandIdable rightOperand = new AOperandIdable( (POperand)nn6.get(0), (TTkIdentifier)nn7.get(0) );
        rightOperand.setPos( ((POperand)nn6.get(0)).getPos() );
        rightOperand.setLine( ((POperand)nn6.get(0)).getLine() );
        rightOperand.setPosEnd( ((TTkIdentifier)nn7.get(0)).getPosEnd() );
        rightOperand.setLineEnd( ((TTkIdentifier)nn7.get(0)).getLineEnd() );

        LinkedList unclosedComments = (LinkedList)nn8.get( 0 );
        if ( unclosedComments != null )
        {
            if ( comments == null )
                comments = unclosedComments;
            else
				comments.addAll( unclosedComments );
        }

        LinkedList unexpectedText = (LinkedList)nn9.get( 0 );
        if ( unexpectedText != null )
        {
            if ( invalid == null )
                invalid = unexpectedText;
            else
				invalid.addAll( unexpectedText );
        }

        ANeLDNode neNode = new ANeLDNode( (TTkIdentifier)nn0.get(0), leftOperand, rightOperand, comments, invalid );
       	neNode.setPos(((TTkIdentifier)nn0.get(0)).getPos());
       	neNode.setLine(((TTkIdentifier)nn0.get(0)).getLine());
        if ( invalid != null && invalid.size() > 0 )
        {
            neNode.setPosEnd( ((TextNode)invalid.get(invalid.size()-1)).getPosEnd() );
            neNode.setLineEnd( ((TextNode)invalid.get(invalid.size()-1)).getLineEnd() );
        }

        if ( ! (nn0.get(0) instanceof LinkedList) )
        {
            neNode.setPos( ((TextNode)nn0.get(0)).getPos() );
            neNode.setLine( ((TextNode)nn0.get(0)).getLine() );
        }

        // The closing TextNode's end, when present, replaces the invalid-text end.
        if ( ! (nn10.get(0) instanceof LinkedList) )
        {
            neNode.setPosEnd( ((TextNode)nn10.get(0)).getPosEnd() );
            neNode.setLineEnd( ((TextNode)nn10.get(0)).getLineEnd() );
        }

	    retParms.add( neNode );
        return retParms;
    }

    /**
     * NE counterpart of parseEqBothOperands, with 12 symbols and both operands prefixed. Comments
     * are at nn9, invalid text at nn10 and the closing symbol at nn11.
     */
    ArrayList parseNeBothOperands()
    {
        ArrayList retParms = new ArrayList();
        ArrayList nn0 = null;
        ArrayList nn1 = null;
        ArrayList nn2 = null;
        ArrayList nn3 = null;
        ArrayList nn4 = null;
        ArrayList nn5 = null;
        ArrayList nn6 = null;
        ArrayList nn7 = null;
        ArrayList nn8 = null;
        ArrayList nn9 = null;
        ArrayList nn10 = null;
        ArrayList nn11 = null;
        // Twelve pops match the 12-symbol production. Changing the count misaligns every slot
        // below.
        nn11 = currentNodes();
        nn10 = currentNodes();
        nn9 = currentNodes();
        nn8 = currentNodes();
        nn7 = currentNodes();
        nn6 = currentNodes();
        nn5 = currentNodes();
        nn4 = currentNodes();
        nn3 = currentNodes();
        nn2 = currentNodes();
        nn1 = currentNodes();
        nn0 = currentNodes();

		LinkedList comments = null;
		LinkedList invalid = null;
        AOperandIdable leftOperand = new AOperandIdable( (POperand)nn4.get(0), (TTkIdentifier)nn5.get(0) );
        leftOperand.setPos( ((POperand)nn4.get(0)).getPos() );
        leftOperand.setLine( ((POperand)nn4.get(0)).getLine() );
        leftOperand.setPosEnd( ((TTkIdentifier)nn5.get(0)).getPosEnd() );
        leftOperand.setLineEnd( ((TTkIdentifier)nn5.get(0)).getLineEnd() );

        AOperandIdable rightOperand = new AOperandIdable( (POperand)nn7.get(0), (TTkIdentifier)nn8.get(0) );
        rightOperand.setPos( ((POperand)nn7.get(0)).getPos() );
        rightOperand.setLine( ((POperand)nn7.get(0)).getLine() );
        rightOperand.setPosEnd( ((TTkIdentifier)nn8.get(0)).getPosEnd() );
        rightOperand.setLineEnd( ((TTkIdentifier)nn8.get(0)).getLineEnd() );

        // Comments are at nn9 here because both prefixes shift the tail by one slot.
        LinkedList unclosedComments = (LinkedList)nn9.get( 0 );
        if ( unclosedComments != null )
        {
            if ( comments == null )
                comments = unclosedComments;
            else
				comments.addAll( unclosedComments );
        }

        LinkedList unexpectedText = (LinkedList)nn10.get( 0 );
        if ( unexpectedText != null )
        {
            if ( invalid == null )
                invalid = unexpectedText;
            else
				invalid.addAll( unexpectedText );
        }

        ANeLDNode neNode = new ANeLDNode( (TTkIdentifier)nn0.get(0), leftOperand, rightOperand, comments, invalid );
       	neNode.setPos(((TTkIdentifier)nn0.get(0)).getPos());
       	neNode.setLine(((TTkIdentifier)nn0.get(0)).getLine());
        if ( invalid != null && invalid.size() > 0 )
        {
            neNode.setPosEnd( ((TextNode)invalid.get(invalid.size()-1)).getPosEnd() );
            neNode.setLineEnd( ((TextNode)invalid.get(invalid.size()-1)).getLineEnd() );
        }

        if ( ! (nn0.get(0) instanceof LinkedList) )
        {
            neNode.setPos( ((TextNode)nn0.get(0)).getPos() );
            neNode.setLine( ((TextNode)nn0.get(0)).getLine() );
        }

        // The closing symbol is nn11. It overrides an end taken from the invalid text.
        if ( ! (nn11.get(0) instanceof LinkedList) )
        {
            neNode.setPosEnd( ((TextNode)nn11.get(0)).getPosEnd() );
            neNode.setLineEnd( ((TextNode)nn11.get(0)).getLineEnd() );
        }

	    retParms.add( neNode );
        return retParms;
    }

}
