package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ABoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.AUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds syntax-tree nodes for parser reductions. Each method takes its operand lists from
 * currentStack(), reads only element 0 of each list, builds one node, copies source spans (pos,
 * line, posEnd, lineEnd) onto it, and returns that node in a one-element list.
 */
public class Parser
{

    /**
     * Consumes three entries. The first one taken is used as the upper bound, the second is
     * dropped, and the third is used as the lower bound. Successive currentStack() calls are read
     * in reverse source order.
     */
    ArrayList buildNumericSubrange()
    {
        ArrayList upperList = currentStack();
        // This entry is taken and discarded. Removing this call would make lowerList read the
        // separator's entry instead of the lower bound.
        currentStack();
        ArrayList lowerList = currentStack();

        // wrap both literals into constant nodes
        PNumericLiteral lowerLiteral = (PNumericLiteral)lowerList.get( 0 );
        // The subrange holds constants rather than bare literals, so each literal is wrapped and
        // its span copied onto the wrapper.
        ANumericConstant lowerConstant = new ANumericConstant( lowerLiteral );

        ((ANumericConstant) lowerConstant ).setPos( lowerLiteral.getPos() );
        ((ANumericConstant) lowerConstant ).setLine( lowerLiteral.getLine() );
        ((ANumericConstant) lowerConstant ).setPosEnd( lowerLiteral.getPosEnd() );
        ((ANumericConstant) lowerConstant ).setLineEnd( lowerLiteral.getLineEnd() );

        PNumericLiteral upperLiteral = (PNumericLiteral)upperList.get( 0 );
        ANumericConstant upperConstant = new ANumericConstant( upperLiteral );

        ((ANumericConstant) upperConstant ).setPos( upperLiteral.getPos() );
        ((ANumericConstant) upperConstant ).setLine( upperLiteral.getLine() );
        ((ANumericConstant) upperConstant ).setPosEnd( upperLiteral.getPosEnd() );
        ((ANumericConstant) upperConstant ).setLineEnd( upperLiteral.getLineEnd() );

        // Default span runs from the start of the lower constant to the end of the upper constant.
        // For 0..7 written at columns 5 to 8, pos is 5 and posEnd is 8.
        PSubrange subrange = new ASubrange( lowerConstant, upperConstant );

        ((ASubrange) subrange ).setPos( lowerConstant.getPos() );
        ((ASubrange) subrange ).setLine( lowerConstant.getLine() );
        ((ASubrange) subrange ).setPosEnd( upperConstant.getPosEnd() );
        ((ASubrange) subrange ).setLineEnd( upperConstant.getLineEnd() );

        // If the list head is a single node rather than a list, its position replaces the one
        // copied from the constant. The result is the same here, because the head is the literal
        // already used.
        if ( !( lowerList.get( 0 ) instanceof LinkedList ))
        {
            subrange.setPos( ((TextNode)lowerList.get( 0 )).getPos() );
            subrange.setLine( ((TextNode)lowerList.get( 0 )).getLine() );
        }
        if ( !( upperList.get( 0 ) instanceof LinkedList ))
        {
            subrange.setPosEnd( ((TextNode)upperList.get( 0 )).getPosEnd() );
            subrange.setLineEnd( ((TextNode)upperList.get( 0 )).getLineEnd() );
        }

        // One-element result, matching the get(0) reads used on every consumed list.
        ArrayList result = new ArrayList();
        result.add( subrange );

        return result;
    }

