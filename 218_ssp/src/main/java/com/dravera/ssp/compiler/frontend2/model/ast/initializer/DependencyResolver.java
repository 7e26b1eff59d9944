package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeListing;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ECodeType;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.frontend.interfaces.ILibAdapter;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.ImplicitTypes;
import com.dravera.ssp.compiler.frontend.model.source.PrecompiledCodeObject;
import com.dravera.ssp.compiler.frontend2.ast.AstRoot;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.NodeType;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.ast.Type;
import com.dravera.ssp.compiler.frontend2.model.ast.symbols.ExternalSymbol;
import com.dravera.ssp.compiler.frontend2.model.ast.symbols.ProgramConfigSymbol;
import com.dravera.ssp.compiler.frontend2.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.FunctionType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend2.parser.FunctionData;
import com.dravera.ssp.compiler.frontend2.parser.Parser;
import com.dravera.ssp.compiler.frontend2.parser.ResolveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Stack;

/**
 * DependencyResolver links the external symbols and program configuration
 * symbols to the implementation in other units and bind the actual types
 * to the dangling Type-Symbols. It also loads the missing references.
 */
public class DependencyResolver {

    private final ILibAdapter libAdapter;
    private final HashSet<String> processedNames = new HashSet<String>();
    private final List<PrecompiledCodeObject> binaryCodeObjects = new ArrayList<PrecompiledCodeObject>();
    HashSet<String> unresolvedNames = new HashSet<String>();
    private final HashMap<String, ISourceDocument> sourceDocuments = new HashMap<String, ISourceDocument>();
    private Parser parser = null;
    private ResolveData resolveData = null;
    private final EChannelIDs channelId;

    public DependencyResolver(ILibAdapter libAdapter, Parser parser,
	    EChannelIDs channelId) {
	this.libAdapter = libAdapter;
	this.parser = parser;
	this.channelId = channelId;
    }

    public void reset() {
	sourceDocuments.clear();
	unresolvedNames.clear();
	binaryCodeObjects.clear();
	processedNames.clear();
    }

    /**
     * Resolves the types, loads the missing pous and their dependencies,
     * links the external and program configuration symbols and marks the
     * user defined functions.
     *
     * @param astRoot
     *            root of the AST to resolve
     * @return the loaded source documents by pou name
     */
    public HashMap<String, ISourceDocument> resolveAstDependencies(
	    AstRoot astRoot) {

	// Symbol types are bound first so that node data and function return types below can look up
	// resolved types.
	resolveSymbolTypes();

	resolveNodeTypes(astRoot);

	resolveFunctionReturnTypes();

	// Names collected as unresolved by the steps above are loaded from the library before linking.
	if (unresolvedNames.size() > 0) {
	    loadMissingPous();
	}

	// Linking runs after loading, over the symbols that are in the resolve data at that point.
	linkExternalSymbols();

	linkProgramConfigSymbols();
	markUserDefinedFunctions();
	return sourceDocuments;
    }

