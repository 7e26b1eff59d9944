package com.dravera.pas.services.core.logic.graph.traversal;

/**
 * Keys used in the visualisation export.
 */
public class VisuExportConstants {

    /** The visugraph. */
    public static final String VISUGRAPH = "visugraph";

    /** The fqvn filter decision tree. */
    public static final String FQVN_FILTER_DECISION_TREE = "fqvnFilterDecisionTree";

    /** The data. */
    public static final String DATA = "data";

    /** The id. */
    public static final String ID = "id";

    /** The node. */
    public static final String NODE = "node";

    /** The type. */
    public static final String TYPE = "type";

    /** The true. */
    public static final String TRUE = "true";

    /** The false. */
    public static final String FALSE = "false";

    /** The symbolclass. */
    public static final String SYMBOLCLASS = "symbolclass";

    /** The no symbolclass. */
    public static final String NO_SYMBOLCLASS = "no_symbolclass";

    /** The globalroot. */
    public static final String GLOBALROOT = "globalroot";

    /** The locationtype. */
    public static final String LOCATIONTYPE = "locationtype";

    /** The st connectionpoint. */
    public static final String STCONNECTIONPOINT = "stconnectionpoint";

    /** The not st connectionpoint. */
    public static final String NOT_STCONNECTIONPOINT = "notstconnectionpoint";

    /** The net. */
    public static final String NET = "net";

    /** The Diag. */
    public static final String DIAG = "diag";

    /** The Multi. */
    public static final String MULTI = "multi";

    /** The Tree filters. */
    public static final String TREE_FILTERS = "treeFilters";

    /** The Iec 61131. */
    public static final String IEC61131 = "iec61131";

    /** The Decision tree. */
    public static final String DECISION_TREE = "decisionTree";

    /** The Project tree decision tree. */
    public static final String PROJECT_TREEDECISION_TREE = "projectTreedecisionTree";

    /** The FQVN filters. */
    public static final String FQVN_FILTERS = "fqvnFilters";

    /** The task. */
    public static final String TASK = "task";

    /** The stresource. */
    public static final String STRESOURCE = "stresource";

    /** The fsresource. */
    public static final String FSRESOURCE = "fsresource";

    /** The device. */
    public static final String DEVICE = "device";

    /** The domain. */
    public static final String DOMAIN = "domain";

    /** The variables. */
    public static final String VARIABLES = "variables";

    /** The devices. */
    public static final String DEVICES = "devices";

    /** The opcserver. */
    public static final String OPCSERVER = "opcserver";

    /** The opcserver ip. */
    public static final String OPCSERVER_IP = "opcserverIp";

    /** The opcserver port. */
    public static final String OPCSERVER_PORT = "opcserverPort";

    /** The opcserver read only endabled. */
    public static final String OPCSERVER_READ_ONLY_ENDABLED = "opcserverReadOnlyEnabled";

    /** The opcserver read only port. */
    public static final String OPCSERVER_RO_PORT = "opcserverReadOnlyPort";

    /** The opcserver alt ip. */
    public static final String OPCSERVER_ALT_IP = "opcserverAltIp";

    /** The opcserver type. */
    public static final String OPCSERVER_TYPE = "opcserverType";

    /** The sntp server. */
    public static final String SNTPSERVER = "sntpserver";

    /** The visu deployed. */
    public static final String VISUDEPLOYED = "visudeployed";

    /** The visu capable. */
    public static final String VISUCAPABLE = "visucapable";

    /** The index based arrays. */
    public static final String INDEX_BASED_ARRAYS = "indexBasedArrays";

    /** The name. */
    public static final String NAME = "name";

    /** The ip. */
    public static final String IP = "ip";

    /** The servers. */
    public static final String SERVERS = "servers";

    /** The project. */
    public static final String PROJECT = "project";

    /** The display name filters. */
    public static final String DISPLAY_NAME_FILTERS = "displayNameFilters";

    /** The display name filter decision tree. */
    public static final String DISPLAY_NAME_FILTER_DECISION_TREE = "displayNameFilterDecisionTree";

    /** The fqvn type lookup. */
    public static final String FQVN_TYPE_LOOKUP = "fqvnTypeLookup";

}
