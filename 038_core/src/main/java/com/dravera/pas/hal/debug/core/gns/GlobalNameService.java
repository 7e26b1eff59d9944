/*
 * Converts variable names between three forms using only string handling. getInstancePath parses a
 * runtime name with the FQVN pattern and builds a watch path. getDeviceId reads the device back
 * out of such a path. getGatewayIdFromResource builds a gateway entity id from the resource name.
 * The resource suffix ties the forms together: it picks the gateway kind and, when no device is
 * given, yields the device name. All methods are static and keep no state.
 */
package com.dravera.pas.hal.debug.core.gns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Translates between the global names of the IEC 61131 variables: the fully qualified variable
 * names the runtime knows ("prj::P.exec:D_stResource.task:T.RTPPOU.x" or
 * "prj::P.exec:D_fsResource.var_global.g"), the instance paths of the variable watch
 * ("NETWORK.D.D_stResource.T.RTPPOU.x") and the entity ids of the PLC gateways
 * ("prj::p.entity:d.mystgateway").
 */
public class GlobalNameService {

	/**
	 * First element of every instance path built here; getDeviceId compares it ignoring case.
	 */
	private static final String NETWORK = "NETWORK"; //$NON-NLS-1$
	/**
	 * Both resource suffixes have the same length. getDeviceOfResource relies on this and cuts
	 * ST_RESOURCE.length() characters whichever suffix matched.
	 */
	private static final String ST_RESOURCE = "_stResource"; //$NON-NLS-1$
	private static final String FS_RESOURCE = "_fsResource"; //$NON-NLS-1$
	private static final String ST_GATEWAY = "mystgateway"; //$NON-NLS-1$
	private static final String FS_GATEWAY = "myfsgateway"; //$NON-NLS-1$

	/**
	 * Group 1 is the resource, group 2 the task (null for globals), group 3 the variable path (null
	 * for a value of the task itself, such as its state "task:State:Task_1").
	 */
	private static final Pattern FQVN = Pattern.compile("^prj::.*\\.exec:([^.]+)\\.(?:task:([^.]+)|var_global)(?:\\.(.+))?$", //$NON-NLS-1$
			Pattern.CASE_INSENSITIVE);

	private GlobalNameService() {
	}

	/**
	 * @param instancePath the elements of a variable watch instance path
	 * @return the name of the device the path runs through, or null when the path is no network
	 *         instance path
	 */
	public static String getDeviceId(List<String> instancePath) {
		// Only a path of at least two elements that starts with NETWORK yields a device; for
		// example [PASmulti, Cell] gives null.
		if (instancePath == null || instancePath.size() < 2 || !NETWORK.equalsIgnoreCase(instancePath.get(0))) {
			return null;
		}
		return instancePath.get(1);
	}

	/**
	 * @param fullyQualifiedVariableName the runtime name of a variable
	 * @param deviceName the device the variable runs on; when null it is taken from the resource
	 * @return the elements of the variable watch instance path, empty when the name is no fully
	 *         qualified IEC 61131 variable name
	 */
	public static List<String> getInstancePath(String fullyQualifiedVariableName, String deviceName) {
		// A new list is returned in every case, so a name that does not parse gives an empty,
		// modifiable list rather than null.
		List<String> instancePath = new ArrayList<String>();
		if (fullyQualifiedVariableName == null) {
			return instancePath;
		}
		// matches() requires the whole name to fit. For example
		// "prj::Proj.exec:Dev_stResource.task:Task1.RTPPLC1.x" gives resource Dev_stResource, task
		// Task1 and path RTPPLC1.x. Resource and task cannot contain dots, so "task:State:Task1"
		// keeps its colon and becomes the single task element "State:Task1".
		Matcher matcher = FQVN.matcher(fullyQualifiedVariableName);
		if (!matcher.matches()) {
			return instancePath;
		}
		String resource = matcher.group(1);
		String task = matcher.group(2);
		instancePath.add(NETWORK);
		// A given device name takes precedence over one derived from the resource; with null,
		// "Dev_fsResource" yields "Dev".
		instancePath.add(deviceName != null ? deviceName : getDeviceOfResource(resource));
		instancePath.add(resource);
		// Globals (var_global) have no task group, so the path goes straight from the resource to
		// the variable.
		if (task != null) {
			instancePath.add(task);
		}
		if (matcher.group(3) != null) {
			// Each dot-separated part of the variable path becomes its own element, so "g.a" gives
			// the elements g and a.
			instancePath.addAll(Arrays.asList(matcher.group(3).split("\\."))); //$NON-NLS-1$
		}
		return instancePath;
	}

	/**
	 * @param projectName the project name
	 * @param deviceName the device (deployment target) name
	 * @param resourceName the resource, "<device>_stResource" or "<device>_fsResource"
	 * @return the entity id of the PLC gateway serving the resource, or null for another resource
	 */
	public static String getGatewayIdFromResource(String projectName, String deviceName, String resourceName) {
		String gateway;
		// A name can end with only one of the two suffixes, so checking the fs suffix first does
		// not change the result.
		if (endsWithIgnoreCase(resourceName, FS_RESOURCE)) {
			gateway = FS_GATEWAY;
		} else if (endsWithIgnoreCase(resourceName, ST_RESOURCE)) {
			gateway = ST_GATEWAY;
		} else {
			return null;
		}
		// The whole id is lowercased, project and device included: Proj, Dev and Dev_stResource
		// give "prj::proj.entity:dev.mystgateway".
		return new StringBuilder("prj::").append(projectName).append(".entity:").append(deviceName).append('.').append(gateway) //$NON-NLS-1$ //$NON-NLS-2$
				.toString().toLowerCase(Locale.ENGLISH);
	}

	private static String getDeviceOfResource(String resource) {
		if (endsWithIgnoreCase(resource, ST_RESOURCE) || endsWithIgnoreCase(resource, FS_RESOURCE)) {
			// One length serves both suffixes because they are equally long. A resource with
			// neither suffix is returned unchanged as the device name.
			return resource.substring(0, resource.length() - ST_RESOURCE.length());
		}
		return resource;
	}

	private static boolean endsWithIgnoreCase(String text, String suffix) {
		// regionMatches returns false for a negative offset, which happens when the suffix is
		// longer than the text, so short texts need no separate check; a null text never matches.
		return text != null && text.regionMatches(true, text.length() - suffix.length(), suffix, 0, suffix.length());
	}
}
