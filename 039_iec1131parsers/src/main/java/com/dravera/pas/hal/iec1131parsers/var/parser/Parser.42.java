package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds the safe variable nodes for the Lfixed, Real, Lreal, Date, Tod and DateAndTime rules.
 * Each builder takes its rule's elements from the parser stack through currentStack() and returns
 * a new list holding exactly one node.
 */
public class Parser
{
  //** Gruppe 1: Lfixvariable ***/
  ArrayList buildLfixedVariable2()
  {
    // Builds an ASafeLfixedVariable from a four-element rule with no constant. The node spans the
    // location list unless the start or end token is a single node.
    ArrayList stack = new ArrayList();
    // the rule's elements come off the stack last one first
    ArrayList token_end = currentStack();
    // These two pops discard the middle elements of the rule. They must stay, or token_start would
    // receive the wrong element and every position taken from it would shift.
    currentStack();
    currentStack();
    ArrayList token_start = currentStack();
    LinkedList varlocs = null;
    List logicalvariable = null;
    // The first element of the start entry must be a LinkedList or null. Anything else makes this
    // cast throw a ClassCastException.
    LinkedList help = (LinkedList)token_start.get(0);
    if (help != null )
    {
       // varlocs is always null here, so help is taken over as is. varlocs and the start element
       // then share the same list object, not a copy.
       if (varlocs == null)
       {
         varlocs = help;
       }
       else
       {
         varlocs.addAll(help);
       }
    }  
    // Only the locations are filled here. The remaining arguments are null, including
    // logicalvariable, which no builder in this class assigns.
    PVariable p = new ASafeLfixedVariable
                    (
                     varlocs,
                     null,
                     null,
                     logicalvariable,
                     null, null
                     );
    // The size check guards get(0) and get(size-1). A null or empty list leaves the start and end
    // positions unset here. For example, with three location nodes the start comes from index 0
    // and the end from index 2.
    if (varlocs!= null && varlocs.size() > 0)
    {
      ((ASafeLfixedVariable) p).setPos(((TextNode) varlocs.get(0)).getPos());
      ((ASafeLfixedVariable) p).setLine(((TextNode) varlocs.get(0)).getLine());
    }
    // The end is set separately from the start. A single location node therefore supplies both, so
    // the span covers just that node.
    if (varlocs!= null && varlocs.size() > 0)
    {
      ((ASafeLfixedVariable) p).setPosEnd(((TextNode) varlocs.get(varlocs.size()-1)).getPosEnd());
      ((ASafeLfixedVariable) p).setLineEnd(((TextNode) varlocs.get(varlocs.size()-1)).getLineEnd());
    }
    // These setters run after the varlocs ones. So a start element that is not a list overrides
    // the position taken from the first location node, and this order must be kept.
    if (! (token_start.get(0) instanceof LinkedList) )
    {
      p.setPos(((TextNode) token_start.get(0)).getPos());
      p.setLine(((TextNode) token_start.get(0)).getLine());
    }
    // In the same way, an end token that is not a list overrides the end position from the last
    // location node. The span then reaches the rule's final token.
    if (! (token_end.get(0) instanceof LinkedList) )
    {
      p.setPosEnd(((TextNode) token_end.get(0)).getPosEnd());
      p.setLineEnd(((TextNode) token_end.get(0)).getLineEnd());
    }  
    // The caller receives a fresh list holding only this node.
    stack.add(p);
    return stack;
  }
  
