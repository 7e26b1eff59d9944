package com.dravera.pas.hal.iec1131parsers.ld.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.ld.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.ld.lexer.LexerException;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ACallOutput;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AOutLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;
import com.dravera.pas.hal.iec1131parsers.node.TTkComment;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkPragma;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

public class Parser
{
    public final Analysis analysis = new AnalysisAdapter();
    private Lexer lexer;
    final ListIterator stateIterator = new LinkedList().listIterator();
    private int inputPosition;
    private boolean recovering = false;
    private boolean endOfInput = false;
    private ArrayList<AComment> comments = new ArrayList();
    private ArrayList<APragma> pragmas = new ArrayList();
    static int[][][] actionTable;

    // Each reduce method pops its right-hand side from the parse stack and
    // returns the resulting node list.
    ArrayList reduceOutParamCall() {
        ArrayList list = new ArrayList();
        ArrayList pop1 = currentNodes();
        currentNodes();
        ArrayList pop3 = currentNodes();
        ArrayList pop4 = currentNodes();
        LinkedList result = null;
        LinkedList tempexl = null;
        // The first symbol is the identifier that becomes the parameter variable reference.
        TTkIdentifier tempid = (TTkIdentifier)pop4.get(0);
        AParamVariableReference apvref = new AParamVariableReference(tempid);
        apvref.setPos(tempid.getPos());
        apvref.setLine(tempid.getLine());
        apvref.setPosEnd(tempid.getPosEnd());
        apvref.setLineEnd(tempid.getLineEnd());
        // The second identifier names the output being referenced. The combined reference spans
        // from the start of the first identifier to the end of this one.
        TTkIdentifier tempouti = (TTkIdentifier)pop3.get(0);
        AVarRefIdable varrefid = new AVarRefIdable(apvref,tempouti);
        varrefid.setPos(apvref.getPos());
        varrefid.setLine(apvref.getLine());
        varrefid.setPosEnd(tempouti.getPosEnd());
        varrefid.setLineEnd(tempouti.getLineEnd());
        LinkedList expressionlist = (LinkedList)pop1.get(0);
        // A null expression list is passed on as null, so the assignment may have no expression
        // list at all.
        if (expressionlist != null) {
            if (tempexl == null) {
                tempexl = expressionlist;
            }
            else {
                tempexl.addAll(expressionlist);
            }
        }
        AOutLDParamAssignment otlda = new AOutLDParamAssignment(varrefid,tempexl);
        otlda.setPos(varrefid.getPos());
        otlda.setLine(varrefid.getLine());
        // The end position is only copied from the last expression when there is one. Otherwise it
        // stays as the assignment node holds it after construction.
        if(tempexl != null && tempexl.size()>0) {
        	otlda.setPosEnd(((TextNode)tempexl.get(tempexl.size()-1)).getPosEnd());
        	otlda.setLineEnd(((TextNode)tempexl.get(tempexl.size()-1)).getLineEnd());
        }
        ACallOutput callout = new ACallOutput(otlda);
        callout.setPos(otlda.getPos());
        callout.setLine(otlda.getLine());
        callout.setPosEnd(otlda.getPosEnd());
        callout.setLineEnd(otlda.getLineEnd());
        // The result is always a new single-element list holding just this call output.
        if (callout != null) {
            if (result == null) {
                result = new LinkedList();
            }
            result.add(callout);
        }
        list.add(result);
        return list;
    }
    
