// Stand-in for PLDroidPlayer: listener told when error while opening or playing (-2 open failed, -3 i/o error).
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