  //* Gruppe 2: Variable mit Konstante
  ArrayList buildLfixedVariableWithConstant()
  {
    // Builds an ASafeLfixedVariable with a constant from a five-element rule. The constant sits
    // directly below the end token.
    ArrayList stack = new ArrayList();
    ArrayList token_end = currentStack();
    ArrayList nzlangtime = currentStack();
    // This rule has five pops in this order: end token, constant, two discarded elements, start
    // token. The order must match the rule, because each call takes the next element from the top.
    currentStack();
    currentStack();
    ArrayList token_start = currentStack();
    LinkedList varlocs = null;
    List logicalvariable = null;
    LinkedList help = (LinkedList)token_start.get(0);
    if (help != null )
    {
       if (varlocs == null)
       {
         varlocs = help;
       }
       else
       {
         varlocs.addAll(help);
       }
    }
    // The popped element must hold a PConstant at index 0, or this cast throws. It becomes the
    // second constructor argument, where the builders without a constant pass null.
    PConstant constant =  (PConstant) nzlangtime.get(0);
    PVariable p = new ASafeLfixedVariable
                    (
                     varlocs,
                     constant,
                     null,
                     logicalvariable,
                     null, null
                     );
    if (varlocs!= null && varlocs.size() > 0)
    {
      ((ASafeLfixedVariable) p).setPos(((TextNode) varlocs.get(0)).getPos());
      ((ASafeLfixedVariable) p).setLine(((TextNode) varlocs.get(0)).getLine());
    }
    if (varlocs!= null && varlocs.size() > 0)
    {
      ((ASafeLfixedVariable) p).setPosEnd(((TextNode) varlocs.get(varlocs.size()-1)).getPosEnd());
      ((ASafeLfixedVariable) p).setLineEnd(((TextNode) varlocs.get(varlocs.size()-1)).getLineEnd());
    }
    if (! (token_start.get(0) instanceof LinkedList) )
    {
      p.setPos(((TextNode) token_start.get(0)).getPos());
      p.setLine(((TextNode) token_start.get(0)).getLine());
    }
    if (! (token_end.get(0) instanceof LinkedList) )
    {
      p.setPosEnd(((TextNode) token_end.get(0)).getPosEnd());
      p.setLineEnd(((TextNode) token_end.get(0)).getLineEnd());
    }
    stack.add(p);
    return stack;
  }

  /**
   * Builds an ASafeRealVariable from a four-element rule with no constant. It uses the same pops
   * and position rules as buildLfixedVariable2.
   */
  ArrayList buildRealVariable2()
  {
    ArrayList stack = new ArrayList();
    
    ArrayList token_end = currentStack();
    currentStack();
    currentStack();
    ArrayList token_start = currentStack();
    
    LinkedList varlocs = null;
    List logicalvariable = null;
    
    LinkedList help = (LinkedList)token_start.get(0);
    if (help != null )
    {
       if (varlocs == null)
       {
         varlocs = help;
       }
       else
       {
         varlocs.addAll(help);
       }
    }
    PVariable p = new ASafeRealVariable
                      (
                      varlocs,
                      null,
                      null,
                      logicalvariable, 
                      null, 
                      null
                      );
    
    if (varlocs != null && varlocs.size() > 0)
    {
      ((ASafeRealVariable) p).setPos(((TextNode) varlocs.get(0)).getPos());
      ((ASafeRealVariable) p).setLine(((TextNode) varlocs.get(0)).getLine());
    }
    if (varlocs != null && varlocs.size() > 0)
    {
      ((ASafeRealVariable) p).setPosEnd(((TextNode) varlocs.get(varlocs.size()-1)).getPosEnd());
      ((ASafeRealVariable) p).setLineEnd(((TextNode) varlocs.get(varlocs.size()-1)).getLineEnd());
    }
    
    if (!(token_start.get(0) instanceof LinkedList))
    {
      p.setPos(((TextNode) token_start.get(0)).getPos());
      p.setLine(((TextNode) token_start.get(0)).getLine());
    }
    if (!(token_end.get(0) instanceof LinkedList))
    {
      p.setPosEnd(((TextNode) token_end.get(0)).getPosEnd());
      p.setLineEnd(((TextNode) token_end.get(0)).getLineEnd());
    }
    stack.add(p);
    return stack;
  }
  
