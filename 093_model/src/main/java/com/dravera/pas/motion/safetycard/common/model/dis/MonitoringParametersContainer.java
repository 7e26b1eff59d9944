/*
 * Marker subtype of SafetyParametersContainer; SFunction keeps one apart from its plain container.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

public interface MonitoringParametersContainer extends
		SafetyParametersContainer {

}
