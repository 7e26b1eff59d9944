/*
 * Walks a parsed tree depth-first and gathers the errors it finds into shared maps. Each text or
 * graph syntax-error node becomes a TextError that is stored under the node's id and also appended
 * to a flat syntax list. Each TextNode that carries errors is recorded when the walk leaves it,
 * both by node and merged under its id. The collections are created on first use, so the getters
 * return null until an error is seen, and clear() empties them for reuse.
 */
package com.dravera.pas.hal;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AGraphSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

public class ErrorCollector extends DepthFirstAdapter {

	/**
	 * All collected {@link TextError}s, grouped by the id of the node they
	 * belong to.
	 */
	private HashMap<String, ArrayList<TextError>> textErrors = null;

	/**
	 * Store found syntax errors
	 */
	private ArrayList<TextError> syntaxTextErrors = null;

	/**
	 * Semantic errors per text node, if any.
	 */
	private HashMap<TextNode, HashSet<TextError>> semanticErrors = null;

	/**
	 * When false, the code-section case methods skip descent, so no errors inside those sections
	 * are collected.
	 */
	private boolean visitCodeSection = true;

	/**
	 * default constructor (true)
	 */
	public ErrorCollector() {
		// The code-section flag keeps its initial value of true.
		super();
	}
	
	/**
	 * Constructs an error collector that will only visit the CodeSection nodes
	 * of the tree if visitCodeSection is <code>true</code>.
	 * 
	 * @param visitCodeSection
	 */
	public ErrorCollector(Boolean visitCodeSection) {
		this.visitCodeSection = visitCodeSection;
	}

	@Override
	public void caseACodeSection(ACodeSection node) {
		// Not calling super stops the walk here, so the section's children, including any
		// syntax-error nodes, are never visited.
		if (visitCodeSection) {
			super.caseACodeSection(node);
		}
	}

