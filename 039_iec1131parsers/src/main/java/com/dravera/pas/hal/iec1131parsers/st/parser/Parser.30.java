package com.dravera.pas.hal.iec1131parsers.st.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PElsifPart;
import com.dravera.pas.hal.iec1131parsers.node.PNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkComment;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkPragma;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeOfDayLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.st.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.st.lexer.LexerException;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

public class Parser 
{
	private int currentLine;
	public final Analysis analysis = new AnalysisAdapter();
	private Lexer lexer;
	
	private boolean commentsSkipped = false;
	private boolean eofReached=false;
	private ArrayList<AComment> comments = new ArrayList<AComment>();
	private ArrayList<APragma> pragmas = new ArrayList<APragma>();
	//Iterator of the parsing stack
	final ListIterator cursor = new LinkedList().listIterator();
	
	/**
	 * Reduction helpers each pop the items they need from the parse stack through currentStates
	 * and return a one-element list holding the new node. Popping goes from the top down, so the
	 * last symbol of the rule is read first.
	 */
	ArrayList boolTrueLiteral(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
 PBoolLiteral node = new ATvalueBoolLiteral();
// Position and line are copied from the popped token only when it is a node and not a list. A list
// carries no position of its own.
if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPos(((TextNode)currentItems.get(0)).getPos());
			node.setLine(((TextNode)currentItems.get(0)).getLine());
	}
		if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPosEnd(((TextNode)currentItems.get(0)).getPosEnd());
					node.setLineEnd(((TextNode)currentItems.get(0)).getLineEnd());
	}
nodeList.add(node);
return nodeList;
}

ArrayList boolFalseLiteral(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
 PBoolLiteral node = new AFvalueBoolLiteral();
if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPos(((TextNode)currentItems.get(0)).getPos());
			node.setLine(((TextNode)currentItems.get(0)).getLine());
	}
		if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPosEnd(((TextNode)currentItems.get(0)).getPosEnd());
					node.setLineEnd(((TextNode)currentItems.get(0)).getLineEnd());
	}
nodeList.add(node);
return nodeList;
}

ArrayList durationLiteral(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
 // The node first takes its span from the token. The checks below then set the same span again
 // from the same item.
 TTkTimeLiteral token = (TTkTimeLiteral)currentItems.get(0);
 PTimeLiteral node = new  ADurationTimeLiteral(token,null);
(( ADurationTimeLiteral)node).setPos(token.getPos());
		(( ADurationTimeLiteral)node).setLine(token.getLine());
		(( ADurationTimeLiteral)node).setPosEnd(token.getPosEnd());
		(( ADurationTimeLiteral)node).setLineEnd(token.getLineEnd());
	if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPos(((TextNode)currentItems.get(0)).getPos());
			node.setLine(((TextNode)currentItems.get(0)).getLine());
	}
		if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPosEnd(((TextNode)currentItems.get(0)).getPosEnd());
					node.setLineEnd(((TextNode)currentItems.get(0)).getLineEnd());
	}
nodeList.add(node);
return nodeList;
}

ArrayList timeOfDayLiteral(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
 TTkTimeOfDayLiteral token = (TTkTimeOfDayLiteral)currentItems.get(0);
 PTimeLiteral node = new  ATimeOfDayTimeLiteral(token,null);
(( ATimeOfDayTimeLiteral)node).setPos(token.getPos());
		(( ATimeOfDayTimeLiteral)node).setLine(token.getLine());
		(( ATimeOfDayTimeLiteral)node).setPosEnd(token.getPosEnd());
		(( ATimeOfDayTimeLiteral)node).setLineEnd(token.getLineEnd());
	if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPos(((TextNode)currentItems.get(0)).getPos());
			node.setLine(((TextNode)currentItems.get(0)).getLine());
	}
		if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPosEnd(((TextNode)currentItems.get(0)).getPosEnd());
					node.setLineEnd(((TextNode)currentItems.get(0)).getLineEnd());
	}
nodeList.add(node);
return nodeList;
}