    /**
     * Consumes two entries: the integer first, then the sign below it.
     */
    ArrayList buildPositiveIntegerLiteral()
    {
        ArrayList integerList = currentStack();
        ArrayList signList = currentStack();
        TTkInteger integer = (TTkInteger)integerList.get( 0 );
        // The sign token is not stored as a child. It only supplies the start position below, so
        // the node is the same as for an unsigned integer.
        PNumericLiteral literal = new ASignedNumericLiteral( null, null, null, integer );

        ((ASignedNumericLiteral) literal ).setPos( integer.getPos() );
        ((ASignedNumericLiteral) literal ).setLine( integer.getLine() );
        ((ASignedNumericLiteral) literal ).setPosEnd( integer.getPosEnd() );
        ((ASignedNumericLiteral) literal ).setLineEnd( integer.getLineEnd() );

        // the sign token marks the start of the literal
        if ( !( signList.get( 0 ) instanceof LinkedList ))
        {
            literal.setPos( ((TextNode)signList.get( 0 )).getPos() );
            literal.setLine( ((TextNode)signList.get( 0 )).getLine() );
        }
        if ( !( integerList.get( 0 ) instanceof LinkedList ))
        {
            literal.setPosEnd( ((TextNode)integerList.get( 0 )).getPosEnd() );
            literal.setLineEnd( ((TextNode)integerList.get( 0 )).getLineEnd() );
        }

        ArrayList result = new ArrayList();
        result.add( literal );
        return result;
    }

    /**
     * Consumes two entries: the integer first, then the minus token below it.
     */
    ArrayList buildNegativeIntegerLiteral()
    {
        ArrayList integerList = currentStack();
        ArrayList minusList = currentStack();
        TTkMinus minus = (TTkMinus)minusList.get( 0 );
        TTkInteger integer = (TTkInteger)integerList.get( 0 );
        // The minus token is stored as the second child. This is the only thing that tells this
        // node apart from the unsigned and signed-positive forms.
        PNumericLiteral literal = new ASignedNumericLiteral( null, minus, null, integer );

        ((ASignedNumericLiteral) literal ).setPos( integer.getPos() );
        ((ASignedNumericLiteral) literal ).setLine( integer.getLine() );
        ((ASignedNumericLiteral) literal ).setPosEnd( integer.getPosEnd() );
        ((ASignedNumericLiteral) literal ).setLineEnd( integer.getLineEnd() );

        // Start moves back to the minus token, so -5 spans from the minus sign to the last digit.
        if ( !( minusList.get( 0 ) instanceof LinkedList ))
        {
            literal.setPos( ((TextNode)minusList.get( 0 )).getPos() );
            literal.setLine( ((TextNode)minusList.get( 0 )).getLine() );
        }
        if ( !( integerList.get( 0 ) instanceof LinkedList ))
        {
            literal.setPosEnd( ((TextNode)integerList.get( 0 )).getPosEnd() );
            literal.setLineEnd( ((TextNode)integerList.get( 0 )).getLineEnd() );
        }

        ArrayList result = new ArrayList();
        result.add( literal );
        return result;
    }

    /**
     * Consumes one entry. The literal's span is exactly the integer token's span.
     */
    ArrayList buildUnsignedIntegerLiteral()
    {
        ArrayList integerList = currentStack();
        TTkInteger integer = (TTkInteger)integerList.get( 0 );
        PNumericLiteral literal = new ASignedNumericLiteral( null, null, null, integer );

        ((ASignedNumericLiteral) literal ).setPos( integer.getPos() );
        ((ASignedNumericLiteral) literal ).setLine( integer.getLine() );
        ((ASignedNumericLiteral) literal ).setPosEnd( integer.getPosEnd() );
        ((ASignedNumericLiteral) literal ).setLineEnd( integer.getLineEnd() );

        // Both checks test the same head, so the start and end both come from the one integer
        // token.
        if ( !( integerList.get( 0 ) instanceof LinkedList ))
        {
            literal.setPos( ((TextNode)integerList.get( 0 )).getPos() );
            literal.setLine( ((TextNode)integerList.get( 0 )).getLine() );
        }
        if ( !( integerList.get( 0 ) instanceof LinkedList ))
        {
            literal.setPosEnd( ((TextNode)integerList.get( 0 )).getPosEnd() );
            literal.setLineEnd( ((TextNode)integerList.get( 0 )).getLineEnd() );
        }

        ArrayList result = new ArrayList();
        result.add( literal );
        return result;
    }

