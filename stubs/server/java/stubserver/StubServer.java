/*
 * Keeps the whole backend state in memory as String-keyed maps whose keys are the JSON field names
 * the app reads, so users, tips, messages and chats are LinkedHashMaps held in the collections
 * below. REST calls flow from serve into handle, or into multipart and upload for the profile
 * picture. These read or change that state under the instance lock and return an envelope map that
 * Gson writes out. The test-facing methods change the same state and, for tips, messages and
 * chats, broadcast through push after leaving the lock. userView and tipView shape a stored record
 * into what the app parses.
 */
package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stands in for the app's backend (which can't be had): REST on localhost:8080 (POST /api/&lt;EventName&gt; with the
 * ServerRequest envelope, multipart POST /api/UploadProfile, GET of uploaded files) and socket.io on localhost:8081
 * ("req" SocketRegister acknowledged; pushes as "res"). Replies are computed from the state below, which starts from
 * seed.json. OTPs are random and printed here, in place of the SMS gateway.
 * One server per JVM: start() in another class loader (another Robolectric sandbox) stops the running one and takes
 * over the ports.
 */
public class StubServer {
    /**
     * serializeNulls keeps keys whose value is null, such as an open tip's Profitloss.
     * LONG_OR_DOUBLE parses whole JSON numbers as Long and others as Double, so seed values arrive
     * as Long unless they have a fraction.
     */
    static final Gson GSON = new GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    /**
     * Thread name that links servers across class loaders: each loader has its own static
     * instance, so start can find a running server from another loader only by this name.
     */
    static final String KEEPER = "stubserver-keeper";
    private static StubServer instance;

    /**
     * Users keyed by _id in insertion order; byMobile depends on that order when several entries
     * share a mobile number.
     */
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /**
     * otps holds the unused OTP per mobile and loses it on use; lastOtps keeps the latest one
     * sent, used or not, for tests.
     */
    final Map<String, String> otps = new HashMap<>(), lastOtps = new HashMap<>();
    /**
     * Ids of users who called UserForgotPassword; each entry allows one UserChangePassword without
     * the old password.
     */
    final Set<String> resets = new HashSet<>();
    final List<Map<String, Object>> tips = new ArrayList<>(), messages = new ArrayList<>(), chats = new ArrayList<>(),
            calls = new ArrayList<>(), deliveries = new ArrayList<>();
    /**
     * Uploaded files, keyed by their path without the leading slash, which is how serve looks them
     * up.
     */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /**
     * Maps each socket session id to the UniqueId it registered with. The map is concurrent
     * because socket.io threads write it without the instance lock.
     */
    final Map<UUID, String> sockets = new ConcurrentHashMap<>();
    final Map<String, Object> seed, manager, tipDefaults;
    final SecureRandom random = new SecureRandom();
    /**
     * Millis of the last push date handed out by pushStamp.
     */
    long lastPush;
    HttpServer http;
    SocketIOServer io;
    Thread keeper;

