package com.dravera.pas.sspbuildsystem.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Element</b></em>'.
 * One element of a consumption or production: a variable with its type, offset and safety part.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getElement()
 * @model
 * @generated
 */
public interface Element extends EObject {
	/**
	 * Returns the value of the '<em><b>ElementName</b></em>' attribute.
	 * @return the value of the '<em>ElementName</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getElement_ElementName()
	 * @generated
	 */
	String getElementName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Element#getElementName <em>ElementName</em>}' attribute.
	 * @param value the new value of the '<em>ElementName</em>' attribute.
	 * @see #getElementName()
	 * @generated
	 */
	void setElementName(String value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getElement_Type()
	 * @generated
	 */
	String getType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Element#getType <em>Type</em>}' attribute.
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see #getType()
	 * @generated
	 */
	void setType(String value);

	/**
	 * Returns the value of the '<em><b>Index</b></em>' attribute.
	 * @return the value of the '<em>Index</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getElement_Index()
	 * @generated
	 */
	int getIndex();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Element#getIndex <em>Index</em>}' attribute.
	 * @param value the new value of the '<em>Index</em>' attribute.
	 * @see #getIndex()
	 * @generated
	 */
	void setIndex(int value);

	/**
	 * Returns the value of the '<em><b>Fsst</b></em>' attribute.
	 * @return the value of the '<em>Fsst</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getElement_Fsst()
	 * @generated
	 */
	Fsst getFsst();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Element#getFsst <em>Fsst</em>}' attribute.
	 * @param value the new value of the '<em>Fsst</em>' attribute.
	 * @see #getFsst()
	 * @generated
	 */
	void setFsst(Fsst value);

	/**
	 * Returns the value of the '<em><b>ElementIMVariable</b></em>' reference.
	 * @return the value of the '<em>ElementIMVariable</em>' reference.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getElement_ElementIMVariable()
	 * @generated
	 */
	IMAbstractVariable getElementIMVariable();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Element#getElementIMVariable <em>ElementIMVariable</em>}' reference.
	 * @param value the new value of the '<em>ElementIMVariable</em>' reference.
	 * @see #getElementIMVariable()
	 * @generated
	 */
	void setElementIMVariable(IMAbstractVariable value);

	/**
	 * Returns the value of the '<em><b>ElementConnectionStrategy</b></em>' reference.
	 * @return the value of the '<em>ElementConnectionStrategy</em>' reference.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getElement_ElementConnectionStrategy()
	 * @generated
	 */
	IElementConnectionStrategy getElementConnectionStrategy();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Element#getElementConnectionStrategy <em>ElementConnectionStrategy</em>}' reference.
	 * @param value the new value of the '<em>ElementConnectionStrategy</em>' reference.
	 * @see #getElementConnectionStrategy()
	 * @generated
	 */
	void setElementConnectionStrategy(IElementConnectionStrategy value);

	/**
	 * Returns the value of the '<em><b>ParentDataFlowNode</b></em>' reference.
	 * @return the value of the '<em>ParentDataFlowNode</em>' reference.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getElement_ParentDataFlowNode()
	 * @generated
	 */
	DataFlowNode getParentDataFlowNode();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Element#getParentDataFlowNode <em>ParentDataFlowNode</em>}' reference.
	 * @param value the new value of the '<em>ParentDataFlowNode</em>' reference.
	 * @see #getParentDataFlowNode()
	 * @generated
	 */
	void setParentDataFlowNode(DataFlowNode value);

	/**
	 * Returns the value of the '<em><b>ValidBit</b></em>' reference.
	 * @return the value of the '<em>ValidBit</em>' reference.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getElement_ValidBit()
	 * @generated
	 */
	Element getValidBit();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Element#getValidBit <em>ValidBit</em>}' reference.
	 * @param value the new value of the '<em>ValidBit</em>' reference.
	 * @see #getValidBit()
	 * @generated
	 */
	void setValidBit(Element value);

	/**
	 * Returns the value of the '<em><b>InvalidityReaction</b></em>' attribute.
	 * @return the value of the '<em>InvalidityReaction</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getElement_InvalidityReaction()
	 * @generated
	 */
	InvalidityReaction getInvalidityReaction();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Element#getInvalidityReaction <em>InvalidityReaction</em>}' attribute.
	 * @param value the new value of the '<em>InvalidityReaction</em>' attribute.
	 * @see #getInvalidityReaction()
	 * @generated
	 */
	void setInvalidityReaction(InvalidityReaction value);

	/**
	 * Returns the value of the '<em><b>Offset</b></em>' attribute.
	 * @return the value of the '<em>Offset</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getElement_Offset()
	 * @generated
	 */
	int getOffset();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Element#getOffset <em>Offset</em>}' attribute.
	 * @param value the new value of the '<em>Offset</em>' attribute.
	 * @see #getOffset()
	 * @generated
	 */
	void setOffset(int value);

	/**
	 * Returns the value of the '<em><b>Bitoffset</b></em>' attribute.
	 * @return the value of the '<em>Bitoffset</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getElement_Bitoffset()
	 * @generated
	 */
	int getBitoffset();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Element#getBitoffset <em>Bitoffset</em>}' attribute.
	 * @param value the new value of the '<em>Bitoffset</em>' attribute.
	 * @see #getBitoffset()
	 * @generated
	 */
	void setBitoffset(int value);

	/**
	 * Returns the value of the '<em><b>DefinesOffset</b></em>' attribute.
	 * @return the value of the '<em>DefinesOffset</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getElement_DefinesOffset()
	 * @generated
	 */
	boolean isDefinesOffset();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Element#isDefinesOffset <em>DefinesOffset</em>}' attribute.
	 * @param value the new value of the '<em>DefinesOffset</em>' attribute.
	 * @see #isDefinesOffset()
	 * @generated
	 */
	void setDefinesOffset(boolean value);

	/**
	 * Returns the value of the '<em><b>LogicalAddress</b></em>' attribute.
	 * @return the value of the '<em>LogicalAddress</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getElement_LogicalAddress()
	 * @generated
	 */
	String getLogicalAddress();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Element#getLogicalAddress <em>LogicalAddress</em>}' attribute.
	 * @param value the new value of the '<em>LogicalAddress</em>' attribute.
	 * @see #getLogicalAddress()
	 * @generated
	 */
	void setLogicalAddress(String value);

	/**
	 * Returns the value of the '<em><b>ValidExtensionFor</b></em>' reference list.
	 * @return the value of the '<em>ValidExtensionFor</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getElement_ValidExtensionFor()
	 * @generated
	 */
	EList<Element> getValidExtensionFor();

	/**
	 * Returns the value of the '<em><b>ValidExtension</b></em>' reference.
	 * @return the value of the '<em>ValidExtension</em>' reference.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getElement_ValidExtension()
	 * @generated
	 */
	Element getValidExtension();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Element#getValidExtension <em>ValidExtension</em>}' reference.
	 * @param value the new value of the '<em>ValidExtension</em>' reference.
	 * @see #getValidExtension()
	 * @generated
	 */
	void setValidExtension(Element value);

	/**
	 * Returns the value of the '<em><b>PartOfAgree</b></em>' attribute.
	 * @return the value of the '<em>PartOfAgree</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getElement_PartOfAgree()
	 * @generated
	 */
	boolean isPartOfAgree();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Element#isPartOfAgree <em>PartOfAgree</em>}' attribute.
	 * @param value the new value of the '<em>PartOfAgree</em>' attribute.
	 * @see #isPartOfAgree()
	 * @generated
	 */
	void setPartOfAgree(boolean value);

	/**
	 * Returns the value of the '<em><b>NumberOfElements</b></em>' attribute.
	 * @return the value of the '<em>NumberOfElements</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getElement_NumberOfElements()
	 * @generated
	 */
	int getNumberOfElements();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.Element#getNumberOfElements <em>NumberOfElements</em>}' attribute.
	 * @param value the new value of the '<em>NumberOfElements</em>' attribute.
	 * @see #getNumberOfElements()
	 * @generated
	 */
	void setNumberOfElements(int value);

	/**
	 * Lets the visitor visit this element; false if there is no visitor.
	 * @model
	 * @generated
	 */
	boolean accept(IRuntimeElementVisitor visitor);

} // Element
