/*
 * Holds one parameter's name, unit, type, value, label, offset, size and limits as plain mutable
 * fields, and reuses them as a data manager's common configuration through alias accessors that
 * read and write the same fields. The numeric fields start at 0 and the strings at null. Because
 * each alias shares its field, setting one name overwrites the other: setDeviceCycleTime(20) makes
 * getOffset() return 20.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.device.model;

public class Parameters {

	private String name;
	private String unit;
	private String type;
	private String value;
	private long offset;
	private long size;
	private String label;
	private long minimum;
	private long maximum;

	public long getOffset() {
		return offset;
	}

	public void setOffset(long offset) {
		this.offset = offset;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public long getMinimum() {
		return minimum;
	}

	public void setMinimum(long minimum) {
		this.minimum = minimum;
	}

	public long getMaximum() {
		return maximum;
	}

	public void setMaximum(long maximum) {
		this.maximum = maximum;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the unit
	 */
	public String getUnit() {
		return unit;
	}

	/**
	 * @param unit
	 *            the unit to set
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param value
	 *            the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}

	// As common configuration of a data manager, in the order of the document: the ids are kept as name, unit, type
	// and value, the SNTP client address as label, the cycle time as offset, and the SNTP settings as size,
	// minimum and maximum.

	public String getEbConfigDocId() {
		return getName();
	}

	/**
	 * Writes the name field, so a later setName replaces this id.
	 */
	public void setEbConfigDocId(String id) {
		setName(id);
	}

	public String getDbConfigDocId() {
		return getUnit();
	}

	public void setDbConfigDocId(String id) {
		setUnit(id);
	}

	public String getBootUpEntityGroupId() {
		return getType();
	}

	public void setBootUpEntityGroupId(String id) {
		setType(id);
	}

	public String getCommunicationEntityGroupId() {
		return getValue();
	}

	public void setCommunicationEntityGroupId(String id) {
		setValue(id);
	}

	/**
	 * The address text is stored unparsed in the label field.
	 */
	public String getSntpClientIpv4Address() {
		return getLabel();
	}

	public void setSntpClientIpv4Address(String address) {
		setLabel(address);
	}

	public long getDeviceCycleTime() {
		return getOffset();
	}

	public void setDeviceCycleTime(long cycleTime) {
		setOffset(cycleTime);
	}

	/**
	 * The enable flag is stored as a long in the size field; no range is enforced, so any long is
	 * kept as set.
	 */
	public long getSntpClientEnabled() {
		return getSize();
	}

	public void setSntpClientEnabled(long enabled) {
		setSize(enabled);
	}

	/**
	 * The port shares the minimum field, so setMinimum and setSntpClientPort overwrite each other;
	 * no range check is made.
	 */
	public long getSntpClientPort() {
		return getMinimum();
	}

	public void setSntpClientPort(long port) {
		setMinimum(port);
	}

	public long getSntpServerEnabled() {
		return getMaximum();
	}

	public void setSntpServerEnabled(long enabled) {
		setMaximum(enabled);
	}
}
