/*
 * Per-node payload of the instance tree. It carries the instance and type names, instance, parent
 * and code indexes, task number, priority and interval, access IDs, node kind, protection state
 * and external variable symbols. Tree walkers such as the path lookup read its instance name, type
 * name and node kind. Nodes are duplicated through clone. Value equality leaves out the three
 * indexes, the task interval and the external variables.
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree;

import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.model.ast.code.literals.DateTimeLiteral;

import java.util.LinkedList;

/**
 * This class represents the data for a single node in the instance tree.
 * 
 * 
 */
public class InstanceTreeData implements INodeData {

	private String instanceName;
	private long instanceIndex;
	private long parentInstanceIndex;
	private int taskNumber;
	private int codeIndex;
	private String typeName;

	private InstanceTreeNodeEnum nodeType;
	/**
	 * These three IDs start as empty strings rather than null, so the null branches in equals and
	 * hashCode apply only after a setter is passed null.
	 */
	private String codeAccessID = "";
	private String dataAccessID = "";
	private boolean channelAOnly = false;
	private String sspID = "";
	private DateTimeLiteral taskInterval = null;
	private int priority;
	/**
	 * Created empty with the object and never replaced. Callers fill it through the list returned
	 * by getExternalVariables.
	 */
	private LinkedList<Symbol> externalVariables = new LinkedList<Symbol>();
        /**
         * Starts as UNPROTECTED and must stay non-null, because hashCode calls hashCode on it
         * without a null check.
         */
        private EProtectionState protectionState = EProtectionState.UNPROTECTED;
	
	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(final String instanceName) {
		this.instanceName = instanceName;
	}
	
	@Override
	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(final String typeName) {
		this.typeName = typeName;
	}

	public int getTaskNumber() {
		return taskNumber;
	}
	
	@Override
	public InstanceTreeData clone() throws CloneNotSupportedException {
		InstanceTreeData theClone = null;
		try {
			// Object.clone already copies every field, so the assignments below repeat values that
			// are already present. Reference fields such as externalVariables and taskInterval end
			// up pointing at the same objects as the original, so adding a symbol to one node's
			// list also shows in its clone.
			theClone = (InstanceTreeData)super.clone();

			theClone.instanceName = instanceName;
			theClone.instanceIndex = instanceIndex;
			theClone.parentInstanceIndex = parentInstanceIndex;
			theClone.taskNumber = taskNumber;
			theClone.codeIndex = codeIndex;
			theClone.typeName = typeName;
			theClone.nodeType = nodeType;
			theClone.codeAccessID = codeAccessID;
			theClone.dataAccessID = dataAccessID;
                        theClone.setProtectionState(this.getProtectionState());
			theClone.channelAOnly = channelAOnly;
			theClone.sspID = sspID;
			theClone.priority = priority;
		} catch (CloneNotSupportedException pExc) {
			// On failure the stack trace is printed and null is returned instead of the exception
			// being rethrown.
			pExc.printStackTrace();
		}
		return theClone;
	}

