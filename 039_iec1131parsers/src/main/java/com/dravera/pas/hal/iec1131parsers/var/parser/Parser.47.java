package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AVarStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Array and structure initializer builders of the parser.
// Each builder pops items from the parse stack, links their positions, and returns the result in a new list.
public class Parser
{


    /**
     * Makes a struct element initializer whose value is a bare identifier, from three popped
     * symbols. Pops run from the rightmost symbol to the leftmost, so ed0 is the identifier and
     * ed2 the element reference. Changing the pop count or order shifts every cast below.
     */
    ArrayList structElemInitFromIdentifier()
        {
            //AVarStructElemInit
            ArrayList nodeList = new ArrayList();
            ArrayList ed0 = (ArrayList)this.currentStack();
            // The middle symbol adds nothing to the node or its span, but it must still be popped
            // to keep the stack aligned.
            this.currentStack();
            ArrayList ed2 = (ArrayList)this.currentStack();
            PStructElemRef node4 = (PStructElemRef)ed2.get(0);
            TTkIdentifier ident = (TTkIdentifier)ed0.get(0);
            // The identifier is wrapped as a variable reference with both optional parts null. It
            // gets the identifier's exact span, so the reference can be located on its own.
            PVariableReference node1 = new AVariableReference(
                                       ident,
                                       null,
                                       null
            );
            ((AVariableReference)node1).setPos(ident.getPos());
            ((AVariableReference)node1).setLine(ident.getLine());
            ((AVariableReference)node1).setPosEnd(ident.getPosEnd());
            ((AVariableReference)node1).setLineEnd(ident.getLineEnd());
            
            // The node spans from the start of the element reference to the end of the identifier.
            PStructElemInit node = new AVarStructElemInit(node4, null, node1);

            //Pos
 			 ((AVarStructElemInit)node).setPos(node4.getPos());
 			((AVarStructElemInit)node).setLine(node4.getLine());
 			((AVarStructElemInit)node).setPosEnd(node1.getPosEnd());
 			((AVarStructElemInit)node).setLineEnd(node1.getLineEnd());
 			
            // A popped item that is a LinkedList has no single position, so it is skipped. Any
            // other item must be a TextNode, or the cast throws. Here both outer items are nodes,
            // so these blocks set the same bounds as above.
            if( ed2.get(0) instanceof LinkedList)
            {
            }
            else
            {
                node.setPos(((TextNode)ed2.get(0)).getPos());
                node.setLine(((TextNode)ed2.get(0)).getLine());
            }
            if( ed0.get(0) instanceof LinkedList)
            {
            }
            else
            {
                node.setPosEnd(((TextNode)ed0.get(0)).getPosEnd());
                node.setLineEnd(((TextNode)ed0.get(0)).getLineEnd());
            }
            nodeList.add(node);
            return nodeList;
        }

