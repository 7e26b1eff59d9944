package com.dravera.pas.iec1131.aparameters.model.util;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.internal.semantics.typelibs.ElementaryTypesLib;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.control.error.APException;
import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.APRootContainer;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.util.CommonFormatterUtils;
import com.dravera.pas.iec1131.debug.model.util.DefaultDisplayFormatGetter;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

public class APModelUtil {
	/**
	 * Executes the given operation
	 * 
	 * @param operation
	 * @return the status of the execution, an error status if it failed
	 */
	public static IStatus executeOperation(IUndoableOperation operation) {
		IStatus status = null;
		try {
			// Passes null for both the progress monitor and the adaptable info, so the operation
			// must accept running without either.
			status = operation.execute(null, null);
		}
		catch (final ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			// An ExecutionException is logged and turned into an ERROR status, so callers always
			// get a status back rather than an exception. Any other exception type still
			// propagates.
			status = new Status(IStatus.ERROR, "com.dravera.pas.iec1131.aparameters.model", e.getLocalizedMessage());
		}

		return status;
	}

	/**
	 * Returns a collection of all the groups and parameters that are owned by a
	 * parameter file
	 * 
	 * @param rootContainer:
	 *            RootContainer where the groups and parameters should be
	 *            returned
	 * @return
	 */
	public static Collection<? extends APObject> getGroupsAndParameters(APRootContainer rootContainer) {
		final EList<APGroup> groupsAtRoot = rootContainer.getGroups();
		final EList<ApplicationParameter> paramsAtRoot = rootContainer.getParameters();

		final Collection<APObject> groupsAndParameters = new ArrayList<>();

		// Each root group is followed directly by its own parameters, and root-level parameters
		// come last. Parameters are read only one group level deep.
		for (APGroup g : groupsAtRoot) {
			groupsAndParameters.add(g);
			groupsAndParameters.addAll(g.getParameters());
		}
		groupsAndParameters.addAll(paramsAtRoot);

		return groupsAndParameters;
	}

	/**
	 * Returns the rooted POU link for the specified instance link. It is
	 * assumed that the instance link is a 1131 link and is for a parameter in
	 * the consumer.
	 * 
	 * @param instanceLink
	 * @return
	 */
	public static Link getRootedPOULink(Link instanceLink) {

		Link[] linkElements = instanceLink.getElements();

		// Keeps only the first two path elements of the instance link. The link must have at least
		// two elements or this throws ArrayIndexOutOfBoundsException.
		return new Link(new Link[] {linkElements[0], linkElements[1]});
	}

	/**
	 * Validate if the given string is valid for the specified type
	 * 
	 * @param type
	 * @param value
	 * @param preProcess
	 * @throws APException
	 */
	public static void validateValue(IType type, String value, boolean preProcess) throws APException {

		// First step: is it not null or empty ?
		if(null == value || value.trim().isEmpty()) {
			throw new APException("The specifed value [" + value + "] is not valid for the type ["
					+ type.getTypeName() + "].", APErrorCode.ERROR_INVALID_VALUE_FORMAT);

		}

		// Ensure no leading/trailing spaces
		value = value.trim();

		// If we are preprocessing, add the qualifier if necessary:
		if(preProcess) {
			// The fractional part is added before the qualifier is prefixed, so "5" for a
			// fixed-point type becomes "5.0" and then gets its qualifier.
			value = suffixFractionalPartIfNecessary(type, value);
			value = prefixTheQualifierIfNecessary(type, value);
		}

		// The message is built from the trimmed and possibly prefixed value, not the caller's
		// original text.
		boolean valid = Utilities.isValidElementaryValueInitialisation(type.getTypeName(), value);

		if(!valid) {
			throw new APException("The specified value [" + value + "] is not valid for the type ["
					+ type.getTypeName() + "].", APErrorCode.ERROR_INVALID_VALUE_FORMAT);
		}
	}

	/**
	 * Adds the type qualifier to the given value, if necessary.
	 * 
	 * @param value:
	 *            ScaledValue
	 * @param type:
	 *            {@link IType}
	 * @return String
	 */
	public static String prefixTheQualifierIfNecessary(IType type, String value) {
		Matcher m;
		String typeName = type.getTypeName();
		m = CommonFormatterUtils.PATTERN_SAFE_PREFIX.matcher(typeName);
		// Strips the safe prefix from the type name so the qualifier uses the bare type name.
		typeName = m.replaceFirst("");

		if(shouldPrefixQualifier(type, value)) {
			m = CommonFormatterUtils.PATTERN_TYPE_QUALIFIER.matcher(value);
			// If this does not have a type qualifier, we need to prefix
			if(!m.find()) {
				// For example, the value 5 for an int type whose name is INT becomes "INT#5". A
				// value that already has a qualifier is left unchanged.
				value = typeName + "#" + value;
			}
		}
		return value;
	}

	/**
	 * Adds the fractional part to the given value, if necessary.
	 * 
	 * @param value:
	 *            String
	 * @param type:
	 *            {@link IType}
	 * @return String
	 */

