package com.dravera.pas.device.gui.compare.provider.model;

import com.dravera.pas.device.gui.compare.provider.DeviceAdapterFactoryLabelProvider;
import com.dravera.pas.device.gui.compare.util.ModelExaminer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.graphics.Image;

/**
 * A category whose children come lazily from a delegated content provider, using the category
 * model as that provider's input.
 */
public class DeviceCompareCategory extends ADeviceCompareElement {

	private final ITreeContentProvider _contentProvider ;
	private final EObject _model;

	/**
	 * Factory method.
	 * @param displayName The display name.
	 * @param displayValue The display value.
	 * @param model The category model.
	 * @param cprovider The delegating content provider to access delegated model provided children.
	 * @param position The position of this category within the framework.
	 * @return DeviceCompareCategory The created category.
	 */
	public static DeviceCompareCategory createOrderedCategory(String displayName, String displayValue, EObject model, ITreeContentProvider cprovider, int position) {
		return new DeviceCompareCategory(displayName, displayValue, model, cprovider, position);
	}
	
	private DeviceCompareCategory(String displayName, String displayValue, EObject model, ITreeContentProvider cprovider, int position) {
		super(displayName, displayValue, position, ADeviceCompareElement.NO_FOCUS_PROPERTY);
		_contentProvider = cprovider;
		_model = model;
	}

	/**
	 * @return Object[] The values hold by this composite, fetched through the content provider for the delegated model.
	 */
	public Object[] getChildren() {
		// Children are fetched once and then cached; a delegate that returns none is asked again
		// on every call.
		if(_children.isEmpty()) {
			_children.addAll(refreshChildren());
		}
		return _children.toArray();
	}
	
	private List<Object> refreshChildren() {
		// Clears the cache before the fetch; the caller adds the result back right after.
		clearChildren();
		List<Object> kids = new ArrayList<Object>();
		if(getModel() != null && getContentProvider() != null) {
			// Arrays.asList gives a fixed-size view of the array, which is why the caller copies
			// it with addAll rather than keeping it.
			kids = Arrays.asList(getContentProvider().getChildren(getModel()));
		}
		return kids;		
	}
	
	/**
	 * Disabled as this composite's children are delegated to the content provider responsible for the model, which is used as input for the delegated content provider.
	 * The {@link #getChildren()} method fetches the children whenever none are held yet.
	 * @see com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement#setChildren(java.util.List)
	 */
	@Override
	public final void setChildren(List<IDeviceCompareElement> kids) {
		// disabled, see javadoc
	}
	
	public Image getImage() {
		// Creates a new label provider on every call rather than sharing one.
		ILabelProvider labelP = new DeviceAdapterFactoryLabelProvider();
		return labelP.getImage(_model);
	}

	protected ITreeContentProvider getContentProvider() {
		return _contentProvider;
	}

	public EObject getModel() {
		return _model;
	}
	
	/**
	 * Reports whether the category model still exists according to ModelExaminer.
	 */
	public boolean exists() {
		return ModelExaminer.exists(_model);
	}
	
}
