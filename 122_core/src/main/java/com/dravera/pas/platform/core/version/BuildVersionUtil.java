/*
 * Reads version labels from the build.version properties file in the core plugin's bundle, and
 * each key has its own static getter. getProperties loads and caches the file. When the plugin or
 * its bundle is unavailable, it caches an empty set, so the getters return null or the
 * unknown-build label. getPasBuildVersion joins the tech info version with the build number from
 * BuildNumberUtil.
 */
package com.dravera.pas.platform.core.version;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.internal.PASMessages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;

public class BuildVersionUtil
{
	private static final String BUILD_VERSION_FILE = "build.version";
	private static final String LABEL_KEY = "versionLabel";
    private static final String PSS_VERSION_LABEL_KEY = "pssversionLabel";
    private static final String PAS_VERSION_KEY = "pasVersion";
    private static final  String MODEL_VERSION_KEY = "modelVersion";
    private static final  String USER_VERSION_KEY = "userVersion";
    private static final  String TECH_INFO_VERSION = "techInfoVersion";
    private static final  String BRANCH_LABEL = "branchLabel";

    private static Logger logger = null;
    public static Logger getLogger()
    {
    	if (logger == null)
    	{
    		logger = PlatformCorePlugin.getLogger(BuildVersionUtil.class);
    	}
        return logger;
    }

	/**
	 * Stays null until a load completes, so a load that threw is tried again on the next getter
	 * call.
	 */
	private static Properties _props = null;

	/**
     * @return the complete Pas Build Version
     */
    public static String getPasBuildVersion()
    {
        // Plain concatenation with no separator: techInfoVersion A and build number 17 give A17.
        return getTechInfoVersion() + BuildNumberUtil.getBuildNumber();
    }

    private static Properties getProperties()
	{
        if (_props != null)
        {
            return _props;
        }
		InputStream is = null;
        Properties pro = new Properties();
        try
        {
            // Without a running plugin or bundle there is no file to open, so an empty Properties
            // object is cached and every key reads as absent.
            if (PlatformCorePlugin.getDefault()!=null && PlatformCorePlugin.getDefault().getBundle()!=null)
            {
                is = FileLocator.openStream(PlatformCorePlugin.getDefault().getBundle(), Path.fromOSString(BUILD_VERSION_FILE), false);
                pro.load(is);
            }
            _props = pro;
            return _props;
        }
        catch (Exception e) 
        {
        	ExceptionLogger.logException(e);
        	e.printStackTrace();
            // The failure is recorded three ways: through the exception logger, on standard error
            // and in this class's logger.
            getLogger().error("cannot load build.version file",e);
        }
        finally
        {
            try
            {
                if (is != null)
                {
                    is.close();
                }
            } catch (Exception ignore)
            {
                ExceptionLogger.logException(ignore);
            }
        }
        // Reached only after an exception; getVersionNumber and getPSSVersionNumber treat this
        // null as an unknown build.
        return null;
	}

	public static String getVersionNumber()
    {
		Properties props = getProperties();
		// Null properties and a missing versionLabel key both give the localized unknown-build
		// label.
		if (props==null) return PASMessages.AboutPASDialog_LABEL_UnknownBuild_version;
        String tmp = props.getProperty(LABEL_KEY);
		return tmp!=null?tmp:PASMessages.AboutPASDialog_LABEL_UnknownBuild_version;
	}

    /**
     * @return the PSS Version number
     */
    public static String getPSSVersionNumber()
    {
        Properties props = getProperties();
        if (props==null) return PASMessages.AboutPASDialog_LABEL_UnknownBuild_version;
        String tmp = props.getProperty(PSS_VERSION_LABEL_KEY);
        return tmp!=null?tmp:PASMessages.AboutPASDialog_LABEL_UnknownBuild_version;
    }

    /**
     * Unlike getVersionNumber, the getters from here on return the raw property, which is null
     * when the key is absent.
     */
    public static String getPASVersion()
    {
        Properties props = getProperties();

        return props.getProperty(PAS_VERSION_KEY);
    }

    public static String getModelVersion()
    {
        Properties props = getProperties();

        return props.getProperty(MODEL_VERSION_KEY);
    }

    public static String getUserVersion()
    {
        Properties props = getProperties();

        return props.getProperty(USER_VERSION_KEY);
    }

    public static String getTechInfoVersion()
    {
        Properties props = getProperties();

        return props.getProperty(TECH_INFO_VERSION);
    }

    public static String getBranchLabel()
    {
        String branchLabel =  getProperties().getProperty(BRANCH_LABEL);
        if (branchLabel != null && !branchLabel.isEmpty())
        {
            // Prefixes a dot so the result can be appended to a version: branchLabel dev returns
            // .dev, and a missing or empty key returns an empty string.
            return String.format(".%s", branchLabel);
        }
        return "";
    }

}
