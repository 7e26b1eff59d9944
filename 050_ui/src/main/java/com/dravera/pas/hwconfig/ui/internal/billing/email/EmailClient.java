/*
 * Builds a mailto URI from a recipient, subject, body and attachment paths, then hands it to the
 * desktop's default mail handler. createEmail must run before sendMail, and the stored URI is the
 * only state the two share.
 */
package com.dravera.pas.hwconfig.ui.internal.billing.email;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Email client class.
 *
 *
 */
public class EmailClient {

    private URI _emailUri;

    /**
     * Create an email
     */
    public void createEmail(final String to, final String subject, final String body, 
            final List<File> attachments) throws MailException {
        try {
            _emailUri = createURI(to, subject, body, attachments);
        } catch (UnsupportedEncodingException e) {
            throw new MailException("Unsupported encoding type used", e);
        } catch (URISyntaxException e) {
            throw new MailException("Unable to create Email URI", e);
        }
    }

    /**
     * Send the email
     */
    public void sendMail() throws MailException {
        // Enforces the call order: sendMail before any createEmail, or a second sendMail after a
        // successful one, fails here.
        if (_emailUri == null) {
            throw new MailException("Email has not been created yet!");
        }

        try {
            Desktop.getDesktop().mail(_emailUri);
        } catch (IOException e) {
            throw new MailException("Error sending Email", e);
        }

        // Cleared only after mail() returns, so each created email is handed off at most once; on
        // IOException the URI is kept and sendMail can be retried.
        _emailUri = null;
    }

    private URI createURI(final String to, final String subject, final String body, 
            final List<File> attachments) throws UnsupportedEncodingException, URISyntaxException {
        final StringBuilder buff = new StringBuilder();

        buff.append("mailto:");
        buff.append(safelyEncode(to));
        buff.append("?subject=");
        buff.append(safelyEncode(subject));
        buff.append("&body=");
        buff.append(safelyEncode(body));
        
        // A null list adds no attach parameters; each file adds one, carrying its encoded absolute
        // path.
        if (attachments != null) {
            for (File attachment : attachments) {
                buff.append("&attach=");
                buff.append(safelyEncode(attachment.getAbsolutePath()));
            }
        }

        return new URI(buff.toString());
    }

    private String safelyEncode(String str) throws UnsupportedEncodingException {
        // Null becomes an empty value. URLEncoder turns a space into '+', which is rewritten to
        // %20, so "Bill of Materials" becomes Bill%20of%20Materials; a literal '+' was already
        // encoded as %2B and is left alone.
        return str == null ? "" : URLEncoder.encode(str, "UTF-8").replace("+", "%20");
    }
}
