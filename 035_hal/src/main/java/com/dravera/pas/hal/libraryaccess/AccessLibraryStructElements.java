package com.dravera.pas.hal.libraryaccess;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.astvisitors.StructSafeGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.library.proxy.LibElement;
import com.dravera.pas.platform.library.proxy.Library;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class provides methods to access the elements of the types ( structs and DDTs) which are present in the PAS library.
 */
public class AccessLibraryStructElements {

	/**
	 *
	 * Provides list of all pre-defined struct types in library.
	 * @return list of strings containing all pre-defined struct names.
	 */
	public ArrayList<String> getAllPredefinedStructs()
	{
		ArrayList<String> structTypes = new ArrayList<String>();
		LibElement rootLE = Library.getInstance().getRootElement();

		// Every library type name is probed and only those resolving to a struct element are kept,
		// so the result holds the probed names.
		LibraryDataTypeManager libmanager = new LibraryDataTypeManager(rootLE);
		final List<String> allTypesInLib = libmanager.getAllLibraryTypes();
		for(final String gdt:allTypesInLib)
		{
			ILibElement ddtElem = libmanager.getStructDataTypeFromLibByName(gdt);
			if(ddtElem != null)
				structTypes.add(gdt);
		}
		return structTypes;
	}

	/**
	 * Probes a pre-defined struct whether it is safe or not.
	 * @param typeName Name of the pre-defined struct type.
	 * @return true if the struct is safe, false if it is not or its source is not found.
	 */
	public boolean isStructSafe(String typeName)
	{
		LibElement rootLE = Library.getInstance().getRootElement();
		AstController ctrl = new AstController(rootLE);
		// A null source means the type is not in an external library; the method then reports
		// false rather than failing.
		String type = ctrl.getLibManager().getSourceForDataTypeFromExternalLibrary(typeName);

		if(type != null)
		{

			// The controller is fed only this one type source, so the walker below sees an AST
			// holding just that struct.
			Sources srcs = new Sources();
			srcs.addSource(typeName, ParserType.TYPE,type);
			ctrl.update(srcs);

			StructSafeGetter walker = new StructSafeGetter(ctrl);
			ctrl.getAstRoot().apply(walker);
			return walker.isSafe();
		}
		return false;
	}

	/**
	 * Gets the elements of a pre-defined struct mapped to their nodes.
	 * @param typeName Name of the structure.
	 * @param expand passed on to Utilities.getStructElemContents.
	 * @return the element map, or null if the source of the type is not found.
	 */
	public Map<String, IITNode> getStructElemNameType(String typeName, boolean expand)
	{
		LibElement rootLE = Library.getInstance().getRootElement();
		AstController ctrl = new AstController(rootLE);
		// Same lookup as in isStructSafe; a null source yields null here, so callers must check
		// before using the map.
		String type = ctrl.getLibManager().getSourceForDataTypeFromExternalLibrary(typeName);

		if(type != null)
		{
			Sources srcs = new Sources();
			srcs.addSource(typeName, ParserType.TYPE,type);
			ctrl.update(srcs);
			return Utilities.getStructElemContents(ctrl, typeName,expand);
		}
		return null;
	}
	public Map<String, IITNode> getTypeNameMapFromAST(boolean expand, String projectName, AstController astController)
	{
		Utilities u = new Utilities();
		return u.getStructElemContents(astController, projectName, expand);
	}

	public Map<String, IITNode> getStructElemNameTypeExpanded(String typeName)
	{
		return getStructElemNameType(typeName, true);
	}

}
