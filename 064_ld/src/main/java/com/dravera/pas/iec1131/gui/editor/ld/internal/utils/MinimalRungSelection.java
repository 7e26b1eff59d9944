package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MinimalRungSelection {

	public Collection<INode> getMinimalRungElements(Collection<INode> selectedSymbols) {
		
		// An empty or null selection gives an empty result, and a single symbol is returned
		// unchanged.
		if(selectedSymbols == null || selectedSymbols.isEmpty()){
			return Collections.emptyList();
		}
		
		if(selectedSymbols.size() <= 1){
			return selectedSymbols;
		}

		Map<INode, Integer> symbolDepths = calculateSymbolDepths(selectedSymbols);
		

		// An empty depth map means no rung was found for the first symbol.
		if(symbolDepths.isEmpty()){
			return Collections.emptyList();
		}
		
		// Up traversal to determine common Ancestor
		INode commonAncestor = getCommonAncestor(selectedSymbols, symbolDepths);
		

		// Down traversal to determine common Descendant
		INode commonDescendant = getCommonDescendant(selectedSymbols, symbolDepths);
		

		// Calculate all paths from common ancestor to the common descendent
		Collection<Collection<INode>> listOfPaths = getPaths(commonAncestor, commonDescendant, symbolDepths);
		

		// Get ALL common node from the selected nodes and the selection
		// symbols
		Collection<INode> commonNodes = getCommonNodeFromSelectedPaths(listOfPaths, selectedSymbols);
		

		// final all symbols within paths that have selected nodes and
		// ancestor/descendant
		Collection<INode> rawPath = getSymbolsInPathsWithSelectedNodes(listOfPaths, selectedSymbols, commonAncestor,
				commonNodes);
		
		

		// Pair down path
		Collection<INode> pairDownPath = removeASelectedNode(rawPath, selectedSymbols, commonAncestor);
		

		// Called second, on the list the first call may already have changed; removeASelectedNode
		// modifies its argument and returns it.
		Collection<INode> finalPath = removeASelectedNode(pairDownPath, selectedSymbols, commonDescendant);
		

		return finalPath;
	}
	
	private INode getCommonAncestor(Collection<INode> selectedSymbols, Map<INode, Integer> symbolDepths) {

		INode leftMost = getLeftMostSymbol(selectedSymbols, symbolDepths);

		// Traverse up to the power rail to get hit list of symbols
		TraceToPowerRailVisitor traceToRootVisitor = new TraceToPowerRailVisitor();
		traceToRootVisitor.doSwitch(leftMost);
		Collection<INode> hitList = traceToRootVisitor.getNodesToTheLeft();

		// Traverse up all other symbols to find a ancestor symbol the zig-zag
		// paths
		Collection<INode> otherSelectedSymbols = getRemainingSymbols(leftMost, selectedSymbols);
		INode commonAncestor = tracePathsFindAncestor(hitList, symbolDepths, otherSelectedSymbols);

		return commonAncestor;
	}

	private INode tracePathsFindAncestor(Collection<INode> hitList, Map<INode, Integer> symbolDepths,
			Collection<INode> otherSelectedSymbols) {
		CommonAncestorVisitor cav = new CommonAncestorVisitor(hitList, symbolDepths);

		for (INode node : otherSelectedSymbols) {
			cav.doSwitch(node);
		}

		return cav.getAncestorSymbol();
	}

	private INode getCommonDescendant(Collection<INode> selectedNodes, Map<INode, Integer> symbolDepths) {

		INode rightMost = getRightMostSymbol(selectedNodes, symbolDepths);

		// Traverse down to ground getting a hit list of symbols
		TraceToGndVisitor traceToGroundVisitor = new TraceToGndVisitor();
		traceToGroundVisitor.doSwitch(rightMost);
		Collection<INode> hitList = traceToGroundVisitor.getNodesTotheRight();

		Collection<INode> allOtherSelectedSymbols = getRemainingSymbols(rightMost, selectedNodes);
		INode commonDescendant = tracePathsFindDescendant(hitList, symbolDepths, allOtherSelectedSymbols);
		return commonDescendant;
	}

	private INode tracePathsFindDescendant(Collection<INode> hitList, Map<INode, Integer> symbolDepths,
			Collection<INode> otherSelectedSymbols) {

		// traverse down all other symbols to find a descendant symbol of the
		// zig-zag paths
		CommonDescendantVisitor cdVisitor = new CommonDescendantVisitor(hitList, symbolDepths);

		for (INode node : otherSelectedSymbols) {
			cdVisitor.doSwitch(node);
		}

		return cdVisitor.getDescendantSymbol();

	}

	private Collection<INode> removeASelectedNode(Collection<INode> path, Collection<INode> selectedSymbols, INode symbolToExclude) {

		// Ancestor or descendant nodes are removed only when the user did not select them, so a
		// selected boundary node stays in the result.
		if (!selectedSymbols.contains(symbolToExclude)) {
			if (path.contains(symbolToExclude)) {
				path.remove(symbolToExclude);
			}
		}

		return path;
	}

	private Map<INode, Integer> calculateSymbolDepths(Collection<INode> selectedSymbols) {

		DepthCalculationVisitor depthVisitor = new DepthCalculationVisitor();

		Iterator<INode> iter = selectedSymbols.iterator();
		// Only the first node is used to find the rung, so all selected symbols are assumed to be
		// in one rung; depths are computed for the whole rung from its power rail.
		INode node = iter.next();

		Rung rung = LadderModelUtil.getRung(node);

		// The null check comes after getRung has already used the node.
		if (node == null || rung == null) {
			return Collections.emptyMap();
		}

		PowerRail powerRail = rung.getPowerRail();
		depthVisitor.doSwitch(powerRail);

		return depthVisitor.getSymbolDepths();
	}

	private Collection<INode> getRemainingSymbols(INode chosenSymbol, Collection<INode> selectedSymbols) {
		Collection<INode> temp = new ArrayList<INode>(selectedSymbols);
		temp.remove(chosenSymbol);
		return temp;
	}

	private INode getLeftMostSymbol(Collection<INode> selectedSymbols, Map<INode, Integer> symbolDepths) {

		INode leftMostSymbol = selectedSymbols.iterator().next();
		
		if(symbolDepths.isEmpty()){
			return leftMostSymbol;
		}
		
		Integer shallowistDepth = symbolDepths.get(leftMostSymbol);

		for (INode symbol : selectedSymbols) {
			Integer currentNodeDepth = symbolDepths.get(symbol);
			if(currentNodeDepth == null){
				continue;
			}
			// A strict less-than keeps the first symbol met among equal shallowest depths;
			// getRightMostSymbol uses >= and so keeps the last one among equal deepest depths.
			if (shallowistDepth == null || currentNodeDepth < shallowistDepth) {
				leftMostSymbol = symbol;
				shallowistDepth = currentNodeDepth;
			}
		}
		return leftMostSymbol;
	}

	public Collection<INode> getLeftMostSymbols(Collection<INode> selectedSymbols) {

		if (selectedSymbols.isEmpty()) {
			return Collections.emptyList();
		}
		Map<INode, Integer> depth = calculateSymbolDepths(selectedSymbols);
		INode oneOfLeftMost = getLeftMostSymbol(selectedSymbols, depth);
		Collection<INode> leftMosts = Collections.singleton(oneOfLeftMost);

		// Symbols fed by the same left-hand node share a depth, so all outputs of that node are
		// candidates, filtered below to the selected ones.
		if (LadderModelUtil.hasInputSlot(oneOfLeftMost)) {
			// Consider input symbols, as they may have the
			// same depth
			ArrayList<INode> nodes = LadderModelUtil.getInputNodes(oneOfLeftMost);
			if (nodes.size() > 0) {
				INode onLeftNotSelected = nodes.get(0);
				leftMosts = LadderModelUtil.getOutputNodes(onLeftNotSelected);
			}
		}

		return getAllSelected(leftMosts, selectedSymbols);
	}

	public Collection<INode> getRightMostSymbols(Collection<INode> selectedSymbols) {

		if (selectedSymbols.isEmpty()) {
			return Collections.emptyList();
		}
		Map<INode, Integer> depth = calculateSymbolDepths(selectedSymbols);
		INode oneOfRightMost = getRightMostSymbol(selectedSymbols, depth);
		Collection<INode> rightMosts = Collections.singleton(oneOfRightMost);

		// The mirror of getLeftMostSymbols: all inputs of the node to the right share the deepest
		// column.
		if (LadderModelUtil.hasOutputSlot(oneOfRightMost)) {
			ArrayList<INode> nodes = LadderModelUtil.getOutputNodes(oneOfRightMost);
			if (nodes.size() > 0) {
				INode onRightNotSelected = nodes.get(0);
				rightMosts = LadderModelUtil.getInputNodes(onRightNotSelected);
			}
		}
		
		return getAllSelected(rightMosts, selectedSymbols);
		
	}

	private List<INode> getAllSelected(Collection<INode> outputSymbols, Collection<INode> selected) {
		List<INode> ret = new ArrayList<INode>(outputSymbols.size());
		for (INode s : outputSymbols) {
			if (selected.contains(s)) {
				ret.add(s);
			}
		}
		return ret;
	}

	private INode getRightMostSymbol(Collection<INode> selectedNodes, Map<INode, Integer> symbolDepths) {

		INode rightMostSymbol = selectedNodes.iterator().next();
		
		if(symbolDepths.isEmpty()){
			return rightMostSymbol;
		}
		
		Integer highestDepth = symbolDepths.get(rightMostSymbol);

		for (INode symbol : selectedNodes) {
			Integer currentSymbolDepth = symbolDepths.get(symbol);
			if(currentSymbolDepth == null){
				continue;
			}
			if (highestDepth == null || currentSymbolDepth >= highestDepth) {
				rightMostSymbol = symbol;
				highestDepth = currentSymbolDepth;
			}
		}

		return rightMostSymbol;
	}

	private Collection<Collection<INode>> getPaths(INode commonAncestor, INode commonDescendant,
			Map<INode, Integer> symbolDepths) {
		AllPathsGetter allPathsVisitor = new AllPathsGetter(commonDescendant, symbolDepths);

		allPathsVisitor.doSwitch(commonAncestor);

		return allPathsVisitor.getPaths();
	}

	private Collection<INode> getCommonNodeFromSelectedPaths(Collection<Collection<INode>> selectedPaths,
			Collection<INode> selectedSymbols) {

		ArrayList<INode> commonNode = new ArrayList<INode>();
		for (Collection<INode> aSelectedPath : selectedPaths) {

			ArrayList<INode> selectedPathsofSelection = new ArrayList<INode>(aSelectedPath);

			INode smeNode = null;
			int index = 0;

			// index of the first selected symbol contained in the path
			for (INode selectedSymbol : selectedSymbols) {
				if (!aSelectedPath.contains(selectedSymbol)) {
					continue;
				}
				index = selectedPathsofSelection.indexOf(selectedSymbol);
				break;
			}
			// A path counts only when its first selected symbol is not at index 0; an index of 0
			// also means no selected symbol was found. Endpoints (index 0 and last) are never
			// added as common nodes.
			if (index != 0) {
				for (int i = 1; i < selectedPathsofSelection.size() - 1; i++) {
					smeNode = selectedPathsofSelection.get(i);
					if (commonNode != null && !commonNode.contains(smeNode)) {
						commonNode.add(smeNode);
					}
				}
			}
		}

		return commonNode;
	}

	private Collection<INode> getSymbolsInPathsWithSelectedNodes(Collection<Collection<INode>> selectedPaths,
			Collection<INode> selectedSymbols, INode commonAncestor, Collection<INode> commonNode) {

		ArrayList<Boolean> yCoordsOfSelectedSymbols = new ArrayList<Boolean>();
		ArrayList<INode> commonNodes = new ArrayList<INode>(commonNode);

		Iterator<Boolean> pertinentPathsFlagsIter = null;
		Set<INode> finalSymbolSet = new LinkedHashSet<INode>();
		for (Collection<INode> aSelectedPath : selectedPaths) {
			// Flag to mark if it is a symbol to be have its y-coordinates
			// checked at the end
			Boolean aSymbolInPath = false;
			// if any nodes from the path are part of the selection,the path is considered to have a node from the
			// selection.
			for (INode selectedSymbol : selectedSymbols) {
				if(aSelectedPath.contains(selectedSymbol)){
					aSymbolInPath = true;
					break;
				}
			}
			
			// if the selection did not have any nodes from the path, then one of the nodes of the path has to be the
			// common ancestor or common descendent. If so the path is considered to have one node from the selection
			if(!aSymbolInPath){
				
				for (INode cNode: commonNodes) {
					if (cNode == null) {
						continue;
					}
					// A common node that equals the ancestor makes a path count only when the
					// ancestor itself was selected.
					if (!cNode.equals(commonAncestor)) {
						if (aSelectedPath.contains(cNode)) {
							aSymbolInPath = true;
							break;
						}
					} else if (selectedSymbols.contains(commonAncestor)) {
						if (cNode.equals(commonAncestor)) {
							aSymbolInPath = true;
							break;
						}
					}
				}
			}
			
			yCoordsOfSelectedSymbols.add(aSymbolInPath);
		}
		// If every path already holds a selected symbol, the flags are used as they are; otherwise
		// gaps between marked paths are filled in.
		if (yCoordsOfSelectedSymbols.contains(false)) {

			Collection<Boolean> pertinentPathsFlags = markPertinentPathsForMRS(yCoordsOfSelectedSymbols);
			pertinentPathsFlagsIter = pertinentPathsFlags.iterator();
		} else {
			pertinentPathsFlagsIter = yCoordsOfSelectedSymbols.iterator();
		}

		Iterator<Collection<INode>> listOfPathsIter = selectedPaths.iterator();

		while (listOfPathsIter.hasNext()) {
			Collection<INode> path = listOfPathsIter.next();
			// Flags and paths are read in parallel, so both collections must keep the same order
			// and length.
			Boolean pertinentPath = pertinentPathsFlagsIter.next();
			if (pertinentPath) {
				finalSymbolSet.addAll(path);
			}
		}
		
		commonNodes = null;
		commonNode = null;

		return finalSymbolSet;
	}

	private Collection<Boolean> markPertinentPathsForMRS(Collection<Boolean> yCoordsOfSelectedSymbols) {

		int size = yCoordsOfSelectedSymbols.size();

		ArrayList<Boolean> yCoordsOfMinRungSelection = new ArrayList<Boolean>(yCoordsOfSelectedSymbols);

		// get the last index of the path that has yCoordinates set to true
		int lastIndexOfTrue = yCoordsOfMinRungSelection.lastIndexOf(true);
		// get the first index of the path that has yCoordinates set to true
		int firstIndexOfTrue = yCoordsOfMinRungSelection.indexOf(true);

		// Each marked path marks its neighbour toward the inside: from the left up to the last
		// true, from the right down to the first true. With flags [T,F,F,T], i=0 marks index 1 and
		// j=3 marks index 2, giving [T,T,T,T]. Only about half the list is scanned from each end,
		// so one step fills gaps from both sides.
		for (int i = 0, j = lastIndexOfTrue; i <= size / 2 && j >= 0; i++, j--) {
			// from the left: mark the path after a marked path, up to the last index true
			if (yCoordsOfMinRungSelection.get(i) && i != j && i + 1 < lastIndexOfTrue + 1
					&& !yCoordsOfMinRungSelection.get(i + 1)) {
				yCoordsOfMinRungSelection.set(i + 1, true);
			}
			// from the right: mark the path before a marked path, down to the first index true
			if (yCoordsOfMinRungSelection.get(j) && i != j && j - 1 > 0 && j - 1 > firstIndexOfTrue
					&& !yCoordsOfMinRungSelection.get(j - 1)) {
				yCoordsOfMinRungSelection.set(j - 1, true);
			}

		}

		return yCoordsOfMinRungSelection;

	}
}