    /**
     * Consumes one entry, an array specification with no initial element.
     */
    ArrayList buildArraySpecInit()
    {
        ArrayList specList = currentStack();
        PArraySpecification specification = (PArraySpecification)specList.get( 0 );

        // A null second child means the array has no initial element.
        PArraySpecInit init = new AArraySpecInit( specification, null );

        ((AArraySpecInit) init ).setPos( specification.getPos() );
        ((AArraySpecInit) init ).setLine( specification.getLine() );
        ((AArraySpecInit) init ).setPosEnd( specification.getPosEnd() );
        ((AArraySpecInit) init ).setLineEnd( specification.getLineEnd() );

        // Both checks read the same entry, so the span equals the specification's own span.
        if ( !( specList.get( 0 ) instanceof LinkedList ))
        {
            init.setPos( ((TextNode)specList.get( 0 )).getPos() );
            init.setLine( ((TextNode)specList.get( 0 )).getLine() );
        }
        if ( !( specList.get( 0 ) instanceof LinkedList ))
        {
            init.setPosEnd( ((TextNode)specList.get( 0 )).getPosEnd() );
            init.setLineEnd( ((TextNode)specList.get( 0 )).getLineEnd() );
        }

        ArrayList result = new ArrayList();
        result.add( init );
        return result;
    }

    /**
     * Consumes two entries: the initial element first, then the specification below it.
     */
    ArrayList buildArraySpecInitWithElement()
    {
        ArrayList elemList = currentStack();
        ArrayList specList = currentStack();
        PArraySpecification specification = (PArraySpecification)specList.get( 0 );
        PArrayInitElem elem = (PArrayInitElem)elemList.get( 0 );
        // Span runs from the start of the specification to the end of the element.
        PArraySpecInit init = new AArraySpecInit( specification, elem );

        ((AArraySpecInit) init ).setPos( specification.getPos() );
        ((AArraySpecInit) init ).setLine( specification.getLine() );
        ((AArraySpecInit) init ).setPosEnd( elem.getPosEnd() );
        ((AArraySpecInit) init ).setLineEnd( elem.getLineEnd() );

        if ( !( specList.get( 0 ) instanceof LinkedList ))
        {
            init.setPos( ((TextNode)specList.get( 0 )).getPos() );
            init.setLine( ((TextNode)specList.get( 0 )).getLine() );
        }
        if ( !( elemList.get( 0 ) instanceof LinkedList ))
        {
            init.setPosEnd( ((TextNode)elemList.get( 0 )).getPosEnd() );
            init.setLineEnd( ((TextNode)elemList.get( 0 )).getLineEnd() );
        }

        ArrayList result = new ArrayList();
        result.add( init );
        return result;
    }

    /**
     * Consumes six entries in reverse source order: end, two discarded, the range list, one
     * discarded, then start. The seven other array-specification methods below use the same
     * layout, so a grammar change to this rule must be made in all eight.
     */
    ArrayList buildBoolArraySpecification()
    {
        ArrayList endList = currentStack();
        // These two entries and the one before startList are taken only to keep the sequence
        // aligned. Dropping any of them shifts every later read.
        currentStack();
        currentStack();
        ArrayList rangeList = currentStack();
        currentStack();
        ArrayList startList = currentStack();
        LinkedList ranges = null;
        // Unlike the other entries, element 0 here is itself a list of range nodes, or null. It is
        // cast to LinkedList, so any other node type fails with ClassCastException.
        LinkedList poppedRanges = (LinkedList)rangeList.get( 0 );

        // ranges starts null, so the popped list is taken as it stands. The same list object is
        // passed to the node constructor without being copied here.
        if ( poppedRanges != null )
        {
            if ( ranges == null )
                ranges = poppedRanges;
            else
            {
                ranges.addAll( poppedRanges );
            }
        }

        PArraySpecification specification = new ABoolArraySpecification( ranges );

        // With a null or empty range list, no span is taken from the ranges. The span stays as the
        // constructor left it unless the start and end entries set it below.
        if ( ranges != null && ranges.size() > 0 )
        {
            ((ABoolArraySpecification) specification ).setPos( ((TextNode)ranges.get( 0 )).getPos() );
            ((ABoolArraySpecification) specification ).setLine( ((TextNode)ranges.get( 0 )).getLine() );
        }
        if ( ranges != null && ranges.size() > 0 )
        {
            ((ABoolArraySpecification) specification ).setPosEnd( ((TextNode)ranges.get( ranges.size()-1 )).getPosEnd() );
            ((ABoolArraySpecification) specification ).setLineEnd( ((TextNode)ranges.get( ranges.size()-1 )).getLineEnd() );
        }

        // The start and end entries override the range-based span. The finished node therefore
        // covers from the first consumed entry to the last, not just the ranges inside.
        if ( !( startList.get( 0 ) instanceof LinkedList ))
        {
            specification.setPos( ((TextNode)startList.get( 0 )).getPos() );
            specification.setLine( ((TextNode)startList.get( 0 )).getLine() );
        }
        if ( !( endList.get( 0 ) instanceof LinkedList ))
        {
            specification.setPosEnd( ((TextNode)endList.get( 0 )).getPosEnd() );
            specification.setLineEnd( ((TextNode)endList.get( 0 )).getLineEnd() );
        }

        ArrayList result = new ArrayList();
        result.add( specification );
        return result;
    }

