package com.dravera.pas.hal.iec1131parsers.il.parser;

import com.dravera.pas.hal.iec1131parsers.node.AAndnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AIlOperationList;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builders for IL expression nodes. Each reads node lists through currentStateNodes and returns a
 * new ArrayList whose only element is the built expression. All of them set the span the same way:
 * first from the inner pieces, then the start is replaced from the first element of pp and the end
 * from the first element of p1, whenever that element is not a LinkedList.
 */
public class Parser {

  /**
   * Builds an AXorIlExpression with no left part and no operations. p1 is the first call and pp
   * the fourth; the unused second and third calls stay so that pp keeps its place in the call
   * order.
   */
  ArrayList buildXorExpression() {

    ArrayList result = new ArrayList();
    ArrayList p1 = currentStateNodes();
    currentStateNodes();
    currentStateNodes();
    ArrayList pp = currentStateNodes();

    LinkedList pl1=  null;

    // pl1 is null here, so the list has no operations and the guarded blocks below leave its
    // positions as the constructor set them.
    AIlOperationList list=new AIlOperationList(pl1, null, null);
        if (pl1!=null && pl1.size() >0) {
        ((AIlOperationList)list).setPos(((TextNode)pl1.get(0)).getPos());
        ((AIlOperationList)list).setLine(((TextNode)pl1.get(0)).getLine());
        }
        if (pl1!=null && pl1.size() >0) {
          ((AIlOperationList)list).setPosEnd(((TextNode)pl1.get(pl1.size()-1)).getPosEnd());
          ((AIlOperationList)list).setLineEnd(((TextNode)pl1.get(pl1.size()-1)).getLineEnd());
        }

    // The list's span is only a default; the pp and p1 checks below can replace either end.
    PIlExpression xorExpression=new AXorIlExpression(null, list);   
        ((AXorIlExpression)xorExpression).setPos(list.getPos());
        ((AXorIlExpression)xorExpression).setLine(list.getLine());
        ((AXorIlExpression)xorExpression).setPosEnd(list.getPosEnd());
        ((AXorIlExpression)xorExpression).setLineEnd(list.getLineEnd());

        // pp's first element must be a LinkedList or a non-null TextNode. Any other type fails the
        // cast, and null passes the instanceof test and then fails at getPos. An empty pp throws
        // IndexOutOfBoundsException.
        if (!(pp.get(0) instanceof LinkedList)) {
          xorExpression.setPos(((TextNode)pp.get(0)).getPos());
        xorExpression.setLine(((TextNode)pp.get(0)).getLine());
      }

      // Same rule for p1, which sets the end. For example, pp starting on line 3 and p1 ending on
      // line 5 give a span from line 3 to line 5, whatever the list held.
      if (!(p1.get(0) instanceof LinkedList)) {
        xorExpression.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
        xorExpression.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
      } 
    
    result.add(xorExpression);
    
    return result;
  }
  
  /**
   * Like buildXorExpression, with one more call. The second call, p2, supplies the operation list,
   * so pp becomes the fifth call.
   */
  ArrayList buildXorExpressionWithList(){
    ArrayList result = new ArrayList();
    ArrayList p1 = currentStateNodes();
    ArrayList p2 = currentStateNodes();
    currentStateNodes();
    currentStateNodes();
    ArrayList pp = currentStateNodes();

    LinkedList pl1 = null;
    // p2's first element must be null or a LinkedList, or the cast throws ClassCastException. pl1
    // is still null at this point, so the first branch is taken and pl1 refers to the same
    // LinkedList object held in p2.
    if ((LinkedList)p2.get(0)!=null){
      if (pl1 == null)
        pl1 = (LinkedList)p2.get(0);
      else
        pl1.addAll((LinkedList)p2.get(0));

    }

    AIlOperationList list = new AIlOperationList(pl1, null, null);
    // Every element of pl1 must be a TextNode. The start comes from the first element and the end
    // from the last. For example, operations on lines 4, 5 and 6 give Line 4 and LineEnd 6, and a
    // single element supplies both ends. A null or empty list sets neither end.
    if (pl1!=null && pl1.size() >0) {
      ((AIlOperationList)list).setPos(((TextNode)pl1.get(0)).getPos());
      ((AIlOperationList)list).setLine(((TextNode)pl1.get(0)).getLine());
    }
    if (pl1!=null && pl1.size() >0) {
      ((AIlOperationList)list).setPosEnd(((TextNode)pl1.get(pl1.size()-1)).getPosEnd());
      ((AIlOperationList)list).setLineEnd(((TextNode)pl1.get(pl1.size()-1)).getLineEnd());
    }

    PIlExpression xorExpression = new AXorIlExpression(null, list);
    ((AXorIlExpression)xorExpression).setPos(list.getPos());
    ((AXorIlExpression)xorExpression).setLine(list.getLine());
    ((AXorIlExpression)xorExpression).setPosEnd(list.getPosEnd());
    ((AXorIlExpression)xorExpression).setLineEnd(list.getLineEnd());

    if (!(pp.get(0) instanceof LinkedList)) {
      xorExpression.setPos(((TextNode)pp.get(0)).getPos());
      xorExpression.setLine(((TextNode)pp.get(0)).getLine());
    }

    if (!(p1.get(0) instanceof LinkedList)) {
      xorExpression.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
      xorExpression.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
    } 

    result.add(xorExpression);

      return result;    
  }

