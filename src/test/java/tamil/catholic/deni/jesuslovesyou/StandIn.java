package tamil.catholic.deni.jesuslovesyou;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

/**
 * Runs the stand-in server (java stubs/FeedServer.java PORT DATA_DIR) and points the JVM's proxy
 * at it, as the start command does.
 */
public final class StandIn {
    public static Path data;
    private static boolean temporary;
    private static Process server;
    private static int port;
    private static HttpServer elsewhere;
    private static final List<String> log = new CopyOnWriteArrayList<>();

    private StandIn() {
    }

    /** Starts the stand-in on an empty data folder; each test writes the records it needs. */
    public static void start() throws Exception {
        start(Files.createTempDirectory("standin"));
        temporary = true;
    }

    public static void start(Path dataDir) throws Exception {
        data = dataDir;
        temporary = false;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        server = new ProcessBuilder(java, "stubs/FeedServer.java", String.valueOf(port), dataDir.toString())
                .redirectErrorStream(true).start();
        log.clear();
        Thread reader = new Thread(() -> {
            try (BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = out.readLine()) != null; ) {
                    log.add(line);
                }
            } catch (IOException e) {
                // the server has stopped
            }
        });
        reader.setDaemon(true);
        reader.start();
        long until = System.currentTimeMillis() + 30_000;
        while (true) {
            try (Socket s = new Socket("127.0.0.1", port)) {
                break;
            } catch (IOException notYet) {
                if (!server.isAlive() || System.currentTimeMillis() > until) {
                    throw new IllegalStateException("stand-in did not start: " + log);
                }
                Thread.sleep(50);
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    public static void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (server != null) {
            server.destroy();
        }
        if (temporary) {
            try {
                delete("");
            } catch (IOException e) {
                // left for the system to clean up
            }
            temporary = false;
        }
    }

    /**
     * Until back(), the app's requests go to a server that answers every address with this text,
     * or, given null, to a port where nothing answers.
     */
    public static void elsewhere(String text) throws IOException {
        int other;
        if (text == null) {
            try (ServerSocket free = new ServerSocket(0)) {
                other = free.getLocalPort();
            }
        } else {
            elsewhere = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            elsewhere.createContext("/", exchange -> {
                byte[] body = text.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            elsewhere.start();
            other = elsewhere.getAddress().getPort();
        }
        System.setProperty("http.proxyPort", String.valueOf(other));
    }

    /** Sends the app's requests to the stand-in again. */
    public static void back() {
        System.setProperty("http.proxyPort", String.valueOf(port));
        if (elsewhere != null) {
            elsewhere.stop(0);
            elsewhere = null;
        }
    }

    /** Writes one record (key, value, key, value, …) into the data folder. */
    public static void write(String file, String... keysAndValues) throws IOException {
        Path path = data.resolve(file);
        Files.createDirectories(path.getParent());
        try (Writer w = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                w.write(keysAndValues[i] + "=" + keysAndValues[i + 1] + "\n");
            }
        }
    }

    /** Deletes a folder of the data with all it holds. */
    public static void delete(String folder) throws IOException {
        Path root = data.resolve(folder);
        if (Files.exists(root)) {
            try (java.util.stream.Stream<Path> files = Files.walk(root)) {
                for (Path f : (Iterable<Path>) files.sorted(java.util.Comparator.reverseOrder())::iterator) {
                    Files.delete(f);
                }
            }
        }
    }

    /** Copies a file of the sample data (stubs/data) into the data folder under another name. */
    public static void copySample(String sample, String file) throws IOException {
        Path path = data.resolve(file);
        Files.createDirectories(path.getParent());
        Files.copy(Paths.get("stubs/data").resolve(sample), path);
    }

    /** Whether the stand-in has answered a request for this address (host and path) with 200. */
    public static boolean served(String address) throws InterruptedException {
        // The server logs a request after answering it.
        for (int i = 0; i < 100 && !log.contains("200 " + address); i++) {
            Thread.sleep(20);
        }
        return log.contains("200 " + address);
    }

    /** Runs the main looper until the condition holds; fetches finish on their own threads. */
    public static void await(BooleanSupplier condition) {
        long until = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > until) {
                throw new AssertionError("timed out; stand-in log: " + log);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
