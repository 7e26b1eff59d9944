package com.dravera.pas.motion.safetycard.common.model.diagram;

import com.dravera.pas.motion.safetycard.common.model.diagram.impl.DiagramPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * 
 * @see com.dravera.pas.motion.safetycard.common.model.diagram.DiagramFactory
 */
public interface DiagramPackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "diagram";

	/**
	 * The package namespace URI.
	 */
	String eNS_URI = "http://www.dravera.com/pas/motion/safetycard/common/model/diagram/1.0.0";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "com.dravera.pas.motion.safetycard.common.model";

	/**
	 * The singleton instance of the package.
	 */
	DiagramPackage eINSTANCE = DiagramPackageImpl.init();

	/**
	 * The meta object id for the '
	 * {@link com.dravera.pas.motion.safetycard.common.model.diagram.Block
	 * <em>Block</em>}' class.
	 * 
	 * @see com.dravera.pas.motion.safetycard.common.model.diagram.Block
	 * @see com.dravera.pas.motion.safetycard.common.model.diagram.impl.DiagramPackageImpl#getBlock()
	 */
	int BLOCK = 0;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 */
	int BLOCK__ID = 0;

	/**
	 * The feature id for the '<em><b>Editable</b></em>' attribute.
	 */
	int BLOCK__EDITABLE = 1;

	/**
	 * The feature id for the '<em><b>Location</b></em>' reference.
	 */
	int BLOCK__LOCATION = 2;

	/**
	 * The number of structural features of the '<em>Block</em>' class.
	 */
	int BLOCK_FEATURE_COUNT = 3;

	/**
	 * The number of operations of the '<em>Block</em>' class.
	 */
	int BLOCK_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '
	 * {@link com.dravera.pas.motion.safetycard.common.model.diagram.impl.LocationImpl
	 * <em>Location</em>}' class.
	 * 
	 * @see com.dravera.pas.motion.safetycard.common.model.diagram.impl.LocationImpl
	 * @see com.dravera.pas.motion.safetycard.common.model.diagram.impl.DiagramPackageImpl#getLocation()
	 */
	int LOCATION = 1;

	/**
	 * The feature id for the '<em><b>X</b></em>' attribute.
	 */
	int LOCATION__X = 0;

	/**
	 * The feature id for the '<em><b>Y</b></em>' attribute.
	 */
	int LOCATION__Y = 1;

	/**
	 * The number of structural features of the '<em>Location</em>' class.
	 */
	int LOCATION_FEATURE_COUNT = 2;

	/**
	 * The number of operations of the '<em>Location</em>' class.
	 */
	int LOCATION_OPERATION_COUNT = 0;

	/**
	 * Returns the meta object for class '
	 * {@link com.dravera.pas.motion.safetycard.common.model.diagram.Block
	 * <em>Block</em>}'.
	 * 
	 * @return the meta object for class '<em>Block</em>'.
	 * @see com.dravera.pas.motion.safetycard.common.model.diagram.Block
	 */
	EClass getBlock();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.dravera.pas.motion.safetycard.common.model.diagram.Block#getId
	 * <em>Id</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.dravera.pas.motion.safetycard.common.model.diagram.Block#getId()
	 * @see #getBlock()
	 */
	EAttribute getBlock_Id();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.dravera.pas.motion.safetycard.common.model.diagram.Block#isEditable
	 * <em>Editable</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Editable</em>'.
	 * @see com.dravera.pas.motion.safetycard.common.model.diagram.Block#isEditable()
	 * @see #getBlock()
	 */
	EAttribute getBlock_Editable();

	/**
	 * Returns the meta object for the reference '
	 * {@link com.dravera.pas.motion.safetycard.common.model.diagram.Block#getLocation
	 * <em>Location</em>}'.
	 * 
	 * @return the meta object for the reference '<em>Location</em>'.
	 * @see com.dravera.pas.motion.safetycard.common.model.diagram.Block#getLocation()
	 * @see #getBlock()
	 */
	EReference getBlock_Location();

	/**
	 * Returns the meta object for class '
	 * {@link com.dravera.pas.motion.safetycard.common.model.diagram.Location
	 * <em>Location</em>}'.
	 * 
	 * @return the meta object for class '<em>Location</em>'.
	 * @see com.dravera.pas.motion.safetycard.common.model.diagram.Location
	 */
	EClass getLocation();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.dravera.pas.motion.safetycard.common.model.diagram.Location#getX
	 * <em>X</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>X</em>'.
	 * @see com.dravera.pas.motion.safetycard.common.model.diagram.Location#getX()
	 * @see #getLocation()
	 */
	EAttribute getLocation_X();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.dravera.pas.motion.safetycard.common.model.diagram.Location#getY
	 * <em>Y</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Y</em>'.
	 * @see com.dravera.pas.motion.safetycard.common.model.diagram.Location#getY()
	 * @see #getLocation()
	 */
	EAttribute getLocation_Y();

	/**
	 * Returns the factory that creates the instances of the model.
	 * 
	 * @return the factory that creates the instances of the model.
	 */
	DiagramFactory getDiagramFactory();

	/**
	 * Defines literals for the meta objects that represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class.</li>
	 * </ul>
	 */
	interface Literals {
		/**
		 * The meta object literal for the '
		 * {@link com.dravera.pas.motion.safetycard.common.model.diagram.Block
		 * <em>Block</em>}' class.
		 * 
		 * @see com.dravera.pas.motion.safetycard.common.model.diagram.Block
		 * @see com.dravera.pas.motion.safetycard.common.model.diagram.impl.DiagramPackageImpl#getBlock()
		 */
		EClass BLOCK = eINSTANCE.getBlock();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 */
		EAttribute BLOCK__ID = eINSTANCE.getBlock_Id();

		/**
		 * The meta object literal for the '<em><b>Editable</b></em>' attribute feature.
		 */
		EAttribute BLOCK__EDITABLE = eINSTANCE.getBlock_Editable();

		/**
		 * The meta object literal for the '<em><b>Location</b></em>' reference feature.
		 */
		EReference BLOCK__LOCATION = eINSTANCE.getBlock_Location();

		/**
		 * The meta object literal for the '
		 * {@link com.dravera.pas.motion.safetycard.common.model.diagram.impl.LocationImpl
		 * <em>Location</em>}' class.
		 * 
		 * @see com.dravera.pas.motion.safetycard.common.model.diagram.impl.LocationImpl
		 * @see com.dravera.pas.motion.safetycard.common.model.diagram.impl.DiagramPackageImpl#getLocation()
		 */
		EClass LOCATION = eINSTANCE.getLocation();

		/**
		 * The meta object literal for the '<em><b>X</b></em>' attribute feature.
		 */
		EAttribute LOCATION__X = eINSTANCE.getLocation_X();

		/**
		 * The meta object literal for the '<em><b>Y</b></em>' attribute feature.
		 */
		EAttribute LOCATION__Y = eINSTANCE.getLocation_Y();

	}

} // DiagramPackage
