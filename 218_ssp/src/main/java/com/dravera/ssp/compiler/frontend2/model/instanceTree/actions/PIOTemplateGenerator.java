package com.dravera.ssp.compiler.frontend2.model.instanceTree.actions;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Range;
import com.dravera.ssp.compiler.constants.EInstanceTemplateType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IUdpTaskConfiguration;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.ATreeNodeAction;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.EWalkerControl;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

/***************************************************************************************************
 * Builds the consumption and production templates 
 ***************************************************************************************************/
public class PIOTemplateGenerator extends ATreeNodeAction {
	
	/**
	 * Counters run across resources and are only decremented when an empty template is discarded.
	 */
	private int consumptionCounter = 0;

	private int productionCounter = 0;
	
	private int validBitCounter = 0;
		
	/**
	 * Ordered by first occurrence, which fixes the order in which global productions are filled.
	 */
	private final LinkedHashMap<String, HashSet<String>> externalUsers = new LinkedHashMap<String, HashSet<String>>();
	
	private final LinkedList<String> instanceNameStack = new LinkedList<String>();
		
	private final HashMap<String, InstanceTemplate> productionTemplates;

	private final HashMap<String, InstanceTemplate> consumptionTemplates;
	
	private final LinkedList<InstanceTemplate> consumptions = new LinkedList<InstanceTemplate>();
	
	private final LinkedList<InstanceTemplate> productions = new LinkedList<InstanceTemplate>();
	
	private String resourceName = "";
	
	/** true if user has used UDP communication blocks **/
	private boolean udpUsed;
	
	/** UDP task configuration specified by the user**/
	private IUdpTaskConfiguration udpConfiguration;
	
	/** true if no udp send block is used **/
	private boolean noUdpSend = true;

	/** true if no udp receive block is used **/
	private boolean noUdpReceive = true;
	
	public PIOTemplateGenerator(HashMap<String, InstanceTemplate> pLocalProductionTemplates, HashMap<String, InstanceTemplate> pLocalConsumptionTemplates, IUdpTaskConfiguration myUdpTaskConfiguration) {
		this.consumptionTemplates = pLocalConsumptionTemplates;
		this.productionTemplates = pLocalProductionTemplates;
		this.udpConfiguration = myUdpTaskConfiguration;
	}
	
	public LinkedList<InstanceTemplate> getConsumptions() {
		return consumptions;
	}
	
	public LinkedList<InstanceTemplate> getProductions() {
		return productions;
	}

	@Override
	public EWalkerControl enterResourceAction(TreeNode<InstanceTreeData> resourceNode) {
		//Try to find the global variable Template
		InstanceTemplate entry = this.consumptionTemplates.get(PredefinedTemplateNames.GLOBAL_VARIABLES.toString());
		this.resourceName = resourceNode.getNodeData().getTypeName();
		
		if(entry != null) {
			//There are global variables in this Resource
			InstanceTemplate globalConsumptionTemplate = this.createGlobalConsumption(entry, this.resourceName);
			
			if(globalConsumptionTemplate.getInstanceObjects().size() > 0) {
				//Sort consumption objects according to their object name
				globalConsumptionTemplate.sort(new AlphabeticalSortOrder<IInstanceObject>());
				
				this.consumptions.add(globalConsumptionTemplate);
			}
		}
		//Now check if we have writing access to the global variables
		entry = this.productionTemplates.get(PredefinedTemplateNames.GLOBAL_VARIABLES.toString());
		
		if(entry != null) {
			//We are able to write to a global variable
			this.handleGlobalVariables(entry);
		}
		
		return EWalkerControl.CONTINUE_WALKING;
	}

	@Override
	public EWalkerControl leaveResourceAction(TreeNode<InstanceTreeData> resourceNode) {
		//Try to find the global variable Template
		final InstanceTemplate entry = this.productionTemplates.get(PredefinedTemplateNames.GLOBAL_VARIABLES.toString());
		
		if(entry != null) {
			//We have found the global variable Template
			this.productions.addAll(this.buildGlobalProductions(entry));
		}
		
		this.externalUsers.clear();
		// Cleared so paths built outside a resource do not carry the previous resource name.
		this.resourceName = "";
		return EWalkerControl.CONTINUE_WALKING;
	}
	
