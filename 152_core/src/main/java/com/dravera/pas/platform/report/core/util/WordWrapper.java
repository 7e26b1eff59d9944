/*
 * Marks soft break points in text and wraps it in an html element; toWrappedHtml runs wrap and
 * then toHtml, while encodeHTMLChars escapes '<' on its own.
 */
package com.dravera.pas.platform.report.core.util;

public final class WordWrapper {

	private static final String HTML_FORMAT = "<html>%s</html>";

	private static final String OPTIONAL_LINE_WRAP_TAG = "<a/>";

	private static WordWrapper instance;

	private WordWrapper() {
	}

	/**
	 * The second null check inside the lock keeps two threads that both saw null from each
	 * creating an instance.
	 */
	public static WordWrapper getInstance() {
		if (instance == null) {
			synchronized (WordWrapper.class) {
				if (instance == null) {
					instance = new WordWrapper();
				}
			}
		}

		return instance;
	}

	public String toWrappedHtml(String text, int maxUnwrappedWordLength) {
		return toHtml(wrap(text, maxUnwrappedWordLength));
	}

	public String toHtml(String text) {
		return String.format(HTML_FORMAT, text);
	}

	/**
	 * Inserts optional line break tags at soft line wrap points: after every
	 * non-whitespace separator and after each letter or digit once a word has
	 * reached the given length.
	 */
	public String wrap(String text, int maxUnwrappedWordLength) {
		StringBuilder builder = new StringBuilder();
		int wordLength = 0;

		for (char c : text.toCharArray()) {
			builder.append(c);

			if (Character.isLetterOrDigit(c)) {
				wordLength++;
				// With a limit of 3, "abcd-ef" becomes "abc<a/>d<a/>-<a/>ef": a tag follows each
				// letter from the third on, and at a limit of 1 or less it follows every letter.
				if (wordLength >= maxUnwrappedWordLength) {
					builder.append(OPTIONAL_LINE_WRAP_TAG);
				}
			} else {
				// Whitespace restarts the count but gets no tag.
				wordLength = 0;
				if (!Character.isWhitespace(c)) {
					builder.append(OPTIONAL_LINE_WRAP_TAG);
				}
			}
		}

		return builder.toString();
	}

	public static String encodeHTMLChars(String line) {
		StringBuilder builder = new StringBuilder();
		// Only '<' is replaced; every other character is copied unchanged.
		for (int i = 0; i < line.length(); i++) {
			if (line.charAt(i) == '<') {
				builder.append("&lt;");
			} else {
				builder.append(line.charAt(i));
			}
		}
		return builder.toString();
	}
}
