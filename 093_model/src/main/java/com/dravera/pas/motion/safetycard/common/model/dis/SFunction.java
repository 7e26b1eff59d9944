/*
 * A Function that carries additions, a read-only safety function type and three parameter
 * containers. The monitoring and tolerance slots are typed separately, so each setter accepts only
 * its own container type, while the plain slot takes any SafetyParametersContainer.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

public interface SFunction extends Function {

	SafetyFunctionAdditions getAdditions();

	void setAdditions(SafetyFunctionAdditions value);

	SafetyParametersContainer getSafetyParametersContainer();

	void setSafetyParametersContainer(SafetyParametersContainer value);

	MonitoringParametersContainer getMonitoringParametersContainer();

	void setMonitoringParametersContainer(MonitoringParametersContainer value);

	ToleranceParametersContainer getToleranceParametersContainer();

	void setToleranceParametersContainer(ToleranceParametersContainer value);

	SafetyFunctionType getSafetyFunctionType();

}
