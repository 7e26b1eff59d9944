package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TTkAdd;
import com.dravera.pas.hal.iec1131parsers.node.TTkConvIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkDiv;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkMod;
import com.dravera.pas.hal.iec1131parsers.node.TTkMul;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartFunction;
import com.dravera.pas.hal.iec1131parsers.node.TTkSub;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.iec1131parsers.var.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.var.lexer.LexerException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * LALR-style parser for variable declarations. Each reduce method turns popped stack entries into
 * a node list that holds exactly one node.
 */
public class Parser {
	protected ArrayList elements;
	/**
	 * Field initializers run in declaration order, so ErrorRecovery receives this parser while
	 * lexer is still null.
	 */
	ErrorRecovery errorRecovery = new ErrorRecovery(this);
	private Lexer lexer;
	/**
	 * Iterator over a private, initially empty LinkedList; it is created here once and never
	 * replaced.
	 */
	final ListIterator stateIterator = new LinkedList().listIterator();
	private int depth;
	/**
	 * Parser state codes, numbered 0 to 3.
	 */
	static final int PARSER_STATE_VARDECLARATIONS = 0;
	static final int PARSER_STATE_FUNCTIONBLOCKDECLARATIONS = 1;
	static final int PARSER_STATE_ACCEPTED = 2;
	static final int PARSER_STATE_FAILED = 3;
	
	
	private ParserType parserType = ParserType.VAR; 
	private Token lastToken=null;
	/**
	 * Static tables, so every Parser instance shares the same actionTable, gotoTable and error
	 * data.
	 */
	static int[][][] actionTable;
	static int[][][] gotoTable;
	static String[] errorMessages;
	static int[] errorIndices;
	
	

