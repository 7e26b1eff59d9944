/*
 * Offers the IO mappings report for a project, placed in the cross-reference part of the report
 * order. getReportURL returns the bundled design only when the project's mapper holds real
 * mappings or agree mappings. Otherwise it returns null, which means there is nothing to report.
 * hasMappings leaves out dummy links in PASconnect sub-projects.
 */
package com.dravera.pas.platform.interaspect.mapping.report.extension.impl;

import com.dravera.pas.platform.interaspect.mapping.report.internal.resources.Messages;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.report.core.extension.IReportProvider;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ReportProvider implements IReportProvider {

    private static final String REPORT_FILE = "iomappings.rptdesign"; //$NON-NLS-1$

    /**
     * {@inheritDoc} 
     * @see com.dravera.pas.platform.report.core.extension.IReportProvider#getReportOrderIdentifier()
     */
    @Override
    public ReportOrder getReportOrderIdentifier() {
        return ReportOrder.CROSS_REFERENCE_LIST;
    }

    /**
     * Check if project has mappings or agree mappings
     * {@inheritDoc}
     * @see com.dravera.pas.platform.report.core.extension.IReportProvider#getReportURL(java.lang.Object)
     */
    @Override
    public URL getReportURL(Object project) {
        URL url = null;
        // A null argument, or one that is not an IPasProject, skips this block and yields a null
        // URL.
        if(project != null && project instanceof IPasProject) {
            IPasProject pasProject = (IPasProject)project;
            IMapper mapper = MapperFactory.getMapper(pasProject);
            // Agree mappings are fetched only when hasMappings is false. For example, a
            // sub-project with two dummy-link mappings and one agree mapping still gets the
            // report.
            if(hasMappings(mapper, pasProject) || !mapper.getAgreeMappings().isEmpty()) {
                url = this.getClass().getResource(REPORT_FILE);
            }
        }
        return url;
    }

    /**
     * @param mapper
     * @param pasProject 
     * @return true if the given mapper contains mappings
     */
    private boolean hasMappings(IMapper mapper, IPasProject pasProject) {
        List<Mapping> mappings = mapper.getMappings();
        // In a PASconnect sub-project a mapping counts only if its second end is not a dummy link,
        // so a list of three dummy mappings gives false.
        if (PASconnectUtils.isPASconnectSubProject(pasProject)) {
            List<Mapping> nonDummyMappings = new ArrayList<Mapping>();
            for (Mapping mapping : mappings) {
                if(!PASconnectUtils.isDummyPasConnectLink(mapping.getTwo())) {
                    nonDummyMappings.add(mapping);
                }
            }
            return !nonDummyMappings.isEmpty();
        }
        return !mappings.isEmpty();
    }

    /**
     * {@inheritDoc} 
     * @see com.dravera.pas.platform.report.core.extension.IReportProvider#getProviderName()
     */
    @Override
    public String getProviderName() {
        return Messages.IOMappings_Report_Provider_Name;
    }

}
