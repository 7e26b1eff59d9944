/*
 * Holds one row that pairs a device's offline network settings with its online settings. Each side
 * has a name, IP address, serial number, order number, subnet mask, gateway and product type, and
 * the row also keeps two DNS servers and a DHCP flag. Callers fill the row through setters and may
 * copy the offline values to the online side with syncOnlineWithOffline. They then ask
 * hasAllFieldsPopulated whether the row is complete, and the serial-number flag decides whether
 * serial numbers count toward that check.
 */
package com.dravera.pas.platform.online.naming.model;

public class DeviceSyncTableEntry {

	private String _offlineDeviceName;
	private String _offlineDeviceIP;
	private String _offlineSerialNo;
	private String _offlineOrderNo;
	private String _offlineSubnetMask;
	private String _offlineGateway;
	private String _offlineProductType;
	private String _onlineDeviceName;
	private String _onlineDeviceIP;
	private String _onlineSerialNo;
	private String _onlineOrderNo;
	private String _onlineSubnetMask;
	private String _onlineGateway;
	private String _onlineProductType;
	private String _dnsFirst;
	private String _dnsSecond;
	private boolean _dhcpEnabled;
	
	/**
	 * When true, hasAllFieldsPopulated also requires both serial numbers to be non-empty; when
	 * false it ignores them.
	 */
	private boolean _serialNumberEnabled;
	
	/**
	 * Starts every text field as an empty string rather than null, so hasAllFieldsPopulated can
	 * call length() on each of them, and turns the serial-number check on; DHCP starts false.
	 */
	public DeviceSyncTableEntry() {
		_offlineDeviceName = "";
		_offlineDeviceIP = "";
		_offlineSerialNo = "";
		_offlineOrderNo = "";
		_offlineSubnetMask = "";
		_offlineGateway = "";
		_offlineProductType = "";
		_onlineDeviceName = "";
		_onlineDeviceIP = "";
		_onlineSerialNo = "";
		_onlineOrderNo = "";
		_onlineSubnetMask = "";
		_onlineGateway = "";
		_onlineProductType = "";
		_dnsFirst = "";
		_dnsSecond = "";
		_serialNumberEnabled = true;
	}
	
	/**
	 * Unlike the no-argument constructor, this one leaves both DNS fields null, DHCP false and the
	 * serial-number check off, and stores the given strings as they are, nulls included.
	 */
	public DeviceSyncTableEntry(String offlineDeviceName, String offlineDeviceIP, String offlineSerialNo, String offlineOrderNo, String offlineSubnetmask,
			String offlineGateway, String offlineProductType, String onlineDeviceName, String onlineDeviceIP, String onlineSerialNo, String onlineOrderNo,
			String onlineSubnetmask, String onlineGateway, String onlineProductType) {
		
		_offlineDeviceName = offlineDeviceName;
		_offlineDeviceIP = offlineDeviceIP;
		_offlineSerialNo = offlineSerialNo;
		_offlineOrderNo = offlineOrderNo;
		_offlineSubnetMask = offlineSubnetmask;
		_offlineGateway = offlineGateway;
		_offlineProductType = offlineProductType;
		_onlineDeviceName = onlineDeviceName;
		_onlineDeviceIP = onlineDeviceIP;
		_onlineSerialNo = onlineSerialNo;
		_onlineOrderNo = onlineOrderNo;
		_onlineSubnetMask = onlineSubnetmask;
		_onlineGateway = onlineGateway;
		_onlineProductType = onlineProductType;
	}
	
	/**
	 * Builds the copy through the fourteen-argument constructor, so only the offline and online
	 * address fields carry over and DNS, DHCP and the serial-number flag take that constructor's
	 * values; the strings themselves are immutable and can be shared.
	 */
	@Override
	public DeviceSyncTableEntry clone() {
		return new DeviceSyncTableEntry(_offlineDeviceName, _offlineDeviceIP, _offlineSerialNo, _offlineOrderNo, _offlineSubnetMask,
				_offlineGateway, _offlineProductType, _onlineDeviceName, _onlineDeviceIP, _onlineSerialNo, _onlineOrderNo,
				_onlineSubnetMask, _onlineGateway, _onlineProductType);
	}
	
	public String getOfflineDeviceName() {
		return _offlineDeviceName;
	}
	
	public void setOfflineDeviceName(String deviceName) {
		_offlineDeviceName = deviceName;
	}
	
	public String getOfflineDeviceIP() {
		return _offlineDeviceIP;
	}
	
	public void setOfflineDeviceIP(String deviceIP) {
		_offlineDeviceIP = deviceIP;
	}
	
	public String getOfflineSerialNo() {
		return _offlineSerialNo;
	}
	
	public void setOfflineSerialNo(String serialNo) {
		_offlineSerialNo = serialNo;
	}
	
