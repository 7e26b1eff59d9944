/*
 * Picks per-machine test rack settings (controller address, drive baud rate, serial port, drive
 * and controller device types) by looking up the local host name and matching it against fixed
 * names. Each getter resolves the name anew and lowercases it, falling back to
 * MOTIONBUILD_HOST_NAME when the lookup fails. It then walks an if-chain where the first match
 * wins and unmatched hosts keep a default. The public static fields cache these results once at
 * class initialisation, so hasPrimoC and getControllerTypeDifferentToTestRackControllerType see
 * the value fixed at load time.
 */
package com.dravera.pas.motion.common.logic.test;

import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.model.DeviceType;

import java.net.InetAddress;
import java.util.List;
import java.net.UnknownHostException;

import jssc.SerialPortList;

/**
 * Hard coded Test Rack settings, selected by the host name of the local computer.
 */
public abstract class TestRack {
	
	private static final String DEVELOPER_HOST_NAME = "host-a.example"; 
	private static final String MOTIONBUILD_HOST_NAME = "host-b.example";
	
	/** the motion build machine hostname which needs to be identified */
	private static String buildMotionHostName="host-c.example";
		
	public static String KAUFBAUREN_PRIMO_C_IP_ADDRESS = "172.23.10.182";
	public static String KAUFBEUREN_SW_TESTRACK_PRIMO_C = "172.23.10.196";
	
	//CubePC
	public static String CUBE_1_PIE = "172.24.9.222";
	public static String CUBE_2_PIE = "172.24.9.203";
	public static String CUBE_3_PIE = "172.24.9.207";
	public static String CUBE_4_PIE = "172.24.9.214";
	public static String CUBE_4_1_PIE = "172.24.9.206";
	
	public static String CUBE_KF_MARKUS = "172.23.10.157";
	public static String DRIVE2_KF_MICHAEL = "192.168.66.198";
	
	public static String PRIMO_16_IP_ADDRESS_ON_SDRIVE_RACK = "172.24.8.12";
	public static String DRIVE_CONTROLLER_ADDRESS = "";
	
	/**
	 * Partial names are matched with contains, so any host name holding this text as a substring
	 * matches; the lowercase literal fits the lowercased host name.
	 */
	public static String COMPUTER_MARKUS_PARTIAL_NAME = "devuser";
	public static String COMPUTER_PMC_SOFTWARETEST_PARTIAL_NAME = "qa-station";
	
	/**
	 * Static initialisers run in textual order, and the non-final fields this getter reads (the
	 * address, partial-name and buildMotionHostName fields above) must already be assigned here;
	 * moved above them, the getter would see null.
	 */
	public static String PRIMO_IP_ADDRESS = getPrimoIPAddress();
	
	public static final String COM_PORT_1 = "COM1";
	public static final String COM_PORT_3 = "COM3";
	public static final String COM_PORT_5 = "COM5";
	public static final String COM_PORT_4 = "COM4";
	public static final String ANDY_MARKUS_SERIAL_TEST_COM_PORT = COM_PORT_3;
	
	public static final String SERIAL_DRIVE_BAUDRATE = getDriveBaudRate();
	public static final String SERIAL_PRIMO_BAUDRATE = "9600";
	/**
	 * getCOMPort probes the serial ports through SerialPortList at class load, even on hosts that
	 * end up with a fixed port.
	 */
	public static final String SERIAL_TEST_COM_PORT = getCOMPort();
	
	public static final DeviceType DRIVE_TYPE = getDriveType();
	public static final DeviceType PRIMO_TYPE = getTestRackPrimoType();
	
