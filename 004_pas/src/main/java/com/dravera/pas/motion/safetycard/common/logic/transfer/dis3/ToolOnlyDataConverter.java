package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.IEMFModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SafetyCardWorkspaceSettingsModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SetIOEquipmentIDModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SetIOLocationDescriptionModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SetLocationModifier;
import com.dravera.pas.motion.safetycard.common.logic.part.io.ConnectionHelper;
import com.dravera.pas.motion.safetycard.common.logic.part.io.LogicalFunctionFactory;
import com.dravera.pas.motion.safetycard.common.logic.part.io.commands.FunctionCreationCommand;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.diagram.Location;
import com.dravera.pas.motion.safetycard.common.model.diagram.impl.DiagramFactoryImpl;
import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.ConnectionType;
import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardWorkspaceSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Project;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Tool;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.UIBlock;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.Dis3transferFactoryImpl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

public class ToolOnlyDataConverter {

	private ToolOnlyDataConverter() {
		// hidden constructor
	}

	/**
	 * Index of the IO ID within the '#' separated list of connected IO IDs
	 */
	private static final int IO_ID_INDEX = 0;
	
	/**
	 * Indicates that the Tool does not have an ID for this value
	 */
	private static final String EMPTY = "-1";

	/**
	 * Indexes of the values in each logical connection entry written to the 'tool' section of the DIS3 file.
	 * The same order is used when the entries are read back in
	 * {@link ToolOnlyDataConverter#importToolData(Project, Tool, SafetyCard)}.
	 */ 
	private static final int SUM_ID_INDEX = 0;
	private static final int SUM_IO_NAME_INDEX = 1;
	private static final int SAFEYY_FUNCTION_NAME_INDEX = 2;
	private static final int SAFETY_FUNCTION_IO_NAME_INDEX = 3;
	private static final int SAFETY_CARD_IO_INDEX = 4;
	private static final int SAFETY_CARD_IO_TYPE_INDEX = 5;
	private static final int CONNECTION_DATA_TYPE_INDEX = 6;
	private static final int LOGICAL_IO_CONNECTED_IOS_INDEX = 7;
	private static final int FUNCTION_BLOCK_CONNECTOR_CONNECTED_IO_ID_INDEX = 8;	
	private static final int SAFETY_CARD_IO_SYSTEM_TYPE_INDEX = 9;
	
	/**
	 * This constant indicates the length of the Tool Connection data 
	 * array BEFORE we added the IO_SYSTEM information to the Tool data
	 * As we add values to the Tool data, we need to ensure backwards compatibility with older Tool data that was 
	 * saved in earlier versions.
	 */
	private static final int CONNECTION_DATA_ARRAY_LENGTH_VERSION_1 = 9;
	
	private static final int ID_INDEX = 1;
	private static final int TYPE_INDEX = 0;
	
	private static final String SEPERATOR = ",";
	
	protected static final String F = "F";
	protected static final String O = "O";
	protected static final String I = "I";
	protected static final String S = "S";
		
	/**
	 * Convert the currently loaded safety card into Tool (Data Transfer Objects) so that they can be saved as part of the DIS3 format
	 * 
	 * Any data we save that is not part of the core DIS3 specification will need to be written out in the 'tool' section of the DIS3 file
	 * 
	 * @param additionalDataHolder
	 * @param safetyCard
	 */
	protected static void exportToolOnlyData(Project additionalDataHolder, SafetyCard safetyCard) {
		Tool newToolOnlyDataObject = Dis3transferFactoryImpl.eINSTANCE.createTool();
				
		List<Function> functionList = safetyCard.getFunctionsContainer().getFunctions();
		exportFunctionBlockLocationData(newToolOnlyDataObject, functionList);
		
		List<SafetyCardIO> ioList = safetyCard.getSafetyCardIOConfigs().getIos();
		exportIOConnectionsLocationData(newToolOnlyDataObject, ioList);
		
		exportLogicalConnectionsData(newToolOnlyDataObject, safetyCard);
		exportPagesAndColumns(newToolOnlyDataObject, safetyCard);
		
		additionalDataHolder.setTool(newToolOnlyDataObject);
	}

