/*
 * Searches an instance tree for the node named by a dot-separated token path, matching one token
 * per depth level, and can then tell whether the matched chain touches a library element. Descent
 * continues only through nodes whose collapsed path string equals the token for their depth,
 * ignoring case. When the depth reaches the token count, the node is stored and visiting stops, so
 * the path deque is left holding the whole matched chain. Library checks resolve a node's type
 * with ITNodeTypeGetter and look the type name up in the project library first, then in the AST
 * controller's library manager.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.LibraryManagement;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;
import java.util.Deque;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IProject;

public class ContentAssistNodeFinder extends ITVisitor {
	private Deque<IITNode> _currentPath = new ArrayDeque<IITNode>();
	private IITNode _foundNode = null;
	private String[] _path = {};
	private String[] _tokenPath = {};

	private static final String TOKEN_PATH_COMMA_OPERATOR = ",";
	private static final String TOKEN_PATH_DOT_OPERATOR = "\\.";
	
	IProject _project;

	public ContentAssistNodeFinder(IProject project, String iTNodePathInTokenFormat) {
		this._project = project;
		this._path = iTNodePathInTokenFormat.split(TOKEN_PATH_DOT_OPERATOR);
		// Commas mark dots that belong inside one token. The replacement string "\\." inserts a
		// literal dot, so "prog.arr,x" becomes the tokens "prog" and "arr.x".
		this._path = Arrays.stream(this._path).map(x -> x.replaceAll(TOKEN_PATH_COMMA_OPERATOR, TOKEN_PATH_DOT_OPERATOR)).collect(Collectors.toList()).toArray(new String[] {});
		// Kept so that reset can restore _path to the parsed tokens.
		this._tokenPath = this._path;
	}

	@Override
	public void reset() {
		super.reset();
		this._currentPath.clear();
		this._foundNode = null;
		this._stopVisiting = false;
		this._path = this._tokenPath;
	}

	public boolean isPartOfR2LibrartElement() {
		//find and map found node only if path is within R2 library or in NonElementaryTypeInLib within library 
		return this._currentPath.stream().filter(x -> isR2LibraryElement(x)).findAny().map(node -> {
			return true;
		}).orElse(false);
	}

	private boolean isCurrentNodeEqualCurrentToken(IITNode node) {
		String nodePath = ITUtils.getPathInStringFormatCollapseArrayNodes(node);
		// The index is the number of nodes already on the path, because this node is added only
		// after the check. The first non-dummy node is therefore compared with token 0. Descent
		// stops at the token count, so the index stays in range.
		final String currentToken = this._path[this._currentPath.size()];

		// For array nodes, every digit run in the token becomes "n", so "arr[3]" is compared as
		// "arr[n]".
		return nodePath.equalsIgnoreCase(node instanceof ITArrayNode ? currentToken.replaceAll("(\\d+)", "n")
				: currentToken);
	}

	@Override
	public void caseInstTreeNode(IITNode node) {
		// The dummy root consumes no token.
		if (ITUtils.isDummyRoot(node)) {
			super.caseInstTreeNode(node);
		} else {
			boolean _keepVisiting = this.isCurrentNodeEqualCurrentToken(node);
			// Added before descending so that children see the next token index.
			this._currentPath.add(node);
			if (_keepVisiting) {
				if (this._path.length > this._currentPath.size()) {
					super.caseInstTreeNode(node);
				} else 	if (this._path.length == this._currentPath.size()) {
					this._stopVisiting = true;
					this._foundNode = node;
				}
			}
			// After a match, nodes stay in the deque to form the found chain; otherwise the node
			// is removed again, including after a mismatch.
			if (!this._stopVisiting)
				this._currentPath.removeLast();
		}
	}

	/**
	 * A null parent set gives false. Otherwise it returns true when any parent's non-elementary
	 * type name is found as a library element.
	 */
	private boolean isParentNonElementartTypeInLib(IITNode node) {
		/*
		 * for some case we are not in R2 library but still element type lies within the library,
		 * e.g. a parent whose non elementary type is a library type
		 */
		if(node.getParents() == null)
			return false;
		else
			return node.getParents()
					.stream()
					.map(parent -> {
						ITNodeTypeGetter t = new ITNodeTypeGetter((AstController) parent.getASTNode().getAstControllerFor());
						parent.getASTNode().apply(t);
						return isR2LibraryElement(parent, t.getNonElementaryType().getTypeName());
					})
					.filter(mapped -> mapped)
					.findAny().orElse(false);		
	}
	
	private String getTypeName(IITNode node) {
		ITNodeTypeGetter t = new ITNodeTypeGetter((AstController) node.getASTNode().getAstControllerFor());
		node.getASTNode().apply(t);
		return t.getIType().getTypeName();
	}
	
	private boolean isR2LibraryElement(IITNode node) {
		return isR2LibraryElement(node, getTypeName(node)) || isParentNonElementartTypeInLib(node);
	}

	private boolean isR2LibraryElement(IITNode node, String name) {
		ILibraryManager machineLibraryManager = LibraryManagement.getDefault().getLibraryManager();

		/*
		 * search in project local library first
			if the type is not found then search in r2 library
		 */
		if ((this._project == null ? LibraryManagement.getDefault().getLibraryManager().getLibraryById("com.dravera.pas.library")
				: machineLibraryManager.getProjectLibrary(this._project)).getElementById(name) == null) {
			
			return ((AstController) node.getASTNode().getAstControllerFor()).getLibManager().isR2DDTLibraryElement(name);
		}
		
		return true;
	}

	public IITNode getFoundNode() {
		return this._foundNode;
	}

	public Collection<IITNode> getPath() {
		return this._currentPath;
	}
}
