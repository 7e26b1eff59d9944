/*
 * Answers a device-state query by calling, through reflection, the LedStatesManager method named
 * by the StateToGet parameter, with DeviceName as its single String argument. The manager is built
 * around the device entry looked up in NetworkOnlineDeviceList. String results pass through
 * unchanged, Booleans become "true" or "false", and null becomes "-1". Any other result is
 * converted through Integer and polled again while it reads "-1". The returned map carries
 * MethodResult, MethodMessage and DeviceDetails, and DeviceDetails is "-1" on every failure.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceList;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * This class represent the API command PAS_getDeviceStates.
 **/
public class PAS_getDeviceStates extends AbstractDeviceCommand {

  /**
   * {@inheritDoc}
   */
  @Override
  public String getCommandNamespace() {
    return "pas.server.api.online.getDeviceState"; //$NON-NLS-1$
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Map<String, Object> startCommand() {

    String returned = null;
    Activator.getLogger().debug("Start PAS_getDeviceStates :: startCommand () method."); //$NON-NLS-1$

    Map<String, Object> methodResult = new HashMap<String, Object>();
    String stateToGet = "";
    String deviceName = "";

    // If StateToGet is missing or not a String, the exception is caught by the generic catch
    // below, which reports "Failed to retrieve led State".
    stateToGet = (String) getParamData().get("StateToGet"); //$NON-NLS-1$
    deviceName = (String) getParamData().get("DeviceName"); //$NON-NLS-1$

    try {
      /**
       * Execute the requested state getter via reflection.
       */
      Class[] partypes = new Class[1];
      partypes[0] = String.class;

      NetworkOnlineDeviceEntry onlineNetworkDevice = NetworkOnlineDeviceList.INSTANCE.getNetworkDevice(deviceName);

      LedStatesManager ledStatesManager = new LedStatesManager(onlineNetworkDevice);

      // Only public methods taking exactly one String parameter can match. Any other name throws
      // NoSuchMethodException, which leads to the "see api document" message.
      Method method = LedStatesManager.class.getMethod(stateToGet, partypes);

      Object rawReturned = method.invoke(ledStatesManager, deviceName);

      /**
       * If the command returns a string or a boolean, there is no need to convert the data type
       * and then parse it to an int.
       */
      if (rawReturned instanceof String) {

        returned = (String) method.invoke(ledStatesManager, deviceName);
      } else if (rawReturned instanceof Boolean) {

        returned = ((Boolean) rawReturned == true) ? "true" : "false"; //$NON-NLS-1$ //$NON-NLS-2$
      } else {

        // A null result is reported as success with "-1" as the details; it is not polled again.
        if (rawReturned == null) {

          returned = "-1";
        } else {
          // The value's toString must parse as an int; for example, an Integer 3 yields "3". A
          // non-numeric value throws NumberFormatException, which is caught by the generic catch.
          returned = (new Integer(rawReturned.toString()).toString());

          // While the value reads "-1", the method is re-invoked every 100 ms until more than 5000
          // ms have passed, which allows roughly 50 retries. A value still at "-1" after that is
          // reported as success with "-1".
          long timestamp = (new Date()).getTime();
          while (returned.equals("-1")) { //$NON-NLS-1$

            if (System.currentTimeMillis() - timestamp > 5000) {

              break;
            } else {

              Activator.getLogger().debug("Get device state " + stateToGet //$NON-NLS-1$
                  + " succeeded, but returned: " + returned + " trying again in 100ms"); //$NON-NLS-1$ //$NON-NLS-2$

              Thread.sleep(100);
              // Retries use the raw toString of the result, without the Integer conversion.
              returned = (method.invoke(ledStatesManager, deviceName).toString());
            }
          }
        }
      }

      methodResult.put("MethodResult", true); //$NON-NLS-1$
      methodResult.put("MethodMessage", "Get device state " + stateToGet + " succeeded ");
      methodResult.put("DeviceDetails", returned); //$NON-NLS-1$
    } catch (NoSuchMethodException notFound) {

      ExceptionLogger.logException(notFound);
      Activator.getLogger().debug(notFound.getMessage());
      methodResult.put("MethodResult", false); //$NON-NLS-1$
      methodResult.put("MethodMessage", "Failed to get State " + stateToGet //$NON-NLS-1$
          + " see api document for valid states");
      methodResult.put("DeviceDetails", "-1");
    } catch (Exception inex) {

      ExceptionLogger.logException(inex);
      Activator.getLogger().debug(inex.getMessage());
      methodResult.put("MethodResult", false); //$NON-NLS-1$
      methodResult.put("MethodMessage", "Failed to retrieve led State"); //$NON-NLS-1$
      methodResult.put("DeviceDetails", "-1");
    }
    Activator.getLogger().debug("End PAS_getDeviceStates :: startCommand () method."); //$NON-NLS-1$

    return methodResult;
  }

  /**
   * @see IPASAPICommand#stopCommand(Map)
   */
  @Override
  public Map<String, Object> stopCommand(Map<String, Object> data) {
    // do nothing, no need to stop anything
    return null;
  }

  /**
   * @see IPASAPICommand#inspectCommand(Map)
   */
  @Override
  public Map<String, Object> inspectCommand(Map<String, Object> data) {
    // nothing to inspect.
    return null;

  }

}
