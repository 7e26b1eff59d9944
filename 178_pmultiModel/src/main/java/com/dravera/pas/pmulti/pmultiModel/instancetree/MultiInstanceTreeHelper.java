package com.dravera.pas.pmulti.pmultiModel.instancetree;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITForNamedPOUGetter;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.ITPITreeBuilder;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;
import com.dravera.pas.pmulti.pmultiModel.util.MultiArrayUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

public class MultiInstanceTreeHelper {
	
	private static final String CLOSE_ARRAY_BRACKET = "]";
	private static final String OPEN_ARRAY_BRACKET = "[";
	private static final String DOT_DOT = "..";
	private static final String SEPERATOR = " : ";



	/**
	 * Returns the instance tree for the given block instance. <br>
	 * A block instance without abstract block gets the full instance tree
	 * with all children. <br>
	 * A compound block returns its own instance tree. <br>
	 * Any other block gets a single node with its interfaces or POU children.
	 * 
	 * @param tBlockInstance
	 *            - the block instance
	 * @return IPlatformInstanceTreeNode for the given block instance
	 */

	public static IPlatformInstanceTreeNode getInstanceTreeForPage(
			TBlockInstance tBlockInstance) {
		// Only an instance with no abstract block gets the full recursive tree. A compound block
		// reuses its stored instance tree, so nothing is rebuilt here.
		if (tBlockInstance.getAbstractBlock() == null) {
			return MultiInstanceTreeHelper.getInstanceTree(tBlockInstance);
		} else if ((tBlockInstance.getAbstractBlock() instanceof CompoundBlock)) {
			return (IPlatformInstanceTreeNode) ((CompoundBlock) tBlockInstance
					.getAbstractBlock()).getInstanceTree();
		} else {
			return getInstanceTreeNodeNoChildren(tBlockInstance);
		}
	}

	/**
	 * Returns the instance tree with all children of the given block instance.
	 * NestedUDLEPous are processed, see {@link #getInstanceTreeForPage(TBlockInstance)}.
	 * 
	 * @param tBlockInstance
	 * @return Instance tree for the given block instance.
	 */

	public static IPlatformInstanceTreeNode getInstanceTree(
			final TBlockInstance tBlockInstance) {
		return MultiInstanceTreeHelper.getInstanceTree(tBlockInstance, true);
	}

	/**
	 * Returns an instance tree for the given block instance. Whether nestedUDLE
	 * pous are processed or not is controlled by parameter.
	 * 
	 * @param tBlockInstance
	 * @param showNestedUDLEPous
	 * @see #getInstanceTreeForPage(TBlockInstance)
	 * @return the root Node of the instanceTree, with the child block instances sorted
	 */
	public static IPlatformInstanceTreeNode getInstanceTree(
			TBlockInstance tBlockInstance, boolean showNestedUDLEPous) {
		
		IPlatformInstanceTreeNode root = getInstanceTreeNodeNoChildren(
				tBlockInstance, showNestedUDLEPous);
		IPlatformInstanceTreeNode childTree = null;
		List<IPlatformInstanceTreeNode> instanceTreeNodes = new ArrayList<IPlatformInstanceTreeNode>();
		for (TBlockInstance childInstance : tBlockInstance
				.getBlockInstances()) {
			childTree = getInstanceTree(childInstance, showNestedUDLEPous);
            // Skipping null subtrees keeps the sort and addChild free of null entries.
            if(childTree != null){
            	instanceTreeNodes.add(childTree);
            }
		}
		// Child subtrees are sorted by the nodes' own ordering before they are attached. This
		// keeps sibling order independent of the order of the block instance list.
		Collections.sort(instanceTreeNodes);
		for (IPlatformInstanceTreeNode treeNode : instanceTreeNodes) {
				root.addChild(treeNode);
		}
		return root;
	}

	/**
	 * Creates an Instance Tree Node for the given BlockInstance, processing
	 * nested UDLE pous.
	 *
	 * @param tBlockInstance
	 * @return IPlatformInstanceTreeNode representing the given tBlockInstance
	 */
	
	public static IPlatformInstanceTreeNode getInstanceTreeNodeNoChildren(
			final TBlockInstance tBlockInstance) {
		return getInstanceTreeNodeNoChildren(tBlockInstance, true);
	}
	
