package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each create method pops four entries through currentStack and wraps one typed variable node in a
 * new single-element list. The methods differ only in the node class they build.
 */
public class Parser
{
  /**
   * Builds an AWordVariable. The four pops run in a fixed order, so the end entry is taken first
   * and the start entry fourth. The returned list always holds exactly one node.
   */
  @SuppressWarnings("rawtypes")
  ArrayList createWordVariable2() 
  { 
    ArrayList list = new ArrayList();
      // the entry popped first holds the end position, the entry popped last the start position
      ArrayList endStack = currentStack();
      // These two results are discarded, but the calls must stay. Without them stack9 would be the
      // second entry instead of the fourth, and the positions would come from the wrong entries.
      currentStack();
      currentStack();
      ArrayList stack9 = currentStack();
      PVariable object = null;
      List action7 = null;
      LinkedList action11 =null;
      // Index 0 of the start entry must hold a LinkedList or null. Any other element type fails
      // this cast before a node is built.
      LinkedList identifier = (LinkedList)stack9.get(0);
      if(identifier != null) {
         if(action11 == null) {
            // action11 starts as null, so it becomes the very list taken from stack9 rather than a
            // copy of it.
            action11 = identifier;
         } else {
            action11.addAll(identifier);
         }
      }
      // Only the identifier list is filled here. action7 is always null, as are the other four
      // arguments.
      object = new AWordVariable(
      action11,
      null,
      null,
      action7,
      null,
      null
      );
      
      // A null or empty identifier list leaves the start position unset. Otherwise the first token
      // supplies both position and line.
      if(action11 != null &&  action11.size() > 0) {
         ((AWordVariable)object).setPos(  ((TextNode)action11.get(0)).getPos() );
      	 ((AWordVariable)object).setLine(  ((TextNode)action11.get(0)).getLine() );
      }
      // The end comes from the last token. For example, with three tokens it is read from index
      // size - 1 = 2. An empty list leaves the end unset here.
      if(action11 != null &&  action11.size() > 0) {
         ((AWordVariable)object).setPosEnd(  ((TextNode)action11.get((action11.size() -1))).getPosEnd() );
      	 ((AWordVariable)object).setLineEnd(  ((TextNode)action11.get((action11.size() -1))).getLineEnd() );
      }

  if(!(stack9.get(0) instanceof LinkedList) ) {
	object.setPos(  ((TextNode)stack9.get(0)).getPos() );
	object.setLine(  ((TextNode)stack9.get(0)).getLine() );
      }
  // This runs after the identifier-based end. When the end entry holds a single token rather than
  // a list, that token's end position and line replace the last identifier's.
  if(!(endStack.get(0) instanceof LinkedList) ) {
	object.setPosEnd(  ((TextNode)endStack.get(0)).getPosEnd() );
	object.setLineEnd(  ((TextNode)endStack.get(0)).getLineEnd() );
      }
    list.add(object);
    return  list;
  }
  /**
   * Same steps as createWordVariable2, building an ADwordVariable from the same four-entry layout.
   */
  @SuppressWarnings("rawtypes")
  ArrayList createDwordVariable2() 
  { 
    ArrayList list = new ArrayList();
      ArrayList endStack = currentStack();
      // Discarded pops keep stack9 at the fourth entry, which holds the start.
      currentStack();
      currentStack();
      ArrayList stack9 = currentStack();
      PVariable object = null;
      List action7 = null;
      LinkedList action11 =null;
      LinkedList identifier = (LinkedList)stack9.get(0);
      if(identifier != null) {
         if(action11 == null) {
            action11 = identifier;
         } else {
            action11.addAll(identifier);
         }
      }
      object = new ADwordVariable(
      action11,
      null,
      null,
      action7,
      null,
      null
      
      );
      if(action11 != null &&  action11.size() > 0) {
	((ADwordVariable)object).setPos(  ((TextNode)action11.get(0)).getPos() );
	((ADwordVariable)object).setLine(  ((TextNode)action11.get(0)).getLine() );
      }
      if(action11 != null &&  action11.size() > 0) {
         ((ADwordVariable)object).setPosEnd(  ((TextNode)action11.get((action11.size() -1))).getPosEnd() );
      	 ((ADwordVariable)object).setLineEnd(  ((TextNode)action11.get((action11.size() -1))).getLineEnd() );
      }
      if(!(stack9.get(0) instanceof LinkedList) ) {
	object.setPos(  ((TextNode)stack9.get(0)).getPos() );
	object.setLine(  ((TextNode)stack9.get(0)).getLine() );
      }
  // Replaces the end taken from the identifier list when the end entry is a single token.
  if(!(endStack.get(0) instanceof LinkedList) ) {
	object.setPosEnd(  ((TextNode)endStack.get(0)).getPosEnd() );
	object.setLineEnd(  ((TextNode)endStack.get(0)).getLineEnd() );
      } 
    list.add(object);
    return  list;
  }
  /**
   * Same steps as createWordVariable2, building an ALwordVariable.
   */
  @SuppressWarnings("rawtypes")
  ArrayList createLwordVariable2() 
  { 
    ArrayList list = new ArrayList();
      ArrayList endStack = currentStack();
      // Discarded pops keep stack9 at the fourth entry, which holds the start.
      currentStack();
      currentStack();
      ArrayList stack9 = currentStack();
      PVariable object = null;
      List action7 = null;
      LinkedList action11 =null;
      LinkedList identifier = (LinkedList)stack9.get(0);
      if(identifier != null) {
         if(action11 == null) {
            action11 = identifier;
         } else {
            action11.addAll(identifier);
         }
      }
      object = new ALwordVariable(
      action11,
      null,
      null,
      action7,
      null,
      null
      
      );
      
      if(action11 != null &&  action11.size() > 0) {
	 ((ALwordVariable)object).setPos(  ((TextNode)action11.get(0)).getPos() );
	 ((ALwordVariable)object).setLine(  ((TextNode)action11.get(0)).getLine() );
      }
      if(action11 != null &&  action11.size() > 0) {
         ((ALwordVariable)object).setPosEnd(  ((TextNode)action11.get((action11.size() -1))).getPosEnd() );
      	 ((ALwordVariable)object).setLineEnd(  ((TextNode)action11.get((action11.size() -1))).getLineEnd() );
      }

  if(!(stack9.get(0) instanceof LinkedList) ) {
    object.setPos(  ((TextNode)stack9.get(0)).getPos() );
    object.setLine(  ((TextNode)stack9.get(0)).getLine() );
      }
  // Replaces the end taken from the identifier list when the end entry is a single token.
  if(!(endStack.get(0) instanceof LinkedList) ) {
	object.setPosEnd(  ((TextNode)endStack.get(0)).getPosEnd() );
	object.setLineEnd(  ((TextNode)endStack.get(0)).getLineEnd() );
      } 
    list.add(object);
    return  list;
  }
  /**
   * Same steps as createWordVariable2, building an AIntVariable.
   */
  @SuppressWarnings("rawtypes")
  ArrayList createIntVariable2() 
  { 
    ArrayList list = new ArrayList();
      ArrayList endStack = currentStack();
      // Discarded pops keep stack9 at the fourth entry, which holds the start.
      currentStack();
      currentStack();
      ArrayList stack9 = currentStack();
      PVariable object = null;
      List action7 = null;
      LinkedList action11 =null;
      LinkedList identifier = (LinkedList)stack9.get(0);
      if(identifier != null) {
         if(action11 == null) {
            action11 = identifier;
         } else {
            action11.addAll(identifier);
         }
      }
      object = new AIntVariable(
      action11,
      null,
      null,
      action7,
      null,
      null
      
      );
      
      if(action11 != null &&  action11.size() > 0) {
	 ((AIntVariable)object).setPos(  ((TextNode)action11.get(0)).getPos() );
	 ((AIntVariable)object).setLine(  ((TextNode)action11.get(0)).getLine() );
      }
      if(action11 != null &&  action11.size() > 0) {
         ((AIntVariable)object).setPosEnd(  ((TextNode)action11.get((action11.size() -1))).getPosEnd() );
      	 ((AIntVariable)object).setLineEnd(  ((TextNode)action11.get((action11.size() -1))).getLineEnd() );
      }

      if(!(stack9.get(0) instanceof LinkedList) ) {
	object.setPos(  ((TextNode)stack9.get(0)).getPos() );
	object.setLine(  ((TextNode)stack9.get(0)).getLine() );
      }
      // Replaces the end taken from the identifier list when the end entry is a single token.
      if(!(endStack.get(0) instanceof LinkedList) ) {
	object.setPosEnd(  ((TextNode)endStack.get(0)).getPosEnd() );
	object.setLineEnd(  ((TextNode)endStack.get(0)).getLineEnd() );
      }
    list.add(object);
    return  list;
  }
  /**
   * Same steps as createWordVariable2, building an ASintVariable.
   */
  @SuppressWarnings("rawtypes")
  ArrayList createSintVariable2() 
  { 
    ArrayList list = new ArrayList();
      ArrayList endStack = currentStack();
      // Discarded pops keep stack9 at the fourth entry, which holds the start.
      currentStack();
      currentStack();
      ArrayList stack9 = currentStack();
      PVariable object = null;
      List action7 = null;
      LinkedList action11 =null;
      LinkedList identifier = (LinkedList)stack9.get(0);
      if(identifier != null) {
         if(action11 == null) {
            action11 = identifier;
         } else {
            action11.addAll(identifier);
         }
      }
      object = new ASintVariable(
      action11,
      null,
      null,
      action7,
      null,
      null
      
      );
      
      if(action11 != null &&  action11.size() > 0) {
	 ((ASintVariable)object).setPos(  ((TextNode)action11.get(0)).getPos() );
	 ((ASintVariable)object).setLine(  ((TextNode)action11.get(0)).getLine() );
      }
      if(action11 != null &&  action11.size() > 0) {
         ((ASintVariable)object).setPosEnd(  ((TextNode)action11.get((action11.size() -1))).getPosEnd() );
      	 ((ASintVariable)object).setLineEnd(  ((TextNode)action11.get((action11.size() -1))).getLineEnd() );
      }

      if(!(stack9.get(0) instanceof LinkedList) ) {
	object.setPos(  ((TextNode)stack9.get(0)).getPos() );
	object.setLine(  ((TextNode)stack9.get(0)).getLine() );
      }
      // Replaces the end taken from the identifier list when the end entry is a single token.
      if(!(endStack.get(0) instanceof LinkedList) ) {
	object.setPosEnd(  ((TextNode)endStack.get(0)).getPosEnd() );
	object.setLineEnd(  ((TextNode)endStack.get(0)).getLineEnd() );
      } 
    list.add(object);
    return  list;
  }

