package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.util.StringUtils;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.IO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIOsContainer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.NotificationImpl;
import org.eclipse.emf.common.util.EList;

public class Util {


	/**
	 * returns the Input/Output for the unique Id
	 * @param id unique Id of an Input/Output
	 * @return Input/Output which contains the unique Id
	 */
	protected static IO getIO( SafetyCard safetyCard, String id )
	{		
		// Returns null when no IO on the card has the given id; an IO with a null id throws a
		// NullPointerException.
		IO io = null;
		
		List<IO> ios = new ArrayList<>();
		// The card's IOs are copied into a plain list before searching.
		ios.addAll( safetyCard.getSafetyCardIOConfigs().getIos() );
		
		for( IO safetyFunctionIO : ios )
		{			
			if( safetyFunctionIO.getId().equals( id ) )
			{				
				io = safetyFunctionIO;
				break;			
			}
			
		}
		
		return io;
	}		
	
	/**
	 * returns all unlocated IOs from the SafetyCardIO collection
	 * @return List of unlocated IOs
	 */
	public static List<SafetyCardIO> getAllUnlocatedIOs( SafetyCard card, IOSystem system, IOType type )
	{
		ArrayList<SafetyCardIO> result = new ArrayList<SafetyCardIO>();
		EList<SafetyCardIO> allIos = card.getSafetyCardIOConfigs().getIos();
		List<SafetyCardIO> filteredIos = filterSafetyCardIOs(allIos, system, type);
		for(SafetyCardIO io: filteredIos)
		{
			// An IO counts as unlocated when its location is null; removeBlock clears the location
			// this way.
			if(io.getLocation()==null)
			{
				result.add(io);
			}
		}
		return result;
	}
	
	/**
	 * Returns IO's which are not connected with a function in the safety card
	 * @param card Safety card
	 * @param ioType IO type
	 * @return All unconnected safety card IO's
	 */
	public static List<SafetyCardIO> getAllUnconnectedIOs(SafetyCard card,IOType ioType)
	{
		List<SafetyCardIO> unassignedIOs = new ArrayList<SafetyCardIO>();
		
		Set<SafetyCardIO> assignedIOs = getConnectedIOs(card);
		
		List<SafetyCardIO> allIOs     = card.getSafetyCardIOConfigs().getIos();		
		for (SafetyCardIO safetyCardIO : allIOs) {
			
			// Membership relies on the set built from all connections, which may include null when
			// a connection has no safety card IO.
			boolean isAssigned = assignedIOs.contains(safetyCardIO);
			
			if((safetyCardIO.getIoType()==ioType)&& !isAssigned)
			{
				unassignedIOs.add(safetyCardIO);
			}
		}

		return unassignedIOs;
	}

	/**
	 * Return the connected IOs
	 * @param card Safety card
	 */
	public static HashSet<SafetyCardIO> getConnectedIOs( SafetyCard card ) {
		HashSet<SafetyCardIO> assignedIOs = new HashSet<SafetyCardIO>();
		List<Connection> connectionsList = card.getConnectionsContainer().getConnections();		
		for( Connection connection : connectionsList )
		{
			SafetyCardIO io = connection.getSafetyCardIO();
			assignedIOs.add( io );
		}
		return assignedIOs;
	}

	/**
	 * Returns the IO with the requested address
	 * - type and ioSystem may be null, if a parameter is not present no filter is done for it
	 */
	public static SafetyCardIO getIOForAddress( String address, SafetyCard card, IOType type, IOSystem ioSystem )
	{
		SafetyCardIO io = null;
		
		SafetyCardIOsContainer container = card.getSafetyCardIOConfigs();

		List<SafetyCardIO> ios = container.getIos();
		
		List<? extends IO> iosFiltered = filterSafetyCardIOs( ios, ioSystem, type );

		for( IO ioFiltered : iosFiltered )
		{
			if( ioFiltered instanceof SafetyCardIO ) // FIXME This if/cast is no good practice
			{
				SafetyCardIO safetyCardIO = (SafetyCardIO) ioFiltered;
				// The first IO with a matching address wins; an IO with a null address throws a
				// NullPointerException.
				if( safetyCardIO.getAddress().equals( address ) )
				{
					io = safetyCardIO;
					break;
				}
			}
		}
		
		return io;	
	}
	
	/**
	 * remove function and non function blocks
	 */
	protected static void removeBlocks(SafetyCard safetyCard, java.util.List<Block> blocks) {
		for(Block block:blocks)
		{
			removeBlock(safetyCard, block);
		}
		
	}

