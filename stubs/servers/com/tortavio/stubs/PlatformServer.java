/*
 * Stand-in for the display platform, which can't be had here: listens on 127.0.0.1 at the port
 * that SocketThread uses and prints each command that it receives, one a line. Tests read the
 * same commands from its queue.
 */
package com.tortavio.stubs;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class PlatformServer extends Thread {

    public static final int PORT = 33003;

    private static PlatformServer instance;

    public final BlockingQueue<String> commands = new LinkedBlockingQueue<>();
    private final ServerSocket serverSocket;

    private PlatformServer() throws IOException {
        serverSocket = new ServerSocket(PORT, 50, InetAddress.getByName("127.0.0.1"));
        setDaemon(true);
        start();
    }

    /** The one listener of this process, started on first use. */
    public static synchronized PlatformServer get() throws IOException {
        if (instance == null) instance = new PlatformServer();
        return instance;
    }

    @Override
    public void run() {
        while (true) {
            try (Socket socket = serverSocket.accept()) {
                String command = new String(socket.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                System.out.println("platform <- " + command);
                commands.add(command);
            } catch (IOException e) {
                return;
            }
        }
    }
}
