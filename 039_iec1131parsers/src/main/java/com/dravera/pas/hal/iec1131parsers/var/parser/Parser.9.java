package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each method here handles one grammar rule. It pops that rule's node lists, last symbol first,
 * and returns a new list holding the node it produces.
 */
@SuppressWarnings("nls")
public class Parser
{
  
  /**
   * Builds a safe rising-edge variable from a five-symbol rule. The names come from the leftmost
   * symbol, and the end may be taken from the rightmost one. It returns a new one-element list
   * holding the node.
   */
  ArrayList buildSafeRisingEdgeVariable()
  {
    // Node lists come off the stack in reverse order: the last one popped holds the bare variable list
    ArrayList list = new ArrayList();
    // Five lists are popped for this rule. With right-hand symbols A B C D E, this first pop
    // yields E and the fifth yields A. Popping more or fewer would take lists that belong to
    // another reduction or leave extra ones behind.
    ArrayList nodeArrayList0 = (ArrayList) (pop());
    // The three middle symbols hold nothing this node keeps, but they must still be popped to keep
    // the stack aligned.
    pop();
    pop();
    pop();
    ArrayList nodeArrayList4 = (ArrayList) (pop());
    // This stays null and is passed as is, so variables built here never carry indices.
    List indices0 = null;

    // Element 0 of the leftmost symbol is cast to LinkedList, so any other type there throws
    // ClassCastException. A null passes the cast and yields a variable with no name list.
    LinkedList bareVariableList = (LinkedList) nodeArrayList4.get(0);
    LinkedList bareVariableList0 = null;
    // Because bareVariableList0 starts as null, the popped list itself becomes the name list and
    // nothing is merged into it.
    if(null != bareVariableList)
    {
      if(null == bareVariableList0) 
      {
        bareVariableList0 = bareVariableList;
      }
      else
      {
        bareVariableList0.addAll(bareVariableList);
      }
    }

    PVariable variable0 = new ASafeREdgeVariable(bareVariableList0, null, indices0, null, null);
    // The size check keeps get(0) away from an empty list. A null or empty name list leaves the
    // span to the steps below. Entries are cast to TextNode, so every name must be one.
    if(null != bareVariableList0 && bareVariableList0.size() > 0)
    {
      ((ASafeREdgeVariable) variable0).setPos(((TextNode)bareVariableList0.get(0)).getPos());
      ((ASafeREdgeVariable) variable0).setLine(((TextNode)bareVariableList0.get(0)).getLine());
    }
    if(null != bareVariableList0 && bareVariableList0.size() > 0)
    {
      ((ASafeREdgeVariable) variable0).setPosEnd(((TextNode)bareVariableList0.get(bareVariableList0.size()-1)).getPosEnd());
      ((ASafeREdgeVariable) variable0).setLineEnd(((TextNode)bareVariableList0.get(bareVariableList0.size()-1)).getLineEnd());
    }
    if(!(nodeArrayList4.get(0) instanceof LinkedList))
    {
      // This runs after the list-based start is set, so when the leading symbol is a single node
      // rather than a list, its position replaces the one taken from the first name.
      variable0.setPos(((TextNode) nodeArrayList4.get(0)).getPos());
      variable0.setLine(((TextNode) nodeArrayList4.get(0)).getLine());
    }
    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      // Only when the last symbol is a single node rather than a list, its end replaces the end
      // taken from the last name, so the node's span then covers the tokens after the names as
      // well.
      variable0.setPosEnd(((TextNode) nodeArrayList0.get(0)).getPosEnd());
      variable0.setLineEnd(((TextNode) nodeArrayList0.get(0)).getLineEnd());
    }
    list.add(variable0);
    return list;
  }
  
  /**
   * This mirrors the rising-edge builder but creates an ASafeFEdgeVariable. Any change to the pop
   * count or the span rules has to be made in both.
   */
  ArrayList buildSafeFallingEdgeVariable()
  {
    ArrayList list = new ArrayList();
    ArrayList nodeArrayList0 = (ArrayList) (pop());
    pop();
    pop();
    pop();
    // The fifth list popped is the leftmost symbol, which holds the names.
    ArrayList nodeArrayList4 = (ArrayList) (pop());
    List indices0 = null;

    LinkedList bareVariableList = (LinkedList) nodeArrayList4.get(0);
    LinkedList bareVariableList0 = null;
    if(null != bareVariableList)
    {
      if(null == bareVariableList0) 
      {
        bareVariableList0 = bareVariableList;
      }
      else
      {
        bareVariableList0.addAll(bareVariableList);
      }
    }

    PVariable variable0 = new ASafeFEdgeVariable(bareVariableList0, null, indices0, null, null);
    if(null != bareVariableList0 && bareVariableList0.size() > 0)
    {
      ((ASafeFEdgeVariable) variable0).setPos(((TextNode)bareVariableList0.get(0)).getPos());
      ((ASafeFEdgeVariable) variable0).setLine(((TextNode)bareVariableList0.get(0)).getLine());
    }
    if(null != bareVariableList0 && bareVariableList0.size() > 0)
    {
      ((ASafeFEdgeVariable) variable0).setPosEnd(((TextNode)bareVariableList0.get(bareVariableList0.size()-1)).getPosEnd());
      ((ASafeFEdgeVariable) variable0).setLineEnd(((TextNode)bareVariableList0.get(bareVariableList0.size()-1)).getLineEnd());
    }
    if(!(nodeArrayList4.get(0) instanceof LinkedList))
    {
      variable0.setPos(((TextNode) nodeArrayList4.get(0)).getPos());
      variable0.setLine(((TextNode) nodeArrayList4.get(0)).getLine());
    }
    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      variable0.setPosEnd(((TextNode) nodeArrayList0.get(0)).getPosEnd());
      variable0.setLineEnd(((TextNode) nodeArrayList0.get(0)).getLineEnd());
    }
    list.add(variable0);
    return list;
  }
  
  /**
   * Pops one list and returns a one-element list, so the reduction leaves the stack depth as it
   * was.
   */
  ArrayList keepVariable()
  {
    // Passes the single popped variable node through unchanged
    ArrayList list = new ArrayList();
    ArrayList nodeArrayList0 = (ArrayList) (pop());
    // Element 0 must be a PVariable, or this cast throws ClassCastException.
    PVariable wrappedVariable0 = (PVariable) nodeArrayList0.get(0);

    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      wrappedVariable0.setPos(((TextNode) nodeArrayList0.get(0)).getPos());
      wrappedVariable0.setLine(((TextNode) nodeArrayList0.get(0)).getLine());
    }
    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      wrappedVariable0.setPosEnd(((TextNode) nodeArrayList0.get(0)).getPosEnd());
      wrappedVariable0.setLineEnd(((TextNode) nodeArrayList0.get(0)).getLineEnd());
    }
    list.add(wrappedVariable0);
    return list;
  }
  
  /**
   * This is a pass-through like keepVariable: one list is popped, and its first element is
   * returned in a new list.
   */
  ArrayList keepPlainVariable()
  {
    ArrayList list = new ArrayList();
    ArrayList nodeArrayList0 = (ArrayList) (pop());
    PVariable wrappedVariable0 = (PVariable) nodeArrayList0.get(0);

    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      wrappedVariable0.setPos(((TextNode) nodeArrayList0.get(0)).getPos());
      wrappedVariable0.setLine(((TextNode) nodeArrayList0.get(0)).getLine());
    }
    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      wrappedVariable0.setPosEnd(((TextNode) nodeArrayList0.get(0)).getPosEnd());
      wrappedVariable0.setLineEnd(((TextNode) nodeArrayList0.get(0)).getLineEnd());
    }
    list.add(wrappedVariable0);
    return list;
  }
  
  /**
   * This is a pass-through for the indexed form. Element 0 must be a PVariable.
   */
  ArrayList keepIndexedVariable()
  {
    ArrayList list = new ArrayList();
    ArrayList nodeArrayList0 = (ArrayList) (pop());
    PVariable wrappedVariable0 = (PVariable) nodeArrayList0.get(0);

    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      wrappedVariable0.setPos(((TextNode) nodeArrayList0.get(0)).getPos());
      wrappedVariable0.setLine(((TextNode) nodeArrayList0.get(0)).getLine());
    }
    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      wrappedVariable0.setPosEnd(((TextNode) nodeArrayList0.get(0)).getPosEnd());
      wrappedVariable0.setLineEnd(((TextNode) nodeArrayList0.get(0)).getLineEnd());
    }
    list.add(wrappedVariable0);
    return list;
  }
  
  /**
   * This is a pass-through for the wrapped form, with one pop and one returned node.
   */
  ArrayList keepWrappedVariable()
  {
    ArrayList list = new ArrayList();
    ArrayList nodeArrayList0 = (ArrayList) (pop());
    PVariable wrappedVariable0 = (PVariable) nodeArrayList0.get(0);

    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      wrappedVariable0.setPos(((TextNode) nodeArrayList0.get(0)).getPos());
      wrappedVariable0.setLine(((TextNode) nodeArrayList0.get(0)).getLine());
    }
    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      wrappedVariable0.setPosEnd(((TextNode) nodeArrayList0.get(0)).getPosEnd());
      wrappedVariable0.setLineEnd(((TextNode) nodeArrayList0.get(0)).getLineEnd());
    }
    list.add(wrappedVariable0);
    return list;
  }
  
  /**
   * This is a pass-through for the typed form. Element 0 must be a PVariable.
   */
  ArrayList keepTypedVariable()
  {
    ArrayList list = new ArrayList();
    ArrayList nodeArrayList0 = (ArrayList) (pop());
    PVariable typedVariable0 = (PVariable) nodeArrayList0.get(0);

    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      typedVariable0.setPos(((TextNode) nodeArrayList0.get(0)).getPos());
      typedVariable0.setLine(((TextNode) nodeArrayList0.get(0)).getLine());
    }
    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      typedVariable0.setPosEnd(((TextNode) nodeArrayList0.get(0)).getPosEnd());
      typedVariable0.setLineEnd(((TextNode) nodeArrayList0.get(0)).getLineEnd());
    }
    list.add(typedVariable0);
    return list;
  }
  
  /**
   * This is a pass-through for the sized form, with one pop and one returned node.
   */
  ArrayList keepSizedVariable()
  {
    ArrayList list = new ArrayList();
    ArrayList nodeArrayList0 = (ArrayList) (pop());
    PVariable sizedVariable0 = (PVariable) nodeArrayList0.get(0);

    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      sizedVariable0.setPos(((TextNode) nodeArrayList0.get(0)).getPos());
      sizedVariable0.setLine(((TextNode) nodeArrayList0.get(0)).getLine());
    }
    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      sizedVariable0.setPosEnd(((TextNode) nodeArrayList0.get(0)).getPosEnd());
      sizedVariable0.setLineEnd(((TextNode) nodeArrayList0.get(0)).getLineEnd());
    }
    list.add(sizedVariable0);
    return list;
  }
  
  /**
   * This is a pass-through for the ranged form. Element 0 must be a PVariable.
   */
  ArrayList keepRangedVariable()
  {
    ArrayList list = new ArrayList();
    ArrayList nodeArrayList0 = (ArrayList) (pop());
    PVariable rangedVariable0 = (PVariable) nodeArrayList0.get(0);

    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      rangedVariable0.setPos(((TextNode) nodeArrayList0.get(0)).getPos());
      rangedVariable0.setLine(((TextNode) nodeArrayList0.get(0)).getLine());
    }
    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      rangedVariable0.setPosEnd(((TextNode) nodeArrayList0.get(0)).getPosEnd());
      rangedVariable0.setLineEnd(((TextNode) nodeArrayList0.get(0)).getLineEnd());
    }
    list.add(rangedVariable0);
    return list;
  }
  
  /**
   * This is a pass-through for the single form, with one pop and one returned node.
   */
  ArrayList keepSingleVariable()
  {
    ArrayList list = new ArrayList();
    ArrayList nodeArrayList0 = (ArrayList) (pop());
    PVariable singleVariable0 = (PVariable) nodeArrayList0.get(0);

    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      singleVariable0.setPos(((TextNode) nodeArrayList0.get(0)).getPos());
      singleVariable0.setLine(((TextNode) nodeArrayList0.get(0)).getLine());
    }
    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      singleVariable0.setPosEnd(((TextNode) nodeArrayList0.get(0)).getPosEnd());
      singleVariable0.setLineEnd(((TextNode) nodeArrayList0.get(0)).getLineEnd());
    }
    list.add(singleVariable0);
    return list;
  }
  
  /**
   * Builds a BOOL variable from a four-symbol rule. The names come from the fourth popped list,
   * and the end may come from the first.
   */
  ArrayList buildBoolVariable()
  {
    ArrayList list = new ArrayList();
    ArrayList nodeArrayList0 = (ArrayList) (pop());
    // The two middle symbols are dropped but must still be popped so the stack stays aligned.
    pop();
    pop();
    ArrayList nodeArrayList3 = (ArrayList) (pop());
    List indices0 = null;

    LinkedList bareVariableList = (LinkedList) nodeArrayList3.get(0);
    LinkedList bareVariableList0 = null;
    if(null != bareVariableList)
    {
      if(null == bareVariableList0) 
      {
        bareVariableList0 = bareVariableList;
      }
      else
      {
        bareVariableList0.addAll(bareVariableList);
      }
    }

    // Only the name list is set here; the constant slot and the other null slots stay empty.
    PVariable variable0 = new ABoolVariable(bareVariableList0, null, null, indices0, null, null);
    if(null != bareVariableList0 && bareVariableList0.size() > 0)
    {
      ((ABoolVariable) variable0).setPos(((TextNode)bareVariableList0.get(0)).getPos());
      ((ABoolVariable) variable0).setLine(((TextNode)bareVariableList0.get(0)).getLine());
    }
    if(null != bareVariableList0 && bareVariableList0.size() > 0)
    {
      ((ABoolVariable) variable0).setPosEnd(((TextNode)bareVariableList0.get(bareVariableList0.size()-1)).getPosEnd());
      ((ABoolVariable) variable0).setLineEnd(((TextNode)bareVariableList0.get(bareVariableList0.size()-1)).getLineEnd());
    }
    if(!(nodeArrayList3.get(0) instanceof LinkedList))
    {
      variable0.setPos(((TextNode) nodeArrayList3.get(0)).getPos());
      variable0.setLine(((TextNode) nodeArrayList3.get(0)).getLine());
    }
    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      variable0.setPosEnd(((TextNode) nodeArrayList0.get(0)).getPosEnd());
      variable0.setLineEnd(((TextNode) nodeArrayList0.get(0)).getLineEnd());
    }
    list.add(variable0);
    return list;
  }
  
  /**
   * This is the five-symbol BOOL rule that also carries a constant. It pops one list more than
   * buildBoolVariable, so the names move from the fourth popped list to the fifth.
   */
  ArrayList buildBoolVariableWithConstant()
  {
    // The constant comes from the second node list popped
    ArrayList list = new ArrayList();
    ArrayList nodeArrayList0 = (ArrayList) (pop());
    ArrayList nodeArrayList1 = (ArrayList) (pop());
    pop();
    pop();
    ArrayList nodeArrayList4 = (ArrayList) (pop());
    List indices0 = null;

    LinkedList bareVariableList = (LinkedList) nodeArrayList4.get(0);
    LinkedList bareVariableList0 = null;
    if(null != bareVariableList)
    {
      if(null == bareVariableList0) 
      {
        bareVariableList0 = bareVariableList;
      }
      else
      {
        bareVariableList0.addAll(bareVariableList);
      }
    }

    // Element 0 of the second-to-last symbol must be a PConstant, or the cast throws. It fills the
    // second constructor slot, which the constant-free builders leave null.
    PConstant plusminusConstantDot0 = (PConstant) nodeArrayList1.get(0);

    PVariable variable0 = new ABoolVariable(bareVariableList0, plusminusConstantDot0, null, indices0, null, null);
    if(null != bareVariableList0 && bareVariableList0.size() > 0)
    {
      ((ABoolVariable) variable0).setPos(((TextNode)bareVariableList0.get(0)).getPos());
      ((ABoolVariable) variable0).setLine(((TextNode)bareVariableList0.get(0)).getLine());
    }
    if(null != bareVariableList0 && bareVariableList0.size() > 0)
    {
      ((ABoolVariable) variable0).setPosEnd(((TextNode)bareVariableList0.get(bareVariableList0.size()-1)).getPosEnd());
      ((ABoolVariable) variable0).setLineEnd(((TextNode)bareVariableList0.get(bareVariableList0.size()-1)).getLineEnd());
    }
    if(!(nodeArrayList4.get(0) instanceof LinkedList))
    {
      variable0.setPos(((TextNode) nodeArrayList4.get(0)).getPos());
      variable0.setLine(((TextNode) nodeArrayList4.get(0)).getLine());
    }
    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      variable0.setPosEnd(((TextNode) nodeArrayList0.get(0)).getPosEnd());
      variable0.setLineEnd(((TextNode) nodeArrayList0.get(0)).getLineEnd());
    }
    list.add(variable0);
    return list;
  }
  
  /**
   * This is the BYTE form of buildBoolVariable, with the same four pops and the same span rules.
   */
  ArrayList buildByteVariable()
  {
    ArrayList list = new ArrayList();
    ArrayList nodeArrayList0 = (ArrayList) (pop());
    pop();
    pop();
    ArrayList nodeArrayList3 = (ArrayList) (pop());
    List indices0 = null;

    LinkedList bareVariableList = (LinkedList) nodeArrayList3.get(0);
    LinkedList bareVariableList0 = null;
    if(null != bareVariableList)
    {
      if(null == bareVariableList0) 
      {
        bareVariableList0 = bareVariableList;
      }
      else
      {
        bareVariableList0.addAll(bareVariableList);
      }
    }

    PVariable variable0 = new AByteVariable(bareVariableList0, null, null, indices0, null, null);
    if(null != bareVariableList0 && bareVariableList0.size() > 0)
    {
      ((AByteVariable) variable0).setPos(((TextNode)bareVariableList0.get(0)).getPos());
      ((AByteVariable) variable0).setLine(((TextNode)bareVariableList0.get(0)).getLine());
    }
    if(null != bareVariableList0 && bareVariableList0.size() > 0)
    {
      ((AByteVariable) variable0).setPosEnd(((TextNode)bareVariableList0.get(bareVariableList0.size()-1)).getPosEnd());
      ((AByteVariable) variable0).setLineEnd(((TextNode)bareVariableList0.get(bareVariableList0.size()-1)).getLineEnd());
    }
    if(!(nodeArrayList3.get(0) instanceof LinkedList))
    {
      variable0.setPos(((TextNode) nodeArrayList3.get(0)).getPos());
      variable0.setLine(((TextNode) nodeArrayList3.get(0)).getLine());
    }
    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      variable0.setPosEnd(((TextNode) nodeArrayList0.get(0)).getPosEnd());
      variable0.setLineEnd(((TextNode) nodeArrayList0.get(0)).getLineEnd());
    }
    list.add(variable0);
    return list;
  }
  
  /**
   * This is the BYTE form with a constant, popping five lists. The constant comes from the second
   * list popped and the names from the fifth.
   */
  ArrayList buildByteVariableWithConstant()
  {
    ArrayList list = new ArrayList();
    ArrayList nodeArrayList0 = (ArrayList) (pop());
    ArrayList nodeArrayList1 = (ArrayList) (pop());
    pop();
    pop();
    ArrayList nodeArrayList4 = (ArrayList) (pop());
    List indices0 = null;

    LinkedList bareVariableList = (LinkedList) nodeArrayList4.get(0);
    LinkedList bareVariableList0 = null;
    if(null != bareVariableList)
    {
      if(null == bareVariableList0) 
      {
        bareVariableList0 = bareVariableList;
      }
      else
      {
        bareVariableList0.addAll(bareVariableList);
      }
    }

    // This slot must hold a PConstant, or the cast throws ClassCastException.
    PConstant plusminusConstantDot0 = (PConstant) nodeArrayList1.get(0);

    PVariable variable0 = new AByteVariable(bareVariableList0, plusminusConstantDot0, null, indices0, null, null);
    if(null != bareVariableList0 && bareVariableList0.size() > 0)
    {
      ((AByteVariable) variable0).setPos(((TextNode)bareVariableList0.get(0)).getPos());
      ((AByteVariable) variable0).setLine(((TextNode)bareVariableList0.get(0)).getLine());
    }
    if(null != bareVariableList0 && bareVariableList0.size() > 0)
    {
      ((AByteVariable) variable0).setPosEnd(((TextNode)bareVariableList0.get(bareVariableList0.size()-1)).getPosEnd());
      ((AByteVariable) variable0).setLineEnd(((TextNode)bareVariableList0.get(bareVariableList0.size()-1)).getLineEnd());
    }
    if(!(nodeArrayList4.get(0) instanceof LinkedList))
    {
      variable0.setPos(((TextNode) nodeArrayList4.get(0)).getPos());
      variable0.setLine(((TextNode) nodeArrayList4.get(0)).getLine());
    }
    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      variable0.setPosEnd(((TextNode) nodeArrayList0.get(0)).getPosEnd());
      variable0.setLineEnd(((TextNode) nodeArrayList0.get(0)).getLineEnd());
    }
    list.add(variable0);
    return list;
  }
  
  /**
   * This is the WORD form of the four-symbol builder. Its pop order and span rules match the BOOL
   * and BYTE forms.
   */
  ArrayList buildWordVariable()
  {
    ArrayList list = new ArrayList();
    ArrayList nodeArrayList0 = (ArrayList) (pop());
    pop();
    pop();
    ArrayList nodeArrayList3 = (ArrayList) (pop());
    List indices0 = null;

    LinkedList bareVariableList = (LinkedList) nodeArrayList3.get(0);
    LinkedList bareVariableList0 = null;
    if(null != bareVariableList)
    {
      if(null == bareVariableList0) 
      {
        bareVariableList0 = bareVariableList;
      }
      else
      {
        bareVariableList0.addAll(bareVariableList);
      }
    }

    PVariable variable0 = new AWordVariable(bareVariableList0, null, null, indices0, null, null);
    if(null != bareVariableList0 && bareVariableList0.size() > 0)
    {
      ((AWordVariable) variable0).setPos(((TextNode)bareVariableList0.get(0)).getPos());
      ((AWordVariable) variable0).setLine(((TextNode)bareVariableList0.get(0)).getLine());
    }
    if(null != bareVariableList0 && bareVariableList0.size() > 0)
    {
      ((AWordVariable) variable0).setPosEnd(((TextNode)bareVariableList0.get(bareVariableList0.size()-1)).getPosEnd());
      ((AWordVariable) variable0).setLineEnd(((TextNode)bareVariableList0.get(bareVariableList0.size()-1)).getLineEnd());
    }
    if(!(nodeArrayList3.get(0) instanceof LinkedList))
    {
      variable0.setPos(((TextNode) nodeArrayList3.get(0)).getPos());
      variable0.setLine(((TextNode) nodeArrayList3.get(0)).getLine());
    }
    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      variable0.setPosEnd(((TextNode) nodeArrayList0.get(0)).getPosEnd());
      variable0.setLineEnd(((TextNode) nodeArrayList0.get(0)).getLineEnd());
    }
    list.add(variable0);
    return list;
  }
  
  /**
   * This is the WORD form with a constant. The first popped list gives the end, the second the
   * constant, and the fifth the names.
   */
  ArrayList buildWordVariableWithConstant()
  {
    ArrayList list = new ArrayList();
    ArrayList nodeArrayList0 = (ArrayList) (pop());
    ArrayList nodeArrayList1 = (ArrayList) (pop());
    pop();
    pop();
    ArrayList nodeArrayList4 = (ArrayList) (pop());
    List indices0 = null;

    LinkedList bareVariableList = (LinkedList) nodeArrayList4.get(0);
    LinkedList bareVariableList0 = null;
    if(null != bareVariableList)
    {
      if(null == bareVariableList0) 
      {
        bareVariableList0 = bareVariableList;
      }
      else
      {
        bareVariableList0.addAll(bareVariableList);
      }
    }

    PConstant plusminusConstantDot0 = (PConstant) nodeArrayList1.get(0);

    PVariable variable0 = new AWordVariable(bareVariableList0, plusminusConstantDot0, null, indices0, null, null);
    if(null != bareVariableList0 && bareVariableList0.size() > 0)
    {
      ((AWordVariable) variable0).setPos(((TextNode)bareVariableList0.get(0)).getPos());
      ((AWordVariable) variable0).setLine(((TextNode)bareVariableList0.get(0)).getLine());
    }
    if(null != bareVariableList0 && bareVariableList0.size() > 0)
    {
      ((AWordVariable) variable0).setPosEnd(((TextNode)bareVariableList0.get(bareVariableList0.size()-1)).getPosEnd());
      ((AWordVariable) variable0).setLineEnd(((TextNode)bareVariableList0.get(bareVariableList0.size()-1)).getLineEnd());
    }
    if(!(nodeArrayList4.get(0) instanceof LinkedList))
    {
      variable0.setPos(((TextNode) nodeArrayList4.get(0)).getPos());
      variable0.setLine(((TextNode) nodeArrayList4.get(0)).getLine());
    }
    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      variable0.setPosEnd(((TextNode) nodeArrayList0.get(0)).getPosEnd());
      variable0.setLineEnd(((TextNode) nodeArrayList0.get(0)).getLineEnd());
    }
    list.add(variable0);
    return list;
  }
  
  /**
   * This is the DWORD form of the four-symbol builder, with the same pop count and span rules as
   * the other width forms.
   */
  ArrayList buildDwordVariable()
  {
    ArrayList list = new ArrayList();
    ArrayList nodeArrayList0 = (ArrayList) (pop());
    pop();
    pop();
    ArrayList nodeArrayList3 = (ArrayList) (pop());
    List indices0 = null;

    LinkedList bareVariableList = (LinkedList) nodeArrayList3.get(0);
    LinkedList bareVariableList0 = null;
    if(null != bareVariableList)
    {
      if(null == bareVariableList0) 
      {
        bareVariableList0 = bareVariableList;
      }
      else
      {
        bareVariableList0.addAll(bareVariableList);
      }
    }

    PVariable variable0 = new ADwordVariable(bareVariableList0, null, null, indices0, null, null);
    if(null != bareVariableList0 && bareVariableList0.size() > 0)
    {
      ((ADwordVariable) variable0).setPos(((TextNode)bareVariableList0.get(0)).getPos());
      ((ADwordVariable) variable0).setLine(((TextNode)bareVariableList0.get(0)).getLine());
    }
    if(null != bareVariableList0 && bareVariableList0.size() > 0)
    {
      ((ADwordVariable) variable0).setPosEnd(((TextNode)bareVariableList0.get(bareVariableList0.size()-1)).getPosEnd());
      ((ADwordVariable) variable0).setLineEnd(((TextNode)bareVariableList0.get(bareVariableList0.size()-1)).getLineEnd());
    }
    if(!(nodeArrayList3.get(0) instanceof LinkedList))
    {
      variable0.setPos(((TextNode) nodeArrayList3.get(0)).getPos());
      variable0.setLine(((TextNode) nodeArrayList3.get(0)).getLine());
    }
    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      variable0.setPosEnd(((TextNode) nodeArrayList0.get(0)).getPosEnd());
      variable0.setLineEnd(((TextNode) nodeArrayList0.get(0)).getLineEnd());
    }
    list.add(variable0);
    return list;
  }
  
  /**
   * This is the DWORD form with a constant. It pops five lists, one more than buildDwordVariable,
   * so the names sit in the fifth.
   */
  ArrayList buildDwordVariableWithConstant()
  {
    ArrayList list = new ArrayList();
    ArrayList nodeArrayList0 = (ArrayList) (pop());
    ArrayList nodeArrayList1 = (ArrayList) (pop());
    pop();
    pop();
    ArrayList nodeArrayList4 = (ArrayList) (pop());
    List indices0 = null;

    LinkedList bareVariableList = (LinkedList) nodeArrayList4.get(0);
    LinkedList bareVariableList0 = null;
    if(null != bareVariableList)
    {
      if(null == bareVariableList0) 
      {
        bareVariableList0 = bareVariableList;
      }
      else
      {
        bareVariableList0.addAll(bareVariableList);
      }
    }

    PConstant plusminusConstantDot0 = (PConstant) nodeArrayList1.get(0);

    PVariable variable0 = new ADwordVariable(bareVariableList0, plusminusConstantDot0, null, indices0, null, null);
    if(null != bareVariableList0 && bareVariableList0.size() > 0)
    {
      ((ADwordVariable) variable0).setPos(((TextNode)bareVariableList0.get(0)).getPos());
      ((ADwordVariable) variable0).setLine(((TextNode)bareVariableList0.get(0)).getLine());
    }
    if(null != bareVariableList0 && bareVariableList0.size() > 0)
    {
      ((ADwordVariable) variable0).setPosEnd(((TextNode)bareVariableList0.get(bareVariableList0.size()-1)).getPosEnd());
      ((ADwordVariable) variable0).setLineEnd(((TextNode)bareVariableList0.get(bareVariableList0.size()-1)).getLineEnd());
    }
    if(!(nodeArrayList4.get(0) instanceof LinkedList))
    {
      variable0.setPos(((TextNode) nodeArrayList4.get(0)).getPos());
      variable0.setLine(((TextNode) nodeArrayList4.get(0)).getLine());
    }
    if(!(nodeArrayList0.get(0) instanceof LinkedList))
    {
      variable0.setPosEnd(((TextNode) nodeArrayList0.get(0)).getPosEnd());
      variable0.setLineEnd(((TextNode) nodeArrayList0.get(0)).getLineEnd());
    }
    list.add(variable0);
    return list;
  }
  
}