	/**
	 * Remove block
	 * - Location of the SafetyCardIO is reset
	 * @param block Block to be removed
	 */
	protected static void removeBlock( SafetyCard safetyCard, Block block )
	{
		// The connections are copied first because updateConnectionsForRemove removes entries from
		// the card's live connection list while iterating; iterating the live list directly would
		// fail with a ConcurrentModificationException.
		List<Connection> connections = new ArrayList<Connection>(safetyCard.getConnectionsContainer().getConnections());
		if( block instanceof Function ) 
		{
			// Remove all connections
			updateConnectionsForRemove(safetyCard, connections, block);
			// Remove block internaly
			safetyCard.getFunctionsContainer().getFunctions().remove(block);
		}
		else if( block instanceof IO )
		{
			List<SafetyCardIO> allConfigurations = safetyCard.getSafetyCardIOConfigs().getIos();
			for (SafetyCardIO safetyCardIO : allConfigurations) 
			{
				// Identity comparison finds the exact object being removed, not merely an equal
				// one.
				if( safetyCardIO == block )
				{
					safetyCardIO.setLocation( null );
					break;
				}
			}
			// For IOs only the location is reset and connections dropped; the IO itself stays in
			// the card's configuration so it can be placed again.
			updateConnectionsForRemove(safetyCard, connections, block);
			return;
		}
	}
	

	private static void updateConnectionsForRemove(SafetyCard safetyCard, List<Connection> connections, Block blockForRemove ) 
	{
		//check if connection is related with the blockForRemove
		for(Connection connection:connections)
		{	
			boolean blockIsConnectedFunction = blockForRemove.equals( connection.getFunction() );
			boolean blockIsConnectedIO       = blockForRemove.equals( connection.getSafetyCardIO() );
			boolean blockIsConnectedOtherFunction = blockForRemove.equals( connection.getOtherFunction() );

			if( blockIsConnectedFunction || blockIsConnectedIO || blockIsConnectedOtherFunction )
			{
				// The function IO ids are removed before the connection leaves the card, while the
				// connection still references both ends.
				removeFunctionIOId(connection);
				removeConnectionfromSafetyCard(safetyCard, connection);
			}
		}			
	}

	private static void removeConnectionfromSafetyCard(SafetyCard safetyCard, Connection connection)
	{
		List<Connection> connections = safetyCard.getConnectionsContainer().getConnections();
		if (connections.contains(connection)) {
			connections.remove(connection);
		}
		// The REMOVE notification is sent even when the connection was not in the card's list, so
		// listeners are informed in both cases.
		connection.eNotify( new NotificationImpl(Notification.REMOVE, connection, null) );
	}	
	
	/**
	 * removes IO/Function IDs from the function
	 */	
	private static void removeFunctionIOId(Connection connection) 
	{
		Function function = connection.getFunction();	
		SafetyCardIO safetyCardIO = connection.getSafetyCardIO();

		if(safetyCardIO!=null)
		{

			List<FunctionIO> connectors = function.getFunctionIOContainer().getFunctionIOs();

			for (FunctionIO ioConnector : connectors) {

				// The connection's own function IO id is compared against each connector of the
				// function; only the first matching connector is cleaned, then the loop stops.
				String functionIOID = connection.getFunctionIO().getId();
				connection.getOtherFunctionIO();

				if(functionIOID.equals(ioConnector.getId()))
				{
					EList<String> ids = ioConnector.getConnectedIOIDs();
					String safetyFunctionIO_ID_To_Remove = null;
					// If the same IO id appears more than once, only one occurrence is removed,
					// because List.remove(Object) drops the first equal element.
					for (String id : ids) 
					{
						if(id!=null&&id.equals(connection.getSafetyCardIO().getId()))
						{
							safetyFunctionIO_ID_To_Remove = id;
						}
					}
					if ( safetyFunctionIO_ID_To_Remove != null )
					{
						ids.remove(safetyFunctionIO_ID_To_Remove);;
					}
					break;
				}
			}
		}
		else
		{
			// With no safety card IO the connection links two functions, so each side's
			// connected-ID list loses the other side's id; both removals are needed to keep the
			// link symmetric.
			String otherFIOID=connection.getOtherFunctionIO().getId();
			String functionIOID = connection.getFunctionIO().getId();
			connection.getFunctionIO().getConnectedIOIDs().remove(otherFIOID);
			connection.getOtherFunctionIO().getConnectedIOIDs().remove(functionIOID);
		}
	}

	/**
	 * remove connection
	 */
	protected static void removeConnection(SafetyCard safetyCard, Connection connection) {
		removeFunctionIOId(connection);		
		removeConnectionfromSafetyCard(safetyCard, connection);
		
	}		

	/**
	 * Filter list of IOs for ioType
	 * @param ioList List of IOs
	 * @param ioType IO type
	 * @return Filtered list
	 */
	public static List<? extends IO> filterIOs( List<? extends IO> ioList, IOType ioType )
	{
		List<IO> filteredIOList = new ArrayList<IO>();
		
		for (IO safetyFunctionIO : ioList) 
		{
			if( safetyFunctionIO.getIoType() == ioType )
			{
				filteredIOList.add(safetyFunctionIO);
			}
		}
		return filteredIOList;
	}

