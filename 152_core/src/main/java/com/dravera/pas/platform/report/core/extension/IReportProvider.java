package com.dravera.pas.platform.report.core.extension;

import java.net.URL;

/**
 * One report section that gives its template and a place in the output order.
 */
public interface IReportProvider {

    /**
     * Locate PAS template for report generation
     *
     * @param pas
     *            Project current project
     * @return URL of PAS template
     */
    URL getReportURL(Object pas);

    /**
     * Gives Identifier of report : used for ordered generation
     *
     * @return order identifier of the report
     */
    ReportOrder getReportOrderIdentifier();

    /**
     * Name of report provider
     *
     * @return provider name
     */
    String getProviderName();

    /**
     * Report Order
     */
    enum ReportOrder {
        /**
         * Declaration order is the generation order; inserting or moving a constant changes where
         * sections appear.
         */
        PROJECT_CONFIGURATION,
        USERPROGRAM_MULTI,
        USERPROGRAM_61131,
        APPLICATION_PARAMETERS,
        PROCESS_DIAGNOSTICS,
        HARDWARE_CONFIGURATION,
        MODBUS_CONFIGURATION,
        ETHIP_CONFIGURATION,
        PROFIBUS_CONFIGURATION,
        PROFINET_CONFIGURATION,
        DEPLOYMENTS,
        CROSS_REFERENCE_LIST,
        USER_MANAGEMENT,
        PASCONNECT_VARIABLES,
        COMPLIANCE_RULES,
        COMPLIANCE_CHECKLIST,
        BOM_CONFIGURATION;

    }
}
