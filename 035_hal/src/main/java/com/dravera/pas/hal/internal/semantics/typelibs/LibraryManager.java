package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserFactory;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.internal.PilzBlocks;
import com.dravera.pas.hal.internal.astupdate.AstUpdater;
import com.dravera.pas.hal.types.other.UndefinedAccumulatorType;
import com.dravera.pas.librarymanagement.ElementType;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.library.proxy.ILibData;
import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.library.proxy.ILibElementList;
import com.dravera.pas.platform.library.proxy.LibBoolean;
import com.dravera.pas.platform.library.proxy.LibInteger;
import com.dravera.pas.platform.library.proxy.LibString;
import com.dravera.pas.platform.library.proxy.LibraryPropertiesFileLoad;
import com.dravera.ssp.compiler.constants.EDocumentType;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Assert;

/**
 * This class provides the access to the Libraries (LibraryManagerAdapter and
 * Libraries that are in ST document format). Allow to access to PRIMITIVES from
 * the INTERNAL Library
 * 
 * 
 */
public class LibraryManager {

	/** The ast updater. */
	private final AstUpdater _astUpdater;

	/** The ast controller. */
	private final AstController _astController;

	/** The internal libs. */
	private final ArrayList<ITypeLibrary> _internalLibs = new ArrayList<ITypeLibrary>();

	/** The sw 1131. */
	private static String SW_1131 = "software/standard_1131";

	/** The sw pilz system. */
	private static String SW_PILZ_SYSTEM = "software/pilz_system";

	/** The sw pilz blocks. */
	private static String SW_PILZ_BLOCKS = "software/pilz_blocks";

	/** The sw user. */
	private static String SW_USER = "software/user";

	/** The sw internal blocks. */
	private static String SW_INTERNAL_BLOCKS = "software/internal_blocks";

	/** DAO Nodes naming */
	// Nodes names
	/** The Constant POU. */
	private static String POU = "POU";

	/** The Constant IEC1131 DATA TYPE. */
	private static final String IEC1131_DATA_TYPE = "iec1131_data_type";

	/** The dt. */
	private static String DT = "dataType";

	/** The gv. */
	private static String GV = "globalVar";

	/** The variable. */
	private static String VARIABLE = "variable";

	/** The pout y p e. */
	private static String POUTYPE = "POUTYPE";

	/** The category desc. */
	private static String CATEGORY = "categoryDesc";
	
	/** The function. */
	private static final String FUNCTION = "FUNCTION";

	/** The function block. */
	private static final String FUNCTION_BLOCK = "FUNCTION_BLOCK";

	/** The pou type. */
	private static String TYPE = "TYPE";

	/** The start index tag. */
	private static String START_INDEX_TAG="startIndex";

	/** The pou lib list. */
	private final ArrayList<String> _pouLibList = new ArrayList<>();
	
	/** The external libs root. */
	// External Lib root node - DAO Lib
	private ILibElement _externalLibsRoot;

	/** The logger. */
	private static final Logger _logger = Logger.getLogger(LibraryManager.class);

	/** The code getter. */
	// External Lib Code Getter
	private final LibraryTo1131Code _codeGetter = new LibraryTo1131Code();

	/** The internal type cache. */
	// Memory cache
	private final Map<String, IType> _internalTypeCache = new HashMap<>();

	/** The external library type cache. */
	private final Map<String, Collection<String>> _externalLibraryTypeCache = new HashMap<>();

	/** The undefined accum. */
	private final IType _undefinedAccum = new UndefinedAccumulatorType();

	/** The adapter. */
	private LibraryManagerAdapter adapter;

	/** The hidden pou map. */
	private Map<String,ArrayList<String>> _hiddenPOUMap=new HashMap<String,ArrayList<String>>();
	
	/**
	 * Instantiates a new library manager.
	 *
	 * @param astController the ast controller
	 */
	public LibraryManager(final AstController astController) {
		this(astController, null);
	}

	/**
	 * Constructor adding all Libraries necessary for the compiling process
	 *
	 * @param astController the ast controller
	 * @param project the project
	 */
	public LibraryManager(AstController astController, IProject project) {
		this._astController = astController;
		this._astUpdater = this._astController != null ? this._astController.getAstUpdater() : null;

		final ElementaryTypesLib elLib = new ElementaryTypesLib();
		final GenericTypesLib gLib = new GenericTypesLib();

		// Add internal libraries to list.
		this.addInternalLibrary(elLib);
		this.addInternalLibrary(gLib);

		// The external library is set separately via addExternalLibs.

		this._pouLibList.add(SW_USER);
		this._pouLibList.add(SW_PILZ_SYSTEM);
		this._pouLibList.add(SW_PILZ_BLOCKS);
		this._pouLibList.add(SW_1131);

		this.adapter = LibraryManagerAdapterFactory.getDefault().getAdapter(project);

	}

	/**
	 * Default Constructor adding all Libraries necessary for the compiling process
	 *
	 * @param project the project
	 */
	public LibraryManager(IProject project) {
		this(null, project);
	}

	/**
	 * Add a internal lib to the lookup library list.
	 * Usually called before parsing content of an external lib element and removed
	 * later.
	 * 
	 * @param libraryName
	 */
	public void addInternalLibraryToLookup(String libraryName) {
		this._pouLibList.add(libraryName);
	}

	/**
	 * Remove the lookup library from the list.
	 * Usually called after parsing content of an external lib element.
	 * 
	 * @param libraryName
	 */
	public void removeInternalLibraryFromLookup(String libraryName) {
		this._pouLibList.remove(libraryName);
	}

	/**
	 * Adds the internal library.
	 * Add a library to the list of global used internal libraries
	 *
	 * @param lib
	 *            the lib
	 * @return true, if successful
	 */
	private boolean addInternalLibrary(ITypeLibrary lib) {
		return this._internalLibs.add(lib);
	}
	
	/**
	 * Gets the elementary types lib.
	 * @return the elementary types lib
	 */
	public ElementaryTypesLib getElementaryTypesLib() {
		ElementaryTypesLib elLib = null;

		if (this._internalLibs != null && !this._internalLibs.isEmpty()) {
			elLib = _internalLibs.stream().filter(lib -> lib instanceof ElementaryTypesLib)
					.map(lib -> (ElementaryTypesLib) lib).findFirst().orElse(null);
		}

		return elLib;
	}

	/**
	 * Clear all library caches.
	 */
	public void clearLibraryCaches() {
		// Type references are cleared before the cache is emptied so cached types hold no stale
		// AST links.
		this._internalTypeCache.values().forEach(t -> t.clearTypeRef());
		this._internalTypeCache.clear();
		this._externalLibraryTypeCache.clear();
	}

	/**
	 * Removes the external library.
	 */
	public void removeExternalLibrary() {
		this._externalLibsRoot = null;
		this._externalLibraryTypeCache.clear();
	}

	/**
	 * Return the empty accumulator type. This type is needed temporarily for
	 * graphical editors.
	 *
	 * @return IType
	 */
	public IType getAccumUndefinedTypeFromLib() {
		return _undefinedAccum;
	}

	/**
	 * Get all POUs that calls the Function Block in Input
	 * 
	 * @param pouName
	 * @return a list of POU calling.
	 */
	public List<String> getPousForLibraryElement(String pouName) {
		return adapter.getAllPousReferenced(pouName);
	}

	/**
	 * This method returns the type for the given type name.
	 * Data Types represent functions, function blocks and data types. Data types
	 * may come from Internal library or External. External has more options than
	 * internal.
	 *
	 * @param typeName the type name
	 * @return IType
	 */
	public IType getTypeFromLibraryByName(String typeName) {
		// Proxy maps are cleared on every lookup because a hit in the external library may insert
		// new elements into the AST.
		this._astController.getDegeneratedInstanceTreeProxy().clearMaps();
		this._astController.getUseTreeProxy().clearMaps();
		IType t = null;
		// Search as primitive in the internal library
		t = getTypeFromInternalLibraryByName(typeName);
		if (t == null) {
			// search in R1/R2
			t = getTypeFromR2orR1(typeName);
		}
		return t;
	}

	/**
	 * This method returns the type for the given epou or function name.
	 * The SSP element may come from Intern or External library.
	 * External has more options than
	 * internal.
	 *
	 * @param name the New epou or function name
	 * @return PElem postnode element
	 */
	public PElem getTypeOrFunctionFromLibrary(String name) {
		TextNode node = null;

		IType t = getTypeFromR2orR1(name);
		if (t == null) {
			node = getFuncFromExternalLibraryByName(name);
		} else {
			node = t.getNode();
		}
		// retrieve postnode directly under PROJECT element
		PElem res = null;
		if (node != null) {
			res = Utilities.getContainingElem(node);
		}

		return res;
	}

	/**
	 * Retrieve a type from R2/R1 Library with the input name
	 * First the library manager adapter is asked and if nothing is found then R1
	 * libraries are consulted.
	 *
	 * @param name The type's name
	 * @return IType
	 */
	public IType getTypeFromR2orR1(String name) {

		IType t = null;

		// Ask the Library Manager Adapter
		t = getTypeFromLibraryManagerAdapter(name);

		// The adapter result takes precedence; the ST library tree is consulted only when the
		// adapter yields nothing, and only the first of several matches is returned.
		if (t != null) { // User defined types found in adapter. .. no need to check further.
			return t;
		}
		if (t == null) {
			// Check the ST libraries DAO file
			ArrayList<IType> rT = getTypeFromExternalLibraryByName(name);
			if (rT.size() > 0) {
				t = rT.get(0);
			}
		}
		return t;
	}

	/**
	 * Gets the inlining template.
	 *
	 * @param pouName the pou name
	 * @return the inlining template
	 */
	public String getInliningTemplate(String pouName) {
		String str = null;

		ILibElement eType = getPouElemByName(pouName);
		if (eType != null) {
			ILibElementList eList = eType.findElementsByName("TEMPLATE");

			if (eList != null && !eList.isEmpty()) {
				str = ((LibString) eList.get(0).getData()).getValue();
			}
		}
		return str;
	}
	
