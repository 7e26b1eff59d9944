/*
 * Builds and caches the block-type descriptions for a project's function blocks, each a
 * LogicBlockType with icons, typed input and output connection points, default type attributes and
 * parameter points. Lookups by name or id both go through getType, which first checks a cache
 * keyed by type name and drops a cached entry once it reports itself as edited. On a miss it
 * matches the name, ignoring case, against a fixed set of built-in block names and calls the
 * matching create method. Any name not matched falls through, in order, to a merger, a splitter
 * and a generic library factory, each created on first use for the same project. Every resolved
 * type is stored back in the cache, and helpers resolve a block's effective safety and expose the
 * generic library's block list and type map.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.GenericBlockType;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.LogicBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;

/**
 * Keeps a per-instance cache, so two factories for the same project hold separate type objects and
 * separate sub-factories.
 */
public class FunctionBlockFactory extends AbstractTypeFactory {


	/**
	 * Cache of resolved types keyed by the type's own name; lookups use the requested string,
	 * which for built-in types is the same value because each create method stores that string as
	 * the name. Keys are case-sensitive while the built-in match is not, so "And" and "AND" end up
	 * as two separate entries.
	 */
	private Map<String,LogicBlockType> typeNamesMap = new HashMap<String,LogicBlockType>();
	
	/**
	 * Its name is written into every built-in type, and it is handed to each sub-factory, so it
	 * must be non-null before any built-in type is created.
	 */
	private IProject _project;
	/**
	 * Stays null until the first lookup that needs it; after that the same instance is reused.
	 */
	private LibraryMergerTypeFactory _mergerTypeFactory;
	private GenericLibraryBlockFactory _genericLibraryTypeFactory;
	private LibrarySplitterTypeFactory _splitterTypeFactory;

	
	/**
	 * Only stores the project; the cache and the three library sub-factories start empty and are
	 * filled lazily by getType and the getters.
	 */
	public FunctionBlockFactory(IProject project){
		this._project = project;
	}
	
	/**
	 * Name and id resolve the same way here, because each built-in type gets the same string as
	 * both its name and its type id.
	 */
	@Override
	public BlockType getTypeFromName(String name){
		// All caching and fallback rules of getType apply to this call.
		return getType(name);
	}
	
	@Override
	public BlockType getTypeFromId(String id){
		// Resolves the id exactly as a name, so every rule of getType applies here as well.
		return getType(id);
	}
	
