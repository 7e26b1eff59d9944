/*
 * Declares validate() for a whole page, plus checks on its connection list, block list and page
 * info. Each list check takes the whole EList, so any per-item rule runs inside that one call.
 */
package com.dravera.pas.pmulti.migration.model.validation;

import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.migration.model.MConnection;
import com.dravera.pas.pmulti.migration.model.MPageInfo;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.pmulti.migration.model.MPage}.
 */
public interface MPageValidator {
	boolean validate();

	boolean validateConnections(EList<MConnection> value);
	boolean validateBlocks(EList<MBlock> value);
	boolean validateInfo(MPageInfo value);
}
