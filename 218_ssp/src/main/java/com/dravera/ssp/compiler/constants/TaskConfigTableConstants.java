/*
 * Collects fixed names and default numbers for the task configuration: the project, network and
 * global production and consumption names, plus defaults for priority, interval and watchdog.
 */
package com.dravera.ssp.compiler.constants;

public class TaskConfigTableConstants {

    public static final String UNKNOWN_PROJECT_NAME = "UNKNOWN PROJECT";
    public static final String PROJECT_PREFIX = "prj";
    public static final String NETWORK_ID = "network";
    public static final String CONFIG_ID = "instance_configuration";
    public static final String GLOBAL_CONSUMPTION_NAME = "global_consumption";
    public static final String GLOBAL_PRODUCTION_NAME = "global_production";
    /**
     * These two suffixes start with double underscores and pair with the global production and
     * consumption names above.
     */
    public static final String PRODUCTION_APPENDIX = "__productions";
    public static final String CONSUMPTION_APPENDIX = "__consumptions";
    public static final int DEFAULT_PRIORITY = 10;
    public static final long DEFAULT_INTERVAL_TIME = 0;
    public static final long DEFAULT_WATCHDOG_TIME = 100000;
    public static final short DEFAULT_WATCHDOG_COUNT = 0;
    /**
     * The default interval of 0 is below this minimum of 2000, so the default on its own does not
     * meet the bound.
     */
    public static final long MIN_INTERVAL_TIME = 2000;

}