    /**
     * Six symbols are popped. pop6 and pop5 are the two identifiers, pop1 is the list of call
     * outputs that follows, and the three popped in between are dropped.
     */
    ArrayList reduceOutParamCallWithList() {
    	ArrayList list = new ArrayList();
        ArrayList pop1 = currentNodes();
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList pop5 = currentNodes();
        ArrayList pop6 = currentNodes();
        LinkedList result = null;
        TTkIdentifier tempid = (TTkIdentifier)pop6.get(0);
        AParamVariableReference apvref = new AParamVariableReference(tempid);
        apvref.setPos(tempid.getPos());
        apvref.setLine(tempid.getLine());
        apvref.setPosEnd(tempid.getPosEnd());
        apvref.setLineEnd(tempid.getLineEnd());
        TTkIdentifier tempouti = (TTkIdentifier)pop5.get(0);
        AVarRefIdable varrefid = new AVarRefIdable(apvref,tempouti);
        varrefid.setPos(apvref.getPos());
        varrefid.setLine(apvref.getLine());
        varrefid.setPosEnd(tempouti.getPosEnd());
        varrefid.setLineEnd(tempouti.getLineEnd());
        // This form has no expression list, so the assignment is built with null and its end
        // position is never taken from an expression.
        LinkedList expressionlist = null;
        AOutLDParamAssignment otlda = new AOutLDParamAssignment(varrefid,expressionlist);
        otlda.setPos(varrefid.getPos());
        otlda.setLine(varrefid.getLine());
        if(expressionlist != null && expressionlist.size()>0) {
        	otlda.setPosEnd(((TextNode)expressionlist.get(expressionlist.size()-1)).getPosEnd());
        	otlda.setLineEnd(((TextNode)expressionlist.get(expressionlist.size()-1)).getLineEnd());
        }
        ACallOutput callout = new ACallOutput(otlda);
        callout.setPos(otlda.getPos());
        callout.setLine(otlda.getLine());
        callout.setPosEnd(otlda.getPosEnd());
        callout.setLineEnd(otlda.getLineEnd());
        LinkedList outputcalllist = (LinkedList)pop1.get(0);
        // This call output is placed first, and the following outputs from pop1 are appended after
        // it, keeping source order.
        if (callout != null) {
            if (result == null) {
                result = new LinkedList();
            }
            result.add(callout);
        }
        if (outputcalllist != null) {
            if (result == null) {
                result = outputcalllist;
            }
            else {
                result.addAll(outputcalllist);
            }
        }
        list.add(result);
        return list;
    }
    
    /**
     * Seven symbols are popped. pop7 and pop6 are the identifiers, pop4 is the expression list and
     * pop1 is the following call output list. The other three are dropped.
     */
    ArrayList reduceOutParamCallAlt() {
    	ArrayList list = new ArrayList();
        ArrayList pop1 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList pop4 = currentNodes();
        currentNodes();
        ArrayList pop6 = currentNodes();
        ArrayList pop7 = currentNodes();
        LinkedList result = null;
        TTkIdentifier tempid = (TTkIdentifier)pop7.get(0);
        AParamVariableReference apvref = new AParamVariableReference(tempid);
        apvref.setPos(tempid.getPos());
        apvref.setLine(tempid.getLine());
        apvref.setPosEnd(tempid.getPosEnd());
        apvref.setLineEnd(tempid.getLineEnd());
        TTkIdentifier tempouti = (TTkIdentifier)pop6.get(0);
        AVarRefIdable varrefid = new AVarRefIdable(apvref,tempouti);
        varrefid.setPos(apvref.getPos());
        varrefid.setLine(apvref.getLine());
        varrefid.setPosEnd(tempouti.getPosEnd());
        varrefid.setLineEnd(tempouti.getLineEnd());
        LinkedList expressionlist = (LinkedList)pop4.get(0);
        AOutLDParamAssignment otlda = new AOutLDParamAssignment(varrefid,expressionlist);
        otlda.setPos(varrefid.getPos());
        otlda.setLine(varrefid.getLine());
        if(expressionlist != null && expressionlist.size()>0) {
        	otlda.setPosEnd(((TextNode)expressionlist.get(expressionlist.size()-1)).getPosEnd());
        	otlda.setLineEnd(((TextNode)expressionlist.get(expressionlist.size()-1)).getLineEnd());
        }
        ACallOutput callout = new ACallOutput(otlda);
        callout.setPos(otlda.getPos());
        callout.setLine(otlda.getLine());
        callout.setPosEnd(otlda.getPosEnd());
        callout.setLineEnd(otlda.getLineEnd());
        LinkedList outputcalllist = (LinkedList)pop1.get(0);
        if (callout != null) {
            if (result == null) {
                result = new LinkedList();
            }
            result.add(callout);
        }
        if (outputcalllist != null) {
            if (result == null) {
                result = outputcalllist;
            }
            else {
                result.addAll(outputcalllist);
            }
        }
        list.add(result);
        return list;
    }

    /**
     * Starts a rung list from one rung. A null rung yields a null list rather than an empty one.
     */
    ArrayList reduceRungList() 
    {
    	ArrayList list = new ArrayList();        
        ArrayList pop1 = currentNodes();
        LinkedList node = null;
        PLDRung rung = (PLDRung)pop1.get(0);
        if (rung != null) {
            if (node == null) {
            	node = new LinkedList();
            }
            node.add(rung);
        }
        list.add(node);
        return list;
    }
    		