	public static String suffixFractionalPartIfNecessary(IType type, String value) {

		// Ensure that floating points contain a fractional Part.
		if((TypeRoleChecker.getInstance().isAnyReal(type) || TypeRoleChecker.getInstance().isAnyFixedPoint(type))
				&& !value.contains(".")) {
			try {
				// Only plain integer text gets ".0" appended, so "3" becomes "3.0". Exponent
				// forms, qualified values and values beyond int range fail parsing and are
				// returned as they are.
				Integer.parseInt(value);
				value += ".0";
			}
			catch (NumberFormatException ignored) {
			}
		}

		return value;
	}

	/**
	 * Returns the POU where the specified parameter is instantiate in the ast.
	 * 
	 * @param astController
	 *            : {@link AstController}
	 * @param p:
	 *            {@link ApplicationParameter}
	 * @return Optional<String>
	 */
	public static Optional<String> getContainingPOUName(AstController astController, ApplicationParameter p) {
		Optional<String> containingPOUName = Optional.empty();

		List<String> pouNames = getAllPOUNamesInPath(astController, p);

		// The containing POU is the deepest one, which is the last name in the path. Global
		// variables yield an empty path and therefore Optional.empty().
		if(!pouNames.isEmpty())
			containingPOUName = Optional.of(pouNames.get(pouNames.size() - 1));

		return containingPOUName;
	}

	/**
	 * Returns a list of all POU names from the hierarchical path of the given
	 * application parameter.
	 * 
	 * @param astController
	 * @param p
	 * @return A {@link List} of pou names. An empty list is returned when the
	 *         application parameter is associated to a global variable. The
	 *         list ends before the first path element that is not a POU.
	 */
	public static List<String> getAllPOUNamesInPath(AstController astController, ApplicationParameter p) {
		Link apLink = p.getInstanceLink();

		List<String> containingPOUNames = new ArrayList<>();
		if(!apLink.isGlobalVariable()) {
			if(apLink.getDomain() == Link.Domain.IEC1131) {
				// Drops the leading IEC1131 element so the loop starts at the first typed path
				// element.
				apLink = apLink.removeHead();
			}

			NamedPouGetter npg = new NamedPouGetter();

			List<Link> elements = apLink.getElementsAsList();

			for(Link e : elements) {
				String typeName = e.getType().trim();
				npg.setNameToLookFor(typeName);

				// The getter is reused across iterations and applied to the whole AST once per
				// path element.
				astController.apply(npg);

				PElem pElem = npg.getNamedPouAsElem();
				if(pElem instanceof APouElem) {
					containingPOUNames.add(typeName);
				}
				else {
					// Stops at the first element whose type is not a POU, so later POUs in the
					// path are never collected.
					return containingPOUNames;
				}
			}
		}

		return containingPOUNames;
	}

	/**
	 * Returns the default display format for the given link.
	 * 
	 * @param link
	 * @return
	 */
	public static FormatTypes getDefaultDisplayFormat(Link link) {
		IType type = getElementaryTypeFromLink(link);
		// Links whose type is not elementary give INDETERMINATE instead of a null format.
		return null == type ? FormatTypes.INDETERMINATE : getDefaultDisplayFormat(type);
	}

	/**
	 * Returns the default display format for the given type.
	 * 
	 * @param type
	 * @return
	 */
	public static FormatTypes getDefaultDisplayFormat(IType type) {
		DefaultDisplayFormatGetter formatGetter = new DefaultDisplayFormatGetter();
		type.recogniseType(formatGetter);
		return formatGetter.getDefaultDisplayFormat();
	}

	private static final ElementaryTypesLib elementaryTypeLibrary = new ElementaryTypesLib();

	/**
	 * Returns the elementary type named by the type of the given link.
	 * 
	 * @param link
	 * @return
	 */
	public static IType getElementaryTypeFromLink(Link link) {
		return elementaryTypeLibrary.getElementaryTypeInstance(link.getType());
	}

	private static boolean shouldPrefixQualifier(IType type, String value) {
		// Integer and fixed-point values always get a qualifier. Bit types other than BOOL get one
		// unless the value is the literal true or false, in any letter case. All other types never
		// get one.
		if(TypeRoleChecker.getInstance().isAnyInt(type) || TypeRoleChecker.getInstance().isAnyFixedPoint(type)) {
			return true;
		}
		else if(TypeRoleChecker.getInstance().isAnyBit(type) && !TypeRoleChecker.getInstance().isBool(type)) {
			return !Boolean.FALSE.toString().equalsIgnoreCase(value)
					&& !Boolean.TRUE.toString().equalsIgnoreCase(value);
		}
		else {
			return false;
		}

	}

	/**
	 * Checks if a group is correctly named
	 * 
	 * @param groupName
	 * @return boolean true if it is a valid group
	 */
	public static boolean isValidGroupName(String groupName) {
		// The name checker returns null when the name is compliant, and any non-null result means
		// a rule violation. The name may be at most 256 characters, and null is not accepted here.
		return (null == NamingObjectsValidator.isName1131RuleCompliant(groupName) && groupName.length() <= 256);
	}

	/**
	 * Get the maximum number of parameters from the {@link APController}. If APController is
	 * not ready it will return the default value.
	 * @param pasProject
	 * @return int the maximum number of parameters
	 * 
	 */
	public static int getMaximumNumberParameters(IPasProject pasProject) {
		APController apController = APModelPlugin.getDefault().getAPController(pasProject);
		// When no controller exists for the project, the limit falls back to 500 parameters.
		return apController != null ? apController.getMaximumNumberParameters() : 500;
	}
}