	@Override
	public EWalkerControl enterTaskAction(TreeNode<InstanceTreeData> taskNode) {
		//Create instance name stack
		this.instanceNameStack.add(taskNode.getNodeData().getTypeName());
		// UDP flags are per task and are reset here, so a block seen in one task does not count
		// for another.
		this.udpUsed = false;
		this.noUdpSend = true;
		this.noUdpReceive = true;
		return EWalkerControl.CONTINUE_WALKING;
	}

	@Override
	public EWalkerControl leaveTaskAction(TreeNode<InstanceTreeData> taskNode) {
		String taskName = taskNode.getNodeData().getTypeName();
		
		if(this.udpUsed) {
			if(this.udpConfiguration == null) {
				throw new InternalCompilerException("Could not find udp configuration");
			}
			
			/*udp receive buffer related part */
			Integer rcvBufferSize = this.udpConfiguration.getUserDefinedUdpReceiveBufferSize(taskName);
			
			//Check if just no UDP receive block is used --> Setup empty consumption (only start, end and ns added) 
			if(this.noUdpReceive) {
				// Without a receive block the configured size is ignored, so a missing or
				// out-of-range value does not fail the build here.
				rcvBufferSize = 0;
			} else {
				if(rcvBufferSize == null) {
					throw new InternalCompilerException("Could not find receive buffer size in UdpTaskConfiguration for task: "+taskName);
				} else if(rcvBufferSize < 128 || rcvBufferSize > 8192) {
					throw new InternalCompilerException("UDP receive buffer size is out of bounds [128 - 8192] for task: "+taskName);
				}
			}
			
			//Reserve memory for receive buffer an additional other members:
			final long rcvBufferReservation = ((2L * (rcvBufferSize + 650L)) + 6L);
			InstanceTemplate udpConsumptionTemplate = this.createUdpConsumption(taskName, rcvBufferReservation);
			this.consumptions.add(udpConsumptionTemplate);
			
			/* udp send buffer related part */
			Integer sndBufferSize = this.udpConfiguration.getUserDefinedUdpSendBufferSize(taskName);
			//Check if just no UDP send block is used
			if(this.noUdpSend) {
				sndBufferSize = 0;
			} else {
				if(sndBufferSize == null) {
					throw new InternalCompilerException("Could not find send buffer size in UdpTaskConfiguration for task: "+taskName);
				} else if(sndBufferSize < 128 || sndBufferSize > 8192) {
					throw new InternalCompilerException("UDP send buffer size is out of bounds [128 - 8192] for task: "+taskName);
				}
			}
			
			// Worked example: a 1024-byte send buffer reserves 2 * (1024 + 758) + 40 = 3604 bytes;
			// with no send block the size is 0, giving 1556.
			final long sndBufferReservation = (2L * (sndBufferSize + 758L) + 40L);
			InstanceTemplate udpProductionTemplate = this.createUdpProduction(taskName, sndBufferReservation);
			this.productions.add(udpProductionTemplate);
		}
		
		this.instanceNameStack.removeLast();
		return EWalkerControl.CONTINUE_WALKING;
	}

	private InstanceTemplate createUdpConsumption(String taskName, long bufferSize) {
		final String templateName = "udpConsumption_"+ taskName.toLowerCase();
		InstanceTemplate returnValue = new InstanceTemplate(templateName, ETypeData.UNDEFINED, EInstanceTemplateType.UDP_CONSUMPTION);
		returnValue.setGlobal(false);
		this.addUdpReceiveBuffer(returnValue, bufferSize);
		return returnValue;
	}
	
	private InstanceTemplate createUdpProduction(String taskName, long bufferSize) {
		final String templateName = "udpProduction_"+ taskName.toLowerCase();
		InstanceTemplate returnValue = new InstanceTemplate(templateName, ETypeData.UNDEFINED, EInstanceTemplateType.UDP_PRODUCTION);
		returnValue.setGlobal(false);
		
		this.addValidBit(returnValue);
		this.addUdpSendBuffer(returnValue, bufferSize);
		
		return returnValue;
	}

