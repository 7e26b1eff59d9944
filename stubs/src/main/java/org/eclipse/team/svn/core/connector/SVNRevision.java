/*
 * Stand-in for Subversive (org.eclipse.team.svn), which Maven Central does not serve: only the
 * members this product calls; the Subversion work is handed on to SVNKit.
 */
package org.eclipse.team.svn.core.connector;

/**
 * A revision: the head of the repository or a revision number.
 */
public class SVNRevision {

	public static final SVNRevision HEAD = new SVNRevision();

	/** A revision given by its number. */
	public static class Number extends SVNRevision {

		private final long _number;

		public Number(long number) {
			_number = number;
		}

		public long getNumber() {
			return _number;
		}

		@Override
		public org.tmatesoft.svn.core.wc.SVNRevision toSVNKit() {
			return org.tmatesoft.svn.core.wc.SVNRevision.create(_number);
		}

		@Override
		public String toString() {
			return String.valueOf(_number);
		}
	}

	protected SVNRevision() {
	}

	public static Number fromNumber(long number) {
		return new Number(number);
	}

	/** The revision as SVNKit takes it. */
	public org.tmatesoft.svn.core.wc.SVNRevision toSVNKit() {
		return org.tmatesoft.svn.core.wc.SVNRevision.HEAD;
	}

	@Override
	public String toString() {
		return "HEAD"; //$NON-NLS-1$
	}
}