  /**
   * Builds an AAndnIlExpression whose left part is a load of the operand. The operand comes from
   * the third call, p1 from the first and pp from the fifth.
   */
  ArrayList buildAndLoadExpression(){
    ArrayList result = new ArrayList();
    ArrayList p1 = currentStateNodes();
    currentStateNodes();
    ArrayList operandNodes = currentStateNodes();
    currentStateNodes();
    ArrayList pp = currentStateNodes();
    // operandNodes' first element must be a POperand. The load operation then spans exactly that
    // operand.
    POperand op = (POperand) operandNodes.get(0);
    ALoadIlOperation loadOp = new ALoadIlOperation(op);
        ((ALoadIlOperation)loadOp).setPos(op.getPos());
        ((ALoadIlOperation)loadOp).setLine(op.getLine());
        ((ALoadIlOperation)loadOp).setPosEnd(op.getPosEnd());
        ((ALoadIlOperation)loadOp).setLineEnd(op.getLineEnd());

    LinkedList pl1=  null;

    AIlOperationList list=new AIlOperationList(pl1, null, null);
        if (pl1!=null && pl1.size() >0) {
        ((AIlOperationList)list).setPos(((TextNode)pl1.get(0)).getPos());
        ((AIlOperationList)list).setLine(((TextNode)pl1.get(0)).getLine());
        }
        if (pl1!=null && pl1.size() >0) {
          ((AIlOperationList)list).setPosEnd(((TextNode)pl1.get(pl1.size()-1)).getPosEnd());
          ((AIlOperationList)list).setLineEnd(((TextNode)pl1.get(pl1.size()-1)).getLineEnd());
        }   

    // The start comes from the load and the end from the list. Because the list is empty, the end
    // stays at its constructor value unless p1 supplies one.
    PIlExpression aolExpression=new AAndnIlExpression(loadOp, list);
    ((AAndnIlExpression)aolExpression).setPos(loadOp.getPos());
    ((AAndnIlExpression)aolExpression).setLine(loadOp.getLine());
    ((AAndnIlExpression)aolExpression).setPosEnd(list.getPosEnd());
    ((AAndnIlExpression)aolExpression).setLineEnd(list.getLineEnd());

    
    if (!(pp.get(0) instanceof LinkedList)) {
      aolExpression.setPos(((TextNode)pp.get(0)).getPos());
      aolExpression.setLine(((TextNode)pp.get(0)).getLine());
    }

    if (!(p1.get(0) instanceof LinkedList)) {
      aolExpression.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
      aolExpression.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
    }   

    result.add(aolExpression);
    return result;
  }

