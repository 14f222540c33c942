// Stand-in (stubs/) for the mail library's part of a multipart body.
package com.fsck.k9.mail;

public abstract class BodyPart implements Part {
}
