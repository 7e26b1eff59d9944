package com.dravera.ssp.compiler.frontend.algorithms.ast.intermediateGeneration;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.StackInstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccuVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.InternalVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.TemporaryVariable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;

/**
 * Builds up the stack region of an instance based on the program hierarchy or a call tree node sub tree.
 */
public class StackTemplateBuilder extends StateControlledVisitor {

	/**
	 * The current POU template that is filled with data.
	 */
	private InstanceTemplate currentTemplate = null;

	/**
	 * The instance template list that is filled with the stack templates.
	 * Is set from outside before the AST or call tree gets traveled.
	 */
	TemplateList<IInstanceTemplate> templateList = null;

	/**
	 * Sets the template list that gets filled by the builder instance.
	 *
	 * @param templateList The template list that gets filled by the instance of the builder.
	 */
	public void setTemplateList(TemplateList<IInstanceTemplate> templateList) {
		// Must be set before traversal; every begin action adds to this list and would throw
		// NullPointerException without it.
		this.templateList = templateList;
	}


	/**
	 * A new stack instance template is created and added to the template list.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnIec61131FunctionBegin(Iec61131Function function) {
		// Each function, function block and program gets its own stack template, named after the
		// POU.
		StackInstanceTemplate functionTemplate = new StackInstanceTemplate(function.getPouName(), ETypeData.POU);
		functionTemplate.setPouType(PouTypeEnum.FUNCTION);
		functionTemplate.imlicitlyDeclared(function.isImplicit());
		functionTemplate.setProtectionState(function.getProtectionState());

		currentTemplate = functionTemplate;
		// The template is added before its variables are filled in, so it is in the list even if
		// the walk stops partway through it.
		templateList.add(functionTemplate);
	}

	/**
	 * The current template is set to <code>null</code>
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnIec61131FunctionEnd(Iec61131Function function) {
		// Reset so variables outside any POU cannot be added to the last template; they would then
		// fail with a NullPointerException.
		currentTemplate = null;
	}

	/**
	 * A new stack instance template is created and added to the template list.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnIec61131FunctionBlockBegin(Iec61131FunctionBlock block) {
		StackInstanceTemplate blockTemplate = new StackInstanceTemplate(block.getPouName(), ETypeData.POU);
		blockTemplate.setPouType(PouTypeEnum.FUNCTION_BLOCK);
		blockTemplate.imlicitlyDeclared(block.isImplicit());
		blockTemplate.setProtectionState(block.getProtectionState());

		currentTemplate = blockTemplate;
		templateList.add(blockTemplate);
	}

	/**
	 * The current template is set to <code>null</code>
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnIec61131FunctionBlockEnd(Iec61131FunctionBlock block) {
		currentTemplate = null;
	}

	/**
	 * A new stack instance template is created and added to the template list.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnIec61131ProgramBegin(Iec61131Program program) {
		StackInstanceTemplate programTemplate = new StackInstanceTemplate(program.getPouName(), ETypeData.POU);
		programTemplate.setPouType(PouTypeEnum.PROGRAM);
		programTemplate.imlicitlyDeclared(program.isImplicit());
		programTemplate.setProtectionState(program.getProtectionState());

		currentTemplate = programTemplate;
		templateList.add(programTemplate);
	}

	/**
	 * The current template is set to <code>null</code>
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnIec61131ProgramEnd(Iec61131Program program) {
		currentTemplate = null;
	}

	/**
	 * A new instance object is crated and added to the current POU template.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnTemporaryVariableBegin(TemporaryVariable tempVariable) {
		// Temporary, internal and accu variables are the only symbols this builder turns into
		// stack objects; all other symbols are ignored.
		InstanceObject instanceObject = new InstanceObject();

		instanceObject.setElementName(tempVariable.getName());
		IType variableType = tempVariable.getType();
		if (variableType != null) {
			instanceObject.setTypeEnum(variableType.getTypeQualifier().getTypeData());
			instanceObject.setStorageClass(StorageClassEnum.UNDEFINED);
			instanceObject.setSymbolClass(SymbolClassEnum.UNDEFINED);
			instanceObject.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
			instanceObject.setEdgeClass(EdgeClassEnum.NONE);
			instanceObject.setFailsafe(tempVariable.getDeclaredType().isFailSafe());
			instanceObject.setLeaf(true);
			// Arrays and structures are not leaves; they keep the referenced type name so their
			// layout can be resolved from that type.
			if ((tempVariable.getDeclaredType().getReferencedType() instanceof ArrayType) ||
					(tempVariable.getDeclaredType().getReferencedType() instanceof StructType)) {
				instanceObject.setReferenceName(tempVariable.getDeclaredType().getReferencedType().getTypeName());
				instanceObject.setLeaf(false);
			}

			currentTemplate.add(instanceObject);
		} else {
			// A variable without a resolved type cannot be placed on the stack, so the builder
			// stops with an exception instead of reporting a problem.
			throw new InternalCompilerException("Could not find temp variable type.");
		}
	}

	/**
	 * A new instance object is crated and added to the current POU template.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnInternalVariableBegin(InternalVariable internalVariable) {
		InstanceObject instanceObject = new InstanceObject();

		instanceObject.setElementName(internalVariable.getName());
		IType variableType = internalVariable.getType();
		if (variableType != null) {
			instanceObject.setTypeEnum(variableType.getTypeQualifier().getTypeData());
			instanceObject.setStorageClass(StorageClassEnum.UNDEFINED);
			instanceObject.setSymbolClass(SymbolClassEnum.UNDEFINED);
			instanceObject.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
			instanceObject.setEdgeClass(EdgeClassEnum.NONE);
			instanceObject.setLeaf(true);
			instanceObject.setFailsafe(internalVariable.getDeclaredType().isFailSafe());

			// Internal variables are always added as leaves, whatever their declared type.
			currentTemplate.add(instanceObject);
		} else {
			throw new InternalCompilerException("Could not find internal variable type.");
		}
	}

	/**
	 * A new instance object is crated and added to the current POU template.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void actOnAccuVariableBegin(AccuVariable accuVariable) {
		InstanceObject instanceObject = new InstanceObject();

		instanceObject.setElementName(accuVariable.getName());
		IType variableType = accuVariable.getType();
		if (variableType != null) {
			instanceObject.setTypeEnum(variableType.getTypeQualifier().getTypeData());
			instanceObject.setStorageClass(StorageClassEnum.UNDEFINED);
			instanceObject.setSymbolClass(SymbolClassEnum.UNDEFINED);
			instanceObject.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
			instanceObject.setEdgeClass(EdgeClassEnum.NONE);
			instanceObject.setLeaf(true);
			instanceObject.setFailsafe(accuVariable.getDeclaredType().isFailSafe());

			// Accu variables are always added as leaves, as are internal variables.
			currentTemplate.add(instanceObject);
		} else {
			throw new InternalCompilerException("Could not find accu variable type.");
		}
	}

	/**
	 * Calls the begin and end action with traveling of children in between if no traversal stop occurred.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void traverseIec61131FunctionBlock(Iec61131FunctionBlock fb) {
		actOnIec61131FunctionBlockBegin(fb);

		SymbolTable symbolTable = fb.getSymbolTable();
		// A POU without a symbol table still gets an empty template from the begin action.
		if ((getState() == VisitorStateEnum.WORKING) && (symbolTable != null)) {
			symbolTable.acceptWalker(this);
		}

		// NO_TRAVERSAL skips only the symbols of this POU; setting WORKING again lets the
		// traversal go on with the next POU.
		if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}

		if (getState() == VisitorStateEnum.WORKING) {
			actOnIec61131FunctionBlockEnd(fb);
		}
	}

	/**
	 * Calls the begin and end action with traveling of children in between if no traversal stop occurred.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void traverseIec61131Program(Iec61131Program program) {
		actOnIec61131ProgramBegin(program);

		SymbolTable symbolTable = program.getSymbolTable();
		if ((getState() == VisitorStateEnum.WORKING) && (symbolTable != null)) {
			symbolTable.acceptWalker(this);
		}

		if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}

		if (getState() == VisitorStateEnum.WORKING) {
			actOnIec61131ProgramEnd(program);
		}
	}

	/**
	 * Calls the begin and end action with traveling of children in between if no traversal stop occurred.
	 *
	 * @see IWalkable#acceptWalker(Visitor)
	 */
	@Override
	public void traverseIec61131Function(Iec61131Function function) {
		actOnIec61131FunctionBegin(function);

		SymbolTable symbolTable = function.getSymbolTable();
		if ((getState() == VisitorStateEnum.WORKING) && (symbolTable != null)) {
			symbolTable.acceptWalker(this);
		}

		if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}

		if (getState() == VisitorStateEnum.WORKING) {
			actOnIec61131FunctionEnd(function);
		}
	}

}
