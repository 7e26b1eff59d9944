/*
 * Holds a variable's C access expression as two strings around an instance base, together with the
 * subscripts that need bounds checks. Elements are built one path step at a time and combined with
 * mergeInstance, which writes the outer step into the inner element. The finished string is read
 * as written, or with the shared-variable placeholder resolved to the value or mask member.
 */
package com.dravera.pas.hal.ccodegenerator.internal.common;

import java.util.ArrayList;
import java.util.List;

import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping.SharedVariablesElement;

/**
 * The C access path of a variable as two halves written around the instance base it is reached
 * from: the pre part goes in front of the base (dereferences, opening parentheses), the post part
 * after it (member accessors, subscripts, closing parentheses). A shared variable's post part holds
 * the placeholder %VALUE__OR__MASK% for the member of its value/mask pair. The array subscripts met
 * on the way are kept as the bounds checks of the access.
 */
public class InstanceElement {

	/** The placeholder for the value or mask member of a shared variable. */
	public static final String VALUE_OR_MASK = "%VALUE__OR__MASK%"; //$NON-NLS-1$

	private String pre;
	private String post;
	/**
	 * Filled in the order subscripts are met; mergeInstance appends the outer element's checks
	 * after the inner element's own.
	 */
	private final List<Subscript> check = new ArrayList<Subscript>();

	public InstanceElement(String pre, String post) {
		this.pre = pre == null ? "" : pre; //$NON-NLS-1$
		this.post = post == null ? "" : post; //$NON-NLS-1$
	}

	public String getPre() {
		return pre;
	}

	public String getPost() {
		return post;
	}

	public void setPre(String pre) {
		this.pre = pre;
	}

	public void setPost(String post) {
		this.post = post;
	}

	/** The subscripts whose bounds are checked before the access. */
	public List<Subscript> getCheck() {
		return check;
	}

	public void addCheck(Subscript subscript) {
		check.add(subscript);
	}

	/**
	 * Wraps this element around the given one, which then holds the whole path: this pre part goes
	 * in front of the other's pre part, this post part after the other's post part; the checks of
	 * both are kept.
	 */
	public void mergeInstance(InstanceElement inner) {
		// Example: this pre "(*", post ").x" around an inner pre "", post "p" leaves the inner
		// with pre "(*" and post "p).x", read as "(*p).x"; this element itself is unchanged.
		inner.pre = pre + inner.pre;
		inner.post = inner.post + post;
		inner.check.addAll(check);
	}

	/** The whole access as written, placeholder included. */
	public String getAsUniqueString() {
		return pre + post;
	}

	/** The whole access reading the value member of a shared variable. */
	public String getAsValue() {
		return getAsUniqueString().replace(VALUE_OR_MASK, SharedVariablesElement.VALUE.get());
	}

	/** The whole access reading the mask member of a shared variable. */
	public String getAsMask() {
		return getAsUniqueString().replace(VALUE_OR_MASK, SharedVariablesElement.MASK.get());
	}

	/** A copy with the placeholder replaced by the given member. */
	public InstanceElement replaceMaskValuePlaceholder(SharedVariablesElement element) {
		// The original keeps its placeholder; the copy gets a new check list that holds the same
		// Subscript objects.
		InstanceElement result = new InstanceElement(pre.replace(VALUE_OR_MASK, element.get()),
				post.replace(VALUE_OR_MASK, element.get()));
		result.check.addAll(check);
		return result;
	}

	@Override
	public String toString() {
		return getAsUniqueString();
	}
}
