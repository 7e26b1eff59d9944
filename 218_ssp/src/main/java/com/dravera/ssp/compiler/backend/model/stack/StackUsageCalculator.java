/*
 * Estimates each task's stack need and checks it against the device limit. Call calculate first:
 * it fills the map keyed by lower-cased task name and records errors, which the getters then
 * expose. Each task's pseudo-POU instances are sized recursively as their own stack plus the
 * larger of the deepest child chain and the worst function-pointer target. The limit from
 * DeviceStackLimitFactory then decides the check: a dynamic limit tests all tasks together against
 * one budget, and a static limit tests each task alone.
 */
package com.dravera.ssp.compiler.backend.model.stack;

import com.dravera.ssp.compiler.backend.generators.ninja.PouInfoData;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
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
import java.util.Map;

public class StackUsageCalculator {
	private final IInstanceTable instanceTable;
	private final IBackendInstanceTemplateList<IInstanceTemplate> stackTemplates;
	/**
	 * Stays null until the first limit violation, so getErrors returns null rather than an empty
	 * list when everything fits. calculate never clears it, so repeated calls append.
	 */
	private List<Exception> errors;

	/**
	 * Lower-cased task name to computed stack size. It is null until calculate runs and is
	 * replaced on each call.
	 */
	private HashMap<String, Long> stackUsageMap;

	private CompilerVariations compilerVariations;
	private IBackendInstanceTemplateList<IInstanceTemplate> defaultTemplates;
	/**
	 * Memoizes the function-pointer cost per reference name. It is reset at the start of calculate
	 * and shared by all tasks in that run.
	 */
	private HashMap<String, Long> referenceStackCache;
	/**
	 * Looked up with lower-cased template names, so its keys must be lower case to match.
	 */
	private Map<String, PouInfoData> pouInfos;

	private final IDeviceStackLimit deviceStackLimit;

	public StackUsageCalculator(IInstanceTable pInstanceTable,
			IMscAlignedData pMscAlignedData,
			CompilerVariations pCompilerVariations,
			Map<String, PouInfoData> pPouInfos) {
		instanceTable = pInstanceTable;
		stackTemplates = pMscAlignedData.getStackTemplates();
		this.defaultTemplates = pMscAlignedData.getDefaultTemplates();

		compilerVariations = pCompilerVariations;
		this.pouInfos = pPouInfos;

		this.deviceStackLimit = DeviceStackLimitFactory
				.get(pCompilerVariations);
	}

	public void calculate() {
		stackUsageMap = new HashMap<>();
		referenceStackCache = new HashMap<>();

		// Every root gets an entry, including pseudo tasks, which skip all their instances and so
		// store 0.
		for (IInstanceRoot root : instanceTable.getInstances()) {
			long instanceStack = 0;
			for (IInstance instance : root.getInstances()) {
				// Only pseudo POU instances of regular tasks are evaluated
				if (root.getTaskType() == ETaskType.PSEUDO_TASK) {
					continue;
				}

				// Each pseudo-POU instance overwrites instanceStack, so a task keeps the value of
				// its last one, or 0 if it has none.
				if (instance.getPouType() != PouTypeEnum.PSEUDO_POU) {
					continue;
				}

				instanceStack = calculateInstanceStack(instance);
			}

			// On x86_32_elf every task is recorded as 0, so the per-task figures in the checks
			// below are zero.
			if (compilerVariations.getTarget() == ECpuArchitecture.x86_32_elf) {
				this.stackUsageMap.put(root.getTaskName().toLowerCase(), 0L);
			} else {
				this.stackUsageMap.put(root.getTaskName().toLowerCase(),
						instanceStack);
			}
		}

		if (deviceStackLimit.isDynamicStack()) {
			DynamicDeviceStackLimit dynamicLimit = (DynamicDeviceStackLimit) deviceStackLimit;
			long overallStack = dynamicLimit.getOverallStack();
			long localOverallStack = overallStack;

			for (IInstanceRoot root : instanceTable.getInstances()) {
				if (root.getTaskType() == ETaskType.PSEUDO_TASK) {
					continue;
				}

				long taskStack = stackUsageMap.get(root.getTaskName()
						.toLowerCase());
				// Each task costs the fixed PLC task stack plus its use, raised to the minimum
				// user stack. Example: overall 100000, PLC 8000, minimum 4000, and tasks using
				// 2000 and 10000 leave 100000 - 12000 - 18000 = 70000.
				localOverallStack -= (dynamicLimit.getPlcTaskStackSize() + Math
						.max(dynamicLimit.getMinimumUserStackUsage(), taskStack));
			}

			if (localOverallStack < 0) {
				if (errors == null) {
					this.errors = new ArrayList<>();
				}
				// Needed is the budget plus the overrun: a remainder of -5000 against 60000
				// reports 65000.
				errors.add(new BackendControllerException(String.format(
						"Overall Stack size exceeded. Stack Needed: %d. Limit: %d",
						overallStack - localOverallStack, overallStack)));
			}
		} else {
			StaticDeviceStackLimit staticLimit = (StaticDeviceStackLimit) deviceStackLimit;

			for (IInstanceRoot root : instanceTable.getInstances()) {
				if (root.getTaskType() == ETaskType.PSEUDO_TASK) {
					continue;
				}

				long taskStackSize = stackUsageMap
						.get(root.getTaskName().toLowerCase());
				// One error is added per task above the limit; a size equal to the limit passes.
				if (staticLimit.getTaskLimit() < taskStackSize) {
					if (errors == null) {
						this.errors = new ArrayList<>();
					}
					errors.add(new BackendControllerException(String.format(
							"Stack size exceeded for task: %s. Actual stack size: %d, Limit: %d",
							root.getTaskName(), taskStackSize,
							staticLimit.getTaskLimit())));
				}
			}
		}
	}

