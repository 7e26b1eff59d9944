package com.dravera.pas.hal.iec1131parsers.type.parser;

import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reduction actions for array specifications, subrange lists and references. Each action pops one
 * entry list per right-hand symbol with topNodes() and returns an ArrayList holding the single
 * node for the reduced symbol.
 */
public class Parser
{
    /**
     * Reduces a six-symbol production whose third symbol is the subrange_list. Its positions are
     * copied into the new array node.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildTimeOfDayArraySpecification()
    {
        ArrayList result = new ArrayList();
        
        // Pops come off right to left, so temp0 is the sixth (rightmost) symbol, temp1 the third
        // and temp2 the first. For symbols S1..S6 the pops yield S6, S5, S4, S3, S2, S1.
        // Reordering these calls shifts every temp to the wrong symbol.
        ArrayList temp0 = topNodes();
        // These popped values are unused, but each pop must still happen so the stack stays
        // aligned with the production's length.
        topNodes();
        topNodes();
        ArrayList temp1 = topNodes();                                   //  subrange_list
        topNodes();
        ArrayList temp2 = topNodes();
        
        LinkedList m0 = null;
        {
            Object o = null;
            {
                // The entry must be a LinkedList or null; anything else throws ClassCastException
                // here.
                LinkedList ll = (LinkedList) temp1.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        // m0 is the very list object that was popped, not a copy, so the node gets
                        // the list built by wrapSubrangeInList or mergeSubrangeList.
                        m0 = ll;
                    }
                    else
                    {
                        m0.addAll(ll);
                    }
                }
            }
        }
        
        // m0 is null when the subrange_list entry was null, and the constructor then receives
        // null.
        PArraySpecification qq = new ASafeTimeOfDayArraySpecification(m0);
        
        // Each end element is cast to TextNode, so every subrange in the list must be a TextNode
        // subclass. An empty or null list skips both blocks and leaves the positions unset here.
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeTimeOfDayArraySpecification)qq).setPos(((TextNode)m0.get(0)).getPos());        //  take token position from 1st rangespec
            ((ASafeTimeOfDayArraySpecification)qq).setLine(((TextNode)m0.get(0)).getLine());
        }
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeTimeOfDayArraySpecification)qq).setPosEnd(
                    ((TextNode)m0.get(m0.size()-1)).getPosEnd());        //  take token position end from last rangespec
            ((ASafeTimeOfDayArraySpecification)qq).setLineEnd(
                    ((TextNode)m0.get(m0.size()-1)).getLineEnd());
        }
        
        // Order matters: the range positions are set first and then overwritten by the outer
        // tokens. When the first and sixth entries are tokens, the node spans the whole
        // specification. For example, with the first token at line 3 pos 5 and the last at line 3
        // pos 40, the span is 3:5 to 3:40 whatever the ranges held. Range positions survive only
        // where an outer entry is a LinkedList.
        if(!(temp2.get(0) instanceof LinkedList))
        {
            // A null first entry is not a LinkedList, so this branch would run and the getPos call
            // would throw. The entry has to be non-null.
            qq.setPos(((TextNode)temp2.get(0)).getPos());        //  take token position from the leftmost token
            qq.setLine(((TextNode)temp2.get(0)).getLine());
        }
        
        // Same rule as above, applied to the end position and the rightmost entry.
        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());          //  take token position end from the rightmost token
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }
        
        result.add(qq);
        
        return result;
    }
    
    /**
     * Same pop order and position rules as buildTimeOfDayArraySpecification; it builds an
     * ASafeDateArraySpecification.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildDateArraySpecification()
    {
        ArrayList result = new ArrayList();
        
        ArrayList temp0 = topNodes();
        topNodes();
        topNodes();
        // subrange_list is the third symbol of six; the unnamed pops around it keep the stack
        // aligned.
        ArrayList temp1 = topNodes();                                   //  subrange_list
        topNodes();
        ArrayList temp2 = topNodes();
        
        LinkedList m0 = null;
        {
            Object o = null;
            {
                LinkedList ll = (LinkedList) temp1.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        m0 = ll;
                    }
                    else
                    {
                        m0.addAll(ll);
                    }
                }
            }
        }
        
        PArraySpecification qq = new ASafeDateArraySpecification(m0);
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeDateArraySpecification)qq).setPos(((TextNode)m0.get(0)).getPos());        //  take token position from 1st rangespec
            ((ASafeDateArraySpecification)qq).setLine(((TextNode)m0.get(0)).getLine());
        }
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeDateArraySpecification)qq).setPosEnd(
                    ((TextNode)m0.get(m0.size()-1)).getPosEnd());        //  take token position end from last rangespec
            ((ASafeDateArraySpecification)qq).setLineEnd(
                    ((TextNode)m0.get(m0.size()-1)).getLineEnd());
        }
        
        // Outer token positions override the range positions set above.
        if(!(temp2.get(0) instanceof LinkedList))
        {
            qq.setPos(((TextNode)temp2.get(0)).getPos());        //  take token position from the leftmost token
            qq.setLine(((TextNode)temp2.get(0)).getLine());
        }
        
        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());          //  take token position end from the rightmost token
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }
        
        result.add(qq);
        
        return result;
    }
    
    /**
     * Same pop order and position rules as buildTimeOfDayArraySpecification; it builds an
     * ASafeDateAndTimeArraySpecification.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildDateAndTimeArraySpecification()
    {
        ArrayList result = new ArrayList();
        
        ArrayList temp0 = topNodes();
        topNodes();
        topNodes();
        ArrayList temp1 = topNodes();                                   //  subrange_list
        topNodes();
        ArrayList temp2 = topNodes();
        
        LinkedList m0 = null;
        {
            Object o = null;
            {
                LinkedList ll = (LinkedList) temp1.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        m0 = ll;
                    }
                    else
                    {
                        m0.addAll(ll);
                    }
                }
            }
        }
        
        PArraySpecification qq = new ASafeDateAndTimeArraySpecification(m0);
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeDateAndTimeArraySpecification)qq).setPos(((TextNode)m0.get(0)).getPos());        //  take token position from 1st rangespec
            ((ASafeDateAndTimeArraySpecification)qq).setLine(((TextNode)m0.get(0)).getLine());
        }
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeDateAndTimeArraySpecification)qq).setPosEnd(
                    ((TextNode)m0.get(m0.size()-1)).getPosEnd());        //  take token position end from last rangespec
            ((ASafeDateAndTimeArraySpecification)qq).setLineEnd(
                    ((TextNode)m0.get(m0.size()-1)).getLineEnd());
        }
        
        // Outer token positions override the range positions set above.
        if(!(temp2.get(0) instanceof LinkedList))
        {
            qq.setPos(((TextNode)temp2.get(0)).getPos());        //  take token position from the leftmost token
            qq.setLine(((TextNode)temp2.get(0)).getLine());
        }
        
        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());          //  take token position end from the rightmost token
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }
        
        result.add(qq);
        
        return result;
    }
    
    /**
     * Same pop order and position rules as buildTimeOfDayArraySpecification.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildDtArraySpecification()
    {
        ArrayList result = new ArrayList();
        
        ArrayList temp0 = topNodes();
        topNodes();
        topNodes();
        ArrayList temp1 = topNodes();                                   //  subrange_list
        topNodes();
        ArrayList temp2 = topNodes();
        
        LinkedList m0 = null;
        {
            Object o = null;
            {
                LinkedList ll = (LinkedList) temp1.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        m0 = ll;
                    }
                    else
                    {
                        m0.addAll(ll);
                    }
                }
            }
        }
        
        // This builds the same node class as buildDateAndTimeArraySpecification, so the resulting
        // nodes are indistinguishable by type.
        PArraySpecification qq = new ASafeDateAndTimeArraySpecification(m0);
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeDateAndTimeArraySpecification)qq).setPos(((TextNode)m0.get(0)).getPos());        //  take token position from 1st rangespec
            ((ASafeDateAndTimeArraySpecification)qq).setLine(((TextNode)m0.get(0)).getLine());
        }
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeDateAndTimeArraySpecification)qq).setPosEnd(
                    ((TextNode)m0.get(m0.size()-1)).getPosEnd());        //  take token position end from last rangespec
            ((ASafeDateAndTimeArraySpecification)qq).setLineEnd(
                    ((TextNode)m0.get(m0.size()-1)).getLineEnd());
        }
        
        // Outer token positions override the range positions set above.
        if(!(temp2.get(0) instanceof LinkedList))
        {
            qq.setPos(((TextNode)temp2.get(0)).getPos());        //  take token position from the leftmost token
            qq.setLine(((TextNode)temp2.get(0)).getLine());
        }
        
        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());          //  take token position end from the rightmost token
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }
        
        result.add(qq);
        
        return result;
    }
    
    /**
     * Same pop order and position rules as buildTimeOfDayArraySpecification; it builds an
     * ASafeFixedArraySpecification.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildFixedArraySpecification()
    {
        ArrayList result = new ArrayList();
        
        ArrayList temp0 = topNodes();
        topNodes();
        topNodes();
        ArrayList temp1 = topNodes();                                   //  subrange_list
        topNodes();
        ArrayList temp2 = topNodes();
        
        LinkedList m0 = null;
        {
            Object o = null;
            {
                LinkedList ll = (LinkedList) temp1.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        m0 = ll;
                    }
                    else
                    {
                        m0.addAll(ll);
                    }
                }
            }
        }
        
        PArraySpecification qq = new ASafeFixedArraySpecification(m0);
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeFixedArraySpecification)qq).setPos(((TextNode)m0.get(0)).getPos());        //  take token position from 1st rangespec
            ((ASafeFixedArraySpecification)qq).setLine(((TextNode)m0.get(0)).getLine());
        }
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeFixedArraySpecification)qq).setPosEnd(
                    ((TextNode)m0.get(m0.size()-1)).getPosEnd());        //  take token position end from last rangespec
            ((ASafeFixedArraySpecification)qq).setLineEnd(
                    ((TextNode)m0.get(m0.size()-1)).getLineEnd());
        }
        
        // Outer token positions override the range positions set above.
        if(!(temp2.get(0) instanceof LinkedList))
        {
            qq.setPos(((TextNode)temp2.get(0)).getPos());        //  take token position from the leftmost token
            qq.setLine(((TextNode)temp2.get(0)).getLine());
        }
        
        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());          //  take token position end from the rightmost token
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }
        
        result.add(qq);
        
        return result;
    }
    
    /**
     * Same pop order and position rules as buildTimeOfDayArraySpecification; it builds an
     * ASafeLfixedArraySpecification.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildLfixedArraySpecification()
    {
        ArrayList result = new ArrayList();
        
        ArrayList temp0 = topNodes();
        topNodes();
        topNodes();
        ArrayList temp1 = topNodes();                                   //  subrange_list
        topNodes();
        ArrayList temp2 = topNodes();
        
        LinkedList m0 = null;
        {
            Object o = null;
            {
                LinkedList ll = (LinkedList) temp1.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        m0 = ll;
                    }
                    else
                    {
                        m0.addAll(ll);
                    }
                }
            }
        }
        
        PArraySpecification qq = new ASafeLfixedArraySpecification(m0);
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeLfixedArraySpecification)qq).setPos(((TextNode)m0.get(0)).getPos());        //  take token position from 1st rangespec
            ((ASafeLfixedArraySpecification)qq).setLine(((TextNode)m0.get(0)).getLine());
        }
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeLfixedArraySpecification)qq).setPosEnd(
                    ((TextNode)m0.get(m0.size()-1)).getPosEnd());        //  take token position end from last rangespec
            ((ASafeLfixedArraySpecification)qq).setLineEnd(
                    ((TextNode)m0.get(m0.size()-1)).getLineEnd());
        }
        
        // Outer token positions override the range positions set above.
        if(!(temp2.get(0) instanceof LinkedList))
        {
            qq.setPos(((TextNode)temp2.get(0)).getPos());        //  take token position from the leftmost token
            qq.setLine(((TextNode)temp2.get(0)).getLine());
        }
        
        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());          //  take token position end from the rightmost token
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }
        
        result.add(qq);
        
        return result;
    }
    
    /**
     * Same pop order and position rules as buildTimeOfDayArraySpecification; it builds an
     * ASafeRealArraySpecification.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildRealArraySpecification()
    {
        ArrayList result = new ArrayList();
        
        ArrayList temp0 = topNodes();
        topNodes();
        topNodes();
        ArrayList temp1 = topNodes();                                   //  subrange_list
        topNodes();
        ArrayList temp2 = topNodes();
        
        LinkedList m0 = null;
        {
            Object o = null;
            {
                LinkedList ll = (LinkedList) temp1.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        m0 = ll;
                    }
                    else
                    {
                        m0.addAll(ll);
                    }
                }
            }
        }
        
        PArraySpecification qq = new ASafeRealArraySpecification(m0);
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeRealArraySpecification)qq).setPos(((TextNode)m0.get(0)).getPos());        //  take token position from 1st rangespec
            ((ASafeRealArraySpecification)qq).setLine(((TextNode)m0.get(0)).getLine());
        }
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeRealArraySpecification)qq).setPosEnd(
                    ((TextNode)m0.get(m0.size()-1)).getPosEnd());        //  take token position end from last rangespec
            ((ASafeRealArraySpecification)qq).setLineEnd(
                    ((TextNode)m0.get(m0.size()-1)).getLineEnd());
        }
        
        // Outer token positions override the range positions set above.
        if(!(temp2.get(0) instanceof LinkedList))
        {
            qq.setPos(((TextNode)temp2.get(0)).getPos());        //  take token position from the leftmost token
            qq.setLine(((TextNode)temp2.get(0)).getLine());
        }
        
        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());          //  take token position end from the rightmost token
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }
        
        result.add(qq);
        
        return result;
    }
    
    /**
     * Same pop order and position rules as buildTimeOfDayArraySpecification; it builds an
     * ASafeLrealArraySpecification.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildLrealArraySpecification()
    {
        ArrayList result = new ArrayList();
        
        ArrayList temp0 = topNodes();
        topNodes();
        topNodes();
        ArrayList temp1 = topNodes();                                   //  subrange_list
        topNodes();
        ArrayList temp2 = topNodes();
        
        LinkedList m0 = null;
        {
            Object o = null;
            {
                LinkedList ll = (LinkedList) temp1.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        m0 = ll;
                    }
                    else
                    {
                        m0.addAll(ll);
                    }
                }
            }
        }
        
        PArraySpecification qq = new ASafeLrealArraySpecification(m0);
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeLrealArraySpecification)qq).setPos(((TextNode)m0.get(0)).getPos());        //  take token position from 1st rangespec
            ((ASafeLrealArraySpecification)qq).setLine(((TextNode)m0.get(0)).getLine());
        }
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeLrealArraySpecification)qq).setPosEnd(
                    ((TextNode)m0.get(m0.size()-1)).getPosEnd());        //  take token position end from last rangespec
            ((ASafeLrealArraySpecification)qq).setLineEnd(
                    ((TextNode)m0.get(m0.size()-1)).getLineEnd());
        }
        
        // Outer token positions override the range positions set above.
        if(!(temp2.get(0) instanceof LinkedList))
        {
            qq.setPos(((TextNode)temp2.get(0)).getPos());        //  take token position from the leftmost token
            qq.setLine(((TextNode)temp2.get(0)).getLine());
        }
        
        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());          //  take token position end from the rightmost token
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }
        
        result.add(qq);
        
        return result;
    }
    
    /**
     * Same pop order and position rules as buildTimeOfDayArraySpecification; it builds an
     * ASafeWordArraySpecification.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildWordArraySpecification()
    {
        ArrayList result = new ArrayList();
        
        ArrayList temp0 = topNodes();
        topNodes();
        topNodes();
        ArrayList temp1 = topNodes();                                   //  subrange_list
        topNodes();
        ArrayList temp2 = topNodes();
        
        LinkedList m0 = null;
        {
            Object o = null;
            {
                LinkedList ll = (LinkedList) temp1.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        m0 = ll;
                    }
                    else
                    {
                        m0.addAll(ll);
                    }
                }
            }
        }
        
        PArraySpecification qq = new ASafeWordArraySpecification(m0);
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeWordArraySpecification)qq).setPos(((TextNode)m0.get(0)).getPos());        //  take token position from 1st rangespec
            ((ASafeWordArraySpecification)qq).setLine(((TextNode)m0.get(0)).getLine());
        }
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeWordArraySpecification)qq).setPosEnd(
                    ((TextNode)m0.get(m0.size()-1)).getPosEnd());        //  take token position end from last rangespec
            ((ASafeWordArraySpecification)qq).setLineEnd(
                    ((TextNode)m0.get(m0.size()-1)).getLineEnd());
        }
        
        // Outer token positions override the range positions set above.
        if(!(temp2.get(0) instanceof LinkedList))
        {
            qq.setPos(((TextNode)temp2.get(0)).getPos());        //  take token position from the leftmost token
            qq.setLine(((TextNode)temp2.get(0)).getLine());
        }
        
        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());          //  take token position end from the rightmost token
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }
        
        result.add(qq);
        
        return result;
    }
    
    /**
     * Same pop order and position rules as buildTimeOfDayArraySpecification; it builds an
     * ASafeLwordArraySpecification.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildLwordArraySpecification()
    {
        ArrayList result = new ArrayList();
        
        ArrayList temp0 = topNodes();
        topNodes();
        topNodes();
        ArrayList temp1 = topNodes();                                   //  subrange_list
        topNodes();
        ArrayList temp2 = topNodes();
        
        LinkedList m0 = null;
        {
            Object o = null;
            {
                LinkedList ll = (LinkedList) temp1.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        m0 = ll;
                    }
                    else
                    {
                        m0.addAll(ll);
                    }
                }
            }
        }
        
        PArraySpecification qq = new ASafeLwordArraySpecification(m0);
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeLwordArraySpecification)qq).setPos(((TextNode)m0.get(0)).getPos());        //  take token position from 1st rangespec
            ((ASafeLwordArraySpecification)qq).setLine(((TextNode)m0.get(0)).getLine());
        }
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeLwordArraySpecification)qq).setPosEnd(
                    ((TextNode)m0.get(m0.size()-1)).getPosEnd());        //  take token position end from last rangespec
            ((ASafeLwordArraySpecification)qq).setLineEnd(
                    ((TextNode)m0.get(m0.size()-1)).getLineEnd());
        }
        
        // Outer token positions override the range positions set above.
        if(!(temp2.get(0) instanceof LinkedList))
        {
            qq.setPos(((TextNode)temp2.get(0)).getPos());        //  take token position from the leftmost token
            qq.setLine(((TextNode)temp2.get(0)).getLine());
        }
        
        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());          //  take token position end from the rightmost token
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }
        
        result.add(qq);
        
        return result;
    }
    
    /**
     * Same pop order and position rules as buildTimeOfDayArraySpecification; it builds an
     * ASafeDwordArraySpecification.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildDwordArraySpecification()
    {
        ArrayList result = new ArrayList();
        
        ArrayList temp0 = topNodes();
        topNodes();
        topNodes();
        ArrayList temp1 = topNodes();                                   //  subrange_list
        topNodes();
        ArrayList temp2 = topNodes();
        
        LinkedList m0 = null;
        {
            Object o = null;
            {
                LinkedList ll = (LinkedList) temp1.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        m0 = ll;
                    }
                    else
                    {
                        m0.addAll(ll);
                    }
                }
            }
        }
        
        PArraySpecification qq = new ASafeDwordArraySpecification(m0);
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeDwordArraySpecification)qq).setPos(((TextNode)m0.get(0)).getPos());        //  take token position from 1st rangespec
            ((ASafeDwordArraySpecification)qq).setLine(((TextNode)m0.get(0)).getLine());
        }
        
        if(m0 != null && m0.size() > 0)
        {
            ((ASafeDwordArraySpecification)qq).setPosEnd(
                    ((TextNode)m0.get(m0.size()-1)).getPosEnd());        //  take token position end from last rangespec
            ((ASafeDwordArraySpecification)qq).setLineEnd(
                    ((TextNode)m0.get(m0.size()-1)).getLineEnd());
        }
        
        // Outer token positions override the range positions set above.
        if(!(temp2.get(0) instanceof LinkedList))
        {
            qq.setPos(((TextNode)temp2.get(0)).getPos());        //  take token position from the leftmost token
            qq.setLine(((TextNode)temp2.get(0)).getLine());
        }
        
        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());          //  take token position end from the rightmost token
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }
        
        result.add(qq);
        
        return result;
    }
    
    /**
     * 'builds' a ONE element LinkedList
     * 'wraps' <I>subrange</I> into a LinkedList
     * 
     * @return  an ArrayList with a single entry containing the LinkedList with a single entry.
     */
    @SuppressWarnings("unchecked")
    ArrayList wrapSubrangeInList()
    {
        ArrayList result = new ArrayList();

        // A one-symbol production, so a single pop holds the whole right-hand side.
        ArrayList temp0 = topNodes();                                  //  subrange

        LinkedList m0 = null;

        {
            // The entry must be a PSubrange or null; any other type throws ClassCastException.
            PSubrange node = (PSubrange) temp0.get(0);
            if(node != null)
            {
                // A null subrange leaves m0 null, so the result then holds a null entry. The list
                // consumers here test for null before using it.
                if(m0 == null) m0 = new LinkedList();
                m0.add(node);
            }
        }

        // The result always has exactly one entry, even when that entry is null.
        result.add(m0);

        return result;
    }  // wrapSubrangeInList
    