  /**
   * Builds an ASafeRealVariable with a constant. It uses the same five pops as
   * buildLfixedVariableWithConstant.
   */
  ArrayList buildRealVariableWithConstant()
  {
    ArrayList stack = new ArrayList();
       
    ArrayList token_end = currentStack();
    // The constant sits second from the top, between the end token and the two discarded elements.
    ArrayList nzlangtime = currentStack();
    
    currentStack();
    currentStack();

    ArrayList token_start = currentStack();
    LinkedList varlocs = null;
    List logicalvariable = null;
    
    LinkedList help = (LinkedList)token_start.get(0);
    if (help != null )
    {
       if (varlocs == null)
       {
         varlocs = help;
       }
       else
       {
         varlocs.addAll(help);
       }
    }
    PConstant constant =  (PConstant) nzlangtime.get(0);
    PVariable p = new ASafeRealVariable
                    (
                     varlocs,
                     constant,
                     null,
                     logicalvariable, 
                     null, 
                     null
                     );
    if (varlocs != null && varlocs.size() > 0)
    {
      ((ASafeRealVariable) p).setPos(((TextNode) varlocs.get(0)).getPos());
      ((ASafeRealVariable) p).setLine(((TextNode) varlocs.get(0)).getLine());
    }
    if (varlocs!= null && varlocs.size() > 0)
    {
      ((ASafeRealVariable) p).setPosEnd(((TextNode) varlocs.get(varlocs.size()-1)).getPosEnd());
      ((ASafeRealVariable) p).setLineEnd(((TextNode) varlocs.get(varlocs.size()-1)).getLineEnd());
    }    
    if (!(token_start.get(0) instanceof LinkedList))
    {
      p.setPos(((TextNode) token_start.get(0)).getPos());
      p.setLine(((TextNode) token_start.get(0)).getLine());
    }    
    if (!(token_end.get(0) instanceof LinkedList))
    {
      p.setPosEnd(((TextNode) token_end.get(0)).getPosEnd());
      p.setLineEnd(((TextNode) token_end.get(0)).getLineEnd());
    }
    stack.add(p);
    return stack;
  }
    
  /**
   * Builds an ASafeLrealVariable from a four-element rule with no constant. It uses the same pops
   * and position rules as buildLfixedVariable2.
   */
  ArrayList buildLrealVariable2()
  {
    ArrayList stack = new ArrayList();
    
    ArrayList token_end = currentStack();
    currentStack();
    currentStack();
    ArrayList token_start = currentStack();
    
    LinkedList varlocs = null;
    List logicalvariable = null;
    
    LinkedList help = (LinkedList)token_start.get(0);
    if (help != null )
    {
       if (varlocs == null)
       {
         varlocs = help;
       }
       else
       {
         varlocs.addAll(help);
       }
    }
    PVariable p = new ASafeLrealVariable
                      (
                      varlocs,
                      null,
                      null,
                      logicalvariable, 
                      null, 
                      null
                      );
    
    if (varlocs != null && varlocs.size() > 0)
    {
      ((ASafeLrealVariable) p).setPos(((TextNode) varlocs.get(0)).getPos());
      ((ASafeLrealVariable) p).setLine(((TextNode) varlocs.get(0)).getLine());
    }
    if (varlocs != null && varlocs.size() > 0)
    {
      ((ASafeLrealVariable) p).setPosEnd(((TextNode) varlocs.get(varlocs.size()-1)).getPosEnd());
      ((ASafeLrealVariable) p).setLineEnd(((TextNode) varlocs.get(varlocs.size()-1)).getLineEnd());
    }
    
    if (!(token_start.get(0) instanceof LinkedList))
    {
      p.setPos(((TextNode) token_start.get(0)).getPos());
      p.setLine(((TextNode) token_start.get(0)).getLine());
    }
    if (!(token_end.get(0) instanceof LinkedList))
    {
      p.setPosEnd(((TextNode) token_end.get(0)).getPosEnd());
      p.setLineEnd(((TextNode) token_end.get(0)).getLineEnd());
    }
    stack.add(p);
    return stack;
  }
  