    private void resolveSymbolTypes() {
	resolveData = parser.getResolveData();
	ListIterator<Symbol> iterator = resolveData.get_allSymbols()
		.listIterator();

	// Walks every symbol and replaces a type that only names another symbol (type 1000) with a
	// chain of RedefinedType objects ending at the concrete type.
	while (iterator.hasNext()) {
	    Symbol symbol = iterator.next();
	    // the type refers to another symbol by name
	    if (symbol.getType().getType() == 1000) {
		Symbol search = symbol.getType().getSymbol();
		Type returnType = null;
		Stack<RedefinedType> stack = new Stack<RedefinedType>();
		// Follows one name after another until a type other than 1000 is reached, or a name cannot
		// be found.
		do {
		    Symbol referencedSymbol = findSymbol(search.getName());
		    if (referencedSymbol == null) {
			// if it can't be found, it must be imported by a
			// configuration
			// this may also be a core declared or precompiled data
			// type.
			unresolvedNames.add(search.getName());
			// An unknown name stops the chain; the symbol keeps its unresolved type and the name
			// is loaded later.
			break;
		    }

		    returnType = referencedSymbol.getType();
		    if (returnType == null) {
			throw new InternalCompilerException(
				"Could not find referenced type."); // $NON-NLS-1$
		    }

		    // A new chain link is built for each further name reference, or at the top for an
		    // elementary, structure or array declaration.
		    if ((returnType.getType() == 1000)
			    || ((stack.size() == 0)
				    && (returnType.isElementary()
					    || (symbol.getNode()
						    .getType() == NodeType.STRUCTURE_TYPE_DECLARATION) || (symbol
					    .getNode().getType() == NodeType.ARRAY_TYPE_DECLARATION)))) {
			RedefinedType redefinedType = new RedefinedType(
				returnType);
			if (returnType.getType() == 1000) {
			    // this lets the symbol reference a type
			    // descriptor
			    referencedSymbol.setType(redefinedType);
			}

			// An empty stack means this is the first link, directly below the symbol being
			// resolved.
			if (stack.size() == 0) {
			    // top of symbol reference. The symbol must have a
			    // reference to a type descriptor to the reference
			    // attribute
			    symbol.getType().getSymbol()
				    .setNode(referencedSymbol.getNode());
			    stack.push(new RedefinedType(symbol.getType()));
			} else {
			    // this is a reference to a derived datatype
			    stack.peek().getSymbol()
				    .setNode(referencedSymbol.getNode());
			}

			// in the middle, the redefined type must have a
			// reference to the next symbol except this is a final
			// type
			RedefinedType currentSymbolType = stack.peek();
			currentSymbolType.setReferencedType(redefinedType);
			stack.push(redefinedType);

			// A concrete type ends the chain: the last link points at it and the loop condition
			// stops.
			if (returnType.getType() != 1000) {
			    // this is the final type descriptor and it does
			    // not reference any symbol
			    currentSymbolType.setReferencedType(returnType);
			    returnType = currentSymbolType;
			}

			search = returnType.getSymbol();
		    } else
			if ((returnType.getType() != 1000)
				&& (stack.size() > 0)) {

			    // set the reference of last symbol
			    ((RedefinedType) stack.peek())
				    .setReferencedType(returnType);

			    ((RedefinedType) stack.peek()).getSymbol()
				    .setNode(referencedSymbol.getNode());
			    // the first redefined type on the stack becomes
			    // the type of the current symbol
			    returnType = (RedefinedType) stack.elementAt(0);
			    // Clearing keeps a stale chain from being reused; the first link becomes the
			    // symbol's type.
			    stack.clear();
			} else if (returnType.getType() == 1617) {
			    RedefinedType redefinedType = new RedefinedType(
				    symbol.getType());
			    redefinedType.getSymbol()
				    .setNode(referencedSymbol.getNode());
			    redefinedType.setReferencedType(returnType);
			    returnType = redefinedType;
			}
		} while (returnType != null && returnType.getType() == 1000);

		if (returnType != null) {
		    symbol.setType(returnType);
		}

	    } else if (symbol.getType().getType() == 1101) {
		// array type: resolve the referenced base types
		ArrayType arrayType = (ArrayType) symbol.getType();
		// Replaces named base types step by step until the array's base is not a name reference.
		while (arrayType.getBase().getType() == 1000) {

		    Symbol baseTypeSymbol = arrayType.getBase().getSymbol();

		    baseTypeSymbol = findSymbol(baseTypeSymbol.getName());

		    if (baseTypeSymbol == null) {
			unresolvedNames.add(arrayType.getBase().getSymbol()
				.getName());
			break;
		    }
		    arrayType.setBase(baseTypeSymbol.getType());
		}

		// a symbol has type symbol descriptor, therefore we need to set
		// this somewhere as well

		Symbol baseTypeSymbol = findSymbol(symbol.getName());
		if ((baseTypeSymbol != null)
			&& (symbol.getType().getSymbol() == null)) {
		    if (symbol.equals(baseTypeSymbol)) {
			symbol.getType().setSymbol(baseTypeSymbol);
		    }
		}
	    } else if (symbol.getType().getType() == 1151) {
		Symbol referencedSymbol = findSymbol(symbol.getName());
		if ((referencedSymbol != null)
			&& (symbol.getType().getSymbol() == null)) {
		    symbol.getType().setSymbol(referencedSymbol);
		} else {
		    unresolvedNames.add(symbol.getName());
		}
	    } else if (symbol.getType().getType() == 1005) {
		Symbol e = findSymbol(symbol.getName());
		if ((e != null) && (symbol.getType().getSymbol() == null)) {
		    symbol.getType().setSymbol(e);
		}
	    }
	}
    }

