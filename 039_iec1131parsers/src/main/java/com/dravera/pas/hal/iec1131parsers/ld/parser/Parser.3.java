package com.dravera.pas.hal.iec1131parsers.ld.parser;
import com.dravera.pas.hal.iec1131parsers.ld.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.ld.lexer.LexerException;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFbEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDRung;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.ANOCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PBody;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;
import com.dravera.pas.hal.iec1131parsers.node.TTkAdd;
import com.dravera.pas.hal.iec1131parsers.node.TTkConvIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkDiv;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFb;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndFunction;
import com.dravera.pas.hal.iec1131parsers.node.TTkEndProgram;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkMod;
import com.dravera.pas.hal.iec1131parsers.node.TTkMul;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartFunction;
import com.dravera.pas.hal.iec1131parsers.node.TTkSub;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class Parser {
	
	protected ArrayList nodeList;    
    // Used to recover from parser errors in the code.
    @SuppressWarnings("unused")
	ErrorRecovery errorRecovery = new ErrorRecovery(this);

    private Lexer lexer;

    /**
     * The parse stack is a list iterator over a new, empty linked list. Entries are pushed and
     * popped through the iterator's cursor.
     */
    final ListIterator stack = new LinkedList<>().listIterator();

    /**
     * Action codes stored in actionTable; the four values must stay distinct.
     */
    static final int SHIFT = 0;
    static final int REDUCE = 1;
    static final int ACCEPT = 2;
    static final int ERROR = 3;
       
    private ParserType parserType = ParserType.LD;

    private Token currentToken2 = null;

    /**
     * These tables are static and shared by every Parser instance. They must be filled before any
     * parse runs.
     */
    static int[][][] actionTable;
    static int[][][] gotoTable;
    static String[] errorMessages;

    // True while parsing VAR sections when a function start is followed by a
    // conversion identifier or an arithmetic operator.
    private boolean isOperatorFunctionStart() throws LexerException, IOException {
        // All six peek() calls look at the same upcoming token without consuming it. This holds
        // only in VAR mode and only right after a function-start token, so any other parser type
        // always yields false.
        if (parserType.equals(ParserType.VAR) && currentToken2 != null && currentToken2 instanceof TTkStartFunction
                && (lexer.peek() instanceof TTkConvIdentifier || lexer.peek() instanceof TTkAdd || lexer.peek() instanceof TTkMul
                || lexer.peek() instanceof TTkMod || lexer.peek() instanceof TTkSub || lexer.peek() instanceof TTkDiv)) {
            return true;
        }
        return false;
    }
    
	/**
	 * Wraps the single element entry in an aspect. The end list stays null, so only the first node
	 * sets the span. A null entry gives an aspect with a null list and no position.
	 */
	ArrayList buildAspect()
	{
		ArrayList result = new ArrayList();
		ArrayList parents = currentNodes();
		LinkedList new_pproject_out = null;
		LinkedList new_pend_out = null;
		// A non-null entry that is not a PElem throws ClassCastException here, before any tree is
		// built.
		PElem node1 = (PElem) parents.get(0);
		if (node1 != null) {
			if (new_pproject_out == null) {
				new_pproject_out = new LinkedList();
			}
			new_pproject_out.add(node1);
		}
		PAspect node2 = new AAspect(new_pproject_out, new_pend_out);
		if(new_pproject_out != null && new_pproject_out.size() > 0){((AAspect) node2).setPos(((TextNode) new_pproject_out.get(0)).getPos());((AAspect) node2).setLine(((TextNode) new_pproject_out.get(0)).getLine());}
		if(new_pend_out != null && new_pend_out.size() > 0){((AAspect) node2).setPosEnd(((TextNode) new_pend_out.get(new_pend_out.size() - 1)).getPosEnd());((AAspect) node2).setLineEnd(((TextNode) new_pend_out.get(new_pend_out.size() - 1)).getLineEnd());}
		if(!(parents.get(0) instanceof LinkedList)){node2.setPos(((TextNode) parents.get(0)).getPos());node2.setLine(((TextNode) parents.get(0)).getLine());}
		if(!(parents.get(0) instanceof LinkedList)){node2.setPosEnd(((TextNode) parents.get(0)).getPosEnd());node2.setLineEnd(((TextNode) parents.get(0)).getLineEnd());}
		result.add(node2);
		return result;
	}
	
	/**
	 * Combines the body with the END_FUNCTION token into a code section. The first entry must be
	 * the end token and the second the body, or the casts throw. The partial-variable, error and
	 * project lists passed in are always null.
	 */
	ArrayList buildFunctionPou()
	{
		ArrayList result = new ArrayList();
		ArrayList parents = currentNodes();
		ArrayList parents2 = currentNodes();
		ACodeSection node2 = null;
		AFunctionElem node3 = null;
		List new_pproject_out = null;
		List new_ppartialVar_out = null;
		List new_puterrFun_out = null;
		PBody tempVar3 = (PBody) parents2.get(0);
		TTkEndFunction tempVar4 = (TTkEndFunction) parents.get(0);
		AFunctionEndPou tempVar6 = new AFunctionEndPou(tempVar4);
		((AFunctionEndPou) tempVar6).setPos(tempVar4.getPos());
		((AFunctionEndPou) tempVar6).setLine(tempVar4.getLine());
		((AFunctionEndPou) tempVar6).setPosEnd(tempVar4.getPosEnd());
		((AFunctionEndPou) tempVar6).setLineEnd(tempVar4.getLineEnd());
		node2 = new ACodeSection(tempVar3, new_ppartialVar_out, new_puterrFun_out, new_pproject_out, tempVar6);		
		((ACodeSection) node2).setPos(tempVar3.getPos());
		((ACodeSection) node2).setLine(tempVar3.getLine());
		((ACodeSection) node2).setPosEnd(tempVar6.getPosEnd());
		((ACodeSection) node2).setLineEnd(tempVar6.getLineEnd());
		node3 = new AFunctionElem(null, node2);
		((AFunctionElem) node3).setPos(node2.getPos());
		((AFunctionElem) node3).setLine(node2.getLine());
		((AFunctionElem) node3).setPosEnd(node2.getPosEnd());
		((AFunctionElem) node3).setLineEnd(node2.getLineEnd());
		// The final element spans from the body's start to the end token's end. This repeats what
		// the constructor chain above already copied, so both must stay in agreement.
		if(!(parents2.get(0) instanceof LinkedList)){node3.setPos(((TextNode) parents2.get(0)).getPos());node3.setLine(((TextNode) parents2.get(0)).getLine());}
		if(!(parents.get(0) instanceof LinkedList)){node3.setPosEnd(((TextNode) parents.get(0)).getPosEnd());node3.setLineEnd(((TextNode) parents.get(0)).getLineEnd());}
		result.add(node3);
		return result;
	}
	
	/**
	 * Same shape as the function case, but the program is wrapped once more in APouElem. The first
	 * entry must be END_PROGRAM and the second the body.
	 */
	ArrayList buildProgramPou()
	{
		ArrayList result = new ArrayList();
		ArrayList parents = currentNodes();
		ArrayList parents2 = currentNodes();
		ACodeSection node2 = null;
		APouElem node5 = null;
		AProgramPou node6 = null;
		List new_pproject_out = null;
		List new_ppartialVar_out = null;
		List new_puterrFun_out = null;
		PBody node3 = (PBody) parents2.get(0);
		TTkEndProgram tempVar4 = (TTkEndProgram) parents.get(0);
		AProgramEndPou tempVar6 = new AProgramEndPou(tempVar4);
		((AProgramEndPou) tempVar6).setPos(tempVar4.getPos());
		((AProgramEndPou) tempVar6).setLine(tempVar4.getLine());
		((AProgramEndPou) tempVar6).setPosEnd(tempVar4.getPosEnd());
		((AProgramEndPou) tempVar6).setLineEnd(tempVar4.getLineEnd());
		node2 = new ACodeSection(node3, new_ppartialVar_out, new_puterrFun_out, new_pproject_out, tempVar6);		
		((ACodeSection) node2).setPos(node3.getPos());
		((ACodeSection) node2).setLine(node3.getLine());
		((ACodeSection) node2).setPosEnd(tempVar6.getPosEnd());
		((ACodeSection) node2).setLineEnd(tempVar6.getLineEnd());
		node6 = new AProgramPou(null, node2);
		((AProgramPou) node6).setPos(node2.getPos());
		((AProgramPou) node6).setLine(node2.getLine());
		((AProgramPou) node6).setPosEnd(node2.getPosEnd());
		((AProgramPou) node6).setLineEnd(node2.getLineEnd());
		node5 = new APouElem(node6);
		((APouElem) node5).setPos(node6.getPos());
		((APouElem) node5).setLine(node6.getLine());
		((APouElem) node5).setPosEnd(node6.getPosEnd());
		((APouElem) node5).setLineEnd(node6.getLineEnd());
		if(!(parents2.get(0) instanceof LinkedList)){node5.setPos(((TextNode) parents2.get(0)).getPos());node5.setLine(((TextNode) parents2.get(0)).getLine());}
		if(!(parents.get(0) instanceof LinkedList)){node5.setPosEnd(((TextNode) parents.get(0)).getPosEnd());node5.setLineEnd(((TextNode) parents.get(0)).getLineEnd());}
		result.add(node5);
		return result;
	}
	
	/**
	 * Same shape as the program case, for function blocks. The first entry must be END_FB and the
	 * second the body.
	 */
	ArrayList buildFunctionBlockPou()
	{
		ArrayList result = new ArrayList();
		ArrayList parents = currentNodes();
		ArrayList parents2 = currentNodes();
		ACodeSection node2 = null;
		APouElem node5 = null;
		AFunctionblockPou node6 = null;
		List new_pproject_out = null;
		List new_ppartialVar_out = null;
		List new_puterrFun_out = null;
		PBody node3 = (PBody) parents2.get(0);
		TTkEndFb tempVar4 = (TTkEndFb) parents.get(0);
		AFbEndPou tempVar6 = new AFbEndPou(tempVar4);
		((AFbEndPou) tempVar6).setPos(tempVar4.getPos());
		((AFbEndPou) tempVar6).setLine(tempVar4.getLine());
		((AFbEndPou) tempVar6).setPosEnd(tempVar4.getPosEnd());
		((AFbEndPou) tempVar6).setLineEnd(tempVar4.getLineEnd());
		node2 = new ACodeSection(node3, new_ppartialVar_out, new_puterrFun_out, new_pproject_out, tempVar6);		
		((ACodeSection) node2).setPos(node3.getPos());
		((ACodeSection) node2).setLine(node3.getLine());
		((ACodeSection) node2).setPosEnd(tempVar6.getPosEnd());
		((ACodeSection) node2).setLineEnd(tempVar6.getLineEnd());
		node6 = new AFunctionblockPou(null, node2);
		((AFunctionblockPou) node6).setPos(node2.getPos());
		((AFunctionblockPou) node6).setLine(node2.getLine());
		((AFunctionblockPou) node6).setPosEnd(node2.getPosEnd());
		((AFunctionblockPou) node6).setLineEnd(node2.getLineEnd());
		node5 = new APouElem(node6);
		((APouElem) node5).setPos(node6.getPos());
		((APouElem) node5).setLine(node6.getLine());
		((APouElem) node5).setPosEnd(node6.getPosEnd());
		((APouElem) node5).setLineEnd(node6.getLineEnd());
		if(!(parents2.get(0) instanceof LinkedList)){node5.setPos(((TextNode) parents2.get(0)).getPos());node5.setLine(((TextNode) parents2.get(0)).getLine());}
		if(!(parents.get(0) instanceof LinkedList)){node5.setPosEnd(((TextNode) parents.get(0)).getPosEnd());node5.setLineEnd(((TextNode) parents.get(0)).getLineEnd());}
		result.add(node5);
		return result;
	}
	
	/**
	 * Wraps the single list entry as the diagram body. The list is used directly rather than
	 * copied, so later changes to it show in the body. A null list gives a body with no elements
	 * and no span from them.
	 */
	ArrayList buildLdDiagramBody()
	{
		ArrayList result = new ArrayList();
		ArrayList parents = currentNodes();
			LinkedList new_pproject_out = null;
			LinkedList tempVar1 = null;
			LinkedList tempVar2 = (LinkedList) parents.get(0);
			if (tempVar2 != null) {
				if (new_pproject_out == null) {
					new_pproject_out = tempVar2;
				}
				else {
					new_pproject_out.addAll(tempVar2);
				}
			}
			
		PBody node2 = new ALDDiagramBody(new_pproject_out); 
			if(new_pproject_out != null && new_pproject_out.size() > 0){((ALDDiagramBody) node2).setPos(((TextNode) new_pproject_out.get(0)).getPos());((ALDDiagramBody) node2).setLine(((TextNode) new_pproject_out.get(0)).getLine());}
			if(new_pproject_out != null && new_pproject_out.size() > 0){((ALDDiagramBody) node2).setPosEnd(((TextNode) new_pproject_out.get(new_pproject_out.size() - 1)).getPosEnd());((ALDDiagramBody) node2).setLineEnd(((TextNode) new_pproject_out.get(new_pproject_out.size() - 1)).getLineEnd());}
			// This guard only passes when the entry is not a list, and in that case the cast at
			// the top of the method has already failed. When it does run, it overrides the span
			// taken from the list.
			if(!(parents.get(0) instanceof LinkedList)){node2.setPos(((TextNode) parents.get(0)).getPos());node2.setLine(((TextNode) parents.get(0)).getLine());}
			if(!(parents.get(0) instanceof LinkedList)){node2.setPosEnd(((TextNode) parents.get(0)).getPosEnd());node2.setLineEnd(((TextNode) parents.get(0)).getLineEnd());}			
			result.add(node2);
		return result;
	}
	
	/**
	 * Builds a rung with a label but an empty jump target. Of the five entries, the third is the
	 * label identifier and the second is the element list. The fifth and first supply the span.
	 */
	ArrayList buildLabeledRung()
	{
		ArrayList result = new ArrayList();
		ArrayList parents = currentNodes();
		ArrayList parents2 = currentNodes();
		ArrayList parents3 = currentNodes();
		ArrayList parents4 = currentNodes();
		ArrayList parents5 = currentNodes();
		LinkedList tempVar1 = null;
		AJumpTarget tempVar2 = new AJumpTarget( null);
		TTkIdentifier tempVar1_2;
		tempVar1_2 = (TTkIdentifier) parents3.get(0);
		
		// The jump target is built from null and is never given a position, so the label's start
		// comes from an unset target. Its end comes from the identifier.
		ALabelIdable tempVar3 = new ALabelIdable(tempVar2, null, tempVar1_2);
		((ALabelIdable) tempVar3).setPos(tempVar2.getPos());
		((ALabelIdable) tempVar3).setLine(tempVar2.getLine());
		((ALabelIdable) tempVar3).setPosEnd(tempVar1_2.getPosEnd());
		((ALabelIdable) tempVar3).setLineEnd(tempVar1_2.getLineEnd());
		LinkedList tempVar4 = null;
		LinkedList tempVar5 = (LinkedList) parents2.get(0);
		if (tempVar5 != null) {
			if (tempVar4 == null) {
				tempVar4 = tempVar5;
			}
			else {
				tempVar4.addAll(tempVar5);
			}
		}
		PLDRung node2 = new ALDRung(tempVar3, tempVar4);
		((ALDRung) node2).setPos(tempVar3.getPos());
		((ALDRung) node2).setLine(tempVar3.getLine());
		if(tempVar4 != null && tempVar4.size() > 0){((ALDRung) node2).setPosEnd(((TextNode) tempVar4.get(tempVar4.size() - 1)).getPosEnd());((ALDRung) node2).setLineEnd(((TextNode) tempVar4.get(tempVar4.size() - 1)).getLineEnd());}
		// The positions set just above are overwritten by the fifth and first entries whenever
		// those are plain nodes rather than lists. The outermost entries therefore decide the
		// rung's final span.
		if(!(parents5.get(0) instanceof LinkedList)){node2.setPos(((TextNode) parents5.get(0)).getPos());node2.setLine(((TextNode) parents5.get(0)).getLine());}
		if(!(parents.get(0) instanceof LinkedList)){node2.setPosEnd(((TextNode) parents.get(0)).getPosEnd());node2.setLineEnd(((TextNode) parents.get(0)).getLineEnd());}
		result.add(node2);
		return result;
	}
	/**
	 * Builds a rung whose label carries a jump target. Of the six entries, the fourth is the
	 * target identifier, the third is the label identifier and the second is the rung's element
	 * list. The sixth and first supply the span.
	 */
	ArrayList buildJumpRung()
	{
		ArrayList result = new ArrayList();
		ArrayList parents = currentNodes();
		ArrayList parents2 = currentNodes();
		ArrayList parents3 = currentNodes();
		ArrayList parents4 = currentNodes();
		ArrayList parents5 = currentNodes();
		ArrayList parents6 = currentNodes();
		LinkedList tempVar1 = null;
		AJumpTarget tempVar2 = null;
		TTkIdentifier tempVar1_2;
		tempVar1_2 = (TTkIdentifier) parents4.get(0);
		// The jump target takes its position from its identifier. The label built next then starts
		// where that target starts.
		tempVar2 = new AJumpTarget(tempVar1_2);
		((AJumpTarget) tempVar2).setPos(tempVar1_2.getPos());
		((AJumpTarget) tempVar2).setLine(tempVar1_2.getLine());
		((AJumpTarget) tempVar2).setPosEnd(tempVar1_2.getPosEnd());
		((AJumpTarget) tempVar2).setLineEnd(tempVar1_2.getLineEnd());
		TTkIdentifier tempVar3;
		tempVar3 = (TTkIdentifier) parents3.get(0);
		
		ALabelIdable tempVar4 = new ALabelIdable(tempVar2, null, tempVar3);
		((ALabelIdable) tempVar4).setPos(tempVar2.getPos());
		((ALabelIdable) tempVar4).setLine(tempVar2.getLine());
		((ALabelIdable) tempVar4).setPosEnd(tempVar3.getPosEnd());
		((ALabelIdable) tempVar4).setLineEnd(tempVar3.getLineEnd());
		LinkedList tempVar5 = null;
		LinkedList tempVar6 = (LinkedList) parents2.get(0);
		if (tempVar6 != null) {
			if (tempVar5 == null) {
				tempVar5 = tempVar6;
			}
			else {
				tempVar5.addAll(tempVar6);
			}
		}
		PLDRung node2 = new ALDRung(tempVar4, tempVar5);
		((ALDRung) node2).setPos(tempVar4.getPos());
		((ALDRung) node2).setLine(tempVar4.getLine());
		if(tempVar5 != null && tempVar5.size() > 0){((ALDRung) node2).setPosEnd(((TextNode) tempVar5.get(tempVar5.size() - 1)).getPosEnd());((ALDRung) node2).setLineEnd(((TextNode) tempVar5.get(tempVar5.size() - 1)).getLineEnd());}
		if(!(parents6.get(0) instanceof LinkedList)){node2.setPos(((TextNode) parents6.get(0)).getPos());node2.setLine(((TextNode) parents6.get(0)).getLine());}
		if(!(parents.get(0) instanceof LinkedList)){node2.setPosEnd(((TextNode) parents.get(0)).getPosEnd());node2.setLineEnd(((TextNode) parents.get(0)).getLineEnd());}
		result.add(node2);
		return result;
	}
	/**
	 * Builds a rung without a label from four entries. The second entry is its element list, and
	 * the fourth and first give the outer span.
	 */
	ArrayList buildUnlabeledRung()
	{
		ArrayList result = new ArrayList();
		ArrayList parents = currentNodes();
		ArrayList parents2 = currentNodes();
		ArrayList parents3 = currentNodes();
		ArrayList parents4 = currentNodes();
		LinkedList new_pproject_out = null;
		LinkedList tempVar1 = null;
		LinkedList tempVar2 = (LinkedList) parents2.get(0);
		if (tempVar2 != null) {
			if (new_pproject_out == null) {
				new_pproject_out = tempVar2;
			}
			else {
				new_pproject_out.addAll(tempVar2);
			}
		}
		PLDRung node2 = new ALDRung(null, new_pproject_out);
		// if the rung is unlabeled line and column numbers
		// can only be set here
		if(new_pproject_out != null && new_pproject_out.size() > 0){((ALDRung) node2).setPos(((TextNode) new_pproject_out.get(0)).getPos());((ALDRung) node2).setLine(((TextNode) new_pproject_out.get(0)).getLine());}
		if(new_pproject_out != null && new_pproject_out.size() > 0){((ALDRung) node2).setPosEnd(((TextNode) new_pproject_out.get(new_pproject_out.size() - 1)).getPosEnd());((ALDRung) node2).setLineEnd(((TextNode) new_pproject_out.get(new_pproject_out.size() - 1)).getLineEnd());}
		// The first and last elements of the list set the span only until here. A non-list fourth
		// or first entry replaces that start or end.
		if(!(parents4.get(0) instanceof LinkedList)){node2.setPos(((TextNode) parents4.get(0)).getPos());node2.setLine(((TextNode) parents4.get(0)).getLine());}
		if(!(parents.get(0) instanceof LinkedList)){node2.setPosEnd(((TextNode) parents.get(0)).getPosEnd());node2.setLineEnd(((TextNode) parents.get(0)).getLineEnd());}
		result.add(node2);
		return result;
	}
	
	
	/**
	 * Returns the second entry's identifier token itself rather than a copy. The setPos calls
	 * below therefore change that existing token, stretching it to span from the third entry to
	 * the first.
	 */
	ArrayList buildIdentifier()
	{
		ArrayList result = new ArrayList();
		ArrayList parents = currentNodes();
		ArrayList parents2 = currentNodes();
		ArrayList parents3 = currentNodes();
		TTkIdentifier tempVar1;
		TTkIdentifier node1 = null;
		tempVar1 = (TTkIdentifier) parents2.get(0);
		node1 = tempVar1;
		
			if(!(parents3.get(0) instanceof LinkedList)){node1.setPos(((TextNode) parents3.get(0)).getPos());node1.setLine(((TextNode) parents3.get(0)).getLine());}
			if(!(parents.get(0) instanceof LinkedList)){node1.setPosEnd(((TextNode) parents.get(0)).getPosEnd());node1.setLineEnd(((TextNode) parents.get(0)).getLineEnd());}
		
		result.add(node1);
		return result;
	}

	/**
	 * Builds an ANOCLDNode from eight currentNodes() results taken in a fixed order. The order of
	 * these calls decides which entry feeds which child, so the calls must not be reordered or
	 * dropped.
	 */
	ArrayList buildOperandNode()
	{
		ArrayList result = new ArrayList();
		ArrayList parents = currentNodes();
		ArrayList parents2 = currentNodes();
		ArrayList parents3 = currentNodes();
		ArrayList parents4 = currentNodes();
		ArrayList parents5 = currentNodes();
		ArrayList parents6 = currentNodes();
		ArrayList parents7 = currentNodes();
		ArrayList parents8 = currentNodes();
		LinkedList tempVar1 = null;
		LinkedList tempVar2 = null;
		// The outermost entry, parents8, is cast to an identifier and becomes the node's own
		// token. Parents4 becomes the operand name. The entries between them are left unread.
		TTkIdentifier tempVar1_3 = (TTkIdentifier) parents8.get(0);
		TTkIdentifier tempVar2_3 = (TTkIdentifier) parents4.get(0);
		AOperandIdable tempVar3 = new AOperandIdable( null, tempVar2_3);
		((AOperandIdable) tempVar3).setPos(tempVar2_3.getPos());
		((AOperandIdable) tempVar3).setLine(tempVar2_3.getLine());
		((AOperandIdable) tempVar3).setPosEnd(tempVar2_3.getPosEnd());
		((AOperandIdable) tempVar3).setLineEnd(tempVar2_3.getLineEnd());
		LinkedList tempVar4 = null;
		// Each list entry is adopted by reference when non-null; the addAll branch can never run
		// because the target is always null at this point. A null entry leaves the child list
		// null.
		LinkedList tempVar5 = (LinkedList) parents3.get(0);
		if (tempVar5 != null) {
			if (tempVar4 == null) {
				tempVar4 = tempVar5;
			}
			else {
				tempVar4.addAll(tempVar5);
			}
		}
		LinkedList tempVar7 = null;
		LinkedList tempVar8 = (LinkedList) parents2.get(0);
		if (tempVar8 != null) {
			if (tempVar7 == null) {
				tempVar7 = tempVar8;
			}
			else {
				tempVar7.addAll(tempVar8);
			}
		}
		
		// The node's start comes from the first identifier taken here. Its end comes from the last
		// element of the second list, and only when that list is non-empty. Lines 413–414 then
		// override both with the outermost entries.
		PLDNode node2 = new ANOCLDNode(tempVar1_3, tempVar3, tempVar4, tempVar7 ); 
			((ANOCLDNode) node2).setPos(tempVar1_3.getPos());
			((ANOCLDNode) node2).setLine(tempVar1_3.getLine());
			if(tempVar7 != null && tempVar7.size() > 0){((ANOCLDNode) node2).setPosEnd(((TextNode) tempVar7.get(tempVar7.size() - 1)).getPosEnd());((ANOCLDNode) node2).setLineEnd(((TextNode) tempVar7.get(tempVar7.size() - 1)).getLineEnd());}
			if(!(parents8.get(0) instanceof LinkedList)){node2.setPos(((TextNode) parents8.get(0)).getPos());node2.setLine(((TextNode) parents8.get(0)).getLine());}
			if(!(parents.get(0) instanceof LinkedList)){node2.setPosEnd(((TextNode) parents.get(0)).getPosEnd());node2.setLineEnd(((TextNode) parents.get(0)).getLineEnd());}			
			result.add(node2);
		
		return result;
	}

}
