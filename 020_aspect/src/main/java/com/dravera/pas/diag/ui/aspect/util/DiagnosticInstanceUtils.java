/*
 * Compares instance paths without regard to case and only on whole-name boundaries, and tells
 * whether a block interface may get a diagnostic.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.pmulti.pmultiModel.BlockInterface;

/**
 * Instance path comparison and the block interfaces a diagnostic can be made for.
 */
public class DiagnosticInstanceUtils {

	/** whether the instance path lies at or below the other path (IEC names ignore case) */
	public static boolean compareStartsWithInstancePaths(String instancePath, String prefixPath) {
		if (instancePath == null || prefixPath == null) {
			return false;
		}
		String instance = instancePath.toLowerCase();
		String prefix = prefixPath.toLowerCase();
		if (!instance.startsWith(prefix)) {
			return false;
		}
		// An empty prefix matches every path, and two equal paths match.
		if (prefix.isEmpty() || instance.length() == prefix.length()) {
			return true;
		}
		// A match must end between names. With the prefix "main.motor", "Main.Motor.X" matches
		// because a '.' follows, but "Main.Motor1" does not, because the '1' continues the name.
		return !isNamePart(prefix.charAt(prefix.length() - 1)) || !isNamePart(instance.charAt(prefix.length()));
	}

	private static boolean isNamePart(char c) {
		return Character.isLetterOrDigit(c) || c == '_';
	}

	/**
	 * a diagnostic is made for a block interface that stands for a variable (has a link address) and
	 * is not missing
	 */
	public static boolean diagnosticIsAllowed(BlockInterface blockInterface) {
		// A missing flag of null counts as not missing.
		return blockInterface != null && blockInterface.getLinkAddress() != null
				&& !blockInterface.getLinkAddress().isEmpty() && !Boolean.TRUE.equals(blockInterface.getMissing());
	}
}
