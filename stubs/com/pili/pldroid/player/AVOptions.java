// Stand-in for PLDroidPlayer: player options by name ("timeout", "start-position", ...). The
// stand-in player plays from the start with its defaults, so it keeps none.
package com.pili.pldroid.player;

public class AVOptions {
    public void setInteger(String key, int value) {
    }
}
