/*
 * Computes the worst-case stack each task needs and checks it against the device's stack limit.
 * calculate walks every task's instances and recurses through child calls via
 * calculateInstanceStack, which combines a pou's own entry in the shared stackUsageMap with the
 * largest function-pointer target found by calculateTemplateStack. Per-task results are written
 * back into that same map under the lower-cased task name. Limit violations are gathered in a
 * lazily created error list, read through hasError and getErrors, so calculate must run before
 * those getters give results.
 */
package com.dravera.ssp.compiler.backend2.model.stack;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplate;
import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.common.interfaces.IDeviceStackLimit;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstance;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceRoot;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.stack.DeviceStackLimitFactory;
import com.dravera.ssp.compiler.common.model.stack.DynamicDeviceStackLimit;
import com.dravera.ssp.compiler.common.model.stack.StaticDeviceStackLimit;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.ETaskType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.PouTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StackUsageCalculatorB {

	private final IInstanceTable instanceTable;
	/**
	 * Supplied by the caller and mutated: it is read for per-pou usage keyed by lower-cased pou
	 * name, and it receives one entry per task.
	 */
	private HashMap<String, Long> stackUsageMap;
	private List<Exception> errors;
	private IBackendInstanceTemplateList<IInstanceTemplate> templateList;
	/**
	 * Memo of function-pointer usage per reference name; it is recreated on every calculate call,
	 * so it only holds results of the current run.
	 */
	private HashMap<String, Long> stackUsageCache;
	private final CompilerVariations variations;
	private final IDeviceStackLimit deviceStackLimit;

	public StackUsageCalculatorB(IInstanceTable instanceTable, HashMap<String, Long> stackUsageMap,
								 IBackendInstanceTemplateList<IInstanceTemplate> templateList,
								 CompilerVariations variations) {

		this.instanceTable = instanceTable;
		this.stackUsageMap = stackUsageMap;
		this.templateList = templateList;
		this.variations = variations;
		// Decides between dynamic and static limit checking; calculate casts it according to
		// isDynamicStack.
		this.deviceStackLimit = DeviceStackLimitFactory.get(this.variations);
	}
	
	public void calculate() {
		
		stackUsageCache = new HashMap<>();
		// Every root, pseudo tasks included, gets a map entry, so the later lookups never hit a
		// missing key when unboxing. Pseudo tasks skip every instance and so record 0.
		for (IInstanceRoot task : instanceTable.getInstances()) {
			long neededStack = 0;
			for (IInstance instance : task.getInstances()) {

				if (task.getTaskType() == ETaskType.PSEUDO_TASK) {
					continue;
				}
				
				// Only PSEUDO_POU instances count, and their results are summed: two entries
				// needing 120 and 80 give 200.
				if (instance.getPouType() == PouTypeEnum.PSEUDO_POU) {
					neededStack += calculateInstanceStack(instance);
				}
			}
			if (variations.getTarget() == ECpuArchitecture.x86_32_elf) {
				// The elf target gets no stack usage from this calculation.
				stackUsageMap.put(task.getTaskName().toLowerCase(), 0L);
			} else {
				stackUsageMap.put(task.getTaskName().toLowerCase(), neededStack);
			}
		}

		if (deviceStackLimit.isDynamicStack()) {
			DynamicDeviceStackLimit dynamicStackLimit = ((DynamicDeviceStackLimit)deviceStackLimit);
			// In dynamic mode all non-pseudo tasks share one overall budget, and each reserves at
			// least the minimum user stack plus the PLC task stack size. With overall 1000,
			// minimum 200, PLC size 50 and tasks needing 100 and 300, the reservation is 250 + 350
			// = 600, leaving 400.
			long remainingStack = dynamicStackLimit.getOverallStack();
			long totalStack = remainingStack;
			for (IInstanceRoot root : this.instanceTable.getInstances()) {
				if (root.getTaskType() == ETaskType.PSEUDO_TASK) {
					continue;
				}
				long taskStack = stackUsageMap.get(root.getTaskName().toLowerCase());
				long taskSize = Math.max(
						dynamicStackLimit.getMinimumUserStackUsage(),
						taskStack
				);
				taskSize += dynamicStackLimit.getPlcTaskStackSize();
				remainingStack -= (taskSize);
			}
			if (remainingStack < 0) {
				if (errors == null) {
					errors = new ArrayList<>();
				}
				// The needed value is total minus remaining, so a remaining of -150 against a
				// total of 1000 reports 1150. Only one error is added, however many tasks
				// contribute.
				errors.add(new BackendControllerException(
						String.format("Overall Stack size exceeded. Stack Needed: %d. Limit: %d",
								totalStack - remainingStack,
								totalStack)));
			}
		} else {
			StaticDeviceStackLimit staticDeviceStackLimit = ((StaticDeviceStackLimit)deviceStackLimit);
			// Static mode checks each task alone against the same per-task limit and adds one
			// error per exceeding task.
			for (IInstanceRoot root : this.instanceTable.getInstances()) {
				if (root.getTaskType() == ETaskType.PSEUDO_TASK) {
					continue;
				}
				long taskStack = stackUsageMap.get(root.getTaskName().toLowerCase());
				if (staticDeviceStackLimit.getTaskLimit() < taskStack) {
					if (errors == null) {
						errors = new ArrayList<>();
					}
					errors.add(
							new BackendControllerException(String.format("Stack size exceeded for task: %s. Actual stack size: %d, Limit: %d",
							root.getTaskName(),
							taskStack, staticDeviceStackLimit.getTaskLimit())));
				}
			}
		}

	}

	/* 
	 * calculates the longest stack usage a pou uses
	 * this stack usage the poutype itself and all the ones that are called be this pou
	 * and it's subcalls.
	 * Every subcall is executed after each other but not nested.  
	 */
	private long calculateInstanceStack(IInstance pou) {
		long subCallUsage = 0; // save longest call size
		
		// This lookup uses the pou name as given, unlike the lower-cased lookup in
		// calculatePouStack.
		IInstanceTemplate template = (IInstanceTemplate) templateList.getInstanceTemplateByName(pou.getPouName());
		

		
		for (IInstance subCall : pou.getChildInstances()) {
			subCallUsage = Math.max(subCallUsage, calculateInstanceStack(subCall));
		}	

		// Only the largest child result counts, not their sum. It competes with the template's
		// function-pointer usage, and the pou's own usage is added on top: children needing 100
		// and 60, no template and own usage 40 give 140.
		return (Math.max(subCallUsage, template != null ? calculateTemplateStack(template) : 0)  + calculatePouStack(pou));
	}
	
	/*
	 * calculates the stack usage of this pou
	 * this includes the stack needed by the pou and every data type that is a template and a function pointer.
	 */
	private long calculatePouStack(IInstance pou) {
		String pouName = pou.getPouName().toLowerCase();
		
		IInstanceTemplate template = (IInstanceTemplate) templateList.getInstanceTemplateByName(pouName);
		long templateStackUsage = 0;

		// Only BackendInstanceTemplate templates contribute function-pointer usage here, and a pou
		// with no map entry counts its own usage as 0.
		if (template != null && template instanceof BackendInstanceTemplate) {
			templateStackUsage = calculateTemplateStack(template);
		}
		
		if (stackUsageMap.containsKey(pouName)) {
			return (stackUsageMap.get(pouName) + templateStackUsage);
		} else {
			return templateStackUsage;
		}
	}

	/*
	 * calculates the longest stack usage of all Fct-Pointers of a template,
	 * including the Fct-Pointers in the templates they refer to.
	 * Results are cached per reference name.
	 */
	private long calculateTemplateStack(IInstanceTemplate template) {
		long longestFctPtr = 0;
		
		for (IInstanceObject obj : template.getInstanceObjects()) {
			if (obj.getTypeEnum() == ETypeData.FCT_PTR) {
				long stackUsage = 0;
				// Both the cache and the map are keyed by the reference name as given, without
				// lower-casing.
				if (stackUsageCache.containsKey(obj.getReferenceName())) {
					stackUsage = stackUsageCache.get(obj.getReferenceName());
				} else {
					IInstanceTemplate instTempl = (IInstanceTemplate) templateList.getInstanceTemplateByName(obj.getReferenceName());
					long templStackusage = 0;
					
					if (instTempl != null && instTempl instanceof BackendInstanceTemplate) {
						templStackusage = calculateTemplateStack(instTempl);
					}
					if (stackUsageMap.containsKey(obj.getReferenceName())) {
						stackUsage = (stackUsageMap.get(obj.getReferenceName()) + templStackusage);
					} else {
						stackUsage = templStackusage;
					}

					// The entry is stored only after the recursive call for the referenced
					// template returns.
					stackUsageCache.put(obj.getReferenceName(), stackUsage);
				}
				
				longestFctPtr = Math.max(longestFctPtr, stackUsage);
			}
		}
		return longestFctPtr;
	}

	public HashMap<String, Long> getStackUsageMap() {
		return stackUsageMap;
	}

	public boolean hasError() {
		// Returns true once any error was added. The list is never cleared, so errors from earlier
		// calculate calls remain, and getErrors returns null while there are none.
		if (errors == null) {
			return false;
		}
		return true;
	}

	public List<Exception> getErrors() {
		return errors;
	}
}