    private void resolveNodeTypes( Node node ) {

	LinkedList<Type> toRemove = new LinkedList<Type>();
	LinkedList<Type> toAdd = new LinkedList<Type>();

	for( Object data : node.getData() ) {
	    if (data instanceof Type) {

		if (((Type) data).getType() == 1000) {
		    toAdd.add(this.resolveTypeByName(((Type) data).getSymbol()
			    .getName()));
		    toRemove.add((Type) data);
		}
	    }
	}

	node.getData().removeAll(toRemove);
	node.getData().addAll(toAdd);

	for( Node subNode : node.getNodes() ) {
	    resolveNodeTypes(subNode);
	}
    }

    /**
     * Binds each external declaration to the first actual declaration of the same name, ignoring
     * case; an external without a match stays unlinked.
     */
    private void linkExternalSymbols() {
	LinkedList<ExternalSymbol> externals = new LinkedList<ExternalSymbol>();
	LinkedList<Symbol> actual = new LinkedList<Symbol>();
	ListIterator<Symbol> iterator = resolveData.get_allSymbols()
		.listIterator();

	// sort symbol table
	while (iterator.hasNext()) {
	    Symbol symbol = iterator.next();
	    switch (symbol.getSymbolClass()) {
	    case 1167:
		externals.add((ExternalSymbol) symbol);
		break;
	    case 1168:
		actual.add(symbol);
		break;
	    default:
	    }
	}

	// link tables
	ListIterator<ExternalSymbol> externalIterator = externals.listIterator();
	while (externalIterator.hasNext()) {
	    ExternalSymbol external = externalIterator.next();
	    ListIterator<Symbol> actualIterator = actual.listIterator();
	    while (actualIterator.hasNext()) {
		Symbol actualSymbol = actualIterator.next();
		if (external.getName().equalsIgnoreCase(actualSymbol.getName())) {
		    external.setLocation(actualSymbol.getLocation());
		    external.setSymbol(actualSymbol);
		    break;
		}
	    }
	}
    }

    /**
     * Binds each program configuration symbol to the first candidate of the same name, ignoring
     * case.
     */
    private void linkProgramConfigSymbols() {
	LinkedList<ProgramConfigSymbol> configSymbols = new LinkedList<ProgramConfigSymbol>();
	LinkedList<Symbol> candidates = new LinkedList<Symbol>();
	ListIterator<Symbol> iterator = resolveData.get_allSymbols()
		.listIterator();

	// sort symbol table
	while (iterator.hasNext()) {
	    Symbol symbol = iterator.next();
	    switch (symbol.getSymbolClass()) {
	    case 1008:
		configSymbols.add((ProgramConfigSymbol) symbol);
		break;
	    case 1152:
		candidates.add(symbol);
		break;
	    default:
	    }
	}

	// link tables
	ListIterator<ProgramConfigSymbol> configIterator = configSymbols
		.listIterator();
	while (configIterator.hasNext()) {
	    ProgramConfigSymbol symbol = configIterator.next();
	    ListIterator<Symbol> candidateIterator = candidates.listIterator();
	    while (candidateIterator.hasNext()) {
		Symbol candidate = candidateIterator.next();
		if (symbol.getSymbol().getName()
			.equalsIgnoreCase(candidate.getName())) {
		    symbol.setSymbol(candidate);
		    break;
		}
	    }
	}
    }

    private void loadMissingPous() {
	// Names known as internal types need no loading.
	for( String name : unresolvedNames ) {
	    IType lookupType = InternalTypes.lookupType(name);
	    if (lookupType == null) {
		loadReferencedPous(name);
	    }
	}
    }

    private void resolveFunctionReturnTypes() {

	ListIterator<FunctionType> it = resolveData.get_complexFunctionTypes()
		.listIterator();

	while (it.hasNext()) {
	    FunctionType functionType = it.next();

	    if (functionType.getReturnType().getType() == 1000) {
		Symbol symbol = findSymbol(functionType.getReturnType()
			.getSymbol().getName());

		if (symbol != null) {
		    functionType.setReturnType(symbol.getType());
		}
	    }
	}

    }