	private static void exportFunctionBlockLocationData(Tool additionalDataHolder, List<Function> functionList) {
		for (Function function : functionList) {			
			UIBlock uiBlock = Dis3transferFactoryImpl.eINSTANCE.createUIBlock();
			
			int row = 0;
			int col = 0;
			
			if (function.getLocation() != null) {
				row = function.getLocation().getY();
				col = function.getLocation().getX();
			} else {
				MotionLogger.logWarning("Unkown UI location of block! " + function);	
			}
			
			uiBlock.setRow(row);
			uiBlock.setCol(col);
			
			String id;
			
			// Safety functions are keyed by name (F), all other functions by ID (S);
			// importLocationData relies on this prefix to choose the lookup.
			if (function instanceof SafetyFunction) {
				// Function Block
				id = generateSafetyFunctionID(F, function);
			} else {
				// 'Dummy' Function Block
				id = generateLogicalFunctionID(S, function);
			}
			
			uiBlock.setId(id);
			
			additionalDataHolder.getBlocks().add(uiBlock);	
		}				
	}

	/**
	 * Save the location UI data for all the IO in this SafetyCard
	 * @param additionalDataHolder
	 * @param ioList
	 */
	private static void exportIOConnectionsLocationData(Tool additionalDataHolder, List<SafetyCardIO> ioList) {
		for (SafetyCardIO safetyCardIO : ioList) {			
			Location safetyCardIOlocation = safetyCardIO.getLocation();
			String equipementID = (safetyCardIO.getEquipmentID() == null ? "" : safetyCardIO.getEquipmentID());
						
			// only save out UI data related to the placement of the IO if it has a location OR a valid EquipementID set OR both
			if (safetyCardIOlocation != null || (equipementID != null && !equipementID.isEmpty())) {
				UIBlock uiBlock = Dis3transferFactoryImpl.eINSTANCE.createUIBlock();
				
				int row = 0;
				int col = 0;
				
				if (safetyCardIOlocation != null) {
					row = safetyCardIOlocation.getY();
					col = safetyCardIOlocation.getX();
				}
				
				uiBlock.setRow(row);
				uiBlock.setCol(col);
				
				String id;
				
				// The ID is "I,<address>" or "O,<address>"; getIO matches on the same prefix and
				// address.
				id = generateIDForIO(safetyCardIO);
												
				uiBlock.setId(id);
				
				int systemValue = safetyCardIO.getIoSystem().getValue();
				
				// The IO system value is stored in the block type so that IOs with the same
				// address in different IO systems can be told apart on import.
				uiBlock.setType(Integer.toString(systemValue));
				uiBlock.setEquipId(equipementID);
				
				additionalDataHolder.getBlocks().add(uiBlock);
			}			
		}
	}

	
	/**
	 * We need to export into the DIS3 file the number of pages in the SafteyCard and number of columns the saftey card uses <br />
	 * @param additionalDataHolder
	 * @param safetyCard
	 */
	private static void exportPagesAndColumns(Tool additionalDataHolder, SafetyCard safetyCard) {
		SafetyCardWorkspaceSettings dis3File = safetyCard.getWorkspaceSettings();
		int pages = dis3File.getPages();
		int columns = dis3File.getColumns();

		// Write page size and col size for the page to the DIS file
		additionalDataHolder.setPages(pages);
		additionalDataHolder.setColumns(columns);
	}

	/**
	 * Keyed by the function's display name, so two functions with the same name map to the same ID
	 * and getFunction returns the first.
	 */
	protected static String generateSafetyFunctionID(String type, Function function) {
		String functionName = function.getInformation().getName();
		String id = type + SEPERATOR + functionName;
		return id;
	}
	
	/**
	 * Generate the Tool ID for this Logical Function
	 * 
	 * @param type	single character used to denote a Logical Function
	 * @param function
	 * @return the ID for this function
	 */
	protected static String generateLogicalFunctionID(String type, Function function) {
		String functionName = function.getId();
		String id = type + SEPERATOR + functionName;
		return id;
	}

	/**
	 * Anything other than IOType.INPUT is written as O.
	 */
	protected static String generateIDForIO(SafetyCardIO safetyCardIO) {
		// Decide if this is Input or Output
		String inputOrOutput = (safetyCardIO.getIoType() == IOType.INPUT) ? I : O;
		
		String address = safetyCardIO.getAddress();
		String id = inputOrOutput + SEPERATOR + address;
		return id;
	}
	
