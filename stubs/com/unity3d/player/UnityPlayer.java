// Stand-in for the Unity engine's player, which ships only inside the engine: the host side sets
// currentActivity, and each message sent to Unity is printed and queued for the host to wait on.
package com.unity3d.player;

import android.app.Activity;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class UnityPlayer {
    public static Activity currentActivity;
    public static final BlockingQueue<String> messages = new LinkedBlockingQueue<>();

    /**
     * Unlike Unity, no GameObject method is called here; gameObject and method are only printed.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println(gameObject + "." + method + ": " + message);
        messages.add(message);
    }
}
