/*
 * Answers whether a page's multi input/output blocks, or any interface of a block, has a LONG
 * type, remembering each answer in a HashMap keyed by the page or block. Both checks read only
 * declared type strings (getType) and ask DatatypeUtilities.isLongType. Page and block answers
 * live in separate maps, and neither check uses the other's results.
 */
package com.dravera.pas.pmulti.logic.deployment2;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.HashMap;
import java.util.Map;

/**
 * Helps to determine if LONG data types are "used" on Multi pages.
 */
class MultiLongUsageCache {

	/**
	 * Results are cached per page and per block with no automatic invalidation; reset() must be
	 * called after the model changes, or stale answers are returned.
	 */
	private Map<Page, Boolean> _multiPagesWithLong = new HashMap<Page, Boolean>();
	
	/**
	 * Like the page map, it stores false answers too, so a block found without LONG is not
	 * rescanned.
	 */
	private Map<AbstractBlock, Boolean> _abstractBlocksWithLong = new HashMap<AbstractBlock, Boolean>();

	/**
	 * Clears all cached results.
	 */
	void reset(){		
		// Both maps are cleared together, so page and block answers are always recomputed from the
		// same model state.
		this._multiPagesWithLong.clear();
		this._abstractBlocksWithLong.clear();		
	}
	
	/**
	 * Only InputMulti and OutputMulti blocks count. Each is judged by its first interface only, so
	 * it must have at least one interface.
	 */
	boolean doesPageContainLong(Page page){
		//null pages are answered before the cache is accessed
		if(page == null){
			return false;
		}
		
		// A stored false is returned as well; only a missing entry triggers a scan.
		Boolean result = this._multiPagesWithLong.get(page);
		
		if(result != null){
			return result.booleanValue();
		}
		
		//set current uncached default to false
		result = false;
		
		//scan the multi input/output blocks of the current page:
		//does at least one of them carry a LONG type?
		for(AbstractBlock ab : page.getBlocks()){

			if(ab instanceof InputMulti){
				// An InputMulti is judged by its output side and an OutputMulti by its input side;
				// the cast assumes the first entry is of that interface kind.
				OutputInterface oi = (OutputInterface)((InputMulti)ab).getOutputInterfaces().get(0);
				if(DatatypeUtilities.isLongType(oi.getType())){
					// The scan stops at the first LONG found, and the rest of the page is not
					// visited.
					result = true;					
					break;
				}
			}else if(ab instanceof OutputMulti){
				InputInterface ii = (InputInterface)((OutputMulti)ab).getInputInterfaces().get(0);
				if(DatatypeUtilities.isLongType(ii.getType())){
					result = true;					
					break;
				}
			}
		}

		//put result to cache
		this._multiPagesWithLong.put(page, result);		

		//return actual result
		return result.booleanValue();		
	}
	
	/**
	 * Unlike the page check, this looks at every input and output interface of any block type.
	 * Null blocks are answered false without being cached.
	 */
	boolean doesBlockContainLong(AbstractBlock ab){
		if(ab == null){
			return false;
		}
		
		Boolean result = this._abstractBlocksWithLong.get(ab);
		
		if(result != null){
			return result.booleanValue();
		}
		
		//set current uncached default to false
		result = false;
		
		//scan current block for LONG types...
		for(InputInterface ii : ab.getInputInterfaces()){
			// Declared type strings are tested here, not the interfaces' current data types.
			if(DatatypeUtilities.isLongType(ii.getType())){
				result = true;
				break;
			}
		}
		
		if(!result){
			//only scan output interfaces if the input interfaces
			//contained no LONG types...
			for(OutputInterface oi : ab.getOutputInterfaces()){
				if(DatatypeUtilities.isLongType(oi.getType())){
					result = true;
					break;
				}
			}
		}
		
		// Stored even when false, and kept until reset().
		this._abstractBlocksWithLong.put(ab, result);		

		//return actual result
		return result.booleanValue();		
	}
	
}
