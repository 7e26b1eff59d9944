/*
 * Records, for each program, function block and function, the call nodes found in its body, then
 * searches those stored lists for call chains that lead back to where they started and marks the
 * call that closes each chain with a recursion error. During the walk the in/out hooks open and
 * close a POU, the invocation hooks append to a working list, and savePouCalls copies that list
 * into the function call list under the POU. After the walk, postIterate starts a depth-first
 * search from every stored POU, so the lists of all POUs must be stored before it runs.
 * addErrorToNode and getCallPath build each error and its dotted call path.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorManager;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.FunctionCallList;
import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

/**
 * This class finds recursive calls between POUs
 */
public class RecursiveCallErrorSetter extends ErrorSetter {

	private final boolean _debug = true;

	// current function call nodes and its POU
	private PElem _currentPou;
	/**
	 * Reused for every POU in turn: cleared when one opens and copied out when it closes.
	 */
	private final ArrayList<TextNode> _currentInvokes = new ArrayList<>();

	// list of function calls in a POU
	private final FunctionCallList _invokeList;

	public RecursiveCallErrorSetter(AstController astCtrl) {
		super(astCtrl);
		// Call lists are written into the decoration manager's function call list rather than a
		// private map, and clear() never empties it, so lists stored by this pass stay there
		// afterwards.
		_invokeList = _astCtrler.getDecorationManager().getFunctionCallLists();
	}

	/**
	 * Stores a copy because _currentInvokes is cleared and refilled for the next POU; storing the
	 * live list would leave every key pointing at one list that is later emptied.
	 */
	private void savePouCalls(TextNode node) {
		ArrayList<TextNode> lst = new ArrayList<>();
		lst.addAll(_currentInvokes);
		_invokeList.put(_currentPou, lst);
	}