ArrayList dateLiteral(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
 TTkDateLiteral token = (TTkDateLiteral)currentItems.get(0);
 PTimeLiteral node = new  ADateTimeLiteral(token,null);
(( ADateTimeLiteral)node).setPos(token.getPos());
		(( ADateTimeLiteral)node).setLine(token.getLine());
		(( ADateTimeLiteral)node).setPosEnd(token.getPosEnd());
		(( ADateTimeLiteral)node).setLineEnd(token.getLineEnd());
	if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPos(((TextNode)currentItems.get(0)).getPos());
			node.setLine(((TextNode)currentItems.get(0)).getLine());
	}
		if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPosEnd(((TextNode)currentItems.get(0)).getPosEnd());
					node.setLineEnd(((TextNode)currentItems.get(0)).getLineEnd());
	}
nodeList.add(node);
return nodeList;
}

ArrayList dateAndTimeLiteral(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
 TTkDateAndTimeLiteral token = (TTkDateAndTimeLiteral)currentItems.get(0);
 PTimeLiteral node = new  ADateAndTimeTimeLiteral(token,null,null);
(( ADateAndTimeTimeLiteral)node).setPos(token.getPos());
		(( ADateAndTimeTimeLiteral)node).setLine(token.getLine());
		(( ADateAndTimeTimeLiteral)node).setPosEnd(token.getPosEnd());
		(( ADateAndTimeTimeLiteral)node).setLineEnd(token.getLineEnd());
	if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPos(((TextNode)currentItems.get(0)).getPos());
			node.setLine(((TextNode)currentItems.get(0)).getLine());
	}
		if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPosEnd(((TextNode)currentItems.get(0)).getPosEnd());
					node.setLineEnd(((TextNode)currentItems.get(0)).getLineEnd());
	}
nodeList.add(node);
return nodeList;
}

ArrayList subrangeValue(){
ArrayList nodeList = new ArrayList();
// Three items are popped: the upper bound, the separator (discarded), and then the lower bound.
ArrayList upperItems = currentStates(); 
 currentStates(); 
 ArrayList lowerItems = currentStates(); 
 PNumericLiteral lowerLiteral = (PNumericLiteral)lowerItems.get(0);
 ANumericConstant lower = new ANumericConstant(lowerLiteral);
(( ANumericConstant)lower).setPos(lowerLiteral.getPos());
		(( ANumericConstant)lower).setLine(lowerLiteral.getLine());
		(( ANumericConstant)lower).setPosEnd(lowerLiteral.getPosEnd());
		(( ANumericConstant)lower).setLineEnd(lowerLiteral.getLineEnd());
 PNumericLiteral upperLiteral = (PNumericLiteral)upperItems.get(0);
 ANumericConstant upper = new ANumericConstant(upperLiteral);
(( ANumericConstant)upper).setPos(upperLiteral.getPos());
		(( ANumericConstant)upper).setLine(upperLiteral.getLine());
		(( ANumericConstant)upper).setPosEnd(upperLiteral.getPosEnd());
		(( ANumericConstant)upper).setLineEnd(upperLiteral.getLineEnd());
 PSubrange node = new  ASubrange(lower,upper);
(( ASubrange)node).setPos(lower.getPos());
		(( ASubrange)node).setLine(lower.getLine());
		(( ASubrange)node).setPosEnd(upper.getPosEnd());
		(( ASubrange)node).setLineEnd(upper.getLineEnd());
	if( !(lowerItems.get(0) instanceof LinkedList) )
	{
	node.setPos(((TextNode)lowerItems.get(0)).getPos());
			node.setLine(((TextNode)lowerItems.get(0)).getLine());
	}
		if( !(upperItems.get(0) instanceof LinkedList) )
	{
	node.setPosEnd(((TextNode)upperItems.get(0)).getPosEnd());
					node.setLineEnd(((TextNode)upperItems.get(0)).getLineEnd());
	}
nodeList.add(node);
return nodeList;
}