  /**
   * Builds an ASafeLrealVariable with a constant. It uses the same five pops as
   * buildLfixedVariableWithConstant.
   */
  ArrayList buildLrealVariableWithConstant()
  {
    ArrayList stack = new ArrayList();
       
    ArrayList token_end = currentStack();
    ArrayList nzlangtime = currentStack();
    
    currentStack();
    currentStack();

    ArrayList token_start = currentStack();
    LinkedList varlocs = null;
    List logicalvariable = null;
    
    LinkedList help = (LinkedList)token_start.get(0);
    if (help != null )
    {
       if (varlocs == null)
       {
         varlocs = help;
       }
       else
       {
         varlocs.addAll(help);
       }
    }
    // The constant must be a PConstant, or this cast throws. Removing the pop above it would hand
    // the end token here instead.
    PConstant constant =  (PConstant) nzlangtime.get(0);
    PVariable p = new ASafeLrealVariable
                    (
                     varlocs,
                     constant,
                     null,
                     logicalvariable, 
                     null, 
                     null
                     );
    if (varlocs != null && varlocs.size() > 0)
    {
      ((ASafeLrealVariable) p).setPos(((TextNode) varlocs.get(0)).getPos());
      ((ASafeLrealVariable) p).setLine(((TextNode) varlocs.get(0)).getLine());
    }
    if (varlocs!= null && varlocs.size() > 0)
    {
      ((ASafeLrealVariable) p).setPosEnd(((TextNode) varlocs.get(varlocs.size()-1)).getPosEnd());
      ((ASafeLrealVariable) p).setLineEnd(((TextNode) varlocs.get(varlocs.size()-1)).getLineEnd());
    }    
    if (!(token_start.get(0) instanceof LinkedList))
    {
      p.setPos(((TextNode) token_start.get(0)).getPos());
      p.setLine(((TextNode) token_start.get(0)).getLine());
    }    
    if (!(token_end.get(0) instanceof LinkedList))
    {
      p.setPosEnd(((TextNode) token_end.get(0)).getPosEnd());
      p.setLineEnd(((TextNode) token_end.get(0)).getLineEnd());
    }
    stack.add(p);
    return stack;
  }
   
  /**
   * Builds an ASafeDateVariable from a four-element rule with no constant. It uses the same pops
   * and position rules as buildLfixedVariable2.
   */
  ArrayList buildDateVariable3()
  {
    ArrayList stack = new ArrayList();
    
    ArrayList token_end = currentStack();
    currentStack();
    currentStack();
    ArrayList token_start = currentStack();
    
    LinkedList varlocs = null;
    List logicalvariable = null;
    
    LinkedList help = (LinkedList)token_start.get(0);
    if (help != null )
    {
       if (varlocs == null)
       {
         varlocs = help;
       }
       else
       {
         varlocs.addAll(help);
       }
    }
    PVariable p = new ASafeDateVariable
                      (
                      varlocs,
                      null,
                      null,
                      logicalvariable, 
                      null, 
                      null
                      );
    
    if (varlocs != null && varlocs.size() > 0)
    {
      ((ASafeDateVariable) p).setPos(((TextNode) varlocs.get(0)).getPos());
      ((ASafeDateVariable) p).setLine(((TextNode) varlocs.get(0)).getLine());
    }
    if (varlocs != null && varlocs.size() > 0)
    {
      ((ASafeDateVariable) p).setPosEnd(((TextNode) varlocs.get(varlocs.size()-1)).getPosEnd());
      ((ASafeDateVariable) p).setLineEnd(((TextNode) varlocs.get(varlocs.size()-1)).getLineEnd());
    }
    
    if (!(token_start.get(0) instanceof LinkedList))
    {
      p.setPos(((TextNode) token_start.get(0)).getPos());
      p.setLine(((TextNode) token_start.get(0)).getLine());
    }
    if (!(token_end.get(0) instanceof LinkedList))
    {
      p.setPosEnd(((TextNode) token_end.get(0)).getPosEnd());
      p.setLineEnd(((TextNode) token_end.get(0)).getLineEnd());
    }
    stack.add(p);
    return stack;
  }
  
