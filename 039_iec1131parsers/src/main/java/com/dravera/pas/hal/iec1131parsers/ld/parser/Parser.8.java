package com.dravera.pas.hal.iec1131parsers.ld.parser;

import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Builders that turn matched comparison rules into less-than, less-or-equal and equal logic nodes.
public class Parser
{

         /**
          * Builds a less-than node where only the right operand carries a qualifier; the left
          * operand is a bare identifier. Returns a one-element list holding the new node.
          */
         ArrayList parseLtOperandRight()
        {
            ArrayList list = new ArrayList();
            // the node lists are popped in reverse order of the rule's symbols
            ArrayList nodes_hold = currentNodes();       // end token
            ArrayList right_extra_hold = currentNodes(); // trailing extra nodes
            ArrayList left_extra_hold = currentNodes();  // leading extra nodes
            ArrayList right_operand = currentNodes();    // Right Operand identifier
            ArrayList op_hold = currentNodes();          // Right Operand qualifier
            // This pop discards the comparison's separator symbol; skipping it keeps every later
            // pop aligned with the right symbol of the rule.
            currentNodes();
            ArrayList operand_hold = currentNodes();     // Left Operand identifier
            // These three pops discard the symbols between the head identifier and the left
            // operand; the count must match the rule exactly or head ends up holding the wrong
            // list.
            currentNodes();
            currentNodes();
            currentNodes();
            ArrayList head  = currentNodes();            // TTkIdentifier
            //
            LinkedList left = null;
            LinkedList right = null;

            // The head list must hold a TTkIdentifier at index 0, otherwise this cast throws
            // ClassCastException.
            TTkIdentifier sNode = (TTkIdentifier) head.get(0);

            TTkIdentifier rnode = (TTkIdentifier) operand_hold.get(0);
            // A null qualifier marks the left operand as unqualified, so its span is exactly the
            // identifier's span.
            AOperandIdable lOperandID = new AOperandIdable(null,rnode);
            lOperandID.setPos(rnode.getPos()); 
            lOperandID.setLine(rnode.getLine()); 
            lOperandID.setPosEnd(rnode.getPosEnd()); 
            lOperandID.setLineEnd(rnode.getLineEnd());
            
            POperand lnode = (POperand) op_hold.get(0);
            TTkIdentifier id  = (TTkIdentifier) right_operand.get(0);
            AOperandIdable rOperandID = new AOperandIdable(lnode,id);
            // A qualified operand spans from the start of its qualifier to the end of its
            // identifier.
            rOperandID.setPos(lnode.getPos()); 
            rOperandID.setLine(lnode.getLine());
            rOperandID.setPosEnd(id.getPosEnd());
            rOperandID.setLineEnd(id.getLineEnd());

            PLDNode nx = null;
            // The extra lists may be null when the rule matched with no extra nodes; null is
            // passed on to the node unchanged.
            LinkedList extra = (LinkedList) left_extra_hold.get(0);
            if (null != extra) 
            {
                // left always starts as null here, so the extra list is reused as is rather than
                // copied, and the new node shares it with the popped list.
                if(left == null) { left = extra; }
                else             { left.addAll(extra); }
            }
            
            nx = null;
            extra = (LinkedList) right_extra_hold.get(0);
            if (null != extra) 
            {
                if(right == null) { right = extra; }
                else             { right.addAll(extra); }
            }
                
                
            // The node is built with the head identifier, both operands and the two extra lists in
            // this fixed order.
            ALtLDNode lt = new ALtLDNode(sNode,
                        					   lOperandID,
                        					   rOperandID,
                                               left,
                                               right);
            lt.setPos(sNode.getPos());
            lt.setLine(sNode.getLine());
			// The end position is first taken from the last trailing extra node, when there is at
			// least one, and every element of that list must be a TextNode.
			if( (null != right) && right.size() > 0 )
			{
				lt.setPosEnd(((TextNode)right.get(right.size() - 1)).getPosEnd());
				lt.setLineEnd(((TextNode)right.get(right.size() - 1)).getLineEnd());
			}

            // we return a LD Node, reset the pos to the head token
            if (!(head.get(0) instanceof LinkedList)) {
                lt.setPos(((TextNode)head.get(0)).getPos());
                lt.setLine(((TextNode)head.get(0)).getLine());
            }
            
            // The end token, when it is a token and not a list, takes precedence over the last
            // trailing extra node, so the node always ends at the end token in that case.
            if (!(nodes_hold.get(0) instanceof LinkedList)) {
				lt.setPosEnd(((TextNode)nodes_hold.get(0)).getPosEnd());
				lt.setLineEnd(((TextNode)nodes_hold.get(0)).getLineEnd());
            }           

            list.add(lt);
            
            return list;
        }
        
