package com.dravera.pas.iec1131.aparameters.crc;

import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.control.AParamDAO;
import com.dravera.pas.iec1131.aparameters.control.filter.IsGlobalApplicationParameterOnResourcePredicate;
import com.dravera.pas.iec1131.aparameters.control.filter.IsGlobalPredicate;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Class with utility method to calculate a CRC for application parameters
 */
public final class ApplicationParameterCRCGenerator {
	
	// The path separator separates the resource name from the first part of the module path of application parameter
	private static final String PATH_SEPARATOR = "$";
	// The separator between parts of instance path of an application parameter.
	// It is used to separate the instances and the domains.
	private static final String INSTANCE_PATH_SEPARATOR = ".";
	// The separator between the end of the instance path and the leaf type of an application parameter.
	private static final String PATH_TYPE_SEPARATOR = ":";
	// The separator between the value and the string containing the instance path and the leaf type of an application parameter.
	private static final String PATH_VALUE_SEPARATOR = "=";
	
	/**
	 * Returns the CRC of the application parameters. The CRCs of the application parameters deployed to each task
	 * and of the global application parameters on the resource are xored together.
	 * @param plcResource a PLC resource
	 * @param includeValue flag that indicates if the application parameter value should be included in the CRC calculation
	 * @return the CRC of the application parameters. The method never return <code>null</code>.
	 * @throws NoSuchAlgorithmException if the algorithm for calculating the CRC never exists.
	 */
	public static byte[] getCRC(PLCResource plcResource, boolean includeValue) throws NoSuchAlgorithmException {
		// Starts from an empty bit set, which serializes to an empty array. A resource with no
		// tasks, or a project with no parameters, therefore yields a zero-length result, not an
		// MD5-sized one.
		BitSet finalResultantCRC = BitSet.valueOf(BigInteger.ZERO.toByteArray());
		// Copying the tasks into a set drops duplicates. This matters because XOR-ing the same
		// task twice would cancel its contribution.
		Set<Task> tasks = new HashSet<Task>(plcResource.getTasks());
		if (!tasks.isEmpty()) {
			AParamDAO aParamDAO = new AParamDAO(plcResource.getPasProject());
			Collection<ApplicationParameter> allAppParams = aParamDAO.getAllApplicationParameters();
			if (allAppParams.isEmpty()) {
				// Returns early, so global parameters are skipped as well. They are also drawn
				// from the same project, so the set would be empty anyway.
				return finalResultantCRC.toByteArray();
			}
			for (Task task : tasks) {
				Collection<ApplicationParameter> appParameters = new HashSet<ApplicationParameter>();
				List<Link> deployedProgramLinks = DeploymentUtilities.getDeployedLeafLinks(task, null);
				for (Link programLink: deployedProgramLinks) {
					// The parameters are kept in a set. If two links share a type, the same
					// parameters are kept only once, so their hashes do not cancel under XOR.
					appParameters.addAll(aParamDAO.getApplicationParametersByType(programLink.getType()));
				}
				if (!appParameters.isEmpty()) {
					// The task path is prefixed to every parameter hash. This keeps identical
					// parameters on different tasks from cancelling each other.
					String deviceResourceTaskPath = getDeviceResourceTaskPath(task);
					finalResultantCRC.xor(BitSet.valueOf(getCRC(appParameters, deviceResourceTaskPath, includeValue)));
				}
			}
			// Global parameters use only the resource's interface name as their prefix, with no
			// task part.
			Collection<ApplicationParameter> globalAppParams = getGlobalApplicationParameters(plcResource);
			if (!globalAppParams.isEmpty()) {
				String deviceResourcePath = plcResource.getInterfaceName();
				finalResultantCRC.xor(BitSet.valueOf(getCRC(globalAppParams, deviceResourcePath, includeValue)));
			}
		}
		// BitSet.toByteArray drops trailing zero bytes. The result length can therefore be shorter
		// than 16 when the XOR ends in zero bytes.
		return finalResultantCRC.toByteArray();
	}

	/**
	 * Calculate the CRC of the application parameters. In the CRC calculation application parameters targeted to the same task of a device
	 * needs to be given as input. Hence, this method assumes all application parameters given in <code>applicationParameters</code> are 
	 * targeted to the same task given with <code>deviceResourceTaskPath</code>.
	 * @param applicationParameters a collection of application parameters
	 * @param deviceResourceTaskPath the device resource as a string
	 * @param includeValue flag that indicates if the application parameter value should be included in the CRC calculation
	 * @return the CRC of the application parameters. The method never return <code>null</code>.
	 * @throws NoSuchAlgorithmException if the algorithm for calculating the CRC never exists.
	 */
	public static byte[] getCRC(Collection<ApplicationParameter> applicationParameters, String deviceResourceTaskPath, boolean includeValue) throws NoSuchAlgorithmException {
		// XOR makes the result independent of iteration order. As a consequence, an even number of
		// identical entries contributes nothing.
		BitSet bitSetResult = BitSet.valueOf(BigInteger.ZERO.toByteArray());
		for (ApplicationParameter applicationParameter: applicationParameters) {
			byte[] crcResult = getCRC(applicationParameter, deviceResourceTaskPath, includeValue);
			bitSetResult.xor(BitSet.valueOf(crcResult));
		}
		return bitSetResult.toByteArray();
	}

