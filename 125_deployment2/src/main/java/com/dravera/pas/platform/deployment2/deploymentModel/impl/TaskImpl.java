package com.dravera.pas.platform.deployment2.deploymentModel.impl;

import com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskType;
import com.dravera.pas.platform.deployment2.internal.logic.Activator;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTreeSelection;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.swt.graphics.Image;

/**
 * An implementation of the model object '<em><b>Task</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.TaskImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.TaskImpl#isIsFS <em>Is FS</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.TaskImpl#getCycleTime <em>Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.TaskImpl#getTaskType <em>Task Type</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.TaskImpl#getTaskPriority <em>Task Priority</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.TaskImpl#getDeviceLink <em>Device Link</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.TaskImpl#getUdpSendBufferSize <em>Udp Send Buffer Size</em>}</li>
 *   <li>{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.TaskImpl#getUdpReceiveBufferSize <em>Udp Receive Buffer Size</em>}</li>
 * </ul>
 */
public class TaskImpl extends EObjectImpl implements Task
{
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isIsFS() <em>Is FS</em>}' attribute.
	 * @see #isIsFS()
	 */
	protected static final boolean IS_FS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIsFS() <em>Is FS</em>}' attribute.
	 * @see #isIsFS()
	 */
	protected boolean isFS = IS_FS_EDEFAULT;

	/**
	 * The default value of the '{@link #getCycleTime() <em>Cycle Time</em>}' attribute.
	 * @see #getCycleTime()
	 */
	protected static final int CYCLE_TIME_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCycleTime() <em>Cycle Time</em>}' attribute.
	 * @see #getCycleTime()
	 */
	protected int cycleTime = CYCLE_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTaskType() <em>Task Type</em>}' attribute.
	 * @see #getTaskType()
	 */
	protected static final TaskType TASK_TYPE_EDEFAULT = TaskType.INTERVAL;

	/**
	 * The cached value of the '{@link #getTaskType() <em>Task Type</em>}' attribute.
	 * @see #getTaskType()
	 */
	protected TaskType taskType = TASK_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTaskPriority() <em>Task Priority</em>}' attribute.
	 * @see #getTaskPriority()
	 */
	protected static final TaskPriority TASK_PRIORITY_EDEFAULT = TaskPriority.LOW;

	/**
	 * The cached value of the '{@link #getTaskPriority() <em>Task Priority</em>}' attribute.
	 * @see #getTaskPriority()
	 */
	protected TaskPriority taskPriority = TASK_PRIORITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeviceLink() <em>Device Link</em>}' attribute.
	 * @see #getDeviceLink()
	 */
	protected static final Link DEVICE_LINK_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeviceLink() <em>Device Link</em>}' attribute.
	 * @see #getDeviceLink()
	 */
	protected Link deviceLink = DEVICE_LINK_EDEFAULT;

	/**
	 * The default value of the '{@link #getUdpSendBufferSize() <em>Udp Send Buffer Size</em>}' attribute.
	 * @see #getUdpSendBufferSize()
	 */
	protected static final int UDP_SEND_BUFFER_SIZE_EDEFAULT = 1024;

	/**
	 * The cached value of the '{@link #getUdpSendBufferSize() <em>Udp Send Buffer Size</em>}' attribute.
	 * @see #getUdpSendBufferSize()
	 */
	protected int udpSendBufferSize = UDP_SEND_BUFFER_SIZE_EDEFAULT;

	/**
	 * The default value of the '{@link #getUdpReceiveBufferSize() <em>Udp Receive Buffer Size</em>}' attribute.
	 * @see #getUdpReceiveBufferSize()
	 */
	protected static final int UDP_RECEIVE_BUFFER_SIZE_EDEFAULT = 1024;

	/**
	 * The cached value of the '{@link #getUdpReceiveBufferSize() <em>Udp Receive Buffer Size</em>}' attribute.
	 * @see #getUdpReceiveBufferSize()
	 */
	protected int udpReceiveBufferSize = UDP_RECEIVE_BUFFER_SIZE_EDEFAULT;
	
	/**
	 * Deployment target that owns this task; not an EMF feature, so it is neither notified nor
	 * persisted. getDisplayAddress, getEditorDisplayName, getResource and getEditorTreeParent
	 * dereference it and fail while it is null.
	 */
	private AbstractDeploymentTarget _device;

	/**
	 * Runtime deployment state kept outside the model; null until setDeployedNodes is called,
	 * which getDeployedNodes reports as an empty array.
	 */
	private DeployedNode[] _deployedNodes;

	/**
	 * Protected so instances come from the model factory rather than direct construction.
	 */
	protected TaskImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return ModelPackage.Literals.TASK;
	}

	@Override
	public String getName()
	{
		return this.name;
	}

	@Override
	public void setName(String newName)
	{
		String oldName = this.name;
		this.name = newName;
		if (eNotificationRequired())
		{
			// Feature ID 0 must match the case numbers in eGet, eSet, eUnset and eIsSet; each
			// setter uses the same fixed ID order 0 to 7.
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, this.name));
		}
	}

	@Override
	public boolean isIsFS()
	{
		return this.isFS;
	}

	@Override
	public void setIsFS(boolean newIsFS)
	{
		boolean oldIsFS = this.isFS;
		this.isFS = newIsFS;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldIsFS, this.isFS));
		}
	}

	@Override
	public int getCycleTime()
	{
		return this.cycleTime;
	}

	@Override
	public void setCycleTime(int newCycleTime)
	{
		int oldCycleTime = this.cycleTime;
		this.cycleTime = newCycleTime;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldCycleTime, this.cycleTime));
		}
	}

	@Override
	public TaskType getTaskType()
	{
		return this.taskType;
	}

	@Override
	public void setTaskType(TaskType newTaskType)
	{
		TaskType oldTaskType = this.taskType;
		// A null type falls back to INTERVAL, so the field never holds null and eIsSet can compare
		// by identity.
		this.taskType = newTaskType == null ? TASK_TYPE_EDEFAULT : newTaskType;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldTaskType, this.taskType));
		}
	}

	@Override
	public TaskPriority getTaskPriority()
	{
		return this.taskPriority;
	}

	@Override
	public void setTaskPriority(TaskPriority newTaskPriority)
	{
		TaskPriority oldTaskPriority = this.taskPriority;
		// A null priority falls back to LOW, so the field never holds null.
		this.taskPriority = newTaskPriority == null ? TASK_PRIORITY_EDEFAULT : newTaskPriority;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldTaskPriority, this.taskPriority));
		}
	}

	@Override
	public Link getDeviceLink()
	{
		return this.deviceLink;
	}

	@Override
	public void setDeviceLink(Link newDeviceLink)
	{
		Link oldDeviceLink = this.deviceLink;
		this.deviceLink = newDeviceLink;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDeviceLink, this.deviceLink));
		}
	}

	@Override
	public int getUdpSendBufferSize()
	{
		return this.udpSendBufferSize;
	}

	@Override
	public void setUdpSendBufferSize(int newUdpSendBufferSize)
	{
		int oldUdpSendBufferSize = this.udpSendBufferSize;
		this.udpSendBufferSize = newUdpSendBufferSize;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldUdpSendBufferSize, this.udpSendBufferSize));
		}
	}

	@Override
	public int getUdpReceiveBufferSize()
	{
		return this.udpReceiveBufferSize;
	}

	@Override
	public void setUdpReceiveBufferSize(int newUdpReceiveBufferSize)
	{
		int oldUdpReceiveBufferSize = this.udpReceiveBufferSize;
		this.udpReceiveBufferSize = newUdpReceiveBufferSize;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldUdpReceiveBufferSize,
					this.udpReceiveBufferSize));
		}
	}

	/**
	 * Reflective getter: IDs 0 to 7 map to this class's attributes, any other ID goes to the
	 * superclass. Primitive values come back boxed.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 0:
				return getName();
			case 1:
				return isIsFS();
			case 2:
				return getCycleTime();
			case 3:
				return getTaskType();
			case 4:
				return getTaskPriority();
			case 5:
				return getDeviceLink();
			case 6:
				return getUdpSendBufferSize();
			case 7:
				return getUdpReceiveBufferSize();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective setter; the casts throw ClassCastException on a value of the wrong type, and
	 * unboxing a null Boolean or Integer throws NullPointerException.
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 0:
				setName((String)newValue);
				return;
			case 1:
				setIsFS((Boolean)newValue);
				return;
			case 2:
				setCycleTime((Integer)newValue);
				return;
			case 3:
				setTaskType((TaskType)newValue);
				return;
			case 4:
				setTaskPriority((TaskPriority)newValue);
				return;
			case 5:
				setDeviceLink((Link)newValue);
				return;
			case 6:
				setUdpSendBufferSize((Integer)newValue);
				return;
			case 7:
				setUdpReceiveBufferSize((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting restores the EDEFAULT value through the normal setter, so listeners are still
	 * notified.
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 0:
				setName(NAME_EDEFAULT);
				return;
			case 1:
				setIsFS(IS_FS_EDEFAULT);
				return;
			case 2:
				setCycleTime(CYCLE_TIME_EDEFAULT);
				return;
			case 3:
				setTaskType(TASK_TYPE_EDEFAULT);
				return;
			case 4:
				setTaskPriority(TASK_PRIORITY_EDEFAULT);
				return;
			case 5:
				setDeviceLink(DEVICE_LINK_EDEFAULT);
				return;
			case 6:
				setUdpSendBufferSize(UDP_SEND_BUFFER_SIZE_EDEFAULT);
				return;
			case 7:
				setUdpReceiveBufferSize(UDP_RECEIVE_BUFFER_SIZE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set only when it differs from its default, so explicitly setting a
	 * buffer size of 1024 reads as unset.
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 0:
				return NAME_EDEFAULT == null ? this.name != null : !NAME_EDEFAULT.equals(this.name);
			case 1:
				return this.isFS != IS_FS_EDEFAULT;
			case 2:
				return this.cycleTime != CYCLE_TIME_EDEFAULT;
			case 3:
				return this.taskType != TASK_TYPE_EDEFAULT;
			case 4:
				return this.taskPriority != TASK_PRIORITY_EDEFAULT;
			case 5:
				return DEVICE_LINK_EDEFAULT == null ? this.deviceLink != null : !DEVICE_LINK_EDEFAULT.equals(this.deviceLink);
			case 6:
				return this.udpSendBufferSize != UDP_SEND_BUFFER_SIZE_EDEFAULT;
			case 7:
				return this.udpReceiveBufferSize != UDP_RECEIVE_BUFFER_SIZE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// A proxy has no loaded attribute values, so only the base description is printed.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(this.name);
		result.append(", isFS: ");
		result.append(this.isFS);
		result.append(", cycleTime: ");
		result.append(this.cycleTime);
		result.append(", taskType: ");
		result.append(this.taskType);
		result.append(", taskPriority: ");
		result.append(this.taskPriority);
		result.append(", deviceLink: ");
		result.append(this.deviceLink);
		result.append(", udpSendBufferSize: ");
		result.append(this.udpSendBufferSize);
		result.append(", udpReceiveBufferSize: ");
		result.append(this.udpReceiveBufferSize);
		result.append(')');
		return result.toString();
	}

	/**
	 * Compares cycle time, device ID, FS flag, priority and type; name, the buffer sizes and the
	 * link object itself are ignored, only the device ID taken from the link counts.
	 */
	@Override
	public boolean equalsIgnoreName(Task obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		// Requires the exact same runtime class, so a subclass instance never equals a TaskImpl.
		if (getClass() != obj.getClass())
		{
			return false;
		}
		TaskImpl other = (TaskImpl)obj;
		if (this.cycleTime != other.cycleTime)
		{
			return false;
		}
		// getDeviceID returns null for a task without a device link, so two such tasks match here.
		if (getDeviceID() == null)
		{
			if (other.getDeviceID() != null)
			{
				return false;
			}
		}
		else if (!getDeviceID().equals(other.getDeviceID()))
		{
			return false;
		}
		if (this.isFS != other.isFS)
		{
			return false;
		}
		if (this.taskPriority != other.taskPriority)
		{
			return false;
		}
		if (this.taskType != other.taskType)
		{
			return false;
		}
		return true;
	}

	@Override
	public String getDisplayAddress()
	{
		// Throws NullPointerException if no device has been set. The result is the resource's
		// display name, a dot, then the task name.
		return (getDevice().getResource(isIsFS()).getEditorDisplayName() + "." + getName());
	}

	@Override
	public void setDevice(AbstractDeploymentTarget device)
	{
		this._device = device;
	}

	@Override
	public AbstractDeploymentTarget getDevice()
	{
		return _device;
	}

	@Override
	public Image getImage()
	{

		Image image = null;
		// Only the two interval types get an icon; any other type yields null.
		if (getTaskType() == TaskType.INTERVAL)
		{
			image = Activator.getDefault().getImageRegistry().get("images.obj16.Task.gif");
		}
		else if (this.taskType == TaskType.INTERVAL_OWN_TASK)
		{
			image = Activator.getDefault().getImageRegistry().get("images.obj16.Task_Exclusive.gif");
		}
		return image;
	}

	@Override
	public String getEditorDisplayName()
	{
		// Uses getResourceInternal with false, unlike getDisplayAddress, which calls getResource;
		// the two names can therefore differ.
		String resourceName = getDevice().getResourceInternal(isIsFS(), false).getEditorDisplayName();
		return resourceName + "." + this.getName();
	}

	@Override
	public String getDeviceID()
	{
		// Lower-cased so device IDs compare case-insensitively in equalsIgnoreName. Returns null
		// if the link is null.
		return getDeviceLink() == null ? null : getDeviceLink().getInstance().toLowerCase();
	}

	@Override
	public PLCResource getResource()
	{
		return getDevice().getResource(isIsFS());
	}

	@Override
	public IPasProject getPasProject()
	{
		return PlatformLogicPlugin.getProjectManager().getPasProject(this);
	}

	@Override
	public IDeploymentEditorTreeSelection getEditorTreeParent()
	{
		return getDevice().getResource(isIsFS());
	}

	@Override
	public DeployedNode[] getDeployedNodes()
	{
		// Returns a fresh empty array while unset; a non-null array is returned as the stored
		// reference, not a copy.
		return _deployedNodes == null ? new DeployedNode[0] : _deployedNodes;
	}

	@Override
	public void setDeployedNodes(DeployedNode[] deployedNodes)
	{
		// Null is stored as an empty array, so a null never reaches the field through this setter.
		if (deployedNodes == null)
		{
			this._deployedNodes = new DeployedNode[0];
		}
		else
		{
			this._deployedNodes = deployedNodes;
		}
	}

} //TaskImpl
