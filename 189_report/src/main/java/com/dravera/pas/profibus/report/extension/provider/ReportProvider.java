/*
 * Offers the Profibus configuration report for a project, but only when the project has Profibus
 * data to print. getReportURL walks the project model three levels deep: device containers under
 * the model root, devices linked under each container, and configurations under each device's
 * config container. If any Profibus configuration found there has at least one module, it returns
 * the report design found beside this class; otherwise it returns null. The order and display name
 * come from fixed values shared with the report framework.
 */
package com.dravera.pas.profibus.report.extension.provider;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.report.core.extension.IReportProvider;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.report.resources.PluginTexts;

import java.net.URL;
import java.util.Collection;
import java.util.Iterator;

public class ReportProvider implements IReportProvider {

	// Report design file
	private static final String PROJECT_REPORT_FILE     = "profibus.rptdesign"; //$NON-NLS-1$
	
	@Override
	public ReportOrder getReportOrderIdentifier() {
		return ReportOrder.PROFIBUS_CONFIGURATION;
	}

	@Override
	public URL getReportURL(Object pasProject) {
		URL url = null;		
		
		// The instanceof test already rejects null, so any null or non-project argument skips the
		// walk and returns null.
		if (pasProject != null && pasProject instanceof IPasProject) {
			IPasProject currentProject = (IPasProject) pasProject;

			Collection<? extends PBaseObject> baseObjectList = currentProject.getModel().getChildren();
			Iterator<? extends PBaseObject> iterator = baseObjectList.iterator();

			while (iterator.hasNext()) {
				PBaseObject baseObject = iterator.next();
				if (baseObject instanceof DeviceContainer) {
					DeviceContainer deviceContainer = (DeviceContainer) baseObject;

					Collection<? extends ChildSideOfReference> childrenLinks = deviceContainer.getChildrenLink();
					Iterator<? extends ChildSideOfReference> childrenLinksIterator = childrenLinks.iterator();

					while (childrenLinksIterator.hasNext()) {
						ChildSideOfReference childSideOfReference = childrenLinksIterator.next();
						// Container links can point to other kinds of child, so only Device
						// children are followed.
						if (childSideOfReference instanceof Device) {
							Device device = (Device) childSideOfReference;

							DeviceConfigContainer deviceConfigContainer = device.getDeviceConfigContainer();
							Collection<? extends ChildSideOfReference> configChildrenLinks = deviceConfigContainer.getChildrenLink();
							Iterator<? extends ChildSideOfReference> configChildrenLinksIterator = configChildrenLinks.iterator();

							while (configChildrenLinksIterator.hasNext()) {
								ChildSideOfReference configChild = configChildrenLinksIterator.next();
								if (configChild instanceof ProfibusConfiguration) {
									ProfibusConfiguration profibusConfiguration = (ProfibusConfiguration) configChild;
									// A configuration with no modules does not enable the report
									// on its own. For example, one device with an empty
									// configuration and another with three modules still yields
									// the URL.
									if(!profibusConfiguration.getModules().isEmpty()) {
										// The loops keep going after a match and may assign the
										// same resource again; the result does not depend on which
										// configuration matched.
										url = this.getClass().getResource(PROJECT_REPORT_FILE);
									}
								}
							}
						}
					}
				}
			}

		}
		
		return url;
	}

	@Override
	public String getProviderName() {
		// Same text key that PluginTexts loads from the "plugin" bundle.
		return PluginTexts.Profibus_Report_Provider_Name;
	}

}
