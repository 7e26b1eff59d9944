/*
 * Builds and queries the instance tree for multi-domain programs, and supplies the tree's filters
 * and content provider. getRoot picks an organizer strategy from the type of the context object
 * and returns that strategy's root; getRefreshedTree wraps this root under a new multi root node.
 * getIMVariable resolves a dotted path by first finding the page named by the path's first
 * segment. It then walks that page's root block instance, checking interface instances and
 * sub-elements before descending into child block instances. Filters and the content provider are
 * partly taken from the IEC 1131 data service, when that service is registered.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.gui.treeview.ITreeOrganiser;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.dravera.pas.services.core.logic.interfaces.IInstanceTreeService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Implementation for <i>IInstanceTreeService</i> and <i>ITreeOrganiser</i> interface for the P variant.
 *
 */
public class MultiInstanceTreeService implements IInstanceTreeService, ITreeOrganiser{
	
	/**
	 * Lazily created shared instance, returned by every getInstance call after the first.
	 */
	private static MultiInstanceTreeService _organizer;
	
	public static MultiInstanceTreeService getInstance(){
		if (_organizer == null)
			_organizer = new MultiInstanceTreeService();
		return _organizer;
	}
	
	/**
	 * to get the Root of the instance tree.
	 *@param context
	 *@return
	 */
	public IPlatformInstanceTreeNode getRefreshedTree(Object context){
		// Computed before the wrapper is built, so a null root still yields an empty multi root
		// rather than null.
		IPlatformInstanceTreeNode root = this.getRoot(context);
		IPlatformInstanceTreeNode newRoot = new ProjectOrganizerStrategy(null).createMultiRoot();
		if (root != null){
			newRoot.addChild(root);
		}
		return newRoot;
	}
	
	@Override
	public IPlatformInstanceTreeNode getRoot(Object context) {
		// A multi-domain block is swapped for its block instance, found through its link, so that
		// it takes the block instance strategy; if no instance is found, the context becomes null
		// and falls to the project strategy.
		if (context instanceof MultiDomainBlock){
			MultiDomainBlock mBlock = (MultiDomainBlock) context;
			TBlockInstance tBlockInstance = MultiInstanceController.getInstance(((MultiDomainBlock)context).getProject()).findBlockInstance(mBlock.getLink());
			context = tBlockInstance;
		}
		IInstanceTreeOrganizerStrategy<?> strategy = getOrganizerStrategy(context);
		return strategy.getRoot();
	}
	
	
	/**
	 * To retrieve the given instance strategy
	 * @param context
	 * @return 
	 */
	IInstanceTreeOrganizerStrategy<?> getOrganizerStrategy(Object context){
		// The checks run in this order and the first match wins, so an object that fits several
		// types gets the earliest strategy; null is treated like a project.
		if (context instanceof PasProject 
				|| context instanceof Project 
				|| context == null){
			return new ProjectOrganizerStrategy(context);
		}else if (context instanceof ComponentBlockType ){
			 return new CBTypeOrganizerStrategy((ComponentBlockType)context);
		}else if (context instanceof ComponentBlockTypesContainer){
			return new CBTypeNodeOrganizerStrategy((ComponentBlockTypesContainer)context);
		}else if (context instanceof Task){
			return new TaskOrganizerStrategy2((Task)context);
		}else if (context instanceof TBlockInstance){
			return new TBlockInstanceOrganizerStrategy((TBlockInstance)context);
		}else if (context instanceof MultiDomainObject){
			return new MultiDomainObjectOrganizerStrategy((MultiDomainObject)context);
		}else if (context instanceof PObject || 
				(context instanceof IMAbstractVariable && ((IMAbstractVariable)context).getAspectID() == 4)){
			return new POUOrganizerStrategy(context);
		}else {
			return new NullOrganizerStrategy(context);
		}
	}
	
	@Override
	public boolean isNodeInInstanceTree(IPlatformInstanceTreeNode root, Link link) {
		PasMultiNodeFinder finder = new PasMultiNodeFinder(link);
		root.apply(finder);
		return finder.found();
	}
	

	/**
	 * Visitor that stops the whole traversal at the first node whose link equals the target; nodes
	 * without a link are not compared but are still passed to the base visitor.
	 */
	private static class PasMultiNodeFinder extends PlatformInstanceTreeVisitor {
		Link _linkToFind;
		boolean _found = false;
		
		public PasMultiNodeFinder(Link linkToFind) {
			_linkToFind = linkToFind;
		}
		
