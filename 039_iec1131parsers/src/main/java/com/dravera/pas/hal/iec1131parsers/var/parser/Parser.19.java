package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each build method takes one child off the stack per currentStack call and returns a one-element
 * list holding the new PVariable. The number of calls fixes which child lands in which local, so
 * it has to match the child count the method expects.
 */
public class Parser
{
    // Children come off the stack in reverse order: the last child first, the first child last.
    ArrayList buildFixedVariable()
    {
      ArrayList var_result = new ArrayList();

      // Popped first, so this is the rule's fourth child; its token end becomes the node's end.
      ArrayList _last_child__stack = currentStack();
      // The third and second children are taken off only to reach the first; nothing reads them.
      currentStack();
      currentStack();
      // Popped last, so this is the rule's first child, which supplies the introduction list.
      ArrayList _first_child__stack = currentStack();

      // This starts as null, so the merge below always adopts the popped list object itself, not a
      // copy of it.
      LinkedList introduction = null;
      List optionalList = null;
      Object unusedChild = null;
      {
        // Slot 0 must hold a LinkedList or null here; any other type throws ClassCastException.
        LinkedList paralleChild = (LinkedList)_first_child__stack.get(0);
        if(paralleChild!= null)
        {
          if(introduction==null)
          {
            introduction = paralleChild;
          }
          else
          {
            introduction.addAll(paralleChild);
          }
        }
      }

      // optionalList is still null at this point, so the node is built without one.
      PVariable _pVariable_node = new ALfixedVariable(introduction,null,null,optionalList,null,null);
      // Every element of introduction must be a TextNode. With three tokens, the start comes from
      // get(0) and the end from get(2). A null or empty list leaves the start and end as they
      // were.
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((ALfixedVariable)_pVariable_node).setPos(((TextNode)introduction.get(0)).getPos());
        ((ALfixedVariable)_pVariable_node).setLine(((TextNode)introduction.get(0)).getLine());
      }
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((ALfixedVariable)_pVariable_node).setPosEnd(((TextNode)introduction.get(introduction.size()-1)).getPosEnd());
        ((ALfixedVariable)_pVariable_node).setLineEnd(((TextNode)introduction.get(introduction.size()-1)).getLineEnd());
      }
      // A list child has no position of its own, so only a single token in this slot can reset the
      // start.
      if(!(_first_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPos(((TextNode)_first_child__stack.get(0)).getPos());
        _pVariable_node.setLine(((TextNode)_first_child__stack.get(0)).getLine());
      }
      // This runs after the introduction end is set, so a token fourth child wins and the span
      // reaches the end of the whole rule. Reordering these blocks would shrink the span to the
      // introduction.
      if(!(_last_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPosEnd(((TextNode)_last_child__stack.get(0)).getPosEnd());
        _pVariable_node.setLineEnd(((TextNode)_last_child__stack.get(0)).getLineEnd());
      }

      var_result.add(_pVariable_node);
      return var_result;
    }

    /**
     * Same four-child layout and span rules as buildFixedVariable, building an ADateVariable.
     */
    ArrayList buildDateVariable()
    {
      ArrayList var_result = new ArrayList();

      ArrayList _last_child__stack = currentStack();
      currentStack();
      currentStack();
      ArrayList _first_child__stack = currentStack();

      LinkedList introduction = null;
      List optionalList = null;
      Object unusedChild = null;
      {
        LinkedList paralleChild = (LinkedList)_first_child__stack.get(0);
        if(paralleChild!= null)
        {
          if(introduction==null)
          {
            introduction = paralleChild;
          }
          else
          {
            introduction.addAll(paralleChild);
          }
        }
      }

      PVariable _pVariable_node = new ADateVariable(introduction,null,null,optionalList,null,null);
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((ADateVariable)_pVariable_node).setPos(((TextNode)introduction.get(0)).getPos());
        ((ADateVariable)_pVariable_node).setLine(((TextNode)introduction.get(0)).getLine());
      }
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((ADateVariable)_pVariable_node).setPosEnd(((TextNode)introduction.get(introduction.size()-1)).getPosEnd());
        ((ADateVariable)_pVariable_node).setLineEnd(((TextNode)introduction.get(introduction.size()-1)).getLineEnd());
      }
      if(!(_first_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPos(((TextNode)_first_child__stack.get(0)).getPos());
        _pVariable_node.setLine(((TextNode)_first_child__stack.get(0)).getLine());
      }
      if(!(_last_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPosEnd(((TextNode)_last_child__stack.get(0)).getPosEnd());
        _pVariable_node.setLineEnd(((TextNode)_last_child__stack.get(0)).getLineEnd());
      }

      var_result.add(_pVariable_node);
      return var_result;
    }

    /**
     * Same four-child layout and span rules as buildFixedVariable, building an ATodVariable.
     */
    ArrayList buildTodVariable()
    {
      ArrayList var_result = new ArrayList();

      ArrayList _last_child__stack = currentStack();
      currentStack();
      currentStack();
      ArrayList _first_child__stack = currentStack();

      LinkedList introduction = null;
      List optionalList = null;
      Object unusedChild = null;
      {
        LinkedList paralleChild = (LinkedList)_first_child__stack.get(0);
        if(paralleChild!= null)
        {
          if(introduction==null)
          {
            introduction = paralleChild;
          }
          else
          {
            introduction.addAll(paralleChild);
          }
        }
      }

      PVariable _pVariable_node = new ATodVariable(introduction,null,null,optionalList,null,null);
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((ATodVariable)_pVariable_node).setPos(((TextNode)introduction.get(0)).getPos());
        ((ATodVariable)_pVariable_node).setLine(((TextNode)introduction.get(0)).getLine());
      }
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((ATodVariable)_pVariable_node).setPosEnd(((TextNode)introduction.get(introduction.size()-1)).getPosEnd());
        ((ATodVariable)_pVariable_node).setLineEnd(((TextNode)introduction.get(introduction.size()-1)).getLineEnd());
      }
      if(!(_first_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPos(((TextNode)_first_child__stack.get(0)).getPos());
        _pVariable_node.setLine(((TextNode)_first_child__stack.get(0)).getLine());
      }
      if(!(_last_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPosEnd(((TextNode)_last_child__stack.get(0)).getPosEnd());
        _pVariable_node.setLineEnd(((TextNode)_last_child__stack.get(0)).getLineEnd());
      }

      var_result.add(_pVariable_node);
      return var_result;
    }

    /**
     * Same four-child layout as buildTodVariable and produces the same ATodVariable type, so both
     * paths give identical trees for matching children.
     */
    ArrayList buildTodVariableAlt()
    {
      ArrayList var_result = new ArrayList();

      ArrayList _last_child__stack = currentStack();
      currentStack();
      currentStack();
      ArrayList _first_child__stack = currentStack();

      LinkedList introduction = null;
      List optionalList = null;
      Object unusedChild = null;
      {
        LinkedList paralleChild = (LinkedList)_first_child__stack.get(0);
        if(paralleChild!= null)
        {
          if(introduction==null)
          {
            introduction = paralleChild;
          }
          else
          {
            introduction.addAll(paralleChild);
          }
        }
      }

      PVariable _pVariable_node = new ATodVariable(introduction,null,null,optionalList,null,null);
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((ATodVariable)_pVariable_node).setPos(((TextNode)introduction.get(0)).getPos());
        ((ATodVariable)_pVariable_node).setLine(((TextNode)introduction.get(0)).getLine());
      }
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((ATodVariable)_pVariable_node).setPosEnd(((TextNode)introduction.get(introduction.size()-1)).getPosEnd());
        ((ATodVariable)_pVariable_node).setLineEnd(((TextNode)introduction.get(introduction.size()-1)).getLineEnd());
      }
      if(!(_first_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPos(((TextNode)_first_child__stack.get(0)).getPos());
        _pVariable_node.setLine(((TextNode)_first_child__stack.get(0)).getLine());
      }
      if(!(_last_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPosEnd(((TextNode)_last_child__stack.get(0)).getPosEnd());
        _pVariable_node.setLineEnd(((TextNode)_last_child__stack.get(0)).getLineEnd());
      }

      var_result.add(_pVariable_node);
      return var_result;
    }

    /**
     * Same four-child layout and span rules as buildFixedVariable, building an
     * ADateAndTimeVariable.
     */
    ArrayList buildDateAndTimeVariable()
    {
      ArrayList var_result = new ArrayList();

      ArrayList _last_child__stack = currentStack();
      currentStack();
      currentStack();
      ArrayList _first_child__stack = currentStack();

      LinkedList introduction = null;
      List optionalList = null;
      Object unusedChild = null;
      {
        LinkedList paralleChild = (LinkedList)_first_child__stack.get(0);
        if(paralleChild!= null)
        {
          if(introduction==null)
          {
            introduction = paralleChild;
          }
          else
          {
            introduction.addAll(paralleChild);
          }
        }
      }

      PVariable _pVariable_node = new ADateAndTimeVariable(introduction,null,null,optionalList,null,null);
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((ADateAndTimeVariable)_pVariable_node).setPos(((TextNode)introduction.get(0)).getPos());
        ((ADateAndTimeVariable)_pVariable_node).setLine(((TextNode)introduction.get(0)).getLine());
      }
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((ADateAndTimeVariable)_pVariable_node).setPosEnd(((TextNode)introduction.get(introduction.size()-1)).getPosEnd());
        ((ADateAndTimeVariable)_pVariable_node).setLineEnd(((TextNode)introduction.get(introduction.size()-1)).getLineEnd());
      }
      if(!(_first_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPos(((TextNode)_first_child__stack.get(0)).getPos());
        _pVariable_node.setLine(((TextNode)_first_child__stack.get(0)).getLine());
      }
      if(!(_last_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPosEnd(((TextNode)_last_child__stack.get(0)).getPosEnd());
        _pVariable_node.setLineEnd(((TextNode)_last_child__stack.get(0)).getLineEnd());
      }

      var_result.add(_pVariable_node);
      return var_result;
    }

    /**
     * Same four-child layout as buildDateAndTimeVariable and produces the same
     * ADateAndTimeVariable type.
     */
    ArrayList buildDateAndTimeVariableAlt2()
    {
      ArrayList var_result = new ArrayList();

      ArrayList _last_child__stack = currentStack();
      currentStack();
      currentStack();
      ArrayList _first_child__stack = currentStack();

      LinkedList introduction = null;
      List optionalList = null;
      Object unusedChild = null;
      {
        LinkedList paralleChild = (LinkedList)_first_child__stack.get(0);
        if(paralleChild!= null)
        {
          if(introduction==null)
          {
            introduction = paralleChild;
          }
          else
          {
            introduction.addAll(paralleChild);
          }
        }
      }

      PVariable _pVariable_node = new ADateAndTimeVariable(introduction,null,null,optionalList,null,null);
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((ADateAndTimeVariable)_pVariable_node).setPos(((TextNode)introduction.get(0)).getPos());
        ((ADateAndTimeVariable)_pVariable_node).setLine(((TextNode)introduction.get(0)).getLine());
      }
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((ADateAndTimeVariable)_pVariable_node).setPosEnd(((TextNode)introduction.get(introduction.size()-1)).getPosEnd());
        ((ADateAndTimeVariable)_pVariable_node).setLineEnd(((TextNode)introduction.get(introduction.size()-1)).getLineEnd());
      }
      if(!(_first_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPos(((TextNode)_first_child__stack.get(0)).getPos());
        _pVariable_node.setLine(((TextNode)_first_child__stack.get(0)).getLine());
      }
      if(!(_last_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPosEnd(((TextNode)_last_child__stack.get(0)).getPosEnd());
        _pVariable_node.setLineEnd(((TextNode)_last_child__stack.get(0)).getLineEnd());
      }

      var_result.add(_pVariable_node);
      return var_result;
    }

    /**
     * Same four-child layout and span rules as buildFixedVariable, building an ATimeVariable.
     */
    ArrayList buildTimeVariable2()
    {
      ArrayList var_result = new ArrayList();

      ArrayList _last_child__stack = currentStack();
      currentStack();
      currentStack();
      ArrayList _first_child__stack = currentStack();

      LinkedList introduction = null;
      List optionalList = null;
      Object unusedChild = null;
      {
        LinkedList paralleChild = (LinkedList)_first_child__stack.get(0);
        if(paralleChild!= null)
        {
          if(introduction==null)
          {
            introduction = paralleChild;
          }
          else
          {
            introduction.addAll(paralleChild);
          }
        }
      }

      PVariable _pVariable_node = new ATimeVariable(introduction,null,null,optionalList,null,null);
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((ATimeVariable)_pVariable_node).setPos(((TextNode)introduction.get(0)).getPos());
        ((ATimeVariable)_pVariable_node).setLine(((TextNode)introduction.get(0)).getLine());
      }
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((ATimeVariable)_pVariable_node).setPosEnd(((TextNode)introduction.get(introduction.size()-1)).getPosEnd());
        ((ATimeVariable)_pVariable_node).setLineEnd(((TextNode)introduction.get(introduction.size()-1)).getLineEnd());
      }
      if(!(_first_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPos(((TextNode)_first_child__stack.get(0)).getPos());
        _pVariable_node.setLine(((TextNode)_first_child__stack.get(0)).getLine());
      }
      if(!(_last_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPosEnd(((TextNode)_last_child__stack.get(0)).getPosEnd());
        _pVariable_node.setLineEnd(((TextNode)_last_child__stack.get(0)).getLineEnd());
      }

      var_result.add(_pVariable_node);
      return var_result;
    }

    /**
     * Four children: the first is the introduction list and the third is the type reference. The
     * second is taken off and dropped.
     */
    ArrayList buildUserDefinedVariable()
    {
      ArrayList var_result = new ArrayList();

      ArrayList _last_child__stack = currentStack();
      // Second pop, so this is the rule's third child, which must be a PTypeReference.
      ArrayList _mid_child__stack = currentStack();
      currentStack();
      ArrayList _first_child__stack = currentStack();

      LinkedList introduction = null;
      List optionalList = null;
      Object unusedChild = null;
      {
        LinkedList paralleChild = (LinkedList)_first_child__stack.get(0);
        if(paralleChild!= null)
        {
          if(introduction==null)
          {
            introduction = paralleChild;
          }
          else
          {
            introduction.addAll(paralleChild);
          }
        }
      }

      // Slot 0 must hold a PTypeReference or null, or the cast throws. The node's span does not
      // include it unless it is also the last token.
      PTypeReference _pTypeReference_node = (PTypeReference)_mid_child__stack.get(0);
      PVariable _pVariable_node = new AUserDefinedVariable(introduction,_pTypeReference_node,null,null,optionalList,null,null);
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((AUserDefinedVariable)_pVariable_node).setPos(((TextNode)introduction.get(0)).getPos());
        ((AUserDefinedVariable)_pVariable_node).setLine(((TextNode)introduction.get(0)).getLine());
      }
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((AUserDefinedVariable)_pVariable_node).setPosEnd(((TextNode)introduction.get(introduction.size()-1)).getPosEnd());
        ((AUserDefinedVariable)_pVariable_node).setLineEnd(((TextNode)introduction.get(introduction.size()-1)).getLineEnd());
      }
      if(!(_first_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPos(((TextNode)_first_child__stack.get(0)).getPos());
        _pVariable_node.setLine(((TextNode)_first_child__stack.get(0)).getLine());
      }
      if(!(_last_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPosEnd(((TextNode)_last_child__stack.get(0)).getPosEnd());
        _pVariable_node.setLineEnd(((TextNode)_last_child__stack.get(0)).getLineEnd());
      }

      var_result.add(_pVariable_node);
      return var_result;
    }

    /**
     * Four children: the first is the introduction list and the third is a subrange spec. The
     * third is wrapped in an ASubrangeType before it goes into the variable.
     */
    ArrayList buildSubrangeVariable2()
    {
      ArrayList var_result = new ArrayList();

      ArrayList _last_child__stack = currentStack();
      ArrayList _mid_child__stack = currentStack();
      currentStack();
      ArrayList _first_child__stack = currentStack();

      LinkedList introduction = null;
      List optionalList = null;
      Object unusedChild = null;
      {
        LinkedList paralleChild = (LinkedList)_first_child__stack.get(0);
        if(paralleChild!= null)
        {
          if(introduction==null)
          {
            introduction = paralleChild;
          }
          else
          {
            introduction.addAll(paralleChild);
          }
        }
      }

      PSubrangeSpecInit _pSubrangeSpecInit_node = (PSubrangeSpecInit)_mid_child__stack.get(0);
      // The wrapper copies the spec's start and end unchanged, so it covers exactly the same text.
      // This means the spec must carry its position before this call.
      ASubrangeType _aSubrangeType_node = new ASubrangeType(_pSubrangeSpecInit_node,null,null);
      ((ASubrangeType)_aSubrangeType_node).setPos(_pSubrangeSpecInit_node.getPos());
      ((ASubrangeType)_aSubrangeType_node).setLine(_pSubrangeSpecInit_node.getLine());
      ((ASubrangeType)_aSubrangeType_node).setPosEnd(_pSubrangeSpecInit_node.getPosEnd());
      ((ASubrangeType)_aSubrangeType_node).setLineEnd(_pSubrangeSpecInit_node.getLineEnd());
      // The variable's own span still comes from the introduction and the fourth child, not from
      // the subrange type.
      PVariable _pVariable_node = new ASubrangeVariable(introduction,_aSubrangeType_node,null,null,optionalList,null,null);
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((ASubrangeVariable)_pVariable_node).setPos(((TextNode)introduction.get(0)).getPos());
        ((ASubrangeVariable)_pVariable_node).setLine(((TextNode)introduction.get(0)).getLine());
      }
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((ASubrangeVariable)_pVariable_node).setPosEnd(((TextNode)introduction.get(introduction.size()-1)).getPosEnd());
        ((ASubrangeVariable)_pVariable_node).setLineEnd(((TextNode)introduction.get(introduction.size()-1)).getLineEnd());
      }
      if(!(_first_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPos(((TextNode)_first_child__stack.get(0)).getPos());
        _pVariable_node.setLine(((TextNode)_first_child__stack.get(0)).getLine());
      }
      if(!(_last_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPosEnd(((TextNode)_last_child__stack.get(0)).getPosEnd());
        _pVariable_node.setLineEnd(((TextNode)_last_child__stack.get(0)).getLineEnd());
      }

      var_result.add(_pVariable_node);
      return var_result;
    }

    /**
     * Four children: the first is the introduction list and the third is the list of enumeration
     * values. Both lists are adopted as popped.
     */
    ArrayList buildEnumVariable2()
    {
      ArrayList var_result = new ArrayList();

      ArrayList _last_child__stack = currentStack();
      ArrayList _mid_child__stack = currentStack();
      currentStack();
      ArrayList _first_child__stack = currentStack();

      LinkedList introduction = null;
      List optionalList = null;
      Object unusedChild = null;
      {
        LinkedList paralleChild = (LinkedList)_first_child__stack.get(0);
        if(paralleChild!= null)
        {
          if(introduction==null)
          {
            introduction = paralleChild;
          }
          else
          {
            introduction.addAll(paralleChild);
          }
        }
      }

      // Like introduction, this starts null, so the third child's list object is taken as the
      // enumeration's value list.
      LinkedList typeLine = null;
      Object unusedTypeChild = null;
      {
        // Slot 0 of the third child must be a LinkedList or null.
        LinkedList paralleChild = (LinkedList)_mid_child__stack.get(0);
        if(paralleChild!= null)
        {
          if(typeLine==null)
          {
            typeLine = paralleChild;
          }
          else
          {
            typeLine.addAll(paralleChild);
          }
        }
      }
      AEnumeratedType _aEnumeratedType_node = new AEnumeratedType(typeLine,null,null);
      // The enumerated type spans from its first to its last element, which must be TextNodes.
      // With values A, B, C it runs from A's start to C's end. An empty or null list leaves its
      // span unset.
      if(typeLine!=null  && typeLine.size()>0)
      {
      ((AEnumeratedType)_aEnumeratedType_node).setPos(((TextNode)typeLine.get(0)).getPos());
      ((AEnumeratedType)_aEnumeratedType_node).setLine(((TextNode)typeLine.get(0)).getLine());
      }
      if(typeLine!=null  && typeLine.size()>0)
      {
      ((AEnumeratedType)_aEnumeratedType_node).setPosEnd(((TextNode)typeLine.get(typeLine.size()-1)).getPosEnd());
      ((AEnumeratedType)_aEnumeratedType_node).setLineEnd(((TextNode)typeLine.get(typeLine.size()-1)).getLineEnd());
      }
      // The variable gets its span from the introduction and the fourth child, independently of
      // the enumerated type's span.
      PVariable _pVariable_node = new AEnumVariable(introduction,_aEnumeratedType_node,null,null,optionalList,null,null);
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((AEnumVariable)_pVariable_node).setPos(((TextNode)introduction.get(0)).getPos());
        ((AEnumVariable)_pVariable_node).setLine(((TextNode)introduction.get(0)).getLine());
      }
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((AEnumVariable)_pVariable_node).setPosEnd(((TextNode)introduction.get(introduction.size()-1)).getPosEnd());
        ((AEnumVariable)_pVariable_node).setLineEnd(((TextNode)introduction.get(introduction.size()-1)).getLineEnd());
      }
      if(!(_first_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPos(((TextNode)_first_child__stack.get(0)).getPos());
        _pVariable_node.setLine(((TextNode)_first_child__stack.get(0)).getLine());
      }
      if(!(_last_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPosEnd(((TextNode)_last_child__stack.get(0)).getPosEnd());
        _pVariable_node.setLineEnd(((TextNode)_last_child__stack.get(0)).getLineEnd());
      }

      var_result.add(_pVariable_node);
      return var_result;
    }

    /**
     * Four children: the first is the introduction list and the third is a PArraySpecification.
     * The third is wrapped twice, first in AArraySpecInit and then in AArrayType.
     */
    ArrayList buildArrayVariable2()
    {
      ArrayList var_result = new ArrayList();

      ArrayList _last_child__stack = currentStack();
      ArrayList _mid_child__stack = currentStack();
      currentStack();
      ArrayList _first_child__stack = currentStack();

      LinkedList introduction = null;
      List optionalList = null;
      Object unusedChild = null;
      {
        LinkedList paralleChild = (LinkedList)_first_child__stack.get(0);
        if(paralleChild!= null)
        {
          if(introduction==null)
          {
            introduction = paralleChild;
          }
          else
          {
            introduction.addAll(paralleChild);
          }
        }
      }

      PArraySpecification _pArraySpecification_node = (PArraySpecification)_mid_child__stack.get(0);
      // The spec-init wrapper takes its span from the specification. The array type then copies it
      // from the wrapper, so both must be set in this order or the outer node gets an unset span.
      AArraySpecInit _pArraySpecOrInit_node = new AArraySpecInit(_pArraySpecification_node,null);
      ((AArraySpecInit)_pArraySpecOrInit_node).setPos(_pArraySpecification_node.getPos());
      ((AArraySpecInit)_pArraySpecOrInit_node).setLine(_pArraySpecification_node.getLine());
      ((AArraySpecInit)_pArraySpecOrInit_node).setPosEnd(_pArraySpecification_node.getPosEnd());
      ((AArraySpecInit)_pArraySpecOrInit_node).setLineEnd(_pArraySpecification_node.getLineEnd());
      AArrayType _aArrayType_node = new AArrayType(null,_pArraySpecOrInit_node);
      ((AArrayType)_aArrayType_node).setPos(_pArraySpecOrInit_node.getPos());
      ((AArrayType)_aArrayType_node).setLine(_pArraySpecOrInit_node.getLine());
      ((AArrayType)_aArrayType_node).setPosEnd(_pArraySpecOrInit_node.getPosEnd());
      ((AArrayType)_aArrayType_node).setLineEnd(_pArraySpecOrInit_node.getLineEnd());
      // The array type goes in as the second argument. The variable's span still comes from the
      // introduction and the fourth child only.
      PVariable _pVariable_node = new AArrayVariable(introduction,_aArrayType_node,null,optionalList,null,null);
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((AArrayVariable)_pVariable_node).setPos(((TextNode)introduction.get(0)).getPos());
        ((AArrayVariable)_pVariable_node).setLine(((TextNode)introduction.get(0)).getLine());
      }
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((AArrayVariable)_pVariable_node).setPosEnd(((TextNode)introduction.get(introduction.size()-1)).getPosEnd());
        ((AArrayVariable)_pVariable_node).setLineEnd(((TextNode)introduction.get(introduction.size()-1)).getLineEnd());
      }
      if(!(_first_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPos(((TextNode)_first_child__stack.get(0)).getPos());
        _pVariable_node.setLine(((TextNode)_first_child__stack.get(0)).getLine());
      }
      if(!(_last_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPosEnd(((TextNode)_last_child__stack.get(0)).getPosEnd());
        _pVariable_node.setLineEnd(((TextNode)_last_child__stack.get(0)).getLineEnd());
      }

      var_result.add(_pVariable_node);
      return var_result;
    }

    /**
     * Seven children. The first is the introduction list, the fifth is an integer token and the
     * seventh ends the span. The second, third, fourth and sixth are taken off and dropped.
     */
    ArrayList buildStringVariable()
    {
      ArrayList var_result = new ArrayList();

      // Popped first, so this is the seventh child; a token here sets the node's end.
      ArrayList _last_child__stack = currentStack();
      currentStack();
      // Third pop, so this is the rule's fifth child.
      ArrayList _length_child__stack = currentStack();
      // The fourth, third and second children are taken off only so that the next pop reaches the
      // first.
      currentStack();
      currentStack();
      currentStack();
      ArrayList _first_child__stack = currentStack();

      LinkedList introduction = null;
      List optionalList = null;
      Object unusedChild = null;
      {
        LinkedList paralleChild = (LinkedList)_first_child__stack.get(0);
        if(paralleChild!= null)
        {
          if(introduction==null)
          {
            introduction = paralleChild;
          }
          else
          {
            introduction.addAll(paralleChild);
          }
        }
      }

      // Slot 0 of the fifth child must hold a TTkInteger or null, or the cast throws.
      TTkInteger _pLengthOrEmpty_node = (TTkInteger)_length_child__stack.get(0);
      PVariable _pVariable_node = new AStringVariable(introduction,_pLengthOrEmpty_node,null,null,optionalList,null,null);
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((AStringVariable)_pVariable_node).setPos(((TextNode)introduction.get(0)).getPos());
        ((AStringVariable)_pVariable_node).setLine(((TextNode)introduction.get(0)).getLine());
      }
      if(introduction!=null  &&  introduction.size()>0)
      {
        ((AStringVariable)_pVariable_node).setPosEnd(((TextNode)introduction.get(introduction.size()-1)).getPosEnd());
        ((AStringVariable)_pVariable_node).setLineEnd(((TextNode)introduction.get(introduction.size()-1)).getLineEnd());
      }
      if(!(_first_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPos(((TextNode)_first_child__stack.get(0)).getPos());
        _pVariable_node.setLine(((TextNode)_first_child__stack.get(0)).getLine());
      }
      if(!(_last_child__stack.get(0) instanceof LinkedList))
      {
        _pVariable_node.setPosEnd(((TextNode)_last_child__stack.get(0)).getPosEnd());
        _pVariable_node.setLineEnd(((TextNode)_last_child__stack.get(0)).getLineEnd());
      }

      var_result.add(_pVariable_node);
      return var_result;
    }
}
