package com.dravera.pas.motion.common.gui.connections.visu;

import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;

/**
 * Base for the visualizers: composes the public info strings from the abstract parts, so
 * subclasses supply only the pieces and the separator.
 */
public abstract class AConnectionSettingsVisualizer implements
		IConnectionSettingsVisualizer {
	
	private ConnectionSettings _cs;

	public static final String BRACKET_OPEN = "("; //$NON-NLS-1$
	
	public static final String BRACKET_CLOSE = ")"; //$NON-NLS-1$
	
	public AConnectionSettingsVisualizer(ConnectionSettings cs)
	{
		_cs = cs; 
	}

	/**
	 * The label for the simple connection information.
	 * 
	 * @return The label for the simple connection information.
	 */
	protected abstract String infoLabel();
	
	/**
	 * The simple connection information.
	 * 
	 * @return The simple connection information, which does not contain any separators.
	 */
	protected abstract String info();
	
	/**
	 * The label for the first connection detail.
	 * 
	 * @return The label for the first connection detail.
	 */
	protected abstract String majorDetailLabel();
	
	/**
	 * The first connection detail, which is the most important one from all details not a part of the simple connection information.
	 * 
	 * @return The first connection detail, which is the most important one from all details not a part of the simple connection information.
	 */
	protected abstract String majorDetail();

	/**
	 * All other connection details.
	 * 
	 * @param labeled Indicates whether the details should be labeled or not.
	 * @return All other connection details, which are all details except for the simple connection information and the major connection detail.
	 */
	protected abstract String minorDetails(boolean labeled);
	
	@Override
	public String getConnectionInfo(boolean labeled) {
		StringBuilder ci = new StringBuilder();
		if (labeled)
		{
			ci.append(infoLabel());
			ci.append(" "); //$NON-NLS-1$
		}
		ci.append(info());
		return ci.toString();
	}
	

	/**
	 * Labeled extension gets "; " as the join; unlabeled uses the subclass separator, so whether
	 * that separator carries spacing is up to each subclass.
	 */
	@Override
	public String getExtendedConnectionInfo(boolean labelMainInfo, boolean labelExtensionInfo) {
		// assemble eci (extended connection info) from ci (connection info) and mi (major (detail) info)
		StringBuilder eci = new StringBuilder();
		eci.append(getConnectionInfo(labelMainInfo));
		
		if (labelExtensionInfo)
		{
			eci.append(";"); //$NON-NLS-1$
			eci.append(" "); //$NON-NLS-1$
		}
		else
		{
			eci.append(getDetailSeparator());
		}
		eci.append(getMajorConnectionDetailInfo(labelExtensionInfo));
		
		return eci.toString();
	}
	
	
	/**
	 * The label goes after the value, e.g. "9.600 baud"; subclasses wanting label-first override
	 * this method.
	 */
	@Override
	public String getMajorConnectionDetailInfo(boolean labeled) {
		StringBuilder mcdi = new StringBuilder();
		mcdi.append(majorDetail());
		if (labeled)
		{
			mcdi.append(" "); //$NON-NLS-1$
			mcdi.append(majorDetailLabel());
		}
		return mcdi.toString();
	}

	
	@Override
	public String getMinorConnectionDetailsInfo(boolean labeled) {
		StringBuilder mcdi = new StringBuilder();
		mcdi.append(minorDetails(labeled));
		return mcdi.toString();
	}

	
	/**
	 * Always appends a blank after the extended info, even when no minor details follow, so the
	 * result can end in a trailing space.
	 */
	@Override
	public String getFullConnectionDetailsInfo(boolean labeled) {
		// assemble fcdi (full connection details info) from mai (major info) and mi (minor info)
		StringBuilder fcdi = new StringBuilder();
		fcdi.append(getExtendedConnectionInfo(labeled, labeled));
		fcdi.append(" "); //$NON-NLS-1$
		
		String minor = getMinorConnectionDetailsInfo(labeled);
		// Brackets are added only when minor details are non-empty, so types without minor details
		// never show "()".
		if ((minor != null) && (!minor.isEmpty()))
		{
			fcdi.append(BRACKET_OPEN);
			fcdi.append(minor);
			fcdi.append(BRACKET_CLOSE);
		}
		
		return fcdi.toString();
	}


	/**
	 * Reads the comment from the settings given at construction; the reference is never replaced
	 * afterwards.
	 */
	@Override
	public String getConnectionComment() {
		return _cs.getComment();
	}
	
	public ConnectionSettings getConnectionSettings()
	{
		return _cs;
	}
}
