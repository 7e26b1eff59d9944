/*
 * Walks a configuration's instance tree and builds, for each task, a TaskConfigData record plus
 * the heap templates listing which variables the task produces (outputs) and consumes (inputs).
 * setTemplates, setTaskVariableContainer and setConfigData must be called before the walk, because
 * the resource and task handlers dereference those fields. At each resource it builds one shared
 * global consumption template from the configuration variables and one global production template
 * per task-variable map. At each task it reads the task parameters, links the matching global
 * templates, and fills fresh per-task templates from every POU beneath it, using a stack of name
 * segments to form lowercase dotted paths. Tasks that use the UDP blocks also get receive and send
 * buffer templates whose size comes from the user configuration.
 */
package com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Range;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.common.model.taskConfiguration.TaskConfigData;
import com.dravera.ssp.compiler.constants.EInstanceTemplateType;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeBaseVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeStandardVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.instranceTreeAnalysis.UdpSysFuncInstanceTreeVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.IResourceDeclaration;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.interfaces.ITaskConfiguration;
import com.dravera.ssp.compiler.frontend.interfaces.IUdpTaskConfiguration;
import com.dravera.ssp.compiler.frontend.model.GlobalInstanceTemplate;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;
import com.dravera.ssp.compiler.frontend.model.derivedData.ConfigurationNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.ResourceNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;
import com.dravera.ssp.compiler.frontend.model.qod.TaskVariableContainer;
import com.dravera.ssp.compiler.frontend.model.qod.TaskVariableMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import org.apache.log4j.Logger;

public class TaskConfigBuilder extends InstanceTreeBaseVisitor {
	private final static Logger log = Logger.getLogger(TaskConfigBuilder.class);
	
	private ISoftwareConfig softwareConfig = null;
	private IResourceDeclaration resourceDeclaration = null;
	
	/**
	 * One entry is appended per task visited, in visit order; actOnTaskNodeEnd relies on the last
	 * entry belonging to the current task.
	 */
	private final ArrayList<TaskConfigData> taskConfigs = new ArrayList<TaskConfigData>();
	/**
	 * Suffixes for per-task template names; each advances only when that task's template is kept,
	 * so a task with nothing to keep leaves its number to the next task.
	 */
	private int productionCounter = 0;
	private int consumptionCounter = 0;
	private String resourceName = "";
	
	/**
	 * Used as a stack: push inserts at the head, and each task or POU node pushes its name
	 * segments on begin and pops them on end.
	 */
	private final LinkedList<List<String>> instancePathStack = new LinkedList<List<String>>();
	private final ArrayList<InstanceTemplate> productionTemplates = new ArrayList<InstanceTemplate>(); 
	private final ArrayList<InstanceTemplate> consumptionTemplates = new ArrayList<InstanceTemplate>(); 
	private IInstanceTemplateList<IInstanceTemplate> templateList = null;
	private TaskVariableContainer taskVariableContainer = null;
	
	private IUdpTaskConfiguration udpTaskConfiguration;
	/**
	 * Shared by every valid bit, global or per task, so the generated names __valid0, __valid1,
	 * and so on stay unique across the whole walk.
	 */
	private int validBitCounter = 0;
	
	/**
	 * Templates for the task currently being walked; they are replaced at each task begin and
	 * filled by collectOutputs and collectInputs.
	 */
	InstanceTemplate taskProductionTemplate = null;
	InstanceTemplate taskConsumptionTemplate = null;	
	
	/**
	 * The UDP flags are set only by actOnPouNodeBegin and read in actOnTaskNodeEnd, so they are
	 * reset at each task begin.
	 */
	private boolean usesUdp = false;
	
	private boolean noUdpSend = true;
	private boolean noUdpReceive = true;

	private UdpSysFuncInstanceTreeVisitor udpVisitor; 
	/**
	 * Wraps udpVisitor so that the task subtree can be walked again at task end to check UDP block
	 * usage.
	 */
	private InstanceTreeStandardVisitor standardVisitor;
	private final CompilerVariations compilerVariations; 
	
	public TaskConfigBuilder(IUdpTaskConfiguration udpTaskConfiguration, Ast ast, CompilerVariations compilerVariations){
		this.udpTaskConfiguration = udpTaskConfiguration;
		udpVisitor = new UdpSysFuncInstanceTreeVisitor(ast);
		standardVisitor = new InstanceTreeStandardVisitor(udpVisitor);
		this.compilerVariations = compilerVariations;
	}
	
