/*
 * Holds a fixed quality value tagged as initial, best or actual, and maps the QSTART, QBEST and
 * QACT macro commands to those tags.
 */
package com.dravera.pas.motion.common.logic.model;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

public class Quality {
	
	public enum QualityType {
		INITIAL,
		BEST,
		ACTUAL
	};
	
	private final String value;
	private final QualityType type;
	
	public Quality(String value, QualityType type) {
		this.value = value;
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public QualityType getType() {
		return type;
	}

	public static QualityType convertMarcroCommandToType(String cmd) {
		QualityType type = null;
		
		// cmd must not be null, because a switch on a null String throws NullPointerException.
		switch(cmd) {
		case "QSTART":
			type = QualityType.INITIAL;
			break;
		case "QBEST":
			type = QualityType.BEST;
			break;
		case "QACT":
			type = QualityType.ACTUAL;
			break;
		default:
			// Any other command only logs a warning and returns null, so callers must handle a
			// null type.
			MotionLogger.logWarning("Unregogbised command for Quality Macro: "+cmd);
		}
		
		
		return type;
	}

}