	/**
	 * Gets the primo ipaddress.
	 * @return the primo ipaddress
	 */
	public static String getPrimoIPAddress(){
		//default cube pie.
		String ipAddress = CUBE_1_PIE;
		
		// Fallback when the lookup below throws: the name then matches the MOTIONBUILD_HOST_NAME
		// branch further down, giving CUBE_1_PIE.
		String hostName = MOTIONBUILD_HOST_NAME; 
		try {
			hostName = InetAddress.getLocalHost().getHostName();
			hostName = hostName.toLowerCase();
		} catch (UnknownHostException e) {
			System.err.println("UNKOWN TEST MACHINE!!!!!!!!!!!!!!!!!!!!!!");
			e.printStackTrace();
		}
		
		// First match wins, so a host that equals one of the exact names above the contains checks
		// takes that entry even if it also holds a partial name.
		if(hostName.equalsIgnoreCase("host-d.example")){
			ipAddress = CUBE_2_PIE;
		}else if(hostName.equalsIgnoreCase(DEVELOPER_HOST_NAME)){
			ipAddress = CUBE_1_PIE;
		}else if(hostName.equalsIgnoreCase("host-e.example")){
			ipAddress = CUBE_1_PIE;
		}else if(hostName.equalsIgnoreCase("host-f.example")){
			ipAddress = CUBE_4_PIE;
		}else if(hostName.equalsIgnoreCase("host-g.example")){
			ipAddress = CUBE_2_PIE;
		}else if(hostName.equalsIgnoreCase("host-h.example")){
			ipAddress = CUBE_2_PIE;
		}else if (hostName.equalsIgnoreCase(buildMotionHostName)){
			ipAddress = CUBE_1_PIE;
		}else if (hostName.contains(COMPUTER_MARKUS_PARTIAL_NAME)){
			ipAddress = CUBE_KF_MARKUS;
		}else if (hostName.contains(COMPUTER_PMC_SOFTWARETEST_PARTIAL_NAME)){
			ipAddress = KAUFBEUREN_SW_TESTRACK_PRIMO_C;
		}else if (hostName.equalsIgnoreCase(MOTIONBUILD_HOST_NAME)){
			ipAddress = CUBE_1_PIE;
		}else if(hostName.equalsIgnoreCase("host-i.example")){
			ipAddress = DRIVE2_KF_MICHAEL;
		}else if(hostName.equalsIgnoreCase("host-j.example")){
			ipAddress = CUBE_3_PIE;
		}
		return ipAddress;
	}
	
	
	/**
	 * Gets the  drive baudrate.
	 * @return the drivebaudrate
	 */
	public static String getDriveBaudRate(){
		//default 
		String baudRate = "38400";
		
		// Only one host changes the default 38400; a failed lookup keeps the default because the
		// fallback name is not that host.
		String hostName = MOTIONBUILD_HOST_NAME; 
		try {
			hostName = InetAddress.getLocalHost().getHostName();
			hostName = hostName.toLowerCase();
		} catch (UnknownHostException e) {
			System.err.println("UNKOWN TEST MACHINE!!!!!!!!!!!!!!!!!!!!!!");
			e.printStackTrace();
		}
		
		if(hostName.equalsIgnoreCase("host-j.example")){
			baudRate = "9600";
		} 
		return baudRate;
	}
	
	
	/**
	 * Gets the serial port.
	 * @return the serial port
	 */
	public static String getCOMPort(){
		//default
		String comPort = TestRack.getLastSerialPortName();
		
		String hostName = MOTIONBUILD_HOST_NAME; 
		try {
			hostName = InetAddress.getLocalHost().getHostName();
			hostName = hostName.toLowerCase();
		} catch (UnknownHostException e) {
			System.err.println("UNKOWN TEST MACHINE!!!!!!!!!!!!!!!!!!!!!!");
			e.printStackTrace();
		}
		
		// Every branch uses contains, so the full host names at the end also match longer names
		// that embed them.
		if(hostName.contains(COMPUTER_MARKUS_PARTIAL_NAME)){
			comPort = COM_PORT_4;
		}else if(hostName.contains(COMPUTER_PMC_SOFTWARETEST_PARTIAL_NAME)){
			comPort = COM_PORT_5;
		}else if(hostName.contains("host-f.example")){
			comPort = COM_PORT_1;
		}else if(hostName.contains("host-d.example")){
			comPort = COM_PORT_1;
		}
		return comPort;
	}
	
	/**
	 * Gets the connection settings for primo rack.
	 * @return the connection settings for primo rack
	 */
	public static ConnectionSettings getConnectionSettingsForPrimoRack(){
		// Calls getPrimoIPAddress again rather than reading PRIMO_IP_ADDRESS, so the host name is
		// looked up afresh on each call.
		return TestUtil.createTelnetConnectionSettings(TestRack.getPrimoIPAddress());
	}
	