	// Gets the global application parameters that belong to the Pas project that owns <code>plcResource</code>
	// and are located on <code>plcResource</code>.
	private static Collection<ApplicationParameter> getGlobalApplicationParameters(PLCResource plcResource) {
		IPasProject pasProject = plcResource.getPasProject();
		AParamDAO aParamDAO = new AParamDAO(pasProject);
		Predicate<ApplicationParameter> isGlobalAndOnResource = new IsGlobalPredicate().and(new IsGlobalApplicationParameterOnResourcePredicate(plcResource));
		Collection<ApplicationParameter> globalApplicationParameters = aParamDAO.getApplicationParameters(isGlobalAndOnResource);
		return globalApplicationParameters;
	}
	
	// Returns a string composing of <code>task</code> name and the name of the resource <code>task</code> belongs to
	private static String getDeviceResourceTaskPath(Task task) {
		StringBuilder devResPath = new StringBuilder();
		// For example, resource "R1" and task "T1" give "R1$T1".
		devResPath.append(task.getResource().getInterfaceName());
		devResPath.append(PATH_SEPARATOR);
		devResPath.append(task.getName());
		return devResPath.toString();
	}

	/**
	 * Calculate the CRC of an application parameter. It depends on <code>withValue</code>
	 * whether the value of the application parameter gets included in the CRC
	 * calculation.
	 * 
	 * @param applicationParameter the application parameter
	 * @param deviceResourceTaskPath the path prefixed to the parameter path, may be <code>null</code>
	 * @param withValue flag that indicates if the value is included
	 * @return the CRC result of <code>applicationParameter</code>
	 * @throws NoSuchAlgorithmException if the algorithm for calculating the CRC does not exist
	 */
	private static byte[] getCRC(ApplicationParameter applicationParameter, String deviceResourceTaskPath, boolean withValue) throws NoSuchAlgorithmException {
		// Gives the form prefix$inst.inst:Type=value, for example "r1$t1$prog.fb:INT=5", before
		// lowercasing.
		StringBuilder applicationParameterString = new StringBuilder();
		if (deviceResourceTaskPath != null) {
			applicationParameterString.append(deviceResourceTaskPath);
			applicationParameterString.append(PATH_SEPARATOR);
		}
		String pathAndTypeName = getInstancePathAndLeafTypeName(applicationParameter);
		applicationParameterString.append(pathAndTypeName);
		if (withValue) {
			applicationParameterString.append(PATH_VALUE_SEPARATOR);
			applicationParameterString.append(applicationParameter.getValue());
		}
		// Lowercasing makes the hash insensitive to case in names and values. For example, "TRUE"
		// and "true" produce the same hash.
		String str = applicationParameterString.toString().toLowerCase();
		// Each parameter's contribution is a full MD5 digest. The XOR of the digests forms the
		// aggregate.
		byte[] crcResult = MD5Calculator.calculateMD5(str);
		return crcResult;
	}

	// Returns the instance path and the leaf type of the application parameter. If it is a global application parameter then the instance path starts with
	// the first instance link occurs rather than its domain.
	private static String getInstancePathAndLeafTypeName(ApplicationParameter applicationParameter) {
		Link appParamInstanceLink = applicationParameter.getInstanceLink();
		// Global parameters drop the leading parts so that their path begins at the first
		// instance. The device resource part is removed only when a domain is present, and the
		// global container part is always removed.
		if (APController.isGlobalParameter(applicationParameter)) {
			// remove device resource
			if (appParamInstanceLink.getDomain() != null) {
				appParamInstanceLink = appParamInstanceLink.removeHead();
			}
			// remove global application params
			appParamInstanceLink = appParamInstanceLink.removeHead();
		}
		List<Link> linkParts = appParamInstanceLink.getElementsAsList();
		StringBuilder sb = new StringBuilder();
		for (Iterator<Link> iterator = linkParts.iterator();iterator.hasNext();) {
			Link linkPart = iterator.next();
			sb.append(linkPart.getInstance());
			// The separator after a part depends on that part. It is "$" when the part has a
			// domain and "." otherwise, and nothing follows the last part.
			if (iterator.hasNext()) {
				if (linkPart.getDomain() != null) {
					sb.append(PATH_SEPARATOR);
				} else {
					sb.append(INSTANCE_PATH_SEPARATOR);
				}
			}
		}
		sb.append(PATH_TYPE_SEPARATOR);
		// The type comes from the whole link, possibly with its head removed, not from the last
		// element in the loop.
		sb.append(appParamInstanceLink.getType());
		return sb.toString();
	}
}