  /**
   * Builds an ASafeDateVariable with a constant. It uses the same five pops as
   * buildLfixedVariableWithConstant.
   */
  ArrayList buildDateVariableWithConstant()
  {
    ArrayList stack = new ArrayList();
       
    ArrayList token_end = currentStack();
    ArrayList nzlangtime = currentStack();
    
    currentStack();
    currentStack();

    ArrayList token_start = currentStack();
    LinkedList varlocs = null;
    List logicalvariable = null;
    
    LinkedList help = (LinkedList)token_start.get(0);
    if (help != null )
    {
       if (varlocs == null)
       {
         varlocs = help;
       }
       else
       {
         varlocs.addAll(help);
       }
    }
    PConstant constant =  (PConstant) nzlangtime.get(0);
    PVariable p = new ASafeDateVariable
                    (
                     varlocs,
                     constant,
                     null,
                     logicalvariable, 
                     null, 
                     null
                     );
    if (varlocs != null && varlocs.size() > 0)
    {
      ((ASafeDateVariable) p).setPos(((TextNode) varlocs.get(0)).getPos());
      ((ASafeDateVariable) p).setLine(((TextNode) varlocs.get(0)).getLine());
    }
    if (varlocs!= null && varlocs.size() > 0)
    {
      ((ASafeDateVariable) p).setPosEnd(((TextNode) varlocs.get(varlocs.size()-1)).getPosEnd());
      ((ASafeDateVariable) p).setLineEnd(((TextNode) varlocs.get(varlocs.size()-1)).getLineEnd());
    }    
    if (!(token_start.get(0) instanceof LinkedList))
    {
      p.setPos(((TextNode) token_start.get(0)).getPos());
      p.setLine(((TextNode) token_start.get(0)).getLine());
    }    
    if (!(token_end.get(0) instanceof LinkedList))
    {
      p.setPosEnd(((TextNode) token_end.get(0)).getPosEnd());
      p.setLineEnd(((TextNode) token_end.get(0)).getLineEnd());
    }
    stack.add(p);
    return stack;
  }
  
  /**
   * Builds an ASafeTodVariable from a four-element rule with no constant. It uses the same pops
   * and position rules as buildLfixedVariable2.
   */
  ArrayList buildTodVariable3(){
    ArrayList stack = new ArrayList();
    
    ArrayList token_end = currentStack();
    currentStack();
    currentStack();
    ArrayList token_start = currentStack();
    
    LinkedList varlocs = null;
    List logicalvariable = null;
    
    LinkedList help = (LinkedList)token_start.get(0);
    if (help != null )
    {
       if (varlocs == null)
       {
         varlocs = help;
       }
       else
       {
         varlocs.addAll(help);
       }
    }
    PVariable p = new ASafeTodVariable
                      (
                      varlocs,
                      null,
                      null,
                      logicalvariable, 
                      null, 
                      null
                      );
    
    if (varlocs != null && varlocs.size() > 0)
    {
      ((ASafeTodVariable) p).setPos(((TextNode) varlocs.get(0)).getPos());
      ((ASafeTodVariable) p).setLine(((TextNode) varlocs.get(0)).getLine());
    }
    if (varlocs != null && varlocs.size() > 0)
    {
      ((ASafeTodVariable) p).setPosEnd(((TextNode) varlocs.get(varlocs.size()-1)).getPosEnd());
      ((ASafeTodVariable) p).setLineEnd(((TextNode) varlocs.get(varlocs.size()-1)).getLineEnd());
    }
    
    if (!(token_start.get(0) instanceof LinkedList))
    {
      p.setPos(((TextNode) token_start.get(0)).getPos());
      p.setLine(((TextNode) token_start.get(0)).getLine());
    }
    if (!(token_end.get(0) instanceof LinkedList))
    {
      p.setPosEnd(((TextNode) token_end.get(0)).getPosEnd());
      p.setLineEnd(((TextNode) token_end.get(0)).getLineEnd());
    }
    stack.add(p);
    return stack;
  }