  /**
   * Same as buildAndLoadExpression, plus p2 as the second call for the operation list. The operand
   * becomes the fourth call and pp the sixth.
   */
  ArrayList buildAndLoadExpressionWithList(){

   ArrayList result = new ArrayList();
    ArrayList p1 = currentStateNodes();
    ArrayList p2 = currentStateNodes();
    currentStateNodes();
    ArrayList operandNodes = currentStateNodes();
    currentStateNodes();
    ArrayList pp = currentStateNodes();
    POperand op = (POperand) operandNodes.get(0);
    
    ALoadIlOperation loadOp = new ALoadIlOperation(op);
        ((ALoadIlOperation)loadOp).setPos(op.getPos());
        ((ALoadIlOperation)loadOp).setLine(op.getLine());
        ((ALoadIlOperation)loadOp).setPosEnd(op.getPosEnd());
        ((ALoadIlOperation)loadOp).setLineEnd(op.getLineEnd());

    LinkedList pl1=  null;
    // Same rule as in buildXorExpressionWithList: p2's first element must be null or a LinkedList,
    // and pl1 takes that same object.
    if ((LinkedList)p2.get(0)!=null){
    
    if (pl1==null) 
      pl1 = (LinkedList)p2.get(0);
    else
      pl1.addAll((LinkedList)p2.get(0));
    }

    AIlOperationList list=new AIlOperationList(pl1, null, null);
        if (pl1!=null && pl1.size() >0) {
        ((AIlOperationList)list).setPos(((TextNode)pl1.get(0)).getPos());
        ((AIlOperationList)list).setLine(((TextNode)pl1.get(0)).getLine());
        }
        if (pl1!=null && pl1.size() >0) {
          ((AIlOperationList)list).setPosEnd(((TextNode)pl1.get(pl1.size()-1)).getPosEnd());
          ((AIlOperationList)list).setLineEnd(((TextNode)pl1.get(pl1.size()-1)).getLineEnd());
        }   

    PIlExpression aolExpression=new AAndnIlExpression(loadOp, list);
    ((AAndnIlExpression)aolExpression).setPos(loadOp.getPos());
    ((AAndnIlExpression)aolExpression).setLine(loadOp.getLine());
    ((AAndnIlExpression)aolExpression).setPosEnd(list.getPosEnd());
    ((AAndnIlExpression)aolExpression).setLineEnd(list.getLineEnd());

    if (!(pp.get(0) instanceof LinkedList)) {
      aolExpression.setPos(((TextNode)pp.get(0)).getPos());
      aolExpression.setLine(((TextNode)pp.get(0)).getLine());
    }

    if (!(p1.get(0) instanceof LinkedList)) {
      aolExpression.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
      aolExpression.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
    }   

    result.add(aolExpression); 
      return result;

  }

  /**
   * Builds an AAndnIlExpression with no load and no operations. The call layout matches
   * buildXorExpression.
   */
  ArrayList buildAndExpression(){
    ArrayList result = new ArrayList();
    ArrayList p1 = currentStateNodes();
    currentStateNodes();
    currentStateNodes();
    ArrayList pp = currentStateNodes();

    LinkedList pl1=  null;

    AIlOperationList list=new AIlOperationList(pl1, null, null);
        if (pl1!=null && pl1.size() >0) {
        ((AIlOperationList)list).setPos(((TextNode)pl1.get(0)).getPos());
        ((AIlOperationList)list).setLine(((TextNode)pl1.get(0)).getLine());
        }
        if (pl1!=null && pl1.size() >0) {
          ((AIlOperationList)list).setPosEnd(((TextNode)pl1.get(pl1.size()-1)).getPosEnd());
          ((AIlOperationList)list).setLineEnd(((TextNode)pl1.get(pl1.size()-1)).getLineEnd());
        }   

    PIlExpression aolExpression=new AAndnIlExpression(null, list);
    ((AAndnIlExpression)aolExpression).setPos(list.getPos());
    ((AAndnIlExpression)aolExpression).setLine(list.getLine());
    ((AAndnIlExpression)aolExpression).setPosEnd(list.getPosEnd());
    ((AAndnIlExpression)aolExpression).setLineEnd(list.getLineEnd());

    if (!(pp.get(0) instanceof LinkedList)) {
      aolExpression.setPos(((TextNode)pp.get(0)).getPos());
      aolExpression.setLine(((TextNode)pp.get(0)).getLine());
    }

    if (!(p1.get(0) instanceof LinkedList)) {
      aolExpression.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
      aolExpression.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
    }   

    result.add(aolExpression);
      return result;
  }