         /**
          * Builds a less-than node where both operands carry a qualifier. The pop order matches
          * parseLtOperandRight, except that the left qualifier replaces one of the skipped
          * symbols.
          */
         ArrayList parseLtOperandBoth()
        {
            ArrayList list = new ArrayList();
            // the node lists are popped in reverse order of the rule's symbols
            ArrayList nodes_hold = currentNodes();       // end token
            ArrayList right_extra_hold = currentNodes(); // trailing extra nodes
            ArrayList left_extra_hold = currentNodes();  // leading extra nodes
            ArrayList right_operand = currentNodes();    // Right Operand identifier
            ArrayList op_hold = currentNodes();          // Right Operand qualifier
            currentNodes();
            ArrayList operand_hold = currentNodes();     // Left Operand identifier
            // The left qualifier sits directly before the left identifier in the rule, so it is
            // popped right after it.
            ArrayList left_hold = currentNodes();        // Left Operand qualifier
            // This leaves only three skipped pops before the head instead of four; this count must
            // match the rule or head is misread.
            currentNodes();
            currentNodes();
            currentNodes();
            ArrayList head  = currentNodes();            // TTkIdentifier
            //
            LinkedList left = null;
            LinkedList right = null;

            TTkIdentifier sNode = (TTkIdentifier) head.get(0);

            // Here rnode holds the left operand's qualifier even though the name suggests
            // otherwise; it gives the left operand its start position.
            POperand rnode = (POperand) left_hold.get(0);
            TTkIdentifier id  = (TTkIdentifier) operand_hold.get(0);
            AOperandIdable lOperandID = new AOperandIdable(rnode,id);
            lOperandID.setPos(rnode.getPos()); 
            lOperandID.setLine(rnode.getLine());
            lOperandID.setPosEnd(id.getPosEnd());
            lOperandID.setLineEnd(id.getLineEnd());
            
            POperand lnode = (POperand) op_hold.get(0);
            id  = (TTkIdentifier) right_operand.get(0);
            AOperandIdable rOperandID = new AOperandIdable(lnode,id);
            rOperandID.setPos(lnode.getPos()); 
            rOperandID.setLine(lnode.getLine());
            rOperandID.setPosEnd(id.getPosEnd());
            rOperandID.setLineEnd(id.getLineEnd());

            PLDNode nx = null;
            LinkedList extra = (LinkedList) left_extra_hold.get(0);
            if (null != extra) 
            {
                if(left == null) { left = extra; }
                else             { left.addAll(extra); }
            }
            
            nx = null;
            extra = (LinkedList) right_extra_hold.get(0);
            if (null != extra) 
            {
                if(right == null) { right = extra; }
                else             { right.addAll(extra); }
            }
                
                
            ALtLDNode lt = new ALtLDNode(sNode,
                        					   lOperandID,
                        					   rOperandID,
                                               left,
                                               right);
            lt.setPos(sNode.getPos());
            lt.setLine(sNode.getLine());
			// When there are no trailing extra nodes and the end token is a list, the end position
			// is left as whatever the node's constructor set.
			if( (null != right) && right.size() > 0 )
			{
				lt.setPosEnd(((TextNode)right.get(right.size() - 1)).getPosEnd());
				lt.setLineEnd(((TextNode)right.get(right.size() - 1)).getLineEnd());
			}

            // we return a LD Node, reset the pos to the head token
            if (!(head.get(0) instanceof LinkedList)) {
                lt.setPos(((TextNode)head.get(0)).getPos());
                lt.setLine(((TextNode)head.get(0)).getLine());
            }
            
            if (!(nodes_hold.get(0) instanceof LinkedList)) {
				lt.setPosEnd(((TextNode)nodes_hold.get(0)).getPosEnd());
				lt.setLineEnd(((TextNode)nodes_hold.get(0)).getLineEnd());
            }           
            
            list.add(lt);

            return list;
        }
         /**
          * Builds a less-or-equal node with two unqualified operands, so the rule has two fewer
          * symbols and both qualifier pops are absent.
          */
         ArrayList parseLeBare()
        {
            ArrayList list = new ArrayList();
            // the node lists are popped in reverse order of the rule's symbols
            ArrayList nodes_hold = currentNodes();       // end token
            ArrayList right_extra_hold = currentNodes(); // trailing extra nodes
            ArrayList left_extra_hold = currentNodes();  // leading extra nodes
            ArrayList right_operand = currentNodes();    // Right Operand identifier
            currentNodes();
            ArrayList operand_hold = currentNodes();     // Left Operand identifier
            // Three pops discard the symbols before the left operand; together with the separator
            // skip above, the total number of pops must equal the rule's symbol count.
            currentNodes();
            currentNodes();
            currentNodes();
            ArrayList head  = currentNodes();            // TTkIdentifier
            //
            LinkedList left = null;
            LinkedList right = null;

            TTkIdentifier sNode = (TTkIdentifier) head.get(0);

            TTkIdentifier id  = (TTkIdentifier) operand_hold.get(0);
            // Both operands take their spans directly from their identifiers, because neither has
            // a qualifier.
            AOperandIdable lOperandID = new AOperandIdable(null,id);
            lOperandID.setPos(id.getPos()); 
            lOperandID.setLine(id.getLine());
            lOperandID.setPosEnd(id.getPosEnd()); 
            lOperandID.setLineEnd(id.getLineEnd());
            
            id  = (TTkIdentifier) right_operand.get(0);
            AOperandIdable rOperandID = new AOperandIdable(null,id);
            rOperandID.setPos(id.getPos()); 
            rOperandID.setLine(id.getLine());
            rOperandID.setPosEnd(id.getPosEnd());
            rOperandID.setLineEnd(id.getLineEnd());

            PLDNode nx = null;
            LinkedList extra = (LinkedList) left_extra_hold.get(0);
            if (null != extra) 
            {
                if(left == null) { left = extra; }
                else             { left.addAll(extra); }
            }
            
            nx = null;
            extra = (LinkedList) right_extra_hold.get(0);
            if (null != extra) 
            {
                if(right == null) { right = extra; }
                else             { right.addAll(extra); }
            }
                
                
            // The extra lists are attached exactly as in the less-than builders, so the span rules
            // below are the same.
            ALeLDNode le = new ALeLDNode(sNode,
                        					   lOperandID,
                        					   rOperandID,
                                               left,
                                               right);
            le.setPos(sNode.getPos());
            le.setLine(sNode.getLine());
			if( (null != right) && right.size() > 0 )
			{
				le.setPosEnd(((TextNode)right.get(right.size() - 1)).getPosEnd());
				le.setLineEnd(((TextNode)right.get(right.size() - 1)).getLineEnd());
			}

            // we return a LD Node, reset the pos to the head token
            if (!(head.get(0) instanceof LinkedList)) {
                le.setPos(((TextNode)head.get(0)).getPos());
                le.setLine(((TextNode)head.get(0)).getLine());
            }
            
            if (!(nodes_hold.get(0) instanceof LinkedList)) {
				le.setPosEnd(((TextNode)nodes_hold.get(0)).getPosEnd());
				le.setLineEnd(((TextNode)nodes_hold.get(0)).getLineEnd());
            }           
            
            list.add(le);

            return list;
        }
        
