package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterLD;
import com.dravera.pas.hal.iec1131parsers.extensions.PilzNon1131TokenGetterSFC;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Raw ArrayList and LinkedList are used because stack entries mix tokens, nodes and lists, so
 * every read below is an unchecked cast.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class Parser
    {
	private final TokenIndex tokenIndex = new TokenIndex();

   private int position;
   private Token currentToken;

   private final int[] actionResult = new int[2];

   private boolean debugEnabled = false;

   private boolean eofReached = false;

   private ArrayList<AComment> comments = new ArrayList<AComment>();
   private ArrayList<APragma> pragmas  = new ArrayList<APragma>();
   private PilzNon1131TokenGetterLD ldTokenGetter = new PilzNon1131TokenGetterLD();
   private PilzNon1131TokenGetterSFC sfcTokenGetter = new PilzNon1131TokenGetterSFC();
   private ParserType parserType = ParserType.VAR;
   
   private Token lastToken = null;
   
   // Reduces the three topmost stack entries into a function block POU element.
   ArrayList buildPou ()
   {
	   	ArrayList result = new ArrayList();
	   
		// Each currentStack() call yields a different entry, so this call order decides which
		// local holds the list end, the name and the block start. Reordering the calls silently
		// swaps their roles.
		ArrayList pVarBlockListEndStack = currentStack();
		ArrayList pVarBlockListStartStack = currentStack();
		ArrayList pPouBlockStartStack = currentStack();

		List retain = null;
		List constants = null;
		LinkedList varlist = null;

		List initialoptions = null;
		
		TTkIdentifier name = (TTkIdentifier) pVarBlockListStartStack.get(0);
		Object attrs = null;
		LinkedList defelems = null;
				
		// Element 0 must be a LinkedList or null here, otherwise this cast throws
		// ClassCastException.
		defelems = (LinkedList) pVarBlockListEndStack.get(0);
		if (defelems != null) {
			// varlist is still null here, so the section keeps the very list taken from the stack
			// rather than a copy. A later change to either one shows in both.
			if (varlist == null) {
				varlist = defelems;
			}
			else {
				varlist.addAll(defelems);
			}
		}

		AVarSection varsec=null;
		
		// The section always starts at the name token. Its end is set only when varlist holds at
		// least one entry; otherwise it keeps whatever the constructor leaves.
		varsec = new AVarSection(name, constants, retain, initialoptions, varlist);
		((AVarSection)varsec).setPos(name.getPos());
		((AVarSection)varsec).setLine(name.getLine());

		if (varlist != null) {
			if (varlist.size()>0) {
				((AVarSection)varsec).setPosEnd(((TextNode)varlist.get(varlist.size()-1)).getPosEnd());
				((AVarSection)varsec).setLineEnd(((TextNode)varlist.get(varlist.size()-1)).getLineEnd());
			}
		}
		
		// The POU and the element first copy the section's span. Only the element can then be
		// widened by the stack entries below.
		AFunctionblockPou pou = new AFunctionblockPou(varsec, null);
		((AFunctionblockPou)pou).setPos(varsec.getPos());
		((AFunctionblockPou)pou).setLine(varsec.getLine());
		((AFunctionblockPou)pou).setPosEnd(varsec.getPosEnd());
		((AFunctionblockPou)pou).setLineEnd(varsec.getLineEnd());

		PElem elem = new APouElem(pou);
		((APouElem)elem).setPos(pou.getPos());
		((APouElem)elem).setLine(pou.getLine());
		((APouElem)elem).setPosEnd(pou.getPosEnd());
		((APouElem)elem).setLineEnd(pou.getLineEnd());

		// A list entry carries no single position, so the start entry's position is used only when
		// that entry is a node. Example: a block keyword at pos 0 and a name at pos 15 give the
		// element pos 0, while the section keeps pos 15.
		if (!(pPouBlockStartStack.get(0) instanceof LinkedList)) {
			elem.setPos(((TextNode)pPouBlockStartStack.get(0)).getPos());
			elem.setLine(((TextNode)pPouBlockStartStack.get(0)).getLine());
		}

		// The same rule applies to the end. A non-list end entry moves the element's posEnd to its
		// own, past the last variable if need be.
		if (!(pVarBlockListEndStack.get(0) instanceof LinkedList)) {
			elem.setPosEnd(((TextNode)pVarBlockListEndStack.get(0)).getPosEnd());
			elem.setLineEnd(((TextNode)pVarBlockListEndStack.get(0)).getLineEnd());
		}

		
		result.add(elem);
		

	   return result;
   }

   // Reduces two stack entries into a one-element result holding the PVariable, with its span
   // adjusted to the entries.
   ArrayList buildVariableItem ()
   {
	   ArrayList result = new ArrayList();

	   ArrayList pVarListStack = currentStack();
	   ArrayList pVariableListStartStack = currentStack();
		
		PVariable variable = (PVariable)pVarListStack.get(0);
		
		// The variable's start moves back to the list start entry when that entry is a node, so
		// the item's span covers the whole declaration.
		if (!(pVariableListStartStack.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)pVariableListStartStack.get(0)).getPos());
			variable.setLine(((TextNode)pVariableListStartStack.get(0)).getLine());
		}

		if (!(pVarListStack.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)pVarListStack.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)pVarListStack.get(0)).getLineEnd());
		}
		
		result.add(variable);

		return result;
   }

   // Reduces three stack entries (VAR_TYPE, an unused one, the name) into an ABoolVariable that
   // holds just the name identifier.
   ArrayList buildBoolVariable ()
   {
	   ArrayList result = new ArrayList();

       ArrayList pVAR_TYPEStack =  currentStack();
       // The middle entry is taken but not used. The call must stay, so that the next call reaches
       // the name entry and not this one.
       currentStack();
       ArrayList pVarListStack =  currentStack();

       LinkedList varelemlist = null;
		
		TTkIdentifier start;
		
		// An entry that is not a TTkIdentifier throws ClassCastException here. A null entry leaves
		// varelemlist null and the span from the list unset.
		start = (TTkIdentifier)pVarListStack.get(0);
		if (start!=null) {
			if (varelemlist == null) {
				varelemlist = new LinkedList();
			}
			varelemlist.add(start);
		}
		
		List pa = null;
		

		PVariable variable = null;
		// Only the name list is passed; the other five constructor arguments, pa included, are
		// always null here.
		variable = new ABoolVariable(varelemlist, null, null, pa, null, null);
		// varelemlist holds at most the one identifier, so the first and last element are the same
		// token and give the same span.
		if (varelemlist!=null) {
			if (varelemlist.size()>0) {
				((ABoolVariable)variable).setPos(((TextNode)varelemlist.get(0)).getPos());
				((ABoolVariable)variable).setLine(((TextNode)varelemlist.get(0)).getLine());
			}
		}

		if (varelemlist!=null) {
			if (varelemlist.size()>0) {
				((ABoolVariable)variable).setPosEnd(((TextNode)varelemlist.get(varelemlist.size()-1)).getPosEnd());
				((ABoolVariable)variable).setLineEnd(((TextNode)varelemlist.get(varelemlist.size()-1)).getLineEnd());
			}
		}

		// These assignments override the span set above: the start comes from the name entry and
		// the end from the VAR_TYPE entry. Example: a name at pos 4–9 and a type token ending at
		// pos 17 give the variable pos 4 and posEnd 17.
		if (!(pVarListStack.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)pVarListStack.get(0)).getPos());
			variable.setLine(((TextNode)pVarListStack.get(0)).getLine());
		}

		if (!(pVAR_TYPEStack.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)pVAR_TYPEStack.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)pVAR_TYPEStack.get(0)).getLineEnd());
		}

		
		result.add(variable);

		return result;
   }

   // Same three-entry reduction as buildBoolVariable, building an AByteVariable; the three
   // currentStack() calls must stay in this order.
   ArrayList buildByteVariable ()
   {
	   ArrayList result = new ArrayList();

       ArrayList pVAR_TYPEStack =  currentStack();
       currentStack();
       ArrayList pVarListStack =  currentStack();

       LinkedList varelemlist = null;
		
		TTkIdentifier start;
		
		start = (TTkIdentifier)pVarListStack.get(0);
		if (start!=null) {
			if (varelemlist == null) {
				varelemlist = new LinkedList();
			}
			varelemlist.add(start);
		}
		
		List pa = null;
		

		PVariable variable = null;
		variable = new AByteVariable(varelemlist, null, null, pa, null, null);
		if (varelemlist!=null) {
			if (varelemlist.size()>0) {
				((AByteVariable)variable).setPos(((TextNode)varelemlist.get(0)).getPos());
				((AByteVariable)variable).setLine(((TextNode)varelemlist.get(0)).getLine());
			}
		}

		if (varelemlist!=null) {
			if (varelemlist.size()>0) {
				((AByteVariable)variable).setPosEnd(((TextNode)varelemlist.get(varelemlist.size()-1)).getPosEnd());
				((AByteVariable)variable).setLineEnd(((TextNode)varelemlist.get(varelemlist.size()-1)).getLineEnd());
			}
		}

		if (!(pVarListStack.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)pVarListStack.get(0)).getPos());
			variable.setLine(((TextNode)pVarListStack.get(0)).getLine());
		}

		if (!(pVAR_TYPEStack.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)pVAR_TYPEStack.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)pVAR_TYPEStack.get(0)).getLineEnd());
		}

		
		result.add(variable);

		return result;
   }

   // Same three-entry reduction as buildBoolVariable, building an AWordVariable; the three
   // currentStack() calls must stay in this order.
   ArrayList buildWordVariable ()
   {
	   ArrayList result = new ArrayList();

       ArrayList pVAR_TYPEStack =  currentStack();
       currentStack();
       ArrayList pVarListStack =  currentStack();

       LinkedList varelemlist = null;
		
		TTkIdentifier start;
		
		start = (TTkIdentifier)pVarListStack.get(0);
		if (start!=null) {
			if (varelemlist == null) {
				varelemlist = new LinkedList();
			}
			varelemlist.add(start);
		}
		
		List pa = null;
		

		PVariable variable = null;
		variable = new AWordVariable(varelemlist, null, null, pa, null, null);
		if (varelemlist!=null) {
			if (varelemlist.size()>0) {
				((AWordVariable)variable).setPos(((TextNode)varelemlist.get(0)).getPos());
				((AWordVariable)variable).setLine(((TextNode)varelemlist.get(0)).getLine());
			}
		}

		if (varelemlist!=null) {
			if (varelemlist.size()>0) {
				((AWordVariable)variable).setPosEnd(((TextNode)varelemlist.get(varelemlist.size()-1)).getPosEnd());
				((AWordVariable)variable).setLineEnd(((TextNode)varelemlist.get(varelemlist.size()-1)).getLineEnd());
			}
		}

		if (!(pVarListStack.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)pVarListStack.get(0)).getPos());
			variable.setLine(((TextNode)pVarListStack.get(0)).getLine());
		}

		if (!(pVAR_TYPEStack.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)pVAR_TYPEStack.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)pVAR_TYPEStack.get(0)).getLineEnd());
		}

		
		result.add(variable);

		return result;
   }

   // Same three-entry reduction as buildBoolVariable, building an ADwordVariable; the three
   // currentStack() calls must stay in this order.
   ArrayList buildDwordVariable ()
   {
	   ArrayList result = new ArrayList();

       ArrayList pVAR_TYPEStack =  currentStack();
       currentStack();
       ArrayList pVarListStack =  currentStack();

       LinkedList varelemlist = null;
		
		TTkIdentifier start;
		
		start = (TTkIdentifier)pVarListStack.get(0);
		if (start!=null) {
			if (varelemlist == null) {
				varelemlist = new LinkedList();
			}
			varelemlist.add(start);
		}
		
		List pa = null;
		

		PVariable variable = null;
		variable = new ADwordVariable(varelemlist, null, null, pa, null, null);
		if (varelemlist!=null) {
			if (varelemlist.size()>0) {
				((ADwordVariable)variable).setPos(((TextNode)varelemlist.get(0)).getPos());
				((ADwordVariable)variable).setLine(((TextNode)varelemlist.get(0)).getLine());
			}
		}

		if (varelemlist!=null) {
			if (varelemlist.size()>0) {
				((ADwordVariable)variable).setPosEnd(((TextNode)varelemlist.get(varelemlist.size()-1)).getPosEnd());
				((ADwordVariable)variable).setLineEnd(((TextNode)varelemlist.get(varelemlist.size()-1)).getLineEnd());
			}
		}

		if (!(pVarListStack.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)pVarListStack.get(0)).getPos());
			variable.setLine(((TextNode)pVarListStack.get(0)).getLine());
		}

		if (!(pVAR_TYPEStack.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)pVAR_TYPEStack.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)pVAR_TYPEStack.get(0)).getLineEnd());
		}

		
		result.add(variable);

		return result;
   }

   // Same three-entry reduction as buildBoolVariable, building an ALwordVariable; the three
   // currentStack() calls must stay in this order.
   ArrayList buildLwordVariable ()
   {
	   ArrayList result = new ArrayList();

       ArrayList pVAR_TYPEStack =  currentStack();
       currentStack();
       ArrayList pVarListStack =  currentStack();

       LinkedList varelemlist = null;
		
		TTkIdentifier start;
		
		start = (TTkIdentifier)pVarListStack.get(0);
		if (start!=null) {
			if (varelemlist == null) {
				varelemlist = new LinkedList();
			}
			varelemlist.add(start);
		}
		
		List pa = null;
		

		PVariable variable = null;
		variable = new ALwordVariable(varelemlist, null, null, pa, null, null);
		if (varelemlist!=null) {
			if (varelemlist.size()>0) {
				((ALwordVariable)variable).setPos(((TextNode)varelemlist.get(0)).getPos());
				((ALwordVariable)variable).setLine(((TextNode)varelemlist.get(0)).getLine());
			}
		}

		if (varelemlist!=null) {
			if (varelemlist.size()>0) {
				((ALwordVariable)variable).setPosEnd(((TextNode)varelemlist.get(varelemlist.size()-1)).getPosEnd());
				((ALwordVariable)variable).setLineEnd(((TextNode)varelemlist.get(varelemlist.size()-1)).getLineEnd());
			}
		}

		if (!(pVarListStack.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)pVarListStack.get(0)).getPos());
			variable.setLine(((TextNode)pVarListStack.get(0)).getLine());
		}

		if (!(pVAR_TYPEStack.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)pVAR_TYPEStack.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)pVAR_TYPEStack.get(0)).getLineEnd());
		}

		
		result.add(variable);

		return result;
   }

   // Same three-entry reduction as buildBoolVariable, building an AIntVariable; the three
   // currentStack() calls must stay in this order.
   ArrayList buildIntVariable ()
   {
	   ArrayList result = new ArrayList();

       ArrayList pVAR_TYPEStack =  currentStack();
       currentStack();
       ArrayList pVarListStack =  currentStack();

       LinkedList varelemlist = null;
		
		TTkIdentifier start;
		
		start = (TTkIdentifier)pVarListStack.get(0);
		if (start!=null) {
			if (varelemlist == null) {
				varelemlist = new LinkedList();
			}
			varelemlist.add(start);
		}
		
		List pa = null;
		

		PVariable variable = null;
		variable = new AIntVariable(varelemlist, null, null, pa, null, null);
		if (varelemlist!=null) {
			if (varelemlist.size()>0) {
				((AIntVariable)variable).setPos(((TextNode)varelemlist.get(0)).getPos());
				((AIntVariable)variable).setLine(((TextNode)varelemlist.get(0)).getLine());
			}
		}

		if (varelemlist!=null) {
			if (varelemlist.size()>0) {
				((AIntVariable)variable).setPosEnd(((TextNode)varelemlist.get(varelemlist.size()-1)).getPosEnd());
				((AIntVariable)variable).setLineEnd(((TextNode)varelemlist.get(varelemlist.size()-1)).getLineEnd());
			}
		}

		if (!(pVarListStack.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)pVarListStack.get(0)).getPos());
			variable.setLine(((TextNode)pVarListStack.get(0)).getLine());
		}

		if (!(pVAR_TYPEStack.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)pVAR_TYPEStack.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)pVAR_TYPEStack.get(0)).getLineEnd());
		}

		
		result.add(variable);

		return result;
   }

   // Same three-entry reduction as buildBoolVariable, building an ASintVariable; the three
   // currentStack() calls must stay in this order.
   ArrayList buildSintVariable ()
   {
	   ArrayList result = new ArrayList();

       ArrayList pVAR_TYPEStack =  currentStack();
       currentStack();
       ArrayList pVarListStack =  currentStack();

       LinkedList varelemlist = null;
		
		TTkIdentifier start;
		
		start = (TTkIdentifier)pVarListStack.get(0);
		if (start!=null) {
			if (varelemlist == null) {
				varelemlist = new LinkedList();
			}
			varelemlist.add(start);
		}
		
		List pa = null;
		

		PVariable variable = null;
		variable = new ASintVariable(varelemlist, null, null, pa, null, null);
		if (varelemlist!=null) {
			if (varelemlist.size()>0) {
				((ASintVariable)variable).setPos(((TextNode)varelemlist.get(0)).getPos());
				((ASintVariable)variable).setLine(((TextNode)varelemlist.get(0)).getLine());
			}
		}

		if (varelemlist!=null) {
			if (varelemlist.size()>0) {
				((ASintVariable)variable).setPosEnd(((TextNode)varelemlist.get(varelemlist.size()-1)).getPosEnd());
				((ASintVariable)variable).setLineEnd(((TextNode)varelemlist.get(varelemlist.size()-1)).getLineEnd());
			}
		}

		if (!(pVarListStack.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)pVarListStack.get(0)).getPos());
			variable.setLine(((TextNode)pVarListStack.get(0)).getLine());
		}

		if (!(pVAR_TYPEStack.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)pVAR_TYPEStack.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)pVAR_TYPEStack.get(0)).getLineEnd());
		}

		
		result.add(variable);

		return result;
   }

   // Same three-entry reduction as buildBoolVariable, building an ADintVariable; the three
   // currentStack() calls must stay in this order.
   ArrayList buildDintVariable ()
   {
	   ArrayList result = new ArrayList();

       ArrayList pVAR_TYPEStack =  currentStack();
       currentStack();
       ArrayList pVarListStack =  currentStack();

       LinkedList varelemlist = null;
		
		TTkIdentifier start;
		
		start = (TTkIdentifier)pVarListStack.get(0);
		if (start!=null) {
			if (varelemlist == null) {
				varelemlist = new LinkedList();
			}
			varelemlist.add(start);
		}
		
		List pa = null;
		

		PVariable variable = null;
		variable = new ADintVariable(varelemlist, null, null, pa, null, null);
		if (varelemlist!=null) {
			if (varelemlist.size()>0) {
				((ADintVariable)variable).setPos(((TextNode)varelemlist.get(0)).getPos());
				((ADintVariable)variable).setLine(((TextNode)varelemlist.get(0)).getLine());
			}
		}

		if (varelemlist!=null) {
			if (varelemlist.size()>0) {
				((ADintVariable)variable).setPosEnd(((TextNode)varelemlist.get(varelemlist.size()-1)).getPosEnd());
				((ADintVariable)variable).setLineEnd(((TextNode)varelemlist.get(varelemlist.size()-1)).getLineEnd());
			}
		}

		if (!(pVarListStack.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)pVarListStack.get(0)).getPos());
			variable.setLine(((TextNode)pVarListStack.get(0)).getLine());
		}

		if (!(pVAR_TYPEStack.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)pVAR_TYPEStack.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)pVAR_TYPEStack.get(0)).getLineEnd());
		}

		
		result.add(variable);

		return result;
   }

   // Same three-entry reduction as buildBoolVariable, building an ALintVariable; the three
   // currentStack() calls must stay in this order.
   ArrayList buildLintVariable ()
   {
	   ArrayList result = new ArrayList();

       ArrayList pVAR_TYPEStack =  currentStack();
       currentStack();
       ArrayList pVarListStack =  currentStack();

       LinkedList varelemlist = null;
		
		TTkIdentifier start;
		
		start = (TTkIdentifier)pVarListStack.get(0);
		if (start!=null) {
			if (varelemlist == null) {
				varelemlist = new LinkedList();
			}
			varelemlist.add(start);
		}
		
		List pa = null;
		

		PVariable variable = null;
		variable = new ALintVariable(varelemlist, null, null, pa, null, null);
		if (varelemlist!=null) {
			if (varelemlist.size()>0) {
				((ALintVariable)variable).setPos(((TextNode)varelemlist.get(0)).getPos());
				((ALintVariable)variable).setLine(((TextNode)varelemlist.get(0)).getLine());
			}
		}

		if (varelemlist!=null) {
			if (varelemlist.size()>0) {
				((ALintVariable)variable).setPosEnd(((TextNode)varelemlist.get(varelemlist.size()-1)).getPosEnd());
				((ALintVariable)variable).setLineEnd(((TextNode)varelemlist.get(varelemlist.size()-1)).getLineEnd());
			}
		}

		if (!(pVarListStack.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)pVarListStack.get(0)).getPos());
			variable.setLine(((TextNode)pVarListStack.get(0)).getLine());
		}

		if (!(pVAR_TYPEStack.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)pVAR_TYPEStack.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)pVAR_TYPEStack.get(0)).getLineEnd());
		}

		
		result.add(variable);

		return result;
   }

   // Same three-entry reduction as buildBoolVariable, building an AUsintVariable; the three
   // currentStack() calls must stay in this order.
   ArrayList buildUsintVariable ()
   {
	   ArrayList result = new ArrayList();

       ArrayList pVAR_TYPEStack =  currentStack();
       currentStack();
       ArrayList pVarListStack =  currentStack();

       LinkedList varelemlist = null;
		
		TTkIdentifier start;
		
		start = (TTkIdentifier)pVarListStack.get(0);
		if (start!=null) {
			if (varelemlist == null) {
				varelemlist = new LinkedList();
			}
			varelemlist.add(start);
		}
		
		List pa = null;
		

		PVariable variable = null;
		variable = new AUsintVariable(varelemlist, null, null, pa, null, null);
		if (varelemlist!=null) {
			if (varelemlist.size()>0) {
				((AUsintVariable)variable).setPos(((TextNode)varelemlist.get(0)).getPos());
				((AUsintVariable)variable).setLine(((TextNode)varelemlist.get(0)).getLine());
			}
		}

		if (varelemlist!=null) {
			if (varelemlist.size()>0) {
				((AUsintVariable)variable).setPosEnd(((TextNode)varelemlist.get(varelemlist.size()-1)).getPosEnd());
				((AUsintVariable)variable).setLineEnd(((TextNode)varelemlist.get(varelemlist.size()-1)).getLineEnd());
			}
		}

		if (!(pVarListStack.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)pVarListStack.get(0)).getPos());
			variable.setLine(((TextNode)pVarListStack.get(0)).getLine());
		}

		if (!(pVAR_TYPEStack.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)pVAR_TYPEStack.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)pVAR_TYPEStack.get(0)).getLineEnd());
		}

		
		result.add(variable);

		return result;
   }

   // Same three-entry reduction as buildBoolVariable, building an AUintVariable; the three
   // currentStack() calls must stay in this order.
   ArrayList buildUintVariable ()
   {
	   ArrayList result = new ArrayList();

       ArrayList pVAR_TYPEStack =  currentStack();
       currentStack();
       ArrayList pVarListStack =  currentStack();

       LinkedList varelemlist = null;
		
		TTkIdentifier start;
		
		start = (TTkIdentifier)pVarListStack.get(0);
		if (start!=null) {
			if (varelemlist == null) {
				varelemlist = new LinkedList();
			}
			varelemlist.add(start);
		}
		
		List pa = null;
		

		PVariable variable = null;
		variable = new AUintVariable(varelemlist, null, null, pa, null, null);
		if (varelemlist!=null) {
			if (varelemlist.size()>0) {
				((AUintVariable)variable).setPos(((TextNode)varelemlist.get(0)).getPos());
				((AUintVariable)variable).setLine(((TextNode)varelemlist.get(0)).getLine());
			}
		}

		if (varelemlist!=null) {
			if (varelemlist.size()>0) {
				((AUintVariable)variable).setPosEnd(((TextNode)varelemlist.get(varelemlist.size()-1)).getPosEnd());
				((AUintVariable)variable).setLineEnd(((TextNode)varelemlist.get(varelemlist.size()-1)).getLineEnd());
			}
		}

		if (!(pVarListStack.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)pVarListStack.get(0)).getPos());
			variable.setLine(((TextNode)pVarListStack.get(0)).getLine());
		}

		if (!(pVAR_TYPEStack.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)pVAR_TYPEStack.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)pVAR_TYPEStack.get(0)).getLineEnd());
		}

		
		result.add(variable);

		return result;
   }

}
