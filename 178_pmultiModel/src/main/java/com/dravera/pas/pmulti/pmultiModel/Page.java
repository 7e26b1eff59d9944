/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.model.PVersionObject;

import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Page</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.Page#getFunctionBlockContainers <em>Function Block Containers</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.Page#getInputContainers <em>Input Containers</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.Page#getOutputContainers <em>Output Containers</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.Page#getConnections <em>Connections</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.Page#getCbType <em>Cb Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.Page#getBlockPositionMap <em>Block Position Map</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.Page#getInputMap <em>Input Map</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.Page#getOutputMap <em>Output Map</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.Page#getMultiProtectionProperty <em>Multi Protection Property</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.Page#getRows <em>Rows</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.Page#getColumns <em>Columns</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.Page#getZoom <em>Zoom</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.Page#getWidthBetweenColumns <em>Width Between Columns</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.Page#getReviewerName <em>Reviewer Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.Page#getReviewDate <em>Review Date</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.Page#isIspregraduatededitor <em>Ispregraduatededitor</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.Page#isPowerflowPage <em>Powerflow Page</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPage()
 * @model
 * @generated
 */
public interface Page extends EObject, PVersionObject {
	/**
	 * Returns the value of the '<em><b>Function Block Containers</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Function Block Containers</em>' containment reference list.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPage_FunctionBlockContainers()
	 * @model containment="true" transient="true"
	 * @generated
	 */
	EList<FunctionBlockContainer> getFunctionBlockContainers();

	/**
	 * Returns the value of the '<em><b>Input Containers</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.pmulti.pmultiModel.InputContainer}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Input Containers</em>' containment reference list.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPage_InputContainers()
	 * @model containment="true" transient="true"
	 * @generated
	 */
	EList<InputContainer> getInputContainers();

	/**
	 * Returns the value of the '<em><b>Output Containers</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.pmulti.pmultiModel.OutputContainer}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Output Containers</em>' containment reference list.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPage_OutputContainers()
	 * @model containment="true" transient="true"
	 * @generated
	 */
	EList<OutputContainer> getOutputContainers();

	/**
	 * Returns the value of the '<em><b>Connections</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.pmulti.pmultiModel.Connection}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Connections</em>' containment reference list.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPage_Connections()
	 * @model containment="true"
	 * @generated
	 */
	EList<Connection> getConnections();

	/**
	 * Returns the value of the '<em><b>Cb Type</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Cb Type</em>' reference.
	 * @see #setCbType(ComponentBlockType)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPage_CbType()
	 * @model
	 * @generated
	 */
	ComponentBlockType getCbType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.Page#getCbType <em>Cb Type</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Cb Type</em>' reference.
	 * @see #getCbType()
	 * @generated
	 */
	void setCbType(ComponentBlockType value);

	/**
	 * Returns the value of the '<em><b>Block Position Map</b></em>' map.
	 * The key is of type {@link java.lang.String},
	 * and the value is of type {@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock},
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Block Position Map</em>' map.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPage_BlockPositionMap()
	 * @model mapType="com.dravera.pas.pmulti.pmultiModel.StringToAbstractBlockMap&lt;org.eclipse.emf.ecore.EString, com.dravera.pas.pmulti.pmultiModel.AbstractBlock&gt;"
	 * @generated
	 */
	EMap<String, AbstractBlock> getBlockPositionMap();

	/**
	 * Returns the value of the '<em><b>Input Map</b></em>' map.
	 * The key is of type {@link java.lang.Integer},
	 * and the value is of type {@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock},
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Input Map</em>' map.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPage_InputMap()
	 * @model mapType="com.dravera.pas.pmulti.pmultiModel.EIntegerToAbstractBlockMap&lt;org.eclipse.emf.ecore.EIntegerObject, com.dravera.pas.pmulti.pmultiModel.AbstractBlock&gt;"
	 * @generated
	 */
	EMap<Integer, AbstractBlock> getInputMap();

	/**
	 * Returns the value of the '<em><b>Output Map</b></em>' map.
	 * The key is of type {@link java.lang.Integer},
	 * and the value is of type {@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock},
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Output Map</em>' map.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPage_OutputMap()
	 * @model mapType="com.dravera.pas.pmulti.pmultiModel.EIntegerToAbstractBlockMap&lt;org.eclipse.emf.ecore.EIntegerObject, com.dravera.pas.pmulti.pmultiModel.AbstractBlock&gt;"
	 * @generated
	 */
	EMap<Integer, AbstractBlock> getOutputMap();

	/**
	 * Returns the value of the '<em><b>Multi Protection Property</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Multi Protection Property</em>' containment reference.
	 * @see #setMultiProtectionProperty(MultiProtectionProperty)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPage_MultiProtectionProperty()
	 * @model containment="true"
	 * @generated
	 */
	MultiProtectionProperty getMultiProtectionProperty();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.Page#getMultiProtectionProperty <em>Multi Protection Property</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Multi Protection Property</em>' containment reference.
	 * @see #getMultiProtectionProperty()
	 * @generated
	 */
	void setMultiProtectionProperty(MultiProtectionProperty value);

