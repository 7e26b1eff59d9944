/*
 * Builds instance templates from the type and configuration declarations of the AST, adding each
 * one to a shared TemplateList that must be supplied through setTemplateList before traversal.
 * Redefined, subrange and array types each get a template holding one InstanceObject that
 * describes the underlying element, and enumerations get one UDINT leaf per value. POU, struct,
 * resource and global symbol table callbacks create a template and store it in currentTemplate.
 * Element, variable and program configuration callbacks that fire inside them then append members
 * to it, and the POU, struct and resource end callbacks clear it again. An
 * InternalCompilerException raised while building an element is caught and passed to
 * reportInternalError, so that element is simply not added.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.intermediateGeneration;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Range;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IProgramConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.GlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.Iec61131ResourceDeclaration;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.ProgramConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ACommonIO;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ExtensionVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.TemporaryVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.ElementExtension;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IComplexTypeElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StringType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;

import java.util.List;

public class TemplateBuilder extends StateControlledVisitor {

	/**
	 * The template that member callbacks append to. addVariable, addComplexTypeElement and
	 * actOnProgramConfigurationBegin dereference it, so they must only run between a begin
	 * callback that sets it and the matching end callback.
	 */
	private InstanceTemplate currentTemplate = null;
	/**
	 * The output list shared by every callback. Besides receiving each new template, it is
	 * searched by name in addComplexTypeElement, so a type's template can only be found there once
	 * its declaration has been visited.
	 */
	TemplateList<IInstanceTemplate> templateList = null;

	public TemplateBuilder() {

	}

	/**
	 * The list is stored by reference, so templates are appended directly to the caller's list.
	 */
	public void setTemplateList(TemplateList<IInstanceTemplate> configurationTemplates) {
		this.templateList = configurationTemplates;
	}

	@Override
	public void actOnRedefinedTypeBegin(RedefinedType type) {
		// The template is added to the list before the try block, so a failure below leaves a
		// registered template with no element.
		InstanceTemplate template = new InstanceTemplate(type.getTypeName(), ETypeData.REDEFINED);

		template.imlicitlyDeclared(type.isImplicit());
		this.templateList.add(template);

		try {
			String underlyingTypeName = type.getRedefinedType().getName();
			InstanceObject element = new InstanceObject();

			element.setReferenceName(underlyingTypeName);
			if (type.getRedefinedType().getReferencedType().isAnyElementary()) {
				element.setLeaf(true);
			}
			element.setElementName(underlyingTypeName);

			// A POU qualifier is stored as FB_PTR, so the element describes a pointer to the POU.
			// A missing qualifier throws, which leaves this template empty.
			ETypes typeClass = type.getTypeQualifier();
			if (typeClass == ETypes.POU) {
				typeClass = ETypes.FB_PTR;
			} else if (typeClass == null) {
				throw new InternalCompilerException("unexpected type enumeration.");
			}
			element.setTypeEnum(typeClass.getTypeData());
			element.setStorageClass(StorageClassEnum.UNDEFINED);
			element.setSymbolClass(SymbolClassEnum.UNDEFINED);
			element.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
			element.setEdgeClass(EdgeClassEnum.NONE);

			// The failsafe flag is copied only for elementary leaf elements; non-leaf elements
			// keep whatever default InstanceObject has.
			if (element.isLeaf()) {
				element.setFailsafe(type.getRedefinedType().isFailSafe());
			}
			template.add(element);

		} catch (InternalCompilerException e) {
			reportInternalError(e, type);
		}
	}

	@Override
	public void actOnSubrangeTypeBegin(SubrangeType type) {
		InstanceTemplate template = new InstanceTemplate(type.getTypeName(), ETypeData.SUBRANGE);

		template.imlicitlyDeclared(type.isImplicit());
		this.templateList.add(template);

		try {
			String underlyingTypeName = type.getBaseTypeReference().getName();
			InstanceObject element = new InstanceObject();

			element.setReferenceName(underlyingTypeName);
			if (type.getBaseTypeReference().getReferencedType().isAnyElementary()) {
				element.setLeaf(true);
			}
			// Adds exactly one Range from the subrange bounds, for example bounds 0 and 10 give
			// Range(0, 10). Unresolved bounds become 0 there.
			this.addSubrangeRanges(element, type);
			ETypes typeClass = type.getTypeQualifier();

			// A missing qualifier is reported as an internal error, and the element already
			// holding its range is then dropped.
			if (typeClass == null) {
				throw new InternalCompilerException("Could not find enumeration type.");
			}
			element.setTypeEnum(typeClass.getTypeData());
			element.setStorageClass(StorageClassEnum.UNDEFINED);
			element.setSymbolClass(SymbolClassEnum.UNDEFINED);
			element.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
			element.setEdgeClass(EdgeClassEnum.NONE);

			if (element.isLeaf()) {
				element.setFailsafe(type.getBaseTypeReference().isFailSafe());
			}
			template.add(element);
		} catch (InternalCompilerException e) {
			reportInternalError(e, type);
		}

	}

	@Override
	public void actOnArrayTypeBegin(ArrayType type) {
		InstanceTemplate template = new InstanceTemplate(type.getTypeName(), ETypeData.ARRAY);

		template.imlicitlyDeclared(type.isImplicit());
		this.templateList.add(template);

		try {
			String elementTypeName = type.getElementTypeReference().getName();
			// The element is named after its element type, not after the array, and it carries one
			// Range per dimension.
			InstanceObject element = new InstanceObject(elementTypeName);

			element.setReferenceName(elementTypeName);
			element.setElementName(elementTypeName);
			if (type.getElementTypeReference().getReferencedType().isAnyElementary()) {
				element.setLeaf(true);
			}

			// Adds one Range per dimension in declaration order, for example dimensions 1..3 and
			// 0..4 give Range(1, 3) followed by Range(0, 4).
			this.addArrayRanges(element, type);
			// A null underlying type fails the instanceof test and reaches the else branch, where
			// it is reported through the exception.
			if (type.getUnderlyingType() instanceof PouType) {
				element.setTypeEnum(ETypeData.FB_PTR);
			} else {
				IType underlyingType = type.getUnderlyingType();
				if (underlyingType == null) {
					throw new InternalCompilerException("Could not find underlying type.");
				}
				element.setTypeEnum(underlyingType.getTypeQualifier().getTypeData());
			}

			element.setStorageClass(StorageClassEnum.UNDEFINED);
			element.setSymbolClass(SymbolClassEnum.UNDEFINED);
			element.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
			element.setEdgeClass(EdgeClassEnum.NONE);

			if (element.isLeaf()) {
				element.setFailsafe(type.getElementTypeReference().isFailSafe());
			}
			template.add(element);
		} catch (InternalCompilerException e) {
			reportInternalError(e, type);
		}

	}

	@Override
	public void actOnStringTypeBegin(StringType type) {
		// No template is created for string types; the only effect is the reported problem.
		this.reportProblem(EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY, "String type currently Unsupported");
	}

	@Override
	public void actOnEnumerationTypeBegin(EnumerationType type) {
		InstanceTemplate template = new InstanceTemplate(type.getTypeName(), ETypeData.ENUM);
		// name is = type.getName() not leaf because its a complex type with
		// several leaf elements
		template.imlicitlyDeclared(type.isImplicit());
		this.templateList.add(template);

		// Each enumeration value becomes a UDINT leaf named by its value string, so an enumeration
		// with three values yields a template with three elements. No reference name or failsafe
		// flag is set on them.
		for (EnumElement enumValue : type.getElements()) {
			InstanceObject element = new InstanceObject(enumValue.getValueString());

			element.setLeaf(true);
			element.setTypeEnum(ETypeData.UDINT);
			element.setStorageClass(StorageClassEnum.UNDEFINED);
			element.setSymbolClass(SymbolClassEnum.UNDEFINED);
			element.setEdgeClass(EdgeClassEnum.NONE);
			element.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);

			template.add(element);
		}
	}

	@Override
	public void actOnPouTypeBegin(PouType type) {
		// Opens the POU scope; the element callbacks that follow append to this template until
		// actOnPouTypeEnd resets currentTemplate.
		InstanceTemplate template = new InstanceTemplate(type.getTypeName(), ETypeData.POU);
		template.setPouType(type.getPouType());
		template.imlicitlyDeclared(type.isImplicit());
		template.setProtectionState(type.getProtectionState());
		this.currentTemplate = template;
		this.templateList.add(template);
	}

	@Override
	public void actOnPouTypeEnd(PouType type) {
		this.currentTemplate = null;
	}

	@Override
	public void actOnPouElementBegin(PouElement element) {
		this.addComplexTypeElement(element);
	}

	@Override
	public void actOnStructTypeBegin(StructType type) {
		InstanceTemplate template = null;
		// Only the DIAG_ITEM qualifier gets its own type data; every other struct is recorded as
		// STRUCT.
		if (type.getTypeQualifier() == ETypes.DIAG_ITEM) {
			template = new InstanceTemplate(type.getTypeName(), ETypeData.DIAG_ITEM);
		} else {
			template = new InstanceTemplate(type.getTypeName(), ETypeData.STRUCT);
		}

		template.imlicitlyDeclared(type.isImplicit());
		this.currentTemplate = template;
		this.templateList.add(template);
	}

	@Override
	public void actOnStructTypeEnd(StructType type) {
		this.currentTemplate = null;
	}

	@Override
	public void actOnStructElementBegin(StructElement element) {
		this.addComplexTypeElement(element);
	}

	@Override
	public void actOnResourceDeclarationBegin(Iec61131ResourceDeclaration resource) {
		// A resource is recorded as a POU template named after the resource, and the program
		// configurations visited inside it become its members.
		InstanceTemplate template = new InstanceTemplate(resource.getName(), ETypeData.POU);

		template.imlicitlyDeclared(resource.isImplicit());
		this.currentTemplate = template;
		this.templateList.add(template);
	}

	@Override
	public void actOnResourceDeclarationEnd(Iec61131ResourceDeclaration resource) {
		this.currentTemplate = null;
	}

	@Override
	public void actOnProgramConfigurationBegin(ProgramConfiguration program) {
		// A program configuration becomes an FB_PTR member of the current resource template,
		// referring to the program's type by name.
		InstanceObject instanceObject = new InstanceObject(program.getName());
		try {
			instanceObject.setReferenceName(program.getTypeReference().getName());
			instanceObject.setTypeEnum(ETypeData.FB_PTR);
			instanceObject.setStorageClass(program.getStorageClass());
			instanceObject.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
			this.currentTemplate.add(instanceObject, false);

		} catch (InternalCompilerException e) {
			reportInternalError(e, program);
		}
		// Switches the visitor to NO_TRAVERSAL; traverseResourceDeclaration switches it back to
		// WORKING after its loop over program configurations.
		this.setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	@Override
	public void actOnGlobalSymbolTableBegin(GlobalSymbolTable symbolTable) {
		// Go through every global Variable and construct a instance element out of it
		// for every global symboltable, construct one instance template which holds all global
		// variables.
		// Resource and ProgrammConfiguration Objects are not
		// part of this List
		// hence create template and walk through symboltable list
		InstanceTemplate template = new InstanceTemplate(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString(),
				ETypeData.POU);

		template.imlicitlyDeclared(symbolTable.isImplicit());
		this.currentTemplate = template;
		this.templateList.add(template);
	}

	@Override
	public void actOnMappedVariableBegin(MappedVariable variable) {
		this.addVariable(variable);
	}

	@Override
	public void actOnVariableBegin(Variable variable) {
		this.addVariable(variable);
	}

	@Override
	public void actOnTemporaryVariableBegin(TemporaryVariable variable) {
		// Temporary variables are not added to any template, and the state is switched to
		// NO_TRAVERSAL.
		this.setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	@Override
	public void actOnExtensionVariableBegin(ExtensionVariable extensionVariable) {
		this.addVariable(extensionVariable);
	}

	/**
	 * Visits only the program configurations of the {@link Iec61131ResourceDeclaration} and restores the
	 * working state afterwards.
	 * 
	 * @param resourceDeclaration
	 *            the resource declaration to traverse
	 */
	@Override
	public void traverseResourceDeclaration(Iec61131ResourceDeclaration resourceDeclaration) {
		// The begin callback opens the resource template, so each program configuration visited in
		// the loop is added to it.
		this.actOnResourceDeclarationBegin(resourceDeclaration);
		if (this.getState() == VisitorStateEnum.WORKING) {
			List<IProgramConfiguration> programConfigurationList = resourceDeclaration.getProgramConfigurations();
			if (programConfigurationList != null) {
				for (IProgramConfiguration program : programConfigurationList) {
					program.acceptWalker(this);
				}
			}
		}
		// A program configuration leaves the state at NO_TRAVERSAL, and this resets it to WORKING.
		// That reset is what allows the end callback below to clear currentTemplate.
		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			this.setState(VisitorStateEnum.WORKING);
		}
		// The end callback only runs when the state is WORKING at this point; in any other state
		// currentTemplate stays set to the resource template.
		if (this.getState() == VisitorStateEnum.WORKING) {
			this.actOnResourceDeclarationEnd(resourceDeclaration);
		}

	}

	/**
	 * Converts a global, POU-level or I/O variable into an InstanceObject and appends it to
	 * currentTemplate. The reference name and leaf flag come from the declared type reference,
	 * while the type data comes from variable.getType().
	 */
	private void addVariable(Variable variable) {
		InstanceObject instanceObject = new InstanceObject((variable).getName());
		try {
			String typeName = variable.getDeclaredType().getName();

			// get Underlying type
			if (variable.getDeclaredType().getReferencedType() instanceof RedefinedType) {
				typeName = ((RedefinedType) variable.getDeclaredType().getReferencedType()).getUnderlyingType()
						.getTypeName();
			}

			instanceObject.setReferenceName(typeName);
			if (variable.getDeclaredType().getReferencedType().isAnyElementary()) {
				instanceObject.setLeaf(true);
			}
			IType variableType = variable.getType();

			// expect variable type to be non null...
			if (variableType == null) {
				throw new InternalCompilerException("Could not find instance object type.");
			}

			// Functions become FCT_PTR, while every other POU kind becomes FB_PTR. Non-POU types
			// take the type data of their qualifier.
			if (variable.getType() instanceof PouType) {
				if (((PouType) variableType).getPouType() == PouTypeEnum.FUNCTION) {
					instanceObject.setTypeEnum(ETypeData.FCT_PTR);
				} else {
					instanceObject.setTypeEnum(ETypeData.FB_PTR);
				}
			} else {
				instanceObject.setTypeEnum(variableType.getTypeQualifier().getTypeData());
			}
			instanceObject.setStorageClass(variable.getStorageClass());
			instanceObject.setSymbolClass(variable.getSymbolClass());
			instanceObject.setEdgeClass(variable.getEdgeClass());

			// Unlike the type templates above, the failsafe flag is copied here for every
			// variable, leaf or not.
			instanceObject.setFailsafe(variable.getDeclaredType().isFailSafe());
			if (variable.isChannelAonly()) {
				instanceObject.setChannelAonly();
			}
			// I/O variables carry their location and extension data
			if (variable instanceof ACommonIO) {
				instanceObject.setIOLocationClass(((ACommonIO) variable).getIOLocation().getLocationType());
				if (variable instanceof ExtensionVariable) {
					instanceObject.setExtensionOf(((ExtensionVariable) variable).getExtensionOf().getName());
					instanceObject.setExtensionParameters(((ExtensionVariable) variable).getExtensionType());
				} else if (variable instanceof MappedVariable) {
					instanceObject.setExtensionParameters(((MappedVariable) variable).getExtensions());
				}
			} else {
				instanceObject.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
			}

			this.currentTemplate.add(instanceObject);
		} catch (InternalCompilerException e) {
			reportInternalError(e, variable);
		}
	}

	// works for pouElements and structElements..
	private void addComplexTypeElement(IComplexTypeElement element) {
		// skip temp vars
		if (element.getSymbolClass() == SymbolClassEnum.TEMPORARY) {
			return;
		}
		// Later steps can override this flag. A template already registered under the type's name
		// supplies its own failsafe flag, and a redefined type then supplies its underlying type's
		// failsafe flag, which takes precedence over both.
		boolean isFailsafe = element.isFailsafe();
		InstanceObject instanceObject = new InstanceObject(element.getName());
		try {
			// get Name for type string
			String typeName = element.getTypeReference().getName();

			// Found only if that type's template was built earlier in the traversal; otherwise the
			// element's own flag stands.
			IInstanceTemplate templatepointingto = this.templateList.getInstanceTemplateByName(typeName);
			if (templatepointingto != null) {
				isFailsafe = templatepointingto.isFailsafe();
			}

			// resolve the referenced type, unwrapping redefined types
			IType elementType = element.getTypeReference().getReferencedType();
			// A redefined type is unwrapped one level, so both the reference name and the leaf and
			// type checks below use the underlying type.
			if (elementType instanceof RedefinedType) {
				isFailsafe = ((RedefinedType) elementType).isUnderlyingTypeFailsafe();
				elementType = ((RedefinedType) elementType).getUnderlyingType();
				instanceObject.setReferenceName((elementType.getTypeName()));
			} else {
				instanceObject.setReferenceName(typeName);
			}

			if (elementType == null) {
				throw new InternalCompilerException("Could not find refrence Type.");
			}

			if (elementType.isAnyElementary()) {
				instanceObject.setLeaf(true);
			}
			if (elementType instanceof PouType) {
				if (((PouType) elementType).getPouType() == PouTypeEnum.FUNCTION) {
					instanceObject.setTypeEnum(ETypeData.FCT_PTR);
				} else {
					instanceObject.setTypeEnum(ETypeData.FB_PTR);
				}

			} else {
				instanceObject.setTypeEnum(elementType.getTypeQualifier().getTypeData());
			}

			instanceObject.setStorageClass(element.getStorageClass());
			instanceObject.setSymbolClass(element.getSymbolClass());
			instanceObject.setEdgeClass(element.getEdgeClass());
			instanceObject.setIOLocationClass(element.getIOLocation());
			instanceObject.setFailsafe(isFailsafe);
			if (element.isChannelAonly()) {
				instanceObject.setChannelAonly();
			}
			// Only POU members carry extension data. extensionOf is set only for elements marked
			// as extension elements, while the parameters are set whenever extension data exists.
			if (element instanceof PouElement) {
				ElementExtension elextension = ((PouElement) element).getExtensionData();
				if (elextension != null) {
					if (((PouElement) element).isExtensionElement()) {
						instanceObject.setExtensionOf(elextension.getExtensionOf());
					}

					instanceObject.setExtensionParameters(elextension.getExtensions());
				}
			}
			this.currentTemplate.add(instanceObject);
		} catch (InternalCompilerException e) {
			// Errors here are reported with a null node, unlike the other handlers, which pass the
			// declaration being processed.
			reportInternalError(e, null);
		}
	}

	/**
	 * Array bounds must already be reduced to integer literals in an OperandExpression. If a bound
	 * is not an OperandExpression at all, the problem is reported and the loop stops, so that
	 * dimension and all later ones get no Range.
	 */
	private void addArrayRanges(InstanceObject forElement, ArrayType forType) {
		for (RangeExpression range : forType.getRanges()) {
			long rangeBegin = 0;
			long rangeEnd = 0;
			// get Rangebegin
			Expression expBegin = range.getRangeBegin();
			if (expBegin instanceof OperandExpression) {
				IOperand expBeginOperand = ((OperandExpression) expBegin).getOperand();
				if (expBeginOperand instanceof IntegerLiteral) {
					rangeBegin = ((IntegerLiteral) expBeginOperand).getValue().longValue();
				} else {
					// If the operand is not an integer literal, the problem is reported but the
					// bound stays 0 and the Range is still added. For example, a bound 1..N with N
					// unresolved yields Range(1, 0).
					this.reportProblem(EProblemType.INTERNAL_ERROR,
							"Expression of array dimension should be calculated before using it in "
									+ TemplateBuilder.class.getSimpleName());
				}
			} else {
				this.reportProblem(EProblemType.INTERNAL_ERROR,
						"Expression of array dimension should be calculated before using it in "
								+ TemplateBuilder.class.getSimpleName());
				break;
			}

			// get Rangeend
			Expression expEnd = range.getRangeEnd();
			if (expEnd instanceof OperandExpression) {
				IOperand expEndOperand = ((OperandExpression) expEnd).getOperand();
				if (expEndOperand instanceof IntegerLiteral) {
					rangeEnd = ((IntegerLiteral) expEndOperand).getValue().longValue();

				} else {
					this.reportProblem(EProblemType.INTERNAL_ERROR,
							"Expression of array dimension should be calculated before using it in "
									+ TemplateBuilder.class.getSimpleName());
				}
			} else {
				this.reportProblem(EProblemType.INTERNAL_ERROR,
						"Expression of array dimension should be calculated before using it in "
								+ TemplateBuilder.class.getSimpleName());
				break;
			}

			Range r = new Range(rangeBegin, rangeEnd);
			forElement.addRangeElement(r);

		}

	}

	/**
	 * Handles the single range of a subrange type. There is no early exit, so a Range is always
	 * added, with 0 for any bound that could not be read as an integer literal.
	 */
	private void addSubrangeRanges(InstanceObject forElement, SubrangeType forType) {

		RangeExpression range = forType.getTypeSubrange();
		long rangeBegin = 0;
		long rangeEnd = 0;

		// get Rangebegin
		Expression expBegin = range.getRangeBegin();
		if (expBegin instanceof OperandExpression) {
			IOperand expBeginOperand = ((OperandExpression) expBegin).getOperand();
			if (expBeginOperand instanceof IntegerLiteral) {
				rangeBegin = ((IntegerLiteral) expBeginOperand).getValue().longValue();

			} else {
				this.reportProblem(EProblemType.INTERNAL_ERROR,
						"Expression of array dimension should be calculated before using it in "
								+ TemplateBuilder.class.getSimpleName());
			}
		} else {
			this.reportProblem(EProblemType.INTERNAL_ERROR,
					"Expression of array dimension should be calculated before using it in "
							+ TemplateBuilder.class.getSimpleName());
		}

		// get Rangeend
		Expression expEnd = range.getRangeEnd();
		if (expEnd instanceof OperandExpression) {
			IOperand expEndOperand = ((OperandExpression) expEnd).getOperand();
			if (expEndOperand instanceof IntegerLiteral) {
				rangeEnd = ((IntegerLiteral) expEndOperand).getValue().longValue();

			} else {
				this.reportProblem(EProblemType.INTERNAL_ERROR,
						"Expression of array dimension should be calculated before using it in "
								+ TemplateBuilder.class.getSimpleName());
			}
		} else {
			this.reportProblem(EProblemType.INTERNAL_ERROR,
					"Expression of array dimension should be calculated before using it in "
							+ TemplateBuilder.class.getSimpleName());
		}

		Range r = new Range(rangeBegin, rangeEnd);
		forElement.addRangeElement(r);

	}

}
