package com.dravera.pas.motion.safetycard.common.logic.safety;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * The Class SafetyLoopExceptionHandler is called on a fatal error detected in
 * the SafetyLoop
 * 
 * 
 */
public class SafetyLoopExceptionHandler {

  private static final String ELEMENT = "ExceptionHandler"; //$NON-NLS-1$
  private static final String EXTENSION = "com.dravera.motion.safetycard.common.safetyloopexception"; //$NON-NLS-1$

  /**
   * Inform and exit.
   * 
   * @param pSpecificMessage
   */
  public static void InformAndExit(String pSpecificMessage) {
    inform(pSpecificMessage, true);
  }

  /**
   * Inform.
   * 
   * @param pMessage
   *          the message to be displayed by the Exception handler
   * @param pExitEnabled
   *          shall the shutdown button be enabled, true if enabled
   */
  public static void inform(String pMessage, boolean pExitEnabled) {
    // The error is logged before any handler runs, so it is recorded even when no GUI handler is
    // registered.
    MotionLogger.logError("SAFETYLOOP EXCEPTION!" + pMessage, "com.dravera.pas.motion.common.logic"); //$NON-NLS-1$ //$NON-NLS-2$
    IExtensionRegistry registry = Platform.getExtensionRegistry();
    IConfigurationElement configurationElementsFor[] = registry.getConfigurationElementsFor(EXTENSION);

    // Only the first contribution that creates an ISafetyLoopExceptionGUIHandler is used. Objects
    // of other types are skipped, and if none matches, nothing is shown beyond the log entry.
    for (IConfigurationElement pElement : configurationElementsFor) {
      try {
        final Object handler = pElement.createExecutableExtension(ELEMENT);
        if (handler instanceof ISafetyLoopExceptionGUIHandler) {
          ((ISafetyLoopExceptionGUIHandler) handler).handleExceptionError(pMessage, pExitEnabled);
          // Returning here ensures the operator is informed once, even if several handlers are
          // contributed.
          return;
        }
      }
      catch (CoreException e) {
        // A contribution that fails to instantiate is logged and the next one is tried.
        MotionLogger.logError(e);
      }
    }
  }

  /**
   * Checks if exit is enabled during a active session.
   * 
   * @return the boolean
   */
  public static boolean isExitPermittedInSession() {
    final boolean EXIT_PERMITTED = true;
    return EXIT_PERMITTED;
  }

  /**
   * Try getting SafetyLoopException within the throwable.
   * 
   * @param pThrowable
   *          the exception
   * @return the SafetyLoopException found in the cause chain, or null
   */
  public static SafetyLoopException tryGetSafetyLoopException(Throwable pThrowable) {
    // exit condition: 1. Throwable is of type SafetyLoopException or 2. Throwable.cause is null
    if ((pThrowable == null) || (pThrowable instanceof SafetyLoopException)) {
      // Ends the recursion. It returns the first SafetyLoopException in the cause chain, or null
      // when the chain runs out.
      return (SafetyLoopException) pThrowable;
    }

    return tryGetSafetyLoopException(pThrowable.getCause());
  }
}