    /**
     * pop2 is the list built so far and pop1 the new rung. The existing list object is reused and
     * extended in place, so the rung is appended at the end.
     */
    ArrayList reduceRungListAppend() 
    {
    	ArrayList list = new ArrayList();        
        ArrayList pop1 = currentNodes();
        ArrayList pop2 = currentNodes();
        LinkedList result = null;
        LinkedList rungs = (LinkedList)pop2.get(0);
        PLDRung rung = (PLDRung)pop1.get(0);
        if (rungs != null) {
            if (result == null) {
                result = rungs;
            }
            else {
                result.addAll(rungs);
            }
        }
        // A null rung is skipped. If both inputs are null, null is pushed as the result.
        if (rung != null) {
            if (result == null) {
                result = new LinkedList();
            }
            result.add(rung);
        }
        list.add(result);
        return list;
    }
    
    /**
     * Starts a node list from one node. As with rungs, a null node yields a null list.
     */
    ArrayList reduceNodeList() 
    {
    	ArrayList list = new ArrayList();        
        ArrayList pop1 = currentNodes();
        LinkedList node = null;
        PLDNode n = (PLDNode)pop1.get(0);
        if (n != null) {
            if (node == null) {
            	node = new LinkedList();
            }
            node.add(n);
        }
        list.add(node);
        return list;
    }
    
    /**
     * Same pattern as the rung append: the earlier list is extended in place, with the new node
     * added last.
     */
    ArrayList reduceNodeListAppend() 
    {
    	ArrayList list = new ArrayList();        
        ArrayList pop1 = currentNodes();
        ArrayList pop2 = currentNodes();
        LinkedList result = null;
        LinkedList nodes = (LinkedList)pop2.get(0);
        PLDNode node2 = (PLDNode)pop1.get(0);
        if (nodes != null) {
            if (result == null) {
                result = nodes;
            }
            else {
                result.addAll(nodes);
            }
        }
        if (node2 != null) {
            if (result == null) {
                result = new LinkedList();
            }
            result.add(node2);
        }
        list.add(result);
        return list;
    }
    
    /**
     * Passes the popped list through unchanged, including null.
     */
    ArrayList reduceListPassthrough() {
    	ArrayList list = new ArrayList();
        ArrayList pop1 = currentNodes();
        LinkedList result = null;
        LinkedList expressionlist = (LinkedList)pop1.get(0);
        if (expressionlist != null) {
            if (result == null) {
                result = expressionlist;
            }
            else {
                result.addAll(expressionlist);
            }
        }
        list.add(result);
        return list;
    }
    
    /**
     * pop2 comes first in the source and pop1 second. The first non-null list becomes the result
     * and is extended in place with the other. If both are null, the result is null.
     */
    ArrayList reduceListMerge() {
    	ArrayList list = new ArrayList();
        ArrayList pop1 = currentNodes();
        ArrayList pop2 = currentNodes();
        LinkedList result = null;
        LinkedList expressionlist = (LinkedList)pop2.get(0);
        LinkedList expressionlist2 = (LinkedList)pop1.get(0);
        if (expressionlist != null) {
            if (result == null) {
                result = expressionlist;
            }
            else {
                result.addAll(expressionlist);
            }
        }
        if (expressionlist2 != null) {
            if (result == null) {
                result = expressionlist2;
            }
            else {
                result.addAll(expressionlist2);
            }
        }
        list.add(result);
        return list;
    }
        
    
    /**
	 * Loads the token reserve sets in which the error recovery method will 
     * search for a token.
	 * @param s - Input stream.
     * @throws IOException if reading the stream fails.
	 */
	private static void loadTokenSets(DataInputStream s) throws IOException
	{
		// Stream layout: a count, then for each set a state id, a length and that many ints. A
		// count or length of zero reads no further values for that entry.
		int tokenSetCount = s.readInt();
		for (int i = 0; i < tokenSetCount; i++) {
			int stateID =s.readInt();
			int length =s.readInt();
			int[] tokenSet = new int[length];
			for (int j = 0; j < length; j++){
				tokenSet[j] =s.readInt();
			}
			ErrorRecovery.addTokenSet(stateID,tokenSet);
		}
	}
	
	/**
	 * Mutates the given aspect. Its element list is replaced by a one-element list holding an
	 * unrecognised element, and the same object is returned.
	 */
	private PAspect replaceWithUnrecognisedElem(AAspect a)
	{
		AUnrecognisedElem e = new AUnrecognisedElem();
		LinkedList l= new LinkedList();
		l.add(e);
		a.setElem(l);
		return a;
	}
	
