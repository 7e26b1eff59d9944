/*
 * Supplies the IEC 1131 side of variable selection. It narrows links down to mappable input or
 * output variables and lists the variables under a POU that can serve as diagnostic variables. It
 * also rewrites type-relative variable links into instance links or runtime paths. Three methods
 * return null for any link outside the IEC1131 domain. Links are resolved through
 * IEC1131DomainResolver, and instance-tree searches apply visitor objects to a root node.
 */
package com.dravera.pas.iec1131.dataservices;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITDiagNodeFilter;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorDiagVarLinkCollector;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorNodeFinderBasedOnLink;
import com.dravera.pas.iec1131.dataservices.internal.ModelForInstanceAndTypePIVarGetter;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObject;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainResolver;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.services.core.logic.interfaces.IVariableSelector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ViewerFilter;

public class IEC1131VariableSelectorProvider implements IVariableSelector {
	
	private static Logger _logger = null;
	
	/**
	 * Creates the logger on the first call and reuses it on later calls.
	 */
	public static Logger getLogger() {
		if ( _logger == null ) {
			_logger = PlatformCorePlugin.getLogger(IEC1131VariableSelectorProvider.class);
		}
		return _logger;
	}
	
	@Override
	public Link getMappablePIVariableFrom(IPasProject project_p, Link var_p) {
		// Any link outside the IEC1131 domain yields null.
		if ( !var_p.getDomain().equals( Link.Domain.IEC1131) ) {
			return null;
		}
		
		IEC1131DomainResolver resolver = new IEC1131DomainResolver();
		LinkResult result = resolver.resolve(project_p, var_p);
		if ( result.getInterface() == null) {
			return null;
		}
		IEC1131DomainObject obj = (IEC1131DomainObject) result.getInterface();
		
		// Only a variable that resolves as an input or an output can be mapped; anything else
		// yields null.
		if (!obj.isInput() && !obj.isOutput() ) {
			return null;
		}
		
		// When a variable is both input and output, the output branch wins and the link is
		// returned unchanged.
		if ( obj.isOutput() ) {
			return var_p;
		}
		
		// For an input, the head is dropped and the remaining elements are added one at a time,
		// and each growing prefix is resolved. The first prefix that is an input is returned. For
		// example, with elements [A, B, C], the prefixes [B] and then [B, C] are tried, and if
		// neither is an input the result is null.
		Link copy = var_p.removeHead();
		LinkBuilder linkInProgress = new LinkBuilder(Link.Domain.IEC1131);
		while (copy.getElements().length > 0) {
			//build new link
			linkInProgress.add(copy.getHead());
			
			//check if new link is input
			result = resolver.resolve(project_p, linkInProgress.toLink());
			// The instanceof check also rejects a null interface, so a prefix that does not
			// resolve is skipped and the loop goes on.
			if (result.getInterface() instanceof IEC1131DomainObject){
				obj = (IEC1131DomainObject) result.getInterface();
				if ( obj.isInput() ){
					return linkInProgress.toLink();
				}
			}
				
			copy = copy.removeHead();
		}
		
		return null;
	}

	@Override
	public IPlatformInstanceTreeNode getModelForTypePIVar(IPasProject project, Link variable) {
		if ( getLogger().isTraceEnabled() ) {
			getLogger().trace(new StringBuilder("calling getModelForTypePIVar for : ").append(variable.toString()).toString());
		}
		if ( variable == null ) {
			throw new IllegalArgumentException("IEC1131VariableSelectorProvider.getModelForTypePIVar() got null instead of link");
		}
		// Type and instance variables go through the same lookup, and getModelForInstancePIVar
		// delegates in the same way.
		ModelForInstanceAndTypePIVarGetter modelForInstancePIVarGetter = new ModelForInstanceAndTypePIVarGetter();
		return modelForInstancePIVarGetter.getModelForInstanceOrTypePIVar(project, variable);
	}

	@Override
	public IPlatformInstanceTreeNode getModelForInstancePIVar(IPasProject project, Link variable) {
		if ( variable == null ) {
			throw new IllegalArgumentException("IEC1131VariableSelectorProvider.getModelForInstancePIVar() got null instead of link");
		}
		ModelForInstanceAndTypePIVarGetter modelForInstancePIVarGetter = new ModelForInstanceAndTypePIVarGetter();
		return modelForInstancePIVarGetter.getModelForInstanceOrTypePIVar(project, variable);
	}