         /**
          * Builds a less-or-equal node where only the left operand has a qualifier; the right
          * operand is a bare identifier.
          */
         ArrayList parseLeOperandLeft()
        {
            ArrayList list = new ArrayList();
            // the node lists are popped in reverse order of the rule's symbols
            ArrayList nodes_hold = currentNodes();       // end token
            ArrayList right_extra_hold = currentNodes(); // trailing extra nodes
            ArrayList left_extra_hold = currentNodes();  // leading extra nodes
            ArrayList right_operand = currentNodes();    // Right Operand identifier
            currentNodes();
            ArrayList operand_hold = currentNodes();     // Left Operand identifier
            ArrayList left_hold = currentNodes();        // Left Operand qualifier
            currentNodes();
            currentNodes();
            currentNodes();
            ArrayList head  = currentNodes();            // TTkIdentifier
            //
            LinkedList left = null;
            LinkedList right = null;

            TTkIdentifier sNode = (TTkIdentifier) head.get(0);

            // The left qualifier must be a POperand, otherwise this cast fails.
            POperand rnode = (POperand) left_hold.get(0);
            TTkIdentifier id  = (TTkIdentifier) operand_hold.get(0);
            AOperandIdable lOperandID = new AOperandIdable(rnode,id);
            lOperandID.setPos(rnode.getPos()); 
            lOperandID.setLine(rnode.getLine());
            lOperandID.setPosEnd(id.getPosEnd());
            lOperandID.setLineEnd(id.getLineEnd());
            
            id  = (TTkIdentifier) right_operand.get(0);
            // The unqualified right operand gets the identifier's own span.
            AOperandIdable rOperandID = new AOperandIdable(null,id);
            rOperandID.setPos(id.getPos()); 
            rOperandID.setLine(id.getLine());
            rOperandID.setPosEnd(id.getPosEnd());
            rOperandID.setLineEnd(id.getLineEnd());

            PLDNode nx = null;
            LinkedList extra = (LinkedList) left_extra_hold.get(0);
            if (null != extra) 
            {
                if(left == null) { left = extra; }
                else             { left.addAll(extra); }
            }
            
            nx = null;
            extra = (LinkedList) right_extra_hold.get(0);
            if (null != extra) 
            {
                if(right == null) { right = extra; }
                else             { right.addAll(extra); }
            }
                
                
            ALeLDNode le = new ALeLDNode(sNode,
                        					   lOperandID,
                        					   rOperandID,
                                               left,
                                               right);
            le.setPos(sNode.getPos());
            le.setLine(sNode.getLine());
			if( (null != right) && right.size() > 0 )
			{
				le.setPosEnd(((TextNode)right.get(right.size() - 1)).getPosEnd());
				le.setLineEnd(((TextNode)right.get(right.size() - 1)).getLineEnd());
			}

            // we return a LD Node, reset the pos to the head token
            if (!(head.get(0) instanceof LinkedList)) {
                le.setPos(((TextNode)head.get(0)).getPos());
                le.setLine(((TextNode)head.get(0)).getLine());
            }
            
            if (!(nodes_hold.get(0) instanceof LinkedList)) {
				le.setPosEnd(((TextNode)nodes_hold.get(0)).getPosEnd());
				le.setLineEnd(((TextNode)nodes_hold.get(0)).getLineEnd());
            }           

            list.add(le);
            
            return list;
        }
    
