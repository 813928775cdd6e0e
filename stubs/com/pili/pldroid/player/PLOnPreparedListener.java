// Stand-in for PLDroidPlayer: listener told when the source is open and ready to start.
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