	/**
	 * This method imports the SafetyCard data which is held by the given Tool data and transfers the data to the provided safetyCard object
	 *
	 * @param additionalDataHolder
	 * @param newToolOnlyDataHolder
	 * @param safetyCard
	 * @throws org.eclipse.core.commands.ExecutionException 
	 * 
	 * @category Import SafetyCard Data
	 */
	public static void importToolData(Project additionalDataHolder, Tool newToolOnlyDataHolder, SafetyCard safetyCard) throws ExecutionException {
		
		// reset all the locations on IO locations
		resetSafetyCardIOConfigLocationData(safetyCard.getSafetyCardIOConfigs().getIos());
		
		// Without tool data no layout exists, so a new Tool is attached to the project and filled
		// with generated positions.
		if (newToolOnlyDataHolder != null) {
			List<UIBlock> blocks = newToolOnlyDataHolder.getBlocks();
			for (UIBlock uiBlock : blocks) {
				importLocationData(uiBlock, safetyCard);
			}
			
			importLogicalConnectionsData(newToolOnlyDataHolder, safetyCard);
			
			importPagesAndColumns(newToolOnlyDataHolder, safetyCard);		
		} else {
			// No tool only data exists, so create a new instance for future use
			Tool newToolOnlyData = Dis3transferFactoryImpl.eINSTANCE.createTool();
			additionalDataHolder.setTool(newToolOnlyData);

			// No tool data is contained in the DIS3 file.
			// Auto Place the blocks and IO in the GEF editor
			autoPlaceBlocksAndIOThatDoNotHaveUILayoutData(newToolOnlyData, safetyCard);
		}
				
	}
	
	/**
	 * Reset the location and location description of all the IO to their default values before
	 * importing any Tool data from the 'Tool' section of the DIS3 file.
	 * 
	 * @param safetyCardIOList
	 * @throws ExecutionException 
	 */
	private static void resetSafetyCardIOConfigLocationData(EList<SafetyCardIO> safetyCardIOList) throws ExecutionException {
		// Feature indexes 2 and 9 of the SafetyCardIO EClass are taken as the location and the
		// location description; reordering the model features would change what gets reset here.
		Location defaultLocationValue = (Location) DisPackage.eINSTANCE.getSafetyCardIO().getEStructuralFeature(2).getDefaultValue();
		String defaultLocationDescriptionValue = (String)DisPackage.eINSTANCE.getSafetyCardIO().getEStructuralFeature(9).getDefaultValue();
		
		// Reset all Location values for all the IO
		for (SafetyCardIO scio : safetyCardIOList) {
			SetLocationModifier locationModifier = new SetLocationModifier(scio, defaultLocationValue);
			EMFResourceModifier.modifyWithoutUndoRedoSupport(locationModifier);
			
			SetIOLocationDescriptionModifier locationDesriptionModifier = new SetIOLocationDescriptionModifier(scio, defaultLocationDescriptionValue);
			EMFResourceModifier.modifyWithoutUndoRedoSupport(locationDesriptionModifier);
		}
	}

