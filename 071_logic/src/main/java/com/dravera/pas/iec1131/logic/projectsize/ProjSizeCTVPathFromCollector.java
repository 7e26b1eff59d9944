/*
 * Walks a call tree and records, for every node it keeps, the chain of kept nodes from the start
 * of the walk down to that node. Entering a node pushes it onto a path stack along with a flag on
 * a parallel stack; leaving the node copies the current path into the result list when its flag is
 * true, then pops it. Nodes inside an already entered library block, and protected user POUs, get
 * a false flag, so they never appear in a path or produce one. Paths are recorded on exit, so a
 * child's path comes before its parent's; getPathsAsStrings renders each path as a dotted string.
 */
package com.dravera.pas.iec1131.logic.projectsize;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.calltree.CallTreeVisitor;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.calltree.CallTreeUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Collects a list of (hierarchical) paths starting from a certain node in a call tree. 
 */
public class ProjSizeCTVPathFromCollector extends CallTreeVisitor {
	
	/**
	 * Nodes from the start of the walk down to the current node, holding only those whose pushed
	 * flag was true.
	 */
	private Stack<ICallTreeNode> _currentPath = new Stack<>();
	/**
	 * One flag per entered node, pushed in inCallTreeNode and popped in outCallTreeNode; it tells
	 * the exit step whether the node was also pushed onto the path stack.
	 */
	private Stack<Boolean> _actionables = new Stack<>();
	/**
	 * One snapshot per kept node, in exit order.
	 */
	private ArrayList<ArrayList<ICallTreeNode>> _pathsFromNode = new ArrayList<>();
	private AstController _ast;
	private List<PElem> _hiddenPous = new ArrayList<>();
	/**
	 * Depth of library blocks currently entered; zero means the walk is outside any library block.
	 */
	private int _level = 0;
	
	public ProjSizeCTVPathFromCollector(AstController ast, List<PElem> hiddenPous){
		_ast = ast;
		_hiddenPous = hiddenPous;
	}
	
	@Override
	public void reset() {
		super.reset();
		_currentPath.clear();
		_pathsFromNode.clear();
	}
	
	/**
	 * The library check runs first, so a library element is never tested for protection. Example:
	 * A calls library block L, which calls library block M. Entering A and L pushes both and sets
	 * the level to 1, and entering M pushes only a false flag and sets the level to 2. On exit, M
	 * records nothing, L records [A, L] and A records [A].
	 */
	public void inCallTreeNode(ICallTreeNode instNode_p) {
		if(isLibraryBlock(instNode_p)){
			if(_level>=1){
				_actionables.push(false);
			}
			else{
				_currentPath.push(instNode_p);
				_actionables.push(true);
			}
			_level++;
		}
		
		else if(isProtectedUserPou(instNode_p)){
			// The node is skipped without touching the path, so any children entered later attach
			// to the nearest kept ancestor.
			_actionables.push(false);
		}
		
		else{
			_currentPath.push(instNode_p);
			_actionables.push(true);
		}
		
	}
	
	@Override
	public void caseCallTreeNode(ICallTreeNode instNode_p) {
		super.caseCallTreeNode(instNode_p);
	
	}

	/**
	 * Must mirror inCallTreeNode: the level drops for every library block, and the path is popped
	 * only when the matching flag shows a node was pushed.
	 */
	public void outCallTreeNode(ICallTreeNode instNode_p) {
		if (isLibraryBlock(instNode_p)){ 
			_level--;
		}
		if(_actionables.peek()){ 
			// A copy is needed because the stack keeps changing for the rest of the walk.
			_pathsFromNode.add(new ArrayList<ICallTreeNode>(_currentPath));
			_currentPath.pop();
		}
		_actionables.pop();
	}

	public ArrayList<ArrayList<ICallTreeNode>> getPaths() {
		return _pathsFromNode;
	}
	
	/**
	 * Converts the stored path of call tree nodes into the format <br>
	 * A.B.C.D.E
	 */
	public ArrayList<String> getPathsAsStrings() {
		ArrayList<ArrayList<ICallTreeNode>> allPaths = getPaths();
		ArrayList<String> allPathsAsStrings = new ArrayList<String>();
		for (ArrayList<ICallTreeNode> path : allPaths){
			String currentPath = CallTreeUtils.getPathInStringFormat(path);
			allPathsAsStrings.add(currentPath);
		}
		return allPathsAsStrings;
	}
	
	/**
	 * True when the resolved element is in the hidden list, or is a function whose Program has
	 * READ_CERTIFY status; aspect nodes are never protected.
	 */
	private Boolean isProtectedUserPou(ICallTreeNode callTreeNode){
		TextNode textNode = (TextNode) callTreeNode.getASTNode();
		if ((Object) textNode instanceof AAspect){
			return false;
		}
		
		TextNode pouPElem = resolveNode(textNode);
		if (pouPElem!=null && _hiddenPous.contains(pouPElem)){
			return true;
		}
		
		if(pouPElem!=null && pouPElem instanceof AFunctionElem){
			PouNameGetter nameGetter = new PouNameGetter();

			pouPElem.apply(nameGetter); 
			// The function's name is used to look up its Program in the project, and that
			// Program's protection property supplies the status.
			Program prog = (Program) ProjectNavigation.getPOUByName(nameGetter.getName()); 

			//fetch the protection status
			ProtectionStatus ps = (ProtectionStatus) prog.getPouProtectionProperty().getProtectionStatus();

			if (ps == ProtectionStatus.READ_CERTIFY){ 
				return true;
			}
		}

		return false;
	}
	
	/**
	 * Aspect nodes never count as library blocks; for any other node, the resolved containing
	 * element is checked against the AST controller.
	 */
	private Boolean isLibraryBlock(ICallTreeNode callTreeNode){
		TextNode textNode = (TextNode)callTreeNode.getASTNode();

		if ((Object) textNode instanceof AAspect){
			return false;
		}

		TextNode pouPElem = resolveNode(textNode);
		if (pouPElem!=null && Utilities.isLibraryElement(pouPElem, _ast)){
			return true;
		}

		return false;

	}
	/* Returns the containing element */
	private TextNode resolveNode(TextNode textNode){
		// When the node is a call that resolves to a POU, the containing element of the called POU
		// is returned; otherwise the containing element of the node itself is returned.
		final PouFromCallGetter pfcg = new PouFromCallGetter();
		textNode.apply(pfcg); //invoke the action's apply method - see the action class, internally it calls "caseX" or "inX".
		
		TextNode pouPElem = null;
		if (pfcg.getPou() == null){
			pouPElem = Utilities.getContainingElem(textNode); //returns the containing elem
		} else {
			pouPElem = Utilities.getContainingElem(pfcg.getPou());
		}
		return pouPElem;
	}
	
}
