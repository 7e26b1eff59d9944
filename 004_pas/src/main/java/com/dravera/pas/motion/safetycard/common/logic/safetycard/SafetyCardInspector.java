package com.dravera.pas.motion.safetycard.common.logic.safetycard;

import com.dravera.pas.motion.safetycard.common.logic.part.io.StatIOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.IO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Static lookups over an EMF safety card model; none of the methods change the model, and each
 * builds its result fresh.
 */
public class SafetyCardInspector {
	
	public static final int FIRST_UPPER_BIT_POS = 16;
	
	/**
	 * Returns the password of the first security entry whose level equals pwl, or null when no
	 * entry matches. A null level on an entry throws, because equals is called on the entry's
	 * level.
	 */
	public static String getPassword(SafetyCard safetyCard, PasswordLevel pwl){
		String result = null;
		for(SecurityData sd : safetyCard.getSafetyCardSecurity()){
			if(sd.getPasswordLevel().equals(pwl)){
				result = sd.getPassword();
				break;
			}
		}
		return result;
	}
	
	/**
	 * Walks up the eContainer chain from eObject, which counts too. Returns null for a null
	 * argument or when no ancestor is a SafetyCard.
	 */
	public static SafetyCard getParentSafetyCard(EObject eObject){
		EObject temp = eObject;
		SafetyCard parent = null;
		while(temp != null){
			if(temp instanceof SafetyCard){
				parent = (SafetyCard)temp;
				break;
			}else{
				temp = temp.eContainer();
			}
		}
		return parent;
	}
	

	/**
	 * Counts only SafetyFunction instances; a missing container or function list gives 0, not an
	 * exception.
	 */
	public static int getNumberOfSafetyFunctionsOnSafetyCard(SafetyCard card){
		int sfCount = 0;
		FunctionContainer container = card.getFunctionsContainer();
		if(container != null){
			EList<Function> functions = container.getFunctions();
			if(functions != null){
				for(Function fun : functions){
					if(fun instanceof SafetyFunction){
						sfCount++;
					}
				}
			}
		}
		return sfCount;
	}
	
	/**
	 * First IO that matches system, type and address exactly, or null. The address is compared as
	 * a string, so "3" and "03" differ.
	 */
	public static SafetyCardIO getSafetyCardIO(SafetyCard safetyCard, IOSystem ioSystem, IOType ioType, String address){
		SafetyCardIO io = null;
		for(SafetyCardIO scio : safetyCard.getSafetyCardIOConfigs().getIos()){
			if(scio.getIoSystem().equals(ioSystem) && 
			   scio.getIoType().equals(ioType) && 
			   scio.getAddress().equals(address)){
				io = scio;
				break;
			}					
		}		
		return io;
	}

	public static Map<FunctionIO,Set<SafetyCardIO>> getFunctionIOToSafetyCardIOsMap(SafetyCard safetyCard){
		EList<Connection> connections = safetyCard.getConnectionsContainer().getConnections();
		// Logical function targets are resolved first so the overload below can expand connections
		// that have no card IO.
		return getFunctionIOToSafetyCardIOsMap(connections,getlogicalFuntionToSafetycardIOsMap(safetyCard));
	}
	
	/*
	 * connections may use logical functions for entering safety card IOs
	 * this funciton will delegate those to the safetcard IOs
	 * returns a list of always FunctionIOs from a safety function (Ignores Logical Function)  
	 */
	public static Map<FunctionIO,Set<SafetyCardIO>> getFunctionIOToSafetyCardIOsMap(EList<Connection> connections, Map<LogicalFunction, Set<SafetyCardIO>> logicalFunctionConnections){
		// LinkedHashMap keeps keys in connection order, and the sets merge duplicates when several
		// connections reach the same FunctionIO.
		Map<FunctionIO,Set<SafetyCardIO>> safetyFunctionIOConnections = new LinkedHashMap<FunctionIO, Set<SafetyCardIO>>();
		for(Connection connection:connections){
			Function safetyfunction=null;
			Function logicFunction=null;
			FunctionIO functionIO=null;
			
			// When both ends are safety functions, the function side wins. When neither is, the
			// connection is skipped.
			if(connection.getFunction() instanceof SafetyFunction){
				safetyfunction=connection.getFunction();
				logicFunction=connection.getOtherFunction();
				functionIO = connection.getFunctionIO();
			}else if(connection.getOtherFunction() instanceof SafetyFunction){
				safetyfunction=connection.getOtherFunction();
				logicFunction=connection.getFunction();
				functionIO = connection.getOtherFunctionIO();
			}
			
			
			if(safetyfunction!=null){
				Set<SafetyCardIO> set = safetyFunctionIOConnections.get(functionIO);
				if(set == null){
					set = new HashSet<SafetyCardIO>();
					safetyFunctionIOConnections.put(functionIO, set);
				}
				SafetyCardIO sc = connection.getSafetyCardIO();
				
				//is a connection to a logical function?
				if(sc==null){
					// A logical function missing from the map makes get return null, and
					// addAll(null) then throws a NullPointerException.
					set.addAll(logicalFunctionConnections.get(logicFunction));
				}else{
					set.add(sc);
				}
			}
		}
		return safetyFunctionIOConnections;
	}
	
