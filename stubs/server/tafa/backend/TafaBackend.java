// Stand-in for the app's backend server (the Tafa event REST API behind
// com.mivino.tafa.service.TafaClient), which can't be had. A small working server on 127.0.0.1
// (the JDK's HTTP server and gson) that serves exactly the calls TafaClient makes, with in-memory
// state loaded from seed.json: attendees, post walls, second-hand listings, notifications, self
// tests, education and orientation trees, routes, and the files it serves.
package tafa.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in. Every API call is {@code POST api/<Method>[/<id>]} with a JSON body;
 * answers are JSON with {@code result_message} ("0000" on success) and {@code result}. A failed
 * call answers an HTTP error (400 bad or missing input, 403 not allowed, 404 unknown id) whose body
 * is {@code {"result_message":{"code","message"}}} with a Turkish message.
 *
 * <p>Badge counts (BadgeCount), per module type, for the asking attendee:
 * <ul>
 * <li>notifications: notifications the attendee has not opened (NotificationDetail marks one read);
 * <li>postwall, postwall_edu: posts on that wall by other attendees created after the attendee's
 * last listing of that wall (PostWall / PostWallEdu);
 * <li>secondhand: listings by other attendees created after the attendee's last listing of the
 * module (SecondHand), leaving out those whose detail the attendee has opened;
 * <li>every other module type: 0.
 * </ul>
 * The seed gives each attendee's opened notifications ("read") and the time of each last listing
 * ("seen").
 */
public class TafaBackend {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String SUCCESS = "0000";
    private static final String CONTENT_PROBLEM = "0001";
    private static final String WRONG_USERNAME = "0002";
    private static final String INVALID_USER = "0005";
    private static final String POST_LIKE_SAVED = "0011";
    private static final String POST_LIKE_REMOVED = "0012";
    private static final String NO_RECORDS = "0016";
    private static final Pattern PNG_PATH = Pattern.compile("/png/(\\d{1,4})x(\\d{1,4})/([0-9A-Fa-f]{6})\\.png");

    private final HttpServer server;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();
    private volatile boolean verbose;

    // State (guarded by this).
    private final Seed seed;
    private final List<Map<String, Object>> securityForms = new ArrayList<>();
    private long clock;
    private int nextPostId, nextCommentId, nextListingId, nextUpload;

    // Files: uploads, and generated files once built.
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, byte[]> generated = new ConcurrentHashMap<>();

