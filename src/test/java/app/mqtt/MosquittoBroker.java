/*
 * Runs a local mosquitto broker for the MQTT tests and stops it on close. The constructor picks a
 * free port, writes a config for an anonymous listener on loopback, starts the binary and waits
 * until the port accepts connections. Callers connect through uri().
 */
package app.mqtt;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Debian's mosquitto on 127.0.0.1 and a free port, for the control tests. */
public final class MosquittoBroker implements AutoCloseable {
    private final Process process;
    private final File config;
    public final int port;

    public MosquittoBroker() throws IOException, InterruptedException {
        // The OS assigns a free port; the socket closes right away so the broker can bind to it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        config = File.createTempFile("mosquitto", ".conf");
        Files.write(config.toPath(), ("listener " + port + " 127.0.0.1\nallow_anonymous true\n").getBytes(StandardCharsets.UTF_8));
        // Uses the system binary path when it is executable, otherwise whatever mosquitto is on
        // the PATH.
        String binary = new File("/usr/sbin/mosquitto").canExecute() ? "/usr/sbin/mosquitto" : "mosquitto";
        process = new ProcessBuilder(binary, "-c", config.getPath()).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Up to 100 tries, 50 ms apart: roughly 5 s for the broker to start listening.
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(50);
            }
        }
        // On timeout the process is stopped and the config deleted before throwing.
        close();
        throw new IOException("mosquitto did not start on port " + port);
    }

    public String uri() {
        return "tcp://127.0.0.1:" + port;
    }

    @Override
    public void close() {
        process.destroy();
        config.delete();
    }
}
