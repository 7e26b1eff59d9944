/*
 * One query that hands back the licensed blocks in use as a list of BlockInfo beans, leaving how
 * they are found to the implementation.
 */
package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.services.core.logic.beans.info.BlockInfo;

import java.util.List;

/**
 * Lists the blocks a project uses that need a licence.
 */
public interface IBlockInfo {

	public List<BlockInfo> getBlocksUsed();
}
