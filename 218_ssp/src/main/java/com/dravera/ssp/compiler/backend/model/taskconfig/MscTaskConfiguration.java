/*
 * Groups, for one resource, the backend task table with two instance-template lists, productions
 * and consumptions, plus a channel ID. The table and both lists are final and set once by the
 * constructor. The resource name can be replaced through its setter. The channel ID is not a
 * constructor argument, so it stays null until setChannelID is called.
 */
package com.dravera.ssp.compiler.backend.model.taskconfig;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IBackendTaskConfigurationTable;
import com.dravera.ssp.compiler.backend.interfaces.model.taskconfig.IMscTaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.constants.EChannelIDs;

public class MscTaskConfiguration implements IMscTaskConfiguration {

	private static final long serialVersionUID = 6972019741369756381L;
	private final IBackendTaskConfigurationTable taskConfigurationTable;
	private final IBackendInstanceTemplateList<IInstanceTemplate> consumptions;
	private final IBackendInstanceTemplateList<IInstanceTemplate> productions;
	private EChannelIDs channelID;
	private String resourceName;

	/**
	 * Productions come before consumptions in the parameter list, the reverse of the field order.
	 * Swapping the arguments at a call site would silently exchange the two lists.
	 */
	public MscTaskConfiguration(
			IBackendTaskConfigurationTable taskConfigurationTable,
			IBackendInstanceTemplateList<IInstanceTemplate> productions,
			IBackendInstanceTemplateList<IInstanceTemplate> consumptions,
			String resourceName) {
		this.taskConfigurationTable = taskConfigurationTable;
		this.consumptions=consumptions;
		this.productions=productions;
		this.resourceName=resourceName;
	}

	public IBackendInstanceTemplateList<IInstanceTemplate> getConsumptions() {
		return this.consumptions;
	}

	public IBackendInstanceTemplateList<IInstanceTemplate> getProductions() {
		return this.productions;
	}

	@Override
	public IBackendTaskConfigurationTable getTaskConfigurationTable() {
		return this.taskConfigurationTable;
	}
	
	/**
	 * Returns null until setChannelID has been called.
	 */
	public EChannelIDs getChannelID() {
		return channelID;
	}

	public void setChannelID(EChannelIDs channelID) {
		this.channelID = channelID;
	}

	public String getResourceName() {
		return this.resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName=resourceName;		
	}

}
