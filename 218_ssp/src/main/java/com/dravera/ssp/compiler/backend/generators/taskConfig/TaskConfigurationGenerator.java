/*
 * Builds the per-task configuration result for one resource. It first merges the default, global
 * and complex templates into one list and flattens the production and consumption io data against
 * it. It then derives an instance id from the resource type chain. For each task configuration it
 * assigns SSP id names to the accessed template objects, finds the flat instance whose qualified
 * path matches the task, and sets that task's code index, instance number and output byte mask.
 * The instanceId field must be set before any SSP id is resolved, because resource-level names are
 * prefixed with it. An InternalCompilerBackendException raised anywhere in this flow becomes an
 * error result instead of a configuration.
 */
package com.dravera.ssp.compiler.backend.generators.taskConfig;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.FlattenIODataVisitor;
import com.dravera.ssp.compiler.backend.algorithms.instanceData.RepeatingTemplateWalker;
import com.dravera.ssp.compiler.backend.interfaces.generators.ITaskConfigurationGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstance;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfigurationResult;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceObject;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.taskconfig.BackendTaskConfigData;
import com.dravera.ssp.compiler.backend.model.taskconfig.BackendTaskConfigurationTable;
import com.dravera.ssp.compiler.backend.model.taskconfig.MscTaskConfiguration;
import com.dravera.ssp.compiler.backend.model.taskconfig.MscTaskConfigurationError;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;
import com.dravera.ssp.compiler.common.model.sspNamespace.GlobalVariableClassType;
import com.dravera.ssp.compiler.common.model.sspNamespace.ResourceClassType;
import com.dravera.ssp.compiler.common.model.sspNamespace.ResourceType;
import com.dravera.ssp.compiler.common.tools.Md5Calculator;
import com.dravera.ssp.compiler.constants.EInstanceTemplateType;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Both fields are overwritten at the start of each generateTaskConfiguration call, so concurrent
 * calls on one instance would share them.
 */
public class TaskConfigurationGenerator implements ITaskConfigurationGenerator {

    /**
     * Stays null until the first generation and is replaced by a fresh list on every call; it only
     * ever receives the one caught exception.
     */
    private List<Exception> errors = null;
    /**
     * Set at the start of each generation, before the task loop; resolveSspIdName reads it for
     * objects that sit directly on the resource.
     */
    private String instanceId;

