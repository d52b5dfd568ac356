// Stand-in for the app's backend: the in-memory data of the stand-in REST server (BackendServer).
// Tests and the start command seed it through the add*/follow/like methods; the endpoints read
// and change the same data. Callers that run beside the server lock on the store.
package standin.backend;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {

    /** A topic in a post's text: "#" and the name, as the app's TALK_RULE matches it. */
    static final Pattern TALK = Pattern.compile("#[a-zA-Z0-9\\，。？！、：；“”＆%~*\\u3130-\\u9fa5\\w\\-]{1,20}");
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The server's url, "http://127.0.0.1:PORT/", for the links of generated files. */
    final String base;
    private long seq;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Item> items = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final Map<String, Topic> topics = new LinkedHashMap<>();
    final Map<Integer, GameType> gameTypes = new LinkedHashMap<>();
    final Map<Integer, Game> games = new LinkedHashMap<>();
    final List<AppBlock> appBlocks = new ArrayList<>();
    final Map<Integer, String> avatarFrames = new LinkedHashMap<>();
    /** Access token → user id; an expired token stays here until it is refreshed. */
    final Map<String, Integer> tokens = new HashMap<>();
    final Set<String> expired = new HashSet<>();
    /** Tokens of an earlier login of a user who has since logged in again (one device at a time). */
    final Set<String> displaced = new HashSet<>();
    final Map<String, Integer> sessions = new HashMap<>();
    /** Phone → the last code sent to it. */
    final Map<String, String> codes = new HashMap<>();
    /** COS objects by "bucket/path". */
    final Map<String, byte[]> objects = new HashMap<>();

    /** What the bootstrap config hands out. */
    public String shanyanAppId = "sy-standin";
    public String cosBucket = "standin-1250000000";
    public String cosRegion = "ap-guangzhou";
    public int imSdkAppId = 1400000000;

    String latestVersion = "1.0.0";
    boolean forceUpdate;
    String updateInfo = "";

    Store(String base) {
        this.base = base;
    }

    // ---- seeding (tests, start command) ----

    /** A user who logs in with name/password; name is also the IM identifier. */
    public synchronized User addUser(String name, String password, String nickname) {
        User u = new User(users.size() + 1, mark(), name, password, nickname);
        users.put(u.id, u);
        return u;
    }

    /** A circle (topic) listed under the index letter menuName. */
    public synchronized Topic addTopic(String name, String menuName) {
        Topic t = new Topic(String.valueOf(topics.size() + 1), name, menuName);
        t.logo = base + "files/topic-" + t.id + ".png";
        t.background = base + "files/topic-bg-" + t.id + ".png";
        topics.put(t.id, t);
        return t;
    }

    /** A post by userId in circle topicId (may be null); add pictures with Item.resource. */
    public synchronized Item addItem(int userId, String topicId, int type, String content) {
        Item it = new Item(items.size() + 1, userId, mark());
        it.type = type;
        it.content = content == null ? "" : content;
        it.topicId = topicId;
        items.put(it.id, it);
        return it;
    }

    public synchronized GameType addGameType(String name) {
        GameType t = new GameType(gameTypes.size() + 1, name);
        gameTypes.put(t.id, t);
        return t;
    }

    public synchronized Game addGame(int typeId, String name) {
        Game g = new Game(games.size() + 1, typeId, name);
        g.icon = base + "files/game-" + g.id + ".png";
        g.downloadLink = base + "files/game-" + g.id + ".apk";
        games.put(g.id, g);
        return g;
    }

    /** A block of the Discover header: type 1 holds H5 links, type 2 games. */
    public synchronized AppBlock addAppBlock(String name, int type) {
        AppBlock b = new AppBlock(name, type);
        appBlocks.add(b);
        return b;
    }

    public synchronized int addAvatarFrame(String link) {
        int id = avatarFrames.size() + 1;
        avatarFrames.put(id, link);
        return id;
    }

    public synchronized void setLatestVersion(String version, boolean force, String info) {
        latestVersion = version;
        forceUpdate = force;
        updateInfo = info;
    }

    /** A token for userId, as login would issue it (lets a test start logged in). */
    public synchronized String issueToken(int userId) {
        String token = "sp." + userId + "." + random(24);
        tokens.put(token, userId);
        return token;
    }

    /** From now on the token is answered with 401 "Token has expired"; refresh still takes it. */
    public synchronized void expireToken(String token) {
        expired.add(token);
    }

    /** A new login of userId: the tokens it held so far now belong to the device that was pushed out. */
    synchronized void displaceTokens(int userId) {
        for (java.util.Iterator<Map.Entry<String, Integer>> it = tokens.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Integer> t = it.next();
            if (t.getValue() == userId) {
                displaced.add(t.getKey());
                it.remove();
            }
        }
    }

    /** The last code sent to phone by POST users/send_code (the SMS the user would read). */
    public synchronized String sentCode(String phone) {
        return codes.get(phone);
    }

    /** The newest post of userId, or null (what a publish stored). */
    public synchronized Item lastPostOf(int userId) {
        Item last = null;
        for (Item it : items.values()) if (it.userId == userId) last = it;
        return last;
    }

    /** The ids of the users who reported the post (what POST items/{id}/reports stored). */
    public synchronized List<Integer> reportsOf(int itemId) {
        return new ArrayList<>(items.get(itemId).reports);
    }

    /** The bytes uploaded to COS at "bucket/path", or null. */
    public synchronized byte[] cosObject(String bucketAndPath) {
        return objects.get(bucketAndPath);
    }

    // ---- the changes the endpoints make (also usable for seeding) ----

    public synchronized void follow(int userId, int targetId) {
        User u = users.get(userId);
        if (!u.follows.containsKey(targetId)) u.follows.put(targetId, mark());
    }

    public synchronized void unfollow(int userId, int targetId) {
        users.get(userId).follows.remove(targetId);
    }

    public synchronized void like(int userId, int itemId) {
        Item it = items.get(itemId);
        if (!it.likes.containsKey(userId)) it.likes.put(userId, mark());
    }

    public synchronized void favorite(int userId, int itemId) {
        Item it = items.get(itemId);
        if (!it.favorites.containsKey(userId)) it.favorites.put(userId, mark());
    }

    /** An appointment of userId for the coming game gameId. */
    public synchronized void book(int userId, int gameId) {
        Game g = games.get(gameId);
        if (!g.appointments.containsKey(userId)) g.appointments.put(userId, mark());
    }

    /** A comment on itemId; replyCommentId/topCommentId 0 for a top-level one. */
    public synchronized Comment addComment(int userId, int itemId, String content, int replyUserId,
                                           int replyCommentId, int topCommentId) {
        Comment c = new Comment(comments.size() + 1, itemId, userId, mark());
        c.content = content;
        c.replyCommentId = replyCommentId;
        c.topCommentId = topCommentId;
        if (replyUserId == 0 && replyCommentId != 0) replyUserId = comments.get(replyCommentId).userId;
        c.replyUserId = replyUserId;
        comments.put(c.id, c);
        return c;
    }

    /** A forward of itemId; its original is the item first posted. */
    public synchronized Item forward(int userId, int itemId, String content) {
        Item target = items.get(itemId);
        Item it = addItem(userId, null, 1, content);
        it.forwardOf = target.id;
        it.originalId = target.originalId != 0 ? target.originalId : target.id;
        return it;
    }

    // ---- reading helpers ----

    User userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User userByName(String name) {
        for (User u : users.values()) if (u.name.equals(name)) return u;
        return null;
    }

    User userByNickname(String nickname) {
        for (User u : users.values()) if (u.nickname.equals(nickname)) return u;
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    boolean live(Item it) {
        return it != null && it.status == 1;
    }

    boolean live(Comment c) {
        return c != null && !c.deleted && live(items.get(c.itemId));
    }

    int forwardNum(Item it) {
        int n = 0;
        for (Item f : items.values()) if (f.forwardOf == it.id && live(f)) n++;
        return n;
    }

    int commentNum(Item it) {
        int n = 0;
        for (Comment c : comments.values()) if (c.itemId == it.id && live(c)) n++;
        return n;
    }

    /** The topics ("#name") in a text, without the "#". */
    static List<String> talks(String text) {
        List<String> out = new ArrayList<>();
        Matcher m = TALK.matcher(text == null ? "" : text);
        while (m.find()) {
            String name = m.group().substring(1);
            if (!out.contains(name)) out.add(name);
        }
        return out;
    }

    Mark mark() {
        return new Mark(++seq, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
    }

    long seq() {
        return seq;
    }

    static String random(int n) {
        String abc = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(abc.charAt(RANDOM.nextInt(abc.length())));
        return sb.toString();
    }

    // ---- the data ----

    /** When something happened: seq orders events, at is the time shown. */
    public static final class Mark {
        final long seq;
        final String at;

        Mark(long seq, String at) {
            this.seq = seq;
            this.at = at;
        }
    }

    public static final class User {
        public final int id;
        public String name, password, nickname;
        public String avatar = "", signature = "", birthday = "", area = "", phone = "";
        public String idCard = "", realName = "";
        /** 0 plain, 1 certified; certificateType "1" enterprise, "2" personal, "3" official. */
        public int type, sex, avatarFrameId;
        public String certificateType = "";
        public final List<String> backgroundPictures = new ArrayList<>();
        final Mark joined;
        /** Users this one follows, with when. */
        final LinkedHashMap<Integer, Mark> follows = new LinkedHashMap<>();
        final Set<Integer> bans = new HashSet<>(), blocks = new HashSet<>();
        final Map<Integer, String> remarks = new HashMap<>();
        final List<Integer> reports = new ArrayList<>();
        /** Up to which seq the likes, comments and @ lists were read. */
        long readLikes, readComments, readAts;

        User(int id, Mark joined, String name, String password, String nickname) {
            this.id = id;
            this.joined = joined;
            this.name = name;
            this.password = password;
            this.nickname = nickname;
        }

        boolean official() {
            return "3".equals(certificateType);
        }
    }

    public static final class Res {
        public final int type;
        public final String link;

        Res(int type, String link) {
            this.type = type;
            this.link = link;
        }
    }

    public static final class Item {
        public final int id, userId;
        /** 1 text, 2 images, 3 video. */
        public int type = 1;
        public String content = "", topicId, location, area;
        public double longitude, latitude;
        public final List<Res> resources = new ArrayList<>();
        /** 1 shown, 0 deleted. */
        int status = 1;
        int forwardOf, originalId;
        final Mark created;
        final LinkedHashMap<Integer, Mark> likes = new LinkedHashMap<>(), favorites = new LinkedHashMap<>();
        final List<Integer> reports = new ArrayList<>();

        Item(int id, int userId, Mark created) {
            this.id = id;
            this.userId = userId;
            this.created = created;
        }

        public Item resource(int type, String link) {
            resources.add(new Res(type, link));
            return this;
        }
    }

    public static final class Comment {
        public final int id, itemId, userId;
        public String content;
        int replyUserId, replyCommentId, topCommentId;
        boolean deleted;
        final Mark created;
        final LinkedHashMap<Integer, Mark> likes = new LinkedHashMap<>();
        final List<Integer> reports = new ArrayList<>();

        Comment(int id, int itemId, int userId, Mark created) {
            this.id = id;
            this.itemId = itemId;
            this.userId = userId;
            this.created = created;
        }
    }

    public static final class Topic {
        public final String id;
        public String name, menuName, logo, background, slogan = "", sloganLink = "";
        public final List<Menu> menus = new ArrayList<>();

        Topic(String id, String name, String menuName) {
            this.id = id;
            this.name = name;
            this.menuName = menuName;
        }

        /** A menu of the circle page: type 1 a row of links, 2 the recommended grid. */
        public Menu addMenu(int type, String name) {
            Menu m = new Menu(type, name);
            menus.add(m);
            return m;
        }
    }

    public static final class Menu {
        public final int type;
        public final String name;
        public final List<Link> contents = new ArrayList<>();

        Menu(int type, String name) {
            this.type = type;
            this.name = name;
        }

        /** type 1: a web page in link; 2: a topic name; 3: a post id. */
        public Menu add(String title, String icon, int type, String link) {
            contents.add(new Link(contents.size() + 1, title, icon, type, link));
            return this;
        }
    }

    public static final class Link {
        public final int id, type;
        public final String title, icon, link;

        Link(int id, String title, String icon, int type, String link) {
            this.id = id;
            this.title = title;
            this.icon = icon;
            this.type = type;
            this.link = link;
        }
    }

    public static final class GameType {
        public final int id;
        public final String name;

        GameType(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static final class Game {
        public final int id, typeId;
        public String name, slogan = "", icon, downloadLink, launchUri = "", launchFlag = "", topicId = "";
        /** 1 can be booked, 2 released. */
        public int status = 2;
        /** Listed by GET games/red. */
        public boolean red;
        public final List<Res> resources = new ArrayList<>();
        final LinkedHashMap<Integer, Mark> appointments = new LinkedHashMap<>();

        Game(int id, int typeId, String name) {
            this.id = id;
            this.typeId = typeId;
            this.name = name;
        }

        public Game resource(int type, String link) {
            resources.add(new Res(type, link));
            return this;
        }
    }

    public static final class AppBlock {
        public final String name;
        public final int type;
        public final List<Game> games = new ArrayList<>();
        public final List<Link> links = new ArrayList<>();

        AppBlock(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public AppBlock addGame(Game g) {
            games.add(g);
            return this;
        }

        public AppBlock addLink(String name, String icon, String link) {
            links.add(new Link(links.size() + 1, name, icon, 1, link));
            return this;
        }
    }
}
