/*
 * Walks an AST and, for each referenced type or function name that is not already known, asks the
 * library adapter for that POU and every POU it references. Each result is collected either as a
 * source document or as a precompiled code object. The hooks for function calls, variables,
 * temporary and mapped variables, array element types, struct elements and redefined types all
 * pass names into loadReferencedPou. Both maps are keyed by lowercase name and double as a cache
 * across the whole traversal. Callers read the results afterwards through
 * getPrecompiledCodeObjects and getSourceDocuments.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ECodeType;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.frontend.algorithms.ast.AstStandardVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.ILibAdapter;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.pous.PouTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.TemporaryVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.ImplicitTypes;
import com.dravera.ssp.compiler.frontend.model.source.PrecompiledCodeObject;
import com.dravera.ssp.compiler.frontend.model.source.TextDocument;

import java.util.ArrayList;
import java.util.HashMap;

public class PouLibraryVisitor extends AstStandardVisitor {

	private final TypeTable typeTable;

	private final PouTable pouTable;

	private final ILibAdapter libAdapter;
	/**
	 * Keyed by lowercase POU name; filled only for POUs whose binaries hold at least one code
	 * block and for which the adapter also returns a source.
	 */
	private final HashMap<String, PrecompiledCodeObject> precompiledObjects;
	/**
	 * Keyed by lowercase POU name; the value is whatever getSource returned for a POU without
	 * usable binaries.
	 */
	private final HashMap<String, ISourceDocument> sourceDocuments;
	private final EChannelIDs channelIds;

	public PouLibraryVisitor(ILibAdapter libAdapter, TypeTable typeTable, PouTable pouTable, EChannelIDs channelIds) {
		super();
		this.precompiledObjects = new HashMap<>();
		this.sourceDocuments = new HashMap<>();
		this.typeTable = typeTable;
		this.pouTable = pouTable;
		this.libAdapter = libAdapter;
		this.channelIds = channelIds;
	}

	/**
	 * Builds a new list on each call; its order follows HashMap iteration, not the order in which
	 * POUs were discovered.
	 */
	public ArrayList<PrecompiledCodeObject> getPrecompiledCodeObjects() {
		ArrayList<PrecompiledCodeObject> precompiledCodeObjects = new ArrayList<>();
		precompiledCodeObjects.addAll(precompiledObjects.values());
		return precompiledCodeObjects;
	}

	/**
	 * Hands out the live map rather than a copy, so entries added or removed by a caller also
	 * change which names later lookups treat as already loaded.
	 */
	public HashMap<String, ISourceDocument> getSourceDocuments() {
		return sourceDocuments;
	}

	@Override
	public void actOnFunctionCallInstructionBegin(FunctionCallInstruction aFunctionCallInstruction) {
		// Without an adapter there is nowhere to load library POUs from, so every hook in this
		// visitor does nothing.
		if (libAdapter == null) {
			return;
		}
		loadReferencedPou(aFunctionCallInstruction.getReferencedFunction().getTypeName());
	}

	@Override
	public void actOnFunctionCallExpressionBegin(FunctionCallExpression aFunctionCallExpression) {
		if (libAdapter == null) {
			return;
		}
		loadReferencedPou(aFunctionCallExpression.getReferencedFunction().getTypeName());
	}

	@Override
	public void actOnVariableBegin(Variable aVariable) {
		if (libAdapter == null) {
			return;
		}
		TypeReference referencedTypeReference = aVariable.getDeclaredType();
		// skip only references to internal data types
		if (InternalTypes.lookupType(referencedTypeReference) == null) {
			loadReferencedPou(referencedTypeReference.getName());
		}
	}

	@Override
	public void actOnTemporaryVariableBegin(TemporaryVariable aTemporaryVariable) {
		// Temporaries are treated exactly like ordinary variables, including the null-adapter
		// check done there.
		actOnVariableBegin(aTemporaryVariable);
	}

	/**
	 * Resolves one referenced name and loads it together with everything it references, unless it
	 * is implicit or already known.
	 */
	private void loadReferencedPou(String aReferencedItemName) {

		// Lowercased so that it matches the lowercase keys of both maps.
		aReferencedItemName = aReferencedItemName.toLowerCase();

		if (ImplicitTypes.isImplicit(aReferencedItemName)) {
			// skip only references to implicit data types
			return;
		}

		// A hit in the type table, the POU table or either collected map stops the adapter call; a
		// second call to the same function in one body therefore returns here.
		if (typeTable.exists(aReferencedItemName) || (pouTable.getPouByName(aReferencedItemName) != null)
				|| sourceDocuments.containsKey(aReferencedItemName)
				|| precompiledObjects.containsKey(aReferencedItemName)) {
			// skip when the referenced pou is already known
			return;
		}

		// The adapter answers with the named POU plus its referenced POUs; null means there is
		// nothing to load.
		Iterable<String> derivedPous = libAdapter.getNamedPouAndAllNamedReferencedPous(aReferencedItemName);
		if (derivedPous == null) {
			return;
		}

		// Each name is checked on its own, because names pulled in by an earlier reference may
		// already have been collected.
		for (String pouName : derivedPous) {
			if (ImplicitTypes.isImplicit(pouName)) {
				continue;
			}
			if (sourceDocuments.containsKey(pouName)) {
				continue;
			}

			IBinaryCodeListing symbolListing = libAdapter.getBinaries(pouName);
			// A listing that is null or has zero code blocks cannot be used as binary, so the POU
			// falls back to its source document; a listing with one or more blocks becomes a
			// precompiled object.
			if ((symbolListing == null) || (symbolListing.getAllCodeBlocks().size() == 0)) {
				ISourceDocument sourceDocument = libAdapter.getSource(pouName, channelIds);
				sourceDocuments.put(pouName.toLowerCase(), sourceDocument);
			} else {
				// Not stored when the adapter has no source for the POU, because
				// createPrecompiledObject then returns null.
				PrecompiledCodeObject precompiled = createPrecompiledObject(pouName, symbolListing);
				if (precompiled != null) {
					precompiledObjects.put(pouName.toLowerCase(), precompiled);
				}
			}
		}
	}

	@Override
	public void actOnMappedVariableBegin(MappedVariable aMappedVariable) {
		if (libAdapter == null) {
			return;
		}
		TypeReference referencedTypeReference = aMappedVariable.getDeclaredType();
		// skip only references to internal data types
		if (InternalTypes.lookupType(referencedTypeReference) == null) {
			loadReferencedPou(referencedTypeReference.getName());
		}
	}

	/**
	 * Combines the given binaries with a declaration text taken from the adapter's source, and
	 * returns null when either of the two is missing.
	 */
	private PrecompiledCodeObject createPrecompiledObject(String pouName, IBinaryCodeListing binaryCode) {

		ISourceDocument originSourceDoc;
		PrecompiledCodeObject precompiledCodeObject;

		originSourceDoc = libAdapter.getSource(pouName.toLowerCase(), channelIds);

		if ((binaryCode == null) || (originSourceDoc == null)) {
			// can't handle the new object -> return
			return null;
		}
		// Mutates the listing that was passed in, so the caller's object also carries the code
		// type and the lowercase POU name afterwards.
		binaryCode.setCodeType(ECodeType.BIN_CODE);
		binaryCode.setPouName(pouName.toLowerCase());

		precompiledCodeObject = new PrecompiledCodeObject();

		TextDocument precompiledTextDocument;

		// without code blocks the source's document type is kept, otherwise only the declaration is used
		if (binaryCode.getAllCodeBlocks().size() == 0) {
			precompiledTextDocument = new TextDocument(pouName.toLowerCase(), originSourceDoc.getDocumentType(),
					originSourceDoc.getVarContents());
		} else {
			precompiledTextDocument = new TextDocument(pouName.toLowerCase(), EDocumentType.DECLARATION_ONLY,
					originSourceDoc.getVarContents());
		}

		precompiledTextDocument.setVarContent(originSourceDoc.getVarContents());
		precompiledTextDocument.setProtectionState(originSourceDoc.getProtectionState());

		// The template is named with the lowercase POU name and typed as a POU.
		InstanceTemplate codeTemplate = new InstanceTemplate(pouName.toLowerCase(), ETypeData.POU);

		precompiledCodeObject.setObjectName(pouName.toLowerCase());
		precompiledCodeObject.setBinaries(binaryCode);
		precompiledCodeObject.setDeclarationSource(precompiledTextDocument);
		precompiledCodeObject.setCodeTemplate(codeTemplate);

		return precompiledCodeObject;
	}

	@Override
	public void actOnArrayTypeBegin(ArrayType anArrayType) {
		if (libAdapter == null) {
			return;
		}
		// Only the element type of an array can refer to a library POU; an array of a user type
		// loads that type.
		TypeReference referencedTypeReference = anArrayType.getElementTypeReference();
		// skip only references to internal data types
		if (InternalTypes.lookupType(referencedTypeReference) == null) {
			loadReferencedPou(referencedTypeReference.getName());
		}
	}

	/**
	 * Struct contents are handled per element in actOnStructElementBegin; the struct node itself
	 * triggers no loading.
	 */
	@Override
	public void actOnStructTypeBegin(StructType aStructType) {
		if (libAdapter == null) {
			return;
		}
	}

	@Override
	public void actOnStructElementBegin(StructElement aStructElement) {
		if (libAdapter == null) {
			return;
		}
		TypeReference referencedTypeReference = aStructElement.getTypeReference();
		String referencedTypeReferenceName = referencedTypeReference.getName();
		// skip only references to internal data types
		if (InternalTypes.lookupType(referencedTypeReferenceName) == null) {
			loadReferencedPou(referencedTypeReferenceName);
		}
	}

	@Override
	public void actOnRedefinedTypeBegin(RedefinedType aRedefinedType) {
		if (libAdapter == null) {
			return;
		}
		// The type that this redefinition is based on is the one that may have to come from a
		// library.
		TypeReference referencedTypeReference = aRedefinedType.getRedefinedType();
		String referencedTypeReferenceName = referencedTypeReference.getName();
		// skip only references to internal data types
		if (InternalTypes.lookupType(referencedTypeReferenceName) == null) {
			loadReferencedPou(referencedTypeReferenceName);
		}
	}
}
