package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

public class Parser
{
    // Each builder pops eight entries: the first supplies the end position,
    // the fourth the location prefix, the sixth the element list and the
    // eighth the identifier.

    ArrayList buildUsintVariable()
    {
      // Builds an AUsintVariable from eight stack entries and returns it as the only element of a
      // new list.
      ArrayList result = new ArrayList();
      ArrayList endList = currentStack();
      // Entries two, three, five and seven are taken only to keep the later entries aligned.
      // Removing any of these calls shifts the prefix, element list and identifier onto the wrong
      // entries.
      currentStack();
      currentStack();
      ArrayList prefixList = currentStack();
      currentStack();
      ArrayList elementList = currentStack();
      currentStack();
      ArrayList identifierList = currentStack();
      LinkedList identifiers = null;
      LinkedList elements = null;
      // Index 0 of the eighth entry must hold a TTkIdentifier or null. Any other type throws
      // ClassCastException here.
      TTkIdentifier identifier = (TTkIdentifier) identifierList.get(0);
      if(identifier != null)
      {
        // identifiers is always null at this point, so this yields a list of exactly one token.
        if(identifiers == null)
          identifiers = new LinkedList();
        identifiers.add(identifier);
      }
      // The prefix is passed on as found, including null.
      PLocationPrefix prefix = (PLocationPrefix) prefixList.get(0);
      Object node = null;
      LinkedList elementNodes = (LinkedList) elementList.get(0);
      if(elementNodes != null)
      {
        // elements is always null here, so the popped list itself, not a copy, is passed to the
        // constructor. A null list leaves elements null.
        if(elements == null)
          elements = elementNodes;
        else
          elements.addAll(elementNodes);
      }
      
      PVariable variable = new AUsintVariable(identifiers, null, prefix, elements, null, null);
      // With one identifier, size() - 1 is 0, so start and end both come from the same token. Both
      // values are provisional and can be replaced below.
      if(identifiers != null && identifiers.size() > 0)
      {
        ((AUsintVariable)variable).setPos(((TextNode) identifiers.get(0)).getPos());
        ((AUsintVariable)variable).setLine(((TextNode) identifiers.get(0)).getLine());
      }
      if(identifiers != null && identifiers.size() > 0)
      {
        ((AUsintVariable)variable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
        ((AUsintVariable)variable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
      }
      // This runs after the identifier-based step, so its start position wins. It needs a non-null
      // node at index 0 of the eighth entry.
      if((identifierList.get(0) instanceof LinkedList) == false)
      {
        variable.setPos(((TextNode) identifierList.get(0)).getPos());
        variable.setLine(((TextNode) identifierList.get(0)).getLine());
      }
      // The end comes from the first-popped entry and replaces the identifier's end. The
      // identifier's end remains only when that entry is a LinkedList.
      if((endList.get(0) instanceof LinkedList) == false)
      {
        variable.setPosEnd(((TextNode) endList.get(0)).getPosEnd());
        variable.setLineEnd(((TextNode) endList.get(0)).getLineEnd());
      }
      result.add(variable);
      return result;
    }
    
    /**
     * Same entry order and position rules as buildUsintVariable, but builds an AUintVariable.
     */
    ArrayList buildUintVariable()
    {
      ArrayList result = new ArrayList();
      ArrayList endList = currentStack();
      // These results are discarded, but each call still moves to the next entry and must stay.
      currentStack();
      currentStack();
      ArrayList prefixList = currentStack();
      currentStack();
      ArrayList elementList = currentStack();
      currentStack();
      ArrayList identifierList = currentStack();
      LinkedList identifiers = null;
      LinkedList elements = null;
      TTkIdentifier identifier = (TTkIdentifier) identifierList.get(0);
      if(identifier != null)
      {
        if(identifiers == null)
          identifiers = new LinkedList();
        identifiers.add(identifier);
      }
      PLocationPrefix prefix = (PLocationPrefix) prefixList.get(0);
      Object node = null;
      LinkedList elementNodes = (LinkedList) elementList.get(0);
      if(elementNodes != null)
      {
        if(elements == null)
          elements = elementNodes;
        else
          elements.addAll(elementNodes);
      }
      
      PVariable variable = new AUintVariable(identifiers, null, prefix, elements, null, null);
      if(identifiers != null && identifiers.size() > 0)
      {
        ((AUintVariable)variable).setPos(((TextNode) identifiers.get(0)).getPos());
        ((AUintVariable)variable).setLine(((TextNode) identifiers.get(0)).getLine());
      }
      // With a single identifier this end is the identifier's own end until the step below
      // replaces it.
      if(identifiers != null && identifiers.size() > 0)
      {
        ((AUintVariable)variable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
        ((AUintVariable)variable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
      }
      if((identifierList.get(0) instanceof LinkedList) == false)
      {
        variable.setPos(((TextNode) identifierList.get(0)).getPos());
        variable.setLine(((TextNode) identifierList.get(0)).getLine());
      }
      // The first-popped entry decides the final end whenever it is not a LinkedList.
      if((endList.get(0) instanceof LinkedList) == false)
      {
        variable.setPosEnd(((TextNode) endList.get(0)).getPosEnd());
        variable.setLineEnd(((TextNode) endList.get(0)).getLineEnd());
      }
      result.add(variable);
      return result;
    }
    
    /**
     * Same entry order and position rules as buildUsintVariable, but builds an AUdintVariable.
     */
    ArrayList buildUdintVariable()
    {
      ArrayList result = new ArrayList();
      ArrayList endList = currentStack();
      // These results are discarded, but each call still moves to the next entry and must stay.
      currentStack();
      currentStack();
      ArrayList prefixList = currentStack();
      currentStack();
      ArrayList elementList = currentStack();
      currentStack();
      ArrayList identifierList = currentStack();
      LinkedList identifiers = null;
      LinkedList elements = null;
      TTkIdentifier identifier = (TTkIdentifier) identifierList.get(0);
      if(identifier != null)
      {
        if(identifiers == null)
          identifiers = new LinkedList();
        identifiers.add(identifier);
      }
      PLocationPrefix prefix = (PLocationPrefix) prefixList.get(0);
      Object node = null;
      LinkedList elementNodes = (LinkedList) elementList.get(0);
      if(elementNodes != null)
      {
        if(elements == null)
          elements = elementNodes;
        else
          elements.addAll(elementNodes);
      }
      
      PVariable variable = new AUdintVariable(identifiers, null, prefix, elements, null, null);
      if(identifiers != null && identifiers.size() > 0)
      {
        ((AUdintVariable)variable).setPos(((TextNode) identifiers.get(0)).getPos());
        ((AUdintVariable)variable).setLine(((TextNode) identifiers.get(0)).getLine());
      }
      if(identifiers != null && identifiers.size() > 0)
      {
        ((AUdintVariable)variable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
        ((AUdintVariable)variable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
      }
      if((identifierList.get(0) instanceof LinkedList) == false)
      {
        variable.setPos(((TextNode) identifierList.get(0)).getPos());
        variable.setLine(((TextNode) identifierList.get(0)).getLine());
      }
      // The first-popped entry decides the final end whenever it is not a LinkedList.
      if((endList.get(0) instanceof LinkedList) == false)
      {
        variable.setPosEnd(((TextNode) endList.get(0)).getPosEnd());
        variable.setLineEnd(((TextNode) endList.get(0)).getLineEnd());
      }
      result.add(variable);
      return result;
    }
    
    /**
     * Same entry order and position rules as buildUsintVariable, but builds an AUlintVariable.
     */
    ArrayList buildUlintVariable()
    {
      ArrayList result = new ArrayList();
      ArrayList endList = currentStack();
      // These results are discarded, but each call still moves to the next entry and must stay.
      currentStack();
      currentStack();
      ArrayList prefixList = currentStack();
      currentStack();
      ArrayList elementList = currentStack();
      currentStack();
      ArrayList identifierList = currentStack();
      LinkedList identifiers = null;
      LinkedList elements = null;
      TTkIdentifier identifier = (TTkIdentifier) identifierList.get(0);
      if(identifier != null)
      {
        if(identifiers == null)
          identifiers = new LinkedList();
        identifiers.add(identifier);
      }
      PLocationPrefix prefix = (PLocationPrefix) prefixList.get(0);
      Object node = null;
      LinkedList elementNodes = (LinkedList) elementList.get(0);
      if(elementNodes != null)
      {
        if(elements == null)
          elements = elementNodes;
        else
          elements.addAll(elementNodes);
      }
      
      PVariable variable = new AUlintVariable(identifiers, null, prefix, elements, null, null);
      if(identifiers != null && identifiers.size() > 0)
      {
        ((AUlintVariable)variable).setPos(((TextNode) identifiers.get(0)).getPos());
        ((AUlintVariable)variable).setLine(((TextNode) identifiers.get(0)).getLine());
      }
      if(identifiers != null && identifiers.size() > 0)
      {
        ((AUlintVariable)variable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
        ((AUlintVariable)variable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
      }
      if((identifierList.get(0) instanceof LinkedList) == false)
      {
        variable.setPos(((TextNode) identifierList.get(0)).getPos());
        variable.setLine(((TextNode) identifierList.get(0)).getLine());
      }
      // The first-popped entry decides the final end whenever it is not a LinkedList.
      if((endList.get(0) instanceof LinkedList) == false)
      {
        variable.setPosEnd(((TextNode) endList.get(0)).getPosEnd());
        variable.setLineEnd(((TextNode) endList.get(0)).getLineEnd());
      }
      result.add(variable);
      return result;
    }
    
    /**
     * Same entry order and position rules as buildUsintVariable, but builds an AFixedVariable.
     */
    ArrayList buildFixedVariable2()
    {
      ArrayList result = new ArrayList();
      ArrayList endList = currentStack();
      // These results are discarded, but each call still moves to the next entry and must stay.
      currentStack();
      currentStack();
      ArrayList prefixList = currentStack();
      currentStack();
      ArrayList elementList = currentStack();
      currentStack();
      ArrayList identifierList = currentStack();
      LinkedList identifiers = null;
      LinkedList elements = null;
      TTkIdentifier identifier = (TTkIdentifier) identifierList.get(0);
      if(identifier != null)
      {
        if(identifiers == null)
          identifiers = new LinkedList();
        identifiers.add(identifier);
      }
      PLocationPrefix prefix = (PLocationPrefix) prefixList.get(0);
      Object node = null;
      LinkedList elementNodes = (LinkedList) elementList.get(0);
      if(elementNodes != null)
      {
        if(elements == null)
          elements = elementNodes;
        else
          elements.addAll(elementNodes);
      }
      
      PVariable variable = new AFixedVariable(identifiers, null, prefix, elements, null, null);
      if(identifiers != null && identifiers.size() > 0)
      {
        ((AFixedVariable)variable).setPos(((TextNode) identifiers.get(0)).getPos());
        ((AFixedVariable)variable).setLine(((TextNode) identifiers.get(0)).getLine());
      }
      if(identifiers != null && identifiers.size() > 0)
      {
        ((AFixedVariable)variable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
        ((AFixedVariable)variable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
      }
      if((identifierList.get(0) instanceof LinkedList) == false)
      {
        variable.setPos(((TextNode) identifierList.get(0)).getPos());
        variable.setLine(((TextNode) identifierList.get(0)).getLine());
      }
      // The first-popped entry decides the final end whenever it is not a LinkedList.
      if((endList.get(0) instanceof LinkedList) == false)
      {
        variable.setPosEnd(((TextNode) endList.get(0)).getPosEnd());
        variable.setLineEnd(((TextNode) endList.get(0)).getLineEnd());
      }
      result.add(variable);
      return result;
    }
    
    /**
     * Same entry order and position rules as buildUsintVariable, but builds an ALfixedVariable.
     */
    ArrayList buildLfixedVariable()
    {
      ArrayList result = new ArrayList();
      ArrayList endList = currentStack();
      // These results are discarded, but each call still moves to the next entry and must stay.
      currentStack();
      currentStack();
      ArrayList prefixList = currentStack();
      currentStack();
      ArrayList elementList = currentStack();
      currentStack();
      ArrayList identifierList = currentStack();
      LinkedList identifiers = null;
      LinkedList elements = null;
      TTkIdentifier identifier = (TTkIdentifier) identifierList.get(0);
      if(identifier != null)
      {
        if(identifiers == null)
          identifiers = new LinkedList();
        identifiers.add(identifier);
      }
      PLocationPrefix prefix = (PLocationPrefix) prefixList.get(0);
      Object node = null;
      LinkedList elementNodes = (LinkedList) elementList.get(0);
      if(elementNodes != null)
      {
        if(elements == null)
          elements = elementNodes;
        else
          elements.addAll(elementNodes);
      }
      
      PVariable variable = new ALfixedVariable(identifiers, null, prefix, elements, null, null);
      if(identifiers != null && identifiers.size() > 0)
      {
        ((ALfixedVariable)variable).setPos(((TextNode) identifiers.get(0)).getPos());
        ((ALfixedVariable)variable).setLine(((TextNode) identifiers.get(0)).getLine());
      }
      if(identifiers != null && identifiers.size() > 0)
      {
        ((ALfixedVariable)variable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
        ((ALfixedVariable)variable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
      }
      if((identifierList.get(0) instanceof LinkedList) == false)
      {
        variable.setPos(((TextNode) identifierList.get(0)).getPos());
        variable.setLine(((TextNode) identifierList.get(0)).getLine());
      }
      // The first-popped entry decides the final end whenever it is not a LinkedList.
      if((endList.get(0) instanceof LinkedList) == false)
      {
        variable.setPosEnd(((TextNode) endList.get(0)).getPosEnd());
        variable.setLineEnd(((TextNode) endList.get(0)).getLineEnd());
      }
      result.add(variable);
      return result;
    }
    
    /**
     * Same entry order and position rules as buildUsintVariable, but builds an ARealVariable.
     */
    ArrayList buildRealVariable()
    {
      ArrayList result = new ArrayList();
      ArrayList endList = currentStack();
      // These results are discarded, but each call still moves to the next entry and must stay.
      currentStack();
      currentStack();
      ArrayList prefixList = currentStack();
      currentStack();
      ArrayList elementList = currentStack();
      currentStack();
      ArrayList identifierList = currentStack();
      LinkedList identifiers = null;
      LinkedList elements = null;
      TTkIdentifier identifier = (TTkIdentifier) identifierList.get(0);
      if(identifier != null)
      {
        if(identifiers == null)
          identifiers = new LinkedList();
        identifiers.add(identifier);
      }
      PLocationPrefix prefix = (PLocationPrefix) prefixList.get(0);
      Object node = null;
      LinkedList elementNodes = (LinkedList) elementList.get(0);
      if(elementNodes != null)
      {
        if(elements == null)
          elements = elementNodes;
        else
          elements.addAll(elementNodes);
      }
      
      PVariable variable = new ARealVariable(identifiers, null, prefix, elements, null, null);
      if(identifiers != null && identifiers.size() > 0)
      {
        ((ARealVariable)variable).setPos(((TextNode) identifiers.get(0)).getPos());
        ((ARealVariable)variable).setLine(((TextNode) identifiers.get(0)).getLine());
      }
      if(identifiers != null && identifiers.size() > 0)
      {
        ((ARealVariable)variable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
        ((ARealVariable)variable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
      }
      if((identifierList.get(0) instanceof LinkedList) == false)
      {
        variable.setPos(((TextNode) identifierList.get(0)).getPos());
        variable.setLine(((TextNode) identifierList.get(0)).getLine());
      }
      // The first-popped entry decides the final end whenever it is not a LinkedList.
      if((endList.get(0) instanceof LinkedList) == false)
      {
        variable.setPosEnd(((TextNode) endList.get(0)).getPosEnd());
        variable.setLineEnd(((TextNode) endList.get(0)).getLineEnd());
      }
      result.add(variable);
      return result;
    }
    
    /**
     * Same entry order and position rules as buildUsintVariable, but builds an ALrealVariable.
     */
    ArrayList buildLrealVariable()
    {
      ArrayList result = new ArrayList();
      ArrayList endList = currentStack();
      // These results are discarded, but each call still moves to the next entry and must stay.
      currentStack();
      currentStack();
      ArrayList prefixList = currentStack();
      currentStack();
      ArrayList elementList = currentStack();
      currentStack();
      ArrayList identifierList = currentStack();
      LinkedList identifiers = null;
      LinkedList elements = null;
      TTkIdentifier identifier = (TTkIdentifier) identifierList.get(0);
      if(identifier != null)
      {
        if(identifiers == null)
          identifiers = new LinkedList();
        identifiers.add(identifier);
      }
      PLocationPrefix prefix = (PLocationPrefix) prefixList.get(0);
      Object node = null;
      LinkedList elementNodes = (LinkedList) elementList.get(0);
      if(elementNodes != null)
      {
        if(elements == null)
          elements = elementNodes;
        else
          elements.addAll(elementNodes);
      }
      
      PVariable variable = new ALrealVariable(identifiers, null, prefix, elements, null, null);
      if(identifiers != null && identifiers.size() > 0)
      {
        ((ALrealVariable)variable).setPos(((TextNode) identifiers.get(0)).getPos());
        ((ALrealVariable)variable).setLine(((TextNode) identifiers.get(0)).getLine());
      }
      if(identifiers != null && identifiers.size() > 0)
      {
        ((ALrealVariable)variable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
        ((ALrealVariable)variable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
      }
      if((identifierList.get(0) instanceof LinkedList) == false)
      {
        variable.setPos(((TextNode) identifierList.get(0)).getPos());
        variable.setLine(((TextNode) identifierList.get(0)).getLine());
      }
      // The first-popped entry decides the final end whenever it is not a LinkedList.
      if((endList.get(0) instanceof LinkedList) == false)
      {
        variable.setPosEnd(((TextNode) endList.get(0)).getPosEnd());
        variable.setLineEnd(((TextNode) endList.get(0)).getLineEnd());
      }
      result.add(variable);
      return result;
    }
    
    /**
     * Same entry order and position rules as buildUsintVariable, but builds an ADateVariable.
     */
    ArrayList buildDateVariable2()
    {
      ArrayList result = new ArrayList();
      ArrayList endList = currentStack();
      // These results are discarded, but each call still moves to the next entry and must stay.
      currentStack();
      currentStack();
      ArrayList prefixList = currentStack();
      currentStack();
      ArrayList elementList = currentStack();
      currentStack();
      ArrayList identifierList = currentStack();
      LinkedList identifiers = null;
      LinkedList elements = null;
      TTkIdentifier identifier = (TTkIdentifier) identifierList.get(0);
      if(identifier != null)
      {
        if(identifiers == null)
          identifiers = new LinkedList();
        identifiers.add(identifier);
      }
      PLocationPrefix prefix = (PLocationPrefix) prefixList.get(0);
      Object node = null;
      LinkedList elementNodes = (LinkedList) elementList.get(0);
      if(elementNodes != null)
      {
        if(elements == null)
          elements = elementNodes;
        else
          elements.addAll(elementNodes);
      }
      
      PVariable variable = new ADateVariable(identifiers, null, prefix, elements, null, null);
      if(identifiers != null && identifiers.size() > 0)
      {
        ((ADateVariable)variable).setPos(((TextNode) identifiers.get(0)).getPos());
        ((ADateVariable)variable).setLine(((TextNode) identifiers.get(0)).getLine());
      }
      if(identifiers != null && identifiers.size() > 0)
      {
        ((ADateVariable)variable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
        ((ADateVariable)variable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
      }
      if((identifierList.get(0) instanceof LinkedList) == false)
      {
        variable.setPos(((TextNode) identifierList.get(0)).getPos());
        variable.setLine(((TextNode) identifierList.get(0)).getLine());
      }
      // The first-popped entry decides the final end whenever it is not a LinkedList.
      if((endList.get(0) instanceof LinkedList) == false)
      {
        variable.setPosEnd(((TextNode) endList.get(0)).getPosEnd());
        variable.setLineEnd(((TextNode) endList.get(0)).getLineEnd());
      }
      result.add(variable);
      return result;
    }
    
    /**
     * Builds an ATodVariable. buildTimeOfDayVariable builds the same node type from the same eight
     * entries, so a change to one should be matched in the other.
     */
    ArrayList buildTodVariable2()
    {
      ArrayList result = new ArrayList();
      ArrayList endList = currentStack();
      // These results are discarded, but each call still moves to the next entry and must stay.
      currentStack();
      currentStack();
      ArrayList prefixList = currentStack();
      currentStack();
      ArrayList elementList = currentStack();
      currentStack();
      ArrayList identifierList = currentStack();
      LinkedList identifiers = null;
      LinkedList elements = null;
      TTkIdentifier identifier = (TTkIdentifier) identifierList.get(0);
      if(identifier != null)
      {
        if(identifiers == null)
          identifiers = new LinkedList();
        identifiers.add(identifier);
      }
      PLocationPrefix prefix = (PLocationPrefix) prefixList.get(0);
      Object node = null;
      LinkedList elementNodes = (LinkedList) elementList.get(0);
      if(elementNodes != null)
      {
        if(elements == null)
          elements = elementNodes;
        else
          elements.addAll(elementNodes);
      }
      
      PVariable variable = new ATodVariable(identifiers, null, prefix, elements, null, null);
      if(identifiers != null && identifiers.size() > 0)
      {
        ((ATodVariable)variable).setPos(((TextNode) identifiers.get(0)).getPos());
        ((ATodVariable)variable).setLine(((TextNode) identifiers.get(0)).getLine());
      }
      if(identifiers != null && identifiers.size() > 0)
      {
        ((ATodVariable)variable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
        ((ATodVariable)variable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
      }
      if((identifierList.get(0) instanceof LinkedList) == false)
      {
        variable.setPos(((TextNode) identifierList.get(0)).getPos());
        variable.setLine(((TextNode) identifierList.get(0)).getLine());
      }
      // The first-popped entry decides the final end whenever it is not a LinkedList.
      if((endList.get(0) instanceof LinkedList) == false)
      {
        variable.setPosEnd(((TextNode) endList.get(0)).getPosEnd());
        variable.setLineEnd(((TextNode) endList.get(0)).getLineEnd());
      }
      result.add(variable);
      return result;
    }
    
    /**
     * Builds an ATodVariable, the same node type as buildTodVariable2, with identical entry order
     * and position rules.
     */
    ArrayList buildTimeOfDayVariable()
    {
      ArrayList result = new ArrayList();
      ArrayList endList = currentStack();
      // These results are discarded, but each call still moves to the next entry and must stay.
      currentStack();
      currentStack();
      ArrayList prefixList = currentStack();
      currentStack();
      ArrayList elementList = currentStack();
      currentStack();
      ArrayList identifierList = currentStack();
      LinkedList identifiers = null;
      LinkedList elements = null;
      // Index 0 of the eighth entry must hold a TTkIdentifier or null. Any other type throws
      // ClassCastException here.
      TTkIdentifier identifier = (TTkIdentifier) identifierList.get(0);
      if(identifier != null)
      {
        if(identifiers == null)
          identifiers = new LinkedList();
        identifiers.add(identifier);
      }
      PLocationPrefix prefix = (PLocationPrefix) prefixList.get(0);
      Object node = null;
      // The popped list itself is passed on when present, so later changes to that list reach the
      // list handed to the constructor.
      LinkedList elementNodes = (LinkedList) elementList.get(0);
      if(elementNodes != null)
      {
        if(elements == null)
          elements = elementNodes;
        else
          elements.addAll(elementNodes);
      }
      
      PVariable variable = new ATodVariable(identifiers, null, prefix, elements, null, null);
      if(identifiers != null && identifiers.size() > 0)
      {
        ((ATodVariable)variable).setPos(((TextNode) identifiers.get(0)).getPos());
        ((ATodVariable)variable).setLine(((TextNode) identifiers.get(0)).getLine());
      }
      if(identifiers != null && identifiers.size() > 0)
      {
        ((ATodVariable)variable).setPosEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getPosEnd());
        ((ATodVariable)variable).setLineEnd(((TextNode) identifiers.get(identifiers.size() - 1)).getLineEnd());
      }
      // This start replaces the identifier-based one set above and needs a non-null node at index
      // 0.
      if((identifierList.get(0) instanceof LinkedList) == false)
      {
        variable.setPos(((TextNode) identifierList.get(0)).getPos());
        variable.setLine(((TextNode) identifierList.get(0)).getLine());
      }
      // The first-popped entry decides the final end whenever it is not a LinkedList.
      if((endList.get(0) instanceof LinkedList) == false)
      {
        variable.setPosEnd(((TextNode) endList.get(0)).getPosEnd());
        variable.setLineEnd(((TextNode) endList.get(0)).getLineEnd());
      }
      result.add(variable);
      return result;
    }
    
}
