package com.dravera.ssp.compiler.backend.model.instanceTable;

import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstance;
import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.PouTypeEnum;

/**
 *
 * This class is used represent the flat instances of
 * the output result.
 *
 */
public class FlatInstance implements IFlatInstance {

	/**
	 * Instances are serialized with the rest of the output model; changing fields without updating
	 * this ID breaks reading previously serialized tables.
	 */
	private static final long serialVersionUID = 6602545843425294906L;
	/**
	 * The instance number of this instance
	 */
	private long instanceNumber;
	/**
	 * The instance number of the parent instance
	 */
	private long parentInstanceNumber;
	/**
	 * The POU name of this instance
	 */
	private String pouName;
	/**
	 * The name of this instance
	 */
	private String instanceName;
	/**
	 * The full qualified instance name (including all parents)
	 */
	private String fullQualifiedInstanceName;
	/**
	 * The full qualified name of the instance with "."(Dot) separator between
	 * all parent infos
	 */
	private String dotSeperatedQualifiedInstanceName;
	/**
	 * The full IDv path needed to access the code/config
	 */
	private String codeAccessString;
	/**
	 * The full IDv path needed to access the data
	 */
	private String dataAccessString;
	/**
	 * The offset in the parent instance
	 */
	private long offsetInParentInstance;
	/**
	 * The task number in which the instance is called
	 */
	private int taskNumber;
	/**
	 * The code index which represents a POU State
	 */
	private long codeIndex;

	/**
	 * The offset of the instance initialization in the init data array
	 */
	private long initOffset;

	/**
	 * The size of the initialization data
	 */
	private long initSize;
	/**
	 * Indicates that this instance is only for channelA (only flow)
	 */
	private boolean channelAonly = false;

	/**
	 * The protection state of this instance
	 */
	private EProtectionState protectionState = EProtectionState.UNPROTECTED;

	/**
	 * The POU type of this instance
	 */
	private PouTypeEnum pouType;

	/**
	 * Indicates that this instance contains channelA only data
	 */
	private boolean containsChannelAOnlyData = false;


	/**
	 * All fields start at their defaults (numbers 0, strings null, UNPROTECTED, not channel A
	 * only) and are filled through the setters.
	 */
	public FlatInstance() {

	}

	public String getCodeAccessString() {
		return codeAccessString;
	}

	/**
	 * Sets the code access string for this instance.
	 * @param codeAccessString The code access string
	 */
	public void setCodeAccessString(final String codeAccessString) {
		// String-valued names and paths are passed through StringCache.intern so that the many
		// instances sharing the same path or POU name hold one shared string.
		this.codeAccessString = StringCache.intern(codeAccessString);
	}


	@Override
	public String getDataAccessString() {
		return dataAccessString;
	}

	/**
	 * Sets the data access string for this instance.
	 * @param dataAccessString The data access string
	 */
	public void setDataAccessString(final String dataAccessString) {
		this.dataAccessString = StringCache.intern(dataAccessString);
	}

	@Override
	public String getFullQualifiedInstanceName() {
		return fullQualifiedInstanceName;
	}

	/**
	 * Sets the full qualified name for this instance.
	 * @param fullQualifiedInstanceName THe full qualified name
	 */
	public void setFullQualifiedInstanceName(final String fullQualifiedInstanceName) {
		this.fullQualifiedInstanceName = StringCache.intern(fullQualifiedInstanceName);
	}

	@Override
	public long getInstanceNumber() {
		return instanceNumber;
	}

	/**
	 * Sets the instance number for this instance.
	 * @param instanceNumber The instance number
	 */
	public void setInstanceNumber(final long instanceNumber) {
		this.instanceNumber = instanceNumber;
	}

	@Override
	public String getInstanceName() {
		return instanceName;
	}

	/**
	 * Sets the instance name for this instance.
	 * @param instanceName The instance name
	 */
	public void setInstanceName(final String instanceName) {
		// Unlike the other name setters, the instance name is stored as given and is not interned.
		this.instanceName = instanceName;
	}

