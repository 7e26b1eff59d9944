package com.dravera.pas.motion.common.logic.resource;

import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Gateway used for obtaining the {@link TransactionalEditingDomain} of a
 * project.
 */
public class TransactionEditingDomainGateway {

	/**
	 * Kept only as a pass-through to the project; a null project throws a NullPointerException.
	 */
	@Deprecated
	public static TransactionalEditingDomain getTransactionEditingDomain(
			MotionProject mproject) {
		return mproject.getTransactionalEditingDomain();
	}
}
