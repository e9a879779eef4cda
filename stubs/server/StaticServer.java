/*
 * main loads the key store, builds a TLS context from it and passes both listening sockets to
 * serve. serve accepts connections on a daemon thread and gives each connection its own thread.
 * handle reads only the request line and headers, drops the query, and decodes the path with '+'
 * kept literal. It then resolves the path under www, where anything that normalizes outside www
 * counts as not found, and picks the content type from the file extension.
 */
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.Map;
import javax.net.ssl.*;

/**
 * Stand-in for the app's static resource hosts (static.app-resources.example, static.wallpaper.example)
 * in tests. Run in its own JVM: java stubs/server/StaticServer.java stubs/server
 * Answers GET <path> with the file <dir>/www/<Host header>/<URL-decoded path>, 404 when it is missing.
 * HTTPS on 127.0.0.1:443 (<dir>/server.jks, password changeit) and HTTP on 127.0.0.1:80; prints "ready"
 * once listening and exits when stdin closes.
 * Own JVM on purpose: inside a Robolectric test JVM, Conscrypt is the first security provider and the
 * JDK's TLS server classes fail to initialise.
 */
public class StaticServer {
  static final Map<String, String> TYPES = Map.of(
      "json", "application/json; charset=utf-8", "png", "image/png",
      "jpg", "image/jpeg", "jpeg", "image/jpeg", "gif", "image/gif");
  static Path www;

  public static void main(String[] args) throws Exception {
    File dir = new File(args.length > 0 ? args[0] : ".");
    www = dir.toPath().resolve("www").toAbsolutePath().normalize();
    KeyStore ks = KeyStore.getInstance("JKS");
    try (InputStream in = new FileInputStream(new File(dir, "server.jks"))) { ks.load(in, "changeit".toCharArray()); }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
    kmf.init(ks, "changeit".toCharArray());
    SSLContext ssl = SSLContext.getInstance("TLS");
    ssl.init(kmf.getKeyManagers(), null, null);
    InetAddress loopback = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
    serve(ssl.getServerSocketFactory().createServerSocket(443, 50, loopback));
    serve(new ServerSocket(80, 50, loopback));
    System.out.println("ready");
    System.out.flush();
    while (System.in.read() != -1) { }
    System.exit(0);
  }

  static void serve(ServerSocket server) {
    Thread t = new Thread(() -> {
      while (true) {
        final Socket s;
        try { s = server.accept(); } catch (IOException e) { return; }
        new Thread(() -> handle(s)).start();
      }
    });
    t.setDaemon(true);
    t.start();
  }

  static void handle(Socket sock) {
    try (Socket s = sock) {
      BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
      String path = in.readLine().split(" ")[1];
      String host = "";
      for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) {
        if (line.regionMatches(true, 0, "Host:", 0, 5)) host = line.substring(5).trim().replaceFirst(":\\d+$", "");
      }
      int queryStart = path.indexOf('?');
      if (queryStart >= 0) path = path.substring(0, queryStart);
      path = URLDecoder.decode(path.replace("+", "%2B"), StandardCharsets.UTF_8);
      Path file = www.resolve(host.toLowerCase() + "/" + path).normalize();
      boolean found = file.startsWith(www) && Files.isRegularFile(file);
      byte[] body = found ? Files.readAllBytes(file) : new byte[0];
      String name = file.getFileName().toString();
      String type = TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1).toLowerCase(), "application/octet-stream");
      OutputStream out = s.getOutputStream();
      out.write(((found ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found") + "\r\nContent-Type: " + type
          + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
      out.write(body);
      out.flush();
    } catch (Exception e) {
      System.err.println("static server: " + e);
    }
  }
}
