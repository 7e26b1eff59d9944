/*
 * Contract for an online service that reports its group name and supported command enums.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.onlinecommands;

import java.util.List;

public interface IDDFBasic_online_service {

	public String getServiceName();

	public List<Enum<?>> getServiceCommands();

}