    /**
     * puts 'subrange' in front of 'subrange_list'
     * @return an ArrayList with a single entry, the combined 'subrange_list&lt;LinkedList&gt;'
     */
    @SuppressWarnings("unchecked")
    ArrayList mergeSubrangeList()
    {
        ArrayList result = new ArrayList();

        // The list is the rightmost symbol and comes off first; the single subrange is the
        // leftmost and comes off last.
        ArrayList temp0 = topNodes();                                  //  subrange_list
        // The middle symbol is popped only to keep the stack aligned.
        topNodes();
        ArrayList temp1 = topNodes();                                  //  subrange

        LinkedList m0 = null;

        {
            Object o = null;
            {
                // The subrange goes in first so it precedes the elements built for later
                // subranges. For example, subrange A with list [B, C] gives [A, B, C].
                PSubrange node = (PSubrange) temp1.get(0);
                if(node != null)
                {
                    if(m0 == null) m0 = new LinkedList();
                    m0.add(node);
                }
            }

            {
                // The entry must be a LinkedList or null; anything else throws ClassCastException.
                LinkedList ll = (LinkedList) temp0.get(0);
                if(ll != null)
                {
                    if(m0 == null)
                    {
                        // With a null subrange, the popped list object itself becomes the result
                        // rather than a copy.
                        m0 = ll;
                    }
                    else
                    {
                        // addAll appends the popped list's elements after the subrange; the popped
                        // list object is not modified.
                        m0.addAll(ll);
                    }
                }
            }
        }

        // If both entries were null, the result holds a null entry.
        result.add(m0);

        return result;
    }  // mergeSubrangeList
    
