/*
 * Mutable bean behind BaseModuleConfig: each setter stores its value and the matching getter
 * returns it unchanged. There are no checks or defaults beyond Java's own, so unset fields read
 * null or 0.
 */
package com.dravera.pas.hwconfig.config.bean.internal;

import com.dravera.pas.hwconfig.config.bean.BaseModuleConfig;

public class BaseModuleConfigImpl implements BaseModuleConfig {

	/**
	 * The fields have package access, so classes in this package can assign them directly without
	 * going through the setters.
	 */
	String connectorType;
	double realHeight;
	String extendedType;
	String crailType;
	String name;
	String image;
	/**
	 * Integer part number, whereas ModuleConfigImpl keeps its part number as a String.
	 */
	int partNumber;

	@Override
	public String getConnectorType() {
		return connectorType;
	}

	@Override
	public double getRealHeight() {
		return realHeight;
	}

	@Override
	public String getExtendedType() {
		return extendedType;
	}

	@Override
	public String getCrailType() {
		return crailType;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getImage() {
		return image;
	}

	@Override
	public int getPartNumber() {
		return partNumber;
	}

	public void setConnectorType(String connectorType) {
		this.connectorType = connectorType;
	}

	public void setRealHeight(double realHeight) {
		this.realHeight = realHeight;
	}

	public void setExtendedType(String extendedType) {
		this.extendedType = extendedType;
	}

	public void setCrailType(String crailType) {
		this.crailType = crailType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setPartNumber(int partNumber) {
		this.partNumber = partNumber;
	}

}