    public static synchronized StubServer start() {
        // A server from this class loader whose keeper still runs is reused. Otherwise every
        // keeper thread, possibly from another loader, is interrupted so that its server stops and
        // frees the ports, with a wait of up to 10 s for each.
        if (instance != null && instance.keeper.isAlive()) return instance;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals(KEEPER)) {
                t.interrupt();
                try { t.join(10000); } catch (InterruptedException e) { throw new RuntimeException(e); }
            }
        }
        StubServer s = new StubServer();
        // Retries listen every 2 s for up to 300000 ms (five minutes, about 150 attempts) before
        // giving up.
        for (long end = System.currentTimeMillis() + 300000; !s.listen(); ) { // ports held by another process: wait for them
            if (System.currentTimeMillis() > end) throw new IllegalStateException("stub server: ports 8080/8081 stay in use");
            try { Thread.sleep(2000); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        return instance = s;
    }

    public static void main(String[] args) throws InterruptedException {
        // The keeper sleeps until interrupted, so a standalone run lasts until its keeper is
        // interrupted.
        start().keeper.join();
    }

    @SuppressWarnings("unchecked")
    StubServer() {
        // seed.json is read from the classpath into nested maps; the tip and message maps are
        // changed in place below.
        seed = GSON.fromJson(new InputStreamReader(StubServer.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8), Map.class);
        manager = (Map<String, Object>) seed.get("manager");
        tipDefaults = (Map<String, Object>) seed.get("tipDefaults");
        long now = System.currentTimeMillis();
        int i = 0;
        for (Map<String, Object> t : (List<Map<String, Object>>) seed.get("tips")) {
            // DaysAgo becomes a date. Each entry is also moved back one second more than the one
            // before it, and the count carries on through the messages. With i at 2 and DaysAgo 1,
            // the stamp is now minus 86400000 ms minus 2000 ms, so entries from the same day keep
            // distinct, ordered dates.
            String date = stamp(now - ((Number) t.remove("DaysAgo")).longValue() * 86400000L - (i++) * 1000L);
            storeTip(t, date);
        }
        for (Map<String, Object> m : (List<Map<String, Object>>) seed.get("messages")) {
            m.put("SendDate", stamp(now - ((Number) m.remove("DaysAgo")).longValue() * 86400000L - (i++) * 1000L));
            m.put("_id", id());
            messages.add(m);
        }
    }

    /** False while another process holds the ports. */
    boolean listen() {
        try {
            // socket.io opens first; if the HTTP bind then fails, the catch stops it so 8081 is
            // free for the next try.
            Configuration c = new Configuration();
            c.setHostname("localhost");
            c.setPort(8081);
            // Lets the port be bound again right after an earlier server on it has closed.
            c.getSocketConfig().setReuseAddress(true);
            io = new SocketIOServer(c);
            io.addEventListener("req", Map.class, (client, data, ack) -> {
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("EventName", data.get("EventName"));
                if ("SocketRegister".equals(data.get("EventName"))) {
                    Object d = data.get("Data");
                    // Data that is not an object gives an empty uid, and a missing UniqueId
                    // becomes the text null through String.valueOf.
                    String uid = d instanceof Map ? String.valueOf(((Map<?, ?>) d).get("UniqueId")) : "";
                    // A session that registers again overwrites its earlier uid.
                    sockets.put(client.getSessionId(), uid);
                    reply.putAll(envelope(true, 200, "Socket Registered", map("SocketId", client.getSessionId().toString(), "Uid", uid)));
                } else {
                    reply.putAll(envelope(false, 404, "Unknown event", null));
                }
                log("socket req " + data.get("EventName") + " -> " + reply.get("ReturnMsg"));
                // The reply goes out only when the client asked for an acknowledgement.
                if (ack.isAckRequested()) ack.sendAckData(reply);
            });
            // Disconnected sessions are dropped, so socketUsers lists only open connections.
            io.addDisconnectListener(client -> sockets.remove(client.getSessionId()));
            io.start();
            http = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
            http.createContext("/", this::serve);
            // Daemon threads, so request handling never keeps the JVM alive.
            http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stubserver-http"); t.setDaemon(true); return t; }));
            http.start();
        } catch (Exception e) {
            if (io != null) io.stop();
            // Only a BindException, thrown directly or as the cause, means the ports are busy; it
            // gives false so start retries. Any other failure ends start.
            if (!(e instanceof java.net.BindException) && !(e.getCause() instanceof java.net.BindException)) throw new RuntimeException("stub server could not start", e);
            log("ports 8080/8081 in use, waiting");
            return false;
        }
        // The keeper sleeps until interrupted and then stops both servers; start in another class
        // loader finds it by its name.
        keeper = new Thread(() -> {
            try { Thread.sleep(Long.MAX_VALUE); } catch (InterruptedException e) { stop(); }
        }, KEEPER);
        keeper.setDaemon(true);
        keeper.start();
        log("listening: REST http://localhost:8080/api/, socket.io http://localhost:8081");
        return true;
    }

    /** Stops both servers and frees the ports. */
    public void stop() {
        // http.stop(0) closes at once, without waiting for exchanges still running.
        io.stop();
        http.stop(0);
        log("stopped");
    }

    // ------------------------------------------------------------------ Java API for tests and runs

    /** The last OTP sent to this mobile number (used or not). */
    public synchronized String lastOtp(String mobile) {
        // Synchronized with handle, so an OTP sent by a Register that has already returned is
        // visible here.
        return lastOtps.get(mobile);
    }

    /** A verified user with an active plan; returns its _id. */
    public synchronized String createUser(String name, String mobile, String password, String... segments) {
        Map<String, Object> u = newUser(mobile, "plan");
        u.putAll(map("UserName", name, "EmailId", name.toLowerCase().replace(' ', '.') + "@example.com", "Password", password,
                "Segment", new ArrayList<>(Arrays.asList(segments)), "State", "Maharashtra", "City", "Mumbai", "Verified", true));
        return (String) u.get("_id");
    }

    /** The stored user (live map: changes made to it are what the app sees next). */
    public synchronized Map<String, Object> user(String idOrMobile) {
        // Looks up by _id first and falls back to byMobile, so either key works.
        Map<String, Object> u = users.get(idOrMobile);
        return u != null ? u : byMobile(idOrMobile);
    }

    /** The user's plan ran out: service stopped, expiry yesterday. */
    public synchronized void expireUser(String uid) {
        // uid must be a stored user id. Yesterday's ExpireDate also makes userView report stop
        // from then on.
        users.get(uid).putAll(map("Service", "stop", "ExpireDate", day(-1)));
    }

    /** Stores a tip (defaults from seed.json fill what is not given) and pushes AddPerformance; returns its _id. */
    public String addTip(Map<String, Object> fields) {
        // The tip is stored under the lock and broadcast after the lock is released. tipView with
        // a null uid gives an empty MyStatus, because no status entry has a null UserId.
        Map<String, Object> t;
        synchronized (this) {
            // The caller's map is copied, so the fields passed in are not changed.
            t = storeTip(new LinkedHashMap<>(fields), pushStamp());
        }
        push("AddPerformance", tipView(t, null));
        return (String) t.get("_id");
    }

    /** Stores a message for a segment and pushes SendMessage. */
    public void sendMessage(String text, String segment) {
        Map<String, Object> m;
        synchronized (this) {
            String date = pushStamp();
            // SendDate and CreateDate share one pushStamp value, so each message carries a later
            // date than the previous push.
            m = map("_id", id(), "Segment", segment, "Message", text, "SendDate", date, "CreateDate", date);
            messages.add(m);
        }
        push("SendMessage", m);
    }

    /** Stores a support-chat reply from the user's relationship manager and pushes SupportChat. */
    public void answerChat(String uid, String text) {
        Map<String, Object> c;
        synchronized (this) {
            Map<String, Object> u = users.get(uid);
            // uid must be a stored user id. The reply goes from the manager to the user, with
            // IsWeb true.
            c = chat(uid, manager.get("_id"), manager.get("Name"), uid, u.get("UserName"), text, true, pushStamp());
        }
        push("SupportChat", c);
    }

    /** All tips, oldest first (live maps; MyStatus holds every user's status). */
    public synchronized List<Map<String, Object>> tips() {
        // A copy of the list, but the tip maps in it are the stored ones.
        return new ArrayList<>(tips);
    }

    /** The user's status on a tip ({UserId, Status, Reason, UpdateDate}) or null. */
    public synchronized Map<String, Object> tipStatus(String uid, String tipId) {
        return status(tip(tipId), uid);
    }

    /** Ids of the tips the app reported as delivered to this user (TipsDeliverHistory), in order. */
    public synchronized List<String> delivered(String uid) {
        return deliveries.stream().filter(d -> uid.equals(d.get("UserId"))).map(d -> (String) d.get("TipsId")).collect(Collectors.toList());
    }

    /** Call requests (CallRequest) made by this user, in order. */
    public synchronized List<Map<String, Object>> callRequests(String uid) {
        return calls.stream().filter(c -> uid.equals(c.get("UserId"))).collect(Collectors.toList());
    }

    /** This user's support chat, both ways, in order. */
    public synchronized List<Map<String, Object>> chats(String uid) {
        return chats.stream().filter(c -> uid.equals(c.get("UserId"))).collect(Collectors.toList());
    }

    /** UniqueId (user id) each connected socket registered with. */
    public List<String> socketUsers() {
        // Not synchronized: it copies the concurrent map's current values.
        return new ArrayList<>(sockets.values());
    }

    // ------------------------------------------------------------------ REST

    void serve(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        try {
            if (ex.getRequestMethod().equals("GET")) {
                // GET strips the leading slash and serves an uploaded file as image/jpeg, so
                // /uploads/x.jpg looks up uploads/x.jpg. Any other path gets a text 404.
                byte[] file = files.get(path.substring(1));
                send(ex, file == null ? 404 : 200, file == null ? "text/plain" : "image/jpeg", file == null ? "not found".getBytes() : file);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            // The event comes from the path after /api/, and the envelope's EventName is not read.
            // Any other path gives an empty event, which handle answers as unknown.
            String event = path.startsWith("/api/") ? path.substring(5) : "";
            Map<String, Object> reply;
            if (event.equals("UploadProfile")) {
                reply = upload(multipart(ex.getRequestHeaders().getFirst("Content-Type"), body));
            } else {
                // An empty body parses to null. Data that is missing or not an object becomes an
                // empty map, so every str lookup in handle gives an empty string.
                Map<?, ?> req = GSON.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
                Object data = req == null ? null : req.get("Data");
                @SuppressWarnings("unchecked")
                Map<String, Object> d = data instanceof Map ? (Map<String, Object>) data : new HashMap<>();
                reply = handle(event, d);
            }
            log("POST " + path + " -> " + reply.get("ReturnValue") + " " + reply.get("ReturnCode") + " " + reply.get("ReturnMsg"));
            // Only the unknown-event envelope, with ReturnCode 404, goes out as HTTP 404. Error
            // envelopes with ReturnCode 400 still go out as HTTP 200.
            send(ex, reply == null || Integer.valueOf(404).equals(reply.get("ReturnCode")) ? 404 : 200, "application/json; charset=utf-8",
                    GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Any exception becomes HTTP 500 with the exception text as ReturnMsg; if even that
            // reply fails, the exchange is left as is.
            e.printStackTrace();
            try { send(ex, 500, "application/json; charset=utf-8", GSON.toJson(envelope(false, 500, e.toString(), null)).getBytes(StandardCharsets.UTF_8)); } catch (Exception ignored) { }
        }
    }

    /**
     * Synchronized, so REST calls and the test methods change state one at a time. u is found by
     * Data.UserId up front, and the events that name their user by MobileNo or _Id look the user
     * up again.
     */
    synchronized Map<String, Object> handle(String event, Map<String, Object> d) {
        Map<String, Object> u = users.get(str(d, "UserId"));
        switch (event) {
            case "Register": {
                String mobile = str(d, "MobileNo");
                if (mobile.isEmpty()) return error("Enter Mobile Number");
                u = byMobile(mobile);
                // A verified number gets 300 with ReturnValue true and the stored user, and no OTP
                // is sent. An unverified entry for the number is reused, and its fields are
                // overwritten.
                if (u != null && verified(u)) return envelope(true, 300, "Mobile Number Already Exist.", userView(u));
                if (u == null) u = newUser(mobile, "trial");
                // Only fields that are present and not null are copied, so a repeated Register
                // without UserName keeps the earlier name.
                for (String k : new String[]{"UserName", "EmailId", "Password", "Segment", "State", "City"}) {
                    if (d.get(k) != null) u.put(k, d.get(k));
                }
                sendOtp(mobile);
                return envelope(true, 200, "OTP Sent Successfully", userView(u));
            }
            case "OtpVerify":
                if (u == null) return error("User Not Found");
                // The OTP is checked against the user's current MobileNo and used up on success.
                if (!useOtp((String) u.get("MobileNo"), str(d, "Otp"))) return error("Invalid OTP");
                u.put("Verified", true);
                return envelope(true, 200, "Otp Verified Successfully", userView(u));
            case "Login":
                u = byMobile(str(d, "MobileNo"));
                // Login needs both a verified account and an exact password match; every failure
                // gives the same message.
                if (u == null || !verified(u) || !u.get("Password").equals(str(d, "Password"))) return error("Invalid Login Detail..");
                return envelope(true, 200, "Login Successfully", userView(u));
            case "AppInfo":
                return u == null ? error("User Not Found") : envelope(true, 200, "App Info", userView(u));
            case "UserForgotPassword": {
                u = byMobile(str(d, "MobileNo"));
                if (u == null || !verified(u)) return error("Mobile Number Not Registered");
                resets.add((String) u.get("_id"));
                // The OTP goes back in Data as well as to the log.
                return envelope(true, 200, "OTP Sent Successfully", map("_id", u.get("_id"), "MobileNo", u.get("MobileNo"), "Otp", sendOtp((String) u.get("MobileNo"))));
            }
            case "UserChangePassword":
                if (u == null) return error("User Not Found");
                // IsForgetPassword must be the JSON boolean true; any other value, including the
                // string "true", takes the old-password branch.
                if (Boolean.TRUE.equals(d.get("IsForgetPassword"))) {
                    // remove returns false when no reset was requested, so each UserChangePassword
                    // with IsForgetPassword uses up one UserForgotPassword.
                    if (!resets.remove(u.get("_id"))) return error("Password Reset Not Requested");
                } else if (!u.get("Password").equals(str(d, "OldPassword"))) {
                    return error("Old Password Does Not Match");
                }
                if (str(d, "NewPassword").isEmpty()) return error("Enter New Password");
                u.put("Password", str(d, "NewPassword"));
                return envelope(true, 200, "Password Changed Successfully", map("_id", u.get("_id")));
            case "ChangeMobileNo": {
                if (u == null) return error("User Not Found");
                String mobile = str(d, "NewMobileNo");
                Map<String, Object> other = byMobile(mobile);
                if (mobile.isEmpty()) return error("Enter New Mobile Number");
                if (other != null && other != u && verified(other)) return error("Mobile Number Already Exist.");
                // Works in two steps. Without IsVerify true, an OTP goes to the new number and the
                // reply is 201; with it, the OTP sent to the new number is checked.
                if (!Boolean.TRUE.equals(d.get("IsVerify"))) {
                    sendOtp(mobile);
                    return envelope(true, 201, "OTP Sent Successfully", map("_id", u.get("_id"), "MobileNo", mobile));
                }
                if (!useOtp(mobile, str(d, "Otp"))) return error("Invalid OTP");
                // An unverified entry already holding the number is removed, so byMobile finds
                // only this user afterwards.
                if (other != null && other != u) users.remove(other.get("_id"));
                u.put("MobileNo", mobile);
                return envelope(true, 200, "Mobile Number Changed Successfully.", map("_id", u.get("_id"), "MobileNo", mobile));
            }
            case "UpdateUserPrifile":
                if (u == null) return error("User Not Found");
                for (String k : new String[]{"UserName", "EmailId", "Segment", "State", "City"}) {
                    if (d.get(k) != null) u.put(k, d.get(k));
                }
                return envelope(true, 200, "Profile Details Updated", userView(u));
            case "SegmentFullList":
                // Each segment name from seed.json is wrapped as {Name: segment}.
                return envelope(true, 200, "Segment List", ((List<?>) seed.get("segments")).stream().map(s -> map("Name", s)).collect(Collectors.toList()));
            case "ToDayPerformanceNew": {
                // This event names the user by _Id, not UserId.
                u = users.get(str(d, "_Id"));
                if (u == null) return error("User Not Found");
                String uid = (String) u.get("_id"), today = day(0);
                boolean active = active(u);
                List<Map<String, Object>> fresh = new ArrayList<>(), pending = new ArrayList<>();
                // Tips come oldest first and each is inserted at index 0, so both lists end newest
                // first. Today's tips go to NewArray whether open or closed. Earlier ones go to
                // PendingArray only while Profitloss is null, so older closed tips appear in
                // neither list.
                for (Map<String, Object> t : userTips(u)) {
                    // An inactive plan breaks out at once, leaving both lists empty while
                    // CurrentService is still sent.
                    if (!active) break;
                    if (str(t, "CreateDate").startsWith(today)) fresh.add(0, tipView(t, uid));
                    else if (t.get("Profitloss") == null) pending.add(0, tipView(t, uid));
                }
                return envelope(true, 200, "Today Performance", map("NewArray", fresh, "PendingArray", pending, "CurrentService", u.get("Service")));
            }
            case "PastPerformance": {
                List<Map<String, Object>> past = new ArrayList<>();
                // Closed tips of every segment, not only the user's; _Id only decides whose status
                // goes into MyStatus.
                for (Map<String, Object> t : tips) if (t.get("Profitloss") != null) past.add(0, tipView(t, str(d, "_Id")));
                // Sorted newest UpdateDate first, since the yyyy-MM-dd HH:mm:ss text sorts in time
                // order; at most 10 remain.
                past.sort((a, b) -> str(b, "UpdateDate").compareTo(str(a, "UpdateDate")));
                return envelope(true, 200, "Past Performance", past.subList(0, Math.min(10, past.size())));
            }
            case "Tipscounte": {
                if (u == null) return error("User Not Found");
                Map<String, Map<String, Object>> total = new LinkedHashMap<>(), monthly = new LinkedHashMap<>();
                String monthAgo = stamp(System.currentTimeMillis() - 30 * 86400000L);
                for (Map<String, Object> t : userTips(u)) {
                    if (t.get("Profitloss") == null) continue;
                    // Groups by segment and result: two closed CASH tips with PROFIT make one
                    // entry, {count 2, Segment CASH, profitloss PROFIT}.
                    String key = t.get("Segment") + "|" + t.get("Profitloss");
                    total.computeIfAbsent(key, k -> map("count", 0L, "Segment", t.get("Segment"), "profitloss", t.get("Profitloss")));
                    total.get(key).merge("count", 1L, (a, b) -> (Long) a + (Long) b);
                    // Monthlycount keeps only tips updated in the last 30 days, that is, less than
                    // 30 × 86400000 ms ago.
                    if (str(t, "UpdateDate").compareTo(monthAgo) < 0) continue;
                    monthly.computeIfAbsent(key, k -> map("count", 0L, "amount", 0.0, "Segment", t.get("Segment"), "profitloss", t.get("Profitloss")));
                    monthly.get(key).merge("count", 1L, (a, b) -> (Long) a + (Long) b);
                    // The amount starts as 0.0 so that the merge adds Doubles, rounding to cents
                    // after each addition; counts start as 0L for the same reason.
                    monthly.get(key).merge("amount", num(t, "FinalAmount"), (a, b) -> round((Double) a + (Double) b));
                }
                return envelope(true, 200, "Tips Count", List.of(map("Totalcount", new ArrayList<>(total.values()), "Monthlycount", new ArrayList<>(monthly.values()))));
            }
            case "UserDetails": {
                if (u == null) return error("User Not Found");
                double profit = 0, loss = 0;
                long profitCount = 0;
                // Sums FinalAmount over the closed tips this user marked Trade, split into PROFIT
                // and LOSS.
                for (Map<String, Object> t : traded(u)) {
                    if ("PROFIT".equals(t.get("Profitloss"))) { profit += num(t, "FinalAmount"); profitCount++; }
                    if ("LOSS".equals(t.get("Profitloss"))) loss += num(t, "FinalAmount");
                }
                Map<String, Object> data = userView(u);
                // Reports what the plan still needs: plan ProfitCount minus the profitable trades,
                // never below 0. str turns a whole Double such as 5.0 into 5 before parsing.
                data.put("ProfitCount", String.valueOf(Math.max(0, (long) Double.parseDouble(str(u, "ProfitCount")) - profitCount)));
                // Plan ProfitAmount minus the net result, never below 0: 5000 with 3000 profit and
                // 500 loss gives 2500. stripTrailingZeros with toPlainString prints 2500 rather
                // than 2500.0 or 2.5E+3.
                data.put("PendingAMT", java.math.BigDecimal.valueOf(round(Math.max(0, Double.parseDouble(str(u, "ProfitAmount")) - (profit - loss)))).stripTrailingZeros().toPlainString());
                List<Map<String, Object>> totals = new ArrayList<>();
                // A total is listed only when it is above zero, so a user with no losses gets no
                // LOSS row.
                if (profit > 0) totals.add(map("_id", "PROFIT", "amount", round(profit)));
                if (loss > 0) totals.add(map("_id", "LOSS", "amount", round(loss)));
                return envelope(true, 200, "User Details", map("UserData", List.of(data), "TipsData", totals));
            }
            case "MyApproveTipsNew": {
                if (u == null) return error("User Not Found");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> t : traded(u)) {
                    Map<String, Object> s = status(t, (String) u.get("_id"));
                    // Each row's _id joins the tip id and user id with a hyphen, and ApproveDate
                    // is when the user set the Trade status; rows end newest tip first.
                    rows.add(0, map("_id", t.get("_id") + "-" + u.get("_id"), "UserId", u.get("_id"), "TipsId", t.get("_id"), "ApproveDate", s.get("UpdateDate"),
                            "TipsName", t.get("Scripname"), "NewBuySell", t.get("BuySell"), "NewEntryPrice", t.get("Entrylevel"), "NewExitPrice", t.get("ExitPrice"),
                            "NewQuantity", t.get("Quantity"), "NewProfitloss", t.get("Profitloss"), "NewFinalAmount", t.get("FinalAmount"),
                            "TipsData", List.of(tipView(t, (String) u.get("_id")))));
                }
                return envelope(true, 200, "Approve Tips", rows);
            }
            case "NotTradeReason": {
                Map<String, Object> t = tip(str(d, "TipsId"));
                if (u == null || t == null) return error("Tips Not Found");
                // Any non-empty Status is stored; only Trade, in any letter case, counts for
                // traded.
                if (str(d, "Status").isEmpty()) return error("Select Status");
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> st = (List<Map<String, Object>>) t.get("MyStatus");
                String uid = (String) u.get("_id");
                // Any earlier status of this user on the tip is replaced, so each user has at most
                // one entry in MyStatus.
                st.removeIf(s -> uid.equals(s.get("UserId")));
                Map<String, Object> s = map("UserId", uid, "Status", str(d, "Status"), "Reason", str(d, "Reason"), "UpdateDate", stamp(System.currentTimeMillis()));
                st.add(s);
                return envelope(true, 200, "Status Saved", map("TipsId", t.get("_id"), "Status", s.get("Status"), "Reason", s.get("Reason")));
            }
            case "TipsDeliverHistory": {
                if (u == null || tip(str(d, "TipsId")) == null) return error("Tips Not Found");
                Map<String, Object> rec = map("UserId", u.get("_id"), "TipsId", str(d, "TipsId"), "DeliverDate", stamp(System.currentTimeMillis()));
                // Repeated reports for the same tip are stored again, not merged.
                deliveries.add(rec);
                return envelope(true, 200, "Delivered", rec);
            }
            case "MessageList": {
                if (u == null) return error("User Not Found");
                List<?> segs = (List<?>) u.get("Segment");
                // Only messages for the user's segments are listed, newest SendDate first.
                List<Map<String, Object>> list = messages.stream().filter(m -> segs.contains(m.get("Segment")))
                        .sorted((a, b) -> str(b, "SendDate").compareTo(str(a, "SendDate"))).collect(Collectors.toList());
                return envelope(true, 200, "Message List", list);
            }
            case "MyRelationshipManager":
                return u == null ? error("User Not Found") : envelope(true, 200, "Relationship Manager", new LinkedHashMap<>(manager));
            case "CallRequest": {
                if (u == null) return error("User Not Found");
                Map<String, Object> call = map("UserId", u.get("_id"), "CreateDate", stamp(System.currentTimeMillis()));
                // Contact fields come from the request Data, not from the stored user; missing
                // ones are stored as empty strings.
                for (String k : new String[]{"UserName", "MobileNo", "EmailId", "State", "City"}) call.put(k, str(d, k));
                calls.add(call);
                return envelope(true, 200, "Call Request Sent Successfully", map("RManagerName", manager.get("Name"), "RManagerMobileNo", manager.get("MobileNo")));
            }
            case "MyChat":
                return u == null ? error("User Not Found") : envelope(true, 200, "My Chat", chats((String) u.get("_id")));
            case "SupportChat":
                if (u == null) return error("User Not Found");
                // A message made only of whitespace is refused. The stored line goes from user to
                // manager with IsWeb false and is not pushed.
                if (str(d, "Message").trim().isEmpty()) return error("Please enter Message");
                return envelope(true, 200, "Message Sent", chat((String) u.get("_id"), u.get("_id"), u.get("UserName"), manager.get("_id"), manager.get("Name"),
                        str(d, "Message"), false, stamp(System.currentTimeMillis())));
            default:
                return envelope(false, 404, "Unknown event " + event, null);
        }
    }

    synchronized Map<String, Object> upload(Map<String, Object> parts) {
        // UserId is a text field of the multipart form; when it is missing it becomes the text
        // null, which matches no user.
        Map<String, Object> u = users.get(String.valueOf(parts.get("UserId")));
        if (u == null) return error("User Not Found");
        // Only a part sent with a filename arrives as byte[], so a plain text field named File is
        // refused.
        if (!(parts.get("File") instanceof byte[])) return error("Select File");
        // id() gives 24 hex characters and substring(16) keeps the last 8, so the path looks like
        // uploads/<userId>-<8 hex>.jpg. GET serves the file under that same path.
        String name = "uploads/" + u.get("_id") + "-" + id().substring(16) + ".jpg";
        files.put(name, (byte[]) parts.get("File"));
        u.put("ProfileUrl", name);
        return envelope(true, 200, "Profile Uploaded", map("ProfileUrl", name));
    }

    /** Form fields of a multipart body: text fields as String, file fields as byte[]. */
    static Map<String, Object> multipart(String contentType, byte[] body) {
        Map<String, Object> parts = new HashMap<>();
        // The boundary is taken from Content-Type, with or without quotes; without a boundary the
        // result is an empty map.
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!b.find()) return parts;
        // ISO-8859-1 maps each byte to one char and back unchanged, so binary file bytes survive
        // the split. The preamble and the closing -- piece have no name header and are skipped.
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            // The [; ] before name= keeps filename= from matching. A piece with no blank line
            // after its headers is skipped.
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!name.find()) continue;
            String content = part.substring(h + 4);
            // The CRLF before the next boundary belongs to the delimiter, not to the content.
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            // Parts whose headers carry filename= stay as bytes; the others are decoded again as
            // UTF-8 text.
            parts.put(name.group(1), part.substring(0, h).contains("filename=") ? bytes : new String(bytes, StandardCharsets.UTF_8));
        }
        return parts;
    }

    // ------------------------------------------------------------------ state helpers

    Map<String, Object> newUser(String mobile, String planKey) {
        @SuppressWarnings("unchecked")
        Map<String, Object> plan = (Map<String, Object>) seed.get(planKey);
        // planKey names a seed block, trial or plan, which supplies Days for ExpireDate and the
        // plan fields. The user is stored at once, unverified.
        Map<String, Object> u = map("_id", id(), "UserName", "", "EmailId", "", "MobileNo", mobile, "Password", "", "Segment", new ArrayList<String>(),
                "State", "", "City", "", "ProfileUrl", "", "Service", "start", "ExpireDate", day(((Number) plan.get("Days")).intValue()),
                "Verified", false, "CreateDate", stamp(System.currentTimeMillis()));
        for (String k : new String[]{"Plan", "IsFreeTrial", "Validity", "ProfitCount", "ProfitAmount"}) u.put(k, plan.get(k));
        users.put((String) u.get("_id"), u);
        return u;
    }

    /** The user as the app's LoginResponse reads it; a plan past its expiry date is stopped. */
    Map<String, Object> userView(Map<String, Object> u) {
        // Changes the stored user, not only the view: once the yyyy-MM-dd ExpireDate sorts before
        // today's date text, Service is set to stop and stays that way.
        if (str(u, "ExpireDate").compareTo(day(0)) < 0) u.put("Service", "stop");
        Map<String, Object> v = new LinkedHashMap<>();
        for (String k : new String[]{"_id", "UserName", "EmailId", "MobileNo", "ProfileUrl", "Segment", "State", "City", "Plan", "Service",
                "IsFreeTrial", "Validity", "ProfitCount", "ProfitAmount", "ExpireDate"}) v.put(k, u.get(k));
        return v;
    }

    Map<String, Object> byMobile(String mobile) {
        Map<String, Object> found = null;
        for (Map<String, Object> u : users.values()) {
            // The first entry with the number wins unless a verified one comes later, so a
            // verified entry beats unverified ones; null when none matches.
            if (mobile.equals(u.get("MobileNo")) && (found == null || verified(u))) found = u;
        }
        return found;
    }

    static boolean verified(Map<String, Object> u) {
        return Boolean.TRUE.equals(u.get("Verified"));
    }

    boolean active(Map<String, Object> u) {
        // Goes through userView, so an expired plan counts as stopped.
        return "start".equalsIgnoreCase((String) userView(u).get("Service"));
    }

    String sendOtp(String mobile) {
        // 100000 plus a value from 0 to 899999 gives six digits, 100000 to 999999. A new OTP
        // replaces any unused one for the number.
        String otp = String.valueOf(100000 + random.nextInt(900000));
        otps.put(mobile, otp);
        lastOtps.put(mobile, otp);
        log("SMS to " + mobile + ": your OTP is " + otp);
        return otp;
    }

    /** Single use: a right OTP is consumed. */
    boolean useOtp(String mobile, String otp) {
        // An empty OTP is always refused, and a wrong one leaves the pending OTP in place.
        if (otp.isEmpty() || !otp.equals(otps.get(mobile))) return false;
        otps.remove(mobile);
        return true;
    }

    Map<String, Object> storeTip(Map<String, Object> fields, String date) {
        Map<String, Object> t = new LinkedHashMap<>(tipDefaults);
        t.putAll(fields);
        // A given _id and given dates are kept; only missing ones are filled in.
        t.putIfAbsent("_id", id());
        t.putIfAbsent("CreateDate", date);
        t.putIfAbsent("UpdateDate", date);
        if (t.get("ExitPrice") != null && t.get("Profitloss") == null) {
            // With an exit price but no result, the result is derived. BUY at Entrylevel 100 with
            // ExitPrice 110 and Quantity 50 gives 500, so PROFIT with FinalAmount 500.0. SELL
            // flips the sign to LOSS, and 0 gives NO PROFIT/NO LOSS.
            double diff = (num(t, "ExitPrice") - num(t, "Entrylevel")) * num(t, "Quantity") * ("SELL".equalsIgnoreCase(str(t, "BuySell")) ? -1 : 1);
            t.put("Profitloss", diff > 0 ? "PROFIT" : diff < 0 ? "LOSS" : "NO PROFIT/NO LOSS");
            t.put("FinalAmount", round(Math.abs(diff)));
        }
        // Open tips still carry both keys as null, which GSON writes out because of
        // serializeNulls.
        t.putIfAbsent("Profitloss", null);
        t.putIfAbsent("FinalAmount", null);
        // MyStatus always starts as a new empty list, whatever the fields held.
        t.put("MyStatus", new ArrayList<Map<String, Object>>());
        tips.add(t);
        return t;
    }

    /** A tip as the app reads it, with MyStatus holding only this user's entry. */
    Map<String, Object> tipView(Map<String, Object> t, String uid) {
        // A shallow copy: the other values, the status map included, are shared with the stored
        // tip.
        Map<String, Object> v = new LinkedHashMap<>(t);
        Map<String, Object> s = status(t, uid);
        v.put("MyStatus", s == null ? List.of() : List.of(s));
        return v;
    }

    Map<String, Object> tip(String tipId) {
        // An unknown or null tipId gives null.
        return tips.stream().filter(t -> t.get("_id").equals(tipId)).findFirst().orElse(null);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> status(Map<String, Object> t, String uid) {
        if (t == null) return null;
        return ((List<Map<String, Object>>) t.get("MyStatus")).stream().filter(s -> s.get("UserId").equals(uid)).findFirst().orElse(null);
    }

    /** Tips in the user's segments, oldest first. */
    List<Map<String, Object>> userTips(Map<String, Object> u) {
        List<?> segs = (List<?>) u.get("Segment");
        // Segments match by equals, so their letter case must agree.
        return tips.stream().filter(t -> segs.contains(t.get("Segment"))).collect(Collectors.toList());
    }

    /** Closed tips the user marked as traded (Status "Trade"), oldest first. */
    List<Map<String, Object>> traded(Map<String, Object> u) {
        return tips.stream().filter(t -> t.get("Profitloss") != null).filter(t -> {
            Map<String, Object> s = status(t, (String) u.get("_id"));
            return s != null && "Trade".equalsIgnoreCase((String) s.get("Status"));
        }).collect(Collectors.toList());
    }

    Map<String, Object> chat(String uid, Object from, Object fromName, Object to, Object toName, String text, boolean isWeb, String date) {
        // UserId is the customer in both directions, so chats(uid) and MyChat find both sides.
        Map<String, Object> c = map("_id", id(), "UserId", uid, "FromUserId", from, "FromUserName", fromName, "ToUserId", to, "ToUserName", toName,
                "Message", text, "IsWeb", isWeb, "CreateDate", date);
        chats.add(c);
        return c;
    }

    /** Sends a "res" event {EventName, Data} to every connected socket. */
    void push(String event, Map<String, Object> data) {
        log("push " + event + " to " + sockets.size() + " socket(s)");
        try { // as a Jackson tree, so null fields (an open tip's Profitloss) go out as null instead of being left out
            io.getBroadcastOperations().sendEvent("res", new ObjectMapper().readTree(GSON.toJson(map("EventName", event, "Data", data))));
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    // ------------------------------------------------------------------ small utilities

    static Map<String, Object> envelope(boolean ok, int code, String msg, Object data) {
        // Every reply has these four keys; Data may be null.
        return map("ReturnValue", ok, "ReturnCode", code, "ReturnMsg", msg, "Data", data);
    }

    static Map<String, Object> error(String msg) {
        // Errors always carry ReturnCode 400, which serve still sends as HTTP 200.
        return envelope(false, 400, msg, null);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Takes alternating keys and values; keys must be Strings, and values may be null.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(Map<String, Object> m, String k) {
        Object v = m.get(k);
        // null gives an empty string, and a whole Double loses its fraction: 3.0 gives 3, while
        // 2.5 stays 2.5. This lets ids and counts parsed as Double compare as text.
        return v == null ? "" : v instanceof Double && (Double) v == Math.rint((Double) v) ? String.valueOf(((Double) v).longValue()) : v.toString();
    }

    static double num(Map<String, Object> m, String k) {
        Object v = m.get(k);
        // Parses the value's text, so numeric strings such as 105.5 count too; null gives 0, and
        // non-numeric text throws NumberFormatException.
        return v == null ? 0 : Double.parseDouble(v.toString());
    }

    static double round(double v) {
        // Rounds to two decimals with Math.round: 10.126 becomes 1012.6, then 1013, then 10.13.
        return Math.round(v * 100) / 100.0;
    }

    String id() {
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        // 12 random bytes give 24 lowercase hex characters.
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String stamp(long millis) {
        // Local time as yyyy-MM-dd HH:mm:ss, whose text order matches time order; each call makes
        // a new formatter.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String day(int offsetDays) {
        // offsetDays from now as yyyy-MM-dd, so 0 is today and -1 is yesterday.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offsetDays * 86400000L));
    }

    /** Push dates go up by at least a second each time, so the app never takes a new push for a repeat. */
    synchronized String pushStamp() {
        // Two pushes in the same second, at 10:00:00.200 and 10:00:00.700, get 10:00:00 and
        // 10:00:01, because the second one is moved to lastPush + 1000 ms.
        lastPush = Math.max(System.currentTimeMillis(), lastPush + 1000);
        return stamp(lastPush);
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // HttpServer takes a length of 0 as unknown and sends the body chunked, so an empty file
        // still gets a complete reply.
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    static void log(String line) {
        System.out.println("[stub] " + line);
    }
}