    /**
     * Same shape as structElemInitFromIdentifier, but the last symbol is already a variable
     * reference. It is used as is and keeps the span it was given when it was built.
     */
    ArrayList structElemInitFromVarRef()
        {
            //AVarStructElemInit
            ArrayList nodeList = new ArrayList();
            ArrayList ed0 = (ArrayList)this.currentStack();
            this.currentStack();
            ArrayList ed2 = (ArrayList)this.currentStack();
            PStructElemRef node4 = (PStructElemRef)ed2.get(0);
            PVariableReference node1 = (PVariableReference)ed0.get(0);
            PStructElemInit node = new AVarStructElemInit(node4, null, node1);
           //Pos
            ((AVarStructElemInit)node).setPos(node4.getPos());
            ((AVarStructElemInit)node).setLine(node4.getLine());
            ((AVarStructElemInit)node).setPosEnd(node1.getPosEnd());
            ((AVarStructElemInit)node).setLineEnd(node1.getLineEnd());
             if( ed2.get(0) instanceof LinkedList)
                    {
                    }
                    else
                    {
                        node.setPos(((TextNode)ed2.get(0)).getPos());
                        node.setLine(((TextNode)ed2.get(0)).getLine());
                    }
                    if( ed0.get(0) instanceof LinkedList)
                    {
                    }
                    else
                    {
                        node.setPosEnd(((TextNode)ed0.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode)ed0.get(0)).getLineEnd());
                    }
            nodeList.add(node);
            return nodeList;
        }

    /**
     * A struct element initializer holding a nested list of element initializers. Five symbols are
     * popped. ed4 is the element reference (leftmost), the next two are discarded, ed1 holds the
     * element list, and ed0 is the last symbol.
     */
    ArrayList structElemInitWithList()
        {
            //AStructElemInit
            ArrayList nodeList = new ArrayList();
            ArrayList ed0 = (ArrayList)this.currentStack();
            ArrayList ed1 = (ArrayList)this.currentStack();
            this.currentStack();
            this.currentStack();
            ArrayList ed4 = (ArrayList)this.currentStack();
            PStructElemRef node5 = (PStructElemRef)ed4.get(0);
            LinkedList<PStructElemInit> list2 = null;
            // The list slot may hold null. The node is then built with a null list, and its end
            // comes only from ed0.
            LinkedList<PStructElemInit> elemList = (LinkedList<PStructElemInit>)ed1.get(0);
            if (elemList != null)
            {
                if (list2 == null)
                {
                    // list2 starts null, so the popped list object itself becomes the child list;
                    // it is not copied here.
                    list2 = elemList;
                }
                else
                {
                    list2.addAll(elemList);
                }
            }
            PStructElemInit node = new AStructElemInit(node5, null, list2);
           //Pos
             ((AStructElemInit)node).setPos(node5.getPos());
             ((AStructElemInit)node).setLine(node5.getLine());
            
             // Until ed0 is checked, the end is that of the last list element. A null or empty
             // list leaves the end unset at this point.
             if (list2 != null && list2.size() > 0)
               {
                   ((AStructElemInit)node).setPosEnd(((TextNode)list2.get(list2.size()-1)).getPosEnd());
                   ((AStructElemInit)node).setLineEnd(((TextNode)list2.get(list2.size()-1)).getLineEnd());
               }
             if( ed4.get(0) instanceof LinkedList)
                    {
                    }
                    else
                    {
                        node.setPos(((TextNode)ed4.get(0)).getPos());
                        node.setLine(((TextNode)ed4.get(0)).getLine());
                    }
                    // The last symbol's end overrides the list end, so the span runs through ed0.
                    if( ed0.get(0) instanceof LinkedList)
                    {
                    }
                    else
                    {
                        node.setPosEnd(((TextNode)ed0.get(0)).getPosEnd());
                        node.setLineEnd(((TextNode)ed0.get(0)).getLineEnd());
                    }
            nodeList.add(node);
            return nodeList;
        }

    /**
     * Passes an already built array element through, popping it (ed0) and one symbol before it
     * (ed1). No new node is made. The popped node is changed in place: its start moves back to
     * ed1's start, and its end is set again from itself.
     */
    ArrayList arrayInitElemPassthrough()
        {
            //#ArrayInitElem
            ArrayList nodeList = new ArrayList();
            ArrayList ed0 = (ArrayList)this.currentStack();
            ArrayList ed1 = (ArrayList)this.currentStack();
            PArrayInitElem node = (PArrayInitElem)ed0.get(0);
            if( ed1.get(0) instanceof LinkedList)
            {
            }
            else
            {
                node.setPos(((TextNode)ed1.get(0)).getPos());
                node.setLine(((TextNode)ed1.get(0)).getLine());
            }
            if( ed0.get(0) instanceof LinkedList)
            {
            }
            else
            {
                node.setPosEnd(((TextNode)ed0.get(0)).getPosEnd());
                node.setLineEnd(((TextNode)ed0.get(0)).getLineEnd());
            }
            nodeList.add(node);
            return nodeList;
        }

    /**
     * An array element made from a value list between two outer symbols. ed2 is leftmost, ed1 the
     * value list, ed0 rightmost.
     */
    ArrayList arrayInitElemFromList()
        {
            //AArrayInitElem
            ArrayList nodeList = new ArrayList();
            ArrayList ed0 = (ArrayList)this.currentStack();
            ArrayList ed1 = (ArrayList)this.currentStack();
            ArrayList ed2 = (ArrayList)this.currentStack();
            LinkedList<PArrayInitElemValue> list1 = null;
            // A null value list is allowed. The element then holds a null list and takes its span
            // only from the outer symbols.
            LinkedList<PArrayInitElemValue> valueList = (LinkedList<PArrayInitElemValue>)ed1.get(0);
            if (valueList != null)
            {
                if (list1 == null)
                {
                    list1 = valueList;
                }
                else
                {
                    list1.addAll(valueList);
                }
            }
            AArrayInitElem node = new AArrayInitElem( list1);
            //Pos
            if (list1 != null && list1.size() > 0)
            {
                ((AArrayInitElem)node).setPos(((TextNode)list1.get(0)).getPos());
                ((AArrayInitElem)node).setLine(((TextNode)list1.get(0)).getLine());
            }
            if (list1 != null && list1.size() > 0)
            {
                ((AArrayInitElem)node).setPosEnd(((TextNode)list1.get(list1.size()-1)).getPosEnd());
                ((AArrayInitElem)node).setLineEnd(((TextNode)list1.get(list1.size()-1)).getLineEnd());
            }
            
            // The span first runs from the first value to the last, then the outer symbols widen
            // it. For example, values spanning 5 to 9 inside outer symbols at 4 and 10 give a span
            // of 4 to 10.
            if( ed2.get(0) instanceof LinkedList)
            {
            }
            else
            {
                node.setPos(((TextNode)ed2.get(0)).getPos());
                node.setLine(((TextNode)ed2.get(0)).getLine());
            }
            if( ed0.get(0) instanceof LinkedList)
            {
            }
            else
            {
                node.setPosEnd(((TextNode)ed0.get(0)).getPosEnd());
                node.setLineEnd(((TextNode)ed0.get(0)).getLineEnd());
            }
            nodeList.add(node);
            return nodeList;
        }

    /**
     * Starts a value list from one value. A null value yields a null entry instead of an empty
     * list. Consumers must test for null, as arrayInitElemFromList and
     * arrayInitElemValueListConcat do.
     */
    ArrayList arrayInitElemValueList()
        {
            //#ArrayInitElemValueList
            ArrayList nodeList = new ArrayList();
            ArrayList ed0 = (ArrayList)this.currentStack();
            LinkedList<PArrayInitElemValue> list0 = null;
            PArrayInitElemValue node0 = (PArrayInitElemValue)ed0.get(0);
            if ( node0 != null )
            {
                if (list0 == null)
                {
                    list0 = new LinkedList<PArrayInitElemValue>();
                }
                list0.add(node0);
            }
            nodeList.add(list0);
            return nodeList;
        }

    /**
     * Prepends one value to the rest of a list. ed2 is the value, the middle symbol is discarded,
     * and ed0 is the rest. For value A and rest [B, C], the result is [A, B, C].
     */
    ArrayList arrayInitElemValueListConcat()
        {
            //#ArrayInitElemValueList
            ArrayList nodeList = new ArrayList();
            ArrayList ed0 = (ArrayList)this.currentStack();
            this.currentStack();
            ArrayList ed2 = (ArrayList)this.currentStack();
            LinkedList<PArrayInitElemValue> list0 = null;
            PArrayInitElemValue node0 = (PArrayInitElemValue)ed2.get(0);
            LinkedList<PArrayInitElemValue> tmprep = (LinkedList<PArrayInitElemValue>)ed0.get(0);
            // If the value is null, the rest list object is passed on unchanged. If both are null,
            // the result is null.
            if ( node0 != null )
            {
                if (list0 == null)
                {
                    list0 = new LinkedList<PArrayInitElemValue>();
                }
                list0.add(node0);
            }

            if (tmprep != null)
            {
                if (list0 == null)
                {
                    list0 = tmprep;
                }
                else
                {
                    // With a head value present, the rest's elements are copied into a new list
                    // after it. The popped rest list itself is not kept.
                    list0.addAll(tmprep);
                }
            }
            nodeList.add(list0);
            return nodeList;
        }

    /**
     * Wraps a boolean literal as a constant array value in two layers. ABooleanConstant comes
     * first, then AConstantArrayInitElemValue with its first child null. Every layer gets the
     * literal's span.
     */
    ArrayList boolArrayInitValue()
        {
            //AConstantArrayInitElemValue
            ArrayList nodeList = new ArrayList();
            ArrayList ed0 = (ArrayList)this.currentStack();
            PBoolLiteral node2 = (PBoolLiteral)ed0.get(0);
            ABooleanConstant node0 = new ABooleanConstant( node2);
            //Pos
            ((ABooleanConstant)node0).setPos(node2.getPos());
            ((ABooleanConstant)node0).setLine(node2.getLine());
            ((ABooleanConstant)node0).setPosEnd(node2.getPosEnd());
            ((ABooleanConstant)node0).setLineEnd(node2.getLineEnd());
            
            PArrayInitElemValue node = new AConstantArrayInitElemValue( null, node0);
            //Pos
            ((AConstantArrayInitElemValue)node).setPos(node0.getPos());
            ((AConstantArrayInitElemValue)node).setLine(node0.getLine());
            ((AConstantArrayInitElemValue)node).setPosEnd(node0.getPosEnd());
            ((AConstantArrayInitElemValue)node).setLineEnd(node0.getLineEnd());
            
            // With a single popped symbol, the same item supplies both the start and the end.
            if( ed0.get(0) instanceof LinkedList)
            {
            }
            else
            {
                node.setPos(((TextNode)ed0.get(0)).getPos());
                node.setLine(((TextNode)ed0.get(0)).getLine());
            }
            if( ed0.get(0) instanceof LinkedList)
            {
            }
            else
            {
                node.setPosEnd(((TextNode)ed0.get(0)).getPosEnd());
                node.setLineEnd(((TextNode)ed0.get(0)).getLineEnd());
            }
            nodeList.add(node);
            return nodeList;
        }

    /**
     * Same as boolArrayInitValue, but for a single-byte character token wrapped as
     * AStringConstant.
     */
    ArrayList stringArrayInitValue()
        {
            //AConstantArrayInitElemValue
            ArrayList nodeList = new ArrayList();
            ArrayList ed0 = (ArrayList)this.currentStack();
            TTkSingleByteCharacter node2 = (TTkSingleByteCharacter)ed0.get(0);
            AStringConstant node0 = new AStringConstant( node2);
            //Pos
                        ((AStringConstant)node0).setPos(node2.getPos());
                        ((AStringConstant)node0).setLine(node2.getLine());
                        ((AStringConstant)node0).setPosEnd(node2.getPosEnd());
                        ((AStringConstant)node0).setLineEnd(node2.getLineEnd());
                        
            PArrayInitElemValue node = new AConstantArrayInitElemValue( null, node0);
            //Pos
                        ((AConstantArrayInitElemValue)node).setPos(node0.getPos());
                        ((AConstantArrayInitElemValue)node).setLine(node0.getLine());
                        ((AConstantArrayInitElemValue)node).setPosEnd(node0.getPosEnd());
                        ((AConstantArrayInitElemValue)node).setLineEnd(node0.getLineEnd());
                        
            if( ed0.get(0) instanceof LinkedList)
            {
            }
            else
            {
                node.setPos(((TextNode)ed0.get(0)).getPos());
                node.setLine(((TextNode)ed0.get(0)).getLine());
            }
            if( ed0.get(0) instanceof LinkedList)
            {
            }
            else
            {
                node.setPosEnd(((TextNode)ed0.get(0)).getPosEnd());
                node.setLineEnd(((TextNode)ed0.get(0)).getLineEnd());
            }
            nodeList.add(node);
            return nodeList;
        }

    /**
     * A numeric constant array value made from two symbols: ed1 comes before the integer token
     * ed0. ed1 is not stored in the tree; only its start is used. So the outer value's span begins
     * at ed1, while the literal and numeric constant inside cover just the integer.
     */
    ArrayList positiveNumericArrayInitValue()
        {
            //AConstantArrayInitElemValue
            ArrayList nodeList = new ArrayList();
            ArrayList ed0 = (ArrayList)this.currentStack();
            ArrayList ed1 = (ArrayList)this.currentStack();
            TTkInteger node3 = (TTkInteger)ed0.get(0);
            // The integer goes in the fourth slot of ASignedNumericLiteral; the first three stay
            // null.
            ASignedNumericLiteral node1 = new ASignedNumericLiteral( null, null, null, node3);
          //Pos
           ((ASignedNumericLiteral)node1).setPos(node3.getPos());
                    ((ASignedNumericLiteral)node1).setLine(node3.getLine());
                    ((ASignedNumericLiteral)node1).setPosEnd(node3.getPosEnd());
                    ((ASignedNumericLiteral)node1).setLineEnd(node3.getLineEnd());
                    
            ANumericConstant node0 = new ANumericConstant( node1);
            
          //Pos
          ((ANumericConstant)node0).setPos(node1.getPos());
                    ((ANumericConstant)node0).setLine(node1.getLine());
                    ((ANumericConstant)node0).setPosEnd(node1.getPosEnd());
                    ((ANumericConstant)node0).setLineEnd(node1.getLineEnd());
         
            PArrayInitElemValue node = new AConstantArrayInitElemValue( null, node0);
           //Pos
           ((AConstantArrayInitElemValue)node).setPos(node0.getPos());
                   ((AConstantArrayInitElemValue)node).setLine(node0.getLine());
                   ((AConstantArrayInitElemValue)node).setPosEnd(node0.getPosEnd());
                   ((AConstantArrayInitElemValue)node).setLineEnd(node0.getLineEnd());
                   
            if( ed1.get(0) instanceof LinkedList)
            {
            }
            else
            {
                node.setPos(((TextNode)ed1.get(0)).getPos());
                node.setLine(((TextNode)ed1.get(0)).getLine());
            }
            if( ed0.get(0) instanceof LinkedList)
            {
            }
            else
            {
                node.setPosEnd(((TextNode)ed0.get(0)).getPosEnd());
                node.setLineEnd(((TextNode)ed0.get(0)).getLineEnd());
            }
            nodeList.add(node);
            return nodeList;
        }

    /**
     * Like positiveNumericArrayInitValue, but the leading symbol is a minus token, stored in the
     * literal's second slot.
     */
    ArrayList negativeNumericArrayInitValue()
        {
            //AConstantArrayInitElemValue
            ArrayList nodeList = new ArrayList();
            ArrayList ed0 = (ArrayList)this.currentStack();
            ArrayList ed1 = (ArrayList)this.currentStack();
            TTkMinus node2 = (TTkMinus)ed1.get(0);
            TTkInteger node3 = (TTkInteger)ed0.get(0);
            // The literal's own span is copied from the integer alone, so it excludes the minus
            // token. Only the outer value, at the end of this method, starts at the minus.
            ASignedNumericLiteral node1 = new ASignedNumericLiteral( null, node2, null, node3);
          //Pos
                                ((ASignedNumericLiteral)node1).setPos(node3.getPos());
                                ((ASignedNumericLiteral)node1).setLine(node3.getLine());
                                ((ASignedNumericLiteral)node1).setPosEnd(node3.getPosEnd());
                                ((ASignedNumericLiteral)node1).setLineEnd(node3.getLineEnd());
                                
            ANumericConstant node0 = new ANumericConstant( node1);
          //Pos
                      ((ANumericConstant)node0).setPos(node1.getPos());
                                ((ANumericConstant)node0).setLine(node1.getLine());
                                ((ANumericConstant)node0).setPosEnd(node1.getPosEnd());
                                ((ANumericConstant)node0).setLineEnd(node1.getLineEnd());
             
            PArrayInitElemValue node = new AConstantArrayInitElemValue( null, node0);
            //Pos
            ((AConstantArrayInitElemValue)node).setPos(node0.getPos());
                    ((AConstantArrayInitElemValue)node).setLine(node0.getLine());
                    ((AConstantArrayInitElemValue)node).setPosEnd(node0.getPosEnd());
                    ((AConstantArrayInitElemValue)node).setLineEnd(node0.getLineEnd());
            
            if( ed1.get(0) instanceof LinkedList)
            {
            }
            else
            {
                node.setPos(((TextNode)ed1.get(0)).getPos());
                node.setLine(((TextNode)ed1.get(0)).getLine());
            }
            if( ed0.get(0) instanceof LinkedList)
            {
            }
            else
            {
                node.setPosEnd(((TextNode)ed0.get(0)).getPosEnd());
                node.setLineEnd(((TextNode)ed0.get(0)).getLineEnd());
            }
            nodeList.add(node);
            return nodeList;
        }

    /**
     * A single integer token with no leading symbol; the whole chain of nodes shares its span.
     */
    ArrayList unsignedIntegerArrayInitValue()
        {
            //AConstantArrayInitElemValue
            ArrayList nodeList = new ArrayList();
            ArrayList ed0 = (ArrayList)this.currentStack();
            TTkInteger node2 = (TTkInteger)ed0.get(0);
            ASignedNumericLiteral node1 = new ASignedNumericLiteral( null, null, null, node2);
            //Pos
                          ((ASignedNumericLiteral)node1).setPos(node2.getPos());
                                   ((ASignedNumericLiteral)node1).setLine(node2.getLine());
                                   ((ASignedNumericLiteral)node1).setPosEnd(node2.getPosEnd());
                                   ((ASignedNumericLiteral)node1).setLineEnd(node2.getLineEnd());
                                   
            ANumericConstant node0 = new ANumericConstant( node1);
           //Pos
            ((ANumericConstant)node0).setPos(node1.getPos());
                      ((ANumericConstant)node0).setLine(node1.getLine());
                      ((ANumericConstant)node0).setPosEnd(node1.getPosEnd());
                      ((ANumericConstant)node0).setLineEnd(node1.getLineEnd());
           
            PArrayInitElemValue node = new AConstantArrayInitElemValue( null, node0);
             //Pos
            ((AConstantArrayInitElemValue)node).setPos(node0.getPos());
                    ((AConstantArrayInitElemValue)node).setLine(node0.getLine());
                    ((AConstantArrayInitElemValue)node).setPosEnd(node0.getPosEnd());
                    ((AConstantArrayInitElemValue)node).setLineEnd(node0.getLineEnd());
                    
            if( ed0.get(0) instanceof LinkedList)
            {
            }
            else
            {
                node.setPos(((TextNode)ed0.get(0)).getPos());
                node.setLine(((TextNode)ed0.get(0)).getLine());
            }
            if( ed0.get(0) instanceof LinkedList)
            {
            }
            else
            {
                node.setPosEnd(((TextNode)ed0.get(0)).getPosEnd());
                node.setLineEnd(((TextNode)ed0.get(0)).getLineEnd());
            }
            nodeList.add(node);
            return nodeList;
        }

    ArrayList qualifiedIntegerArrayInitValue()
        {
            //AConstantArrayInitElemValue
            ArrayList nodeList = new ArrayList();
            ArrayList ed0 = (ArrayList)this.currentStack();
            TTkQualifiedSignedInteger node2 = (TTkQualifiedSignedInteger)ed0.get(0);
            // A qualified signed integer token goes in the first slot, unlike the plain integers
            // above, which use the fourth.
            ASignedNumericLiteral node1 = new ASignedNumericLiteral(node2, null, null, null);
          //Pos
                      ((ASignedNumericLiteral)node1).setPos(node2.getPos());
                        ((ASignedNumericLiteral)node1).setLine(node2.getLine());
                        ((ASignedNumericLiteral)node1).setPosEnd(node2.getPosEnd());
                        ((ASignedNumericLiteral)node1).setLineEnd(node2.getLineEnd());
                        
            ANumericConstant node0 = new ANumericConstant( node1);
            //Pos
                        ((ANumericConstant)node0).setPos(node1.getPos());
                        ((ANumericConstant)node0).setLine(node1.getLine());
                        ((ANumericConstant)node0).setPosEnd(node1.getPosEnd());
                        ((ANumericConstant)node0).setLineEnd(node1.getLineEnd());
                        
            PArrayInitElemValue node = new AConstantArrayInitElemValue( null, node0);
            //Pos
            ((AConstantArrayInitElemValue)node).setPos(node0.getPos());
                        ((AConstantArrayInitElemValue)node).setLine(node0.getLine());
                        ((AConstantArrayInitElemValue)node).setPosEnd(node0.getPosEnd());
                        ((AConstantArrayInitElemValue)node).setLineEnd(node0.getLineEnd());
                        
            if( ed0.get(0) instanceof LinkedList)
            {
            }
            else
            {
                node.setPos(((TextNode)ed0.get(0)).getPos());
                node.setLine(((TextNode)ed0.get(0)).getLine());
            }
            if( ed0.get(0) instanceof LinkedList)
            {
            }
            else
            {
                node.setPosEnd(((TextNode)ed0.get(0)).getPosEnd());
                node.setLineEnd(((TextNode)ed0.get(0)).getLineEnd());
            }
            nodeList.add(node);
            return nodeList;
        }

    /**
     * A binary integer token goes in the third slot of ABinaryNumericLiteral, with the first two
     * null. It is then wrapped in a numeric constant and an array value, all sharing the token's
     * span.
     */
    ArrayList binaryIntegerArrayInitValue()
        {
            //AConstantArrayInitElemValue
            ArrayList nodeList = new ArrayList();
            ArrayList ed0 = (ArrayList)this.currentStack();
            TTkBinaryInteger node2 = (TTkBinaryInteger)ed0.get(0);
            ABinaryNumericLiteral node1 = new ABinaryNumericLiteral( null, null, node2);
          //Pos
                       ((ABinaryNumericLiteral)node1).setPos(node2.getPos());
                               ((ABinaryNumericLiteral)node1).setLine(node2.getLine());
                               ((ABinaryNumericLiteral)node1).setPosEnd(node2.getPosEnd());
                               ((ABinaryNumericLiteral)node1).setLineEnd(node2.getLineEnd());
                               
            ANumericConstant node0 = new ANumericConstant( node1);
            //Pos
            ((ANumericConstant)node0).setPos(node1.getPos());
                               ((ANumericConstant)node0).setLine(node1.getLine());
                               ((ANumericConstant)node0).setPosEnd(node1.getPosEnd());
                               ((ANumericConstant)node0).setLineEnd(node1.getLineEnd());
                               
            PArrayInitElemValue node = new AConstantArrayInitElemValue( null, node0);
            //Pos
            ((AConstantArrayInitElemValue)node).setPos(node0.getPos());
                            ((AConstantArrayInitElemValue)node).setLine(node0.getLine());
                            ((AConstantArrayInitElemValue)node).setPosEnd(node0.getPosEnd());
                            ((AConstantArrayInitElemValue)node).setLineEnd(node0.getLineEnd());
                            
            if( ed0.get(0) instanceof LinkedList)
            {
            }
            else
            {
                node.setPos(((TextNode)ed0.get(0)).getPos());
                node.setLine(((TextNode)ed0.get(0)).getLine());
            }
            if( ed0.get(0) instanceof LinkedList)
            {
            }
            else
            {
                node.setPosEnd(((TextNode)ed0.get(0)).getPosEnd());
                node.setLineEnd(((TextNode)ed0.get(0)).getLineEnd());
            }
            nodeList.add(node);
            return nodeList;
        }



}