	/**
	 * Maps each logical function to the card IOs listed on its first OUTPUT FunctionIO; later
	 * outputs are ignored because of the break.
	 */
	public static Map<LogicalFunction,Set<SafetyCardIO>> getlogicalFuntionToSafetycardIOsMap(SafetyCard scard){
		Map<LogicalFunction,Set<SafetyCardIO>> logicalFunctionConnections = new LinkedHashMap<LogicalFunction, Set<SafetyCardIO>>();
		EList<Function> functions = scard.getFunctionsContainer().getFunctions();
		EList<SafetyCardIO> ios = scard.getSafetyCardIOConfigs().getIos();
		Map<String,SafetyCardIO> safetyCardMap = new HashMap<String, SafetyCardIO>();
		for(SafetyCardIO scIO:ios){
			safetyCardMap.put(scIO.getId(), scIO);
		}

		for(Function f:functions){
			if(f instanceof LogicalFunction){
				EList<FunctionIO> functionIOs = f.getFunctionIOContainer().getFunctionIOs();
				for(FunctionIO fIO:functionIOs){
					if(IOType.OUTPUT.equals(fIO.getIoType())){
						Set<SafetyCardIO> set = new HashSet<SafetyCardIO>();
						for(String id:fIO.getConnectedIOIDs()){
							// An unknown id puts null into the set rather than being skipped.
							set.add(safetyCardMap.get(id));
						}
						logicalFunctionConnections.put((LogicalFunction)f, set);
						break;
					}
				}
			}
		}
		return logicalFunctionConnections;
	}

	public static List<Connection> getConnections(FunctionIO functionIo){
		List<Connection> result=new ArrayList<Connection> ();
		// The card is looked up from the FunctionIO itself, so the IO must sit inside a safety
		// card model.
		SafetyCard safetyCard = SafetyCardConfigUtil.getSafetyCard(functionIo);
		EList<Connection> connections = safetyCard.getConnectionsContainer().getConnections();
		for(Connection connection:connections){
			if(SafetyCardConfigUtil.isConnectedTo(functionIo,connection)){
				result.add(connection);
			}
		}
		return result;
	}
	
	/**
	 *
	 *	Returns the {@link SafetyCardIO}s that work with the provided stat parameters
	 *
	 * @param safetyCard Current safety card to look for SafetyCardIOs
	 * @param statIOSystem See statIndex that's relationship
	 * @param ioType See statIndex that's relationship
	 * @param statIndex Due to AVBA restrictions, this statIndex is actually the virtual address used for BRAKE (and 2-pole brake)
	 * @return the matching SafetyCardIOs
	 */
	public static List<SafetyCardIO> getMatchingSafetyCardIOsForSTATCommand(SafetyCard safetyCard, StatIOSystem statIOSystem, IOType ioType, Integer statIndex) {
		// Upper digital outputs are shifted down by FIRST_UPPER_BIT_POS, so a statIndex of 18 maps
		// to address 2.
		Integer mappedAddress = statIndex;
		if (StatIOSystem.HW_DIGITAL.equals(statIOSystem)
			&& statIndex.intValue() >= FIRST_UPPER_BIT_POS
			&& IOType.OUTPUT.equals(ioType)) {
			mappedAddress = mappedAddress - FIRST_UPPER_BIT_POS;
		}

		ArrayList<SafetyCardIO> result = new ArrayList<SafetyCardIO>();
		for (SafetyCardIO io : safetyCard.getSafetyCardIOConfigs().getIos()) {
			boolean ioSystemMatches = statIOSystem.matchesIOSystem(io.getIoSystem());
			// Two-pole brake IOs are compared against the mapped address, all other IOs against
			// statIndex.
			Integer expectedAddress = statIndex;
			if (IOSystem.TWOPOLBRAKE.equals(io.getIoSystem())) {
				expectedAddress = mappedAddress;
			}
			if (ioSystemMatches
				&& io.getIoType() == ioType
				&& io.getAddress().equals(String.valueOf(expectedAddress))) {
				result.add(io);
			}
		}
		return result;
	}	

