package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Every method builds one variable node from the values returned by a fixed sequence of
 * currentStack calls. It returns that node as the only element of a new list. Raw collections are
 * used throughout, which is why unchecked and raw-type warnings are suppressed.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class Parser {

  // Builds an ASafeDintVariable with a constant. Five currentStack calls are made: raw0 holds the
  // first result, raw1 the second and raw2 the fifth, and the third and fourth are discarded. Each
  // kept result must have at least one element, or get(0) throws.
  ArrayList parseSafeDintConstantVariable() {
            ArrayList astNodes = new ArrayList();
            // The call order fixes which result each name receives. The calls must not be
            // reordered or dropped, even where the result is discarded.
            ArrayList raw0 = currentStack();
            ArrayList raw1 = currentStack();
            currentStack();
            currentStack();
            ArrayList raw2 = currentStack();
            
            LinkedList pSafeVariableList = null;
            LinkedList t;
            List dSafeVariableList = null;
            Object pConstant = null;
            
            // The first element of raw2 must be a LinkedList or null; any other type throws
            // ClassCastException here.
            t = (LinkedList) raw2.get(0);
            if(t != null) 
            { 
                // pSafeVariableList is still null at this point, so t becomes the list itself and
                // is not copied. The node and raw2 share the same LinkedList.
                if(pSafeVariableList == null)
                        pSafeVariableList = t;
                else
                        pSafeVariableList.addAll(t);
            }
            
            // The first element of raw1 must be a PConstant or null. A null is passed on as a null
            // constant.
            pConstant = (PConstant) raw1.get(0);
            // Only the variable list and the constant are supplied. The remaining arguments,
            // including dSafeVariableList, are null.
            PVariable pVariable = new ASafeDintVariable(pSafeVariableList, (PConstant)pConstant,null,dSafeVariableList,null,null);
            
            // The start position and line come from the first list element. With a null or empty
            // list they stay as the constructor left them. Every element used here and below must
            // be a TextNode, or the cast throws.
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {  ((ASafeDintVariable)pVariable).setPos(((TextNode) pSafeVariableList.get(0)).getPos());
               ((ASafeDintVariable)pVariable).setLine(((TextNode) pSafeVariableList.get(0)).getLine());    }
           
            // The end position and line come from the last element. For a list of three nodes that
            // is index 2, size() - 1. A one-element list gives a node that starts and ends on that
            // same element.
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {   ((ASafeDintVariable)pVariable).setPosEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getPosEnd());
                ((ASafeDintVariable)pVariable).setLineEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getLineEnd());    }
            
            if(!((raw2.get(0)) instanceof LinkedList))
            {    pVariable.setPos(((TextNode)raw2.get(0)).getPos());
                     pVariable.setLine(((TextNode)raw2.get(0)).getLine());
            }
            // This runs after the list-based end was set. A non-list first element of raw0
            // therefore overrides the end taken from the last list element, and it must be a
            // TextNode.
            if(!((raw0.get(0)) instanceof LinkedList))
            {     pVariable.setPosEnd(((TextNode)raw0.get(0)).getPosEnd());
                     pVariable.setLineEnd(((TextNode)raw0.get(0)).getLineEnd());
            }
            
            // The returned list always holds exactly this one node.
            astNodes.add(pVariable);
            return astNodes;

    }

  // Builds an ASafeLintVariable without a constant. Only four currentStack calls are made: raw0 is
  // the first result, raw2 the fourth, and the second and third are discarded.
  ArrayList parseSafeLintVariable2() {
            ArrayList astNodes = new ArrayList();
            ArrayList raw0 = currentStack();
            // These calls are kept for their position in the sequence. Without them raw2 would
            // receive the second result instead of the fourth.
            currentStack();
            currentStack();
            ArrayList raw2 = currentStack();
            
            LinkedList pSafeVariableList = null;
            LinkedList t;
            List dSafeVariableList = null;
            Object pConstant = null;
            
            t = (LinkedList) raw2.get(0);
            if(t != null) 
            { 
                if(pSafeVariableList == null)
                        pSafeVariableList = t;
                else
                        pSafeVariableList.addAll(t);
            }
            
            
            // The constant argument is null because this form reads no constant.
            PVariable pVariable = new ASafeLintVariable(pSafeVariableList, null, null,dSafeVariableList,null,null);
            
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {  ((ASafeLintVariable)pVariable).setPos(((TextNode) pSafeVariableList.get(0)).getPos());
               ((ASafeLintVariable)pVariable).setLine(((TextNode) pSafeVariableList.get(0)).getLine());    }
           
            // Both bounds come from the same list. A list of one node therefore sets the start and
            // end from that node alone.
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {   ((ASafeLintVariable)pVariable).setPosEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getPosEnd());
                ((ASafeLintVariable)pVariable).setLineEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getLineEnd());    }
            
            if(!((raw2.get(0)) instanceof LinkedList))
            {    pVariable.setPos(((TextNode)raw2.get(0)).getPos());
                     pVariable.setLine(((TextNode)raw2.get(0)).getLine());
            }
            // This is applied last, so a TextNode in raw0 decides the end over the list's last
            // element.
            if(!((raw0.get(0)) instanceof LinkedList))
            {     pVariable.setPosEnd(((TextNode)raw0.get(0)).getPosEnd());
                     pVariable.setLineEnd(((TextNode)raw0.get(0)).getLineEnd());
            }
            
            astNodes.add(pVariable);
            return astNodes;

    }

  // Same layout as parseSafeDintConstantVariable, but builds an ASafeLintVariable. There are five
  // calls, with the constant from raw1 (second call) and the variable list from raw2 (fifth call).
  ArrayList parseSafeLintConstantVariable() {
            ArrayList astNodes = new ArrayList();
            ArrayList raw0 = currentStack();
            ArrayList raw1 = currentStack();
            currentStack();
            currentStack();
            ArrayList raw2 = currentStack();
            
            LinkedList pSafeVariableList = null;
            LinkedList t;
            List dSafeVariableList = null;
            Object pConstant = null;
            
            t = (LinkedList) raw2.get(0);
            if(t != null) 
            { 
                if(pSafeVariableList == null)
                        pSafeVariableList = t;
                else
                        pSafeVariableList.addAll(t);
            }
            
            // A non-null value of any type other than PConstant throws ClassCastException here.
            pConstant = (PConstant) raw1.get(0);
            PVariable pVariable = new ASafeLintVariable(pSafeVariableList, (PConstant)pConstant,null,dSafeVariableList,null,null);
            
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {  ((ASafeLintVariable)pVariable).setPos(((TextNode) pSafeVariableList.get(0)).getPos());
               ((ASafeLintVariable)pVariable).setLine(((TextNode) pSafeVariableList.get(0)).getLine());    }
           
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {   ((ASafeLintVariable)pVariable).setPosEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getPosEnd());
                ((ASafeLintVariable)pVariable).setLineEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getLineEnd());    }
            
            if(!((raw2.get(0)) instanceof LinkedList))
            {    pVariable.setPos(((TextNode)raw2.get(0)).getPos());
                     pVariable.setLine(((TextNode)raw2.get(0)).getLine());
            }
            // The end from raw0 replaces the end set from the list just above, so these two steps
            // must keep this order.
            if(!((raw0.get(0)) instanceof LinkedList))
            {     pVariable.setPosEnd(((TextNode)raw0.get(0)).getPosEnd());
                     pVariable.setLineEnd(((TextNode)raw0.get(0)).getLineEnd());
            }
            
            astNodes.add(pVariable);
            return astNodes;

    }

  // Builds an ASafeUsintVariable without a constant from four currentStack calls. raw2 is the
  // fourth result.
  ArrayList parseSafeUsintVariable2() {
            ArrayList astNodes = new ArrayList();
            ArrayList raw0 = currentStack();
            currentStack();
            currentStack();
            ArrayList raw2 = currentStack();
            
            LinkedList pSafeVariableList = null;
            LinkedList t;
            List dSafeVariableList = null;
            Object pConstant = null;
            
            // A null first element in raw2 leaves the list null. The node is then built with no
            // variables and takes no position from the list.
            t = (LinkedList) raw2.get(0);
            if(t != null) 
            { 
                if(pSafeVariableList == null)
                        pSafeVariableList = t;
                else
                        pSafeVariableList.addAll(t);
            }
            
            
            PVariable pVariable = new ASafeUsintVariable(pSafeVariableList, null, null,dSafeVariableList,null,null);
            
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {  ((ASafeUsintVariable)pVariable).setPos(((TextNode) pSafeVariableList.get(0)).getPos());
               ((ASafeUsintVariable)pVariable).setLine(((TextNode) pSafeVariableList.get(0)).getLine());    }
           
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {   ((ASafeUsintVariable)pVariable).setPosEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getPosEnd());
                ((ASafeUsintVariable)pVariable).setLineEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getLineEnd());    }
            
            if(!((raw2.get(0)) instanceof LinkedList))
            {    pVariable.setPos(((TextNode)raw2.get(0)).getPos());
                     pVariable.setLine(((TextNode)raw2.get(0)).getLine());
            }
            if(!((raw0.get(0)) instanceof LinkedList))
            {     pVariable.setPosEnd(((TextNode)raw0.get(0)).getPosEnd());
                     pVariable.setLineEnd(((TextNode)raw0.get(0)).getLineEnd());
            }
            
            astNodes.add(pVariable);
            return astNodes;

    }

  // Builds an ASafeUsintVariable with a constant. There are five calls: the constant comes from
  // the second and the list from the fifth.
  ArrayList parseSafeUsintConstantVariable() {
            ArrayList astNodes = new ArrayList();
            ArrayList raw0 = currentStack();
            ArrayList raw1 = currentStack();
            currentStack();
            currentStack();
            ArrayList raw2 = currentStack();
            
            LinkedList pSafeVariableList = null;
            LinkedList t;
            List dSafeVariableList = null;
            Object pConstant = null;
            
            t = (LinkedList) raw2.get(0);
            if(t != null) 
            { 
                if(pSafeVariableList == null)
                        pSafeVariableList = t;
                else
                        pSafeVariableList.addAll(t);
            }
            
            // The constant is read only after the list is taken, but both come from results
            // already fetched, so this order has no effect on the stack calls.
            pConstant = (PConstant) raw1.get(0);
            PVariable pVariable = new ASafeUsintVariable(pSafeVariableList, (PConstant)pConstant,null,dSafeVariableList,null,null);
            
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {  ((ASafeUsintVariable)pVariable).setPos(((TextNode) pSafeVariableList.get(0)).getPos());
               ((ASafeUsintVariable)pVariable).setLine(((TextNode) pSafeVariableList.get(0)).getLine());    }
           
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {   ((ASafeUsintVariable)pVariable).setPosEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getPosEnd());
                ((ASafeUsintVariable)pVariable).setLineEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getLineEnd());    }
            
            if(!((raw2.get(0)) instanceof LinkedList))
            {    pVariable.setPos(((TextNode)raw2.get(0)).getPos());
                     pVariable.setLine(((TextNode)raw2.get(0)).getLine());
            }
            if(!((raw0.get(0)) instanceof LinkedList))
            {     pVariable.setPosEnd(((TextNode)raw0.get(0)).getPosEnd());
                     pVariable.setLineEnd(((TextNode)raw0.get(0)).getLineEnd());
            }
            
            astNodes.add(pVariable);
            return astNodes;

    }

  // Builds an ASafeUintVariable without a constant from four currentStack calls. The first result
  // gives the end override and the fourth the variable list.
  ArrayList parseSafeUintVariable2() {
            ArrayList astNodes = new ArrayList();
            ArrayList raw0 = currentStack();
            currentStack();
            currentStack();
            ArrayList raw2 = currentStack();
            
            LinkedList pSafeVariableList = null;
            LinkedList t;
            List dSafeVariableList = null;
            Object pConstant = null;
            
            t = (LinkedList) raw2.get(0);
            if(t != null) 
            { 
                if(pSafeVariableList == null)
                        pSafeVariableList = t;
                else
                        pSafeVariableList.addAll(t);
            }
            
            
            PVariable pVariable = new ASafeUintVariable(pSafeVariableList, null, null,dSafeVariableList,null,null);
            
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {  ((ASafeUintVariable)pVariable).setPos(((TextNode) pSafeVariableList.get(0)).getPos());
               ((ASafeUintVariable)pVariable).setLine(((TextNode) pSafeVariableList.get(0)).getLine());    }
           
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {   ((ASafeUintVariable)pVariable).setPosEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getPosEnd());
                ((ASafeUintVariable)pVariable).setLineEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getLineEnd());    }
            
            if(!((raw2.get(0)) instanceof LinkedList))
            {    pVariable.setPos(((TextNode)raw2.get(0)).getPos());
                     pVariable.setLine(((TextNode)raw2.get(0)).getLine());
            }
            if(!((raw0.get(0)) instanceof LinkedList))
            {     pVariable.setPosEnd(((TextNode)raw0.get(0)).getPosEnd());
                     pVariable.setLineEnd(((TextNode)raw0.get(0)).getLineEnd());
            }
            
            astNodes.add(pVariable);
            return astNodes;

    }

  // Builds an ASafeUintVariable with a constant from five currentStack calls. The first result
  // gives the end override, the second the constant and the fifth the variable list.
  ArrayList parseSafeUintConstantVariable() {
            ArrayList astNodes = new ArrayList();
            ArrayList raw0 = currentStack();
            ArrayList raw1 = currentStack();
            currentStack();
            currentStack();
            ArrayList raw2 = currentStack();
            
            LinkedList pSafeVariableList = null;
            LinkedList t;
            List dSafeVariableList = null;
            Object pConstant = null;
            
            t = (LinkedList) raw2.get(0);
            if(t != null) 
            { 
                if(pSafeVariableList == null)
                        pSafeVariableList = t;
                else
                        pSafeVariableList.addAll(t);
            }
            
            // The same PConstant object is handed to the node, not a copy of it.
            pConstant = (PConstant) raw1.get(0);
            PVariable pVariable = new ASafeUintVariable(pSafeVariableList, (PConstant)pConstant,null,dSafeVariableList,null,null);
            
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {  ((ASafeUintVariable)pVariable).setPos(((TextNode) pSafeVariableList.get(0)).getPos());
               ((ASafeUintVariable)pVariable).setLine(((TextNode) pSafeVariableList.get(0)).getLine());    }
           
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {   ((ASafeUintVariable)pVariable).setPosEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getPosEnd());
                ((ASafeUintVariable)pVariable).setLineEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getLineEnd());    }
            
            if(!((raw2.get(0)) instanceof LinkedList))
            {    pVariable.setPos(((TextNode)raw2.get(0)).getPos());
                     pVariable.setLine(((TextNode)raw2.get(0)).getLine());
            }
            if(!((raw0.get(0)) instanceof LinkedList))
            {     pVariable.setPosEnd(((TextNode)raw0.get(0)).getPosEnd());
                     pVariable.setLineEnd(((TextNode)raw0.get(0)).getLineEnd());
            }
            
            astNodes.add(pVariable);
            return astNodes;

    }

  // Builds an ASafeUdintVariable without a constant. It uses four currentStack calls, of which the
  // second and third are discarded.
  ArrayList parseSafeUdintVariable2() {
            ArrayList astNodes = new ArrayList();
            ArrayList raw0 = currentStack();
            currentStack();
            currentStack();
            ArrayList raw2 = currentStack();
            
            LinkedList pSafeVariableList = null;
            LinkedList t;
            List dSafeVariableList = null;
            Object pConstant = null;
            
            t = (LinkedList) raw2.get(0);
            if(t != null) 
            { 
                if(pSafeVariableList == null)
                        pSafeVariableList = t;
                else
                        pSafeVariableList.addAll(t);
            }
            
            
            // dSafeVariableList is never assigned in this method, so the node always gets null for
            // it.
            PVariable pVariable = new ASafeUdintVariable(pSafeVariableList, null, null,dSafeVariableList,null,null);
            
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {  ((ASafeUdintVariable)pVariable).setPos(((TextNode) pSafeVariableList.get(0)).getPos());
               ((ASafeUdintVariable)pVariable).setLine(((TextNode) pSafeVariableList.get(0)).getLine());    }
           
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {   ((ASafeUdintVariable)pVariable).setPosEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getPosEnd());
                ((ASafeUdintVariable)pVariable).setLineEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getLineEnd());    }
            
            if(!((raw2.get(0)) instanceof LinkedList))
            {    pVariable.setPos(((TextNode)raw2.get(0)).getPos());
                     pVariable.setLine(((TextNode)raw2.get(0)).getLine());
            }
            if(!((raw0.get(0)) instanceof LinkedList))
            {     pVariable.setPosEnd(((TextNode)raw0.get(0)).getPosEnd());
                     pVariable.setLineEnd(((TextNode)raw0.get(0)).getLineEnd());
            }
            
            astNodes.add(pVariable);
            return astNodes;

    }

  // Builds an ASafeUdintVariable with a constant. It uses five currentStack calls, of which the
  // third and fourth are discarded.
  ArrayList parseSafeUdintConstantVariable() {
            ArrayList astNodes = new ArrayList();
            ArrayList raw0 = currentStack();
            ArrayList raw1 = currentStack();
            currentStack();
            currentStack();
            ArrayList raw2 = currentStack();
            
            LinkedList pSafeVariableList = null;
            LinkedList t;
            List dSafeVariableList = null;
            Object pConstant = null;
            
            t = (LinkedList) raw2.get(0);
            if(t != null) 
            { 
                if(pSafeVariableList == null)
                        pSafeVariableList = t;
                else
                        pSafeVariableList.addAll(t);
            }
            
            // raw1 must hold at least one element even when the constant is null, since get(0) is
            // always called.
            pConstant = (PConstant) raw1.get(0);
            PVariable pVariable = new ASafeUdintVariable(pSafeVariableList, (PConstant)pConstant,null,dSafeVariableList,null,null);
            
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {  ((ASafeUdintVariable)pVariable).setPos(((TextNode) pSafeVariableList.get(0)).getPos());
               ((ASafeUdintVariable)pVariable).setLine(((TextNode) pSafeVariableList.get(0)).getLine());    }
           
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {   ((ASafeUdintVariable)pVariable).setPosEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getPosEnd());
                ((ASafeUdintVariable)pVariable).setLineEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getLineEnd());    }
            
            if(!((raw2.get(0)) instanceof LinkedList))
            {    pVariable.setPos(((TextNode)raw2.get(0)).getPos());
                     pVariable.setLine(((TextNode)raw2.get(0)).getLine());
            }
            if(!((raw0.get(0)) instanceof LinkedList))
            {     pVariable.setPosEnd(((TextNode)raw0.get(0)).getPosEnd());
                     pVariable.setLineEnd(((TextNode)raw0.get(0)).getLineEnd());
            }
            
            astNodes.add(pVariable);
            return astNodes;

    }

  // Builds an ASafeUlintVariable without a constant from four currentStack calls. raw2 is the
  // fourth result.
  ArrayList parseSafeUlintVariable2() {
            ArrayList astNodes = new ArrayList();
            ArrayList raw0 = currentStack();
            currentStack();
            currentStack();
            ArrayList raw2 = currentStack();
            
            LinkedList pSafeVariableList = null;
            LinkedList t;
            List dSafeVariableList = null;
            Object pConstant = null;
            
            t = (LinkedList) raw2.get(0);
            if(t != null) 
            { 
                if(pSafeVariableList == null)
                        pSafeVariableList = t;
                else
                        pSafeVariableList.addAll(t);
            }
            
            
            // The list passed here is the same object as raw2's first element, so changes to one
            // show in the other.
            PVariable pVariable = new ASafeUlintVariable(pSafeVariableList, null, null,dSafeVariableList,null,null);
            
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {  ((ASafeUlintVariable)pVariable).setPos(((TextNode) pSafeVariableList.get(0)).getPos());
               ((ASafeUlintVariable)pVariable).setLine(((TextNode) pSafeVariableList.get(0)).getLine());    }
           
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {   ((ASafeUlintVariable)pVariable).setPosEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getPosEnd());
                ((ASafeUlintVariable)pVariable).setLineEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getLineEnd());    }
            
            if(!((raw2.get(0)) instanceof LinkedList))
            {    pVariable.setPos(((TextNode)raw2.get(0)).getPos());
                     pVariable.setLine(((TextNode)raw2.get(0)).getLine());
            }
            if(!((raw0.get(0)) instanceof LinkedList))
            {     pVariable.setPosEnd(((TextNode)raw0.get(0)).getPosEnd());
                     pVariable.setLineEnd(((TextNode)raw0.get(0)).getLineEnd());
            }
            
            astNodes.add(pVariable);
            return astNodes;

    }

  // Builds an ASafeUlintVariable with a constant from five currentStack calls. raw1 is the second
  // result and raw2 the fifth.
  ArrayList parseSafeUlintConstantVariable() {
            ArrayList astNodes = new ArrayList();
            ArrayList raw0 = currentStack();
            ArrayList raw1 = currentStack();
            currentStack();
            currentStack();
            ArrayList raw2 = currentStack();
            
            LinkedList pSafeVariableList = null;
            LinkedList t;
            List dSafeVariableList = null;
            Object pConstant = null;
            
            t = (LinkedList) raw2.get(0);
            if(t != null) 
            { 
                if(pSafeVariableList == null)
                        pSafeVariableList = t;
                else
                        pSafeVariableList.addAll(t);
            }
            
            pConstant = (PConstant) raw1.get(0);
            PVariable pVariable = new ASafeUlintVariable(pSafeVariableList, (PConstant)pConstant,null,dSafeVariableList,null,null);
            
            // Start values come from index 0. With a two-node list, the start comes from node 0
            // and the end below from node 1.
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {  ((ASafeUlintVariable)pVariable).setPos(((TextNode) pSafeVariableList.get(0)).getPos());
               ((ASafeUlintVariable)pVariable).setLine(((TextNode) pSafeVariableList.get(0)).getLine());    }
           
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {   ((ASafeUlintVariable)pVariable).setPosEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getPosEnd());
                ((ASafeUlintVariable)pVariable).setLineEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getLineEnd());    }
            
            if(!((raw2.get(0)) instanceof LinkedList))
            {    pVariable.setPos(((TextNode)raw2.get(0)).getPos());
                     pVariable.setLine(((TextNode)raw2.get(0)).getLine());
            }
            if(!((raw0.get(0)) instanceof LinkedList))
            {     pVariable.setPosEnd(((TextNode)raw0.get(0)).getPosEnd());
                     pVariable.setLineEnd(((TextNode)raw0.get(0)).getLineEnd());
            }
            
            astNodes.add(pVariable);
            return astNodes;

    }

  // Builds an ASafeFixedVariable without a constant from four currentStack calls. The first and
  // fourth results are used.
  ArrayList parseSafeFixedVariable() {
            ArrayList astNodes = new ArrayList();
            ArrayList raw0 = currentStack();
            currentStack();
            currentStack();
            ArrayList raw2 = currentStack();
            
            LinkedList pSafeVariableList = null;
            LinkedList t;
            List dSafeVariableList = null;
            Object pConstant = null;
            
            t = (LinkedList) raw2.get(0);
            if(t != null) 
            { 
                if(pSafeVariableList == null)
                        pSafeVariableList = t;
                else
                        pSafeVariableList.addAll(t);
            }
            
            
            // The constant argument is null; no constant is read from the calls above.
            PVariable pVariable = new ASafeFixedVariable(pSafeVariableList, null, null,dSafeVariableList,null,null);
            
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {  ((ASafeFixedVariable)pVariable).setPos(((TextNode) pSafeVariableList.get(0)).getPos());
               ((ASafeFixedVariable)pVariable).setLine(((TextNode) pSafeVariableList.get(0)).getLine());    }
           
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {   ((ASafeFixedVariable)pVariable).setPosEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getPosEnd());
                ((ASafeFixedVariable)pVariable).setLineEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getLineEnd());    }
            
            if(!((raw2.get(0)) instanceof LinkedList))
            {    pVariable.setPos(((TextNode)raw2.get(0)).getPos());
                     pVariable.setLine(((TextNode)raw2.get(0)).getLine());
            }
            if(!((raw0.get(0)) instanceof LinkedList))
            {     pVariable.setPosEnd(((TextNode)raw0.get(0)).getPosEnd());
                     pVariable.setLineEnd(((TextNode)raw0.get(0)).getLineEnd());
            }
            
            astNodes.add(pVariable);
            return astNodes;

    }

  // Builds an ASafeFixedVariable with a constant from five currentStack calls. The constant comes
  // from the second result and the variable list from the fifth.
  ArrayList parseSafeFixedConstantVariable() {
            ArrayList astNodes = new ArrayList();
            ArrayList raw0 = currentStack();
            ArrayList raw1 = currentStack();
            currentStack();
            currentStack();
            ArrayList raw2 = currentStack();
            
            LinkedList pSafeVariableList = null;
            LinkedList t;
            List dSafeVariableList = null;
            Object pConstant = null;
            
            t = (LinkedList) raw2.get(0);
            if(t != null) 
            { 
                if(pSafeVariableList == null)
                        pSafeVariableList = t;
                else
                        pSafeVariableList.addAll(t);
            }
            
            pConstant = (PConstant) raw1.get(0);
            PVariable pVariable = new ASafeFixedVariable(pSafeVariableList, (PConstant)pConstant,null,dSafeVariableList,null,null);
            
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {  ((ASafeFixedVariable)pVariable).setPos(((TextNode) pSafeVariableList.get(0)).getPos());
               ((ASafeFixedVariable)pVariable).setLine(((TextNode) pSafeVariableList.get(0)).getLine());    }
           
            if(pSafeVariableList != null && pSafeVariableList.size() > 0)
            {   ((ASafeFixedVariable)pVariable).setPosEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getPosEnd());
                ((ASafeFixedVariable)pVariable).setLineEnd(((TextNode) pSafeVariableList.get(pSafeVariableList.size() - 1)).getLineEnd());    }
            
            if(!((raw2.get(0)) instanceof LinkedList))
            {    pVariable.setPos(((TextNode)raw2.get(0)).getPos());
                     pVariable.setLine(((TextNode)raw2.get(0)).getLine());
            }
            // This is the last positional step, so a TextNode in raw0 fixes the node's end
            // whatever the list held.
            if(!((raw0.get(0)) instanceof LinkedList))
            {     pVariable.setPosEnd(((TextNode)raw0.get(0)).getPosEnd());
                     pVariable.setLineEnd(((TextNode)raw0.get(0)).getLineEnd());
            }
            
            // A single node is returned, wrapped in a fresh list.
            astNodes.add(pVariable);
            return astNodes;

    }

}
