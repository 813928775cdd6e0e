// Stand-in for the Hyphenate IM SDK: video body with its thumbnail and length in seconds.
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMFileMessageBody {
    private final String thumbnailUrl;
    private final int duration;

    public EMVideoMessageBody(String localUrl, String thumbnailUrl, int duration) {
        super(localUrl);
        this.thumbnailUrl = thumbnailUrl;
        this.duration = duration;
    }

    public String getLocalThumb() {
        return thumbnailUrl;
    }

    public int getDuration() {
        return duration;
    }
}
