/*
 * Works in two phases within one call of execute. First the superclass runs doExecuteWithResult
 * inside the transaction, building a page per device and returning each page mapped to its
 * variable blocks and their I/O points. Then execute walks that map outside the transaction,
 * creating each page's resource, mapping, deploying and filling the watch list. The result field
 * replaces the superclass result once execute has run, and the program is saved only when no
 * problem was recorded.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.create;

import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.ModelFactory;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingTableUtils;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IOPointProviderBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.CreateBlockCommand;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageDiagram;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.ITInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.log4j.Level;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.osgi.util.NLS;

/**
 * Makes the wiring test configuration of a project: for each device a program page named after
 * the device, with an input variable per input point and an output variable per output point of
 * the device's modules (named after the slot and the point), each mapped to its I/O point; the
 * program is deployed to the device, and a variable watch list (the device's name with the force
 * monitor suffix) holds the variables, to force the outputs and monitor the inputs.
 * <p>
 * The pages and blocks are made in the command's transaction; the mappings, the deployment and the
 * watch list are made after it, by their own services. Problems are collected: if there are any,
 * the command result has the cancel status and the list of the problems as its value.
 */
public class CreateForceMonitoringConfigurationCommand extends AbstractTransactionalCommand {

	private final IPasProject project;

	/** The I/O points by device name. */
	private final Map<String, Set<IOPointProviderBean>> ioDevices;

	/**
	 * Outcome of the whole run, set by execute; while it is null the superclass result is
	 * reported.
	 */
	private CommandResult result;

	public CreateForceMonitoringConfigurationCommand(IPasProject project, Map<String, Set<IOPointProviderBean>> ioDevices) {
		super(MultiModelUtils.getTransactionalEditingDomain(project.getModel()), PASmultiMessages.ForceMonitorProgressDialog_TITLE_TaskName, null);
		this.project = project;
		// Copied into a TreeMap so devices are handled in name order and later changes to the
		// caller's map have no effect; a null map means no devices, which ends in an OK result
		// with no pages.
		this.ioDevices = ioDevices == null ? Collections.<String, Set<IOPointProviderBean>> emptyMap()
				: new TreeMap<String, Set<IOPointProviderBean>>(ioDevices);
	}

	@Override
	public CommandResult getCommandResult() {
		// Before execute finishes this is the superclass result, the pages map; afterwards it is
		// the list of page definitions, the problems or a cancel.
		return result != null ? result : super.getCommandResult();
	}