	/**
	 * Creates a single Instance Tree Node for the given BlockInstance. The label for
	 * the node depends on type of the block:
	 * <ul>
	 * <li><b>CompoundBlock</b> and <b>AspectBlock</b><br>
	 * The label is the instance name of the block instance and the type id of the block.</li>
	 * <li><b>Other blocks</b><br>
	 * The label is the instance name of the block instance and the content of the
	 * parameter <b>name</b> of the block.</li>
	 * </ul>
	 * The image is taken from the item provider, combined with a protection overlay if present.
	 *
	 * @param tBlockInstance
	 * @return IPlatformInstanceTreeNode representing the given tBlockInstance
	 */
	public static IPlatformInstanceTreeNode getInstanceTreeNodeNoChildrenNoInterfaces(
			final TBlockInstance tBlockInstance){
		Notifier target = getNotifier(tBlockInstance);
		
		IItemLabelProvider labelProvider = (IItemLabelProvider) new PmultiItemProviderAdapterFactory()
				.createAdapter(target);

		Image image = null;
		List<Object> images = new ArrayList<Object>(2);
		// Images are only looked up while the workbench runs. Without it the list may stay empty,
		// and the node is then created with a null image.
		if (PlatformUI.isWorkbenchRunning()) {
			images.add(ExtendedImageRegistry.getInstance().getImage(
					labelProvider.getImage(target)));
		}
		// create the label
		String label = tBlockInstance.getBlockName();
		AbstractBlock abstractBlock = tBlockInstance.getAbstractBlock();
		if ((abstractBlock instanceof CompoundBlock)) {
			CompoundBlock cb = (CompoundBlock) abstractBlock;
			label += SEPERATOR + cb.getTypeId();
		} else if(abstractBlock instanceof AspectBlock){
			// The label is reset to the block name, which gives the same starting text as the
			// compound block case, followed by the type id.
			label = tBlockInstance.getBlockName();
			label += SEPERATOR + abstractBlock.getTypeId();
		} else if(abstractBlock != null){
			// For blocks that are neither compound nor aspect, the "name" parameter is appended.
			// If that parameter is missing, the label ends in "null".
			label += SEPERATOR + (String) abstractBlock.getParameters().get("name");
		}
		Object protectionOverlayImage = null;
		// A page's protection overlay takes precedence. The aspect block overlay is only consulted
		// for instances without a page.
		if(tBlockInstance.getPage() != null){
			protectionOverlayImage =  
					MultiModelUtils.getPageProtectionOverlayImage(tBlockInstance.getPage());
		} else if(tBlockInstance.getAbstractBlock() instanceof AspectBlock){
			protectionOverlayImage = MultiModelUtils.
					getAspectBlockProtectionOverlayImage((AspectBlock)tBlockInstance.getAbstractBlock());
		}
		if(protectionOverlayImage != null){
			images.add(protectionOverlayImage);
		}
		
		if(!images.isEmpty()){
			// All collected images are stacked into one composed image. The block image lies
			// underneath and the protection overlay on top.
			image = ExtendedImageRegistry.getInstance().getImage(new ComposedImage(images));
		}
		MultiInstanceTreeNode root = 
			new MultiInstanceTreeNode(tBlockInstance, label, tBlockInstance.getBlockName(), image);
		return root;
	}
	
	private static Notifier getNotifier(final TBlockInstance tBlockInstance){
		Notifier target = null;
		// For an instance on a page, the page's CB type is used as the adapter target when it is
		// present, and the page definition otherwise. The abstract block is used only when there
		// is no page.
		if(tBlockInstance.getPage() != null){
			if(tBlockInstance.getPage().getCbType() != null)
				target = tBlockInstance.getPage().getCbType();
			 else 
				target = tBlockInstance.getPage().getPageDefinition(); 
		} else {
			target = tBlockInstance.getAbstractBlock();
		}
		return target;
	}

