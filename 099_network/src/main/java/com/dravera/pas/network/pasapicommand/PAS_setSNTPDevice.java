/*
 * Configures SNTP time synchronisation for the active project from a request carrying a Key, a
 * Port and two client-exclusion flags. An empty or missing Key disables SNTP. Any other key is
 * resolved against the project's SNTP devices: a match makes that device the local server, while
 * an unmatched well-formed IPv4 address becomes an external server. Errors are collected in a
 * shared result map, and if that map is non-empty after the key and port checks, the command
 * returns early. Setting either server also applies the request port to every SNTP device.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.internal.resources.Messages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.osgi.util.NLS;

/**
 * This class is responsible for setting SNTP
 */
public class PAS_setSNTPDevice extends AbstractDeviceCommand
{
  private static final Pattern IPADDRESS_PATTERN = Pattern.compile
      ("^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
          "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
          "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
          "([01]?\\d\\d?|2[0-4]\\d|25[0-5])$");

  /** 
   * Parameter Map Port value 
   */
  private static final String PARAM_MAP_PORT = "Port";
  
  /** 
   * Parameter Map Key value 
   */
  private static final String PARAM_MAP_KEY  = "Key";
  
  /** 
   * Namespace for command 
   */
  private static final String COMMAND_NAMESPACE_SET_SNTP = "pas.server.api.offline.network.set.sntp";
  
  /**
   * Default constructor.
   */
  public PAS_setSNTPDevice()
  {

  }
  
  @Override
  public String getCommandNamespace()
  {
    return COMMAND_NAMESPACE_SET_SNTP;
  }
  
  @Override
  public Map<String, Object> startCommand() 
  {
    Map<String, Object> methodResult = new HashMap<String, Object>();
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
 
    String key = getKey();
    if (key== null || key.isEmpty())
    {
      // Disabling ignores Port and both exclusion flags.
      disableSNTP(pasProject, methodResult);
    }
    else
    {
      // Returns the device address when the key names a known device or equals a device's address.
      // A name that matches no device has already written a negative result into methodResult at
      // this point.
      String localIPAddress= convertToLocalIPAddressWithValidation(pasProject, 
          key, methodResult);
      validatePortNumber(methodResult);
      // Neither check writes anything on success, so a non-empty map here means one of them
      // failed. In that case the exclusion flags and the server are left unchanged.
      if (!methodResult.isEmpty())
      {
        return methodResult;
      }
      // Both flags must be present as Booleans, because the cast unboxes them and a missing flag
      // throws NullPointerException.
      boolean doNotConfigurePCsAsClients = (boolean)getParamData().get("doNotConfigurePCsAsClients");
      boolean doNotConfigurePMIsAsClients = (boolean)getParamData().get("doNotConfigurePMIsAsClients");
      // This writes a positive result first, and each branch below then puts its own result after
      // it.
      setPCsAndPMIs(pasProject, doNotConfigurePCsAsClients, doNotConfigurePMIsAsClients, methodResult);
      
      // A non-null address means the key matched a project SNTP device. A dotted key that matched
      // no device arrives here as null and falls through to the IPv4 check.
      if (localIPAddress != null)
      {
        setLocalSNTPServer(pasProject, localIPAddress, methodResult);
      }
      else if ( validateIPAddress(key))
      {
        setRemoteSNTPServer(pasProject, key, methodResult);  
      }
      else
      {
        // Reached for a dotted key that is neither a project device address nor a valid IPv4
        // address, such as 10.0.0.999.
        methodResult.putAll(createNegativeResult(Messages.PASAPI_SetSNTP_Invalidip));
      }
    }
    return methodResult;
  }

  /**
   * validate the port number
   * @param methodResult Return container for command result
   */
  private void validatePortNumber(Map<String, Object> methodResult)
  {
    // Only negative values are rejected, so zero and values above 65535 pass this check.
    int portNumber = getPort();
    if (portNumber < 0)
    {
      String error = String.format("Port number is incorrect! %s", portNumber);
      methodResult.putAll(createNegativeResult(error));
    }
  }
  
