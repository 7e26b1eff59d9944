/*
 * Six entry points that turn one named interface of a block on or off, one pair each for the
 * input, output and diagnostic interfaces. Each entry point fetches the types controller for the
 * block and forwards the name and the visibility flag to the matching update method. The status
 * that comes back is passed to log. No transaction is opened here, so callers must already be
 * inside one.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IStatus;

/**
 * Shows or hides an interface of a block (the check boxes of the property sheet's interface
 * sections) through the block's types controller. Runs in the caller's transaction.
 */
public final class TypesControllerPropertyUtils {

	private static final Logger LOGGER = PlatformCorePlugin.getLogger(TypesControllerPropertyUtils.class);

	private TypesControllerPropertyUtils() {
	}

	public static void turnOnInputInterface(AbstractBlock block, String name) {
		// The controller is looked up per call from the block, so blocks of different kinds may be
		// handled by different controllers.
		log(TypesController.getInstance(block).updateInputInterfaceVisible(block, name, true));
	}

	public static void turnOffInputInterface(AbstractBlock block, String name) {
		log(TypesController.getInstance(block).updateInputInterfaceVisible(block, name, false));
	}

	public static void turnOnOutputInterface(AbstractBlock block, String name) {
		log(TypesController.getInstance(block).updateOutputInterfaceVisible(block, name, true));
	}

	public static void turnOffOutputInterface(AbstractBlock block, String name) {
		log(TypesController.getInstance(block).updateOutputInterfaceVisible(block, name, false));
	}

	public static void turnOnDiagnosticInterface(AbstractBlock block, String name) {
		log(TypesController.getInstance(block).updateDiagnosticInterfaceVisible(block, name, true));
	}

	public static void turnOffDiagnosticInterface(AbstractBlock block, String name) {
		log(TypesController.getInstance(block).updateDiagnosticInterfaceVisible(block, name, false));
	}

	/**
	 * A null or OK status is ignored. Any other status is only logged as a warning and never
	 * thrown, so the caller does not learn that the change failed.
	 */
	private static void log(IStatus status) {
		if (status != null && !status.isOK()) {
			LOGGER.warn(status.getMessage());
		}
	}
}
