/*
 * Loads the report providers registered at an extension point and indexes them by report order.
 */
package com.dravera.pas.platform.report.customize.utils;

import com.dravera.pas.motion.common.logic.util.ExtensionHelper;
import com.dravera.pas.platform.report.core.extension.IReportProvider;

import java.util.EnumMap;
import java.util.Map;

public class ReportProviderUtil {

    public static Map<IReportProvider.ReportOrder, IReportProvider> getReportProviders(String extnPointId ,  String className  ) {
        
        // EnumMap iterates keys in the enum's declaration order.
        Map<IReportProvider.ReportOrder, IReportProvider> reportProviders = new EnumMap<>(IReportProvider.ReportOrder.class);

        ExtensionHelper<IReportProvider> reportExtensionHelper =
                new ExtensionHelper<>(extnPointId,
                                      className);
        for (IReportProvider reportProvider : reportExtensionHelper.getList()) {

            // Providers sharing an order overwrite earlier ones, leaving one per order; a null
            // order throws, as EnumMap rejects null keys.
            reportProviders.put(reportProvider.getReportOrderIdentifier(), reportProvider);
        }
        return reportProviders;
    
    }
}