	@Override
	public BlockType getType(String name) {
		// Starts as null so the later cache step can tell a failed lookup from a found one.
		LogicBlockType blockType = null;
		// Reuse the cached type unless it has been edited
		
		if(typeNamesMap.containsKey(name)){
			// A cache hit only counts if the stored type has not been edited since it was built.
			blockType = typeNamesMap.get(name);
			if(!blockType.isEdited()) {
				// Returns the same instance on every call until it is edited, so callers share one
				// object per cached name.
				return blockType;
			}else {
				// The edited entry is dropped so the code below builds a new default type and puts
				// it back, which discards the edits from the cache.
				typeNamesMap.remove(name);
			}
		}
		
		// Matching ignores case, so "and", "AND" and "And" all reach createAndBlockType, and the
		// requested spelling becomes the type's name and id.
		if (("And").equalsIgnoreCase(name)){
			blockType = createAndBlockType(name);
		}else if (("Or").equalsIgnoreCase(name)){
			blockType = createOrBlockType(name);
		}else if (("XOr").equalsIgnoreCase(name)){
			blockType = createXOrBlockType(name);
		}else if (("Not").equalsIgnoreCase(name)){
			blockType = createNotBlockType(name);
		}else if (("SimpleArithmetic").equalsIgnoreCase(name)){
			blockType = createSimpleArithmeticBlockType(name);
		}else if (("BitShift").equalsIgnoreCase(name)){
			blockType = createBitShiftBlockType(name);
		}else if (("Comparison").equalsIgnoreCase(name)){
			blockType = createComparisonBlockType(name);
		}else if (("*_TO_*").equalsIgnoreCase(name)){
			// Matches the literal text "*_TO_*" with the asterisks included; no wildcard matching
			// takes place here.
			blockType = createConversionBlockType(name);
		}else if (("_BCD_TO_").equalsIgnoreCase(name)){
			blockType = createConversionBCDTOBlockType(name);
		}else if (("_TO_BCD_").equalsIgnoreCase(name)){
			blockType = createConversionTOBCDBlockType(name);
		}else if (("MUX").equalsIgnoreCase(name)){
			blockType = createMUXBlockType(name);
		}else if (("SEL").equalsIgnoreCase(name)){
			blockType = createSELBlockType(name);
		}else if (("LIMIT").equalsIgnoreCase(name)){
			blockType = createLIMITBlockType(name);
		}else if (("MIN_MAX").equalsIgnoreCase(name)){
			blockType = createMIN_MAXBlockType(name);
		}else if (("FlipFlop").equalsIgnoreCase(name)){
			blockType = createFlipFlopBlockType(name);
		}else if (("EdgeDetection").equalsIgnoreCase(name)){
			blockType = createEdgeDetectionBlockType(name);
		}else if (("Counter").equalsIgnoreCase(name)){
			blockType = createCounterBlockType(name);
		}else if (("Timer").equalsIgnoreCase(name)){
			blockType = createTimerBlockType(name);
		}else if (("ABS").equalsIgnoreCase(name)){
			blockType = createABSBlockType(name);
		}else if (("TRUNC").equalsIgnoreCase(name)){
			blockType = createTRUNCBlockType(name);
		}else if (("SQRT").equalsIgnoreCase(name)){
			blockType = createSQRTBlockType(name);
		}else if (("LOGARITHMIC").equalsIgnoreCase(name)){
			blockType = createLOGARITHMICBlockType(name);
		}else if (("TRIGONOMETRIC").equalsIgnoreCase(name)){
			blockType = createTRIGONOMETRICBlockType(name);
		}else if (("pssGetMsTickCounter").equalsIgnoreCase(name)) {
			blockType = createpssGetMsTickCounterBlockType(name);
		}else if (("pssGetCheckSumFsProject").equalsIgnoreCase(name)) {
			blockType = createpssGetCheckSumFsProject(name);
		}else if (("VALID").equalsIgnoreCase(name)) {
			blockType = createVALIDBlockType(name);
		}else if (("Scaling").equalsIgnoreCase(name)) {
			blockType = createScalingBlockType(name);
		}else if(("IO_DatatypeSplitter").equalsIgnoreCase(name)){
			// The splitter and merger names return the sub-factory's default type instead of one
			// built here, so the requested name is not written into it and the cache key comes
			// from whatever name that default type carries.
			blockType = (LogicBlockType)getSplitterTypeFactory().getDefaultType();
		}else if(("IO_DatatypeMerger").equalsIgnoreCase(name)){
			blockType = (LogicBlockType)getMergerTypeFactory().getDefaultType();
		}else if(("pssUDPSend").equalsIgnoreCase(name)){
			blockType = createPssUDPSendBlockType(name);
		}else if(("pssUDPReceive").equalsIgnoreCase(name)){
			blockType = createPssUDPReceiveBlockType(name);
		}else if(("pssCreateUDPSocket").equalsIgnoreCase(name)){
			blockType = createPssCreateUDPSocketBlockType(name);
		}else if(("pssReleaseUDPSocket").equalsIgnoreCase(name)){
			blockType = createPssReleaseUDPSocketBlockType(name);
		}else{
			// try to get a library dependent type
			blockType = (LogicBlockType)getMergerTypeFactory().getType(name);
			// try to get the library dependent split type
			if (blockType == null)
			blockType = (LogicBlockType)getSplitterTypeFactory().getType(name);
			
			// Reached only when neither the merger nor the splitter factory knows the name.
			if(blockType == null){
				// try to get a generic library function block
				blockType = (LogicBlockType)getGenericLibraryBlockFactory().getType(name);
			}
			
		}
		
		
		// Caches the type if it isn't cached yet
		if (!typeNamesMap.containsKey(name) && blockType!=null) {
			typeNamesMap.put(blockType.getName(), blockType);
		}
		
		// The type may come from the cache, a create method, or one of the sub-factories.
		return blockType;
	}
	
	/**
	 * Sets the fields every built-in type shares: type id and name both become the requested
	 * string, the project name comes from _project, the category is "FunctionBlock" and the
	 * version is "1.0.0". Callers that need another version must set it after this call, or it is
	 * overwritten.
	 */
	private void setCommonBlockTypeProperties(LogicBlockType blockType, String name){
		blockType.setTypeId(name);
		blockType.setName(name);
		blockType.setProject(_project.getName());
		blockType.setTypeCategory("FunctionBlock");
		blockType.setVersionNumber("1.0.0");
	}
	
	/**
	 * Builds the merger sub-factory on first use and keeps it, so the later default-type and name
	 * lookups all go through one instance bound to _project.
	 */
	private LibraryMergerTypeFactory getMergerTypeFactory(){
		if(_mergerTypeFactory == null)
			_mergerTypeFactory = new LibraryMergerTypeFactory(_project);
		return _mergerTypeFactory;
	}
	
