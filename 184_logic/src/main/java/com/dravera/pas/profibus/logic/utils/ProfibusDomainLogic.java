/*
 * Static helper logic for a Profibus configuration model kept in an EMF resource. It asks the DDF
 * service which devices support the bus, creates, finds and deletes the configuration's semantic
 * resource, and builds modules from loaded definitions together with their IO points, names,
 * datatypes and valid bits. For F-modules it lays out submodules by byte position, fills gaps with
 * one-byte padding and checks placements against fixed positions and area limits. It also computes
 * byte counts and builds the lower-case name strings used to address devices and IO points. A
 * typical addition runs createTypedModule, then insertion and valid-bit linking, then
 * updateProfibusConfigurationAfterModuleAddition and batch validation; the static fields
 * moduleDefsValidated and nextAddr are shared by all callers.
 */
package com.dravera.pas.profibus.logic.utils;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.utils.DeviceResourceUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeByte;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDWord;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeWord;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.impl.InitializeSemanticCommand;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.profibus.logic.internal.resources.Messages;
import com.dravera.pas.profibus.logic.validation.ProfibusBatchValidation;
import com.dravera.pas.profibus.model.IProfibusConstants;
import com.dravera.pas.profibus.model.PMDEnum;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusDiagnosticElement;
import com.dravera.pas.profibus.model.ProfibusFactory;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusIMVariable;
import com.dravera.pas.profibus.model.ProfibusIMVariableExtension;
import com.dravera.pas.profibus.model.ProfibusIOPoint;
import com.dravera.pas.profibus.model.ProfibusInput;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusOutput;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.profibus.model.custom.Helpers;
import com.dravera.pas.profibus.model.impl.ProfibusConfigurationImpl;
import com.dravera.pas.profibus.modules.model.FixedSubmodulePosition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.ProfibusModulesList;
import com.dravera.pas.profibus.resources.utils.ProfibusModuleDefinitionLoader;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.UUID;

import org.apache.commons.collections4.Predicate;
import org.apache.commons.collections4.PredicateUtils;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

/**
 * This class is concerned with any dependencies 
 * on profibus model classes. As such, it will only
 * be able to see and reference the profibus model,
 * and any component parts it chooses to.
 */

public class ProfibusDomainLogic {

	/**
	 * Editor id passed to the workbench page by openProfibusPageEditor; changing it changes which
	 * registered editor is opened for a configuration file.
	 */
	private static final String PROFIBUS_EDITOR_ID = "com.dravera.pas.profibus.model.presentation.ProfibusEditorID";
	/**
	 * Upper bound on top-level modules, checked after additions in
	 * updateProfibusConfigurationAfterModuleAddition and after deletions in deleteModules;
	 * submodules inside F-modules do not count toward it.
	 */
	public static final int MAX_NO_MODULES = 80;
	public static final int MAX_NO_FMODULES = 1;
	public static final int MAX_NO_INPUT_BYTES = 244;
	public static final int MAX_NO_OUTPUT_BYTES = 244;
	public static final String AUTOCYCLETIME = "Auto";

	/**
	 * The constant names of this enum are concatenated into the string built by getRIOName through
	 * their default toString, so renaming a constant changes every generated RIO name.
	 */
	private enum IORole {
		production,
		consumption
	}
	
	/**
	 * Logger for handling exception.
	 *
	 * @return the logger
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ProfibusDomainLogic.class);
	}
	
	/**
	 * Delegates to the order-number overload using the device's order number and release cycle, so
	 * both overloads give the same answer for the same device data.
	 */
	public static boolean deviceSupportsProfibus(Device device) {
		return deviceSupportsProfibus(device.getOrderNo(), device.getReleaseCycleNumber());
	}