    /**
     * A type reference can only be created from an 'identifier', so the parser needs to unwrap whatever the
     * 'identifier' has been parsed into -> a TTkIdentifier.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildTypeReference()
    {
        ArrayList result = new ArrayList();

        // The single popped entry must be a TTkIdentifier; the cast throws ClassCastException on
        // any other type.
        ArrayList temp0 = topNodes();                                 //  identifier

        // The reference spans exactly the identifier token: start and end are both copied from it.
        PTypeReference qq = new ATypeReference((TTkIdentifier)temp0.get(0));
        ((ATypeReference) qq).setPos(((TTkIdentifier)temp0.get(0)).getPos());
        ((ATypeReference) qq).setLine(((TTkIdentifier)temp0.get(0)).getLine());
        ((ATypeReference) qq).setPosEnd(((TTkIdentifier)temp0.get(0)).getPosEnd());
        ((ATypeReference) qq).setLineEnd(((TTkIdentifier)temp0.get(0)).getLineEnd());
        
        if(!(temp0.get(0) instanceof LinkedList))
        {
            // The identifier is a token, so its positions are copied directly onto the reference.
            qq.setPos(((TextNode)temp0.get(0)).getPos());         //  take token position from 'identifier' token
            qq.setLine(((TextNode)temp0.get(0)).getLine());
        }

        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }

        result.add(qq);

        return result;

    }  // buildTypeReference

    /**
     * A struct element reference can only be created from an 'identifier', so the parser needs to unwrap whatever the
     * 'identifier' has been parsed into -> a TTkIdentifier.
     */
    @SuppressWarnings("unchecked")
    ArrayList buildStructElemRef()
    {
        ArrayList result = new ArrayList();

        // <identifier>
        ArrayList temp0 = topNodes();

        // The single popped entry must be a TTkIdentifier; the cast throws ClassCastException on
        // any other type. The element reference spans exactly that token.
        PStructElemRef qq = new AStructElemRef((TTkIdentifier)temp0.get(0));
        ((AStructElemRef) qq).setPos(((TTkIdentifier)temp0.get(0)).getPos());
        ((AStructElemRef) qq).setLine(((TTkIdentifier)temp0.get(0)).getLine());
        ((AStructElemRef) qq).setPosEnd(((TTkIdentifier)temp0.get(0)).getPosEnd());
        ((AStructElemRef) qq).setLineEnd(((TTkIdentifier)temp0.get(0)).getLineEnd());

        if(!(temp0.get(0) instanceof LinkedList))
        {
            // The identifier is a token, so its positions are copied directly onto the element
            // reference.
            qq.setPos(((TextNode)temp0.get(0)).getPos());         //  take token position from 'identifier' token
            qq.setLine(((TextNode)temp0.get(0)).getLine());
        }

        if(!(temp0.get(0) instanceof LinkedList))
        {
            qq.setPosEnd(((TextNode)temp0.get(0)).getPosEnd());
            qq.setLineEnd(((TextNode)temp0.get(0)).getLineEnd());
        }

        result.add(qq);

        return result;

    }  // buildStructElemRef
}