    /**
     * Returns either an MscTaskConfiguration that wraps the enriched internal table or an
     * MscTaskConfigurationError. mapTaskNameSize is only handed on to
     * BackendTaskConfigurationTable.
     */
    @Override
    public IMscTaskConfigurationResult generateTaskConfiguration(
            ITaskConfigurationTable taskConfigTable,
            IMscInstanceTable mscInstanceTable,
            IMscAlignedData mscAlignedData,
            HashMap<String, Long> mapTaskNameSize) {

        // -------------------------------------------------------------------------
        // init
        // -------------------------------------------------------------------------
        this.errors = new ArrayList<>();

        // Only InternalCompilerBackendException is turned into an error result; any other
        // exception type, such as the one thrown by buildUdpSspId, leaves this method.
        try {

            // -------------------------------------------------------------------------
            // merge
            // -------------------------------------------------------------------------
            IBackendInstanceTemplateList<IInstanceTemplate> mergeList = new BackendInstanceTemplateList<>(ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);
            // mergeList is read only by the two flattenIoData calls below, so all four merges must
            // happen before them.
            mergeList.mergeWithList(mscAlignedData.getDefaultTemplates());
            mergeList.mergeWithList(mscAlignedData.getGlobalTemplates());
            mergeList.mergeWithList(mscAlignedData.getComplexProductions());
            mergeList.mergeWithList(mscAlignedData.getComplexConsumptions());
            // Throws when the productions or consumptions list is null or when flattening reports
            // errors, which aborts the whole generation.
            flattenIoData(
                    mscAlignedData.getProductions(),
                    mergeList);
            flattenIoData(
                    mscAlignedData.getConsumptions(),
                    mergeList);

            // -------------------------------------------------------------------------
            // the instance id of the model is built from:
            // Resource
            // ResourceType.<resource name>
            // GlobalVariable
            // -------------------------------------------------------------------------
            LinkedList models = new LinkedList<>();
            // push inserts at the head, so descendingIterator yields the types in push order:
            // resource class, resource type, global variable class.
            models.push(new ResourceClassType());
            models.push(new ResourceType(mscInstanceTable.getInstanceTable().getResourceName()));
            models.push(new GlobalVariableClassType());
            // Computed once per call, before the task loop, because every resource-level SSP id
            // built in resolveSspIdName depends on it.
            instanceId = Md5Calculator.createInstanceIdFromType(models.descendingIterator());

            // -------------------------------------------------------------------------
            // create internal additional data structes
            // -------------------------------------------------------------------------
            BackendTaskConfigurationTable internalTaskConfigTable = new BackendTaskConfigurationTable(
                    taskConfigTable,
                    mapTaskNameSize);

            // -------------------------------------------------------------------------
            // resolve Instance data
            // -------------------------------------------------------------------------
            for (ITaskConfiguration taskConfig : internalTaskConfigTable.getTaskConfigurations()) {

                // -----------------------------------------------
                // assign sspIdName
                // -----------------------------------------------
                this.assignConfigurationSspIdNames(taskConfig, mscInstanceTable, mscAlignedData);

                // -----------------------------------------------
                // find code index and instance number of the core
                // -----------------------------------------------
                String pathToFind = "exec:" + mscInstanceTable.getInstanceTable().getResourceName() + "." +
                                    "task"+":"+taskConfig.getTaskName() + "." +
                                    taskConfig.getProgramInstanceName();
                // pathToFind for resource "cpu1", task "main" and program instance "prog" is
                // "exec:cpu1.task:main.prog", compared ignoring case. If no instance matches, the
                // code index, instance number and mask are left unset. If several match, each one
                // overwrites the previous values, so the last match wins.
                for (IFlatInstance instance : mscInstanceTable.getInstanceTable().getInstances()) {

                    // find the instance running at the current core
                    if (pathToFind.equalsIgnoreCase(instance.getFullQualifiedInstanceName())) {
                        // set code index
                        ((BackendTaskConfigData) taskConfig).setCodeIndex(instance.getCodeIndex());
                        // set instance number
                        ((BackendTaskConfigData) taskConfig).setProgrammInstanceNumber(instance.getInstanceNumber());

                        // compute mask on the current task
                        byte[] outMask = computeOutputMask(
                                taskConfig,
                                instance,
                                mscInstanceTable.getInstanceTable(),
                                mscAlignedData,
                                mscInstanceTable.getInstanceTable().getResourceName());

                        // set mask on the current task
                        ((BackendTaskConfigData) taskConfig).setOutputMask(outMask);
                    }
                }
            }

            // -------------------------------------------------------------------------
            // dump
            // -------------------------------------------------------------------------
            MscTaskConfiguration result = new MscTaskConfiguration(
                    internalTaskConfigTable,
                    mscAlignedData.getProductions(),
                    mscAlignedData.getConsumptions(),
                    mscInstanceTable.getInstanceTable().getResourceName());

            // -------------------------------------------------------------------------
            // return result
            // -------------------------------------------------------------------------
            return result;

        } catch (InternalCompilerBackendException e) {
            // -------------------------------------------------------------------------
            // return error result
            // -------------------------------------------------------------------------
            this.errors.add(e);
            // The errors list was reset at the start of this call, so it holds just this
            // exception.
            return new MscTaskConfigurationError(this.errors);
        }
    }

    /**
     * Converts each io template to its backend form and walks it with a fresh FlattenIODataVisitor
     * bound to that template and to mergeList. An empty inputIo does nothing, and the first
     * template whose visitor reports errors stops the loop with an exception.
     */
    private void flattenIoData(
            IBackendInstanceTemplateList<IInstanceTemplate> inputIo,
            IBackendInstanceTemplateList<IInstanceTemplate> mergeList) throws InternalCompilerBackendException {

        // A null production or consumption list is reported with the same message as a flattening
        // failure.
        if ((inputIo == null) || (mergeList == null)) {
            throw new InternalCompilerBackendException("[Internal Error] Missing io Data");
        }

        // One walker is reused for every template; setVisitor swaps in the visitor for the current
        // template before each walk.
        RepeatingTemplateWalker<IInstanceTemplate> walker = new RepeatingTemplateWalker<>(mergeList);
        for (IInstanceTemplate iInstanceTemplate : inputIo.getElements()) {
            IBackendInstanceTemplate backendInstanceTemplate = InstanceDataConverter.castInstanceTemplate(iInstanceTemplate);
            FlattenIODataVisitor visitor = new FlattenIODataVisitor(backendInstanceTemplate, mergeList);
            walker.setVisitor(visitor);
            backendInstanceTemplate.acceptWalker(walker);
            if (visitor.hasErrors()) {
                throw new InternalCompilerBackendException("[Internal Error] Missing io Data");
            }
        }
    }