	/**
	 * Returns the value of the '<em><b>Rows</b></em>' attribute.
	 * The default value is <code>"12"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Rows</em>' attribute.
	 * @see #setRows(int)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPage_Rows()
	 * @model default="12"
	 * @generated
	 */
	int getRows();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.Page#getRows <em>Rows</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Rows</em>' attribute.
	 * @see #getRows()
	 * @generated
	 */
	void setRows(int value);

	/**
	 * Returns the value of the '<em><b>Columns</b></em>' attribute.
	 * The default value is <code>"4"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Columns</em>' attribute.
	 * @see #setColumns(int)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPage_Columns()
	 * @model default="4"
	 * @generated
	 */
	int getColumns();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.Page#getColumns <em>Columns</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Columns</em>' attribute.
	 * @see #getColumns()
	 * @generated
	 */
	void setColumns(int value);

	/**
	 * Returns the value of the '<em><b>Zoom</b></em>' attribute.
	 * The default value is <code>"1.0"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Zoom</em>' attribute.
	 * @see #setZoom(double)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPage_Zoom()
	 * @model default="1.0"
	 * @generated
	 */
	double getZoom();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.Page#getZoom <em>Zoom</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Zoom</em>' attribute.
	 * @see #getZoom()
	 * @generated
	 */
	void setZoom(double value);

	/**
	 * Returns the value of the '<em><b>Width Between Columns</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Width Between Columns</em>' attribute.
	 * @see #setWidthBetweenColumns(int)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPage_WidthBetweenColumns()
	 * @model
	 * @generated
	 */
	int getWidthBetweenColumns();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.Page#getWidthBetweenColumns <em>Width Between Columns</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Width Between Columns</em>' attribute.
	 * @see #getWidthBetweenColumns()
	 * @generated
	 */
	void setWidthBetweenColumns(int value);

	/**
	 * Returns the value of the '<em><b>Reviewer Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Reviewer Name</em>' attribute.
	 * @see #setReviewerName(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPage_ReviewerName()
	 * @model
	 * @generated
	 */
	String getReviewerName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.Page#getReviewerName <em>Reviewer Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Reviewer Name</em>' attribute.
	 * @see #getReviewerName()
	 * @generated
	 */
	void setReviewerName(String value);

	/**
	 * Returns the value of the '<em><b>Review Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Review Date</em>' attribute.
	 * @see #setReviewDate(Date)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPage_ReviewDate()
	 * @model
	 * @generated
	 */
	Date getReviewDate();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.Page#getReviewDate <em>Review Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Review Date</em>' attribute.
	 * @see #getReviewDate()
	 * @generated
	 */
	void setReviewDate(Date value);

	/**
	 * Returns the value of the '<em><b>Ispregraduatededitor</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Ispregraduatededitor</em>' attribute.
	 * @see #setIspregraduatededitor(boolean)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPage_Ispregraduatededitor()
	 * @model
	 * @generated
	 */
	boolean isIspregraduatededitor();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.Page#isIspregraduatededitor <em>Ispregraduatededitor</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Ispregraduatededitor</em>' attribute.
	 * @see #isIspregraduatededitor()
	 * @generated
	 */
	void setIspregraduatededitor(boolean value);

	/**
	 * Returns the value of the '<em><b>Powerflow Page</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Powerflow Page</em>' attribute.
	 * @see #setPowerflowPage(boolean)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getPage_PowerflowPage()
	 * @model transient="true"
	 * @generated
	 */
	boolean isPowerflowPage();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.Page#isPowerflowPage <em>Powerflow Page</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Powerflow Page</em>' attribute.
	 * @see #isPowerflowPage()
	 * @generated
	 */
	void setPowerflowPage(boolean value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	PageDefinition getPageDefinition();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	boolean isTopPage();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	EList<AbstractBlock> getBlocks();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	EList<AbstractBlock> getFunctionBlocks();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	EList<InputMulti> getInputBlocks();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	EList<OutputMulti> getOutputBlocks();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	AbstractBlock getBlock(GridPosition position);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	FunctionBlockContainer getBlockContainer(GridPosition position);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	AbstractContainer getContainerByBlock(AbstractBlock block);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	InputContainer getInputContainer(int row);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	OutputContainer getOutputContainer(int row);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	AbstractBlock getInput(int row);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	AbstractBlock getOutput(int row);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	GridPosition getGridPositionForBlock(AbstractBlock block);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	GridPosition getGridPositionForInterface(BlockInterface blockInterface);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	void moveBlock(AbstractBlock block, GridPosition position);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	void moveLadderBlock(AbstractBlock block, int row);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	void addConnection(Connection connection);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	void removeConnection(Connection connection);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model connectionsDataType="com.dravera.pas.pmulti.pmultiModel.ConnectionList"
	 * @generated
	 */
	void removeConnections(List<Connection> connections);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	EList<Connection> getConnectionsForInterface(String addressName, boolean input);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	int getNumberOfVariables();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	void dirtyCache();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	Object getInstanceTree();

} // Page