	private void addUdpSendBuffer(InstanceTemplate udpProductionTemplate, long bufferSize) {
		InstanceObject newObj = new InstanceObject();
		final String instancePath = this.currentInstancePath();
		
		newObj.setElementName("UDP_Send_Buffer");
		newObj.setShortElementName("UDP_Send_Buffer");
		newObj.setInstancePath(instancePath);
		newObj.setEdgeClass(EdgeClassEnum.NONE);
		newObj.setFailsafe(false);
		newObj.setIOLocationClass(LocationTypeEnum.OUTPUT_LOCATION);
		newObj.setLeaf(true);
		newObj.setReferenceName(ETypeData.BYTE.getTypeName().toLowerCase());
		newObj.setStorageClass(StorageClassEnum.RAM);
		newObj.setSymbolClass(SymbolClassEnum.LOCAL);
		newObj.setTypeEnum(ETypeData.PACKED_ARRAY);
		Range myRange = new Range(0L, bufferSize - 1L);
		newObj.addRangeElement(myRange);
		
		udpProductionTemplate.add(newObj);
	}

	private void addUdpReceiveBuffer(InstanceTemplate udpConsumptionTemplate, long bufferSize) {
		InstanceObject newObj = new InstanceObject();
		final String instancePath = this.currentInstancePath();
		
		newObj.setElementName("UDP_Receive_Buffer");
		newObj.setShortElementName("UDP_Receive_Buffer");
		newObj.setInstancePath(instancePath);
		newObj.setEdgeClass(EdgeClassEnum.NONE);
		newObj.setFailsafe(false);
		newObj.setIOLocationClass(LocationTypeEnum.INPUT_LOCATION);
		newObj.setLeaf(true);
		newObj.setStorageClass(StorageClassEnum.RAM);
		newObj.setSymbolClass(SymbolClassEnum.LOCAL);
		newObj.setTypeEnum(ETypeData.PACKED_ARRAY);
		newObj.addRangeElement(new Range(0L, bufferSize - 1L));
		newObj.setReferenceName(ETypeData.BYTE.getTypeName().toLowerCase());
		udpConsumptionTemplate.add(newObj);
	}

	@Override
	public EWalkerControl enterPseudoPouAction(TreeNode<InstanceTreeData> pseudoNode) {
		this.instanceNameStack.add(pseudoNode.getNodeData().getInstanceName());
		InstanceTemplate consumptionTemplate = this.createConsumptionTemplate();
		this.consumptions.add(consumptionTemplate);
		
		InstanceTemplate productionTemplate = this.createProductionTemplate();
		this.productions.add(productionTemplate);
		
		return EWalkerControl.CONTINUE_WALKING;
	}
	
	@Override
	public EWalkerControl leavePseudoPouAction(TreeNode<InstanceTreeData> pseudoNode) {
		//Clean empty templates
		InstanceTemplate oTmpl = this.consumptions.getLast();
		
		if(oTmpl != null) {
			if(oTmpl.getInstanceObjects().isEmpty()) {
				// Rolling the counter back keeps the numbers of the kept consumption templates
				// gapless.
				this.consumptionCounter--;
				this.consumptions.removeLast();
			} else {
				//Sort consumption objects
				oTmpl.sort(new AlphabeticalSortOrder<IInstanceObject>());
			}
		}
		
		oTmpl = this.productions.getLast();
		
		if(oTmpl != null) {
			//A valid bit is always added, so a production holding only that bit is empty
			if(oTmpl.getInstanceObjects().size() == 1) {
				this.productionCounter--;
				this.validBitCounter--;
				this.productions.removeLast();
			} else {
				//Sort production templates
				oTmpl.sort(new AlphabeticalSortOrder<IInstanceObject>());
			}
		}
		
		this.instanceNameStack.removeLast();
		return EWalkerControl.CONTINUE_WALKING;
	}
 
	@Override
	public EWalkerControl enterProgAction(TreeNode<InstanceTreeData> progNode) {
		String instanceName = progNode.getNodeData().getInstanceName();
		this.instanceNameStack.add(instanceName);
		
		InstanceTemplate entry = this.consumptionTemplates.get(progNode.getNodeData().getTypeName());

		//Check if its necessary to update some consumption
		if(entry != null) {
			this.addConsumptionObjects(entry);
		}
		
		entry = this.productionTemplates.get(progNode.getNodeData().getTypeName());
		
		if(entry != null) {
			//At least one production is necessary
			this.addProductionObjects(entry);
			//Record external users in case we find an external variable
			this.recordExternalUsers(entry);
		}
	
		return EWalkerControl.CONTINUE_WALKING;
	}
	
