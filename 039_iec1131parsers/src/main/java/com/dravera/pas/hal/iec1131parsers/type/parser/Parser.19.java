package com.dravera.pas.hal.iec1131parsers.type.parser;

import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ABoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds array specification nodes from symbols taken off the parse stack. Each method pops one
 * node list per right-hand symbol, last symbol first, and returns a one-element list holding the
 * new node.
 */
public class Parser 
{
    /**
     * Reduction with one symbol, the array specification, and no initializer. The source span is
     * copied from that specification.
     */
    ArrayList createArraySpecInit()
    {
        ArrayList ret = new ArrayList();
        ArrayList nodelist0 = topNodes();
        PArraySpecification node1 = (PArraySpecification) nodelist0.get(0);
        // No initializer element belongs to this form, so the node is built with a null second
        // child.
        PArrayInitElem node2 = null;


        // The span is set from node1 first, then set again from the popped entry when that entry
        // is not a list. The later setters win.
        PArraySpecInit r = new AArraySpecInit(node1,node2);
        ((AArraySpecInit)r).setPos(((PArraySpecification)node1).getPos());
        ((AArraySpecInit)r).setLine(((PArraySpecification)node1).getLine());
        ((AArraySpecInit)r).setPosEnd(((PArraySpecification)node1).getPosEnd());
        ((AArraySpecInit)r).setLineEnd(((PArraySpecification)node1).getLineEnd());
        

        // The entry is cast to TextNode for its position. If the grammar ever delivers a
        // non-TextNode, non-list value here, this line throws ClassCastException.
        if (!(nodelist0.get(0) instanceof LinkedList)) {
          r.setPos(((TextNode)nodelist0.get(0)).getPos());
          r.setLine(((TextNode)nodelist0.get(0)).getLine());
        }

        if (!(nodelist0.get(0) instanceof LinkedList)) {
          r.setPosEnd(((TextNode)nodelist0.get(0)).getPosEnd());
          r.setLineEnd(((TextNode)nodelist0.get(0)).getLineEnd());
        }

        ret.add(r); 
        return ret;
    }

    /**
     * Reduction with two symbols: the array specification followed by its initializer element. The
     * span runs from the start of the specification to the end of the element.
     */
    ArrayList createArraySpecInitWithElem()
    {
        ArrayList ret = new ArrayList();
        // the stack is popped last symbol first
        ArrayList nodelist1 = topNodes();
        // This must stay the second pop. Swapping it with the line above would hand the
        // initializer to the PArraySpecification cast and throw ClassCastException.
        ArrayList nodelist0 = topNodes();
        PArraySpecification node1 = (PArraySpecification) nodelist0.get(0);
        PArrayInitElem node2 = (PArrayInitElem) nodelist1.get(0);


        // Start position and line come from the specification, end position and line from the
        // initializer element.
        PArraySpecInit r = new AArraySpecInit(node1,node2);
        ((AArraySpecInit)r).setPos(((PArraySpecification)node1).getPos());
        ((AArraySpecInit)r).setLine(((PArraySpecification)node1).getLine());
        ((AArraySpecInit)r).setPosEnd(((PArrayInitElem)node2).getPosEnd());
        ((AArraySpecInit)r).setLineEnd(((PArrayInitElem)node2).getLineEnd());
        

        // The start is refined only from the first symbol and the end only from the second. Each
        // is skipped when its entry is a list.
        if (!(nodelist0.get(0) instanceof LinkedList)) {
          r.setPos(((TextNode)nodelist0.get(0)).getPos());
          r.setLine(((TextNode)nodelist0.get(0)).getLine());
        }

        if (!(nodelist1.get(0) instanceof LinkedList)) {
          r.setPosEnd(((TextNode)nodelist1.get(0)).getPosEnd());
          r.setLineEnd(((TextNode)nodelist1.get(0)).getLineEnd());
        }

        ret.add(r);
        return ret;
    }

    /**
     * Reduction with six symbols for a BOOL array; only the fourth, the list, becomes the node's
     * content. The span is widened to the first and last symbols, so it covers the whole
     * construct.
     */
    ArrayList createBoolArraySpec()
    {
        ArrayList ret = new ArrayList();
        // six symbols are popped, last first; the fourth one holds the list
        ArrayList nodelist6 = topNodes();
        // The popped values are discarded, but every pop must stay. Dropping one would leave a
        // symbol on the stack, and nodelist0 would then read a node from the surrounding rule.
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        // value is still null when the list is checked, so it ends up referring to the popped list
        // object itself.
        LinkedList value = null;
        String parsedtxt = null;
        // The cast throws ClassCastException if the fourth symbol is not a LinkedList. A null
        // entry passes and leaves value null, so the node is built with null.
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
        }
        
          
        // The sixth pop is the first symbol of the rule and supplies the start position below.
        ArrayList nodelist0 = topNodes();
       
