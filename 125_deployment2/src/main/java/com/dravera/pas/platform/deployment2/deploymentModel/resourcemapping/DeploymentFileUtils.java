/*
 * Decides whether a workspace path is in a deployment folder: it matches when a non-empty prefix
 * is followed by /src/-DEPLOYMENT and anything after.
 */
package com.dravera.pas.platform.deployment2.deploymentModel.resourcemapping;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeploymentFileUtils
{
	public final static Pattern DEPLOYMENT_PARAMETERS_PATH_PATTERN = Pattern.compile("^.+/src/(-DEPLOYMENT).*$");

	public static boolean isDeploymentModelObjectPath(String path)
	{
		Matcher m = DEPLOYMENT_PARAMETERS_PATH_PATTERN.matcher(path);
		return m.matches();
	}

}