    /**
     * Same stack layout and span rules as buildBoolArraySpecification. Only the node class
     * differs.
     */
    ArrayList buildByteArraySpecification()
    {
        ArrayList endList = currentStack();
        currentStack();
        currentStack();
        ArrayList rangeList = currentStack();
        currentStack();
        ArrayList startList = currentStack();
        LinkedList ranges = null;
        LinkedList poppedRanges = (LinkedList)rangeList.get( 0 );

        if ( poppedRanges != null )
        {
            if ( ranges == null )
                ranges = poppedRanges;
            else
            {
                ranges.addAll( poppedRanges );
            }
        }

        PArraySpecification specification = new AByteArraySpecification( ranges );

        if ( ranges != null && ranges.size() > 0 )
        {
            ((AByteArraySpecification) specification ).setPos( ((TextNode)ranges.get( 0 )).getPos() );
            ((AByteArraySpecification) specification ).setLine( ((TextNode)ranges.get( 0 )).getLine() );
        }
        if ( ranges != null && ranges.size() > 0 )
        {
            ((AByteArraySpecification) specification ).setPosEnd( ((TextNode)ranges.get( ranges.size()-1 )).getPosEnd() );
            ((AByteArraySpecification) specification ).setLineEnd( ((TextNode)ranges.get( ranges.size()-1 )).getLineEnd() );
        }

        if ( !( startList.get( 0 ) instanceof LinkedList ))
        {
            specification.setPos( ((TextNode)startList.get( 0 )).getPos() );
            specification.setLine( ((TextNode)startList.get( 0 )).getLine() );
        }
        if ( !( endList.get( 0 ) instanceof LinkedList ))
        {
            specification.setPosEnd( ((TextNode)endList.get( 0 )).getPosEnd() );
            specification.setLineEnd( ((TextNode)endList.get( 0 )).getLineEnd() );
        }

        ArrayList result = new ArrayList();
        result.add( specification );
        return result;
    }

    /**
     * Same stack layout and span rules as buildBoolArraySpecification. Only the node class
     * differs.
     */
    ArrayList buildIntArraySpecification()
    {
        ArrayList endList = currentStack();
        currentStack();
        currentStack();
        ArrayList rangeList = currentStack();
        currentStack();
        ArrayList startList = currentStack();
        LinkedList ranges = null;
        LinkedList poppedRanges = (LinkedList)rangeList.get( 0 );

        if ( poppedRanges != null )
        {
            if ( ranges == null )
                ranges = poppedRanges;
            else
            {
                ranges.addAll( poppedRanges );
            }
        }

        PArraySpecification specification = new AIntArraySpecification( ranges );

        if ( ranges != null && ranges.size() > 0 )
        {
            ((AIntArraySpecification) specification ).setPos( ((TextNode)ranges.get( 0 )).getPos() );
            ((AIntArraySpecification) specification ).setLine( ((TextNode)ranges.get( 0 )).getLine() );
        }
        if ( ranges != null && ranges.size() > 0 )
        {
            ((AIntArraySpecification) specification ).setPosEnd( ((TextNode)ranges.get( ranges.size()-1 )).getPosEnd() );
            ((AIntArraySpecification) specification ).setLineEnd( ((TextNode)ranges.get( ranges.size()-1 )).getLineEnd() );
        }

        if ( !( startList.get( 0 ) instanceof LinkedList ))
        {
            specification.setPos( ((TextNode)startList.get( 0 )).getPos() );
            specification.setLine( ((TextNode)startList.get( 0 )).getLine() );
        }
        if ( !( endList.get( 0 ) instanceof LinkedList ))
        {
            specification.setPosEnd( ((TextNode)endList.get( 0 )).getPosEnd() );
            specification.setLineEnd( ((TextNode)endList.get( 0 )).getLineEnd() );
        }

        ArrayList result = new ArrayList();
        result.add( specification );
        return result;
    }

