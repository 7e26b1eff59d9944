/*
 * Decides the IPv4 address string this PC reports, taken either from the machine's network
 * interfaces or from a workbench preference. getPASPCIPAddress is the entry point. Outside a
 * running workbench, or when the use-default preference is true, it returns the first non-loopback
 * IPv4 address found; otherwise it returns the stored address. toArray and toString convert
 * between dotted strings and arrays of parts. Lookups that find nothing fall back to 127.0.0.1.
 */
package com.dravera.pas.device.logic.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import org.apache.log4j.Logger;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.PlatformUI;

/**
 * Class to control the IP address of the master.
 */
public class PASIPAddressController
{

    /**
     * Preference key for the address chosen by the user, stored as a dotted string.
     */
    private static final String PAS_PC_IP_ADDRESS = "PAS_PC_IP_ADDRESS";

    /**
     * Preference key for whether to use the detected address; it reads as true until the user
     * saves false.
     */
    private static final String USE_DEFAULT_IP_PREF = "USE_DEFAULT_IP_PREF";

    private static final String[] LOCAL_HOST_IP_ADDRESS = {"127", "0", "0", "1"};

    public static String getPASPCIPAddress()
    {
        // Checked first because both preferences live in the workbench store; without a workbench,
        // the detected address is the only source.
        if(!PlatformUI.isWorkbenchRunning())
        {
            final String address = getIPAddressOfLocalMachine();            
            getLogger().trace("workbench not running: getPASPCIPAddress(): " + address);
            return address;
        }

        boolean useDefault = getPreferencesUseDefaultIPAddress();
        if (useDefault)
        {

            final String address = getIPAddressOfLocalMachine();            

            getLogger().trace("getPASPCIPAddress(): " + address);

            return address;
        }
        else
        {

            final String address = toString(getPreferencesLocalIPAddress());           

            getLogger().trace("getPASPCIPAddress(): " + address);

            return address;
        }
    }

    /**
     * This API will return the IP address of the local machine.
     * 
     * @return returns the IP address.
     */
    public static String getIPAddressOfLocalMachine()
    {
        String ipAddr = null;
        NetworkInterface ifc = null;
        try
        {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements())
            {
                ifc = interfaces.nextElement();
                Enumeration<InetAddress> addresses = ifc.getInetAddresses();
                while (addresses.hasMoreElements())
                {
                    InetAddress address = addresses.nextElement();
                    ipAddr = address.getHostAddress();
                    if (!address.isLoopbackAddress())
                    {
                        {
                            if (address instanceof Inet4Address)
                            {
                                return ipAddr;
                            }
                        }
                    }
                }
            }
            // Reached only after every interface was scanned without finding an IPv4 non-loopback
            // address.
            getLogger().error("error resolving localhost ip address");
        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);
            getLogger().error("error resolving localhost ip address");
        }
        return toString(LOCAL_HOST_IP_ADDRESS);
    }

    
    /**
     * Outside the workbench this returns true without touching preferences. Inside, a missing key
     * gets a default of true. setDefault stores no explicit value, so getBoolean returns that
     * default until a value is saved.
     */
    public static boolean getPreferencesUseDefaultIPAddress()
    {
        if(!PlatformUI.isWorkbenchRunning())
        {
            return true;
        }
        
        IPreferenceStore store = PlatformUI.getPreferenceStore();
        
        if(!store.contains(USE_DEFAULT_IP_PREF))
        {
            getLogger().info("Preference for " + USE_DEFAULT_IP_PREF + " not found, set and store True");

            store.setDefault(USE_DEFAULT_IP_PREF, true);
        }

        return store.getBoolean(USE_DEFAULT_IP_PREF);
    }

    public static String[] getPreferencesLocalIPAddress()
    {
        IPreferenceStore store = PlatformUI.getPreferenceStore();
        
        if(!store.contains(PAS_PC_IP_ADDRESS))
        {

            store.setValue(PAS_PC_IP_ADDRESS, (toString(LOCAL_HOST_IP_ADDRESS)));
            store.setDefault(PAS_PC_IP_ADDRESS, (toString(LOCAL_HOST_IP_ADDRESS)));
            
        }
        
        String localIP = store.getString(PAS_PC_IP_ADDRESS);

        if (localIP != null && !localIP.equals(""))
        {
            getLogger().trace("getPreferencesLocalIPAddress(): " + localIP);
            return toArray(localIP);
        }

        getLogger().trace("getPreferencesLocalIPAddress(): localIP = null or empty, returning zero array");
        return toArray(toString(LOCAL_HOST_IP_ADDRESS));
    } 

    public static String[] toArray(String ipAddress)
    {        
        return ipAddress.split("\\.");
    }

    public static String toString(String[] ipAddress)
    {
        String ipAddressString = "";
        // Joins the parts with dots; a separator is added only once the result is non-empty. So an
        // empty array gives an empty string, and leading empty parts add no dot.
        for (String ipDigit : ipAddress)
        {
            if (ipAddressString.equals(""))
            {
                ipAddressString = ipDigit;
            }
            else
            {
                ipAddressString += ("." + ipDigit);
            }
        }
        return ipAddressString;
    }

    public static boolean isAddressLocalHost(String addressFields)
    {
        return addressFields.equals(toString(LOCAL_HOST_IP_ADDRESS));
    }
    
    private static Logger getLogger()
    {
        return PlatformCorePlugin.getLogger(PASIPAddressController.class);
    }
}
