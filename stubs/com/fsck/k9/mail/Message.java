// Stand-in (stubs/) for the mail library's message: a part with a uid and a set of flags.
package com.fsck.k9.mail;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public abstract class Message implements Part, Body {
    private String mUid;
    private final Set<Flag> mFlags = EnumSet.noneOf(Flag.class);

    public String getUid() {
        return mUid;
    }

    public void setUid(String uid) {
        mUid = uid;
    }

    public abstract String getMessageId();

    public Set<Flag> getFlags() {
        return Collections.unmodifiableSet(mFlags);
    }

    public boolean isSet(Flag flag) {
        return mFlags.contains(flag);
    }

    public void setFlag(Flag flag, boolean set) throws MessagingException {
        if (set) {
            mFlags.add(flag);
        } else {
            mFlags.remove(flag);
        }
    }

    public void setFlags(Set<Flag> flags, boolean set) throws MessagingException {
        for (Flag flag : flags) {
            setFlag(flag, set);
        }
    }

    public void destroy() throws MessagingException {
        setFlag(Flag.X_DESTROYED, true);
    }
}