  /**
   * Same steps as createWordVariable2, building an ADintVariable.
   */
  @SuppressWarnings("rawtypes")
  ArrayList createDintVariable() 
  { 
    ArrayList list = new ArrayList();
      ArrayList endStack = currentStack();
      // Discarded pops keep stack9 at the fourth entry, which holds the start.
      currentStack();
      currentStack();
      ArrayList stack9 = currentStack();
      PVariable object = null;
      List action7 = null;
      LinkedList action11 =null;
      LinkedList identifier = (LinkedList)stack9.get(0);
      if(identifier != null) {
         if(action11 == null) {
            action11 = identifier;
         } else {
            action11.addAll(identifier);
         }
      }
      object = new ADintVariable(
      action11,
      null,
      null,
      action7,
      null,
      null
      );
      
      if(action11 != null &&  action11.size() > 0) {
	 ((ADintVariable)object).setPos(  ((TextNode)action11.get(0)).getPos() );
	 ((ADintVariable)object).setLine(  ((TextNode)action11.get(0)).getLine() );
      }
      if(action11 != null &&  action11.size() > 0) {
         ((ADintVariable)object).setPosEnd(  ((TextNode)action11.get((action11.size() -1))).getPosEnd() );
      	 ((ADintVariable)object).setLineEnd(  ((TextNode)action11.get((action11.size() -1))).getLineEnd() );
      }

      if(!(stack9.get(0) instanceof LinkedList) ) {
	object.setPos(  ((TextNode)stack9.get(0)).getPos() );
	object.setLine(  ((TextNode)stack9.get(0)).getLine() );
      }
      // Replaces the end taken from the identifier list when the end entry is a single token.
      if(!(endStack.get(0) instanceof LinkedList) ) {
	object.setPosEnd(  ((TextNode)endStack.get(0)).getPosEnd() );
	object.setLineEnd(  ((TextNode)endStack.get(0)).getLineEnd() );
      } 
    list.add(object);
    return  list;
  }

