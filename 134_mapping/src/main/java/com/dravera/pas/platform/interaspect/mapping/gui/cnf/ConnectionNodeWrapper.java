package com.dravera.pas.platform.interaspect.mapping.gui.cnf;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * This class represents an element of the Connection Navigator. It contains the
 * path, where in the composite-structure the connection is stored (project,
 * Component, and the connected SoftIO), as well as the connection itself and
 * the severity of its marker. It always represents the connecting link on the
 * parent softIO.
 * 
 */
public class ConnectionNodeWrapper {

	/** The project, where the mapping/connection is stored. */
	private final IPasProject project;
	/** The current selected SoftIO (as the parent of this Node). */
	private final IMInterface parent;
	/** This node represents a connection between the selected softIO and this SoftIO. */
	private final BaseMapping mapping;
	/** The link on the opposite side of the mapping, seen from {@link #parent}. */
	private final Link oppositeLink;
	/** The severity of the markers on {@link #mapping}. */
	private final int severity;

	/** In case of an AgreeMapping, agreeInput is used for the
	 * <code>client/server,producer/selector,consumer/selector</code> Interface. 
	 * */
	private final IMInterface agreeInput;
	
	/**
	 * Init object.
	 * 
	 * @param project
	 *            the project, where the mapping/connection is stored.
	 * @param parent
	 *            the softIO in <code>project</code>, for which connections
	 *            are searched.
	 * @param mapping
	 *            the mapping, in which <code>parent</code> is involved
	 * @param oppositeLink
	 *            the link on the opposite side of the mapping, seen from
	 *            <code>parent</code>
	 * @param severity
	 *            the severity of the problem marker on <code>mapping</code>
	 */
	public ConnectionNodeWrapper(IPasProject project, IMInterface parent, BaseMapping mapping, Link oppositeLink,
			int severity) {
		// Non-agree connections pass a null agreeInput, which getAgreeInput returns as null.
		this(project, parent, mapping, oppositeLink, severity, null);
	}
	
	/**
	 * Init object.
	 * 
	 * @param project
	 *            the project, where the mapping/connection is stored.
	 * @param parent
	 *            the softIO in <code>project</code>, for which connections
	 *            are searched.
	 * @param mapping
	 *            the mapping, in which <code>parent</code> is involved
	 * @param oppositeLink
	 *            the link on the opposite side of the mapping, seen from
	 *            <code>parent</code>
	 * @param severity
	 *            the severity of the problem marker on <code>mapping</code>
	 * @param agreeInput
	 * 				an Interface used in case of an AgreeMapping, can be <code>null</code> otherwise.
	 */
	public ConnectionNodeWrapper(IPasProject project, IMInterface parent, BaseMapping mapping, Link oppositeLink,
			int severity, IMInterface agreeInput) {
		// All fields are final and set once; the wrapper never copies or checks its arguments, so
		// null values are stored as given.
		super();
		this.project = project;
		this.parent = parent;
		this.mapping = mapping;
		this.oppositeLink = oppositeLink;
		this.severity = severity;
		this.agreeInput = agreeInput;
	}

	public IPasProject getProject() {
		return project;
	}

	public IMInterface getParent() {
		return parent;
	}

	public BaseMapping getMapping() {
		return mapping;
	}

	public Link getOppositeLink() {
		return oppositeLink;
	}

	/**
	 * This is the value captured when the wrapper was built; it is not refreshed if markers change
	 * later, so a new wrapper is needed to show a new severity.
	 */
	public int getSeverity() {
		return severity;
	}

	/**
	 * @return in case of an AgreeMapping, agreeInput is used for the
	 * <code>client/server,producer/selector,consumer/selector</code> Interface. 
	 * Otherwise, <code>null</code> is returned.
	 */
	public IMInterface getAgreeInput() {
		return agreeInput;
	}

}
