// Stand-in for PLDroidPlayer: listener told when playback reached the end.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