  /**
   * Builds an AAndnIlExpression with no load, taking its operations from p2. The call layout
   * matches buildXorExpressionWithList.
   */
  ArrayList buildAndExpressionWithList(){
      ArrayList result = new ArrayList();

    ArrayList p1 = currentStateNodes();
    ArrayList p2 = currentStateNodes();
    currentStateNodes();
    currentStateNodes();
    ArrayList pp = currentStateNodes();

    LinkedList pl1=  null;
    // p2's first element must be null or a LinkedList.
    if ((LinkedList)p2.get(0)!=null){
    
    if (pl1==null) 
      pl1 = (LinkedList)p2.get(0);
    else
      pl1.addAll((LinkedList)p2.get(0));
    }

    AIlOperationList list=new AIlOperationList(pl1, null, null);
        if (pl1!=null && pl1.size() >0) {
        ((AIlOperationList)list).setPos(((TextNode)pl1.get(0)).getPos());
        ((AIlOperationList)list).setLine(((TextNode)pl1.get(0)).getLine());
        }
        if (pl1!=null && pl1.size() >0) {
          ((AIlOperationList)list).setPosEnd(((TextNode)pl1.get(pl1.size()-1)).getPosEnd());
          ((AIlOperationList)list).setLineEnd(((TextNode)pl1.get(pl1.size()-1)).getLineEnd());
        }   

    PIlExpression aolExpression=new AAndnIlExpression(null, list);
    ((AAndnIlExpression)aolExpression).setPos(list.getPos());
    ((AAndnIlExpression)aolExpression).setLine(list.getLine());
    ((AAndnIlExpression)aolExpression).setPosEnd(list.getPosEnd());
    ((AAndnIlExpression)aolExpression).setLineEnd(list.getLineEnd());

    if (!(pp.get(0) instanceof LinkedList)) {
      aolExpression.setPos(((TextNode)pp.get(0)).getPos());
      aolExpression.setLine(((TextNode)pp.get(0)).getLine());
    }

    if (!(p1.get(0) instanceof LinkedList)) {
      aolExpression.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
      aolExpression.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
    }   

    result.add(aolExpression);  

      return result;
  }


  /**
   * Builds an AOrnIlExpression with a load of the operand from the third call. The call layout
   * matches buildAndLoadExpression.
   */
  ArrayList buildOrLoadExpression(){ 
    ArrayList result = new ArrayList();
    ArrayList p1 = currentStateNodes();
    currentStateNodes();
    ArrayList operandNodes = currentStateNodes();
    currentStateNodes();
    ArrayList pp = currentStateNodes();
    POperand op = (POperand) operandNodes.get(0);
    ALoadIlOperation loadOp = new ALoadIlOperation(op);
        ((ALoadIlOperation)loadOp).setPos(op.getPos());
        ((ALoadIlOperation)loadOp).setLine(op.getLine());
        ((ALoadIlOperation)loadOp).setPosEnd(op.getPosEnd());
        ((ALoadIlOperation)loadOp).setLineEnd(op.getLineEnd());

    LinkedList pl1=  null;

    AIlOperationList list=new AIlOperationList(pl1, null, null);
        if (pl1!=null && pl1.size() >0) {
        ((AIlOperationList)list).setPos(((TextNode)pl1.get(0)).getPos());
        ((AIlOperationList)list).setLine(((TextNode)pl1.get(0)).getLine());
        }
        if (pl1!=null && pl1.size() >0) {
          ((AIlOperationList)list).setPosEnd(((TextNode)pl1.get(pl1.size()-1)).getPosEnd());
          ((AIlOperationList)list).setLineEnd(((TextNode)pl1.get(pl1.size()-1)).getLineEnd());
        }   

    PIlExpression aolExpression=new AOrnIlExpression(loadOp, list);
    ((AOrnIlExpression)aolExpression).setPos(loadOp.getPos());
    ((AOrnIlExpression)aolExpression).setLine(loadOp.getLine());
    ((AOrnIlExpression)aolExpression).setPosEnd(list.getPosEnd());
    ((AOrnIlExpression)aolExpression).setLineEnd(list.getLineEnd());


    if (!(pp.get(0) instanceof LinkedList)) {
      aolExpression.setPos(((TextNode)pp.get(0)).getPos());
      aolExpression.setLine(((TextNode)pp.get(0)).getLine());
    }

    if (!(p1.get(0) instanceof LinkedList)) {
      aolExpression.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
      aolExpression.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
    }   

    result.add(aolExpression);
      return result;
  }