	/**
	 * Creates an Instance Tree Node for the given BlockInstance, see
	 * {@link #getInstanceTreeNodeNoChildrenNoInterfaces(TBlockInstance)}, and adds its pins:
	 * <ul>
	 * <li><b>AspectBlock</b> - the children of the 1131 POU of the aspect type.</li>
	 * <li><b>UDLE block</b> - the children of the 1131 POU named by the parameter <b>name</b>,
	 * if nested UDLE pous are shown.</li>
	 * <li><b>Other blocks</b> - the interface instances of the block instance.</li>
	 * </ul>
	 * @param tBlockInstance
	 * @param showNestedUDLEPous
	 * @return an instance of {@link MultiInstanceTreeNode} representing the given tBlockInstance.
	 */
	public static IPlatformInstanceTreeNode getInstanceTreeNodeNoChildren(
			final TBlockInstance tBlockInstance, boolean showNestedUDLEPous) {
		MultiInstanceTreeNode root = (MultiInstanceTreeNode) getInstanceTreeNodeNoChildrenNoInterfaces(tBlockInstance);
		Notifier target = getNotifier(tBlockInstance);

		AbstractBlock abstractBlock = tBlockInstance.getAbstractBlock();
		// Blocks without a type get no pins at all, whatever kind of block they are.
		if (abstractBlock != null && abstractBlock.getType() != null) {
			/*
			 * Create aspect block tree node with the pins of its POU
			 */
			if ((abstractBlock instanceof AspectBlock)) {
				// The cast is to AspectBlock from target, not from abstractBlock. It holds only
				// while the instance has no page, because getNotifier then returns the abstract
				// block itself. With a page, target is the page's CB type or its page definition.
				String pouName = ((AspectBlock) target)
						.getType()
						.getName();
				add1131PouToTree(tBlockInstance, pouName, root);
			}
			// create 1131 POU nodes
			else if (showNestedUDLEPous && tBlockInstance.getAbstractBlock() != null
					&& tBlockInstance.getAbstractBlock().getBlockType() == 1000) {
				/* Compound block for UDLE Pou */
				String pouName = (String) tBlockInstance.getAbstractBlock()
						.getParameters().get("name");
				add1131PouToTree(tBlockInstance, pouName, root);
				
			}
			/*
			 * Create base block tree node with pins
			 */
			else if(abstractBlock != null){
				for (TInterfaceInstance bii : tBlockInstance.getInterfaceInstances()) {
					Object subTree = MultiInstanceTreeHelper
							.getInstanceTree(bii);
					if (subTree != null)
						root.addChild((IPlatformInstanceTreeNode) subTree);
				}
				return root;
			}
		}
		return root;
	}

	private static void add1131PouToTree(final TBlockInstance tBlockInstance,
			String pouName, MultiInstanceTreeNode root) {
		/* Create Instance Tree for pou name */
		IPlatformInstanceTreeNode pouInstTree = create1131POUTree(tBlockInstance, pouName);
		// If no POU tree is found, or it has no child list, the node keeps only its label and
		// image and gets no pins.
		if (pouInstTree == null || pouInstTree.getChildren() == null) {
			return;
		}
		// Only POU children that match a parameter-category interface instance by name are
		// skipped. Names are compared ignoring case. Children with no matching interface instance,
		// or matching one of another category, are still added.
		CHILDREN: for (IPlatformInstanceTreeNode childNode : pouInstTree
				.getChildren()) {
			/*
			 * Check whether the child is already set in the tBlockInstance 
			 */
			List<TInterfaceInstance> children = tBlockInstance.getInterfaceInstances();
			CHECK_FOR: 
				for(TInterfaceInstance bii : children){
				if(bii.getName().equalsIgnoreCase(childNode.getName())){
					/*
					 * Parameters of the block instance are not displayed.
					 */
					if(bii.getBlockInterface() != null
							&& bii.getBlockInterface().getCategory() == InterfaceCategory.PARAMETERS)
						continue CHILDREN;
					// Only the first name match is looked at. Later interface instances with the
					// same name are not checked for the parameter category.
					break CHECK_FOR;
				}
			}
			// this child is only added to
			// the given container
			root.addChild(childNode);
		}
	}

