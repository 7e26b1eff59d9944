/*
 * Finds the instance paths through which a program or function block named in a link is reached,
 * and returns them as IEC 1131 links. It looks up the POU in the project's AST by the instance
 * name that follows the link's head, and collects every path to it from the degenerated
 * instance-tree roots. Paths whose last node has an error are dropped. A path is kept only when
 * its second element resolves to a Program that is not in a library. When no path reaches the POU,
 * the link itself is kept if it resolves to a Program whose type value is 0.
 */
package com.dravera.pas.iec1131.dataservices.internal;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITToNodeBuilder;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorPathFromCollector;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainResolver;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Get the potential instances for a given type.
 * 
 * 
 * description this package holds the various dataservices for IEC1131
 *
 */

public class PotentialInstancesGetter 
{
	private static final Logger 		_logger = PlatformCorePlugin.getLogger(PotentialInstancesGetter.class);
	
	/**
	 * Get the potential instances to a given program or FB.
	 * @param project_p
	 * @param link
	 * @return the potential instances in IEC1131 style. In other words the 
	 * 		   returned instances must be resolved by the IEC1131DomainResolver.
	 */
	public List<Link> getPotentialInstances(Project project_p,Link link )
	{
		// Collects every accepted instance rather than stopping at the first.
		return getPotentialInstances(project_p, link, false);
	}
	
	public boolean hasPotentialInstances(Project project_p,Link link )
	{
		// Passes breakAfterFirst as true, so the search returns as soon as one path is accepted.
		return !getPotentialInstances(project_p, link, true).isEmpty();
	}
	
	/**
	 * Get the potential instances to a given program or FB.
	 * @param project_p
	 * @param link
	 * @param breakAfterFirst stop after the first instance found
	 * @return the potential instances in IEC1131 style. In other words the 
	 * 		   returned instances must be resolved by the IEC1131DomainResolver.
	 */
	private List<Link> getPotentialInstances(Project project_p,Link link , boolean breakAfterFirst)
	{
	    // A null project or link is logged and thrown as an IllegalArgumentException before any
	    // lookup.
	    if ( project_p == null )
        {
            loggAndThrowException( new IllegalArgumentException(
                  getClass().getName() + ".getInstancesTo() " +
                  "received NULL instead of project ... " ) );
            
        }
        if ( link == null )
        {
            loggAndThrowException( new IllegalArgumentException(
                  getClass().getName() + ".getInstancesTo() " +
                  "received NULL instead of link ... " ) );
            
        }
        
		List<Link> potInstances = new ArrayList<Link> ();
		
		AstController astCntrl = AccessHalUtility.getInstance().getASTController(project_p);
		// The POU name is the instance of the first element after the head. For a link of project
		// then Main, the search looks for a POU named Main.
		NamedPouGetter pouGetter = new NamedPouGetter(link.removeHead().getInstance().toString());
		astCntrl.getAstRoot().apply(pouGetter);
		Node ifaceNode = pouGetter.getNamedPou();
		// An unknown POU name yields an empty list, not an exception.
		if( ifaceNode == null ){
			return potInstances;
		}

		Collection<Collection<IITNode>>	pathsTo = getPathsTo( ifaceNode, astCntrl );
		
		// Zero paths means nothing instantiates the POU. The link itself then counts, but only
		// when it resolves to a Program whose type value is 0.
		if(pathsTo != null && pathsTo.size() == 0 ){
			IEC1131DomainResolver resolver = new IEC1131DomainResolver();
			LinkResult obj = resolver.resolve(PlatformLogicPlugin.getProjectManager().getPasProject(project_p),link); 
			if ( obj.getInterface() != null ){
				if ( obj.getInterface() instanceof Program ) {
						Program p = (Program)obj.getInterface();
						if ( p.getType().getValue() == 0 ) {
							potInstances.add(link );
						}
				}
			}
		}
		
		Collection<Collection<IITNode>> validPathsTo = IEC1131ServicesUtilities.removePathsWithErrorInLastNode( pathsTo );
		// Each path becomes a link of name and data type pairs, in path order.
		for( Collection<IITNode> path : validPathsTo ){
			// create the model instances out of the paths and validate them 
			LinkBuilder potInstBuilder = new LinkBuilder(Link.Domain.IEC1131);
			for( IITNode pathNode : path ){
				potInstBuilder.add(pathNode.getNodeName(), pathNode.getDataType() );
			}
			Link potInst = potInstBuilder.toLink();
			
			IEC1131DomainResolver resolver = new IEC1131DomainResolver();
			LinkBuilder tempPOULink = new LinkBuilder(Link.Domain.IEC1131);
			// Only one element is resolved, as a one-element link. For path nodes A, B and C, the
			// head A is removed and the link holding just B is resolved.
			LinkResult obj = resolver.resolve(PlatformLogicPlugin.getProjectManager().getPasProject(project_p)
											, tempPOULink.add(potInst.removeHead().getHead()).toLink() );
			if( obj.getInterface() != null ) {
				if ( obj.getInterface() instanceof Program ) {
						Program p = (Program)obj.getInterface();
						// Programs that live in a library are never reported as instances.
						if (p.isInLibrary() == false ){
							potInstances.add( potInst );
							// In early-stop mode, the returned list holds exactly the first
							// accepted path.
							if ( breakAfterFirst ){
								return potInstances;
							}
						}
				}
			}
		}
		return potInstances;
		}
	
	/**
	 * ITToNodeBuilder, applied to the node, yields the path roots. The paths collected from each
	 * root are concatenated, so the result is empty, never null, when there are no roots.
	 */
	private Collection<Collection<IITNode>> getPathsTo(Node node_p,AstController astCntrl_p )
	{
		Collection<Collection<IITNode>> pathsTo = new ArrayList<Collection<IITNode>> ();
		
		ITToNodeBuilder instBuilder = new ITToNodeBuilder(); 
		node_p.apply( instBuilder );
		Collection<ITNode> pathRoots = instBuilder.getITPaths();
		for( ITNode pathRoot : pathRoots ){
			ITVisitorPathFromCollector pathsFromCollector = new ITVisitorPathFromCollector();
			pathRoot.apply(pathsFromCollector);
			pathsTo.addAll(pathsFromCollector.getITPaths() );
		}
		return pathsTo;
	}
	
	/**
	 * Prints the stack trace, logs the exception at error level and then rethrows it, so the
	 * caller still receives the same unchecked exception.
	 */
	private static void loggAndThrowException(RuntimeException exception_p)
    {
        exception_p.printStackTrace();
        _logger.error( exception_p.getMessage(), exception_p );
        throw exception_p;
    }
}
