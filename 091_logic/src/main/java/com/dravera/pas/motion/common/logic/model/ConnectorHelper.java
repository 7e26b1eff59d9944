/*
 * Adds connectors to a motion device model and answers X5 connector questions. Connectors are
 * added through a ConnectorModifier run by EMFResourceModifier without undo support, and a failing
 * modification is only logged. One entry point adds X5 by device type alone. The other first
 * stores both expansion option strings as drive parameters, then adds X5 when the card types call
 * for it.
 */
package com.dravera.pas.motion.common.logic.model;

import com.dravera.pas.motion.common.logic.ExpansionCardMap;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.ConnectorModifier;
import com.dravera.pas.motion.common.model.Connector;
import com.dravera.pas.motion.common.model.MotionDevice;

import org.eclipse.core.commands.ExecutionException;

public class ConnectorHelper {
	public static void addConnectors(MotionDevice md) {

		// Only the four listed device types receive X5; any other type gets no connector.
		switch (md.getDeviceType()) {
		case PMCPRIMODRIVE3:
			addConnector(md, Connector.X5);
			break;
		case PMCPRIMODRIVE2:
			addConnector(md, Connector.X5);
			break;

		case PMCTENDODD4:
			addConnector(md, Connector.X5);
			break;

		case PMCTENDODD5:
			addConnector(md, Connector.X5);
			break;
		default:
			break;
		}

	}

	public static void addConnectors(MotionDevice md, String option1,
			String option2) throws ExecutionException {

		DriveMotionCapabilityHelper helper = new DriveMotionCapabilityHelper(md);

		// Both options are written before the check, so they are stored even when no connector is
		// added; a failed write throws before any connector change.
		helper.setDriveParameter("OPTION", option1);
		helper.setDriveParameter("OPTION2", option2);

		ExpansionCardMap.ExpansionCardType aOpt1Type = ExpansionCardMap
				.getExpansionCardType(option1);
		ExpansionCardMap.ExpansionCardType aOpt2Type = ExpansionCardMap
				.getExpansionCardType(option2);

		// X5 is added when option 1 is a POSIO card, or when option 2 is one and X5 is not yet
		// present; the presence check guards only the second case.
		if (aOpt1Type == ExpansionCardMap.ExpansionCardType.POSIO
				|| (aOpt2Type == ExpansionCardMap.ExpansionCardType.POSIO
						&& !md.getConnectors().contains(Connector.X5))) {
			addConnector(md, Connector.X5);
		}

	}

	private static void addConnector(final MotionDevice md,
			final Connector connector) {
		ConnectorModifier connModifier = new ConnectorModifier(md, connector);
		// Errors are logged and swallowed, so callers cannot tell whether the connector was added.
		try {
			EMFResourceModifier.modifyWithoutUndoRedoSupport(connModifier);
		} catch (ExecutionException e) {
			MotionLogger.logError(e);
		}
	}

	public static boolean filterX5ConnectorOptions(MotionDevice md) {
		// True while the device lacks X5.
		return !md.getConnectors().contains(Connector.X5);
	}

	public static boolean containsX5Connector(String aOption) {
		boolean result = false;
		// Null or empty options yield false; otherwise the option must contain the X5 literal
		// wrapped in parentheses.
		if (aOption != null && !aOption.isEmpty()) {
			result = aOption.contains("(" + Connector.X5.getLiteral() + ")");
		}
		return result;
	}
}