	public String getOfflineOrderNo() {
		return _offlineOrderNo;
	}
	
	public void setOfflineOrderNo(String orderNo) {
		_offlineOrderNo = orderNo;
	}
	
	public String getOnlineDeviceName() {
		return _onlineDeviceName;
	}
	
	public void setOnlineDeviceName(String deviceName) {
		_onlineDeviceName = deviceName;
	}
	
	public String getOnlineDeviceIP() {
		return _onlineDeviceIP;
	}
	
	public void setOnlineDeviceIP(String deviceIP) {
		_onlineDeviceIP = deviceIP;
	}
	
	public String getOnlineSerialNo() {
		return _onlineSerialNo;
	}
	
	public void setOnlineSerialNo(String serialNo) {
		_onlineSerialNo = serialNo;
	}
	
	public String getOnlineOrderNo() {
		return _onlineOrderNo;
	}
	
	public void setOnlineOrderNo(String orderNo) {
		_onlineOrderNo = orderNo;
	}
	
	/**
	 * Requires a non-empty name, IP, order number, subnet mask and gateway on both sides, and
	 * serials only when the serial-number flag is set; product type, DNS and DHCP are not checked.
	 * A null in any checked field makes length() throw NullPointerException. Example: with the
	 * flag off, both serials empty and everything else filled, the result is true.
	 */
	public boolean hasAllFieldsPopulated() {
		
		// Both start true, so with the check off the serial terms in the condition below always
		// pass.
		Boolean offlineSerialNumberGreaterThanZero = true;
		Boolean onlineSerialNumberGreaterThanZero = true;
		
		if(_serialNumberEnabled){
			offlineSerialNumberGreaterThanZero = _offlineSerialNo.length() > 0;
			onlineSerialNumberGreaterThanZero = _onlineSerialNo.length() > 0;
		}
		
		if(_offlineDeviceName.length() > 0 && _offlineDeviceIP.length() > 0 && _offlineOrderNo.length() > 0 && offlineSerialNumberGreaterThanZero &&  // has offline populated
			_onlineDeviceName.length() > 0 && _onlineDeviceIP.length() > 0 && _onlineOrderNo.length() > 0 && onlineSerialNumberGreaterThanZero &&    // has online populated
			_offlineSubnetMask.length() > 0 && _offlineGateway.length() > 0 && _onlineSubnetMask.length() > 0 && _onlineGateway.length() > 0) { // has subnet masks and gateways

			return true;
			
		} else {
			return false;
		}
		
	}

	public String getDnsFirst() {
		return _dnsFirst;
	}
	
	public void setDnsFirst(String dnsFirst) {
		_dnsFirst = dnsFirst;
	}
	
	public String getDnsSecond() {
		return _dnsSecond;
	}
	
	public void setDnsSecond(String dnsSecond) {
		_dnsSecond = dnsSecond;
	}

	public void setDhcp(boolean dhcpEnabled) {
		_dhcpEnabled = dhcpEnabled;
		
	}
	
	public boolean getDhcp() {
		return _dhcpEnabled;
	}
	
	public void setOfflineSubnetMask(String snm) {
		_offlineSubnetMask = snm;
	}
	
	public String getOfflineSubnetMask(){
		return _offlineSubnetMask;
	}
	
	public void setOfflineGateway(String gwy) {
		_offlineGateway = gwy;
	}
	
	public String getOfflineGateway(){
		return _offlineGateway;
	}

	public String getOfflineProductType() {
		return _offlineProductType;
	}

	public void setOfflineProductType(String offlineProductType) {
		this._offlineProductType = offlineProductType;
	}

	public void setOnlineGateway(String gwy) {
		_onlineGateway = gwy;
	}

	public void setOnlineSubnetMask(String subnetMask) {
		_onlineSubnetMask = subnetMask;
	}

	public String getOnlineSubnetMask(){
		return _onlineSubnetMask;
	}
	
	public String getOnlineGateway(){
		return _onlineGateway;
	}

	public String getOnlineProductType() {
		return _onlineProductType;
	}

	public void setOnlineProductType(String onlineProductType) {
		this._onlineProductType = onlineProductType;
	}

	/**
	 * Takes a boxed Boolean, so passing null throws NullPointerException when it is unboxed into
	 * the field.
	 */
	public void setSerialNumberEnabled(Boolean serialNumberEnabled) {
		_serialNumberEnabled = serialNumberEnabled;
		
	}

	public void syncOnlineWithOffline() {
		setOnlineDeviceName(getOfflineDeviceName());
		setOnlineDeviceIP(getOfflineDeviceIP());
		setOnlineOrderNo(getOfflineOrderNo());
		setOnlineSubnetMask(getOfflineSubnetMask());
		setOnlineGateway(getOfflineGateway());
		setOnlineProductType(getOfflineProductType());
	}

}