ArrayList positiveNumericLiteral(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
 // The sign item under the integer is popped as well, and if it is a token the node's start moves
 // back to the sign's position.
 ArrayList rest2 = currentStates(); 
 TTkInteger integer = (TTkInteger)currentItems.get(0);
 PNumericLiteral node = new  ASignedNumericLiteral(null,null,null,integer);
(( ASignedNumericLiteral)node).setPos(integer.getPos());
		(( ASignedNumericLiteral)node).setLine(integer.getLine());
		(( ASignedNumericLiteral)node).setPosEnd(integer.getPosEnd());
		(( ASignedNumericLiteral)node).setLineEnd(integer.getLineEnd());
	if( !(rest2.get(0) instanceof LinkedList) )
	{
	node.setPos(((TextNode)rest2.get(0)).getPos());
			node.setLine(((TextNode)rest2.get(0)).getLine());
	}
		if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPosEnd(((TextNode)currentItems.get(0)).getPosEnd());
					node.setLineEnd(((TextNode)currentItems.get(0)).getLineEnd());
	}
nodeList.add(node);
return nodeList;
}

ArrayList negativeNumericLiteral(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
 ArrayList rest2 = currentStates(); 
 // The item under the integer must be a TTkMinus, otherwise the cast throws ClassCastException.
 // The node starts at the minus sign and ends at the integer.
 TTkMinus minus = (TTkMinus)rest2.get(0);
 TTkInteger integer = (TTkInteger)currentItems.get(0);
 PNumericLiteral node = new  ASignedNumericLiteral(null,minus,null,integer);
(( ASignedNumericLiteral)node).setPos(integer.getPos());
		(( ASignedNumericLiteral)node).setLine(integer.getLine());
		(( ASignedNumericLiteral)node).setPosEnd(integer.getPosEnd());
		(( ASignedNumericLiteral)node).setLineEnd(integer.getLineEnd());
	if( !(rest2.get(0) instanceof LinkedList) )
	{
	node.setPos(((TextNode)rest2.get(0)).getPos());
			node.setLine(((TextNode)rest2.get(0)).getLine());
	}
		if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPosEnd(((TextNode)currentItems.get(0)).getPosEnd());
					node.setLineEnd(((TextNode)currentItems.get(0)).getLineEnd());
	}
nodeList.add(node);
return nodeList;
}

ArrayList unsignedNumericLiteral(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
 TTkInteger integer = (TTkInteger)currentItems.get(0);
 PNumericLiteral node = new  ASignedNumericLiteral(null,null,null,integer);
(( ASignedNumericLiteral)node).setPos(integer.getPos());
		(( ASignedNumericLiteral)node).setLine(integer.getLine());
		(( ASignedNumericLiteral)node).setPosEnd(integer.getPosEnd());
		(( ASignedNumericLiteral)node).setLineEnd(integer.getLineEnd());
	if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPos(((TextNode)currentItems.get(0)).getPos());
			node.setLine(((TextNode)currentItems.get(0)).getLine());
	}
		if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPosEnd(((TextNode)currentItems.get(0)).getPosEnd());
					node.setLineEnd(((TextNode)currentItems.get(0)).getLineEnd());
	}
nodeList.add(node);
return nodeList;
}

ArrayList structElemRef(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
 TTkIdentifier identifier = (TTkIdentifier)currentItems.get(0);
 PStructElemRef node = new AStructElemRef(identifier);
(( AStructElemRef)node).setPos(identifier.getPos());
		(( AStructElemRef)node).setLine(identifier.getLine());
		(( AStructElemRef)node).setPosEnd(identifier.getPosEnd());
		(( AStructElemRef)node).setLineEnd(identifier.getLineEnd());
	if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPos(((TextNode)currentItems.get(0)).getPos());
			node.setLine(((TextNode)currentItems.get(0)).getLine());
	}
		if( !(currentItems.get(0) instanceof LinkedList) )
	{
	node.setPosEnd(((TextNode)currentItems.get(0)).getPosEnd());
					node.setLineEnd(((TextNode)currentItems.get(0)).getLineEnd());
	}
nodeList.add(node);
return nodeList;
}

