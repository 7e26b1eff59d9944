/*
 * Extends the lazy-loading array content provider so that a multi instance tree node whose block
 * interface has an anonymous or DDT array datatype can be expanded into one child per element.
 * This applies only when the superclass supplies no children. hasChildren and getChildren use the
 * same array test, so a node the tree shows as expandable gets its element children on demand. The
 * children are built anew on every getChildren call. Each gets a label such as "[3] : T" for index
 * 3 and type string T, and a link formed from the parent's link plus the index.
 */
package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.iec1131.gui.treehierarchy.LazyLoadArrayTreeViewContentProvider;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * The ContentProvider class for the diagnostic tree
 *
 */
@SuppressWarnings("restriction")
public class DiagLazyLoadArrayTreeViewContentProvider extends LazyLoadArrayTreeViewContentProvider
{
	/**
	 * These pieces make the element label; index 0 and type string T give "[0] : T".
	 */
	private static final String LSB = "["; //$NON-NLS-1$
	private static final String RSB = "]"; //$NON-NLS-1$
	private static final String SEP = " : "; //$NON-NLS-1$
	
	@Override
	public boolean hasChildren(Object node)
	{
		boolean hasChildren = super.hasChildren(node);
		
		// The array check is only a fallback, used after the superclass reports no children.
		if (!hasChildren && node instanceof MultiInstanceTreeNode)
		{
			MultiInstanceTreeNode mn = (MultiInstanceTreeNode) node;
			Object innerNode = mn.getNode();
			
			if (innerNode instanceof BlockInterface)
			{
				AIfaceDataType dataType = ((BlockInterface) innerNode).getDatatype();
				
				// Only anonymous or DDT arrays are reported as expandable here; other block
				// interface types keep the superclass answer.
				if (StructUtils.isAnonymousOrDDTArray(dataType))
				{
					return true;
				}
			}
		}
		
		return hasChildren;
	}
	
	@Override
	public Object[] getChildren(Object node)
	{
		Object[] children = super.getChildren(node);
		
		// The fallback runs only when the superclass returned null; an empty array from the
		// superclass is returned unchanged.
		if (children == null && node instanceof MultiInstanceTreeNode)
		{
			List<IPlatformInstanceTreeNode> childElements = new ArrayList<IPlatformInstanceTreeNode>();
			
			MultiInstanceTreeNode mn = (MultiInstanceTreeNode) node;
			Object innerNode = mn.getNode();
			
			if (innerNode instanceof BlockInterface)
			{
				BlockInterface blockInterface = (BlockInterface) innerNode;
				
				if (StructUtils.isAnonymousOrDDTArray(blockInterface.getDatatype()))
				{
					// Size and element type come from the array proxies factory; if the element
					// type is null, no children are built and null is returned.
					int arraySize      = ArrayIndexVarProxiesFactory.getArraySize(blockInterface);
					AIfaceDataType arrayDatatype = ArrayIndexVarProxiesFactory.getIfaceDataTypeArray(blockInterface).getArrayType();
					
					if (arrayDatatype != null)
					{
						Link interfaceLink = mn.getLink();
						// The safety flag passed in is true only for interfaces whose safety type
						// is SAFE, so one type string is used for every element.
						String type = DatatypeUtilities.getStringForDatatype(blockInterface.getSafetytype() == Safetytype.SAFE, arrayDatatype);
						
						for (int index = 0; index < arraySize; index++)
						{
							String indexLabel = getArrayIndexedLabel(index, type);
							
							// Each element link adds one segment, made of the decimal index and
							// the element type string, to the parent link; index 4 adds "4".
							Link elementLink = new LinkBuilder(interfaceLink).add((new StringBuilder().append(index).toString()), type).toLink();
							// elementLink is a new local in each iteration, so each child's
							// ILinkable returns the link for its own index.
							ILinkable linkable = () -> {
								return elementLink;
							};
							// The same label is passed for both text arguments of the node.
							childElements.add(new MultiInstanceTreeNode(linkable, indexLabel, indexLabel, null));
						}
					}
				}
				
				// An empty list leaves children null, so the viewer gets the same result as from
				// the superclass.
				if (!childElements.isEmpty())
				{
					children = childElements.toArray();
				}
			}
		}
		
		return children;
	}
	
	private String getArrayIndexedLabel(int index, String type)
	{
		StringBuilder sb = new StringBuilder();
		
		sb.append(LSB).append(index).append(RSB).append(SEP).append(type);
		
		return sb.toString();
	}
}