  /**
   * Same steps as createWordVariable2, building an ALintVariable.
   */
  @SuppressWarnings("rawtypes")
  ArrayList createLintVariable() 
  { 
    ArrayList list = new ArrayList();
      ArrayList endStack = currentStack();
      // Discarded pops keep stack9 at the fourth entry, which holds the start.
      currentStack();
      currentStack();
      ArrayList stack9 = currentStack();
      PVariable object = null;
      List action7 = null;
      LinkedList action11 =null;
      LinkedList identifier = (LinkedList)stack9.get(0);
      if(identifier != null) {
         if(action11 == null) {
            action11 = identifier;
         } else {
            action11.addAll(identifier);
         }
      }
      object = new ALintVariable(
      action11,
      null,
      null,
      action7,
      null,
      null
      
      );
      
      if(action11 != null &&  action11.size() > 0) {
	 ((ALintVariable)object).setPos(  ((TextNode)action11.get(0)).getPos() );
	 ((ALintVariable)object).setLine(  ((TextNode)action11.get(0)).getLine() );
      }
      if(action11 != null &&  action11.size() > 0) {
         ((ALintVariable)object).setPosEnd(  ((TextNode)action11.get((action11.size() -1))).getPosEnd() );
      	 ((ALintVariable)object).setLineEnd(  ((TextNode)action11.get((action11.size() -1))).getLineEnd() );
      }

      if(!(stack9.get(0) instanceof LinkedList) ) {
	object.setPos(  ((TextNode)stack9.get(0)).getPos() );
	object.setLine(  ((TextNode)stack9.get(0)).getLine() );
      }
      // Replaces the end taken from the identifier list when the end entry is a single token.
      if(!(endStack.get(0) instanceof LinkedList) ) {
	object.setPosEnd(  ((TextNode)endStack.get(0)).getPosEnd() );
	object.setLineEnd(  ((TextNode)endStack.get(0)).getLineEnd() );
      } 
    list.add(object);
    return  list;
  }
  /**
   * Same steps as createWordVariable2, building an AUsintVariable.
   */
  @SuppressWarnings("rawtypes")
  ArrayList createUsintVariable() 
  { 
    ArrayList list = new ArrayList();
      ArrayList endStack = currentStack();
      // Discarded pops keep stack9 at the fourth entry, which holds the start.
      currentStack();
      currentStack();
      ArrayList stack9 = currentStack();
      PVariable object = null;
      List action7 = null;
      LinkedList action11 =null;
      LinkedList identifier = (LinkedList)stack9.get(0);
      if(identifier != null) {
         if(action11 == null) {
            action11 = identifier;
         } else {
            action11.addAll(identifier);
         }
      }
      object = new AUsintVariable(
      action11,
      null,
      null,
      action7,
      null,
      null
      
      );
      
      if(action11 != null &&  action11.size() > 0) {
	 ((AUsintVariable)object).setPos(  ((TextNode)action11.get(0)).getPos() );
	 ((AUsintVariable)object).setLine(  ((TextNode)action11.get(0)).getLine() );
      }
      if(action11 != null &&  action11.size() > 0) {
         ((AUsintVariable)object).setPosEnd(  ((TextNode)action11.get((action11.size() -1))).getPosEnd() );
      	 ((AUsintVariable)object).setLineEnd(  ((TextNode)action11.get((action11.size() -1))).getLineEnd() );
      }

      if(!(stack9.get(0) instanceof LinkedList) ) {
	object.setPos(  ((TextNode)stack9.get(0)).getPos() );
	object.setLine(  ((TextNode)stack9.get(0)).getLine() );
      }
      // Replaces the end taken from the identifier list when the end entry is a single token.
      if(!(endStack.get(0) instanceof LinkedList) ) {
	object.setPosEnd(  ((TextNode)endStack.get(0)).getPosEnd() );
	object.setLineEnd(  ((TextNode)endStack.get(0)).getLineEnd() );
      } 
    list.add(object);
    return  list;
  }
  /**
   * Same steps as createWordVariable2, building an AUintVariable.
   */
  @SuppressWarnings("rawtypes")
  ArrayList createUintVariable() 
  { 
    ArrayList list = new ArrayList();
      ArrayList endStack = currentStack();
      // Discarded pops keep stack9 at the fourth entry, which holds the start.
      currentStack();
      currentStack();
      ArrayList stack9 = currentStack();
      PVariable object = null;
      List action7 = null;
      LinkedList action11 =null;
      LinkedList identifier = (LinkedList)stack9.get(0);
      if(identifier != null) {
         if(action11 == null) {
            action11 = identifier;
         } else {
            action11.addAll(identifier);
         }
      }
      object = new AUintVariable(
      action11,
      null,
      null,
      action7,
      null,
      null
      
      );
      
      if(action11 != null &&  action11.size() > 0) {
	((AUintVariable)object).setPos(  ((TextNode)action11.get(0)).getPos() );
	((AUintVariable)object).setLine(  ((TextNode)action11.get(0)).getLine() );
      }
      if(action11 != null &&  action11.size() > 0) {
         ((AUintVariable)object).setPosEnd(  ((TextNode)action11.get((action11.size() -1))).getPosEnd() );
      	 ((AUintVariable)object).setLineEnd(  ((TextNode)action11.get((action11.size() -1))).getLineEnd() );
      }
      if(!(stack9.get(0) instanceof LinkedList) ) {
	object.setPos(  ((TextNode)stack9.get(0)).getPos() );
	object.setLine(  ((TextNode)stack9.get(0)).getLine() );
      }
      // Replaces the end taken from the identifier list when the end entry is a single token.
      if(!(endStack.get(0) instanceof LinkedList) ) {
	object.setPosEnd(  ((TextNode)endStack.get(0)).getPosEnd() );
	object.setLineEnd(  ((TextNode)endStack.get(0)).getLineEnd() );
      } 
    list.add(object);
    return  list;
  }