	/**
	 * Gets the il source split.
	 *
	 * @param pouName the pou name
	 * @return the il source split
	 */
	public int getIlSourceSplit(String pouName) {
		int value = 0;

		ILibElement eType = getPouElemByName(pouName);
		if (eType != null) {
			ILibElementList eList = eType.findElementsByName("IL_SOURCE_SPLIT");

			if (eList != null && !eList.isEmpty()) {
				return ((LibInteger) eList.get(0).getData()).getValue().intValue();
			}
		}
		return value;
	}

	/**
	 * Gets the extensible parameter name.
	 *
	 * @param funcName the func name
	 * @return the extensible parameter name
	 */
	public String getExtensibleParameterName(String funcName) {
		String extPar = null;

		ILibElement eType = this.getFuncElemByName(funcName);

		if (eType == null) {
			return null;
		}

		ILibElement eList = eType.getFirstElement("interface/inputVars", false);

		if (eList != null) {
			ILibElementList eInputVars = eList.getChildren();

			if (eInputVars != null) {
				Iterator<ILibElement> iter = eInputVars.iterator();

				SEARCHING_EXTENSIBLE: while (iter.hasNext()) {
					ILibElement eCurrentVar = iter.next();
					ILibElement extensible = eCurrentVar.getFirstElement("extensible", false);
					if (extensible != null) {
						ILibData data = extensible.getData();
						if (data != null) {
							boolean val = ((LibBoolean) data).getValue();
							if (val) {
								extPar = eCurrentVar.getId();
								break SEARCHING_EXTENSIBLE;
							}
						}
					}// end if extensible found
				}// end for loop
			}// end if parameters found
		}

		return extPar;
	}

	/**
	 * This method returns the type for the given type name from the internal Libs.
	 * Data Types represent functions, function blocks and data types.
	 *
	 * @param typeName the type name
	 * @return IType
	 */
	public IType getTypeFromInternalLibraryByName(String typeName) {
		IType t = null;

		// First check the cache
		if (typeName != null) {
			t = _internalTypeCache.get(typeName);

			if (t == null) {
				// Search as primitive in the internal libraries
				Iterator<ITypeLibrary> itLib = _internalLibs.iterator();
				// Libraries are searched in the order added, elementary types before generic
				// types.
				while (itLib.hasNext() && t == null) {
					ITypeLibrary lib = itLib.next();

					// Each library contains a list of types. Search the type in these lists
					List<IType> ltypes = lib.getLibraryItems();
					Iterator<IType> itType = ltypes.iterator();

					while (itType.hasNext()) {
						IType tmp = itType.next();
						// Matching is case insensitive, but the cache key keeps the caller's
						// spelling, so each spelling gets its own cache entry.
						if (tmp.getTypeName().equalsIgnoreCase(typeName)) {
							t = tmp;
							break;
						}
					}
				}

				if (t != null) {
					// Add in cache
					_internalTypeCache.put(typeName, t);
				}
			}
		}

		return t;
	}