	private static void autoPlaceBlocksAndIOThatDoNotHaveUILayoutData(Tool newToolOnlyData, SafetyCard safetyCard) {
		// Functions go down one column starting at row 1; inputs and outputs each step diagonally
		// (row+1, col+1) with their own counters, so inputs and outputs of different functions
		// never share a cell with each other.
		int COL = 1;
		int ROW = 1;
		
		// For Safety Functions -  Place in a column on the LHS of the canvas
		int functionBlock_Col = COL;
		int functionBlock_Row = ROW;
		
		int functionBlock_inputIO_Col = COL;
		int functionBlock_inputIO_Row = ROW;
		
		int functionBlock_outputIO_Col = COL;
		int functionBlock_outputIO_Row = ROW;
		
		List<Function> functionList = safetyCard.getFunctionsContainer().getFunctions();
		for (Function function : functionList) {
			UIBlock uiBlock = Dis3transferFactoryImpl.eINSTANCE.createUIBlock();
			// Every function gets the F prefix here, including logical functions, which
			// exportFunctionBlockLocationData writes with S and their ID.
			String id = generateSafetyFunctionID(F, function);
			uiBlock.setId(id);
			uiBlock.setRow(functionBlock_Row);
			uiBlock.setCol(functionBlock_Col);
			functionBlock_Row++;
									
			newToolOnlyData.getBlocks().add(uiBlock);
			
			String toolDataMsg = "!Auto Positioned Block in GEF editor as we did not have Tool data. " +
					"X: " + functionBlock_Col + " Y: " + functionBlock_Row;
			
			MotionLogger.logInfo(toolDataMsg, "com.dravera.pas.motion.common.logic");
			
			// Place every Safety IO diagonally, inputs and outputs counted separately
			List<FunctionIO> functionIOList = function.getFunctionIOContainer().getFunctionIOs();
			for (FunctionIO functionIO : functionIOList) {
				UIBlock uiBlockIO = Dis3transferFactoryImpl.eINSTANCE.createUIBlock();
				String idIO;
				
				if (functionIO.getIoType() == IOType.INPUT) {
					functionBlock_inputIO_Row++;
					functionBlock_inputIO_Col++;
					
					idIO = generateSafetyFunctionID(I, function);
					
					uiBlockIO.setRow(functionBlock_inputIO_Row);
					uiBlockIO.setCol(functionBlock_inputIO_Col);
				} else {
					functionBlock_outputIO_Row++;
					functionBlock_outputIO_Col++;
					
					idIO = generateSafetyFunctionID(O, function);
					
					uiBlockIO.setRow(functionBlock_outputIO_Row);
					uiBlockIO.setCol(functionBlock_outputIO_Col);
				}
				
				uiBlockIO.setId(idIO);
				
				newToolOnlyData.getBlocks().add(uiBlockIO);
			}								
		}		
	}

	protected static void importLocationData(UIBlock uiBlock, SafetyCard safetyCard) {
		final Location location = DiagramFactoryImpl.eINSTANCE.createLocation();
		String prefixAndid = uiBlock.getId();
		// IDs are written as "<prefix>,<value>", for example "F,Estop1" or "I,12"; a value that
		// itself contains a comma would be cut at the first comma here.
		String[] splitID = prefixAndid.split(SEPERATOR);
		String prefix = splitID[TYPE_INDEX];
		String id = splitID[ID_INDEX];

		Block matchingBlock;
		switch (prefix) {
			case F :
				List<Function> functionList = safetyCard.getFunctionsContainer().getFunctions();
				Function function = getFunction(id, functionList);
				
				matchingBlock = function;
				break;
			case S : 
				functionList = safetyCard.getFunctionsContainer().getFunctions();
				function = SafetyCardConfigUtil.getFunctionWithID(id, safetyCard);
				
				// A logical (SUM) function named in the tool data but absent from the card is
				// created here, so the layout data can bring back blocks that exist only in the
				// tool section.
				if (function == null) {
					LogicalFunctionFactory logicalFunctionFactory = new LogicalFunctionFactory(safetyCard, LogicalFunctionType.SUM);
					LogicalFunction newFunction = (LogicalFunction)logicalFunctionFactory.getNewObject();
					newFunction.setId(id);					
					FunctionCreationCommand.addFunctionToCard(safetyCard, newFunction, null);
					function = newFunction;
				}					
				
				matchingBlock = function;
				break;
			default :
				List<SafetyCardIO> ioList = safetyCard.getSafetyCardIOConfigs().getIos();
				IOSystem ioSystem = IOSystem.IO;
				
				String ioSystemValueStr = uiBlock.getType();
				// A missing type keeps the default IO system; Integer.parseInt throws
				// NumberFormatException if the type is not numeric. The block type is written as
				// the IO system value in exportIOConnectionsLocationData.
				if (ioSystemValueStr != null && !ioSystemValueStr.isEmpty()) {
					ioSystem = IOSystem.get(Integer.parseInt(ioSystemValueStr));
				}
				
				SafetyCardIO io = getIO(id, prefix, ioList, ioSystem);
				matchingBlock = io;
		}
				
		// A block whose function or IO cannot be found is skipped; getIO has already logged a
		// warning for a missing IO.
		if (matchingBlock != null) {
			// set the EquipmentID if this is an IO
			if (matchingBlock instanceof SafetyCardIO) {
				SafetyCardIO io = (SafetyCardIO) matchingBlock;
				SetIOEquipmentIDModifier modifier = new SetIOEquipmentIDModifier(io, uiBlock.getEquipId());
				
				try {
					EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
				} catch (ExecutionException e1) {
					MotionLogger.getLog().log(new Status(IStatus.ERROR, "com.dravera.pas.motion.common.logic", e1.getMessage(), e1));
				}
			}
			
			location.setX(uiBlock.getCol());
			location.setY(uiBlock.getRow());
			
			IEMFModifier locationModifier = new SetLocationModifier(matchingBlock, location);
			try {
				EMFResourceModifier.modifyWithoutUndoRedoSupport(locationModifier);
			} catch (ExecutionException e) {
				MotionLogger.logError(e);
			}			
		}		
	}
	
