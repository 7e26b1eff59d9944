/*
 * Keeps, per project, a mirror of the interfaces the aspects publish. sync turns each domain
 * interface and its sub variables into an ICM interface under _interfaceRoot, recorded by identity
 * in _icmByDomainObject. connect or connectAgree then join two of them with a connection kept both
 * in _connectionRoot and in each side's own lists. Lookups accept either an ICM interface or the
 * domain interface it stands for, through toICM. Removal cascades: removeICM takes sub variables
 * and then connections, and removeConnection unhooks both sides. Every change is written into a
 * Changes object, which the caller reports once the synchronized method has returned.
 */
package com.dravera.pas.platform.interaspect.services.impl;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The interface connection model (ICM) of one project. The aspects publish their domain
 * interfaces with {@link #sync}; each one is stood for by an ICM interface that carries the
 * aspect id and the id of the editor (domain model) it comes from. Connections join two ICM
 * interfaces: variable to variable, execution to execution, execution to variable, or an agree
 * side to a failsafe output.
 * <p>
 * Every method locks the model; the changes a method makes are handed back so that the
 * controller can tell its listeners after the lock is released.
 */
class InterfaceConnectionModel {

	/**
	 * What a change of the model added and removed.
	 */
	static final class Changes {
		/**
		 * Filled in the order the steps run, so a sub variable removed with its parent is listed
		 * before it; a call that changes nothing leaves all four lists empty.
		 */
		final List<IMInterface> addedInterfaces = new ArrayList<IMInterface>();
		final List<IMInterface> removedInterfaces = new ArrayList<IMInterface>();
		final List<IACConnection> addedConnections = new ArrayList<IACConnection>();
		final List<IACConnection> removedConnections = new ArrayList<IACConnection>();
	}

	/**
	 * Owns the ICM interfaces: being contained here is what toICM and removeICM take as membership
	 * of the model, and only putICM adds to it.
	 */
	private final InterfaceModelRoot _interfaceRoot = InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot();

	/**
	 * Holds every connection; removeConnection acts only on connections still in this list, so a
	 * connection removed twice is reported once.
	 */
	private final ConnectionModelRoot _connectionRoot = ConnectionFactory.eINSTANCE.createConnectionModelRoot();

	/** The ICM interface standing for each domain interface. */
	private final Map<IMInterface, ICMInterface> _icmByDomainObject = new IdentityHashMap<IMInterface, ICMInterface>();

	/** Attached to every ICM interface of the model, to hear of attribute changes. */
	private final Adapter _icmAdapter;

	/**
	 * The adapter may be null, in which case putICM attaches nothing to new ICM interfaces.
	 */
	InterfaceConnectionModel(Adapter icmAdapter) {
		_icmAdapter = icmAdapter;
	}

	// ---------------------------------------------------------------- interfaces

	synchronized List<IMInterface> getAllInterfaces() {
		// A copy, so the caller can walk it after the lock is released while other calls change
		// the model.
		return new ArrayList<IMInterface>(_interfaceRoot.getInterfaces());
	}

	synchronized List<IMInterface> getInterfacesByName(String name) {
		List<IMInterface> result = new ArrayList<IMInterface>();
		for (IMInterface icm : _interfaceRoot.getInterfaces()) {
			// Objects.equals lets a null name find the interfaces that have no name.
			if (Objects.equals(name, icm.getInterfaceName())) {
				result.add(icm);
			}
		}
		return result;
	}

	synchronized List<IMInterface> getInterfacesByAspectID(int aspectID) {
		List<IMInterface> result = new ArrayList<IMInterface>();
		for (IMInterface icm : _interfaceRoot.getInterfaces()) {
			if (icm.getAspectID() == aspectID) {
				result.add(icm);
			}
		}
		return result;
	}

	synchronized List<IMInterface> getInterfacesByAspectIDandEditorID(int aspectID, String editorID) {
		List<IMInterface> result = new ArrayList<IMInterface>();
		// Aspect and editor must both match; a null editorID matches the ICM interfaces published
		// without one.
		for (ICMInterface icm : icmInterfacesOf(aspectID, editorID)) {
			result.add(icm);
		}
		return result;
	}

	/**
	 * The ICM interfaces of the aspect that stand for variables.
	 */
	synchronized List<IMAbstractVariable> getVariablesByAspectID(int aspectID) {
		List<IMAbstractVariable> result = new ArrayList<IMAbstractVariable>();
		for (IMInterface icm : _interfaceRoot.getInterfaces()) {
			// A domain interface that is both an execution and a variable counts as a variable
			// here (see isExecution), and the ICM interface itself is returned under the variable
			// type.
			if (icm.getAspectID() == aspectID && !isExecution(icm)) {
				result.add((IMAbstractVariable) icm);
			}
		}
		return result;
	}

	/**
	 * The ICM interfaces of the aspect that stand for executions (devices, resources, programs).
	 */
	synchronized List<IMAbstractExecution> getExecutionsByAspectID(int aspectID) {
		List<IMAbstractExecution> result = new ArrayList<IMAbstractExecution>();
		for (IMInterface icm : _interfaceRoot.getInterfaces()) {
			// The complement of getVariablesByAspectID within the aspect, so every ICM interface
			// of the aspect lands in exactly one of the two lists.
			if (icm.getAspectID() == aspectID && isExecution(icm)) {
				result.add((IMAbstractExecution) icm);
			}
		}
		return result;
	}

	synchronized List<IMInterface> search(ICMSearchObject searchObject) {
		List<IMInterface> result = new ArrayList<IMInterface>();
		for (IMInterface icm : _interfaceRoot.getInterfaces()) {
			// Results keep the order of the model's own list.
			if (searchObject.matches(icm)) {
				result.add(icm);
			}
		}
		return result;
	}

	/**
	 * @return the interface itself if it is an ICM interface of this model, else the ICM interface
	 *         standing for the domain interface, or null
	 */
	synchronized IMInterface getContainingInterface(IMInterface imInterface) {
		// A domain interface that is itself an ICMInterface but is not contained in this model's
		// root is looked up in the map, not returned as it is.
		return toICM(imInterface);
	}

	/**
	 * The domain interfaces of the editor that {@link #sync} would drop: those of its ICM interfaces
	 * whose domain interface is not among the given ones. The ICM interfaces are returned.
	 */
	synchronized List<IMInterface> presync(List<?> domainInterfaces, int aspectID, String editorID) {
		// Makes the same selection as the first step of sync but changes nothing, so a caller can
		// learn what a sync would remove, connections included, before running it; elements that
		// are no interfaces are skipped by withSubVariables.
		Set<IMInterface> wanted = withSubVariables(domainInterfaces);
		List<IMInterface> dropped = new ArrayList<IMInterface>();
		for (ICMInterface icm : icmInterfacesOf(aspectID, editorID)) {
			if (!wanted.contains(icm.getContainedDomainObject())) {
				dropped.add(icm);
			}
		}
		return dropped;
	}

	/**
	 * Makes the ICM interfaces of the editor stand for exactly the given domain interfaces (and
	 * their sub variables): new ones get an ICM interface, known ones have their ICM interface
	 * brought up to date, and the ICM interfaces of the others are removed with their connections.
	 * Elements of the list that are no interfaces are ignored.
	 */
	synchronized Changes sync(List<?> domainInterfaces, int aspectID, String editorID) {
		Changes changes = new Changes();
		// Sub variables count as wanted even when only their parent is listed, so a struct
		// published alone keeps the ICM interfaces of its members.
		Set<IMInterface> wanted = withSubVariables(domainInterfaces);
		List<ICMInterface> dropped = new ArrayList<ICMInterface>();
		for (ICMInterface icm : icmInterfacesOf(aspectID, editorID)) {
			if (!wanted.contains(icm.getContainedDomainObject())) {
				dropped.add(icm);
			}
		}
		// Example: the editor published Motor with the member Start and now publishes Start alone.
		// Motor's ICM interface is dropped and Start's is wanted. Clearing its parent here
		// detaches it, so the recursive removal in removeICM, which takes every ICM sub variable
		// of the dropped parent, leaves it and its connections in place.
		for (ICMInterface icm : dropped) {
			for (IMAbstractVariable sub : new ArrayList<IMAbstractVariable>(icm.getSubVariables())) {
				if (sub instanceof ICMInterface && wanted.contains(((ICMInterface) sub).getContainedDomainObject())) {
					((ICMInterface) sub).setVariableParent(null);
				}
			}
		}
		for (ICMInterface icm : dropped) {
			removeICM(icm, changes);
		}
		// Only the listed elements are put, and putICM reaches their sub variables itself. A
		// domain interface already mapped under another editor or aspect is updated in place and
		// keeps its old aspect and editor IDs.
		for (Object element : domainInterfaces) {
			if (element instanceof IMInterface) {
				putICM((IMInterface) element, null, aspectID, editorID, changes);
			}
		}
		return changes;
	}

	/**
	 * Removes the ICM interfaces of the editor standing for the given domain interfaces (and their
	 * sub variables), with their connections.
	 */
	synchronized Changes removeInterfaces(List<?> domainInterfaces, String editorID) {
		Changes changes = new Changes();
		// The list holds domain interfaces, looked up through the map, and a null editorID removes
		// regardless of editor. A sub variable already removed with its parent is no longer in the
		// map and is skipped.
		for (IMInterface domainObject : withSubVariables(domainInterfaces)) {
			ICMInterface icm = _icmByDomainObject.get(domainObject);
			if (icm != null && (editorID == null || editorID.equals(icm.getEditorID()))) {
				removeICM(icm, changes);
			}
		}
		return changes;
	}

	// ---------------------------------------------------------------- connections

	synchronized List<IACConnection> getConnections(IMInterface imInterface) {
		// An interface unknown to the model gives an empty list rather than an error.
		ICMInterface icm = toICM(imInterface);
		if (icm == null) {
			return new ArrayList<IACConnection>();
		}
		return new ArrayList<IACConnection>(icm.getConnections());
	}

	/**
	 * The connections joining an interface of the one aspect to an interface of the other, in
	 * either order.
	 */
	synchronized List<IACConnection> getConnectionsByAspectID(int aspectID1, int aspectID2) {
		List<IACConnection> result = new ArrayList<IACConnection>();
		// Example: with aspects 3 and 4, a connection whose first side is of aspect 4 and second
		// of aspect 3 matches through the reversed test. Passing the same aspect twice returns the
		// connections within that aspect. Connections missing a side are skipped.
		for (IACConnection connection : _connectionRoot.getConnections()) {
			IMInterface one = connection.getIMInterfaceOne();
			IMInterface two = connection.getIMInterfaceTwo();
			if (one != null && two != null
					&& ((one.getAspectID() == aspectID1 && two.getAspectID() == aspectID2)
							|| (one.getAspectID() == aspectID2 && two.getAspectID() == aspectID1))) {
				result.add(connection);
			}
		}
		return result;
	}

	/**
	 * The connections of the interface whose other side belongs to the aspect.
	 */
	synchronized List<IACConnection> getConnectionsByAspectID(IMInterface imInterface, int aspectID) {
		List<IACConnection> result = new ArrayList<IACConnection>();
		ICMInterface icm = toICM(imInterface);
		if (icm != null) {
			// Only this interface's own connection list is walked, not every connection of the
			// model.
			for (IACConnection connection : icm.getConnections()) {
				IMInterface other = otherSide(connection, icm);
				if (other != null && other.getAspectID() == aspectID) {
					result.add(connection);
				}
			}
		}
		return result;
	}

	/**
	 * The interfaces of the aspect that the interface is connected to.
	 */
	synchronized List<IMInterface> getConnectedInterfacesByAspectID(IMInterface imInterface, int aspectID) {
		// A set guards against listing an interface twice, and LinkedHashSet keeps the order in
		// which the connections are walked.
		Set<IMInterface> result = new LinkedHashSet<IMInterface>();
		ICMInterface icm = toICM(imInterface);
		if (icm != null) {
			for (IACConnection connection : icm.getConnections()) {
				IMInterface other = otherSide(connection, icm);
				if (other != null && other.getAspectID() == aspectID) {
					result.add(other);
				}
			}
		}
		return new ArrayList<IMInterface>(result);
	}

	synchronized List<IACAgreeConnection> getAllAgreeConnections() {
		List<IACAgreeConnection> result = new ArrayList<IACAgreeConnection>();
		for (IACConnection connection : _connectionRoot.getConnections()) {
			if (connection instanceof IACAgreeConnection) {
				result.add((IACAgreeConnection) connection);
			}
		}
		return result;
	}

	/**
	 * Connects two interfaces of the model (ICM interfaces or the domain interfaces they stand
	 * for). The kind of connection follows the domain interfaces: two variables, two executions,
	 * or an execution and a variable. A connection that already joins the two is returned as it is.
	 */
	synchronized Changes connect(IMInterface left, IMInterface right) {
		// Both sides must already be in the model, or IllegalArgumentException is thrown before
		// anything changes.
		ICMInterface one = requireICM(left);
		ICMInterface two = requireICM(right);
		Changes changes = new Changes();
		// Any existing connection between the two, in either order and of any kind, stops here.
		// The empty Changes then tells the caller nothing was added; the existing connection
		// itself is not handed back.
		IACConnection existing = findConnection(one, two);
		if (existing != null) {
			return changes;
		}
		IACConnection connection;
		// Example: a program variable and a device execution give an exec-to-var connection whose
		// exec side is the execution whatever the argument order, while left and right keep the
		// argument order.
		boolean oneIsExecution = isExecution(one);
		boolean twoIsExecution = isExecution(two);
		if (oneIsExecution && twoIsExecution) {
			connection = ConnectionFactory.eINSTANCE.createIACExecToExecConnection();
		} else if (oneIsExecution || twoIsExecution) {
			IACExecToVarConnection execToVar = ConnectionFactory.eINSTANCE.createIACExecToVarConnection();
			execToVar.setExec(oneIsExecution ? one : two);
			execToVar.setVar(oneIsExecution ? two : one);
			connection = execToVar;
		} else {
			connection = ConnectionFactory.eINSTANCE.createIACVarToVarConnection();
		}
		addConnection(connection, one, two, changes);
		return changes;
	}

	/**
	 * Connects an agree side to the failsafe output it agrees on.
	 */
	synchronized Changes connectAgree(IMInterface agreeSide, IMInterface fsOutputSide) {
		ICMInterface agree = requireICM(agreeSide);
		ICMInterface fsOutput = requireICM(fsOutputSide);
		Changes changes = new Changes();
		// As in connect, a connection of any kind already joining the two means nothing is added.
		if (findConnection(agree, fsOutput) == null) {
			IACAgreeConnection connection = ConnectionFactory.eINSTANCE.createIACAgreeConnection();
			connection.setAgreeSide(agree);
			connection.setFsOutputSide(fsOutput);
			addConnection(connection, agree, fsOutput, changes);
		}
		return changes;
	}

	synchronized Changes removeConnections(Collection<? extends IACConnection> connections) {
		Changes changes = new Changes();
		// Iterates over a copy so that passing one of the model's own live lists does not break
		// the loop as connections are taken out.
		for (IACConnection connection : new ArrayList<IACConnection>(connections)) {
			removeConnection(connection, changes);
		}
		return changes;
	}

	// ---------------------------------------------------------------- internals

	/**
	 * An ICM interface stands for an execution if its domain interface is an execution and no
	 * variable.
	 */
	private static boolean isExecution(IMInterface icm) {
		// For an ICM interface its domain object decides, and anything else is tested itself; a
		// null domain object counts as a variable.
		IMInterface domainObject = icm instanceof ICMInterface ? ((ICMInterface) icm).getContainedDomainObject() : icm;
		return domainObject instanceof IMAbstractExecution && !(domainObject instanceof IMAbstractVariable);
	}

	private static IMInterface otherSide(IACConnection connection, ICMInterface icm) {
		IMInterface one = connection.getIMInterfaceOne();
		IMInterface two = connection.getIMInterfaceTwo();
		// Sides are matched by identity; null means the interface is on neither side.
		if (one == icm) {
			return two;
		}
		if (two == icm) {
			return one;
		}
		return null;
	}

	private ICMInterface toICM(IMInterface imInterface) {
		if (imInterface == null) {
			return null;
		}
		// Containment in this root is checked because domain interfaces may themselves be
		// ICMInterface objects, as in the tests; those must go through the map.
		if (imInterface instanceof ICMInterface && imInterface.eContainer() == _interfaceRoot) {
			return (ICMInterface) imInterface;
		}
		return _icmByDomainObject.get(imInterface);
	}

	private ICMInterface requireICM(IMInterface imInterface) {
		ICMInterface icm = toICM(imInterface);
		if (icm == null) {
			throw new IllegalArgumentException("The interface is not in the interface connection model: " + imInterface);
		}
		return icm;
	}

	private List<ICMInterface> icmInterfacesOf(int aspectID, String editorID) {
		List<ICMInterface> result = new ArrayList<ICMInterface>();
		for (IMInterface iface : _interfaceRoot.getInterfaces()) {
			// The cast holds because only putICM adds to the root, and it always adds an
			// ICMInterface.
			ICMInterface icm = (ICMInterface) iface;
			if (icm.getAspectID() == aspectID && Objects.equals(editorID, icm.getEditorID())) {
				result.add(icm);
			}
		}
		return result;
	}

	/**
	 * The interfaces of the list and, for variables, their sub variables at every depth.
	 */
	private static Set<IMInterface> withSubVariables(List<?> domainInterfaces) {
		// An identity set, like the map, so domain objects that are equal but distinct are kept
		// apart.
		Set<IMInterface> result = Collections.newSetFromMap(new IdentityHashMap<IMInterface, Boolean>());
		for (Object element : domainInterfaces) {
			if (element instanceof IMInterface) {
				addWithSubVariables((IMInterface) element, result);
			}
		}
		return result;
	}

	private static void addWithSubVariables(IMInterface domainObject, Set<IMInterface> result) {
		// Recursion only follows a newly added interface, so an interface reached twice is
		// expanded once and a cycle of sub variables cannot loop.
		if (result.add(domainObject) && domainObject instanceof IMAbstractVariable) {
			for (IMAbstractVariable sub : ((IMAbstractVariable) domainObject).getSubVariables()) {
				addWithSubVariables(sub, result);
			}
		}
	}

	/**
	 * Creates or updates the ICM interface standing for the domain interface, and those of its sub
	 * variables.
	 */
	private ICMInterface putICM(IMInterface domainObject, ICMInterface parent, int aspectID, String editorID, Changes changes) {
		// Keyed by the domain object's identity, so a known interface is updated rather than
		// duplicated.
		ICMInterface icm = _icmByDomainObject.get(domainObject);
		if (icm == null) {
			icm = InterfaceModelFactory.eINSTANCE.createICMInterface();
			// The ICM interface gets a freshly generated id of its own, while the domain object's
			// id is kept in a separate attribute.
			icm.setId(EcoreUtil.generateUUID());
			icm.setContainedDomainObject(domainObject);
			icm.setContainedDomainObjectID(domainObject.getId());
			icm.setAspectID(aspectID);
			icm.setEditorID(editorID);
			// Attributes are filled before the adapter is attached, so creating an ICM interface
			// produces no attribute-change notifications to it.
			copyAttributes(domainObject, icm);
			_interfaceRoot.getInterfaces().add(icm);
			_icmByDomainObject.put(domainObject, icm);
			if (_icmAdapter != null) {
				icm.eAdapters().add(_icmAdapter);
			}
			changes.addedInterfaces.add(icm);
		} else {
			copyAttributes(domainObject, icm);
		}
		// The parent is set only when one is given and differs. A top-level put passes null and so
		// never clears a parent, which is why sync clears it beforehand for members of a dropped
		// parent.
		if (parent != null && icm.getVariableParent() != parent) {
			icm.setVariableParent(parent);
		}
		// Every depth of sub variables is put, each with this ICM interface as its parent.
		if (domainObject instanceof IMAbstractVariable) {
			for (IMAbstractVariable sub : ((IMAbstractVariable) domainObject).getSubVariables()) {
				putICM(sub, icm, aspectID, editorID, changes);
			}
		}
		return icm;
	}

	/**
	 * Brings the attributes of the ICM interface in line with its domain interface; only changed
	 * values are set.
	 */
	private static void copyAttributes(IMInterface domainObject, ICMInterface icm) {
		// A setter is called only on a real difference, so the attached adapter hears only of
		// attributes that actually changed.
		if (!Objects.equals(domainObject.getInterfaceName(), icm.getInterfaceName())) {
			icm.setInterfaceName(domainObject.getInterfaceName());
		}
		if (!Objects.equals(domainObject.getDisplayName(), icm.getDisplayName())) {
			icm.setDisplayName(domainObject.getDisplayName());
		}
		if (domainObject.getSafetytype() != icm.getSafetytype()) {
			icm.setSafetytype(domainObject.getSafetytype());
		}
		if (domainObject.isInLibrary() != icm.isInLibrary()) {
			icm.setInLibrary(domainObject.isInLibrary());
		}
		if (domainObject instanceof IMAbstractVariable) {
			IMAbstractVariable variable = (IMAbstractVariable) domainObject;
			if (variable.isInput() != icm.isInput()) {
				icm.setInput(variable.isInput());
			}
			if (variable.isOutput() != icm.isOutput()) {
				icm.setOutput(variable.isOutput());
			}
			if (!Objects.equals(variable.getPath(), icm.getPath())) {
				icm.setPath(variable.getPath());
			}
			// A null data type is carried over as null. Otherwise EcoreUtil.equals compares the
			// two structurally, and only a different type is replaced, by a copy, so the ICM
			// interface never holds the domain's own data type object.
			if (variable.getDatatype() == null) {
				if (icm.getDatatype() != null) {
					icm.setDatatype(null);
				}
			} else if (!EcoreUtil.equals(variable.getDatatype(), icm.getDatatype())) {
				icm.setDatatype(EcoreUtil.copy(variable.getDatatype()));
			}
		}
	}

	private void removeICM(ICMInterface icm, Changes changes) {
		// Not in the root means already removed, for instance as a sub variable of a parent
		// removed earlier in the same call; returning keeps it from being listed twice.
		if (icm.eContainer() != _interfaceRoot) {
			return;
		}
		// Sub variables go first, then the connections, so every nested interface leaves with its
		// own connections before the parent is detached.
		for (IMAbstractVariable sub : new ArrayList<IMAbstractVariable>(icm.getSubVariables())) {
			if (sub instanceof ICMInterface) {
				removeICM((ICMInterface) sub, changes);
			}
		}
		for (IACConnection connection : new ArrayList<IACConnection>(icm.getConnections())) {
			removeConnection(connection, changes);
		}
		if (icm.getVariableParent() != null) {
			icm.setVariableParent(null);
		}
		_interfaceRoot.getInterfaces().remove(icm);
		IMInterface domainObject = icm.getContainedDomainObject();
		if (domainObject != null && _icmByDomainObject.get(domainObject) == icm) {
			_icmByDomainObject.remove(domainObject);
		}
		// With the adapter detached, later changes to the removed object are no longer heard.
		icm.eAdapters().remove(_icmAdapter);
		changes.removedInterfaces.add(icm);
	}

	private IACConnection findConnection(ICMInterface one, ICMInterface two) {
		for (IACConnection connection : one.getConnections()) {
			if (otherSide(connection, one) == two) {
				return connection;
			}
		}
		return null;
	}

	private void addConnection(IACConnection connection, ICMInterface one, ICMInterface two, Changes changes) {
		// Both sides are recorded in every place they are kept: left and right, the connection's
		// own interface and id lists, and each side's connections and connected interfaces.
		// findConnection and otherSide rely on the sides' lists, removeConnection on the
		// connection's own list.
		connection.setId(EcoreUtil.generateUUID());
		connection.setLeft(one);
		connection.setRight(two);
		connection.getConnectedInterfaces().add(one);
		connection.getConnectedInterfaces().add(two);
		connection.getConnectedInterfaceIds().add(one.getId());
		connection.getConnectedInterfaceIds().add(two.getId());
		_connectionRoot.getConnections().add(connection);
		one.getConnections().add(connection);
		two.getConnections().add(connection);
		one.getConnectedInterfaces().add(two);
		two.getConnectedInterfaces().add(one);
		changes.addedConnections.add(connection);
	}

	private void removeConnection(IACConnection connection, Changes changes) {
		// remove returns false for a connection no longer in the model, so a connection met from
		// both of its sides while interfaces are removed is unhooked and reported only once.
		if (!_connectionRoot.getConnections().remove(connection)) {
			return;
		}
		// The connection's own side lists are read but left filled, so listeners given it in
		// removedConnections can still see what it joined.
		List<IMInterface> sides = new ArrayList<IMInterface>(connection.getConnectedInterfaces());
		for (IMInterface side : sides) {
			if (side instanceof ICMInterface) {
				ICMInterface icm = (ICMInterface) side;
				icm.getConnections().remove(connection);
				for (IMInterface other : sides) {
					if (other != side) {
						// Removes one entry for the other side from this side's connected
						// interfaces; since connect and connectAgree allow one connection per
						// pair, that is the entry this connection added.
						icm.getConnectedInterfaces().remove(other);
					}
				}
			}
		}
		changes.removedConnections.add(connection);
	}
}