ArrayList singleStatementList(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
  LinkedList node = null;
  // A null statement gives a null list rather than an empty one, and later appends must accept
  // that.
  PStatement item=(PStatement)currentItems.get(0);
if(item!=null)
	{
	if(node==null)
				{
				node=new LinkedList<PStatement>();
				}
	node.add(item);
	}

nodeList.add(node);
return nodeList;
}

ArrayList appendStatementList(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
ArrayList currentItems1 = currentStates(); 
  LinkedList node = null;
 Object listLiteral = null;
  // The first pop is the new item and the second is the list already built, because the list sits
  // lower on the stack. The existing list is extended in place and not copied.
  LinkedList list=(LinkedList)currentItems1.get(0);
PStatement item=(PStatement)currentItems.get(0);
if(list!=null)
	{
	if(node==null)
				{
				node=list;
				}
			else
				{
				node.addAll(list);
				}
	}
// A null item leaves the list unchanged. If both the item and the list are null, the result is
// null.
if(item!=null)
	{
	if(node==null)
				{
				node=new LinkedList<PStatement>();
				}
	node.add(item);
	}

nodeList.add(node);
return nodeList;
}

ArrayList singleElsifList(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
  LinkedList node = null;
  PElsifPart item=(PElsifPart)currentItems.get(0);
if(item!=null)
	{
	if(node==null)
				{
				node=new LinkedList<PElsifPart>();
				}
	node.add(item);
	}

nodeList.add(node);
return nodeList;
}

