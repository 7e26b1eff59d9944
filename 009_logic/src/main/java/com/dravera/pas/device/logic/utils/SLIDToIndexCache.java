package com.dravera.pas.device.logic.utils;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 *         Cache to store SLID to index mapping
 */
public class SLIDToIndexCache
{
    /**
     * Main cache for {@link SLIDToIndexCache#getIndex(String, String, Integer, String)} method.
     * 
     * It maps: SHA1 to another map, which maps: SLID to module's index
     */
    private Map<String, HashMap<String, Integer>> mainCache;

    /**
     * Contain index providers for all module capabilities
     */
    private Map<Integer, IModuleIndexProvider> indexProviders;

    /**
     * Capabilities, which should be cached
     */
    private final int[] CAPABILITIES = {3, 13, 12, 14};

    /**
     * Get index of module (usually FS module) for specified SLID, PAS project name, project device name and slave
     * capability.
     * 
     * @param pasProjectName
     *            - name of the PasProject.
     * @param deviceName
     *            - name of the device, which managed FS module.
     * @param capability
     *            - module's capability.
     * @param slid
     *            - module's SLID.
     * @return Index of module. {@code null} in case there is no information in cache.
     */
    public Integer getIndex(String pasProjectName, String deviceName, Integer capability, String slid)
    {
        // The key is a hash of project, device and capability. A null part gives a null key, which
        // HashMap accepts, so those lookups share one entry.
        String key = getSha1(pasProjectName, deviceName, capability);
        HashMap<String, Integer> moduleCache = getCache(key);
        
        if (moduleCache != null)
        {
            return moduleCache.get(slid);
        }
        
        // On a miss, the provider for the capability is asked to repopulate. An unregistered
        // capability makes this throw.
        IModuleIndexProvider moduleIndexProvider = indexProviders.get(capability);
        moduleIndexProvider.rebuildCache(pasProjectName, deviceName);
        moduleCache = getCache(key);
        
        if (moduleCache == null)
        {
            //We will get here when the module has not been found, therefore we just return null
            return null;
        }
        // After a rebuild, the result can still be null if that SLID is absent.
        return moduleCache.get(slid);
    }

    /**
     * Put slid to index mapping into cache
     * 
     * @param projectName
     *            - name Of the PasProject.
     * @param deviceName
     *            - the name of the device, which managed FS module.
     * @param capability
     *            - the module's capability.
     * @param slid
     *            - SLID of module.
     * @param index
     *            - Index of module.
     */

    public void putIndex(String projectName, String deviceName, Integer capability, String slid, Integer index)
    {
        String key = getSha1(projectName, deviceName, capability);
        HashMap<String, Integer> moduleCache = getCache(key);
        if (moduleCache == null)
        {
            moduleCache = initialiseCache(key);
        }
        moduleCache.put(slid, index);
    }

    /**
     * Invalidate cache for device and all capabilities
     * 
     * @param deviceName
     *            - name of the device, which managed FS module.
     */
    public void invalidateCache(String projectName, String deviceName)
    {
        Logger logger = PlatformCorePlugin.getLogger(SLIDToIndexCache.class);
        logger.debug(String.format(
            "Invalidate the cache! prj::%s, device::%s.", projectName, deviceName));
        // Only the listed capabilities are cleared. Entries for any other capability survive.
        for (Integer capability : CAPABILITIES)
        {
            invalidateCache(projectName, deviceName, capability);
        }
    }

    /**
     * Removes the whole SLID map for this project, device and capability. The next getIndex then
     * triggers a rebuild.
     */
    public void invalidateCache(String projectName, String deviceName, Integer capability)
    {
        String key = getSha1(projectName, deviceName, capability);
        mainCache.remove(key);
    }

    /**
     * Register index provider for specified capability.
     * 
     * @param capability
     *            - Capability, which IModuleIndexProvider is responsible for.
     * @param provider
     *            - index provider.
     */
    public void registerProvider(Integer capability, IModuleIndexProvider provider)
    {
        indexProviders.put(capability, provider);
    }

    private HashMap<String, Integer> getCache(String sha1)
    {
        return mainCache.get(sha1);
    }

    private HashMap<String, Integer> initialiseCache(String sha1)
    {
        HashMap<String, Integer> newCache = new HashMap<String, Integer>();
        mainCache.put(sha1, newCache);
        return newCache;
    }

    private String getSha1(String projectName, String deviceName, Integer capability)
    {
        String sha1 = null;

        if (projectName != null && deviceName != null && capability != null)
        {
            try
            {
                // Every JVM is required to provide SHA-1. If it were missing, the key would stay
                // null.
                MessageDigest mDigest = MessageDigest.getInstance("SHA1");
                mDigest.reset();
                mDigest.update(projectName.getBytes());
                mDigest.update((byte) 0);
                mDigest.update(deviceName.getBytes());
                mDigest.update((byte) 0);
                // The parts are separated by a zero byte, so "ab"+"c" and "a"+"bc" give
                // different keys.
                mDigest.update(new String(capability + "").getBytes());
                byte[] result = mDigest.digest();
                sha1 = byteArrayToHexString(result);
            }
            catch (NoSuchAlgorithmException e)
            {
                ExceptionLogger.logException(e);
            }
        }
        else
        {
            ExceptionLogger.handledException("One of the parameters is null", new NullPointerException());
        }
        return sha1;
    }

    private String byteArrayToHexString(byte[] b)
    {
        StringBuilder sb = new StringBuilder(100);
        for (int i = 0; i < b.length; i++)
        {
            // Adding 0x100 and dropping the first digit gives two hex digits per byte, so 0x0a
            // becomes "0a", and 20 bytes make 40 characters.
            sb.append(Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1));
        }
        return sb.toString();
    }

    private SLIDToIndexCache()
    {
        indexProviders = new HashMap<Integer, IModuleIndexProvider>();
        mainCache = new HashMap<String, HashMap<String, Integer>>();
    }

    /**
     * The holder class delays creation until the first getInstance call, and class initialization
     * makes that creation thread-safe. The maps themselves are not synchronized.
     */
    private static class CacheSingleton
    {
        private final static SLIDToIndexCache INSTANCE = new SLIDToIndexCache();
    }

    public static SLIDToIndexCache getInstance()
    {
        return CacheSingleton.INSTANCE;
    }

    /**
     * Resolves devices by project name. Device names not present in the project are not
     * invalidated here.
     */
    public void invalidateCache(String pasProjectName)
    {
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(pasProjectName);
        List<Device> devices = DeviceServiceUtils.getAllDevices(pasProject);
        for (Device device : devices)
        {
            for (int i = 0; i < CAPABILITIES.length; i++)
            {

                invalidateCache(pasProjectName, device.getName(), CAPABILITIES[i]);
            }
        }
    }

}
