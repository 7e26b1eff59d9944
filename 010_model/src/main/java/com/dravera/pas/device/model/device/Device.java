/*
 * Declares the model interface of one device, with its network addressing, OPC server settings, SD
 * card binding, checksums, identity and descriptive text, each as a property. As a
 * ChildSideOfReference it can be one of the children that a device container loads from its
 * folder. It also takes on the PVersionObject, IMExecution and IPasDevice contracts.
 */
package com.dravera.pas.device.model.device;

import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.emf.common.util.EMap;

public interface Device extends PVersionObject, IMExecution, ChildSideOfReference, IPasDevice{

	/**
	 * Device type, variant, vendor ID, product class and product type have getters only, so they
	 * cannot be changed through this interface.
	 */
	public String getDeviceType();
	public String getIpAddress();
	public void setIpAddress(String value);
	public DeviceConfigContainer getDeviceConfigContainer();
	public void setDeviceConfigContainer(DeviceConfigContainer value);
	public SntpConfiguration getSntpConfiguration();
	public void setSntpConfiguration(SntpConfiguration value);
	public String getSerialNo();
	public void setSerialNo(String value);
	public String getOrderNo();
	public void setOrderNo(String value);
	public String getChecksum();
	public void setChecksum(String value);
	/**
	 * Two further checksum strings beside getChecksum, one covering parameters only and one
	 * excluding parameter values; this interface only stores them and does not compute them.
	 */
	public String getFsDeviceChecksumParametersOnly();
	public void setFsDeviceChecksumParametersOnly(String value);
	public String getFsDeviceChecksumExcludingParameterValues();
	public void setFsDeviceChecksumExcludingParameterValues(String value);
	/**
	 * There is no setter; the map from entity ID to LNS ID is changed by editing the returned
	 * EMap.
	 */
	public EMap<String, String> getEntityIdToLnsIdMap();
	public int getReleaseCycleNumber();
	public void setReleaseCycleNumber(int value);
	public String getVarient();
	public int getVendorId();
	public String getProductClass();
	public String getEquipmentId();
	public void setEquipmentId(String value);
	public String getLocationDesc();
	public void setLocationDesc(String value);
	public String getDeviceText();
	public void setDeviceText(String value);
	public String getLongComment();
	public void setLongComment(String value);
	public String getProductType();
	public String getGatewayAddress();
	public void setGatewayAddress(String value);
	public String getSubnetMask();
	public void setSubnetMask(String value);

	public OPCServerType getOpcServerType();
	public void setOpcServerType(OPCServerType value);
	public int getOpcPort();
	public void setOpcPort(int value);
	
	public int getOpcReadOnlyPort();
	public void setOpcReadOnlyPort(int value);
	public boolean isEnableOpcReadOnlyAccess();
	public void setEnableOpcReadOnlyAccess(boolean value);
	public String getSecondaryAddress();
	public void setSecondaryAddress(String value);
	public boolean isBindToSdCard();
	public void setBindToSdCard(boolean value);
	public ArrayAccessType getOpcArrayAccessType();
	public void setOpcArrayAccessType(ArrayAccessType value);
	public String getBoundToSDCardSerialNumber();
	public void setBoundToSDCardSerialNumber(String value);
	public boolean isSnpSchedulingMode();
	public void setSnpSchedulingMode(boolean value);
	
}
