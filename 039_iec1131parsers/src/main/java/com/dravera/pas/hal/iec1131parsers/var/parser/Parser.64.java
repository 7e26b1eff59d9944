package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ADwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each build method turns six parsed entries into one array specification node and returns it as
 * the only element of a new list. All of them except buildUsertypeArraySpecification follow the
 * same steps and differ only in the node class they create.
 */
public class Parser
{
    /**
     * Builds an AWordArraySpecification. The span starts at the entry read last (nodeArrayList6)
     * and ends at the entry read first (nodeArrayList1), so the six calls read the entries from
     * last to first.
     */
    ArrayList buildWordArraySpecification()
    {
        ArrayList list = new ArrayList();
    
        ArrayList nodeArrayList1 = this.currentStack ();
        // The results of the second, third and fifth calls are not used. The calls still count
        // toward which entries land in nodeArrayList4 and nodeArrayList6, so removing one would
        // shift both.
        this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList4 = this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList6 = this.currentStack ();
    
    
        LinkedList list2 = null;
    
        LinkedList node5 = null;
    
    
        // The fourth entry must hold a LinkedList or null; any other type throws
        // ClassCastException here. A null leaves list2 null, so the node gets a null list and both
        // list-based span blocks below are skipped.
        node5 = (LinkedList) nodeArrayList4.get(0);
    
        if (node5 != null) 
        { if (list2 == null)
        {
            // list2 now refers to the same LinkedList object as node5, not a copy of it.
            list2 = node5;
        } else {
            list2.addAll(node5);
        }}
        // The node is created before its span is known. It receives the list from the fourth
        // entry, which may be null.
        PArraySpecification node6 = (PArraySpecification) new AWordArraySpecification( (LinkedList)list2 );
    
    // This sets a provisional span from the list: the start from its first element and the end
    // from its last. Every element read here must be a TextNode. Example: with three elements,
    // where the first starts at pos 5 on line 2 and the last ends at pos 18 on line 3, the span
    // becomes pos 5, line 2, posEnd 18, lineEnd 3. An empty list leaves the span unset.
    if (list2 != null && list2.size() > 0)
    {
        ((AWordArraySpecification) node6).setPos(((TextNode)list2.get(0)).getPos());
        ((AWordArraySpecification) node6).setLine(((TextNode)list2.get(0)).getLine());
    }
    
    if (list2 != null && list2.size() > 0)
    {
        ((AWordArraySpecification) node6).setPosEnd(((TextNode)list2.get(list2.size() - 1)).getPosEnd());
        ((AWordArraySpecification) node6).setLineEnd(((TextNode)list2.get(list2.size() - 1)).getLineEnd());
    }
        // pelement is the same object as node6, so the settings below overwrite the ones made
        // above.
        PArraySpecification pelement = (PArraySpecification)node6;
    
    // A single token in the sixth entry replaces the start taken from the list. The list-derived
    // start survives only when this entry is a LinkedList. This block must stay after the
    // list-based one, or the precedence reverses.
    if (!(nodeArrayList6.get(0) instanceof LinkedList))
    {
        pelement.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
        pelement.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    
    // In the same way, a single token in the first entry replaces the end taken from the list. It
    // must be a TextNode, or the cast throws ClassCastException.
    if (!(nodeArrayList1.get(0) instanceof LinkedList))
    {
        pelement.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
        pelement.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    
        // The returned list always holds exactly this one node.
        list.add(pelement);
    
            return list;
    }
    
    /**
     * Same steps and position rules as buildWordArraySpecification, but it creates an
     * ALwordArraySpecification.
     */
    ArrayList buildLwordArraySpecification()
    {
        ArrayList list = new ArrayList();
    
        ArrayList nodeArrayList1 = this.currentStack ();
        this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList4 = this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList6 = this.currentStack ();
    
    
        LinkedList list2 = null;
    
        LinkedList node5 = null;
    
    
        // Same rule as in buildWordArraySpecification: the fourth entry must be a LinkedList or
        // null.
        node5 = (LinkedList) nodeArrayList4.get(0);
    
        if (node5 != null) 
        { if (list2 == null)
        {
            list2 = node5;
        } else {
            list2.addAll(node5);
        }}
        PArraySpecification node6 = (PArraySpecification) new ALwordArraySpecification( (LinkedList)list2 );
    
    if (list2 != null && list2.size() > 0)
    {
        ((ALwordArraySpecification) node6).setPos(((TextNode)list2.get(0)).getPos());
        ((ALwordArraySpecification) node6).setLine(((TextNode)list2.get(0)).getLine());
    }
    
    if (list2 != null && list2.size() > 0)
    {
        ((ALwordArraySpecification) node6).setPosEnd(((TextNode)list2.get(list2.size() - 1)).getPosEnd());
        ((ALwordArraySpecification) node6).setLineEnd(((TextNode)list2.get(list2.size() - 1)).getLineEnd());
    }
        // The checks below override the list-derived span whenever the outer entries are single
        // tokens.
        PArraySpecification pelement = (PArraySpecification)node6;
    
    if (!(nodeArrayList6.get(0) instanceof LinkedList))
    {
        pelement.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
        pelement.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    
    if (!(nodeArrayList1.get(0) instanceof LinkedList))
    {
        pelement.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
        pelement.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    
        list.add(pelement);
    
            return list;
    }
    
    /**
     * Same steps and position rules as buildWordArraySpecification, but it creates an
     * ADwordArraySpecification.
     */
    ArrayList buildDwordArraySpecification()
    {
        ArrayList list = new ArrayList();
    
        ArrayList nodeArrayList1 = this.currentStack ();
        this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList4 = this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList6 = this.currentStack ();
    
    
        LinkedList list2 = null;
    
        LinkedList node5 = null;
    
    
        // Same rule as in buildWordArraySpecification: the fourth entry must be a LinkedList or
        // null.
        node5 = (LinkedList) nodeArrayList4.get(0);
    
        if (node5 != null) 
        { if (list2 == null)
        {
            list2 = node5;
        } else {
            list2.addAll(node5);
        }}
        PArraySpecification node6 = (PArraySpecification) new ADwordArraySpecification( (LinkedList)list2 );
    
    if (list2 != null && list2.size() > 0)
    {
        ((ADwordArraySpecification) node6).setPos(((TextNode)list2.get(0)).getPos());
        ((ADwordArraySpecification) node6).setLine(((TextNode)list2.get(0)).getLine());
    }
    
    if (list2 != null && list2.size() > 0)
    {
        ((ADwordArraySpecification) node6).setPosEnd(((TextNode)list2.get(list2.size() - 1)).getPosEnd());
        ((ADwordArraySpecification) node6).setLineEnd(((TextNode)list2.get(list2.size() - 1)).getLineEnd());
    }
        // The checks below override the list-derived span whenever the outer entries are single
        // tokens.
        PArraySpecification pelement = (PArraySpecification)node6;
    
    if (!(nodeArrayList6.get(0) instanceof LinkedList))
    {
        pelement.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
        pelement.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    
    if (!(nodeArrayList1.get(0) instanceof LinkedList))
    {
        pelement.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
        pelement.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    
        list.add(pelement);
    
            return list;
    }
    
    /**
     * Builds an AUsertypeArraySpecification. Unlike the other builders, the first entry supplies
     * more than the end position: it is also the PTypeReference passed to the constructor.
     */
    ArrayList buildUsertypeArraySpecification()
    {
        ArrayList list = new ArrayList();
    
        ArrayList nodeArrayList1 = this.currentStack ();
        this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList4 = this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList6 = this.currentStack ();
    
    
        LinkedList list2 = null;
    
        LinkedList node5 = null;
    
    
        node5 = (LinkedList) nodeArrayList4.get(0);
    
        if (node5 != null) 
        { if (list2 == null)
        {
            list2 = node5;
        } else {
            list2.addAll(node5);
        }}
        // The first entry must hold a PTypeReference; any other type throws ClassCastException.
        PTypeReference node1 = (PTypeReference)nodeArrayList1.get(0);
        // The node receives both the list from the fourth entry, which may be null, and the type
        // reference.
        PArraySpecification node6 = (PArraySpecification) new AUsertypeArraySpecification( (LinkedList)list2 , node1 );
    
    // Only the start comes from the list here. The end is always taken from node1 right after this
    // block, and a null node1 throws NullPointerException there.
    if (list2 != null && list2.size() > 0)
    {
        ((AUsertypeArraySpecification) node6).setPos(((TextNode)list2.get(0)).getPos());
        ((AUsertypeArraySpecification) node6).setLine(((TextNode)list2.get(0)).getLine());
    }
    
    ((AUsertypeArraySpecification) node6).setPosEnd(node1.getPosEnd());
    ((AUsertypeArraySpecification) node6).setLineEnd(node1.getLineEnd());
        // As in the other builders, a single token in the sixth entry replaces the list-derived
        // start.
        PArraySpecification pelement = (PArraySpecification)node6;
    
    if (!(nodeArrayList6.get(0) instanceof LinkedList))
    {
        pelement.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
        pelement.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    
    if (!(nodeArrayList1.get(0) instanceof LinkedList))
    {
        pelement.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
        pelement.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    
        list.add(pelement);
    
            return list;
    }
    
    /**
     * Same steps and position rules as buildWordArraySpecification, but it creates an
     * ASafeBoolArraySpecification.
     */
    ArrayList buildSafeBoolArraySpecification()
    {
        ArrayList list = new ArrayList();
    
        ArrayList nodeArrayList1 = this.currentStack ();
        this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList4 = this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList6 = this.currentStack ();
    
    
        LinkedList list2 = null;
    
        LinkedList node5 = null;
    
    
        node5 = (LinkedList) nodeArrayList4.get(0);
    
        if (node5 != null) 
        { if (list2 == null)
        {
            list2 = node5;
        } else {
            list2.addAll(node5);
        }}
        PArraySpecification node6 = (PArraySpecification) new ASafeBoolArraySpecification( (LinkedList)list2 );
    
    if (list2 != null && list2.size() > 0)
    {
        ((ASafeBoolArraySpecification) node6).setPos(((TextNode)list2.get(0)).getPos());
        ((ASafeBoolArraySpecification) node6).setLine(((TextNode)list2.get(0)).getLine());
    }
    
    if (list2 != null && list2.size() > 0)
    {
        ((ASafeBoolArraySpecification) node6).setPosEnd(((TextNode)list2.get(list2.size() - 1)).getPosEnd());
        ((ASafeBoolArraySpecification) node6).setLineEnd(((TextNode)list2.get(list2.size() - 1)).getLineEnd());
    }
        PArraySpecification pelement = (PArraySpecification)node6;
    
    if (!(nodeArrayList6.get(0) instanceof LinkedList))
    {
        pelement.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
        pelement.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    
    if (!(nodeArrayList1.get(0) instanceof LinkedList))
    {
        pelement.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
        pelement.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    
        list.add(pelement);
    
            return list;
    }
    
    /**
     * Same steps and position rules as buildWordArraySpecification, but it creates an
     * ASafeByteArraySpecification.
     */
    ArrayList buildSafeByteArraySpecification()
    {
        ArrayList list = new ArrayList();
    
        ArrayList nodeArrayList1 = this.currentStack ();
        this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList4 = this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList6 = this.currentStack ();
    
    
        LinkedList list2 = null;
    
        LinkedList node5 = null;
    
    
        node5 = (LinkedList) nodeArrayList4.get(0);
    
        if (node5 != null) 
        { if (list2 == null)
        {
            list2 = node5;
        } else {
            list2.addAll(node5);
        }}
        PArraySpecification node6 = (PArraySpecification) new ASafeByteArraySpecification( (LinkedList)list2 );
    
    if (list2 != null && list2.size() > 0)
    {
        ((ASafeByteArraySpecification) node6).setPos(((TextNode)list2.get(0)).getPos());
        ((ASafeByteArraySpecification) node6).setLine(((TextNode)list2.get(0)).getLine());
    }
    
    if (list2 != null && list2.size() > 0)
    {
        ((ASafeByteArraySpecification) node6).setPosEnd(((TextNode)list2.get(list2.size() - 1)).getPosEnd());
        ((ASafeByteArraySpecification) node6).setLineEnd(((TextNode)list2.get(list2.size() - 1)).getLineEnd());
    }
        PArraySpecification pelement = (PArraySpecification)node6;
    
    if (!(nodeArrayList6.get(0) instanceof LinkedList))
    {
        pelement.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
        pelement.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    
    if (!(nodeArrayList1.get(0) instanceof LinkedList))
    {
        pelement.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
        pelement.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    
        list.add(pelement);
    
            return list;
    }
    
    /**
     * Same steps and position rules as buildWordArraySpecification, but it creates an
     * ASafeIntArraySpecification.
     */
    ArrayList buildSafeIntArraySpecification()
    {
        ArrayList list = new ArrayList();
    
        ArrayList nodeArrayList1 = this.currentStack ();
        this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList4 = this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList6 = this.currentStack ();
    
    
        LinkedList list2 = null;
    
        LinkedList node5 = null;
    
    
        node5 = (LinkedList) nodeArrayList4.get(0);
    
        if (node5 != null) 
        { if (list2 == null)
        {
            list2 = node5;
        } else {
            list2.addAll(node5);
        }}
        PArraySpecification node6 = (PArraySpecification) new ASafeIntArraySpecification( (LinkedList)list2 );
    
    if (list2 != null && list2.size() > 0)
    {
        ((ASafeIntArraySpecification) node6).setPos(((TextNode)list2.get(0)).getPos());
        ((ASafeIntArraySpecification) node6).setLine(((TextNode)list2.get(0)).getLine());
    }
    
    if (list2 != null && list2.size() > 0)
    {
        ((ASafeIntArraySpecification) node6).setPosEnd(((TextNode)list2.get(list2.size() - 1)).getPosEnd());
        ((ASafeIntArraySpecification) node6).setLineEnd(((TextNode)list2.get(list2.size() - 1)).getLineEnd());
    }
        PArraySpecification pelement = (PArraySpecification)node6;
    
    if (!(nodeArrayList6.get(0) instanceof LinkedList))
    {
        pelement.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
        pelement.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    
    if (!(nodeArrayList1.get(0) instanceof LinkedList))
    {
        pelement.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
        pelement.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    
        list.add(pelement);
    
            return list;
    }
    
    /**
     * Same steps and position rules as buildWordArraySpecification, but it creates an
     * ASafeSintArraySpecification.
     */
    ArrayList buildSafeSintArraySpecification()
    {
        ArrayList list = new ArrayList();
    
        ArrayList nodeArrayList1 = this.currentStack ();
        this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList4 = this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList6 = this.currentStack ();
    
    
        LinkedList list2 = null;
    
        LinkedList node5 = null;
    
    
        node5 = (LinkedList) nodeArrayList4.get(0);
    
        if (node5 != null) 
        { if (list2 == null)
        {
            list2 = node5;
        } else {
            list2.addAll(node5);
        }}
        PArraySpecification node6 = (PArraySpecification) new ASafeSintArraySpecification( (LinkedList)list2 );
    
    if (list2 != null && list2.size() > 0)
    {
        ((ASafeSintArraySpecification) node6).setPos(((TextNode)list2.get(0)).getPos());
        ((ASafeSintArraySpecification) node6).setLine(((TextNode)list2.get(0)).getLine());
    }
    
    if (list2 != null && list2.size() > 0)
    {
        ((ASafeSintArraySpecification) node6).setPosEnd(((TextNode)list2.get(list2.size() - 1)).getPosEnd());
        ((ASafeSintArraySpecification) node6).setLineEnd(((TextNode)list2.get(list2.size() - 1)).getLineEnd());
    }
        PArraySpecification pelement = (PArraySpecification)node6;
    
    if (!(nodeArrayList6.get(0) instanceof LinkedList))
    {
        pelement.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
        pelement.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    
    if (!(nodeArrayList1.get(0) instanceof LinkedList))
    {
        pelement.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
        pelement.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    
        list.add(pelement);
    
            return list;
    }
    
    /**
     * Same steps and position rules as buildWordArraySpecification, but it creates an
     * ASafeLintArraySpecification.
     */
    ArrayList buildSafeLintArraySpecification()
    {
        ArrayList list = new ArrayList();
    
        ArrayList nodeArrayList1 = this.currentStack ();
        this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList4 = this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList6 = this.currentStack ();
    
    
        LinkedList list2 = null;
    
        LinkedList node5 = null;
    
    
        node5 = (LinkedList) nodeArrayList4.get(0);
    
        if (node5 != null) 
        { if (list2 == null)
        {
            list2 = node5;
        } else {
            list2.addAll(node5);
        }}
        PArraySpecification node6 = (PArraySpecification) new ASafeLintArraySpecification( (LinkedList)list2 );
    
    if (list2 != null && list2.size() > 0)
    {
        ((ASafeLintArraySpecification) node6).setPos(((TextNode)list2.get(0)).getPos());
        ((ASafeLintArraySpecification) node6).setLine(((TextNode)list2.get(0)).getLine());
    }
    
    if (list2 != null && list2.size() > 0)
    {
        ((ASafeLintArraySpecification) node6).setPosEnd(((TextNode)list2.get(list2.size() - 1)).getPosEnd());
        ((ASafeLintArraySpecification) node6).setLineEnd(((TextNode)list2.get(list2.size() - 1)).getLineEnd());
    }
        PArraySpecification pelement = (PArraySpecification)node6;
    
    if (!(nodeArrayList6.get(0) instanceof LinkedList))
    {
        pelement.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
        pelement.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    
    if (!(nodeArrayList1.get(0) instanceof LinkedList))
    {
        pelement.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
        pelement.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    
        list.add(pelement);
    
            return list;
    }
    
    /**
     * Same steps and position rules as buildWordArraySpecification, but it creates an
     * ASafeUsintArraySpecification.
     */
    ArrayList buildSafeUsintArraySpecification()
    {
        ArrayList list = new ArrayList();
    
        ArrayList nodeArrayList1 = this.currentStack ();
        this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList4 = this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList6 = this.currentStack ();
    
    
        LinkedList list2 = null;
    
        LinkedList node5 = null;
    
    
        node5 = (LinkedList) nodeArrayList4.get(0);
    
        if (node5 != null) 
        { if (list2 == null)
        {
            list2 = node5;
        } else {
            list2.addAll(node5);
        }}
        PArraySpecification node6 = (PArraySpecification) new ASafeUsintArraySpecification( (LinkedList)list2 );
    
    if (list2 != null && list2.size() > 0)
    {
        ((ASafeUsintArraySpecification) node6).setPos(((TextNode)list2.get(0)).getPos());
        ((ASafeUsintArraySpecification) node6).setLine(((TextNode)list2.get(0)).getLine());
    }
    
    if (list2 != null && list2.size() > 0)
    {
        ((ASafeUsintArraySpecification) node6).setPosEnd(((TextNode)list2.get(list2.size() - 1)).getPosEnd());
        ((ASafeUsintArraySpecification) node6).setLineEnd(((TextNode)list2.get(list2.size() - 1)).getLineEnd());
    }
        PArraySpecification pelement = (PArraySpecification)node6;
    
    if (!(nodeArrayList6.get(0) instanceof LinkedList))
    {
        pelement.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
        pelement.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    
    if (!(nodeArrayList1.get(0) instanceof LinkedList))
    {
        pelement.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
        pelement.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    
        list.add(pelement);
    
            return list;
    }
    
    /**
     * Same steps and position rules as buildWordArraySpecification, but it creates an
     * ASafeUlintArraySpecification.
     */
    ArrayList buildSafeUlintArraySpecification()
    {
        ArrayList list = new ArrayList();
    
        ArrayList nodeArrayList1 = this.currentStack ();
        this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList4 = this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList6 = this.currentStack ();
    
    
        LinkedList list2 = null;
    
        LinkedList node5 = null;
    
    
        node5 = (LinkedList) nodeArrayList4.get(0);
    
        if (node5 != null) 
        { if (list2 == null)
        {
            list2 = node5;
        } else {
            list2.addAll(node5);
        }}
        PArraySpecification node6 = (PArraySpecification) new ASafeUlintArraySpecification( (LinkedList)list2 );
    
    if (list2 != null && list2.size() > 0)
    {
        ((ASafeUlintArraySpecification) node6).setPos(((TextNode)list2.get(0)).getPos());
        ((ASafeUlintArraySpecification) node6).setLine(((TextNode)list2.get(0)).getLine());
    }
    
    if (list2 != null && list2.size() > 0)
    {
        ((ASafeUlintArraySpecification) node6).setPosEnd(((TextNode)list2.get(list2.size() - 1)).getPosEnd());
        ((ASafeUlintArraySpecification) node6).setLineEnd(((TextNode)list2.get(list2.size() - 1)).getLineEnd());
    }
        PArraySpecification pelement = (PArraySpecification)node6;
    
    if (!(nodeArrayList6.get(0) instanceof LinkedList))
    {
        pelement.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
        pelement.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    
    if (!(nodeArrayList1.get(0) instanceof LinkedList))
    {
        pelement.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
        pelement.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    
        list.add(pelement);
    
            return list;
    }
    
    /**
     * Same steps and position rules as buildWordArraySpecification, but it creates an
     * ASafeDintArraySpecification.
     */
    ArrayList buildSafeDintArraySpecification()
    {
        ArrayList list = new ArrayList();
    
        ArrayList nodeArrayList1 = this.currentStack ();
        this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList4 = this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList6 = this.currentStack ();
    
    
        LinkedList list2 = null;
    
        LinkedList node5 = null;
    
    
        node5 = (LinkedList) nodeArrayList4.get(0);
    
        if (node5 != null) 
        { if (list2 == null)
        {
            list2 = node5;
        } else {
            list2.addAll(node5);
        }}
        PArraySpecification node6 = (PArraySpecification) new ASafeDintArraySpecification( (LinkedList)list2 );
    
    if (list2 != null && list2.size() > 0)
    {
        ((ASafeDintArraySpecification) node6).setPos(((TextNode)list2.get(0)).getPos());
        ((ASafeDintArraySpecification) node6).setLine(((TextNode)list2.get(0)).getLine());
    }
    
    if (list2 != null && list2.size() > 0)
    {
        ((ASafeDintArraySpecification) node6).setPosEnd(((TextNode)list2.get(list2.size() - 1)).getPosEnd());
        ((ASafeDintArraySpecification) node6).setLineEnd(((TextNode)list2.get(list2.size() - 1)).getLineEnd());
    }
        PArraySpecification pelement = (PArraySpecification)node6;
    
    if (!(nodeArrayList6.get(0) instanceof LinkedList))
    {
        pelement.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
        pelement.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    
    if (!(nodeArrayList1.get(0) instanceof LinkedList))
    {
        pelement.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
        pelement.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    
        list.add(pelement);
    
            return list;
    }
    
    /**
     * Same steps and position rules as buildWordArraySpecification, but it creates an
     * ASafeUdintArraySpecification.
     */
    ArrayList buildSafeUdintArraySpecification()
    {
        ArrayList list = new ArrayList();
    
        ArrayList nodeArrayList1 = this.currentStack ();
        this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList4 = this.currentStack ();
        this.currentStack ();
        ArrayList nodeArrayList6 = this.currentStack ();
    
    
        LinkedList list2 = null;
    
        LinkedList node5 = null;
    
    
        node5 = (LinkedList) nodeArrayList4.get(0);
    
        if (node5 != null) 
        { if (list2 == null)
        {
            list2 = node5;
        } else {
            list2.addAll(node5);
        }}
        PArraySpecification node6 = (PArraySpecification) new ASafeUdintArraySpecification( (LinkedList)list2 );
    
    if (list2 != null && list2.size() > 0)
    {
        ((ASafeUdintArraySpecification) node6).setPos(((TextNode)list2.get(0)).getPos());
        ((ASafeUdintArraySpecification) node6).setLine(((TextNode)list2.get(0)).getLine());
    }
    
    if (list2 != null && list2.size() > 0)
    {
        ((ASafeUdintArraySpecification) node6).setPosEnd(((TextNode)list2.get(list2.size() - 1)).getPosEnd());
        ((ASafeUdintArraySpecification) node6).setLineEnd(((TextNode)list2.get(list2.size() - 1)).getLineEnd());
    }
        PArraySpecification pelement = (PArraySpecification)node6;
    
    if (!(nodeArrayList6.get(0) instanceof LinkedList))
    {
        pelement.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
        pelement.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    
    if (!(nodeArrayList1.get(0) instanceof LinkedList))
    {
        pelement.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
        pelement.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    
        list.add(pelement);
    
            return list;
    }

}