	/**
	 * Only four fields are printed, so nodes that differ in IDs, indexes or priority can produce
	 * identical text.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("InstanceTreeData [instanceName=");
		builder.append(instanceName);
		builder.append(", taskNumber=");
		builder.append(taskNumber);
		builder.append(", typeName=");
		builder.append(typeName);
		builder.append(", nodeType=");
		builder.append(nodeType);
		builder.append("]");
		return builder.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses the Boolean.hashCode constants: 1231 for true and 1237 for false.
		result = prime * result + (channelAOnly ? 1231 : 1237);
		result = prime * result + ((codeAccessID == null) ? 0 : codeAccessID.hashCode());
		result = prime * result + ((dataAccessID == null) ? 0 : dataAccessID.hashCode());
		result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
		result = prime * result + ((nodeType == null) ? 0 : nodeType.hashCode());
                // The hash covers a subset of the fields that equals compares (priority is
                // compared but not hashed), so equal objects still always get equal hashes.
                result = prime * result + getProtectionState().hashCode();
		result = prime * result + ((sspID == null) ? 0 : sspID.hashCode());
		result = prime * result + taskNumber;
		result = prime * result + ((typeName == null) ? 0 : typeName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		InstanceTreeData other = (InstanceTreeData) obj;
		if (channelAOnly != other.channelAOnly) {
			return false;
		}
		if (codeAccessID == null) {
			if (other.codeAccessID != null) {
				return false;
			}
		} else if (!codeAccessID.equals(other.codeAccessID)) {
			return false;
		}
		if (dataAccessID == null) {
			if (other.dataAccessID != null) {
				return false;
			}
		} else if (!dataAccessID.equals(other.dataAccessID)) {
			return false;
		}
		if (instanceName == null) {
			if (other.instanceName != null) {
				return false;
			}
		} else if (!instanceName.equals(other.instanceName)) {
			return false;
		}
		if (nodeType != other.nodeType) {
			return false;
		}
                if (this.getProtectionState() != other.getProtectionState()) {
                    return false;
                }
		if (sspID == null) {
			if (other.sspID != null) {
				return false;
			}
		} else if (!sspID.equals(other.sspID)) {
			return false;
		}
		if (taskNumber != other.taskNumber) {
			return false;
		}
		if (typeName == null) {
			if (other.typeName != null) {
				return false;
			}
		} else if (!typeName.equals(other.typeName)) {
			return false;
		}
		// Priority takes part in equality even though hashCode leaves it out. Two nodes differing
		// only in priority therefore hash alike but are not equal.
		if (priority != other.priority) {
			return false;
		}
		return true;
	}

	public void setChannelAOnly(boolean channelAOnly) {
		this.channelAOnly = channelAOnly;
	}

	public void setNodeType(InstanceTreeNodeEnum nodeType) {
		this.nodeType = nodeType;
	}

	public InstanceTreeNodeEnum getNodeType() {
		return nodeType;
	}

	public void setCodeAccessID(String codeAccessID) {
		this.codeAccessID = codeAccessID;
	}

	public void setDataAccessID(String dataAccessID) {
		this.dataAccessID = dataAccessID;
	}

	/**
	 * The interval is stored by reference. It does not take part in equals or hashCode, and clones
	 * share it.
	 */
	public void setTaskInterval(DateTimeLiteral dtl) {
		this.taskInterval = dtl;
	}
	
	public void setPriority(int priority) {
		this.priority = priority;
	}
	
	/**
	 * Returns the live list rather than a copy, so changes made by callers affect this node and
	 * any clone made from it.
	 */
	public LinkedList<Symbol> getExternalVariables() {
		return externalVariables;
	}
	
	public boolean isChannelAOnly() {
		return channelAOnly;
	}

	public String getCodeAccessID() {
		return codeAccessID;
	}

	public String getDataAccessID() {
		return dataAccessID;
	}

	public String getSspID() {
		return sspID;
	}

	public DateTimeLiteral getTaskInterval() {
		return taskInterval;
	}

	public int getPriority() {
		return priority;
	}

	public int getCodeIndex() {
		return codeIndex;
	}

	public void setCodeIndex(int codeIndex) {
		this.codeIndex = codeIndex;
	}

	public long getParentInstanceIndex() {
		return parentInstanceIndex;
	}

	public void setInstanceIndex(long instanceIndex) {
		this.instanceIndex = instanceIndex;
	}

	public void setParentInstanceIndex(long parentInstanceIndex) {
		this.parentInstanceIndex = parentInstanceIndex;
	}

	public void setTaskNumber(int taskID) {
		this.taskNumber = taskID;
	}

	public long getInstanceIndex() {
		return instanceIndex;
	}

	public void setSspID(String sspID) {
		this.sspID = sspID;
	}

    /**
     * @return the protectionState
     */
    public EProtectionState getProtectionState() {
        return protectionState;
    }

    /**
     * @param protectionState the protectionState to set
     */
    public void setProtectionState(EProtectionState protectionState) {
        this.protectionState = protectionState;
    }
}
