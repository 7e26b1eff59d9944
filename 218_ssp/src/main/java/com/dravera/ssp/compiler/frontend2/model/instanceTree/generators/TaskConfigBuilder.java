package com.dravera.ssp.compiler.frontend2.model.instanceTree.generators;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.common.model.taskConfiguration.TaskConfigData;
import com.dravera.ssp.compiler.common.model.taskConfiguration.TaskConfigurationTable;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeNodeEnum;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import java.util.ArrayList;

/**
 * Builds the {@link TaskConfigData TaskConfiguration} table
 * by traversing the instance tree
 *
 */
public class TaskConfigBuilder {
    /** root node of the instance tree **/
    private final TreeNode<InstanceTreeData> rootNode;
    /** config table that is returned by {@link TaskConfigBuilder#getTaskConfigTable()} **/
    private final TaskConfigurationTable taskConfigTable;
    /** reference to the internal data struct that is added to the config table
     *  while tree traversal **/
    private final ArrayList<TaskConfigData> taskConfigs = new ArrayList<TaskConfigData>();
    /** default watchdog counter value **/ 
    private final static int DEFAULT_VALUE = 0;
    /** default watchdog time **/
    private static final long WATCHDOG_TIME = new Long("100000");
    /** class internal current task node **/
    private TaskConfigData currentTask;
    /** UDP production list **/
    private final IInstanceTemplateList<IInstanceTemplate> productionList;
    /** UDP consumption list **/
    private final IInstanceTemplateList<IInstanceTemplate> consumptionList;
    /**  All template Data **/
    private final IInstanceTemplateList<IInstanceTemplate> templateList;
    /** IDs for udp global consumption and production **/
    private static final String GLOBAL_PRODUCTION_NAME = "global_production";
    private static final String GLOBAL_CONSUMPTION_NAME = "global_consumption";

    /**
     * Class constructor
     * @param rootNode root node of instance tree
     * @param productionList UDP production list
     * @param consumptionList UDP consumption list
     * @param templateList all POU data
     */
    public TaskConfigBuilder(TreeNode<InstanceTreeData> rootNode,
                             IInstanceTemplateList<IInstanceTemplate> productionList,
                             IInstanceTemplateList<IInstanceTemplate> consumptionList,
                             TemplateList<IInstanceTemplate> templateList) {
        this.rootNode = rootNode;
        this.taskConfigTable= new TaskConfigurationTable();
        this.productionList = productionList;
        this.consumptionList = consumptionList;
        this.templateList = templateList;
    }

    /**
     * public API used for trigger startup of tree worker
     * throws {@link InternalCompilerException} if given UDP global production
     * of consumption list is NULL
     */
    public void generateTaskConfig() {
        // The builder must be given both UDP lists; they are checked once here, before any node is
        // visited, so later null checks inside processNode never fire through this entry point.
        if((this.consumptionList == null) || (this.productionList == null)) {
            throw new InternalCompilerException("TaskConfigBuilder: missing input data");
        }
        // Traversal is depth first and pre-order, so a task node is always seen before the pseudo
        // POU and instance nodes beneath it that write into currentTask.
        processNode(this.rootNode);
        // The table receives the same list object that traversal filled, so calling this method
        // twice appends a second set of entries to it.
        taskConfigTable.setTaskConfiguration(this.taskConfigs);
    }

