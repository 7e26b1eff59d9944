/*
 * Base for a source element in the power-flow debug view. It holds the parsed expression node, a
 * type string and the displayers attached to it. getLink resolves the node against a POU tree and
 * caches the result, and findITNode uses that link to search the instance tree.
 * createWatchedVariables turns a link into a WatchedVariable that is kept in a caller-supplied map
 * and, when there is room, in a watch list.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IDisplayerDisposeListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.iec1131.logic.utils.LinkFromASTNodesUtility;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.visitors.PITVisitorNodeFinderBasedOnLink;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AASourceElement<T extends AADisplayer>
{
	protected String _type;
	protected List<T> _displayers = new ArrayList<T>();
	protected TextNode _node;

	public abstract void addDisplayer(T displayer);
	public abstract void removeDisplayer(T displayer);
	
	public String getType()
	{
		return _type;
	}

	public void setType(String type)
	{
		this._type = type;
	}

	public List<T> getDisplayers()
	{
		return _displayers;
	}
		
	/**
	 * Removes the displayer whose dispose was reported; the event argument is not read.
	 */
	public void handleDisplayerDisposeListener(AADisplayer displayer, IDisplayerDisposeListener.DisplayerDisposeEvent event)
	{
		_displayers.remove(displayer);
	}
	
	public TextNode getAstNodeExpression()
	{
		return _node;
	}
	
	public void setAstNodeExpression(TextNode node)
	{
		_node = node;
	}
	
	/**
	 * Returns null for a null link and the mapped variable for a link already in the map.
	 * Otherwise it returns a new variable with a fresh displayed format.
	 */
	public WatchedVariable createWatchedVariables(Link link,
			Map<Link, WatchedVariable> _watchedNodesMap, WatchList _watchList)
	{
		if (link != null)
		{
			if (_watchedNodesMap.get(link) == null)
			{
				WatchedVariable newVar = ModelFactoryImpl.init().createWatchedVariable();
				newVar.setDisplayedFormat(ModelFactoryImpl.init().createDisplayedFormat());
				newVar.setLink(link);
				// Only lists holding fewer than 499 variables get the new entry, inserted at index
				// 0. With 499 already present, the variable is still mapped and returned but not
				// added, and later calls for that link return it from the map without trying
				// again.
				if (_watchList.getVariables().size() < 499)
					VariableWatchLogicControl.getInstance().addVariableToWatchListWithIndex(newVar, _watchList, 0, true);
				_watchedNodesMap.put(link, newVar);
				return newVar;
			} 
			else
				return _watchedNodesMap.get(link);
		} 
		else
			return null;
	}
	
	private Link _link;
	public Link getLink(IPlatformInstanceTreeNode pouRoot){
		// Resolved only while still null, so once a non-null link is cached, later calls ignore
		// pouRoot.
		if(_link==null){
			TextNode node = this.getAstNodeExpression();
			_link = LinkFromASTNodesUtility.getLinkForVarReference(pouRoot, node, true);
		}
		return _link;
	}
	/**
	 * finds the IT node for this DDTV
	 * @param pouRoot
	 */
	public IPlatformInstanceTreeNode findITNode(IPlatformInstanceTreeNode pouRoot) {
		Link link = getLink(pouRoot);
		PITVisitorNodeFinderBasedOnLink nodeFinder = new PITVisitorNodeFinderBasedOnLink(link);
		PITUtils.reverseUpToRootNode(pouRoot).apply(nodeFinder);

		return nodeFinder.getFoundNode();
	}
}