  /**
   * The AOrnIlExpression counterpart of buildAndLoadExpressionWithList, with the same six calls in
   * the same order.
   */
  ArrayList buildOrLoadExpressionWithList(){
   ArrayList result = new ArrayList();
    ArrayList p1 = currentStateNodes();
    ArrayList p2 = currentStateNodes();
    currentStateNodes();
    ArrayList operandNodes = currentStateNodes();
    currentStateNodes();
    ArrayList pp = currentStateNodes();
    POperand op = (POperand) operandNodes.get(0);
    ALoadIlOperation loadOp = new ALoadIlOperation(op);
        ((ALoadIlOperation)loadOp).setPos(op.getPos());
        ((ALoadIlOperation)loadOp).setLine(op.getLine());
        ((ALoadIlOperation)loadOp).setPosEnd(op.getPosEnd());
        ((ALoadIlOperation)loadOp).setLineEnd(op.getLineEnd());

    LinkedList pl1=  null;

    // p2's first element must be null or a LinkedList. pl1 takes that same object.
    if ((LinkedList)p2.get(0)!=null){
    
    if (pl1==null) 
      pl1 = (LinkedList)p2.get(0);
    else
      pl1.addAll((LinkedList)p2.get(0));
    }

    AIlOperationList list=new AIlOperationList(pl1, null, null);
        if (pl1!=null && pl1.size() >0) {
        ((AIlOperationList)list).setPos(((TextNode)pl1.get(0)).getPos());
        ((AIlOperationList)list).setLine(((TextNode)pl1.get(0)).getLine());
        }
        if (pl1!=null && pl1.size() >0) {
          ((AIlOperationList)list).setPosEnd(((TextNode)pl1.get(pl1.size()-1)).getPosEnd());
          ((AIlOperationList)list).setLineEnd(((TextNode)pl1.get(pl1.size()-1)).getLineEnd());
        }   

    PIlExpression aolExpression=new AOrnIlExpression(loadOp, list);
    ((AOrnIlExpression)aolExpression).setPos(loadOp.getPos());
    ((AOrnIlExpression)aolExpression).setLine(loadOp.getLine());
    ((AOrnIlExpression)aolExpression).setPosEnd(list.getPosEnd());
    ((AOrnIlExpression)aolExpression).setLineEnd(list.getLineEnd());

    if (!(pp.get(0) instanceof LinkedList)) {
      aolExpression.setPos(((TextNode)pp.get(0)).getPos());
      aolExpression.setLine(((TextNode)pp.get(0)).getLine());
    }

    if (!(p1.get(0) instanceof LinkedList)) {
      aolExpression.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
      aolExpression.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
    }   

    result.add(aolExpression);  

      return result;  
  }

  /**
   * Builds an AOrnIlExpression with no load and no operations, from four calls.
   */
  ArrayList buildOrExpression(){
      ArrayList result = new ArrayList();
    ArrayList p1 = currentStateNodes();
    currentStateNodes();
    currentStateNodes();
    ArrayList pp = currentStateNodes();

    LinkedList pl1=  null;

    AIlOperationList list=new AIlOperationList(pl1, null, null);
        if (pl1!=null && pl1.size() >0) {
        ((AIlOperationList)list).setPos(((TextNode)pl1.get(0)).getPos());
        ((AIlOperationList)list).setLine(((TextNode)pl1.get(0)).getLine());
        }
        if (pl1!=null && pl1.size() >0) {
          ((AIlOperationList)list).setPosEnd(((TextNode)pl1.get(pl1.size()-1)).getPosEnd());
          ((AIlOperationList)list).setLineEnd(((TextNode)pl1.get(pl1.size()-1)).getLineEnd());
        }   

    PIlExpression aolExpression=new AOrnIlExpression(null, list);
    ((AOrnIlExpression)aolExpression).setPos(list.getPos());
    ((AOrnIlExpression)aolExpression).setLine(list.getLine());
    ((AOrnIlExpression)aolExpression).setPosEnd(list.getPosEnd());
    ((AOrnIlExpression)aolExpression).setLineEnd(list.getLineEnd());

    if (!(pp.get(0) instanceof LinkedList)) {
      aolExpression.setPos(((TextNode)pp.get(0)).getPos());
      aolExpression.setLine(((TextNode)pp.get(0)).getLine());
    }

    if (!(p1.get(0) instanceof LinkedList)) {
      aolExpression.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
      aolExpression.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
    }   

    result.add(aolExpression);
      return result;
  }


