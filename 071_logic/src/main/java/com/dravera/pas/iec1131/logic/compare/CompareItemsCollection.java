package com.dravera.pas.iec1131.logic.compare;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * This collection holds the two {@link CompareItem}s that
 * are used in the compare editor.
 * 
 */
public class CompareItemsCollection	{

	
	/**
	 * 
	 * The left, right {@link CompareItem}s to compare
	 * <p>The first {@link CompareItem} becomes the left one in the
	 * compare view, and the second becomes the right one.
	 */
	
	private Pair<CompareItem> _compareItems;
	
	/**
	 * Creates a new {@link CompareItemsCollection} with the two specified
	 * compare items
	 * @param left left pou, first pou
	 * @param right  right pou, second pou
	 */
	public CompareItemsCollection(final CompareItem left, final CompareItem right) {
		
		// Either item may be null; isEmpty is true only when both are.
		_compareItems = new Pair<CompareItem>(left, right);
	}
	
	/**
	 * Get the pou that is the left one in the compare view
	 * @return pou model associated with the left item in the compare editor
	 */
	public POU getLeftPOU() {
		
		// Throws NullPointerException if the left item is null; check isEmpty or the item first.
		return _compareItems.getFirst().getPOU();
	}
	
	/**
	 * GEts the left item of the compare editor
	 * @return left compare item in the compare editor
	 */
	public CompareItem getLeftCompareItem() {
		return _compareItems.getFirst();
	}
	/**
	 * GEt the pou that is the right one in the compare view
	 * @return pou model associated with the right item in the compare editor
	 */
	public POU getRightPOU() {
		
		// Throws NullPointerException if the right item is null.
		return _compareItems.getSecond().getPOU();
	}
	
	/**
	 * GEts the right compare item in the compare editor
	 * @return compare item that will appear as right item in the compare editor
	 */
	public CompareItem getRightCompareItem() {
		return _compareItems.getSecond();
	}
	
	
	/**
	 *@return true if both {@link CompareItem}s are null, false otherwise
	 */
	public boolean isEmpty() {
		// A collection with only one item is not empty, yet getPOUs and the POU getters still fail
		// on it.
		if((_compareItems.getFirst() == null) && (_compareItems.getSecond() == null)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Gets the two POU models associate with the compare editor
	 * @return POU models associated with this collection
	 */
	public List<POU> getPOUs() {
		// Always returns exactly two entries, left first, so index 0 is the left POU and index 1
		// the right.
		List<POU> pous = new ArrayList<POU>();
		pous.add(_compareItems.getFirst().getPOU());
		pous.add(_compareItems.getSecond().getPOU());
		return pous;
	}
	
}
