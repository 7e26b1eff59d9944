/*
 * Derives location defaults from the project's mapping data and keeps a diagnostic type's
 * configured instances in step with the type. Mappings come as maps keyed by link text, taken from
 * the project mapper or from a build's registry; the default mapping is the link whose key sorts
 * first in ModulebusSorter order. The propagate methods read the type location and the instance
 * locations for either the diagnostic itself or one remedy. They choose their targets before
 * changing anything and then write all of them in one workspace operation through SaveUtils.
 */
package com.dravera.pas.diag.ui.aspect.util.location;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.util.SaveUtils;
import com.dravera.pas.diag.ui.aspect.util.location.LocationInfoSection.Kind;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;


/**
 * Location information of diagnostics: the process image (PI) variable of a condition variable,
 * the hardware points a variable is mapped to, and handing a changed kind or PI variable of a
 * diagnostic type on to its configured instances.
 */
public class DiagnosticLocationInformationUtils {

	/** the kind of program a PI variable is selected from */
	public enum ProgramTypeEnumeration {
		IEC1131_Node, MULTI_Node
	}

	/**
	 * The default PI variable of a condition variable: the variable itself when it is mapped to the
	 * hardware, otherwise none.
	 */
	public static Link getDefaultPIVariable(Link conditionVariable, IPasProject project) {
		if (conditionVariable == null || project == null) {
			return null;
		}
		// A variable counts as a PI variable only if at least one link other than itself is
		// connected to it.
		return getMappingsForVariable(project, conditionVariable).isEmpty() ? null : conditionVariable;
	}

	/** the first of the variable's mappings in module bus order, or null */
	public static Link getDefaultMappingLink(IPasProject project, Link piVariable) {
		if (piVariable == null || project == null) {
			return null;
		}
		// Example: mappings named Slot10.Ch1 and Slot2.Ch1 give the Slot2 link, because 2 sorts
		// before 10 by value.
		return first(getMappingsForVariable(project, piVariable));
	}

	/** the links the variable is mapped to, by their name */
	public static Map<String, Link> getMappingsForVariable(IPasProject project, Link variable) {
		return toMap(MapperFactory.getMapper(project).getConnectedLinks(variable, true), variable);
	}

	/** the links the variable is mapped to in the mappings of a build */
	public static Map<String, Link> getMappingsForVariableFromBuildContext(IPasProject project, Link variable,
			BuildContext<?> buildContext) {
		if (variable == null) {
			return new HashMap<String, Link>();
		}
		// The build's registry is used only when it is an IMappingRegistry; a missing context or
		// another registry type falls back to the project's current mapper.
		Object registry = buildContext == null ? null : buildContext.getMappingRegistry();
		if (registry instanceof IMappingRegistry) {
			return toMap(((IMappingRegistry) registry).getConnectedLinks(variable), variable);
		}
		return getMappingsForVariable(project, variable);
	}

	private static Map<String, Link> toMap(Collection<Link> links, Link variable) {
		Map<String, Link> result = new HashMap<String, Link>();
		if (links != null) {
			for (Link link : links) {
				// The variable is left out even when it is reported as connected to itself, and
				// null links are skipped; links with the same text collapse to the one put last.
				if (link != null && !link.equals(variable)) {
					result.put(link.toString(), link);
				}
			}
		}
		return result;
	}

	private static Link first(Map<String, Link> mappings) {
		if (mappings.isEmpty()) {
			return null;
		}
		List<String> keys = new ArrayList<String>(mappings.keySet());
		keys.sort(new ModulebusSorter());
		return mappings.get(keys.get(0));
	}

	/** gives the empty text fields of the location information an empty text */
	public static void transformPhysicalLocation(final LocationInformation locationInformation) {
		// Returns without starting an operation when no field is null, so an already complete
		// location causes no model change.
		if (locationInformation == null || (locationInformation.getPhysicalLocation() != null
				&& locationInformation.getDevice() != null && locationInformation.getEquipmentID() != null
				&& locationInformation.getLocationDescription() != null)) {
			return;
		}
		run(new Runnable() {
			@Override
			public void run() {
				if (locationInformation.getPhysicalLocation() == null) {
					locationInformation.setPhysicalLocation(""); //$NON-NLS-1$
				}
				if (locationInformation.getDevice() == null) {
					locationInformation.setDevice(""); //$NON-NLS-1$
				}
				if (locationInformation.getEquipmentID() == null) {
					locationInformation.setEquipmentID(""); //$NON-NLS-1$
				}
				if (locationInformation.getLocationDescription() == null) {
					locationInformation.setLocationDescription(""); //$NON-NLS-1$
				}
			}
		});
	}