	/**
	 * Set the number of pages for the SafetyCard as saved in the imported DIS3 file
	 * @param newToolOnlyDataHolder
	 * @param safetyCard
	 * @throws ExecutionException 
	 */
	private static void importPagesAndColumns(Tool newToolOnlyDataHolder, SafetyCard safetyCard) throws ExecutionException {
		int pages = newToolOnlyDataHolder.getPages();
		int columns = newToolOnlyDataHolder.getColumns();
		
		SafetyCardWorkspaceSettings safetyCardWorkspaceSettings = safetyCard.getWorkspaceSettings();
		
		IEMFModifier modifier = new SafetyCardWorkspaceSettingsModifier(safetyCardWorkspaceSettings, columns, pages);
		
		EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
	}

	/**
	 * Matches on the function name, not the ID.
	 */
	private static Function getFunction(String id, List<Function> functionList) {		
		Function matchingFunction = null;
		for (Function function : functionList) {						
			if ((function.getInformation().getName().equals(id))) {
				matchingFunction = function;
				break;
			}			
		}
		
		return matchingFunction;
	}
	
	/**
	 * An IO matches only when the I/O prefix, the IO system and the address all agree; IOs with a
	 * null address are never matched.
	 */
	private static SafetyCardIO getIO(String matchingAddress, String matchingType, List<SafetyCardIO> ioList, IOSystem matchingIOSystem) {
		SafetyCardIO matchingIO = null;
		
		for (SafetyCardIO safetyCardIO : ioList) {
			String ioType = (safetyCardIO.getIoType() == IOType.INPUT) ? I : O;
			IOSystem ioSystem = safetyCardIO.getIoSystem();
			
			boolean matchingConditions = ioType.equals(matchingType) && ioSystem.equals(matchingIOSystem); 
			if (matchingConditions && safetyCardIO.getAddress() != null) {
				boolean match = safetyCardIO.getAddress().equals(matchingAddress);

				if (match) {
					matchingIO = safetyCardIO;
					break;
				}
			}
		}
		
		if (matchingIO == null) {
			MotionLogger.logWarning("Failed to find an IO of type [" + matchingType + "] with an address of: " + matchingAddress);
		}
		
		return matchingIO;
	}

