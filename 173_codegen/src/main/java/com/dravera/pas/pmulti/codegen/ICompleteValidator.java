package com.dravera.pas.pmulti.codegen;

import java.util.Collection;

/**
 * Validates a complete pmulti project, or a selection of its pages.
 */
public interface ICompleteValidator {

	/**
	 * @return true if the pmulti program of the project is valid
	 */
	boolean isMultiValid();

	/**
	 * @param pPages the pages to validate
	 * @return true if the pages are valid
	 */
	boolean arePagesVaild(Collection<Object> pPages);

}