	@Override
	public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node) {
		if (visitCodeSection) {
			super.caseAUnrecognisedCodeSection(node);
		}
	}

	/**
	 * Sets whether the error collector is visiting the {@link ACodeSection} of
	 * the tree that is passed to this visitor.
	 */
	public void setVisitCodeSection(boolean visitCodeSection) {
		this.visitCodeSection = visitCodeSection;
	}

	@Override
	public void defaultOut(Node node) {
		// Calling super first keeps the adapter's default behaviour; children have already been
		// left, so child errors are registered before their parent's.
		super.defaultOut(node);

		if (!(node instanceof TextNode)) {
			return;
		} else if (((TextNode) node).getErrors() == null || ((TextNode) node).getErrors().isEmpty()) {
			return;
		}

		// Add all node errors after visiting the node itself
		// this is convenient because the errors are added bottom-up, i.e. child, parent, grandparent...
		TextNode whereNode = (TextNode) node;
		if (semanticErrors == null) {
			semanticErrors = new HashMap<TextNode, HashSet<TextError>>();
		}
		// A later visit of the same node replaces the earlier entry in this map.
		semanticErrors.put(whereNode, whereNode.getErrors());

		// The node is passed twice: once for the id used as key and once as the source of the
		// errors.
		registerNodeErrors(node, whereNode);
	}

	/**
	 * Appends the node's errors to the list under the id of text, so two nodes sharing an id end
	 * up in one list, and revisiting a node adds its errors again.
	 */
	private void registerNodeErrors(Node text, TextNode node) {
		// some slightly inefficient but more readable code...
		if (textErrors == null) {
			textErrors = new HashMap<String, ArrayList<TextError>>();
		}

		if (textErrors.get(text.getId()) == null) {
			ArrayList<TextError> errors = new ArrayList<TextError>();
			errors.addAll(node.getErrors());
			textErrors.put(text.getId(), errors);
		} else {
			ArrayList<TextError> updatedNodes = textErrors.get(text.getId());
			updatedNodes.addAll(node.getErrors());
			textErrors.put(text.getId(), updatedNodes);
		}
	}

	private void registerError(PSyntaxError node, TextError error) {
		// some slightly inefficient but more readable code...
		if (textErrors == null) {
			textErrors = new HashMap<String, ArrayList<TextError>>();
		}

		if (textErrors.get(node.getId()) == null) {
			ArrayList<TextError> errors = new ArrayList<TextError>();
			errors.add(error);
			textErrors.put(node.getId(), errors);
		} else {
			ArrayList<TextError> updatedNodes = textErrors.get(node.getId());
			updatedNodes.add(error);
			textErrors.put(node.getId(), updatedNodes);
		}
	}

	@Override
	public void caseATextSyntaxError(ATextSyntaxError node) {

		// Fallback for a code text that is not an ErrorCodes name; valueOf then throws, and the
		// exception is logged instead of propagated.
		ErrorCodes parseError = ErrorCodes.SYNTAX_ERROR;
		try {
			parseError = ErrorCodes.valueOf(node.getCode().getText());
		}
		catch(Exception e){
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		
		ArrayList<String> formatedParams;
		switch (parseError) {
		case SYNTAX_ERROR:
			// only the first param is used
			formatedParams = new ArrayList<String>();
			// Requires at least one param and that the first is a TTkIdentifier.
			formatedParams.add(((TTkIdentifier) node.getParams().get(0)).getText());
			break;
		case SYNTAX_ERROR_INSERT:
		case SYNTAX_ERROR_DELETE:
		case SYNTAX_ERROR_MALFORMED:
			// All params are joined into a single string, giving a one-element list.
			formatedParams = formatParams(node);
			break;
		default:
			// otherwise there are no params
			formatedParams = new ArrayList<String>();
			break;
		}

		TextError error;
		TextPosition position = Utilities.createTextPositionFromNode(node);
		// With a position id the error is created as an IdableTextError carrying that id;
		// otherwise it is a plain TextError.
		if (node.getPosId() != null) {
			// parseError is reused here, so an unknown code that fell back to SYNTAX_ERROR above
			// is reported as SYNTAX_ERROR.
			error = new IdableTextError(parseError, formatedParams, position,
					node.getPosId().getText());
		} else {
			error = new TextError(parseError, formatedParams, position);
		}
		registerError(node, error);
		if (syntaxTextErrors == null) {
			syntaxTextErrors = new ArrayList<TextError>();
		}
		syntaxTextErrors.add(error);
		super.caseATextSyntaxError(node);
	}

	@Override
	public void caseAGraphSyntaxError(AGraphSyntaxError node) {
		// Unlike the text case, the code is not guarded, so an unknown code throws; the error has
		// no params and no text position.
		TextError error = new IdableTextError(ErrorCodes.valueOf(node.getCode().getText()), null, node.getPosId()
				.getText());
		registerError(node, error);
		if (syntaxTextErrors == null) {
			syntaxTextErrors = new ArrayList<TextError>();
		}
		syntaxTextErrors.add(error);
		super.caseAGraphSyntaxError(node);
	}

	// ---------------------------------------------------------------------

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private ArrayList<String> formatParams(ATextSyntaxError node) {

		ArrayList<String> params = new ArrayList<String>();
		// Example: params a, b, c give the list ["a,b,c."]; null params give a list holding one
		// empty string.
		String str = new String();

		if (node.getParams() == null) {
			params.add(str);
		} else {
			String param;
			for (TTkIdentifier token : (LinkedList<TTkIdentifier>) (LinkedList) node.getParams()) {
				param = token.getText();
				str = str + param + ",";
			}
			// remove the final "," and insert "."
			str = str.isEmpty() ? str : str.substring(0, str.length() - 1) + ".";
			params.add(str);
		}
		return params;
	}

	// ------------------------- getters ------------------------

	public List<TextError> getNonSuppressedErrors(String sourcePIFId) {
		// If errors exist under this id, only that list is filtered; an unknown id instead yields
		// the non-suppressed errors of every id.
		if (sourcePIFId == null || textErrors == null) {
			return new ArrayList<TextError>(0);
		}

		if (textErrors.get(sourcePIFId) != null) {
			return textErrors.get(sourcePIFId).stream().filter(te -> !te.isSuppressed()).collect(Collectors.toList());
		} else {
			return textErrors.values().stream().flatMap(list -> list.stream().filter(te -> !te.isSuppressed())).collect(Collectors.toList());
		}
	}

	public HashMap<String, ArrayList<TextError>> getTextErrors() {
		// The getters return the live collections, not copies, and null before the first error is
		// collected.
		return textErrors;
	}

	public ArrayList<TextError> getSyntaxTextErrors() {
		return syntaxTextErrors;
	}

	public HashMap<TextNode, HashSet<TextError>> getSemanticErrors() {
		return semanticErrors;
	}

	public void clear() {
		// The collections are emptied, not dropped, so references returned earlier see the change
		// and the getters return empty collections afterwards.
		if (textErrors != null) {
			textErrors.clear();
		}
		if (syntaxTextErrors != null) {
			syntaxTextErrors.clear();
		}
		if (semanticErrors != null) {
			semanticErrors.clear();
		}
	}
}
