/*
 * Builds a PouType in the type table for each program, function block and function visited, and
 * fills it with one PouElement per declared symbol. Each Begin hook creates the type, attaches it
 * to its AST node, registers it and stores it in currentPouType. The symbol hooks append elements
 * to that type, and each End hook sorts its function references and clears the field. The symbol
 * hooks therefore have to run between a POU's Begin and its End; outside that window
 * currentPouType is null and addElement throws a NullPointerException.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.AstStandardVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccessVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ExtensionVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.FunctionReturnValue;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.GlobalSymbolReference;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.TemporaryVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.locations.UnspecifiedIOLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.ElementExtension;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

import java.util.ArrayList;

public class PouTypesGenerator extends AstStandardVisitor {

	private final TypeTable typeTable;

	/**
	 * Compared against lowercased POU names, so only lowercase entries can ever match.
	 */
	private final ArrayList<String> diagnosticPouNames;

	/**
	 * A single slot, not a stack: a Begin that came before the previous End would replace the type
	 * still being filled.
	 */
	private PouType currentPouType;

	public PouTypesGenerator(TypeTable typeTable, ArrayList<String> aDiagnosticPouNames) {
		super();
		this.currentPouType = null;
		this.typeTable = typeTable;
		this.diagnosticPouNames = aDiagnosticPouNames;
	}

	@Override
	public void actOnIec61131ProgramBegin(Iec61131Program aIec61131Program) {
		PouType programType;

		// A program declared as "Diag_Main" matches a list entry "diag_main" and gets the
		// DIAGNOSTIC_POU kind instead of PROGRAM.
		if (diagnosticPouNames.contains(aIec61131Program.getPouName().toLowerCase())) {
			programType = new PouType(PouTypeEnum.DIAGNOSTIC_POU);
		} else {
			programType = new PouType(PouTypeEnum.PROGRAM);
		}
		// The type name keeps the POU's original case, even though the diagnostic check above used
		// the lowercase form.
		programType.setTypeName(aIec61131Program.getPouName());
		programType.setImplicit(false);
		programType.setProtectionState(aIec61131Program.getProtectionState());
		// Only programs copy the pseudo-POU flag; function blocks and functions leave it
		// untouched.
		programType.setPseudoPOU(aIec61131Program.isPseudoPou());
		currentPouType = programType;
		// The AST node and the type table share this one PouType instance, so elements added later
		// show up through both.
		aIec61131Program.setType(programType);
		typeTable.add(programType);
	}

	@Override
	public void actOnIec61131ProgramEnd(Iec61131Program aIec61131Program) {
		// Sorting waits until the End hook so that all references collected in the body are
		// included; the field is then cleared so that symbols outside a POU are not attached to
		// it.
		currentPouType.sortFunctionReferences();
		currentPouType = null;
	}

	@Override
	public void actOnIec61131FunctionBlockBegin(Iec61131FunctionBlock aIec61131FunctionBlock) {
		PouType functionBlockType;

		if (diagnosticPouNames.contains(aIec61131FunctionBlock.getPouName().toLowerCase())) {
			functionBlockType = new PouType(PouTypeEnum.DIAGNOSTIC_POU);
		} else {
			functionBlockType = new PouType(PouTypeEnum.FUNCTION_BLOCK);
		}
		functionBlockType.setTypeName(aIec61131FunctionBlock.getPouName());
		functionBlockType.setImplicit(false);
		functionBlockType.setProtectionState(aIec61131FunctionBlock.getProtectionState());
		currentPouType = functionBlockType;
		aIec61131FunctionBlock.setType(functionBlockType);
		typeTable.add(functionBlockType);
	}

	@Override
	public void actOnIec61131FunctionBlockEnd(Iec61131FunctionBlock aIec61131FunctionBlock) {
		currentPouType.sortFunctionReferences();
		currentPouType = null;
	}

	@Override
	public void actOnIec61131FunctionBegin(Iec61131Function aIec61131Function) {
		PouType functionType;

		// Functions are never checked against diagnosticPouNames and always get the FUNCTION kind.
		functionType = new PouType(PouTypeEnum.FUNCTION);
		functionType.setTypeName(aIec61131Function.getPouName());
		functionType.setImplicit(false);
		// Unlike programs and function blocks, a function type carries the return type reference
		// of its declaration.
		functionType.setReturnType(aIec61131Function.getTypeReference());
		functionType.setProtectionState(aIec61131Function.getProtectionState());
		currentPouType = functionType;
		aIec61131Function.setType(functionType);
		typeTable.add(functionType);
	}

	@Override
	public void actOnIec61131FunctionEnd(Iec61131Function aIec61131Function) {
		currentPouType.sortFunctionReferences();
		currentPouType = null;
	}

	@Override
	public void actOnVariableBegin(Variable aVariable) {
		// Copies name, storage, symbol and edge class, and the fail-safe and channel-A-only flags
		// from the variable into a new element.
		PouElement element = new PouElement();
		element.setElementName(aVariable.getName());
		element.setStorageClass(aVariable.getStorageClass());
		element.setSymbolClass(aVariable.getSymbolClass());
		element.setEdgeClass(aVariable.getEdgeClass());
		element.setFailSafe(aVariable.getDeclaredType().isFailSafe());
		if (aVariable.isChannelAonly()) {
			element.setChannelAonly();
		}
		// A fresh reference built from the declared type's name only, so the element does not
		// share the AST's TypeReference object.
		try {
			TypeReference typeReference = new TypeReference(aVariable.getDeclaredType().getName());
			typeReference.setFailsafe(aVariable.getDeclaredType().isFailSafe());
			element.setTypeReference(typeReference);
		} catch (InternalCompilerException e) {
			// On failure the problem is reported on the node, and the element is still added
			// below, just without a type reference.
			reportNodeProblem(aVariable, EProblemType.INTERNAL_ERROR, "expected type name is wrong object type");
		}
		// Element order in the PouType follows the order in which the traversal visits the
		// declarations.
		currentPouType.addElement(element);
	}

	@Override
	public void actOnTemporaryVariableBegin(TemporaryVariable aTemporaryVariable) {
		PouElement element = new PouElement();
		element.setElementName(aTemporaryVariable.getName());
		element.setStorageClass(aTemporaryVariable.getStorageClass());
		element.setSymbolClass(aTemporaryVariable.getSymbolClass());
		element.setEdgeClass(aTemporaryVariable.getEdgeClass());
		element.setFailSafe(aTemporaryVariable.getDeclaredType().isFailSafe());
		if (aTemporaryVariable.isChannelAonly()) {
			element.setChannelAonly();
		}
		try {
			// As with the other element kinds, the fail-safe flag is set on the element and
			// on this type reference.
			TypeReference temporaryVariableTypeReference = new TypeReference(aTemporaryVariable.getDeclaredType().getName());
			temporaryVariableTypeReference.setFailsafe(aTemporaryVariable.getDeclaredType().isFailSafe());
			element.setTypeReference(temporaryVariableTypeReference);
		} catch (InternalCompilerException e) {
			reportNodeProblem(aTemporaryVariable, EProblemType.INTERNAL_ERROR, "expected type name is wrong object type");
		}
		currentPouType.addElement(element);
	}

	@Override
	public void actOnFunctionReturnValueBegin(FunctionReturnValue aFunctionReturnValue) {
		// The return value is stored as an ordinary element of the function type, next to its
		// parameters and locals.
		PouElement element = new PouElement();
		element.setElementName(aFunctionReturnValue.getName());
		element.setStorageClass(aFunctionReturnValue.getStorageClass());
		element.setSymbolClass(aFunctionReturnValue.getSymbolClass());
		element.setEdgeClass(aFunctionReturnValue.getEdgeClass());
		element.setFailSafe(aFunctionReturnValue.getDeclaredType().isFailSafe());
		if (aFunctionReturnValue.isChannelAonly()) {
			element.setChannelAonly();
		}
		try {
			TypeReference returnValueTypeReference = new TypeReference(aFunctionReturnValue.getDeclaredType().getName());
			returnValueTypeReference.setFailsafe(aFunctionReturnValue.getDeclaredType().isFailSafe());
			element.setTypeReference(returnValueTypeReference);
		} catch (InternalCompilerException e) {
			reportNodeProblem(aFunctionReturnValue, EProblemType.INTERNAL_ERROR, "expected type name is wrong object type");
		}
		currentPouType.addElement(element);
	}

	@Override
	public void actOnMappedVariableBegin(MappedVariable aMappedVariable) {
		PouElement element = new PouElement();
		element.setElementName(aMappedVariable.getName());
		element.setFailSafe(aMappedVariable.getDeclaredType().isFailSafe());
		// Only an unspecified location passes on its desired location type; any other location
		// kind leaves the element's IO location unset.
		if (aMappedVariable.getIOLocation() instanceof UnspecifiedIOLocation) {
			element.setIOLocation(((UnspecifiedIOLocation) aMappedVariable.getIOLocation()).getDesiredLocationType());
		}
		element.setStorageClass(aMappedVariable.getStorageClass());
		element.setSymbolClass(aMappedVariable.getSymbolClass());
		element.setEdgeClass(aMappedVariable.getEdgeClass());

		// A mapped variable gets extension data only when it declares extensions; otherwise the
		// element has none.
		if (aMappedVariable.hasExtension()) {
			ElementExtension extension = new ElementExtension();
			extension.setExtensions(aMappedVariable.getExtensions());
			element.setExtensionData(extension);
		}
		try {
			TypeReference mappedVariableTypeReference = new TypeReference(aMappedVariable.getDeclaredType().getName());
			mappedVariableTypeReference.setFailsafe(aMappedVariable.getDeclaredType().isFailSafe());
			element.setTypeReference(mappedVariableTypeReference);
		} catch (InternalCompilerException e) {
			reportNodeProblem(aMappedVariable, EProblemType.INTERNAL_ERROR, "expected type name is wrong object type");
		}
		currentPouType.addElement(element);
	}

	@Override
	public void actOnExtensionVariableBegin(ExtensionVariable aExtensionVariable) {
		PouElement element = new PouElement();
		element.setElementName(aExtensionVariable.getName());
		element.setFailSafe(aExtensionVariable.getDeclaredType().isFailSafe());
		if (aExtensionVariable.getIOLocation() instanceof UnspecifiedIOLocation) {
			element.setIOLocation(((UnspecifiedIOLocation) aExtensionVariable.getIOLocation()).getDesiredLocationType());
		}
		element.setStorageClass(aExtensionVariable.getStorageClass());
		element.setSymbolClass(aExtensionVariable.getSymbolClass());
		element.setEdgeClass(aExtensionVariable.getEdgeClass());
		// Extension variables always get extension data, naming the symbol they extend plus their
		// extension type.
		ElementExtension extension = new ElementExtension();
		extension.setReference(aExtensionVariable.getExtensionOf().getName());
		extension.setExtensions(aExtensionVariable.getExtensionType());
		element.setExtensionData(extension);
		try {
			TypeReference extensionVariableTypeReference = new TypeReference(aExtensionVariable.getDeclaredType().getName());
			extensionVariableTypeReference.setFailsafe(aExtensionVariable.getDeclaredType().isFailSafe());
			element.setTypeReference(extensionVariableTypeReference);
		} catch (InternalCompilerException e) {
			reportNodeProblem(aExtensionVariable, EProblemType.INTERNAL_ERROR, "expected type name is wrong object type");
		}
		currentPouType.addElement(element);
	}

	@Override
	public void actOnGlobalSymbolReferenceBegin(GlobalSymbolReference aGlobalSymbolReference) {
		// Global symbol references copy no channel-A-only flag and set no element-level fail-safe
		// flag; fail-safe is kept only on the type reference.
		PouElement element = new PouElement();
		element.setElementName(aGlobalSymbolReference.getName());
		element.setStorageClass(aGlobalSymbolReference.getStorageClass());
		element.setSymbolClass(aGlobalSymbolReference.getSymbolClass());
		element.setEdgeClass(aGlobalSymbolReference.getEdgeClass());
		try {
			TypeReference symbolTypeReference = new TypeReference(aGlobalSymbolReference.getDeclaredType().getName());
			symbolTypeReference.setFailsafe(aGlobalSymbolReference.getDeclaredType().isFailSafe());
			element.setTypeReference(symbolTypeReference);
		} catch (InternalCompilerException e) {
			reportNodeProblem(aGlobalSymbolReference, EProblemType.INTERNAL_ERROR, "expected type name is wrong object type");
		}
		currentPouType.addElement(element);
	}

	@Override
	public void actOnAccessVariableBegin(AccessVariable aAccessVariable) {
		// Access variables are handled like global references: class data and a type reference
		// only, with no element-level fail-safe, channel or IO location.
		PouElement element = new PouElement();
		element.setElementName(aAccessVariable.getName());
		element.setStorageClass(aAccessVariable.getStorageClass());
		element.setSymbolClass(aAccessVariable.getSymbolClass());
		element.setEdgeClass(aAccessVariable.getEdgeClass());
		try {
			TypeReference accessVariableTypeReference = new TypeReference(aAccessVariable.getDeclaredType().getName());
			accessVariableTypeReference.setFailsafe(aAccessVariable.getDeclaredType().isFailSafe());
			element.setTypeReference(accessVariableTypeReference);
		} catch (InternalCompilerException e) {
			reportNodeProblem(aAccessVariable, EProblemType.INTERNAL_ERROR, "expected type name is wrong object type");
		}
		currentPouType.addElement(element);
	}

}