	/**
	 * Records the comment token the lexer is currently looking at.
	 */
	private void collectComment() throws LexerException, IOException
	{
		// Classification -2 marks a comment token. peek does not consume it, so the caller still
		// has to advance past it.
		if ( classify( lexer.peek() ) == -2)
		{
			TTkComment comment = (TTkComment)lexer.peek();
			// The comment text is wrapped in an identifier token because the comment node stores
			// its text that way. Positions are copied so the node maps back to the source.
			TTkIdentifier ident = new TTkIdentifier(comment.getText());			
			AComment acomment = new AComment();
			acomment.setText(ident);
			acomment.setPos(comment.getPos());
			acomment.setPosEnd(comment.getPosEnd());
			acomment.setLine(comment.getLine());
			acomment.setLineEnd(comment.getLineEnd());
			comments.add(acomment);
		}
	}
	/**
	 * Records the pragma token the lexer is currently looking at; a
	 * "channelAonly" block is skipped instead.
	 */
	private void collectPragma() throws LexerException, IOException
	{
		if ( classify( lexer.peek() ) == -3)
		{
			if(((TTkPragma) this.lexer.peek()).getText().equalsIgnoreCase("{channelAonly start}")){
				lexer.next();
				while(this.classify(lexer.peek())!=-3&&!(lexer.peek() instanceof EOF)){
					lexer.next();
					if(lexer.peek() instanceof TTkPragma&&!((TTkPragma) lexer.peek()).getText().equalsIgnoreCase("{channelAonly end}")){
						lexer.next();
					}
				}				
			}
			else{
				TTkPragma pragma = (TTkPragma)lexer.peek();
				TTkIdentifier ident = new TTkIdentifier(pragma.getText());			
				APragma apragma = new APragma();
				apragma.setText(ident);
				apragma.setPos(pragma.getPos());
				apragma.setPosEnd(pragma.getPosEnd());
				apragma.setLine(pragma.getLine());
				apragma.setLineEnd(pragma.getLineEnd());
				pragmas.add(apragma);	
			}
		}
	}
	
	/**
	 * Moves to the end and then removes backwards, which leaves the state list empty with the
	 * cursor at index 0.
	 */
	private void resetStateIterator() {
        while (this.stateIterator.hasNext()) {
            this.stateIterator.next();
        }
        while (this.stateIterator.hasPrevious()) {
            this.stateIterator.previous();
            this.stateIterator.remove();
        }
    }
    
    /**
     * Returns the states before the cursor, nearest first, so the element at index 0 is the top of
     * the stack. States after the cursor are not included.
     */
    LinkedList<State> snapshotStates() {
        LinkedList<State> result = new LinkedList<State>();
        if (this.stateIterator.hasPrevious()) {
            // The cursor position is remembered so it can be restored after walking back. If there
            // is nothing before the cursor, an empty list is returned and the cursor is not moved.
            int rememberIndex = this.stateIterator.previousIndex();
            while (this.stateIterator.hasPrevious()) {
                final State state = (State)this.stateIterator.previous();
                result.add(state);
            }
            // Walks forward again until the cursor is back where it started, so the parse is not
            // disturbed.
            while (this.stateIterator.hasNext() && this.stateIterator.previousIndex() != rememberIndex) {
                this.stateIterator.next();
            }
        }
        return result;
    }
	
	private void dumpStatesIfDebug() {
        // Output is produced only while recovering and at end of input. printStates checks the
        // same condition again, so calling it directly prints nothing otherwise.
        if (this.recovering == true) {
            if (this.endOfInput == true) {
                this.printStates(this.snapshotStates());
            }
        }
    }
    
    private void printStates(final LinkedList<State> L) {
        if (this.recovering == true) {
            if (this.endOfInput == true) {
                System.out.println(" [ Size=" + Integer.toString(L.size()) + ":");
                for (int tempi = 0; tempi < L.size(); ++tempi) {
                    // Each entry is printed as its index and state number, followed by the class
                    // and text of each node. A null node or a null node list prints "null".
                    System.out.print("\t[(" + tempi + "-" + L.get(tempi).state + ")");
                    if (L.get(tempi).nodes != null) {
                        for (final Object listo : L.get(tempi).nodes) {
                            if (listo == null) {
                                System.out.print("null");
                            }
                            else {
                                System.out.print(String.valueOf(listo.getClass().getSimpleName()) + " " + listo.toString());
                            }
                        }
                    }
                    else {
                        System.out.print("null");
                    }
                    System.out.println("]");
                }
                System.out.println(" ] ");
            }
        }
    }
}