  /**
   * A key containing a dot is treated as an address and compared exactly with each device address,
   * and no error is written when none match. Any other key is looked up as a device name, and a
   * miss records a not-found error. Both miss cases return null.
   */
  private String convertToLocalIPAddressWithValidation(IPasProject pasProject,
      String key, Map<String, Object> methodResult)
  {
    // is this an IP address?
    if (key.contains("."))
    {
      // Yes, its an IP address
      // compare with the available devices
      ISntpDeviceService service = PASServicePlugin.getPASService(ISntpDeviceService.class);
      List<ISntpDevice> sntpDevices = service.getAllSntpDevices(pasProject);
      for (ISntpDevice sntpDevice : sntpDevices)
      {
        if (sntpDevice.getDeviceIpAddress().compareTo(key) == 0)
        {
          return sntpDevice.getDeviceIpAddress();
        }
      }
    }
    else
    {
      ISntpDeviceService service = PASServicePlugin.getPASService(ISntpDeviceService.class);
      ISntpDevice sntpDevice = service.getSntpDevice(pasProject, key);
      if (sntpDevice != null)
      {
        return sntpDevice.getDeviceIpAddress();
      }
      methodResult.putAll
          (createNegativeResult(NLS.bind(Messages.PASAPI_SNTPDeviceNotFoundErrorMessage, key)));
    }
    return null;
  }

  /**
   * Turns SNTP off for the project and always reports success.
   */
  private void disableSNTP(IPasProject pasProject, Map<String, Object> methodResult) 
  {
    ISNTPConfiguration sntpConfigService = PASServicePlugin.getPASService(ISNTPConfiguration.class);
    sntpConfigService.disableSNTP(pasProject);
    methodResult.putAll(createPositiveResult(""));
  }
  
  /**
   * Sets the Local SNTP Server
   * @param pasProject Which is active project script.
   * @param ipAddress Which is Local IP Address
   * @param methodResult Which are MethodResultKey, MethodMessageKey
   */
  private void setLocalSNTPServer(IPasProject pasProject, String ipAddress, Map<String, Object> methodResult) 
  {
    ISNTPConfiguration sntpConfigService = PASServicePlugin.getPASService(ISNTPConfiguration.class);
    sntpConfigService.setLocalSNTPServer(pasProject, ipAddress);
    setSNTPPortGlobally(pasProject);
    methodResult.putAll(createPositiveResult(""));
  }
  
  private void setRemoteSNTPServer(IPasProject pasProject, 
      String ipAddress, Map<String, Object> methodResult) 
  {
    ISNTPConfiguration sntpConfigService = PASServicePlugin.getPASService(ISNTPConfiguration.class);
    sntpConfigService.setExternalSNTPServer(pasProject, ipAddress);
    setSNTPPortGlobally(pasProject);
    methodResult.putAll(createPositiveResult(""));  
  }  
  
  /**
   * Applies the request's Port to every SNTP device in the project, not only the chosen server.
   * The port is re-read from the parameters on each pass of the loop.
   */
  private void setSNTPPortGlobally(IPasProject pasProject)
  {
    ISntpDeviceService service = PASServicePlugin.getPASService(ISntpDeviceService.class);
    List<ISntpDevice> sntpDevices = service.getAllSntpDevices(pasProject);
    for (ISntpDevice sntpDevice : sntpDevices)
    {
      sntpDevice.setSNTPPort(getPort());
    }
  }
  
  /**
   * Gets the Key
   * @return Key which is key value
   */
  private String getKey()
  {
    return (String)getParamData().get(PARAM_MAP_KEY);
  }
  
  /**
   * Gets the Port
   * @return Port which is port number
   */
  private int getPort()
  {
    // The Port parameter must be an Integer, because the cast unboxes it.
    return (int)getParamData().get(PARAM_MAP_PORT);
  }
  
  /**
   * Returns false for null and otherwise returns true only when the whole string matches the IPv4
   * pattern.
   */
  private static boolean validateIPAddress(final String copy_ipAddress) 
  {
    if(copy_ipAddress==null) 
    {
      return false;
    } 
    else 
    {
      Matcher matcher = IPADDRESS_PATTERN.matcher(copy_ipAddress);
      if(matcher.matches()) 
      {
        return true;
      } 
      else 
      {
        return false;
      }
    }
  }
  
  /**
   * Stores both client-exclusion flags in the SNTP configuration before any server is set.
   */
  private void setPCsAndPMIs(IPasProject pasProject, boolean doNotConfigurePCsAsClients, boolean doNotConfigurePMIsAsClients,
      Map<String, Object> methodResult)
  {
    ISNTPConfiguration sntpConfigService = PASServicePlugin.getPASService(ISNTPConfiguration.class);
    sntpConfigService.setExcludePC(pasProject, doNotConfigurePCsAsClients);
    sntpConfigService.setExcludePMI(pasProject, doNotConfigurePMIsAsClients);
    methodResult.putAll(createPositiveResult(""));
  }
}
