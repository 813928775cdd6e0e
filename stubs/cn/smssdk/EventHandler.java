// Stand-in for Mob SMSSDK: receiver of SMS verification events.
package cn.smssdk;

public class EventHandler {
    /** result is SMSSDK.RESULT_COMPLETE (-1) on success; on failure data is a Throwable with a JSON message. */
    public void afterEvent(int event, int result, Object data) {
    }
}
