/*
 * Computes each task's stack usage from the instance table and flags tasks over a size limit.
 * calculate() walks every instance root, measures only the tree under its PSEUDO_POU instance, and
 * stores the result under the lowercased task name. A node's size is its own template size plus
 * the largest size among its children, found recursively. Template sizes come from pouInfoMap,
 * plus the deepest function-pointer target, which is cached per calculate() run. Call calculate()
 * before reading the map or errors.
 */
package com.dravera.ssp.compiler.backend.utils;

import com.dravera.ssp.compiler.backend.generators.ninja.PouInfoData;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplate;
import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstance;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceRoot;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.PouTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StackUsageCalculator {

    private final IInstanceTable instanceTable;
    private final IBackendInstanceTemplateList<IInstanceTemplate> stackTemplates;
    private final long stackSizeLimit;
    /**
     * Stays null until the first task exceeds the limit; hasError() tests that null.
     */
    private List<Exception> errors;
    /**
     * Null until calculate() runs; keyed by lowercased task name.
     */
    private HashMap<String, Long> stackUsageMap;
    private ECpuArchitecture cpuArchitecture;
    private IBackendInstanceTemplateList<IInstanceTemplate> defaultTemplates;
    /**
     * Cache of function-pointer target sizes, keyed by the pointer's reference name.
     */
    private HashMap<String, Long> fctPtrStackSizes;
    /**
     * Keyed by lowercased POU name; names missing from it contribute 0.
     */
    private Map<String, PouInfoData> pouInfoMap;

    public StackUsageCalculator(IInstanceTable instanceTable, IMscAlignedData mscAlignedData, long stackSizeLimit, ECpuArchitecture cpuArchitecture, Map<String, PouInfoData> pouInfoMap) {
        this.instanceTable = instanceTable;
        stackTemplates = mscAlignedData.getStackTemplates();
        defaultTemplates = mscAlignedData.getDefaultTemplates();
        this.stackSizeLimit = stackSizeLimit;
        this.cpuArchitecture = cpuArchitecture;
        this.pouInfoMap = pouInfoMap;
    }

    /**
     * calculates the stack usage of all tasks in the instance table
     */
    public void calculate() {
        // Both maps are rebuilt on each call, so cached function-pointer sizes never carry over
        // between runs.
        stackUsageMap = new HashMap<>();

        fctPtrStackSizes = new HashMap<>();
        for (final IInstanceRoot instanceRoot : instanceTable.getInstances()) {
            // Stays 0 when the root has no PSEUDO_POU instance.
            long stackSize = 0;

            for (final IInstance instance : instanceRoot.getInstances()) {
                // If a root held several PSEUDO_POU instances, the last one's size would overwrite
                // the earlier ones.
                if (instance.getPouType() == PouTypeEnum.PSEUDO_POU) {
                    stackSize = calculateStackSize(instance);
                }
            }

            if (cpuArchitecture == ECpuArchitecture.x86_32_elf) {
                // for x86 the stack usage is set to 0
                stackUsageMap.put(instanceRoot.getTaskName().toLowerCase(), 0L);
            } else {
                stackUsageMap.put(instanceRoot.getTaskName().toLowerCase(), stackSize);
                // Strict comparison: a task using exactly the limit passes.
                if (stackSizeLimit < stackSize) {
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(new BackendControllerException(String.format("Stack size exceeded for task: %s. Actual stack size: %d", instanceRoot.getTaskName(), stackSize)));
                }
            }
        }
    }

    /**
     * calculates the stack size of the given instance including its child instances
     *
     * @param instance the selected instance
     * @return the resulting stack size of the instance
     */
    private long calculateStackSize(IInstance instance) {
        long stackSize;

        // Children run one after another, so only the deepest child path adds to the parent. For
        // example, a parent template of 40 with children of 100 and 60 gives 140.
        if (instance.getChildInstances().isEmpty()) {
            stackSize = getTemplateStackSize(instance);
        } else if (instance.getChildInstances().size() == 1) {
            // Same result as taking the maximum over one child, without the loop.
            stackSize = calculateStackSize(instance.getChildInstances().get(0)) + getTemplateStackSize(instance);
        } else {
            stackSize = getMaxChildStackSize(instance) + getTemplateStackSize(instance);
        }

        return stackSize;
    }

    /**
     * retrieves the maximum stack size of every child instance of a given instance
     *
     * @param instance the parent instance
     * @return the maximum stack size
     */
    private long getMaxChildStackSize(IInstance instance) {
        // Starts at 0, so the result is never below 0 even for an empty child list.
        long maxSize = 0;
        long childStackSize;

        for (IInstance childInstance : instance.getChildInstances()) {
            childStackSize = calculateStackSize(childInstance);

            if (maxSize < childStackSize) {
                maxSize = childStackSize;
            }
        }
        return maxSize;
    }


    /**
     * retrieves the stack size of the instance template of a given instance
     *
     * @param instance the instance
     * @return the stack size of the instance's template
     */
    private long getTemplateStackSize(IInstance instance) {
        // The same POU name is looked up in both template lists. A default template supplies the
        // function-pointer part, and a stack template supplies the pouInfoMap part.
        IInstanceTemplate instanceTemplate = stackTemplates.getInstanceTemplateByName(instance.getPouName());
        IInstanceTemplate defaultInstanceTemplate = defaultTemplates.getInstanceTemplateByName(instance.getPouName());

        long defaultStackSize = 0;

        if (defaultInstanceTemplate != null && defaultInstanceTemplate instanceof BackendInstanceTemplate) {
            defaultStackSize = getFctPtrStackSize(defaultInstanceTemplate);
        }

        if (instanceTemplate != null && instanceTemplate instanceof BackendInstanceTemplate) {
            String pouName = instanceTemplate.getName().toLowerCase();
            long stackSize = 0;
            if (pouInfoMap.containsKey(pouName)) {
                stackSize = pouInfoMap.get(pouName).getStackSize();
            }
            // For example, a pouInfoMap size of 32 plus a largest function-pointer target of 48
            // gives 80.
            return stackSize + defaultStackSize;
        }

        return defaultStackSize;
    }

    /**
     * determines the stack size of the given instance template's function pointers
     *
     * @param instanceTemplate the given instance template
     * @return the stack size of the function pointer function with the highest stack usage
     */
    private long getFctPtrStackSize(IInstanceTemplate instanceTemplate) {
        // Takes the maximum, not the sum, over all FCT_PTR objects of the template.
        long stackSize = 0;
        for (final IInstanceObject instanceObject : instanceTemplate.getInstanceObjects()) {
            if (instanceObject.getTypeEnum() == ETypeData.FCT_PTR) {
                long fctPtrStackSize = 0;
                // A cache hit skips the lookups and any recursion through nested function-pointer
                // templates.
                if (fctPtrStackSizes.containsKey(instanceObject.getReferenceName())) {
                    fctPtrStackSize = fctPtrStackSizes.get(instanceObject.getReferenceName());
                } else {
                    IInstanceTemplate fctPtrInstanceTemplate = stackTemplates.getInstanceTemplateByName(instanceObject.getReferenceName());
                    IInstanceTemplate fctPtrDefaultInstanceTemplate = defaultTemplates.getInstanceTemplateByName(instanceObject.getReferenceName());

                    long fctPtrDefaultStackSize = 0;

                    if (fctPtrDefaultInstanceTemplate != null && fctPtrDefaultInstanceTemplate instanceof BackendInstanceTemplate) {
                        // Recurses so that function pointers held by the target's own default
                        // template add to its size.
                        fctPtrDefaultStackSize = getFctPtrStackSize(fctPtrDefaultInstanceTemplate);
                    }
                    fctPtrStackSize = fctPtrDefaultStackSize;

                    if (fctPtrInstanceTemplate != null && fctPtrInstanceTemplate instanceof BackendInstanceTemplate) {
                        String pouName = fctPtrInstanceTemplate.getName().toLowerCase();
                        long fctPtrPouTemplatesize = 0;
                        if (pouInfoMap.containsKey(pouName)) {
                            fctPtrPouTemplatesize = pouInfoMap.get(pouName).getStackSize();
                        }
                        // Mirrors getTemplateStackSize: the stack template's pouInfoMap size plus
                        // the nested function-pointer maximum.
                        fctPtrStackSize = fctPtrPouTemplatesize + fctPtrDefaultStackSize;
                    }

                    // Targets with no stack template are cached with their default template's
                    // value alone.
                    fctPtrStackSizes.put(instanceObject.getReferenceName(), fctPtrStackSize);
                }
                stackSize = Math.max(stackSize, fctPtrStackSize);
            }
        }
        return stackSize;
    }



    /**
     * getter for the stackUsageMap
     *
     * @return the stack usage map.
     */
    public HashMap<String, Long> getStackUsageMap() {
        // Returns null if calculate() has not run yet.
        return stackUsageMap;
    }

    /**
     * True once any non-x86 task has exceeded the limit during calculate().
     */
    public boolean hasError() {
        if (errors == null) {
            return false;
        }
        return true;
    }

    /**
     * Returns null, not an empty list, when no task exceeded the limit.
     */
    public List<Exception> getErrors() {
        return errors;
    }

}