       PArraySpecification r = new ABoolArraySpecification(value);
       // Guarded so an empty or null list leaves the span unset at this step. In that case only
       // the outer symbols below can supply it.
       if (value != null && value.size() > 0) {
        ((ABoolArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((ABoolArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      // End position comes from the last list element. For a list of three elements that is
      // value.get(2).
      if (value != null && value.size() > 0) {
        ((ABoolArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((ABoolArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    // This runs after the list-based positions so the outer symbols override them. The result is a
    // span from the first symbol to the last, not just around the list.
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    // nodelist6 came from the first pop, so it is the last symbol and gives the end of the span.
    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    }


    /**
     * Same six-symbol layout and span rules as createBoolArraySpec, building a byte array
     * specification.
     */
    @SuppressWarnings("unchecked")
    ArrayList createByteArraySpec()
    {
        ArrayList ret = new ArrayList();
        // Every array spec method depends on this pop order: last symbol, two skipped, the list,
        // one skipped, first symbol.
        ArrayList nodelist6 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        LinkedList value = null;
        String parsedtxt = null;
        // A non-list in this slot throws ClassCastException here as in every array spec method. A
        // null entry yields a node built with null.
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
       
        }
        
          
        ArrayList nodelist0 = topNodes();
       
       PArraySpecification r = new AByteArraySpecification(value);
       if (value != null && value.size() > 0) {
        ((AByteArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((AByteArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      if (value != null && value.size() > 0) {
        ((AByteArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((AByteArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    }

    /**
     * Same six-symbol layout and span rules as createBoolArraySpec, building an INT array
     * specification.
     */
    @SuppressWarnings("unchecked")
    ArrayList createIntArraySpec()
    {
        ArrayList ret = new ArrayList();
        ArrayList nodelist6 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        LinkedList value = null;
        String parsedtxt = null;
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
       
        }
        
          
        ArrayList nodelist0 = topNodes();
       
       PArraySpecification r = new AIntArraySpecification(value);
       if (value != null && value.size() > 0) {
        ((AIntArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((AIntArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      if (value != null && value.size() > 0) {
        ((AIntArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((AIntArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    
    }

    /**
     * Same six-symbol layout and span rules as createBoolArraySpec, building a SINT array
     * specification.
     */
    @SuppressWarnings("unchecked")
    ArrayList createSintArraySpec()
    {
        ArrayList ret = new ArrayList();
        ArrayList nodelist6 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        LinkedList value = null;
        String parsedtxt = null;
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
       
        }
        
          
        ArrayList nodelist0 = topNodes();
       
       PArraySpecification r = new ASintArraySpecification(value);
       if (value != null && value.size() > 0) {
        ((ASintArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((ASintArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      if (value != null && value.size() > 0) {
        ((ASintArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((ASintArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    
    
    }


    /**
     * Same six-symbol layout and span rules as createBoolArraySpec, building a LINT array
     * specification.
     */
    @SuppressWarnings("unchecked")
    ArrayList createLintArraySpec()
    {
        ArrayList ret = new ArrayList();
        ArrayList nodelist6 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        LinkedList value = null;
        String parsedtxt = null;
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
       
        }
        
          
        ArrayList nodelist0 = topNodes();
       
       PArraySpecification r = new ALintArraySpecification(value);
       if (value != null && value.size() > 0) {
        ((ALintArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((ALintArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      if (value != null && value.size() > 0) {
        ((ALintArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((ALintArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    
    
    }


    /**
     * Same six-symbol layout and span rules as createBoolArraySpec, building a USINT array
     * specification.
     */
    @SuppressWarnings("unchecked")
    ArrayList createUsintArraySpec()
    {
        ArrayList ret = new ArrayList();
        ArrayList nodelist6 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        LinkedList value = null;
        String parsedtxt = null;
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
       
        }
        
          
        ArrayList nodelist0 = topNodes();
       
       PArraySpecification r = new AUsintArraySpecification(value);
       if (value != null && value.size() > 0) {
        ((AUsintArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((AUsintArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      if (value != null && value.size() > 0) {
        ((AUsintArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((AUsintArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    
    
    }

    /**
     * Same six-symbol layout and span rules as createBoolArraySpec, building a ULINT array
     * specification.
     */
    @SuppressWarnings("unchecked")
    ArrayList createUlintArraySpec()
    {
        ArrayList ret = new ArrayList();
        ArrayList nodelist6 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        LinkedList value = null;
        String parsedtxt = null;
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
       
        }
        
          
        ArrayList nodelist0 = topNodes();
       
       PArraySpecification r = new AUlintArraySpecification(value);
       if (value != null && value.size() > 0) {
        ((AUlintArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((AUlintArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      if (value != null && value.size() > 0) {
        ((AUlintArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((AUlintArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    
    
    }


    /**
     * Same six-symbol layout and span rules as createBoolArraySpec, building a DINT array
     * specification.
     */
    @SuppressWarnings("unchecked")
    ArrayList createDintArraySpec()
    {
        ArrayList ret = new ArrayList();
        ArrayList nodelist6 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        LinkedList value = null;
        String parsedtxt = null;
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
       
        }
        
          
        ArrayList nodelist0 = topNodes();
       
       PArraySpecification r = new ADintArraySpecification(value);
       if (value != null && value.size() > 0) {
        ((ADintArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((ADintArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      if (value != null && value.size() > 0) {
        ((ADintArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((ADintArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    
    
    }


    /**
     * Same six-symbol layout and span rules as createBoolArraySpec, building a UDINT array
     * specification.
     */
    @SuppressWarnings("unchecked")
    ArrayList createUdintArraySpec()
    {
        ArrayList ret = new ArrayList();
        ArrayList nodelist6 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        LinkedList value = null;
        String parsedtxt = null;
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
       
        }
        
          
        ArrayList nodelist0 = topNodes();
       
       PArraySpecification r = new AUdintArraySpecification(value);
       if (value != null && value.size() > 0) {
        ((AUdintArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((AUdintArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      if (value != null && value.size() > 0) {
        ((AUdintArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((AUdintArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    
    
    }


    /**
     * Same six-symbol layout and span rules as createBoolArraySpec, building a UINT array
     * specification.
     */
    @SuppressWarnings("unchecked")
    ArrayList createUintArraySpec()
    {
        ArrayList ret = new ArrayList();
        ArrayList nodelist6 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        LinkedList value = null;
        String parsedtxt = null;
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
       
        }
        
          
        ArrayList nodelist0 = topNodes();
       
       PArraySpecification r = new AUintArraySpecification(value);
       if (value != null && value.size() > 0) {
        ((AUintArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((AUintArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      if (value != null && value.size() > 0) {
        ((AUintArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((AUintArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    
    
    }


    /**
     * Same six-symbol layout and span rules as createBoolArraySpec, building a STRING array
     * specification.
     */
    @SuppressWarnings("unchecked")
    ArrayList createStringArraySpec()
    {
        ArrayList ret = new ArrayList();
        ArrayList nodelist6 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        LinkedList value = null;
        String parsedtxt = null;
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
       
        }
        
          
        ArrayList nodelist0 = topNodes();
       
       PArraySpecification r = new AStringArraySpecification(value);
       if (value != null && value.size() > 0) {
        ((AStringArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((AStringArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      if (value != null && value.size() > 0) {
        ((AStringArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((AStringArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    
    
    }


    /**
     * Same six-symbol layout and span rules as createBoolArraySpec, building a wide string array
     * specification.
     */
    @SuppressWarnings("unchecked")
    ArrayList createWideStringArraySpec()
    {
        ArrayList ret = new ArrayList();
        ArrayList nodelist6 = topNodes();
        topNodes();
        topNodes();
        ArrayList nodelist3 = topNodes();
        topNodes();
        LinkedList value = null;
        String parsedtxt = null;
        LinkedList list = (LinkedList)nodelist3.get(0);
        if (list != null) {
          if (value == null) value = list;
          else value.addAll(list);
       
        }
        
          
        ArrayList nodelist0 = topNodes();
       
       // As in the other array spec methods, the list-based span set next is replaced by the outer
       // symbols whenever they are not lists.
       PArraySpecification r = new AWideStringArraySpecification(value);
       if (value != null && value.size() > 0) {
        ((AWideStringArraySpecification)r).setPos(((TextNode)value.get(0)).getPos());
        ((AWideStringArraySpecification)r).setLine(((TextNode)value.get(0)).getLine());
      }
      if (value != null && value.size() > 0) {
        ((AWideStringArraySpecification)r).setPosEnd(((TextNode)value.get(value.size()-1)).getPosEnd());
        ((AWideStringArraySpecification)r).setLineEnd(((TextNode)value.get(value.size()-1)).getLineEnd());
      }
        
        
    
    if (!(nodelist0.get(0) instanceof LinkedList)) {
      r.setPos(((TextNode)nodelist0.get(0)).getPos());
      r.setLine(((TextNode)nodelist0.get(0)).getLine());
    }


    if (!(nodelist6.get(0) instanceof LinkedList)) {
      r.setPosEnd(((TextNode)nodelist6.get(0)).getPosEnd());
      r.setLineEnd(((TextNode)nodelist6.get(0)).getLineEnd());
    }
    
    ret.add(r);
    return ret;
    
    
    }

}
