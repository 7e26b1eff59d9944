package com.dravera.pas.network.runtime.logic.buildProvider.utils;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.io.File;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.Platform;

/**
 * This class provides utility functions for the scheduling of the Network
 * manager
 */
public class NetworkSchedulingUtilities {

  /**
   * Path (full qualified) of the file defining the device specific configuration
   * settings for the runtime system.
   */
  public static final String EXTERNAL_RUNTIME_CONFIGURATION_SETTINGS_FILE = new StringBuilder(
      new File( Platform.getInstallLocation().getURL().getFile() ).getAbsolutePath() )
      .append( File.separator ).append( "PASConfig" ).append( File.separator ) //$NON-NLS-1$
      .append( "devices" ).append( File.separator ) //$NON-NLS-1$
      .append( "RuntimeConfigurationSettings.xml" ).toString(); //$NON-NLS-1$

  /** A logger instance to write information into some log file. */
  private static Logger logger = null;

  /**
   * Internal function to check access to the logger instance.
   *
   * @return Reference to logger instance
   */
  private static Logger getLogger() {
    // The logger is created lazily on first use and cached in a static field; the null check is
    // not synchronized, so concurrent first calls may each fetch a logger.
    if ( null == logger ) {
      logger = PlatformCorePlugin.getLogger( NetworkSchedulingUtilities.class );
    }
    return logger;
  }

  /**
   * Helper method to log an error message.
   *
   * @param p_ErrorMessage
   *          Message to be output to the log-file.
   */
  private static void logErrorMessage( String p_ErrorMessage ) {
    getLogger().error( p_ErrorMessage );
  }

  /**
   * Get largest cycle time that is a multiple of the sys tick time and
   * compatible with network connection times
   *
   * @param p_sysTickTime
   *          sys tick time of device
   * @param p_gcdOfNetworkConnectionTimes
   *          greatest common divisor of network connection times
   * @param p_senderCycle
   *          network sender task
   * @return the calculated largest compatible cycle
   */
  public static long getLargestCycleTimeThatIsAMultipleOfSysTickTimeAndIsCompatibleWithNetworkConnectionTimes(
      long p_sysTickTime, long p_gcdOfNetworkConnectionTimes, Task p_senderCycle ) {

    //Search for the largest possible cycle time that is a compatible divisor of the network connection times
    //and a multiple of system tick time of the target system (is realizable by the target system)
    long largestCompatibleCycle = p_senderCycle.getMaximalCycleTime();

    // The loop counts down from the maximal cycle time in steps of 1000 down to the minimal cycle
    // time, which is itself tried. Example: max 10000, min 4000 tests 10000, 9000, ... 4000.
    long currentCycle;
    for( currentCycle = largestCompatibleCycle; currentCycle >= p_senderCycle
        .getMinimalCycleTime() && currentCycle > 0; currentCycle = currentCycle - 1000 ) {
      // The loop bound keeps currentCycle above zero, so this cannot divide by zero.
      boolean isDivisorOfSnpConnectionTimes = ((p_gcdOfNetworkConnectionTimes
          % currentCycle) == 0);
      // A p_sysTickTime of zero throws ArithmeticException here.
      boolean isMultipleOfSysTickTime = ((currentCycle % p_sysTickTime) == 0);

      // The first hit is returned, and because the loop counts down, it is the largest candidate
      // meeting both conditions. Example: gcd 8000, tick 2000, max 10000, min 1000 gives 8000.
      if( isDivisorOfSnpConnectionTimes && isMultipleOfSysTickTime ) {
        return currentCycle;
      }
    }
    //no compatible cycle time found

    NetworkManagerSystemEntity sspEntity = ( (NetworkManagerSystemEntity) p_senderCycle
        .getParentEntity() );
    // When no candidate fits, the same message is logged, shown as an error build marker and
    // thrown, so the caller always gets an exception rather than a fallback value.
    String schedulingMessage17 = sspEntity.getSchedulingStrategy()
        .getLessThanMin( p_senderCycle, null );
    logErrorMessage( schedulingMessage17 + "\n" );
    PlatformMarkerUtil.createBuildResultsMarker(
        IMarker.SEVERITY_ERROR, schedulingMessage17, -1, BuildManager.isBuildRunning() );
    throw new RuntimeException( schedulingMessage17 + "\n" );//$NON-NLS-1$
  }

  /**
   * @param p_cycleTime
   * @param p_sysTickTime
   * @param p_senderCycle
   * @return high-prioritized cycleTime determined priorly
   */
  public static long calculateLargestPossibleCycle( long p_cycleTime,
      long p_sysTickTime, Task p_senderCycle ) {
    boolean foundIt = false;
    long largestCycleTime = p_cycleTime;

    // The loop starts at p_cycleTime and steps down by 1000 down to the minimal cycle time, which
    // is itself tried; only the sys tick multiple is checked, not the network connection times.
    // Example: cycle 7000, tick 2000, min 1000 returns 6000.
    while ( (largestCycleTime >= p_senderCycle.getMinimalCycleTime()) && (largestCycleTime > 0) ) {

      if ( (largestCycleTime % p_sysTickTime == 0) ) {
        foundIt = true;
        return largestCycleTime;
      } else {

        // search next smaller cycle
        largestCycleTime -= 1000;
      }
    }
    // The loop can end only by returning or by falling to the minimum, so foundIt is always false
    // here and this branch always throws.
    if (!foundIt) {
      NetworkManagerSystemEntity sspEntity = ( (NetworkManagerSystemEntity) p_senderCycle
          .getParentEntity() );
      String schedulingMessage17 = sspEntity.getSchedulingStrategy()
          .getLessThanMin( p_senderCycle, null );
      logErrorMessage( schedulingMessage17 + "\n" );
      PlatformMarkerUtil.createBuildResultsMarker(
          IMarker.SEVERITY_ERROR, schedulingMessage17, -1, BuildManager.isBuildRunning() );
      throw new RuntimeException( schedulingMessage17 + "\n" );//$NON-NLS-1$
    }
    // Reached only if the branch above does not throw.
    return 0;
  }

}
