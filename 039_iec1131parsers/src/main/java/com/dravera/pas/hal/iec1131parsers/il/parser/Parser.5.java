package com.dravera.pas.hal.iec1131parsers.il.parser;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds IL instruction nodes from the lists returned by currentStateNodes. Each method returns a
 * new list holding exactly one node, the built operation. Every list it reads must have an element
 * 0, or get(0) throws IndexOutOfBoundsException.
 */
public class Parser
{
    /**
     * Builds a CALCN operation from four lists. ip is taken first and ws last. Their nodes give
     * the end and the start of the span.
     */
    ArrayList buildCalcnOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList ip = currentStateNodes();
        
        // The result is thrown away, but the call stays. Removing it would change which lists tid
        // and ws receive, because results are taken in call order.
        currentStateNodes();
        
        ArrayList tid = currentStateNodes();
        
        ArrayList ws = currentStateNodes();
        
        // Builds
        LinkedList<TextNode> eval = null;
        
        // Element 0 must be a TTkIdentifier, or the cast throws ClassCastException. The variable
        // reference copies the identifier's span exactly.
        TTkIdentifier tid0 = (TTkIdentifier) tid.get(0);
        AVariableReference otid0 = new AVariableReference(tid0, null, null);
        ((AVariableReference) otid0).setPos(tid0.getPos());
        ((AVariableReference) otid0).setLine(tid0.getLine());
        ((AVariableReference) otid0).setPosEnd(tid0.getPosEnd());
        ((AVariableReference) otid0).setLineEnd(tid0.getLineEnd());
        // eval is always null here, so the node gets no argument list and the eval branch below is
        // skipped.
        PIlOperation cip = new ACalcnIlOperation(otid0, eval);
        ((ACalcnIlOperation) cip).setPos(otid0.getPos());
        ((ACalcnIlOperation) cip).setLine(otid0.getLine());
        if (eval != null && eval.size() > 0)
        {
            ((ACalcnIlOperation) cip).setPosEnd(((TextNode) eval.get(eval.size()-1)).getPosEnd());
            ((ACalcnIlOperation) cip).setLineEnd(((TextNode) eval.get(eval.size()-1)).getLineEnd());
        }
        // The span is set in two steps. It starts at the identifier, then ws overrides the start
        // and ip overrides the end. For example, ws at line 4 pos 2 and ip ending at line 4 pos 20
        // give a span of 4:2 to 4:20.
        if (!(ws.get(0) instanceof LinkedList))
        {
            cip.setPos(((TextNode) ws.get(0)).getPos());
            cip.setLine(((TextNode) ws.get(0)).getLine());
        }
        if (!(ip.get(0) instanceof LinkedList))
        {
            cip.setPosEnd(((TextNode) ip.get(0)).getPosEnd());
            cip.setLineEnd(((TextNode) ip.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(cip);
        return nodeList;
    }
    
    /**
     * Builds a non-formal CALCN with no arguments from two lists. tid is taken before ip.
     */
    ArrayList buildNonFormalCalcnOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList tid = currentStateNodes();
        
        ArrayList ip = currentStateNodes();
        
        // Builds
        LinkedList<TextNode> eval = null;
        
        TTkIdentifier tid0 = (TTkIdentifier) tid.get(0);
        AVariableReference formalFunctionName = new AVariableReference(tid0, null, null);
        ((AVariableReference) formalFunctionName).setPos(tid0.getPos());
        ((AVariableReference) formalFunctionName).setLine(tid0.getLine());
        ((AVariableReference) formalFunctionName).setPosEnd(tid0.getPosEnd());
        ((AVariableReference) formalFunctionName).setLineEnd(tid0.getLineEnd());
        // eval is always null, so the span comes only from the identifier, ip and tid.
        PIlOperation cip = new ANonFormalCalcnIlOperation(formalFunctionName, eval);
        ((ANonFormalCalcnIlOperation) cip).setPos(formalFunctionName.getPos());
        ((ANonFormalCalcnIlOperation) cip).setLine(formalFunctionName.getLine());
        if (eval != null && eval.size() > 0)
        {
            ((ANonFormalCalcnIlOperation) cip).setPosEnd(((TextNode) eval.get(eval.size()-1)).getPosEnd());
            ((ANonFormalCalcnIlOperation) cip).setLineEnd(((TextNode) eval.get(eval.size()-1)).getLineEnd());
        }
        // ip supplies the start and the identifier supplies the end. So the span runs from ip's
        // node through the function name.
        if (!(ip.get(0) instanceof LinkedList))
        {
            cip.setPos(((TextNode) ip.get(0)).getPos());
            cip.setLine(((TextNode) ip.get(0)).getLine());
        }
        if (!(tid.get(0) instanceof LinkedList))
        {
            cip.setPosEnd(((TextNode) tid.get(0)).getPosEnd());
            cip.setLineEnd(((TextNode) tid.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(cip);
        return nodeList;
    }
    
    /**
     * Builds a non-formal CALCN whose argument list is the first list taken. The function name and
     * ip follow it in call order.
     */
    ArrayList buildNonFormalCalcnWithArgs()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList eval = currentStateNodes();
        
        ArrayList tid = currentStateNodes();
        
        ArrayList ip = currentStateNodes();
        
        // Builds
        LinkedList<TextNode> eval0 = null;
        
        TTkIdentifier tid0 = (TTkIdentifier) tid.get(0);
        AVariableReference formalFunctionName = new AVariableReference(tid0, null, null);
        ((AVariableReference) formalFunctionName).setPos(tid0.getPos());
        ((AVariableReference) formalFunctionName).setLine(tid0.getLine());
        ((AVariableReference) formalFunctionName).setPosEnd(tid0.getPosEnd());
        ((AVariableReference) formalFunctionName).setLineEnd(tid0.getLineEnd());
        Object eval1 = null;
        // Element 0 must be a LinkedList or null. Any other type fails this cast with
        // ClassCastException.
        LinkedList tmp = (LinkedList) eval.get(0);
        if (tmp != null)
        {
            // eval0 is still null at this point, so it becomes the list taken from eval itself and
            // is not a merged copy.
            if (eval0 == null)
                eval0 = (LinkedList<TextNode>) tmp;
            else
                eval0.addAll((LinkedList<TextNode>) tmp);
        }
        PIlOperation cip = new ANonFormalCalcnIlOperation(formalFunctionName, eval0);
        ((ANonFormalCalcnIlOperation) cip).setPos(formalFunctionName.getPos());
        ((ANonFormalCalcnIlOperation) cip).setLine(formalFunctionName.getLine());
        // When arguments are present, the end moves to the last argument node. With no arguments,
        // the end stays at the function name.
        if (eval0 != null && eval0.size() > 0)
        {
            ((ANonFormalCalcnIlOperation) cip).setPosEnd(((TextNode) eval0.get(eval0.size()-1)).getPosEnd());
            ((ANonFormalCalcnIlOperation) cip).setLineEnd(((TextNode) eval0.get(eval0.size()-1)).getLineEnd());
        }
        // ip overrides the start, so the span begins at ip's node, not at the function name.
        if (!(ip.get(0) instanceof LinkedList))
        {
            cip.setPos(((TextNode) ip.get(0)).getPos());
            cip.setLine(((TextNode) ip.get(0)).getLine());
        }
        if (!(eval.get(0) instanceof LinkedList))
        {
            cip.setPosEnd(((TextNode) eval.get(0)).getPosEnd());
            cip.setLineEnd(((TextNode) eval.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(cip);
        return nodeList;
    }
    
    /**
     * Builds a CAL operation from five lists. ip is taken first and ws last. The two middle
     * results are not used, but the calls keep tid and ws in their positions.
     */
    ArrayList buildCalOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList ip = currentStateNodes();
        
        currentStateNodes();
        
        currentStateNodes();
        
        ArrayList tid = currentStateNodes();
        
        ArrayList ws = currentStateNodes();
        
        // Builds
        LinkedList<TextNode> eval1 = null;
        
        TTkIdentifier tid0 = (TTkIdentifier) tid.get(0);
        AVariableReference otid0 = new AVariableReference(tid0, null, null);
        ((AVariableReference) otid0).setPos(tid0.getPos());
        ((AVariableReference) otid0).setLine(tid0.getLine());
        ((AVariableReference) otid0).setPosEnd(tid0.getPosEnd());
        ((AVariableReference) otid0).setLineEnd(tid0.getLineEnd());
        // eval1 is always null, so the node has no argument list and its end comes from ip below.
        PIlOperation cip = new ACalIlOperation(otid0, eval1);
        ((ACalIlOperation) cip).setPos(otid0.getPos());
        ((ACalIlOperation) cip).setLine(otid0.getLine());
        if (eval1 != null && eval1.size() > 0)
        {
            ((ACalIlOperation) cip).setPosEnd(((TextNode) eval1.get(eval1.size()-1)).getPosEnd());
            ((ACalIlOperation) cip).setLineEnd(((TextNode) eval1.get(eval1.size()-1)).getLineEnd());
        }
        // The final span runs from the start of ws's node to the end of ip's node. The
        // identifier's span is replaced on both sides.
        if (!(ws.get(0) instanceof LinkedList))
        {
            cip.setPos(((TextNode) ws.get(0)).getPos());
            cip.setLine(((TextNode) ws.get(0)).getLine());
        }
        if (!(ip.get(0) instanceof LinkedList))
        {
            cip.setPosEnd(((TextNode) ip.get(0)).getPosEnd());
            cip.setLineEnd(((TextNode) ip.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(cip);
        return nodeList;
    }
    
    /**
     * Builds a CALC operation with the same five-list layout as buildCalOperation: ip first, tid
     * fourth, ws fifth.
     */
    ArrayList buildCalcOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList ip = currentStateNodes();
        
        currentStateNodes();
        
        currentStateNodes();
        
        ArrayList tid = currentStateNodes();
        
        ArrayList ws = currentStateNodes();
        
        // Builds
        LinkedList<TextNode> eval1 = null;
        
        TTkIdentifier tid0 = (TTkIdentifier) tid.get(0);
        AVariableReference otid0 = new AVariableReference(tid0, null, null);
        ((AVariableReference) otid0).setPos(tid0.getPos());
        ((AVariableReference) otid0).setLine(tid0.getLine());
        ((AVariableReference) otid0).setPosEnd(tid0.getPosEnd());
        ((AVariableReference) otid0).setLineEnd(tid0.getLineEnd());
        // No argument list is attached. eval1 stays null, so the eval branch is skipped.
        PIlOperation cip = new ACalcIlOperation(otid0, eval1);
        ((ACalcIlOperation) cip).setPos(otid0.getPos());
        ((ACalcIlOperation) cip).setLine(otid0.getLine());
        if (eval1 != null && eval1.size() > 0)
        {
            ((ACalcIlOperation) cip).setPosEnd(((TextNode) eval1.get(eval1.size()-1)).getPosEnd());
            ((ACalcIlOperation) cip).setLineEnd(((TextNode) eval1.get(eval1.size()-1)).getLineEnd());
        }
        // ws gives the start and ip gives the end, overriding the positions taken from the
        // identifier.
        if (!(ws.get(0) instanceof LinkedList))
        {
            cip.setPos(((TextNode) ws.get(0)).getPos());
            cip.setLine(((TextNode) ws.get(0)).getLine());
        }
        if (!(ip.get(0) instanceof LinkedList))
        {
            cip.setPosEnd(((TextNode) ip.get(0)).getPosEnd());
            cip.setLineEnd(((TextNode) ip.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(cip);
        return nodeList;
    }
    
    /**
     * Builds an ACalcnIlOperation like buildCalcnOperation, but from five lists instead of four.
     * tid and ws are the fourth and fifth results here.
     */
    ArrayList buildCalcnOperationAt()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList ip = currentStateNodes();
        
        currentStateNodes();
        
        currentStateNodes();
        
        ArrayList tid = currentStateNodes();
        
        ArrayList ws = currentStateNodes();
        
        // Builds
        LinkedList<TextNode> eval1 = null;
        
        TTkIdentifier tid0 = (TTkIdentifier) tid.get(0);
        AVariableReference otid0 = new AVariableReference(tid0, null, null);
        ((AVariableReference) otid0).setPos(tid0.getPos());
        ((AVariableReference) otid0).setLine(tid0.getLine());
        ((AVariableReference) otid0).setPosEnd(tid0.getPosEnd());
        ((AVariableReference) otid0).setLineEnd(tid0.getLineEnd());
        // eval1 is always null, so the end comes from ip, not from an argument node.
        PIlOperation cip = new ACalcnIlOperation(otid0, eval1);
        ((ACalcnIlOperation) cip).setPos(otid0.getPos());
        ((ACalcnIlOperation) cip).setLine(otid0.getLine());
        if (eval1 != null && eval1.size() > 0)
        {
            ((ACalcnIlOperation) cip).setPosEnd(((TextNode) eval1.get(eval1.size()-1)).getPosEnd());
            ((ACalcnIlOperation) cip).setLineEnd(((TextNode) eval1.get(eval1.size()-1)).getLineEnd());
        }
        if (!(ws.get(0) instanceof LinkedList))
        {
            cip.setPos(((TextNode) ws.get(0)).getPos());
            cip.setLine(((TextNode) ws.get(0)).getLine());
        }
        if (!(ip.get(0) instanceof LinkedList))
        {
            cip.setPosEnd(((TextNode) ip.get(0)).getPosEnd());
            cip.setLineEnd(((TextNode) ip.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(cip);
        return nodeList;
    }
    
    /**
     * Passes an operation through unchanged. Element 0 must already be a PIlOperation.
     */
    ArrayList wrapOperationA()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList oPERATOR = currentStateNodes();
        
        // Builds
        PIlOperation cinstruction = (PIlOperation) oPERATOR.get(0);
        
        // Because element 0 passed the PIlOperation cast, start and end are copied from the same
        // node. A non-null node keeps its own span.
        if (!(oPERATOR.get(0) instanceof LinkedList))
        {
            cinstruction.setPos(((TextNode) oPERATOR.get(0)).getPos());
            cinstruction.setLine(((TextNode) oPERATOR.get(0)).getLine());
        }
        if (!(oPERATOR.get(0) instanceof LinkedList))
        {
            cinstruction.setPosEnd(((TextNode) oPERATOR.get(0)).getPosEnd());
            cinstruction.setLineEnd(((TextNode) oPERATOR.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(cinstruction);
        return nodeList;
    }
    
    /**
     * Same pass-through as wrapOperationA. The node is returned with its span unchanged.
     */
    ArrayList wrapOperationB()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList oPERATOR = currentStateNodes();
        
        // Builds
        PIlOperation cinstruction = (PIlOperation) oPERATOR.get(0);
        
        if (!(oPERATOR.get(0) instanceof LinkedList))
        {
            cinstruction.setPos(((TextNode) oPERATOR.get(0)).getPos());
            cinstruction.setLine(((TextNode) oPERATOR.get(0)).getLine());
        }
        if (!(oPERATOR.get(0) instanceof LinkedList))
        {
            cinstruction.setPosEnd(((TextNode) oPERATOR.get(0)).getPosEnd());
            cinstruction.setLineEnd(((TextNode) oPERATOR.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(cinstruction);
        return nodeList;
    }
    
    /**
     * Same pass-through as wrapOperationA. The node is returned with its span unchanged.
     */
    ArrayList wrapOperationC()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList oPERATOR = currentStateNodes();
        
        // Builds
        PIlOperation cinstruction = (PIlOperation) oPERATOR.get(0);
        
        if (!(oPERATOR.get(0) instanceof LinkedList))
        {
            cinstruction.setPos(((TextNode) oPERATOR.get(0)).getPos());
            cinstruction.setLine(((TextNode) oPERATOR.get(0)).getLine());
        }
        if (!(oPERATOR.get(0) instanceof LinkedList))
        {
            cinstruction.setPosEnd(((TextNode) oPERATOR.get(0)).getPosEnd());
            cinstruction.setLineEnd(((TextNode) oPERATOR.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(cinstruction);
        return nodeList;
    }
    
    /**
     * Same pass-through as wrapOperationA. The node is returned with its span unchanged.
     */
    ArrayList wrapOperationD()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList oPERATOR = currentStateNodes();
        
        // Builds
        PIlOperation cinstruction = (PIlOperation) oPERATOR.get(0);
        
        if (!(oPERATOR.get(0) instanceof LinkedList))
        {
            cinstruction.setPos(((TextNode) oPERATOR.get(0)).getPos());
            cinstruction.setLine(((TextNode) oPERATOR.get(0)).getLine());
        }
        if (!(oPERATOR.get(0) instanceof LinkedList))
        {
            cinstruction.setPosEnd(((TextNode) oPERATOR.get(0)).getPosEnd());
            cinstruction.setLineEnd(((TextNode) oPERATOR.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(cinstruction);
        return nodeList;
    }
    
    /**
     * Builds an LD operation. The operand list is taken before ip, and element 0 must be a
     * POperand.
     */
    ArrayList loadOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList oPERAND = currentStateNodes();
        
        ArrayList ip = currentStateNodes();
        
        // Builds
        POperand oOPERAND = (POperand) oPERAND.get(0);
        PIlOperation asRoot = new ALoadIlOperation(oOPERAND);
        ((ALoadIlOperation) asRoot).setPos(oOPERAND.getPos());
        ((ALoadIlOperation) asRoot).setLine(oOPERAND.getLine());
        ((ALoadIlOperation) asRoot).setPosEnd(oOPERAND.getPosEnd());
        ((ALoadIlOperation) asRoot).setLineEnd(oOPERAND.getLineEnd());
        // The span first copies the operand, then ip moves the start back. For example, ip at line
        // 7 pos 1 and an operand ending at line 7 pos 9 give 7:1 to 7:9.
        if (!(ip.get(0) instanceof LinkedList))
        {
            asRoot.setPos(((TextNode) ip.get(0)).getPos());
            asRoot.setLine(((TextNode) ip.get(0)).getLine());
        }
        // This re-sets the end to the operand's end, the same value it already has from the
        // constructor step above.
        if (!(oPERAND.get(0) instanceof LinkedList))
        {
            asRoot.setPosEnd(((TextNode) oPERAND.get(0)).getPosEnd());
            asRoot.setLineEnd(((TextNode) oPERAND.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(asRoot);
        return nodeList;
    }
    
    /**
     * Builds an ST operation with the same layout as loadOperation. The span runs from ip's start
     * to the operand's end.
     */
    ArrayList storeOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList oPERAND = currentStateNodes();
        
        ArrayList ip = currentStateNodes();
        
        // Builds
        POperand oOPERAND = (POperand) oPERAND.get(0);
        PIlOperation asRoot = new AStoreIlOperation(oOPERAND);
        ((AStoreIlOperation) asRoot).setPos(oOPERAND.getPos());
        ((AStoreIlOperation) asRoot).setLine(oOPERAND.getLine());
        ((AStoreIlOperation) asRoot).setPosEnd(oOPERAND.getPosEnd());
        ((AStoreIlOperation) asRoot).setLineEnd(oOPERAND.getLineEnd());
        if (!(ip.get(0) instanceof LinkedList))
        {
            asRoot.setPos(((TextNode) ip.get(0)).getPos());
            asRoot.setLine(((TextNode) ip.get(0)).getLine());
        }
        if (!(oPERAND.get(0) instanceof LinkedList))
        {
            asRoot.setPosEnd(((TextNode) oPERAND.get(0)).getPosEnd());
            asRoot.setLineEnd(((TextNode) oPERAND.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(asRoot);
        return nodeList;
    }
    
    /**
     * Builds a NOT operation, which takes no operand. Its span is exactly that of the single node
     * in ieqbxor.
     */
    ArrayList notOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList ieqbxor = currentStateNodes();
        
        // Builds
        PIlOperation asRoot = new ANotIlOperation();
        if (!(ieqbxor.get(0) instanceof LinkedList))
        {
            asRoot.setPos(((TextNode) ieqbxor.get(0)).getPos());
            asRoot.setLine(((TextNode) ieqbxor.get(0)).getLine());
        }
        if (!(ieqbxor.get(0) instanceof LinkedList))
        {
            asRoot.setPosEnd(((TextNode) ieqbxor.get(0)).getPosEnd());
            asRoot.setLineEnd(((TextNode) ieqbxor.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(asRoot);
        return nodeList;
    }
    
    /**
     * Builds an LDN operation. The operand comes first and ip second, and the span runs from ip to
     * the operand's end.
     */
    ArrayList loadNotOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList oPERAND = currentStateNodes();
        
        ArrayList ip = currentStateNodes();
        
        // Builds
        POperand oOPERAND = (POperand) oPERAND.get(0);
        PIlOperation asRoot = new ALoadnotIlOperation(oOPERAND);
        ((ALoadnotIlOperation) asRoot).setPos(oOPERAND.getPos());
        ((ALoadnotIlOperation) asRoot).setLine(oOPERAND.getLine());
        ((ALoadnotIlOperation) asRoot).setPosEnd(oOPERAND.getPosEnd());
        ((ALoadnotIlOperation) asRoot).setLineEnd(oOPERAND.getLineEnd());
        if (!(ip.get(0) instanceof LinkedList))
        {
            asRoot.setPos(((TextNode) ip.get(0)).getPos());
            asRoot.setLine(((TextNode) ip.get(0)).getLine());
        }
        if (!(oPERAND.get(0) instanceof LinkedList))
        {
            asRoot.setPosEnd(((TextNode) oPERAND.get(0)).getPosEnd());
            asRoot.setLineEnd(((TextNode) oPERAND.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(asRoot);
        return nodeList;
    }
    
    /**
     * Builds an STN operation. The operand comes first and ip second, and the span runs from ip to
     * the operand's end.
     */
    ArrayList storeNotOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList oPERAND = currentStateNodes();
        
        ArrayList ip = currentStateNodes();
        
        // Builds
        POperand oOPERAND = (POperand) oPERAND.get(0);
        PIlOperation asRoot = new AStorenotIlOperation(oOPERAND);
        ((AStorenotIlOperation) asRoot).setPos(oOPERAND.getPos());
        ((AStorenotIlOperation) asRoot).setLine(oOPERAND.getLine());
        ((AStorenotIlOperation) asRoot).setPosEnd(oOPERAND.getPosEnd());
        ((AStorenotIlOperation) asRoot).setLineEnd(oOPERAND.getLineEnd());
        if (!(ip.get(0) instanceof LinkedList))
        {
            asRoot.setPos(((TextNode) ip.get(0)).getPos());
            asRoot.setLine(((TextNode) ip.get(0)).getLine());
        }
        if (!(oPERAND.get(0) instanceof LinkedList))
        {
            asRoot.setPosEnd(((TextNode) oPERAND.get(0)).getPosEnd());
            asRoot.setLineEnd(((TextNode) oPERAND.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(asRoot);
        return nodeList;
    }
    
    /**
     * Builds an S operation. The operand comes first and ip second, and the span runs from ip to
     * the operand's end.
     */
    ArrayList setOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList oPERAND = currentStateNodes();
        
        ArrayList ip = currentStateNodes();
        
        // Builds
        POperand oOPERAND = (POperand) oPERAND.get(0);
        PIlOperation asRoot = new ASetIlOperation(oOPERAND);
        ((ASetIlOperation) asRoot).setPos(oOPERAND.getPos());
        ((ASetIlOperation) asRoot).setLine(oOPERAND.getLine());
        ((ASetIlOperation) asRoot).setPosEnd(oOPERAND.getPosEnd());
        ((ASetIlOperation) asRoot).setLineEnd(oOPERAND.getLineEnd());
        if (!(ip.get(0) instanceof LinkedList))
        {
            asRoot.setPos(((TextNode) ip.get(0)).getPos());
            asRoot.setLine(((TextNode) ip.get(0)).getLine());
        }
        if (!(oPERAND.get(0) instanceof LinkedList))
        {
            asRoot.setPosEnd(((TextNode) oPERAND.get(0)).getPosEnd());
            asRoot.setLineEnd(((TextNode) oPERAND.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(asRoot);
        return nodeList;
    }
    
    /**
     * Builds an R operation. The operand comes first and ip second, and the span runs from ip to
     * the operand's end.
     */
    ArrayList resetOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList oPERAND = currentStateNodes();
        
        ArrayList ip = currentStateNodes();
        
        // Builds
        POperand oOPERAND = (POperand) oPERAND.get(0);
        PIlOperation asRoot = new AResetIlOperation(oOPERAND);
        ((AResetIlOperation) asRoot).setPos(oOPERAND.getPos());
        ((AResetIlOperation) asRoot).setLine(oOPERAND.getLine());
        ((AResetIlOperation) asRoot).setPosEnd(oOPERAND.getPosEnd());
        ((AResetIlOperation) asRoot).setLineEnd(oOPERAND.getLineEnd());
        if (!(ip.get(0) instanceof LinkedList))
        {
            asRoot.setPos(((TextNode) ip.get(0)).getPos());
            asRoot.setLine(((TextNode) ip.get(0)).getLine());
        }
        if (!(oPERAND.get(0) instanceof LinkedList))
        {
            asRoot.setPosEnd(((TextNode) oPERAND.get(0)).getPosEnd());
            asRoot.setLineEnd(((TextNode) oPERAND.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(asRoot);
        return nodeList;
    }
    
    /**
     * Builds an AND operation. The operand comes first and ip second, and the span runs from ip to
     * the operand's end.
     */
    ArrayList andOperation()
    {
        ArrayList<Object> nodeList = new ArrayList<Object>();
        
        // Extracts
        ArrayList oPERAND = currentStateNodes();
        
        ArrayList ip = currentStateNodes();
        
        // Builds
        POperand oOPERAND = (POperand) oPERAND.get(0);
        PIlOperation asRoot = new AAndIlOperation(oOPERAND);
        ((AAndIlOperation) asRoot).setPos(oOPERAND.getPos());
        ((AAndIlOperation) asRoot).setLine(oOPERAND.getLine());
        ((AAndIlOperation) asRoot).setPosEnd(oOPERAND.getPosEnd());
        ((AAndIlOperation) asRoot).setLineEnd(oOPERAND.getLineEnd());
        if (!(ip.get(0) instanceof LinkedList))
        {
            asRoot.setPos(((TextNode) ip.get(0)).getPos());
            asRoot.setLine(((TextNode) ip.get(0)).getLine());
        }
        if (!(oPERAND.get(0) instanceof LinkedList))
        {
            asRoot.setPosEnd(((TextNode) oPERAND.get(0)).getPosEnd());
            asRoot.setLineEnd(((TextNode) oPERAND.get(0)).getLineEnd());
        }
        
        // Pushes
        nodeList.add(asRoot);
        return nodeList;
    }
    
}