	/**
	 * Builds the generic library sub-factory on first use; getType, getGenericLibraryBlocks and
	 * getGenericLibraryBlockTypes all share this single instance.
	 */
	private GenericLibraryBlockFactory getGenericLibraryBlockFactory(){
		if(_genericLibraryTypeFactory == null)
			_genericLibraryTypeFactory = new GenericLibraryBlockFactory(_project);
		return _genericLibraryTypeFactory;
	}
	
	/**
	 * Builds the splitter sub-factory on first use; both the default splitter type and the name
	 * fallback use this instance.
	 */
	private LibrarySplitterTypeFactory getSplitterTypeFactory(){
		if(_splitterTypeFactory == null)
			_splitterTypeFactory = new LibrarySplitterTypeFactory(_project);
		return _splitterTypeFactory;
	}
	
	/**
	 * Eight ANY_BIT inputs IN1 to IN8 and one ANY_BIT output; only IN1, IN2 and OUT are passed
	 * true as the fourth addInterface argument, IN3 to IN8 false. The icons are set before the
	 * common properties, which is harmless because the common helper does not touch icons.
	 */
	protected LogicBlockType createAndBlockType(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		blockType.setLargeIcon("icons/wizban/newPalette_AND_EU_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_AND_EU_16.png");
		setCommonBlockTypeProperties(blockType, name);

		// Inputs are added in order IN1 to IN8, so the input list keeps that order.
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"IN1",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);	
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"IN2",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);

		// From here on the inputs pass false as the fourth argument, unlike IN1 and IN2.
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN3",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);	
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN4",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);	
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN5",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);	
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN6",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);	
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN7",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);	
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN8",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);
		
		// The single output uses the same generic bit type as the inputs.
		addInterface(blockType.getOutputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"OUT",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);
		return blockType;
	}

	/**
	 * Same connection layout as createAndBlockType (eight ANY_BIT inputs, only the first two
	 * passed true as the fourth argument, one output); only the icons differ.
	 */
	protected LogicBlockType createOrBlockType(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/newPalette_OR_EU_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_OR_EU_16.png");

		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"IN1",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"IN2",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);

		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN3",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);	
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN4",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);	
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN5",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);	
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN6",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);	
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN7",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);	
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN8",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);

		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"OUT",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);
		return blockType;
	}

	/**
	 * Same eight-input ANY_BIT layout as the And and Or types, with its own icons.
	 */
	protected LogicBlockType createXOrBlockType(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/newPalette_XOR_EU_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_XOR_EU_16.png");

		addInterface(blockType.getInputParams(), 
						Safetytype.STANDARD,
						false,
						true,
						"IN1",
						"ANY_BIT",
						InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"IN2",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);

		addInterface(blockType.getInputParams(), 
				Safetytype.STANDARD,
				false,
				false,
				"IN3",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);	
		addInterface(blockType.getInputParams(), 
				Safetytype.STANDARD,
				false,
				false,
				"IN4",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);	
		addInterface(blockType.getInputParams(), 
				Safetytype.STANDARD,
				false,
				false,
				"IN5",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);	
		addInterface(blockType.getInputParams(), 
				Safetytype.STANDARD,
				false,
				false,
				"IN6",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);	
		addInterface(blockType.getInputParams(), 
				Safetytype.STANDARD,
				false,
				false,
				"IN7",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);	
		addInterface(blockType.getInputParams(), 
				Safetytype.STANDARD,
				false,
				false,
				"IN8",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);

		addInterface(blockType.getOutputParams(), 
						Safetytype.STANDARD,
						false,
						true,
						"OUT",
						"ANY_BIT",
						InterfaceCategory.CONNECTION_POINTS);
		
		return blockType;
	}

	/**
	 * Single input and single output, both ANY_BIT and both passed true as the fourth argument; no
	 * type attributes or parameter points are added.
	 */
	protected LogicBlockType createNotBlockType(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/newPalette_NOT_EU_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_NOT_EU_16.png");

		addInterface(blockType.getInputParams(), 
						Safetytype.STANDARD,
						false, 
						true, 
						"IN", 
						"ANY_BIT",
						InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), 
						Safetytype.STANDARD,
						false,
						true,
						"OUT", 
						"ANY_BIT",
						InterfaceCategory.CONNECTION_POINTS);

		return blockType;
	}

	/**
	 * Two ANY_NUM inputs and one ANY_NUM output, defaulting to addition.
	 */
	protected LogicBlockType createSimpleArithmeticBlockType(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/newPalette_plus_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_plus_16.png");
		addInterface(blockType.getInputParams(),
						Safetytype.STANDARD,
						false,
						true,
						"IN1",
						"ANY_NUM",
						InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
						Safetytype.STANDARD,
						false,
						true,
						"IN2",
						"ANY_NUM",
						InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), 
						Safetytype.STANDARD,
						false, 
						true,
						"OUT", 
						"ANY_NUM",
						InterfaceCategory.CONNECTION_POINTS);

		// MATH_FUNCTION and the "name" attribute both default to "ADD"; changing the default means
		// changing both so they stay equal.
		addAttribute(blockType.getTypeParameters(), "MATH_FUNCTION", "ADD");
		addAttribute(blockType.getTypeParameters(), "name", "ADD");
		return blockType;
	}

	/**
	 * Defaults to the CTU variant: CU and Reset inputs and the Q and CV outputs are passed true as
	 * the fourth argument, while CD, Load, QU and QD are passed false. CV is INT, the rest BOOL.
	 */
	protected LogicBlockType createCounterBlockType(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/newPalette_EventCounter_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_EventCounter_16.png");
		
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"CU", 
				"BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"Reset", 
				"BOOL",
				InterfaceCategory.CONNECTION_POINTS);

		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"CD",
				"BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"Load", 
				"BOOL",
				InterfaceCategory.CONNECTION_POINTS);

		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"Q",
				"BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				false,
				"QU",
				"BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				false,
				"QD",
				"BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"CV",
				"INT",
				InterfaceCategory.CONNECTION_POINTS);


		// EVENT_COUNTER_TYPE and "name" carry the same value; both must change together.
		addAttribute(blockType.getTypeParameters(), "EVENT_COUNTER_TYPE", "CTU");
		addAttribute(blockType.getTypeParameters(), "name", "CTU");

		// PV is an input parameter point, not a connection point, with default text "0" and type
		// INT.
		addParameterPoint(blockType.getInputParameterPoints(),
				Safetytype.STANDARD,
				"PV",
				"0",
				"INT");
		return blockType;
	}


	/**
	 * Defaults to the TP variant with one BOOL input, a BOOL output Q (fourth argument true) and a
	 * TIME output ET (false).
	 */
	protected LogicBlockType createTimerBlockType(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/newPalette_TP_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_TP_16.png");

		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"IN", 
				"BOOL",
				InterfaceCategory.CONNECTION_POINTS);

		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"Q", 
				"BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				false,
				"ET", 
				"TIME",
				InterfaceCategory.CONNECTION_POINTS);


		// TIME_ELEMENT_TYPE and "name" both hold "TP".
		addAttribute(blockType.getTypeParameters(), "TIME_ELEMENT_TYPE", "TP");
		addAttribute(blockType.getTypeParameters(), "name", "TP");

		// PT starts as the text "10" with type TIME; the value is stored as a string and not
		// parsed here.
		addParameterPoint(blockType.getInputParameterPoints(),
				Safetytype.STANDARD,
				"PT", 
				"10", 
				"TIME");
		return blockType;
	}

	/**
	 * One ANY_POINT input and one ANY_POINT output, defaulting to the SIN function through both
	 * MATH_FUNCTION and "name".
	 */
	protected LogicBlockType createTRIGONOMETRICBlockType(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/SIN_24.png");
		blockType.setSmallIcon("icons/wizban/SIN_16.png");

		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true, 
				"IN",
				"ANY_POINT",
				InterfaceCategory.CONNECTION_POINTS);

		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"OUT", 
				"ANY_POINT",
				InterfaceCategory.CONNECTION_POINTS);

		addAttribute(blockType.getTypeParameters(), "MATH_FUNCTION", "SIN");
		addAttribute(blockType.getTypeParameters(), "name", "SIN");
		return blockType;
	}


	
	
	/**
	 * Defaults to SHL on a DINT value; the shift count N is a DINT parameter point with default
	 * text "1", not a connection point.
	 */
	protected LogicBlockType createBitShiftBlockType(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/newPalette_bit_left_shift_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_bit_left_shift_16.png");

		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"IN",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false, 
				true, 
				"OUT",
				"ANY_BIT",
				InterfaceCategory.CONNECTION_POINTS);

		// BIT_SHIFT_OPERATOR and "name" both hold "SHL", and DATATYPE is fixed to "DINT" to match
		// the N parameter point.
		addAttribute(blockType.getTypeParameters(), "BIT_SHIFT_OPERATOR", "SHL");
		addAttribute(blockType.getTypeParameters(), "name", "SHL");
		addAttribute(blockType.getTypeParameters(), "DATATYPE", "DINT");

		addParameterPoint(blockType.getInputParameterPoints(),
				Safetytype.STANDARD,
				"N", 
				"1",
				"DINT");
		return blockType;
	}

	/**
	 * One BOOL input CLK and one BOOL output Q, defaulting to R_TRIG; both icon sizes point to the
	 * same 16-pixel file.
	 */
	protected LogicBlockType createEdgeDetectionBlockType(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/RisingEdge_16.gif");
		blockType.setSmallIcon("icons/wizban/RisingEdge_16.gif");

		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"CLK",
				"BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false, 
				true, 
				"Q",
				"BOOL",
				InterfaceCategory.CONNECTION_POINTS);

		// The attribute key "Kind of Edge" contains spaces and must be spelled exactly this way by
		// anything that reads it.
		addAttribute(blockType.getTypeParameters(), "Kind of Edge", "R_TRIG");
		addAttribute(blockType.getTypeParameters(), "name", "R_TRIG");

		return blockType;
	}


	/**
	 * Single ANY_NUM input and output with no type attributes, so the block's behaviour is not
	 * chosen by a default attribute here.
	 */
	protected LogicBlockType createABSBlockType(String name) {

		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		
		blockType.setLargeIcon("icons/wizban/ABS_24.png");
		blockType.setSmallIcon("icons/wizban/ABS_16.png");

		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"IN", 
				"ANY_NUM",
				InterfaceCategory.CONNECTION_POINTS);

		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"OUT", 
				"ANY_NUM",
				InterfaceCategory.CONNECTION_POINTS);

		return blockType;
	}
	
	/**
	 * Two ANY_ELEMENTARY inputs and a BOOL output, defaulting to EQ through both
	 * COMPARISON_OPERATOR and "name".
	 */
	protected LogicBlockType createComparisonBlockType(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/newPalette_comparison_eq_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_comparison_eq_16.png");

		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"IN1",
				"ANY_ELEMENTARY",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"IN2",
				"ANY_ELEMENTARY",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false, 
				true,
				"OUT",
				"BOOL",
				InterfaceCategory.CONNECTION_POINTS);

		addAttribute(blockType.getTypeParameters(), "COMPARISON_OPERATOR", "EQ");
		addAttribute(blockType.getTypeParameters(), "name", "EQ");

		return blockType;
	}

	/**
	 * Defaults to the RS variant; SET1 and RESET are added first and passed false as the fourth
	 * argument, then SET and RESET1 passed true, with one BOOL output Q1.
	 */
	protected LogicBlockType createFlipFlopBlockType(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/newPalette_FlipFlop_RS_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_FlipFlop_RS_16.png");

		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"SET1", 
				"BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"RESET", 
				"BOOL",
				InterfaceCategory.CONNECTION_POINTS);

		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"SET", 
				"BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"RESET1", 
				"BOOL",
				InterfaceCategory.CONNECTION_POINTS);

		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"Q1", 
				"BOOL",
				InterfaceCategory.CONNECTION_POINTS);

		// FLIP_FLOP_TYPE and "name" both hold "RS".
		addAttribute(blockType.getTypeParameters(), "FLIP_FLOP_TYPE", "RS");
		addAttribute(blockType.getTypeParameters(), "name", "RS");

		return blockType;
		
	}
	
	/**
	 * Takes an ANY_POINT input and always produces a DINT output; no attributes are set.
	 */
	protected LogicBlockType createTRUNCBlockType(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/TRUNC_24.png");
		blockType.setSmallIcon("icons/wizban/TRUNC_16.png");

		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"IN",
				"ANY_POINT",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"OUT", 
				"DINT",
				InterfaceCategory.CONNECTION_POINTS);

		return blockType;
	}
	
	/**
	 * Generic conversion type with ANY_ELEMENTARY on both sides and no attributes, used for the
	 * literal name "*_TO_*".
	 */
	protected LogicBlockType createConversionBlockType(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/newPalette_TypeConversion_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_TypeConversion_16.png");

		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"IN",
				"ANY_ELEMENTARY",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"OUT", 
				"ANY_ELEMENTARY",
				InterfaceCategory.CONNECTION_POINTS);
		
		return blockType;
	}
	
	/**
	 * Fixes the input to USINT and the output to DWORD; the "name" attribute "USINT_TO_BCD_DWORD"
	 * names that same pair of types and should change with them.
	 */
	protected LogicBlockType createConversionTOBCDBlockType(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/newPalette_Conversion_TO_BCD_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_Conversion_TO_BCD_16.png");

		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"IN",
				"USINT",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"OUT", 
				"DWORD",
				InterfaceCategory.CONNECTION_POINTS);
		addAttribute(blockType.getTypeParameters(), "name", "USINT_TO_BCD_DWORD");
		return blockType;
	}
	
	/**
	 * Fixes the input to BYTE and the output to UDINT, matching the "name" attribute
	 * "BYTE_BCD_TO_UDINT".
	 */
	protected LogicBlockType createConversionBCDTOBlockType(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/newPalette_Conversion_BCD_TO_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_Conversion_BCD_TO_16.png");

		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"IN",
				"BYTE",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"OUT", 
				"UDINT",
				InterfaceCategory.CONNECTION_POINTS);
		addAttribute(blockType.getTypeParameters(), "name", "BYTE_BCD_TO_UDINT");
		return blockType;
	}
	
	
	/**
	 * Eight ANY_ELEMENTARY inputs (IN1 and IN2 passed true as the fourth argument, IN3 to IN8
	 * false) and one output, defaulting to MAX.
	 */
	protected LogicBlockType createMIN_MAXBlockType(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/newPalette_MAX_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_MAX_16.png");
		addInterface(blockType.getInputParams(),
						Safetytype.STANDARD,
						false,
						true,
						"IN1",
						"ANY_ELEMENTARY",
						InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
						Safetytype.STANDARD,
						false,
						true,
						"IN2",
						"ANY_ELEMENTARY",
						InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN3",
				"ANY_ELEMENTARY",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN4",
				"ANY_ELEMENTARY",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN5",
				"ANY_ELEMENTARY",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN6",
				"ANY_ELEMENTARY",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN7",
				"ANY_ELEMENTARY",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN8",
				"ANY_ELEMENTARY",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), 
						Safetytype.STANDARD,
						false, 
						true,
						"OUT", 
						"ANY_ELEMENTARY",
						InterfaceCategory.CONNECTION_POINTS);
		
		// MAX_MIN_FUNCTION and "name" both hold "MAX".
		addAttribute(blockType.getTypeParameters(), "MAX_MIN_FUNCTION", "MAX");
		addAttribute(blockType.getTypeParameters(), "name", "MAX");
		
		return blockType;
	}
	
	
	/**
	 * Single ANY_POINT input and output with no attributes.
	 */
	protected LogicBlockType createSQRTBlockType(String name) {

		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		
		blockType.setLargeIcon("icons/wizban/SQRT_24.png");
		blockType.setSmallIcon("icons/wizban/SQRT_16.png");

		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"IN", 
				"ANY_POINT",
				InterfaceCategory.CONNECTION_POINTS);

		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"OUT", 
				"ANY_POINT",
				InterfaceCategory.CONNECTION_POINTS);

		return blockType;
	}
	
	
	/**
	 * Selector input K of type ANY_INT followed by inputs IN0 to IN8 of type ANY; K, IN0 and IN1
	 * are passed true as the fourth argument and IN2 to IN8 false, giving nine data inputs in
	 * total.
	 */
	protected LogicBlockType createMUXBlockType(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/newPalette_MUX1_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_MUX1_16.png");
		// K is added before the data inputs, so it is first in the input list.
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"K",
				"ANY_INT",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"IN0",
				"ANY",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"IN1",
				"ANY",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN2",
				"ANY",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN3",
				"ANY",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN4",
				"ANY",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN5",
				"ANY",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN6",
				"ANY",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN7",
				"ANY",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				false,
				"IN8",
				"ANY",
				InterfaceCategory.CONNECTION_POINTS);

		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"OUT",
				"ANY",
				InterfaceCategory.CONNECTION_POINTS);
		return blockType;
	}
	
	/**
	 * Inputs are added in the order MN, IN, MX, all ANY_ELEMENTARY and all passed true as the
	 * fourth argument, with one ANY_ELEMENTARY output.
	 */
	protected LogicBlockType createLIMITBlockType(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/newPalette_Limit1_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_Limit1_16.png");
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"MN", 
				"ANY_ELEMENTARY",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"IN",
				"ANY_ELEMENTARY",
				InterfaceCategory.CONNECTION_POINTS);
		
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"MX",
				"ANY_ELEMENTARY",
				InterfaceCategory.CONNECTION_POINTS);
		
		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"OUT", 
				"ANY_ELEMENTARY",
				InterfaceCategory.CONNECTION_POINTS);
		return blockType;
	}
	
	
	/**
	 * Same shape as the trigonometric type, but MATH_FUNCTION and "name" default to "LN".
	 */
	protected LogicBlockType createLOGARITHMICBlockType(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/LN_24.png");
		blockType.setSmallIcon("icons/wizban/LN_16.png");

		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true, 
				"IN",
				"ANY_POINT",
				InterfaceCategory.CONNECTION_POINTS);

		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"OUT", 
				"ANY_POINT",
				InterfaceCategory.CONNECTION_POINTS);

		addAttribute(blockType.getTypeParameters(), "MATH_FUNCTION", "LN");
		addAttribute(blockType.getTypeParameters(), "name", "LN");
		return blockType;
	}
	
	
	/**
	 * Has no inputs at all; its only connection point is a UDINT output.
	 */
	protected LogicBlockType createpssGetMsTickCounterBlockType(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/newPalette_pssGetMsTickCounter_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_pssGetMsTickCounter_16.png");

		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"OUT", 
				"UDINT",
				InterfaceCategory.CONNECTION_POINTS);

		return blockType;
	}
	
	/**
	 * Outputs only: a UDINT OUT, a BOOL Consistent, and two UINT counts, all passed true as the
	 * fourth argument.
	 */
	protected LogicBlockType createpssGetCheckSumFsProject(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/newPalette_pssGetCheckSumFsProject_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_pssGetCheckSumFsProject_16.png");

		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"OUT", 
				"UDINT",
				InterfaceCategory.CONNECTION_POINTS);
		
		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"Consistent", 
				"BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		
		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"FsDevicesResponded", 
				"UINT",
				InterfaceCategory.CONNECTION_POINTS);
		
		addInterface(blockType.getOutputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"FsDevicesInProject", 
				"UINT",
				InterfaceCategory.CONNECTION_POINTS);

		return blockType;
	}
	
	
	/**
	 * Its input type and the IODataType attribute are both "FS_I_ABS_SSI" and must stay equal.
	 */
	protected LogicBlockType createVALIDBlockType(String name) {

		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		
		blockType.setLargeIcon("icons/wizban/newPalette_Valid_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_Valid_16.png");

		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"IN", 
				"FS_I_ABS_SSI",
				InterfaceCategory.CONNECTION_POINTS);

		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"Valid", 
				"BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		
		addAttribute(blockType.getTypeParameters(), "IODataType", "FS_I_ABS_SSI");

		return blockType;
	}
	
	
	/**
	 * The only built-in type with a version other than "1.0.0"; it also adds two BOOL diagnostics
	 * and four INT range parameter points.
	 */
	protected LogicBlockType createScalingBlockType(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		// Must come after setCommonBlockTypeProperties, which writes "1.0.0" and would otherwise
		// overwrite this value.
		blockType.setVersionNumber("1.0.1");
		
		blockType.setLargeIcon("icons/wizban/newPalette_Scaling_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_Scaling_16.png");
		
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"Input", 
				"INT",
				InterfaceCategory.CONNECTION_POINTS);
		
		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"Output", 
				"INT",
				InterfaceCategory.CONNECTION_POINTS);
		
		// Diagnostics go into their own list, not into the output parameters, and are passed false
		// as the fourth argument.
		addInterface(blockType.getDiagnostics(), 
				Safetytype.STANDARD,
				false,
				false,
				"DiagInputOutOfRange", 
				"BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		
		addInterface(blockType.getDiagnostics(), 
				Safetytype.STANDARD,
				false,
				false,
				"DiagParameterError", 
				"BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		
		// All four range parameter points default to the text "0" with type INT.
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.STANDARD, "RawRangeLow", "0", "INT");
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.STANDARD, "RawRangeHigh", "0", "INT");
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.STANDARD, "ScaledRangeLow", "0", "INT");
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.STANDARD, "ScaledRangeHigh", "0", "INT");
		
		return blockType;
		
	}
	
	/**
	 * A BOOL input G, two ANY inputs IN0 and IN1, and one ANY output, all passed true as the
	 * fourth argument, with no attributes.
	 */
	protected LogicBlockType createSELBlockType(String name) {
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		
		blockType.setLargeIcon("icons/wizban/newPalette_SEL_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_SEL_16.png");
		
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"G", 
				"BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"IN0", 
				"ANY",
				InterfaceCategory.CONNECTION_POINTS);
		
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"IN1", 
				"ANY",
				InterfaceCategory.CONNECTION_POINTS);
		
		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"OUT", 
				"ANY",
				InterfaceCategory.CONNECTION_POINTS);
		
		
		return blockType;
	}
	
	/**
	 * Inputs are a UINT SocketHandle and a Datagram of type UDP_DATAGRAM; the only output is a
	 * UDINT named OUT.
	 */
	protected LogicBlockType createPssUDPSendBlockType(String name){
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/newPalette_pssUDPSend_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_pssUDPSend_16.png");
		
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"SocketHandle", 
				"UINT",
				InterfaceCategory.CONNECTION_POINTS);
		
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"Datagram", 
				"UDP_DATAGRAM",
				InterfaceCategory.CONNECTION_POINTS);
		
		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"OUT", 
				"UDINT",
				InterfaceCategory.CONNECTION_POINTS);
		
		return blockType;	
	}
	
	/**
	 * Takes only a UINT SocketHandle and returns a UDINT OUT plus a Datagram output, so the
	 * datagram moves from input (as on the send type) to output here.
	 */
	protected LogicBlockType createPssUDPReceiveBlockType(String name){
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/newPalette_pssUDPReceive_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_pssUDPReceive_16.png");
		
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"SocketHandle", 
				"UINT",
				InterfaceCategory.CONNECTION_POINTS);
		
		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"OUT", 
				"UDINT",
				InterfaceCategory.CONNECTION_POINTS);
		
		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"Datagram", 
				"UDP_DATAGRAM",
				InterfaceCategory.CONNECTION_POINTS);
		
		return blockType;	
	}
	
	/**
	 * Takes a UINT Port and returns a UDINT OUT and a UINT SocketHandle, the same type as the
	 * SocketHandle input on the send, receive and release types.
	 */
	protected LogicBlockType createPssCreateUDPSocketBlockType(String name){
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/newPalette_pssCreateUDPSocket_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_pssCreateUDPSocket_16.png");
		
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"Port", 
				"UINT",
				InterfaceCategory.CONNECTION_POINTS);
		
		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"OUT", 
				"UDINT",
				InterfaceCategory.CONNECTION_POINTS);
		
		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"SocketHandle", 
				"UINT",
				InterfaceCategory.CONNECTION_POINTS);
		
		return blockType;	
	}
	
	/**
	 * Takes a UINT SocketHandle and returns only a UDINT OUT.
	 */
	protected LogicBlockType createPssReleaseUDPSocketBlockType(String name){
		LogicBlockType blockType = PmultiFactory.eINSTANCE.createLogicBlockType();
		setCommonBlockTypeProperties(blockType, name);
		blockType.setLargeIcon("icons/wizban/newPalette_pssReleaseUDPSocket_24.png");
		blockType.setSmallIcon("icons/wizban/newPalette_pssReleaseUDPSocket_16.png");
		
		addInterface(blockType.getInputParams(),
				Safetytype.STANDARD,
				false,
				true,
				"SocketHandle", 
				"UINT",
				InterfaceCategory.CONNECTION_POINTS);
		
		addInterface(blockType.getOutputParams(), 
				Safetytype.STANDARD,
				false,
				true,
				"OUT", 
				"UDINT",
				InterfaceCategory.CONNECTION_POINTS);
		
		return blockType;
	}
	
	
	/**
	 * Resolves a block's effective safety: its own setting wins, and its type's setting is used
	 * only when the block has none. The block's type must be a LogicBlockType, because the cast is
	 * applied before any null check.
	 */
	public Safetytype getSafetyFromType(AbstractBlock block){
		return getSafety(block.getSafety(), ((LogicBlockType)block.getType()).getSafetyType());
	}
	
	/**
	 * Example: blockSafety null and typeSafety STANDARD returns STANDARD; any non-null blockSafety
	 * is returned as it is, whatever typeSafety holds. If both are null, the result is null.
	 */
	private Safetytype getSafety(Safetytype blockSafety, Safetytype typeSafety){
		Safetytype safetytype = null;
		if (blockSafety == null){
			safetytype = typeSafety;
		}
		else {
			safetytype = blockSafety;
		}
		
		return safetytype;
	}
	
	/**
	 * Delegates to the generic library factory and creates it first if no lookup has needed it
	 * yet.
	 */
	public Set<String> getGenericLibraryBlocks(){
		return getGenericLibraryBlockFactory().getGenericLibraryBlocks();
	}
	
	/**
	 * Returns the generic library factory's own type map, not one built by this class, so it may
	 * hold types that were never requested through getType.
	 */
	public Map<String, GenericBlockType> getGenericLibraryBlockTypes(){
		return getGenericLibraryBlockFactory().getTypesMap();
	}
}