	// True when a function start was just read and the next token is a conversion identifier or arithmetic operator.
	private boolean isFunctionOperatorAhead() throws LexerException, IOException {

		if (this.parserType.equals(ParserType.VAR)) {
			if (lastToken != null && lastToken instanceof TTkStartFunction) {
				// Each branch calls peek() again, so up to six peeks are made before false is
				// returned.
				if (lexer.peek() instanceof TTkConvIdentifier) {
					return true;
				} else
				if (lexer.peek() instanceof TTkAdd){
					return true;
				} else
				if (lexer.peek() instanceof TTkMul){
					return true;
				} else
				if (lexer.peek() instanceof TTkMod){
					return true;
				} else
					if (lexer.peek() instanceof TTkSub){
						return true;
					}else
				if (lexer.peek() instanceof TTkDiv){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Builds an AAspect from no elements. Both lists are null, so neither position block runs and
	 * the node keeps whatever position AAspect starts with.
	 */
	ArrayList createEmptyAspect() {
		ArrayList nodeList = new ArrayList();
		LinkedList _aspectList_ = null;
		LinkedList _lineList_ = null;
		PAspect node = new AAspect(_aspectList_,_lineList_);
			if (_aspectList_  !=null && _aspectList_.size()>0 ) {
				((AAspect) node).setPos(((TextNode)_aspectList_.get(0)).getPos());
				((AAspect) node).setLine(((TextNode)_aspectList_.get(0)).getLine());
			}
			if (_lineList_  !=null && _lineList_.size()>0) {
				((AAspect) node).setPosEnd(((TextNode)_lineList_.get(_lineList_.size()-1)).getPosEnd());
				((AAspect) node).setLineEnd(((TextNode)_lineList_.get(_lineList_.size()-1)).getLineEnd());
			}
		nodeList.add(node);
		return nodeList;
	}
	
	
	/**
	 * Reduces a single element to an AAspect. The element comes from list_2_; it is the only entry
	 * taken from the stack.
	 */
	ArrayList reduceToAspect() {
		ArrayList nodeList = new ArrayList();
		ArrayList list_2_ = currentStack();
		LinkedList _aspectList_ = null;
		LinkedList _lineList_ = null;
	
			{
			PElem pElem = (PElem) list_2_.get(0);
			 // A null element leaves the aspect list null rather than empty, and AAspect is built
			 // with it.
			 if (pElem != null) {
				  if (_aspectList_ == null) {
				   _aspectList_ = new LinkedList();
				  }
				  _aspectList_.add(pElem);
			 }
			 
			}
			 
	
		
		PAspect node = new AAspect(_aspectList_,_lineList_);
			if (_aspectList_  !=null && _aspectList_.size()>0) {
				((AAspect) node).setPos(((TextNode)_aspectList_.get(0)).getPos());
				((AAspect) node).setLine(((TextNode)_aspectList_.get(0)).getLine());
			}
			if (_lineList_  !=null && _lineList_.size()>0) {
				((AAspect) node).setPosEnd(((TextNode)_lineList_.get(_lineList_.size()-1)).getPosEnd());
				((AAspect) node).setLineEnd(((TextNode)_lineList_.get(_lineList_.size()-1)).getLineEnd());
			}
			// For a non-list entry, these blocks replace both the start and the end of the span
			// with the element's own span, whatever the list-based blocks set.
			if ((!(list_2_.get(0) instanceof LinkedList))) {
				node.setPos(((TextNode)list_2_.get(0)).getPos());
				node.setLine(((TextNode)list_2_.get(0)).getLine());
			}
			if ((!(list_2_.get(0) instanceof LinkedList))) {
				node.setPosEnd(((TextNode)list_2_.get(0)).getPosEnd());
				node.setLineEnd(((TextNode)list_2_.get(0)).getLineEnd());
			}
	
	
		nodeList.add(node);
		return nodeList;
	}


	/**
	 * Passes the popped element through unchanged rather than wrapping it. Its position is copied
	 * from itself, so the span stays as it was.
	 */
	ArrayList reduceToElem() {
		ArrayList nodeList = new ArrayList();
		ArrayList list_1_ = currentStack();
	
		
		PElem node = (PElem) list_1_.get(0);
			if ((!(list_1_.get(0) instanceof LinkedList))) {
				node.setPos(((TextNode)list_1_.get(0)).getPos());
				node.setLine(((TextNode)list_1_.get(0)).getLine());
			}
			if ((!(list_1_.get(0) instanceof LinkedList))) {
				node.setPosEnd(((TextNode)list_1_.get(0)).getPosEnd());
				node.setLineEnd(((TextNode)list_1_.get(0)).getLineEnd());
			}
	
	
		nodeList.add(node);
		return nodeList;
	}


	/**
	 * Function section with no trailing list. The struct, argument, return and end lists are all
	 * null, so the section's span starts at the function name and has no end set.
	 */
	ArrayList reduceFunctionVarSection() {
		ArrayList nodeList = new ArrayList();
		ArrayList list_3_ = currentStack();
		List _strutLis_ = null;
		List _argList_ = null;
		List _retList_ = null;
		LinkedList _endLis_ = null;
	
		
		PVariable _functionName_ = (PVariable) list_3_.get(0);
		
		AFunctionVarSection node = new AFunctionVarSection(_functionName_,_strutLis_,_argList_,_retList_,_endLis_);
			node.setPos(_functionName_.getPos());
			node.setLine(_functionName_.getLine());
			if (_endLis_  !=null && _endLis_.size()>0) {
				node.setPosEnd(((TextNode)_endLis_.get(_endLis_.size()-1)).getPosEnd());
				node.setLineEnd(((TextNode)_endLis_.get(_endLis_.size()-1)).getLineEnd());
			}
	
		
		PElem nameNode;	
		
		// The section is wrapped in an AFunctionElem. The element first copies the section's span,
		// then takes both start and end from the name entry.
		nameNode = new AFunctionElem(node,null);
		nameNode.setPos(((AFunctionVarSection)node).getPos());
		nameNode.setLine(((AFunctionVarSection)node).getLine());
		nameNode.setPosEnd(((AFunctionVarSection)node).getPosEnd());
		nameNode.setLineEnd(((AFunctionVarSection)node).getLineEnd());
	
			if ((!(list_3_.get(0) instanceof LinkedList))) {
				nameNode.setPos(((TextNode)list_3_.get(0)).getPos());
				nameNode.setLine(((TextNode)list_3_.get(0)).getLine());
			}
			if ((!(list_3_.get(0) instanceof LinkedList))) {
				nameNode.setPosEnd(((TextNode)list_3_.get(0)).getPosEnd());
				nameNode.setLineEnd(((TextNode)list_3_.get(0)).getLineEnd());
			}
	
		nodeList.add(nameNode);
		return nodeList;
	}


	/**
	 * Same reduction as reduceFunctionVarSection, plus a trailing list. The order of the
	 * currentStack() calls decides which stack entry lands in list_4_ and which in list_3_.
	 */
	ArrayList reduceFunctionVarSectionWithList() {
		ArrayList nodeList = new ArrayList();
		ArrayList list_4_ = currentStack();
		ArrayList list_3_ = currentStack();
		List _strutLis_ = null;
		List _argList_ = null;
		List _retList_ = null;
		LinkedList _endLis_ = null;
	
		
		PVariable _functionName_ = (PVariable) list_3_.get(0);
			{
		LinkedList temp_2;
			  temp_2 = (LinkedList) list_4_.get(0);
			 if (temp_2 != null) {
				  // _endLis_ is always null at this point, so the popped list itself becomes the
				  // end list without being copied. Later changes to either one affect the other.
				  if (_endLis_ == null) {
				   _endLis_ = temp_2;
				  }else {
				  _endLis_.addAll(temp_2);
				  }
			 }
			}
			 
	
		
		AFunctionVarSection node = new AFunctionVarSection(_functionName_,_strutLis_,_argList_,_retList_,_endLis_);
			node.setPos(_functionName_.getPos());
			node.setLine(_functionName_.getLine());
			// The end of the span comes from the last entry of the end list. For example, an end
			// list of 3 nodes gives the end of node index 2.
			if (_endLis_  !=null && _endLis_.size()>0) {
				node.setPosEnd(((TextNode)_endLis_.get(_endLis_.size()-1)).getPosEnd());
				node.setLineEnd(((TextNode)_endLis_.get(_endLis_.size()-1)).getLineEnd());
			}
	
		
		PElem nameNode;	
		nameNode = new AFunctionElem(node,null);
		nameNode.setPos(((AFunctionVarSection)node).getPos());
		nameNode.setLine(((AFunctionVarSection)node).getLine());
		nameNode.setPosEnd(((AFunctionVarSection)node).getPosEnd());
		nameNode.setLineEnd(((AFunctionVarSection)node).getLineEnd());
	
			if ((!(list_3_.get(0) instanceof LinkedList))) {
				nameNode.setPos(((TextNode)list_3_.get(0)).getPos());
				nameNode.setLine(((TextNode)list_3_.get(0)).getLine());
			}
			if ((!(list_4_.get(0) instanceof LinkedList))) {
				nameNode.setPosEnd(((TextNode)list_4_.get(0)).getPosEnd());
				nameNode.setLineEnd(((TextNode)list_4_.get(0)).getLineEnd());
			}
	
		nodeList.add(nameNode);
		return nodeList;
	}


	/**
	 * Global section built only from the namespace list. Argument, varend and aspect lists stay
	 * null, so no end position is set from them.
	 */
	ArrayList reduceGlobalVarSection() {
		ArrayList nodeList = new ArrayList();
		ArrayList list_1_ = currentStack();
		LinkedList _namespcLis_ = null;
		List _argumentList_ = null;
		List _varendList_ = null;
		LinkedList _aspectList_ = null;
	
			{
		LinkedList temp_2;
			  temp_2 = (LinkedList) list_1_.get(0);
			 if (temp_2 != null) {
				  if (_namespcLis_ == null) {
				   _namespcLis_ = temp_2;
				  }else {
				  _namespcLis_.addAll(temp_2);
				  }
			 }
			}		
	
		
		AGlobalVarSection node = new AGlobalVarSection(_namespcLis_,_argumentList_,_varendList_,_aspectList_);
			// The start comes from the first namespace entry; an empty or null namespace list
			// leaves the start unset.
			if (_namespcLis_  !=null && _namespcLis_.size()>0 ) {
				((AGlobalVarSection) node).setPos(((TextNode)_namespcLis_.get(0)).getPos());
				((AGlobalVarSection) node).setLine(((TextNode)_namespcLis_.get(0)).getLine());
			}
			if (_aspectList_  !=null && _aspectList_.size()>0) {
				((AGlobalVarSection) node).setPosEnd(((TextNode)_aspectList_.get(_aspectList_.size()-1)).getPosEnd());
				((AGlobalVarSection) node).setLineEnd(((TextNode)_aspectList_.get(_aspectList_.size()-1)).getLineEnd());
			}
	
		
		PElem nameNode;	
		
		// AGlobalDeclarationsElem wraps the section and copies its span.
		nameNode = new AGlobalDeclarationsElem(node);
		nameNode.setPos(((AGlobalVarSection)node).getPos());
		nameNode.setLine(((AGlobalVarSection)node).getLine());
		nameNode.setPosEnd(((AGlobalVarSection)node).getPosEnd());
		nameNode.setLineEnd(((AGlobalVarSection)node).getLineEnd());
	
			if ((!(list_1_.get(0) instanceof LinkedList))) {
				nameNode.setPos(((TextNode)list_1_.get(0)).getPos());
				nameNode.setLine(((TextNode)list_1_.get(0)).getLine());
			}
			if ((!(list_1_.get(0) instanceof LinkedList))) {
				nameNode.setPosEnd(((TextNode)list_1_.get(0)).getPosEnd());
				nameNode.setLineEnd(((TextNode)list_1_.get(0)).getLineEnd());
			}
	
		nodeList.add(nameNode);
		return nodeList;
	}


	/**
	 * Global variables with no qualifier and no command list. The span runs from the start of the
	 * list_2_ entry to the end of the list_3_ entry.
	 */
	ArrayList reduceGlobalVariables() {
		ArrayList nodeList = new ArrayList();
		ArrayList list_3_ = currentStack();
		ArrayList list_2_ = currentStack();
		LinkedList _globalcmdLis_ = null;
	
		
		PVariables node = new AGlobalVariables(null,_globalcmdLis_);
			if (_globalcmdLis_  !=null && _globalcmdLis_.size()>0 ) {
				((AGlobalVariables) node).setPos(((TextNode)_globalcmdLis_.get(0)).getPos());
				((AGlobalVariables) node).setLine(((TextNode)_globalcmdLis_.get(0)).getLine());
			}
			if (_globalcmdLis_  !=null && _globalcmdLis_.size()>0) {
				((AGlobalVariables) node).setPosEnd(((TextNode)_globalcmdLis_.get(_globalcmdLis_.size()-1)).getPosEnd());
				((AGlobalVariables) node).setLineEnd(((TextNode)_globalcmdLis_.get(_globalcmdLis_.size()-1)).getLineEnd());
			}
			if ((!(list_2_.get(0) instanceof LinkedList))) {
				node.setPos(((TextNode)list_2_.get(0)).getPos());
				node.setLine(((TextNode)list_2_.get(0)).getLine());
			}
			if ((!(list_3_.get(0) instanceof LinkedList))) {
				node.setPosEnd(((TextNode)list_3_.get(0)).getPosEnd());
				node.setLineEnd(((TextNode)list_3_.get(0)).getLineEnd());
			}
	
	
		nodeList.add(node);
		return nodeList;
	}


	/**
	 * The qualifier is read from list_3_ and must be non-null, because its position is read before
	 * any check.
	 */
	ArrayList reduceGlobalVariablesWithQualifier() {
		ArrayList nodeList = new ArrayList();
		ArrayList list_4_ = currentStack();
		ArrayList list_3_ = currentStack();
		ArrayList list_2_ = currentStack();
		LinkedList _globalcmdLis_ = null;
	
		
		PVarQualifier varQualifier = (PVarQualifier) list_3_.get(0);
		
		PVariables node = new AGlobalVariables(varQualifier, _globalcmdLis_);
			((AGlobalVariables) node).setPos(varQualifier.getPos());
			((AGlobalVariables) node).setLine(varQualifier.getLine());
			if (_globalcmdLis_  !=null && _globalcmdLis_.size()>0) {
				((AGlobalVariables) node).setPosEnd(((TextNode)_globalcmdLis_.get(_globalcmdLis_.size()-1)).getPosEnd());
				((AGlobalVariables) node).setLineEnd(((TextNode)_globalcmdLis_.get(_globalcmdLis_.size()-1)).getLineEnd());
			}
			// For a non-list entry, the start from list_2_ replaces the qualifier's start. The end
			// always comes from list_4_.
			if ((!(list_2_.get(0) instanceof LinkedList))) {
				node.setPos(((TextNode)list_2_.get(0)).getPos());
				node.setLine(((TextNode)list_2_.get(0)).getLine());
			}
			if ((!(list_4_.get(0) instanceof LinkedList))) {
				node.setPosEnd(((TextNode)list_4_.get(0)).getPosEnd());
				node.setLineEnd(((TextNode)list_4_.get(0)).getLineEnd());
			}
	
	
		nodeList.add(node);
		return nodeList;
	}


	/**
	 * The command list comes from list_2_. Its first and last entries set the span, but then
	 * list_1_ and list_3_ override the start and the end.
	 */
	ArrayList reduceGlobalVariablesList() {
		ArrayList nodeList = new ArrayList();
		ArrayList list_3_ = currentStack();
		ArrayList list_2_ = currentStack();
		ArrayList list_1_ = currentStack();
		LinkedList _globalcmdLis_ = null;
	
			{
		LinkedList temp_3_;
			  temp_3_ = (LinkedList) list_2_.get(0);
			 if (temp_3_ != null) {
				  // _globalcmdLis_ starts as null, so the popped list is taken as is; the addAll
				  // branch cannot run here.
				  if (_globalcmdLis_ == null) {
				   _globalcmdLis_ = temp_3_;
				  }else {
				  _globalcmdLis_.addAll(temp_3_);
				  }
			 }
			}		
	
		
		PVariables node = new AGlobalVariables(null,_globalcmdLis_);
			if (_globalcmdLis_  !=null && _globalcmdLis_.size()>0 ) {
				((AGlobalVariables) node).setPos(((TextNode)_globalcmdLis_.get(0)).getPos());
				((AGlobalVariables) node).setLine(((TextNode)_globalcmdLis_.get(0)).getLine());
			}
			if (_globalcmdLis_  !=null && _globalcmdLis_.size()>0) {
				((AGlobalVariables) node).setPosEnd(((TextNode)_globalcmdLis_.get(_globalcmdLis_.size()-1)).getPosEnd());
				((AGlobalVariables) node).setLineEnd(((TextNode)_globalcmdLis_.get(_globalcmdLis_.size()-1)).getLineEnd());
			}
			if ((!(list_1_.get(0) instanceof LinkedList))) {
				node.setPos(((TextNode)list_1_.get(0)).getPos());
				node.setLine(((TextNode)list_1_.get(0)).getLine());
			}
			if ((!(list_3_.get(0) instanceof LinkedList))) {
				node.setPosEnd(((TextNode)list_3_.get(0)).getPosEnd());
				node.setLineEnd(((TextNode)list_3_.get(0)).getLineEnd());
			}
	
	
		nodeList.add(node);
		return nodeList;
	}


	/**
	 * Qualified form: the qualifier comes from list_2_ and the command list from list_3_. The span
	 * runs from list_1_ to list_4_ when those entries are not lists.
	 */
	ArrayList reduceGlobalVariablesQualifiedList() {
		ArrayList nodeList = new ArrayList();
		ArrayList list_4_ = currentStack();
		ArrayList list_3_ = currentStack();
		ArrayList list_2_ = currentStack();
		ArrayList list_1_ = currentStack();
		LinkedList _globalcmdLis_ = null;
	
		
		PVarQualifier varQualifier = (PVarQualifier) list_2_.get(0);
			{
		LinkedList temp_5_;
			  temp_5_ = (LinkedList) list_3_.get(0);
			 if (temp_5_ != null) {
				  if (_globalcmdLis_ == null) {
				   _globalcmdLis_ = temp_5_;
				  }else {
				  _globalcmdLis_.addAll(temp_5_);
				  }
			 }
			}		
	
		
		PVariables node = new AGlobalVariables(varQualifier,_globalcmdLis_);
			((AGlobalVariables) node).setPos(varQualifier.getPos());
			((AGlobalVariables) node).setLine(varQualifier.getLine());
			if (_globalcmdLis_  !=null && _globalcmdLis_.size()>0) {
				((AGlobalVariables) node).setPosEnd(((TextNode)_globalcmdLis_.get(_globalcmdLis_.size()-1)).getPosEnd());
				((AGlobalVariables) node).setLineEnd(((TextNode)_globalcmdLis_.get(_globalcmdLis_.size()-1)).getLineEnd());
			}
			if ((!(list_1_.get(0) instanceof LinkedList))) {
				node.setPos(((TextNode)list_1_.get(0)).getPos());
				node.setLine(((TextNode)list_1_.get(0)).getLine());
			}
			if ((!(list_4_.get(0) instanceof LinkedList))) {
				node.setPosEnd(((TextNode)list_4_.get(0)).getPosEnd());
				node.setLineEnd(((TextNode)list_4_.get(0)).getLineEnd());
			}
	
	
		nodeList.add(node);
		return nodeList;
	}


	/**
	 * Program section with no trailing list. Three layers are built, AVarSection inside
	 * AProgramPou inside APouElem, and each outer layer copies the span of the one inside it.
	 */
	ArrayList reduceProgramVarSection() {
		ArrayList nodeList = new ArrayList();
		ArrayList list_2_ = currentStack();
		ArrayList list_1_ = currentStack();
		List _strutLis_ = null;
		List _argList_ = null;
		List _retList_ = null;
		LinkedList _endLis_ = null;
	
		
		// The program name is the identifier token in list_2_. The section's span starts at that
		// token.
		TTkIdentifier programPou = (TTkIdentifier) list_2_.get(0);
		
		AVarSection node = new AVarSection(programPou,_strutLis_,_argList_,_retList_,_endLis_);
			node.setPos(programPou.getPos());
			node.setLine(programPou.getLine());
			if (_endLis_  !=null && _endLis_.size()>0) {
				node.setPosEnd(((TextNode)_endLis_.get(_endLis_.size()-1)).getPosEnd());
				node.setLineEnd(((TextNode)_endLis_.get(_endLis_.size()-1)).getLineEnd());
			}
	
		
		AProgramPou pouNode;	
		
		pouNode = new AProgramPou(node,null);
		pouNode.setPos(((AVarSection)node).getPos());
		pouNode.setLine(((AVarSection)node).getLine());
		pouNode.setPosEnd(((AVarSection)node).getPosEnd());
		pouNode.setLineEnd(((AVarSection)node).getLineEnd());
		
		PElem pouElem = new APouElem(pouNode);
		pouElem.setPos(pouNode.getPos());
		pouElem.setLine(pouNode.getLine());
		pouElem.setPosEnd(pouNode.getPosEnd());
		pouElem.setLineEnd(pouNode.getLineEnd());
	
			// The returned APouElem spans from the list_1_ entry to the end of the identifier in
			// list_2_. This is wider than the inner section, which starts at the name.
			if ((!(list_1_.get(0) instanceof LinkedList))) {
				pouElem.setPos(((TextNode)list_1_.get(0)).getPos());
				pouElem.setLine(((TextNode)list_1_.get(0)).getLine());
			}
			if ((!(list_2_.get(0) instanceof LinkedList))) {
				pouElem.setPosEnd(((TextNode)list_2_.get(0)).getPosEnd());
				pouElem.setLineEnd(((TextNode)list_2_.get(0)).getLineEnd());
			}
	
		nodeList.add(pouElem);
		return nodeList;
	}


	/**
	 * Program section with a trailing list from list_3_. That list becomes the section's end list,
	 * and its last entry sets the section's end.
	 */
	ArrayList reduceProgramVarSectionWithList() {
		ArrayList nodeList = new ArrayList();
		ArrayList list_3_ = currentStack();
		ArrayList list_2_ = currentStack();
		ArrayList list_1_ = currentStack();
		List _strutLis_ = null;
		List _argList_ = null;
		List _retList_ = null;
		LinkedList _endLis_ = null;
	
		
		TTkIdentifier programPou = (TTkIdentifier) list_2_.get(0);
			{
		LinkedList temp_2;
			  temp_2 = (LinkedList) list_3_.get(0);
			 if (temp_2 != null) {
				  if (_endLis_ == null) {
				   _endLis_ = temp_2;
				  }else {
				  _endLis_.addAll(temp_2);
				  }
			 }
			}
			 
	
		
		AVarSection node = new AVarSection(programPou,_strutLis_,_argList_,_retList_,_endLis_);
			node.setPos(programPou.getPos());
			node.setLine(programPou.getLine());
			if (_endLis_  !=null && _endLis_.size()>0) {
				node.setPosEnd(((TextNode)_endLis_.get(_endLis_.size()-1)).getPosEnd());
				node.setLineEnd(((TextNode)_endLis_.get(_endLis_.size()-1)).getLineEnd());
			}
	
		
		AProgramPou pouNode;	
		pouNode = new AProgramPou(node,null);
		pouNode.setPos(((AVarSection)node).getPos());
		pouNode.setLine(((AVarSection)node).getLine());
		pouNode.setPosEnd(((AVarSection)node).getPosEnd());
		pouNode.setLineEnd(((AVarSection)node).getLineEnd());
		PElem pouElem = new APouElem(pouNode);
		pouElem.setPos(pouNode.getPos());
		pouElem.setLine(pouNode.getLine());
		
		pouElem.setPosEnd(pouNode.getPosEnd());
		pouElem.setLineEnd(pouNode.getLineEnd());
	
			if ((!(list_1_.get(0) instanceof LinkedList))) {
				pouElem.setPos(((TextNode)list_1_.get(0)).getPos());
				pouElem.setLine(((TextNode)list_1_.get(0)).getLine());
			}
			// A non-list list_3_ entry would set the element's end directly. When that entry is a
			// list, the end copied from the inner section is kept.
			if ((!(list_3_.get(0) instanceof LinkedList))) {
				pouElem.setPosEnd(((TextNode)list_3_.get(0)).getPosEnd());
				pouElem.setLineEnd(((TextNode)list_3_.get(0)).getLineEnd());
			}
	
		nodeList.add(pouElem);
		return nodeList;
	}


	/**
	 * Same as reduceProgramVarSection, but the middle layer is an AFunctionblockPou. The local is
	 * still named programPou.
	 */
	ArrayList reduceFunctionBlockVarSection() {
		ArrayList nodeList = new ArrayList();
		ArrayList list_2_ = currentStack();
		ArrayList list_1_ = currentStack();
		List _strutLis_ = null;
		List _argList_ = null;
		List _retList_ = null;
		LinkedList _endLis_ = null;
	
		
		TTkIdentifier programPou = (TTkIdentifier) list_2_.get(0);
		
		AVarSection node = new AVarSection(programPou,_strutLis_,_argList_,_retList_,_endLis_);
			node.setPos(programPou.getPos());
			node.setLine(programPou.getLine());
			if (_endLis_  !=null && _endLis_.size()>0) {
				node.setPosEnd(((TextNode)_endLis_.get(_endLis_.size()-1)).getPosEnd());
				node.setLineEnd(((TextNode)_endLis_.get(_endLis_.size()-1)).getLineEnd());
			}
	
		
		AFunctionblockPou pouNode;	
		
		pouNode = new AFunctionblockPou(node,null);
		pouNode.setPos(((AVarSection)node).getPos());
		pouNode.setLine(((AVarSection)node).getLine());
		pouNode.setPosEnd(((AVarSection)node).getPosEnd());
		pouNode.setLineEnd(((AVarSection)node).getLineEnd());
		PElem pouElem = new APouElem(pouNode);
		pouElem.setPos(pouNode.getPos());
		pouElem.setLine(pouNode.getLine());
		pouElem.setPosEnd(pouNode.getPosEnd());
		pouElem.setLineEnd(pouNode.getLineEnd());
	
			if ((!(list_1_.get(0) instanceof LinkedList))) {
				pouElem.setPos(((TextNode)list_1_.get(0)).getPos());
				pouElem.setLine(((TextNode)list_1_.get(0)).getLine());
			}
			if ((!(list_2_.get(0) instanceof LinkedList))) {
				pouElem.setPosEnd(((TextNode)list_2_.get(0)).getPosEnd());
				pouElem.setLineEnd(((TextNode)list_2_.get(0)).getLineEnd());
			}
	
		nodeList.add(pouElem);
		return nodeList;
	}


}
