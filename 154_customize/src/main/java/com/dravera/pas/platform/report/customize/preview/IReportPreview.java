package com.dravera.pas.platform.report.customize.preview;

import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.ITemplate;

/**
 * Shows how a report template looks and measures its blocks as shown.
 */
public interface IReportPreview {

	/**
	 * Shows the template's blocks.
	 */
	void previewContents(ITemplate template);

	/**
	 * @param blockType
	 *            the block, or null for all blocks together
	 * @param unit
	 *            unit of the result, or null for pixels
	 * @return the height as shown, or null if the block has not been shown yet
	 */
	Double getBlockHeight(BlockType blockType, PrintConstants.Scale unit);
}
