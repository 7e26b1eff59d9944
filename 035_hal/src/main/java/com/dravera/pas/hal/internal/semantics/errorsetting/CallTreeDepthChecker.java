package com.dravera.pas.hal.internal.semantics.errorsetting;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorManager.ErrorOpType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.calltree.visitors.CTVisitorPathFromCollector;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * This class checks the call tree depth. It will raise an error if the depth of
 * a POU exceeds the number of levels {@value CallTreeDepthChecker#MAX_DEPTH} .
 * 
 */
public class CallTreeDepthChecker extends ErrorSetter {

	/**
	 * With a path of 14 nodes, size minus one is 13, which exceeds 12 and triggers the error.
	 */
	private final int MAX_DEPTH = 12;

	public CallTreeDepthChecker(AstController ctrler) {
		super(ctrler);
	}

	@Override
	public void setErrorsFromCollection() {

		// in case the operation is an incremental add/modification operation
		// and the error is no longer existing, continue.
		if (_opType == ErrorOpType.ADD_MODIFY_OP || checkErrorExistsAndDeleteOp(ErrorCodes.STATEMENT_CALL_DEPTH_EXCEEDED)) {

			CTVisitorPathFromCollector visitor = new CTVisitorPathFromCollector();
			// A null call tree means nothing to check, so existing errors are left untouched.
			ICallTreeNode root = _astCtrler.getCallTreeProxy().getCallTreeFor(_astCtrler.getAstRoot());
			if (root == null)
				return;

			// apply the visitor
			root.apply(visitor);

			// remove all errors
			for (ArrayList<ICallTreeNode> path : visitor.getPaths()) {
				// Errors are cleared on every node of every path before any are set, so a node
				// that is no longer too deep loses its stale error.
				for (ICallTreeNode ctNode : path) {
					// The cast assumes every call tree node carries a TextNode as its AST node.
					removeError((TextNode) ctNode.getASTNode(),
							ErrorCodes.STATEMENT_CALL_DEPTH_EXCEEDED);
				}
			}

			// check which nodes have too high depth and set errors
			for (ArrayList<ICallTreeNode> path : visitor.getPaths()) {

				// if the path is longer than max, set the error on the third
				// node of the path. Here we count as well the first
				// element which has depth zero.
				// or if there is already an error for that node, don't create
				// another
				if (path.size() - 1 > MAX_DEPTH && !verifyIfHasError((TextNode) path.get(2).getASTNode())) {
					
					//add an error to the node which caused the depth to exceed. In this particular case it is the 3rd node called.
					createError((TextNode) path.get(2).getASTNode(),
							path.get(1).getNodeName());
				}
			}
		}
	}


	/**
	 * Verifies that an AST-node has for a error STATEMENT_CALL_DEPTH_EXCEEDED,
	 * since verifying this is more complex then doing a simple "hasError"
	 * 
	 * @param node
	 *            the AST node
	 * @return true iff it has the error type
	 */
	private boolean verifyIfHasError(TextNode node) {

		HashSet<TextError> errors = node.getErrors();

		if (errors == null)
			return false;

		// valueOf throws if a stored error code is not an ErrorCodes name, so every error on the
		// node must carry a valid name.
		return errors.stream().filter(error -> ErrorCodes.valueOf(error.getErrorCode()) == ErrorCodes.STATEMENT_CALL_DEPTH_EXCEEDED).findAny().isPresent();
	}

	@Override
	public void caseAAspect(AAspect node) { /* discard */
	}

	/**
	 * Creates Error STATEMENT_CALL_DEPTH_EXCEEDED
	 * 
	 * @param node
	 *            the AST Node
	 * @param callee
	 *            the called POU that exceeded the depth
	 */
	private void createError(TextNode node, String callee) {
		// Token order is callee name, then the limit; the message for this code expects that
		// order.
		ArrayList<String> errorTokens = new ArrayList<>();
		String maxdepth = Integer.toString(MAX_DEPTH);
		errorTokens.add(callee);
		errorTokens.add(maxdepth);
		TextPosition pos = Utilities
				.createTextPositionFromNode(node);
		TextError te = new TextError(ErrorCodes.STATEMENT_CALL_DEPTH_EXCEEDED,
				errorTokens, pos);
		node.addError(te);
	}

}