	/**
	 * This method returns the type for the given type name from the external library.
	 * Data Types represent functions, function blocks and data types.
	 * This method will search the POUs first and then the data types.
	 *
	 * @param typeName represents the type to search for
	 * @return ArrayList<IType>
	 */
	public ArrayList<IType> getTypeFromExternalLibraryByName(String typeName) {
		ArrayList<IType> result = new ArrayList<IType>();

		if (this._externalLibsRoot != null && typeName != null && !typeName.isEmpty()) {
			// The internal blocks group is searched only for POU lookups; it is removed again
			// before the data type loop, so data types are never found under it.
			this.addInternalLibraryToLookup(SW_INTERNAL_BLOCKS);
			for (String libraryName : getPouLibList()) {
				result = getPouTypeFromExternalLibrary(libraryName, _externalLibsRoot, typeName);
				if (result.size() > 0) {
					break;
				}
			}
			// List.remove drops only the first matching entry, so a nested add of the same name
			// leaves one copy behind until the outer call removes it.
			this.removeInternalLibraryFromLookup(SW_INTERNAL_BLOCKS);
			if (result.size() == 0)
			{
				for (String libraryName : getPouLibList()) {
					result = getDataTypeFromExternalLibrary(libraryName, _externalLibsRoot, typeName);
					if (result.size() > 0) {
						break;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Checks if is type in library by name.
	 *
	 * @param typeName represents the type to search for
	 * @return boolean
	 */
	public boolean isTypeInLibraryByName(String typeName) {
		boolean bType = false;

		IType t = this.getTypeFromInternalLibraryByName(typeName);
		if (t == null) {
			bType = this.isTypeInExternalLibraryByName(typeName);
		} else {
			bType = true;
		}
		return bType;
	}

	/**
	 * Checks if is type in external library by name.
	 *
	 * @param typeName represents the type to search for
	 * @return boolean
	 */
	public boolean isTypeInExternalLibraryByName(String typeName) {
		boolean bType = false;

		if (this._externalLibsRoot != null) {
			// Search first the pous
			bType = this.isPouTypeExtLibElemByName(typeName);

			if (!bType) {
				// Now search in data types
				bType = this.isDataTypeinLibByName(typeName);
			}
		}
		return bType;
	}

	/**
	 * Checks if is POU in external library by name.
	 *
	 * @param pouName represents the type to search for
	 * @return boolean
	 */
	public boolean isPOUInExternalLibraryByName(String pouName) {
		boolean bType = false;

		bType = this.isPouTypeExtLibElemByName(pouName);
		if (!bType)
		{
			bType = this.isFunctionInLibraryByName(pouName);
		}
		return bType;
	}

	/**
	 * Checks if is Pou Type Ext Lib Elem By name.
	 *
	 * @param pouName represents the type to search for
	 * @return boolean
	 */
	private boolean isPouTypeExtLibElemByName(String pouName) {
		boolean bFound = false;

		// 1st search in library element documents
		if (adapter.isPOUInLib(pouName) && !adapter.getPouType(pouName).equalsIgnoreCase(FUNCTION)) {
			return true;
		}
		for (String libraryName : getPouLibList()) {
			ILibElement type = this.getPouTypeExtLibElemByName(libraryName, _externalLibsRoot, pouName);
			if (type != null) {
				bFound = true;
				break;
			}
		}

		return bFound;
	}

	/**
	 * Checks if function is in library by name.
	 *
	 * @param pouName represents the type to search for
	 * @return boolean
	 */
	public boolean isFunctionInLibraryByName(String pouName) {
		boolean bType = false;

		if (adapter.isPOUInLib(pouName) && adapter.getPouType(pouName).equalsIgnoreCase(FUNCTION)) {
			return true;
		}

		bType = this.isFuncFromExternalLibraryByName(pouName);

		return bType;
	}
	
	/**
	 * Checks if is a function from external library by name.
	 *
	 * @param funcName represents the function type to search for
	 * @return boolean
	 */
	public boolean isFuncFromExternalLibraryByName(String funcName) {
		boolean bFound = false;

		ILibElement type = this.getFuncElemByName(funcName);
		if (type != null) {
			bFound = true;
		}

		return bFound;
	}


	/**
	 * Checks if the POU by the given name is defined in R2.
	 * @param name
	 * @return boolean
	 */
	public boolean isInR2Library(String name) {
		// Search the given name in the adapter
		if (name != null) {
			return adapter.isPOUInLib(name);
		}
		return false;
	}

	/**
	 * Checks if the POU by the given name is defined in R1.
	 * @param name
	 * @return boolean
	 */
	public boolean isInR1Library(String name) {
		// built in library check. For runtime validation, we must ensure that the
		// function is present in library
		if (name != null) {
			// get the document node from the library
			ILibElement element = getPouElemByName(name);
			if (element != null && element.getName().equalsIgnoreCase(POU)) {

				// Throws if the POU has no POUTYPE child.
				String pouType = ((LibString) element.findElementsByName(POUTYPE).get(0).getData()).getValue();
				switch (pouType) {
				case FUNCTION_BLOCK:
				case FUNCTION:
					return true;
				default:
					return false;
				}

			}
		}
		return false;
	}

	/**
	 * Checks if is element standard 1131 by name.
	 *
	 * @param type represents the type to search for
	 * @return boolean
	 */
	public boolean isElementStandard1131ByName(String type) {
		boolean bStandard1131 = false;

		if (this._externalLibsRoot != null) {
			ILibElement foundType = this.getPouTypeExtLibElemByName(SW_1131, _externalLibsRoot, type);
			if (foundType != null) {
				bStandard1131 = true;
			}
		}
		return bStandard1131;
	}

	/**
	 * Retrieves a non-function type from the library manager adapter.
	 *
	 * @param name should be a Function Block Name
	 * @return the type, or null if not found
	 */

	private IType getTypeFromLibraryManagerAdapter(String name) {
		IType t = null;
		// Names are keyed in upper case in the collector, so lookups here are case insensitive; a
		// null name throws here.
		ArrayList<IType> rT = (ArrayList<IType>) _astController.getUserDefinedTypeCollectorProxy().
				getAllUserDefinedTypes().get(name.toUpperCase());
		if (rT != null && rT.size() > 0) {
			t = rT.get(0);
			return t;
		}
		// Ask the libraryManagerAdapter
		String pouType = adapter.getPouType(name);
		// A null pouType means the adapter does not know the name; functions are excluded and
		// handled by getVarSectionFromLibraryManagerAdapter.
		if (pouType != null && !pouType.equalsIgnoreCase(FUNCTION)) {

			if ((TYPE).equals(pouType)) {
				return parseTypeDefinitionAndUpdateAST(name);
			}

			String _source = adapter.getPouVarSource(name);
			String _source2 = adapter.getPouCodeSource(name);

			Collection<PElem> cPostNodes = this.parseAddInsertIntoAst(name, _source, _source2);
			if (cPostNodes != null) {
				for (PElem pPostNode : cPostNodes) {
					this._astController.getUserDefinedTypeCollectorProxy().addLibUserDefinedTypes(pPostNode);
				}
			}

			rT = (ArrayList<IType>) _astController.getUserDefinedTypeCollectorProxy().
					getAllUserDefinedTypes().get(name.toUpperCase());
			if (rT != null && rT.size() > 0) {
				t = rT.get(0);
				// Decoration happens only when the type was actually registered after insertion.
				if (cPostNodes != null) {
					this.decorateLibElement(cPostNodes);
				}

			}
		}

		return t;
	}

	/**
	 * This method returns the POU type for the given type name from the given
	 * library of the external library root.
	 *
	 * @param libName     the lib name
	 * @param extLibsRoot the ext libs root
	 * @param typeName    represents the type to search for
	 * @return ArrayList<IType>
	 */
	private ArrayList<IType> getPouTypeFromExternalLibrary(String libName, ILibElement extLibsRoot, String typeName) {
		ArrayList<IType> result = new ArrayList<IType>();

		ILibElement po = this.getPouTypeExtLibElemByName(libName, extLibsRoot, typeName);

		if (po != null) { // The data type found in ExtRoot. Extract the input string of pou
			// Get the document AST(1131) + DDT string dependencies
			ArrayList<LibInputLangHolder> pouDeclList = this._codeGetter.getFullPouBodyStringFromSourceElem(po);

			// Index 0 of the holder list is the declaration text and index 1 the body; the body
			// parser is chosen by its isIL flag, otherwise ST.
			Start pouVarNode = this.parseLibString(pouDeclList.get(0), ParserType.VAR);

			if(pouDeclList.get(1).isIL()){//interlist source, so parsed and merged with pouVarNode accordingly
				Start pouCodeNode = this.parseLibString(pouDeclList.get(1), ParserType.IL);
				mergeAST(pouVarNode, pouCodeNode);
			}
			else{
				Start pouCodeNode = this.parseLibString(pouDeclList.get(1), ParserType.ST);
				mergeAST(pouVarNode, pouCodeNode);
			}
			
			// Types are registered before decoration so the decorator can resolve the new element
			// through the user defined type collector.
			Collection<PElem> cPostNodes = this._astUpdater.insertLibElemNodes(pouVarNode, typeName);
			if (cPostNodes != null) {
				for (PElem pPostNode : cPostNodes) {
					this._astController.getUserDefinedTypeCollectorProxy().addLibUserDefinedTypes(pPostNode);
				}
			}

			// addAll throws if the collector has no entry for the upper-cased name after
			// insertion.
			result.addAll(this._astController.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes().get(typeName.toUpperCase()));

			this.decorateLibElement(cPostNodes);

		}

		return result;
	}

	/**
	 * Merge the POU declaration and body (description) into a single AST tree
	 * @param pouVarNode the AST of POU variables
	 * @param pouCodeNode the AST of code body
	 */
	private void mergeAST(Start pouVarNode, Start pouCodeNode) {
		// Collects the code section of the parsed code body
		class CodeSectionGetter extends DepthFirstAdapter {
			private PSection codeSection;

			@Override
			public void defaultIn(Node node) {
				if (codeSection == null && node instanceof PSection) {
					codeSection = (PSection) node;
				}
			}

			PSection getCodeSection() {
				return codeSection;
			}
		}

		// Puts the given code section in place of the matching section of the declaration AST
		class CodeSectionSetter extends DepthFirstAdapter {
			private final PSection codeSection;
			private boolean done;

			CodeSectionSetter(PSection codeSection) {
				this.codeSection = codeSection;
			}

			@Override
			public void defaultIn(Node node) {
				// Only the first node whose concrete class equals the code section's class is
				// replaced; the identity check keeps the section from matching itself if it is
				// already in the tree.
				if (!done && codeSection != null && node != codeSection
						&& node.getClass() == codeSection.getClass()) {
					node.replaceBy(codeSection);
					done = true;
				}
			}
		}

		// move all saved elements from code start to var start
		final CodeSectionGetter sectionGetter = new CodeSectionGetter();
		// Takes the first PSection met depth first in the parsed body; if the body has none,
		// codeSection stays null and the setter below changes nothing.
		pouCodeNode.apply(sectionGetter);
		PSection codeSection = sectionGetter.getCodeSection();

		final CodeSectionSetter sectionSetter = new CodeSectionSetter(codeSection);
		pouVarNode.apply(sectionSetter);
	}

	/**
	 * Decorate lib element. 
	 * @param cPostNodes the c post nodes
	 */
	private void decorateLibElement(Collection<PElem> cPostNodes) {
		if (cPostNodes != null) {
			// A fresh controller bound to this manager shares the proxies of the main one, so
			// decoration sees the same collectors.
			final AstController astController = new AstController(this);
			final DecorationManager decorationNode = new DecorationManager(astController);
			astController.setProxies(this._astController);
			decorationNode.decorateTreeByElement(cPostNodes);
		}
	}

	/**
	 * Gets the pou type ext lib elem by name.
	 *
	 * @param libName     the lib name
	 * @param extLibsRoot the ext libs root
	 * @param typeName    the type name
	 * @return the pou type ext lib elem by name
	 */
	private ILibElement getPouTypeExtLibElemByName(String libName, ILibElement extLibsRoot, String typeName) {
		ILibElement eType = null;

		if (this._externalLibsRoot != null && typeName != null && !typeName.isEmpty()) {
			ILibElementList eYearList = extLibsRoot.getElements(libName, false);
			if (eYearList.size() > 0) {
				Iterator<ILibElement> iterYear = eYearList.iterator();
				while (iterYear.hasNext()) {
					ILibElement eYear = iterYear.next();

					// Element paths use "POU|name"; only the first match per year is checked, and
					// a FUNCTION at that position makes this year count as a miss.
					ILibElementList eObjectMap = eYear.getElements(POU + "|" + typeName, false);

					if (eObjectMap != null) {
						if (eObjectMap.size() > 0) {
							// Throws if the matched POU has no POUTYPE child.
							if (!((LibString) eObjectMap.get(0).getFirstElement(POUTYPE).getData()).getValue()
									.equalsIgnoreCase(FUNCTION)) {
								// found type. break the loop
								eType = eObjectMap.get(0);
								break;
							}
						}
					}// end if found
				}// end while per year
			}// end if data type found in a year
		}// End if dataType found in a library

		return eType;
	}

	/**
	 * This method returns the data type element for the given type name from the
	 * external Libs.
	 *
	 * @param typeName    represents the type to search for
	 * @return the data type element, or null if not found
	 */
	public ILibElement getTypeElemByName(String typeName) {
		ILibElement eType = null;

		if (this._externalLibsRoot != null) {

			Iterator<String> itLibList = getPouLibList().iterator();

			while (itLibList.hasNext()) {
				eType = this.getDataTypeExtLibElemByName(itLibList.next(), _externalLibsRoot, typeName);

				if (eType != null) {
					// found break the loop
					break;
				}
			}
		}
		return eType;
	}

	/**
	 * This method returns the data type for the given type name from the given
	 * library of the external library root.
	 *
	 * @param libName     the lib name
	 * @param extLibsRoot the ext libs root
	 * @param typeName    represents the type to search for
	 * @return ArrayList<IType>
	 */
	private ArrayList<IType> getDataTypeFromExternalLibrary(String libName, ILibElement extLibsRoot, String typeName) {
		ArrayList<IType> result = new ArrayList<IType>();

		ILibElement type = this.getDataTypeExtLibElemByName(libName, extLibsRoot, typeName);
		if (type != null) { // The data type found in ExtRoot. Extract the input string
			LibInputLangHolder typeInputNode = this._codeGetter.getDTStringFromSourceElem(type);

			// Parse the string and add to AST
			Start dtNode = this.parseLibString(typeInputNode, ParserType.TYPE);

			result.addAll(this.addToASTandDecorate(typeName, dtNode));
		}

		return result;
	}

	/**
	 * Adds the parsed type definition to the AST and decorates it.
	 *
	 * @param typeName the type name
	 * @param pfStartNode the pf start node
	 * @return the list
	 */

	private List<IType> addToASTandDecorate(String typeName, Start pfStartNode) {
		ArrayList<IType> result;
		Collection<PElem> cPostNodes;
		// Add typeNodes to AST
		cPostNodes = this._astUpdater.insertLibElemNodes(pfStartNode, typeName);
		if (cPostNodes != null) {
			for (PElem pPostNode : cPostNodes) {
				this._astController.getUserDefinedTypeCollectorProxy().addLibUserDefinedTypes(pPostNode);
			}
		}

		result = new ArrayList<IType>();
		result.addAll(this._astController.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes()
				.get(typeName.toUpperCase()));

		this.decorateLibElement(cPostNodes);

		return result;
	}

	/**
	 * Gets the data type ext lib elem by name.
	 *
	 * @param libName     the lib name
	 * @param extLibsRoot the ext libs root
	 * @param typeName    the type name
	 * @return the data type ext lib elem by name
	 */
	private ILibElement getDataTypeExtLibElemByName(String libName, ILibElement extLibsRoot, String typeName) {
		ILibElement eType = null;

		if (extLibsRoot != null && libName != null && typeName != null && !typeName.isEmpty()) {

			ILibElementList eYearList = extLibsRoot.getElements(libName, false);
			if (eYearList.size() > 0) {
				Iterator<ILibElement> iterYear = eYearList.iterator();
				while (iterYear.hasNext()) {
					ILibElement eYear = iterYear.next();

					ILibElementList eObjectMap = eYear.getElements(DT + "|" + typeName, false);
					if (eObjectMap != null && eObjectMap.size() > 0) {
						eType = eObjectMap.get(0);

						// found type. break the loop
						break;
					}// end if found
				}// end while per year
			}// end if data type found in a year
		}// End if dataType found in a library

		return eType;
	}

	/**
	 * Checks if is data typein lib by name.
	 *
	 * @param typeName    represents the type to search for
	 * @return true, if is data typein lib by name
	 */
	private boolean isDataTypeinLibByName(String typeName) {
		boolean bType = false;
		Iterator<String> itLibList = getPouLibList().iterator();

		while (itLibList.hasNext()) {
			ILibElement typeElem = this.getDataTypeExtLibElemByName(itLibList.next(), _externalLibsRoot, typeName);

			if (typeElem != null) {
				// found type. break the loop and return true
				bType = true;
				break;
			}
		}

		return bType;
	}

	/**
	 * Retrieve a Global Variable from the respective DAO file for a POU
	 *
	 * @param varName the var name
	 * @return PVariable
	 */
	public PVariable getGlobalVarFromExternalLibraryByName(String varName) {
		PVariable result = null;

		ILibElement var = this.getGlobalVarFromExtLibElemByName(varName);

		if (var != null) {
			LibInputLangHolder varInputNode = this._codeGetter.getGlobalVarStringFromSourceElem(var);

			// Parse the string and add to AST
			Start varNodes = this.parseLibString(varInputNode, ParserType.VAR);

			// Add varNodes to AST
			final Collection<PElem> cPostNodes = this._astUpdater.insertLibElemNodes(
					varNodes);
			if (cPostNodes != null) {
				for (PElem pPostNode : cPostNodes) {
					this._astController.getVariableDeclCollectorProxy().addLibGlobalVar(pPostNode);
				}
			}

			// Throws if the inserted variable did not end up in the globals map under the
			// upper-cased name.
			result = this._astController.getVariableDeclCollectorProxy().getAllGlobals().get(varName.toUpperCase()).get(0);

			this.decorateLibElement(cPostNodes);
		}

		return result;
	}

	/**
	 * Gets the global var from ext lib elem by name.
	 *
	 * @param varName    the variable name
	 * @return the global var from ext lib elem by name
	 */
	private ILibElement getGlobalVarFromExtLibElemByName(String varName) {
		ILibElement eType = null;

		if (this._externalLibsRoot != null) {
			for (String libName : getPouLibList()) {
				ILibElementList eYearList = this._externalLibsRoot.getElements(libName, false);
				if (eYearList.size() > 0) {
					Iterator<ILibElement> iterYear = eYearList.iterator();
					while (iterYear.hasNext()) {
						ILibElement eYear = iterYear.next();

						// Globals live under globalVar/variable with the id after the bar; the
						// name check rejects other element kinds returned for that path.
						ILibElementList eObjectMap = eYear.getElements(GV + "/" + VARIABLE + "|" + varName, false);

						if (eObjectMap != null) {
							if (eObjectMap.size() > 0) {
								if (eObjectMap.get(0).getName().equalsIgnoreCase(VARIABLE)) {
									// found type. return the first match
									return eObjectMap.get(0);
								}
							}
						}// end if found
					}// end while per year
				}// end if data type found in a year
			}
		}// End if dataType found in a library

		return eType;
	}

	/**
	 * Retrieve the source for the type given from R2 Library Manager Adapter.
	 *
	 * @param name is the user defined types 
	 * @return source.
	 */
	public String getSourceFromLibraryManagerAdapter(String name) {

		String pouType = adapter.getPouType(name);
		// There is no declarations for type in LibraryManagerAdapter
		if (pouType != null && pouType.equalsIgnoreCase(TYPE)) {
			return adapter.getPouVarSource(name);
		}

		String source = adapter.getPouVarSource(name);
		String code = adapter.getPouCodeSource(name);
		if (source != null && code != null)
		{
			return mergeVarAndCode(source, code);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Merge var and code.
	 *
	 * @param varPart the var part
	 * @param codePart the code part
	 * @return the string
	 */
	public String mergeVarAndCode(String varPart, String codePart) {
		return varPart + "\n" + codePart;
	}

	/**
	 * Retrieve a VarSection for a given function from LibraryManager Adapter
	 *
	 * @param name
	 *            Simple name of Function being searched
	 * @return VarSection Node (if found)
	 */
	public AFunctionVarSection getVarSectionFromLibraryManagerAdapter(String name) {
		Collection<PElem> cPostNodes = null;
		AFunctionVarSection result = null;

		ArrayList<AFunctionVarSection> pfs = (ArrayList<AFunctionVarSection>) _astController.getFuncCollectorProxy().getAllFunctionDefinitions()
				.get(name.toUpperCase());
		if (pfs != null && pfs.size() > 0) {
			// Return the first function found
			return pfs.get(0);
		}

		String pouType = adapter.getPouType(name);
		if (pouType != null && pouType.equalsIgnoreCase(FUNCTION)) {

			String pouVarSource = adapter.getPouVarSource(name);
			String pouCodeSource = adapter.getPouCodeSource(name);

			cPostNodes = this.parseAddInsertIntoAst(name, pouVarSource, pouCodeSource);

			if (cPostNodes != null) {
				for (PElem pPostNode : cPostNodes) {
					this._astController.getFuncCollectorProxy().addLibFunction(pPostNode);
				}

				// Retrieve varsection created and return it

				result = (AFunctionVarSection) _astController.getFuncCollectorProxy().getAllFunctionDefinitions()
						.get(name.toUpperCase()).get(0);

				this.decorateLibElement(cPostNodes);
			}
		}

		return result;
	}

	/**
	 * add the Ast returning the post node of the library element and decorate the AST.
	 *
	 * @param name is function or function block
	 * @param pouVar is  source of function
	 * @param codeSource is Il or st code of function 
	 * @return lib function PPostNode
	 */
	private Collection<PElem> parseAddInsertIntoAst(String name, String pouVar, String codeSource) {
		Collection<PElem> cPostNodes = null;

		// Both declaration and body text are required; with either missing nothing is parsed and
		// null is returned.
		if (pouVar == null || codeSource == null) {
			return cPostNodes;
		}

		ParserFactory PF = new ParserFactory();
		Start pvstartnode = PF.Parse(ParserType.VAR, pouVar);
		Start codestartNode;

		String language = adapter.getLanguage(name);
		// A null language from the adapter throws in the switch; an unknown one is only logged and
		// null is returned.
		switch (language) {
		case "ST":
			codestartNode = PF.Parse(ParserType.ST, codeSource);
			mergeAST(pvstartnode, codestartNode);
			// Add varNodes to AST
			cPostNodes = this._astUpdater.insertLibElemNodes(pvstartnode, name);

			break;
		// STL sources are parsed with the ST parser.
		case "STL":
			// the source is stored in ST format
			codestartNode = PF.Parse(ParserType.ST, codeSource);
			mergeAST(pvstartnode, codestartNode);
			// Add varNodes to AST
			cPostNodes = this._astUpdater.insertLibElemNodes(pvstartnode, name);

			break;
		case "IL":
			codestartNode = PF.Parse(ParserType.IL, codeSource);
			mergeAST(pvstartnode, codestartNode);
			// Add varNodes to AST
			cPostNodes = this._astUpdater.insertLibElemNodes(pvstartnode, name);

			break;
		case "LD":
			// the source is stored in Ladder format
			codestartNode = PF.Parse(ParserType.LD, codeSource);
			mergeAST(pvstartnode, codestartNode);
			// Add varNodes to AST
			cPostNodes = this._astUpdater.insertLibElemNodes(pvstartnode, name);

			break;
		default:
			String errMsg = "Cannot process library element: " + name
					+ " because it is written in unsupported language: " + language
					+ ". Supported languages are: IL, LD and STL";
			_logger.error(errMsg);
		}

		return cPostNodes;
	}

	/**
	 * Parses data type definition and updates AST.
	 *
	 * @param name the name
	 * @return the IType
	 */
	private IType parseTypeDefinitionAndUpdateAST(String name) {
		// Callers must only pass names the adapter reports as TYPE.
		Assert.isTrue((TYPE).equals(adapter.getPouType(name)));

		String source = adapter.getPouVarSource(name);
		// parse the type definition
		ParserFactory PF = new ParserFactory();
		Start startNode = PF.Parse(ParserType.TYPE, source);
		// update AST and return the IType
		List<IType> userTypes = this.addToASTandDecorate(name, startNode);
		IType userType = null;
		// Anything other than exactly one registered type yields null.
		if (userTypes != null && userTypes.size() == 1) {
			userType = userTypes.get(0);
		}

		return userType;
	}
	
	/**
	 * Retrieve a Function/Function Block from the respective DAO file in external pilz_lib
	 *
	 * @param funcName the func name
	 * @return PFunction
	 */
	public AFunctionVarSection getFuncFromExternalLibraryByName(String funcName) {
		AFunctionVarSection result = null;
		// 1st look into LibraryManagerAdapter
		result = this.getVarSectionFromLibraryManagerAdapter(funcName);
		if (result != null) {
			return result;
		}
		//// Then look in r1 library
		// Ensure that the lookup source group is the one for function blocks
		addInternalLibraryToLookup(SW_INTERNAL_BLOCKS);
		ILibElement pouDefElement = this.getFuncElemByName(funcName);
		// Remove the lib from search
		removeInternalLibraryFromLookup(SW_INTERNAL_BLOCKS);

		if (pouDefElement != null) {
			ArrayList<LibInputLangHolder> funcDeclList = this._codeGetter
					.getFullPouBodyStringFromSourceElem(pouDefElement);

			// Parse the string and add to AST
			Start pouVarNode = this.parseLibString(funcDeclList.get(0), ParserType.VAR);
			// Same layout as getPouTypeFromExternalLibrary: index 0 declarations, index 1 body.
			if (funcDeclList.get(1).isIL()) {// interlist source, so parsed and merged with pouVarNode accordingly
				Start pouCodeNode = this.parseLibString(funcDeclList.get(1), ParserType.IL);
				mergeAST(pouVarNode, pouCodeNode);
			} else {
				Start pouCodeNode = this.parseLibString(funcDeclList.get(1), ParserType.ST);
				mergeAST(pouVarNode, pouCodeNode);
			}

			// Extensible markers must be applied before insertion into the AST so the collectors
			// see them.
			postProcessForExtensibleParams(pouVarNode,funcDeclList.get(0).getExtensibleVars());

			// Add funcNodes to AST
			final Collection<PElem> cPostNodes = this._astUpdater.insertLibElemNodes(pouVarNode, funcName);

			if (cPostNodes != null) {
				Iterator<PElem> itPostNodes = cPostNodes.iterator();

				while (itPostNodes.hasNext()) {
					PElem pPostNode = itPostNodes.next();
					this._astController.getFuncCollectorProxy().addLibFunction(pPostNode);
				}

				// Retrieve varsection created and return it

				result = (AFunctionVarSection) _astController.getFuncCollectorProxy().getAllFunctionDefinitions()
						.get(funcName.toUpperCase()).get(0);

				this.decorateLibElement(cPostNodes);
			}
		}

		return result;
	}

	/**
	 * Retrieve a Function from the respective DAO file in external pilz_lib
	 *
	 * @param funcName the func name
	 * @return the function element, or null if not found
	 */
	public ILibElement getFuncElemByName(String funcName) {
		ILibElement pouDefElement = null;

		ILibElement element = this.getPouElemByName(funcName);
		if (element != null && element.getName().equalsIgnoreCase(POU)) {
			// Throws if a POU element lacks a POUTYPE child; only FUNCTION passes, function blocks
			// give null.
			ILibElement pouType = element.findElementsByName(POUTYPE).get(0);
			// found function or FB by name.
			String value = ((LibString) pouType.getData()).getValue();
			if (value.equalsIgnoreCase(FUNCTION))
				pouDefElement = element;

		}
		return pouDefElement;
	}

	/**
	 * This method retrieves the source text for a POU available in external pilz_lib.
	 *
	 * @param type
	 *            The document type als st or il source could be needed
	 * @param funcName
	 *            the name of the function or function block being searched
	 * @return string of that part of the source code for the function.
	 */
	public String getSourceForPouWithName(EDocumentType type, String funcName) {
		String sSourceFromLib = null;

		// Ensure that the lookup source group is the one for function blocks
		addInternalLibraryToLookup(SW_INTERNAL_BLOCKS);
		ILibElement pouDefElement = this.getPouElemByName(funcName);
		// Remove the lib source group added
		removeInternalLibraryFromLookup(SW_INTERNAL_BLOCKS);
		if (pouDefElement != null) {
			// Parse the children and get the source
			ILibElementList pouChildren = pouDefElement.getChildren();
			Iterator<ILibElement> itChilds = pouChildren.iterator();
			while (itChilds.hasNext()) {
				ILibElement eChild = itChilds.next();

				// With several source children, the last matching one wins.
				if (eChild.getName().equalsIgnoreCase("ST_SOURCE")
						&& type == EDocumentType.ST_DOCUMENT) {
					LibString stSource = (LibString) eChild.getData();
					sSourceFromLib = stSource.getValue();
				} else if (eChild.getName().equalsIgnoreCase("IL_SOURCE")
						&& type == EDocumentType.IL_DOCUMENT) {
					LibString ilSource = (LibString) eChild.getData();
					sSourceFromLib = ilSource.getValue();
				}
			}
			// now that all children are processed, see if we found some source
			if (sSourceFromLib != null) {
				return sSourceFromLib;
			} else {
				return null;
			}
		}
		return null;
	}

	/**
	 * Retrieve the source of a DataType from a DAO file, or from the library
	 * manager adapter if not found there.
	 *
	 * @param typeName 
	 * @return String
	 */
	public String getSourceForDataTypeFromExternalLibrary(String typeName) {
		// this is for a pilz PILZ XML library
		Iterator<String> itLibList = getPouLibList().iterator();
		ILibElement typeElem = null;
		while (itLibList.hasNext()) {
			typeElem = this.getDataTypeExtLibElemByName(itLibList.next(), _externalLibsRoot, typeName);
			if (typeElem != null) {
				LibInputLangHolder type = this._codeGetter.getDTStringFromSourceElem(typeElem);
				return type.getLibString();
			}
		}
		if ((TYPE).equals(adapter.getPouType(typeName))) {
			return adapter.getPouVarSource(typeName);
		}
		return null;
	}

	/**
	 * Return true if the function or FB is inlined else false
	 * 
	 * @param name
	 * @return true, if an inlining template exists
	 */
	public boolean isInlined(String name) {
		boolean bIsInlined = false;

		String template = this.getInliningTemplate(name);
		if (template != null) {
			bIsInlined = true;
		}

		return bIsInlined;
	}
	
	/**
	 * Checks if is top level r2 library element.
	 *
	 * @param typeName 
	 * @return true, if typeName can be found in the R2 adapter
	 */
	public boolean isTopLevelR2LibraryElement(String typeName) {
		return adapter.hasPou(typeName);
	}

	/**
	 * Checks if the POU is CERTIFIED
	 *
	 * @param name
	 * @return boolean
	 */
	public boolean isPouCertified(String name) {
		if (adapter.hasPou(name)) {
			return adapter.isPouCertified(name);
		} else {
			return isCertifiedInR1Library(name);
		}
	}

	/**
	 * Checks if {@link POU} is Hidden
	 * 
	 * @param name
	 * @return boolean.
	 */
	public boolean isHidden(String name) {
		// Any FUNCTION or FUNCTION_BLOCK found in the old library tree is treated as hidden.
		if (adapter.isPOUInLib(name)) {
			return adapter.isHidden(name);
		}
		else if(isInR1Library(name))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Checks if the code is declared as safe or CERTIFIED
	 *
	 * @param name the name
	 * @return boolean
	 */
	public boolean isPouSafeOrCertified(String name) {
		if (adapter.hasPou(name)) {
			// SAFE or certified counts as true; POUs unknown to the adapter fall back to the
			// READ_CERTIFY status in the old library tree.
			return (adapter.getSafetyType(name).equals(Safetytype.SAFE)
					||
					adapter.isPouCertified(name));
		} else {
			return isCertifiedInR1Library(name);
		}
	}

	/**
	 * Checks if is certified in R1 lib.
	 *
	 * @param pouName the pou name
	 * @return true, if is certified in R 1 lib
	 */
	private boolean isCertifiedInR1Library(String pouName) {
		ILibElement element = getPouElemByName(pouName);
		if (element == null) {
			return false;
		}
		ILibElementList eelement = element.findElementsByName("PROTECTION");
		if (eelement == null || eelement.isEmpty()) {
			return false;
		}
		ILibElementList eelement2 = eelement.get(0).findElementsByName("STATUS");
		if (eelement2 == null || eelement2.isEmpty()) {
			return false;
		}
		ILibElement eStatus = eelement2.get(0);
		String status = ((LibString) eStatus.getData()).getValue();
		if (status == null) {
			return false;
		}
		if (status.equalsIgnoreCase("READ_CERTIFY")) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Retrieve a POU (with the respective delivery structure) from a PA Lib XML
	 *
	 * @param name the name
	 * @return PResource element
	 */
	public ILibElement getPouElemByName(String name) {
		ILibElement pouTypeElem = null;
		if (this._externalLibsRoot != null) {
			for (String libraryName : getPouLibList()) {
				// look in all libraries and return the one found, first. All names should be unique.
				ILibElementList eYearList = this._externalLibsRoot.getElements(libraryName, false);
				if (eYearList.size() > 0) {
					Iterator<ILibElement> iterYear = eYearList.iterator();
					while (iterYear.hasNext()) {
						ILibElement eYear = iterYear.next();

						ILibElementList eObjectMap = eYear.getElements(POU + "|" + name, false);

						// A size of 0 or less, or null, is treated as a miss so the next year is
						// tried.
						if (eObjectMap == null || eObjectMap.size() <= 0) {
							continue;
						}

						// found data element
						pouTypeElem = eObjectMap.get(0);
						return pouTypeElem;
					}
				}
			}
		}

		return pouTypeElem;
	}

	/**
	 * Retrieve all data types from all P&A Library
	 *
	 * @return ArrayList<String>
	 */
	public ArrayList<String> getAllLibraryNonPouDataTypes()
	{
		ArrayList<String> result = new ArrayList<String>();

		// Add all dataTypes from External library
		// this is for a Pilz XML type of library
		if (this._externalLibsRoot != null) {
			for (String libraryName : getPouLibList()) {
				ILibElementList eYearList = this._externalLibsRoot.getElements(libraryName, false);
				if (eYearList.size() > 0) {
					Iterator<ILibElement> iterYear = eYearList.iterator();
					while (iterYear.hasNext()) {
						ILibElement eYear = iterYear.next();

						ILibElementList eObjectMap = eYear.findElementsByName(DT);

						if (eObjectMap != null && eObjectMap.size() > 0) {
							Iterator<ILibElement> it = eObjectMap.iterator();
							while (it.hasNext()) {
								ILibElement eType = it.next();
								result.add(eType.getId());
							}
						}
					}// end while per year
				}// end if data type found in a year
			}// End if dataType found in a library
		}
		// Add datatypes from R2 library 
		result.addAll(getAllR2DDTLibrary());
		
		return result;
	}
	

	/**
	 * add All DDT User defined types from Library.
	 *
	 * @return the list
	 */
	private List<String> getAllR2DDTLibrary() {
		ArrayList<String> result = new ArrayList<String>();
		List<String> typeElements = adapter.getPousInProjectLibraries(TYPE);
		// adding only TYPES which are TOP Level.
		typeElements = typeElements.stream().filter(type -> isTopLevelR2LibraryElement(type))
				.collect(Collectors.toList());
		if (typeElements != null) {
			result.addAll(typeElements);
		}
		return result;
	}
	/**
	 * Retreive List of all data types in library
	 * @param project
	 * @return the names of all data types
	 */
	
	public  List<String> getAllDDTLibraryElements(IProject project) {
		ILibraryManager libraryManager = LibraryManagement.getDefault().getLibraryManager();
		Library projectReferencedLibrary = libraryManager.getProjectReferencedLibrary(project);
		// The project library is used when present, otherwise the default system library; the
		// project's own library is added after that, and duplicates are removed by the set.
		Library defaultSystemLibrary = Objects.isNull(projectReferencedLibrary)
				? libraryManager.getDefaultSystemLibrary()
				: projectReferencedLibrary;
		Set<String> set = new HashSet<>();
		set.addAll(getAllDDTLibraryElements(defaultSystemLibrary));
		Library projectLibrary = libraryManager.getProjectLibrary(project);
		if(Objects.nonNull(projectLibrary)) {
			Set<String> projacetPouElemList = getAllDDTLibraryElements(projectLibrary);
			set.addAll(projacetPouElemList);
		}
		
		return new ArrayList<String>(set);
	}
	
	/**
	 * @param library
	 * @return the names of the TYPE elements of the library
	 */
	private Set<String> getAllDDTLibraryElements(Library library) {
		Predicate<LibraryElement> predicate = element -> element.getElementType() == ElementType.TYPE;
		Function<LibraryElement, String> getElementName = element -> element.getElementName();
		return library.getElements().stream()
				.filter(predicate)
				.map(getElementName)
				.collect(Collectors.toSet());
	}
	/**
	 * Is DDT R 2 library element.
	 *
	 * @param elementId the element id
	 * @return true, if is DDT R 2 library element
	 */
	public boolean isR2DDTLibraryElement(String elementId) {
		ILibraryManager libraryManager = LibraryManagement.getDefault().getLibraryManager();
		Library systemLibrary = libraryManager.getDefaultSystemLibrary();
		List<LibraryElement> libraryElements = systemLibrary.getElementById(elementId);
		return Objects.nonNull(libraryElements) && !libraryElements.isEmpty();
		
	}

	/**
	 * This method returns all elementary types from all P&A Library
	 *
	 * @return ArrayList<String>
	 */
	public ArrayList<String> getAllElementaryTypes() {
		ArrayList<String> result = new ArrayList<String>();

		// Add all dataTypes from External library
		// this is for a Pilz XML library
		if (this._externalLibsRoot != null) {
			Iterator<String> itLibList = getPouLibList().iterator();

			while (itLibList.hasNext()) {
				ILibElementList eYearList = this._externalLibsRoot.getElements(itLibList.next(), false);
				if (eYearList.size() > 0) {
					Iterator<ILibElement> iterYear = eYearList.iterator();
					while (iterYear.hasNext()) {
						ILibElement eYear = iterYear.next();
						ILibElementList eObjectMap = eYear.findElementsByName(IEC1131_DATA_TYPE);

						if (eObjectMap == null || eObjectMap.isEmpty()) {
							continue;
						}

						for (Iterator<ILibElement> it = eObjectMap.iterator(); it.hasNext();) {
							ILibElement eType = it.next();
							result.add(eType.getId());
						}
					}
				}
			}
		}

		return result;
	}

	/**
	 * Retrieve function names from all P&A Library.
	 *
	 * @return ArrayList<String>
	 */
	
	public ArrayList<String> getAllExternalLibraryFunctions() {
		ArrayList<String> externalFunctions = new ArrayList<String>();
		Collection<String> allFunctions = this.getAllPousFromLibByPOUType(FUNCTION);
		
		for(String function: allFunctions) {	
			// Top level adapter functions and unknown external functions are kept; functions
			// hidden in the adapter or internal Pilz functions are dropped.
			if (adapter.hasPou(function) &&
					adapter.getPouType(function).equalsIgnoreCase(FUNCTION)
					) {
				//top level libraries
				externalFunctions.add(function);
			}
			else if
			(adapter.isPOUInLib(function) &&
					adapter.getPouType(function).equalsIgnoreCase(FUNCTION)
					) {
				//internal libraries
			}			
			else if (PilzBlocks.isInternalPilzFunction(function)) {

			}
			else
			{
				externalFunctions.add(function);
			}
		}
		
		return externalFunctions;

	}

	/**
	 * Retrieve all Libraries elements based on the Given Categories
	 * @param category
	 * @return the ids of the matching elements
	 */
	public Collection<String> getLibElementsByCategory(List <Category> category)
	{

		Set <String> result = new HashSet<>();
		
		// Null or empty filter gives an empty result instead of all elements.
		if (category == null || category.isEmpty())
		{
			return result;
		}
		if (this._externalLibsRoot != null) {
			for (String libraryName : getPouLibList()) {
			ILibElementList eYearList = this._externalLibsRoot.getElements(libraryName, false);

			if (eYearList.isEmpty()) {
				continue;
			}
			// Only the first year element of each library is scanned here.
			ILibElement yearElement = eYearList.get(0);
			ILibElementList eObjectMap = yearElement.getElements(POU, false);

			Iterator<ILibElement> iterator = eObjectMap.iterator();
			while (iterator.hasNext()) {
				ILibElement eEntry = iterator.next();

				// get all entries for object map
				List<ILibElement> entryChildren = eEntry.getChildren();

				Iterator<ILibElement> iter = entryChildren.iterator();

				// read the attributes of function element
				while (iter.hasNext()) {
					ILibElement currentElement = iter.next();

					if (currentElement.getName().equals(CATEGORY)) {
						String value = (String) ((LibString) currentElement.getData()).getValue();
						if (value != null) {
							Category tmpCategory = null;
							try {
									// Unknown category strings are logged and the element is
									// skipped.
									tmpCategory = Category.valueOf(value);
							} catch (IllegalArgumentException ex) {
									ExceptionLogger.handledException(ex.getMessage(), ex);
							}
							if (tmpCategory != null && category.contains(tmpCategory))
							{
								result.add(eEntry.getId());
							}
						}
					}
				}
			}
			}
		}

		return result;
	}
	
	/**
	 * Retrieve the Category for the given functionName.
	 *
	 * @param funcName the func name
	 * @return Category for Function
	 */
	public Category getCategoryForFunction(String funcName)
	{
		Category resCat = null;

		ILibElement foundFunc = this.getFuncElemByName(funcName);

		if (foundFunc == null) {
			return null;
		}

		ILibElementList eChildren = foundFunc.getChildren();
		Iterator<ILibElement> iterator = eChildren.iterator();
		while (iterator.hasNext()) {
			ILibElement currentElement = iterator.next();

			if (currentElement.getName().equals(CATEGORY)) {
				String value = (String) ((LibString) currentElement.getData()).getValue();
				if (value != null) {
					try {
							resCat = Category.valueOf(value);
					} catch (IllegalArgumentException ex) {
						ExceptionLogger.handledException(ex.getMessage(), ex);
						// An unparsable category is skipped and the search continues with the next
						// category child.
						continue;
					}

					break;
				}

			}
		}

		return resCat;
	}

	/**
	 * Return All Libraries Except STD FBs and Internal Pilz Functions.
	 *
	 * @return the list
	 */
	public Collection<String> getLibFBExceptSTDAndInternPilzBls() {

		Collection<String> libFBs = this.getAllPousFromLib();
		List<String> projectLibs = this.adapter.getPousInProjectLibraries(TYPE);
		if(projectLibs!=null)
		{
			libFBs.addAll(projectLibs);
		}
		ArrayList<String> standardFBs = this.getAllLibSTDFBs();

		Iterator<String> iterLibFB = libFBs.iterator();
		while (iterLibFB.hasNext()) {
			String curFB = iterLibFB.next();
			// List.contains makes this quadratic in library size.
			if (standardFBs.contains(curFB)) {
				iterLibFB.remove();
			}
		}
		return libFBs;
	}

	/**
	 * Retrieve all Libraries STD FB elements.
	 *
	 * @return ArrayList<String>
	 */
	public ArrayList<String> getAllLibSTDFBs() {
		ArrayList<String> result = new ArrayList<String>();
		// Throws if no external library root has been set.
		ILibElement year = this._externalLibsRoot;
		ILibElementList eYearList = year.getElements(SW_1131, false);

		if (eYearList.size() > 0) {
			Iterator<ILibElement> iterYear = eYearList.iterator();
			while (iterYear.hasNext()) {
				ILibElement eYear = iterYear.next();
				ILibElementList eObjectMap = eYear.findElementsByName(POU);

				if (eObjectMap == null || eObjectMap.isEmpty()) {
					continue;
				}

				Iterator<ILibElement> it = eObjectMap.iterator();
				while (it.hasNext()) {
					ILibElement eType = it.next();
					ILibElement pouType = eType.findElementsByName(POUTYPE).get(0);

					if (((LibString) pouType.getData()).getValue().equalsIgnoreCase(FUNCTION_BLOCK)) {
						result.add(eType.getId());
					}
				}
			}// end while per year
		}// end if data type found in a year

		return result;
	}

	/**
	 * Retrieve all  Libes FB elements.
	 *
	 * @return ArrayList<String>
	 */
	public ArrayList<String> getAllLibFBs() {
		Collection<String> names = this.getAllPousFromLibByPOUType(FUNCTION_BLOCK);
		ArrayList<String> result = new ArrayList<String>();

		Iterator<String> it = names.iterator();
		while (it.hasNext()) {
			result.add(it.next());
		}

		return result;
	}


	/**
	 * Return All LIBS FB type except Pilz Blocks and Std FBs which are not Declarable.
	 *
	 * @return ArrayList<String>
	 */
	
	public ArrayList<String> getAllLibFBsForDeclaration() {
		Collection<String> names = this.getAllPousFromLibByPOUType(FUNCTION_BLOCK);
		ArrayList<String> result = new ArrayList<String>();
		String name;
		Iterator<String> it = names.iterator();
		while (it.hasNext()) {
			name = it.next();
			// Top level adapter blocks are declarable; hidden adapter blocks and internal Pilz
			// blocks are left out.
			if(adapter.hasPou(name))
			{
				result.add(name);
			}
			else if(adapter.isPOUInLib(name)
					||
					PilzBlocks.isInternalPilzBlock(name)
					)
			{

			}
			else
			{
				result.add(name);
			}
		}
		return result;
	}
	
	/**
	 * Retrieve all Libraries hidden elements
	 *
	 * @param pouType the pou type
	 * @return ArrayList<String>
	 */
	public ArrayList<String> getAllHiddenLibPOUSByType(String pouType) {
		// Results are cached per pouType and only cleared by resetLibraryAdapter;
		// clearLibraryCaches and addExternalLibs leave this map intact.
		ArrayList <String> nameList = this._hiddenPOUMap.get(pouType);
		if (nameList == null) {
			Collection<String> names = this.getAllPousFromLibByPOUType(pouType);
			ArrayList<String> result = new ArrayList<String>();
			String name;
			Iterator<String> it = names.iterator();
			while (it.hasNext()) {
				name = it.next();
				// Names are lower-cased before the adapter and PilzBlocks checks, and the returned
				// names are lower case whatever the library spelling.
				name = name.toLowerCase();
				if (adapter.hasPou(name)) {
					//Not hidden
				} else if (adapter.isPOUInLib(name)) {
					result.add(name);
				} else if (FUNCTION_BLOCK.equals(pouType)) {
					if (PilzBlocks.isInternalPilzBlock(name)) {
						result.add(name);
					}
					// else not hidden pou
				} else {
					if (PilzBlocks.isInternalPilzFunction(name)) {
						result.add(name);
					}
					// else not hidden function
				}
			}
			this._hiddenPOUMap.put(pouType, result);
		}

		return this._hiddenPOUMap.get(pouType);
	
	}
	
	/**
	 * Retrieve all Libraries elements by type.
	 *
	 * @param pouType the pou type
	 * @return Collection<String> elements
	 */
	private Collection<String> getAllPouFromExtLibrary(String pouType) {
		Collection<String> elems = _externalLibraryTypeCache.get(pouType);

		if (elems == null) {
			elems = new ArrayList<>();

			// The empty list is cached before it is filled, so a pouType with no matches is still
			// remembered and the external tree is not walked again until the cache is cleared.
			this._externalLibraryTypeCache.put(pouType, elems);

			if (this._externalLibsRoot != null) {
				Iterator<String> itLibList = getPouLibList().iterator();
				while (itLibList.hasNext()) {
					ILibElementList eYearList = this._externalLibsRoot.getElements(itLibList.next(), false);
					if (eYearList.size() > 0) {
						Iterator<ILibElement> iterYear = eYearList.iterator();
						while (iterYear.hasNext()) {
							ILibElement eYear = iterYear.next();
							ILibElementList eObjectMap = eYear.findElementsByName(POU);

							if (eObjectMap != null && eObjectMap.size() > 0) {
								Iterator<ILibElement> it = eObjectMap.iterator();
								while (it.hasNext()) {
									ILibElement eType = it.next();
									ILibElement functType = eType.findElementsByName(POUTYPE).get(0);
									String strFunctType = ((LibString) functType.getData()).getValue();
									// Duplicate ids across libraries or years are skipped; the
									// first library in lookup order wins. The contains check is
									// linear, so filling the list is quadratic in the number of
									// POUs.
									if (!elems.contains(eType.getId())
											&& strFunctType.equalsIgnoreCase(pouType)) {
										elems.add(eType.getId());
									}
								}
							}
						}// end while per year
					}// end if data type found in a year
				}// End if dataType found in a library
			}
		}// end if cache misses

		return elems;
	}

	/**
	 * Retrieve all Libraries elements based on POU Type.
	 *
	 * @param pouType the pou type
	 * @return Collection<String> elemetns
	 */
	public Collection<String> getAllPousFromLibByPOUType(String pouType) {
		Collection<String> result = new HashSet<String>();

		// Add all dataTypes from R2  extLibsRoot
		if (adapter != null) {
			// Adapter names come first; the set removes names also present in the external tree.
			result.addAll(adapter.getPousInProjectLibraries(pouType));
		}

		// Add all dataTypes from External library
		result.addAll(this.getAllPouFromExtLibrary(pouType));

		return result;
	}

	/**
	 * Retrieve all P&A Library elements types.
	 *
	 * @return Collection<String> elementType
	 */
	public Collection<String> getALLR2LibraryElemenets()
	{
		Collection<String> result = new HashSet<String>();
		// Add all dataTypes from R2  extLibsRoot
		if (adapter != null) {
			result.addAll(adapter.getPousInProjectLibraries(TYPE));
			result.addAll(adapter.getPousInProjectLibraries(FUNCTION_BLOCK));
			result.addAll(adapter.getPousInProjectLibraries(FUNCTION));
		}
		return result;
	}
	
	/**
	 * Retrieve all Libraries elements.
	 *
	 * @return Collection<String> types
	 */
	
	public Collection<String> getAllPousFromLib() {
		Collection<String> result = new HashSet<String>();

		// Add all dataTypes from R2  extLibsRoot
		if (adapter != null) {
			result.addAll(adapter.getPousInProjectLibraries(FUNCTION_BLOCK));
			result.addAll(adapter.getPousInProjectLibraries(FUNCTION));
		}

		// Add all dataTypes from External library
		// this is for a Pilz XML type of library
		result.addAll(this.getAllPouFromExtLibrary(FUNCTION_BLOCK));
		result.addAll(this.getAllPouFromExtLibrary(FUNCTION));

		return result;
	}

	/**
	 * Retrieve all Libraries types.
	 *
	 * @return Collection<String> types
	 */
	public Collection<String> getAllTypesFromLib() {
		Collection<String> result = new HashSet<String>();

		// Add all dataTypes from R2 Library
		if (adapter != null) {
			result.addAll(adapter.getPousInProjectLibraries(FUNCTION_BLOCK));
		}

		result.addAll(this.getAllPouFromExtLibrary(FUNCTION_BLOCK));
		result.addAll(this.getAllLibraryNonPouDataTypes());
		return result;
	}

	 /**
 	 * Post process AST to mark extensible parameters
 	 * this is needed for 3 reasons:
 	 * 1. typing of the extensible parameters may depend on other parameters (eg LEN/LEN1,.. LIMIT_ON_INPUT)
 	 * 2. to validate the settings of inputs (we do it now only for VARs and VARINs)
 	 * 3. there is no required="false"  attribute in iec - if extensible, non-required
  	 * @param pouVarNode the pou var node
  	 * @param extensibleVars the extensible vars
  	 */
	public void postProcessForExtensibleParams(Start pouVarNode, HashMap<String,String> extensibleVars)	 
	{
		 // Nothing to mark when the map is null or empty.
		 if(extensibleVars==null || extensibleVars.size()<=0)
		 {
			 return;
		 }
		 
		 pouVarNode.apply(new DepthFirstAdapter()
		 {
			 @Override
			 public void defaultIn(Node node) {
				 // The name match is exact and case sensitive; the value is the first index of the
				 // parameter's names (IN1, IN2, ... start at 1).
				 if (node instanceof PVariable && ((PVariable) node).getVarNames() != null
						 && !((PVariable) node).getVarNames().isEmpty()
						 && extensibleVars.containsKey(((PVariable) node).getVarNames().getFirst().getText())) {
					 node.apply(new MarkAsExtensibleAdapter(extensibleVars.get(((PVariable) node).getVarNames().getFirst().getText())));
				 }
			 }
		});
	}

	/**
	 * Parses the string held by the given holder with the given parser type.
	 *
	 * @param holder the library string holder
	 * @param type the parser type
	 * @return the parsed start node, or null if the string is empty
	 */
	private Start parseLibString(LibInputLangHolder holder, ParserType type) {
		Start startNode = null;
		// Null or empty text yields a null start node, and callers that apply visitors to it then
		// throw.
		if (holder.getLibString() != null && holder.getLibString().length() > 0) {
			startNode = new ParserFactory().Parse(type, holder.getLibString());
		}
		return startNode;
	}
	
	/**
	 * Adds the external libs.
	 * Sets the external library DAO structure and clears the external library cache.
	 *
	 * @param extLibRoot the ext lib root
	 */
	public void addExternalLibs(ILibElement extLibRoot)
	{
		this._externalLibsRoot = extLibRoot;
		// Resets the cache because POU lists depend on the tree root.
		this._externalLibraryTypeCache.clear();
		PilzBlocks.readFrom(extLibRoot);
	}

	/**
	 * Retrieve a the name of the Parameters for a given function from Library that should 
	 * be used  for retrieving the return type using the respective typeMapper.
	 * After getting the return type, the implicit casting will take place if necessary to use the return type.
	 * @param funcName of the function being searched
	 * @return List of parameter name.Usually only one parameter name.
	 */
	public Collection<String> getParamNameToUseForRetreivingType(String funcName) {

		ArrayList<String> result = new ArrayList <String>();
		if (this._externalLibsRoot != null) {
			//Fetch the type from the library
			ILibElement pouDefElement = this.getFuncElemByName(funcName);
			if (pouDefElement != null) {
				ILibElement eList = pouDefElement.getFirstElement("interface/inputVars", false);
				if (eList != null) {
					ILibElementList eInputVars = eList.getChildren();

					if (eInputVars != null) {
						Iterator<ILibElement> iter = eInputVars.iterator();
						while (iter.hasNext()) {
							ILibElement eCurrentVar = iter.next();
							// Presence of the child is enough; its value is not read.
							ILibElement paramUseForRetType = eCurrentVar.getFirstElement("paramToUseForRetType", false);
							if (paramUseForRetType != null) {
								result.add(eCurrentVar.getId());
							}
						} 
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Gets the start index.
	 *
	 * @param poutypeName the poutype name
	 * @return the start index
	 */
	public int getStartIndex(String poutypeName)
	{
		ILibElement root = this.getPouElemByName(poutypeName);
		return getStartIndex(root);
	}
	
	/**
	 * Gets the start index.
	 *
	 * @param pouType the pou type
	 * @param typeName the type name
	 * @return the start index
	 */
	public String getStartIndex(String pouType,String typeName)
	{
		String startIndex=null;
		ILibElement root = this.getPouElemByName(pouType);
		if(root!=null)
		{
			ILibElementList eChidrenList = root.findElementsByName(START_INDEX_TAG);
			
			if(eChidrenList!=null && !eChidrenList.isEmpty())
			{
				ILibElement eStartIndex = eChidrenList.get(0);
				// The value is returned only when the tag's parent id matches typeName, case
				// insensitive.
				if(eStartIndex.getParent()!=null && eStartIndex.getParent().getId()!=null)
				{
					if(eStartIndex.getParent().getId().equalsIgnoreCase(typeName))
					{
						startIndex = ((LibInteger)eStartIndex.getData()).getValue().toString();
					}
				}
			}	
		}
		return startIndex;
	}

	/**
	 * Gets the start index.
	 *
	 * @param rootLibElement the root library element
	 * @return the start index
	 */
	public int getStartIndex(ILibElement rootLibElement)
	{
		// Returns -1 when no element or no start index tag is found.
		int startIndex=-1;
		if(rootLibElement!=null)
		{
			ILibElementList eChidrenList = rootLibElement.findElementsByName(START_INDEX_TAG);
			
			if(eChidrenList!=null && !eChidrenList.isEmpty())
			{
				ILibElement eStartIndex = eChidrenList.get(0);
				startIndex = ((LibInteger)eStartIndex.getData()).getValue().intValue();
			}	
		}
		return startIndex;
	}
	
	/**
	 * Gets the library version.
	 * @return the "Revision" property of the library content version file
	 */
	public String getLibraryVersion() {
		LibraryPropertiesFileLoad libraryPropertiesFileLoad = new LibraryPropertiesFileLoad();
		Properties objLibraryFileProperties = libraryPropertiesFileLoad.getLibraryContentVersionPropertiyFile();
		String version = objLibraryFileProperties.getProperty("Revision");
		if (version == null) {
			version = "";
		}
		return version;
	}

	/**
	 * Gets the library content version.
	 *
	 * @return the library content version
	 */
	public String getLibraryContentVersion() {
		// A missing resource gives a null stream, which Properties.load rejects; an IO failure is
		// rethrown unchecked.
		InputStream in = getClass().getResourceAsStream("/librarycontentversion.properties");
		Properties p = new Properties();
		
		try {
			p.load(in);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		
		String revision = p.getProperty("Revision");
		if (revision == null) {
			revision = "";
		}
		return revision;
	}
	
	/**
	 * Gets the CRC.
	 *
	 * @param pouName the pou name
	 * @return the CRC
	 */
	public String getCRC(String pouName) {
        if (adapter.hasPou(pouName)) {
            return adapter.getHierarchicalCRC(pouName);
        } else {// Earlier version of P&A Library
            // When the adapter does not know the POU, the CRC is read from the old library tree
            // and is null if absent.
            return getPropertyFromEarlierLibrary(pouName, "CRC");
        }
	}
	
	/**
	 * Gets the safety type.
	 *
	 * @param name the name
	 * @return the safety type
	 */
	public Safetytype getSafetyType(String name) {
		if(adapter.isPOUInLib(name))
		{
			return adapter.getSafetyType(name);
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Parse a Epou Modification date string and convert to Date
	 * @param dateStr
	 * @return the date, or null if the string is empty
	 */
	private Date convertStringToDate(String dateStr) {
		if (dateStr == null || dateStr.isEmpty()) {
			return null;
		}

		Date modificationDate = new Date(70, 0, 1);
		// Expects year:month:day; fewer tokens throw and non-numeric parts throw
		// NumberFormatException.
		StringTokenizer st = new StringTokenizer(dateStr, ":");

		String strYear = st.nextToken();
		// month is 1 based in the library, 0 based in Date
		String strMonth = st.nextToken();
		String strDate = st.nextToken();

		// Date stores years from 1900 and months from 0, for example 2020:3:15 gives setYear(120)
		// and setMonth(2).
		modificationDate.setYear(Integer.parseInt(strYear) - 1900);
		modificationDate.setMonth(Integer.parseInt(strMonth) - 1);
		modificationDate.setDate(Integer.parseInt(strDate));
		// set time to 11:00
		modificationDate.setHours(11);
		modificationDate.setMinutes(0);
		modificationDate.setSeconds(0);

		return modificationDate;

	}

	/**
	 * Gets the last modification date of the Library entry which
	 * is an entity of POU or TYPE or macro\inlining template.
	 * @param pouName as Entry Name in
	 * @return {@link Date} of the last update of the {@link LibraryElement}
	 */
	public Date getLastModificationDate(String pouName) {
		if (adapter.isPOUInLib(pouName)) {
			return adapter.getLastModificationDate(pouName);
		} else {
			String dateStr = getPropertyFromEarlierLibrary(pouName, "modificationDate");
			return convertStringToDate(dateStr);
		}
	}
	
	/**
	 * Gets the language.
	 *
	 * @param name the name
	 * @return the language
	 */
	public String getLanguage(String name) {
		if(adapter.isPOUInLib(name))
		{
			return adapter.getLanguage(name);
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Gets the protected by.
	 *
	 * @param name the name
	 * @return the protected by
	 */
	public String getProtectedBy(String name) {
		String protectedBy = "";
		if(adapter.isPOUInLib(name))
		{
			return adapter.getProtectedBy(name);
		}
		else
		{
			return protectedBy;
		}
	}
	
	/**
	 * Gets the CRC.
	 *
	 * @param pouName the pou name
	 * @return the CRC
	 */
	public String getCRCForPou(String pouName) {
		if (adapter.hasPou(pouName)) {
			return adapter.getCRC(pouName);
		}// else: it may not be available in the updated library . However it can be
			// available in a earlier library
		else {
			return getPropertyFromEarlierLibrary(pouName, "CRC");
		}
	}
	
	/**
	 * Gets the property from earlier library.
	 *
	 * @param pouName the pou name
	 * @param elementName the element name
	 * @return the property from earlier library
	 */
	private String getPropertyFromEarlierLibrary(String pouName, String elementName) {
		ILibElement typeElement = getPouElemByName(pouName);
		if (typeElement != null) {
			ILibElementList property = typeElement.findElementsByName(elementName);
			if (property != null && !property.isEmpty()) {
				ILibElement eProperty = property.get(0);
				String value = ((LibString) eProperty.getData()).getValue();
				return value;
			}
		}
		return null;
	}

	/**
	 * Returns all used Pilz Blocks (R1 and R2)
	 *
	 * @return  ArrayList<String>
	 */
	
	public ArrayList<String> getUsedPilzBlocks() {
		ArrayList<String> usedBlocks = new ArrayList<String>();
		PouNameGetter nameGetter = new PouNameGetter();
		// Each library element is run through the same name getter; adapter POUs and unknown names
		// count, internal Pilz blocks do not.
		if(this._astController.getAstRoot().getLibelem()!=null)
		{
			LinkedList<PElem> libElement = this._astController.getAstRoot().getLibelem();
			for(PElem elem:libElement)
			{
				elem.apply(nameGetter);
				if(adapter.hasPou(nameGetter.getName()))
				{
					usedBlocks.add(nameGetter.getName());
				}
				else if (PilzBlocks.isInternalPilzBlock(nameGetter.getName())) {
				}
				else
				{
					usedBlocks.add(nameGetter.getName());
				}
			}
		}
		return usedBlocks;
	}
	/**
	 * Checks if the given Pilz Blocks is present in the project
	 *
	 * @param name the name
	 * @return boolean
	 */
	public boolean isUsedPilzBlocks(String name)
	{
		if(name!=null)
		{
		ArrayList<String> blocks = getUsedPilzBlocks();
			for(String blockName:blocks)
			{
				if(blockName.equalsIgnoreCase(name))
				{
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Hidden lists depend on the adapter, so they are dropped when it is reactivated.
	 */
	public void resetLibraryAdapter() {
		adapter.dispose();
		adapter.activate();
		_hiddenPOUMap.clear();
	}

	/**
	 * Return All R1 STD Blocks Fbs +Functions
	 *
	 * @return the S td R 1 library elements
	 */
	public ArrayList<String> getSTDR1LibraryElements() {
		ArrayList<String> libElement=new ArrayList<>();
		libElement.addAll(getAllLibSTDFBs());
		libElement.addAll(getAllPousFromLibByPOUType(FUNCTION));
		return libElement;
	}
	
	/**
	 * Gets the pou lib list.
	 *
	 * @return the pou lib list
	 */
	private Iterable<String> getPouLibList()
	{
		// Returns a snapshot copy so that callers iterating the lookup list are not disturbed when
		// addInternalLibraryToLookup or removeInternalLibraryFromLookup change it during the walk,
		// as getTypeFromExternalLibraryByName does between its two loops.
		return new ArrayList<>(_pouLibList);
	}
	
}