	@Override
	//TODO: take care of typedef mapped parameters of local variables
	public List<Link> getVariablesForDiag(IPasProject project_p, Link link_p, Optional<Link> selectedVariable) {
		if ( link_p == null ) {
			throw new IllegalArgumentException("IEC1131VariableSelectorProvider.getVariablesForDiag() got null instead of link");
		}
		// Only links with at most two elements are accepted, which the message treats as a link to
		// a POU.
		if ( link_p.getElements().length > 2 ) {
			throw new IllegalArgumentException("IEC1131VariableSelectorProvider.getVariablesForDiag() got link pointing to not POU");
		}
		
		List<Link> linksToReturn = new ArrayList<Link>();
		
		AstController astCntrl = AstControllerFactory.getInstance().getAstController(project_p.getModel());
		IEC1131DomainResolver resolver = new IEC1131DomainResolver();
		// If no instance-tree root exists for the link, the method returns the empty list.
		Optional<IITNode> itNode = resolver.getITNodeRootForLink(project_p, link_p, astCntrl, true);
		
		if ( itNode.isPresent() ) {
			Link newRoot = link_p;
			IITNode rootNode = itNode.get();
			if ( selectedVariable.isPresent() ){
				//build new root ITNode
				Link variableToFind = selectedVariable.get();
				
				//resolve global variables
				if ( variableToFind.isGlobalVariable() ) {
					// For a global variable, the elements after its first two are appended to
					// link_p, so the variable is searched inside this POU's tree.
					Link subLink = variableToFind.removeHead().removeHead();
					variableToFind = new LinkBuilder(link_p).add(subLink).toLink();
				}
				// A typed variable other than the POU itself narrows the search. The node of its
				// parent becomes the new root, and the collected links are built relative to that
				// parent. If the parent node is not found, an empty list is returned.
				if(!link_p.equals(variableToFind) && variableToFind.hasType()) {
					Link parentLink = variableToFind.removeTail(); //this is a structure that we have to go inside
					ITVisitorNodeFinderBasedOnLink nodeFinder = new ITVisitorNodeFinderBasedOnLink(parentLink);
					
					rootNode.apply(nodeFinder);
					
					if ( nodeFinder.getFoundNode() == null ) {
						return Collections.emptyList();
					}
				
					newRoot = parentLink;
					rootNode = nodeFinder.getFoundNode();
				}
			}
			
			//get corresponding links
			ITVisitorDiagVarLinkCollector diagLinkCollector = new ITVisitorDiagVarLinkCollector(new ITDiagNodeFilter(), newRoot, selectedVariable);
			diagLinkCollector.setVisitArrayElems(true);//array elements are visited as well
			rootNode.apply(diagLinkCollector);
			
			linksToReturn.addAll(diagLinkCollector.getLinkforDiags());
		}
		return linksToReturn;
	}
	
	@Override
	public String getDeployedPathForDiag(String pProgramName, BuildContext buildContext, Link programInstanceLink, Link conditionVarLink) {
		String runtimeVar = null;
		// Only IEC1131 instance links are translated; for any other domain the result stays null.
		if (programInstanceLink.getDomain().equals(Link.Domain.IEC1131)){
			Link blockVariable = null;
			LinkBuilder blockVariableBld = new LinkBuilder(programInstanceLink);
			// For example, if conditionVarLink has elements [A, B, C, D], the path is built from
			// programInstanceLink followed by C and D. It is then rendered in the runtime instance
			// path format.
			Link addOn = conditionVarLink.removeHead().removeHead();
			blockVariableBld.add(addOn);
			blockVariable = blockVariableBld.toLink();
			runtimeVar = LinkResolverService.getInstance().getDisplayableFormat(buildContext.getProject(), ILinkResolver.DisplayFormat.RTP_INSTANCE_PATH, blockVariable);
		}
		return runtimeVar;
	}


	@Override
	public Link getDefaultPIInstanceVariable(IPasProject project, Link typeVarLink, Link instanceLink) {
		if ( typeVarLink.getDomain() == Link.Domain.IEC1131 ) {
			// A global variable needs no instance, so its link is returned as it is.
			if ( LogicUtils.isLinkToGlobalVar(typeVarLink) ) {
				return typeVarLink;
			} else {
				// Otherwise the first two elements are dropped. The remainder is joined to the
				// instance link as text with a '/' separator and parsed back into a Link.
				typeVarLink = typeVarLink.removeHead().removeHead();
			}

			Link varPart = typeVarLink;
			StringBuilder builder = new StringBuilder();
			builder.append(instanceLink.toString());
			builder.append("/");
			builder.append(varPart.toString());
			return new Link(builder.toString());
		} else {
			return null;
		}
	}

	@Override
	public Collection<ViewerFilter> getFiltersForAvailableDiagnosticVariables(IPasProject pasProject, Link rootType) {
		// The project and the root type are ignored, and each call returns a new single-filter
		// collection.
		return Collections.<ViewerFilter>singleton(new IEC1131VariableForDiagnosticsViewerFilter());
	}

}
