package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each build method consumes exactly six entries through currentStack() and returns one array
 * specification node. A node's span covers the rule from its first token to its last where those
 * are tokens, falling back to the bounds of the inner list.
 */
public class Parser
{
  
  /**
   * Reduces one six-symbol rule to a single ASafeUintArraySpecification. Pop k holds symbol 7-k,
   * so nodeArrayList6 is the first symbol, nodeArrayList4 the third and nodeArrayList1 the sixth.
   */
  ArrayList buildSafeUintArraySpecification(){
    ArrayList tempNodeList = new ArrayList();
    // Entries are popped in reverse order: the first pop is the rule's last symbol.
    ArrayList nodeArrayList1 = this.currentStack();
    // The second, third and fifth entries are discarded but must still be taken. Dropping any of
    // these calls would shift which entries land in nodeArrayList4 and nodeArrayList6.
    this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList4 = this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList6 = this.currentStack();
    LinkedList listNode = null;
    PArraySpecification node1 = null;
    // The third symbol's entry must be a LinkedList or null; any other type throws
    // ClassCastException here. A null entry gives a node built with null and no span from the
    // list.
    LinkedList listNode2 = (LinkedList)(nodeArrayList4.get(0));
    // listNode starts null, so it becomes the very same list object as listNode2, not a copy.
    if (listNode2 != null){
      if (listNode == null)
        listNode = listNode2;
      else {
        listNode.addAll(listNode2);
      }
    }
    // The node exists before any position is set, so the span steps below only adjust it.
    node1 = new ASafeUintArraySpecification(listNode);
    if (listNode != null)
    {
      // The start comes from the list's first element, which is cast to TextNode and throws if it
      // is anything else. An empty list leaves start and end unset here.
      if (listNode.size() > 0)
      {
        ((ASafeUintArraySpecification)node1).setPos(((TextNode)listNode.get(0)).getPos());
        ((ASafeUintArraySpecification)node1).setLine(((TextNode)listNode.get(0)).getLine());
      }
    }
    if (listNode != null)
    {
      // The end comes from the list's last element. For example, a three-element list supplies
      // element 2's end.
      if (listNode.size() > 0)
      {
        ((ASafeUintArraySpecification)node1).setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
        ((ASafeUintArraySpecification)node1).setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
      }
    }
    // This runs after the list-based start, so a token in the first symbol overrides it. For
    // example, with that token at line 3 pos 5 and the list starting at line 3 pos 14, the node
    // starts at line 3 pos 5. A LinkedList in this entry keeps the list-based start.
    if (!(nodeArrayList6.get(0) instanceof LinkedList)){
      node1.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
      node1.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    // Likewise the sixth symbol's token overrides the list-based end. The instanceof check keeps a
    // LinkedList entry away from the TextNode cast.
    if (!(nodeArrayList1.get(0) instanceof LinkedList)){
      node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
      node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    // The caller gets a new ArrayList holding exactly one node.
    tempNodeList.add(node1);
    return tempNodeList;
  }
  
  /**
   * Same six-entry layout and span rules as buildSafeUintArraySpecification, producing an
   * ASafeTimeArraySpecification.
   */
  ArrayList buildSafeTimeArraySpecification(){
    ArrayList tempNodeList = new ArrayList();
    ArrayList nodeArrayList1 = this.currentStack();
    this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList4 = this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList6 = this.currentStack();
    LinkedList listNode = null;
    PArraySpecification node1 = null;
    // Only the third symbol feeds the node's contents; a non-LinkedList entry here throws
    // ClassCastException.
    LinkedList listNode2 = (LinkedList)(nodeArrayList4.get(0));
    if (listNode2 != null){
      if (listNode == null)
        listNode = listNode2;
      else {
        listNode.addAll(listNode2);
      }
    }
    node1 = new ASafeTimeArraySpecification(listNode);
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeTimeArraySpecification)node1).setPos(((TextNode)listNode.get(0)).getPos());
        ((ASafeTimeArraySpecification)node1).setLine(((TextNode)listNode.get(0)).getLine());
      }
    }
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeTimeArraySpecification)node1).setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
        ((ASafeTimeArraySpecification)node1).setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
      }
    }
    // Outer tokens are applied last, so they win over the bounds taken from the list.
    if (!(nodeArrayList6.get(0) instanceof LinkedList)){
      node1.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
      node1.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    if (!(nodeArrayList1.get(0) instanceof LinkedList)){
      node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
      node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    tempNodeList.add(node1);
    return tempNodeList;
  }
  
  /**
   * Same six-entry layout and span rules as buildSafeUintArraySpecification, producing an
   * ASafeTimeOfDayArraySpecification.
   */
  ArrayList buildSafeTimeOfDayArraySpecification(){
    ArrayList tempNodeList = new ArrayList();
    ArrayList nodeArrayList1 = this.currentStack();
    this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList4 = this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList6 = this.currentStack();
    LinkedList listNode = null;
    PArraySpecification node1 = null;
    // A null entry gives a node with no list and no list-based span.
    LinkedList listNode2 = (LinkedList)(nodeArrayList4.get(0));
    if (listNode2 != null){
      if (listNode == null)
        listNode = listNode2;
      else {
        listNode.addAll(listNode2);
      }
    }
    node1 = new ASafeTimeOfDayArraySpecification(listNode);
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeTimeOfDayArraySpecification)node1).setPos(((TextNode)listNode.get(0)).getPos());
        ((ASafeTimeOfDayArraySpecification)node1).setLine(((TextNode)listNode.get(0)).getLine());
      }
    }
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeTimeOfDayArraySpecification)node1).setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
        ((ASafeTimeOfDayArraySpecification)node1).setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
      }
    }
    if (!(nodeArrayList6.get(0) instanceof LinkedList)){
      node1.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
      node1.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    if (!(nodeArrayList1.get(0) instanceof LinkedList)){
      node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
      node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    tempNodeList.add(node1);
    return tempNodeList;
  }
  
  /**
   * Takes the same steps and builds the same node class as buildSafeTimeOfDayArraySpecification. A
   * change to one usually has to be mirrored in the other.
   */
  ArrayList buildSafeTimeOfDayArraySpecificationAlt(){
    ArrayList tempNodeList = new ArrayList();
    ArrayList nodeArrayList1 = this.currentStack();
    this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList4 = this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList6 = this.currentStack();
    LinkedList listNode = null;
    PArraySpecification node1 = null;
    LinkedList listNode2 = (LinkedList)(nodeArrayList4.get(0));
    if (listNode2 != null){
      if (listNode == null)
        listNode = listNode2;
      else {
        listNode.addAll(listNode2);
      }
    }
    // Same node class as the non-Alt method, so callers cannot tell the two results apart by type.
    node1 = new ASafeTimeOfDayArraySpecification(listNode);
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeTimeOfDayArraySpecification)node1).setPos(((TextNode)listNode.get(0)).getPos());
        ((ASafeTimeOfDayArraySpecification)node1).setLine(((TextNode)listNode.get(0)).getLine());
      }
    }
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeTimeOfDayArraySpecification)node1).setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
        ((ASafeTimeOfDayArraySpecification)node1).setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
      }
    }
    if (!(nodeArrayList6.get(0) instanceof LinkedList)){
      node1.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
      node1.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    if (!(nodeArrayList1.get(0) instanceof LinkedList)){
      node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
      node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    tempNodeList.add(node1);
    return tempNodeList;
  }
  
  /**
   * Same six-entry layout and span rules as buildSafeUintArraySpecification, producing an
   * ASafeDateArraySpecification.
   */
  ArrayList buildSafeDateArraySpecification(){
    ArrayList tempNodeList = new ArrayList();
    ArrayList nodeArrayList1 = this.currentStack();
    this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList4 = this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList6 = this.currentStack();
    LinkedList listNode = null;
    PArraySpecification node1 = null;
    LinkedList listNode2 = (LinkedList)(nodeArrayList4.get(0));
    if (listNode2 != null){
      if (listNode == null)
        listNode = listNode2;
      else {
        listNode.addAll(listNode2);
      }
    }
    node1 = new ASafeDateArraySpecification(listNode);
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeDateArraySpecification)node1).setPos(((TextNode)listNode.get(0)).getPos());
        ((ASafeDateArraySpecification)node1).setLine(((TextNode)listNode.get(0)).getLine());
      }
    }
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeDateArraySpecification)node1).setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
        ((ASafeDateArraySpecification)node1).setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
      }
    }
    // An entry that is a LinkedList leaves the start taken from the inner list in place.
    if (!(nodeArrayList6.get(0) instanceof LinkedList)){
      node1.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
      node1.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    if (!(nodeArrayList1.get(0) instanceof LinkedList)){
      node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
      node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    tempNodeList.add(node1);
    return tempNodeList;
  }
  
  /**
   * Same six-entry layout and span rules as buildSafeUintArraySpecification, producing an
   * ASafeDateAndTimeArraySpecification.
   */
  ArrayList buildSafeDateAndTimeArraySpecification(){
    ArrayList tempNodeList = new ArrayList();
    ArrayList nodeArrayList1 = this.currentStack();
    this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList4 = this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList6 = this.currentStack();
    LinkedList listNode = null;
    PArraySpecification node1 = null;
    // The third symbol must be a LinkedList or null; other types throw here.
    LinkedList listNode2 = (LinkedList)(nodeArrayList4.get(0));
    if (listNode2 != null){
      if (listNode == null)
        listNode = listNode2;
      else {
        listNode.addAll(listNode2);
      }
    }
    node1 = new ASafeDateAndTimeArraySpecification(listNode);
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeDateAndTimeArraySpecification)node1).setPos(((TextNode)listNode.get(0)).getPos());
        ((ASafeDateAndTimeArraySpecification)node1).setLine(((TextNode)listNode.get(0)).getLine());
      }
    }
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeDateAndTimeArraySpecification)node1).setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
        ((ASafeDateAndTimeArraySpecification)node1).setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
      }
    }
    if (!(nodeArrayList6.get(0) instanceof LinkedList)){
      node1.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
      node1.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    if (!(nodeArrayList1.get(0) instanceof LinkedList)){
      node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
      node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    tempNodeList.add(node1);
    return tempNodeList;
  }
  
  /**
   * Takes the same steps and builds the same node class as buildSafeDateAndTimeArraySpecification.
   * Keep the two in step when either changes.
   */
  ArrayList buildSafeDateAndTimeArraySpecificationAlt(){
    ArrayList tempNodeList = new ArrayList();
    ArrayList nodeArrayList1 = this.currentStack();
    this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList4 = this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList6 = this.currentStack();
    LinkedList listNode = null;
    PArraySpecification node1 = null;
    LinkedList listNode2 = (LinkedList)(nodeArrayList4.get(0));
    if (listNode2 != null){
      if (listNode == null)
        listNode = listNode2;
      else {
        listNode.addAll(listNode2);
      }
    }
    node1 = new ASafeDateAndTimeArraySpecification(listNode);
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeDateAndTimeArraySpecification)node1).setPos(((TextNode)listNode.get(0)).getPos());
        ((ASafeDateAndTimeArraySpecification)node1).setLine(((TextNode)listNode.get(0)).getLine());
      }
    }
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeDateAndTimeArraySpecification)node1).setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
        ((ASafeDateAndTimeArraySpecification)node1).setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
      }
    }
    if (!(nodeArrayList6.get(0) instanceof LinkedList)){
      node1.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
      node1.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    if (!(nodeArrayList1.get(0) instanceof LinkedList)){
      node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
      node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    tempNodeList.add(node1);
    return tempNodeList;
  }
  
  /**
   * Same six-entry layout and span rules as buildSafeUintArraySpecification, producing an
   * ASafeFixedArraySpecification.
   */
  ArrayList buildSafeFixedArraySpecification(){
    ArrayList tempNodeList = new ArrayList();
    ArrayList nodeArrayList1 = this.currentStack();
    this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList4 = this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList6 = this.currentStack();
    LinkedList listNode = null;
    PArraySpecification node1 = null;
    LinkedList listNode2 = (LinkedList)(nodeArrayList4.get(0));
    if (listNode2 != null){
      if (listNode == null)
        listNode = listNode2;
      else {
        listNode.addAll(listNode2);
      }
    }
    node1 = new ASafeFixedArraySpecification(listNode);
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeFixedArraySpecification)node1).setPos(((TextNode)listNode.get(0)).getPos());
        ((ASafeFixedArraySpecification)node1).setLine(((TextNode)listNode.get(0)).getLine());
      }
    }
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeFixedArraySpecification)node1).setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
        ((ASafeFixedArraySpecification)node1).setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
      }
    }
    if (!(nodeArrayList6.get(0) instanceof LinkedList)){
      node1.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
      node1.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    // The last symbol's end overrides the end taken from the list's last element.
    if (!(nodeArrayList1.get(0) instanceof LinkedList)){
      node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
      node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    tempNodeList.add(node1);
    return tempNodeList;
  }
  
  /**
   * Same six-entry layout and span rules as buildSafeUintArraySpecification, producing an
   * ASafeLfixedArraySpecification.
   */
  ArrayList buildSafeLfixedArraySpecification(){
    ArrayList tempNodeList = new ArrayList();
    ArrayList nodeArrayList1 = this.currentStack();
    this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList4 = this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList6 = this.currentStack();
    LinkedList listNode = null;
    PArraySpecification node1 = null;
    // The list object is handed to the node as is; the second, third and fifth entries contribute
    // nothing.
    LinkedList listNode2 = (LinkedList)(nodeArrayList4.get(0));
    if (listNode2 != null){
      if (listNode == null)
        listNode = listNode2;
      else {
        listNode.addAll(listNode2);
      }
    }
    node1 = new ASafeLfixedArraySpecification(listNode);
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeLfixedArraySpecification)node1).setPos(((TextNode)listNode.get(0)).getPos());
        ((ASafeLfixedArraySpecification)node1).setLine(((TextNode)listNode.get(0)).getLine());
      }
    }
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeLfixedArraySpecification)node1).setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
        ((ASafeLfixedArraySpecification)node1).setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
      }
    }
    if (!(nodeArrayList6.get(0) instanceof LinkedList)){
      node1.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
      node1.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    if (!(nodeArrayList1.get(0) instanceof LinkedList)){
      node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
      node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    tempNodeList.add(node1);
    return tempNodeList;
  }
  
  /**
   * Same six-entry layout and span rules as buildSafeUintArraySpecification, producing an
   * ASafeRealArraySpecification.
   */
  ArrayList buildSafeRealArraySpecification(){
    ArrayList tempNodeList = new ArrayList();
    ArrayList nodeArrayList1 = this.currentStack();
    this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList4 = this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList6 = this.currentStack();
    LinkedList listNode = null;
    PArraySpecification node1 = null;
    LinkedList listNode2 = (LinkedList)(nodeArrayList4.get(0));
    if (listNode2 != null){
      if (listNode == null)
        listNode = listNode2;
      else {
        listNode.addAll(listNode2);
      }
    }
    node1 = new ASafeRealArraySpecification(listNode);
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeRealArraySpecification)node1).setPos(((TextNode)listNode.get(0)).getPos());
        ((ASafeRealArraySpecification)node1).setLine(((TextNode)listNode.get(0)).getLine());
      }
    }
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeRealArraySpecification)node1).setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
        ((ASafeRealArraySpecification)node1).setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
      }
    }
    if (!(nodeArrayList6.get(0) instanceof LinkedList)){
      node1.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
      node1.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    // Without this override the node would end at the list's last element rather than at the
    // rule's last token.
    if (!(nodeArrayList1.get(0) instanceof LinkedList)){
      node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
      node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    tempNodeList.add(node1);
    return tempNodeList;
  }
  
  /**
   * Same six-entry layout and span rules as buildSafeUintArraySpecification, producing an
   * ASafeLrealArraySpecification.
   */
  ArrayList buildSafeLrealArraySpecification(){
    ArrayList tempNodeList = new ArrayList();
    ArrayList nodeArrayList1 = this.currentStack();
    this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList4 = this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList6 = this.currentStack();
    LinkedList listNode = null;
    PArraySpecification node1 = null;
    LinkedList listNode2 = (LinkedList)(nodeArrayList4.get(0));
    if (listNode2 != null){
      if (listNode == null)
        listNode = listNode2;
      else {
        listNode.addAll(listNode2);
      }
    }
    node1 = new ASafeLrealArraySpecification(listNode);
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeLrealArraySpecification)node1).setPos(((TextNode)listNode.get(0)).getPos());
        ((ASafeLrealArraySpecification)node1).setLine(((TextNode)listNode.get(0)).getLine());
      }
    }
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeLrealArraySpecification)node1).setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
        ((ASafeLrealArraySpecification)node1).setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
      }
    }
    // The first symbol's start replaces the list-based start whenever that entry is not a
    // LinkedList.
    if (!(nodeArrayList6.get(0) instanceof LinkedList)){
      node1.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
      node1.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    if (!(nodeArrayList1.get(0) instanceof LinkedList)){
      node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
      node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    tempNodeList.add(node1);
    return tempNodeList;
  }
  
  /**
   * Same six-entry layout and span rules as buildSafeUintArraySpecification, producing an
   * ASafeWordArraySpecification.
   */
  ArrayList buildSafeWordArraySpecification(){
    ArrayList tempNodeList = new ArrayList();
    ArrayList nodeArrayList1 = this.currentStack();
    this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList4 = this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList6 = this.currentStack();
    LinkedList listNode = null;
    PArraySpecification node1 = null;
    // A null entry gives a node built with null whose span comes only from the outer tokens.
    LinkedList listNode2 = (LinkedList)(nodeArrayList4.get(0));
    if (listNode2 != null){
      if (listNode == null)
        listNode = listNode2;
      else {
        listNode.addAll(listNode2);
      }
    }
    node1 = new ASafeWordArraySpecification(listNode);
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeWordArraySpecification)node1).setPos(((TextNode)listNode.get(0)).getPos());
        ((ASafeWordArraySpecification)node1).setLine(((TextNode)listNode.get(0)).getLine());
      }
    }
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeWordArraySpecification)node1).setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
        ((ASafeWordArraySpecification)node1).setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
      }
    }
    if (!(nodeArrayList6.get(0) instanceof LinkedList)){
      node1.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
      node1.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    if (!(nodeArrayList1.get(0) instanceof LinkedList)){
      node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
      node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    tempNodeList.add(node1);
    return tempNodeList;
  }
  
  /**
   * Same six-entry layout and span rules as buildSafeUintArraySpecification, producing an
   * ASafeLwordArraySpecification.
   */
  ArrayList buildSafeLwordArraySpecification(){
    ArrayList tempNodeList = new ArrayList();
    // All six entries are taken in this fixed order even though only three are read.
    ArrayList nodeArrayList1 = this.currentStack();
    this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList4 = this.currentStack();
    this.currentStack();
    ArrayList nodeArrayList6 = this.currentStack();
    LinkedList listNode = null;
    PArraySpecification node1 = null;
    LinkedList listNode2 = (LinkedList)(nodeArrayList4.get(0));
    if (listNode2 != null){
      if (listNode == null)
        listNode = listNode2;
      else {
        listNode.addAll(listNode2);
      }
    }
    node1 = new ASafeLwordArraySpecification(listNode);
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeLwordArraySpecification)node1).setPos(((TextNode)listNode.get(0)).getPos());
        ((ASafeLwordArraySpecification)node1).setLine(((TextNode)listNode.get(0)).getLine());
      }
    }
    if (listNode != null)
    {
      if (listNode.size() > 0)
      {
        ((ASafeLwordArraySpecification)node1).setPosEnd(((TextNode)listNode.get(listNode.size() - 1)).getPosEnd());
        ((ASafeLwordArraySpecification)node1).setLineEnd(((TextNode)listNode.get(listNode.size() - 1)).getLineEnd());
      }
    }
    if (!(nodeArrayList6.get(0) instanceof LinkedList)){
      node1.setPos(((TextNode)nodeArrayList6.get(0)).getPos());
      node1.setLine(((TextNode)nodeArrayList6.get(0)).getLine());
    }
    if (!(nodeArrayList1.get(0) instanceof LinkedList)){
      node1.setPosEnd(((TextNode)nodeArrayList1.get(0)).getPosEnd());
      node1.setLineEnd(((TextNode)nodeArrayList1.get(0)).getLineEnd());
    }
    tempNodeList.add(node1);
    return tempNodeList;
  }

}
