/*
 * Supplies the Balance Sheet tree with two levels: category groups built from a ProjectLicense
 * catalogue and, under each group, its items collapsed by name with a count. getElements filters
 * the catalogue into Blocks, Communications and Features groups, getChildren sorts a group's items
 * and turns them into ChargeableItemInstances through ItemsSorter, and hasChildren lets only
 * non-empty groups expand.
 */
package com.dravera.pas.platform.license.gui.util;

import com.dravera.pas.platform.cost.model.Catalogue;
import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.ItemCategories;
import com.dravera.pas.platform.license.model.ProjectLicense;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * A PAS-specific content provider that gets the content for the Balance Sheet table
 * viewer from the Project.
 * 
 */
public class BalanceSheetTableContentProvider implements ITreeContentProvider,
		Serializable {

	private static final long serialVersionUID = 1L;

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	@Override
	public Object[] getElements(Object inputElement) {
		// Any other input yields null, so the viewer shows no rows.
		if (inputElement instanceof ProjectLicense) {
			ProjectLicense project = (ProjectLicense) inputElement;
			
			EList<ChargeableItem> catalogue=project.getCatalogue();

			Vector<ItemsGroup> listOfGroups = new Vector<>();			
			Vector<ChargeableItem> aBlocksGroup = new Vector<>();
			Vector<ChargeableItem> aFeaturesGroup = new Vector<>();
			Vector<ChargeableItem> aCommunicationsGroup = new Vector<>();

			// Each filter is a separate pass over the whole catalogue; items of other categories,
			// such as PAY_PER_USE, fall into no group.
			aBlocksGroup.addAll(getBlocks(catalogue));
			aFeaturesGroup.addAll(getFeatures(catalogue));
			aCommunicationsGroup.addAll(getCommunications(catalogue));

			ItemsGroup groupBlocks = new ItemsGroup(aBlocksGroup, ItemCategories.BLOCK);
			ItemsGroup groupCommunications = new ItemsGroup(aCommunicationsGroup, ItemCategories.COMMUNICATION);
			ItemsGroup groupFeatures = new ItemsGroup(aFeaturesGroup, ItemCategories.FEATURE);
			// The order of adding is the row order in the tree, and all three groups are returned
			// even when empty.
			listOfGroups.add(groupBlocks);
			listOfGroups.add(groupCommunications);
			listOfGroups.add(groupFeatures);

			return listOfGroups.toArray();
		}

		return null;
	}

	private ArrayList<ChargeableItem> getBlocks(EList<ChargeableItem> projectItems) {
		ArrayList<ChargeableItem> listOfBlocks = new ArrayList<>();
		
		for (ChargeableItem projectItem : projectItems) {
			if (projectItem.getCategory() == ItemCategories.BLOCK) {
				listOfBlocks.add(projectItem);
			}
		}
		
		return listOfBlocks;
	}

	private ArrayList<ChargeableItem> getFeatures(EList<ChargeableItem> projectItems) {
		ArrayList<ChargeableItem> listOfFeatures = new ArrayList<>();
		
		for (ChargeableItem projectItem : projectItems) {
			if (projectItem.getCategory() == ItemCategories.FEATURE) {
				listOfFeatures.add(projectItem);
			}
		}
		
		return listOfFeatures;
	}

	private ArrayList<ChargeableItem> getCommunications(EList<ChargeableItem> projectItems) {
		ArrayList<ChargeableItem> listOfFeatures = new ArrayList<>();
							
		for (ChargeableItem projectItem : projectItems) {
			if (projectItem.getCategory() == ItemCategories.COMMUNICATION) {
				listOfFeatures.add(projectItem);
			}
		}
		
		return listOfFeatures;
	}
	
	private ArrayList<ChargeableItem> getPayPerUse(EList<ChargeableItem> projectItems) {
		ArrayList<ChargeableItem> listOfPayPerUse = new ArrayList<>();
						
		for (ChargeableItem projectItem : projectItems) {
			if (projectItem.getCategory() == ItemCategories.PAY_PER_USE) {
				listOfPayPerUse.add(projectItem);
			}
		}
		
		return listOfPayPerUse;
	}

	public Object[] getChildren(Object parentElement) {

		if (parentElement instanceof ItemsGroup) {
			// Sorting works on the group's own vector in place, so it stays ordered by id
			// afterwards. Sorted items named X, X, Y then become two rows: X with count 2 and Y
			// with count 1.
			Vector<ChargeableItem> items = ((ItemsGroup) parentElement).getItems();

			// Sort items by id
			Collections.sort(items, new ItemsSorter());

			// Convert vector of ChargeableItems to vector of
			// ChargeableItemInstances to help with display.
			Vector<ChargeableItemInstances> newItems = ItemsSorter
					.createInstances(items);

			return newItems.toArray();
		}
		// Rows below a group have no children, so any other element gets null.
		return null;
	}

	@Override
	public Object getParent(Object element) {
		// No parent is tracked; the viewer gets null for every element.
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {

		// Catalogue elements always report children, whatever they hold.
		if (element instanceof Catalogue) {
			return true;
		} else if (element instanceof ItemsGroup) {
			// An empty group shows no expand control, although it still appears as a row.
			return !((ItemsGroup) element).getItems().isEmpty();
		}

		return false;
	}

}