	/**
	 * Creates the IPlatformInstanceTreeNode for the provided POU.
	 * @param tBlockInstance the TBlockInstance is used to get the project.
	 * @param pouName
	 * @return an instance of IPlatformInstanceTreeNode, constructed from the provided POU
	 */
	private static IPlatformInstanceTreeNode create1131POUTree(
			final TBlockInstance tBlockInstance, String pouName) {
		IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin
				.getPASService(IIEC1131DataService.class.getName());
		Object instanceTreeForPou = service.getInstanceTreeForPou(
						pouName, tBlockInstance.getProject());
		// fall back to building the tree from the named POU
		if (instanceTreeForPou == null) {
			ITForNamedPOUGetter itGetter = new ITForNamedPOUGetter();
			IITNode itroot = itGetter.getITForNamedPOU(pouName);
			if (itroot != null) {
				ITPITreeBuilder iec1131PitBuilder = new ITPITreeBuilder(itroot);
				// The builder must be applied to the root before getPITRoot is read, otherwise the
				// root it returns has not been built yet.
				itroot.apply(iec1131PitBuilder);
				instanceTreeForPou = iec1131PitBuilder.getPITRoot();
			}
		}
		return (IPlatformInstanceTreeNode) instanceTreeForPou;
	}

	/**
	 * Returns a tree node for the given interface instance. The label of the
	 * tree node is dependent of the datatype of the value.<br>
	 * All children of this instance are also added into the tree.
	 * 
	 * @param tInterface
	 * @return a tree node for the IInstanceInterface, or <code>null</code> for
	 *         parameters and non interface connection points
	 */
	public static IPlatformInstanceTreeNode getInstanceTree(
			final TInterfaceInstance tInterface) {
		// Interfaces without a block interface, as well as parameter and non-interface connection
		// points, produce no node. Callers therefore have to skip null results.
		if(tInterface.getBlockInterface() == null || 
				tInterface.getBlockInterface().getCategory().equals(InterfaceCategory.PARAMETERS) || 
				tInterface.getBlockInterface().
						getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT))
			return null;
		
		String name = tInterface.getName();
		// The data type text depends on whether the interface is SAFE, so the same data type can
		// be labelled differently for safe and non-safe interfaces.
		String dataType =DatatypeUtilities.getStringForDatatype((tInterface.getBlockInterface()
				.getSafetytype().equals(Safetytype.SAFE)), tInterface.getBlockInterface().getDatatype());
		String label = tInterface.getName() + SEPERATOR + dataType;
		
		/*
		 *    Create the node of the Tree Interface
		 */
		MultiInstanceTreeNode node = new MultiInstanceTreeNode(tInterface, label, name, null);
		
