package com.dravera.ssp.compiler.frontend.model.ast.pous;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Class which represents a POU table.
 */
public class PouTable extends AAstNode
{
	
	/** Serial version Id */
	private static final long serialVersionUID = 6222049346307315394L;

	/**  TreeMap to save the POUs by ID */
	private final TreeMap<String, IIec61131Pou> pousById = new TreeMap<String, IIec61131Pou>();
	
	/**  TreeMap to save the POUs by unique ID */
	private final TreeMap<String, IIec61131Pou> pousByUniqueId = new TreeMap<String, IIec61131Pou>();


	/**
	 * Clears all POUs.
	 */
	public void clear()
	{
		pousById.clear();
		pousByUniqueId.clear();
	}
	
	
	/**
	 * Checks whether a POU is in the POU table.
	 *
	 * @param pouId 
	 * 			the ID of the POU to check
	 * 
	 * @return true, if the POU is in the POU table 
	 */
	public boolean containsPou(String pouId)
	{
		// get the POU from the POU table
		return (pousById.containsKey(pouId.toLowerCase()));
	}
	
	/**
	 * Adds a POU to the POU table. A duplicate ID or unique ID is reported as a problem.
	 * 
	 * @param pouId 
	 * 			the ID of the POU to add
	 * 
	 * @param uniqueId 
	 * 			the unique ID of the POU to add
	 * 
	 * @param pou 
	 * 			the POU to add
	 */
	public void updatePou(String pouId, String uniqueId, IIec61131Pou pou)
	{
		// Keys are lowercased, so IDs differing only in case count as duplicates; a null ID or
		// unique ID throws.
		if (pousById.get(pouId.toLowerCase()) != null || pousByUniqueId.get(uniqueId.toLowerCase()) != null)
		{
			addProblemAt(pou.getLocation(), EProblemType.DUPLICATE_TYPE_NAME,
					String.format("[Error] Pou %s already exists", pou.getPouName()));
			
			// The POU is still stored under a time-suffixed ID so it is kept, e.g. "main" becomes
			// "main1700000000000"; the unique ID map is not suffixed, so its entry is overwritten
			// by the new POU.
			pouId += System.currentTimeMillis();
		}
		
		// add the POU to the POU table
		pousById.put(pouId.toLowerCase(), pou);
		// Both maps are filled on every call, keeping the unique-ID lookup in step with the ID
		// lookup.
		pousByUniqueId.put(uniqueId.toLowerCase(), pou);
	}
	
	/**
	 * Gets a POU by its ID from the POU table.
	 * 
	 * @param pouId 
	 * 			the ID of the POU as a {@code String}
	 * 
	 * @return the POU object
	 */
	public IIec61131Pou getPouByID(String pouId)
	{	
		// get the POU from the POU table by id
		return pousById.get(pouId.toLowerCase());
	}
	
	/**
	 * Gets a POU by its unique ID from the POU table.
	 * 
	 * @param pouId 
	 * 			the unique ID of the POU as a {@code String}
	 * 
	 * @return the POU object
	 */
	public IIec61131Pou getPouByUniqueID(String pouId)
	{	
		// get the POU from the POU table by unique id
		return pousByUniqueId.get(pouId.toLowerCase());
	}
	
	/**
	 * Gets a POU by its name from the POU table.
	 * 
	 * @param pouName 
	 * 			the name of the POU as a {@code String}
	 * 
	 * @return the POU object
	 */
	public IIec61131Pou getPouByName(String pouName)
	{	
		// search the POU table for a POU with the given name
		IIec61131Pou pou = null;
		// Linear scan in lowercase-ID order; with equal names the first match in that order wins.
		Iterator<IIec61131Pou> iterator = pousById.values().iterator();
		while ((pou == null) && iterator.hasNext())
		{
			IIec61131Pou curPou = iterator.next();
			// Case-insensitive, matching the lowercased keys; a POU with a null name throws here.
			if (curPou.getPouName().equalsIgnoreCase(pouName))
			{
				pou = curPou;
			}
		}

		return pou;
	}
	
	/**
	 * Returns a collection that contains all POUs in this POU table.
	 *
	 * @return the all POUs
	 */
	public Collection<IIec61131Pou> getAllPous()
	{	
		// return the collection of POUs saved in this POU table
		return pousById.values();
	}
	
	@Override
	public void acceptWalker(IAstWalker walker)
	{
		walker.traversePouTable(this);
	}

	@Override
	public String toString()
	{
		// initialize output string and add the title
		String strOut = "[PouTable]\n";
		strOut += this.getClass().toString() + "\n";
		strOut += "entries: " + pousById.size() + "\n";
		strOut += "[No source location]";
		return strOut;
	}


	/**
	 * Returns a collection of all pseudo POUs in this POU table.
	 * 
	 * @return Collection of pseudo POUs
	 */
	public Collection<IIec61131Pou> getPseudoPous()
	{
		Collection<IIec61131Pou>  pseudoPous = new ArrayList<>();
		
		// Walks the ID map, so time-suffixed duplicates are included too.
		for (IIec61131Pou pou : pousById.values())
		{
			if (pou.isPseudoPou()) {
				pseudoPous.add(pou);
			}
		}
		
		return pseudoPous;
	}

}