         /**
          * Builds a less-or-equal node where only the right operand has a qualifier; this mirrors
          * parseLtOperandRight but produces an ALeLDNode.
          */
         ArrayList parseLeOperandRight()
        {
            ArrayList list = new ArrayList();
            // the node lists are popped in reverse order of the rule's symbols
            ArrayList nodes_hold = currentNodes();       // end token
            ArrayList right_extra_hold = currentNodes(); // trailing extra nodes
            ArrayList left_extra_hold = currentNodes();  // leading extra nodes
            ArrayList right_operand = currentNodes();    // Right Operand identifier
            ArrayList op_hold = currentNodes();          // Right Operand qualifier
            currentNodes();
            ArrayList operand_hold = currentNodes();     // Left Operand identifier
            currentNodes();
            currentNodes();
            currentNodes();
            ArrayList head  = currentNodes();            // TTkIdentifier
            //
            LinkedList left = null;
            LinkedList right = null;

            TTkIdentifier sNode = (TTkIdentifier) head.get(0);

            TTkIdentifier id  = (TTkIdentifier) operand_hold.get(0);
            AOperandIdable lOperandID = new AOperandIdable(null,id);
            lOperandID.setPos(id.getPos()); 
            lOperandID.setLine(id.getLine());
            lOperandID.setPosEnd(id.getPosEnd()); 
            lOperandID.setLineEnd(id.getLineEnd());
            
            // Here rnode holds the right operand's qualifier; the right operand's span starts at
            // it.
            POperand rnode = (POperand) op_hold.get(0);
            id  = (TTkIdentifier) right_operand.get(0);
            AOperandIdable rOperandID = new AOperandIdable(rnode,id);
            rOperandID.setPos(rnode.getPos()); 
            rOperandID.setLine(rnode.getLine());
            rOperandID.setPosEnd(id.getPosEnd());
            rOperandID.setLineEnd(id.getLineEnd());

            PLDNode nx = null;
            LinkedList extra = (LinkedList) left_extra_hold.get(0);
            if (null != extra) 
            {
                if(left == null) { left = extra; }
                else             { left.addAll(extra); }
            }
            
            nx = null;
            extra = (LinkedList) right_extra_hold.get(0);
            if (null != extra) 
            {
                if(right == null) { right = extra; }
                else             { right.addAll(extra); }
            }
                
                
            ALeLDNode le = new ALeLDNode(sNode,
                        					   lOperandID,
                        					   rOperandID,
                                               left,
                                               right);
            le.setPos(sNode.getPos());
            le.setLine(sNode.getLine());
			if( (null != right) && right.size() > 0 )
			{
				le.setPosEnd(((TextNode)right.get(right.size() - 1)).getPosEnd());
				le.setLineEnd(((TextNode)right.get(right.size() - 1)).getLineEnd());
			}

            // we return a LD Node, reset the pos to the head token
            if (!(head.get(0) instanceof LinkedList)) {
                le.setPos(((TextNode)head.get(0)).getPos());
                le.setLine(((TextNode)head.get(0)).getLine());
            }
            
            if (!(nodes_hold.get(0) instanceof LinkedList)) {
				le.setPosEnd(((TextNode)nodes_hold.get(0)).getPosEnd());
				le.setLineEnd(((TextNode)nodes_hold.get(0)).getLineEnd());
            }           

            list.add(le);

            return list;
        }
    
