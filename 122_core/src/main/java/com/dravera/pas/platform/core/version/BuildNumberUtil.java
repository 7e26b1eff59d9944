/*
 * Supplies the build number read from the build.number properties file in the core plugin's
 * bundle. The file is loaded on first request and the Properties object is kept for the life of
 * the class. Build number 0 is used when loading fails.
 */
package com.dravera.pas.platform.core.version;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;

/**
 * Static accessor for the platform build number.
 */
public class BuildNumberUtil
{
    /**
     * Bundle-relative path of the properties file; BUILD_NUM below is the key inside that file and
     * carries the same text.
     */
    private static final String  BUILD_NUMBER_FILE = "build.number";

    private static final String BUILD_NUM = "build.number";

    private static Logger logger = null;
    public static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(BuildNumberUtil.class);
        }

        return logger;
    }

    private static Properties _props = null;

    private static Properties getProperties()
    {
        if (_props == null)
        {
            _props = new Properties();
            InputStream is = null;
            try
            {
                is = FileLocator.openStream(PlatformCorePlugin.getDefault()
                                .getBundle(), Path.fromOSString(BUILD_NUMBER_FILE),
                                false);
                // Any failure, including a missing file, lands in the catch below, which then sets
                // the fallback value 0.
                _props.load(is);
            } catch (Exception e)
            {
                getLogger().warn("cannot load build.number file");
                // Fall back to build number 0
                _props.setProperty("build.number", "0");
            } finally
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
        }

        return _props;
    }

    /**
     * @return the Build Number for PAS.
     */
    public static String getBuildNumber()
    {
        // Trims surrounding whitespace, so a line build.number=123 followed by spaces yields 123.
        return getProperties().getProperty(BUILD_NUM).trim();
    }

}