	@Override
	public void caseAPouElem(APouElem node) {
		// Outside an add/modify operation the element is not walked, so no call list is rebuilt
		// for it in this pass.
		if (_opType == ErrorManager.ErrorOpType.ADD_MODIFY_OP) {
			super.caseAPouElem(node);
		}
	}

	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		if (_opType == ErrorManager.ErrorOpType.ADD_MODIFY_OP) {
			super.caseAFunctionElem(node);
		}
	}

	@Override
	public void inAProgramPou(AProgramPou node) {
		// The containing element, not the program node, is the key the calls are stored under and
		// the value recursion is compared against.
		_currentPou = Utilities.getContainingElem(node);
		_currentInvokes.clear();
		super.inAProgramPou(node);
	}

	@Override
	public void outAProgramPou(AProgramPou node) {
		savePouCalls(node);
		super.outAProgramPou(node);
	}

	@Override
	public void inAFunctionblockPou(AFunctionblockPou node) {
		_currentPou = Utilities.getContainingElem(node);
		_currentInvokes.clear();
		super.inAFunctionblockPou(node);
	}

	@Override
	public void outAFunctionblockPou(AFunctionblockPou node) {
		savePouCalls(node);
		super.outAFunctionblockPou(node);
	}

	@Override
	public void inAFunctionElem(AFunctionElem node) {
		// Only an element with a function var section starts a new call list keyed by the element
		// itself; for any other element, _currentPou and the collected calls are left as they
		// were, yet outAFunctionElem still stores them.
		if (node.getVarSection() != null && node.getVarSection() instanceof AFunctionVarSection) {
			_currentPou = node;
			_currentInvokes.clear();
		}
		super.inAFunctionElem(node);
	}

	@Override
	public void outAFunctionElem(AFunctionElem node) {
		savePouCalls(node);
		super.outAFunctionElem(node);
	}

	@Override
	public void caseAFbInvocationStatement(AFbInvocationStatement node) {
		// Each invocation form appends the node and then lets super walk its children, so calls
		// nested in arguments are recorded too, after the outer call.
		_currentInvokes.add(node);
		super.caseAFbInvocationStatement(node);
	}

	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		_currentInvokes.add(node);
		super.caseAFunctionExpression(node);
	}

	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		_currentInvokes.add(node);
		super.caseAFormalFuncCallIlOperation(node);
	}
	@Override
	public void caseAFunctionIlOperation(AFunctionIlOperation node) {
		_currentInvokes.add(node);
		super.caseAFunctionIlOperation(node);
	}

	@Override
	public void caseACalIlOperation(ACalIlOperation node) {
		_currentInvokes.add(node);
		super.caseACalIlOperation(node);
	}

	@Override
	public void caseACalcIlOperation(ACalcIlOperation node) {
		_currentInvokes.add(node);
		super.caseACalcIlOperation(node);
	}

	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node) {
		_currentInvokes.add(node);
		super.caseACalcnIlOperation(node);
	}

	@Override
	public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node) {
		_currentInvokes.add(node);
		super.caseANonFormalCalcIlOperation(node);
	}

	@Override
	public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node) {
		_currentInvokes.add(node);
		super.caseANonFormalCalcnIlOperation(node);
	}

	@Override
	public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node) {
		_currentInvokes.add(node);
		super.caseANonFormalCalIlOperation(node);
	}

	@Override
	public void caseACalLDNode(ACalLDNode node) {
		_currentInvokes.add(node);
		super.caseACalLDNode(node);
	}

	@Override
	public void caseAFuncLDNode(AFuncLDNode node) {
		_currentInvokes.add(node);
		super.caseAFuncLDNode(node);
	}

	/**
	 * Declaration sections are not walked, so no call inside them is recorded.
	 */
	@Override
	public void caseAVarSection(AVarSection node) {
		// Do not visit children
	}

	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {
		// Do not visit children
	}

	/**
	 * Depth-first search over the stored calls from entryPou, where callPath holds the POUs
	 * entered below the entry and PouFromCallGetter resolves each call's target. Trace with A
	 * calling B and B calling A, entry A: the path becomes [B], B's call resolves to A and the
	 * path becomes [B, A], A equals the entry, so B's call node gets the error with text A.B.A,
	 * and the path is popped back to empty.
	 */
	private void findAndSetCallRecursionErrors(PElem entryPou, TextNode callerNode, PElem currentPou, ArrayList<PElem> callPath) {
		// The entry POU has been reached again: the call is recursive.
		if (currentPou != null && currentPou.equals(entryPou)) {
			addErrorToNode(callerNode, currentPou, callPath);
			// Undo the push the caller made before recursing.
			callPath.remove(callPath.size() - 1);
			return;	
		}
		
		// On the first call currentPou is null, so the search begins at the entry itself.
		PElem current = currentPou != null ? currentPou : entryPou;
		// A POU with no recorded call list ends this branch.
		ArrayList<TextNode> result = _invokeList.get(current);

		if (result != null) {
			for (TextNode invokeNode : result) {
				PouFromCallGetter getFbName = new PouFromCallGetter();
				invokeNode.apply(getFbName);
				// To avoid an infinite loop and to go only further in depth
				if (getFbName.getPou() != null && !callPath.contains(getFbName.getPou())) {
					callPath.add(getFbName.getPou());
					// The entry is never in callPath, so a call back to it passes the test above
					// and is caught at the top of the recursive call; a cycle that does not pass
					// through the entry, such as B to C to B, is cut by that test.
					findAndSetCallRecursionErrors(entryPou, invokeNode, getFbName.getPou(), callPath);
				}
			}
		}
		// Pop the POU pushed by the caller; the top-level call pushed nothing, and its path is
		// empty by the time it gets here.
		if (callPath.size() > 0) {
			callPath.remove(callPath.size() - 1);
		}
	}

	/**
	 * Chooses the error form by language: inside an LD diagram the error carries the id of the
	 * function or call block, in other graphic code only an FB invocation is handled and the error
	 * moves to its FB name with that name's position, and in text languages a TextError holds the
	 * call node's position. The single message argument is the dotted call path.
	 */
	private void addErrorToNode (TextNode recurseNode, PElem recursePou, ArrayList<PElem> callPath) {
		ArrayList<Object> arrayList = new ArrayList<>();
		arrayList.add(getCallPath(callPath, recursePou));

		TextError error = null;

		if (Utilities.isGraphLanguage(recurseNode)) {
			if (Utilities.ReverseUpToPLDNode(recurseNode) != null) {
				String name = null;
				if (recurseNode instanceof AFuncLDNode) {
					name = ((AFuncLDNode) recurseNode).getIdable().getNodeId().getText();
				}
				else {
					// Any LD call node that is not a function node is read as an ACalLDNode and
					// identified by its type reference.
					name =  ((ACalLDNode) recurseNode).getTyperef().getNodeId().getText();
				}
				error = new IdableTextError(ErrorCodes.RECURSION_CALL, arrayList, name);				
			} 
			else {															// invoke in sfc
				if (recurseNode instanceof AFbInvocationStatement) {
					TextNode fb = ((AFbInvocationStatement) recurseNode).getFbName();
					PIdable container = Utilities.ReverseUpToPIdableLDNode(fb);
					// From here on the error is attached to the FB name node, not the statement.
					recurseNode =  fb;
					error = new IdableTextError(ErrorCodes.RECURSION_CALL, arrayList, container.getNodeId().getText());
					error.setPosition(Utilities.createTextPositionFromNode(fb));
				}
			}
		}
		else {
			TextPosition pos = Utilities.createTextPositionFromNode(recurseNode);
			error = new TextError(ErrorCodes.RECURSION_CALL, arrayList, pos);
		}
		recurseNode.addError(error);		
	}

	/**
	 * Starts with the recursing POU's name and appends each path entry after a dot: entry A with
	 * path [B, A] gives A.B.A, and a POU calling itself gives A.A.
	 */
	private String getCallPath(ArrayList<PElem> callPath, PElem recursePou) {
		PouNameGetter nameGetter = new PouNameGetter();
		StringBuffer sBuf = new StringBuffer("");
		recursePou.apply(nameGetter);
		sBuf.append(nameGetter.getName());

		for (PElem invokePou : callPath) {
			// The getter is reused, so it is reset before each name.
			nameGetter.reset();
			invokePou.apply(nameGetter);
			sBuf.append(".");
			sBuf.append(nameGetter.getName());
		}
		return sBuf.toString();
	}

	@Override
	protected void postIterate() {
		// Every POU with a stored list is tried as an entry with a fresh path, so each POU on a
		// cycle reports its own closing call: a cycle A to B to A puts errors on both calls.
		for (PElem pouElem : _invokeList.pouNameSet()) {
			findAndSetCallRecursionErrors(pouElem, null, null, new ArrayList<PElem>());
		}
	}

	@Override
	public void clear() {
		// Only the per-walk state is reset; stored call lists stay in the function call list.
		_currentPou = null;
		_currentInvokes.clear();
	}
}
