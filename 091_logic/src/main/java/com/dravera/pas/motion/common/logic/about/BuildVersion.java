package com.dravera.pas.motion.common.logic.about;

import com.dravera.pas.motion.common.logic.Activator;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * This class is responsible for reading the version details from the
 * "build.version" resource of the plugin bundle.
 * 
 */
public class BuildVersion
{
	public static final String VERSION_LABEL_KEY = "version.label";
	public static final String BUILD_NUMBER_KEY = "build.number";
	public static final String BUILD_VERSION_NUMBER_PROPERTY = "pasmotion.buildversion";
	/**
	 * Loaded lazily on first access and cached for the life of the class, with no synchronization.
	 */
	private static Properties versionProperties;
	/**
	 * Matches only a whole label such as "v1.2.3"; "v1.2" or "v1.2.3-dev" do not match.
	 */
	public static final String RELEASE_VERSION_LABEL_REGEX = "\\Av\\d+\\.\\d+\\.\\d+\\Z";
	
	
	public static void setBuildVersionNumberProperty()
	{
		// Produces a value such as "v1.2.3 - 42"; a missing key gives an empty part, so the result
		// can be " - ".
		System.setProperty( BUILD_VERSION_NUMBER_PROPERTY, getFullVersionLabel());
	}

	
	private static String getFullVersionLabel()
	{
		StringBuilder sb = new StringBuilder();
		String versionLabel = getVersionLabel();
		String buildNumber = getBuildNumber();
		sb.append(versionLabel).append(" - ").append(buildNumber);
		return sb.toString();
	}

	public static String getVersionLabel()
	{
		return getVersionDetail(VERSION_LABEL_KEY);
	}

	private static String getBuildNumber()
	{
		return getVersionDetail(BUILD_NUMBER_KEY);
	}
	
	public static String getVersionDetail(String key)
	{
		String detail = "";
		
		if (versionProperties == null)
		{
			versionProperties = loadBuildProperties();
		}
		
		// A missing key returns "" instead of null, so callers can match or append without checks.
		detail = versionProperties.getProperty(key, "");
		
		
		return detail;
	}
	
	/**
	 * Returns empty properties when the file cannot be read, and that empty result is then cached.
	 */
	private static Properties loadBuildProperties()
	{
		Properties buildProperties = new Properties();
		
		Bundle jarBundle = Activator.getDefault().getBundle();
		// Yields null when the bundle has no such resource, and the stream is then left null
		// and reported below.
		URL versionFileUrl = jarBundle.getResource("build.version");
		try
		{
			InputStream is = versionFileUrl == null ? null : versionFileUrl.openStream();
			if(is != null)
			{
				buildProperties.load(is);
				// The stream is not closed when load throws.
				is.close();
			}
			else
			{
				MotionLogger.getLog().log(new Status(Status.ERROR, "com.dravera.pas.motion.common.logic",
						"build.version file was not read - input stream is null"));
			}
		}
		catch (IOException ex)
		{
			MotionLogger.getLog().log(new Status(Status.ERROR, "com.dravera.pas.motion.common.logic",
					"build.version file was not read",ex));
		}
		return buildProperties;
	}
	
	/**
	 * Identifies if the version label used for this build is of the format
	 * vX.Y.Z. Any other label denotes a dev version, which is not a release
	 * version.
	 * 
	 * @return true  version label is of the form vX.Y.Z 
	 * 
	 */
	public static boolean isReleaseVersion()
	{		
		return getVersionLabel().matches(RELEASE_VERSION_LABEL_REGEX);
	}
	
}