  /**
   * Same steps as createWordVariable2, building an AUdintVariable.
   */
  @SuppressWarnings("rawtypes")
  ArrayList createUdintVariable2() 
  { 
    ArrayList list = new ArrayList();
      ArrayList endStack = currentStack();
      // Discarded pops keep stack9 at the fourth entry, which holds the start.
      currentStack();
      currentStack();
      ArrayList stack9 = currentStack();
      PVariable object = null;
      List action7 = null;
      LinkedList action11 =null;
      LinkedList identifier = (LinkedList)stack9.get(0);
      if(identifier != null) {
         if(action11 == null) {
            action11 = identifier;
         } else {
            action11.addAll(identifier);
         }
      }
      object = new AUdintVariable(
      action11,
      null,
      null,
      action7,
      null,
      null
      
      );
      
      if(action11 != null &&  action11.size() > 0) {
       ((AUdintVariable)object).setPos(  ((TextNode)action11.get(0)).getPos() );
       ((AUdintVariable)object).setLine(  ((TextNode)action11.get(0)).getLine() );
      }
      if(action11 != null &&  action11.size() > 0) {
         ((AUdintVariable)object).setPosEnd(  ((TextNode)action11.get((action11.size() -1))).getPosEnd() );
      	 ((AUdintVariable)object).setLineEnd(  ((TextNode)action11.get((action11.size() -1))).getLineEnd() );
      }
      if(!(stack9.get(0) instanceof LinkedList) ) {
	object.setPos(  ((TextNode)stack9.get(0)).getPos() );
	object.setLine(  ((TextNode)stack9.get(0)).getLine() );
      }
      // Replaces the end taken from the identifier list when the end entry is a single token.
      if(!(endStack.get(0) instanceof LinkedList) ) {
	object.setPosEnd(  ((TextNode)endStack.get(0)).getPosEnd() );
	object.setLineEnd(  ((TextNode)endStack.get(0)).getLineEnd() );
      } 
    list.add(object);
    return  list;
  }

