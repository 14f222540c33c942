// Stand-in (stubs/) for the mail library's fetch profile: the list of items a fetch is to load.
package com.fsck.k9.mail;

import java.util.ArrayList;

public class FetchProfile extends ArrayList<FetchProfile.Item> {
    public enum Item {
        BODY
    }
}
