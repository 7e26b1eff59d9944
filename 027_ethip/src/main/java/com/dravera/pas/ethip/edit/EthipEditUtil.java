/*
 * Applies user edits to an Ethernet/IP configuration model and its scanner assemblies, and builds
 * display text for modules, data types and IO points. Most edit methods first write a user-action
 * log line when the Eclipse workbench is running. They then look up the transactional editing
 * domain of the project that owns the edited object, wrap the change in an EMF command and execute
 * it on that domain's command stack, so the change runs inside a write transaction. Single feature
 * changes use AddCommand, RemoveCommand or SetCommand, while multi-step changes use a
 * RecordingCommand whose doExecute mutates the model directly and is recorded for undo. The
 * position and label helpers only read the model.
 */
package com.dravera.pas.ethip.edit;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.model.impl.EthipIOPointImpl;
import com.dravera.pas.ethip.model.impl.StInputAssemblyImpl;
import com.dravera.pas.ethip.model.impl.StOutputAssemblyImpl;
import com.dravera.pas.ethip.model.useage.util.EthipModelInitializer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.ui.PlatformUI;

/**
 * A utility class for Ethip - Edit operations. All the operations are wrapped
 * into a transaction
 * 
 * 
 */
public class EthipEditUtil {

	/**
	 * Private so the class, which holds only static helpers, cannot be instantiated.
	 */
	private EthipEditUtil() {

	}

