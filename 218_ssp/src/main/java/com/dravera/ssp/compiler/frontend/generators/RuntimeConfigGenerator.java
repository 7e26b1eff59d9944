/*
 * Produces the runtime configuration from the instance tree and the software configuration: the
 * task configuration, the production and consumption template lists, and flattened copies of both
 * lists. generateRuntimeConfiguration stores its inputs in fields and calls configureTasks.
 * configureTasks walks the tree with a task config builder and passes the builder's lists to
 * buildFlatLists. buildInstanceTable and buildPouInstanceNameTable are separate steps that reuse
 * the stored templates and tree and record their problems on the same runtime configuration, so
 * they must follow generateRuntimeConfiguration. The access id maps are supplied through
 * setAccessIDs. Errors are collected on the runtime configuration rather than thrown.
 */
package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IPouInstanceNameTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.model.instanceTable.InstanceTable;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.common.model.runtimeConfiguration.RuntimeConfiguration;
import com.dravera.ssp.compiler.common.model.taskConfiguration.TaskConfigurationTable;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis.ResolveReferencesVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeStandardVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.InstanceTableBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.PouInstanceNameTableBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.TaskConfigBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.templates.FlattenIODataVisitorFE;
import com.dravera.ssp.compiler.frontend.algorithms.templates.RepeatingTemplateWalkerFE;
import com.dravera.ssp.compiler.frontend.algorithms.templates.TypeTableGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfigGenerator;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.interfaces.IUdpTaskConfiguration;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTree;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.qod.TaskVariableContainer;

import java.util.TreeMap;

public class RuntimeConfigGenerator implements IRuntimeConfigGenerator
{
	/**
	 * Created again by each generateRuntimeConfiguration call; buildInstanceTable also writes its
	 * errors here, so it must already exist when that method runs.
	 */
	private RuntimeConfiguration runtimeConfiguration = null;
	private IInstanceTemplateList<IInstanceTemplate> instanceTemplates = null;
	private ConfigurationNode configTree = null;
	private ISoftwareConfig softwareConfig = null;
	/**
	 * Set only through setTaskVariableContainer and passed to the task config builder as it
	 * stands, possibly null.
	 */
	private TaskVariableContainer taskVariables = null;
	/**
	 * Set only by setAccessIDs; if that was never called, buildInstanceTable hands null maps to
	 * the instance table builder.
	 */
	private TreeMap<String, String> accessIdsIn = null;
	private TreeMap<String, String> accessIdsOut = null;
	private Ast ast;

	/**
	 * Fixed at construction and passed on to each task config builder.
	 */
	private final CompilerVariations compilerVariations;

	public RuntimeConfigGenerator(CompilerVariations compilerVariations)
	{
		this.compilerVariations = compilerVariations;
	}

	public void setTaskVariableContainer(TaskVariableContainer taskVariables)
	{
		this.taskVariables = taskVariables;
	}

	/**
	 * Generates all data that should be written into the {@link RuntimeConfiguration}<br/>
	 * @param instanceTree
	 * 			Physical {@link IInstanceTree} configuration
	 *            
	 * @param softwareConfig
	 *            {@link ISoftwareConfig} object that contains all data from the software configuration
	 *            
	 * @param instanceTemplates
	 * 			{@link TemplateList} with symbolic definition of all underlying user types
	 * 
	 * @param ast
	 * 			the {@link Ast}
	 * 
	 * @param taskConfiguration
	 * 			{@link IUdpTaskConfiguration} object containing all udp information
	 * 
	 * @return
	 *         {@link RuntimeConfiguration}
	 */
	@Override
	public RuntimeConfiguration generateRuntimeConfiguration(IInstanceTree instanceTree, ISoftwareConfig softwareConfig, IInstanceTemplateList<IInstanceTemplate> instanceTemplates, Ast ast, IUdpTaskConfiguration taskConfiguration)
	{
		runtimeConfiguration = new RuntimeConfiguration();

		this.instanceTemplates = instanceTemplates;
		// Any IInstanceTree that is not a ConfigurationNode fails here with a ClassCastException.
		this.configTree = (ConfigurationNode) instanceTree;
		this.softwareConfig = softwareConfig;
		this.ast = ast;

		// Everything in the configuration, including the flat lists, is filled inside
		// configureTasks; the returned object is otherwise empty.
		configureTasks(taskConfiguration);

		return runtimeConfiguration;
	}