  /**
   * Same steps as createWordVariable2, building an AUlintVariable. It carries no rawtypes
   * suppression, so its raw list types may raise compiler warnings.
   */
  ArrayList createUlintVariable2() 
  { 
    ArrayList list = new ArrayList();
      ArrayList endStack = currentStack();
      // Discarded pops keep stack9 at the fourth entry, which holds the start.
      currentStack();
      currentStack();
      ArrayList stack9 = currentStack();
      PVariable object = null;
      List action7 = null;
      LinkedList action11 =null;
      LinkedList identifier = (LinkedList)stack9.get(0);
      if(identifier != null) {
         if(action11 == null) {
            action11 = identifier;
         } else {
            action11.addAll(identifier);
         }
      }
      object = new AUlintVariable(
      action11,
      null,
      null,
      action7,
      null,
      null
      
      );
      
      if(action11 != null &&  action11.size() > 0) {
        ((AUlintVariable)object).setPos(  ((TextNode)action11.get(0)).getPos() );
         ((AUlintVariable)object).setLine(  ((TextNode)action11.get(0)).getLine() );
      }
      if(action11 != null &&  action11.size() > 0) {
         ((AUlintVariable)object).setPosEnd(  ((TextNode)action11.get((action11.size() -1))).getPosEnd() );
      	 ((AUlintVariable)object).setLineEnd(  ((TextNode)action11.get((action11.size() -1))).getLineEnd() );
      }

      if(!(stack9.get(0) instanceof LinkedList) ) {
	object.setPos(  ((TextNode)stack9.get(0)).getPos() );
	object.setLine(  ((TextNode)stack9.get(0)).getLine() );
      }
      // Replaces the end taken from the identifier list when the end entry is a single token.
      if(!(endStack.get(0) instanceof LinkedList) ) {
	object.setPosEnd(  ((TextNode)endStack.get(0)).getPosEnd() );
	object.setLineEnd(  ((TextNode)endStack.get(0)).getLineEnd() );
      } 
    list.add(object);
    return  list;
  }
  /**
   * Same steps as createWordVariable2, building an ARealVariable.
   */
  ArrayList createRealVariable2() 
  { 
    ArrayList list = new ArrayList();
      ArrayList endStack = currentStack();
      // Discarded pops keep stack9 at the fourth entry, which holds the start.
      currentStack();
      currentStack();
      ArrayList stack9 = currentStack();
      PVariable object = null;
      List action7 = null;
      LinkedList action11 =null;
      LinkedList identifier = (LinkedList)stack9.get(0);
      if(identifier != null) {
         if(action11 == null) {
            action11 = identifier;
         } else {
            action11.addAll(identifier);
         }
      }
      object = new ARealVariable(
      action11,
      null,
      null,
      action7,
      null,
      null
         );
      
      if(action11 != null &&  action11.size() > 0) {
      	 ((ARealVariable)object).setPos(  ((TextNode)action11.get(0)).getPos() );
         ((ARealVariable)object).setLine(  ((TextNode)action11.get(0)).getLine() );
      }
      if(action11 != null &&  action11.size() > 0) {
         ((ARealVariable)object).setPosEnd(  ((TextNode)action11.get((action11.size() -1))).getPosEnd() );
      	 ((ARealVariable)object).setLineEnd(  ((TextNode)action11.get((action11.size() -1))).getLineEnd() );
      }

      if(!(stack9.get(0) instanceof LinkedList) ) {
	object.setPos(  ((TextNode)stack9.get(0)).getPos() );
	object.setLine(  ((TextNode)stack9.get(0)).getLine() );
      }
  // Replaces the end taken from the identifier list when the end entry is a single token.
  if(!(endStack.get(0) instanceof LinkedList) ) {
	object.setPosEnd(  ((TextNode)endStack.get(0)).getPosEnd() );
	object.setLineEnd(  ((TextNode)endStack.get(0)).getLineEnd() );
      } 
    list.add(object);
    return  list;
  }
  /**
   * Same steps as createWordVariable2, building an ALrealVariable.
   */
  ArrayList createLrealVariable2() 
  { 
    ArrayList list = new ArrayList();
      ArrayList endStack = currentStack();
      // Discarded pops keep stack9 at the fourth entry, which holds the start.
      currentStack();
      currentStack();
      ArrayList stack9 = currentStack();
      PVariable object = null;
      List action7 = null;
      LinkedList action11 =null;
      LinkedList identifier = (LinkedList)stack9.get(0);
      if(identifier != null) {
         if(action11 == null) {
            action11 = identifier;
         } else {
            action11.addAll(identifier);
         }
      }
      object = new ALrealVariable(
      action11,
      null,
      null,
      action7,
      null,
      null
         );
      
      if(action11 != null &&  action11.size() > 0) {
         ((ALrealVariable)object).setPos(  ((TextNode)action11.get(0)).getPos() );
         ((ALrealVariable)object).setLine(  ((TextNode)action11.get(0)).getLine() );
      }
      if(action11 != null &&  action11.size() > 0) {
         ((ALrealVariable)object).setPosEnd(  ((TextNode)action11.get((action11.size() -1))).getPosEnd() );
      	 ((ALrealVariable)object).setLineEnd(  ((TextNode)action11.get((action11.size() -1))).getLineEnd() );
      }

      if(!(stack9.get(0) instanceof LinkedList) ) {
	object.setPos(  ((TextNode)stack9.get(0)).getPos() );
	object.setLine(  ((TextNode)stack9.get(0)).getLine() );
      }
     // Replaces the end taken from the identifier list when the end entry is a single token.
     if(!(endStack.get(0) instanceof LinkedList) ) {
	object.setPosEnd(  ((TextNode)endStack.get(0)).getPosEnd() );
	object.setLineEnd(  ((TextNode)endStack.get(0)).getLineEnd() );
      }  
    list.add(object);
    return  list;
  }