ArrayList appendElsifList(){
ArrayList nodeList = new ArrayList();
ArrayList currentItems = currentStates(); 
ArrayList currentItems1 = currentStates(); 
  LinkedList node = null;
 Object listLiteral = null;
  // Works the same way as appendStatementList, but for elsif parts.
  LinkedList list=(LinkedList)currentItems1.get(0);
PElsifPart item=(PElsifPart)currentItems.get(0);
if(list!=null)
	{
	if(node==null)
				{
				node=list;
				}
			else
				{
				node.addAll(list);
				}
	}
if(item!=null)
	{
	if(node==null)
				{
				node=new LinkedList<PElsifPart>();
				}
	node.add(item);
	}

nodeList.add(node);
return nodeList;
}

	
	static int[][][] actionTable;


	/**
	 * Reads a count and then that many records from the stream. Each record holds a set id, a
	 * length and that many token ids, all as big-endian ints, and is registered with ErrorRecovery
	 * under its id. A length of zero registers an empty set.
	 */
	private static void readTokenSets (DataInputStream dis) 
		throws IOException 
		{
		int size =  dis.readInt();
		
		for (int i = 0; i < size; i++) 
			{
			int tokenSetId = dis.readInt();
			int nrOfTokenIds = dis.readInt();
			int[] tokenIds = new int[nrOfTokenIds];
			
			for (int j = 0; j < nrOfTokenIds; j++) 
				{
				tokenIds [j] = dis.readInt();
				}
			ErrorRecovery.addTokenSet(tokenSetId, tokenIds);
			}
		}


	/**
	 * Marks the given aspect as unrecognised by setting a single
	 * AUnrecognisedElem as its element list.
	 */
	private PAspect markAspectUnrecognised(AAspect node){
    AUnrecognisedElem unrecognised = new AUnrecognisedElem();
	LinkedList<AUnrecognisedElem> listElem = new LinkedList<AUnrecognisedElem>();
	listElem.add(unrecognised);
	node.setElem(listElem);
	return node;
	}
	
	/**
	 * Collects a comment if a TTkComment was found on the top of the lexer.
	 * 
	 * @throws LexerException
	 * @throws IOException
	 */
	private void collectComment() throws LexerException, IOException {
		// -2 is the token kind of a comment
		if(tokenKind(lexer.peek()) == -2) {
			// The cast holds only because the token kind checked above is -2, and that kind
			// belongs to a comment.
			TTkComment lexerInput = (TTkComment) lexer.peek();
			// The comment text is wrapped in a TTkIdentifier because AComment keeps its text as
			// that token type.
			TTkIdentifier temp = new TTkIdentifier(lexerInput.getText());
			AComment node = new AComment();
			node.setText(temp);
			node.setPos(lexerInput.getPos());
			node.setPosEnd(lexerInput.getPosEnd());
			node.setLine(lexerInput.getLine());
			node.setLineEnd(lexerInput.getLineEnd());
			comments.add(node);
		}
	}
	
	/**
	 * Collects a pragma if a TTkPragma was found on the top of the lexer.
	 * A channelAonly start pragma is skipped together with the tokens
	 * that follow it up to the next pragma.
	 * 
	 * @throws LexerException
	 * @throws IOException
	 */
	private void collectPragma() throws LexerException, IOException {
		// -3 is the token kind of a pragma
		if(tokenKind(lexer.peek()) == -3) {
			if(((TTkPragma)lexer.peek()).getText().equalsIgnoreCase(( "{channelAonly start}"))) { // skip pragma and following tokens
				lexer.next();
				while(!(tokenKind(lexer.peek()) == -3) && !(lexer.peek() instanceof EOF)) {
					lexer.next();
					if((lexer.peek() instanceof TTkPragma) && !(((TTkPragma)lexer.peek()).getText().equalsIgnoreCase(( "{channelAonly end}"))))
						lexer.next();
				}
			} else {
				// collect the pragma
				TTkPragma lexerInput = (TTkPragma) lexer.peek();
				TTkIdentifier temp = new TTkIdentifier(lexerInput.getText());
				APragma node = new APragma();
				node.setText(temp);
				node.setPos(lexerInput.getPos());
				node.setPosEnd(lexerInput.getPosEnd());
				node.setLine(lexerInput.getLine());
				node.setLineEnd(lexerInput.getLineEnd());
				pragmas.add(node);
			}
		}
	}

	/**
	 * Moves to the end of the list and then removes every element from the back, which empties the
	 * parse stack. Afterwards the cursor sits at index 0.
	 */
	private void resetCursor(){
		while(cursor.hasNext()){
			cursor.next();
		}
		
		while(cursor.hasPrevious()){
			cursor.previous();
			cursor.remove();
		}	
	}

	/**
	 * @return a LinkedList of the state items, topmost first.
	 */
	LinkedList<State> snapshotStates() {
		LinkedList<State> s = new LinkedList<>();
		int curIndex = -1;
		// An empty stack gives an empty list and leaves the cursor where it was.
		if (cursor.hasPrevious()){
			curIndex = cursor.previousIndex();	
		} else {
			return s;
		}
		
		// Walking backwards from the cursor adds entries nearest the cursor first, so the list is
		// topmost first. Entries after the cursor are never included.
		while (cursor.hasPrevious()){
			s.add((State)cursor.previous());
		}

		// Moves the cursor forward again until previousIndex equals its starting value, so the
		// caller finds the cursor where it was before the snapshot.
		while(cursor.hasNext() && cursor.previousIndex() != curIndex){ 
			cursor.next();
		}
		
		return s;
	}
	
	/**
	 * Dumps the current parser stack to the System.out,
	 * if commentsSkipped and eofReached.
	 */
	private void dumpStates(){
		// Produces output only when comments have been skipped and EOF has been reached. In every
		// other case this does nothing.
		if (!(commentsSkipped && eofReached)) return;

		LinkedList<State> s = snapshotStates();
		printStates(s);
	}

	/**
	 * Prints out the given stack, if commentsSkipped and eofReached.
	 * @param s
	 */
	private void printStates(LinkedList<State> s){
		// Uses the same guard as dumpStates, so a direct call prints nothing unless both flags are
		// set.
		if (!(commentsSkipped && eofReached)) return;
		
		System.out.println(" [ Size=" + Integer.toString(s.size()) + ":");
		for (int i=0; i < s.size(); i++){
			System.out.print("\t[(" + i + "-" + s.get(i).analysis + ")");
			if (s.get(i).parseStack != null){
				for (Object o: s.get(i).parseStack){
					if (o != null){
						System.out.print(o.getClass().getSimpleName() + " " + o.toString());
					} 
					else 
					{
						System.out.print("null");
					}
				}
			} else {
				System.out.print("null");
			}
			System.out.println("]");
		}
		System.out.println(" ] ");
	}	
}
