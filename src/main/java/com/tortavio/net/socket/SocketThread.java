/*
 * Sends text messages over TCP on background threads, opening one connection per message. The host
 * comes from the current activity's shared preferences and the port is fixed. An I/O failure is
 * passed to a Handler as message 17 and shown as a toast on the current activity. runShutdown
 * cancels pending and running sends and swaps in a fresh executor so that later sends still work.
 */
package com.tortavio.net.socket;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tortavio.base.BaseActivity;
import com.tortavio.util.ActivityManager;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 处理socket链接子线程
 */
public class SocketThread {

    private static SocketThread instance;

    /**
     * With two threads, up to two sends can run at the same time, so message order on the wire is
     * not guaranteed.
     */
    private ScheduledExecutorService executor = Executors.newScheduledThreadPool(2);

    public static SocketThread getInstance() {
        if (instance == null) instance = new SocketThread();
        return instance;
    }


    public void sendMessage(String message) {
        // A delay of zero schedules the send at once.
        sendMessage(message, 0);
    }

    /**
     * Sends on the executor after delayedTime ms, one connection a message; a failure is shown
     * through the handler's message 17.
     */
    public void sendMessage(final String message, long delayedTime) {
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                // Try-with-resources closes the socket right after the write, and the host is
                // reread from preferences on every send.
                try (Socket socket = new Socket(getIp(), getPort())) {
                    socket.getOutputStream().write(message.getBytes("UTF-8"));
                } catch (IOException e) {
                    // Posting to the handler moves the toast off the worker thread onto the
                    // handler's looper.
                    Message msg = handler.obtainMessage(17);
                    msg.getData().putString("msg", e.toString());
                    handler.sendMessage(msg);
                }
            }
        }, delayedTime, TimeUnit.MILLISECONDS);
    }

    public void runShutdown() {
        // shutdownNow drops delayed sends that have not started and interrupts running ones; the
        // new pool lets later sendMessage calls proceed.
        executor.shutdownNow();
        executor = Executors.newScheduledThreadPool(2);
    }


    private String getIp() {
        SharedPreferences preferences = currentActivity().getSharedPreferences("ip_setting_key", Context.MODE_PRIVATE);
        return preferences.getString("ip_key", "");
    }

    private int getPort() {
        // The port is fixed at 33003, and only the host is configurable.
        return 33003;
    }

    private BaseActivity currentActivity() {
        return ActivityManager.getInstance().getCurrentActivity();
    }

    /**
     * This no-argument Handler binds to the looper of the thread that first calls getInstance, so
     * that thread must have a looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 17) {
                Bundle bundle = msg.getData();
                // A message 17 without a msg string is ignored.
                if (bundle.getString("msg") != null) {
                    Toast.makeText(SocketThread.this.currentActivity(), bundle.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

}
