package com.dravera.pas.platform.uai.model.util;

import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.IVersionable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.uai.model.Command;
import com.dravera.pas.platform.uai.model.Element;
import com.dravera.pas.platform.uai.model.Entity;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelPackage;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: it calls the <code>caseXXX</code>
 * method of each class of the model, from the class of the object up to its supertypes, until
 * one returns a non-null result.
 *
 * @see com.dravera.pas.platform.uai.model.ModelPackage
 * @generated
 */
public class ModelSwitch<T> extends Switch<T> {
	protected static ModelPackage modelPackage;

	public ModelSwitch() {
		if (modelPackage == null) {
			modelPackage = ModelPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case ModelPackage.COMMAND: {
				Command command = (Command)theEObject;
				T result = caseCommand(command);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ModelPackage.ELEMENT: {
				Element element = (Element)theEObject;
				T result = caseElement(element);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ModelPackage.GROUP: {
				Group group = (Group)theEObject;
				T result = caseGroup(group);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ModelPackage.ENTITY: {
				Entity entity = (Entity)theEObject;
				T result = caseEntity(entity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ModelPackage.UAI_DEVICE_CONFIGURATION: {
				UAIDeviceConfiguration uaiDeviceConfiguration = (UAIDeviceConfiguration)theEObject;
				T result = caseUAIDeviceConfiguration(uaiDeviceConfiguration);
				if (result == null) result = caseChildSideOfReference(uaiDeviceConfiguration);
				if (result == null) result = casePVersionObject(uaiDeviceConfiguration);
				if (result == null) result = casePObject(uaiDeviceConfiguration);
				if (result == null) result = caseIVersionable(uaiDeviceConfiguration);
				if (result == null) result = casePBaseObject(uaiDeviceConfiguration);
				if (result == null) result = caseIAdaptable(uaiDeviceConfiguration);
				if (result == null) result = caseSerializable(uaiDeviceConfiguration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseCommand(Command object) {
		return null;
	}

	public T caseElement(Element object) {
		return null;
	}

	public T caseGroup(Group object) {
		return null;
	}

	public T caseEntity(Entity object) {
		return null;
	}

	public T caseUAIDeviceConfiguration(UAIDeviceConfiguration object) {
		return null;
	}

	public T caseSerializable(Serializable object) {
		return null;
	}

	public T casePBaseObject(PBaseObject object) {
		return null;
	}

	public T caseIAdaptable(IAdaptable object) {
		return null;
	}

	public T casePObject(PObject object) {
		return null;
	}

	public T caseIVersionable(IVersionable object) {
		return null;
	}

	public T casePVersionObject(PVersionObject object) {
		return null;
	}

	public T caseChildSideOfReference(ChildSideOfReference object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}
}