	@Override
	public EWalkerControl leaveProgAction(TreeNode<InstanceTreeData> progNode) {
		this.instanceNameStack.removeLast();
		return EWalkerControl.CONTINUE_WALKING;
	}
	
	@Override
	public EWalkerControl enterFctAction(TreeNode<InstanceTreeData> fbNode) {
		// Socket create and release blocks alone mean UDP is in use, but they reserve no send or
		// receive space.
		if(fbNode.getNodeData().getTypeName().equalsIgnoreCase("pssCreateUDPSocket") || fbNode.getNodeData().getTypeName().equalsIgnoreCase("pssReleaseUDPSocket")) {
			this.udpUsed = true;
		} else if(fbNode.getNodeData().getTypeName().equalsIgnoreCase("pssUDPSend")) {
			this.udpUsed = true;
			this.noUdpSend = false;
		} else if(fbNode.getNodeData().getTypeName().equalsIgnoreCase("pssUDPReceive")) {
			this.udpUsed = true;
			this.noUdpReceive = false;
		}
		
		return EWalkerControl.CONTINUE_WALKING;
	}

	@Override
	public EWalkerControl enterFBAction(TreeNode<InstanceTreeData> fbNode) {
		String instanceName = fbNode.getNodeData().getInstanceName();
		this.instanceNameStack.add(instanceName);
		
		InstanceTemplate entry = this.consumptionTemplates.get(fbNode.getNodeData().getTypeName());

		//Check if its necessary to update some consumption
		if(entry != null) {
			this.addConsumptionObjects(entry);
		}
		
		entry = this.productionTemplates.get(fbNode.getNodeData().getTypeName());
		
		if(entry != null) {
			//At least one production is necessary
			this.addProductionObjects(entry);
			//Record external users in case we find an external variable
			this.recordExternalUsers(entry);
		}
		
		return EWalkerControl.CONTINUE_WALKING;
	}
	
	@Override
	public EWalkerControl leaveFBAction(TreeNode<InstanceTreeData> fbNode) {
		this.instanceNameStack.removeLast();		
		
		return EWalkerControl.CONTINUE_WALKING;
	}

	private InstanceTemplate createGlobalConsumption(InstanceTemplate originalTemplate, String resourceName) {
		InstanceTemplate returnValue = new InstanceTemplate(originalTemplate);
		returnValue.setGlobal(true);
		returnValue.setName("global_consumption");
		
		String instanceTreePath;
		String extensionOf;
		for(IInstanceObject obj : returnValue.getInstanceObjects()) {
			//Update paths in global instance objects
			instanceTreePath = resourceName.toLowerCase();
			obj.setInstancePath(instanceTreePath);
			obj.setShortElementName(obj.getPureElementName().toLowerCase());
			
			//Check if the global var extends another variable
			extensionOf = obj.getExtensionOf();
			if(extensionOf != null && !extensionOf.isEmpty()) {
				// The resource name is prefixed before lower-casing, so the whole path ends up
				// lower case.
				extensionOf = resourceName + "." + extensionOf;
				InstanceObject iObj = (InstanceObject)obj;
				iObj.setExtensionOf(extensionOf.toLowerCase());
			}
		}
		
		return returnValue;
	}
	
	private InstanceTemplate createConsumptionTemplate() {
		// Names such as "res.__consumptions0"; the counter is only decremented in
		// leavePseudoPouAction when the template stays empty.
		final String templateName = String.format("%s.%s%d", this.resourceName, "__consumptions", this.consumptionCounter++);
		InstanceTemplate returnValue = new InstanceTemplate(templateName, ETypeData.UNDEFINED, EInstanceTemplateType.STANDARD_CONSUMPTION);
		returnValue.setGlobal(false);
		return returnValue;
	}

	private InstanceTemplate createProductionTemplate() {
		final String templateName = String.format("%s.%s%d", this.resourceName, "__productions", this.productionCounter++);
		InstanceTemplate returnValue = new InstanceTemplate(templateName, ETypeData.UNDEFINED, EInstanceTemplateType.STANDARD_PRODUCTION);
		returnValue.setGlobal(false);
		this.addValidBit(returnValue);
		return returnValue;
	}

