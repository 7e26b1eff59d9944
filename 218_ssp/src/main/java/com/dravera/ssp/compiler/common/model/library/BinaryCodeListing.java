/*
 * Maps string keys to binary code blocks on top of the shared listing base. Blocks sit in a
 * TreeMap, so getAllCodeBlocks returns them in ascending key order, and setCode with an existing
 * key replaces the earlier block.
 */
package com.dravera.ssp.compiler.common.model.library;

import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeBlock;
import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.common.model.code.CodeListingBase;

import java.util.Collection;
import java.util.TreeMap;

public class BinaryCodeListing extends CodeListingBase implements IBinaryCodeListing {

	private static final long serialVersionUID = -7017365847017966402L;

	private TreeMap<String, IBinaryCodeBlock> codeBlocks;

	public BinaryCodeListing() {
		codeBlocks = new TreeMap<String, IBinaryCodeBlock>();
	}

	@Override
	public Collection<? extends IBinaryCodeBlock> getAllCodeBlocks() {
		return codeBlocks.values();
	}

	@Override
	public IBinaryCodeBlock getCode(String key) {
		// Returns null when no block is stored under the key, and a null key throws
		// NullPointerException because TreeMap compares keys.
		return codeBlocks.get(key);
	}

	public void setCode(String key, IBinaryCodeBlock binaryCodeBlock) {
		codeBlocks.put(key, binaryCodeBlock);
	}

}