	/**
	 * Generates the task configuration data of the {@link RuntimeConfiguration}<br/>
	 * 
	 * @param taskConfiguration
	 * 		      {@link IUdpTaskConfiguration} object to get udp configuration data from
	 */
	private void configureTasks(IUdpTaskConfiguration taskConfiguration)
	{
		// Without a software configuration or its resource declarations, the result has no task
		// table and no template lists, and buildFlatLists is not run.
		if(softwareConfig == null || softwareConfig.getResourceDeclarations() == null)
		{
			// nothing to configure
			return;
		}
		
		// configure tasks from run time configuration
		TaskConfigurationTable taskConfigurationTable = new TaskConfigurationTable();

		// The builder receives all inputs up front; the walker then calls it on each node of the
		// configuration tree.
		TaskConfigBuilder taskConfigBuilder = new TaskConfigBuilder(taskConfiguration, ast, compilerVariations);
		taskConfigBuilder.setConfigData(softwareConfig);
		taskConfigBuilder.setTemplates(instanceTemplates);
		taskConfigBuilder.setTaskVariableContainer(taskVariables);
		InstanceTreeStandardVisitor walker = new InstanceTreeStandardVisitor(taskConfigBuilder);
		configTree.acceptWalker(walker);

		// Builder errors are recorded but do not stop the build; its partial configurations and
		// lists are still stored.
		if (taskConfigBuilder.hasErrors())
		{
			runtimeConfiguration.addErrors(taskConfigBuilder.getErrors());
		}

		taskConfigurationTable.setTaskConfiguration(taskConfigBuilder.getConfigurations());
		TemplateList<IInstanceTemplate> productionList = taskConfigBuilder.getProductions();
		TemplateList<IInstanceTemplate> consumptionList = taskConfigBuilder.getConsumptions();

		runtimeConfiguration.setTaskConfiguration(taskConfigurationTable);
		runtimeConfiguration.setConsumptionList(consumptionList);
		runtimeConfiguration.setProductionList(productionList);
		
		// buildFlatLists renames an element inside each template of productionList itself before
		// building the flat entries.
		buildFlatLists(productionList, consumptionList);
	}
	
	private void buildFlatLists(TemplateList<IInstanceTemplate> productionList, TemplateList<IInstanceTemplate> consumptionList)
	{
		TemplateList<InstanceTemplate> flatProductionList = new TemplateList<InstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
		// Valid-bit names are numbered in iteration order: the first production template gets
		// __valid0, the second __valid1, and so on.
		int counter = 0;
		for (IInstanceTemplate productionTemplate : productionList.getElements())
		{
			// The first instance object of each production template is cast to InstanceObject and
			// treated as the container whose element name is replaced.
			InstanceObject objectContainerWithHeader = (InstanceObject) productionTemplate.getInstanceObjects().get(0);
			String oldElementName = objectContainerWithHeader.getElementName();
			String newValidBitName = "__valid" + counter++;
			InstanceTemplate tmpl = (InstanceTemplate) productionTemplate;
			// The rename is applied to the template held in productionList, and only afterwards is
			// a new InstanceTemplate built from it for the flat list.
			tmpl.replaceElementName(oldElementName, newValidBitName);
			flatProductionList.add(new InstanceTemplate(productionTemplate));
		}

		runtimeConfiguration.setFlatProductionList(flatProductionList);

		TemplateList<InstanceTemplate> flatConsumptionList = new TemplateList<InstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
		for (IInstanceTemplate consumptionTemplate : consumptionList.getElements())
		{
			// Consumption templates are taken over without any renaming.
			flatConsumptionList.add(new InstanceTemplate(consumptionTemplate));
		}

		runtimeConfiguration.setFlatConsumptionList(flatConsumptionList);
		
		// Flattening stops at the first template with missing io data. A failure in the production
		// list also skips the consumption list, and the failure becomes one problem with the
		// exception's text and type.
		try {
			flattenIoData(flatProductionList, instanceTemplates);
			flattenIoData(flatConsumptionList, instanceTemplates);
		} catch (InternalCompilerException e) {
			Problem notMappedToIO = new Problem();
			notMappedToIO.setErrorText(e.getMessage());
			notMappedToIO.setProblemType(e.getProblemType());
			runtimeConfiguration.addError(notMappedToIO);
		}
	}