	/**
	 * Gets the controller test rack primo type.
	 * @return the controller test rack primo type
	 */
	public static DeviceType getTestRackPrimoType(){
		String hostName = MOTIONBUILD_HOST_NAME;
		try {
			hostName = InetAddress.getLocalHost().getHostName();
			hostName = hostName.toLowerCase();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		
		// Default for unmatched hosts; a failed lookup instead lands in the first branch and
		// yields PRIMO16.
		DeviceType type = DeviceType.PMCPRIMOC;
		
		if(hostName.equalsIgnoreCase(MOTIONBUILD_HOST_NAME)){
			type = DeviceType.PRIMO16;
		}else if(hostName.equalsIgnoreCase("host-d.example")){
			type = DeviceType.PMCPRIMOC;
		}else if (hostName.equalsIgnoreCase(buildMotionHostName)){
			type = DeviceType.PRIMO16;
		}else if (hostName.contains(COMPUTER_MARKUS_PARTIAL_NAME)){
			type = DeviceType.PRIMO16;
		}else if (hostName.contains(COMPUTER_PMC_SOFTWARETEST_PARTIAL_NAME)){
			type = DeviceType.PMCPRIMOC;
		}else if(hostName.equalsIgnoreCase(DEVELOPER_HOST_NAME)){
			type = DeviceType.PRIMO16;
		}else if(hostName.equalsIgnoreCase("host-j.example")){
			type = DeviceType.PMCPRIMODRIVE2;
		}else if(hostName.equalsIgnoreCase("host-e.example")){
			type = DeviceType.PRIMO16;
		}else if(hostName.equalsIgnoreCase("host-f.example")){
			type = DeviceType.PMCPRIMOC;
		}else if(hostName.equalsIgnoreCase("host-g.example")){
			type = DeviceType.PMCPRIMOC;
		}else if(hostName.equalsIgnoreCase("host-h.example")){
			type = DeviceType.PMCPRIMOC;
		}
		return type;
	}
	
	/**
	 * Gets the drive type.
	 * @return the drive type
	 */
	public static DeviceType getDriveType(){
		//default
		DeviceType driveType = DeviceType.PMCPROTEGOD;
		
		String hostName = MOTIONBUILD_HOST_NAME; 
		try {
			hostName = InetAddress.getLocalHost().getHostName();
			hostName = hostName.toLowerCase();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		
		if(hostName.equalsIgnoreCase("host-j.example")){
			driveType = DeviceType.PMCPRIMODRIVE2;
		}
		
		// Reassigns the same value as the default, so only the host tested above yields a type
		// other than PMCPROTEGOD.
		if(hostName.equalsIgnoreCase(DEVELOPER_HOST_NAME)){
			driveType = DeviceType.PMCPROTEGOD;
		}
		
		return driveType;
	}
	
	/**
	 * Gets the controller type different to test rack controller type.
	 * @return the controller type different to test rack controller type
	 */
	public static DeviceType getControllerTypeDifferentToTestRackControllerType(){
		// Stays null when the helper returns an empty list or every controller type equals
		// PRIMO_TYPE.
		DeviceType result = null;
		
		List<DeviceType> allControllerTypes = MotionDeviceTypeHelper.getAllControllerTypes(false);
		// Each mismatch overwrites result, so the last differing type in list order is returned,
		// not the first.
		for (DeviceType controllerType : allControllerTypes) {
			if(!TestRack.PRIMO_TYPE.equals(controllerType)){
				result = controllerType;
			}
		}
		return result;
	}
	
	/**
	 * Retrieves the com port of type last available.
	 * @return the com port of type last available.
	 */
	private static String getLastSerialPortName(){
		//default
		String portName = COM_PORT_1;
		
		// The last entry of the reported array is used; a null or empty array keeps COM1.
		String[] portNames = SerialPortList.getPortNames();
		if(portNames != null && portNames.length > 0){
			portName = portNames[portNames.length - 1];
		}
		return portName;
	}
	
	/**
	 * Checks if the current dev pc has a connected primo device, which is of type Controller(C).
	 * @return true if controller type is primo C
	 */
	public static boolean hasPrimoC(){
		// Uses PRIMO_TYPE as fixed at class load, so it agrees with getTestRackPrimoType only
		// while the host name stays the same.
		return TestRack.PRIMO_TYPE.equals(DeviceType.PMCPRIMOC);
	}

}