		@Override
		public void visit(PlatformInstanceTreeNode node)
		{
			// Guards against visits that still arrive after a match has set the stop flag.
			if (_found)
				return;
			if ((node.getLink() != null) && node.getLink().equals(_linkToFind)) {
				_found = true;
				// Inherited flag that tells the base visitor to stop walking the rest of the tree.
				_stopVisiting = true;
			} else {
				super.visit(node);
			}
		}		
		public boolean found(){
			return _found;
		}
	}
	/**
	 * @see IInstanceTreeService#getIMVariable(String)
	 */
	@Override 
	public IMVariable getIMVariable(String ipath){
		Project proj = PlatformLogicPlugin.getProjectManager().getActiveProject(); 
		PasMultiProgram pasMulti = getPasMultiProgram(proj);
		List<PageDefinition> pages = pasMulti.getProgramsContainer().getPageDefinitions();
		// The path must contain a dot, and the text before the first dot names the page; for
		// example, "Page1.Motor.Speed" looks up page "Page1" and resolves "Motor.Speed" below it.
		String firstPart = ipath.substring(0, ipath.indexOf('.'));
		for (PageDefinition page : pages){
			if ((page.getName().equals(firstPart))){
				TBlockInstance blkInst = MultiInstanceController.getInstance(page.getProject()).findRootInstance(page.getPage());
				return recursiveGetByName(blkInst, ipath.substring(ipath.indexOf('.') + 1));
			}
		}
		// No page has the given first segment.
		return null;
	}

	/**
	 * Resolves the dotted path below the given block instance, first among its
	 * interface instances and their sub elements, then in its child block instances.
	 * @param bi
	 * @param substring
	 * @return
	 */
	private IMVariable recursiveGetByName(TBlockInstance bi, String substring){
		String name = substring;
		for (TInterfaceInstance bii : bi.getInterfaceInstances()){
			if (bii.getName().equals(name)){
				return (IMVariable) bii.getDomainObject();

			}else{ //search deeper
				// The element type is read once per interface instance, and only when it has
				// sub-elements, because every sub-element of one instance shares the same naming
				// rule.
				boolean isTypeDetermined = false;
				boolean isArraySubElement = false;
				for (TInterfaceInstance subInterface : bii.getInterfaceInstances()){
					
					if (!isTypeDetermined){
						isTypeDetermined = true;
						final IMAbstractVariable domainVariable = (IMAbstractVariable) bii.getDomainObject();
						final AIfaceDataType type = domainVariable.getDatatype();
						if (type instanceof IfaceDataTypeArray){
							isArraySubElement = true;
						}
					}
					
					String elementName = "";//$NON-NLS-1$
					// Array elements are matched by their own name, while structure members are
					// matched as "parent.member"; only one level of sub-elements is checked here.
					if (isArraySubElement){
						elementName = subInterface.getName();
					}else{
						elementName = bii.getName()+"."+subInterface.getName();//$NON-NLS-1$
					}
						
					if (elementName.equals(name)){
						return (IMVariable) subInterface.getDomainObject();
					}
				}
			}
		}
		
		// Reached when nothing matches the whole remaining name; the name is split at its first
		// dot to pick a child block, so "Motor.Speed" recurses into child block "Motor" with
		// "Speed".
		String remainder = "";//$NON-NLS-1$
		int dotIndex = substring.indexOf('.');
		// With no dot, or a dot at position 0, the whole string stays the block name and the
		// recursion gets an empty remainder.
		if (dotIndex > 0){
			name = substring.substring(0, dotIndex);
			remainder = substring.substring(dotIndex + 1);
		}
		MultiInstanceController mic = MultiInstanceController.getInstance(bi.getProject());
		
		for (TBlockInstance tChild : mic.findAllChildBlockInstances(bi)){
			if (tChild.getBlockName().equals(name)){
				return recursiveGetByName(tChild, remainder);
			}
		}
		
		return null;
	}
	/**
	 * To get the pas multi domain model.
	 * @param project
	 * @return
	 */
	private PasMultiProgram getPasMultiProgram(Project project){
		return MultiModelUtils.getPasMultiProgramFromProject(project);
	}
	
	@Override
	public boolean isBlockInstanceOfName(IPlatformInstanceTreeNode node, String name) {
		// Matches only when the node is a block instance of an aspect block whose POU name equals
		// the given name, ignoring case.
		if (node.getNode() instanceof TBlockInstance){
			AbstractBlock aBlock = ((TBlockInstance) node.getNode()).getAbstractBlock();
			if (aBlock instanceof AspectBlock){
				Program pou = (Program) ((AspectBlock) aBlock).getPOU();
				if (pou != null && pou.getName().equalsIgnoreCase(name)){
					return true;
				}
			}
		}
		return false;
	}
	
	@Override
	public ViewerSorter getSorter(IPlatformInstanceTreeNode rootNode) {
		return null;
	}
	
	@Override
	public List<ViewerFilter> getFilters(IPlatformInstanceTreeNode rootNode, Object context) {
		List<ViewerFilter> filters = new ArrayList<ViewerFilter>();
		
		// The folder based filter is added only when the context is an IEC 1131 container.
		if (context instanceof IEC1131Container)
			filters.add(new MultiFolderBasedFilter());
		
		filters.add(new MultiFunctionInterfaceVariableFilter());
		filters.add(new MultiErrorVariableFilter());
		
		IIEC1131DataService iec1131service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		
		// Filters from the IEC 1131 data service are appended after the multi-domain filters, and
		// only when that service is registered.
		if (iec1131service != null)
			filters.addAll(iec1131service.getInstanceTreeFilters());
		
		return filters;
	}
	
	@Override
	public IContentProvider getContentProvider() {
		// The IIEC1131DataService is the one who has it.
		IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		// Returns null when no IEC 1131 data service is registered.
		if (service != null)
			return service.getInstanceTreeContentProvider();
		else
			return null;
	}
	
}
