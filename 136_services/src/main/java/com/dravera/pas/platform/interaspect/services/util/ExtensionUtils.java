package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;

/**
 * A common class for generic variable operations. These will be variable kind
 * independent methods
 */
public class ExtensionUtils {
	/**
	 * This method ensures that both directions of the extension operations are
	 * handled.
	 *
	 * @param variable
	 *            The variable to which the extension needs to be added
	 * @param extension
	 *            The extension that needs to be added
	 * @param extnType
	 *            The type of the extension
	 * @return true if the extension was added, false otherwise.
	 */
	public static boolean addExtension(IMAbstractVariable variable, IMAbstractVariableExtension extension,
			ExtensionType extnType) {
		boolean ret = false;
		if (variable != null && extension != null
				&& (extension.getExtensionType() == ExtensionType.NONE || extension.getExtensionType() == extnType)) {
			// At most one extension per type is kept; a second add of the same type leaves the
			// variable unchanged and returns false.
			if (getExtension(variable, extnType) == null) {
				// An untyped extension takes on the requested type, so later lookups by that type
				// find it.
				if (extension.getExtensionType() == ExtensionType.NONE) {
					extension.setExtensionType(extnType);
				}
				// Both sides of the link are updated together so the variable and the extension
				// stay consistent with each other.
				variable.getExtensions().add(extension);
				extension.getExtendedFrom().add(variable);
				ret = true;
			} else {
				ret = false;
			}
		}
		return ret;
	}

	/**
	 * This method ensures that both directions of the extension operations are
	 * handled.
	 *
	 * @param variable
	 *            The variable from which the extension needs to be removed
	 * @param extnType
	 *            The type of the extension
	 */
	public static void removeExtension(IMAbstractVariable variable, ExtensionType extnType) {
		if (variable != null && extnType != null) {
			IMAbstractVariableExtension extn = getExtension(variable, extnType);
			if (extn != null) {
				// The extension is detached from this variable only; it may still be extended from
				// other variables.
				variable.getExtensions().remove(extn);
				extn.getExtendedFrom().remove(variable);
			}
		}
	}

	/**
	 * This method returns the extension of the type specified from the
	 * variable. Null is returned if none found of this type.
	 *
	 * @param variable
	 *            the variable from which extension should be extracted
	 * @param extnType
	 *            the type of the required extension
	 * @return The extension of the matching type.
	 */
	public static IMAbstractVariableExtension getExtension(IMAbstractVariable variable, ExtensionType extnType) {
		IMAbstractVariableExtension retVar = null;
		if (variable != null && extnType != null) {
			if (retVar == null) {
				// The loop does not break, so if several extensions share a type the last one in
				// the list wins.
				for (IMAbstractVariableExtension type : (java.util.List<IMAbstractVariableExtension>) (java.util.List<?>) variable.getExtensions()) {
					if (type.getExtensionType() == extnType) {
						retVar = type;
					}
				}
			}
			// Only when no direct extension matches is the complex-type lookup tried, so a direct
			// match always takes precedence.
			if (retVar == null) {
				retVar = handleComplexExtensions(variable, extnType);
			}
		}
		return retVar;
	}

	/**
	 * This method is used to extract complex extension type(s) that may be
	 * added against variables for specific purposes.
	 *
	 * @param variable
	 *            the variable from which extension should be extracted
	 * @param extnType
	 *            the type of the required extension
	 * @return the extension of the complex type, or null if none found
	 */
	static IMAbstractVariableExtension handleComplexExtensions(IMAbstractVariable variable, ExtensionType extnType) {
		return StructUtils.getExtensionForComplexType(variable, extnType);
	}
}
