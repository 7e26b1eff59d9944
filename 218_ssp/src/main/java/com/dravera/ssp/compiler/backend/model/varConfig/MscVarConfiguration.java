/*
 * Pairs a variable configuration with a channel ID. The configuration is set once by the
 * constructor and cannot be replaced. The channel ID stays null until setChannelID is called.
 */
package com.dravera.ssp.compiler.backend.model.varConfig;

import com.dravera.ssp.compiler.backend.interfaces.model.varconfig.IMscVarConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarConfiguration;
import com.dravera.ssp.compiler.constants.EChannelIDs;

public class MscVarConfiguration implements IMscVarConfiguration {

	private static final long serialVersionUID = -2992190549095235346L;
	private IVarConfiguration varConfiguration;
	private EChannelIDs channelID;
	
	public MscVarConfiguration(IVarConfiguration varConfiguration){
		this.varConfiguration=varConfiguration;
	}
	
	public IVarConfiguration getVarConfiguration() {
		return this.varConfiguration;
	}
	public EChannelIDs getChannelID() {
		return channelID;
	}

	public void setChannelID(EChannelIDs channelID) {
		this.channelID = channelID;
	}

}
