package com.dravera.pas.hwconfig.diagram.gmfgen.providers;

import com.dravera.pas.hwconfig.model.HwconfigPackage;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.MetamodelType;

/**
 * The element types of the hardware configuration diagram: what the palette's tools create.
 * Wireless, router and periphery supply modules have no class in the model; their types stand for
 * the abstract module and create nothing.
 * 
 * @generated NOT
 */
public class HwconfigElementTypes {

	/**
	 * @generated
	 */
	private HwconfigElementTypes() {
	}

	/**
	 * @generated
	 */
	private static final Map<String, IElementType> TYPES = new HashMap<String, IElementType>();

	/**
	 * @generated
	 */
	public static final IElementType HeadModule_2001 = getElementType("com.dravera.pas.hwconfig.diagram.HeadModule_2001", //$NON-NLS-1$
			"Head Module", HwconfigPackage.eINSTANCE.getHeadModule()); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType PowerModule_2002 = getElementType("com.dravera.pas.hwconfig.diagram.PowerModule_2002", //$NON-NLS-1$
			"Power Module", HwconfigPackage.eINSTANCE.getPowerModule()); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType IOModule_2003 = getElementType("com.dravera.pas.hwconfig.diagram.IOModule_2003", //$NON-NLS-1$
			"IO Module", HwconfigPackage.eINSTANCE.getIOModule()); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType BaseWirelessModule_2004 = getElementType(
			"com.dravera.pas.hwconfig.diagram.BaseWirelessModule_2004", //$NON-NLS-1$
			"Base Wireless Module", HwconfigPackage.eINSTANCE.getModule()); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType RemoteWirelessModule_2005 = getElementType(
			"com.dravera.pas.hwconfig.diagram.RemoteWirelessModule_2005", //$NON-NLS-1$
			"Remote Wireless Module", HwconfigPackage.eINSTANCE.getModule()); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType RouterModule_2006 = getElementType("com.dravera.pas.hwconfig.diagram.RouterModule_2006", //$NON-NLS-1$
			"Router Module", HwconfigPackage.eINSTANCE.getModule()); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType RouterLinkModule_2007 = getElementType(
			"com.dravera.pas.hwconfig.diagram.RouterLinkModule_2007", //$NON-NLS-1$
			"Router Link Module", HwconfigPackage.eINSTANCE.getModule()); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType BaseExtensionModule_2008 = getElementType(
			"com.dravera.pas.hwconfig.diagram.BaseExtensionModule_2008", //$NON-NLS-1$
			"Base Extension Module", HwconfigPackage.eINSTANCE.getBaseExtensionModule()); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType PDModule_2010 = getElementType("com.dravera.pas.hwconfig.diagram.PDModule_2010", //$NON-NLS-1$
			"PD Module", HwconfigPackage.eINSTANCE.getPDModule()); //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final IElementType PPSModule_2011 = getElementType("com.dravera.pas.hwconfig.diagram.PPSModule_2011", //$NON-NLS-1$
			"PPS Module", HwconfigPackage.eINSTANCE.getModule()); //$NON-NLS-1$

	/**
	 * @generated NOT
	 */
	private static IElementType getElementType(String id, String name, EClass eClass) {
		IElementType type = new MetamodelType(id, name, eClass);
		TYPES.put(id, type);
		return type;
	}

	/**
	 * @return the element type of the id, or null
	 * @generated NOT
	 */
	public static IElementType getElementType(String id) {
		return TYPES.get(id);
	}
}