         /**
          * Builds a less-or-equal node where both operands carry qualifiers; the pops match
          * parseLtOperandBoth symbol for symbol.
          */
         ArrayList parseLeOperandBoth()
        {
            ArrayList list = new ArrayList();
            // the node lists are popped in reverse order of the rule's symbols
            ArrayList nodes_hold = currentNodes();       // end token
            ArrayList right_extra_hold = currentNodes(); // trailing extra nodes
            ArrayList left_extra_hold = currentNodes();  // leading extra nodes
            ArrayList right_operand = currentNodes();    // Right Operand identifier
            ArrayList op_hold = currentNodes();          // Right Operand qualifier
            currentNodes();
            ArrayList operand_hold = currentNodes();     // Left Operand identifier
            ArrayList left_hold = currentNodes();        // Left Operand qualifier
            currentNodes();
            currentNodes();
            currentNodes();
            ArrayList head  = currentNodes();            // TTkIdentifier
            //
            LinkedList left = null;
            LinkedList right = null;

            TTkIdentifier sNode = (TTkIdentifier) head.get(0);

            POperand rnode = (POperand) left_hold.get(0);
            TTkIdentifier id  = (TTkIdentifier) operand_hold.get(0);
            AOperandIdable lOperandID = new AOperandIdable(rnode,id);
            lOperandID.setPos(rnode.getPos()); 
            lOperandID.setLine(rnode.getLine());
            lOperandID.setPosEnd(id.getPosEnd());
            lOperandID.setLineEnd(id.getLineEnd());
            
            // The right operand's qualifier comes from op_hold, which is popped just after the
            // right identifier.
            POperand lnode = (POperand) op_hold.get(0);
            id  = (TTkIdentifier) right_operand.get(0);
            AOperandIdable rOperandID = new AOperandIdable(lnode,id);
            rOperandID.setPos(lnode.getPos()); 
            rOperandID.setLine(lnode.getLine());
            rOperandID.setPosEnd(id.getPosEnd());
            rOperandID.setLineEnd(id.getLineEnd());

            PLDNode nx = null;
            LinkedList extra = (LinkedList) left_extra_hold.get(0);
            if (null != extra) 
            {
                if(left == null) { left = extra; }
                else             { left.addAll(extra); }
            }
            
            nx = null;
            extra = (LinkedList) right_extra_hold.get(0);
            if (null != extra) 
            {
                if(right == null) { right = extra; }
                else             { right.addAll(extra); }
            }
                
                
            ALeLDNode le = new ALeLDNode(sNode,
                        					   lOperandID,
                        					   rOperandID,
                                               left,
                                               right);
            le.setPos(sNode.getPos());
            le.setLine(sNode.getLine());
			if( (null != right) && right.size() > 0 )
			{
				le.setPosEnd(((TextNode)right.get(right.size() - 1)).getPosEnd());
				le.setLineEnd(((TextNode)right.get(right.size() - 1)).getLineEnd());
			}

            // we return a LD Node, reset the pos to the head token
            if (!(head.get(0) instanceof LinkedList)) {
                le.setPos(((TextNode)head.get(0)).getPos());
                le.setLine(((TextNode)head.get(0)).getLine());
            }
            
            if (!(nodes_hold.get(0) instanceof LinkedList)) {
				le.setPosEnd(((TextNode)nodes_hold.get(0)).getPosEnd());
				le.setLineEnd(((TextNode)nodes_hold.get(0)).getLineEnd());
            }           

            list.add(le);

            return list;
        }
    
