package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.common.SubscriptElement;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CDataType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.IDataTypeEnum;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.AccumulatorType;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.st.ExpressionsVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.CInstanceBuilderVisitor;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.internal.nodeutils.ArrayVariableReferenceUtils;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Visitor that visits variable references and collects the different sibling
 * parts to create the final variable reference evaluation C string.
 * 
 * 
 */
public class VariableReferenceVisitor extends AInstanceVisitor {

	/**
	 * Flag to understand if we are waiting to define the proper data type
	 * of the variable reference
	 */
	protected boolean typePending = true;

	/**
	 * Type resolved for the visited variable reference
	 */
	protected IDataTypeEnum resolvedDataType;

	/**
	 * Context of the referenced variable
	 */
	protected VariableContext variableContext;

	/**
	 * Kind of primary variable reference visited
	 */
	protected PrimaryKind primaryKind;

	/**
	 * Keeps track of the variable type name associated to the variable reference
	 * visited
	 */
	protected String varKindName = null;

	/**
	 * Constructor of the VariableReferenceVisitor to collect the source code
	 * strings.
	 * 
	 * @param controller
	 *            Controller used to inspect the array node of the AbstractSyntaxTree
	 */
	public VariableReferenceVisitor(AstController controller) {
		super(controller);
	}

	/**
	 * Callback for structure element references.
	 * 
	 * @param node
	 *            The sub variable reference node of the AbstractSyntaxTree
	 */
	@Override
	public void caseASubVariableReference(ASubVariableReference node) {
		setReferenceNode(node);

		// The sub-elements are collected starting from an empty list; the whole chain of field,
		// array and base elements is gathered recursively and then built into one instance.
		buildInstance(collectSubElements(node, new ArrayList<InstanceElement>(), false));

		// If no type was resolved, typePending is still cleared, so that parent visits do not try
		// to resolve it again.
		if (resolvedDataType == null) {
			typePending = false;
		}

		// no kind could be determined for the reference
		if (primaryKind == null) {
			setError(true);
		}

		// The flag is set last, after the instance has been built, even when an error was
		// reported.
		subReference = true;
	}

	/**
	 * Callback for variable reference visitor. It stores the information to
	 * create the final instance to generate next.
	 * 
	 * @param node
	 *            The astnode of the operand
	 */
	@Override
	public void caseAVariableReference(AVariableReference node) {

		if (values.isEmpty()) {
			values.add(node.getName().getText());
		}
		retrieveType(node);
		setReferenceNode(node);
		bindReferenceInstance(node, node.getName().getText());
		typePending = false;
	}

	/**
	 * Callback for array variable reference visitor. It stores the information
	 * to create the final part next to generate.
	 * 
	 * @param node
	 *            The astnode of the operand
	 */
	@Override
	public void caseAArrayVariableReference(AArrayVariableReference node) {
		setReferenceNode(node);
		// For nested arrays only the outermost reference resolves the type; inner levels keep it.
		if (resolvedDataType == null) {
			retrieveType(node);
		}

		buildInstance(collectArrayElements(node, new ArrayList<InstanceElement>()));
		if (resolvedDataType == null) {
			typePending = false;
		}
	}

	/**
	 * Builds the C instance of the referenced variable and stores its variable
	 * context.
	 * 
	 * @param node
	 *            The visited node
	 * @param valueString
	 *            Name of the referenced variable
	 */
	protected void bindReferenceInstance(PVariableReference node, String valueString) {
		CInstanceBuilderVisitor cFuncInstVisitor = new CInstanceBuilderVisitor(valueString, this.controller);
		VarContextGetter varContextGetter = new VarContextGetter();

		// extracts the pou instance associated to the variable reference node
		// passed.
		if (node.getExternalVariable() != null) {
			node.getExternalVariable().apply(cFuncInstVisitor);
			node.getExternalVariable().parent().apply(varContextGetter);
			variableContext = varContextGetter.getVariableContext();
		} else {
			if (node.getVariable() != null) {
				// For a variable declared in a different containing element, the edge-variable
				// output form is disabled.
				if (!Utilities.getContainingElem(node).equals(Utilities.getContainingElem(node.getVariable())))
					cFuncInstVisitor.setUseOutputForEdgeVariables(false);
				node.getVariable().apply(cFuncInstVisitor);
				node.getVariable().parent().apply(varContextGetter);
				variableContext = varContextGetter.getVariableContext();
			}
		}
		// A missing instance element means the declaration could not be turned into C, so this is
		// reported as an error rather than leaving an empty instance.
		if (cFuncInstVisitor.getInstanceElement() != null) {
			cFuncInstVisitor.getInstanceElement().mergeInstance(currentInstance);
		} else {
			setError(true);
		}
		shared = cFuncInstVisitor.isShared();
	}

