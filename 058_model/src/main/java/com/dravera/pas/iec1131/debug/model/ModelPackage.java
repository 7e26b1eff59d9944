/*
 * Describes the watch-list meta-model: numeric classifier and feature IDs, accessors for the
 * EClass, EAttribute, EReference and EEnum objects, and the Literals constants. ModelFactoryImpl
 * switches on the classifier IDs and the Impl classes switch on the feature IDs. These numbers
 * must therefore stay in step with ModelPackageImpl, which builds the objects in
 * createPackageContents and completes them in initializePackageContents. Loading this interface
 * runs ModelPackageImpl.init() through eINSTANCE.
 */
package com.dravera.pas.iec1131.debug.model;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model: the meta objects for each class, feature and enum.
 */
public interface ModelPackage extends EPackage {
	String eNAME = "model";

	String eNS_URI = "http://www.dravera.com/pas/tools/debug/model/1.0.0";

	String eNS_PREFIX = "model";

	ModelPackage eINSTANCE = com.dravera.pas.iec1131.debug.model.impl.ModelPackageImpl.init();

	/**
	 * Classifier IDs: the four classes take 0 to 3 and the three enums take 4 to 6, the same
	 * numbers createPackageContents passes to createEClass and createEEnum.
	 */
	int WATCH_LIST_ROOT = 0;

	/**
	 * Feature IDs count inherited features first. id, children and objectType hold 0 to 2 in every
	 * class here that extends a framework base object, and WatchListRoot's own wLists comes only
	 * after its eight further inherited features, at 11.
	 */
	int WATCH_LIST_ROOT__ID = 0;

	int WATCH_LIST_ROOT__CHILDREN = 1;

	int WATCH_LIST_ROOT__OBJECT_TYPE = 2;

	int WATCH_LIST_ROOT__NAME = 3;

	int WATCH_LIST_ROOT__CREATION_DATE = 4;

	int WATCH_LIST_ROOT__LAST_MODIFICATION_DATE = 5;

	int WATCH_LIST_ROOT__VERSION = 6;

	int WATCH_LIST_ROOT__USER = 7;

	int WATCH_LIST_ROOT__AUTHOR = 8;

	int WATCH_LIST_ROOT__VERSION_LABEL = 9;

	int WATCH_LIST_ROOT__COMMENT = 10;

	int WATCH_LIST_ROOT__W_LISTS = 11;

	/**
	 * A FEATURE_COUNT is the last feature ID plus one; adding a feature means raising it along
	 * with the new ID.
	 */
	int WATCH_LIST_ROOT_FEATURE_COUNT = 12;

	int WATCH_LIST = 1;

	int WATCH_LIST__ID = 0;

	int WATCH_LIST__CHILDREN = 1;

	int WATCH_LIST__OBJECT_TYPE = 2;

	/**
	 * listName is the first feature WatchList declares itself, so ModelPackageImpl reaches it at
	 * index 0 of the class's own features, not at 3.
	 */
	int WATCH_LIST__LIST_NAME = 3;

	int WATCH_LIST__VARIABLES = 4;

	int WATCH_LIST__IS_POWERFLOW = 5;

	int WATCH_LIST_FEATURE_COUNT = 6;

	int WATCHED_VARIABLE = 2;

	int WATCHED_VARIABLE__ID = 0;

	int WATCHED_VARIABLE__CHILDREN = 1;

	int WATCHED_VARIABLE__OBJECT_TYPE = 2;

	int WATCHED_VARIABLE__DISPLAYED_FORMAT = 3;

	int WATCHED_VARIABLE__PARENT = 4;

	int WATCHED_VARIABLE__IO_TYPE = 5;

	int WATCHED_VARIABLE__CONTROL_FORCE_PREPARE_VAL = 6;

	int WATCHED_VARIABLE__CONTAINING_LIST_ID = 7;

	int WATCHED_VARIABLE__SERVICES_SUPPORTED = 8;

	int WATCHED_VARIABLE__FORCING = 9;

	int WATCHED_VARIABLE__OUT_OF_SYNC = 10;

	int WATCHED_VARIABLE__MARKED_FOR_UPDATE = 11;

	int WATCHED_VARIABLE__TIME_STAMP = 12;

	int WATCHED_VARIABLE__OUT_OF_SYNC_FOR_POWERFLOW = 13;

	int WATCHED_VARIABLE__LINK = 14;

	int WATCHED_VARIABLE_FEATURE_COUNT = 15;

	/**
	 * DisplayedFormat has no supertype, so its only feature, format, starts at 0, the case
	 * DisplayedFormatImpl switches on.
	 */
	int DISPLAYED_FORMAT = 3;