    /**
     * Same stack layout and span rules as buildBoolArraySpecification. Only the node class
     * differs.
     */
    ArrayList buildSintArraySpecification()
    {
        ArrayList endList = currentStack();
        currentStack();
        currentStack();
        ArrayList rangeList = currentStack();
        currentStack();
        ArrayList startList = currentStack();
        LinkedList ranges = null;
        LinkedList poppedRanges = (LinkedList)rangeList.get( 0 );

        if ( poppedRanges != null )
        {
            if ( ranges == null )
                ranges = poppedRanges;
            else
            {
                ranges.addAll( poppedRanges );
            }
        }

        PArraySpecification specification = new ASintArraySpecification( ranges );

        if ( ranges != null && ranges.size() > 0 )
        {
            ((ASintArraySpecification) specification ).setPos( ((TextNode)ranges.get( 0 )).getPos() );
            ((ASintArraySpecification) specification ).setLine( ((TextNode)ranges.get( 0 )).getLine() );
        }
        if ( ranges != null && ranges.size() > 0 )
        {
            ((ASintArraySpecification) specification ).setPosEnd( ((TextNode)ranges.get( ranges.size()-1 )).getPosEnd() );
            ((ASintArraySpecification) specification ).setLineEnd( ((TextNode)ranges.get( ranges.size()-1 )).getLineEnd() );
        }

        if ( !( startList.get( 0 ) instanceof LinkedList ))
        {
            specification.setPos( ((TextNode)startList.get( 0 )).getPos() );
            specification.setLine( ((TextNode)startList.get( 0 )).getLine() );
        }
        if ( !( endList.get( 0 ) instanceof LinkedList ))
        {
            specification.setPosEnd( ((TextNode)endList.get( 0 )).getPosEnd() );
            specification.setLineEnd( ((TextNode)endList.get( 0 )).getLineEnd() );
        }

        ArrayList result = new ArrayList();
        result.add( specification );
        return result;
    }

    /**
     * Same stack layout and span rules as buildBoolArraySpecification. Only the node class
     * differs.
     */
    ArrayList buildLintArraySpecification()
    {
        ArrayList endList = currentStack();
        currentStack();
        currentStack();
        ArrayList rangeList = currentStack();
        currentStack();
        ArrayList startList = currentStack();
        LinkedList ranges = null;
        LinkedList poppedRanges = (LinkedList)rangeList.get( 0 );

        if ( poppedRanges != null )
        {
            if ( ranges == null )
                ranges = poppedRanges;
            else
            {
                ranges.addAll( poppedRanges );
            }
        }

        PArraySpecification specification = new ALintArraySpecification( ranges );

        if ( ranges != null && ranges.size() > 0 )
        {
            ((ALintArraySpecification) specification ).setPos( ((TextNode)ranges.get( 0 )).getPos() );
            ((ALintArraySpecification) specification ).setLine( ((TextNode)ranges.get( 0 )).getLine() );
        }
        if ( ranges != null && ranges.size() > 0 )
        {
            ((ALintArraySpecification) specification ).setPosEnd( ((TextNode)ranges.get( ranges.size()-1 )).getPosEnd() );
            ((ALintArraySpecification) specification ).setLineEnd( ((TextNode)ranges.get( ranges.size()-1 )).getLineEnd() );
        }

        if ( !( startList.get( 0 ) instanceof LinkedList ))
        {
            specification.setPos( ((TextNode)startList.get( 0 )).getPos() );
            specification.setLine( ((TextNode)startList.get( 0 )).getLine() );
        }
        if ( !( endList.get( 0 ) instanceof LinkedList ))
        {
            specification.setPosEnd( ((TextNode)endList.get( 0 )).getPosEnd() );
            specification.setLineEnd( ((TextNode)endList.get( 0 )).getLineEnd() );
        }

        ArrayList result = new ArrayList();
        result.add( specification );
        return result;
    }