  /**
   * Same steps as createWordVariable2, building an AFixedVariable.
   */
  ArrayList createFixedVariable2() 
  { 
    ArrayList list = new ArrayList();
      ArrayList endStack = currentStack();
      // Discarded pops keep stack9 at the fourth entry, which holds the start.
      currentStack();
      currentStack();
      ArrayList stack9 = currentStack();
      PVariable object = null;
      List action7 = null;
      LinkedList action11 =null;
      LinkedList identifier = (LinkedList)stack9.get(0);
      if(identifier != null) {
         if(action11 == null) {
            action11 = identifier;
         } else {
            action11.addAll(identifier);
         }
      }
      object = new AFixedVariable(
      action11,
      null,
      null,
      action7,
      null,
      null
         );
      
      if(action11 != null &&  action11.size() > 0) {
         ((AFixedVariable)object).setPos(  ((TextNode)action11.get(0)).getPos() );
         ((AFixedVariable)object).setLine(  ((TextNode)action11.get(0)).getLine() );
      }
      if(action11 != null &&  action11.size() > 0) {
         ((AFixedVariable)object).setPosEnd(  ((TextNode)action11.get((action11.size() -1))).getPosEnd() );
      	 ((AFixedVariable)object).setLineEnd(  ((TextNode)action11.get((action11.size() -1))).getLineEnd() );
      }

      if(!(stack9.get(0) instanceof LinkedList) ) {
	object.setPos(  ((TextNode)stack9.get(0)).getPos() );
	object.setLine(  ((TextNode)stack9.get(0)).getLine() );
      }
  // Replaces the end taken from the identifier list when the end entry is a single token.
  if(!(endStack.get(0) instanceof LinkedList) ) {
	object.setPosEnd(  ((TextNode)endStack.get(0)).getPosEnd() );
	object.setLineEnd(  ((TextNode)endStack.get(0)).getLineEnd() );
      } 
    list.add(object);
    return  list;
  }
}