	int DISPLAYED_FORMAT__FORMAT = 0;

	int DISPLAYED_FORMAT_FEATURE_COUNT = 1;

	int FORMAT_TYPES = 4;

	int IO_TYPE = 5;

	int SERVICES_SUPPORTED = 6;

	EClass getWatchListRoot();

	EReference getWatchListRoot_WLists();

	EClass getWatchList();

	EAttribute getWatchList_ListName();

	EReference getWatchList_Variables();

	EAttribute getWatchList_IsPowerflow();

	EClass getWatchedVariable();

	EReference getWatchedVariable_DisplayedFormat();

	EReference getWatchedVariable_Parent();

	EAttribute getWatchedVariable_IoType();

	EAttribute getWatchedVariable_ControlForcePrepareVal();

	EAttribute getWatchedVariable_ContainingListID();

	EAttribute getWatchedVariable_ServicesSupported();

	EAttribute getWatchedVariable_Forcing();

	EAttribute getWatchedVariable_OutOfSync();

	EAttribute getWatchedVariable_MarkedForUpdate();

	EAttribute getWatchedVariable_TimeStamp();

	EAttribute getWatchedVariable_OutOfSyncForPowerflow();

	EAttribute getWatchedVariable_Link();

	EClass getDisplayedFormat();

	EAttribute getDisplayedFormat_Format();

	EEnum getFormatTypes();

	EEnum getIOType();

	EEnum getServicesSupported();

	ModelFactory getModelFactory();

	/**
	 * Each constant here is read from eINSTANCE when Literals is first used, so touching any of
	 * them initializes the package; DisplayedFormatImpl.eStaticClass relies on this.
	 */
	interface Literals {
		EClass WATCH_LIST_ROOT = eINSTANCE.getWatchListRoot();

		EReference WATCH_LIST_ROOT__W_LISTS = eINSTANCE.getWatchListRoot_WLists();

		EClass WATCH_LIST = eINSTANCE.getWatchList();

		EAttribute WATCH_LIST__LIST_NAME = eINSTANCE.getWatchList_ListName();

		EReference WATCH_LIST__VARIABLES = eINSTANCE.getWatchList_Variables();

		EAttribute WATCH_LIST__IS_POWERFLOW = eINSTANCE.getWatchList_IsPowerflow();

		EClass WATCHED_VARIABLE = eINSTANCE.getWatchedVariable();

		EReference WATCHED_VARIABLE__DISPLAYED_FORMAT = eINSTANCE.getWatchedVariable_DisplayedFormat();

		EReference WATCHED_VARIABLE__PARENT = eINSTANCE.getWatchedVariable_Parent();

		EAttribute WATCHED_VARIABLE__IO_TYPE = eINSTANCE.getWatchedVariable_IoType();

		EAttribute WATCHED_VARIABLE__CONTROL_FORCE_PREPARE_VAL = eINSTANCE.getWatchedVariable_ControlForcePrepareVal();

		EAttribute WATCHED_VARIABLE__CONTAINING_LIST_ID = eINSTANCE.getWatchedVariable_ContainingListID();

		EAttribute WATCHED_VARIABLE__SERVICES_SUPPORTED = eINSTANCE.getWatchedVariable_ServicesSupported();

		EAttribute WATCHED_VARIABLE__FORCING = eINSTANCE.getWatchedVariable_Forcing();

		EAttribute WATCHED_VARIABLE__OUT_OF_SYNC = eINSTANCE.getWatchedVariable_OutOfSync();

		EAttribute WATCHED_VARIABLE__MARKED_FOR_UPDATE = eINSTANCE.getWatchedVariable_MarkedForUpdate();

		EAttribute WATCHED_VARIABLE__TIME_STAMP = eINSTANCE.getWatchedVariable_TimeStamp();

		EAttribute WATCHED_VARIABLE__OUT_OF_SYNC_FOR_POWERFLOW = eINSTANCE.getWatchedVariable_OutOfSyncForPowerflow();

		EAttribute WATCHED_VARIABLE__LINK = eINSTANCE.getWatchedVariable_Link();

		EClass DISPLAYED_FORMAT = eINSTANCE.getDisplayedFormat();

		EAttribute DISPLAYED_FORMAT__FORMAT = eINSTANCE.getDisplayedFormat_Format();

		EEnum FORMAT_TYPES = eINSTANCE.getFormatTypes();

		EEnum IO_TYPE = eINSTANCE.getIOType();

		EEnum SERVICES_SUPPORTED = eINSTANCE.getServicesSupported();

	}

} //ModelPackage