	/**
	 * Collects array element evaluation information to build the final
	 * instance.
	 * 
	 * @param arrayVarRef
	 *            Array element reference to visit
	 * @param instance
	 *            Container of the collected instance elements to perform
	 *            variable's evaluation subsequently
	 * @return container of the array subelements.
	 */
	private ArrayList<InstanceElement> collectArrayElements(AArrayVariableReference arrayVarRef, ArrayList<InstanceElement> instance) {

		PVariableReference variableReference = ((AArrayVariableReference) arrayVarRef).getVariableReference();

		SubscriptElement subSElement = new SubscriptElement();
		// Get all the necessary subranges to perform subrange checks
		Iterator<PSubrange> subRangeIterator = ArrayVariableReferenceUtils.getSubscriptSubranges(arrayVarRef, controller).iterator();

		// Each subscript needs one subrange. A failed subscript does not advance the iterator, so
		// later subscripts are checked against the subrange of the earlier position.
		for (PExpression expression : (LinkedList<PExpression>) (LinkedList) ((AArrayVariableReference) arrayVarRef).getSubscripts().getExprList()) {
			ExpressionsVisitor exprVisitor = new ExpressionsVisitor(controller);
			expression.apply(exprVisitor);
			if (exprVisitor.errorOccurred()) {
				setError(true);
			} else {
				PSubrange associatedSubrange = subRangeIterator.next();
				subSElement.addCheck(associatedSubrange, exprVisitor.getInstance(expression), exprVisitor.isConstant());
			}
		}
		// All subscripts of one level are added as a single subscript element, before the element
		// of the base reference.
		instance.add(subSElement.createInstance());

		if (variableReference instanceof AVariableReference) {

			if (values.isEmpty()) {
				values.add(((AVariableReference) variableReference).getName().getText());
			}
			bindReferenceInstance(variableReference, ((AVariableReference) variableReference).getName().getText());
			retrieveType(variableReference);

			return instance;
		}

		else if (variableReference instanceof AArrayVariableReference) {
			return collectArrayElements((AArrayVariableReference) variableReference, instance);

		} else if (variableReference instanceof ASubVariableReference) {
			return collectSubElements(variableReference, instance, true);

		} else
			return null;
	}

	/**
	 * Collects structure element evaluation information to build the final
	 * instance.
	 * 
	 * @param variableRef
	 *            Struct variable reference to visit
	 * @param instance
	 *            Container of the collected instance elements to perform
	 *            variable's evaluation subsequently
	 * @param skipTypeRetrieval
	 *            Flag set when called from array element collection; not
	 *            evaluated
	 * @return container of the struct subelements.
	 */
	private ArrayList<InstanceElement> collectSubElements(PVariableReference variableRef, ArrayList<InstanceElement> instance, boolean skipTypeRetrieval) {

		if (variableRef instanceof ASubVariableReference) {

			if (((ASubVariableReference) variableRef).getField() != null) {
				// appends the structure element accessor and the structure
				// field name
				instance.add(new InstanceElement("", "." + CommonMapping.getCIdentifier(((ASubVariableReference) variableRef).getField().getName().getText())));
				// resolves the current structure field type

				resolveType(((ASubVariableReference) variableRef).getField().getType());
				typePending = false;
			}

			else if (((ASubVariableReference) variableRef).getForeignPouVar() != null) {
				VariableReferenceVisitor foreignPouVar = new OperandVisitor(controller);
				foreignPouVar.setPrefix("");
				((ASubVariableReference) variableRef).getForeignPouVar().apply(foreignPouVar);
				instance.add(foreignPouVar.getInstance());

				// keep track of how the variable has to be used linked to its
				// accumulator data type
				if (typePending) {
					if (resolvedDataType == null) {
						resolvedDataType = foreignPouVar.getDataType();
						primaryKind = foreignPouVar.getPrimaryKind();
					}
					VarContextGetter varContextGetter = new VarContextGetter();
					((ASubVariableReference) variableRef).getForeignPouVar().getVariable().parent().apply(varContextGetter);
					variableContext = varContextGetter.getVariableContext();
					values.addAll(foreignPouVar.getValue());
					varKindName = foreignPouVar.getVarKindName();
					typePending = false;
				}
			}
			// The recursion continues inward from this node, so elements are appended from the
			// outermost accessor to the base variable.
			return collectSubElements(((ASubVariableReference) variableRef).getVariableReference(), instance, false);

		} else if (variableRef instanceof AArrayVariableReference) {

			return collectArrayElements((AArrayVariableReference) variableRef, instance);

		} else {
			VariableReferenceVisitor variableReference = new OperandVisitor(controller);
			variableReference.setPrefix("");
			variableRef.apply(variableReference);
			// takes over the shared flag of the visited reference
			shared = variableReference.shared;
			// add variable reference to the instance
			instance.add(variableReference.getInstance());

			variableContext = variableReference.getVariableContext();

			// The base variable's type is only used if no field or array level has already
			// resolved one.
			if (typePending) {
				resolvedDataType = variableReference.getDataType();
				typePending = false;
			}
			values.addAll(variableReference.getValue());
			return instance;
		}
	}