    /**
     * Same stack layout and span rules as buildBoolArraySpecification. Only the node class
     * differs.
     */
    ArrayList buildUsintArraySpecification()
    {
        ArrayList endList = currentStack();
        currentStack();
        currentStack();
        ArrayList rangeList = currentStack();
        currentStack();
        ArrayList startList = currentStack();
        LinkedList ranges = null;
        LinkedList poppedRanges = (LinkedList)rangeList.get( 0 );

        if ( poppedRanges != null )
        {
            if ( ranges == null )
                ranges = poppedRanges;
            else
            {
                ranges.addAll( poppedRanges );
            }
        }

        PArraySpecification specification = new AUsintArraySpecification( ranges );

        if ( ranges != null && ranges.size() > 0 )
        {
            ((AUsintArraySpecification) specification ).setPos( ((TextNode)ranges.get( 0 )).getPos() );
            ((AUsintArraySpecification) specification ).setLine( ((TextNode)ranges.get( 0 )).getLine() );
        }
        if ( ranges != null && ranges.size() > 0 )
        {
            ((AUsintArraySpecification) specification ).setPosEnd( ((TextNode)ranges.get( ranges.size()-1 )).getPosEnd() );
            ((AUsintArraySpecification) specification ).setLineEnd( ((TextNode)ranges.get( ranges.size()-1 )).getLineEnd() );
        }

        if ( !( startList.get( 0 ) instanceof LinkedList ))
        {
            specification.setPos( ((TextNode)startList.get( 0 )).getPos() );
            specification.setLine( ((TextNode)startList.get( 0 )).getLine() );
        }
        if ( !( endList.get( 0 ) instanceof LinkedList ))
        {
            specification.setPosEnd( ((TextNode)endList.get( 0 )).getPosEnd() );
            specification.setLineEnd( ((TextNode)endList.get( 0 )).getLineEnd() );
        }

        ArrayList result = new ArrayList();
        result.add( specification );
        return result;
    }

    /**
     * Same stack layout and span rules as buildBoolArraySpecification. Only the node class
     * differs.
     */
    ArrayList buildUlintArraySpecification()
    {
        ArrayList endList = currentStack();
        currentStack();
        currentStack();
        ArrayList rangeList = currentStack();
        currentStack();
        ArrayList startList = currentStack();
        LinkedList ranges = null;
        LinkedList poppedRanges = (LinkedList)rangeList.get( 0 );

        if ( poppedRanges != null )
        {
            if ( ranges == null )
                ranges = poppedRanges;
            else
            {
                ranges.addAll( poppedRanges );
            }
        }

        PArraySpecification specification = new AUlintArraySpecification( ranges );

        if ( ranges != null && ranges.size() > 0 )
        {
            ((AUlintArraySpecification) specification ).setPos( ((TextNode)ranges.get( 0 )).getPos() );
            ((AUlintArraySpecification) specification ).setLine( ((TextNode)ranges.get( 0 )).getLine() );
        }
        if ( ranges != null && ranges.size() > 0 )
        {
            ((AUlintArraySpecification) specification ).setPosEnd( ((TextNode)ranges.get( ranges.size()-1 )).getPosEnd() );
            ((AUlintArraySpecification) specification ).setLineEnd( ((TextNode)ranges.get( ranges.size()-1 )).getLineEnd() );
        }

        if ( !( startList.get( 0 ) instanceof LinkedList ))
        {
            specification.setPos( ((TextNode)startList.get( 0 )).getPos() );
            specification.setLine( ((TextNode)startList.get( 0 )).getLine() );
        }
        if ( !( endList.get( 0 ) instanceof LinkedList ))
        {
            specification.setPosEnd( ((TextNode)endList.get( 0 )).getPosEnd() );
            specification.setLineEnd( ((TextNode)endList.get( 0 )).getLineEnd() );
        }

        ArrayList result = new ArrayList();
        result.add( specification );
        return result;
    }

