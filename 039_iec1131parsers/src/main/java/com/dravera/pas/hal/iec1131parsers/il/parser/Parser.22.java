package com.dravera.pas.hal.iec1131parsers.il.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reduction actions for the IL expression rules. Each method pops one value list per symbol of its
 * rule and builds the tree node. It gives that node a source span and returns it as a one-element
 * list. The first pop is the last symbol, because end positions come from n1 and start positions
 * from the last list popped. The casts assume each popped element matches the rule, and any other
 * type throws ClassCastException.
 */
@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class Parser
{
    ArrayList qualifiedRealConstant()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        n1 = pop();
        TTkRealQualifiedLiteral n__ctkrealqualifiedliteral__realqualifiedliteral0 = ((TTkRealQualifiedLiteral)n1.get( 0 ));
        AQualRealPpToken n__aqualrealpptoken0= new AQualRealPpToken(n__ctkrealqualifiedliteral__realqualifiedliteral0);
        n__aqualrealpptoken0.setPos(n__ctkrealqualifiedliteral__realqualifiedliteral0.getPos());
        n__aqualrealpptoken0.setLine(n__ctkrealqualifiedliteral__realqualifiedliteral0.getLine());
        n__aqualrealpptoken0.setPosEnd(n__ctkrealqualifiedliteral__realqualifiedliteral0.getPosEnd());
        n__aqualrealpptoken0.setLineEnd(n__ctkrealqualifiedliteral__realqualifiedliteral0.getLineEnd());
        // Only the token argument is filled; the other five constructor arguments are passed as
        // null.
        ARealNumericLiteral n__arealnumericliteral__realnumericliteral0= new ARealNumericLiteral(n__aqualrealpptoken0 , null , null , null , null , null );
        n__arealnumericliteral__realnumericliteral0.setPos(n__aqualrealpptoken0.getPos());
        n__arealnumericliteral__realnumericliteral0.setLine(n__aqualrealpptoken0.getLine());
        n__arealnumericliteral__realnumericliteral0.setPosEnd(n__aqualrealpptoken0.getPosEnd());
        n__arealnumericliteral__realnumericliteral0.setLineEnd(n__aqualrealpptoken0.getLineEnd());
        // Each wrapper copies the four position fields of the node it wraps, so every layer from
        // token to expression carries the same span.
        ANumericConstant n__anumericconstant__constant0= new ANumericConstant(n__arealnumericliteral__realnumericliteral0);
        n__anumericconstant__constant0.setPos(n__arealnumericliteral__realnumericliteral0.getPos());
        n__anumericconstant__constant0.setLine(n__arealnumericliteral__realnumericliteral0.getLine());
        n__anumericconstant__constant0.setPosEnd(n__arealnumericliteral__realnumericliteral0.getPosEnd());
        n__anumericconstant__constant0.setLineEnd(n__arealnumericliteral__realnumericliteral0.getLineEnd());
        PExpression n__aconstantexpression__expression0= new AConstantExpression(n__anumericconstant__constant0);
        n__aconstantexpression__expression0.setPos(n__anumericconstant__constant0.getPos());
        n__aconstantexpression__expression0.setLine(n__anumericconstant__constant0.getLine());
        n__aconstantexpression__expression0.setPosEnd(n__anumericconstant__constant0.getPosEnd());
        n__aconstantexpression__expression0.setLineEnd(n__anumericconstant__constant0.getLineEnd());

        // n1.get(0) is the same token the chain above was built from, so these steps give the
        // expression the span it already took from that token. Each field is guarded on its own
        // because a LinkedList element has no position, and casting it to TextNode would throw.
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setPos(((TextNode)n1.get(0)).getPos());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setLine(((TextNode)n1.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        // The result goes back as a one-element list, the same shape as each popped value list.
        // The list created when n_localvar0 is declared is replaced.
        n0 = new ArrayList();
        n0.add(n__aconstantexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }

    ArrayList unqualifiedRealConstant()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        n1 = pop();
        TTkRealLiteral n__ctkreallteral__realliteral0 = ((TTkRealLiteral)n1.get( 0 ));
        ANoqualRealPpToken n__anoqualrealpptoken0= new ANoqualRealPpToken(n__ctkreallteral__realliteral0);
        n__anoqualrealpptoken0.setPos(n__ctkreallteral__realliteral0.getPos());
        n__anoqualrealpptoken0.setLine(n__ctkreallteral__realliteral0.getLine());
        n__anoqualrealpptoken0.setPosEnd(n__ctkreallteral__realliteral0.getPosEnd());
        n__anoqualrealpptoken0.setLineEnd(n__ctkreallteral__realliteral0.getLineEnd());
        // Only the token argument is filled; the other five constructor arguments are passed as
        // null.
        ARealNumericLiteral n__arealnumericliteral__realnumericliteral0= new ARealNumericLiteral(n__anoqualrealpptoken0 , null , null , null , null , null );
        n__arealnumericliteral__realnumericliteral0.setPos(n__anoqualrealpptoken0.getPos());
        n__arealnumericliteral__realnumericliteral0.setLine(n__anoqualrealpptoken0.getLine());
        n__arealnumericliteral__realnumericliteral0.setPosEnd(n__anoqualrealpptoken0.getPosEnd());
        n__arealnumericliteral__realnumericliteral0.setLineEnd(n__anoqualrealpptoken0.getLineEnd());
        ANumericConstant n__anumericconstant__constant0= new ANumericConstant(n__arealnumericliteral__realnumericliteral0);
        n__anumericconstant__constant0.setPos(n__arealnumericliteral__realnumericliteral0.getPos());
        n__anumericconstant__constant0.setLine(n__arealnumericliteral__realnumericliteral0.getLine());
        n__anumericconstant__constant0.setPosEnd(n__arealnumericliteral__realnumericliteral0.getPosEnd());
        n__anumericconstant__constant0.setLineEnd(n__arealnumericliteral__realnumericliteral0.getLineEnd());
        PExpression n__aconstantexpression__expression0= new AConstantExpression(n__anumericconstant__constant0);
        n__aconstantexpression__expression0.setPos(n__anumericconstant__constant0.getPos());
        n__aconstantexpression__expression0.setLine(n__anumericconstant__constant0.getLine());
        n__aconstantexpression__expression0.setPosEnd(n__anumericconstant__constant0.getPosEnd());
        n__aconstantexpression__expression0.setLineEnd(n__anumericconstant__constant0.getLineEnd());

        // n1.get(0) is the token the chain was built from, so the span is unchanged. A LinkedList
        // element would be skipped rather than cast.
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setPos(((TextNode)n1.get(0)).getPos());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setLine(((TextNode)n1.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        n0 = new ArrayList();
        n0.add(n__aconstantexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }

    ArrayList realConstantWithStartPos()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        // Two pops: n1 is the real literal and n2 the symbol before it. n2 is read only for its
        // start position.
        n1 = pop();
        ArrayList n2= null;
        n2 = pop();
        TTkRealLiteral n__ctkreallteral__realliteral0 = ((TTkRealLiteral)n1.get( 0 ));
        ANoqualRealPpToken n__anoqualrealpptoken0= new ANoqualRealPpToken(n__ctkreallteral__realliteral0);
        n__anoqualrealpptoken0.setPos(n__ctkreallteral__realliteral0.getPos());
        n__anoqualrealpptoken0.setLine(n__ctkreallteral__realliteral0.getLine());
        n__anoqualrealpptoken0.setPosEnd(n__ctkreallteral__realliteral0.getPosEnd());
        n__anoqualrealpptoken0.setLineEnd(n__ctkreallteral__realliteral0.getLineEnd());
        ARealNumericLiteral n__arealnumericliteral__realnumericliteral0= new ARealNumericLiteral(n__anoqualrealpptoken0 , null , null , null , null , null );
        n__arealnumericliteral__realnumericliteral0.setPos(n__anoqualrealpptoken0.getPos());
        n__arealnumericliteral__realnumericliteral0.setLine(n__anoqualrealpptoken0.getLine());
        n__arealnumericliteral__realnumericliteral0.setPosEnd(n__anoqualrealpptoken0.getPosEnd());
        n__arealnumericliteral__realnumericliteral0.setLineEnd(n__anoqualrealpptoken0.getLineEnd());
        ANumericConstant n__anumericconstant__constant0= new ANumericConstant(n__arealnumericliteral__realnumericliteral0);
        n__anumericconstant__constant0.setPos(n__arealnumericliteral__realnumericliteral0.getPos());
        n__anumericconstant__constant0.setLine(n__arealnumericliteral__realnumericliteral0.getLine());
        n__anumericconstant__constant0.setPosEnd(n__arealnumericliteral__realnumericliteral0.getPosEnd());
        n__anumericconstant__constant0.setLineEnd(n__arealnumericliteral__realnumericliteral0.getLineEnd());
        PExpression n__aconstantexpression__expression0= new AConstantExpression(n__anumericconstant__constant0);
        n__aconstantexpression__expression0.setPos(n__anumericconstant__constant0.getPos());
        n__aconstantexpression__expression0.setLine(n__anumericconstant__constant0.getLine());
        n__aconstantexpression__expression0.setPosEnd(n__anumericconstant__constant0.getPosEnd());
        n__aconstantexpression__expression0.setLineEnd(n__anumericconstant__constant0.getLineEnd());

        // Start comes from the leading symbol in n2 and end from the literal in n1. This widens
        // the span copied up from the literal alone. If n2 holds a LinkedList, the start stays at
        // the literal's.
        if (!(n2.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setPos(((TextNode)n2.get(0)).getPos());
        }
        if (!(n2.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setLine(((TextNode)n2.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        n0 = new ArrayList();
        n0.add(n__aconstantexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }

    ArrayList fixedQualifiedConstant()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        n1 = pop();
        TTkFixedQualifiedLiteral n__ctkfixedqualifiedliteral__fixedqualifiedliteral0 = ((TTkFixedQualifiedLiteral)n1.get( 0 ));
        // Only the token argument is filled; the other four constructor arguments are passed as
        // null.
        AFixedNumericLiteral n__afixednumericliteral__fixednumericliteral0= new AFixedNumericLiteral(n__ctkfixedqualifiedliteral__fixedqualifiedliteral0 , null , null , null , null );
        n__afixednumericliteral__fixednumericliteral0.setPos(n__ctkfixedqualifiedliteral__fixedqualifiedliteral0.getPos());
        n__afixednumericliteral__fixednumericliteral0.setLine(n__ctkfixedqualifiedliteral__fixedqualifiedliteral0.getLine());
        n__afixednumericliteral__fixednumericliteral0.setPosEnd(n__ctkfixedqualifiedliteral__fixedqualifiedliteral0.getPosEnd());
        n__afixednumericliteral__fixednumericliteral0.setLineEnd(n__ctkfixedqualifiedliteral__fixedqualifiedliteral0.getLineEnd());
        ANumericConstant n__anumericconstant__constant0= new ANumericConstant(n__afixednumericliteral__fixednumericliteral0);
        n__anumericconstant__constant0.setPos(n__afixednumericliteral__fixednumericliteral0.getPos());
        n__anumericconstant__constant0.setLine(n__afixednumericliteral__fixednumericliteral0.getLine());
        n__anumericconstant__constant0.setPosEnd(n__afixednumericliteral__fixednumericliteral0.getPosEnd());
        n__anumericconstant__constant0.setLineEnd(n__afixednumericliteral__fixednumericliteral0.getLineEnd());
        PExpression n__aconstantexpression__expression0= new AConstantExpression(n__anumericconstant__constant0);
        n__aconstantexpression__expression0.setPos(n__anumericconstant__constant0.getPos());
        n__aconstantexpression__expression0.setLine(n__anumericconstant__constant0.getLine());
        n__aconstantexpression__expression0.setPosEnd(n__anumericconstant__constant0.getPosEnd());
        n__aconstantexpression__expression0.setLineEnd(n__anumericconstant__constant0.getLineEnd());

        // This repeats the span already taken from the same token, each field guarded so a
        // LinkedList is never cast.
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setPos(((TextNode)n1.get(0)).getPos());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setLine(((TextNode)n1.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        n0 = new ArrayList();
        n0.add(n__aconstantexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }

    ArrayList timeConstant()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        n1 = pop();
        // The time literal is already a tree node, so only the constant and expression layers are
        // added above it.
        PTimeLiteral n__ptiteliteral__timeliteral0 = ((PTimeLiteral)n1.get( 0 ));
        ATimeConstant n__atimeconstant__constant0= new ATimeConstant(n__ptiteliteral__timeliteral0);
        n__atimeconstant__constant0.setPos(n__ptiteliteral__timeliteral0.getPos());
        n__atimeconstant__constant0.setLine(n__ptiteliteral__timeliteral0.getLine());
        n__atimeconstant__constant0.setPosEnd(n__ptiteliteral__timeliteral0.getPosEnd());
        n__atimeconstant__constant0.setLineEnd(n__ptiteliteral__timeliteral0.getLineEnd());
        PExpression n__aconstantexpression__expression0= new AConstantExpression(n__atimeconstant__constant0);
        n__aconstantexpression__expression0.setPos(n__atimeconstant__constant0.getPos());
        n__aconstantexpression__expression0.setLine(n__atimeconstant__constant0.getLine());
        n__aconstantexpression__expression0.setPosEnd(n__atimeconstant__constant0.getPosEnd());
        n__aconstantexpression__expression0.setLineEnd(n__atimeconstant__constant0.getLineEnd());

        // A LinkedList in n1 leaves the span copied from the time literal.
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setPos(((TextNode)n1.get(0)).getPos());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setLine(((TextNode)n1.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aconstantexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        n0 = new ArrayList();
        n0.add(n__aconstantexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }

    ArrayList enumeratedValueExpression()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        // Three pops, last symbol first: n1 is the identifier, n2 a middle symbol that is not
        // read, and n3 the type reference. Popping n2 keeps the stack depth matched to the rule.
        n1 = pop();
        ArrayList n2= null;
        n2 = pop();
        ArrayList n3= null;
        n3 = pop();
        PTypeReference n__ptypereference__typereference0 = ((PTypeReference)n3.get( 0 ));
        TTkIdentifier n__ctkidentifier__identifier0 = ((TTkIdentifier)n1.get( 0 ));
        AEnumeratedValueRef n__aenumeratedvalueref__enumeratedvalueref0= new AEnumeratedValueRef(n__ptypereference__typereference0 , n__ctkidentifier__identifier0 );
        // The enumerated reference spans from the start of the type reference to the end of the
        // identifier.
        n__aenumeratedvalueref__enumeratedvalueref0.setPos(n__ptypereference__typereference0.getPos());
        n__aenumeratedvalueref__enumeratedvalueref0.setLine(n__ptypereference__typereference0.getLine());
        n__aenumeratedvalueref__enumeratedvalueref0.setPosEnd(n__ctkidentifier__identifier0.getPosEnd());
        n__aenumeratedvalueref__enumeratedvalueref0.setLineEnd(n__ctkidentifier__identifier0.getLineEnd());
        PExpression n__aenumeratedvaluerefexpression__expression0= new AEnumeratedValueRefExpression(n__aenumeratedvalueref__enumeratedvalueref0);
        n__aenumeratedvaluerefexpression__expression0.setPos(n__aenumeratedvalueref__enumeratedvalueref0.getPos());
        n__aenumeratedvaluerefexpression__expression0.setLine(n__aenumeratedvalueref__enumeratedvalueref0.getLine());
        n__aenumeratedvaluerefexpression__expression0.setPosEnd(n__aenumeratedvalueref__enumeratedvalueref0.getPosEnd());
        n__aenumeratedvaluerefexpression__expression0.setLineEnd(n__aenumeratedvalueref__enumeratedvalueref0.getLineEnd());

        // These steps give the same span again from n3 and n1 when they hold nodes. A LinkedList
        // in either slot leaves the span copied from the reference.
        if (!(n3.get(0) instanceof LinkedList))
        {
            n__aenumeratedvaluerefexpression__expression0.setPos(((TextNode)n3.get(0)).getPos());
        }
        if (!(n3.get(0) instanceof LinkedList))
        {
            n__aenumeratedvaluerefexpression__expression0.setLine(((TextNode)n3.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aenumeratedvaluerefexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aenumeratedvaluerefexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        n0 = new ArrayList();
        n0.add(n__aenumeratedvaluerefexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }

    ArrayList variableIdentifierExpression()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        n1 = pop();
        TTkIdentifier n__ctkidentifier__identifier0 = ((TTkIdentifier)n1.get( 0 ));
        // Only the identifier is filled; the other two constructor arguments are passed as null.
        AVariableReference n__avariablereference__variablereference0= new AVariableReference(n__ctkidentifier__identifier0 , null , null );
        n__avariablereference__variablereference0.setPos(n__ctkidentifier__identifier0.getPos());
        n__avariablereference__variablereference0.setLine(n__ctkidentifier__identifier0.getLine());
        n__avariablereference__variablereference0.setPosEnd(n__ctkidentifier__identifier0.getPosEnd());
        n__avariablereference__variablereference0.setLineEnd(n__ctkidentifier__identifier0.getLineEnd());
        PExpression n__avariableexpression__expression0= new AVariableExpression(n__avariablereference__variablereference0);
        n__avariableexpression__expression0.setPos(n__avariablereference__variablereference0.getPos());
        n__avariableexpression__expression0.setLine(n__avariablereference__variablereference0.getLine());
        n__avariableexpression__expression0.setPosEnd(n__avariablereference__variablereference0.getPosEnd());
        n__avariableexpression__expression0.setLineEnd(n__avariablereference__variablereference0.getLineEnd());

        // The identifier token in n1 gives the same span as the reference built from it.
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__avariableexpression__expression0.setPos(((TextNode)n1.get(0)).getPos());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__avariableexpression__expression0.setLine(((TextNode)n1.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__avariableexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__avariableexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        n0 = new ArrayList();
        n0.add(n__avariableexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }

    ArrayList variableReferenceExpression()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        n1 = pop();
        // The popped element is already a variable reference, so only the expression layer is
        // added.
        PVariableReference n__pvariablereference__variablereference0 = ((PVariableReference)n1.get( 0 ));
        PExpression n__avariableexpression__expression0= new AVariableExpression(n__pvariablereference__variablereference0);
        n__avariableexpression__expression0.setPos(n__pvariablereference__variablereference0.getPos());
        n__avariableexpression__expression0.setLine(n__pvariablereference__variablereference0.getLine());
        n__avariableexpression__expression0.setPosEnd(n__pvariablereference__variablereference0.getPosEnd());
        n__avariableexpression__expression0.setLineEnd(n__pvariablereference__variablereference0.getLineEnd());

        // A LinkedList in n1 leaves the span copied from the reference.
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__avariableexpression__expression0.setPos(((TextNode)n1.get(0)).getPos());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__avariableexpression__expression0.setLine(((TextNode)n1.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__avariableexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__avariableexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        n0 = new ArrayList();
        n0.add(n__avariableexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }

    ArrayList positionedExpression()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        // The middle list n2 holds the expression. n3 and n1 are the symbols on either side and
        // are read only for positions.
        n1 = pop();
        ArrayList n2= null;
        n2 = pop();
        ArrayList n3= null;
        n3 = pop();
        // No new node is made here. The popped expression is changed in place and returned, so its
        // span grows from the start of n3 to the end of n1. Anything else holding this node sees
        // the wider span.
        PExpression n__pexpression__expression0 = ((PExpression)n2.get( 0 ));
        if (!(n3.get(0) instanceof LinkedList))
        {
            n__pexpression__expression0.setPos(((TextNode)n3.get(0)).getPos());
        }
        if (!(n3.get(0) instanceof LinkedList))
        {
            n__pexpression__expression0.setLine(((TextNode)n3.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__pexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__pexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        n0 = new ArrayList();
        n0.add(n__pexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }

    ArrayList functionCallExpression()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        // Four pops, last symbol first: n1 is the closing symbol, n2 the parameter list, n3 is not
        // read and n4 is the function identifier. n3 is still popped so the stack stays in step
        // with the rule length.
        n1 = pop();
        ArrayList n2= null;
        n2 = pop();
        ArrayList n3= null;
        n3 = pop();
        ArrayList n4= null;
        n4 = pop();
        TTkIdentifier n__ctkidentifier__identifier0 = ((TTkIdentifier)n4.get( 0 ));
        AFunctionRef n__afunctionref__functionref0= new AFunctionRef(n__ctkidentifier__identifier0);
        n__afunctionref__functionref0.setPos(n__ctkidentifier__identifier0.getPos());
        n__afunctionref__functionref0.setLine(n__ctkidentifier__identifier0.getLine());
        n__afunctionref__functionref0.setPosEnd(n__ctkidentifier__identifier0.getPosEnd());
        n__afunctionref__functionref0.setLineEnd(n__ctkidentifier__identifier0.getLineEnd());

        LinkedList n2_params0 = null;
        // This slot is cast to LinkedList, so it must hold a list or null; a TextNode here throws
        // ClassCastException.
        LinkedList n2_2_params0 = ((LinkedList)n2.get(0));
        if (n2_2_params0 != null)
        {
            // n2_params0 is still null here, so the popped list itself, not a copy, becomes the
            // parameter list of the function expression.
            if (n2_params0 == null)
            {
                n2_params0 = n2_2_params0;

            }
            else
            {
                n2_params0.addAll(n2_2_params0);
            }
        }
        // A null list passes null to the constructor, and the end-position steps below then skip
        // the parameters.
        LinkedList n__pactualparameters____babyemptywithchild__bepsilon2 = n2_params0;

        PExpression n__afunctionexpression__expression0= new AFunctionExpression(n__afunctionref__functionref0 , n__pactualparameters____babyemptywithchild__bepsilon2);
        n__afunctionexpression__expression0.setPos(n__afunctionref__functionref0.getPos());
        n__afunctionexpression__expression0.setLine(n__afunctionref__functionref0.getLine());
        // This sets a provisional end from the last parameter, and its elements must be TextNodes.
        // It stays in effect only when n1 holds a LinkedList, because the n1 steps below overwrite
        // it otherwise. With no parameters and a list in n1, the end fields are never set in this
        // method.
        if(n__pactualparameters____babyemptywithchild__bepsilon2 != null && n__pactualparameters____babyemptywithchild__bepsilon2.size() > 0)
        {
        n__afunctionexpression__expression0.setPosEnd(((TextNode)n__pactualparameters____babyemptywithchild__bepsilon2.get(n__pactualparameters____babyemptywithchild__bepsilon2.size()-1)).getPosEnd());
        }
        if(n__pactualparameters____babyemptywithchild__bepsilon2 != null && n__pactualparameters____babyemptywithchild__bepsilon2.size() > 0)
        {
        n__afunctionexpression__expression0.setLineEnd(((TextNode)n__pactualparameters____babyemptywithchild__bepsilon2.get(n__pactualparameters____babyemptywithchild__bepsilon2.size()-1)).getLineEnd());
        }

        // Start comes from the identifier in n4, the same token that gave AFunctionRef its span.
        // End comes from n1, so the expression covers the whole call.
        if (!(n4.get(0) instanceof LinkedList))
        {
            n__afunctionexpression__expression0.setPos(((TextNode)n4.get(0)).getPos());
        }
        if (!(n4.get(0) instanceof LinkedList))
        {
            n__afunctionexpression__expression0.setLine(((TextNode)n4.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__afunctionexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__afunctionexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        n0 = new ArrayList();
        n0.add(n__afunctionexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }

    ArrayList negatedBooleanConstant()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        // n1 is the boolean literal. n2 is the symbol before it and supplies only the start
        // position.
        n1 = pop();
        ArrayList n2= null;
        n2 = pop();
        PBoolLiteral n__pboolliteral__boolliteral0 = ((PBoolLiteral)n1.get( 0 ));
        ABooleanConstant n__abooleanconstant__constant0= new ABooleanConstant(n__pboolliteral__boolliteral0);
        n__abooleanconstant__constant0.setPos(n__pboolliteral__boolliteral0.getPos());
        n__abooleanconstant__constant0.setLine(n__pboolliteral__boolliteral0.getLine());
        n__abooleanconstant__constant0.setPosEnd(n__pboolliteral__boolliteral0.getPosEnd());
        n__abooleanconstant__constant0.setLineEnd(n__pboolliteral__boolliteral0.getLineEnd());
        PExpression n__aconstantexpression__expression0= new AConstantExpression(n__abooleanconstant__constant0);
        n__aconstantexpression__expression0.setPos(n__abooleanconstant__constant0.getPos());
        n__aconstantexpression__expression0.setLine(n__abooleanconstant__constant0.getLine());
        n__aconstantexpression__expression0.setPosEnd(n__abooleanconstant__constant0.getPosEnd());
        n__aconstantexpression__expression0.setLineEnd(n__abooleanconstant__constant0.getLineEnd());
        // The negation wraps the constant, giving negate, then constant expression, then boolean
        // constant. All three first share the literal's span.
        PExpression n__aunarynegateexpression__expression0= new AUnaryNegateExpression(n__aconstantexpression__expression0);
        n__aunarynegateexpression__expression0.setPos(n__aconstantexpression__expression0.getPos());
        n__aunarynegateexpression__expression0.setLine(n__aconstantexpression__expression0.getLine());
        n__aunarynegateexpression__expression0.setPosEnd(n__aconstantexpression__expression0.getPosEnd());
        n__aunarynegateexpression__expression0.setLineEnd(n__aconstantexpression__expression0.getLineEnd());

        // Only the outer negate node is widened to start at n2. The inner constant expression
        // keeps the literal's span.
        if (!(n2.get(0) instanceof LinkedList))
        {
            n__aunarynegateexpression__expression0.setPos(((TextNode)n2.get(0)).getPos());
        }
        if (!(n2.get(0) instanceof LinkedList))
        {
            n__aunarynegateexpression__expression0.setLine(((TextNode)n2.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aunarynegateexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aunarynegateexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        n0 = new ArrayList();
        n0.add(n__aunarynegateexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }

    ArrayList negatedStringConstant()
    {
        ArrayList n_localvar0= new ArrayList();
        ArrayList n0= null;
        ArrayList n1= null;
        n1 = pop();
        ArrayList n2= null;
        n2 = pop();
        // The single-byte character token becomes a string constant and is wrapped in a negation.
        // The layout matches negatedBooleanConstant, with n2 giving the start and n1 the end.
        TTkSingleByteCharacter n__ctksinglebytecharacter__singlebytecharacter0 = ((TTkSingleByteCharacter)n1.get( 0 ));
        AStringConstant n__astringconstant__constant0= new AStringConstant(n__ctksinglebytecharacter__singlebytecharacter0);
        n__astringconstant__constant0.setPos(n__ctksinglebytecharacter__singlebytecharacter0.getPos());
        n__astringconstant__constant0.setLine(n__ctksinglebytecharacter__singlebytecharacter0.getLine());
        n__astringconstant__constant0.setPosEnd(n__ctksinglebytecharacter__singlebytecharacter0.getPosEnd());
        n__astringconstant__constant0.setLineEnd(n__ctksinglebytecharacter__singlebytecharacter0.getLineEnd());
        PExpression n__aconstantexpression__expression0= new AConstantExpression(n__astringconstant__constant0);
        n__aconstantexpression__expression0.setPos(n__astringconstant__constant0.getPos());
        n__aconstantexpression__expression0.setLine(n__astringconstant__constant0.getLine());
        n__aconstantexpression__expression0.setPosEnd(n__astringconstant__constant0.getPosEnd());
        n__aconstantexpression__expression0.setLineEnd(n__astringconstant__constant0.getLineEnd());
        PExpression n__aunarynegateexpression__expression0= new AUnaryNegateExpression(n__aconstantexpression__expression0);
        n__aunarynegateexpression__expression0.setPos(n__aconstantexpression__expression0.getPos());
        n__aunarynegateexpression__expression0.setLine(n__aconstantexpression__expression0.getLine());
        n__aunarynegateexpression__expression0.setPosEnd(n__aconstantexpression__expression0.getPosEnd());
        n__aunarynegateexpression__expression0.setLineEnd(n__aconstantexpression__expression0.getLineEnd());

        // If n2 holds a LinkedList, the negation keeps the start copied from the character token.
        if (!(n2.get(0) instanceof LinkedList))
        {
            n__aunarynegateexpression__expression0.setPos(((TextNode)n2.get(0)).getPos());
        }
        if (!(n2.get(0) instanceof LinkedList))
        {
            n__aunarynegateexpression__expression0.setLine(((TextNode)n2.get(0)).getLine());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aunarynegateexpression__expression0.setPosEnd(((TextNode)n1.get(0)).getPosEnd());
        }
        if (!(n1.get(0) instanceof LinkedList))
        {
            n__aunarynegateexpression__expression0.setLineEnd(((TextNode)n1.get(0)).getLineEnd());
        }
        n0 = new ArrayList();
        n0.add(n__aunarynegateexpression__expression0);
        n_localvar0 = n0;
        return n_localvar0;
    }

}