    /**
     * Returns one byte per data byte across the global templates, consumptions and productions,
     * with 0xFF marking bytes the task must publish. Marked bytes are the productions the task
     * accesses that hold externals or local outputs used by other instances of the same task, plus
     * the first valid bit of each accessed production.
     */
    private byte[] computeOutputMask(
            ITaskConfiguration taskConfig,
            IFlatInstance flatInstance,
            IFlatInstanceTable flatInstanceTable,
            IMscAlignedData mscAlignedData,
            String resName) throws InternalCompilerBackendException {

        // allocate mask covering global templates, consumptions and productions
        int mapSize = (int) (mscAlignedData.getGlobalTemplates().getSize() + mscAlignedData.getConsumptions().getSize() + mscAlignedData.getProductions().getSize());
        // New Java arrays start zeroed, so unmarked bytes stay 0. fillMask writes at absolute
        // object offsets, so every offset plus size must stay below mapSize.
        byte[] result = new byte[mapSize];

        // -------------------------------------------------------------------------
        // update all local consumptions of other instances in the same task
        // -------------------------------------------------------------------------
        for (IFlatInstance instance : flatInstanceTable.getInstances()) {

            // only instances of the same task, but not the instance itself
            if ((instance.getTaskNumber() != flatInstance.getTaskNumber()) ||
                (instance.getInstanceNumber() == flatInstance.getInstanceNumber())) {
                // Skips instances of other tasks and any instance whose instance number equals the
                // current one.
                continue;
            }

            // get class interface
            IInstanceTemplate instanceTemplate = mscAlignedData.getDefaultTemplates().getInstanceTemplateByName(instance.getPouName());

            // search template objects
            for (IInstanceObject instanceObject : instanceTemplate.getInstanceObjects()) {

                // if external instance obj
                if (instanceObject.getSymbolClass() == SymbolClassEnum.EXTERNAL) {

                    // search the accessed productions
                    IBackendInstanceObject refObj = null;
                    // For an external the search key is the resource name plus the element name,
                    // for example "cpu1.speed". The first accessed production that contains it
                    // wins, and later productions are not searched. An accessed name with no
                    // template throws.
                    for (String accessedProduction : taskConfig.getAccessedProductions()) {

                        // resolve instance object from all productions
                        refObj = this.findInstanceObject(
                                mscAlignedData.getProductions(),
                                accessedProduction,
                                resName + "." + instanceObject.getElementName());

                        // if found - stop searching
                        if (refObj != null) {
                            break;
                        }
                    }

                    // if found add the byte at the offset of the given instance object to the mask
                    if (refObj != null) {
                        // Only the matching production's bytes are marked, never the external in
                        // the other instance's own template.
                        this.fillMask(result, refObj);
                    }
                }
                // else if instance obj is a local output of the other instance
                else if ((instanceObject.getSymbolClass() == SymbolClassEnum.LOCAL) &&
                        (instanceObject.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION)) {

                    // search the accessed productions
                    for (String accessedProduction : taskConfig.getAccessedProductions()) {

                        // resolve instance object from all productions
                        IBackendInstanceObject refObj = this.findInstanceObject(
                                mscAlignedData.getProductions(),
                                accessedProduction,
                                instance.getDotSeperatedQualifiedInstanceName() + "." + instanceObject.getElementName());

                        // if found add the byte at the offset of the given instance object to the mask
                        if (refObj != null) {
                            // Unlike the external case there is no break, so every accessed
                            // production holding, say, "cpu1.prog.out" gets its bytes marked.
                            this.fillMask(result, refObj);
                        }
                    }
                }
            }
        }

        // -------------------------------------------------------------------------
        // mark the valid bit of every accessed production
        // -------------------------------------------------------------------------
        for (String accessedProduction : taskConfig.getAccessedProductions()) {

            // resolve the accessed production template
            IBackendInstanceTemplate accessedInstanceTemplate = (IBackendInstanceTemplate) mscAlignedData.getProductions().getInstanceTemplateByName(accessedProduction);
            // Every accessed production must exist as a template; a missing one aborts the
            // generation.
            if (accessedInstanceTemplate==null){
                throw new InternalCompilerBackendException(String.format("[Internal Error] Missing template '%s'", accessedProduction));
            }

            // search template for the first valid bit
            for (IInstanceObject instanceObjectNotification : accessedInstanceTemplate.getInstanceObjects()) {
                // Only the first VALID_BIT object of each template is marked; a template without
                // one adds nothing to the mask.
                if (instanceObjectNotification.getTypeEnum() == ETypeData.VALID_BIT) {
                    this.fillMask(result, (IBackendInstanceObject) instanceObjectNotification);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Sets size bytes from the object's offset to 0xFF: offset 8 with size 4 marks indices 8 to
     * 11. Size 0 marks nothing, and marking the same range twice changes nothing.
     */
    private void fillMask(byte[] mask,  IBackendInstanceObject instanceObject) {
        long startOffset = instanceObject.getOffset();
        for (long i = 0; i < instanceObject.getSize(); i++) {
            mask[(int) (startOffset + i)] = (byte) 0xFF;
        }
    }

    /**
     * Treats the two missing cases differently. A missing template throws, while a missing object
     * returns null so that callers can go on to the next accessed production.
     */
    private IBackendInstanceObject findInstanceObject(
            IInstanceTemplateList<? extends IInstanceTemplate> templateList,
            String templateName,
            String objectName) throws InternalCompilerBackendException {

        IInstanceTemplate refInstance = templateList.getInstanceTemplateByName(templateName);
        if (refInstance == null){
            throw new InternalCompilerBackendException(String.format("[Internal Error] Missing template '%s'", templateName));
        }
        IInstanceObject instanceObjectRef = refInstance.getInstanceObjectByName(objectName);
        if (instanceObjectRef != null) {
            return InstanceDataConverter.castInstanceObject(instanceObjectRef);
        }
        return null;
    }

    /**
     * Writes SSP names into the shared template objects for every production and consumption the
     * task accesses. A template accessed by several tasks is renamed once per task, and each pass
     * gives the same value within one call.
     */
    private void assignConfigurationSspIdNames(
            ITaskConfiguration taskConfig,
            IMscInstanceTable mscInstanceTable,
            IMscAlignedData mscAlignedData) throws InternalCompilerBackendException {

        // resolve produced templates
        IBackendInstanceTemplateList<IInstanceTemplate> productions = mscAlignedData.getProductions();
        this.assignTemplateSspIdNames(
                taskConfig.getAccessedProductions(),
                productions,
                mscInstanceTable);

        // resolve consumed templates
        IBackendInstanceTemplateList<IInstanceTemplate> consumptions = mscAlignedData.getConsumptions();
        this.assignTemplateSspIdNames(
                taskConfig.getAccessedConsumptions(),
                consumptions,
                mscInstanceTable);
    }

    /**
     * UDP production and consumption templates get names from buildUdpSspId, and all other
     * templates get them from resolveSspIdName. An empty name list does nothing, and an unknown
     * name throws.
     */
    private void assignTemplateSspIdNames(
            ArrayList<String> templateNames,
            IBackendInstanceTemplateList<IInstanceTemplate> templateList,
            IMscInstanceTable mscInstanceTable) throws InternalCompilerBackendException {

        // scan all template names
        for (String templateName : templateNames) {

            // select template
            IInstanceTemplate iInstanceTemplate = templateList.getInstanceTemplateByName(templateName);
            // Raised before any object of this template is renamed, although templates earlier in
            // the list have already been changed.
            if (iInstanceTemplate == null){
                throw new InternalCompilerBackendException(String.format("[Internal Error] Missing template '%s'", templateName));
            }

            // UDP production or consumption template
            if ((iInstanceTemplate.getInstanceTemplateType()==EInstanceTemplateType.UDP_PRODUCTION) ||
                (iInstanceTemplate.getInstanceTemplateType()==EInstanceTemplateType.UDP_CONSUMPTION)){

                // scan all instance objects
                for (IInstanceObject instanceObject : iInstanceTemplate.getInstanceObjects()) {

                    // resolve SSP id name
                    String sspIdName = this.buildUdpSspId(
                            instanceObject,
                            mscInstanceTable,
                            instanceObject.getInstancePath());

                    // set constructed SSP id
                    ((BackendInstanceObject) instanceObject).setSspIdName(sspIdName);
                }
            }
            // normal template
            else {
                // scan all instance objects
                for (IInstanceObject instanceObject : iInstanceTemplate.getInstanceObjects()) {

                    // resolve SSP id name
                    String sspIdName = this.resolveSspIdName(
                            instanceObject.getPureElementName(),
                            mscInstanceTable,
                            instanceObject.getInstancePath());

                    // set constructed SSP id
                    ((BackendInstanceObject) instanceObject).setSspIdName(sspIdName);
                }
            }
        }
    }

    /**
     * Needs an instance path of exactly two dot-separated parts. With resource "CPU1", path
     * "cpu1.Rm" and input element "val", the result is "exec:cpu1.Task:UDP:rm.val". Input and
     * output locations produce the same string. Resource and instance names are lowercased, but
     * the element name is kept as given. Any other path depth or location class throws
     * InternalCompilerException, which the catch in generateTaskConfiguration does not list.
     */
    private String buildUdpSspId(IInstanceObject ruptureManagerObj, IMscInstanceTable mscInstanceTable, String instancePath){
        String resourceName = mscInstanceTable.getInstanceTable().getResourceName().toLowerCase();
        // split the instance path
        String [] splits = instancePath.split("\\.");
        // only top-level instances are supported
        if (splits.length==2) {
            // Only the second path part is used; the first part is ignored, so the name always
            // comes from the table's resource name.
            String instanceName = splits[1].toLowerCase();
            // consumption
            if (ruptureManagerObj.getIOLocationClass()== LocationTypeEnum.INPUT_LOCATION){
                return "exec:" + resourceName + ".Task:UDP:" + instanceName + "." + ruptureManagerObj.getPureElementName();
            }
            else if (ruptureManagerObj.getIOLocationClass()== LocationTypeEnum.OUTPUT_LOCATION){
                return "exec:" + resourceName + ".Task:UDP:" + instanceName + "." + ruptureManagerObj.getPureElementName();
            }
            else{
                // not supported
                throw new InternalCompilerException("not supported");
            }
        }
        else{
            // not supported
            throw new InternalCompilerException("not supported");
        }
    }

    /**
     * A path equal to the resource name, ignoring case, gives instanceId plus "." plus the object
     * name, so instanceId must already be set. Any other path is matched against the instances'
     * dot-separated names and prefixed with the full qualified name of the found instance.
     */
    private String resolveSspIdName(
            String pureInstanceObjName,
            IMscInstanceTable mscInstanceTable,
            String instancePath) throws InternalCompilerBackendException {

        // -----------------------------------------------
        // init
        // -----------------------------------------------
        String result;
        String instancePathLocal = instancePath;
        String pureInstanceObjNameLocal = pureInstanceObjName;

        // -----------------------------------------------
        // assign result
        // -----------------------------------------------
        if (instancePathLocal.equalsIgnoreCase(mscInstanceTable.getInstanceTable().getResourceName())){
            // object on resource level
            result = this.instanceId + "." + pureInstanceObjNameLocal;
        }
        else{
            // find instance
            IFlatInstance instance = this.findInstanceByName(instancePathLocal, mscInstanceTable);
            // A path that names neither the resource nor any instance aborts the generation.
            if (instance==null){
                throw new InternalCompilerBackendException(String.format("[Internal Error] Missing instance '%s'", instancePathLocal));
            }
            // build address
            result = instance.getFullQualifiedInstanceName() + "." + pureInstanceObjNameLocal;
        }

        return result;
    }

    /**
     * Returns the first instance whose dot-separated name equals instanceName ignoring case, or
     * null when none matches.
     */
    private IFlatInstance findInstanceByName(String instanceName, IMscInstanceTable mscInstanceTable){
        // find instance by its dot separated name
        for (IFlatInstance instance : mscInstanceTable.getInstanceTable().getInstances()) {
            if (instanceName.equalsIgnoreCase(instance.getDotSeperatedQualifiedInstanceName())){
                return instance;
            }
        }
        return null;
    }
}