  /**
   * Builds an AOrnIlExpression with no load, taking its operations from p2, from five calls.
   */
  ArrayList buildOrExpressionWithList(){

    ArrayList result = new ArrayList();
    ArrayList p1 = currentStateNodes();
    ArrayList p2 = currentStateNodes();
    currentStateNodes();
    currentStateNodes();
    ArrayList pp = currentStateNodes();

    LinkedList pl1=  null;
    // p2's first element must be null or a LinkedList.
    if ((LinkedList)p2.get(0)!=null){
    
    if (pl1==null) 
      pl1 = (LinkedList)p2.get(0);
    else
      pl1.addAll((LinkedList)p2.get(0));
    }

    AIlOperationList list=new AIlOperationList(pl1, null, null);
        if (pl1!=null && pl1.size() >0) {
        ((AIlOperationList)list).setPos(((TextNode)pl1.get(0)).getPos());
        ((AIlOperationList)list).setLine(((TextNode)pl1.get(0)).getLine());
        }
        if (pl1!=null && pl1.size() >0) {
          ((AIlOperationList)list).setPosEnd(((TextNode)pl1.get(pl1.size()-1)).getPosEnd());
          ((AIlOperationList)list).setLineEnd(((TextNode)pl1.get(pl1.size()-1)).getLineEnd());
        }   

    PIlExpression aolExpression=new AOrnIlExpression(null, list);
    ((AOrnIlExpression)aolExpression).setPos(list.getPos());
    ((AOrnIlExpression)aolExpression).setLine(list.getLine());
    ((AOrnIlExpression)aolExpression).setPosEnd(list.getPosEnd());
    ((AOrnIlExpression)aolExpression).setLineEnd(list.getLineEnd());

    if (!(pp.get(0) instanceof LinkedList)) {
      aolExpression.setPos(((TextNode)pp.get(0)).getPos());
      aolExpression.setLine(((TextNode)pp.get(0)).getLine());
    }

    if (!(p1.get(0) instanceof LinkedList)) {
      aolExpression.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
      aolExpression.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
    }   

    result.add(aolExpression);
      return result;
  } 


    /**
     * Builds an expression with a load of the operand from the third call and an empty operation
     * list. The call layout matches buildAndLoadExpression.
     */
    ArrayList buildXorLoadExpression(){
    ArrayList result = new ArrayList();
    ArrayList p1 = currentStateNodes();
    currentStateNodes();
    ArrayList operandNodes = currentStateNodes();
    currentStateNodes();
    ArrayList pp = currentStateNodes();
    // operandNodes' first element must be a POperand.
    POperand op = (POperand) operandNodes.get(0);
    ALoadIlOperation loadOp = new ALoadIlOperation(op);
        ((ALoadIlOperation)loadOp).setPos(op.getPos());
        ((ALoadIlOperation)loadOp).setLine(op.getLine());
        ((ALoadIlOperation)loadOp).setPosEnd(op.getPosEnd());
        ((ALoadIlOperation)loadOp).setLineEnd(op.getLineEnd());

    LinkedList pl1=  null;

    AIlOperationList list=new AIlOperationList(pl1, null, null);
        if (pl1!=null && pl1.size() >0) {
        ((AIlOperationList)list).setPos(((TextNode)pl1.get(0)).getPos());
        ((AIlOperationList)list).setLine(((TextNode)pl1.get(0)).getLine());
        }
        if (pl1!=null && pl1.size() >0) {
          ((AIlOperationList)list).setPosEnd(((TextNode)pl1.get(pl1.size()-1)).getPosEnd());
          ((AIlOperationList)list).setLineEnd(((TextNode)pl1.get(pl1.size()-1)).getLineEnd());
        }   

    // The node built here is an AXornIlExpression. buildXorExpression builds an AXorIlExpression
    // instead.
    PIlExpression aolExpression=new AXornIlExpression(loadOp, list);
    ((AXornIlExpression)aolExpression).setPos(loadOp.getPos());
    ((AXornIlExpression)aolExpression).setLine(loadOp.getLine());
    ((AXornIlExpression)aolExpression).setPosEnd(list.getPosEnd());
    ((AXornIlExpression)aolExpression).setLineEnd(list.getLineEnd());

    
    if (!(pp.get(0) instanceof LinkedList)) {
      aolExpression.setPos(((TextNode)pp.get(0)).getPos());
      aolExpression.setLine(((TextNode)pp.get(0)).getLine());
    }

    if (!(p1.get(0) instanceof LinkedList)) {
      aolExpression.setPosEnd(((TextNode)p1.get(0)).getPosEnd());
      aolExpression.setLineEnd(((TextNode)p1.get(0)).getLineEnd());
    }   

    result.add(aolExpression);
    
    return result;
  }
}
