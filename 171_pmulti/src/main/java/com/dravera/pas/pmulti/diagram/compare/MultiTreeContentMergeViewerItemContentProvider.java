package com.dravera.pas.pmulti.diagram.compare;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.compare.MultiCompareEqualityHelper;
import com.dravera.pas.pmulti.pmultiModel.compare.MultiCompareUtil;
import com.dravera.pas.pmulti.pmultiModel.impl.EIntegerToAbstractBlockMapImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.StringToAbstractBlockMapImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.compare.rcp.ui.mergeviewer.IMergeViewer;
import org.eclipse.emf.compare.rcp.ui.mergeviewer.item.IMergeViewerItem;
import org.eclipse.emf.compare.rcp.ui.structuremergeviewer.groups.IDifferenceGroupProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IContentProvider;

/**
 * This ContentProvider mainly is intended to change the default EMF Compare behavior of sorting the
 * children returned by the different sides of the comparison instead of the merged model.
 */
public class MultiTreeContentMergeViewerItemContentProvider extends AdapterFactoryContentProviderHelper implements
IContentProvider
{
	// Filters out interface descriptions that should not be shown in the merge viewer
	private static final Predicate<Object> MULTI_MODEL_FILTER = new Predicate<Object>() {
		// Returns false to drop an item; anything that is not an interface description on its own
		// side is always kept.
		@Override
		public boolean apply(Object input) {
			boolean remove = false;
			if(input instanceof IMergeViewerItem) {
				IMergeViewerItem item = (IMergeViewerItem) input;
				Object thisSide = item.getSideValue(item.getSide());
				Object otherSide = item.getSideValue(item.getSide().opposite());
				if(thisSide instanceof InterfaceDescription)
				{
					InterfaceDescription thisSideDescription = (InterfaceDescription) thisSide;
					// The cast assumes the other side is an interface description or null; any
					// other type there throws ClassCastException.
					InterfaceDescription otherSideDescription = (InterfaceDescription) otherSide;
					
					// Descriptions are hidden when their owning blocks differ in type, since
					// comparing their ports would pair unrelated things.
					if(areDifferentBlockTypes(item, thisSideDescription, otherSideDescription)){
						remove = true;
						return !(remove);
					}

					// Non-interface connection points are never shown, whatever their differences.
					if(thisSideDescription.getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT))
					{
						remove = true;
						return !(remove);
					}
					// Equivalent descriptions carry no difference, so they are dropped to keep the
					// tree to changed ports.
					if(MultiCompareEqualityHelper.areEObjectsEquivalent(thisSideDescription, otherSideDescription))
					{
						remove = true;
						return !(remove);
					}
					// Parameter points skip the visibility check and stay shown even when hidden
					// on both sides.
					if(!(thisSideDescription instanceof ParameterPoint || otherSideDescription instanceof ParameterPoint))
					{
						if(thisSideDescription != null && otherSideDescription != null)
						{
							// Hidden on both sides means nothing visible changed; hidden on only
							// one side is kept as a difference.
							if(!thisSideDescription.isVisible() && !otherSideDescription.isVisible())
							{
								remove = true;
								return !(remove);
							}
						}
					}
				}
			}
			return !(remove);
		}

		// Returns false when either block cannot be resolved, so one-sided items are never dropped
		// here.
		private boolean areDifferentBlockTypes(IMergeViewerItem item, InterfaceDescription descriptionA, InterfaceDescription descriptionB) {
			AbstractBlock blockA = getAbstractBlock(item, item.getSide(), descriptionA);
			AbstractBlock blockB = getAbstractBlock(item, item.getSide().opposite(), descriptionB);
			
			//Blocks differ if either their type identifiers or their block type names differ
			if(blockA != null && blockB != null && (!blockA.getTypeId().equals(blockB.getTypeId()) || !blockA.getBlockTypeName().equals(blockB.getBlockTypeName()))){
				return true;
			}
			return false;
		}

		private AbstractBlock getAbstractBlock(IMergeViewerItem item, IMergeViewer.MergeViewerSide side, InterfaceDescription description)
		{
			AbstractBlock block = null;
			if(description != null){
				// A description held by a block type takes its block from the parent item on the
				// same side instead of its container.
				if(description.eContainer() instanceof AbstractBlock){
					block = (AbstractBlock) description.eContainer();
				}else if(description.eContainer() instanceof BlockType){
					block = (AbstractBlock) item.getParent().getSideValue(side);
				}
			}
			return block;
		}
	};
	
	private IDifferenceGroupProvider _differenceGroupProvider;
	private Predicate<? super EObject> _differenceFilterPredicate;

	/**
	 * Sole constructor.
	 * 
	 * @param adapterFactory
	 *            Adapter factory this will rely upon.
	 * @param differenceGroupProvider
	 *            the difference group provider to use when getting children.
	 * @param differenceFilterPredicate
	 *            The predicate to use when filtering out {@link Diff}s.
	 */
	public MultiTreeContentMergeViewerItemContentProvider(AdapterFactory adapterFactory, IDifferenceGroupProvider differenceGroupProvider, Predicate<? super EObject> differenceFilterPredicate)
	{
		// The provider and predicate are kept so the grouping below asks for children with the
		// same filtering the base class uses.
		super(adapterFactory, differenceGroupProvider, differenceFilterPredicate);
		this._differenceGroupProvider = differenceGroupProvider;
		this._differenceFilterPredicate = differenceFilterPredicate;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getParent(Object object)
	{
		//Add this particular logic to avoid showing children arbitrarily from one side of the tree to the other in the viewers 
		if(object instanceof IMergeViewerItem.Container)
		{
			IMergeViewerItem.Container container = (IMergeViewerItem.Container) object;
			Object value = container.getSideValue(container.getSide());

			if(value instanceof AbstractBlock)
			{
				// Parents of block items are resolved from the item above them, so a block is not
				// reported under a parent from the other side.
				return super.getParent(container.getParent());
			}
		}
		return super.getParent(object);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object[] getChildren(Object object)
	{
		Object[] children = null;
		if(object instanceof IMergeViewerItem.Container)
		{
			IMergeViewerItem.Container item = (IMergeViewerItem.Container) object;
			Object value = item.getSideValue(item.getSide());
			// Only page children are regrouped; any other container keeps the base ordering,
			// filtered below.
			if(value instanceof Page)
			{
				List<Object> properChildren = new ArrayList<Object>();
				List<Object> otherChildren = new ArrayList<Object>();

				List<Object> inputs = new ArrayList<Object>();
				List<Object> outputs = new ArrayList<Object>();
				List<Object> blocks = new ArrayList<Object>();
				List<Object> connections = new ArrayList<Object>();

				//Recover the children from the super class, which then will rely on us only
				//to handle the actual logic which will separate the sorting, based on the original children ordering
				children = super.getChildren(item);
				//Iterate over the retrieved children
				for (Object childObject : children)
				{
					//If the multipage provides elements to be shown, see for their types
					if(childObject instanceof IMergeViewerItem.Container)
					{
						IMergeViewerItem.Container childItem = (IMergeViewerItem.Container) childObject;
						Object childValue = childItem.getSideValue(childItem.getSide());
						Object otherSide = childItem.getSideValue(childItem.getSide().opposite());
						if(childValue instanceof StringToAbstractBlockMapImpl)
						{
							//If the particular side provides an entry of the type StringToAbstractBlockMap, retrieve their children
							//and see those again.
							for (IMergeViewerItem abstractBlock : childItem.getChildren(_differenceGroupProvider, _differenceFilterPredicate))
							{
								IMergeViewerItem.Container abstractBlockItem = (IMergeViewerItem.Container) abstractBlock;
								Object thisSideAbstractBlockItem = abstractBlockItem.getSideValue(abstractBlockItem.getSide());
								Object otherSideAbstractBlockItem = abstractBlockItem.getSideValue(abstractBlockItem.getSide().opposite());
								// When the block is missing on one side, the map entry item is
								// added instead of the block item so the addition or deletion
								// stays visible.
								if (thisSideAbstractBlockItem == null || otherSideAbstractBlockItem == null){
									MultiCompareUtil.handleSorting(childItem, blocks);
								}else{
									MultiCompareUtil.handleSorting(abstractBlockItem, blocks);
								}
							}
						}
						else if(childValue instanceof EIntegerToAbstractBlockMapImpl)
						{
							//If the particular side provides an entry of the type EIntegerToAbstractBlockMap, retrieve their children
							//and see for them
							for (IMergeViewerItem abstractBlock : childItem.getChildren(_differenceGroupProvider, _differenceFilterPredicate))
							{
								IMergeViewerItem.Container abstractBlockItem = (IMergeViewerItem.Container) abstractBlock;
								Object abstractBlockValue = abstractBlockItem.getSideValue(abstractBlockItem.getSide());
								// This holds the same value as abstractBlockValue; both are read
								// from the item's own side.
								Object thisSideAbstractBlockItem = abstractBlockItem.getSideValue(abstractBlockItem.getSide());
								Object otherSideAbstractBlockItem = abstractBlockItem.getSideValue(abstractBlockItem.getSide().opposite());
								if(abstractBlockValue instanceof InputMulti)
								{
									if(thisSideAbstractBlockItem == null || otherSideAbstractBlockItem == null){
										MultiCompareUtil.handleSorting(childItem, inputs);
									}else{
										MultiCompareUtil.handleSorting(abstractBlockItem, inputs);
									}
								}
								else
								{
									if(thisSideAbstractBlockItem == null || otherSideAbstractBlockItem == null){
										MultiCompareUtil.handleSorting(childItem, outputs);
									}else{
										MultiCompareUtil.handleSorting(abstractBlockItem, outputs);
									}
								}

							}
						}
						else if(childValue instanceof Connection)
						{
							MultiCompareUtil.handleSorting(childObject, connections);
						}
						else if(otherSide instanceof StringToAbstractBlockMapImpl){
							MultiCompareUtil.handleSorting(childItem, blocks);
						}
						else if(otherSide instanceof EIntegerToAbstractBlockMapImpl)
						{

							// The other side's map entry value decides whether a one-sided item
							// counts as an input or an output.
							AbstractBlock ladderBlock = ((EIntegerToAbstractBlockMapImpl) otherSide).getValue();
							if(ladderBlock instanceof InputMulti)
							{
								MultiCompareUtil.handleSorting(childItem, inputs);
							}
							else
							{
								MultiCompareUtil.handleSorting(childItem, outputs);
							}
						}
						else if(otherSide instanceof Connection)
						{
							MultiCompareUtil.handleSorting(childObject, connections);
						}
						else
						{
							// Anything not recognised keeps its order and goes after all grouped
							// items.
							otherChildren.add(childObject);
						}
					}
				}

				//Once all sorting has been done, add all to the properChildren List, which will finally contain all our children
				properChildren.addAll(inputs);
				properChildren.addAll(outputs);
				properChildren.addAll(blocks);
				properChildren.addAll(connections);
				properChildren.addAll(otherChildren);

				//Assign the proper children array to our children
				children = properChildren.toArray();
			}
			else
			{
				children = super.getChildren(object);
			}
		}
		if(children == null)
		{
			children = super.getChildren(object);
		}
		// The interface description filter runs on every path, including non-page containers and
		// non-container objects.
		return Iterables.toArray(Iterables.filter(Arrays.asList(children), MULTI_MODEL_FILTER), Object.class);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean hasChildren(Object object)
	{

		if(object instanceof IMergeViewerItem.Container)
		{

			for (IMergeViewerItem child : ((IMergeViewerItem.Container) object).getChildren(_differenceGroupProvider, _differenceFilterPredicate))
			{
				Object thisSideItem = child.getSideValue(child.getSide());
				if((thisSideItem instanceof AbstractBlock))
				{
					Object otherSideItem = child.getSideValue(child.getSide().opposite());
					// A block present on one side only reports no children, so that its ports do
					// not expand against an empty side.
					boolean xorValues = (thisSideItem != null) ^ (otherSideItem != null);
					if(xorValues)
					{
						return false;
					}
				}
			}

		}

		return super.hasChildren(object);

	}
}
