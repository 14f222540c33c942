// Stand-in (stubs/) for the mail library's listener that is told of each message a folder hands
// back.
package com.fsck.k9.mail;

public interface MessageRetrievalListener {
    void messageFinished(Message message, int number, int ofTotal);
}
