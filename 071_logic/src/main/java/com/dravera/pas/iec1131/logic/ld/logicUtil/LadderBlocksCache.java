/*
 * Holds one process-wide map from name to LadderBlock, shared through getInstance(), so a block
 * stored once can be fetched again instead of being rebuilt.
 */
package com.dravera.pas.iec1131.logic.ld.logicUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The blocks (with their inputs and outputs) the ladder editor has built for called POUs and
 * library elements, by name, so that each is built once.
 */
public final class LadderBlocksCache {

	private static final LadderBlocksCache INSTANCE = new LadderBlocksCache();

	/**
	 * ConcurrentHashMap accepts no null keys or values, which is why each method checks first: a
	 * null name reads as absent and a null block is never stored.
	 */
	private final Map<String, LadderBlock> _blocks = new ConcurrentHashMap<String, LadderBlock>();

	private LadderBlocksCache() {
	}

	public static LadderBlocksCache getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the block of the name, null if none was built
	 */
	public LadderBlock getLadderBlock(String name) {
		return name == null ? null : _blocks.get(name);
	}

	public void addLadderBlock(String name, LadderBlock block) {
		if (name != null && block != null) {
			// Storing a name again replaces the block kept for it.
			_blocks.put(name, block);
		}
	}

	public void removeFromCache(String name) {
		if (name != null) {
			_blocks.remove(name);
		}
	}
}
