/*
 * Checks that two backend outputs, labelled A and B and each paired with a byte order, describe
 * the same result, and throws a CompilerException at the first field that differs. compare()
 * drives the run: it optionally walks the instance table, task configuration and var
 * configuration, and then always walks the instance LNS tree and the per-POU LNS trees. Most lists
 * are compared pairwise in iteration order after a size check, while productions, consumptions and
 * LNS children are matched by name. Several checks relax for data marked channel-A-only, and in
 * those checks only A's flag decides. The only mutable state is the comparable flag, so compare()
 * can be called again with the same result.
 */
package com.dravera.ssp.compiler.common;

import com.dravera.ssp.compiler.backend.interfaces.IBackendOutput;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorDataList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendDescriptorEntry;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscPouData;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IPouLnsArrayInfo;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IPouLnsNode;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IPouLnsRange;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstance;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IInstanceTableLnsNode;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IBackendTaskConfiguration;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IBackendTaskConfigurationTable;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfiguration;
import com.dravera.ssp.compiler.common.errors.CompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IGlobalReference;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.INVVariable;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IRamVariable;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarConfigFunctionReference;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarInstanceData;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BackendComparator {

	/**
	 * The two outputs under comparison. Every check reads A first and then steps through or looks
	 * up B in parallel, and the error messages name B as the side where A's data is missing.
	 */
	private final IBackendOutput outputA;
	private final IBackendOutput outputB;
	
	/**
	 * Read only by compareRamVariables, where RAM variable data strings are compared only when
	 * these two orders are equal.
	 */
	private final ByteOrder byteOrderA;
	private final ByteOrder byteOrderB;
	
	//Enables or disables the instance table, task configuration and var configuration comparison
	private boolean comparable = true;
	
	/**
	 * Stores the references as given, with no null checks; a null output or byte order shows up
	 * only when a check dereferences it.
	 */
	public BackendComparator(IBackendOutput outputA, IBackendOutput outputB, ByteOrder byteOrderA, ByteOrder byteOrderB) {
		this.outputA = outputA;
		this.outputB = outputB;
		
		this.byteOrderA = byteOrderA;
		this.byteOrderB = byteOrderB;
	}
	
	/**
	 * The flag defaults to true. Passing false limits compare() to the two LNS comparisons, which
	 * run in either case.
	 */
	public void setComparable(boolean comparable){
		this.comparable = comparable;
	}
	
	/**
	 * Compares the two backend outputs.
	 * @throws CompilerException if the outputs differ
	 * */
	public void compare() throws CompilerException {
		// Sections run in a fixed order and the first mismatch throws, so later sections are never
		// reached once an earlier one fails. For example, a task-configuration mismatch hides any
		// var-configuration difference.
		if(comparable){
			compareInstanceTable();
			compareTaskConfiguration();
			compareVarConfiguration();
		}
		
		//Runs regardless of the comparable flag
		compareInstanceLns();
		// The POU comparison runs last and looks only at POUs present in both maps.
		comparePouData();
	}
	
	/**
	 * Requires equal resource names and the same count of instance data entries, then pairs the
	 * entries by position and hands each pair's four sublists to the dedicated comparers. If one
	 * output lists the same entries in another order, the instance-number check fails.
	 */
	private void compareVarConfiguration() throws CompilerException {
		IVarConfiguration genericOutputA = outputA.getVarConfiguration().getVarConfiguration();
		IVarConfiguration genericOutputB = outputB.getVarConfiguration().getVarConfiguration();
		
		//Resource Name
		if(!genericOutputA.getResourceName().equalsIgnoreCase(genericOutputB.getResourceName())){
			// Resource names compare case-insensitively, as do most strings in this class.
			throw new CompilerException("Resource names of the VarConfiguration do not match.");
		}
		
		//Var Instance data
		List<IVarInstanceData> varInstanceDataA = genericOutputA.getInstanceData();
		List<IVarInstanceData> varInstanceDataB = genericOutputB.getInstanceData();

		// The size check up front lets the lockstep loop consume both iterators fully. Without it,
		// trailing entries in the longer list would go unnoticed, because the loop stops at the
		// shorter one.
		if(varInstanceDataA.size() == varInstanceDataB.size()){
			Iterator<IVarInstanceData> iterA = varInstanceDataA.iterator();
			Iterator<IVarInstanceData> iterB = varInstanceDataB.iterator();
			
			while(iterA.hasNext() && iterB.hasNext()){
				IVarInstanceData nextA = iterA.next();
				IVarInstanceData nextB = iterB.next();
				
				//Number of instance
				if(nextA.getInstanceNumber() != nextB.getInstanceNumber()){
					// Instance numbers must agree position by position, not merely as a set.
					throw new CompilerException("Instance number of the variable instance data do not match.");
				}
				
				//function references
				List<IVarConfigFunctionReference> functionReferencesA = nextA.getFunctionReferences();
				List<IVarConfigFunctionReference> functionReferencesB = nextB.getFunctionReferences();
				// Function references, global references, NV variables and RAM variables are
				// checked in that order, so the first differing category decides the error
				// message.
				compareFunctionReferences(functionReferencesA, functionReferencesB);
				
				//global references
				List<IGlobalReference> globalReferencesA = nextA.getGlobalReferences();
				List<IGlobalReference> globalReferencesB = nextB.getGlobalReferences();
				compareGlobalReferences(globalReferencesA, globalReferencesB);
				
				//nv variables
				List<INVVariable> nvVariablesA = nextA.getNVVariables();
				List<INVVariable> nvVariablesB = nextB.getNVVariables();
				compareNvVariables(nvVariablesA, nvVariablesB);
				
				//ram variables
				List<IRamVariable> ramVariablesA = nextA.getRamVariables();
				List<IRamVariable> ramVariablesB = nextB.getRamVariables();
				compareRamVariables(ramVariablesA, ramVariablesB);
			}
			
		}else{
			// Differing counts throw before any entry is inspected.
			throw new CompilerException("Number of Instance Data in Var Configuration do not match.");
		}
	}

	/**
	 * Pairs RAM variables by position after a count check, then compares data, size and offset in
	 * instance.
	 */
	private void compareRamVariables(List<IRamVariable> ramVariablesA, List<IRamVariable> ramVariablesB) throws CompilerException {
		if(ramVariablesA.size() == ramVariablesB.size()){
			Iterator<IRamVariable> iterA = ramVariablesA.iterator();
			Iterator<IRamVariable> iterB = ramVariablesB.iterator();
			
			while(iterA.hasNext() && iterB.hasNext()){
				IRamVariable nextA = iterA.next();
				IRamVariable nextB = iterB.next();
				
				//data
				if(byteOrderA.equals(byteOrderB) && !nextA.getData().equalsIgnoreCase(nextB.getData())){
					throw new CompilerException("Data of Ram Variable does not match.");
				}

				//size
				if(nextA.getSize() != nextB.getSize()){
					throw new CompilerException("Size of Ram Variable does not match.");
				}
				
				//offset in instance
				if(nextA.getOffsetInInstance() != nextB.getOffsetInInstance()){
					throw new CompilerException("Offset in instance of Ram Variable does not match.");
				}
			}
		}else{
			// The same count-first rule as the other sublist comparers.
			throw new CompilerException("Number of Ram Variables in Var Configuration do not match.");
		}
	}

	/**
	 * Pairs NV variables by position and requires equal offset, size and storage class, plus
	 * case-insensitively equal data, ID and data type. Unlike RAM variable data, NV data is
	 * compared whatever the byte orders are.
	 */
	private void compareNvVariables(List<INVVariable> nvVariablesA, List<INVVariable> nvVariablesB) throws CompilerException {
		if(nvVariablesA.size() == nvVariablesB.size()){
			Iterator<INVVariable> iterA = nvVariablesA.iterator();
			Iterator<INVVariable> iterB = nvVariablesB.iterator();
			
			while(iterA.hasNext() && iterB.hasNext()){
				INVVariable nextA = iterA.next();
				INVVariable nextB = iterB.next();
				
				//offset in ram instance
				if(nextA.getOffsetInRamInstance() != nextB.getOffsetInRamInstance()){
					throw new CompilerException("Offset in Ram Instance of NV Variables in Var Configuration does not match.");
				}
				
				//size
				if(nextA.getSize() != nextB.getSize()){
					throw new CompilerException("Size of NV Variables in Var Configuration does not match.");
				}
				
				//data
				if(!nextA.getData().equalsIgnoreCase(nextB.getData())){
					throw new CompilerException("Data of NV Variables in Var Configuration does not match.");
				}
				
				//id
				if(!nextA.getId().equalsIgnoreCase(nextB.getId())){
					throw new CompilerException("ID of NV Variables in Var Configuration does not match.");
				}
				
				//storage class
				if(nextA.getStorageClass() != nextB.getStorageClass()){
					throw new CompilerException("Storage class of NV Variables in Var Configuration does not match.");
				}
				
				//data type
				if(!nextA.getDataType().equalsIgnoreCase(nextB.getDataType())){
					throw new CompilerException("Data type of NV Variables in Var Configuration does not match.");
				}
			}
		}else{
			throw new CompilerException("Number of Nv Variables in Var Configuration do not match.");
		}
	}

	/**
	 * Only the local and global offsets of each positional pair are compared; no other property of
	 * a global reference is read.
	 */
	private void compareGlobalReferences(List<IGlobalReference> globalReferencesA, List<IGlobalReference> globalReferencesB) throws CompilerException {
		if(globalReferencesA.size() == globalReferencesB.size()){
			Iterator<IGlobalReference> iterA = globalReferencesA.iterator();
			Iterator<IGlobalReference> iterB = globalReferencesB.iterator();
			
			while(iterA.hasNext() && iterB.hasNext()){
				IGlobalReference nextA = iterA.next();
				IGlobalReference nextB = iterB.next();
				if(nextA.getOffsetInLocalInstance() != nextB.getOffsetInLocalInstance()){
					throw new CompilerException("Offset in local instance of Global References in Var Configuration do not match.");
				}
				if(nextA.getOffsetInGlobalInstance() != nextB.getOffsetInGlobalInstance()){
					throw new CompilerException("Offset in global instance of Global References in Var Configuration do not match.");
				}
			}
		}else{
			throw new CompilerException("Number of Global Refrences in Var Configuration do not match.");
		}
	}

	/**
	 * Compares function references pairwise by position after a count check. The data access
	 * string is compared case-insensitively and the numeric fields exactly.
	 */
	private void compareFunctionReferences(List<IVarConfigFunctionReference> functionReferencesA, List<IVarConfigFunctionReference> functionReferencesB) throws CompilerException {
		if(functionReferencesA.size() == functionReferencesB.size()){
			Iterator<IVarConfigFunctionReference> iterA = functionReferencesA.iterator();
			Iterator<IVarConfigFunctionReference> iterB = functionReferencesB.iterator();
			
			while(iterA.hasNext() && iterB.hasNext()){
				IVarConfigFunctionReference nextA = iterA.next();
				IVarConfigFunctionReference nextB = iterB.next();
				
				if(nextA.getCodeIndex() != nextB.getCodeIndex()){
					throw new CompilerException("Code Index of Function Reference in Var Configuration does not match.");
				}
				if(!nextA.getDataAccessString().equalsIgnoreCase(nextB.getDataAccessString())){
					throw new CompilerException("Data Access String of Function Reference in Var Configuration does not match.");
				}
				if(nextA.getInitOffset() != nextB.getInitOffset()){
					throw new CompilerException("Init Offset of Function Reference in Var Configuration does not match.");
				}
				// A differing init size is tolerated when A's reference contains channel-A-only
				// data; B's flag is not consulted. For example, init sizes 40 and 32 pass if A
				// reports channel-A-only data and throw otherwise.
				if(nextA.getInitSize() != nextB.getInitSize() && !nextA.containsChannelAOnlyData()){
					throw new CompilerException("Init Size of Function Reference in Var Configuration does not match.");
				}
				if(nextA.getInstanceID() != nextB.getInstanceID()){
					throw new CompilerException("Instance ID of Function Reference in Var Configuration does not match.");
				}
				if(nextA.getOffsetInInstance() != nextB.getOffsetInInstance()){
					throw new CompilerException("Offset in instance of Function Reference in Var Configuration does not match.");
				}
			}
		}else{
			throw new CompilerException("Number of Function Refrences in Var Configuration do not match.");
		}

	}
	
	/**
	 * Checks the resource name first, then productions and consumptions by name, then the event
	 * task numbers of both tables, and finally the task configurations by position.
	 */
	private void compareTaskConfiguration() throws CompilerException {
		IMscTaskConfiguration mscTaskConfigurationA = outputA.getTaskConfiguration();
		IMscTaskConfiguration mscTaskConfigurationB = outputB.getTaskConfiguration();
		
		if(!mscTaskConfigurationA.getResourceName().equalsIgnoreCase(mscTaskConfigurationB.getResourceName())){
			throw new CompilerException("Resource names of the Backend Instance Table do not match.");
		}
		
		//Productions
		IBackendInstanceTemplateList<IInstanceTemplate> mscTaskConfigurationProductionsA = mscTaskConfigurationA.getProductions();
		IBackendInstanceTemplateList<IInstanceTemplate> mscTaskConfigurationProductionsB = mscTaskConfigurationB.getProductions();
		
		// Productions are matched by name rather than by position, so their order may differ
		// between the outputs. The loop also requires every production in A to find a partner in
		// B.
		if(mscTaskConfigurationProductionsA.getElements().size() == mscTaskConfigurationProductionsB.getElements().size()){
			for(IInstanceTemplate iT : mscTaskConfigurationProductionsA.getElements()){
				IInstanceTemplate other = mscTaskConfigurationProductionsB.getInstanceTemplateByName(iT.getName());
				if(other != null){
					compareInstanceTemplates(iT, other);
				}else{
					// A production name present in A but not found in B throws here even though
					// the counts matched.
					throw new CompilerException("Productions do not match.");
				}
			}
		}else{
			throw new CompilerException("Different number of productions.");
		}
		
		//Consumptions
		IBackendInstanceTemplateList<IInstanceTemplate> mscTaskConfigurationConsumtpionsA = mscTaskConfigurationA.getConsumptions();
		IBackendInstanceTemplateList<IInstanceTemplate> mscTaskConfigurationConsumtpionsB = mscTaskConfigurationB.getConsumptions();
		
		// Consumptions follow the same name-based rule as productions.
		if(mscTaskConfigurationConsumtpionsA.getElements().size() == mscTaskConfigurationConsumtpionsB.getElements().size()){
			for(IInstanceTemplate iT : mscTaskConfigurationConsumtpionsA.getElements()){
				IInstanceTemplate other = mscTaskConfigurationConsumtpionsB.getInstanceTemplateByName(iT.getName());
				if(other != null){
					compareInstanceTemplates(iT, other);
				}else{
					throw new CompilerException("Consumptions do not match.");
				}
			}
		}else{
			throw new CompilerException("Different number of consumptions.");
		}
		
		// The event task numbers below are checked on each side against a fixed value rather than
		// against each other.
		IBackendTaskConfigurationTable taskConfigurationTableA = mscTaskConfigurationA.getTaskConfigurationTable();
		IBackendTaskConfigurationTable taskConfigurationTableB = mscTaskConfigurationB.getTaskConfigurationTable();
		
		// All seven event task numbers in both tables, fourteen values in all, must equal 65535. A
		// single other value in either table fails the comparison, even if A and B agree on it.
		if(taskConfigurationTableA.getTaskNumberForAfterResetEvent() != 65535
				|| taskConfigurationTableA.getTaskNumberForBeforeResetEvent() != 65535
				|| taskConfigurationTableA.getTaskNumberForDivByZeroEvent() != 65535
				|| taskConfigurationTableA.getTaskNumberForOutOfBoundsEvent() != 65535
				|| taskConfigurationTableA.getTaskNumberForShutdownEvent() != 65535
				|| taskConfigurationTableA.getTaskNumberForStartEvent() != 65535
				|| taskConfigurationTableA.getTaskNumberForStopEvent() != 65535
				|| taskConfigurationTableB.getTaskNumberForAfterResetEvent() != 65535
				|| taskConfigurationTableB.getTaskNumberForBeforeResetEvent() != 65535
				|| taskConfigurationTableB.getTaskNumberForDivByZeroEvent() != 65535
				|| taskConfigurationTableB.getTaskNumberForOutOfBoundsEvent() != 65535
				|| taskConfigurationTableB.getTaskNumberForShutdownEvent() != 65535
				|| taskConfigurationTableB.getTaskNumberForStartEvent() != 65535
				|| taskConfigurationTableB.getTaskNumberForStopEvent() != 65535){
			throw new CompilerException("One of the task config events is not 65535");
		}
		
		Iterator<ITaskConfiguration> taskConfigurationsIterA = taskConfigurationTableA.getTaskConfigurations().iterator();
		Iterator<ITaskConfiguration> taskConfigurationsIterB = taskConfigurationTableB.getTaskConfigurations().iterator();
		
		// Task configurations are compared by position after a size check. The iterators are
		// created before the check but are only advanced inside it.
		if(taskConfigurationTableA.getTaskConfigurations().size() == taskConfigurationTableB.getTaskConfigurations().size()){
			while(taskConfigurationsIterA.hasNext() && taskConfigurationsIterB.hasNext()){
				compareTaskConfigurations(taskConfigurationsIterA.next(), taskConfigurationsIterB.next());
			}
		}else{
			throw new CompilerException("Different number of task configurations");
		}
	}
	
	/**
	 * The casts assume both templates are IBackendInstanceTemplate; any other implementation
	 * raises ClassCastException before a field is read.
	 */
	private void compareInstanceTemplates(IInstanceTemplate intemA, IInstanceTemplate intemB) throws CompilerException {
		IBackendInstanceTemplate iTA = (IBackendInstanceTemplate) intemA;
		IBackendInstanceTemplate iTB = (IBackendInstanceTemplate) intemB;
		
		// The channel-A-only flags of templates must agree on both sides, unlike the init-size
		// checks, where only A's flag matters.
		if(iTA.isChannelAonly() != iTB.isChannelAonly()){
			throw new CompilerException("Different channel A only in backend instance template");
		}
		
		//Instance Objects
		if(iTA.getInstanceObjects().size() == iTB.getInstanceObjects().size()){
			Iterator<IInstanceObject> iOAIter = iTA.getInstanceObjects().iterator();
			Iterator<IInstanceObject> iOBIter = iTB.getInstanceObjects().iterator();
			
			while(iOAIter.hasNext() && iOBIter.hasNext()){
				compareInstanceObjects(iOAIter.next(), iOBIter.next());
			}
		}else{
			throw new CompilerException("Instance templates have different numbers of instance objects.");
		}
		
		if(iTA.isGlobal() != iTB.isGlobal()){
			throw new CompilerException("Different isGlobal in backend instance template");
		}
		
		if(iTA.isImplcitDeclared() != iTB.isImplcitDeclared()){
			throw new CompilerException("Different isImplicitlyDefined in backend instance template");
		}
		
		if(iTA.isConsumptionTemplate() != iTB.isConsumptionTemplate()){
			throw new CompilerException("Different isConsumption in backend instance template");
		}
		
		if(iTA.isProductionTemplate() != iTB.isProductionTemplate()){
			throw new CompilerException("Different isProduction in backend instance template");
		}
		
		if(iTA.getOffset() != iTB.getOffset()){
			throw new CompilerException("Different offset in backend instance template");
		}
		
		if(iTA.getPouType() != iTB.getPouType()){
			throw new CompilerException("Different pou type in backend instance template");
		}
		
		if(iTA.getProtectionState() != iTB.getProtectionState()){
			throw new CompilerException("Different protected flag in backend instance template");
		}
		
		if(iTA.getSize() != iTB.getSize()){
			throw new CompilerException("Different size in backend instance template");
		}
		
		if(iTA.getSizeOfLargestElement() != iTB.getSizeOfLargestElement()){
			throw new CompilerException("Different size of largest element in backend instance template");
		}
		
		if(!iTA.getName().equalsIgnoreCase(iTB.getName())){
			throw new CompilerException("Different template name in backend instance template");
		}
		
		if(iTA.getTypeEnum() != iTB.getTypeEnum()){
			throw new CompilerException("Different type enum in backend instance template");
		}
		
	}
	
	/**
	 * Casts as compareInstanceTemplates does, then compares flags and enum-like values with !=,
	 * names and paths case-insensitively, and the optional parts under their own null rules below.
	 */
	private void compareInstanceObjects(IInstanceObject iOA, IInstanceObject iOB) throws CompilerException {
		IBackendInstanceObject instanceObjectA = (IBackendInstanceObject) iOA;
		IBackendInstanceObject instanceObjectB = (IBackendInstanceObject) iOB;
		
		if(instanceObjectA.isChannelAonly() != instanceObjectB.isChannelAonly()){
			throw new CompilerException("Different channel a only in backend instance object");
		}
		
		if(instanceObjectA.getEdgeClass() != instanceObjectB.getEdgeClass()){
			throw new CompilerException("Different edge class in backend instance object");
		}
		
		// Extension parameters are checked element by element only when both lists are non-null
		// and of equal length. When either list is null or the lengths differ, this step passes
		// without error.
		if(instanceObjectA.getExtensionParameters() != null && instanceObjectB.getExtensionParameters() != null &&
				instanceObjectA.getExtensionParameters().size() == instanceObjectB.getExtensionParameters().size()){
			for(int index = 0; index < instanceObjectA.getExtensionParameters().size(); index++){
				if(instanceObjectA.getExtensionParameters().get(index) != instanceObjectB.getExtensionParameters().get(index)){
					throw new CompilerException("Different extension list in backend instance object");
				}
			}
		}
		
		// Two nulls pass. Exactly one null, or texts that differ ignoring case, throws.
		if(!(instanceObjectA.getExtensionOf() == null && instanceObjectB.getExtensionOf() == null)){
			if(instanceObjectA.getExtensionOf() == null || instanceObjectB.getExtensionOf() == null || !instanceObjectA.getExtensionOf().equalsIgnoreCase(instanceObjectB.getExtensionOf())){
				throw new CompilerException("Different extension of in backend instance object");
			}
		}
		
		if(instanceObjectA.isFailsafe() != instanceObjectB.isFailsafe()){
			throw new CompilerException("Different failsafe flag in backend instance object");
		}
		
		if(!instanceObjectA.getInstancePath().equalsIgnoreCase(instanceObjectB.getInstancePath())){
			throw new CompilerException("Different instance path in backend instance object");
		}
		
		if(instanceObjectA.getIOLocationClass() != instanceObjectB.getIOLocationClass()){
			throw new CompilerException("Different io location in backend instance object");
		}
		
		if(instanceObjectA.isLeaf() != instanceObjectB.isLeaf()){
			throw new CompilerException("Different leaf flag in backend instance object");
		}
		
		if(!instanceObjectA.getElementName().equalsIgnoreCase(instanceObjectB.getElementName())){
			throw new CompilerException("Different element name in backend instance object");
		}
		
		if(instanceObjectA.getOffset() != instanceObjectB.getOffset()){
			throw new CompilerException("Different offset in backend instance object");
		}
		
		// Count ranges are compared only when both arrays exist, and a null on either side passes.
		// Two non-null arrays of different lengths throw, and each range pair must agree on lower
		// bound, upper bound and size.
		if(instanceObjectA.getCount() != null && instanceObjectB.getCount() != null){
			if(instanceObjectA.getCount().length == instanceObjectB.getCount().length){
				IRange[] rangesA = instanceObjectA.getCount();
				IRange[] rangesB = instanceObjectB.getCount();
				
				for(int index = 0; index < rangesA.length; index++){
					IRange rangeA = rangesA[index];
					IRange rangeB = rangesB[index];
					
					if(rangeA.lower() != rangeB.lower()){
						throw new CompilerException("Different range lower bound in backend instance object");
					}
					
					if(rangeA.upper() != rangeB.upper()){
						throw new CompilerException("Different range upper bound in backend instance object");
					}
					
					if(rangeA.size() != rangeB.size()){
						throw new CompilerException("Different range size in backend instance object");
					}
				}
			}else{
				throw new CompilerException("Different number of Ranges in backend instance object");
			}
		}
		
		if(!instanceObjectA.getShortElementName().equalsIgnoreCase(instanceObjectB.getShortElementName())){
			throw new CompilerException("Different short element name in backend instance object");
		}
		
		if(instanceObjectA.getSize() != instanceObjectB.getSize()){
			throw new CompilerException("Different size in backend instance object");
		}
		
		//SSPID, can be null
		String sspIdA = instanceObjectA.getSspIdName();
		String sspIdB = instanceObjectB.getSspIdName();
		
		// Treats two nulls as equal and a single null as a mismatch, and otherwise compares the
		// names ignoring case.
		if(sspIdA != null && sspIdB != null){
			//Both non-null check them
			if(!instanceObjectA.getSspIdName().equalsIgnoreCase(instanceObjectB.getSspIdName())){
				throw new CompilerException("Different Ssp Id in backend instance object");	
			}
		}else if(sspIdA != null && sspIdB == null){
			throw new CompilerException("Different Ssp Id in backend instance object");			
		}else if(sspIdA == null && sspIdB != null){
			throw new CompilerException("Different Ssp Id in backend instance object");						
		}
		//Nothing was thrown: Ok
		
		if(instanceObjectA.getStorageClass() != instanceObjectB.getStorageClass()){
			throw new CompilerException("Different storage class in backend instance object");
		}
		
		if(instanceObjectA.getSymbolClass() != instanceObjectB.getSymbolClass()){
			throw new CompilerException("Different symbol class in backend instance object");
		}
		
		if(instanceObjectA.getTypeEnum() != instanceObjectB.getTypeEnum()){
			throw new CompilerException("Different type enumeration in backend instance object");
		}
	}

	/**
	 * Casts to IBackendTaskConfiguration for the backend-specific fields; the accessed name lists
	 * are read through the common interface.
	 */
	private void compareTaskConfigurations(ITaskConfiguration taskConfigurationA, ITaskConfiguration taskConfigurationB) throws CompilerException {
		IBackendTaskConfiguration tCA = (IBackendTaskConfiguration) taskConfigurationA;
		IBackendTaskConfiguration tCB = (IBackendTaskConfiguration) taskConfigurationB;
		
		// Accessed consumptions and productions are compared by position, ignoring case:
		// ["In1","In2"] matches ["IN1","in2"] but not ["In2","In1"].
		if(taskConfigurationA.getAccessedConsumptions().size() == taskConfigurationB.getAccessedConsumptions().size()){
			int index = 0;
			ArrayList<String> consumptionsB = taskConfigurationB.getAccessedConsumptions();
			for(String str : taskConfigurationA.getAccessedConsumptions()){
				String other = consumptionsB.get(index);
				
				if(!other.equalsIgnoreCase(str)){
					throw new CompilerException("Accessed consumptions do not match");
				}
				index++;
			}
		}else{
			throw new CompilerException("Accessed consumption arrays have a different size");
		}
		
		if(taskConfigurationA.getAccessedProductions().size() == taskConfigurationB.getAccessedProductions().size()){
			int index = 0;
			ArrayList<String> productionsB = taskConfigurationB.getAccessedProductions();
			for(String str : taskConfigurationA.getAccessedProductions()){
				String other = productionsB.get(index);
				
				if(!other.equalsIgnoreCase(str)){
					throw new CompilerException("Accessed productions do not match");
				}
				index++;
			}
		}else{
			throw new CompilerException("Accessed production arrays have a different size");
		}
		
		if(tCA.getCodeIndex() != tCB.getCodeIndex()){
			throw new CompilerException("Different code index of task configurations");
		}
		
		if(tCA.getIntervalTime() != tCB.getIntervalTime()){
			throw new CompilerException("Different interval time of task configurations");
		}
		
		// Output masks must have the same length and equal entries at every index.
		if(tCA.getOutputMask().length == tCB.getOutputMask().length){
			for(int index = 0; index < tCA.getOutputMask().length; index++){
				if(tCA.getOutputMask()[index] != tCB.getOutputMask()[index]){
					throw new CompilerException("Different static output mask of task configurations");
				}
			}
		}else{
			throw new CompilerException("Different sized static output masks of task configurations");
		}
		
		if(tCA.getPriority() != tCB.getPriority()){
			throw new CompilerException("Different priority of task configurations");
		}
		
		if(!tCA.getProgramInstanceName().equalsIgnoreCase(tCB.getProgramInstanceName())){
			throw new CompilerException("Different program instance name of task configurations");
		}
		
		if(tCA.getProgrammInstanceNumber() != tCB.getProgrammInstanceNumber()){
			throw new CompilerException("Different program instance number of task configurations");
		}
		
		if(!tCA.getProgramPouName().equalsIgnoreCase(tCB.getProgramPouName())){
			throw new CompilerException("Different program pou name of task configurations");
		}
		
		if(!tCA.getTaskName().equalsIgnoreCase(tCB.getTaskName())){
			throw new CompilerException("Different task name of task configurations");
		}
		
		if(tCA.getTaskNumber() != tCB.getTaskNumber()){
			throw new CompilerException("Different task number of task configurations");
		}
		
		if(tCA.getWatchdogCounter() != tCB.getWatchdogCounter()){
			throw new CompilerException("Different watchdog counter of task configurations");
		}
		
		if(tCA.getWatchDogTime() != tCB.getWatchDogTime()){
			throw new CompilerException("Different watchdog time of task configurations");
		}
	}
	
	/**
	 * Compares the resource name, then the optional global instance, then the list of flat
	 * instances by position, all through compareFlatInstances.
	 */
	private void compareInstanceTable() throws CompilerException {
		IMscInstanceTable mscInstanceA = outputA.getInstanceTable();
		IMscInstanceTable mscInstanceB = outputB.getInstanceTable();
		// Each instance table object wraps a flat table that holds the resource name, the global
		// instance and the instance list.
		IFlatInstanceTable flatInstanceTableA = mscInstanceA.getInstanceTable();
		IFlatInstanceTable flatInstanceTableB = mscInstanceB.getInstanceTable();
		
		if(!flatInstanceTableA.getResourceName().equalsIgnoreCase(flatInstanceTableB.getResourceName())){
			throw new CompilerException("Resource names of the Backend Instance Table do not match.");
		}
		
		IFlatInstance globalInstanceA = flatInstanceTableA.getGlobalInstance();
		IFlatInstance globalInstanceB = flatInstanceTableB.getGlobalInstance();
		
		// Two missing global instances pass, one missing throws, and two present ones are compared
		// field by field.
		if(globalInstanceA != null && globalInstanceB != null){
			compareFlatInstances(globalInstanceA, globalInstanceB);
		}else if(globalInstanceA != null && globalInstanceB == null){
			throw new CompilerException("Global instances of the Backend Instance Table do not match.");
		}else if(globalInstanceA == null && globalInstanceB != null){
			throw new CompilerException("Global instances of the Backend Instance Table do not match.");
		}
		
		Iterator<IFlatInstance> flatInstancesIterA = flatInstanceTableA.getInstances().iterator();
		Iterator<IFlatInstance> flatInstancesIterB = flatInstanceTableB.getInstances().iterator();
		
		// Instances are paired by position, so the same instances in a different order fail at the
		// first differing field.
		if(flatInstanceTableA.getInstances().size() == flatInstanceTableB.getInstances().size()){
			while(flatInstancesIterA.hasNext() && flatInstancesIterB.hasNext()){
				//compare the flat instances
				this.compareFlatInstances(flatInstancesIterA.next(), flatInstancesIterB.next());
			}
		}else{
			throw new CompilerException("Instance tables have different numbers of instances.");
		}
	}

	/**
	 * Compares the listed fields of the pair in a fixed order: strings ignoring case, all other
	 * values with !=.
	 */
	private void compareFlatInstances(IFlatInstance flatInstanceA, IFlatInstance flatInstanceB) throws CompilerException{
		if(flatInstanceA.isChannelAonly() != flatInstanceB.isChannelAonly()){
			throw new CompilerException("Flat Instance channelAOnly do not match.");
		}
		
		if(!flatInstanceA.getCodeAccessString().equalsIgnoreCase(flatInstanceB.getCodeAccessString())){
			throw new CompilerException("Flat Instance codeAccessString do not match.");
		}
		
		if(flatInstanceA.getCodeIndex() != flatInstanceB.getCodeIndex()){
			throw new CompilerException("Flat Instance code index do not match.");
		}
		
		if(!flatInstanceA.getDataAccessString().equalsIgnoreCase(flatInstanceB.getDataAccessString())){
			throw new CompilerException("Flat Instance dataAccessString do not match.");
		}
		
		if(!flatInstanceA.getDotSeperatedQualifiedInstanceName().equalsIgnoreCase(flatInstanceB.getDotSeperatedQualifiedInstanceName())){
			throw new CompilerException("Flat Instance dot separated instance name do not match.");
		}

		if(!flatInstanceA.getFullQualifiedInstanceName().equalsIgnoreCase(flatInstanceB.getFullQualifiedInstanceName())){
			throw new CompilerException("Flat Instance full qualified instance name do not match.");
		}
		
		if(flatInstanceA.getInitOffset() != flatInstanceB.getInitOffset()){
			throw new CompilerException("Flat Instance init offset do not match.");
		}	
		
		// As for function references, an init size difference is accepted only when A's instance
		// contains channel-A-only data.
		if(flatInstanceA.getInitSize() != flatInstanceB.getInitSize() && !flatInstanceA.containsChannelAOnlyData()){
			throw new CompilerException("Flat Instance init size do not match.");
		}	
		
		if(!flatInstanceA.getInstanceName().equalsIgnoreCase(flatInstanceB.getInstanceName())){
			throw new CompilerException("Flat Instance instance name do not match.");
		}	
		
		if(flatInstanceA.getInstanceNumber() != flatInstanceB.getInstanceNumber()){
			throw new CompilerException("Flat Instance instance number do not match.");
		}
		
		if(flatInstanceA.getOffsetInParentInstance() != flatInstanceB.getOffsetInParentInstance()){
			throw new CompilerException("Flat Instance offset in parent instance do not match.");
		}		
		
		if(flatInstanceA.getParentInstanceNumber() != flatInstanceB.getParentInstanceNumber()){
			throw new CompilerException("Flat Instance parent instance number do not match.");
		}
		
		if(!flatInstanceA.getPouName().equalsIgnoreCase(flatInstanceB.getPouName())){
			throw new CompilerException("Flat Instance pou name do not match.");
		}
		
		if(flatInstanceA.getPouType() != flatInstanceB.getPouType()){
			throw new CompilerException("Flat Instance pou type do not match.");
		}
		
		if(flatInstanceA.getProtectionState() != flatInstanceB.getProtectionState()){
			throw new CompilerException("Flat Instance protected do not match.");
		}
		
		if(flatInstanceA.getTaskNumber() != flatInstanceB.getTaskNumber()){
			throw new CompilerException("Flat Instance task number do not match.");
		}		
	}

	
	/**
	 * Absent instance tables are tolerated here: both absent skips the check and one absent
	 * throws. The same rule then applies to the two LNS roots.
	 */
	private void compareInstanceLns() throws CompilerException {
		IMscInstanceTable mscInstanceA = outputA.getInstanceTable();
		IMscInstanceTable mscInstanceB = outputB.getInstanceTable();
		
		if(mscInstanceA == null && mscInstanceB == null){
			// this is acceptable - no compare
			return;
		}
		
		if(mscInstanceA == null || mscInstanceB == null){
			throw new CompilerException("Instance LNS: missing in one channel!");
		}

		IFlatInstanceTable flatInstanceTableA = mscInstanceA.getInstanceTable();
		IFlatInstanceTable flatInstanceTableB = mscInstanceB.getInstanceTable();
		
		IInstanceTableLnsNode rootA = flatInstanceTableA.getInstanceLns();
		IInstanceTableLnsNode rootB = flatInstanceTableB.getInstanceLns();
		
		if(rootA == null || rootB == null){
			if(rootA != null || rootB != null){
				throw new CompilerException("Instance LNS: missing in one channel!");
			}
		}else{
			compareInstanceLnsNodes(rootA, rootB, flatInstanceTableA, flatInstanceTableB);
		}
	}

	/**
	 * Recursively compares an instance LNS subtree. When both nodes carry an instance number, each
	 * is resolved in its own channel's flat table and the two instances must share a full
	 * qualified name, ignoring case; the numbers themselves may differ. Node names are then
	 * compared case-sensitively, unlike most strings in this class.
	 */
	private void compareInstanceLnsNodes(IInstanceTableLnsNode rootA, IInstanceTableLnsNode rootB, IFlatInstanceTable flatInstanceTableA, IFlatInstanceTable flatInstanceTableB) throws CompilerException {
		Long numberA = rootA.getInstanceNumber();
		Long numberB = rootB.getInstanceNumber();
		
		if(numberA != null && numberB != null){
			IFlatInstance flatInstanceA = findFlatInstance(numberA.intValue(), flatInstanceTableA);
			IFlatInstance flatInstanceB = findFlatInstance(numberB.intValue(), flatInstanceTableB);
			
			// A number that resolves to no flat instance throws, even if the other side also
			// resolves to nothing.
			if(flatInstanceA == null || flatInstanceB == null || !flatInstanceA.getFullQualifiedInstanceName().equalsIgnoreCase(flatInstanceB.getFullQualifiedInstanceName())){
				throw new CompilerException("Instance LNS: Instance FQNs are different!");
			}
		}else if(numberA != null || numberB != null){
			// A number present on one side only is a mismatch; two absent numbers skip the lookup.
			throw new CompilerException("Instance LNS: Instance number is only available in one channel!");
		}
		
		if(!rootA.getName().equals(rootB.getName())){
			throw new CompilerException("Instance LNS: instance names are different!");
		}
		
		if(rootA.getProtectionState() != rootB.getProtectionState()) {
			throw new CompilerException("Instance LNS: protection states are different!");
		}
		
		Iterator<IInstanceTableLnsNode> iterA = rootA.getChildren().iterator();
		Iterator<IInstanceTableLnsNode> iterB = rootB.getChildren().iterator();
		
		// B's children are indexed by name, so children may appear in any order. If B has two
		// children with the same name, the later one replaces the earlier in the map.
		Map<String, IInstanceTableLnsNode> childsB = new HashMap<String, IInstanceTableLnsNode>();
		while(iterB.hasNext()){
			IInstanceTableLnsNode childB = iterB.next();
			childsB.put(childB.getName(), childB);
		}
		
		// Only A's children drive the loop, so a child present only in B raises no error.
		while(iterA.hasNext()){
			IInstanceTableLnsNode childA = iterA.next();
			IInstanceTableLnsNode childB = childsB.get(childA.getName());
			
			// A child missing in B is allowed only if it has an instance number whose flat
			// instance in A is channel-A-only. A child with no instance number, or whose number
			// resolves to nothing, throws.
			if(childB == null) {
				IFlatInstance flatInstanceA = childA.getInstanceNumber() == null ? null : findFlatInstance(childA.getInstanceNumber().intValue(), flatInstanceTableA);
				
				if(flatInstanceA == null || !flatInstanceA.isChannelAonly()) {
					throw new CompilerException("Instance LNS: data is missing in Channel B!");
				}
			} else {
				compareInstanceLnsNodes(childA, childB, flatInstanceTableA, flatInstanceTableB);
			}
		}
	}
	
	/**
	 * Instance number 0 always resolves to the global instance, which may itself be null. Any
	 * other number is found by a linear scan of the instance list, which returns the first match
	 * or null; for example, 7 returns the first flat instance whose number is 7.
	 */
	private IFlatInstance findFlatInstance(int instanceNumber, IFlatInstanceTable flatInstanceTable){
		if(instanceNumber == 0){
			return flatInstanceTable.getGlobalInstance();
		}else{
			for(int i = 0; i < flatInstanceTable.getInstances().size(); i++){
				if(flatInstanceTable.getInstances().get(i).getInstanceNumber() == instanceNumber){
					return flatInstanceTable.getInstances().get(i);
				}
			}
		}
		return null;
	}
	
	/**
	 * Walks only the keys of A's POU map. A POU missing from either map yields null and is
	 * skipped, so a POU present in just one output never causes an error.
	 */
	private void comparePouData() throws CompilerException {
		Map<String, IMscPouData> pouDataListA = outputA.getPouDataMap();
		Map<String, IMscPouData> pouDataListB = outputB.getPouDataMap();
		
		Set<String> keys = pouDataListA.keySet();
		for(String key : keys) {
			IMscPouData pouDataA = pouDataListA.get(key);
			IMscPouData pouDataB = pouDataListB.get(key);
			
			if(pouDataA != null && pouDataB != null) {
				//only POUs present in both channels are compared
				comparePouLnsNodes(pouDataA.getLnsNodeList(), pouDataB.getLnsNodeList(),
						pouDataA.getDescriptorDataList(), pouDataB.getDescriptorDataList());
			}
		}
	}
	
	/**
	 * Recursively compares POU LNS nodes matched by name, resolving descriptor numbers through
	 * each channel's own descriptor list. Nodes without a descriptor number, or whose descriptor
	 * in A is channel-A-only, are skipped together with their whole subtree, because the recursion
	 * into children happens only further down the loop body.
	 */
	private void comparePouLnsNodes(List<IPouLnsNode> nodeListA, List<IPouLnsNode> nodeListB,
			IBackendDescriptorDataList descriptorListA, IBackendDescriptorDataList descriptorListB) throws CompilerException {
		Map<String, IPouLnsNode> mapB = new HashMap<String, IPouLnsNode>();
		for(IPouLnsNode node : nodeListB) {
			mapB.put(node.getName(), node);
		}
		
		for(IPouLnsNode nodeA : nodeListA) {
			if(nodeA.getDescriptorNumber() == null) {
				//there is no descriptor, nothing to compare for this instance
				continue;
			}
			// A's descriptor number indexes A's descriptor list directly after conversion to int.
			IBackendDescriptorEntry descriptorEntryA = descriptorListA.get(nodeA.getDescriptorNumber().intValue());
			
			if(descriptorEntryA.isChannelAonly()) {
				//do not compare the lns for this instance
				continue;
			}
			
			IPouLnsNode nodeB = mapB.get(nodeA.getName());
			// Past the skip checks, B must have a node of the same name, or this throws.
			if(nodeB == null) {
				throw new CompilerException("POU LNS: lns is missing in channel B!");
			}
			
			// B's node is resolved through B's own list, so the two descriptor numbers may differ
			// as long as the entries they point to match.
			IBackendDescriptorEntry descriptorEntryB = descriptorListB.get(nodeB.getDescriptorNumber().intValue());
			compareDescriptorEntries(descriptorEntryA, descriptorEntryB);
			
			//compare ranges
			List<IPouLnsArrayInfo> rangeInfosA = nodeA.getArrayInfoList();
			List<IPouLnsArrayInfo> rangeInfosB = nodeB.getArrayInfoList();
			// Range infos, and the children below, count as present when non-null and non-empty.
			// Absent in both skips the step, present in one channel only throws, and present in
			// both is compared.
			if((rangeInfosA != null && !rangeInfosA.isEmpty()) || (rangeInfosB != null && !rangeInfosB.isEmpty())) {
				if(rangeInfosA == null || rangeInfosA.isEmpty()) {
					throw new CompilerException("POU LNS: range info missing in channel A!");
				}
				if(rangeInfosB == null || rangeInfosB.isEmpty()) {
					throw new CompilerException("POU LNS: range info missing in channel B!");
				}
				compareArrayInfos(rangeInfosA, rangeInfosB, descriptorListA, descriptorListB);
			}
			
			List<IPouLnsNode> childsA = nodeA.getChildren();
			List<IPouLnsNode> childsB = nodeB.getChildren();

			if((childsA != null && !childsA.isEmpty()) || (childsB != null && !childsB.isEmpty())) {
				if(childsA == null || childsA.isEmpty()) {
					throw new CompilerException("POU LNS: childs are missing in channel A!");
				}
				if(childsB == null || childsB.isEmpty()) {
					throw new CompilerException("POU LNS: childs are missing in channel B!");
				}
				
				comparePouLnsNodes(childsA, childsB, descriptorListA, descriptorListB);
			}
		}
	}
	
	/**
	 * Pairs range infos by position, compares their descriptor entries, and then compares their
	 * ranges by position. Leftovers at either level throw: with three ranges in A and two in B,
	 * two pairs are compared and then the leftover check fails.
	 */
	private void compareArrayInfos(List<IPouLnsArrayInfo> rangeInfoListA, List<IPouLnsArrayInfo> rangeInfoListB,
			IBackendDescriptorDataList descriptorListA, IBackendDescriptorDataList descriptorListB) throws CompilerException {
		Iterator<IPouLnsArrayInfo> iterA = rangeInfoListA.iterator();
		Iterator<IPouLnsArrayInfo> iterB = rangeInfoListB.iterator();
		
		if(iterA == null || iterB == null) {
			throw new CompilerException("POU LNS: missing range data");
		}
		
		while(iterA.hasNext() && iterB.hasNext()) {
			IPouLnsArrayInfo rangeInfoA = iterA.next();
			IPouLnsArrayInfo rangeInfoB = iterB.next();
			
			// Descriptor numbers may differ between channels; only the entries they point to are
			// compared.
			IBackendDescriptorEntry descriptorEntryA = descriptorListA.get(rangeInfoA.getDescriptorNr());
			IBackendDescriptorEntry descriptorEntryB = descriptorListB.get(rangeInfoB.getDescriptorNr());
			compareDescriptorEntries(descriptorEntryA, descriptorEntryB);
			
			Iterator<IPouLnsRange> rangeIterA = rangeInfoA.getRanges().iterator();
			Iterator<IPouLnsRange> rangeIterB = rangeInfoB.getRanges().iterator();
			
			//compare range details
			while(rangeIterA.hasNext() && rangeIterB.hasNext()) {
				IPouLnsRange rangeA = rangeIterA.next();
				IPouLnsRange rangeB = rangeIterB.next();
				
				// Range begin and end are compared with !=, and begin is checked first.
				if(rangeA.getBegin() != rangeB.getBegin()) {
					throw new CompilerException("POU LNS: different range begin!");
				}
				if(rangeA.getEnd() != rangeB.getEnd()) {
					throw new CompilerException("POU LNS: different range end!");
				}
			}
			
			if(rangeIterA.hasNext() || rangeIterB.hasNext()) {
				//one channel has ranges left over
				throw new CompilerException("POU LNS: different number of range informations!");				
			}			
		}
		
		// This check catches a longer range-info list in either channel, since the outer loop
		// stops at the shorter one.
		if(iterA.hasNext() || iterB.hasNext()) {
			//one channel has range infos left over
			throw new CompilerException("POU LNS: different number of range informations!");				
		}
	}
	
	/**
	 * Compares eight descriptor fields with != in a fixed order, so the first difference decides
	 * the error message.
	 */
	private void compareDescriptorEntries(IBackendDescriptorEntry descriptorEntryA, IBackendDescriptorEntry descriptorEntryB) throws CompilerException {
		if(descriptorEntryA.getArrayElements() != descriptorEntryB.getArrayElements()) {
			throw new CompilerException("POU LNS: number of array elements is different!");
		}
		if(descriptorEntryA.getDataSize() != descriptorEntryB.getDataSize()) {
			throw new CompilerException("POU LNS:data size is different!");
		}
		if(descriptorEntryA.getLocation() != descriptorEntryB.getLocation()) {
			throw new CompilerException("POU LNS: location is different!");
		}
		if(descriptorEntryA.getNumberOfElements() != descriptorEntryB.getNumberOfElements()) {
			throw new CompilerException("POU LNS: number of elements is different!");
		}
		if(descriptorEntryA.getOffset() != descriptorEntryB.getOffset()) {
			throw new CompilerException("POU LNS: offset is different!");
		}
		if(descriptorEntryA.getStorageClass() != descriptorEntryB.getStorageClass()) {
			throw new CompilerException("POU LNS: storage class is different!");
		}
		if(descriptorEntryA.getSymbolClass() != descriptorEntryB.getSymbolClass()) {
			throw new CompilerException("POU LNS: symbol class is different!");
		}
		if(descriptorEntryA.getTypeEnum() != descriptorEntryB.getTypeEnum()) {
			throw new CompilerException("POU LNS: type is different!");
		}			
	}
}