	/**
	 * Each call builds a new HEAP_TEMPLATE_LIST holding the productions gathered so far; the
	 * templates themselves are shared with this builder.
	 */
	public TemplateList<IInstanceTemplate> getProductions() {
		TemplateList<IInstanceTemplate> templateList = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
		templateList.addAll(productionTemplates);
		
		return templateList;
	}

	public TemplateList<IInstanceTemplate> getConsumptions() {
		TemplateList<IInstanceTemplate> templateList = new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
		templateList.addAll(consumptionTemplates);
		
		return templateList;
	}
	
	/**
	 * Looked up by POU type name for inputs and outputs, and by the CONFIGURATION_VARIABLES name
	 * for globals; a null value makes task begin report "Templates missing".
	 */
	public void setTemplates(IInstanceTemplateList<IInstanceTemplate> templateList) {
		this.templateList = templateList;		
	}

	public void setTaskVariableContainer(TaskVariableContainer taskVariableContainer) {
		this.taskVariableContainer = taskVariableContainer;		
	}

	public void setConfigData(ISoftwareConfig softwareConfig) {
		this.softwareConfig = softwareConfig;
	}

	@Override
	public VisitorStateEnum actOnConfigurationNodeBegin(ConfigurationNode node) {
		List<String> instancePath = new Vector<String>();
		instancePath.add(node.getNodeName());
		
		return  VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnConfigurationNodeEnd(ConfigurationNode node) {
		return  VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnResourceNodeBegin(ResourceNode node) {
		List<String> instancePath = new Vector<String>();
		instancePath.add(node.getNodeName());
		
		this.resourceDeclaration = softwareConfig.lookupResource(node.getNodeName());
		this.resourceName = node.getNodeName();
		
		// The consumption is sorted before it is stored; it is kept only if the configuration
		// template had inputs.
		InstanceTemplate globalConsumption = createGlobalConsumption();
		if (globalConsumption.hasObjects()) {
			globalConsumption.sort(new AlphabeticalSortOrder<IInstanceObject>());
			consumptionTemplates .add(globalConsumption);
		}

		// Every global production holds at least its valid bit, so each one built here passes the
		// hasObjects check.
		List<InstanceTemplate> globalProductions = createGlobalProductions();
		for (InstanceTemplate instanceTemplate : globalProductions) {
			if (instanceTemplate.hasObjects()) {
				productionTemplates.add(instanceTemplate);
			}
		}
		
		return  VisitorStateEnum.WORKING;
	}
	
	@Override
	public VisitorStateEnum actOnResourceNodeEnd(ResourceNode node) {
		return  VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnTaskNodeBegin(TaskNode node) {
		// Resets the per-task UDP flags, because actOnPouNodeBegin only ever sets them.
		usesUdp = false;
		noUdpSend = true;
		noUdpReceive = true;

		TaskConfigData data = new TaskConfigData();
		taskConfigs.add(data);
		
		List<String> instancePath = new Vector<String>();
		instancePath.add(node.getNodeName());
		// Pushed before the try block, so the pop in actOnTaskNodeEnd still has this entry when a
		// check below fails.
		instancePathStack.push(instancePath);
		
		try {		
			if (this.resourceDeclaration == null) {
				throw new InternalCompilerException("Resource data missing");
			}
			
			ITaskConfiguration taskData = resourceDeclaration.lookupTask(node.getNodeName());
			
			if (taskData == null) {
				throw new InternalCompilerException("Task data missing");
			}
			
			if (templateList == null) {
				throw new InternalCompilerException("Templates missing");
			}
			
			data.setTaskName(node.getNodeName());
			data.setTaskNumber(node.getTaskNumber());
			
			PouNode taskProgram = node.getTaskProgram();
			
			List<String> instanceName = taskProgram.getInstanceName();
			
			
			// Joins the program's instance segments with dots and drops the trailing dot, e.g.
			// ["Main","inst"] gives "Main.inst"; an empty list gives "".
			StringBuilder sb = new StringBuilder();
			for (String string : instanceName) {
				sb.append(string);
				sb.append(".");
			}
			if (sb.length() > 0) {
				sb.deleteCharAt(sb.length()-1);
			}
			data.setProgramInstanceName(sb.toString());
			data.setProgramPouName(taskProgram.getTypeName());
			
			
			// Defaults and parameter checks are applied before any template is attached.
			applyTaskParameters(data, taskData);
			
			// Case-insensitive search that returns the first template with this name in the list.
			InstanceTemplate template = findTemplateByName(consumptionTemplates, "global_consumption");
			if (template != null && template.hasObjects()) {
				data.addConsumption(template);
			}
			
			// For each map this task takes part in, the global production built at resource begin
			// under the same id is attached.
			List<TaskVariableMap> maps = taskVariableContainer.getTaskVariableMapsOfTask(node.getNodeName());
			
			for (TaskVariableMap map : maps) {
				StringBuilder sb2 = new StringBuilder();
				sb2.append("global_production");
				List<String> tasks = map.getTasks();
				
				Collections.sort(tasks);
				
				for (String task : tasks) {
					sb2.append("_");
					sb2.append(task);
				}
				
				// Must match the name built in createGlobalProductions, "global_production"
				// followed by the map id.
				String templateName = "global_production"+map.getId();
				template = findTemplateByName(this.productionTemplates, templateName);
				if (template != null && template.hasObjects()) {
					data.addProduction(template);
				}
			}
			
			// Names keep the resource's own spelling plus the counter, e.g. "Res1.__productions0";
			// both templates start empty and POU visits fill them.
			String templateName = this.resourceDeclaration.getName() + "." + "__productions" + this.productionCounter;
			taskProductionTemplate = new InstanceTemplate(templateName, ETypeData.UNDEFINED, EInstanceTemplateType.STANDARD_PRODUCTION);
			
			templateName = this.resourceDeclaration.getName() + "." + "__consumptions" + this.consumptionCounter;
			taskConsumptionTemplate = new InstanceTemplate(templateName, ETypeData.UNDEFINED, EInstanceTemplateType.STANDARD_CONSUMPTION);
			
		} catch (InternalCompilerException e) {
			// A failed check becomes a compiler error, and the method returns COMPLETE instead of
			// WORKING.
			addCompilerError(e);
			return  VisitorStateEnum.COMPLETE;
		}
		
		return  VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnTaskNodeEnd(TaskNode node) {
		InstanceTemplate udpProductionTemplate = null;
		InstanceTemplate udpConsumptionTemplate = null;
		
		if (usesUdp) {
			// When compilerVariations is null the firmware check is skipped.
			if(this.compilerVariations != null && !compilerVariations.sendUDPSupport()) {
				throw new InternalCompilerException(
						String.format("Firmware version %d does not support UDP communication using blocks.",
								this.compilerVariations.getFirmwareVersion()));
			}
			
			// Errors are cleared first so that only problems found in this task's subtree are
			// copied into this visitor's errors.
			udpVisitor.resetErrors();
			
			node.acceptWalker(standardVisitor);
			
			if (!udpVisitor.getErrors().isEmpty()) {
				for (IProblem problem: udpVisitor.getErrors()) {
					this.addError(problem.getProblemType(), problem.getErrorText());
				}
			}
			
			if(this.udpTaskConfiguration == null){
				throw new InternalCompilerException("Could not find udp configuration");
			}
			
			Integer receiveBufferSize = this.udpTaskConfiguration.getUserDefinedUdpReceiveBufferSize(node.getNodeName());
			
			// Without a receive block the user size is ignored and set to 0; with one, the size
			// must be configured and lie in 128 to 8192 inclusive.
			if(this.noUdpReceive){
				receiveBufferSize = 0;
			}else{
				if(receiveBufferSize == null){
					throw new InternalCompilerException("Could not find udp receive buffer size in UdpTaskConfiguration for task: "+ node.getNodeName());
				}
				if(receiveBufferSize < 128 || receiveBufferSize > 8192){
					throw new InternalCompilerException("UDP receive buffer size is out of bounds [128 - 8192] for task: "+ node.getNodeName());
				}
			}

			String templateName = "udpConsumption_" + node.getNodeName();
			udpConsumptionTemplate = new InstanceTemplate(templateName, ETypeData.UNDEFINED, EInstanceTemplateType.UDP_CONSUMPTION);
			
			// Example: a receive size of 1024 gives 2*(1024+650)+6 = 3354 bytes; with no receive
			// block it is 2*650+6 = 1306.
			long udpConsumptionElementSize = 2* (receiveBufferSize + 650) + 6;
			
			addUdpReceiveBuffer(udpConsumptionTemplate, udpConsumptionElementSize);
			
			// Stored right away in the builder's list; it is linked to this task's data further
			// down.
			this.consumptionTemplates.add(udpConsumptionTemplate);
			
			Integer sendBufferSize = this.udpTaskConfiguration.getUserDefinedUdpSendBufferSize(node.getNodeName());
			
			// Same rule as for receive: no send block means size 0, otherwise the size must be
			// configured and lie in 128 to 8192.
			if(this.noUdpSend){
				sendBufferSize = 0;
			}else{
				if(sendBufferSize == null){
					throw new InternalCompilerException("Could not find udp send buffer size in UdpTaskConfiguration for task: "+ node.getNodeName());
				}
				if(sendBufferSize < 128 || sendBufferSize > 8192){
					throw new InternalCompilerException("UDP send buffer size is out of bounds [128 - 8192] for task: "+ node.getNodeName());
				}
			}
			
			templateName = "udpProduction_" + node.getNodeName();
			udpProductionTemplate = new InstanceTemplate(templateName, ETypeData.UNDEFINED, EInstanceTemplateType.UDP_PRODUCTION);
			
			// The valid bit goes in first, ahead of the send buffer, and advances validBitCounter.
			addValidBit(udpProductionTemplate);
			
			// Example: a send size of 2048 gives 2*(2048+758)+40 = 5652 bytes; with no send block
			// it is 2*758+40 = 1556.
			long udpProductionElementSize = 2* (sendBufferSize + 758) + 40;
			
			addUdpSendBuffer(udpProductionTemplate, udpProductionElementSize);
			
			this.productionTemplates.add(udpProductionTemplate);

			if (log.isDebugEnabled()){
				log.debug("found udp production for Task "+ node.getNodeName());
			}
		}
		
		// The task segment is popped only after the UDP templates are built, so their instance
		// paths still include the task, e.g. "res1.task1".
		this.instancePathStack.pop();
		
		// The last entry is the record appended by actOnTaskNodeBegin for this task.
		TaskConfigData data = null;
		if (taskConfigs.size() > 0) {
			data = taskConfigs.get(taskConfigs.size()-1);
		}
		
		// the first object is the valid bit, so more than one object means real outputs exist
		int varNum = taskProductionTemplate.getInstanceObjects().size();
		if (varNum > 1) {
			taskProductionTemplate.sort(new AlphabeticalSortOrder<IInstanceObject>());
			productionTemplates.add(taskProductionTemplate);
			if (data != null) {
				data.addProduction(taskProductionTemplate);
			}
			productionTemplates.add(taskProductionTemplate);
			productionCounter++;
		}
		
		// The UDP production is linked after the task's own production, so the record lists
		// globals, then task outputs, then UDP.
		if (data != null) {
			if (udpProductionTemplate != null){
				data.addProduction(udpProductionTemplate);
			}
		}

		
		// Consumptions have no valid bit, so a single input is enough to keep the template.
		varNum = taskConsumptionTemplate.getInstanceObjects().size();
		if  (varNum > 0) {
			taskConsumptionTemplate.sort(new AlphabeticalSortOrder<IInstanceObject>());
			consumptionTemplates.add(taskConsumptionTemplate);
			if (data != null) {
				data.addConsumption(taskConsumptionTemplate);
			}
			consumptionTemplates.add(taskConsumptionTemplate);
			consumptionCounter++;
		}

		if (data != null) {
			if (udpConsumptionTemplate != null){
				data.addConsumption(udpConsumptionTemplate);
			}
		}
		
		
		return  VisitorStateEnum.WORKING;
	}	
	
	@Override
	public VisitorStateEnum actOnPouNodeBegin(PouNode node) {

		// Matched case-insensitively. Create and release set only usesUdp, so a task that has only
		// those blocks still gets both buffer templates, with user sizes of 0.
		if (node.getTypeName().equalsIgnoreCase("pssCreateUDPSocket") 
			|| node.getTypeName().equalsIgnoreCase("pssReleaseUDPSocket")
			|| node.getTypeName().equalsIgnoreCase("pssUDPReceive")
			|| node.getTypeName().equalsIgnoreCase("pssUDPSend")) {
				this.usesUdp = true;
			
				if (node.getTypeName().equalsIgnoreCase("pssUDPSend")) {
					noUdpSend = false;
				}else if (node.getTypeName().equalsIgnoreCase("pssUDPReceive")) {
					noUdpReceive = false;
				}
		}
		
		// The segment list is popped in actOnPouNodeEnd, so nested POUs form deeper paths while
		// they are being visited.
		List<String> instancePath = node.getInstanceName();
		this.instancePathStack.push(instancePath);

		// Outputs are collected first; each call looks up the POU type's template by name and does
		// nothing if the template is not found.
		collectOutputs(node.getTypeName());
		collectInputs(node.getTypeName());
		
		return  VisitorStateEnum.WORKING;
	}
	
	/**
	 * Builds one packed byte array named UDP_Send_Buffer of the given size, marked as an output
	 * and placed at the current instance path.
	 */
	private void addUdpSendBuffer(InstanceTemplate templateToAppend, long size) {
		InstanceObject rangeObject = new InstanceObject();
		String elementName = "UDP_Send_Buffer";
		String modifiedFuPath = currentInstancePath();

		rangeObject.setElementName(elementName);
		rangeObject.setShortElementName(elementName);
		rangeObject.setInstancePath(modifiedFuPath);
		rangeObject.setEdgeClass(EdgeClassEnum.NONE);
		rangeObject.setFailsafe(false);
		rangeObject.setIOLocationClass(LocationTypeEnum.OUTPUT_LOCATION);
		rangeObject.setLeaf(true);
		rangeObject.setReferenceName(ETypeData.BYTE.getTypeName().toLowerCase());
		rangeObject.setStorageClass(StorageClassEnum.RAM);
		rangeObject.setSymbolClass(SymbolClassEnum.LOCAL);
		rangeObject.setTypeEnum(ETypeData.PACKED_ARRAY);

		// The upper bound is size - 1, e.g. size 1556 gives Range(0, 1555).
		rangeObject.addRangeElement(new Range(0, size - 1));
		templateToAppend.add(rangeObject);		
	}


	/**
	 * Mirror of addUdpSendBuffer for the receive side, marked as an input location.
	 */
	private void addUdpReceiveBuffer(InstanceTemplate templateToAppend, long size) {
		InstanceObject rangeObject = new InstanceObject();
		String elementName = "UDP_Receive_Buffer";
		String modifiedFuPath = currentInstancePath();
		
		rangeObject.setElementName(elementName);
		rangeObject.setShortElementName(elementName);
		rangeObject.setInstancePath(modifiedFuPath);
		rangeObject.setEdgeClass(EdgeClassEnum.NONE);
		rangeObject.setFailsafe(false);
		rangeObject.setIOLocationClass(LocationTypeEnum.INPUT_LOCATION);
		rangeObject.setLeaf(true);
		rangeObject.setReferenceName(ETypeData.BYTE.getTypeName().toLowerCase());
		rangeObject.setStorageClass(StorageClassEnum.RAM);
		rangeObject.setSymbolClass(SymbolClassEnum.LOCAL);
		rangeObject.setTypeEnum(ETypeData.PACKED_ARRAY);
		
		rangeObject.addRangeElement(new Range(0, size-1));
		templateToAppend.add(rangeObject);
	}

	@Override
	public VisitorStateEnum actOnPouNodeEnd(PouNode node) {
		this.instancePathStack.pop();
		
		return  VisitorStateEnum.WORKING;
	}
	
	
	/**
	 * Copies each input-location object of the POU type into taskConsumptionTemplate, rebased to
	 * the current path.
	 */
	private void collectInputs(String typeName) {
		IInstanceTemplate instanceTemplate = templateList.getInstanceTemplateByName(typeName);
		
		if (instanceTemplate != null && resourceDeclaration != null) {
			List<IInstanceObject> instanceObjects = instanceTemplate.getInstanceObjects();
			
			if (instanceObjects != null) {
				for (IInstanceObject instanceObject : instanceObjects) {
					if (instanceObject.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION) {
						InstanceObject copiedObject = copyInputObject(instanceObject);
						
						// With stack [["Task1"],["Prog","fb1"]] and element "x", the short name is
						// "task1.prog.fb1.x" and the instance path is "res1.task1.prog.fb1".
						String taskPath = currentTaskPath();
						String elementName = instanceObject.getElementName();
						String shortName = (taskPath == null || taskPath.isEmpty() 
								? elementName 
									: taskPath + "." + elementName);
						
						copiedObject.setShortElementName(shortName);
						
						taskConsumptionTemplate.add(copiedObject);
					}
				}
			}
		}
	}

	/**
	 * Copies the object with the copy constructor and moves it to the current instance path.
	 */
	private InstanceObject copyInputObject(IInstanceObject instanceObject) {
		String fuPath = currentInstancePath();
		InstanceObject copiedObject = new InstanceObject(instanceObject);
		copiedObject.setElementName(instanceObject.getElementName());
		copiedObject.setInstancePath(fuPath);
		
		String extendedVarName = copiedObject.getExtensionOf();
		
		// A relative extension name is made absolute, e.g. "lo" becomes "res1.task1.prog.fb1.lo";
		// a null or empty value is left as it is.
		if (extendedVarName != null && !extendedVarName.isEmpty()) {
			copiedObject.setExtensionOf(fuPath + "." + extendedVarName);
		}
		return copiedObject;
	}

	/**
	 * Copies each output-location object of the POU type into taskProductionTemplate.
	 */
	private void collectOutputs(String typeName) {
		IInstanceTemplate instanceTemplate = templateList.getInstanceTemplateByName(typeName);
		
		if (instanceTemplate != null && resourceDeclaration != null) {
			List<IInstanceObject> instanceObjects = instanceTemplate.getInstanceObjects();
			
			if (instanceObjects != null) {
				// The valid bit is added only while the template is empty, so each task template
				// has exactly one and it sits at index 0. It is added even if this POU has no
				// outputs, which is why task end keeps only templates with more than one object.
				if (taskProductionTemplate.getInstanceObjects().size() == 0) {
					addValidBit(taskProductionTemplate);
				}
				
				for (IInstanceObject instanceObject : instanceObjects) {
					if (instanceObject.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION) {
						IInstanceObject copiedObject = copyInstanceObject(instanceObject);
						
						String elementName = instanceObject.getElementName();
						String taskPath = currentTaskPath();
						String shortName = (taskPath == null || taskPath.isEmpty() 
								? elementName 
									: taskPath + "." + elementName);
						
						copiedObject.setShortElementName(shortName);
								
						// a failsafe output makes the valid bit failsafe as well
						if (instanceObject.isFailsafe()) {
							// Index 0 is still the valid bit here, because sorting happens only at
							// task end.
							IInstanceObject focus = taskProductionTemplate.getInstanceObjects().get(0);
							
							if (focus instanceof InstanceObject) {
								((InstanceObject) focus).setFailsafe(true);
							}
							else {
								throw new InternalCompilerException("Found unexpected object");
							}
							
							
						}

						taskProductionTemplate.add(copiedObject);
					}
				}
			}
		}
	}
	
	/**
	 * Sets defaults (watchdog counter 0, watchdog time 100000, interval 0, priority 10), then
	 * overrides them from the task's parameters and records errors for bad values.
	 */
	private void applyTaskParameters(TaskConfigData data, ITaskConfiguration taskData) {
		boolean isSingleSpecified = false;
		boolean isPrioritySpecified = false;
		
		data.setWatchdogCounter(0);
		data.setWatchDogTime(100000);
		data.setIntervalTime(0);
		
		data.setPriority(10);
		
		// TreeMap iteration follows key order; keys are matched case-insensitively, and unknown
		// keys are ignored.
		TreeMap<String, IOperand> values = taskData.extractParameters();
		if (values != null) {
			for (Map.Entry<String, IOperand> entry : values.entrySet()) {
				if (entry.getKey().equalsIgnoreCase("PRIORITY")) {
					
					IOperand priorityParam = entry.getValue();
					if (priorityParam instanceof IntegerLiteral) {
						
						if (priorityParam.getType().isAnyInt()) {
							int priority = ((IntegerLiteral)entry.getValue()).getValue().intValue();
							
							// Only 1 to 9 are accepted, so the default 10 can be kept only by
							// omitting PRIORITY, which itself raises the error at the end.
							if (priority > 0 && priority < 10) {
								data.setPriority(priority);
							} else {
								this.addError(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Priority of task is out of range.");
							}
						} else {
							this.addError(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Priority of task is not of type ANY_INT.");
						}
					} else{
						this.addError(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Priority must be an integer literal value");							
					}
					// Set even when the value was rejected, so a bad priority does not also raise
					// the "must be set" error.
					isPrioritySpecified = true;
				
				} else if (entry.getKey().equalsIgnoreCase("SINGLE")) {
					isSingleSpecified = true;
				
				} else if (entry.getKey().equalsIgnoreCase("INTERVAL")) {
					IOperand intervalParam = entry.getValue();
					if(intervalParam instanceof TimeLiteral){
						
						long intervalTime = ((TimeLiteral)entry.getValue()).getValue().longValue();
						
						// min interval time is 2ms
						if(intervalTime >= 2000){
							data.setIntervalTime(intervalTime);
						}else{
							this.addError(EProblemType.INVALID_RANGE, "Interval Time must be at least 2ms");
						}
					}else{
						this.addError(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Interval Time must be a time literal value");
					}
					// INTERVAL also counts as the task type, so either SINGLE or INTERVAL meets
					// the check below.
					isSingleSpecified = true;
				
				} else if (entry.getKey().equalsIgnoreCase("WD_SENSITIVITY")) {
					data.setWatchdogCounter(((IntegerLiteral)entry.getValue()).getValue().intValue());
				
				} else if (entry.getKey().equalsIgnoreCase("WD_TIME")) {
					data.setWatchDogTime(((TimeLiteral)entry.getValue()).getValue().longValue());
				}
			}
		}
		
		// For example, giving only PRIORITY=5 still reports this error, because neither SINGLE nor
		// INTERVAL is present.
		if (!isSingleSpecified || !isPrioritySpecified) {
			this.addError(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Tasktype and Taskpriority must be set in configuration data");
		}
	}

	/**
	 * Returns the builder's own list, not a copy; entries added later show up in it.
	 */
	public final ArrayList<TaskConfigData> getConfigurations() {
		return taskConfigs;
	}
	
	/**
	 * Builds the "global_consumption" template from the inputs of the configuration-variables
	 * template; if that template is missing the result has no objects and is not stored.
	 */
	private InstanceTemplate createGlobalConsumption() {
		InstanceTemplate returnVal = new InstanceTemplate("global_consumption", ETypeData.UNDEFINED);
		returnVal.setGlobal(true);
		
		IInstanceTemplate t = this.templateList.getInstanceTemplateByName(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString());
		
		if (t != null) {
			GlobalInstanceTemplate globals = new GlobalInstanceTemplate(t);
			
			// At resource begin no task or POU segment is on the stack, so the instance path is
			// just the lowercased resource name and the short name is the bare element name.
			for (IInstanceObject instanceObject : globals.inputList()) {
				InstanceObject copiedObject = copyInputObject(instanceObject);
				String taskPath = currentTaskPath();
				String elementName = instanceObject.getElementName();
				String shortName = (taskPath == null || taskPath.isEmpty() 
						? elementName 
							: taskPath + "." + elementName);
				
				copiedObject.setShortElementName(shortName);
				returnVal.add(copiedObject);
			}
		}

		return returnVal;
	}

	/**
	 * Builds one global production per task-variable map: a GLOBAL_RES valid bit, then a copy of
	 * each listed variable, sorted by name.
	 */
	private List<InstanceTemplate> createGlobalProductions() {
		List<InstanceTemplate> returnList = new ArrayList<InstanceTemplate>();
		
		IInstanceTemplate t = this.templateList.getInstanceTemplateByName(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString());
		
		// The missing-template error is thrown only inside the loop, so an empty container returns
		// an empty list even without the template.
		for (TaskVariableMap map : this.taskVariableContainer) {
			if (t != null) {
				StringBuilder sb = new StringBuilder();
				sb.append("global_production");
				List<String> tasks = map.getTasks();
				
				// Sorts the list returned by getTasks in place.
				Collections.sort(tasks);
				
				for (String task : tasks) {
					sb.append("_");
					sb.append(task);
				}
				
				String templateName = "global_production"+map.getId();
				
				
				InstanceTemplate returnVal = new InstanceTemplate(templateName, ETypeData.UNDEFINED);
				returnVal.setGlobal(true);
				
				InstanceObject validBit = new InstanceObject();
				
				// Post-increment: if this is the first valid bit of the walk, its name is
				// "__valid0".
				String varName = "__valid"+this.validBitCounter++;
				String modifiedFuPath = currentInstancePath();
				
				validBit.setElementName(varName);
				validBit.setInstancePath(modifiedFuPath);
				validBit.setEdgeClass(EdgeClassEnum.NONE);
				validBit.setFailsafe(false);
				validBit.setIOLocationClass(LocationTypeEnum.OUTPUT_LOCATION);
				validBit.setLeaf(true);
				validBit.setReferenceName(ETypeData.BOOL.getTypeName().toLowerCase());
				validBit.setStorageClass(StorageClassEnum.RAM);
				validBit.setSymbolClass(SymbolClassEnum.GLOBAL_RES);
				validBit.setTypeEnum(ETypeData.VALID_BIT);
				
				String validBitTaskPath = currentTaskPath();
				varName = (validBitTaskPath == null || validBitTaskPath.isEmpty()
						? varName
							: validBitTaskPath + "." + varName);
				validBit.setShortElementName(varName);
				
				returnVal.add(validBit);
					
				for (String variableName : map.getVariables()) {
					IInstanceObject instanceObject = t.getInstanceObjectByName(variableName);
					
					// Every variable named in a map must exist in the configuration-variables
					// template, or the build aborts with an exception.
					if (instanceObject == null) {
						throw new InternalCompilerException(
								String.format("No instance object found for '%s'", variableName));
					}
					
					IInstanceObject copiedObject = copyInstanceObject(instanceObject);
					
					String elementName = instanceObject.getElementName();
					String taskPath = currentTaskPath();
					String shortName = (taskPath == null || taskPath.isEmpty() 
							? elementName 
								: taskPath + "." + elementName);
					
					copiedObject.setShortElementName(shortName);
					
					// Same rule as for task outputs: any failsafe variable makes the valid bit at
					// index 0 failsafe.
					if (copiedObject.isFailsafe()) {
						IInstanceObject focus = returnVal.getInstanceObjects().get(0);;
						
						if (focus instanceof InstanceObject) {
							((InstanceObject) focus).setFailsafe(true);
						}
						else {
							throw new InternalCompilerException("Found unexpected object");
						}						
					}
					
					returnVal.add(copiedObject);
				}
				
				// Sorting comes only after all failsafe propagation, because that relies on the
				// valid bit being at index 0.
				returnVal.sort(new AlphabeticalSortOrder<IInstanceObject>());
				returnList.add(returnVal);
			} else {
				throw new InternalCompilerException("Template for global variables not found");
			}
		}
		
		return returnList;
	}


	/**
	 * Like copyInputObject, but it leaves the extension name untouched.
	 */
	private IInstanceObject copyInstanceObject(IInstanceObject instanceObject) {
		InstanceObject copiedObject = new InstanceObject(instanceObject);
		
		String fuPath = currentInstancePath();
		copiedObject.setElementName(instanceObject.getElementName());
		copiedObject.setInstancePath(fuPath);
		return copiedObject;
	}

	/**
	 * Resource name, then every stacked segment from outermost to innermost, joined with dots and
	 * lowercased, e.g. "Res1" with [["Task1"],["Prog"]] gives "res1.task1.prog".
	 */
	private String currentInstancePath() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.resourceName + ".");
		
		// The descending iterator starts at the oldest push, because push adds at the head.
		Iterator<List<String>> it = instancePathStack.descendingIterator();
		
		while (it.hasNext()) {
			List<String> elem = it.next();
			
			for (String str : elem) {
				sb.append(str);
				sb.append(".");
			}
		}
		
		// Always true, since a dot follows the resource name; with an empty stack "Res1." becomes
		// "res1".
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length()-1);
		}
		
		return sb.toString().toLowerCase();
	}
	
	/**
	 * Same as currentInstancePath without the resource prefix; an empty stack yields "", and
	 * callers then use the bare element name.
	 */
	private String currentTaskPath() {
		StringBuilder sb = new StringBuilder();
		
		Iterator<List<String>> it = instancePathStack.descendingIterator();
		
		while (it.hasNext()) {
			List<String> elem = it.next();
			
			for (String str : elem) {
				sb.append(str);
				sb.append(".");
			}
		}
		
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length()-1);
		}
		
		return sb.toString().toLowerCase();
	}

	
	/**
	 * Linear search, case-insensitive; returns the first match, or null for a null list or no
	 * match.
	 */
	private InstanceTemplate findTemplateByName(ArrayList<InstanceTemplate> templateList,
			String name) {
		
		InstanceTemplate returnVal = null;
		
		if (templateList != null) {
			for (InstanceTemplate template : templateList) {
				if (template.getName().equalsIgnoreCase(name)) { 
					returnVal = template;
					break;
				};
			}
		}
		
		return returnVal;
	}

	/**
	 * Appends a LOCAL BOOL valid bit, marked as an output and not failsafe; collectOutputs may
	 * later make it failsafe.
	 */
	private void addValidBit(InstanceTemplate returnVal) {
		String fuPath;

		InstanceObject validBit = new InstanceObject();
		
		// Uses the shared counter, so this name never repeats one given to a global valid bit.
		String varName = "__valid"+this.validBitCounter++;
		fuPath = currentInstancePath();
		
		validBit.setElementName(varName);
		validBit.setInstancePath(fuPath);
		validBit.setEdgeClass(EdgeClassEnum.NONE);
		validBit.setFailsafe(false);
		validBit.setIOLocationClass(LocationTypeEnum.OUTPUT_LOCATION);
		validBit.setLeaf(true);
		validBit.setReferenceName(ETypeData.BOOL.getTypeName().toLowerCase());
		validBit.setStorageClass(StorageClassEnum.RAM);
		validBit.setSymbolClass(SymbolClassEnum.LOCAL);
		validBit.setTypeEnum(ETypeData.VALID_BIT);
		
		String elementName = varName;
		String taskPath = currentTaskPath();
		String shortName = (taskPath == null || taskPath.isEmpty() 
				? elementName 
					: taskPath + "." + elementName);
		
		validBit.setShortElementName(shortName);
		returnVal.add(validBit);
	}
}
