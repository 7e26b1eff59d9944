/*
 * Declares the ICM interface that connections attach to. It names one domain interface both by
 * object and by id. It also keeps type and instance links, which are the two opposite ends of one
 * relation.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;

import org.eclipse.emf.common.util.EList;

/**
 * An interface of the interface connection model (ICM): it stands for one domain interface of an
 * aspect (a variable, an IO point, a program...) and is the end that connections attach to.
 */
public interface ICMInterface extends IMAbstractVariable, IMAbstractExecution {
	/**
	 * The domain interface this ICM interface stands for. Its
	 * {@link IMInterface#getContainingICMInterface()} leads back here.
	 */
	IMInterface getContainedDomainObject();
	/**
	 * In ICMInterfaceImpl, setting this also moves a marker adapter from the old domain object to
	 * the new one, which is how the domain object finds this interface again.
	 */
	void setContainedDomainObject(IMInterface value);
	/**
	 * The id of the contained domain object, kept so the object can be found again by id.
	 */
	String getContainedDomainObjectID();
	/**
	 * ICMInterfaceImpl does not change this id when the object is set, so callers keep the two in
	 * step.
	 */
	void setContainedDomainObjectID(String value);
	/**
	 * The id of the editor that opens the contained domain object.
	 */
	String getEditorID();
	void setEditorID(String value);
	/**
	 * The ICM interfaces this one is connected to.
	 */
	EList<ICMInterface> getConnectedInterfaces();
	/**
	 * The connections this interface is an end of.
	 */
	EList<IACConnection> getConnections();
	/**
	 * For the ICM interface of an instance (such as a runtime program), that of its type; null
	 * for a type. The opposite of {@link #getInstances()}.
	 */
	ICMInterface getTypeRef();
	/**
	 * In ICMInterfaceImpl, setting this moves this interface from the old type's instances to the
	 * new type's.
	 */
	void setTypeRef(ICMInterface value);
	/**
	 * For the ICM interface of a type (such as a program), those of its instances.
	 */
	EList<ICMInterface> getInstances();
}