    private void markUserDefinedFunctions() {
	ListIterator<FunctionData> dataList = resolveData.get_functionData()
		.listIterator();

	while (dataList.hasNext()) {
	    FunctionData functionData = dataList.next();

	    // find symbol again
	    Symbol symbol = findSymbol(functionData.getName());

	    if (symbol != null) {
		if (symbol.getSymbolClass() == 1127) {
		    functionData.setUserDefined(true);
		}
	    }
	}
    }

    /**
     * Returns null when no declaration source can be found; the caller then does not add it to
     * binaryCodeObjects.
     */
    private PrecompiledCodeObject createPrecompiledObject( String pouName, IBinaryCodeListing bin ) {

	// for binaries only the declaration part of the source is needed
	ISourceDocument declarationSource = libAdapter.getSource(pouName.toLowerCase(), this.channelId);

	if (bin == null || declarationSource == null) {
	    return null;
	}


	// Stored under the name as given, while the object and binaries use the lower-case name.
	sourceDocuments.put(pouName, declarationSource);

	declarationSource.setDocumentType(EDocumentType.DECLARATION_ONLY);
	bin.setCodeType(ECodeType.BIN_CODE); // This code type has to be set for
					     // adapting the later merge
					     // operation of the binary code
	bin.setPouName(pouName.toLowerCase());


	PrecompiledCodeObject precompiledPouCode = new PrecompiledCodeObject();
	InstanceTemplate template = new InstanceTemplate(pouName.toLowerCase(), ETypeData.POU);
	precompiledPouCode.setObjectName(pouName.toLowerCase());
	precompiledPouCode.setBinaries(bin);
	precompiledPouCode.setDeclarationSource(declarationSource);
	precompiledPouCode.setCodeTemplate(template);

	return precompiledPouCode;
    }

    private void loadReferencedPous(String pouName) {
	// Names are lower-cased here so library lookups and the sourceDocuments keys match regardless
	// of the case in the source.
	pouName = pouName.toLowerCase();

	if (ImplicitTypes.isImplicit(pouName)) {
	    // implicit types are handled implicitly later on
	    return;
	}

	// A POU already loaded is skipped together with the whole reference list it pulled in.
	if (!sourceDocuments.containsKey(pouName)) { // get only if not already processed

	    Iterable<String> references = libAdapter.getNamedPouAndAllNamedReferencedPous(pouName.toLowerCase());

	    if (references != null) {

		for( String reference : references ) {

		    reference = reference.toLowerCase();

		    if (ImplicitTypes.isImplicit(reference)) {
			// implicit types are handled implicitly later on
			continue;
		    }

		    if (sourceDocuments.containsKey(reference)) { // Only if not already processed
			continue;
		    }

		    IBinaryCodeListing bin = libAdapter
			    .getBinaries(reference);
		    // A reference without code blocks is loaded as full source instead of precompiled
		    // binaries.
		    if (bin == null || bin.getAllCodeBlocks().size() == 0) {
			// no binaries available, load the source
			ISourceDocument reloadedSource = libAdapter.getSource(reference, channelId);
			sourceDocuments.put(reference, reloadedSource);
		    } else {
			PrecompiledCodeObject precompiled = createPrecompiledObject(reference, bin);
			if (precompiled != null) {
			    binaryCodeObjects.add(precompiled);
			}
		    }

		}
	    }
	}
    }

    private Type resolveTypeByName(String name) {
	Symbol symbol = findSymbol(name);
	Type type = null;
	if (symbol == null) {
	    // if it can't be found, it must be imported by a configuration
	    // it may also be a core declared or precompiled data type.
	    type = new Type(1000);
	    type.setSymbol(new Symbol(name));
	} else {
	    type = symbol.getType();
	}

	// This throws an exception for any ANY_REAL on a FS resource
	if (type.getType() == 1143
		|| type.getType() == 1134) {
	    throw new InternalCompilerException(
		    "ANY_REAL is not supported on a FS resource."); // $NON-NLS-1$
	}

	return type;
    }

    Symbol findSymbol(String name) {
	return resolveData.get_ffbptNamespace().find(name);
    }

    public List<PrecompiledCodeObject> getBinaryCodeObjects() {
	return binaryCodeObjects;
    }
}