	private void addConsumptionObjects(InstanceTemplate entry) {
		//We are always working on the last consumption template, since the last consumption on the stack is the parent consumption of the current one...
		InstanceTemplate consumptionTarget = this.consumptions.getLast();
		
		for(IInstanceObject iObj : entry.getInstanceObjects()) {
			if(iObj.getSymbolClass() == SymbolClassEnum.EXTERNAL) {
				//External variables can never be a consumption
				continue;
			}
			
			InstanceObject copy = new InstanceObject(iObj);
			
			final String instancePath = this.currentInstancePath();
			copy.setInstancePath(instancePath);
			// The short name drops the resource segment, so "res.task.fb" plus "x" gives
			// "task.fb.x".
			String shortName = instancePath.substring(instancePath.indexOf('.')+1) + "." + iObj.getPureElementName();
			copy.setShortElementName(shortName.toLowerCase());
			consumptionTarget.add(copy, false);
			
			//Handle extended variables
			String extendedParent = copy.getExtensionOf();
			if(extendedParent != null && !extendedParent.isEmpty()) {
				// The extension target is turned into a full lower-case path below the current
				// instance.
				copy.setExtensionOf((instancePath + "." + extendedParent).toLowerCase());
			}
		}
	}
	
	private void addProductionObjects(InstanceTemplate entry) {
		//We are always working on the last production template, since the last production on the stack is the parent production of the current one...
		InstanceTemplate productionTarget = this.productions.getLast();
		
		for(IInstanceObject iObj : entry.getInstanceObjects()) {
			if(iObj.getSymbolClass() == SymbolClassEnum.EXTERNAL) {
				//External variables are recorded separately as external users
				continue;
			}
			
			InstanceObject copy = new InstanceObject(iObj);
			
			final String instancePath = this.currentInstancePath();
			copy.setInstancePath(instancePath);
			String shortName = instancePath.substring(instancePath.indexOf('.')+1) + "." + iObj.getPureElementName();
			copy.setShortElementName(shortName.toLowerCase());
			productionTarget.add(copy, false);
			
			if(copy.isFailsafe()) {
				// Index 0 is the valid bit, since addValidBit runs when the template is created,
				// before any other object is added.
				IInstanceObject validBit = productionTarget.getInstanceObjects().get(0);
				if(validBit instanceof InstanceObject) {
					InstanceObject validObj = (InstanceObject)validBit;
					validObj.setFailsafe(true);
				} else {
					throw new InternalCompilerException("Found unexpected object");
				}
			}
		}
	}

	private String currentInstancePath() {
		StringBuilder sb = new StringBuilder();
		//Add resource name
		sb.append(this.resourceName).append(".");
		
		for(String instanceName : this.instanceNameStack) {
			sb.append(instanceName).append(".");
		}
		
		// Removes the trailing dot; the resource segment guarantees at least one character is
		// there.
		sb.deleteCharAt(sb.length()-1);
		//We want everything in lower case for output validation
		return sb.toString().toLowerCase();
	}
	
	/**
	 * Adds a valid bit to the provided instance template object. Every valid bit gets its own
	 * numbered name; its short name is derived from the current instance path.
	 * 
	 * @param prodTmpl template that receives the valid bit
	 */
	private void addValidBit(InstanceTemplate prodTmpl) {
		//Add valid bits to every production template
		final InstanceObject validBit = new InstanceObject();
		final String name = "__valid" + this.validBitCounter++;
		final String instancePath = this.currentInstancePath();
		
		validBit.setElementName(name);
		
		validBit.setInstancePath(instancePath);
		validBit.setEdgeClass(EdgeClassEnum.NONE);
		validBit.setFailsafe(false);
		validBit.setIOLocationClass(LocationTypeEnum.OUTPUT_LOCATION);
		validBit.setLeaf(true);
		validBit.setReferenceName(ETypeData.BOOL.getTypeName().toLowerCase());
		validBit.setStorageClass(StorageClassEnum.RAM);
		
		// Global productions must be marked global before the valid bit is added, so it gets
		// GLOBAL_RES.
		if(prodTmpl.isGlobal()) {
			validBit.setSymbolClass(SymbolClassEnum.GLOBAL_RES);
		} else {
			validBit.setSymbolClass(SymbolClassEnum.LOCAL);
		}
		
		validBit.setTypeEnum(ETypeData.VALID_BIT);
		
		String shortName;
		// With no dot, as for global productions made at resource level, the short name is just
		// the bit name.
		if(instancePath.indexOf('.') == -1) {
			shortName = name;
		} else {
			shortName = instancePath.substring(instancePath.indexOf('.')+1) + "." + name;
		}
		
		validBit.setShortElementName(shortName.toLowerCase());
		
		prodTmpl.add(validBit, false);
	}