  /**
   * Builds an ASafeTodVariable with a constant. It uses the same five pops as
   * buildLfixedVariableWithConstant.
   */
  ArrayList buildTodVariableWithConstant(){
    ArrayList stack = new ArrayList();
       
    ArrayList token_end = currentStack();
    ArrayList nzlangtime = currentStack();
    
    currentStack();
    currentStack();

    ArrayList token_start = currentStack();
    LinkedList varlocs = null;
    List logicalvariable = null;
    
    LinkedList help = (LinkedList)token_start.get(0);
    if (help != null )
    {
       if (varlocs == null)
       {
         varlocs = help;
       }
       else
       {
         varlocs.addAll(help);
       }
    }
    PConstant constant =  (PConstant) nzlangtime.get(0);
    PVariable p = new ASafeTodVariable
                    (
                     varlocs,
                     constant,
                     null,
                     logicalvariable, 
                     null, 
                     null
                     );
    if (varlocs != null && varlocs.size() > 0)
    {
      ((ASafeTodVariable) p).setPos(((TextNode) varlocs.get(0)).getPos());
      ((ASafeTodVariable) p).setLine(((TextNode) varlocs.get(0)).getLine());
    }
    if (varlocs!= null && varlocs.size() > 0)
    {
      ((ASafeTodVariable) p).setPosEnd(((TextNode) varlocs.get(varlocs.size()-1)).getPosEnd());
      ((ASafeTodVariable) p).setLineEnd(((TextNode) varlocs.get(varlocs.size()-1)).getLineEnd());
    }    
    if (!(token_start.get(0) instanceof LinkedList))
    {
      p.setPos(((TextNode) token_start.get(0)).getPos());
      p.setLine(((TextNode) token_start.get(0)).getLine());
    }    
    if (!(token_end.get(0) instanceof LinkedList))
    {
      p.setPosEnd(((TextNode) token_end.get(0)).getPosEnd());
      p.setLineEnd(((TextNode) token_end.get(0)).getLineEnd());
    }
    stack.add(p);
    return stack;
  }

  /**
   * Uses the same pops and builds the same node as buildTodVariable3. It is kept as its own method
   * so that its rule has a builder of its own.
   */
  ArrayList buildTodVariableAlt2(){
    ArrayList stack = new ArrayList();
    
    ArrayList token_end = currentStack();
    currentStack();
    currentStack();
    ArrayList token_start = currentStack();
    
    LinkedList varlocs = null;
    List logicalvariable = null;
    
    LinkedList help = (LinkedList)token_start.get(0);
    if (help != null )
    {
       if (varlocs == null)
       {
         varlocs = help;
       }
       else
       {
         varlocs.addAll(help);
       }
    }
    PVariable p = new ASafeTodVariable
                      (
                      varlocs,
                      null,
                      null,
                      logicalvariable, 
                      null, 
                      null
                      );
    
    if (varlocs != null && varlocs.size() > 0)
    {
      ((ASafeTodVariable) p).setPos(((TextNode) varlocs.get(0)).getPos());
      ((ASafeTodVariable) p).setLine(((TextNode) varlocs.get(0)).getLine());
    }
    if (varlocs != null && varlocs.size() > 0)
    {
      ((ASafeTodVariable) p).setPosEnd(((TextNode) varlocs.get(varlocs.size()-1)).getPosEnd());
      ((ASafeTodVariable) p).setLineEnd(((TextNode) varlocs.get(varlocs.size()-1)).getLineEnd());
    }
    
    if (!(token_start.get(0) instanceof LinkedList))
    {
      p.setPos(((TextNode) token_start.get(0)).getPos());
      p.setLine(((TextNode) token_start.get(0)).getLine());
    }
    if (!(token_end.get(0) instanceof LinkedList))
    {
      p.setPosEnd(((TextNode) token_end.get(0)).getPosEnd());
      p.setLineEnd(((TextNode) token_end.get(0)).getLineEnd());
    }
    stack.add(p);
    return stack;
  }

