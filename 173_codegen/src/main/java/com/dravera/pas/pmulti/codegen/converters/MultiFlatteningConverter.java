/*
 * Static tables hold what flattening records: deployed interface names, block instances that read
 * the failsafe checksum, and runtime names keyed by interface or block instance. The tables are
 * shared by every project in the process. No instance can be made. The getters only read the
 * tables and return null for keys never recorded, so callers must treat null as unknown.
 */
package com.dravera.pas.pmulti.codegen.converters;

import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * What the flattening of a pmulti program into runtime programs leaves for the other parts of
 * the program: the names of the deployed interfaces, the block instances whose runtime program
 * reads the failsafe checksum, and the runtime names of the flattened objects. The generation
 * of the runtime programs fills the runtime names; until it ran they are unknown (null).
 */
public class MultiFlatteningConverter {

	/** The names of the interfaces deployed by the last build. */
	public static Set<String> _deployedInterfaces = new HashSet<String>();

	/** The block instances of the last validation whose code reads the failsafe checksum. */
	private static final Set<TBlockInstance> _fsCrcBlockInstances = new HashSet<TBlockInstance>();

	/** Runtime name of a flattened interface instance. */
	private static final Map<Object, String> _runtimeNames = new HashMap<Object, String>();

	/** Runtime program and block name of a flattened block instance. */
	private static final Map<TBlockInstance, String[]> _runtimeProgramAndBlockNames = new HashMap<TBlockInstance, String[]>();

	private MultiFlatteningConverter() {
	}

	/**
	 * Forgets the block instances found to read the failsafe checksum, before a new validation.
	 */
	public static void resetFsCrcResourceCache() {
		// Only this set is cleared here; the runtime name tables keep their entries across
		// validations.
		_fsCrcBlockInstances.clear();
	}

	/**
	 * Records a block instance whose code reads the failsafe checksum.
	 */
	public static void addFsCrcBlockInstance(TBlockInstance blockInstance) {
		// This is a set, so recording the same block instance twice keeps one entry.
		_fsCrcBlockInstances.add(blockInstance);
	}

	/**
	 * @return the runtime name ("task:TASK.PROGRAM.path") of the interface instance, or null
	 */
	public static String getRuntimeName(BlockInterfaceInstance bii) {
		return _runtimeNames.get(bii);
	}

	/**
	 * @return the runtime name the interface instance has as an alias of another, or null
	 */
	public static String getRuntimeNameFromAlias(TInterfaceInstance iface) {
		// Reads the same map as getRuntimeName; the two getters differ only in the parameter type
		// the caller holds.
		return _runtimeNames.get(iface);
	}

	/**
	 * @return the instance path of the block instance whose runtime program has the given name,
	 *         or null
	 */
	public static String getInstancePathFromRuntimeName(String runtimeName) {
		for (Map.Entry<TBlockInstance, String[]> entry : _runtimeProgramAndBlockNames.entrySet()) {
			// Matches the program part only and ignores case, so "MAIN" finds an entry with
			// program "Main". Entries with a null program are skipped. When several entries match,
			// HashMap iteration order decides which path is returned.
			if (entry.getValue()[0] != null && entry.getValue()[0].equalsIgnoreCase(runtimeName)) {
				return entry.getKey().getInstancePathAsString();
			}
		}
		return null;
	}

	/**
	 * @return the name of the runtime program and of the block in it, or null
	 */
	public static String[] getRuntimeProgramAndBlockName(TBlockInstance block) {
		return _runtimeProgramAndBlockNames.get(block);
	}

}