	/**
	 * Hands a changed PI variable of the type on to its configured instances that still had the old
	 * one; with force every instance gets the type's current PI variable.
	 */
	public static void propagatePIVarChangeToInstances(final Link oldVar, final Link newVar, final DiagnosticItem item,
			final boolean force, final boolean isRemedy, final int remedyIndex) {
		// Without a type location, for instance when the item has no type information, no instance
		// is touched.
		final LocationInformation typeLocation = getTypeLocation(item, isRemedy, remedyIndex);
		if (typeLocation == null) {
			return;
		}
		// With force the value is read from the type location and newVar is ignored.
		final Link value = force ? typeLocation.getSecondaryVar() : newVar;
		final IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(item);
		final List<LocationInformation> targets = new ArrayList<LocationInformation>();
		for (LocationInformation location : getInstanceLocations(item, isRemedy, remedyIndex)) {
			// Without force only instances still holding the old variable are changed, which keeps
			// values set per instance. Example: old A and new B turn instances holding A, A and C
			// into B, B and C.
			if (force || Objects.equals(location.getSecondaryVar(), oldVar)) {
				targets.add(location);
			}
		}
		// Returning early when no instance matches avoids running an empty operation.
		if (targets.isEmpty()) {
			return;
		}
		// The mapped variable is derived once for the new value and given to every target; a null
		// value gives a null mapping.
		final Link mapped = getDefaultMappingLink(project, value);
		run(new Runnable() {
			@Override
			public void run() {
				for (LocationInformation location : targets) {
					location.setSecondaryVar(value);
					location.setMappedVar(mapped);
				}
			}
		});
	}

	/**
	 * Hands a changed kind of the type on to its configured instances that still had the old one;
	 * with force every instance gets the type's current kind.
	 */
	public static void propagateKindChangeToInstances(Kind oldKind, Kind newKind, DiagnosticItem item, boolean force,
			boolean isRemedy, int remedyIndex) {
		LocationInformation typeLocation = getTypeLocation(item, isRemedy, remedyIndex);
		if (typeLocation == null) {
			return;
		}
		// Without force but with no new kind, the type's stored kind is used as well.
		final int value = force || newKind == null ? typeLocation.getLocationInformationType() : newKind.ordinal();
		final List<LocationInformation> targets = new ArrayList<LocationInformation>();
		for (LocationInformation location : getInstanceLocations(item, isRemedy, remedyIndex)) {
			// Without force and with no old kind nothing matches, so nothing changes.
			if (force || (oldKind != null && location.getLocationInformationType() == oldKind.ordinal())) {
				targets.add(location);
			}
		}
		if (targets.isEmpty()) {
			return;
		}
		run(new Runnable() {
			@Override
			public void run() {
				for (LocationInformation location : targets) {
					location.setLocationInformationType(value);
				}
			}
		});
	}

	private static LocationInformation getTypeLocation(DiagnosticItem item, boolean isRemedy, int remedyIndex) {
		if (item.getDiagnosticInformationForType() == null) {
			return null;
		}
		if (!isRemedy) {
			return item.getLocationInformationForType();
		}
		List<Remedy> remedies = item.getDiagnosticInformationForType().getRemedyList().getRemedies();
		// An index outside the remedy list gives null, which makes the propagate methods return
		// without change.
		return remedyIndex >= 0 && remedyIndex < remedies.size() ? remedies.get(remedyIndex).getLocation() : null;
	}

	private static List<LocationInformation> getInstanceLocations(DiagnosticItem item, boolean isRemedy, int remedyIndex) {
		List<LocationInformation> result = new ArrayList<LocationInformation>();
		for (DiagnosticTreeInstanceWrapper instance : DiagnosticTreeInstanceUtils.getInstance()
				.getOnlyConfiguredDiagnosticInstances(item)) {
			LocationInformation location = isRemedy ? instance.getRemedyLocationInformation(remedyIndex)
					: instance.getLocationInformation();
			if (location != null) {
				result.add(location);
			}
		}
		return result;
	}

	private static void run(final Runnable change) {
		SaveUtils.runInWorkspace("Update location information", change); //$NON-NLS-1$
	}
}