	/**
	 * Export out all the data for the logical 'connections' managed by this card
	 * 
	 * Note that a 'connection' object either has only a 'function' (the 'other function' is null),
	 * or has both a 'function' and an 'other function'.
	 *    <br />
	 * Only connections with a Logical Function at one of their ends are exported.
	 * 
	 *  @param additionalDataHolder
	 *  @param safetyCard
	 */
	private static void exportLogicalConnectionsData(Tool additionalDataHolder, SafetyCard safetyCard) {
		// Existing entries are cleared so repeated exports do not pile up duplicate records.
		additionalDataHolder.getLogicalConnections().clear();
		List<Connection> connectionsList = safetyCard.getConnectionsContainer().getConnections();
		
		LogicalFunction logicalFunction = null;
		FunctionIO logicalFunctionIO = null;
		
		SafetyFunction safetyFunction = null;
		FunctionIO safetyFunctionIO = null;
		
		// These names are declared outside the loop and only assigned when an IO is present, so a
		// connection without an IO reuses the value left by the previous connection.
		String safetyFunctionConnectionName = EMPTY;
		String logicalFunctionIOName = EMPTY;
		
		for (Connection connection : connectionsList) {
			logicalFunction = getLogicalFunction(connection);
						
			if (logicalFunction != null) {
				logicalFunctionIO = getLogicalIO(connection);
				
				safetyFunction = getSafetyFunction(connection);
				safetyFunctionIO = getSafetyFunctionIO(connection);

				// ID of the IO at the other end of the logical function's IO
				String connectedAddressIDs = EMPTY; 
				if (logicalFunctionIO != null) {					
					logicalFunctionIOName = logicalFunctionIO.getNameID();
					
					// if it is connected to a card IO, save the ID of that IO, otherwise the ID of the safety function IO
					if (connection.getSafetyCardIO() != null) {
						connectedAddressIDs = connection.getSafetyCardIO().getId();
					} else if (safetyFunctionIO != null) {  
						connectedAddressIDs = safetyFunctionIO.getId();
					}
				}
				
				String connectedLogicalFunctionIDs = EMPTY;
				if (safetyFunctionIO != null) {					
					safetyFunctionConnectionName = safetyFunctionIO.getNameID();
					
					connection.getFunction();
					
					if (logicalFunctionIO != null) {
						connectedLogicalFunctionIDs = logicalFunctionIO.getId();
					}
				}
				
				StringBuilder logicalConnection = new StringBuilder();
				String functionBlockName = EMPTY;								
				
				if (logicalFunction != null) {
					functionBlockName = logicalFunction.getId();					
				}
				
				// if safetyCardIO is NOT null then we need to extract the address
				SafetyCardIO safetyCardIO = connection.getSafetyCardIO();
				
				String card_IO = EMPTY;
				String typeOfConnection = EMPTY;
				
				// IO system value of the connected card IO, if any
				String classicIOSystem = "-1";
				
				boolean hasSafetyCardIO = connection.getSafetyCardIO() != null;
				// The card IO address is written to both the address field and the type field.
				if (hasSafetyCardIO) {				 
					card_IO = connection.getSafetyCardIO().getAddress();
					typeOfConnection = connection.getSafetyCardIO().getAddress();   
					
					classicIOSystem = Integer.toString(safetyCardIO.getIoSystem().getValue());
				}
				
				ConnectionType connectionType = connection.getType();
				String connectionAsString = connectionType.getLiteral();
				
				String safetyFunctionName = EMPTY;
				if (safetyFunction != null) {
					safetyFunctionName = safetyFunction.getInformation().getName();
				}
				
				// each item is delimited by the separator so it can be extracted again later;
				// the order matches the *_INDEX constants above
								
				logicalConnection.append(functionBlockName); 		logicalConnection.append(SEPERATOR);
				logicalConnection.append(logicalFunctionIOName);    logicalConnection.append(SEPERATOR);
				
				logicalConnection.append(safetyFunctionName); 	logicalConnection.append(SEPERATOR);
				logicalConnection.append(safetyFunctionConnectionName); 		logicalConnection.append(SEPERATOR);
				
				logicalConnection.append(card_IO); 					logicalConnection.append(SEPERATOR);									
				logicalConnection.append(typeOfConnection);			logicalConnection.append(SEPERATOR);				
				logicalConnection.append(connectionAsString); 		logicalConnection.append(SEPERATOR);
				// Connection IDs of other end of connection
				logicalConnection.append(connectedAddressIDs);				logicalConnection.append(SEPERATOR);
				logicalConnection.append(connectedLogicalFunctionIDs);		logicalConnection.append(SEPERATOR);
				// Readers detect old data purely by array length, so any new field must be
				// appended after this one and never inserted earlier.
				logicalConnection.append(classicIOSystem); // this MUST be the last item in the list to ensure BACKWARDS compatibility
				
				String connectionData = logicalConnection.toString();
				
				additionalDataHolder.getLogicalConnections().add(connectionData);
			}
		}		
	}
		
	
	/**
	 * Joins the given IDs, each followed by '#'
	 * @param connectionID
	 * @return the joined IDs
	 */
	@SuppressWarnings("unused")
	private static String convertToString(List<String> connectionID) {
		StringBuilder builder = new StringBuilder();
		
		for (String id : connectionID) {
			builder.append(id);
			builder.append("#");
		}
		
		return builder.toString();
	}

	/**
	 * 
	 * @param conn
	 * @return the Logical Function object at either end of the connection, or null
	 */
	private static LogicalFunction getLogicalFunction(Connection conn) {
		LogicalFunction function = null;
		
		if (conn.getFunction() instanceof LogicalFunction) {
			function = (LogicalFunction) conn.getFunction();
		} else if (conn.getOtherFunction() instanceof LogicalFunction) {
			function = (LogicalFunction) conn.getOtherFunction();
		}
		
		return function;
	}
	
