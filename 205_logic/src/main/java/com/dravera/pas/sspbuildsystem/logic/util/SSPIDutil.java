/*
 * Builds SSP identifier strings for projects, gateway device applications, variables and dataflow
 * tasks by joining fixed segments with "::", ":" and "." separators. Some builders lower-case the
 * whole result, while getFullyQualifiedVariableName and getTaskIdString keep the case of the names
 * passed in. The class holds only constants and static methods and cannot be instantiated.
 */
package com.dravera.pas.sspbuildsystem.logic.util;

import com.dravera.pas.sspbuildsystem.model.Fsst;

public class SSPIDutil {

    private SSPIDutil() {
    }

    public static final String NETWORK = "network";
    public static final String INSTANCE_CONFIGURATION = "instance_configuration";
    public static final String MOUNTING = "mounting";
    public static final String STATE = "state";
    public static final String REMANENT_STORAGE_TYPE = "remanent";
    public static final String CONTROL_ASPECT = "control";

    public static final String MY_ST_MODULBUS_IO = "mystmodio";
    public static final String MY_FS_MODULBUS_IO = "myfsmodio";
    public static final String MY_MODULBUS_IO = "mymodio";

    /**
     * 0xFFFF is 65535.
     */
    public static final int DATAFLOW_TASK_PRIORITY = 0xFFFF;
    
    public static final String DM_CONFIG_VERSION_01 = "0.1";
    public static final String DM_CONFIG_VERSION_11 = "1.1";

    /**
     * These segment names are private and appear only in the gateway IDs built below.
     */
    private static final String ST_PLC_NAME = "mystgateway";
    private static final String FS_PLC_NAME = "myfsgateway";
    private static final String ENTITY = "entity";
    
    public static final String PRJ = "prj";

    /**
     * Example: project "MyProj" gives "pss4000.net::myproj.pst".
     */
    public static String getProjectServerId(String projectName) {
        StringBuilder str = new StringBuilder();
        str.append("pss4000");
        str.append(".");
        str.append("net");
        str.append("::");
        str.append(projectName);
        str.append(".");
        str.append("pst");
        return str.toString().toLowerCase();
    }

    /**
     * Example: project "P" and entity "E1" give "prj::p.entity:e1.mystgateway". A single colon
     * follows "entity", while a double colon follows "prj".
     */
    public static String getStPlcGatewayDeviceApplicationDeviceApplicationId(String projectName, String entityName) {
        StringBuilder str = new StringBuilder();
        str.append(PRJ);
        str.append("::");
        str.append(projectName);
        str.append(".");
        str.append(ENTITY);
        str.append(":");
        str.append(entityName);
        str.append(".");
        str.append(ST_PLC_NAME);

        return str.toString().toLowerCase();
    }

    /**
     * Same layout as the standard gateway ID but ending in the fail-safe gateway name; for
     * example, "P" and "E1" give "prj::p.entity:e1.myfsgateway".
     */
    public static String getFsPlcGatewayDeviceApplicationDeviceApplicationId(String projectName, String entityName) {
        StringBuilder str = new StringBuilder();
        str.append(PRJ);
        str.append("::");
        str.append(projectName);
        str.append(".");
        str.append(ENTITY);
        str.append(":");
        str.append(entityName);
        str.append(".");
        str.append(FS_PLC_NAME);
        return str.toString().toLowerCase();
    }
    
    /**
     * Returns a fixed ID, the same on every call.
     */
    public static String getInvalidId(){
        return "ssp.platform.sw_domain::common.invalid";
    }

    /**
     * Not lower-cased; for example, "app" and "Speed" give
     * "prj.app.instance_configuration.control.Speed".
     */
    public static String getFullyQualifiedVariableName(String deviceApplicationName, String variableName) {
    	StringBuilder str = new StringBuilder();
        str.append(PRJ);
        str.append(".");
        str.append(deviceApplicationName);        
        str.append(".");
        str.append(INSTANCE_CONFIGURATION);
        str.append(".");
        str.append(CONTROL_ASPECT);
        str.append(".");
        str.append(variableName);
    	return str.toString();
    }

    /**
     * Only the Fsst text is lower-cased, so entity "E" with an Fsst whose toString is "ST" gives
     * "ssp.platform.entity::E.dataflow.task.st".
     */
    public static String getTaskIdString(Fsst fsst, String entityName) {
        StringBuilder str = new StringBuilder();
        str.append("ssp.platform.entity");
        str.append("::");
        str.append(entityName);
        str.append(".");
        str.append("dataflow.task");
        str.append(".");
        str.append(fsst.toString().toLowerCase());
        return str.toString();

    }

}
