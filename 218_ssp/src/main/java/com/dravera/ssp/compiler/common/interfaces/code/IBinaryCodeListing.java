/*
 * Code listing that stores binary code blocks keyed by a target string and can return all stored
 * blocks at once.
 */
package com.dravera.ssp.compiler.common.interfaces.code;

import java.util.Collection;

public interface IBinaryCodeListing extends ICodeListingBase{
	 IBinaryCodeBlock getCode(String target);
	 void setCode(String target, IBinaryCodeBlock codeBlock);
	 Collection<? extends IBinaryCodeBlock> getAllCodeBlocks();
}