	private static SafetyFunction getSafetyFunction(Connection conn) {
		SafetyFunction function = null;
		
		if (conn.getFunction() instanceof SafetyFunction) {
			function = (SafetyFunction) conn.getFunction();
		} else if (conn.getOtherFunction() instanceof SafetyFunction) {
			function = (SafetyFunction) conn.getOtherFunction();
		}
		
		return function;
	}
	
	/**
	 * Returns the IO at whichever end holds the safety function, matching the end chosen by
	 * getSafetyFunction.
	 */
	private static FunctionIO getSafetyFunctionIO(Connection conn) {		
		FunctionIO functionIO = null;
		
		if (conn.getFunction() instanceof SafetyFunction) {
			functionIO = conn.getFunctionIO();
		} else if (conn.getOtherFunction() instanceof SafetyFunction) {
			functionIO = conn.getOtherFunctionIO();
		}

		return functionIO;
	}

	private static FunctionIO getLogicalIO(Connection connectionLine) {
		FunctionIO logicalIO = null;
		
		if (connectionLine.getFunction() instanceof LogicalFunction) {
			logicalIO = connectionLine.getFunctionIO();
		} else if (connectionLine.getOtherFunction() instanceof LogicalFunction) {
			logicalIO = connectionLine.getOtherFunctionIO();
		}
		
		return logicalIO;
	}

	private static void importLogicalConnectionsData(Tool additionalDataHolder, SafetyCard safetyCard) {
		List<String> connectionList = additionalDataHolder.getLogicalConnections();
			
		for (String conn : connectionList) {
			// String.split drops trailing empty strings, so a record whose last fields are empty
			// yields a shorter array; the IO system field is never empty ("-1" or a number), which
			// keeps the length at 10 for current data.
			String[] connArray = conn.split(SEPERATOR);
			
			String functionBlockName = connArray[SUM_ID_INDEX];
			String logicalFunctionIOName = connArray[SUM_IO_NAME_INDEX];
			String safetyFunctionName = connArray[SAFEYY_FUNCTION_NAME_INDEX];
			String functionBlockConnectorName = connArray[SAFETY_FUNCTION_IO_NAME_INDEX];
			
			// Classic IO Address. If no Classic IO address has been encoded, this will be equal to EMPTY
			String address = connArray[SAFETY_CARD_IO_INDEX];
			
			String typeOfConnection = connArray[SAFETY_CARD_IO_TYPE_INDEX];
			String connectionAsString = connArray[CONNECTION_DATA_TYPE_INDEX];
			
			String logicalIOConnectedIOs = connArray[LOGICAL_IO_CONNECTED_IOS_INDEX];
			String functionBlockConnectorIOConnectedIOs = connArray[FUNCTION_BLOCK_CONNECTOR_CONNECTED_IO_ID_INDEX];			
			
			// older data may not contain the IO system value; it then defaults to the IO system
			IOSystem classicIOSystem = getIOSystemFromConnectionDataArray(connArray);
						
			Function matchingLogicalFunction = SafetyCardConfigUtil.getFunctionWithID(functionBlockName, safetyCard);			
			FunctionIO matchingLogicalInput = SafetyCardConfigUtil.getFunctionIO(matchingLogicalFunction, logicalFunctionIOName);
			
			Function matchingSafetyFunction = SafetyCardConfigUtil.getFunctionWithName(safetyFunctionName, safetyCard);
			FunctionIO matchingSafetyFunctionIO = SafetyCardConfigUtil.getFunctionIO(matchingSafetyFunction, functionBlockConnectorName);
			
			SafetyCardIO matchingOutput = null; 
			// EMPTY ("-1") in the address field means the connection had no card IO, so the record
			// is rebuilt as a function-to-logical-function connection instead.
			if (!address.equals(EMPTY)) {
				matchingOutput = SafetyCardConfigUtil.getSafetyCardIO(safetyCard, address, IOType.OUTPUT, classicIOSystem);	
			}
			
			// update the IO ID's of each FunctionIO to ensure that the connection still drawn correctly on UI
			updateConnectionIDs(matchingLogicalInput,  logicalIOConnectedIOs, connectionAsString, matchingSafetyFunctionIO);
			updateConnectionIDs(matchingSafetyFunctionIO, functionBlockConnectorIOConnectedIOs, connectionAsString, matchingLogicalInput);

			if (matchingOutput != null) {
				List<SafetyCardIO> matchingOutputList = new ArrayList<SafetyCardIO>();
				matchingOutputList.add(matchingOutput);
				
				ConnectionHelper.createConnections(matchingLogicalInput, safetyCard, matchingLogicalFunction, matchingOutputList);
			} else {
				ConnectionHelper.createConnectionBetweenFunctionAndLogicalFunction(safetyCard, matchingLogicalInput, matchingLogicalFunction, matchingSafetyFunctionIO, matchingSafetyFunction);
			}
		}
	}