    /**
     * Same stack layout and span rules as buildBoolArraySpecification. Only the node class
     * differs.
     */
    ArrayList buildDintArraySpecification()
    {
        ArrayList endList = currentStack();
        currentStack();
        currentStack();
        ArrayList rangeList = currentStack();
        currentStack();
        ArrayList startList = currentStack();
        LinkedList ranges = null;
        LinkedList poppedRanges = (LinkedList)rangeList.get( 0 );

        if ( poppedRanges != null )
        {
            if ( ranges == null )
                ranges = poppedRanges;
            else
            {
                ranges.addAll( poppedRanges );
            }
        }

        PArraySpecification specification = new ADintArraySpecification( ranges );

        if ( ranges != null && ranges.size() > 0 )
        {
            ((ADintArraySpecification) specification ).setPos( ((TextNode)ranges.get( 0 )).getPos() );
            ((ADintArraySpecification) specification ).setLine( ((TextNode)ranges.get( 0 )).getLine() );
        }
        if ( ranges != null && ranges.size() > 0 )
        {
            ((ADintArraySpecification) specification ).setPosEnd( ((TextNode)ranges.get( ranges.size()-1 )).getPosEnd() );
            ((ADintArraySpecification) specification ).setLineEnd( ((TextNode)ranges.get( ranges.size()-1 )).getLineEnd() );
        }

        if ( !( startList.get( 0 ) instanceof LinkedList ))
        {
            specification.setPos( ((TextNode)startList.get( 0 )).getPos() );
            specification.setLine( ((TextNode)startList.get( 0 )).getLine() );
        }
        if ( !( endList.get( 0 ) instanceof LinkedList ))
        {
            specification.setPosEnd( ((TextNode)endList.get( 0 )).getPosEnd() );
            specification.setLineEnd( ((TextNode)endList.get( 0 )).getLineEnd() );
        }

        ArrayList result = new ArrayList();
        result.add( specification );
        return result;
    }

    /**
     * Same stack layout and span rules as buildBoolArraySpecification. Only the node class
     * differs.
     */
    ArrayList buildUdintArraySpecification()
    {
        ArrayList endList = currentStack();
        currentStack();
        currentStack();
        ArrayList rangeList = currentStack();
        currentStack();
        ArrayList startList = currentStack();
        LinkedList ranges = null;
        LinkedList poppedRanges = (LinkedList)rangeList.get( 0 );

        if ( poppedRanges != null )
        {
            if ( ranges == null )
                ranges = poppedRanges;
            else
            {
                ranges.addAll( poppedRanges );
            }
        }

        PArraySpecification specification = new AUdintArraySpecification( ranges );

        if ( ranges != null && ranges.size() > 0 )
        {
            ((AUdintArraySpecification) specification ).setPos( ((TextNode)ranges.get( 0 )).getPos() );
            ((AUdintArraySpecification) specification ).setLine( ((TextNode)ranges.get( 0 )).getLine() );
        }
        if ( ranges != null && ranges.size() > 0 )
        {
            ((AUdintArraySpecification) specification ).setPosEnd( ((TextNode)ranges.get( ranges.size()-1 )).getPosEnd() );
            ((AUdintArraySpecification) specification ).setLineEnd( ((TextNode)ranges.get( ranges.size()-1 )).getLineEnd() );
        }

        if ( !( startList.get( 0 ) instanceof LinkedList ))
        {
            specification.setPos( ((TextNode)startList.get( 0 )).getPos() );
            specification.setLine( ((TextNode)startList.get( 0 )).getLine() );
        }
        if ( !( endList.get( 0 ) instanceof LinkedList ))
        {
            specification.setPosEnd( ((TextNode)endList.get( 0 )).getPosEnd() );
            specification.setLineEnd( ((TextNode)endList.get( 0 )).getLineEnd() );
        }

        ArrayList result = new ArrayList();
        result.add( specification );
        return result;
    }
}
