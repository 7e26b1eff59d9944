package com.dravera.pas.pmulti.diagram.providers;

import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.MetamodelType;

/**
 * The element types of the multi diagram: the blocks the palette, the drop of a type and the
 * paste create in a container. The display name is the model class name (the semantic edit
 * policy asks for "CompoundBlock").
 * 
 * @generated
 */
public class PmultiElementTypes {

	/**
	 * @generated
	 */
	private PmultiElementTypes() {
	}

	/**
	 * @generated
	 */
	private static final Map<String, IElementType> TYPES = new LinkedHashMap<String, IElementType>();

	/**
	 * @generated
	 */
	public static final IElementType InputMulti_2001 = getElementType("com.dravera.pas.pmulti.diagram.InputMulti_2001", //$NON-NLS-1$
			PmultiPackage.eINSTANCE.getInputMulti());

	/**
	 * @generated
	 */
	public static final IElementType OutputMulti_2003 = getElementType("com.dravera.pas.pmulti.diagram.OutputMulti_2003", //$NON-NLS-1$
			PmultiPackage.eINSTANCE.getOutputMulti());

	/**
	 * @generated
	 */
	public static final IElementType SensorBlock_2005 = getElementType("com.dravera.pas.pmulti.diagram.SensorBlock_2005", //$NON-NLS-1$
			PmultiPackage.eINSTANCE.getSensorBlock());

	/**
	 * @generated
	 */
	public static final IElementType FunctionBlock_2011 = getElementType("com.dravera.pas.pmulti.diagram.FunctionBlock_2011", //$NON-NLS-1$
			PmultiPackage.eINSTANCE.getFunctionBlock());

	/**
	 * @generated
	 */
	public static final IElementType AspectBlock_2014 = getElementType("com.dravera.pas.pmulti.diagram.AspectBlock_2014", //$NON-NLS-1$
			PmultiPackage.eINSTANCE.getAspectBlock());

	/**
	 * @generated
	 */
	public static final IElementType CompoundBlock_2017 = getElementType("com.dravera.pas.pmulti.diagram.CompoundBlock_2017", //$NON-NLS-1$
			PmultiPackage.eINSTANCE.getCompoundBlock());

	/**
	 * Makes the type of the model class and registers it under its id.
	 * 
	 * @generated
	 */
	private static IElementType getElementType(String id, EClass eClass) {
		IElementType type = new MetamodelType(id, eClass.getName(), eClass);
		TYPES.put(id, type);
		ElementTypeRegistry.getInstance().register(type);
		return type;
	}

	/**
	 * @return the element type of the block's kind, or null for an object that is no block of the
	 *         diagram
	 * @generated NOT
	 */
	public static IElementType getElementType(EObject block) {
		if (block instanceof InputMulti) {
			return InputMulti_2001;
		} else if (block instanceof OutputMulti) {
			return OutputMulti_2003;
		} else if (block instanceof SensorBlock) {
			return SensorBlock_2005;
		} else if (block instanceof CompoundBlock) {
			return CompoundBlock_2017;
		} else if (block instanceof AspectBlock) {
			return AspectBlock_2014;
		} else if (block instanceof FunctionBlock) {
			return FunctionBlock_2011;
		}
		return null;
	}
}