	@Override
	public org.eclipse.core.runtime.IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// A null monitor is replaced so the progress calls need no null checks; the same monitor
		// reaches doExecuteWithResult through super.execute.
		IProgressMonitor progress = monitor == null ? new NullProgressMonitor() : monitor;
		// Four units per device: one when its page is made and three for mapping, deployment and
		// watch list; for example, three devices give 12 units. A device without points never
		// reports its units.
		progress.beginTask(PASmultiMessages.ForceMonitorProgressDialog_TITLE_TaskName, ioDevices.size() * 4);
		// Both are switched off before any model change, so they cover the transaction as well as
		// the steps after it.
		MultiModelUtils.turnOffLinkNotification();
		MultiModelUtils.turnOffPageChangeNotification();
		// the pages and their variables, in the command's transaction
		org.eclipse.core.runtime.IStatus status = super.execute(progress, info);
		CommandResult pagesResult = super.getCommandResult();
		// A failed or cancelled transaction ends here with its own result, before any mapping or
		// deployment.
		if (pagesResult == null || !status.isOK()) {
			result = pagesResult;
			return status;
		}
		@SuppressWarnings("unchecked")
		Map<PageDefinition, Map<AbstractBlock, IMAbstractVariable>> pages = (Map<PageDefinition, Map<AbstractBlock, IMAbstractVariable>>) pagesResult
				.getReturnValue();
		List<String> problems = new ArrayList<String>();
		for (Map.Entry<PageDefinition, Map<AbstractBlock, IMAbstractVariable>> entry : pages.entrySet()) {
			// Cancelling stops between devices; those already handled keep their mappings,
			// deployments and lists, and the program is not saved.
			if (progress.isCanceled()) {
				result = CommandResult.newCancelledCommandResult();
				return Status.CANCEL_STATUS;
			}
			String device = entry.getKey().getName();
			OpenPageDiagram.createResource(entry.getKey());
			progress.subTask(NLS.bind(PASmultiMessages.ForceMonitorProgressDialog_TITLE_MappingTask, device));
			// The three steps record problems instead of throwing, so one failing device does not
			// stop the others.
			map(entry.getKey(), entry.getValue(), problems);
			progress.worked(1);
			progress.subTask(NLS.bind(PASmultiMessages.ForceMonitorProgressDialog_TITLE_DeploymentTask, device));
			deploy(entry.getKey(), problems);
			progress.worked(1);
			progress.subTask(NLS.bind(PASmultiMessages.ForceMonitorProgressDialog_TITLE_VariableWatchTask, device));
			watch(entry.getKey(), entry.getValue().keySet(), problems);
			progress.worked(1);
		}
		// Any problem cancels the result and skips the save; the value lists the page or block
		// names that failed.
		if (!problems.isEmpty()) {
			result = new CommandResult(Status.CANCEL_STATUS, problems);
			return Status.CANCEL_STATUS;
		}
		// the pages and the program that lists them, in their files
		MultiModelUtils.savePasMultiProgramNodes(project);
		// The OK result lists the page definitions in device name order, as the LinkedHashMap kept
		// them.
		result = CommandResult.newOKCommandResult(new ArrayList<PageDefinition>(pages.keySet()));
		return status;
	}

	/**
	 * Makes a page per device with its input and output variables.
	 * 
	 * @return the pages made, each with its variables and the I/O points they are for
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		PasMultiProgram program = (PasMultiProgram) project.getModel().getChild(PasMultiProgram.class);
		ProgramsContainer programs = program.getProgramsContainer();
		// Insertion order follows the sorted devices, which fixes the order of the later steps and
		// of the final list.
		Map<PageDefinition, Map<AbstractBlock, IMAbstractVariable>> pages = new LinkedHashMap<PageDefinition, Map<AbstractBlock, IMAbstractVariable>>();
		for (Map.Entry<String, Set<IOPointProviderBean>> device : ioDevices.entrySet()) {
			if (monitor.isCanceled()) {
				return CommandResult.newCancelledCommandResult();
			}
			monitor.subTask(NLS.bind(PASmultiMessages.ForceMonitorProgressDialog_TITLE_DeviceProcessTask, device.getKey()));
			List<IOPoint> inputs = new ArrayList<IOPoint>();
			List<IOPoint> outputs = new ArrayList<IOPoint>();
			for (IOPointProviderBean bean : device.getValue()) {
				// Each module's variables are sorted by name, so they take rows in name order
				// within a module; the order of the modules follows the device's set.
				for (Map.Entry<String, IMAbstractVariable> point : new TreeMap<String, IMAbstractVariable>(bean.getStructs()).entrySet()) {
					collect(bean, point.getKey(), point.getValue(), inputs, outputs);
				}
			}
			// A device with no input or output point gets no page and is left out of the result.
			if (inputs.isEmpty() && outputs.isEmpty()) {
				continue;
			}
			// Inputs and outputs fill their own containers row by row, so the page needs the
			// longer list's count; for example, 5 inputs and 3 outputs give 5 rows.
			PageDefinition pageDef = createPage(programs, device.getKey(), Math.max(inputs.size(), outputs.size()));
			Map<AbstractBlock, IMAbstractVariable> variables = new LinkedHashMap<AbstractBlock, IMAbstractVariable>();
			// Inputs are made before outputs, so the variables map lists the input blocks first.
			createVariables(pageDef.getPage(), inputs, true, variables);
			createVariables(pageDef.getPage(), outputs, false, variables);
			pages.put(pageDef, variables);
			monitor.worked(1);
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
					"Wiring test configuration: program of device " + device.getKey() + " with " + inputs.size() + " inputs and " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							+ outputs.size() + " outputs"); //$NON-NLS-1$
		}
		return CommandResult.newOKCommandResult(pages);
	}

	/**
	 * An I/O point of a module: the point's variable and the name of its variable on the page.
	 */
	private static class IOPoint {
		/**
		 * The name asked for on the page; the block gets another one if this one is taken.
		 */
		final String name;

		/**
		 * The module variable that the block is mapped to and whose safety and data type it takes.
		 */
		final IMAbstractVariable variable;

		IOPoint(String name, IMAbstractVariable variable) {
			this.name = name;
			this.variable = variable;
		}
	}

	/**
	 * Collects the points of the variable: the variable itself if it has no elements, else its
	 * elements.
	 */
	private static void collect(IOPointProviderBean bean, String name, IMAbstractVariable variable, List<IOPoint> inputs, List<IOPoint> outputs) {
		if (variable == null) {
			return;
		}
		// A structured variable is split into its elements, recursively, each name extended by an
		// underscore and the element's interface name; for example, point X with element a gives
		// X_a.
		if (variable.getSubVariables() != null && !variable.getSubVariables().isEmpty()) {
			for (IMAbstractVariable sub : variable.getSubVariables()) {
				collect(bean, name + "_" + sub.getInterfaceName(), sub, inputs, outputs); //$NON-NLS-1$
			}
			return;
		}
		// The name is the slot message text, the module's slot number, an underscore and the point
		// path; for example, slot 3 and path X_a give that text followed by 3_X_a.
		String pointName = PASmultiMessages.ForceMonitorSlotNumber + bean.getSlotNumber() + "_" + name; //$NON-NLS-1$
		// A leaf that is neither input nor output is dropped.
		if (variable.isInput()) {
			inputs.add(new IOPoint(pointName, variable));
		} else if (variable.isOutput()) {
			outputs.add(new IOPoint(pointName, variable));
		}
	}

	private PageDefinition createPage(ProgramsContainer programs, String name, int rows) {
		PageDefinition pageDef = PmultiFactory.eINSTANCE.createPageDefinition();
		PageDefinitionType pageDefType = PmultiFactory.eINSTANCE.createPageDefinitionType();
		pageDef.setName(name);
		pageDef.setInterfaceName(name);
		pageDef.setDisplayName(name);
		pageDef.setPageDefinitionType(pageDefType);
		pageDefType.setInterfaceName(name + "Type"); //$NON-NLS-1$
		programs.getPageDefinitions().add(pageDef);
		pageDef.setProgramsContainer(programs);
		Page page = pageDef.getPage();
		// Rows only grow, so a page that already has more rows keeps them; columns are raised to 1
		// only when the page has none.
		page.setRows(Math.max(rows, page.getRows()));
		if (page.getColumns() == 0) {
			page.setColumns(1);
		}
		return pageDef;
	}

	private void createVariables(Page page, List<IOPoint> points, boolean input, Map<AbstractBlock, IMAbstractVariable> variables)
			throws ExecutionException {
		List<? extends AbstractContainer> containers = input ? page.getInputContainers() : page.getOutputContainers();
		// Point n goes to the container of row n; when the page has fewer containers than points,
		// the remaining points get no variable.
		for (int row = 0; row < points.size() && row < containers.size(); row++) {
			IOPoint point = points.get(row);
			// A point without a safety type gives a STANDARD variable.
			Safetytype safety = point.variable.getSafetytype() != null ? point.variable.getSafetytype() : Safetytype.STANDARD;
			CreateBlockCommand create = new CreateBlockCommand(getEditingDomain(), containers.get(row),
					input ? PmultiElementTypes.InputMulti_2001 : PmultiElementTypes.OutputMulti_2003, safety,
					InterfaceCategory.HARDWARE_POINTS, point.variable.getDatatype(), point.name);
			// runs in this command's transaction
			create.execute(new NullProgressMonitor(), null);
			// Only blocks actually created are recorded, so the later steps handle just those.
			if (create.getCreatedBlock() != null) {
				variables.put(create.getCreatedBlock(), point.variable);
			}
		}
	}

	/**
	 * Maps the variables of the program's instance to their I/O points.
	 */
	private void map(PageDefinition pageDef, Map<AbstractBlock, IMAbstractVariable> variables, List<String> problems) {
		// the project's mappings get their file, also where no mapping editor listener runs (API)
		MapperFactory.getMapper(project).initMappingsContainer();
		MultiInstanceController controller = MultiInstanceController.getInstance(project);
		controller.refreshTree();
		ITInstance instance = controller.findInstance(pageDef.getLink());
		// Without a block instance for the page no variable is mapped, and the page name is
		// recorded as a problem.
		if (!(instance instanceof TBlockInstance)) {
			problems.add(pageDef.getName());
			return;
		}
		for (TBlockInstance blockInstance : ((TBlockInstance) instance).getBlockInstances()) {
			// Block instances this command did not make are absent from the map and skipped.
			IMAbstractVariable ioPoint = variables.get(blockInstance.getAbstractBlock());
			if (ioPoint == null) {
				continue;
			}
			for (Object interfaceInstance : blockInstance.getInterfaceInstances()) {
				Object domainObject = ((TInterfaceInstance<?>) interfaceInstance).getDomainObject();
				// Each interface instance whose domain object is a variable is mapped variable to
				// variable, with the instance variable on the left and the I/O point on the right.
				if (domainObject instanceof IMAbstractVariable) {
					EList<IMAbstractVariable> lhs = new BasicEList<IMAbstractVariable>();
					lhs.add((IMAbstractVariable) domainObject);
					EList<IMAbstractVariable> rhs = new BasicEList<IMAbstractVariable>();
					rhs.add(ioPoint);
					try {
						MappingTableUtils.apply(project.getModel(), CompleteMappingEditorConstants.MappingType.VAR_VAR, lhs, rhs);
					} catch (RuntimeException e) {
						ExceptionLogger.logException(e);
						problems.add(blockInstance.getBlockName());
					}
				}
			}
		}
	}

	/**
	 * Deploys the program to the device of its name, on a task of each of its resources, also
	 * without a workbench (through the API).
	 */
	private void deploy(PageDefinition pageDef, List<String> problems) {
		try {
			DeploymentController deployments = DeploymentController.getInstance(project);
			deployments.invalidate(false);
			com.dravera.pas.platform.deployment2.logic.DeployableItemNode node = deployments.findNode(pageDef.getLink());
			// No deployable node for the page's link means no deployment and a problem entry with
			// the page name.
			if (node == null) {
				problems.add(pageDef.getName());
				return;
			}
			deployments.addDeployment(deployments.createSplitDeployment(node, pageDef.getName(), true));
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			problems.add(pageDef.getName());
		}
	}

	/**
	 * Makes the device's watch list with the variables of its program.
	 */
	private void watch(PageDefinition pageDef, Set<AbstractBlock> blocks, List<String> problems) {
		String listName = pageDef.getName() + PASmultiMessages.ForceMonitorVariableWatchSuffix;
		VariableWatchLogicControl control = VariableWatchLogicControl.getInstance();
		// the project's stored lists, which a new list joins (the menu's check loads them first)
		control.getLists();
		// The list is created before the instance lookup, so a device whose instance is missing
		// still gets an empty list, with no problem recorded.
		control.newList(listName);
		ITInstance instance = MultiInstanceController.getInstance(project).findInstance(pageDef.getLink());
		if (!(instance instanceof TBlockInstance)) {
			return;
		}
		for (TBlockInstance blockInstance : ((TBlockInstance) instance).getBlockInstances()) {
			if (!blocks.contains(blockInstance.getAbstractBlock())) {
				continue;
			}
			for (Object interfaceInstance : blockInstance.getInterfaceInstances()) {
				Link link = ((TInterfaceInstance<?>) interfaceInstance).getLink();
				try {
					// Every interface instance of the device's variable blocks is added to the
					// list by its link.
					if (control.createVariableInList(link, listName, project) == null) {
						// the page has no generated program to find the variable in: the list keeps
						// its link, as a list read from its file keeps a variable it finds no node for
						WatchedVariable variable = ModelFactory.eINSTANCE.createWatchedVariable();
						variable.setLink(link);
						variable.setDisplayedFormat(ModelFactory.eINSTANCE.createDisplayedFormat());
						control.addWVToList(listName, Collections.singletonList(variable));
					}
				} catch (RuntimeException e) {
					ExceptionLogger.logException(e);
					problems.add(blockInstance.getBlockName());
				}
			}
		}
	}
}