         /**
          * Builds an equality node with two unqualified operands; its pop sequence is the same as
          * parseLeBare, so both rules must keep the same shape.
          */
         ArrayList parseEqBare()
        {
            ArrayList list = new ArrayList();
            // the node lists are popped in reverse order of the rule's symbols
            ArrayList nodes_hold = currentNodes();       // end token
            ArrayList right_extra_hold = currentNodes(); // trailing extra nodes
            ArrayList left_extra_hold = currentNodes();  // leading extra nodes
            ArrayList right_operand = currentNodes();    // Right Operand identifier
            currentNodes();
            ArrayList operand_hold = currentNodes();     // Left Operand identifier
            currentNodes();
            currentNodes();
            currentNodes();
            // Every popped list is read only at index 0, so each rule symbol must contribute at
            // least one element, otherwise get(0) throws IndexOutOfBoundsException.
            ArrayList head  = currentNodes();            // TTkIdentifier
            //
            LinkedList left = null;
            LinkedList right = null;

            TTkIdentifier sNode = (TTkIdentifier) head.get(0);

            TTkIdentifier id  = (TTkIdentifier) operand_hold.get(0);
            AOperandIdable lOperandID = new AOperandIdable(null,id);
            lOperandID.setPos(id.getPos()); 
            lOperandID.setLine(id.getLine());
            lOperandID.setPosEnd(id.getPosEnd()); 
            lOperandID.setLineEnd(id.getLineEnd());
            
            id  = (TTkIdentifier) right_operand.get(0);
            AOperandIdable rOperandID = new AOperandIdable(null,id);
            rOperandID.setPos(id.getPos()); 
            rOperandID.setLine(id.getLine());
            rOperandID.setPosEnd(id.getPosEnd());
            rOperandID.setLineEnd(id.getLineEnd());

            PLDNode nx = null;
            LinkedList extra = (LinkedList) left_extra_hold.get(0);
            if (null != extra) 
            {
                if(left == null) { left = extra; }
                else             { left.addAll(extra); }
            }
            
            nx = null;
            extra = (LinkedList) right_extra_hold.get(0);
            if (null != extra) 
            {
                if(right == null) { right = extra; }
                else             { right.addAll(extra); }
            }
                
                
            AEqLDNode eq = new AEqLDNode(sNode,
                        					   lOperandID,
                        					   rOperandID,
                                               left,
                                               right);
            eq.setPos(sNode.getPos());
            eq.setLine(sNode.getLine());
			// For example, with trailing extras ending at position 40 and an end token ending at
			// 45, the node ends at 45 because the end-token check below runs last.
			if( (null != right) && right.size() > 0 )
			{
				eq.setPosEnd(((TextNode)right.get(right.size() - 1)).getPosEnd());
				eq.setLineEnd(((TextNode)right.get(right.size() - 1)).getLineEnd());
			}

            // we return a LD Node, reset the pos to the head token
            if (!(head.get(0) instanceof LinkedList)) {
                eq.setPos(((TextNode)head.get(0)).getPos());
                eq.setLine(((TextNode)head.get(0)).getLine());
            }
            
            if (!(nodes_hold.get(0) instanceof LinkedList)) {
				eq.setPosEnd(((TextNode)nodes_hold.get(0)).getPosEnd());
				eq.setLineEnd(((TextNode)nodes_hold.get(0)).getLineEnd());
            }           

            list.add(eq);

            return list;
        }
    
}
