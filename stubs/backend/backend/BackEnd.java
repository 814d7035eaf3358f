// Stand-in for the app's back end (the game's HTTPS web service, which can't be had here): a plain
// in-memory server on 127.0.0.1, reached through the JVM's proxy settings, with a certificate it makes
// for the address of data.json that this JVM alone trusts. Server-side settings come from
// stubs/backend/data.json (or the file named by -Dbackend.data); what the app posts is kept in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class BackEnd {
    private static final Gson GSON = new Gson();
    private static final String[] TILE_KEYS = {"eventID", "departmentID", "name", "category", "webUrl", "imageUrl", "newImageUrl",
            "inviteText", "leagueName", "activity", "Joined", "challengeNames", "gameTypeCategory", "header", "tabsHeader", "tabsOrder"};
    private static final Random RANDOM = new Random();

    private static HttpServer server;
    private static HttpsServer secure;
    private static ServerSocket front;
    private static JsonObject data;
    private static JsonObject settings;
    private static String version;
    private static long loadedAt;
    private static int nextRider, nextActivity, nextBoard, nextComment;
    private static final Map<String, List<Map<String, String>>> requests = new LinkedHashMap<>();
    private static final Map<String, Map<String, String>> riders = new LinkedHashMap<>();
    private static final Map<String, String> otps = new HashMap<>();
    private static final List<Map<String, String>> fixtures = new ArrayList<>();
    private static final List<Map<String, String>> results = new ArrayList<>();
    private static final Map<String, Map<String, String>> boards = new LinkedHashMap<>();
    private static final Map<String, Set<String>> likes = new HashMap<>();
    private static final List<Map<String, String>> comments = new ArrayList<>();
    private static final Set<String> deleted = new HashSet<>();
    private static final List<Map<String, String>> notifications = new ArrayList<>();

    private BackEnd() {
    }

    /** Starts the server once and points the JVM's HTTP and HTTPS proxies at it; returns its port. */
    public static synchronized int start() {
        if (server == null) {
            reset();
            try {
                SSLContext tls = tls(str(data, "address"));
                HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                secure = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                secure.setHttpsConfigurator(new HttpsConfigurator(tls));
                front = new ServerSocket(Integer.getInteger("backend.port", 0), 50, InetAddress.getLoopbackAddress());
            } catch (IOException | GeneralSecurityException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", BackEnd::handle);
            secure.createContext("/", BackEnd::handle);
            // threads started from a daemon thread are daemons too, so the server never holds the JVM open
            Thread starter = daemon(() -> {
                server.start();
                secure.start();
            });
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ServerSocket listening = front;
            int inner = server.getAddress().getPort();
            int innerTls = secure.getAddress().getPort();
            daemon(() -> {
                try {
                    while (true) {
                        Socket client = listening.accept();
                        daemon(() -> relay(client, inner, innerTls));
                    }
                } catch (IOException closed) {
                }
            });
        }
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port()));
        }
        System.setProperty("http.nonProxyHosts", "");
        return port();
    }

    private static SSLContext keys;

    /**
     * The server's TLS keys, made once a JVM with the JDK's keytool: a self-signed certificate for this
     * address, which the same context trusts alone.
     */
    private static SSLContext tls(String address) throws IOException, GeneralSecurityException, InterruptedException {
        if (keys == null) {
            Path dir = Files.createTempDirectory("backend");
            Path store = dir.resolve("backend.p12");
            char[] pass = Long.toHexString(RANDOM.nextLong()).toCharArray();
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                    "-dname", "CN=" + address, "-ext", "SAN=ip:" + address, "-storetype", "PKCS12",
                    "-keystore", store.toString(), "-storepass", new String(pass), "-keypass", new String(pass))
                    .redirectErrorStream(true).start();
            String said = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (keytool.waitFor() != 0) throw new IOException("keytool: " + said);
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(store)) {
                ks.load(in, pass);
            }
            Files.delete(store);
            Files.delete(dir);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(ks);
            keys = SSLContext.getInstance("TLS");
            keys.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        }
        return keys;
    }

    public static synchronized int port() {
        return front == null ? -1 : front.getLocalPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            secure.stop(0);
            try {
                front.close();
            } catch (IOException ignored) {
            }
            server = null;
            secure = null;
            front = null;
        }
    }

    /**
     * Passes one proxy connection on to the HttpServer, or, for an HTTPS tunnel ("CONNECT host:443"), to the
     * HttpsServer once the tunnel is granted. A request for a bare host ("GET http://www.google.com HTTP/1.1",
     * the app's reachability probe) gets the "/" that HttpServer needs to find a context.
     */
    private static void relay(Socket client, int inner, int innerTls) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            String first = line(in);
            boolean tunnel = first.startsWith("CONNECT ");
            while (tunnel && !line(in).isBlank()) {
                // the tunnel request's headers end at the first empty line
            }
            try (Socket s = new Socket(InetAddress.getLoopbackAddress(), tunnel ? innerTls : inner)) {
                if (tunnel) {
                    c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    first = first.replaceFirst("^(\\S+ \\w+://[^/?\\s]+)([?\\s])", "$1/$2");
                    s.getOutputStream().write(first.getBytes(StandardCharsets.ISO_8859_1));
                }
                pipe(in, s);
                s.getInputStream().transferTo(c.getOutputStream());
            }
        } catch (IOException ignored) {
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b >= 0; b = in.read()) {
            line.write(b);
            if (b == '\n') break;
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    /** Copies what the client sends on to the server, on a thread of its own. */
    private static void pipe(InputStream in, Socket s) {
        daemon(() -> {
            try {
                in.transferTo(s.getOutputStream());
                s.shutdownOutput();
            } catch (IOException ignored) {
            }
        });
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        t.start();
        return t;
    }

    /** Back to the data file's state: riders, fixtures, seed results; forgets everything posted. */
    public static synchronized void reset() {
        try {
            String path = System.getProperty("backend.data", "stubs/backend/data.json");
            data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("back-end data file: " + e, e);
        }
        settings = data.getAsJsonObject("settings");
        version = str(settings, "version2");
        loadedAt = System.currentTimeMillis();
        requests.clear(); riders.clear(); otps.clear(); fixtures.clear(); results.clear(); boards.clear();
        likes.clear(); comments.clear(); deleted.clear(); notifications.clear();
        nextRider = 0; nextActivity = 1; nextBoard = 5001; nextComment = 1;
        for (JsonElement e : data.getAsJsonArray("riders")) {
            Map<String, String> r = strings(e.getAsJsonObject());
            riders.put(r.get("rider_id"), r);
            nextRider = Math.max(nextRider, Integer.parseInt(r.get("rider_id")));
        }
        nextRider++;
        for (JsonElement e : data.getAsJsonArray("fixtures")) {
            Map<String, String> f = strings(e.getAsJsonObject());
            f.put("at", String.valueOf(loadedAt + Long.parseLong(f.get("minutes")) * 60000));
            f.putIfAbsent("toss", "1");
            f.put("gameOver", "0");
            f.put("result", "");
            f.put("winTeamID", "");
            fixtures.add(f);
        }
        for (JsonElement e : data.getAsJsonArray("results")) {
            Map<String, String> r = strings(e.getAsJsonObject());
            long at = loadedAt + Long.parseLong(r.remove("minutes")) * 60000;
            r.put("startDate", date(at));
            r.put("endDate", date(at + 600000));
            saveResult(r.remove("script"), r);
        }
    }

    /** The OTP the server made (or the rider's fixed one) for this mobile number, or null. */
    public static synchronized String otpFor(String mobile) {
        Map<String, String> r = riderByMobile(mobile);
        return otps.getOrDefault(mobile, r == null ? null : r.get("otp"));
    }

    /** The parameters of each request to a script ("submitFeedback", "ashtachamma/submitFeedback.php"), in order. */
    public static synchronized List<Map<String, String>> requests(String script) {
        return new ArrayList<>(requests.getOrDefault(name(script), List.of()));
    }

    /** Messages the server was asked to send (chukabaraAppNotification, notifyPlayerCode). */
    public static synchronized List<Map<String, String>> notifications() {
        return new ArrayList<>(notifications);
    }

    /** The rider registered under this mobile number, or null. */
    public static synchronized Map<String, String> rider(String mobile) {
        Map<String, String> r = riderByMobile(mobile);
        return r == null ? null : new LinkedHashMap<>(r);
    }

    /** The version that checkChaukabaraAppVersion.php reports. */
    public static synchronized void setVersion(String v) {
        version = v;
    }

    /** Moves a fixture's time to this many minutes from now. */
    public static synchronized void moveFixture(String matchID, int minutes) {
        for (Map<String, String> f : fixtures) {
            if (f.get("matchID").equals(matchID)) f.put("at", String.valueOf(System.currentTimeMillis() + minutes * 60000L));
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null ? "/" : uri.getPath();
            int code = 200;
            String type;
            byte[] body;
            if (path.contains("/images/")) {
                type = "image/png";
                body = placeholder(uri.getRawPath());
            } else if (path.endsWith(".php") && !(ex instanceof HttpsExchange)) {
                // the scripts answer over HTTPS alone, as the app calls them
                code = 403;
                type = "text/plain; charset=utf-8";
                body = "HTTPS only".getBytes(StandardCharsets.UTF_8);
            } else if (path.endsWith(".php")) {
                Map<String, String> p = form(uri.getRawQuery());
                p.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                Object answer = call(name(path), p);
                if (answer == null) {
                    code = 404;
                    answer = map("response", "false", "resultStatus", "No such script: " + path);
                }
                type = "application/json; charset=utf-8";
                body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            } else {
                type = "text/html; charset=utf-8";
                body = ("<html><body><h3>" + uri.getHost() + path.replace("<", "") + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static synchronized Object call(String script, Map<String, String> p) {
        requests.computeIfAbsent(script, k -> new ArrayList<>()).add(p);
        String rider = p.getOrDefault("rider_id", p.getOrDefault("riderID", ""));
        switch (script) {
            case "chaukabaraLogin": return login(p);
            case "validateOTP": return validateOtp(p);
            case "getAshtaTypesV5": {
                Map<String, Object> tiles = map("home", tiles("home"), "departmentTiles", tiles("departmentTiles"), "friends", tiles("friends"));
                return map("masterRoles", str(settings, "masterRoles"), "rollTime", str(settings, "rollTime"),
                        "checkInTimeout", str(settings, "checkInTimeout"), "requesTime", str(settings, "requesTime"),
                        "backgroungImage", str(settings, "backgroungImage"), "messages", strings(settings.getAsJsonObject("messages")),
                        "resultStatus", tiles);
            }
            case "getAshtaTypesV3": return map("response", "true", "masterRoles", str(settings, "masterRoles"), "resultStatus", tiles("home"));
            case "checkChaukabaraAppVersion": return map("version2", version);
            case "submitCBOnlineResults": case "submitCBResults": case "submitCBTourneyResults": {
                if (p.getOrDefault("matchID", "").isEmpty()) return map("response", "false", "resultStatus", "Match ID is missing");
                saveResult(script, p);
                return map("response", "true", "resultStatus", "Result saved");
            }
            case "cbBoardSetupSave": {
                String id = String.valueOf(nextBoard++);
                boards.put(id, new LinkedHashMap<>(p));
                return map("response", "true", "resultStatus", id);
            }
            case "cbBoardSetup": {
                Map<String, String> b = boards.get(p.getOrDefault("testID", "").trim());
                if (b == null) return map("response", "false", "resultStatus", "No board saved with Test ID " + p.get("testID"));
                Map<String, Object> board = new LinkedHashMap<>();
                for (String k : "pawn1 pawn2 pawn3 pawn4 pawn5 pawn6 pawn7 pawn8 rollturn p1strikes p2strikes p1goals p2goals rollValues".split(" ")) {
                    board.put(k, b.getOrDefault(k, k.equals("rollValues") ? "" : "0"));
                }
                return map("response", "true", "resultStatus", board);
            }
            case "submitFeedback": {
                if (!p.getOrDefault("ratings", "").matches("[1-5](\\.0)?")) return map("response", "false", "resultStatus", "Please give a rating");
                return map("response", "true", "resultStatus", "Thank you for your feedback");
            }
            case "chukabaraAppNotification": {
                notifications.add(p);
                return map("response", "true", "resultStatus", "Notification sent to " + fullName(p.get("oppriderID")));
            }
            case "notifyPlayerCode": {
                String mobile = p.getOrDefault("oppMobileNumber", "");
                if (mobile.isEmpty()) return map("response", "false", "resultStatus", "Mobile number is missing");
                notifications.add(p);
                Map<String, String> r = riderByMobile(mobile);
                return map("response", "true", "resultStatus", "Invitation sent to " + (r == null ? mobile : fullName(r.get("rider_id"))));
            }
            case "familyGroupIds": {
                List<Object> members = new ArrayList<>();
                for (String id : groupOf(rider)) members.add(map("riderID", id, "name", fullName(id)));
                return members.isEmpty() ? map("response", "false", "resultStatus", "You are not in a family group")
                        : map("response", "true", "resultStatus", members);
            }
            case "fixtures": {
                List<Object> rows = fixturesOf(p.get("eventID"), null, p.get("roundType")).stream().map(BackEnd::fixtureRow).collect(Collectors.toList());
                return map("response", rows.isEmpty() ? "false" : "true", "resultData", rows, "resultStatus", rows.isEmpty() ? "No fixtures" : "");
            }
            case "fixturesTourney": return fixturesTourney(p, rider);
            case "myMatches": return myMatches(p, rider);
            case "chaukabaraFixtures": {
                List<Map<String, String>> all = fixturesOf(p.get("eventID"), null, null);
                if (all.isEmpty()) return map("success", "false", "message", "No fixtures found");
                List<Object> rows = new ArrayList<>();
                for (Map<String, String> f : fixturesOf(p.get("eventID"), null, p.get("round"))) {
                    rows.add(map("matchID", f.get("matchID"), "player1ID", f.get("teamA"), "player2ID", f.get("teamB"), "matchDate", date(at(f)),
                            "venue", f.getOrDefault("venue", ""), "result", f.get("result"), "player1Name", fullName(f.get("teamA")),
                            "player2Name", fullName(f.get("teamB")), "p1ProfilePic", picture(f.get("teamA")), "p2ProfilePic", picture(f.get("teamB")),
                            "winTeamID", f.get("winTeamID"), "winnerName", f.get("winTeamID").isEmpty() ? "" : fullName(f.get("winTeamID"))));
                }
                return map("success", "true", "chaukaMatches", map("roundNames", rounds(all), "matches", rows), "message", "");
            }
            case "chaukaFixtureResults": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, String> f : fixturesOf(p.get("eventID"), null, p.get("round"))) {
                    if (f.get("gameOver").equals("1")) rows.add(previousRow(f, "leagueName", f.getOrDefault("challenge", "")));
                }
                return map("success", "true", "chaukaMatches", map("matches", rows), "message", rows.isEmpty() ? "No results yet" : "");
            }
            case "familyLeaderboard": return groupLeaderboard(p.get("eventID"));
            case "familyLeaderboardIndividual": case "familyLeaderboardPage": return individualLeaderboard(script, p, rider);
            case "timelineActivitiesV8": return timeline(p, rider);
            case "likeandComment": return likeAndComment(p, rider);
            case "comments": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, String> c : comments) {
                    if (c.get("activity_id").equals(p.get("activityID"))) rows.add(withName(c));
                }
                return rows.isEmpty() ? map("response", "false", "resultStatus", "No comments yet") : map("response", "true", "resultStatus", rows);
            }
            case "updateComment": {
                for (Map<String, String> c : comments) {
                    if (c.get("id").equals(p.get("commentID"))) {
                        if (!c.get("rider_id").equals(rider)) return status("false", "You can delete only your own comments");
                        comments.remove(c);
                        return status("true", "Comment deleted");
                    }
                }
                return status("false", "Comment not found");
            }
            case "likedNames": {
                Map<String, String> me = riders.getOrDefault(rider, Map.of());
                List<Object> rows = new ArrayList<>();
                for (String id : likes.getOrDefault(p.getOrDefault("activityID", ""), Set.of())) {
                    String mobile = riders.getOrDefault(id, Map.of()).getOrDefault("mobileNumber", "");
                    rows.add(map("name", fullName(id), "followingStatus", follows(me.get("mobileNumber"), mobile) ? "1" : "0",
                            "mobileNumber", mobile, "rider_id", id));
                }
                return rows.isEmpty() ? map("response", "false", "resultStatus", "No likes yet") : map("response", "true", "resultStatus", rows);
            }
            case "scoreCard": return scoreCard(p.getOrDefault("matchID", ""));
            case "deleteAshtaActivity": {
                Map<String, String> a = activity(p.get("activityID"));
                if (a == null || !playedBy(a, rider)) a = latest(p.getOrDefault("matchID", ""), rider);
                if (a == null || !playedBy(a, rider) || deleted.contains(rider + ":" + a.get("activityID"))) return status("false", "Activity not found");
                deleted.add(rider + ":" + a.get("activityID"));
                return status("true", "Activity deleted");
            }
            case "followData": {
                String me = p.getOrDefault("follower", "");
                List<Object> followers = new ArrayList<>(), following = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("follows")) {
                    String a = e.getAsJsonArray().get(0).getAsString(), b = e.getAsJsonArray().get(1).getAsString();
                    if (b.equals(me)) followers.add(person(a));
                    if (a.equals(me)) following.add(person(b));
                }
                return map("resultStatus", "true", "reportStatus", map("followers", followers, "following", following));
            }
            case "countryCodes": {
                List<Object> rows = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("countries")) rows.add(map("name", str(e.getAsJsonObject(), "name"), "code", str(e.getAsJsonObject(), "code")));
                return map("countries", rows);
            }
            case "countryFilters": case "countryFilter": {
                List<String> countries = new ArrayList<>(), states = new ArrayList<>(), cities = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("countries")) {
                    JsonObject c = e.getAsJsonObject();
                    countries.add(str(c, "name"));
                    if (!str(c, "name").equalsIgnoreCase(p.getOrDefault("country", ""))) continue;
                    for (Map.Entry<String, JsonElement> s : c.getAsJsonObject("states").entrySet()) {
                        states.add(s.getKey());
                        if (s.getKey().equalsIgnoreCase(p.getOrDefault("state", ""))) s.getValue().getAsJsonArray().forEach(x -> cities.add(x.getAsString()));
                    }
                }
                return map("resultStatus", "true", "countries", countries, "states", states, "cities", cities);
            }
            case "profileDetails": {
                Map<String, String> r = riders.get(rider);
                return r == null ? status("false", "Rider not found") : map("resultStatus", "true", "reportStatus", "", "riderData", riderData(r));
            }
            case "updateProfile": {
                Map<String, String> r = riders.get(rider);
                if (r == null) return status("false", "Rider not found");
                for (String k : new String[]{"firstName", "lastName", "organization", "country", "state", "city"}) {
                    if (p.containsKey(k)) r.put(k, p.get(k));
                }
                return status("true", "Profile updated");
            }
            case "sharePhoto":
                return p.getOrDefault("image", "").isEmpty() ? status("false", "Please choose a photo") : status("true", "Photo shared");
            case "validateCode": {
                for (Map<String, String> f : fixtures) {
                    if (f.get("matchID").equals(p.get("matchID")) && f.containsKey("codeA") && f.get("codeA").equals(p.get("playerACode"))
                            && f.getOrDefault("codeB", "").equals(p.get("playerBCode"))) return map("response", "true", "resultStatus", "Codes are valid");
                }
                return map("response", "false", "resultStatus", "Invalid codes");
            }
            default:
                return null;
        }
    }

    private static Object login(Map<String, String> p) {
        String mobile = p.getOrDefault("mobileNumber", "");
        Map<String, String> r = riderByMobile(mobile);
        if ("register".equals(p.get("type"))) {
            if (r != null) return status("false", "This mobile number is already registered, please log in");
            if (p.getOrDefault("firstName", "").trim().isEmpty()) return status("false", "Please enter your first name");
        } else if (r == null) {
            return status("false", "This mobile number is not registered, please register");
        }
        String otp = r != null && r.containsKey("otp") ? r.get("otp") : String.format("%04d", RANDOM.nextInt(10000));
        otps.put(mobile, otp);
        return status("true", "OTP has been sent to " + p.getOrDefault("code", "") + " " + mobile);
    }

    private static Object validateOtp(Map<String, String> p) {
        String mobile = p.getOrDefault("mobileNumber", "");
        String otp = otpFor(mobile);
        if (otp == null || !otp.equals(p.getOrDefault("generatedOTP", "").trim())) return status("false", "Invalid OTP");
        Map<String, String> r = riderByMobile(mobile);
        if ("register".equals(p.get("type"))) {
            if (r != null) return status("false", "This mobile number is already registered, please log in");
            r = new LinkedHashMap<>(Map.of("rider_id", String.valueOf(nextRider++), "mobileNumber", mobile, "code", p.getOrDefault("code", ""),
                    "userType", "player"));
            r.put("firstName", p.getOrDefault("firstName", ""));
            r.put("lastName", p.getOrDefault("lastName", ""));
            riders.put(r.get("rider_id"), r);
        } else if (r == null) {
            return status("false", "This mobile number is not registered, please register");
        }
        otps.remove(mobile);
        r.put("token", p.getOrDefault("id", ""));
        return map("resultStatus", "true", "reportStatus", "register".equals(p.get("type")) ? "Registered successfully" : "Logged in successfully",
                "riderData", riderData(r));
    }

    private static void saveResult(String script, Map<String, String> p) {
        Map<String, String> r = new LinkedHashMap<>(p);
        r.put("script", script);
        Map<String, String> f = fixture(r.get("matchID"));
        r.putIfAbsent("team_A_ID", f != null ? f.get("teamA") : r.getOrDefault("deviceRiderID", ""));
        r.putIfAbsent("team_B_ID", f != null ? f.get("teamB") : "");
        r.put("at", String.valueOf(System.currentTimeMillis()));
        for (int i = 0; i < results.size(); i++) {
            Map<String, String> old = results.get(i);
            if (old.get("matchID").equals(r.get("matchID")) && old.getOrDefault("startDate", "").equals(r.getOrDefault("startDate", ""))) {
                r.put("activityID", old.get("activityID"));
                results.set(i, r);
                r = null;
                break;
            }
        }
        if (r != null) {
            r.put("activityID", String.valueOf(nextActivity++));
            results.add(r);
        }
        if (f != null) {
            f.put("gameOver", "1");
            f.put("result", p.getOrDefault("result", ""));
            f.put("winTeamID", p.getOrDefault("winTeamID", ""));
        }
    }

    private static Object fixturesTourney(Map<String, String> p, String rider) {
        String event = p.get("eventID"), round = p.getOrDefault("roundType", "");
        List<String> rounds = rounds(fixturesOf(event, null, null)), roundsInd = rounds(fixturesOf(event, rider, null));
        List<Object> all = fixturesOf(event, null, round.isEmpty() && !rounds.isEmpty() ? rounds.get(0) : round)
                .stream().map(BackEnd::fixtureRow).collect(Collectors.toList());
        List<Object> mine = fixturesOf(event, rider, round.isEmpty() && !roundsInd.isEmpty() ? roundsInd.get(0) : round)
                .stream().map(BackEnd::fixtureRow).collect(Collectors.toList());
        return map("messages", strings(settings.getAsJsonObject("messages")), "enableTime", str(settings, "enableTime"),
                "waitingTime", str(settings, "waitingTime"),
                "response", all.isEmpty() ? "false" : "true", "roundData", roundRows(rounds), "resultData", all,
                "responseIND", mine.isEmpty() ? "false" : "true", "roundDataIND", roundRows(roundsInd), "resultDataIND", mine,
                "reportStatus", "No matches found");
    }

    private static Object myMatches(Map<String, String> p, String rider) {
        List<Object> next = new ArrayList<>(), previous = new ArrayList<>();
        for (Map<String, String> f : fixturesOf(p.get("eventID"), rider, null)) {
            if (f.get("gameOver").equals("1")) {
                previous.add(previousRow(f));
            } else {
                next.add(map("matchID", f.get("matchID"), "player1ID", f.get("teamA"), "player2ID", f.get("teamB"),
                        "player1Name", fullName(f.get("teamA")), "player2Name", fullName(f.get("teamB")),
                        "p1ProfilePic", picture(f.get("teamA")), "p2ProfilePic", picture(f.get("teamB")), "toss", f.get("toss"),
                        "matchDate", date(at(f)), "type", f.get("round")));
            }
        }
        List<Object> tiles = tiles("tourney");
        if (next.isEmpty() && previous.isEmpty()) return map("success", "false", "message", "No matches found", "listofTiles", tiles);
        return map("success", "true", "matchEnableTime", settings.get("matchEnableTime").getAsInt(),
                "matchTimeoutTime", settings.get("matchTimeoutTime").getAsInt(), "chatFeature", settings.get("chatFeature").getAsInt(),
                "myMatches", map("matches", next), "previousMatchesCount", previous.size(), "previousMatches", map("matches", previous),
                "tilesStatus", tiles.isEmpty() ? "false" : "true", "listofTiles", tiles, "message", "");
    }

    private static Object groupLeaderboard(String event) {
        Map<String, int[]> stats = stats(event);
        List<Map<String, Object>> groups = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("groups")) {
            List<Map<String, Object>> rows = new ArrayList<>();
            int total = 0;
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("members")) {
                rows.add(standing(m.getAsString(), stats));
                total += points(stats.get(m.getAsString()));
            }
            rows.sort(Comparator.comparing((Map<String, Object> r) -> -Integer.parseInt((String) r.get("points"))));
            groups.add(map("name", str(e.getAsJsonObject(), "name"), "points", String.valueOf(total), "data", rows));
        }
        groups.sort(Comparator.comparing((Map<String, Object> g) -> -Integer.parseInt((String) g.get("points"))));
        return map("groups", groups);
    }

    private static Object individualLeaderboard(String script, Map<String, String> p, String rider) {
        Map<String, int[]> stats = stats(p.get("eventID"));
        List<String> ranked = new ArrayList<>(stats.keySet());
        ranked.sort(Comparator.comparing((String id) -> -points(stats.get(id))).thenComparing(id -> -stats.get(id)[1]).thenComparing(id -> stats.get(id)[0]));
        int rank = ranked.indexOf(rider) + 1;
        List<Object> rows = new ArrayList<>();
        for (String id : ranked) rows.add(standing(id, stats));
        Map<String, Object> answer = map("rank", rank == 0 ? "-" : String.valueOf(rank), "totalRecords", String.valueOf(ranked.size()),
                "totalMatches", String.valueOf(stats.containsKey(rider) ? stats.get(rider)[0] : 0));
        if (script.equals("familyLeaderboardPage")) {
            int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
            answer.put("individual", rows.subList(Math.min(rows.size(), (page - 1) * 20), Math.min(rows.size(), page * 20)));
        } else {
            Map<String, Object> mine = rank == 0 ? null : standing(rider, stats);
            if (mine != null) mine.put("rank", String.valueOf(rank));
            answer.put("individual", map("top", rows.subList(0, Math.min(10, rows.size())), "playerData", mine == null ? List.of() : List.of(mine)));
        }
        return answer;
    }

    private static Object timeline(Map<String, String> p, String rider) {
        List<Map<String, String>> mine = new ArrayList<>();
        for (int i = results.size() - 1; i >= 0; i--) {
            Map<String, String> r = results.get(i);
            if (playedBy(r, rider) && !deleted.contains(rider + ":" + r.get("activityID"))) mine.add(r);
        }
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        List<Object> rows = new ArrayList<>();
        for (Map<String, String> r : mine.subList(Math.min(mine.size(), (page - 1) * 20), Math.min(mine.size(), page * 20))) {
            String a = r.get("team_A_ID"), b = r.get("team_B_ID"), id = r.get("activityID"), start = r.getOrDefault("startDate", "");
            if (start.isEmpty()) start = date(Long.parseLong(r.get("at")));
            Map<String, String> f = fixture(r.get("matchID"));
            Set<String> liked = likes.getOrDefault(id, Set.of());
            rows.add(map("avgspeed", "", "distance", "", "rideDate", start.split(" ")[0], "rideTime", start.substring(start.indexOf(' ') + 1),
                    "activityID", id, "challengeID", r.getOrDefault("eventID", ""), "elapsedTime", r.getOrDefault("duration", ""),
                    "accessType", "public", "errorText", "", "mapRestrict", "0", "dataRestrict", "0", "activityMode", "Ashta Chamma",
                    "name", fullName(a), "likeCount", String.valueOf(liked.size()), "likedbyme", liked.contains(rider) ? 1 : 0,
                    "commentCount", String.valueOf(comments.stream().filter(c -> c.get("activity_id").equals(id)).count()),
                    "reportCount", r.getOrDefault("reports", "0"), "activityName", "Ashta Chamma", "description", r.getOrDefault("result", ""),
                    "ChallengeName", f == null ? "" : f.getOrDefault("challenge", ""), "calories", "", "activityIcon", image("activity.png"),
                    "versus", fullName(b), "oppRiderID", b, "goals", pair(r, "goals"), "moves", pair(r, "moves"),
                    "matchResult", r.getOrDefault("result", ""), "webUrl", "", "matchID", r.get("matchID"), "activityBased", "match",
                    "pace", "", "sets", "", "activityImages", List.of(), "rider_id", a, "backgroundImage", image("board.png"),
                    "rounds", f == null ? "Friendly match" : f.get("round"), "profileUrl", picture(a), "oppname", fullName(b),
                    "oppprofileUrl", picture(b)));
        }
        return map("count", rows.size(), "respText", "No activities yet", "resultStatus", rows);
    }

    private static Object likeAndComment(Map<String, String> p, String rider) {
        Map<String, String> a = activity(p.get("activityID"));
        if (a == null) return status("false", "Activity not found");
        if (p.containsKey("comment")) {
            if (p.get("comment").trim().isEmpty()) return status("false", "Please write a comment");
            comments.add(new LinkedHashMap<>(Map.of("id", String.valueOf(nextComment++), "rider_id", rider, "activity_id", a.get("activityID"),
                    "comment", p.get("comment"), "createdDate", date(System.currentTimeMillis()), "status", "1")));
            return status("true", "Comment posted");
        }
        if (p.containsKey("reportText")) {
            a.put("reports", String.valueOf(Integer.parseInt(a.getOrDefault("reports", "0")) + 1));
            return status("true", "Reported");
        }
        Set<String> liked = likes.computeIfAbsent(a.get("activityID"), k -> new LinkedHashSet<>());
        if ("1".equals(p.get("like"))) {
            liked.add(rider);
            return status("true", "Liked");
        }
        liked.remove(rider);
        return status("true", "Unliked");
    }

    private static Object scoreCard(String matchID) {
        Map<String, String> r = latest(matchID, null);
        if (r == null) return map("success", "false", "message", "Score card not found");
        String a = r.get("team_A_ID"), b = r.get("team_B_ID");
        Map<String, String> f = fixture(matchID);
        List<String> earlier = new ArrayList<>();
        for (Map<String, String> o : results) {
            if (o != r && playedBy(o, a) && playedBy(o, b)) earlier.add(o.getOrDefault("result", ""));
        }
        Map<String, Object> d = map("startDate", r.getOrDefault("startDate", ""), "teamAName", fullName(a), "teamBName", fullName(b),
                "result", r.getOrDefault("result", ""), "leagueName", f == null ? "" : f.getOrDefault("challenge", ""),
                "p1Profile", picture(a), "p2profile", picture(b), "teamARoles", r.getOrDefault("teamARoles", ""),
                "teamBRoles", r.getOrDefault("teamBRoles", ""), "matches", earlier);
        for (String k : new String[]{"p1goals", "p2goals", "p1moves", "p2moves", "p1rolls", "p2rolls", "p1strikes", "p2strikes"}) {
            d.put(k, r.getOrDefault(k, "").isEmpty() ? "0" : r.get(k));
        }
        return map("success", "true", "data", d, "message", "");
    }

    private static Map<String, int[]> stats(String event) {
        Map<String, int[]> stats = new LinkedHashMap<>();
        for (Map<String, String> r : results) {
            if (event != null && !event.isEmpty() && !event.equals(r.get("eventID"))) continue;
            boolean draw = "1".equals(r.get("drawStatus")) || r.getOrDefault("winTeamID", "").isEmpty();
            for (String id : new String[]{r.get("team_A_ID"), r.get("team_B_ID")}) {
                if (id == null || id.isEmpty()) continue;
                int[] s = stats.computeIfAbsent(id, k -> new int[4]);
                s[0]++;
                if (draw) s[3]++;
                else if (id.equals(r.get("winTeamID"))) s[1]++;
                else s[2]++;
            }
        }
        return stats;
    }

    private static int points(int[] s) {
        return s == null ? 0 : s[1] * settings.get("pointsWin").getAsInt() + s[3] * settings.get("pointsDraw").getAsInt();
    }

    private static Map<String, Object> standing(String id, Map<String, int[]> stats) {
        int[] s = stats.getOrDefault(id, new int[4]);
        return map("riderID", id, "name", fullName(id), "matches", String.valueOf(s[0]), "wins", String.valueOf(s[1]),
                "looses", String.valueOf(s[2]), "points", String.valueOf(points(s)),
                "mobileNumber", riders.getOrDefault(id, Map.of()).getOrDefault("mobileNumber", ""));
    }

    private static List<Map<String, String>> fixturesOf(String event, String rider, String round) {
        return fixtures.stream()
                .filter(f -> event == null || event.isEmpty() || f.get("eventID").equals(event))
                .filter(f -> rider == null || f.get("teamA").equals(rider) || f.get("teamB").equals(rider))
                .filter(f -> round == null || round.isEmpty() || f.get("round").equals(round))
                .sorted(Comparator.comparing(BackEnd::at)).collect(Collectors.toList());
    }

    private static Map<String, Object> fixtureRow(Map<String, String> f) {
        String a = f.get("teamA"), b = f.get("teamB");
        return map("matchID", f.get("matchID"), "eventID", f.get("eventID"), "team_A_ID", a, "team_B_ID", b, "matchDate", date(at(f)),
                "result", f.get("result"), "gameOver", f.get("gameOver"), "teamAName", fullName(a), "teamBName", fullName(b), "toss", f.get("toss"),
                "teamAOrg", riders.getOrDefault(a, Map.of()).getOrDefault("organization", ""),
                "teamBOrg", riders.getOrDefault(b, Map.of()).getOrDefault("organization", ""),
                "playerACode", f.getOrDefault("codeA", ""), "playerBCode", f.getOrDefault("codeB", ""), "masterRoles", str(settings, "masterRoles"),
                "tAProfile", picture(a), "tBProfile", picture(b), "ChallengeName", f.getOrDefault("challenge", ""), "round", f.get("round"));
    }

    private static Map<String, Object> previousRow(Map<String, String> f, Object... more) {
        Map<String, Object> row = map("player1ID", f.get("teamA"), "player2ID", f.get("teamB"), "player1Name", fullName(f.get("teamA")),
                "player2Name", fullName(f.get("teamB")), "p1ProfilePic", picture(f.get("teamA")), "p2ProfilePic", picture(f.get("teamB")),
                "result", f.get("result"), "matchDate", date(at(f)), "winTeamID", f.get("winTeamID"), "type", f.get("round"));
        row.putAll(map(more));
        return row;
    }

    private static List<String> rounds(List<Map<String, String>> list) {
        return new ArrayList<>(list.stream().map(f -> f.get("round")).collect(Collectors.toCollection(LinkedHashSet::new)));
    }

    private static List<Object> roundRows(List<String> rounds) {
        return rounds.stream().map(r -> map("rounds", r)).collect(Collectors.toList());
    }

    private static List<Object> tiles(String kind) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonObject("tiles").getAsJsonArray(kind)) {
            Map<String, String> given = strings(e.getAsJsonObject());
            Map<String, Object> tile = new LinkedHashMap<>();
            for (String k : TILE_KEYS) tile.put(k, given.getOrDefault(k, ""));
            String web = given.getOrDefault("webUrl", "");
            if (!web.isEmpty() && !web.startsWith("http")) tile.put("webUrl", str(data, "webBase") + web);
            if (tile.get("imageUrl").equals("")) tile.put("imageUrl", image("tiles/" + URLEncoder.encode(given.get("name"), StandardCharsets.UTF_8) + ".png"));
            if (tile.get("newImageUrl").equals("")) tile.put("newImageUrl", tile.get("imageUrl"));
            list.add(tile);
        }
        return list;
    }

    private static List<String> groupOf(String rider) {
        for (JsonElement e : data.getAsJsonArray("groups")) {
            List<String> members = new ArrayList<>();
            e.getAsJsonObject().getAsJsonArray("members").forEach(m -> members.add(m.getAsString()));
            if (members.contains(rider)) return members;
        }
        return List.of();
    }

    private static boolean follows(String follower, String followed) {
        for (JsonElement e : data.getAsJsonArray("follows")) {
            if (e.getAsJsonArray().get(0).getAsString().equals(follower) && e.getAsJsonArray().get(1).getAsString().equals(followed)) return true;
        }
        return false;
    }

    private static Map<String, Object> person(String mobile) {
        Map<String, String> r = riderByMobile(mobile);
        return map("mobileNumber", mobile, "firstName", r == null ? mobile : r.get("firstName"), "lastName", r == null ? "" : r.get("lastName"));
    }

    private static Map<String, Object> riderData(Map<String, String> r) {
        Map<String, Object> d = new LinkedHashMap<>();
        for (String k : new String[]{"rider_id", "firstName", "lastName", "mobileNumber", "city", "state", "country", "organization"}) {
            d.put(k, r.getOrDefault(k, ""));
        }
        d.put("userType", r.getOrDefault("userType", "player"));
        d.put("profileUrl", picture(r.get("rider_id")));
        return d;
    }

    private static Map<String, Object> withName(Map<String, String> c) {
        Map<String, Object> row = new LinkedHashMap<>(c);
        row.put("name", fullName(c.get("rider_id")));
        return row;
    }

    private static Map<String, String> riderByMobile(String mobile) {
        if (mobile == null || mobile.trim().isEmpty()) return null;
        for (Map<String, String> r : riders.values()) {
            if (mobile.trim().equals(r.get("mobileNumber"))) return r;
        }
        return null;
    }

    private static Map<String, String> fixture(String matchID) {
        for (Map<String, String> f : fixtures) {
            if (f.get("matchID").equals(matchID)) return f;
        }
        return null;
    }

    private static Map<String, String> activity(String activityID) {
        for (Map<String, String> r : results) {
            if (r.get("activityID").equals(activityID)) return r;
        }
        return null;
    }

    private static Map<String, String> latest(String matchID, String rider) {
        for (int i = results.size() - 1; i >= 0; i--) {
            Map<String, String> r = results.get(i);
            if (r.get("matchID").equals(matchID) && (rider == null || playedBy(r, rider))) return r;
        }
        return null;
    }

    private static boolean playedBy(Map<String, String> r, String rider) {
        return rider != null && !rider.isEmpty() && (rider.equals(r.get("team_A_ID")) || rider.equals(r.get("team_B_ID")));
    }

    private static String pair(Map<String, String> r, String what) {
        String a = r.getOrDefault("p1" + what, ""), b = r.getOrDefault("p2" + what, "");
        return (a.isEmpty() ? "0" : a) + "-" + (b.isEmpty() ? "0" : b);
    }

    private static String fullName(String id) {
        Map<String, String> r = riders.get(id);
        return r == null ? (id == null ? "" : id) : (r.get("firstName") + " " + r.getOrDefault("lastName", "")).trim();
    }

    private static String picture(String id) {
        return image("profile/" + id + ".png");
    }

    /** A plain picture for an image URL: one solid colour a name, so that tiles and players tell apart; pale for a
     *  background. A tile's picture carries the tile's name, as the real back end's do. */
    private static byte[] placeholder(String path) throws IOException {
        String name = URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), StandardCharsets.UTF_8);
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color colour = name.startsWith("background") ? new Color(0xF3EBDD) : Color.getHSBColor((name.hashCode() & 0xFFFF) / 65536f, 0.55f, 0.8f);
        g.setColor(colour);
        g.fillRect(0, 0, 96, 96);
        if (path.contains("/tiles/")) label(g, name.replaceFirst("\\.png$", ""), colour);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Draws the words centred on a 96-pixel square, one word a line, in the largest size that fits; dark on a light colour. */
    private static void label(Graphics2D g, String text, Color back) {
        String[] lines = text.split(" ");
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(back.getRed() * 299 + back.getGreen() * 587 + back.getBlue() * 114 > 150000 ? Color.BLACK : Color.WHITE);
        FontMetrics m;
        int size = 22;
        do {
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size--));
            m = g.getFontMetrics();
        } while (size > 6 && (m.getHeight() * lines.length > 88 || widest(m, lines) > 88));
        int y = (96 - m.getHeight() * lines.length) / 2 + m.getAscent();
        for (String line : lines) {
            g.drawString(line, (96 - m.stringWidth(line)) / 2, y);
            y += m.getHeight();
        }
    }

    private static int widest(FontMetrics m, String[] lines) {
        int w = 0;
        for (String line : lines) w = Math.max(w, m.stringWidth(line));
        return w;
    }

    private static String image(String name) {
        return str(data, "imageBase") + name;
    }

    private static long at(Map<String, String> f) {
        return Long.parseLong(f.get("at"));
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static Map<String, Object> status(String result, String report) {
        return map("resultStatus", result, "reportStatus", report);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> strings(JsonObject o) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive()) m.put(e.getKey(), e.getValue().getAsString());
        }
        return m;
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static String name(String script) {
        String s = script.substring(script.lastIndexOf('/') + 1);
        return s.endsWith(".php") ? s.substring(0, s.length() - 4) : s;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> p = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) return p;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            p.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return p;
    }
}
