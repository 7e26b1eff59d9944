/*
 * Declares checks for a SafetyFunction: a whole-object validate() and one check per contained
 * part, namely the additions and the monitoring and tolerance parameter containers. Each check
 * receives that part's value as its argument, and no call order between them is fixed.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.MonitoringParametersContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionAdditions;
import com.dravera.pas.motion.safetycard.common.model.dis.ToleranceParametersContainer;

/**
 * A sample validator interface for {@link com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction}.
 */
public interface SafetyFunctionValidator
{
  boolean validate();

  boolean validateAdditions(SafetyFunctionAdditions value);
  boolean validateMonitoringParametersContainer(MonitoringParametersContainer value);
  boolean validateToleranceParametersContainer(ToleranceParametersContainer value);
}
