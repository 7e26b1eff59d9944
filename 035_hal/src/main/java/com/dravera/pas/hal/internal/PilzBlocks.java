/*
 * Keeps two name sets, one for function blocks and one for functions, filled by readFrom from the
 * library root and queried by upper-cased name. readFrom builds new sets and swaps them in, so a
 * later call replaces the earlier names instead of adding to them.
 */
package com.dravera.pas.hal.internal;

import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.library.proxy.ILibElementList;
import com.dravera.pas.platform.library.proxy.LibString;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The internal blocks of the system library: the function blocks and functions kept in the library
 * group "software/internal_blocks". Library blocks are built from them; a user program may not
 * call them and the block lists do not show them. The names are read from the library when its
 * root is handed to the library manager; names compare without regard to case.
 */
public final class PilzBlocks {

	/** The library group holding the internal blocks. */
	public static final String INTERNAL_BLOCKS_GROUP = "software/internal_blocks";

	/**
	 * Volatile and replaced whole, so readers see either the old or the new complete unmodifiable
	 * set; empty until readFrom runs.
	 */
	private static volatile Set<String> internalBlocks = Collections.emptySet();
	private static volatile Set<String> internalFunctions = Collections.emptySet();

	private PilzBlocks() {
	}

	public static boolean isInternalPilzBlock(String name) {
		// Upper-casing with Locale.ROOT keeps the match the same under every default locale; a
		// null name is never internal.
		return name != null && internalBlocks.contains(name.toUpperCase(Locale.ROOT));
	}

	public static boolean isInternalPilzFunction(String name) {
		return name != null && internalFunctions.contains(name.toUpperCase(Locale.ROOT));
	}

	/**
	 * Reads the internal blocks from the library root: each POU element of the internal-blocks
	 * group, by its POUTYPE (FUNCTION or FUNCTION_BLOCK).
	 */
	public static void readFrom(ILibElement libraryRoot) {
		Set<String> blocks = new HashSet<String>();
		Set<String> functions = new HashSet<String>();
		// A null root leaves both sets empty, clearing any names read before.
		if (libraryRoot != null) {
			ILibElementList groups = libraryRoot.getElements(INTERNAL_BLOCKS_GROUP, false);
			if (groups != null) {
				for (ILibElement group : groups) {
					ILibElementList pous = group.getElements("POU", false);
					if (pous == null) {
						continue;
					}
					for (ILibElement pou : pous) {
						ILibElement type = pou.getFirstElement("POUTYPE");
						// Elements without an id, without a POUTYPE, or whose POUTYPE is not a
						// LibString are skipped.
						if (pou.getId() == null || type == null || !(type.getData() instanceof LibString)) {
							continue;
						}
						String pouType = ((LibString) type.getData()).getValue();
						if ("FUNCTION".equalsIgnoreCase(pouType)) {
							functions.add(pou.getId().toUpperCase(Locale.ROOT));
						} else if ("FUNCTION_BLOCK".equalsIgnoreCase(pouType)) {
							blocks.add(pou.getId().toUpperCase(Locale.ROOT));
						}
					}
				}
			}
		}
		// Published only after both sets are built; the two writes are separate, so a reader
		// between them can see new blocks with old functions.
		internalBlocks = Collections.unmodifiableSet(blocks);
		internalFunctions = Collections.unmodifiableSet(functions);
	}
}