	/**
	 * Reads the optional IO system field shared by importLogicalConnectionsData and
	 * setSafetyCardIOIDsFromToolData.
	 */
	private static IOSystem getIOSystemFromConnectionDataArray(String[] connArray) {
		IOSystem classicIOSystem = null;
		
		// Files written before the IO system field was added have exactly 9 entries (indexes 0 to
		// 8); only a 10th entry is read as the IO system value, so the IO system must stay the
		// last field written.
		if (connArray.length > CONNECTION_DATA_ARRAY_LENGTH_VERSION_1) {
			String classicIOSystemString = connArray[SAFETY_CARD_IO_SYSTEM_TYPE_INDEX];

			int value = Integer.parseInt(classicIOSystemString);
			
			classicIOSystem = IOSystem.get(value);
		}
		
		//Default to CLASSIC CARD IO system
		if (classicIOSystem == null) {
			classicIOSystem = IOSystem.IO;
		}
		
		return classicIOSystem;
	}

	/**
	 * 	Adds the '#' separated IO IDs of the other end of a connection to the
	 * connected IO IDs of the given Function Block IO, so that multiple
	 * connections between the Function Block IO and its 'connected' IO can exist. <br />
	 * 	Unless the connection is a CARD connection, the first ID is also set as
	 * the ID of the other IO.
	 * @param matchingFunctionBlockIO
	 * @param connectedIOIDs
	 * @param typeOfConnection
	 * @param matchingIO
	 */
	public static void updateConnectionIDs(FunctionIO matchingFunctionBlockIO, String connectedIOIDs, String typeOfConnection, FunctionIO matchingIO) {
		if (matchingFunctionBlockIO != null && connectedIOIDs != null && !connectedIOIDs.isEmpty()) {
			String[] ids = connectedIOIDs.split("#");
			
			// For CARD connections the other end keeps its own ID, and only the connected ID list
			// is extended.
			if (!typeOfConnection.equals(ConnectionType.CARD.getLiteral()) && matchingIO != null) {
				String ioID = ids[0];
				matchingIO.setId(ioID);
			}

			for (String connectionID : ids) {
				if (!matchingFunctionBlockIO.getConnectedIOIDs().contains(connectionID)) {
					matchingFunctionBlockIO.getConnectedIOIDs().add(connectionID);
				}				
			}			
		}
	}

	/**
	 * We need to ensure that where EXTERNAL IO is connected to a LOGICAL function on another tab, 
	 * we need to set the ID of that IO so that when EXTENAL IO is connected to a another IO on ANOTHER tab, this IO is flagged as connected
	 * @param additionalDataHolder
	 * @param safetyCard
	 */
	public static void setSafetyCardIOIDsFromToolData(Tool additionalDataHolder, SafetyCard safetyCard) {
		if (additionalDataHolder != null) {
			List<String> connectionList = additionalDataHolder.getLogicalConnections();
			for (String conn : connectionList) {
				String[] connArray = conn.split(SEPERATOR);
				
				String ouputIOConnectionName = connArray[SAFETY_CARD_IO_INDEX];
				String connectedSFSid = connArray[LOGICAL_IO_CONNECTED_IOS_INDEX];
				
				IOSystem ioSystem = getIOSystemFromConnectionDataArray(connArray);
				
				SafetyCardIO ouput = SafetyCardConfigUtil.getSafetyCardIO(safetyCard, ouputIOConnectionName, IOType.OUTPUT, ioSystem);
				
				if (ouput != null) {
					// A record whose connected field is EMPTY sets the output ID to "-1";
					// getSafetyCardIO is given "-1" as the address for records without a card IO.
					String id = connectedSFSid.split("#")[IO_ID_INDEX];
					ouput.setId(id);			
				}
			}			
		}  else {
			// Only logs a warning; no IO IDs are changed when there is no tool data.
			MotionLogger.logWarning("Cannot convert Tool data. Tool object is null.");
		}			
	}
}