	/**
	 * Method to return the resolved data type of the visited operand.
	 * 
	 * @return IDataTypeEnum
	 */
	public IDataTypeEnum getDataType() {
		return resolvedDataType;
	}

	/**
	 * Getter
	 * 
	 * @return the variable's context type.
	 */
	public VariableContext getVariableContext() {
		return variableContext;
	}

	/**
	 * Getter
	 * 
	 * @return enum representing the type of resources accessed by the variable
	 *         reference visited
	 */
	public PrimaryKind getPrimaryKind() {
		return this.primaryKind;
	}

	/**
	 * Resets visitor and cleans its internal data storages
	 */
	@Override
	public void reset() {

		super.reset();

		resolvedDataType = null;
		primaryKind = null;
		typePending = true;
		variableContext = null;
		varKindName = null;

	}

	/**
	 * Getter for <code>varKindName</code>. For simple variables the name of
	 * the resolved data type is returned, otherwise the type name recorded for
	 * the visited reference.
	 * 
	 * @return the varKindName
	 */
	public String getVarKindName() {

		// If no primary kind has been resolved, the recorded type name is returned. For simple
		// variables the elementary data type name is returned instead of the declared type name.
		if (this.primaryKind == PrimaryKind.SIMPLE_VARIABLE) {
			return this.resolvedDataType.name();
		} else
			return varKindName;
	}

	/**
	 * Resolves the data type and the primary kind from the given type
	 * 
	 * @param type
	 *            The type of the symbol
	 */
	private void resolveType(IType type) {
		// The first resolution wins; later calls do nothing once either the type or the kind is
		// set.
		if (resolvedDataType == null && primaryKind == null) {
			if (type != null) {
				if (type.getTypeName() != null) {
					this.varKindName = type.getTypeName();
				}
				UserDefinedResolver userDefinedResolver = new UserDefinedResolver(controller);
				type.recogniseType(userDefinedResolver);
				// Aggregate types such as arrays, function blocks and structures are handled as
				// addresses (TADDRESS).
				if (userDefinedResolver.getAggregateTypeName() != CompositeTypeConstants.UNDEFINED) {
					if (userDefinedResolver.getAggregateTypeName().equals(CompositeTypeConstants.ARRAY)) {
						primaryKind = PrimaryKind.ARRAY;
						resolvedDataType = CDataType.TADDRESS;
						return;
					} else if (userDefinedResolver.getAggregateTypeName().equals(CompositeTypeConstants.FUNCTION_BLOCK)) {
						resolvedDataType = CDataType.TADDRESS;
						primaryKind = PrimaryKind.FUNCTION_BLOCK;
						return;
					} else if (userDefinedResolver.getAggregateTypeName().equals(CompositeTypeConstants.STRUCTURE)) {
						primaryKind = PrimaryKind.STRUCTURE;
						resolvedDataType = CDataType.TADDRESS;

						return;
					}
				}
				// Elementary types that map to an accumulator type become simple variables;
				// anything else must be a function block or a structure, or an error is reported.
				if (AccumulatorType.hasConst(userDefinedResolver.getElementaryType())) {
					resolvedDataType = CDataType.GET_INSTANCE.valueOf(userDefinedResolver.getElementaryIType());
					primaryKind = PrimaryKind.SIMPLE_VARIABLE;
				} else {
					if (userDefinedResolver.getElementaryIType() instanceof AFunctionblockPou) {
						resolvedDataType = CDataType.TADDRESS;
						primaryKind = PrimaryKind.FUNCTION_BLOCK;
					} else if (userDefinedResolver.getElementaryIType() instanceof AStructureType) {
						resolvedDataType = CDataType.TADDRESS;
						primaryKind = PrimaryKind.STRUCTURE;
					} else {
						setError(true);
					}
				}
			} else {
				setError(true);
			}
		}
	}

	/**
	 * Retrieves the type of the passed reference. The type retrieved is resolved and
	 * preserved in this object.
	 * 
	 * @param referenceNode
	 *            node of which the type must be retrieved.
	 */
	protected void retrieveType(PVariableReference referenceNode) {
		// only resolved when no data type is known yet
		if (resolvedDataType == null) {
			// The type retriever uses the AST controller that belongs to the reference node, not
			// this visitor's own controller.
			VariableRefTypeRetriever variableRefTypeRetriever = new VariableRefTypeRetriever(((AstController) referenceNode.getAstControllerFor()));
			referenceNode.apply(variableRefTypeRetriever);

			IType type = variableRefTypeRetriever.getType();
			if (type == null) {
				setError(true);
			} else {
				resolveType(type);
			}
		}
	}
}
