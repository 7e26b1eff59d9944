/*
 * Finds the project of an instance by going up the instance tree. At the first node whose syntax
 * tree has an aspect ancestor, it records that aspect's id and stops. getPasProjectOpt() then asks
 * the platform project manager for the project with that id, so call it only after the traversal
 * has run.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.util.Optional;

/**
 * Returns the {@link IPasProject} of the aspect an instance is contained in. 
 */
public class PITPasProjectViaAncestorFinder extends PlatformInstanceTreeVisitor
{
	private String _aspectId;
	
	/**
	 * Stops traversal if the first AAspect ancestor is found
	 */
	@Override
	public void inPITreeNode(PlatformInstanceTreeNode node)
	{
		if (node.getNode() instanceof IITNode)
		{
			IITNode innerNode = (IITNode) node.getNode();
			// The syntax walk starts at the node itself, so an aspect node matches at once.
			Optional<String> aspectIDOpt = derivePAspectID(innerNode);
			
			if (aspectIDOpt.isPresent())
			{
				_aspectId = aspectIDOpt.get();
				_stopVisiting = true;
			}
		}
		else if (node.getNode() == null)
		{
			// A tree node with no payload ends the walk without an id, so the later lookup yields
			// an empty result. Nodes whose payload is not an instance node are passed over, and
			// the walk goes on.
			_stopVisiting = true;
		}
	}

	private Optional<String> derivePAspectID(IITNode node)
	{
		Optional<String> aspectIDOpt = Optional.empty();
		Node astNode = node.getASTNode();
		
		// Climbs the parents until one is an aspect or there is none left. For example, a variable
		// inside a POU inside an aspect climbs twice and returns the aspect's id.
		while (astNode != null && !(astNode instanceof AAspect))
		{
			astNode = astNode.parent();
		}
		if (astNode instanceof AAspect)
		{
			aspectIDOpt = Optional.of(astNode.getId());
		}
		return aspectIDOpt;
	}
	
	/**
	 * @return An optional with an {@link IPasProject} if any was found, otherwise the optional is empty
	 */
	public Optional<IPasProject> getPasProjectOpt(){
		Optional<IPasProject> optionalProject = Optional.empty();
		
		// The result is empty if no aspect was found, if there is no project manager, or if no
		// project has that id.
		if( _aspectId != null)
		{
			IProjectManager pm = PlatformLogicPlugin.getProjectManager();
			
			if( pm != null )
			{
				IPasProject pasProject = pm.getProjectByUniqueID(_aspectId);
				
				if( pasProject != null)
				{
					optionalProject = Optional.of(pasProject);
				}
			}
		}
		return optionalProject;
	}

}
