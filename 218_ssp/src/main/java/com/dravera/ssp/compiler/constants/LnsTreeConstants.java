/*
 * Holds the separator strings and fixed node names used to build hierarchical names, where "::"
 * ends a domain, ":" a class and "." a field.
 */
package com.dravera.ssp.compiler.constants;

public class LnsTreeConstants {
    public static final String CLASS_SEPERATOR = ":";
    public static final String FIELD_SEPERATOR = ".";
    public static final String DOMAIN_SEPERATOR = "::";
    /**
     * Same text as TaskConfigTableConstants.PROJECT_PREFIX.
     */
    public static final String PRJ_DOMAIN_ID = "prj";
    public static final String TASK_CLASS_ID = "task";
    public static final String GLOBAL_VARIABLE_CLASS_ID = "var_global";
    public static final String RESOURCE_CLASS_ID = "exec";
    public static final String TASK_PROCESSING_TIME_CLASS_ID = "processingtime";
    public static final String TASK_STATE_CLASS_ID = "state";
    public static final String POU_TYPES="poutypes";
    public static final String ARRAY_INDEX_NODE_NAME = "__index__";

}