	/**
	 * Returns the instance's own stack plus the larger of its deepest child chain and its worst
	 * function-pointer target, with children maximised rather than summed. With own 200, children
	 * 300 and 500, and function pointers 400, the result is 200 + 500 = 700.
	 */
	private long calculateInstanceStack(IInstance instance) {
		long childInstanceStack = 0;
		IInstanceTemplate template = defaultTemplates
				.getInstanceTemplateByName(instance.getPouName());

		for (IInstance child : instance.getChildInstances()) {
			childInstanceStack = Math.max(childInstanceStack,
					calculateInstanceStack(child));
		}

		long stack = getInstanceStackSize(instance);
		long fptrStack = calculateFunctionPointerStack(template);

		stack += Math.max(childInstanceStack, fptrStack);

		return stack;
	}

	/**
	 * Reads the POU's size from pouInfos via its stack template. It yields 0 when the template is
	 * missing, is not a BackendInstanceTemplate, or has no POU info entry.
	 */
	private long getInstanceStackSize(IInstance pInstance) {
		IInstanceTemplate pouInstanceTemplate = stackTemplates
				.getInstanceTemplateByName(pInstance.getPouName());

		if (pouInstanceTemplate != null
				&& pouInstanceTemplate instanceof BackendInstanceTemplate) {
			String pouName = pouInstanceTemplate.getName().toLowerCase();
			long instanceStack = 0;

			if (pouInfos.containsKey(pouName)) {
				instanceStack = pouInfos.get(pouName).getStackSize();
			}
			return instanceStack;
		}

		return 0;
	}

	/**
	 * Returns the largest cost among the template's FCT_PTR objects, or 0 if it has none. A
	 * target's cost is its own POU stack plus, recursively, the function-pointer cost of its
	 * default template.
	 */
	private long calculateFunctionPointerStack(IInstanceTemplate pTemplate) {
		long fptrStack = 0;

		for (IInstanceObject instObj : pTemplate.getInstanceObjects()) {
			if (instObj.getTypeEnum() == ETypeData.FCT_PTR) {
				long fptrThis = 0;

				if (referenceStackCache.containsKey(instObj.getReferenceName())) {
					fptrThis = referenceStackCache.get(instObj
							.getReferenceName());
				} else {
					IInstanceTemplate pouInstanceTemplate = stackTemplates
							.getInstanceTemplateByName(instObj
									.getReferenceName());
					IInstanceTemplate defaultTemplate = defaultTemplates
							.getInstanceTemplateByName(instObj
									.getReferenceName());
					long childStack = 0;

					if (defaultTemplate != null
							&& defaultTemplate instanceof BackendInstanceTemplate) {
						childStack = calculateFunctionPointerStack(defaultTemplate);
					}

					// Without a BackendInstanceTemplate stack template the target's cost stays 0,
					// even when childStack found nested function pointers.
					if (pouInstanceTemplate != null
							&& pouInstanceTemplate instanceof BackendInstanceTemplate) {
						String pouName = pouInstanceTemplate.getName()
								.toLowerCase();
						long instanceStack = 0;

						if (pouInfos.containsKey(pouName)) {
							instanceStack = pouInfos.get(pouName)
									.getStackSize();
						}
						instanceStack += childStack;
						fptrThis = instanceStack;
					}

					// Cached only after the recursion returns, so later references to the same
					// target, from any task, reuse it.
					referenceStackCache.put(instObj.getReferenceName(),
							fptrThis);
				}

				fptrStack = Math.max(fptrStack, fptrThis);
			}
		}

		return fptrStack;
	}

	public HashMap<String, Long> getStackUsageMap() {
		return stackUsageMap;
	}

	/**
	 * True once any limit error has been recorded by this object.
	 */
	public boolean hasError() {
		return errors != null ? true : false;
	}

	public List<Exception> getErrors() {
		return errors;
	}

}