	/**
	 * Builds the {@link InstanceTable}.<br/>
	 * Needs to be called after the generateRuntimeConfiguration() method
	 */
	public InstanceTable buildInstanceTable()
	{
		// This follows the same steps as InstanceTableGenerator.buildInstanceTable. It relies on
		// configTree, instanceTemplates and runtimeConfiguration, which are set by
		// generateRuntimeConfiguration.
		TypeTable typeTable = new TypeTable();

		// add user types
		if(instanceTemplates != null)
		{
			TypeTableGenerator addTypesToTypeTableVisitor = new TypeTableGenerator();
			addTypesToTypeTableVisitor.setTypeTable(typeTable);
			instanceTemplates.acceptWalker(addTypesToTypeTableVisitor);
			// Type errors are recorded, and reference resolution still runs on the partly filled
			// table.
			if(addTypesToTypeTableVisitor.hasError())
			{
				runtimeConfiguration.addErrors(addTypesToTypeTableVisitor.getErrors());
			}
			ResolveReferencesVisitor resolveReferences = new ResolveReferencesVisitor(typeTable);
			typeTable.acceptWalker(resolveReferences);
			if(resolveReferences.hasError())
			{
				runtimeConfiguration.addErrors(resolveReferences.getErrors());
			}
		}
		// The access id maps are null here unless setAccessIDs was called earlier.
		InstanceTableBuilder instanceTableBuilder = new InstanceTableBuilder(typeTable, accessIdsIn, accessIdsOut);
		InstanceTreeStandardVisitor walker = new InstanceTreeStandardVisitor();
		walker.setVisitor(instanceTableBuilder);
		configTree.acceptWalker(walker);
		if(instanceTableBuilder.hasErrors())
		{
			runtimeConfiguration.addErrors(instanceTableBuilder.getErrors());
		}

		// The table is returned even when errors were added to the runtime configuration.
		return instanceTableBuilder.getInstanceTable();
	}

	public IPouInstanceNameTable buildPouInstanceNameTable(IInstanceTable instanceTable)
	{
		PouInstanceNameTableBuilder builder = new PouInstanceNameTableBuilder();

		return builder.generate(instanceTable);
	}

	/**
	 * Flattens the io data of every template in the list; throws if io data is missing.
	 */
	private void flattenIoData(TemplateList<InstanceTemplate> templateList, IInstanceTemplateList<IInstanceTemplate> allTemplates) throws InternalCompilerException{
		// One walker over all templates is shared across the loop; only its visitor is replaced
		// for each template.
		RepeatingTemplateWalkerFE<IInstanceTemplate> walker = new RepeatingTemplateWalkerFE<IInstanceTemplate>(allTemplates);
		for (IInstanceTemplate template : templateList.getElements())
		{
			// Null entries in the list are skipped.
			if (template != null)
			{
				FlattenIODataVisitorFE flattenIodata = new FlattenIODataVisitorFE(template, allTemplates);
				walker.setVisitor(flattenIodata);
				template.acceptWalker(walker);
				// The visitor's own problems are not kept; only the message "Missing io Data"
				// reaches the configuration, through the catch block in buildFlatLists.
				if(flattenIodata.hasErrors()) {
					throw new InternalCompilerException("Missing io Data");
				}
			}
		}
	}

	public void setAccessIDs(TreeMap<String, String> accessIDsIn,
			TreeMap<String, String> accessIDsOut) {
		this.accessIdsIn = accessIDsIn;
		this.accessIdsOut = accessIDsOut;
	}
}