	private void handleGlobalVariables(InstanceTemplate entry) {
	}
	
	/**
	 * Records users of possible external variables.
	 * @param userTemplate template whose external variables are recorded
	 */
	private void recordExternalUsers(InstanceTemplate userTemplate) {
		HashSet<String> userList;
		
		for(IInstanceObject iObj: userTemplate.getInstanceObjects()) {
			if(iObj.getSymbolClass() == SymbolClassEnum.EXTERNAL) {
				final String externalName = iObj.getPureElementName();
				
				userList = this.externalUsers.get(externalName);
				
				if(userList == null) {
					//We have found the first occurance
					userList = new HashSet<String>();
					this.externalUsers.put(externalName, userList);
				}
				
				//The first entry of the name stack is the enclosing task
				userList.add(this.instanceNameStack.getFirst());
			}
		}
		
		return;
	}
	
	private Collection<InstanceTemplate> buildGlobalProductions(InstanceTemplate gloabls) {
		HashMap<String, InstanceTemplate> productionsMap = new HashMap<String, InstanceTemplate>();
		InstanceTemplate currentProduction;
		IInstanceObject currentObj;
		int counter = 1; 
		//Add some global variables in a global production
		
		//Iterate the global variable list to ensure that all global variables end up in a production
		for(IInstanceObject globalVar: gloabls.getInstanceObjects()) {
			String globalName = globalVar.getPureElementName();
			//Global variables not touched by another task/fb end up in a production of their own (list is empty)
			if(!this.externalUsers.containsKey(globalName)) {
				this.externalUsers.put(globalName, new HashSet<String>());
			}
		}
		
		//Iterate the external user list
		for(Map.Entry<String, HashSet<String>> prodData : this.externalUsers.entrySet()) {
			//A production is created for every different list of users.
			//We therefor need to decide whether a production needs to be created,
			//or if we already have a production.
			//Since we have no order on the set, we transform it into a list and sort
			StringBuilder sb = new ArrayList<String>(prodData.getValue())
											.stream()
											.sorted()
											.collect(StringBuilder::new, StringBuilder::append, StringBuilder::append);
			
			String key = sb.toString();
			currentProduction = productionsMap.get(key);
			
			if(currentProduction == null) {
				String tmplName;
				if(prodData.getValue().size() == 0) {
					//Global variables not touched by another task
					tmplName = "global_production0";
				} else {
					//Global variables touched by one or more tasks
					tmplName = "global_production" + counter++;
				}
				//A global production needs to be created
				currentProduction = new InstanceTemplate(tmplName, ETypeData.UNDEFINED);
				currentProduction.setGlobal(true);
				this.addValidBit(currentProduction);
				productionsMap.put(key, currentProduction);
			}
			
			//Get a copy of the corresponding global variable
			currentObj = gloabls.getInstanceObjectByName(prodData.getKey());
			
			if(currentObj != null) {
				InstanceObject copy = new InstanceObject(currentObj);
				
				//Since the object is a global variable we want to update it's "paths" to the "global context"
				//The current instance path is the resource name in this case
				final String instancePath = this.currentInstancePath();
				copy.setInstancePath(instancePath);
				String shortName = copy.getPureElementName();
				copy.setShortElementName(shortName.toLowerCase());
				
				currentProduction.add(copy, false);
				
				// Any failsafe global variable makes the valid bit of its production failsafe too.
				if(copy.isFailsafe()) {
					IInstanceObject validBit = currentProduction.getInstanceObjects().get(0);
					if(validBit instanceof InstanceObject) {
						InstanceObject validObj = (InstanceObject)validBit;
						validObj.setFailsafe(true);
					} else {
						throw new InternalCompilerException("Found unexpected object");
					}
				}
				
			} else {
				throw new InternalCompilerException("Could not find template element.");
			}
		}
		
		//Sort variables within the created templates to ensure a "stable" output
		for(InstanceTemplate sortTemplate : productionsMap.values()) {
			sortTemplate.sort(new AlphabeticalSortOrder<IInstanceObject>());
		}
		
		// The order of the returned templates follows HashMap iteration and is not stable; only
		// the objects inside each template are sorted.
		return productionsMap.values();
	}
}
