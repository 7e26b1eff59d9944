/*
 * Single-method interface that gives callers an editing domain without their knowing what kind of
 * object owns it.
 */
package com.dravera.pas.platform.core.transactions;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Something that owns a transactional editing domain, usually a project. The active provider
 * supplies the workspace editing domain (see PlatformTransactionUtils).
 */
public interface ITedProvider {

	public TransactionalEditingDomain getTransactionalEditingDomain();
}