    /**
     * recursive tree node processing method
     * each tree of type {@link InstanceTreeNodeEnum TASK_NODE} adds a new entry into task configuration
     * table.
     * For UDP global consumption and production lists see {@link TaskConfigBuilder#GLOBAL_CONSUMPTION_NAME},
     * {@link TaskConfigBuilder#GLOBAL_PRODUCTION_NAME}
     * Each pseudo pou sets the program instance and POU name of the current task
     * @param nodeToProcess node under observation that could add information
     *                      to a task configuration table
     *                      throws {@link InternalCompilerException} if consumptionList is null
     *                      or no current task is available if {@link InstanceTreeNodeEnum PSEUDO_POU} can be
     *                      found.
     */
    private void processNode(final TreeNode<InstanceTreeData> nodeToProcess) {
        // Build TaskConfig Table
        if(nodeToProcess.getNodeData().getNodeType()==InstanceTreeNodeEnum.TASK_NODE) {
            // The entry is fully populated before the duplicate check, so a second task node with
            // an already used task number builds an entry that is then dropped.
            final TaskConfigData newTaskConfig = new TaskConfigData();

            // Basic
            newTaskConfig.setIntervalTime(nodeToProcess.getNodeData().getTaskInterval().getValue().longValue());
            newTaskConfig.setPriority(nodeToProcess.getNodeData().getPriority());
            newTaskConfig.setTaskName(nodeToProcess.getNodeData().getTypeName());
            newTaskConfig.setTaskNumber(nodeToProcess.getNodeData().getTaskNumber());
            newTaskConfig.setWatchdogCounter(DEFAULT_VALUE);
            newTaskConfig.setWatchDogTime(WATCHDOG_TIME);


            if(this.consumptionList == null) {
                throw new InternalCompilerException("Could not find consumption list.");
            }

            // The global consumption template, if present, is attached to every new task before
            // its task number is checked.
            IInstanceTemplate iitGlobalConsumption = this.consumptionList.getInstanceTemplateByName(GLOBAL_CONSUMPTION_NAME);
            if(iitGlobalConsumption != null) {
                newTaskConfig.addConsumption(iitGlobalConsumption);
            }


            // Check if Name is already inside the List
            boolean taskAdd = true;

            // Task numbers must be unique in the table; the first node seen with a given number
            // wins and later ones are ignored.
            for(final TaskConfigData iterator : taskConfigs) {
                // If TaskNumber equals -> break with current instance
                if(iterator.getTaskNumber() == newTaskConfig.getTaskNumber()) {
                    taskAdd = false;
                    this.currentTask = iterator;
                    break;
                }
            }

            if(taskAdd) {
                this.taskConfigs.add(newTaskConfig);
                // currentTask moves to an accepted task; for a duplicate it moves to the earlier
                // task that owns that number, so nodes under it are attributed to that task.
                this.currentTask = newTaskConfig;

                // Per-task UDP templates are looked up by the lowercased task type name, so a task
                // named "Main" matches "udpproduction_main".
                IInstanceTemplate iitProduction = this.productionList.getInstanceTemplateByName("udpproduction_" + nodeToProcess.getNodeData().getTypeName().toLowerCase());
                if(iitProduction != null) {
                    newTaskConfig.addProduction(iitProduction);
                }

                IInstanceTemplate iitConsumption = this.consumptionList.getInstanceTemplateByName("udpconsumption_" + nodeToProcess.getNodeData().getTypeName().toLowerCase());
                if(iitConsumption != null) {
                    newTaskConfig.addConsumption(iitConsumption);
                }
            }
            // PseudoPou - POU - PseudoPou to TaskConfiguration

        } else if(nodeToProcess.getNodeData().getNodeType() == InstanceTreeNodeEnum.PSEUDO_POU) {
            // A pseudo POU outside any task cannot be attributed, so traversal aborts instead of
            // dropping the program names.
            if(this.currentTask == null) {
                throw new InternalCompilerException("Could not find current task data.");
            }
            // Each later pseudo POU under the same task overwrites these names, so the last one
            // visited in traversal order is kept.
            this.currentTask.setProgramInstanceName(nodeToProcess.getNodeData().getInstanceName());
            this.currentTask.setProgramPouName(nodeToProcess.getNodeData().getTypeName());
        }


        // Every node type, tasks included, goes through this lookup; nodes seen before the first
        // accepted task are skipped because currentTask is still null.
        final IInstanceTemplate iit = this.templateList.getInstanceTemplateByName(nodeToProcess.getNodeData().getTypeName());
        if((iit != null) && (this.currentTask != null)) {

            // Does the object has a consumption or production?
            final String stripComment = stripPrefixes(nodeToProcess.getNodeData().getSspID());
            // Outputs map to production, inputs to consumption, and externals to the global lists;
            // a location class takes precedence over the external symbol class.
            for(final IInstanceObject iio : iit.getInstanceObjects()) {
                // Is the Instance a member of production list?
                if(this.productionList != null && iio.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION) {
                    for(final IInstanceTemplate iitProd : this.productionList.getElements()) {
                        // Global templates are matched by element name in the external branch, not
                        // by qualified path here.
                        if(iitProd.getName().startsWith(GLOBAL_PRODUCTION_NAME)) {
                            continue;
                        }
                        // Templates are matched by the qualified path "<sspID without
                        // prefixes>.<element>", e.g. sspID "task:exec:P1" and element "x" give
                        // "P1.x".
                        final IInstanceObject iio2 = iitProd.getInstanceObjectByName(stripComment + "." + iio.getPureElementName());
                        if(iio2 != null) {
                            // The same template may be added more than once if several objects
                            // match it.
                            this.currentTask.addProduction(iitProd);
                        }
                    }
                } else if(this.consumptionList != null && iio.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION) {
                    for(final IInstanceTemplate iitCons : this.consumptionList.getElements()) {
                        if(iitCons.getName().startsWith(GLOBAL_CONSUMPTION_NAME)) {
                            continue;
                        }
                        final IInstanceObject iio2 = iitCons.getInstanceObjectByName(stripComment + "." + iio.getPureElementName());
                        if(iio2 != null) {
                            this.currentTask.addConsumption(iitCons);
                        }

                    }
                } else if(iio.getSymbolClass() == SymbolClassEnum.EXTERNAL) {
                    // Unlike the output and input branches, a missing list here is treated as an
                    // internal error, not skipped.
                    if(this.consumptionList != null) {
                        for(final IInstanceTemplate tempGlobalCons : this.consumptionList.getElements()) {
                            if(tempGlobalCons.getName().startsWith(GLOBAL_CONSUMPTION_NAME)) {
                                for(final IInstanceObject iio2 : tempGlobalCons.getInstanceObjects()) {
                                    // Global matches compare only the bare element name, ignoring
                                    // case and instance path.
                                    if(iio2.getPureElementName().equalsIgnoreCase(iio.getPureElementName())) {
                                        this.currentTask.addConsumption(tempGlobalCons);
                                    }
                                }
                            }
                        }
                        if(this.productionList != null) {
                            for(final IInstanceTemplate tempGlobalProd : this.productionList.getElements()) {
                                if(tempGlobalProd.getName().startsWith(GLOBAL_PRODUCTION_NAME)) {
                                    for(final IInstanceObject iio2 : tempGlobalProd.getInstanceObjects()) {
                                        if(iio2.getPureElementName().equalsIgnoreCase(iio.getPureElementName())) {
                                            this.currentTask.addProduction(tempGlobalProd);
                                        }
                                    }
                                }
                            }
                        } else {
                            throw new InternalCompilerException("Could not find productuion list.");
                        }
                    } else {
                        throw new InternalCompilerException("Could not find consuption List.");
                    }
                }
            }
        }

        for(final TreeNode<InstanceTreeData> childNodes : nodeToProcess.getNodes()) {
            processNode(childNodes);
        }

    }

    /**
     * removes prefixes task: exec: from the given id
     * @param arg argument to parse
     * @return arg but with all prefixes removed
     */
    private String stripPrefixes(String arg){
        // Every occurrence is removed, not just a leading one, so "task:exec:A" becomes "A".
        return arg.replace("exec:", "").replace("task:","");
    }

    /**
     * getter method for generated tree
     * @return {@link TaskConfigurationTable table}
     */
    public TaskConfigurationTable getTaskConfigTable() {
        return this.taskConfigTable;
    }

}
