package com.dravera.pas.iec1131.logic.refactoring;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Region;

/**
 * Helper class to wrap a WithNamed element and contain all regions that have to be replaced
 * 
 *
 */
public class WithNameChange{
	EObject wn;
	String newName;
	Collection<IRegion> regionsToReplace;
	
	public WithNameChange(EObject wn, String newName)
	{
		super();
		this.wn = wn;
		this.newName = newName;
		regionsToReplace = new ArrayList<>();
	}
	
	public void addRegionForReplacement(int offset, int length)
	{
		regionsToReplace.add(new Region(offset, length));
	}
	
	public boolean containsRegions()
	{
	    return !regionsToReplace.isEmpty();
	}
	
	/**
	 * Replaces every recorded region in fullAssignment with newName.
	 */
	public String processRegions(String fullAssignment)
	{
	    StringBuilder sb = new StringBuilder(fullAssignment);
	    int count = 0;
	    for(IRegion r: regionsToReplace)
	    {
	        int offsetNormaliser = newName.length() - r.getLength();
	        // Regions must be in ascending offset order and must not overlap. Each earlier
	        // replacement shifts later ones by the length difference, e.g. "ab" to "abcd" gives
	        // regions at 3 and 10 applied at 3 and 12.
	        int offset = r.getOffset()+(count++*offsetNormaliser); //shift by the length difference of the previous replacements
	        sb.replace(offset, offset + r.getLength(), newName);
	    }
	    return sb.toString();
	}
}
