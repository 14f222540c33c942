// Stand-in (stubs/) for the mail library's multipart body: an ordered list of body parts.
package com.fsck.k9.mail;

import java.util.ArrayList;
import java.util.List;

public abstract class Multipart implements Body {
    private final List<BodyPart> mParts = new ArrayList<>();

    public void addBodyPart(BodyPart part) {
        mParts.add(part);
    }

    public List<BodyPart> getBodyParts() {
        return mParts;
    }
}
