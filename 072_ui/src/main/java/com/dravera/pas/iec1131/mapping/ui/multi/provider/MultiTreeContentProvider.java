/*
 * Supplies the child structure for a multi-program tree whose root is a MultiWrapper. The root
 * lists the root block of each page definition; a block lists its sub-blocks and its
 * hardware-point interface variables; a variable lists array element proxies or its sub-variables;
 * an ArrayRangeWrapper lists its element proxies. doesMultiBlockContainHWPoints walks a block's
 * subtree so that blocks without hardware points or array interfaces anywhere below them are left
 * out. hasChildren reuses getChildren, except for wrappers and array-typed variables, which report
 * children without building them.
 */
package com.dravera.pas.iec1131.mapping.ui.multi.provider;

import com.dravera.pas.iec1131.mapping.ui.MultiWrapper;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

public class MultiTreeContentProvider extends AdapterFactoryContentProvider {

	public MultiTreeContentProvider() {
		super(new PmultiItemProviderAdapterFactory());
	}

	@Override
	public Object[] getChildren(Object node) {
		
		// root node is a MultiWrapper
		if (node != null && node instanceof MultiWrapper) {
			MultiWrapper wrapper = (MultiWrapper) node;
			PasMultiProgram pasMultiProgram = wrapper.getPasMultiProgram();
			
			if (pasMultiProgram != null && pasMultiProgram.getProgramsContainer() != null) {
				List<Object> blocks = new ArrayList<Object>();
				List<PageDefinition> pageDefs = pasMultiProgram.getProgramsContainer().getPageDefinitions();
				for (PageDefinition pageDef : pageDefs) {
					// Each page's root block instance is looked up through the controller of the
					// page's project, and it is listed only if its subtree qualifies.
					TBlockInstance tBlock = MultiInstanceController.getInstance(pageDef.getProject())
							.findRootInstance(pageDef.getPage());
					if (doesMultiBlockContainHWPoints(tBlock))
						blocks.add(tBlock.getDomainObject());
				}
				
				return blocks.toArray();
			}
			
			// When there is no program or container, the root gets an empty array rather than
			// null.
			return Collections.EMPTY_LIST.toArray();
		}
		
		// Tree node is MultiDomain (Page, Block) -> add children blocks and interface
		if (node instanceof MultiDomainBlock) {
			List<Object> children = new ArrayList<Object>();
			TBlockInstance bi = MultiInstanceController.getInstance(((MultiDomainBlock) node).getProject())
					.findBlockInstance(((MultiDomainBlock) node).getLink());
			if (bi != null) {
				// Sub-blocks are added only when this block qualifies, and each one is checked
				// again on its own; interface variables below are added either way.
				if (doesMultiBlockContainHWPoints(bi)) {
					for (TBlockInstance child : bi.getBlockInstances()) {
						if (doesMultiBlockContainHWPoints(child))
							children.add(child.getDomainObject());
					}
				}
				
				for (TInterfaceInstance bii : bi.getInterfaceInstances()) {
					// Only HARDWARE_POINTS interfaces become children, and null entries are
					// skipped.
					if (bii != null && bii.getBlockInterface().getCategory() == InterfaceCategory.HARDWARE_POINTS) {
						IMAbstractVariable domainObject = bii.getDomainObject();
						// Variables whose structured type has nesting, as judged by StructUtils,
						// are left out of the tree.
						if (!StructUtils.isDDTWithNesting(domainObject.getProject(), domainObject.getDatatype())) {
							children.add(domainObject);
						}
					}
				}
			}
			
			return children.toArray();
		}

		
		// Tree node is Variable (basic, struct, array)
		if (node instanceof MultiDomainObject) {
			// Variables are expanded by processMultiDomainObject, which can return null for a
			// leaf.
			MultiDomainObject domainObject = (MultiDomainObject) node;
			Object[] array = processMultiDomainObject(domainObject);
			
			return array;
		}
		
		
		else if (node instanceof ArrayRangeWrapper) {
			// A wrapper is expanded into its index proxies through its IMAbstractVariable view.
			List<IMAbstractVariable> proxies = ArrayIndexVarProxiesFactory.getArrayIndexVarProxies((IMAbstractVariable) node, true);
			
			return proxies.toArray();
		}
		
		
		// Nodes of any other type have no children; hasChildren treats null the same as an empty
		// array.
		return null;
	}
	
	/**
	 * Array types and user-defined types that are arrays become index proxies; any other type
	 * yields its sub-variables, or null when it has none.
	 */
	private Object[] processMultiDomainObject(MultiDomainObject domainObject) {
		Object[] array = null;
		AIfaceDataType datatype = domainObject.getDatatype();
		if (datatype instanceof IfaceDataTypeArray || DatatypeUtilities.isDDTOfTypeArray(datatype)) {
			List<IMAbstractVariable> proxies = ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(domainObject, true);
			array = proxies.toArray();
		} else {
			List<?> subVariables = domainObject.getSubVariables();
			if (subVariables != null && !subVariables.isEmpty()) {
				array = subVariables.toArray();
			}
		}
		return array;
	}
	
	/**
	 * Determines whether our multi program block does contain %HW-Points or not.
	 */
	private boolean doesMultiBlockContainHWPoints(TBlockInstance pBlock){
		// Depth-first search that returns at the first interface that is HARDWARE_POINTS or
		// array-typed, whatever its category; interfaces with a null block interface are skipped.
		for(TInterfaceInstance bii : pBlock.getInterfaceInstances()) 
			if(bii.getBlockInterface() != null && (
					bii.getBlockInterface().getCategory() == InterfaceCategory.HARDWARE_POINTS 
					|| bii.getBlockInterface().getDatatype() instanceof IfaceDataTypeArray))
				return true;
		
		// A block also qualifies when any sub-block at any depth qualifies; null sub-blocks are
		// skipped.
		for(TBlockInstance bi : pBlock.getBlockInstances()) 
			if(bi != null && doesMultiBlockContainHWPoints(bi))
				return true;
			
		return false;
	}

	@Override
	public boolean hasChildren(Object node) {
		// Wrappers always report children, so their proxies are only built when the tree expands
		// them.
		if (node instanceof ArrayRangeWrapper)
			return true;
		
		// Array-case
		if (InterfaceModelPackage.eINSTANCE.getIMAbstractVariable().isInstance(node)) {
			IMAbstractVariable icm = (IMAbstractVariable) node;
			// Array-typed variables report children without creating proxies; other variables
			// depend on getChildren returning a non-empty array.
			if (icm.getDatatype() instanceof IfaceDataTypeArray) {
				return true;
			} else {
				Object[] obj = getChildren(node);
				return obj == null ? false : obj.length > 0;
			} 
			
		}
		
		// Di-case
		Object[] obj = getChildren(node);
		return obj == null ? false : obj.length > 0;
	}
}