	/**
	 * Adds amount new modules of moduleType to an StInputAssembly as one undoable step labelled
	 * with the module type and count.
	 */
	public static void addModule(final EthipConfiguration configuration,
			final StInputAssembly stInputAssembly, final String moduleType,
			final int amount) {
		// Logging, and the device lookup it needs, only happen inside a running workbench;
		// headless callers still get the model edit below.
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			// The message calls an StInputAssembly the scanner output assembly, the same pairing
			// refactorInstanceNo uses for link segments.
			logAsUserAction(String
					.format("Adding Module '%s' x '%s' to the ST Scanner Output Assembly '%s' to the ethernet/ip configuration of Device '%s'.",
							moduleType, amount, stInputAssembly.getInstanceNbr(), d.getName()));
		}
		final TransactionalEditingDomain ted = getTransactionalEditingDomain(configuration);
		String label = String
				.format("Adding Module '%s' x '%s'", moduleType, amount);
		// A RecordingCommand is used because the initializer edits the model directly rather than
		// returning a command; the recorder captures those changes so undo can reverse them
		// together.
		RecordingCommand command = new RecordingCommand(ted, label) {

			@Override
			protected void doExecute() {
				EthipModelInitializer.createAndAddEthipModule(stInputAssembly,
						moduleType, amount);
			}

		};
		ted.getCommandStack().execute(command);

	}

	/**
	 * Same flow as the StInputAssembly overload, delegating to the initializer overload that takes
	 * an StOutputAssembly.
	 */
	public static void addModule(final EthipConfiguration configuration,
			final StOutputAssembly stOutputAssembly, final String moduleType,
			final int amount) {
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			logAsUserAction(String
					.format("Adding Module '%s' x '%s' to the ST Scanner Input Assembly '%s' to the ethernet/ip configuration of Device '%s'.",
							moduleType, amount, stOutputAssembly.getInstanceNbr(), d.getName()));
		}
		final TransactionalEditingDomain ted = getTransactionalEditingDomain(configuration);
		String label = String
				.format("Adding Module '%s' x '%s'", moduleType, amount);
		RecordingCommand command = new RecordingCommand(ted, label) {

			@Override
			protected void doExecute() {
				EthipModelInitializer.createAndAddEthipModule(
						stOutputAssembly, moduleType, amount);
			}

		};
		ted.getCommandStack().execute(command);
	}

	/**
	 * Appends the assembly to the configuration's StInputAssembly list through an AddCommand built
	 * by the editing domain, so a single undo removes it again.
	 */
	public static void addStInputAssembly(
			EthipConfiguration configuration, StInputAssembly stInputAssembly) {
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			logAsUserAction(String
					.format("Adding the ST Scanner Output Assembly '%s' to the ethernet/ip configuration of Device '%s'.",
							stInputAssembly.getInstanceNbr(), d.getName()));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(configuration);
		Command command = AddCommand.create(ted, configuration, EthipPackage.eINSTANCE
				.getEthipConfiguration_StInputAssemblyList(), stInputAssembly);
		ted.getCommandStack().execute(command);
	}
	
	/**
	 * Counterpart of addStInputAssembly for the StOutputAssembly list of the configuration.
	 */
	public static void addStOutputAssembly(
			EthipConfiguration configuration, StOutputAssembly stOutputAssembly) {
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			logAsUserAction(String
					.format("Adding the ST Scanner Input Assembly '%s' to the ethernet/ip configuration of Device '%s'.",
							stOutputAssembly.getInstanceNbr(), d.getName()));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(configuration);
		Command command = AddCommand.create(ted, configuration, EthipPackage.eINSTANCE
				.getEthipConfiguration_StOutputAssemblyList(), stOutputAssembly);
		ted.getCommandStack().execute(command);
	}

	/**
	 * Removes the assembly from the configuration's StInputAssembly list with a RemoveCommand;
	 * undo puts it back at its former index.
	 */
	public static void deleteAssembly(
			EthipConfiguration configuration, StInputAssembly stInputAssembly) {
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			logAsUserAction(String
					.format("Deleting the ST Scanner Output Assembly '%s' of the ethernet/ip configuration on Device '%s'.",
							stInputAssembly.getInstanceNbr(), d.getName()));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(configuration);
		Command command = RemoveCommand.create(ted, configuration, EthipPackage.eINSTANCE
				.getEthipConfiguration_StInputAssemblyList(), stInputAssembly);
		ted.getCommandStack().execute(command);
	}
	
	/**
	 * Counterpart of the StInputAssembly overload, removing from the StOutputAssembly list.
	 */
	public static void deleteAssembly(
			EthipConfiguration configuration, StOutputAssembly stOutputAssembly) {
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			logAsUserAction(String
					.format("Deleting the ST Scanner Input Assembly '%s' of the ethernet/ip configuration on Device '%s'.",
							stOutputAssembly.getInstanceNbr(), d.getName()));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(configuration);
		Command command = RemoveCommand.create(ted, configuration, EthipPackage.eINSTANCE
				.getEthipConfiguration_StOutputAssemblyList(), stOutputAssembly);
		ted.getCommandStack().execute(command);
	}

	/**
	 * Removes the given modules from an StInputAssembly; the removal itself is done by the
	 * initializer inside a recorded command, so all modules come back with one undo.
	 */
	public static void deleteModule(final EthipConfiguration configuration,
			final StInputAssembly stInputAssembly,
			final List<EthipModule> ethipModules) {
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			logAsUserAction(String
					.format("Deleting '%s' virtual modules from the Assembly '%s', of the ethernet/ip configuration on Device '%s'.",
							ethipModules.size() ,stInputAssembly.getInstanceNbr(),d.getName()));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(configuration);
		String label = String.format("Remove '%s' modules from '%s'",
				ethipModules.size(), stInputAssembly.getInstanceNbr());
		RecordingCommand command = new RecordingCommand(ted, label) {

			@Override
			protected void doExecute() {
				EthipModelInitializer.deleteEthipModuleFrom(stInputAssembly,
						ethipModules);
			}

		};
		ted.getCommandStack().execute(command);
	}

	/**
	 * Removes the given modules from an StOutputAssembly by building one RemoveCommand per module
	 * and running them as a single CompoundCommand, which the stack undoes as one unit.
	 */
	public static void deleteModule(final EthipConfiguration configuration,
			final StOutputAssembly stOutputAssembly,
			final List<EthipModule> ethipModules) {
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			logAsUserAction(String
					.format("Deleting '%s' virtual modules from the Assembly '%s', of the ethernet/ip configuration on Device '%s'.",
							ethipModules.size() ,stOutputAssembly.getInstanceNbr(),d.getName()));
		}
		// The editing domain is resolved from the assembly here, whereas the StInputAssembly
		// overload resolves it from the configuration.
		TransactionalEditingDomain ted = getTransactionalEditingDomain(stOutputAssembly);
		String label = String.format("Remove '%s' modules from '%s'",
				ethipModules.size(), stOutputAssembly.getInstanceNbr());
		CompoundCommand cc = new CompoundCommand(label);
		for (EthipModule ethipModule : ethipModules) {
			cc.append(RemoveCommand.create(ted, stOutputAssembly,
					EthipPackage.eINSTANCE.getStOutputAssembly_OutputModuleList(),
					ethipModule));
		}
		ted.getCommandStack().execute(cc);
	}

	/**
	 * Sets the configuration flag for automatic cycle-time calculation through a SetCommand.
	 */
	public static void setAutoCycleTime(EthipConfiguration configuration,
			boolean status) {
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			logAsUserAction(String
					.format("Setting ethernet/ip Cycletime to Auto of configuration on Device '%s' to '%s'",d.getName(), status));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(configuration);
		Command command = SetCommand.create(ted, configuration, EthipPackage.eINSTANCE
				.getEthipConfiguration_AutoCalcCycleTimeEnabled(), status);
		ted.getCommandStack().execute(command);
	}

	/**
	 * Stores the given cycle time on the configuration's ConfigCycleTime feature; the value is
	 * passed through unchecked.
	 */
	public static void setCycleTime(EthipConfiguration configuration,
			int cycleTime) {
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			logAsUserAction(String
					.format("Setting ethernet/ip Cycletime of configuration on Device '%s' to '%s'.",d.getName(), cycleTime));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(configuration);
		Command command = SetCommand.create(ted, configuration, EthipPackage.eINSTANCE
				.getEthipConfiguration_ConfigCycleTime(), cycleTime);
		ted.getCommandStack().execute(command);
	}

	/**
	 * Changes an assembly's instance number and tells the platform that its logical link moved, so
	 * links referring to the old address can follow. For a device named D, old number 3 and new
	 * number 5 on an StOutputAssembly, the notification goes from the device's Ethernet/IP link
	 * plus segments 3 and ScannerInputAssembly to the same link with 5 instead of 3.
	 */
	public static void refactorInstanceNo(EthipAssembly assembly,
			int newNumber) {
		if (PlatformUI.isWorkbenchRunning()) {
			logAsUserAction(String
					.format("Refactor instance number of Assembly '%s' to '%s'.",
							assembly.getInstanceNbr(),newNumber));
		}
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getPasProject(assembly);

		// Assumes the assembly sits directly in an EthipConfiguration; any other container makes
		// this cast throw ClassCastException.
		EthipConfiguration config = (EthipConfiguration) assembly.eContainer();
		Device device = EthipModelUtils.getDevice(config);
		Link link = DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(
				device.getName(), Link.Domain.ETHIP);

		String assemblyType = null;
		// Anything that is not an StOutputAssembly is treated as a scanner output assembly,
		// matching the wording used in the log messages.
		if (assembly instanceof StOutputAssembly) {
			assemblyType = "ScannerInputAssembly";
		} else {
			assemblyType = "ScannerOutputAssembly";
		}

		// The old number must be read and both links built before setInstanceNbr runs, because
		// afterwards getInstanceNbr returns the new value.
		int oldNumber = assembly.getInstanceNbr();
		LinkBuilder oldLink = new LinkBuilder(link).add(
				String.valueOf(oldNumber), assemblyType);
		LinkBuilder newLink = new LinkBuilder(link).add(
				String.valueOf(newNumber), assemblyType);

		// Goes through setInstanceNbr, so the change is an undoable SetCommand and writes its own
		// second log line; the link notification below is not part of that command.
		setInstanceNbr(assembly, newNumber);

		PlatformLinkNotifier.getInstance().notifyObjectRefactored(pasProject,
				Link.Domain.DEVICE, oldLink.toLink(), newLink.toLink());
	}

	/**
	 * Stores the endianess string on the assembly as given; no check of its value is made here.
	 */
	public static void setEndianess(EthipAssembly assembly, String endianess) {
		if (PlatformUI.isWorkbenchRunning()) {
			logAsUserAction(String
					.format("Setting endianess of Assembly '%s' to '%s' endianess.",
							assembly.getInstanceNbr(), endianess));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(assembly);
		Command command = SetCommand.create(ted, assembly, EthipPackage.eINSTANCE
				.getEthipAssembly_Endianess(), endianess);
		ted.getCommandStack().execute(command);
	}

	/**
	 * Changes only the instance-number feature; unlike refactorInstanceNo it sends no link
	 * refactoring notice.
	 */
	public static void setInstanceNbr(EthipAssembly assembly, int instanceNbr) {
		if (PlatformUI.isWorkbenchRunning()) {
			logAsUserAction(String
					.format("Setting instance number of Assembly '%s' to '%s'.",
							assembly.getInstanceNbr(), instanceNbr));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(assembly);
		Command command = SetCommand.create(ted, assembly, EthipPackage.eINSTANCE
				.getEthipAssembly_InstanceNbr(), instanceNbr);
		ted.getCommandStack().execute(command);
	}

	/**
	 * Sets the configuration's product-default flag through a SetCommand.
	 */
	public static void setProductDefault(EthipConfiguration configuration,
			boolean isDefault) {
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			logAsUserAction(String
					.format("Setting ethernet/ip product default of configuration on Device '%s' to '%s'.",
							d.getName(), isDefault));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(configuration);
		Command command = SetCommand.create(ted, configuration, EthipPackage.eINSTANCE
				.getEthipConfiguration_ProductDefault(), isDefault);
		ted.getCommandStack().execute(command);
	}

	/**
	 * Toggles the run-idle header flag of an StInputAssembly through a SetCommand.
	 */
	public static void setRunIdleHeader(
			StInputAssembly stInputAssembly, boolean runIdleHeader) {
		if (PlatformUI.isWorkbenchRunning()) {
			logAsUserAction(String
					.format("Setting run-idle header of ST Scanner Output Assembly '%s' to '%s'.",
							stInputAssembly.getInstanceNbr(), runIdleHeader));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(stInputAssembly);
		Command command = SetCommand.create(ted, stInputAssembly,
				EthipPackage.eINSTANCE.getStInputAssembly_RunIdleHeader(),
				runIdleHeader);
		ted.getCommandStack().execute(command);
	}

	/**
	 * Toggles the use-status-word flag of an StOutputAssembly through a SetCommand.
	 */
	public static void setUseStatusWord(
			final StOutputAssembly stOutputAssembly, boolean useStatusWord) {
		if (PlatformUI.isWorkbenchRunning()) {
			logAsUserAction(String
					.format("Setting use-status word of ST Scanner Input Assembly '%s' to '%s'.",
							stOutputAssembly.getInstanceNbr(), useStatusWord));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(stOutputAssembly);
		Command command = SetCommand.create(ted, stOutputAssembly,
				EthipPackage.eINSTANCE.getStOutputAssembly_UseStatusWord(),
				useStatusWord);
		ted.getCommandStack().execute(command);
	}
	
	/**
	 * Renames each interface in the map to its value, setting both the display name and the
	 * interface name to the same string in one transaction; no user-action log line is written.
	 */
	public static void setIMNamesAccross(EthipConfiguration context,Map<IMInterface, String> workToDo){
		TransactionalEditingDomain ted = getTransactionalEditingDomain(context);
		 RecordingCommand command = new RecordingCommand(ted){
			 
			 // Reporting false from canUndo and canRedo marks the renaming as not reversible
			 // through the command stack's undo and redo.
			 @Override
			public boolean canUndo(){
				 return false;
			 }
			
			 @Override
			public boolean canRedo(){
				 return false;
			 }

			@Override
			protected void doExecute() {
				// An empty map still runs the command but changes nothing.
				for(Map.Entry<IMInterface,String> entry:workToDo.entrySet()){
					IMInterface imInterface = entry.getKey();
					imInterface.setDisplayName(entry.getValue());
					imInterface.setInterfaceName(entry.getValue());
				}
			}
		 };
		 ted.getCommandStack().execute(command);
	}

	/**
	 * Every edit goes through the domain of the project that owns the given object; the command
	 * stacks of different projects are separate.
	 */
	private static TransactionalEditingDomain getTransactionalEditingDomain(
			EObject e) {
		return PlatformLogicPlugin.getProjectManager().getPasProject(e)
				.getTransactionalEditingDomain();
	}
	
	/**
	 * Writes the message to the platform's user-actions logger at the level resolved from the name
	 * USER_ACTION.
	 */
	private static void logAsUserAction(String action){
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), action);
	}

	/**
	 * Returns the zero-based index of a module in its parent assembly's module list, or -1 if no
	 * entry matches. The parent type is tested against the implementation classes; any other
	 * parent leaves list null, so indexOf throws NullPointerException.
	 */
	public static int getModulePosition(EthipModule module) {
		int r = -1;
		EList list = null;
		StOutputAssembly stOutAssembly = null;
		StInputAssembly stInAssembly = null;
		if (module.getParent() instanceof StOutputAssemblyImpl) {
			stOutAssembly = (StOutputAssembly) module.getParent();
			list = stOutAssembly.getOutputModuleList();
		} else if (module.getParent() instanceof StInputAssemblyImpl) {
			stInAssembly = (StInputAssembly) module.getParent();
			list = stInAssembly.getInputModuleList();
		}
		r = list.indexOf(module);
		// When the module itself is not in the list, for example a separate copy of an entry, the
		// first entry with an equal id is taken instead. With entries whose ids are A, B and C and
		// a copy of the entry with id B, the result is 1.
		if (-1 == r) {
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				EthipModule m = (EthipModule) iterator.next();
				if (m.getId().equals(module.getId())) {
					r = list.indexOf(m);
					break;
				}

			}
		}
		return r;
	}
	
	

	/**
	 * Builds the label for a variable's data type: arrays become ARRAY [start..end] OF element,
	 * user-defined types show their own name, and other types show the type string, prefixed with
	 * SAFE for safe variables.
	 */
	public static String getDataTypeDisplayName(IMAbstractVariable icmInterface) {
		String result = "ERROR-CREATING DATATYPE NAME";
		if (icmInterface.getDatatype() instanceof IfaceDataTypeArray) {
			IfaceDataTypeArray arrayDT = (IfaceDataTypeArray) icmInterface.getDatatype();
			String name = createNameFor(icmInterface.getSafetytype(),
					arrayDT.getArrayType());
			int size = ArrayIndexVarProxiesFactory.getArraySize(icmInterface);
			// An array with no known size shows only its element type, without the ARRAY wrapper.
			if (size == 0)
				return name;
			// The upper bound is start plus size minus one: start 0 and size 10 give ARRAY [0..9]
			// OF followed by the element name, and start 1 with size 4 gives [1..4].
			int startIndex = DatatypeUtilities.getStartIndexFromArrayString(arrayDT);
			result = String.format(
					"ARRAY [" + startIndex + "..%s] OF %s", startIndex + size - 1, name);


		} else if (icmInterface.getDatatype() instanceof IfaceDataTypeUserDefined) {
			IfaceDataTypeUserDefined dataTypeUserDefined = (IfaceDataTypeUserDefined) icmInterface
					.getDatatype();
			// User-defined types never get the SAFE prefix, whatever the variable's safety type.
			result = dataTypeUserDefined.getName();
		} else {
			result = createNameFor(icmInterface.getSafetytype(), icmInterface.getDatatype());
		}
		return result;
	}
	
	/**
	 * The SAFE prefix is joined directly to the type string with no separator.
	 */
	private static String createNameFor(Safetytype safetytype, AIfaceDataType dataType){
		if(safetytype == Safetytype.SAFE){
			return "SAFE" + DatatypeUtilities.getStringForDatatype(dataType);
		}
		return DatatypeUtilities.getStringForDatatype(dataType);
	}

	/**
	 * Builds an IO point label from the given IO type and the point's data type string. When the
	 * point's parent is itself an IO point, the point's name is inserted, giving IOType name :
	 * type; otherwise the label is IOType : type.
	 */
	public static String getDisplayText(String IOType, EthipIOPoint it) {
		String displayLabel = "";
		if (it.getParent() instanceof EthipIOPointImpl) {
			displayLabel = IOType + " " + it.getName() + " : "
					+ DatatypeUtilities.getStringForDatatype(it.getDatatype());
		} else {
			displayLabel = IOType + " : " + DatatypeUtilities.getStringForDatatype(it.getDatatype());
		}
		return displayLabel;
	}
	
	/**
	 * Empties both assembly lists of the configuration inside one RecordingCommand, so a single
	 * undo restores input and output assemblies together.
	 */
	public static void deleteAssemblies(final EthipConfiguration configuration){
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			logAsUserAction(String
					.format("Deleting all the assemblies of the ethernet/ip configuration on Device '%s'.", d.getName()));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(configuration);
		RecordingCommand command = new RecordingCommand(ted) {

			@Override
			protected void doExecute() {
				configuration.getStInputAssemblyList().clear();
				configuration.getStOutputAssemblyList().clear();
				
			}

		};
		ted.getCommandStack().execute(command);
		
	}

}