    /**
	 * looks for all related Connections of which the safetyCardIO is involved in, 
	 * works recusrive to search for all related set of connections
	 * except some IOs of a logical function have a connection, but not all.
     *
     */
    public static Set<Connection> getAllRelatedConnections(SafetyCard safetyCard, SafetyCardIO safetyCardIO)
    {
    	// Recursion ends because result, handed down as the set of visited connections, refuses
    	// connections already present; only connections whose card IO equals the argument are used
    	// as starting points.
    	HashSet<Connection> result = new HashSet<Connection>();
    	
		for (Connection connection : safetyCard.getConnectionsContainer().getConnections()) {
    		SafetyCardIO connectionIO = connection.getSafetyCardIO();
    		
    		//check if this connection contains the SafetyCard that is being changed
			if (Objects.equals(safetyCardIO, connectionIO)) {
				
				// the connection was not yet in the result set, so let's search for more related
				// Connections
				if (result.add(connection)) {
					// Each matching connection also brings in everything reachable through the
					// logical functions it touches.
					Set<Connection> furtherRelatedConnections = getAllRelatedConnections(safetyCard, connection, connectionIO, result);
					result.addAll(furtherRelatedConnections);
				}
				
			}
		}
    	
        return result;
    }
    
    //connectionStart can be either a SafetyCardIO or a FunctionIO; visited holds the connections already followed
    private static Set<Connection> getAllRelatedConnections(SafetyCard safetyCard, Connection connection, IO connectionStart, Set<Connection> visited) {

    	HashSet<Connection> result = new HashSet<Connection>();
    	
    	// Finds the IO at the far end of the connection from connectionStart. The recursion
    	// follows a path only when that far end belongs to a logical function.
    	IO otherSideIO = null;
		Function otherSideFunction = null;
			
		// I would use IO to get the FunctionIO of current connection
		// (either "end" of connection) 
		if (connectionStart.equals(connection.getSafetyCardIO()))  {

			if (connection.getFunctionIO() != null) {
				otherSideIO = connection.getFunctionIO();
				otherSideFunction = connection.getFunction();
			}
			else if (connection.getOtherFunction() != null) {
				otherSideIO = connection.getOtherFunctionIO();
				otherSideFunction = connection.getOtherFunction();
			}
			
		}
		else if (connectionStart.equals(connection.getFunctionIO())) {
			if (connection.getSafetyCardIO() != null) {
				
				//we reached the end
				return result;
			}

			//I assume the following case:
			//if there is a SafetyFunction, there should always be a LogicalFunction on the other side
			//else the safety validation rules should not allow to store this connection, hence the checks above
			if (connection.getOtherFunctionIO() != null) {
				otherSideIO = connection.getOtherFunctionIO();
				otherSideFunction = connection.getOtherFunction();
			}
			
		}
		
		else if (connectionStart.equals(connection.getOtherFunctionIO())) {
			if (connection.getSafetyCardIO() != null) {
				
				//we reached the end
				return result;
			}
			
			//see reason mentioned above in this method, 
			//if there is a SafetyFunction, there should always be a LogicalFunction on the other side
			//else the safety validation rules should not allow to store this connection, hence the following checks
			if (connection.getFunctionIO() != null) {
				otherSideIO = connection.getFunctionIO();
				otherSideFunction = connection.getFunction();
			}

		}

		if ((otherSideFunction != null) && (otherSideIO != null)) {
		
			// Through a logical function, every non-internal IO of the opposite direction is
			// followed. This is what links its inputs to its outputs.
			if (otherSideFunction instanceof LogicalFunction) {

				//special handling for Logical Function -
				//logical functions are designed (also by GUI) to have all their  
				//FunctionIOs opposed to the SafetyCardIO on the other side of the connection
				// (that I currently require to start with), so I get all of the those
				Set<FunctionIO> otherSideFunctionIOs = getOtherSideFunctionIOs(otherSideFunction, otherSideIO.getIoType());

				for (FunctionIO oppositeIO : otherSideFunctionIOs) {
					//look for the FunctionIO of the same Logical Function that is on the opposite side of the connection. 
					List<Connection> oppositeIOConnections = getConnections(oppositeIO);
					result.addAll(oppositeIOConnections);

					for (Connection oppositeIOConnection : oppositeIOConnections) {
						// A connection already visited is not followed again, so a cycle through
						// logical functions ends.
						if (visited.add(oppositeIOConnection)) {
							Set<Connection> moreRelatedConnections = getAllRelatedConnections(safetyCard, oppositeIOConnection, oppositeIO, visited);
							result.addAll(moreRelatedConnections);
						}
					}
					
				}

				
			}

		}
		
		return result;
	}

	/**
	 * Returns the IOs whose type differs from thisSideType, leaving out INTERNAL ones.
	 */
	private static Set<FunctionIO> getOtherSideFunctionIOs(Function function, IOType thisSideType) {

		HashSet<FunctionIO> result = new HashSet<FunctionIO>();
		
		for (FunctionIO io : function.getFunctionIOContainer().getFunctionIOs()) {
			
			if ((io.getIoType() != IOType.INTERNAL) && (io.getIoType() != thisSideType)) {
				result.add(io);
			}
			
		}

		return result;
	}
	
	

}