  /**
   * Uses the same pops and builds the same node as buildTodVariableWithConstant, for its own rule.
   */
  ArrayList buildTodVariableWithConstantAlt(){
    ArrayList stack = new ArrayList();
       
    ArrayList token_end = currentStack();
    ArrayList nzlangtime = currentStack();
    
    currentStack();
    currentStack();

    ArrayList token_start = currentStack();
    LinkedList varlocs = null;
    List logicalvariable = null;
    
    LinkedList help = (LinkedList)token_start.get(0);
    if (help != null )
    {
       if (varlocs == null)
       {
         varlocs = help;
       }
       else
       {
         varlocs.addAll(help);
       }
    }
    PConstant constant =  (PConstant) nzlangtime.get(0);
    PVariable p = new ASafeTodVariable
                    (
                     varlocs,
                     constant,
                     null,
                     logicalvariable, 
                     null, 
                     null
                     );
    if (varlocs != null && varlocs.size() > 0)
    {
      ((ASafeTodVariable) p).setPos(((TextNode) varlocs.get(0)).getPos());
      ((ASafeTodVariable) p).setLine(((TextNode) varlocs.get(0)).getLine());
    }
    if (varlocs!= null && varlocs.size() > 0)
    {
      ((ASafeTodVariable) p).setPosEnd(((TextNode) varlocs.get(varlocs.size()-1)).getPosEnd());
      ((ASafeTodVariable) p).setLineEnd(((TextNode) varlocs.get(varlocs.size()-1)).getLineEnd());
    }    
    if (!(token_start.get(0) instanceof LinkedList))
    {
      p.setPos(((TextNode) token_start.get(0)).getPos());
      p.setLine(((TextNode) token_start.get(0)).getLine());
    }    
    if (!(token_end.get(0) instanceof LinkedList))
    {
      p.setPosEnd(((TextNode) token_end.get(0)).getPosEnd());
      p.setLineEnd(((TextNode) token_end.get(0)).getLineEnd());
    }
    stack.add(p);
    return stack;
  }

  /**
   * Builds an ASafeDateAndTimeVariable from a four-element rule with no constant. It uses the same
   * pops and position rules as buildLfixedVariable2.
   */
  ArrayList buildDateAndTimeVariable3(){
    ArrayList stack = new ArrayList();
    
    ArrayList token_end = currentStack();
    currentStack();
    currentStack();
    ArrayList token_start = currentStack();
    
    LinkedList varlocs = null;
    List logicalvariable = null;
    
    LinkedList help = (LinkedList)token_start.get(0);
    if (help != null )
    {
       if (varlocs == null)
       {
         varlocs = help;
       }
       else
       {
         varlocs.addAll(help);
       }
    }
    PVariable p = new ASafeDateAndTimeVariable
                      (
                      varlocs,
                      null,
                      null,
                      logicalvariable, 
                      null, 
                      null
                      );
    
    if (varlocs != null && varlocs.size() > 0)
    {
      ((ASafeDateAndTimeVariable) p).setPos(((TextNode) varlocs.get(0)).getPos());
      ((ASafeDateAndTimeVariable) p).setLine(((TextNode) varlocs.get(0)).getLine());
    }
    if (varlocs != null && varlocs.size() > 0)
    {
      ((ASafeDateAndTimeVariable) p).setPosEnd(((TextNode) varlocs.get(varlocs.size()-1)).getPosEnd());
      ((ASafeDateAndTimeVariable) p).setLineEnd(((TextNode) varlocs.get(varlocs.size()-1)).getLineEnd());
    }
    
    if (!(token_start.get(0) instanceof LinkedList))
    {
      p.setPos(((TextNode) token_start.get(0)).getPos());
      p.setLine(((TextNode) token_start.get(0)).getLine());
    }
    if (!(token_end.get(0) instanceof LinkedList))
    {
      p.setPosEnd(((TextNode) token_end.get(0)).getPosEnd());
      p.setLineEnd(((TextNode) token_end.get(0)).getLineEnd());
    }
    stack.add(p);
    return stack;
  }
}