	/**
	 * Filter IOs by ioSystem and ioType
	 * @param ioList List of IOs
	 * @param ioSystem IO system
	 * @param ioType IO type
	 * @return Filtered list
	 */
	public static List<SafetyCardIO> filterSafetyCardIOs( List<SafetyCardIO> ioList, IOSystem ioSystem, IOType ioType )
	{
		ArrayList<SafetyCardIO> filteredIOList = new ArrayList<SafetyCardIO>();
		
		for ( SafetyCardIO io : ioList ) 
		{
			// A null ioSystem or ioType disables that filter; with both null every IO passes, and
			// an empty input gives an empty list.
			if ( ( ( ioSystem != null ) && ( ioSystem.equals( io.getIoSystem() ) == false ) ) ||
					( ( ioType != null  ) && ( ioType.equals(   io.getIoType()    ) == false ) ) ){
				continue;
			}
			filteredIOList.add( io );
		}
		
		return filteredIOList;
	}
	
	/**
	 * Filters Physical IOs based on their type
	 * but ignoring their IOSystem.
	 * 
	 * @param ioList List with all IOs
	 * @param ioType IO Type
	 * @return list with physical IOs of the proper IO type
	 */
	public static List<SafetyCardIO> filterPhysicalIOs(List<SafetyCardIO> ioList, IOType ioType)
	{
		ArrayList<SafetyCardIO> filteredIOList = new ArrayList<>();
		
		List<SafetyCardIO> typeFiltered = filterSafetyCardIOs(ioList, null, ioType);
		
		for (SafetyCardIO io : typeFiltered) 
		{
			// Only IO and TWOPOLBRAKE systems count as physical; a null IO system here would throw
			// a NullPointerException from the switch.
			switch (io.getIoSystem()) 
			{
			case IO:
			case TWOPOLBRAKE:
				filteredIOList.add(io);
				break;
			default:
				break;
			}
		}
		
		return filteredIOList;
	}
	
	public static boolean isSB6Device(SafetyCard card)
	{
		String driveType = SafetyCardConfigUtil.getDriveType(card);
		// Only the first three characters of the drive type are compared, so a drive type shorter
		// than three characters throws StringIndexOutOfBoundsException.
		String driveClass = driveType.substring(0, 3);
		return driveClass.equals("SB6");
	}
	
	public static IDeviceStringMap createDeviceStringMap(SafetyCard card)
	{
		return isSB6Device(card) ? new DeviceStringMapSB6() : new DeviceStringMapDefault();
	}
	
	/**
	 * the friendly name of an IO is its IO system prefix and its address,
	 * optionally followed by the equipment ID
	 * 
	 * It will return following string
	 * eg : I432 or O64 
	 * 
	 * @param card safety card
	 * @param safetyCardIO IO to describe
	 * @param showEquipId whether the equipment ID is appended
	 * @return the textual ID of an IO with its information, or an empty string on error
	 */
	public static String getFriendlyNameForIO(SafetyCard card, SafetyCardIO safetyCardIO, boolean showEquipId)
	{
		StringBuilder sb = new StringBuilder();		
		boolean addIOIndex = true;
		
		try 
		{
			switch( safetyCardIO.getIoSystem() )
			{
			case SNET: 
				sb.append("SN:");
				break;
				
			case MLINK: 
				sb.append("ML:");
				break;
				
			case TWOPOLBRAKE:
				String ioPortName = safetyCardIO.getIoPortName();				
				// A two-pole brake with a port name is shown by its mapped device string alone,
				// with no I/O prefix or address; without a port name it falls back to the "TPB:"
				// prefix plus address.
				if( StringUtils.isNotBlank( ioPortName ) )
				{
					IDeviceStringMap deviceStringMap = createDeviceStringMap(card);
					sb.append( deviceStringMap.get( ioPortName ) );
					addIOIndex = false;
				}
				else
				{
					sb.append("TPB:");
				}
				break;
				
			case FSOE:
				sb.append("FSoE:");
				break; 
				
			default:
				break;
			}
			
			// The I/O letter and address are appended only when the address is non-empty, so an IO
			// with an empty address shows just its system prefix and optional equipment ID.
			if( ( addIOIndex ) && ( safetyCardIO.getAddress().isEmpty() == false ) )
			{
				// Every type other than INPUT is written as "O"; for example an output at address
				// 64 on SNET becomes "SN:O64".
				if( safetyCardIO.getIoType().equals(IOType.INPUT) )
				{
					sb.append("I");
				}
				else
				{					
					sb.append("O");
				}
				sb.append(safetyCardIO.getAddress());
			}
	
			if (showEquipId)
			{
				if ( ( safetyCardIO.getEquipmentID() != null ) && ( safetyCardIO.getEquipmentID().length() > 0 ) )
				{
					sb.append(" " + safetyCardIO.getEquipmentID());
				}
			}
		} catch(Exception e) {
			MotionLogger.logError(e);
			return "";
		}

		return sb.toString();
	}
}
