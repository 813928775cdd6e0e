// Stand-in for the Hyphenate IM SDK: body with a file. Nothing is uploaded, so the remote
// url is the local file, which every reader on this device can open.
package com.hyphenate.chat;

import java.io.File;

public class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;

    public EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return localUrl;
    }

    public String getFileName() {
        return localUrl == null ? "" : new File(localUrl).getName();
    }
}
