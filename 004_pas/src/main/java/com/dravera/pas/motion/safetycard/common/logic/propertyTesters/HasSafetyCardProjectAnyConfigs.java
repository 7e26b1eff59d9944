package com.dravera.pas.motion.safetycard.common.logic.propertyTesters;

import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;

import org.eclipse.core.expressions.PropertyTester;

/**
 * A property tester that checks if the receiver is a {@link SafetyCardProject}
 * which contains any {@link SafetyCardConfig}s.
 * 
 */
public class HasSafetyCardProjectAnyConfigs extends PropertyTester {

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean test(Object pReceiver, String pProperty, Object[] pArgs, Object pExpectedValue) {
    // Stays false for any receiver that is not a SafetyCardProject, so the property fails quietly
    // rather than throwing on the cast.
    boolean hasConfigs = false;

    // check if the receiver is a SafetyCardProject
    if (pReceiver instanceof SafetyCardProject) {
      final SafetyCardProject scp = (SafetyCardProject) pReceiver;
      hasConfigs = scp.getAllSafetyCardConfigs().size() > 0;
    }

    return hasConfigs;
  }

}