	@Override
	public long getOffsetInParentInstance() {
		return offsetInParentInstance;
	}

	/**
	 * Sets the offset in the parent instance for this instance.
	 * @param offset The offset in the parent instance
	 */
	public void setOffsetInParentInstance(final long offset) {
		this.offsetInParentInstance = offset;
	}

	@Override
	public long getParentInstanceNumber() {
		return parentInstanceNumber;
	}

	/**
	 * Sets the parent instance number for this instance.
	 * @param parentInstanceNumber The parent instance number
	 */
	public void setParentInstanceNumber(final long parentInstanceNumber) {
		this.parentInstanceNumber = parentInstanceNumber;
	}

	@Override
	public String getPouName() {
		return pouName;
	}

	/**
	 * Sets the POU name for this instance.
	 * @param pouName The POU name
	 */
	public void setPouName(final String pouName) {
		this.pouName = StringCache.intern(pouName);
	}

	@Override
	public int getTaskNumber() {
		return taskNumber;
	}

	/**
	 * Sets the task number of this instance.
	 * @param taskNumber The task number
	 */
	public void setTaskNumber(final int taskNumber) {
		this.taskNumber = taskNumber;
	}

	@Override
	public long getCodeIndex() {
		return codeIndex;
	}

	/**
	 * Sets the code index for this instance.
	 * @param codeIndex The code index
	 */
	public void setCodeIndex(final long codeIndex) {
		this.codeIndex = codeIndex;
	}

	@Override
	public String getDotSeperatedQualifiedInstanceName() {
		return dotSeperatedQualifiedInstanceName;
	}

	/**
	 * Sets the dot separated full qualified instance name.
	 * @param dotSeperatedQualifiedInstanceName The dot separated full qualified instance name
	 */
	public void setDotSeperatedQualifiedInstanceName(
			final String dotSeperatedQualifiedInstanceName) {
		this.dotSeperatedQualifiedInstanceName = StringCache.intern(dotSeperatedQualifiedInstanceName);
	}

	/**
	 * Sets the init offset for this instance.
	 * @param initOffset The init offset
	 */
	public void setInitOffset(final long initOffset) {
		this.initOffset = initOffset;
	}

	@Override
	public long getInitOffset() {
		return initOffset;
	}

	/**
	 * Sets the init size for this instance
	 * @param initSize The init size
	 */
	public void setInitSize(final long initSize) {
		this.initSize = initSize;
	}

	@Override
	public long getInitSize() {
		return initSize;
	}

	/**
	 * This flag can only be switched on; there is no way to clear it once set.
	 */
	public boolean isChannelAonly() {
		return channelAonly;
	}

	/**
	 * Sets channelA only for this instance.
	 */
	public void setChannelAonly() {
		// One-way switch: calling it again has no further effect.
		this.channelAonly = true;
	}

	@Override
	public PouTypeEnum getPouType() {
		return pouType;
	}

	/**
	 * Sets the POU type for this instance
	 * @param pouType The POU type
	 */
	public void setPouType(final PouTypeEnum pouType) {
		this.pouType = pouType;
	}

	/**
	 * Gets the protection state for this instance
	 * @return The protection state
	 */
	public EProtectionState getProtectionState() {
		return protectionState;
	}

	/**
	 * Sets the protection state for this instance
	 * @param protectionState The new protection state
	 */
	public void setProtectionState(final EProtectionState protectionState) {
		// The default is UNPROTECTED, so instances whose state is never set report as unprotected.
		this.protectionState = protectionState;
	}

	@Override
	public boolean containsChannelAOnlyData() {
		return containsChannelAOnlyData;
	}

	/**
	 * Sets that this instance contains ChannelA only data.
	 */
	public void setContainsChanneLAOnlyData() {
		// Like setChannelAonly, this only ever sets the flag to true.
		this.containsChannelAOnlyData = true;
	}



}