		/*
		 *    if the Datatype is an DDT array insert arrayElemnts as children for displaying the the TreeNode
		 */
		if(StructUtils.isAnonymousOrDDTArray(
				tInterface.getBlockInterface().getDatatype())){
			/*
			 *    The MultiDomainObject owns the ArrayType and the size of the array. 
			 */
			MultiDomainObject parentMdo = tInterface.getMultiDomainObject();
			
			/*
			 *   The datatype of a array element, to ensure that the same datatype is used in the name of array element and
			 *   as the datatype of an arrayElement.  
			 */
			AIfaceDataType arrayDatatype = ArrayIndexVarProxiesFactory.getIfaceDataTypeArray(parentMdo).getArrayType();
			// The element type string is built once and shared by all range and element labels. It
			// follows the safety type of the multi domain object, not of the interface.
			String type = 
				DatatypeUtilities.getStringForDatatype(parentMdo.getSafetytype() == Safetytype.SAFE, 
						arrayDatatype);

			/*
			 * Create the childTreeNodes for an Array. If the size is at least 100 range proxies are created,
			 * otherwise the sub variables are used. A range reaching 10000 is shown as a single TreeNode
			 * without elements and ends the processing.
			 */
			int arraySize = ArrayIndexVarProxiesFactory.getArraySize(parentMdo);
			List<IMAbstractVariable> proxies = null;
			// At 100 or more elements the array is shown as range proxies, which are grouped under
			// range nodes. Below 100 the sub variables of the multi domain object are listed
			// directly as element nodes.
			if(arraySize >= 100){
				proxies = ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(parentMdo, true);
			} else {
				proxies = parentMdo.getSubVariables();
			}
			for(IMAbstractVariable child : proxies){
				// Every element takes the safety type of the owning interface. This happens before
				// any label is built, so elements and ranges report the same safety type as the
				// array.
				child.setSafetytype(tInterface.getBlockInterface().getSafetytype());
				if(child instanceof ArrayRangeWrapper){
					ArrayRangeWrapper rw = (ArrayRangeWrapper) child;
					String rangeLabel = convertToArrayLabelString(rw, type);
					MultiInstanceTreeNode rangeNode = new MultiInstanceTreeNode(child, rangeLabel, child.getDisplayName(), null);
					node.addChild(rangeNode);
					// The range node has already been added when this check runs. A range whose
					// upper index reaches 10000 therefore stays in the tree as a single node with
					// no element children, and the loop ends, so any proxies after it get no
					// nodes.
					if(rw.getUpperIndex() >= 10000 ){
						break;
					}

					// Each index from the lower to the upper bound, both included, gets its own
					// element node. A range of 100..199 therefore creates 100 array element
					// objects and 100 child nodes below the range node.
					for(Integer index = rw.getLowerIndex(); index <= rw.getUpperIndex(); index++ ){
						/*
						 *  Create the ArrayElement MultiDomainObject for the array index
						 */
						MultiDomainObject arrayElementObj = MultiArrayUtils.
								createArrayElement(parentMdo, arrayDatatype, type, index);
						addArrayElementToTree(rangeNode, type, arrayElementObj);
					}
				} else {
					/*
					 * Array elements which are not ranges are added directly as children to the parent
					 */
					addArrayElementToTree(node, type, child);
				}
			}
			return node;
		} else {
				List<TInterfaceInstance> children = tInterface
						.getInterfaceInstances();
				// A null child list still returns the bare node and does not fail.
				if (children != null) {
					for (TInterfaceInstance child : children) {
						IPlatformInstanceTreeNode subTree = getInstanceTree(child);
						if (subTree != null)
							node.addChild(subTree);
					}
					return node;
				} else {
					return node;
				}
		}
	}
	
	/**
	 * Adds an ArrayElement <br> {@link IMAbstractVariable} to an TreeNode.<br>
	 * 
	 * @param node parent
	 * @param type of the data the interface value
	 * @param child ArrayElement
	 */
	public static void addArrayElementToTree(MultiInstanceTreeNode node, String type, IMAbstractVariable child){
			String indexLabel =
				convertToArrayLabelString(child.getLink()) + SEPERATOR + type;
			MultiInstanceTreeNode indexNode = 
				new MultiInstanceTreeNode(child, indexLabel, child.getDisplayName(), null);
			node.addChild(indexNode);
	}

	/**
	 * Converts the given Range to an appropriate label. If the upper index is 10000 or more, the label
	 * ends with the last upper array range text and has no type.
	 * @param range
	 * @param type of the range
	 * @return the range label to display in the tree
	 */
	private static String convertToArrayLabelString(ArrayRangeWrapper range, String type)
	{
		String label = "";
		int upperLimit = range.getUpperIndex();	
		/*
		 *  The last range has no displayable upper limit, so the resource text replaces it.
		 */
		if(upperLimit >= 10000){
			// Open-ended ranges are labelled as "[lower" followed by the resource text and "]",
			// with no upper bound and no type suffix. A closed range from 0 to 99 with type T
			// gives "[0..99] : T".
			label = OPEN_ARRAY_BRACKET + range.getLowerIndex() + ResourceMessages.LastUpperArrayRange + 
				CLOSE_ARRAY_BRACKET;
		} else {
			label = OPEN_ARRAY_BRACKET + range.getLowerIndex() + DOT_DOT +
					upperLimit + CLOSE_ARRAY_BRACKET + SEPERATOR + type;
		}
		return label;
	}
	/**
	 * Returns the Label for an array element, containing its index.
	 * @param link
	 * @return the array label: [index]
	 */
	
	private static String convertToArrayLabelString(Link link){
		// The link instance must be a decimal integer string. Anything else makes parseInt throw a
		// NumberFormatException. An instance of "7" gives the label "[7]".
		int index = Integer.parseInt(link.getInstance());
		return OPEN_ARRAY_BRACKET + index + CLOSE_ARRAY_BRACKET;
	}
}
