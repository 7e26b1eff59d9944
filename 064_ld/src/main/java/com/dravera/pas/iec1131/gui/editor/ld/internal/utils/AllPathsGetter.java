package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Class for getting the possible paths between start of the Rung (Start Power Rail)  and a given symbol.
 * It works mainly by visiting all the outputs of the symbols and saving the path visited when
 * the end node is finally reached. 
 *
 */
public class AllPathsGetter extends DefaultOutputVisitor {

	/**
	 * Contains all the paths that flows to the end Node
	 */
	private final List<List<INode>> _paths = new ArrayList<List<INode>>();
	/**
	 * The end node to which all paths have to be calculated
	 */
	private final INode _endNode;
	/**
	 * Depth of the end node in _nodeDepths; null when the end node was never reached by the depth
	 * pass, in which case the depth comparison in caseINode throws on unboxing.
	 */
	final Integer _endNodeDepth;
	/**
	 * The depth of every node. 
	 */
	private final Map<INode, Integer> _nodeDepths;

	/**
	 * The nodes on the way from the power rail to the node being visited, in visiting order; the
	 * end node itself is never pushed.
	 */
	private Stack<INode> _currentPath = new Stack<INode>();

	/**
	 * The depths for the rung containing this endnode will be automatically calculated by this constructor
	 */
	public AllPathsGetter(INode endNode) {
		_endNode = endNode;
		Rung rung = LadderModelUtil.getRung(endNode);
		DepthCalculationVisitor depthCalculator = new DepthCalculationVisitor();
		// With a null end node or one outside any rung, no depths are computed and the map stays
		// empty.
		if(endNode!=null && rung!=null){
			PowerRail powerRail = rung.getPowerRail();
			depthCalculator.doSwitch(powerRail);
		}
		_nodeDepths =  depthCalculator.getSymbolDepths();
		_endNodeDepth = _nodeDepths.get(endNode);
	}

	/**
	 * Use this Constructor only if you have already prepared the symbol depths yourself 
	 * @param endNode
	 * @param symbolDepths_p
	 */
	public AllPathsGetter(INode endNode, Map<INode, Integer> symbolDepths_p) {
		_endNode = endNode;
		_nodeDepths = symbolDepths_p;
		_endNodeDepth = symbolDepths_p.get(endNode);
	}

	@Override
	public INode caseINode(INode object) {
		// A node reached again reuses the tail of the first stored path that holds it, so shared
		// sections are walked only once.
		if(wasOutputsVisited(object)){	//if this node is already visited, we can retrieve paths
			//from it to the end node and use part of them

			@SuppressWarnings("unchecked")
			List<INode> newPath = (List<INode>)_currentPath.clone();

			int pos;
			for(List<INode> path: _paths){
				pos = path.indexOf(object);
				// pos > 0 skips a match at index 0, which is the power rail for every stored path.
				if(pos > 0){
					for(int i=pos; i<path.size(); i++){
						newPath.add(path.get(i));
					}
					break;
				}
			}
			// A node that no stored path holds does not lead to the end node, so no path is stored.
			if(newPath.size() > _currentPath.size()){
				_paths.add(newPath);
			}
			return object;	//we've already visited this node	
		}

		if(object == _endNode){
			@SuppressWarnings("unchecked")
			List<INode> clonedCurrentPath = (List<INode>)_currentPath.clone();
			clonedCurrentPath.add(object);
			_paths.add(clonedCurrentPath);
			return object;
		}

		// Only nodes strictly shallower than the end node can lie before it; deeper or equal ones
		// are pruned.
		if(_nodeDepths.get(object)>=_endNodeDepth){
			return object;	//it's not a prev element of the end node.
		}	

		// Push and pop bracket the recursion so _currentPath always mirrors the current branch.
		_currentPath.push(object);
		super.caseINode(object);
		_currentPath.pop();
		return object;
	}

	/**
	 * @return all the possible paths between the start power Rail and the end node.
	 */
	public Collection<Collection<INode>> getPaths() {
		return Collections.unmodifiableCollection(_paths);
	}

}