	/**
	 * True when the DDF service reports either the Profibus or the Profisafe capability, so a
	 * device that supports only Profisafe is also treated as supporting Profibus; the assertion
	 * throws if the service is not registered.
	 */
	public static boolean deviceSupportsProfibus(String orderNumber, int releaseCycleNumber) {
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddfService);
		return ddfService.isAnyCapabilitySupported(orderNumber, releaseCycleNumber,
				Arrays.asList(IDDFService.SupportedCapabilities.PROFIBUS_CAPABILITY,
						      IDDFService.SupportedCapabilities.PROFISAFE_CAPABILITY));
	
	}

	/**
	 * Returns whatever release cycle number the DDF service reports as the latest for this order
	 * number; the service is looked up by its interface class name, like the other capability
	 * queries.
	 */
	public static int getLatestReleaseCycleNumber(String orderNumber) {
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		return ddfService.getLatestReleaseCycleNumber(orderNumber);
	}

	/**
	 * Unlike deviceSupportsProfibus, only the Profisafe capability is checked here, so a plain
	 * Profibus device yields false.
	 */
	public static boolean deviceSupportsProfisafe(Device device) {
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddfService);
		return ddfService.isCapabilitySupported(device.getOrderNo(), device.getReleaseCycleNumber(), IDDFService.SupportedCapabilities.PROFISAFE_CAPABILITY);
	}
	
	/**
	 * Same Profisafe-only check as the Device overload, but the order number and release cycle
	 * come from the service-layer device.
	 */
	public static boolean deviceSupportsProfisafe(ISSPDevice sspDevice) {
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddfService);
		return ddfService.isCapabilitySupported(sspDevice.getOrderNo(), sspDevice.getReleaseCycleNumber(), IDDFService.SupportedCapabilities.PROFISAFE_CAPABILITY);
	}

	/**
	 * Asks the service-layer device for the configuration object registered under the
	 * ProfibusConfiguration class and casts it; callers such as deviceSupportsProfibus dereference
	 * the result directly.
	 */
	public static ProfibusConfiguration getProfibusConfiguration(ISSPDevice device) {
		return (ProfibusConfiguration) device.getConfigurationOnDevice(ProfibusConfiguration.class);
	}
	
	/**
	 * Same lookup as the service-layer overload but routed through DeviceServiceUtils for a model
	 * Device.
	 */
	public static ProfibusConfiguration getProfibusConfiguration(Device device) { 
		return (ProfibusConfiguration) DeviceServiceUtils.getConfigurationOnDevice(device, ProfibusConfiguration.class);
	}

	/**
	 * The resource URI always points at the ".profibus" file in the folder of the configuration's
	 * parent, so a second configuration under the same parent maps to the same resource.
	 * Initialisation runs before the configuration is added to the resource contents, and the
	 * resource is returned without being saved by this method.
	 */
	public static Resource createAndSerialiseSemanticResource(IPasProject activePasProject, ProfibusConfiguration profibusConfiguration) {
		// Creates a separate resources and adds the engineering model to this resource
		TransactionalEditingDomain domain = activePasProject.getTransactionalEditingDomain();
		ResourceSet resourceSet = domain.getResourceSet();
		URI semanticResourceURI = getResourceUri(profibusConfiguration);
		
		// Only create the resource if it does not exist yet
		if (ResourcesPlugin.getWorkspace().getRoot().exists(new org.eclipse.core.runtime.Path(semanticResourceURI.toPlatformString(true)))) {
			getLogger().trace("------------------------------------------");
			getLogger().trace("These resources exist already... ");
			getLogger().trace(semanticResourceURI.toString());
			getLogger().trace("------------------------------------------");
		} else {
			resourceSet.createResource(semanticResourceURI);
		}
		
		// With loadOnDemand set to false, EMF returns only a resource already registered in this
		// resource set and does not load it from disk.
		Resource semanticResource = resourceSet.getResource(semanticResourceURI, false);
		
		// InitializeSemanticCommand runs against the resource before the configuration is added to
		// its contents; any ExecutionException is logged inside initializeSemantic and the method
		// carries on.
		initializeSemantic(semanticResource, domain, profibusConfiguration);
			
		semanticResource.getContents().add(profibusConfiguration);

		return semanticResource;
	}

	/**
	 * Shared by createAndSerialiseSemanticResource, deleteProfibusConfigResources and
	 * getSemanticResource so all three address the same file; the parent's folder must not be
	 * null.
	 */
	private static URI getResourceUri(ProfibusConfiguration profibusConfiguration) {
		IFolder folder = profibusConfiguration.getParent().getFolder();
		IFile file = folder.getFile(".profibus");
		URI semanticResourceURI = URI.createPlatformResourceURI(file.getFullPath().toOSString(), false);
		return semanticResourceURI;
	}
	
	/**
	 * Returns only the valid bits whose safety type is STANDARD. When the configuration has no
	 * valid bits the shared immutable empty list is returned, so callers must not add to the
	 * result.
	 */
	public static List<ProfibusIMVariableExtension> getSTValidBits(ProfibusConfiguration configuration) {
		Assert.isNotNull(configuration );
		if (configuration.getValidBits().isEmpty()) {
			return Collections.emptyList();
		} else {
			List<ProfibusIMVariableExtension> result = new ArrayList<ProfibusIMVariableExtension>();
			for (ProfibusIMVariableExtension candidate: configuration.getValidBits()) {
				if (candidate.getSafetytype() == Safetytype.STANDARD) {
					result.add(candidate);
				} 
			}
			return result;
		}
	}
	
	/**
	 * Mirror of getSTValidBits that keeps only SAFE valid bits; the same immutable empty list is
	 * returned when there are none.
	 */
	public static List<ProfibusIMVariableExtension> getFSValidBits(ProfibusConfiguration configuration) {
		Assert.isNotNull(configuration);
		if (configuration.getValidBits().isEmpty()) {
			return Collections.emptyList();
		} else {
			List<ProfibusIMVariableExtension> result = new ArrayList<ProfibusIMVariableExtension>();
			for (ProfibusIMVariableExtension candidate: configuration.getValidBits()) {
				if (candidate.getSafetytype() == Safetytype.SAFE) {
					result.add(candidate);
				} 
			}
			return result;
		}
	}
	
	/**
	 * Runs the semantic initialisation command synchronously with a fresh NullProgressMonitor and
	 * no adaptable; a failure is logged rather than rethrown, so the caller cannot tell whether
	 * initialisation succeeded.
	 */
	private static void initializeSemantic(Resource semantic,
			TransactionalEditingDomain domain, PBaseObject target) {
		try {
			final InitializeSemanticCommand command = new InitializeSemanticCommand(semantic, domain, target); 
			command.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException myExecutionException) {
			ExceptionLogger.logException(myExecutionException);
		}
	}

	/**
	 * This function looks through the tree at all the Profibus I/O items and
	 * sets their interface names correctly.
	 * @param profibusConfiguration configuration object
	 * @return always true
	 */
	public static boolean updateProfibusIMInterfaceNames(ProfibusConfiguration profibusConfiguration) {
		// Returns true on every path, including when the configuration belongs to no project, so
		// the result carries no information about whether names were changed.
		Assert.isNotNull(profibusConfiguration);
		
		// get the project
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(profibusConfiguration);
		
		// Nothing to update without a project
		if (pasProject == null) {
			return true;
		}
		
		// Container IDs are renumbered first so that getModuleAtSlot and getSubModuleAtSlot match
		// list positions again before the interface names are rebuilt.
		resetContainerIDs(profibusConfiguration);
		// Update all the signal names e.g. InputData[0] to Module.Name.BitName
		updateInterfaceNamesFor(profibusConfiguration);
		return true;
	}

	/**
	 * Each top-level module gets its index in the configuration list and each F-module submodule
	 * its index within its parent, counting from zero; for example the third submodule of any
	 * F-module gets 2. Non-F modules have no submodules, so only their own ID changes.
	 */
	public static void resetContainerIDs(ProfibusConfiguration profibusConfiguration) {
		EList<ProfibusModule> modules = profibusConfiguration.getModules();
		for (ProfibusModule module : modules) {
			module.setContainerID(modules.indexOf(module));
			List<ProfibusModule> subModules = getSubModules(module);
			for (ProfibusModule submodule : subModules) {
				int containerId = subModules.indexOf(submodule);
				submodule.setContainerID(containerId);
			}
		}
	}
	
	/**
	 * Byte index of a byte-based submodule within its (F) parent, -1 if this
	 * is not a byte-based submodule.
	 * 
	 * @param submodule
	 * @return byte index within the parent F-module, or -1
	 */
	public static int byteIndex(ProfibusModule submodule) {
		// Returns -1 for any module whose parent is not an F-module, including top-level modules.
		// Otherwise it sums the byte counts of the siblings before this one: with preceding
		// siblings of 1 and 2 bytes the result is 3.
		if (submodule.getParent() instanceof ProfibusFailsafeModule == false) {
			return -1;
		}
		int byteIndex = 0;
		for (ProfibusModule submodule2: ((ProfibusFailsafeModule) submodule.getParent()).getSubModules()) {
			if (submodule2 == submodule) {
				break;
			}
			byteIndex += byteCountForModule(submodule2);
		}
		return byteIndex;
	}

	/**
	 * Flattens every abstract variable in the input through StructUtils, then collects the
	 * extensions of each ProfibusIMVariable found. Duplicates are dropped by a contains check, so
	 * a valid bit shared by many inputs appears once, in the order it was first met.
	 */
	public static Collection<? extends IMInterface> getIMExtensionInterfaces(List<IMInterface> interfaces) {
		List<IMAbstractVariable> abstractVars = new ArrayList<IMAbstractVariable>();
		
		for (IMInterface imInterface : interfaces) {
			if (imInterface instanceof IMAbstractVariable) {
				StructUtils.flattenAbstractVariable(abstractVars, (IMAbstractVariable) imInterface);
			}
		}
		
		List<IMInterface> extensionValidBits = new ArrayList<IMInterface>();
		for (IMInterface imInterface : abstractVars) {
			if(ProfibusPackage.eINSTANCE.getProfibusIMVariable().isInstance(imInterface)) {
				ProfibusIMVariable profibusIMVariable = (ProfibusIMVariable) imInterface;
				EList<IMAbstractVariable> extensions = profibusIMVariable.getExtensions();
				for (Iterator<IMAbstractVariable> iterator = extensions.iterator(); iterator
						.hasNext();) {
					IMInterface ext= (IMInterface) iterator.next();
					if (!extensionValidBits.contains(ext)) {
						extensionValidBits.add(ext);
					}
				}
			}
		}		
		return extensionValidBits;
	}

	/**
	 * Concatenates the per-module results of getIMInterfaces in configuration order, so submodule
	 * interfaces follow their F-module's own entries.
	 */
	public static List<IMInterface> getIMInterfaces(ProfibusConfiguration profibusConfiguration) {
		List<IMInterface> imVariableList = new ArrayList<IMInterface>();
		
		Collection<ProfibusModule> list = profibusConfiguration.getModules();
		for (ProfibusModule profibusModule : list) {
			imVariableList.addAll(getIMInterfaces(profibusModule));
		}
		
		return imVariableList;
	}

	/**
	 * For an F-module this is the live submodule list; for any other module it is a fresh empty
	 * list, so iterating it visits nothing and changing it affects nothing.
	 */
	private static List<ProfibusModule> getSubModules(ProfibusModule module) {
		if (module instanceof ProfibusFailsafeModule) {
			return ((ProfibusFailsafeModule) module).getSubModules();
		} else {
			return new ArrayList<ProfibusModule>();
		}
	}	

	/**
	 * Top-level modules come first in configuration order, followed by the submodules of each
	 * F-module in turn; only one level of nesting is expanded.
	 */
	public static Collection<ProfibusModule> getAllModules(ProfibusConfiguration profibusConfiguration) {
		Collection<ProfibusModule> allModules = new ArrayList<ProfibusModule>();
		allModules.addAll(profibusConfiguration.getModules());
		for (ProfibusModule module : profibusConfiguration.getModules()) {
			if (module instanceof ProfibusFailsafeModule) {
				allModules.addAll(((ProfibusFailsafeModule) module).getSubModules());
			}
		}

		return allModules;
	}
	
	/**
	 * Matches on the stored container ID rather than list position, so the result is only reliable
	 * after resetContainerIDs; returns null when no module matches, and submodules are never
	 * searched.
	 */
	public static ProfibusModule getModuleAtSlot(ProfibusConfiguration profibusConfiguration, int slotNumber) {
		for (ProfibusModule module : profibusConfiguration.getModules()) {
			if (module.getContainerID() == slotNumber) {
				return module;
			}
		}
		return null;
	}
	
	/**
	 * Same container-ID match as getModuleAtSlot, limited to the submodules of the given F-module;
	 * null when none matches.
	 */
	public static ProfibusModule getSubModuleAtSlot(ProfibusFailsafeModule profibusSafeModule, int subSlotNumber) {
		for (ProfibusModule module : profibusSafeModule.getSubModules()) {
			if (module.getContainerID() == subSlotNumber) {
				return module;
			}
		}
		return null;
	}
	
	/**
	 * For FS the result holds the submodules of every F-module but not the F-modules themselves;
	 * for ST it holds the top-level modules that are not F-modules. Any other Fsst value yields an
	 * empty collection.
	 */
	public static Collection<ProfibusModule> getDataflowModules(ProfibusConfiguration profibusConfiguration, Fsst fsst) {
		Collection<ProfibusModule> dataflowModules = new ArrayList<ProfibusModule>();
		for (ProfibusModule module : profibusConfiguration.getModules()) {
			if (fsst.equals(Fsst.FS) && module instanceof ProfibusFailsafeModule) {
				dataflowModules.addAll(((ProfibusFailsafeModule) module).getSubModules());
			} else if (fsst.equals(Fsst.ST) && !(module instanceof ProfibusFailsafeModule)) {
				dataflowModules.add(module);
			}
		}
		return dataflowModules;
	}
	
	/**
	 * getAllModules already includes F-module submodules and setSubvarsOfArrayModule also recurses
	 * into them, so submodules are processed more than once; the clear at the start of each pass
	 * keeps the outcome the same.
	 */
	public static void setSubvarsOfArrayModules(ProfibusConfiguration profibusConfiguration) {
		Collection<ProfibusModule> list = getAllModules(profibusConfiguration);
		for (ProfibusModule profibusModule : list) {
			setSubvarsOfArrayModule(profibusModule);
		}
	}
	
	@SuppressWarnings("unchecked")	
	private static void setSubvarsOfArrayModule(ProfibusModule profibusModule) {

		// Only array definitions get sub-variables; the list is cleared and rebuilt with all
		// inputs followed by all outputs, so it always mirrors the current IO points in that
		// order.
		if (profibusModule.getModuleDefinition().isArray()) { 
			profibusModule.getSubVariables().clear();

			EList<ProfibusInput> pmInputs = profibusModule.getInputs();
			for (Iterator iterator = pmInputs.iterator(); iterator.hasNext();) {
				ProfibusIMVariable profibusIMVariable = (ProfibusIMVariable) iterator.next();
				profibusModule.getSubVariables().add(profibusIMVariable);
			}

			EList<ProfibusOutput> pmOutputs = profibusModule.getOutputs();
			for (Iterator iterator = pmOutputs.iterator(); iterator.hasNext();) {
				ProfibusIMVariable profibusIMVariable = (ProfibusIMVariable) iterator.next();
				profibusModule.getSubVariables().add(profibusIMVariable);
			}
		}

		// Recursion covers F-module submodules regardless of whether the F-module itself is an
		// array.
		if (profibusModule instanceof ProfibusFailsafeModule) {
			for (ProfibusModule subModule : ((ProfibusFailsafeModule) profibusModule).getSubModules()) {
				setSubvarsOfArrayModule(subModule);
			}
		}
	}
	
	/**
	 * @param profibusModule top-level model object to start from
	 * @return list of ProfibusModule, ProfibusInput and ProfibusOutput elements in the tree 
	 */
	public static List<IMInterface> getIMInterfaces(ProfibusModule profibusModule) {
		// An array module is listed as an interface in its own right before its IO points, while a
		// scalar module contributes only its IO points; F-module submodules follow depth first.
		List<IMInterface> imVariableList = new ArrayList<IMInterface>();
		
		if (profibusModule.getModuleDefinition().isArray()) { 
			imVariableList.add(profibusModule);
		}
		imVariableList.addAll(profibusModule.getInputs());
		imVariableList.addAll(profibusModule.getOutputs());
		
		if (profibusModule instanceof ProfibusFailsafeModule) {
			for (ProfibusModule subModule : ((ProfibusFailsafeModule) profibusModule).getSubModules()) {
				imVariableList.addAll(getIMInterfaces(subModule));
			}
		}
		
		return imVariableList;
	}

	/**
	 * @param profibusModule top-level model object to start from
	 * @return list of ProfibusInput and ProfibusOutput elements in the tree 
	 */
	public static List<IMInterface> getLeafIMInterfaces(ProfibusModule profibusModule) {
		// Unlike getIMInterfaces, the module itself is never included, even for arrays, so the
		// list contains only input and output points.
		List<IMInterface> imVariableList = new ArrayList<IMInterface>();
		
		imVariableList.addAll(profibusModule.getInputs());
		imVariableList.addAll(profibusModule.getOutputs());
		
		if (profibusModule instanceof ProfibusFailsafeModule) {
			for (ProfibusModule subModule : ((ProfibusFailsafeModule) profibusModule).getSubModules()) {
				imVariableList.addAll(getLeafIMInterfaces(subModule));
			}
		} 
		
		return imVariableList;
	}
	

	/**
	 * Walks up from the parent, not from the object itself, and returns the first Device
	 * ancestor's name. If there is none, the object's own name comes back, so the result is not
	 * always a device name; every ancestor must be a PObject or the cast fails.
	 */
	public static String getDeviceName(PObject object) {
		PObject parent = (PObject) object.getParent();
		String name = object.getName();
    	
		while (parent != null) {
			if (parent instanceof Device) {
				return parent.getName();
			}
		
			parent = (PObject) parent.getParent();
		}
	
		return name;
	}
	
	/**
	 * Same walk as getDeviceName but stops at the first Project ancestor, falling back to the
	 * object's own name when none is found.
	 */
	public static String getProjectName(PObject object) {
		PObject parent = (PObject) object.getParent();
		String name = object.getName();
    		
		while (parent != null) {
			if (parent instanceof Project) {
				return parent.getName();
			}
		
			parent = (PObject) parent.getParent();
		}
	
		return name;
	}
	
	/**
	 * F-modules return their plain name. An FS submodule of device "D1" under parent "F1" at index
	 * 2, itself at index 5, gives "D1.ProfibusDp.F1[2].IBA3[5]" for a submodule named "IBA3". An
	 * ST module at index 0 gives "D1.ProfibusDp.IW[0]". Detached modules get "unknown" and -1
	 * placeholders, and any other safety type makes the assertion throw.
	 */
	public static String getProfibusModuleName(ProfibusModule profibusModule) {
		if (profibusModule instanceof ProfibusFailsafeModule) {
			return profibusModule.getName();
		} else {
			if (profibusModule.getModuleDefinition().getSafetyType().equals("FS")) {
				if (profibusModule.getParent() == null) {
					// Module is no longer contained in the model
					return String.format("%s.ProfibusDp.%s[%s].%s[%s]", "unknown", "unknown", -1, profibusModule.getName(), -1);
				}
				ProfibusFailsafeModule parent = (ProfibusFailsafeModule) profibusModule.getParent();
				Assert.isNotNull(parent.getParent(), "We should exist in the model, do not call from the change descriptor!");
				// Both indices come from list positions rather than container IDs, so names follow
				// the current order even if resetContainerIDs has not run.
				int parentIndex = ((ProfibusConfiguration) parent.getParent()).getModules().indexOf(parent);
				return String.format("%s.ProfibusDp.%s[%s].%s[%s]",
						getDeviceName(parent),
						parent.getName(), parentIndex,
						profibusModule.getName(), parent.getSubModules().indexOf(profibusModule));
			} else if (profibusModule.getModuleDefinition().getSafetyType().equals("ST")) {
				if (profibusModule.getParent() == null) {
					return String.format("%s.ProfibusDp.%s[%s]", "unknown", profibusModule.getName(), -1);
				}				
				// An ST module must sit directly in the configuration; the assertion throws if it
				// is nested, for example inside an F-module.
				Assert.isTrue(profibusModule.getParent() instanceof ProfibusConfiguration);
				ProfibusConfiguration config = (ProfibusConfiguration) profibusModule.getParent();
				return String.format("%s.ProfibusDp.%s[%s]",
						getDeviceName(profibusModule)
						, profibusModule.getName(), config.getModules().indexOf(profibusModule));
			} 
			
			Assert.isTrue(false, "Unknown module - " + profibusModule);
			return null;
		} 
	}	
	
	@SuppressWarnings("unused")
	public static String getModuleMappingName(PObject object) {
		PObject parent = (PObject) object.getParent();
		String name = object.getName();
    		
		while (parent != null) {
			if (parent instanceof ProfibusModule) {
				return parent.getName();
			}
		
			parent = (PObject) parent.getParent();
		}
	
		return name;
	}
	
	
	/**
	 * Returns the object itself when it is a module; otherwise it returns the nearest module
	 * ancestor, which for an IO point of a submodule is the submodule rather than its F-module.
	 * Returns null when there is none.
	 */
	public static ProfibusModule getProfibusModule(PObject object) {
		PObject parent = (PObject) object.getParent();
		if (object instanceof ProfibusModule) {
			return (ProfibusModule) object;

		} else {
    		while (parent != null) {
    			if (parent instanceof ProfibusModule) {
    				ProfibusModule profibusModule = (ProfibusModule)parent;
    				return profibusModule;
    			}
    		
    			parent = (PObject) parent.getParent();
    		}
		}

		return null;
	}
	
	/**
	 * Like getProfibusModule but only accepts F-modules, so an IO point of a submodule resolves to
	 * the enclosing F-module; null if no F-module is found.
	 */
	public static ProfibusFailsafeModule getProfibusFailsafeModule(PObject object) {
		PObject parent = (PObject) object.getParent();
		if (object instanceof ProfibusFailsafeModule) {
			return (ProfibusFailsafeModule) object;
		} else {
    		while (parent != null) {
    			if (parent instanceof ProfibusFailsafeModule) {
    				ProfibusFailsafeModule profibusModule = (ProfibusFailsafeModule)parent;
    				return profibusModule;
    			}
    		
    			parent = (PObject) parent.getParent();
    		}
		}

		return null;
	}
	
	/*
	 * Setting the interface names correctly for this object
	 * Use this function to update model objects to achieve the desired interface name
	 */
	public static void updateInterfaceNamesFor(ProfibusConfiguration profibusConfiguration) {
		// The definition's safety type "FS" decides the branch and the module is then cast to
		// ProfibusFailsafeModule, so an FS definition on a non-F top-level module would throw.
		// Only submodules are renamed in that branch; the F-module's own name is left as it is.
		for (ProfibusModule pm : profibusConfiguration.getModules()) {
			if (pm.getModuleDefinition().getSafetyType().equals("FS")) {
				ProfibusFailsafeModule failsafeModule = (ProfibusFailsafeModule) pm;
				for (ProfibusModule subpm : failsafeModule.getSubModules()) {
					updateInterfaceNamesFor(subpm);
				}
			} else {
				updateInterfaceNamesFor(pm);
			}
		}	
	}
	
	/**
	 * Array modules also receive an interface name for the module itself, matching
	 * getIMInterfaces, which lists array modules as interfaces.
	 */
	private static void updateInterfaceNamesFor(ProfibusModule pm) {
		if (pm.getModuleDefinition().isArray()) {
			pm.setInterfaceName(getUniqueProfibusIoName(pm));
		}
		for (ProfibusInput input : pm.getInputs()) {
			input.setInterfaceName(getUniqueProfibusIoName(input));
		}
		for (ProfibusOutput output : pm.getOutputs()) {
			output.setInterfaceName(getUniqueProfibusIoName(output));
		}
	}
	
    /*
	 * Interface name for this object
	 * Use this function to update model objects to achieve the desired name
	 */
	public static String getUniqueProfibusIoName(ProfibusIMVariable object) {
		// A module gets its getProfibusModuleName result. An IO point gets its enclosing module's
		// name plus "." and its own name, for example "D1.ProfibusDp.IBA3[0].InputData[1]".
		// Anything else makes the assertion throw.
		if (ProfibusPackage.eINSTANCE.getProfibusModule().isInstance(object)) {
			return getProfibusModuleName((ProfibusModule)object);
		} else if (ProfibusPackage.eINSTANCE.getProfibusIOPoint().isInstance(object)) {
			ProfibusModule pmodule = getProfibusModule(object);
			return String.format("%s.%s",getProfibusModuleName(pmodule)
					, object.getName());
		} else {
			Assert.isTrue(false, "Unknown thing - " +object);
			return "Unknown thing - " +object;
		}
	}
	
	/**
	 * Top-level F-modules never get IO points. Unbounded arrays (array and not fixed) take their
	 * count from nArraySize, while scalars and fixed arrays use the definition's numberOfIos.
	 * Producers get inputs and every other definition gets outputs.
	 */
	public static void addIos(ProfibusModule module, int nArraySize) {
		
		ProfibusModuleDefinition pmd = module.getModuleDefinition();

		// Have a special case for the PROFIsafe failsafe module type, since this mustn't have IO points
		if (ProfibusConfigurationImpl.isFailsafeTopLevelModuleType(pmd))
		{
			getLogger().trace("Don't add IOs for profisafe F-module");
			return;
		}
		
		int numberOfIos = pmd.getNumberOfIos();
		
		if (pmd.isArray() && !pmd.isFixed()) 
		{
			// unbounded arrays take their number of IOs from the array size
            if (pmd.isProducer()) {
            	addInputs(module, nArraySize);
            } else {
            	addOutputs(module, nArraySize);
            }
		} else {
			if (pmd.isProducer()) {
				addInputs(module, numberOfIos);
			} else {
				addOutputs(module, numberOfIos);
			}
		}		
	}
	
	public static void addInputs(ProfibusModule module, int numberOfIos) {
		EList<ProfibusInput> inputs = module.getInputs();
		// A single IO on an array module, or several IOs on a non-array module,
		// is only allowed for fixed modules
		if ((numberOfIos == 1) == module.getModuleDefinition().isArray()) {
			Assert.isTrue(module.getModuleDefinition().isFixed());
		}
		// IO points are appended after any existing ones; nothing is removed first, so calling
		// this twice doubles the inputs.
		for (int i = 0; i < numberOfIos; i++ ) {
			ProfibusInput input = ProfibusFactory.eINSTANCE.createProfibusInput();
			inputs.add(input);
			
			//for non-arrays like IBS use "InputData"
			//for arrays like IBA use "InputData[i]"
			if (module.getModuleDefinition().isArray()) {
				// The index is read after the add, so numbering continues from existing inputs: a
				// module that already has two inputs names the next one "InputData[2]".
				input.setName("InputData[" + module.getInputs().indexOf(input) + "]");
			} else {
				input.setName("InputData");
			}
			// Initialisation reads the module's definition for safety type and datatype, so the
			// definition must be set before IO points are added.
			createInitialiseProfibusVariables(input, module);
		}
	}

	/**
	 * Same rules as addInputs, applied to output points named "OutputData" or "OutputData[i]".
	 */
	public static void addOutputs(ProfibusModule module, int numberOfIos) {
		EList<ProfibusOutput> outputs = module.getOutputs();
		// A single IO on an array module, or several IOs on a non-array module,
		// is only allowed for fixed modules
		if ((numberOfIos == 1) == module.getModuleDefinition().isArray()) {
			Assert.isTrue(module.getModuleDefinition().isFixed());
		}
		for (int i = 0; i < numberOfIos; i++ ) {
			ProfibusOutput output = ProfibusFactory.eINSTANCE.createProfibusOutput();
			outputs.add(output);
			
			//for non-arrays use "OutputData"
			//for arrays like OBA use "OutputData[i]"
			if (module.getModuleDefinition().isArray()) {
				output.setName("OutputData[" + module.getOutputs().indexOf(output) + "]");
			} else {
				output.setName("OutputData");
			}
			createInitialiseProfibusVariables(output, module);
		}
	}
	
	/**
	 * An F-module always gets a new SAFE valid bit added to the configuration, linked both ways to
	 * the inputs of every producing submodule; the F-module's own valid bit is set only if at
	 * least one submodule produces. Any other module reuses a STANDARD valid bit already in the
	 * configuration, creating one only when none exists.
	 */
	public static void createValidBit(ProfibusConfiguration profibusConfiguration, ProfibusModule module) {
		if (module instanceof ProfibusFailsafeModule) {
			ProfibusFailsafeModule failsafeModule = (ProfibusFailsafeModule) module;
			ProfibusIMVariableExtension fsValidBit = createFailsafeValidBit(profibusConfiguration);	
			profibusConfiguration.getValidBits().add(fsValidBit);
			for (ProfibusModule failsafeSubModule : failsafeModule.getSubModules()) {
				if (failsafeSubModule.getModuleDefinition().isProducer()) {
					// All inputs of the producing submodules share the same failsafe valid bit
					for (ProfibusInput input : failsafeSubModule.getInputs()) {

						input.getExtensions().add(fsValidBit);
						fsValidBit.getExtendedFrom().add(input);
					}
					failsafeSubModule.setValidBit(fsValidBit);
					failsafeModule.setValidBit(fsValidBit);
				}
			}

		} else {
			boolean hasStandardValidBit = false;
			ProfibusIMVariableExtension stValidBit = null;
			if (!profibusConfiguration.getValidBits().isEmpty()) {
				// The loop does not stop at the first match, so when several STANDARD valid bits
				// exist the last one in the list is reused.
				for (ProfibusIMVariableExtension vb : profibusConfiguration.getValidBits()) {
					if (vb.getSafetytype() == Safetytype.STANDARD) {
						hasStandardValidBit = true;
						stValidBit = vb;
					}
				}
			}
			if (!hasStandardValidBit) {
				stValidBit = createStandardValidBit(profibusConfiguration);
				profibusConfiguration.getValidBits().add(stValidBit);
			}	
			
			Assert.isNotNull(stValidBit);
			// Only producing array modules record the valid bit on the module itself; scalar
			// producers are linked only through their inputs.
			if (module.getModuleDefinition().isProducer() && module.getModuleDefinition().isArray()) {
				module.setValidBit(stValidBit);
			}
			// Update the valid bit extensions of the inputs
			EList<ProfibusInput> list = module.getInputs();
			for (ProfibusInput input : list) {
				input.getExtensions().add(stValidBit);
				stValidBit.getExtendedFrom().add(input);
			}
		}
	}

	/**
	 * Updates the configuration octet and the number of IOs in the definition
	 * of an unbounded array module.
	 * 
	 * @param module the module whose definition is updated
	 * @param nArraySize the number of array elements
	 */
	public static void updateModuleDef(ProfibusModule module, int nArraySize) {
		// Only unbounded arrays are changed, and the definition is the module's own copy. For
		// example a DP name containing "IBA" with 5 inputs starts at 127 + 2 = 129 and adds 5 - 2
		// = 3, storing 132 at config index 1; any other array type with 2 outputs stores 193
		// unchanged. Counts of two or fewer add nothing, and inputs are used whenever present,
		// otherwise outputs.
		ProfibusModuleDefinition profibusModuleDefinition = module.getModuleDefinition();
		if (profibusModuleDefinition.isArray()) {
			if (!profibusModuleDefinition.isFixed()) { // unbounded array
				int octet2 = 0;
				if (!module.getModuleDefinition().getDpModuleName().contains("IBA") && 
					!module.getModuleDefinition().getDpModuleName().contains("OBA")) {
					// Non-byte arrays
					octet2 = 193;	// base address
				} else {	
					// Byte arrays
					octet2 = 127 + 2;	// base address
				}

				if (module.getInputs().size() > 0) {
					int inputCount = module.getInputs().size(); 
					if (inputCount > 2) {
				  		octet2 += inputCount - 2; 
				  	}
					profibusModuleDefinition.getConfig().set(1, octet2);
				} else {
					int outputCount = module.getOutputs().size(); 
					if (outputCount > 2) {
				  		octet2 += outputCount - 2; 
				  	}
				  	profibusModuleDefinition.getConfig().set(1, octet2);
				}
				// numberOfIos is overwritten with the requested size after the octet is computed,
				// so later reads of the definition see the array size rather than the loaded
				// value.
				profibusModuleDefinition.setNumberOfIos(nArraySize);
			}
		}
	}

	/**
	 * Returns false when either remaining byte count is negative; a remaining count of exactly
	 * zero is accepted.
	 */
	private static boolean checkBytesRemaining(ProfibusConfiguration profibusConfiguration) {
		if ((profibusConfiguration.getInputBytesRemaining() < 0)  
				 || (profibusConfiguration.getOutputBytesRemaining() < 0)) {
			return false;
		}
		return true;
	}

	/*
	 * Returns the module name with inputs and outputs swapped.
	 * For example, IWA -> OWA, 4IX -> 4OX
	 */
	public static String mirrorImageName(ProfibusModuleDefinition def) {
		String mirror = def.getDpModuleName();
		for (String keeper: Arrays.asList("INT", "BOOL", "WORD", "DWORD", "BYTE", "SAFE")) {
			mirror = mirror.replaceAll(keeper, keeper.replaceAll("I", "1").replaceAll("O","0"));
		}
		mirror = mirror.replaceAll("I", "#");		// step 1
		mirror = mirror.replaceAll("O", "I");		// step 2
		mirror = mirror.replaceAll("#", "O");		// step 3
		mirror = mirror.replaceAll("0", "O");		// step 4
		mirror = mirror.replaceAll("1", "I");		// step 5
		return mirror;
	}
	
	
	/**
	 * Static flag shared by every caller, so the definition checks run at most once per class
	 * load; it is set only after all assertions pass, so a failed check runs again on the next
	 * lookup.
	 */
	private static boolean moduleDefsValidated = false;
	/**
	 * Every F-module created by createFailsafeModule receives this value as its destination
	 * address.
	 */
	private static int nextAddr = 1;

	@SuppressWarnings("unused")
	private static void checkModuleDefs(ProfibusModulesList moduleDefs) {
		if (!moduleDefsValidated) {
			Set<String> modDpNames = new HashSet<String>();
			
			// Just pulling together all the module names and checking any mirror placements of INPUT/OUTPUT
			for (ProfibusModuleDefinition def: moduleDefs.getModules()) {
				if (ProfibusConfigurationImpl.isFailsafeTopLevelModuleType(def)) {
					continue;
				}
				String mirrorImageName = mirrorImageName(def);
				Assert.isTrue(mirrorImageName.equals(def.getMod_Name()), "DPmoduleName " + def.getDpModuleName() + " is not mirrored by " + mirrorImageName);
				modDpNames.add(def.getDpModuleName());
			}
			for (ProfibusModuleDefinition def: moduleDefs.getModules()) {
				for (FixedSubmodulePosition posn: def.getFixedSubmodulePositions()) {
					Assert.isTrue(modDpNames.contains(posn.getType()), "Did not find definition for fixed module position [" + posn.getType() + "] in " + def.getDpModuleName());
					
				}
				if (!ProfibusConfigurationImpl.isFailsafeTopLevelModuleType(def)) {
					String mirrorImageName = mirrorImageName(def);
					Assert.isTrue(modDpNames.contains(mirrorImageName), "Did not find corresponding " + mirrorImageName + " for " + def.getDpModuleName());
				}
			}
			moduleDefsValidated = true;
		}
	}
	
	/*
	 * Returns a copy of the matching module definition, so that several modules of
	 * the same type (e.g. IWA) can each have their own definition
	 */
	public static ProfibusModuleDefinition moduleDefinitionFromString(String moduleType) {
		// The definition list is loaded on every call and the first match in list order wins. An
		// unbounded definition matches any requested type that starts with its DP name minus the
		// last character, so "IBAn" matches "IBA12"; all other definitions need an exact match. An
		// unknown type throws ModuleUnknownException.
		ProfibusModulesList profibusModulesList = ProfibusModuleDefinitionLoader.load();
		
		checkModuleDefs(profibusModulesList);

		for (ProfibusModuleDefinition pmd : profibusModulesList.getModules()) {
			String dpModuleName = pmd.getDpModuleName();
			if (pmd.isArray() && !pmd.isFixed()) {
				// unbounded types match on their name without the trailing 'n'
				if (moduleType.startsWith(dpModuleName.substring(0, dpModuleName.length()-1))) {
					// A copy is returned so that setName and updateModuleDef can rewrite the name,
					// octet and IO count per module without touching the loaded list; the copy's
					// DP name becomes the requested string.
					ProfibusModuleDefinition module = EcoreUtil.copy(pmd);
					module.setDpModuleName(moduleType);
					return module;
				}
			} else if (dpModuleName.equals(moduleType)) {
				return EcoreUtil.copy(pmd);
			}
		}
		throw new ModuleUnknownException("Module Type unknown - " + moduleType);
	}
	
	/**
	 * Returns the first byte position at or after byteIndex at which a new submodule
	 * may not extend: the submodule limit, the start of the output area for producers,
	 * or a byte occupied by a fixed submodule.
	 * 
	 * @return the next overflow position
	 */
	private static int nextOverflowPosition(ProfibusModule newSubModule, ProfibusFailsafeModule parentModule, int byteIndex) {
		// Thresholds always include 16, include 8 for producers, and include every byte covered by
		// a fixed submodule; the smallest threshold at or above byteIndex is returned. With a
		// 2-byte fixed submodule at byte 10, a producer at 3 gets 8, a consumer at 9 gets 10 and a
		// consumer at 12 gets 16.
		SortedSet<Integer> thresholds = new TreeSet<Integer>();
		thresholds.add(fModuleMaxSubmoduleCount());
		if (newSubModule.getModuleDefinition().isProducer()) {
			thresholds.add(startByteOfFModuleOutputArea());
		}
		
		for (FixedSubmodulePosition posn: parentModule.getModuleDefinition().getFixedSubmodulePositions()) {
			ProfibusModuleDefinition fixedModDef = moduleDefinitionFromString(posn.getType());
			// Only one element's size is used here, whereas addDefaultSubModules multiplies by the
			// definition's IO count when clearing fixed positions.
			int byteCount = byteCountForModuleDataType(fixedModDef);  // *not* multiplied by number of elements on n-modules
			for (int i=posn.getStartByte(); i < posn.getStartByte()+byteCount; i++) {
				thresholds.add(i);
			}
		}

		// TreeSet iterates in ascending order, so the first threshold found is the nearest one; a
		// byteIndex above 16 reaches the assertion.
		for (int threshold: thresholds) {
			if (threshold >= byteIndex) {
				return threshold;
			}
		}
		// Earlier validation should have ensured that we didn't reach here
		Assert.isTrue(false, "This code should never be reached");
		return -1;
	}

	/**
	 * Highest byte position in an F-module; also the number of one-byte padding slots that
	 * addDefaultSubModules creates.
	 */
	private static Integer fModuleMaxSubmoduleCount() {
		return 16;
	}

	/**
	 * Returns false without touching anything when submoduleCanBeInserted rejects the placement.
	 * Otherwise the submodule list is rebuilt: the original submodule covering the start byte is
	 * replaced, padding fills the bytes before and after the new module, and when the new module
	 * is larger, following originals are dropped until their bytes cover the overlap.
	 */
	public static boolean insertSubModule(ProfibusFailsafeModule parentModule, ProfibusModule newSubModule, int newSubModuleStartByte) {
		if ((Boolean)submoduleCanBeInserted(parentModule, newSubModule, newSubModuleStartByte).get("Result") == false) {
			return false;
		}
		
		// Padding direction follows the area of the start byte: positions below 8 get input
		// padding, so it is linked to the valid bit, while 8 and above get output padding.
		boolean isInput = newSubModuleStartByte < startByteOfFModuleOutputArea();
		int newModulebyteCount = byteCountForModule(newSubModule);
		// A snapshot is taken because the live list is cleared and refilled while the originals
		// are walked.
		Collection<ProfibusModule> originalSubmodules= new ArrayList<ProfibusModule>();
		originalSubmodules.addAll(parentModule.getSubModules());
		parentModule.getSubModules().clear();
		
		int moduleStartByte = 0;
		int gap = 0;
		boolean newSubModuleInserted = false;
		
		for (ProfibusModule subModule: originalSubmodules)
		{
			int byteCount = byteCountForModule(subModule);

			// The submodule covering the insertion position gets replaced
			if (newSubModuleInserted==false && (moduleStartByte + byteCount) > newSubModuleStartByte)
			{
				gap = byteCount - newModulebyteCount;
				// Only when the covering original starts before the target, that is a multi-byte
				// original: a 4-byte original at 0 receiving a 1-byte module at 2 gets two padding
				// bytes before it (gap 3 - 2 = 1) and one after.
				if (moduleStartByte < newSubModuleStartByte) {
					getLogger().trace("Inserting padding before " + newSubModule.getName());
					gap -= add1BytePaddingSubmodules(parentModule, isInput, newSubModuleStartByte - moduleStartByte);
				}
				parentModule.getSubModules().add(newSubModule);
				getLogger().trace("Inserted " + newSubModule.getName() + " (replaced " + subModule.getName() + ")");
				
				// The replaced submodule's IO points are removed from their valid bits'
				// extendedFrom lists so the valid bit no longer refers to IO points that have left
				// the model.
				unlinkModuleFromVariableExtensions(subModule);
				newSubModuleInserted = true;
				if (gap > 0) {
					getLogger().trace("Inserting padding after " + newSubModule.getName());
					gap -= add1BytePaddingSubmodules(parentModule, isInput, gap);
				}
			}
			else 
			{
				// A zero gap means the bytes are already balanced, so later originals are kept
				// unchanged in their old order.
				if (gap == 0) 
				{
					getLogger().trace("Kept " + subModule.getName());
					parentModule.getSubModules().add(subModule);
				} 
				else 
				{
					getLogger().trace("Replaced " + subModule.getName());
					unlinkModuleFromVariableExtensions(subModule);
					// A negative gap means the new module still overlaps this original, so its
					// bytes are absorbed; once the gap turns positive the surplus is filled with
					// padding and the gap drops back to zero.
					gap += byteCount;
					if (gap > 0) {
						getLogger().trace("Inserting more padding after " + newSubModule.getName() + " and skip...");
						gap -= add1BytePaddingSubmodules(parentModule, isInput, gap);
					}
				}
			}
			getLogger().trace("Gap: " + gap);
			moduleStartByte += byteCount;
		}

		return true;
	}
	
	/**
	 * Single-submodule form of submodulesCanBeInserted with a count of one.
	 */
	public static Map<String, Object> submoduleCanBeInserted(ProfibusFailsafeModule parentModule, ProfibusModule newSubModule, int newSubModuleStartByte) {
		return submodulesCanBeInserted(parentModule, newSubModule, 1, newSubModuleStartByte);
	}
	
	/**
	 * The map always carries a Boolean under "Result"; a "Message" entry is present only when the
	 * result is false. Null arguments, the read-only "F_IWA4_OWA4" parent and a negative start
	 * byte are rejected before any byte arithmetic.
	 */
	public static Map<String, Object> submodulesCanBeInserted(ProfibusFailsafeModule parentModule, ProfibusModule newSubModule, int numberOfSubModules, int newSubModuleStartByte) {
		Map<String, Object> paramData = new HashMap<String, Object>();
		if (parentModule == null || newSubModule == null) {
			paramData.put("Result", false);
			paramData.put("Message", Messages.ProfiSafe_PMNull);
			return paramData;
		} else if (parentModule.getModuleDefinition().getDpModuleName().equals("F_IWA4_OWA4")) {
			// block the device level F-module
			paramData.put("Result", false);
			paramData.put("Message", Messages.ProfiSafe_ReadOnly);
			return paramData;
		} else if (newSubModuleStartByte < 0) {
			// No byte position selected, return immediately
			paramData.put("Result", false);
			paramData.put("Message", Messages.ProfiSafe_SelectToReplace);
			return paramData;			
		} else {
			int newSubmoduleByteCount = byteCountForModule(newSubModule);
			// Reject start positions at or beyond the next overflow position
			int limitValue = nextOverflowPosition(newSubModule, parentModule, newSubModuleStartByte);
			// limitValue is the nearest threshold at or above the start byte, so this rejects any
			// start byte that is itself a threshold other than 8. Byte 8 falls through to the area
			// check below, which rejects producers there.
			if (newSubModuleStartByte >= limitValue && startByteOfFModuleOutputArea() > newSubModuleStartByte && newSubModuleStartByte >= limitValue ||
					startByteOfFModuleOutputArea() < newSubModuleStartByte && newSubModuleStartByte >= limitValue) {
				getLogger().warn(Messages.ProfiSafe_NotEditable);
				paramData.put("Result", false);
				paramData.put("Message", Messages.ProfiSafe_NotEditable);
				return paramData;
			} 
			
			// Now run the bytelimit etc. checks on each new sub module
			for (int i = 0; i < numberOfSubModules; i++) {
				// Rejects a consumer whose start byte lies below 8 or a producer whose start byte
				// is 8 or higher, because this expression is true exactly when the module sits in
				// the other direction's area.
				if (newSubModule.getModuleDefinition().isConsumer() == (newSubModuleStartByte < startByteOfFModuleOutputArea()) == true) {
					// The 'wrong' area for the new module, can only warn on the first one (ie. for ALL if it won't work
					if (i != 0) {
						getLogger().warn(Messages.ProfiSafe_TooMany);
						paramData.put("Result", false);
						paramData.put("Message", Messages.ProfiSafe_TooMany);
						return paramData;
					} else {
						String warning = NLS.bind(Messages.ProfiSafe_WrongArea,  newSubModule.getName(), newSubModuleStartByte );
						getLogger().warn(warning);
						paramData.put("Result", false);
						paramData.put("Message", warning);
						return paramData;
					}
				} else if (newSubModuleStartByte + newSubmoduleByteCount > nextOverflowPosition(newSubModule, parentModule, newSubModuleStartByte)) {
					// Would overflow, can only warn on the first one (ie. for ALL if it won't work
					if (i != 0) {
						getLogger().warn(Messages.ProfiSafe_TooMany);
						paramData.put("Result", false);
						paramData.put("Message", Messages.ProfiSafe_TooMany);
						return paramData;
						} else {
						String warning = NLS.bind(Messages.ProfiSafe_Overflow,  newSubModule.getName(), newSubModuleStartByte ); 
						getLogger().warn(warning);
						paramData.put("Result", false);
						paramData.put("Message", warning);
						return paramData;
					}
				}
				// On to the next one (if there is one)
				newSubModuleStartByte += newSubmoduleByteCount;
			}
		}
		// Reached only when every placement passed; no "Message" entry is added on success.
		paramData.put("Result", true);
		return paramData;
	}
	/*
	 * Clear out any references to the soon-to-be-deleted module, otherwise
	 * we end up with a graph with invalid edges...
	 * 
	 * @param subModule
	 */
	public static void unlinkModuleFromVariableExtensions(
			ProfibusModule subModule) {
		
		// Only the extension side of each link is cleared: the IO point's own extensions list is
		// left as it is, and extensions that are not ProfibusIMVariableExtension are skipped.
		Collection<ProfibusIOPoint> ios = new ArrayList<ProfibusIOPoint>();
		ios.addAll(subModule.getInputs());
		ios.addAll(subModule.getOutputs());
		
		for (ProfibusIOPoint io: ios) {
			getLogger().debug("Checking references to " + io);
			for (IMAbstractVariable extn: io.getExtensions()) {
				if (extn instanceof ProfibusIMVariableExtension) {
					((ProfibusIMVariableExtension)extn).getExtendedFrom().remove(io);
					getLogger().debug("Removed link between\n " + extn + " and\n " + io);
				}
			}
		}
	}
	
	/**
	 * Appends 1-byte padding submodules of the direction specified.
	 * 
	 * By returning the number of positions that the padding modules span, we enable
	 * a replacing module to skip these positions if required.
	 * 
	 * @param failsafeModule top-level container
	 * @param isInput true to add input padding modules linked to the F-module's valid bit,
	 *                false to add output padding modules
	 * @param numberOfpaddingSubmodules number of padding submodules to add
	 * @return number of bytes added
	 */
	private static int add1BytePaddingSubmodules(ProfibusFailsafeModule failsafeModule, boolean isInput, Integer numberOfpaddingSubmodules) {
		// Padding submodules are appended to the end of the live list, so callers must call this
		// at the point in the rebuild where the padding belongs. Input padding is linked both ways
		// to the F-module's current valid bit.
		for (int i = 0; i < numberOfpaddingSubmodules; i++) {
			ProfibusModule submodule = createPaddingSubmodule(isInput);
			failsafeModule.getSubModules().add(submodule);
			
			if (isInput) {
				ProfibusIMVariableExtension fsValidBit = failsafeModule.getValidBit();
				for (ProfibusInput input : submodule.getInputs())
				{
					input.getExtensions().add(fsValidBit);
					fsValidBit.getExtendedFrom().add(input);
				}
				submodule.setValidBit(fsValidBit);
			}
		}
		getLogger().debug("Inserted " + numberOfpaddingSubmodules + " modules");
		// The requested count is returned as the number of bytes, so the caller's gap arithmetic
		// assumes each padding submodule takes exactly one byte.
		return numberOfpaddingSubmodules;
	}
	


	/**
	 * Loads and copies the definition for the type name first, so an unknown name throws
	 * ModuleUnknownException instead of returning false.
	 */
	public static boolean isFailsafeTopLevelModuleType(String moduleType) {
		return ProfibusConfigurationImpl.isFailsafeTopLevelModuleType(
				moduleDefinitionFromString(moduleType));
	}

	@SuppressWarnings("unused")
	private static int startByteOfFModuleOutputArea() {
		// Positions below this value are treated as the input area and positions from it up to 16
		// as the output area, both when padding and when placements are checked.
		return 8;
	}

	@SuppressWarnings("unused")
	private static ProfibusModule createPaddingSubmodule(boolean isInput) {
		// Padding is built through moduleDefinitionFromString and createTypedModule with an array
		// size of one, so each padding submodule has its own definition copy and IO points.
		return createTypedModule(
				moduleDefinitionFromString(isInput? PMDEnum.I8_SAFEBOOL.getKey() : PMDEnum.O8_SAFEBOOL.getKey()),
				1);
	}

	/**
	 * Creates a type of profibus module based on the 
	 * supplied profibus module definition
	 * 
	 * @param profibusModuleDefinition
	 * @param nArraySize
	 * @return profibus module
	 */
	public static ProfibusModule createTypedModule(ProfibusModuleDefinition profibusModuleDefinition, int nArraySize) {
		// Top-level F-module definitions get a ProfibusFailsafeModule with default submodules;
		// every other definition, including FS submodule types, gets a plain ProfibusModule.
		if (ProfibusConfigurationImpl.isFailsafeTopLevelModuleType(profibusModuleDefinition)) {
			return createFailsafeModule(profibusModuleDefinition, nArraySize);
		} else {
			return createStandardModule(profibusModuleDefinition, nArraySize);
		}
	}

	private static ProfibusModule createStandardModule(ProfibusModuleDefinition profibusModuleDefinition, int nArraySize) {
		// Each module gets a random UUID slid, so two modules from the same definition never share
		// it.
		ProfibusModule module = ProfibusFactory.eINSTANCE.createProfibusModule();
		module.setSlid(UUID.randomUUID().toString());
		module.setModuleDefinition(profibusModuleDefinition);
		module.setName(module.getModuleDefinition().getDpModuleName());
		module.setDisplayName(module.getName());
		
		if (module.getModuleDefinition().isArray()) {
			// Array modules get an array datatype whose element type is parsed from the
			// definition's data type string; scalar modules leave the datatype unset here, while
			// their IO points still get the element datatype.
			IfaceDataTypeArray dataTypeArray = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
			
			dataTypeArray.setArrayType(DatatypeUtilities.getDatatypeForString(profibusModuleDefinition.getDataType()));
			
			module.setDatatype(dataTypeArray);
			//Check if the module is of type safe
			if (ProfibusConfigurationImpl.isFailsafeTopLevelModuleType(profibusModuleDefinition) || profibusModuleDefinition.getSafetyType().equals("FS")) {
				module.getDatatype().setSafe(true);
				module.setSafetytype(Safetytype.SAFE);
			}
		}
		
		// setting the basic stuff for the modules themselves
		module.setInput(profibusModuleDefinition.isProducer());
		module.setOutput(profibusModuleDefinition.isConsumer());
		module.setAspectID(12);
		
		// The display name is taken before setName runs, so an unbounded module keeps its unsized
		// name for display, for example "IBAn", while its name becomes "IBA5" for size 5.
		module.setDisplayName(((PObject)module).getName());
		module.setDeviceId(1);
		
		// The order matters: setName rewrites the DP name that updateModuleDef later searches for
		// "IBA" and "OBA", and addIos must create the IO points before updateModuleDef counts
		// them.
		setName(module, nArraySize);
			
		addIos(module, nArraySize);
		updateModuleDef(module, nArraySize);	
		return module;
	}
	
	private static ProfibusModule createFailsafeModule(ProfibusModuleDefinition pmd, int nArraySize) {
		// Built by the same steps as a standard module, but setName and addIos return early for
		// top-level F-module types, so the F-module keeps its definition name and gets no IO
		// points of its own.
		ProfibusModule module = ProfibusFactory.eINSTANCE.createProfibusFailsafeModule();
		module.setSlid(UUID.randomUUID().toString());
		((ProfibusFailsafeModule)module).setF_destAddress(nextAddr);
		
		module.setModuleDefinition(pmd);
		module.setName(module.getModuleDefinition().getDpModuleName());
		module.setDisplayName(module.getName());
		if (module.getModuleDefinition().isArray()) {
			IfaceDataTypeArray dataTypeArray = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
			dataTypeArray.setArrayType(DatatypeUtilities.getDatatypeForString(pmd.getDataType()));
			
			module.setDatatype(dataTypeArray);
			//Check if the module is of type safe
			if (ProfibusConfigurationImpl.isFailsafeTopLevelModuleType(pmd) || pmd.getSafetyType().equals("FS")) {
				module.getDatatype().setSafe(true);
				module.setSafetytype(Safetytype.SAFE);
			}
		}
		
		// setting the basic stuff for the modules themselves
		module.setInput(pmd.isProducer());
		module.setOutput(pmd.isConsumer());
		module.setAspectID(12);
		
		module.setDisplayName(((PObject)module).getName());
		module.setDeviceId(1);
		
		setName(module, nArraySize);
		
		addIos(module, nArraySize);
		updateModuleDef(module, nArraySize);	
			
		// Default submodules are added last, after the definition and flags are set, because
		// addDefaultSubModules reads the module's fixed submodule positions.
		if (module instanceof ProfibusFailsafeModule) {
			addDefaultSubModules((ProfibusFailsafeModule) module);
		}
		return module;
	}
	
	/**
	 * Every lowercase 'n' in the name, DP name and Mod_Name is replaced, so "IBAn" with size 5
	 * becomes "IBA5". This applies to every array definition, fixed or not, and any other 'n' in
	 * those strings is replaced as well.
	 */
	public static void setName(ProfibusModule module, int nArraySize) {
		ProfibusModuleDefinition pmd = module.getModuleDefinition();
		if (ProfibusConfigurationImpl.isFailsafeTopLevelModuleType(pmd))
		{
			getLogger().trace("Don't update name for profisafe F-module");
			return;
		}
		
		// for array modules, replace the 'n' in the module name, 
		// the definition's dp module name and mod_name by the array size
		if (!module.getModuleDefinition().isArray()) {
			getLogger().trace("Do not set name for this (scalar or bounded array) profibus module");
		} else {
			module.setName(module.getModuleDefinition().getDpModuleName().replace("n", nArraySize + ""));
			pmd.setDpModuleName(module.getModuleDefinition().getDpModuleName().replace("n", nArraySize + ""));
			pmd.setMod_Name(module.getModuleDefinition().getMod_Name().replace("n", nArraySize + ""));
		}		
	}
	
	@SuppressWarnings("unchecked")
	private static void addDefaultSubModules(ProfibusFailsafeModule fModule) {
		// Starts with 16 one-byte padding slots keyed by byte, input padding below 8 and output
		// padding from 8, then clears the bytes each fixed submodule covers and puts that
		// submodule at its start byte. A 2-byte fixed submodule at byte 4 leaves keys 0 to 4 and 6
		// to 15.
		Map<Integer, ProfibusModule> moduleMap = new HashMap<Integer, ProfibusModule>();
		
		// block outs with padding modules to max
		for (int i = 0; i < fModuleMaxSubmoduleCount() ; i++) {
			 moduleMap.put(i, createPaddingSubmodule(i < startByteOfFModuleOutputArea()));   // spans 1 byte
		}

		// add any fixed modules, anchored in the list replacing the padding modules
		for (FixedSubmodulePosition posn: fModule.getModuleDefinition().getFixedSubmodulePositions()) {
			ProfibusModuleDefinition pmd = moduleDefinitionFromString(posn.getType());
			int byteCount = byteCountForModuleDataType(pmd);
			// Here the element size is multiplied by the definition's IO count, so fixed array
			// submodules clear all their bytes.
			byteCount *= pmd.getNumberOfIos();
			Short endByte = (short) (posn.getStartByte() + byteCount - 1);
			for (int i = posn.getStartByte(); i <= endByte; i++) {
				moduleMap.remove(i);
			}
			// Fixed submodules are always created with an array size of one, whatever their
			// definition describes.
			moduleMap.put(posn.getStartByte(), createTypedModule(pmd, 1));
		}

		// Add the submodules ordered by their start byte
		List<Integer> startBytes = new ArrayList<Integer>(moduleMap.keySet());
		// HashMap keys carry no order, so sorting restores byte order; the submodule list order is
		// what byteIndex and insertSubModule use to derive positions.
		Collections.sort(startBytes);
		for (int i: startBytes) {
			ProfibusModule subModule = moduleMap.get(i);
			fModule.getSubModules().add(subModule);
		}
	}

	/**
	 * Byte count of a single element of the module's data type; useful for padding modules
	 * 
	 * @param pmd
	 * @return byte count
	 */
	public static int byteCountForModuleDataType(ProfibusModuleDefinition pmd) {
		// Top-level F-module definitions always count as 24 bytes. Otherwise the element bit size
		// comes from the data type string: 1 bit is allowed only for fixed bool arrays and counts
		// as one byte, and other sizes are divided by 8, so 16 bits give 2. A result of zero makes
		// the assertion throw.
		if (ProfibusConfigurationImpl.isFailsafeTopLevelModuleType(pmd))
		{
			return 24;
		}
		
		//calculate the size in bits of this module
		AIfaceDataType dataType = dataTypeForModuleDataType(pmd);
		String dataTypeStr = DatatypeUtilities.getStringForDatatype(dataType);
		
		int byteCount = 0;
		
		int bitCount = DatatypeUtilities.getSizeOfElementryDataType(dataTypeStr);
		if (bitCount == 1) 
		{
			Assert.isTrue(dataType instanceof IfaceDataTypeBool && pmd.isArray() && pmd.isFixed());
			byteCount = 1;
		}
		else
		{
			byteCount = bitCount / 8;
		}
		
		
		Assert.isTrue(byteCount > 0, "No valid size info for " + dataTypeStr +" [" + pmd.getDpModuleName() + "]");
		return byteCount;
	}

	/**
	 * Returns the size in bytes of a profibus module.  
	 * For unbounded arrays the element size is multiplied by the number of IOs.
	 * 
	 * @param module
	 * @return byte count
	 */
	public static int byteCountForModule(ProfibusModule module) {
		
		//calculate the size in bytes of one element of this module
		int byteCount = byteCountForModuleDataType(module.getModuleDefinition());
				
		// Only unbounded arrays are multiplied, by the IO count in their own direction: a WORD
		// array producer with 5 inputs is 2 × 5 = 10 bytes. Fixed arrays and scalars count a
		// single element.
		if (module.getModuleDefinition().isArray()) {
			if (!module.getModuleDefinition().isFixed()) { // unbounded array
				int ioCount = module.getModuleDefinition().isProducer() ? 
						module.getInputs().size() : module.getOutputs().size();
				byteCount *= ioCount;
			}
		}

		return byteCount;
	}

	public static AIfaceDataType dataTypeForModuleDataType(ProfibusModuleDefinition pmd) {
		// Parses the definition's data type string; both module datatypes and IO point datatypes
		// go through this conversion.
		AIfaceDataType dataType = DatatypeUtilities.getDatatypeForString(pmd.getDataType());
		return dataType;
	}

	/**
	 * Return the name of a standard (psafe) failsafe module type appropriate for the given
	 * data type (e.g. "8?_SAFEBOOL" for IfaceDataTypeBool), 
	 * with '?' as placeholder for the direction.
	 * 
	 * @param dataType
	 * @return psafe type string
	 */
	public static String psafeTypeStringForDataType(AIfaceDataType dataType) {
		// The '?' is left for the caller to fill with a direction letter, as getRIOName does,
		// turning "8?_SAFEBOOL" into "8o_safebool" for an output after lower-casing. Any other
		// datatype is logged and rejected with IllegalArgumentException.
		String psafeTypeString = null;
		if(dataType instanceof IfaceDataTypeBool) {
			psafeTypeString = "8?_SAFEBOOL";
		} else if(dataType instanceof IfaceDataTypeByte) {
			psafeTypeString = "?_SAFEBYTE";
		} else if(dataType instanceof IfaceDataTypeWord) {
			psafeTypeString = "?_SAFEWORD";
		} else if(dataType instanceof IfaceDataTypeDWord) {
			psafeTypeString = "?_SAFEDWORD";
		} else if(dataType instanceof IfaceDataTypeInt) {
			psafeTypeString = "?_SAFEINT";
		} else {
			String error = String.format("The data type '%s' is not handled", dataType);
			getLogger().error(error);
			throw new IllegalArgumentException(error);
		}
		return psafeTypeString;
	}

	public static void createInitialiseProfibusVariables(ProfibusIOPoint ioPoint, ProfibusModule module) {
		// The safety type is set to SAFE only for FS definitions and is otherwise left at its
		// default. Input and output flags are set from the point's class and are always opposite
		// to each other.
		ioPoint.setAspectID(12);
		
		if (module.getModuleDefinition().getSafetyType().equals("FS")) {
			ioPoint.setSafetytype(Safetytype.SAFE);
		}

		//Set datatype
		ioPoint.setDatatype(dataTypeForModuleDataType(module.getModuleDefinition()));
		ioPoint.setDisplayName("Data");		
		ioPoint.setInput(ioPoint instanceof ProfibusInput);
		ioPoint.setOutput(!ioPoint.isInput());
	}
		
	/**
	 * Looks up the service-layer device by name within the given project through
	 * ISSPDeviceService.
	 */
	public static ISSPDevice getDeviceByName(IPasProject iPasProject, String deviceName) {
		return ((ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class)).getSSPDevice(iPasProject, deviceName);
	}


	/**
	 * Retrieves the SSPDevice in the Active Project
	 * 
	 * @param deviceName
	 * @return the device
	 */
	public static ISSPDevice getDeviceByNameFromActiveProject(String deviceName) {
		// Same lookup as getDeviceByName but scoped to whichever project the service treats as
		// active.
		return ((ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class)).getSSPDeviceInActiveProject(deviceName);
	}

	/**
	 * containerId is used as a list index, not matched against stored container IDs, so an index
	 * outside the module list makes EList.get throw; null is returned only when the device has no
	 * configuration.
	 */
	private static ProfibusModule getModulesFromICM(ISSPDevice device, int containerId) {
		ProfibusConfiguration configuration = (ProfibusConfiguration) device.getConfigurationOnDevice(ProfibusConfiguration.class);
		if (configuration != null) {
			return configuration.getModules().get(containerId);
		}
		
		return null;
	}
	
	public static ProfibusModule getModuleFromICM(String deviceName, int containerId) {
		// The device is resolved in the active project before the index lookup.
		ProfibusModule module = getModulesFromICM(getDeviceByNameFromActiveProject(deviceName), containerId);
		return module;
	}

	/**
	 * Returns null when the configuration is null or not in a resource, when the resource has no
	 * workspace file, when there is no active page, or when opening fails; that failure is logged.
	 * Otherwise the editor is opened and activated.
	 */
	public static IEditorPart openProfibusPageEditor(
			ProfibusConfiguration profiConfig) {
		IEditorPart editor = null;
		
	
		if (profiConfig != null && profiConfig.eResource() != null) {		
			try {
				Resource resource = profiConfig.eResource();
				IFile modelFile = WorkspaceSynchronizer.getFile(resource);

				if (modelFile != null) {
					IWorkbenchPage wbPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
					
					if (wbPage != null) {
						FileEditorInput multiEditorInput = new FileEditorInput(modelFile);
						editor = wbPage.openEditor(multiEditorInput, PROFIBUS_EDITOR_ID, true);
					}					
				}
			} catch (PartInitException exception) {
				ExceptionLogger.logException(exception);
			}

		}
		
		return editor;
	}

	public static ProfibusConfiguration getProfibusConfiguration(IEditorInput editorInput) {
		// The cast assumes a FileEditorInput, so any other editor input type throws
		// ClassCastException.
		FileEditorInput fileEditorInput = (FileEditorInput) editorInput;
		getLogger().trace("Get the engineering model from the file editor input.. " + fileEditorInput.getURI());
	
		// load the resource for the current model
		Resource resource = getResource(fileEditorInput);
		
		Assert.isNotNull(resource);
		Assert.isNotNull(resource.getContents());
		Assert.isTrue(!resource.getContents().isEmpty());
		
		// The first root object of the resource must be the configuration; the assertion throws
		// otherwise.
		EObject root = resource.getContents().get(0);
		Assert.isTrue(ProfibusPackage.eINSTANCE.getProfibusConfiguration().isInstance(root));
		
		getLogger().trace("Got the engineering model from the file editor input.. " + fileEditorInput.getURI());
		return (ProfibusConfiguration) root;
	}

	
	
	/**
	 * Nothing happens when the file does not exist. Otherwise the file is deleted with force, the
	 * resource is unloaded and removed from the resource set, and the parent folder is refreshed
	 * and its local history cleared. A CoreException is logged, so later steps are skipped
	 * silently.
	 */
	public static void deleteProfibusConfigResources(IPasProject pasProject, ProfibusConfiguration profibusConfig) {
		URI semanticResourceURI = getResourceUri(profibusConfig);
		boolean semanticExists = ResourcesPlugin.getWorkspace().getRoot().exists(new Path(semanticResourceURI.toPlatformString(true)));
		   
		if(semanticExists) {
            Resource semanticResource = getSemanticResource(pasProject, profibusConfig);
            IFile semanticResourceFile = WorkspaceSynchronizer.getFile(semanticResource);
			
            try {
            	// The parent container is captured before the delete so it can still be refreshed
            	// afterwards.
            	IContainer parentFolder = semanticResourceFile.getParent();
            	semanticResourceFile.delete(true, null);
                TransactionalEditingDomain domain = pasProject.getTransactionalEditingDomain();
                ResourceSet resourceSet = domain.getResourceSet(); 
                semanticResource.unload();
                resourceSet.getResources().remove(semanticResource);
                parentFolder.refreshLocal(IResource.DEPTH_INFINITE, null);
				parentFolder.clearHistory(null);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}		
	}
	
	/**
	 * Returns the resource only if it is already registered in the project's resource set; it
	 * never loads and can return null.
	 */
	public static Resource getSemanticResource(IPasProject pasProject, ProfibusConfiguration profibusConfiguration) {
	    TransactionalEditingDomain domain = pasProject.getTransactionalEditingDomain();
		ResourceSet resourceSet = domain.getResourceSet(); 
	    URI semanticResourceURI = getResourceUri(profibusConfiguration);
	    return resourceSet.getResource(semanticResourceURI, false);
	}

	/**
	 * @return total number of bytes consumed by input modules
	 */
	public static int getInputByteCount(ProfibusConfiguration config) {
		// Counts top-level modules only. Modules with inputs are sized by DP name or, for
		// unbounded BYTE and WORD arrays, by input count; top-level F-module types add 12. For
		// example 8IX, IW, an IBA with 5 inputs and one F-module give 1 + 2 + 5 + 12 = 20. Other
		// types with inputs make the assertion throw.
		int byteCount = 0;
		EList<ProfibusModule> modules = config.getModules();
		for (ProfibusModule module : modules) {
			
			
			if (module.getInputs().size() > 0) {
				
				
				String dpModuleName = module.getModuleDefinition().getDpModuleName();
				
				if (dpModuleName.equals("8IX")) {
					byteCount += 1; 
				} else if (dpModuleName.equals("IB")) {
					byteCount += 1; 
				} else if (dpModuleName.equals("IW")) {
					byteCount += 2; 
				} else if (dpModuleName.equals("ID")) {
					byteCount += 4; 
				} else if (module.getModuleDefinition().isArray() && !module.getModuleDefinition().isFixed() && module.getModuleDefinition().getDataType().equalsIgnoreCase("BYTE")) {
					byteCount += module.getInputs().size(); 
				} else if (module.getModuleDefinition().isArray() && !module.getModuleDefinition().isFixed() && module.getModuleDefinition().getDataType().equalsIgnoreCase("WORD")) {
					byteCount += 2*module.getInputs().size(); 
				} else {
					Assert.isTrue(false, "Unhandled top-level module type " + dpModuleName);
				}
				
				
			} else {

				if (ProfibusConfigurationImpl.isFailsafeTopLevelModuleType(module.getModuleDefinition())) {
					byteCount += 12; // F-module
				}

				
			}
		}
		return byteCount;
	}
	
	/**
	 * @return total number of bytes consumed by output modules
	 */
	public static int getOutputByteCount(ProfibusConfiguration config) {
		// Same scheme for outputs, except that unbounded arrays are recognised by "OBA" or "OWA"
		// in the DP name rather than by data type; top-level F-module types again add 12.
		int byteCount = 0;
		
		EList<ProfibusModule> modules = config.getModules();
		for (ProfibusModule module : modules) {

			if (module.getOutputs().size() > 0) {

				String dpModuleName = module.getModuleDefinition().getDpModuleName();

				if (dpModuleName.equals("8OX")) {
					byteCount += 1; 
				} else if (dpModuleName.equals("OB")) {
					byteCount += 1; 
				} else if (dpModuleName.equals("OW")) {
					byteCount += 2; 
				} else if (dpModuleName.equals("OD")) {
					byteCount += 4; 
				} else if (dpModuleName.contains("OBA")) {
					byteCount += module.getOutputs().size(); 
				} else if (dpModuleName.contains("OWA")) {
					byteCount += 2*module.getOutputs().size(); 
				} else {
					Assert.isTrue(false, "Unhandled top-level module type " + dpModuleName);
				}

			} else {
				
				if (ProfibusConfigurationImpl.isFailsafeTopLevelModuleType(module.getModuleDefinition())) {
					byteCount += 12; // F-module
				}

				
			}
		}

		return byteCount;
	}
	
	/**
	 * IPath.append adds a segment, so an editor file "dev/x.cfg" in project "P" maps to
	 * "/P/dev/x/.profibus", the same ".profibus" file that getResourceUri builds for a
	 * configuration folder. The resource is loaded if needed and must not be null.
	 */
	public static Resource getResource(FileEditorInput fileEditorInput) {
		Assert.isNotNull(fileEditorInput);
		FileEditorInput editorInput = (FileEditorInput)fileEditorInput;
		
		// create model resource uri
		String projectName = editorInput.getFile().getProject().getName();
		String fileRelativePath = editorInput.getFile().getProjectRelativePath().removeFileExtension().append(new Path(".profibus")).toString();
		
		URI fileURI = URI.createPlatformResourceURI("/" + projectName + "/" + fileRelativePath, false);

		// load the resource for the current model
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(editorInput.getFile());
		Resource result = DeviceResourceUtils.getResourceLoadingIfNeccessary( fileURI, pasProject);
		Assert.isNotNull(result);
		return result;
	}	

	/**
	 * Looks the service-layer device up by the given device's name in the given project.
	 */
	public static ISSPDevice getSSPDevice(IPasProject project, PilzDevice pilzDevice) {
		return ((ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class)).getSSPDevice(project, pilzDevice.getDeviceName());
	}

	/**
	 * Returns a unique entity-id for the combination of 
	 * systementity and project- combination.
	 * 
	 * @param project
	 * @param profibusSystemEntity
	 * @return profibus logical id
	 */
	public static String getProfibusLogicalId(IPasProject project, ISystemEntity profibusSystemEntity) {
		// Example: project "Plant", device "Dev1" and instance "Slave" give
		// "prj::plant.entity:dev1.slave"; the whole string is lower-cased, including the fixed
		// parts.
		StringBuilder strBuild = new StringBuilder();
		strBuild.append("prj");
		strBuild.append("::");
		strBuild.append(project.getModel().getName());
		strBuild.append(".");
		strBuild.append("entity");
		strBuild.append(":");
		strBuild.append(profibusSystemEntity.getParentDevice().getDeviceName());
		strBuild.append(".");
		strBuild.append(profibusSystemEntity.getInstanceName());
		return strBuild.toString().toLowerCase();
	}

	/**
	 * False when the device has no engineering definition, when no service-layer device exists,
	 * when neither capability is supported, or when the configuration has no modules. Any
	 * exception, including a missing configuration, is logged and also gives false.
	 */
	public static boolean  deviceSupportsProfibus(IPasProject project, PilzDevice pilzDevice) {	
		if (!pilzDevice.isEngineeringDefinitionExists()) {
			return false;
		}
		try {
			ISSPDevice device = ProfibusDomainLogic.getSSPDevice(project, pilzDevice);
			
			if (device == null || !ProfibusDomainLogic.deviceSupportsProfibus(device)) {
				return false;
			}
					    
			if (getProfibusConfiguration(device).getModules().size() == 0){
				return false;
			}
			
			return true;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			return false;
		}

	}
	

	/**
	 * Same either-capability rule as the order-number overload, applied to a service-layer device.
	 */
	public static boolean deviceSupportsProfibus(ISSPDevice sspDevice) {
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddfService);
		return ddfService.isAnyCapabilitySupported(sspDevice.getOrderNo(), sspDevice.getReleaseCycleNumber(),
				Arrays.asList(IDDFService.SupportedCapabilities.PROFIBUS_CAPABILITY,
						      IDDFService.SupportedCapabilities.PROFISAFE_CAPABILITY));
	}

	
	public static boolean deviceSupportsProfisafe(IPasProject project, PilzDevice pilzDevice) {
		// Defaults to the full set of checks, including the engineering-definition and
		// non-empty-configuration checks.
		return deviceSupportsProfisafe(project, pilzDevice, true);
	}
	

	/**
	 * With enableExtraChecks false, only the existence of the service-layer device and its
	 * Profisafe capability are checked; exceptions are logged and give false.
	 */
	public static boolean deviceSupportsProfisafe(IPasProject project, PilzDevice pilzDevice, boolean enableExtraChecks) {	
		
		if (enableExtraChecks && !pilzDevice.isEngineeringDefinitionExists()) {
			return false;
		}
		try {
			ISSPDevice sspDevice = getSSPDevice(project, pilzDevice);
			
			if (sspDevice == null) {
				return false;
			}
			if (!ProfibusDomainLogic.deviceSupportsProfisafe(sspDevice)) {
				return false;
			}
					    
			if (enableExtraChecks && getProfibusConfiguration(sspDevice).getModules().size() == 0){
				return false;
			}
			
			return true;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			return false;
		}

	}
	
	/**
	 * Returns the profibus configuration for this device
	 * @param pilzDevice The pilzDevice
	 * @return ProfibusConfiguration
	 */
	public static ProfibusConfiguration getProfibusConfiguration(PilzDevice pilzDevice) {
		// Resolves the device by name in the active project, not in the device's own project.
		ISSPDevice device = ProfibusDomainLogic.getDeviceByNameFromActiveProject(pilzDevice.getDeviceName());
		return getProfibusConfiguration(device);
	}
	

	/*
	 * Returns the profibus configuration for which this (maybe nested) object is used
	 */
	public static ProfibusConfiguration getProfibusConfigurationFromPObject(PBaseObject subContainedObject) {
		// Recurses up the parent chain until a ProfibusConfiguration is found; the assertion
		// throws if the chain ends first.
		if (ProfibusPackage.eINSTANCE.getProfibusConfiguration().isInstance(subContainedObject.getParent())) {
			return (ProfibusConfiguration) subContainedObject.getParent();
		} else {
			Assert.isNotNull(subContainedObject.getParent(), "This should not be called by PObjects that are not contained by a profibus-configuration; check your code!!!");
			return getProfibusConfigurationFromPObject(subContainedObject.getParent());
		}		
	}
	
	/**
	 * Returns whether the diagnostic for a device error value is enabled
	 * @param profibusConfiguration The profibus configuration
	 * @param deviceErrorValue The device error value
	 * @return true if the device error value is enabled. False otherwise
	 */
	public static boolean getDiagnosticValue(ProfibusConfiguration profibusConfiguration, int deviceErrorValue) {
		
		// deviceErrorValue is used directly as an index into the diagnostics list, so a value
		// outside its range makes the list access throw.
		ProfibusDiagnosticElement profibusDiagnostic = profibusConfiguration.getDiagnosticsConfig().getProfibusDiagnostics().get(deviceErrorValue);
		return 	profibusDiagnostic.isEnabled();
	}

	/*
	 * Get the reference to the device application doc
	 * @param project - the active project
	 * @param systemEntity 
	 * @return the device application document name, i.e. the document name
	 * 			followed by .deviceapplication, in lower case
	 */
	public static String getDeviceApplicationDocName(IPasProject project, ISystemEntity systemEntity) {
		// Example: "prj::plant.config_doc_rts:dev1.slave.dpslave.deviceapplication", built from
		// getDocumentName and lower-cased again.
		StringBuffer strBuff = new StringBuffer();
		strBuff.append(getDocumentName(project, systemEntity));
		strBuff.append(".");
		strBuff.append("deviceapplication");
		
		return strBuff.toString().toLowerCase();
	}

	
	/*
	 * @param project - active project
	 * @param systemEntity - for the selected device that Profibus is being configured on
	 * @return document name (in lower case) according to 
	 * 			prj::<PROJECT-NAME>.config_doc_rts:<DEVICE-NAME>.<INSTANCE-NAME>.dpslave
	 */
	public static String getDocumentName(IPasProject project, ISystemEntity systemEntity) {
		// Example: project "Plant", device "Dev1" and instance "Slave" give
		// "prj::plant.config_doc_rts:dev1.slave.dpslave".
		StringBuilder strBuild = new StringBuilder();
		strBuild.append("prj");
		strBuild.append("::");
		strBuild.append(project.getModel().getName());
		strBuild.append(".");
		strBuild.append("config_doc_rts");
		strBuild.append(":");
		strBuild.append(systemEntity.getParentDevice().getDeviceName());
		strBuild.append(".");
		strBuild.append(systemEntity.getInstanceName());
		strBuild.append(".");
		strBuild.append("dpslave");
		return strBuild.toString().toLowerCase();
	}

	/**
	 *  
	 * Get the document name incl. the FS part.
	 * 
	 * @param project - active project 
	 * @param systemEntity - for the selected device that Profibus is being configured on
	 * @return document name according to 
	 * 			prj::<PROJECT-NAME>.config_doc_rts:<DEVICE-NAME>.<INSTANCE-NAME>.dps.fs
	 */

	public static String getPsafeDocumentName(IPasProject project,
			ISystemEntity systemEntity) {
	
		// String.replace changes every occurrence of ".dpslave", so the suffix becomes ".dps.fs".
		return getDocumentName(project, systemEntity).replace(".dpslave", ".dps.fs");
	}

	/**
	 * get a generic document name - NOTE: consider using getPsafeDocumentName or getDocumentName 
	 *  
	 * @param project - active project 
	 * @param systemEntity - for the selected device that Profibus is being configured on
	 * @return document name according to 
	 * 			prj::<PROJECT-NAME>.config_doc_rts:<DEVICE-NAME>.<INSTANCE-NAME>
	 */
	public static String getGenericDocName(IPasProject project,
			IEntity systemEntity)   
	{
		// Same construction as getDocumentName without the ".dpslave" suffix, and it accepts any
		// IEntity.
		StringBuilder strBuild = new StringBuilder();
		strBuild.append("prj");
		strBuild.append("::");
		strBuild.append(project.getModel().getName());
		strBuild.append(".");
		strBuild.append("config_doc_rts");
		strBuild.append(":");
		strBuild.append(systemEntity.getParentDevice().getDeviceName());
		strBuild.append(".");
		strBuild.append(systemEntity.getInstanceName());
		return strBuild.toString().toLowerCase();
	}

	public static String getRIOName(IPasProject project, ProfibusIOPoint IO) {
		// Public form that always builds the full address.
		return getRIOName(project, IO, false);
	}

	/**
	 * Example for a single-input standard module whose datatype is WORD, in project "Plant",
	 * device "Dev1", position 3:
	 * "prj::plant.address:dev1.mydpslave.production:pii.profibusdp.module:3.i:w". An output
	 * submodule at byte 4 of an F-module at position 2 gives
	 * "...consumption:fspio.profibusdp.module:2.subslot:4.8o_safebool" for bool data. The position
	 * comes from Helpers.getModulePosition.
	 */
	private static String getRIOName(IPasProject project, ProfibusIOPoint IO, boolean leafPortionOnly) {
		String deviceName = getDeviceName(IO);
		String projectName = project.getModel().getName();
		
		/*
		 * Formatting: 
		 * prj::<project>.address:<device>.mydpslave.{production|consumption}:{pii|pio|fspii|fspio}.profibusdp.module:<n>[.subslot:<m>].<leaf>
		 */
		 
        // variable type
        String index = null;
        IORole role = null;
        String dataflowName = "pi"; //$NON-NLS-1$
        String direction = null;

        // The IO point's parent must be a ProfibusModule or the cast throws.
        ProfibusModule module = (ProfibusModule) IO.getParent();
        if(IO instanceof ProfibusInput) {
            role = IORole.production;
            direction = "i"; //$NON-NLS-1$
            // An index suffix such as ":2" is added only when the module has more than one point
            // in that direction.
            index =  module.getInputs().size() > 1 ? ":" +module.getInputs().indexOf(IO)  : ""; //$NON-NLS-1$ 
        } else {
            role = IORole.consumption;
            direction = "o"; //$NON-NLS-1$
            index =  module.getOutputs().size() > 1 ? ":" +module.getOutputs().indexOf(IO)  : ""; //$NON-NLS-1$ 
        }
        
        dataflowName += direction;
        // Submodules of an F-module get a psafe data type, a subslot and an "fs" dataflow prefix
        int moduleContainerId = 0;
        String dataType = null;
        int subslot = -1;
        // The subslot is the byte offset from byteIndex, so it shifts whenever earlier submodules
        // change size.
        if(module.getParent() instanceof ProfibusFailsafeModule) {
            subslot = byteIndex(module);
            moduleContainerId = Helpers.getModulePosition( (ProfibusModule) module.getParent());
            dataType = psafeTypeStringForDataType(DatatypeUtilities.getDatatypeForString(module.getModuleDefinition().getDataType()));
            dataType = dataType.toLowerCase();
            dataType = dataType.replace("?", direction); //$NON-NLS-1$
            dataflowName = "FS".toLowerCase() + dataflowName;
        }
        else {
            moduleContainerId = Helpers.getModulePosition( module);
            dataType = direction + ":" + getDataTypeLetter(module.getModuleDefinition().getDataType()); //$NON-NLS-1$
        }

        String leaf = dataType + index;
        
        String s = leafPortionOnly ?
        	leaf :
        	"prj::" + projectName.toLowerCase() + ".address:" +
	            deviceName.toLowerCase() + ".mydpslave" + "." + role
	            + ":" + dataflowName +
	            ".profibusdp.module:" + moduleContainerId + "." +
	            (subslot >= 0 ? "subslot:" + subslot : "")
	            + "."
	            + leaf;
        
        // An empty subslot leaves two adjacent dots in the full form, and this collapses them into
        // one.
        s = s.replaceAll("\\.\\.", "\\.");
		
		return s;
	}
	
    /**
     * Example: "prj::plant.entity:dev1.mydpslave.production:pii", which becomes
     * "...production:fspii" for FS; the device name comes from getDeviceName and may fall back to
     * the object's own name.
     */
    public static String getProductionName(IPasProject project, PObject module, Fsst fsst) {
        String deviceName = getDeviceName(module);
        String projectName = project.getModel().getName();
        String s = "prj::" + projectName.toLowerCase() + ".entity:"
            + deviceName.toLowerCase() + ".mydpslave.production:pii";
        if(fsst.equals(Fsst.FS)) {
            s = s.replace(":pi", ":fspi");
        }
        return s;
    }
    
    /**
     * Matching ignores case; any other data type string throws a RuntimeException.
     */
    public static String getDataTypeLetter(String dataType) {
        if(dataType.equalsIgnoreCase("BYTE")) {
            return "b"; //$NON-NLS-1$
        }
        if(dataType.equalsIgnoreCase("WORD")) {
            return "w"; //$NON-NLS-1$
        }
        if(dataType.equalsIgnoreCase("DWORD")) {
            return "d"; //$NON-NLS-1$
        }
        if(dataType.equalsIgnoreCase("BOOL")) {
            return "x"; //$NON-NLS-1$
        }
        if(dataType.equalsIgnoreCase("LWORD")) {
            return "l"; //$NON-NLS-1$
        }
        if(dataType.equalsIgnoreCase("INT")) { 
            return "i"; //$NON-NLS-1$
        }
        throw new RuntimeException("No handler for datatype: " + dataType); //$NON-NLS-1$
    }
    
    /**
     * Compares the datatype's string form with the expected name, ignoring case; both arguments
     * must be non-null.
     */
    public static boolean areEqualTypes(AIfaceDataType actualDataType, String expectedDataType) {
        Assert.isNotNull(actualDataType);
        Assert.isNotNull(expectedDataType);
        return DatatypeUtilities.getStringForDatatype(actualDataType).equalsIgnoreCase(expectedDataType);
    }

    /**
     * Same pattern as getProductionName but ending in "consumption:pio", which becomes
     * "consumption:fspio" for FS.
     */
    public static String getConsumptionName(IPasProject project,
			PObject module, Fsst fsst) {
		String deviceName = getDeviceName(module);
		String projectName = project.getModel().getName();
		String s = "prj::" + projectName.toLowerCase() + ".entity:"
				+ deviceName.toLowerCase() + ".mydpslave.consumption:pio";
		if(fsst.equals(Fsst.FS)) 
		{
			s = s.replace(":pi", ":fspi");
		}
		return s;
	}

	/**
	 * All three overloads return their argument unchanged; the compile-time type of the argument
	 * only selects which one is called.
	 */
	public static IMAbstractVariable getImVariable(ProfibusIOPoint profibusIO) {		
		return profibusIO;
	}
	public static IMAbstractVariable getImVariable(ProfibusInput profibusInput) {		
		return (IMAbstractVariable) profibusInput;
	}
	public static IMAbstractVariable getImVariable(ProfibusOutput profibusOutput) {		
		return (IMAbstractVariable) profibusOutput;
	}

	/**
	 * The new bit is an output, STANDARD, bool, named "valid:x:0" and of type VALID. It is not
	 * added to the configuration here; createValidBit does that.
	 */
	public static ProfibusIMVariableExtension createStandardValidBit(ProfibusConfiguration profibusConfiguration) {
		ProfibusIMVariableExtension validbit =
			      ProfibusFactory.eINSTANCE.createProfibusIMVariableExtension();
				 validbit.setAspectID(12);
				
				 validbit.setOutput(true);
				 validbit.setInput(false);
				 validbit.setSafetytype(Safetytype.STANDARD);
				 validbit.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
					
				 String name = "valid:x:0"; //$NON-NLS-1$
				 validbit.setName(name);
				 validbit.setDisplayName(name);				 
				 validbit.setInterfaceName(name);
				 validbit.setExtensionType(ExtensionType.VALID);
				 
				 Assert.isTrue(validbit.getExtensions().isEmpty());	

		return validbit;
	}

	/**
	 * Same as the standard valid bit except that it is an input and SAFE; every F-module gets its
	 * own instance, all sharing the name "valid:x:0".
	 */
	public static ProfibusIMVariableExtension createFailsafeValidBit(ProfibusConfiguration profibusConfiguration) {
		ProfibusIMVariableExtension validbit =
			      ProfibusFactory.eINSTANCE.createProfibusIMVariableExtension();
				 validbit.setAspectID(12);
				
				 validbit.setOutput(false);
				 validbit.setInput(true);
				 validbit.setSafetytype(Safetytype.SAFE);
				 validbit.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		
				 final String validString = "valid:x:0"; //$NON-NLS-1$
				 validbit.setName(validString);
				 validbit.setDisplayName(validString);				 
				 validbit.setInterfaceName(validString);
				 validbit.setExtensionType(ExtensionType.VALID);
				 
				 
				 Assert.isTrue(validbit.getExtensions().isEmpty());	

		return validbit;
	}

	/**
	 * A case-insensitive "fs" turns ".pii" into ".fspii"; any other value returns the string
	 * unchanged.
	 */
	public static String getConsumptionInternalName(String fsst) {
		String s ="ssp.platform.sw_domain::rio.pbus.pii.v1"; //$NON-NLS-1$
		if(fsst.toLowerCase().equals("fs")) {
			s = s.replace(".pi", ".fspi");
		}
		return s;
	}

	/**
	 * A case-insensitive "fs" turns ".pio" into ".fspio"; otherwise the string is unchanged.
	 */
	public static String getProductionInternalName(String fsst) {
		String s = "ssp.platform.sw_domain::rio.pbus.pio.v1"; //$NON-NLS-1$
		if(fsst.toLowerCase().equals("FS".toLowerCase())) {
			s = s.replace(".pi", ".fspi");
		}
		
		return s;
	}

	/**
	 * Returns null unless the configuration's parent is contained directly in a Device.
	 */
	public static Device getDevice(ProfibusConfiguration pconfig) {
		if (pconfig != null && pconfig.getParent() != null && pconfig.getParent().eContainer() != null && DevicePackage.eINSTANCE.getDevice().isInstance(pconfig.getParent().eContainer())) {
			return (Device) pconfig.getParent().eContainer();
		}
		
		return null;
	}
	
	/**
	 * For each of amount modules a fresh definition copy is made, since setName and
	 * updateModuleDef rewrite it. Without an F-module the module is appended and given a valid
	 * bit; with one it is inserted at the start byte and linked to the F-module's valid bit. The
	 * count, byte and validation steps run only after every module has been added.
	 */
	public static void addModule(String moduleType, int nArraySize, int amount, Integer failsafeModuleStartByte, ProfibusFailsafeModule failsafeModule, ProfibusConfiguration profibusConfiguration) {
	
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Adding module type: '" + moduleType + "', number of modules: '" + amount + "', number of elements '" + nArraySize + "'");
		
		Device device = ProfibusDomainLogic.getDevice(profibusConfiguration);

		ProfibusModule module;
		
		for (int i = 0; i < amount; i++) {
		
			// Need the correctly-sized array module to be created because the addIos method relies on the input/output array size 
			ProfibusModuleDefinition pmd = moduleDefinitionFromString(moduleType);
				Assert.isNotNull(pmd);
			module = createTypedModule(pmd, nArraySize);//include nArraySize in case the name needs setting

			if (failsafeModule == null) 
			{		
				profibusConfiguration.getModules().add(module);
				createValidBit(profibusConfiguration, module);
		    } 
			else {
				// safe modules
		        if (!insertSubModule(failsafeModule, module, failsafeModuleStartByte)) {
		        	// A rejected insertion stops the loop; modules added in earlier iterations
		        	// stay in the model.
		        	throw new RuntimeException("Submodule not added to " + failsafeModule.getName() + " at byte " + failsafeModuleStartByte);
		        }
		        // The next copy starts where this one ends, so three 2-byte submodules requested
		        // at byte 0 go to bytes 0, 2 and 4.
		        failsafeModuleStartByte += byteCountForModule(module);
		        
				ProfibusIMVariableExtension fsValidBit = failsafeModule.getValidBit();
				linkToFSValidBit(module, fsValidBit);		
			}
		}		

		updateProfibusConfigurationAfterModuleAddition(profibusConfiguration, device);
		
		ProfibusBatchValidation.performBatchValidationViaSemantic(profibusConfiguration);
	}
	
	// Only producing (input) modules are linked to the valid bit
	private static void linkToFSValidBit(ProfibusModule pmod, ProfibusIMVariableExtension fsValidBit) 
	{
		// Consumers are left unlinked, and for producers the link is kept both ways, from each
		// input to the valid bit and back.
		if (pmod.getModuleDefinition().isProducer())
		{
			for (ProfibusInput input : pmod.getInputs())
			{
				input.getExtensions().add(fsValidBit);
				fsValidBit.getExtendedFrom().add(input);
			}
			pmod.setValidBit(fsValidBit);
		}
	}
	
	/**
	 * Both bounds are inclusive.
	 */
	public static boolean isAddressInTheValidRangeForFailsafeModule(int address) {
		return (address >= IProfibusConstants.PROFIsafe_ADDRESS_MIN)&& (address <= IProfibusConstants.PROFIsafe_ADDRESS_MAX);
	}	

	/**
	 * Sub-variables are rebuilt first, then the top-level module count and the remaining byte
	 * counts are checked; either limit throws its own exception type.
	 */
	public static void updateProfibusConfigurationAfterModuleAddition(
			ProfibusConfiguration profibusConfiguration, Device device) throws RuntimeException {
		// set the subvars of array modules
		setSubvarsOfArrayModules(profibusConfiguration);

		if (profibusConfiguration.getModules().size() > MAX_NO_MODULES) {
			throw new MaxModuleCountExceededException("Modules not added, maximum module count was exceeded");
		}
		
		if (!checkBytesRemaining(profibusConfiguration)){
			throw new MaxByteExceededException("Modules not added, maximum byte count was exceeded");
		}
	}


	/**
	 * Deletes the specified modules and all sub-modules
	 */
	public static void deleteModules(List<ProfibusModule> modules)
	{
		/**
		 * Just in case...
		 */
		if (modules.size() == 0)
			return;
		
		/**
		 * Get the Profibus Config from one of the modules
		 */
		ProfibusConfiguration configuration = ProfibusDomainLogic.getProfibusConfigurationFromPObject(modules.get(0));
		
		/**
		 * Get the modules list from the configuration
		 */
		EList<ProfibusModule> confModules = configuration.getModules();
		
		/**
		 * Remove all the given modules
		 */
		confModules.removeAll(modules);
		
		// Each deleted module is logged as a user action. F-modules drop the links of all their
		// submodules and remove their valid bit from the configuration; other modules drop only
		// their own links.
		for (ProfibusModule module : modules)
    	{
    		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Deleting module " + module + " in profibus module configurator");
	    	confModules.remove(module);
	    	
	    	if (module instanceof ProfibusFailsafeModule)
	        {
	            ProfibusIMVariableExtension fsValidBit = null;
	            for (ProfibusModule subModule : ((ProfibusFailsafeModule) module).getSubModules()) {           	
                    // The null test repeats on every pass, so fsValidBit ends up as the first
                    // non-null valid bit among the submodules, which is not always the first
                    // submodule's.
                    if (fsValidBit == null) {
                        fsValidBit = subModule.getValidBit(); // first pass only
                    }
	            	unlinkModuleFromVariableExtensions(subModule);
	            }
                configuration.getValidBits().remove(fsValidBit);
	        }
	        else
	        {
	        	unlinkModuleFromVariableExtensions(module);
	        }
    	}
		
		// Validation runs before the count check, so it also runs when the check then throws.
		ProfibusBatchValidation.performBatchValidationViaSemantic(configuration);
				
    	if (confModules.size() > MAX_NO_MODULES)
    	{
    		throw new RuntimeException("Modules not added, maximum module count was exceeded");
    	}
	}

	/**
	 * Predicates for commons-collections filtering over module definitions or modules; any other
	 * argument gives a null definition and a NullPointerException inside evaluate.
	 */
	public static class LittleHelpers {
		public static Predicate isFailsafe = new Predicate() {
			public boolean evaluate(Object arg0) {
				return LittleHelpers.moduleDefFromArg(arg0).getSafetyType().equals("FS");
			}
		};
		/**
		 * Accepts a definition or a module, returning the module's definition; anything else
		 * yields null.
		 */
		public static ProfibusModuleDefinition moduleDefFromArg(Object arg) {
			if (arg instanceof ProfibusModuleDefinition) return (ProfibusModuleDefinition)arg;
			if (arg instanceof ProfibusModule) return ((ProfibusModule) arg).getModuleDefinition();
			return null;
		}
		public static Predicate isTopLevelFModule = new Predicate() {
			public boolean evaluate(Object arg0) {
				return ProfibusConfigurationImpl.isFailsafeTopLevelModuleType(moduleDefFromArg(arg0));
			}
		};
		/**
		 * Negations built with PredicateUtils, so they carry the same argument rules as the
		 * predicates they wrap.
		 */
		public static Predicate isNotTopLevelFModule = PredicateUtils.notPredicate(isTopLevelFModule);
		public static Predicate isNotFailsafe = PredicateUtils.notPredicate(isFailsafe);
		/**
		 * Rejects data types whose string starts with "LWORD" or "INT"; the match is a prefix test
		 * and is case-sensitive.
		 */
		public static Predicate isSupportedType = new Predicate() {
			public boolean evaluate(Object arg0) {
				String dataType= moduleDefFromArg(arg0).getDataType();
				return !(dataType.startsWith("LWORD") || dataType.startsWith("INT"));
			}
		};

		public static Predicate isConsumer = new Predicate() {
			public boolean evaluate(Object arg0) {
				return moduleDefFromArg(arg0).isConsumer();
			}
		};
		public static Predicate isProducer = new Predicate() {
			public boolean evaluate(Object arg0) {
				return moduleDefFromArg(arg0).isProducer();
			}
		};
		/**
		 * Only the device type from the sspbuildsystem model is accepted, and a device order
		 * number of zero counts as a PC; any other argument becomes an
		 * UnsupportedOperationException.
		 */
		public static Predicate isPC = new Predicate() {

			public boolean evaluate(Object arg0) {				
				try {
					return ((PilzDevice)arg0).getDeviceOrderNumber() == 0;
				} catch (ClassCastException e) {
					throw new UnsupportedOperationException("I neither know what [" + arg0 + "] is, nor how to tell whether it is a PC");
				}
			}			
		};

	}

	/**
	 * A module yields its inputs followed by its outputs, an IO point yields its sub-variables
	 * cast to ProfibusIMVariable, and anything else yields an empty list.
	 */
	public static List<ProfibusIMVariable> getChildVars(IMInterface v) {
		List<ProfibusIMVariable> childVars = new ArrayList<ProfibusIMVariable>();
		if (v instanceof ProfibusModule) {
			ProfibusModule pm = (ProfibusModule) v;
			childVars.addAll(pm.getInputs());
			childVars.addAll(pm.getOutputs());
		} else if (v instanceof ProfibusIOPoint) {
			ProfibusIOPoint io = (ProfibusIOPoint) v;
			for (Object subVariable : io.getSubVariables()) {
				childVars.add((ProfibusIMVariable) subVariable);
			}
		}
		return childVars;
	}

}