    private TafaBackend(int port) throws IOException {
        seed = loadSeed();
        prepare();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "tafa-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server with fresh seed state on 127.0.0.1; port 0 takes a free port. */
    public static TafaBackend start(int port) {
        try {
            return new TafaBackend(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the backend on port " + port, e);
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;/", the address PreferencesHelper.setURL takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The event's app version Init answers (the app asks for an update when it is newer). */
    public synchronized void setVersion(String version) {
        seed.event.version = version;
    }

    /** The home menu's grid Init answers: rows and columns of modules on one page. */
    public synchronized void setGrid(String rows, String columns) {
        seed.event.rows = rows;
        seed.event.columns = columns;
    }

    /** The security forms sent so far, oldest first (image and video as URLs of this server). */
    public synchronized List<Map<String, Object>> securityForms() {
        List<Map<String, Object>> copy = new ArrayList<>();
        for (Map<String, Object> form : securityForms)
            copy.add(new LinkedHashMap<>(form));
        return copy;
    }

    /** Runs the server on 127.0.0.1:args[0] (default 8080) until killed. */
    public static void main(String[] args) throws InterruptedException {
        TafaBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        backend.verbose = true;
        System.out.println("Tafa backend stand-in listening on " + backend.url());
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- seed

    private static Seed loadSeed() throws IOException {
        InputStream in = TafaBackend.class.getResourceAsStream("/seed.json");
        if (in == null) {
            Path file = Path.of("stubs", "server", "seed.json");
            if (!Files.exists(file))
                throw new IOException("seed.json is neither on the class path nor at " + file.toAbsolutePath());
            in = Files.newInputStream(file);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, Seed.class);
        }
    }

    /** Orders the seeded items in time, converts each attendee's "seen" times, sets the id counters. */
    private void prepare() {
        seed.posts.sort(Comparator.comparing((Post p) -> p.created_at));
        for (Post p : seed.posts) {
            p.seq = ++clock;
            for (Comment c : p.comments)
                nextCommentId = Math.max(nextCommentId, Integer.parseInt(c.id));
            nextPostId = Math.max(nextPostId, Integer.parseInt(p.id));
        }
        seed.secondhand.sort(Comparator.comparing((Listing l) -> l.created_at));
        for (Listing l : seed.secondhand) {
            l.seq = ++clock;
            nextListingId = Math.max(nextListingId, Integer.parseInt(l.id));
        }
        for (Attendee a : seed.attendees) {
            for (Map.Entry<String, String> seen : a.seen.entrySet()) {
                long seq = 0;
                for (Post p : seed.posts)
                    if (p.wall.equals(seen.getKey()) && p.created_at.compareTo(seen.getValue()) <= 0)
                        seq = Math.max(seq, p.seq);
                for (Listing l : seed.secondhand)
                    if ("secondhand".equals(seen.getKey()) && l.created_at.compareTo(seen.getValue()) <= 0)
                        seq = Math.max(seq, l.seq);
                a.seenSeq.put(seen.getKey(), seq);
            }
        }
        int choiceId = 0;
        for (Chapter chapter : seed.selftest)
            for (Question q : chapter.questions) {
                q.firstChoiceId = choiceId + 1;
                choiceId += q.choices.size();
            }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/api/")) {
                if (!"POST".equals(exchange.getRequestMethod()))
                    throw new ApiError(405, CONTENT_PROBLEM, "Bu istek POST ile yapılmalıdır.");
                String rest = path.substring("/api/".length());
                int slash = rest.indexOf('/');
                String method = slash < 0 ? rest : rest.substring(0, slash);
                String id = slash < 0 ? "" : rest.substring(slash + 1);
                JsonObject body = readBody(exchange);
                Object answer;
                synchronized (this) {
                    answer = api(method, id, body);
                }
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(exchange.getRequestMethod()) || "HEAD".equals(exchange.getRequestMethod())) {
                byte[] file = file(path);
                if (file == null)
                    throw new ApiError(404, NO_RECORDS, "Dosya bulunamadı.");
                send(exchange, 200, Media.contentType(path), file);
            } else {
                throw new ApiError(405, CONTENT_PROBLEM, "Desteklenmeyen istek.");
            }
        } catch (ApiError e) {
            send(exchange, e.status, "application/json; charset=utf-8", GSON.toJson(message(e.code, e.getMessage())).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8", GSON.toJson(message(CONTENT_PROBLEM, "Sunucu hatası.")).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        if (verbose)
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : data.length);
        if (!head)
            exchange.getResponseBody().write(data);
        exchange.close();
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty())
            return new JsonObject();
        try {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject())
                return element.getAsJsonObject();
        } catch (JsonParseException ignored) {
        }
        throw new ApiError(400, CONTENT_PROBLEM, "İstek okunamadı.");
    }

    /** Uploaded and generated files; null for an unknown path. */
    private byte[] file(String path) {
        if (path.startsWith("/files/"))
            return uploads.get(path.substring("/files/".length()));
        byte[] cached = generated.get(path);
        if (cached != null)
            return cached;
        byte[] made = null;
        Matcher png = PNG_PATH.matcher(path);
        if (png.matches()) {
            int width = Integer.parseInt(png.group(1));
            int height = Integer.parseInt(png.group(2));
            if (width >= 1 && width <= 2048 && height >= 1 && height <= 2048)
                made = Media.png(width, height, Integer.parseInt(png.group(3), 16));
        } else if (path.startsWith("/docs/") && path.endsWith(".pdf")) {
            Doc doc = seed.documents.get(key(path, "/docs/", ".pdf"));
            if (doc != null)
                made = Media.pdf(doc.title, doc.pages);
        } else if (path.startsWith("/audio/") && path.endsWith(".wav")) {
            Integer frequency = seed.sounds.get(key(path, "/audio/", ".wav"));
            if (frequency != null)
                made = Media.wav(frequency, 2.0);
        } else if (path.startsWith("/page/") && path.endsWith(".html")) {
            Page page = seed.pages.get(key(path, "/page/", ".html"));
            if (page != null)
                made = Media.page(page.title, page.text);
        }
        if (made != null)
            generated.put(path, made);
        return made;
    }

    private static String key(String path, String prefix, String suffix) {
        return path.substring(prefix.length(), path.length() - suffix.length());
    }

    // ---------------------------------------------------------------- API

    private Object api(String method, String id, JsonObject body) {
        switch (method) {
            case "Init": return init(body);
            case "Login": return login(body);
            case "BadgeCount": return badgeCount(body);
            case "PdfResponse": return pdf("pdf");
            case "Pdf2Response": return pdf("pdf2");

            case "PostWall": return wall("postwall", body);
            case "LikePost": return like("postwall", body);
            case "DeletePost": return deletePost("postwall", body);
            case "PostWallComment": return comments("postwall", id);
            case "CommentPost": return addComment("postwall", body);
            case "CommentDeletePost": return deleteComment("postwall", body);
            case "PostWallLike": return likers("postwall", id);
            case "SharePost": return share("postwall", body);

            case "PostWallEdu": return wall("postwall_edu", body);
            case "LikeEduPost": return like("postwall_edu", body);
            case "DeleteEduPost": return deletePost("postwall_edu", body);
            case "PostWallEduComment": return comments("postwall_edu", id);
            case "CommentEduPost": return addComment("postwall_edu", body);
            case "CommentDeleteEduPost": return deleteComment("postwall_edu", body);
            case "PostWallEduLike": return likers("postwall_edu", id);
            case "ShareEduPost": return share("postwall_edu", body);

            case "ProfileDetail": return profileDetail(id);
            case "ProfileUpdate": return profileUpdate(id, body);

            case "SecondHand": return secondHand(body);
            case "SecondHandDetail": return secondHandDetail(id, body);
            case "ShareSecondHand": return shareSecondHand(body);
            case "SecondHandDelete": return secondHandDelete(body);

            case "Notifications": return notifications();
            case "NotificationDetail": return notificationDetail(id, body);

            case "EducationCategories": return categories(seed.education);
            case "OrientationCategories": return categories(seed.orientation);
            case "EducationList": return fileList(seed.education, id);
            case "OrientationList": return fileList(seed.orientation, id);
            case "EducationDetail": return detail(seed.education, id);
            case "OrientationDetail": return detail(seed.orientation, id);

            case "SelfTestChapter": return chapters();
            case "SelfTestAllQuestions": return questions(id);
            case "AllRoutes": return routes();
            case "SecurityForm": return securityForm(body);
            default:
                throw new ApiError(404, CONTENT_PROBLEM, "Bilinmeyen istek: " + method);
        }
    }

    private Object init(JsonObject body) {
        checkEvent(body);
        Event event = seed.event;
        List<Object> modules = new ArrayList<>();
        for (Module m : seed.modules)
            modules.add(obj("type", m.type, "module_name", m.module_name, "icon_url", abs(m.icon)));
        Map<String, Object> images = new LinkedHashMap<>();
        for (Map.Entry<String, String> image : event.images.entrySet())
            images.put(image.getKey(), abs(image.getValue()));
        return ok(obj(
                "eventInfo", obj("title_color", event.title_color, "version", event.version,
                        "columns", event.columns, "rows", event.rows),
                "modules", modules,
                "images", images));
    }

    /** "email" carries the registry number (sicil); answers a fresh 4-digit SMS code. */
    private Object login(JsonObject body) {
        checkEvent(body);
        String sicil = str(body, "email").trim();
        if (sicil.isEmpty())
            throw new ApiError(400, WRONG_USERNAME, "Lütfen sicil numaranızı giriniz.");
        for (Attendee a : seed.attendees) {
            if (a.sicil.equals(sicil)) {
                int code = 1000 + random.nextInt(9000);
                return ok(obj("id", a.id, "event_id", seed.event.id, "sended_pass", code,
                        "attendeeType", a.type, "phone", a.phone));
            }
        }
        throw new ApiError(404, WRONG_USERNAME, "Bu sicil numarasına ait bir kullanıcı bulunamadı.");
    }

    private void checkEvent(JsonObject body) {
        String eventId = str(body, "event_id");
        if (eventId.isEmpty())
            throw new ApiError(400, CONTENT_PROBLEM, "Etkinlik bilgisi eksik.");
        if (!eventId.equals(seed.event.id))
            throw new ApiError(404, NO_RECORDS, "Etkinlik bulunamadı.");
    }

    /** Counts per module type; the rules are in the class comment. */
    private Object badgeCount(JsonObject body) {
        Attendee a = attendee(body);
        List<Object> result = new ArrayList<>();
        for (Module m : seed.modules) {
            int count = 0;
            switch (m.type) {
                case "notifications":
                    for (Notice n : seed.notifications)
                        if (!a.read.contains(n.id))
                            count++;
                    break;
                case "postwall":
                case "postwall_edu":
                    for (Post p : seed.posts)
                        if (p.wall.equals(m.type) && !p.attendee_id.equals(a.id) && p.seq > a.seen(m.type))
                            count++;
                    break;
                case "secondhand":
                    for (Listing l : seed.secondhand)
                        if (!l.attendee_id.equals(a.id) && l.seq > a.seen("secondhand") && !a.opened.contains(l.id))
                            count++;
                    break;
                default:
                    break;
            }
            result.add(obj("item_type", m.type, "cnt", String.valueOf(count)));
        }
        return ok(result);
    }

    /** PdfResponse's status block is named status_code. */
    private Object pdf(String type) {
        String url = seed.pdf_modules.get(type);
        if (url == null)
            throw new ApiError(404, NO_RECORDS, "Doküman bulunamadı.");
        return obj("result_message", obj("status_code", SUCCESS, "code", SUCCESS, "message", "İşlem başarılı."),
                "result", obj("url", abs(url)));
    }

    // ---------------------------------------------------------------- post walls

    /** Newest first; listing the wall marks it seen for the badge. */
    private Object wall(String wall, JsonObject body) {
        Attendee a = attendee(body);
        List<Post> posts = new ArrayList<>();
        for (Post p : seed.posts)
            if (p.wall.equals(wall))
                posts.add(p);
        posts.sort(Comparator.comparingLong((Post p) -> p.seq).reversed());
        int offset = Math.min(number(body, "offset", 0), posts.size());
        int limit = number(body, "limit", posts.size());
        List<Object> result = new ArrayList<>();
        for (Post p : posts.subList(offset, Math.min(posts.size(), offset + limit))) {
            Attendee owner = find(p.attendee_id);
            String media = abs(p.media);
            result.add(obj("id", p.id, "attendee_id", p.attendee_id,
                    "attendee_name", owner == null ? "" : owner.name,
                    "attendee_profile_img", owner == null ? "" : photo(owner),
                    "created_at", p.created_at, "comment", p.comment, "media_type", p.media_type,
                    "media", media, "media_thumb", "image".equals(p.media_type) ? media : "",
                    "is_like", p.likes.contains(a.id) ? "1" : "0",
                    "like_count", String.valueOf(p.likes.size()),
                    "comment_count", String.valueOf(p.comments.size())));
        }
        a.seenSeq.put(wall, clock);
        return ok(result);
    }

    /** Toggles the attendee's like: code 0011 when saved, 0012 when taken back. */
    private Object like(String wall, JsonObject body) {
        Attendee a = attendee(body);
        Post p = post(wall, str(body, "postwall_id"));
        if (p.likes.remove(a.id))
            return message(POST_LIKE_REMOVED, "Beğeni geri alındı.");
        p.likes.add(a.id);
        return message(POST_LIKE_SAVED, "Gönderi beğenildi.");
    }

    private Object deletePost(String wall, JsonObject body) {
        Attendee a = attendee(body);
        Post p = post(wall, str(body, "postwall_id"));
        if (!p.attendee_id.equals(a.id))
            throw new ApiError(403, CONTENT_PROBLEM, "Bu gönderiyi yalnızca paylaşan kişi silebilir.");
        seed.posts.remove(p);
        return message(SUCCESS, "Gönderi silindi.");
    }

    /** Oldest first. */
    private Object comments(String wall, String postId) {
        Post p = post(wall, postId);
        List<Object> result = new ArrayList<>();
        for (Comment c : p.comments) {
            Attendee owner = find(c.attendee_id);
            result.add(obj("id", c.id, "attendee_id", c.attendee_id, "name", owner == null ? "" : owner.name,
                    "linkedin_profileimageurl", owner == null ? "" : photo(owner),
                    "comment", c.comment, "created_at", c.created_at));
        }
        return ok(result);
    }

    private Object addComment(String wall, JsonObject body) {
        Attendee a = attendee(body);
        Post p = post(wall, str(body, "postwall_id"));
        String text = str(body, "comment").trim();
        if (text.isEmpty())
            throw new ApiError(400, CONTENT_PROBLEM, "Lütfen bir yorum yazınız.");
        Comment c = new Comment();
        c.id = String.valueOf(++nextCommentId);
        c.attendee_id = a.id;
        c.comment = text;
        c.created_at = now();
        p.comments.add(c);
        return message(SUCCESS, "Yorum gönderildi.");
    }

    private Object deleteComment(String wall, JsonObject body) {
        Attendee a = attendee(body);
        Post p = post(wall, str(body, "postwall_id"));
        String commentId = str(body, "comment_id");
        if (commentId.isEmpty())
            throw new ApiError(400, CONTENT_PROBLEM, "Yorum numarası eksik.");
        for (Comment c : p.comments) {
            if (c.id.equals(commentId)) {
                if (!c.attendee_id.equals(a.id))
                    throw new ApiError(403, CONTENT_PROBLEM, "Bu yorumu yalnızca yazan kişi silebilir.");
                p.comments.remove(c);
                return message(SUCCESS, "Yorum silindi.");
            }
        }
        throw new ApiError(404, NO_RECORDS, "Yorum bulunamadı.");
    }

    /** In the order the likes were given. */
    private Object likers(String wall, String postId) {
        Post p = post(wall, postId);
        List<Object> result = new ArrayList<>();
        for (String attendeeId : p.likes) {
            Attendee liker = find(attendeeId);
            if (liker != null)
                result.add(obj("name", liker.name, "linkedin_profileimageurl", photo(liker)));
        }
        return ok(result);
    }

    /**
     * A new post: media_type "comment" (text), or "image" / "video" with the file as base64 under
     * "media". Only teachers ("ogretmen") post on the education wall.
     */
    private Object share(String wall, JsonObject body) {
        Attendee a = attendee(body);
        if (wall.equals("postwall_edu") && !"ogretmen".equals(a.type))
            throw new ApiError(403, CONTENT_PROBLEM, "Bu işlemi yapmak için yetkili değilsiniz");
        String type = str(body, "media_type");
        String text = str(body, "comment").trim();
        String media = "";
        switch (type) {
            case "comment":
                if (text.isEmpty())
                    throw new ApiError(400, CONTENT_PROBLEM, "Lütfen bir metin yazınız ya da bir görsel seçiniz.");
                break;
            case "image":
            case "video":
                media = store(str(body, "media"), type.equals("image") ? "Görsel okunamadı." : "Video okunamadı.");
                break;
            default:
                throw new ApiError(400, CONTENT_PROBLEM, "Geçersiz gönderi türü.");
        }
        Post p = new Post();
        p.id = String.valueOf(++nextPostId);
        p.wall = wall;
        p.attendee_id = a.id;
        p.created_at = now();
        p.comment = text;
        p.media_type = type;
        p.media = media;
        p.likes = new ArrayList<>();
        p.comments = new ArrayList<>();
        p.seq = ++clock;
        seed.posts.add(p);
        Map<String, Object> answer = message(SUCCESS, "Gönderiniz paylaşıldı.");
        answer.put("result", obj("id", p.id));
        return answer;
    }

    private Post post(String wall, String id) {
        if (id.isEmpty())
            throw new ApiError(400, CONTENT_PROBLEM, "Gönderi numarası eksik.");
        for (Post p : seed.posts)
            if (p.id.equals(id) && p.wall.equals(wall))
                return p;
        throw new ApiError(404, NO_RECORDS, "Gönderi bulunamadı.");
    }

    // ---------------------------------------------------------------- profile

    /** "email" is the registry number, which the profile screen shows in its sicil field. */
    private Object profileDetail(String id) {
        Attendee a = attendeeById(id);
        return ok(obj("name", a.name, "email", a.sicil, "phone", a.phone, "company", a.company,
                "position", a.position, "description", a.description, "linkedin_profileimageurl", photo(a)));
    }

    /** Only one's own profile; a base64 photo under linkedin_profileimageurl becomes the new photo. */
    private Object profileUpdate(String id, JsonObject body) {
        Attendee target = attendeeById(id);
        Attendee a = attendee(body);
        if (target != a)
            throw new ApiError(403, CONTENT_PROBLEM, "Yalnızca kendi profilinizi güncelleyebilirsiniz.");
        String name = str(body, "name").trim();
        String phone = str(body, "phone").trim();
        String position = str(body, "position").trim();
        String company = str(body, "company").trim();
        if (position.isEmpty())
            throw new ApiError(400, CONTENT_PROBLEM, "Lütfen pozisyon alanını doldurunuz.");
        if (name.isEmpty())
            throw new ApiError(400, CONTENT_PROBLEM, "Lütfen isim alanını doldurunuz.");
        if (company.isEmpty())
            throw new ApiError(400, CONTENT_PROBLEM, "Lütfen şirket alanını doldurunuz.");
        if (!phone.matches("[0-9]{10,12}"))
            throw new ApiError(400, CONTENT_PROBLEM, "Lütfen telefon numaranızı kontrol ediniz.");
        String photo = str(body, "linkedin_profileimageurl");
        if (!photo.isEmpty())
            a.photo = store(photo, "Profil fotoğrafı okunamadı.");
        a.name = name;
        a.phone = phone;
        a.position = position;
        a.company = company;
        a.description = str(body, "description").trim();
        return success("Profil bilgileriniz güncellendi.");
    }

    // ---------------------------------------------------------------- second hand

    /** Newest first; listing the module marks it seen for the badge. */
    private Object secondHand(JsonObject body) {
        Attendee a = attendee(body);
        List<Listing> listings = new ArrayList<>(seed.secondhand);
        listings.sort(Comparator.comparingLong((Listing l) -> l.seq).reversed());
        List<Object> result = new ArrayList<>();
        for (Listing l : listings)
            result.add(obj("id", l.id, "attendee_id", l.attendee_id, "name", l.name, "description", l.description,
                    "price", l.price, "thumb", l.images.isEmpty() ? "" : abs(l.images.get(0)), "created_at", l.created_at));
        a.seenSeq.put("secondhand", clock);
        return ok(result);
    }

    /** Opening a listing takes it off the asking attendee's badge. */
    private Object secondHandDetail(String id, JsonObject body) {
        Listing l = listing(id);
        Attendee a = attendeeOrNull(body);
        if (a != null)
            a.opened.add(l.id);
        Attendee seller = find(l.attendee_id);
        List<Object> images = new ArrayList<>();
        for (String image : l.images)
            images.add(obj("url", abs(image)));
        return ok(obj("name", l.name, "description", l.description, "price", l.price, "created_at", l.created_at,
                "attendee", seller == null ? null : obj("name", seller.name, "phone", seller.phone),
                "images", images));
    }

    /** "images" is a list of base64 pictures (entries the app could not read come as null and are skipped). */
    private Object shareSecondHand(JsonObject body) {
        Attendee a = attendee(body);
        String name = str(body, "name").trim();
        String description = str(body, "description").trim();
        String price = str(body, "price").trim();
        if (name.isEmpty() || description.isEmpty() || price.isEmpty())
            throw new ApiError(400, CONTENT_PROBLEM, "Lütfen ürün adı, açıklama ve fiyat alanlarını doldurunuz.");
        if (!price.matches("[0-9]+"))
            throw new ApiError(400, CONTENT_PROBLEM, "Fiyat yalnızca rakamlardan oluşmalıdır.");
        List<String> images = new ArrayList<>();
        JsonElement list = body.get("images");
        if (list != null && list.isJsonArray())
            for (JsonElement image : list.getAsJsonArray())
                if (image != null && !image.isJsonNull() && !image.getAsString().isEmpty())
                    images.add(store(image.getAsString(), "Görsel okunamadı."));
        Listing l = new Listing();
        l.id = String.valueOf(++nextListingId);
        l.attendee_id = a.id;
        l.name = name;
        l.description = description;
        l.price = price;
        l.created_at = now();
        l.images = images;
        l.seq = ++clock;
        seed.secondhand.add(l);
        return success("İlanınız yayınlandı.");
    }

    private Object secondHandDelete(JsonObject body) {
        Attendee a = attendee(body);
        Listing l = listing(str(body, "secondhand_id"));
        if (!l.attendee_id.equals(a.id))
            throw new ApiError(403, CONTENT_PROBLEM, "Bu ilanı yalnızca sahibi silebilir.");
        seed.secondhand.remove(l);
        return success("İlan silindi.");
    }

    private Listing listing(String id) {
        if (id.isEmpty())
            throw new ApiError(400, CONTENT_PROBLEM, "İlan numarası eksik.");
        for (Listing l : seed.secondhand)
            if (l.id.equals(id))
                return l;
        throw new ApiError(404, NO_RECORDS, "İlan bulunamadı.");
    }

    // ---------------------------------------------------------------- notifications

    /** Newest first. */
    private Object notifications() {
        List<Notice> notices = new ArrayList<>(seed.notifications);
        notices.sort(Comparator.comparing((Notice n) -> n.broadcast_date).reversed());
        List<Object> result = new ArrayList<>();
        for (Notice n : notices)
            result.add(obj("id", n.id, "name", n.name, "broadcast_date", n.broadcast_date, "imageurl", abs(n.image)));
        return ok(result);
    }

    /** Reading a notification marks it read for the asking attendee. */
    private Object notificationDetail(String id, JsonObject body) {
        if (id.isEmpty())
            throw new ApiError(400, CONTENT_PROBLEM, "Bildirim numarası eksik.");
        for (Notice n : seed.notifications) {
            if (n.id.equals(id)) {
                Attendee a = attendeeOrNull(body);
                if (a != null && !a.read.contains(n.id))
                    a.read.add(n.id);
                return ok(obj("name", n.name, "broadcast_date", n.broadcast_date, "imageurl", abs(n.image),
                        "content", n.content));
            }
        }
        throw new ApiError(404, NO_RECORDS, "Bildirim bulunamadı.");
    }

    // ---------------------------------------------------------------- education and orientation

    private Object categories(List<Category> tree) {
        return ok(categoryList(tree));
    }

    private List<Object> categoryList(List<Category> categories) {
        List<Object> result = new ArrayList<>();
        for (Category c : categories)
            result.add(obj("id", c.id, "name", c.name, "subs", categoryList(c.subs)));
        return result;
    }

    /** The category's files; a LINK's address goes in both link and pdf (the app opens pdf). */
    private Object fileList(List<Category> tree, String id) {
        if (id.isEmpty())
            throw new ApiError(400, CONTENT_PROBLEM, "Kategori numarası eksik.");
        Category category = category(tree, id);
        if (category == null)
            throw new ApiError(404, NO_RECORDS, "Kategori bulunamadı.");
        List<Object> result = new ArrayList<>();
        for (FileItem f : category.files) {
            List<Object> audio = new ArrayList<>();
            for (Track t : f.audio)
                audio.add(obj("name", t.name, "author", t.author, "cover", abs(t.cover), "url", abs(t.url)));
            String link = "LINK".equals(f.type) ? abs(f.link) : "";
            String pdf = "PDF".equals(f.type) ? abs(f.pdf) : link;
            result.add(obj("id", f.id, "name", f.name, "type", f.type, "link", link, "pdf", pdf, "audio", audio));
        }
        return ok(result);
    }

    private Object detail(List<Category> tree, String id) {
        if (id.isEmpty())
            throw new ApiError(400, CONTENT_PROBLEM, "İçerik numarası eksik.");
        FileItem item = content(tree, id);
        if (item == null)
            throw new ApiError(404, NO_RECORDS, "İçerik bulunamadı.");
        List<Object> images = new ArrayList<>();
        for (String image : item.images)
            images.add(obj("url", abs(image)));
        return ok(obj("description", item.description, "images", images));
    }

    private static Category category(List<Category> tree, String id) {
        for (Category c : tree) {
            if (c.id.equals(id))
                return c;
            Category sub = category(c.subs, id);
            if (sub != null)
                return sub;
        }
        return null;
    }

    private static FileItem content(List<Category> tree, String id) {
        for (Category c : tree) {
            for (FileItem f : c.files)
                if (f.id.equals(id) && "CONTENT".equals(f.type))
                    return f;
            FileItem sub = content(c.subs, id);
            if (sub != null)
                return sub;
        }
        return null;
    }

    // ---------------------------------------------------------------- self test, routes, form

    private Object chapters() {
        List<Object> result = new ArrayList<>();
        for (Chapter c : seed.selftest)
            result.add(obj("id", c.id, "name", c.name));
        return ok(result);
    }

    /** Each choice with its id and right_answer "1" (the right one) or "0". */
    private Object questions(String id) {
        if (id.isEmpty())
            throw new ApiError(400, CONTENT_PROBLEM, "Bölüm numarası eksik.");
        for (Chapter c : seed.selftest) {
            if (c.id.equals(id)) {
                List<Object> result = new ArrayList<>();
                for (Question q : c.questions) {
                    List<Object> choices = new ArrayList<>();
                    for (int i = 0; i < q.choices.size(); i++)
                        choices.add(obj("id", String.valueOf(q.firstChoiceId + i), "choice", q.choices.get(i),
                                "right_answer", i == q.answer ? "1" : "0"));
                    result.add(obj("question", q.question, "choices", choices));
                }
                return ok(result);
            }
        }
        throw new ApiError(404, NO_RECORDS, "Bölüm bulunamadı.");
    }

    /** The JSON names are the app's: "cordinates" and "_long". */
    private Object routes() {
        List<Object> result = new ArrayList<>();
        for (Route r : seed.routes) {
            List<Object> points = new ArrayList<>();
            for (double[] point : r.points)
                points.add(obj("lat", String.valueOf(point[0]), "_long", String.valueOf(point[1])));
            result.add(obj("name", r.name, "cordinates", points));
        }
        return ok(result);
    }

    /** Name, phone and description are required; an attached image / video (base64) is stored. */
    private Object securityForm(JsonObject body) {
        Attendee a = attendeeOrNull(body);
        if (str(body, "name").trim().isEmpty() || str(body, "phone").trim().isEmpty()
                || str(body, "description").trim().isEmpty())
            throw new ApiError(400, CONTENT_PROBLEM,
                    "Lütfen ad soyad, telefon numarası ve olayın açıklaması alanlarını doldurunuz.");
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("attendee_id", a == null ? "" : a.id);
        for (String key : new String[]{"name", "position", "unit", "phone", "office_phone", "personal_phone",
                "email", "date", "pre_event"})
            form.put(key, str(body, key).trim());
        List<String> types = new ArrayList<>();
        JsonElement list = body.get("event_types");
        if (list != null && list.isJsonArray())
            for (JsonElement type : list.getAsJsonArray())
                if (type != null && !type.isJsonNull())
                    types.add(type.getAsString());
        form.put("event_types", types);
        form.put("description", str(body, "description").trim());
        String image = str(body, "image");
        String video = str(body, "video");
        form.put("image", image.isEmpty() ? "" : store(image, "Fotoğraf okunamadı."));
        form.put("video", video.isEmpty() ? "" : store(video, "Video okunamadı."));
        form.put("created_at", now());
        securityForms.add(form);
        return success("Formunuz alındı.");
    }

    // ---------------------------------------------------------------- helpers

    /** The asking attendee (body attendee_id): missing → 400, unknown → 404. */
    private Attendee attendee(JsonObject body) {
        Attendee a = attendeeOrNull(body);
        if (a == null)
            throw new ApiError(400, INVALID_USER, "Oturum bilgisi eksik. Lütfen tekrar giriş yapınız.");
        return a;
    }

    /** The asking attendee, or null when no attendee_id is given; unknown → 404. */
    private Attendee attendeeOrNull(JsonObject body) {
        String id = str(body, "attendee_id");
        if (id.isEmpty())
            return null;
        Attendee a = find(id);
        if (a == null)
            throw new ApiError(404, INVALID_USER, "Kullanıcı bulunamadı. Lütfen tekrar giriş yapınız.");
        return a;
    }

    private Attendee attendeeById(String id) {
        if (id.isEmpty())
            throw new ApiError(400, CONTENT_PROBLEM, "Kullanıcı numarası eksik.");
        Attendee a = find(id);
        if (a == null)
            throw new ApiError(404, NO_RECORDS, "Kullanıcı bulunamadı.");
        return a;
    }

    private Attendee find(String id) {
        for (Attendee a : seed.attendees)
            if (a.id.equals(id))
                return a;
        return null;
    }

    private String photo(Attendee a) {
        return abs(a.photo);
    }

    /** Decodes a base64 upload, keeps it, and answers its URL on this server. */
    private String store(String base64, String unreadable) {
        byte[] data;
        try {
            data = Base64.getDecoder().decode(base64.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            throw new ApiError(400, CONTENT_PROBLEM, unreadable);
        }
        if (data.length == 0)
            throw new ApiError(400, CONTENT_PROBLEM, unreadable);
        String name = "upload-" + (++nextUpload) + "." + Media.extension(data);
        uploads.put(name, data);
        return url() + "files/" + name;
    }

    /** A path of this server (seed addresses) made absolute; full URLs and "" stay as they are. */
    private String abs(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://"))
            return path == null ? "" : path;
        return url() + path;
    }

    private static String now() {
        return LocalDateTime.now().format(DATE);
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull())
            return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int number(JsonObject body, String key, int fallback) {
        try {
            return Math.max(0, Integer.parseInt(str(body, key).trim()));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2)
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static Map<String, Object> message(String code, String message) {
        return obj("result_message", obj("code", code, "message", message));
    }

    private static Map<String, Object> ok(Object result) {
        Map<String, Object> answer = message(SUCCESS, "İşlem başarılı.");
        answer.put("result", result);
        return answer;
    }

    private static Map<String, Object> success(String text) {
        Map<String, Object> answer = message(SUCCESS, text);
        answer.put("result", true);
        return answer;
    }

    private static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    // ---------------------------------------------------------------- state (the seed's shape)

    private static final class Seed {
        Event event;
        List<Module> modules = new ArrayList<>();
        List<Attendee> attendees = new ArrayList<>();
        List<Post> posts = new ArrayList<>();
        List<Listing> secondhand = new ArrayList<>();
        List<Notice> notifications = new ArrayList<>();
        List<Chapter> selftest = new ArrayList<>();
        List<Category> education = new ArrayList<>();
        List<Category> orientation = new ArrayList<>();
        Map<String, String> pdf_modules = new HashMap<>();
        Map<String, Doc> documents = new HashMap<>();
        Map<String, Integer> sounds = new HashMap<>();
        Map<String, Page> pages = new HashMap<>();
        List<Route> routes = new ArrayList<>();
    }

    private static final class Event {
        String id, title_color, rows, columns, version;
        Map<String, String> images = new LinkedHashMap<>();
    }

    private static final class Module {
        String type, module_name, icon;
    }

    private static final class Attendee {
        String id, sicil, name, phone, type, company = "", position = "", description = "", photo = "";
        /** Module type → time of the last listing, as seeded. */
        Map<String, String> seen = new HashMap<>();
        /** Ids of the notifications this attendee has opened. */
        List<String> read = new ArrayList<>();
        transient Map<String, Long> seenSeq = new HashMap<>();
        transient Set<String> opened = new HashSet<>();

        long seen(String module) {
            return seenSeq.getOrDefault(module, 0L);
        }
    }

    private static final class Post {
        String id, wall, attendee_id, created_at, comment = "", media_type = "comment", media = "";
        List<String> likes = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        transient long seq;
    }

    private static final class Comment {
        String id, attendee_id, comment, created_at;
    }

    private static final class Listing {
        String id, attendee_id, name, description, price, created_at;
        List<String> images = new ArrayList<>();
        transient long seq;
    }

    private static final class Notice {
        String id, name, broadcast_date, image, content = "";
    }

    private static final class Chapter {
        String id, name;
        List<Question> questions = new ArrayList<>();
    }

    private static final class Question {
        String question;
        List<String> choices = new ArrayList<>();
        /** Index of the right choice. */
        int answer;
        transient int firstChoiceId;
    }

    private static final class Category {
        String id, name;
        List<Category> subs = new ArrayList<>();
        List<FileItem> files = new ArrayList<>();
    }

    private static final class FileItem {
        String id, name, type, link = "", pdf = "", description = "";
        List<String> images = new ArrayList<>();
        List<Track> audio = new ArrayList<>();
    }

    private static final class Track {
        String name, author, cover, url;
    }

    private static final class Doc {
        String title;
        int pages;
    }

    private static final class Page {
        String title, text;
    }

    private static final class Route {
        String name;
        List<double[]> points = new ArrayList<>();
    }
}
