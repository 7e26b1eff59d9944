/*
 * Builds the two display names of an interface instance from its block instance and its own name,
 * sharing one rule for the interface part. A missing block, or a block with no name for the short
 * form, leaves just the interface part.
 */
package com.dravera.pas.pmulti.logic.utils;

import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

/**
 * The names of interface instances of the multi program, as the mapping dialogs show them and
 * the API commands look them up: "block.interface" and the full "program.block....interface"
 * (the block instance's path, dotted, then the interface's qualified name).
 */
public final class MultiNameServiceUtils {

	private MultiNameServiceUtils() {
	}

	/** @return the block's name and the interface's qualified name, e.g. "Motor1.speed" */
	public static String getInstanceName(TInterfaceInstance<?> interfaceInstance) {
		TBlockInstance block = interfaceInstance.getBlock();
		String name = interfaceName(interfaceInstance);
		// Without a block or a block name, the result is only the interface part, e.g. "speed".
		return block == null || block.getBlockName() == null ? name : block.getBlockName() + "." + name; //$NON-NLS-1$
	}

	/** @return the block instance's path and the interface's qualified name, e.g. "Main.Motor1.speed" */
	public static String getFullInstanceName(TInterfaceInstance<?> interfaceInstance) {
		TBlockInstance block = interfaceInstance.getBlock();
		String name = interfaceName(interfaceInstance);
		// Here only a missing block drops the prefix; the path string is used exactly as the block
		// instance gives it.
		return block == null ? name : block.getInstancePathAsString() + "." + name; //$NON-NLS-1$
	}

	private static String interfaceName(TInterfaceInstance<?> interfaceInstance) {
		// The qualified interface name is preferred. When it is null, the instance's plain name is
		// used instead.
		return interfaceInstance.getInterfaceName() != null ? interfaceInstance.getInterfaceName()
				: interfaceInstance.getName();
	}
}
