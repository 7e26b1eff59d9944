package com.dravera.pas.iec1131.debug.model.impl;

import com.dravera.pas.iec1131.debug.model.ModelPackage;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.debug.model.internal.resources.ResourceMessages;
import com.dravera.pas.platform.interaspect.interfaceModel.ModelObjectItemProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.WorkbenchAdapter;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;
import com.dravera.pas.platform.model.impl.PlatformResourceMapping;

import java.io.File;
import java.util.Collection;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Watch List Root</b></em>'. <!--
 * end-user-doc -->
 * <p>
 *
 * @generated
 */
public class WatchListRootImpl extends PVersionObjectImpl implements WatchListRoot {

	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getWLists() <em>WList</em>}' containment reference list.
	 *
	 * @see #getWLists()
	 * @generated
	 * @ordered
	 */
	protected EList<WatchList> wLists;

	protected WatchListRootImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.WATCH_LIST_ROOT;
	}

	@Override
	public EList<WatchList> getWLists() {
		if (wLists == null) {
			wLists = new EObjectContainmentEList<>(WatchList.class, this, 11);
		}
		return wLists;
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		switch (featureID) {
		case 11:
			return ((InternalEList<?>) getWLists()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case 11:
			return getWLists();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 11:
			getWLists().clear();
			getWLists().addAll((Collection<? extends WatchList>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 11:
			getWLists().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 11:
			return wLists != null && !wLists.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Returns the name of the Watch List Folder.
	 *
	 * @return String return Watch List Folder's name.
	 */
	@Override
	public String getName() {
		return ResourceMessages.Variable_Watch_List;
	}

	/**
	 * Provides the folder, resource mapping, workbench adapter, image or path of this root.
	 */
	@Override
	public Object getAdapter(@SuppressWarnings("rawtypes") final Class adapter) {
		if (adapter == IResource.class) {
			return getFolder();
		}

		if (adapter == ResourceMapping.class) {
			return new PlatformResourceMapping(this);
		}

		if (adapter == IWorkbenchAdapter.class) {
			return new WorkbenchAdapter(this) {
				@Override
				public String getLabel(final Object object) {
					return WatchListRootImpl.this.getName();
				}
			};
		}

		if (adapter == Image.class) {
			return ModelObjectItemProvider.getInstance().getModelObjectImage(this);
		}

		if (adapter == IPath.class) {

			String workspaceProjectName = getProject().getName();
			StringBuilder path = new StringBuilder(workspaceProjectName).append(File.separator).append(getName());
			return new Path(path.toString());

		}

		return null;
	}

} // WatchListRootImpl
