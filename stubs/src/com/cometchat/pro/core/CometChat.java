/*
 * Stand-in for the CometChat Pro SDK, written for this app: a small chat service that runs in the
 * app's own process and keeps users, groups (members and bans), messages, read state, blocks and
 * listeners in static fields. Calls act for the user logged in on this device; results and events
 * arrive on the Android main thread. Events reach this device's listeners when they are meant for
 * its logged-in user and someone else caused them. runAs lets code act as another user (the other
 * side of a chat), and createUser/createGroup set the service up as its own admin would.
 * User ids are kept in lower case; ids are compared ignoring case.
 */
package com.cometchat.pro.core;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.cometchat.pro.exceptions.CometChatException;
import com.cometchat.pro.models.Action;
import com.cometchat.pro.models.BaseMessage;
import com.cometchat.pro.models.Conversation;
import com.cometchat.pro.models.CustomMessage;
import com.cometchat.pro.models.Group;
import com.cometchat.pro.models.GroupMember;
import com.cometchat.pro.models.MediaMessage;
import com.cometchat.pro.models.MessageReceipt;
import com.cometchat.pro.models.TextMessage;
import com.cometchat.pro.models.TypingIndicator;
import com.cometchat.pro.models.User;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;

public class CometChat {

    public abstract static class CallbackListener<T> {
        public abstract void onSuccess(T result);

        public abstract void onError(CometChatException e);
    }

    public abstract static class MessageListener {
        public void onTextMessageReceived(TextMessage message) {}

        public void onMediaMessageReceived(MediaMessage message) {}

        public void onCustomMessageReceived(CustomMessage message) {}

        public void onTypingStarted(TypingIndicator typingIndicator) {}

        public void onTypingEnded(TypingIndicator typingIndicator) {}

        public void onMessagesDelivered(MessageReceipt receipt) {}

        public void onMessagesRead(MessageReceipt receipt) {}

        public void onMessageEdited(BaseMessage message) {}

        public void onMessageDeleted(BaseMessage message) {}
    }

    public abstract static class UserListener {
        public void onUserOnline(User user) {}

        public void onUserOffline(User user) {}
    }

    public abstract static class GroupListener {
        public void onGroupMemberBanned(Action action, User bannedUser, User bannedBy, Group group) {}

        public void onGroupMemberKicked(Action action, User kickedUser, User kickedBy, Group group) {}

        public void onGroupMemberUnbanned(Action action, User unbannedUser, User unbannedBy, Group group) {}
    }

    interface Op<T> {
        T run() throws CometChatException;
    }

    private static final Object LOCK = new Object();
    private static final Map<String, User> users = new LinkedHashMap<>();
    private static final Map<String, Group> groups = new LinkedHashMap<>();
    private static final Map<String, Set<String>> members = new HashMap<>();
    private static final Map<String, Set<String>> banned = new HashMap<>();
    private static final Map<String, Set<String>> blocked = new HashMap<>();
    private static final List<BaseMessage> messages = new ArrayList<>();
    /** Highest message id read, by reader uid + "|" + conversation id. */
    private static final Map<String, Integer> lastRead = new HashMap<>();
    private static final Map<String, MessageListener> messageListeners = new LinkedHashMap<>();
    private static final Map<String, UserListener> userListeners = new LinkedHashMap<>();
    private static final Map<String, GroupListener> groupListeners = new LinkedHashMap<>();
    private static final ThreadLocal<String> acting = new ThreadLocal<>();
    private static String loggedInUid;
    private static int lastId;
    private static Context appContext;
    private static Handler handler;

    // region Set-up and acting as another user

    /** Keeps the app context, under whose files folder media messages are stored. */
    public static void init(Context context, String appId, AppSettings appSettings, CallbackListener<String> listener) {
        // The app id is only handed back as the result and the settings are never read, so no
        // connection is made; the CometChat SDK uses the app id and the region in the settings to
        // reach its service.
        call(listener, () -> {
            appContext = context.getApplicationContext();
            return appId;
        });
    }

    /** Adds a user, offline. Fails with ERR_UID_ALREADY_EXISTS for a taken uid. */
    public static void createUser(User user, String apiKey, CallbackListener<User> listener) {
        // apiKey is never checked here, so any caller can add users; the CometChat service refuses
        // a user creation whose key is not valid.
        call(listener, () -> {
            String uid = key(user.getUid());
            if (users.containsKey(uid)) throw error("ERR_UID_ALREADY_EXISTS", "The UID " + uid + " already exists.");
            User stored = new User(uid, user.getName());
            stored.setAvatar(user.getAvatar());
            stored.setMetadata(user.getMetadata());
            stored.setStatus("offline");
            users.put(uid, stored);
            return userView(uid, actor());
        });
    }

    /** Adds a group whose first member is the acting user. */
    public static void createGroup(Group group, CallbackListener<Group> listener) {
        call(listener, () -> {
            String me = requireLogin();
            String guid = addGroup(group);
            set(members, guid).add(me);
            return groupView(guid, me);
        });
    }

    /** Adds a group with no members, as the service's admin (the app's backend, with its key) does. */
    public static void createGroup(Group group, String apiKey, CallbackListener<Group> listener) {
        call(listener, () -> groupView(addGroup(group), null));
    }

    private static String addGroup(Group group) throws CometChatException {
        String guid = key(group.getGuid());
        if (groups.containsKey(guid)) throw error("ERR_GUID_ALREADY_EXISTS", "The GUID " + guid + " already exists.");
        groups.put(guid, new Group(group.getGuid(), group.getName(), group.getGroupType(), group.getPassword()));
        return guid;
    }

    /**
     * Runs block on this thread as the user uid, as if on that user's own device: what block sends,
     * reads, types or logs in or out is done by uid, and reaches this device's listeners like any
     * other user's doing. This device stays logged in as before.
     */
    public static void runAs(String uid, Runnable block) {
        String before = acting.get();
        acting.set(key(uid));
        try {
            block.run();
        } finally {
            if (before == null) acting.remove();
            else acting.set(before);
        }
    }

    // endregion
    // region Session and presence

    /** Logs uid in and marks it online. Fails with ERR_UID_NOT_FOUND for an unknown uid. */
    public static void login(String uid, String authKey, CallbackListener<User> listener) {
        // authKey is never checked, so any known uid logs in; the CometChat SDK sends the auth key
        // to its service, which rejects a wrong one.
        call(listener, () -> {
            User user = user(uid);
            if (acting.get() == null) {
                if (loggedInUid != null && !loggedInUid.equals(user.getUid())) setStatus(loggedInUid, "offline");
                loggedInUid = user.getUid();
            }
            setStatus(user.getUid(), "online");
            return userView(user.getUid(), user.getUid());
        });
    }

    public static void logout(CallbackListener<String> listener) {
        call(listener, () -> {
            String me = actor();
            if (me != null) setStatus(me, "offline");
            if (acting.get() == null) loggedInUid = null;
            return "Logged out";
        });
    }

    /** The acting user, or null when nobody is logged in. */
    public static User getLoggedInUser() {
        synchronized (LOCK) {
            String me = actor();
            return me == null ? null : userView(me, me);
        }
    }

    public static void getUser(String uid, CallbackListener<User> listener) {
        call(listener, () -> userView(user(uid).getUid(), actor()));
    }

    // endregion
    // region Groups

    public static void getGroup(String guid, CallbackListener<Group> listener) {
        call(listener, () -> groupView(group(guid), actor()));
    }

    /** Joins a "public" group, or a "password" group with its password. */
    public static void joinGroup(String guid, String groupType, String password, CallbackListener<Group> listener) {
        call(listener, () -> {
            String me = requireLogin();
            String g = group(guid);
            Group group = groups.get(g);
            if (set(banned, g).contains(me)) throw error("ERR_BANNED_GROUPMEMBER", "You are banned from this group.");
            if (set(members, g).contains(me)) throw error("ERR_ALREADY_JOINED", "You are already a member of this group.");
            if ("private".equals(group.getGroupType())) throw error("ERR_GROUP_JOIN_NOT_ALLOWED", "A private group can't be joined.");
            if ("password".equals(group.getGroupType()) && !Objects.equals(group.getPassword(), password)) {
                throw error("ERR_WRONG_GROUP_PASS", "The password is wrong.");
            }
            set(members, g).add(me);
            addAction(g, "joined", me);
            return groupView(g, me);
        });
    }

    /**
     * Removes uid from the group and keeps it out; the group's members and the banned user hear of
     * it, the one who banned gets the result. A second ban fails with ERR_BANNED_GROUPMEMBER.
     */
    public static void banGroupMember(String uid, String guid, CallbackListener<String> listener) {
        call(listener, () -> {
            String me = requireLogin();
            String g = group(guid);
            String target = user(uid).getUid();
            boolean toDevice = loggedInUid != null && !loggedInUid.equals(me)
                    && (set(members, g).contains(loggedInUid) || loggedInUid.equals(target));
            if (!set(banned, g).add(target)) throw error("ERR_BANNED_GROUPMEMBER", "The user is already banned from this group.");
            set(members, g).remove(target);
            Action action = addAction(g, "banned", me);
            if (toDevice) {
                Action seen = view(action, loggedInUid);
                User on = userView(target, loggedInUid);
                User by = userView(me, loggedInUid);
                Group group = groupView(g, loggedInUid);
                toListeners(groupListeners, l -> l.onGroupMemberBanned(seen, on, by, group));
            }
            return target;
        });
    }

    private static Action addAction(String guid, String change, String by) {
        Action action = new Action(groups.get(guid).getGuid(), change);
        action.setId(++lastId);
        action.setSender(users.get(by));
        action.setSentAt(now());
        messages.add(action);
        return action;
    }

    // endregion
    // region Blocking

    public static void blockUsers(List<String> uids, CallbackListener<HashMap<String, String>> listener) {
        call(listener, () -> changeBlocks(uids, true));
    }

    public static void unblockUsers(List<String> uids, CallbackListener<HashMap<String, String>> listener) {
        call(listener, () -> changeBlocks(uids, false));
    }

    private static HashMap<String, String> changeBlocks(List<String> uids, boolean block) throws CometChatException {
        Set<String> mine = set(blocked, requireLogin());
        HashMap<String, String> result = new HashMap<>();
        for (String uid : uids) {
            boolean known = users.containsKey(key(uid));
            if (known && block) mine.add(key(uid));
            if (known && !block) mine.remove(key(uid));
            result.put(uid, known ? "success" : "fail");
        }
        return result;
    }

    // endregion
    // region Messages

    public static void sendMessage(TextMessage message, CallbackListener<TextMessage> listener) {
        call(listener, () -> send(message));
    }

    /** Copies the message's file into the service's media folder; the attachment points at the copy. */
    public static void sendMediaMessage(MediaMessage message, CallbackListener<MediaMessage> listener) {
        // The attachment URL is a file: URI of the local copy, whereas the CometChat SDK uploads
        // the file to its service and the attachment gets the URL the service returns.
        call(listener, () -> send(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends BaseMessage> T send(T message) throws CometChatException {
        String me = requireLogin();
        boolean toGroup = "group".equals(message.getReceiverType());
        if (toGroup && !set(members, group(message.getReceiverUid())).contains(me)) {
            throw error("ERR_GROUP_NOT_JOINED", "You are not a member of this group.");
        }
        String receiver = toGroup ? null : user(message.getReceiverUid()).getUid();
        T stored = (T) message.copy();
        stored.setId(lastId + 1);
        if (stored instanceof MediaMessage) ((MediaMessage) stored).setAttachment(store(((MediaMessage) message).getFile(), stored.getId()));
        lastId++;
        stored.setSender(users.get(me));
        stored.setSentAt(now());
        stored.setDeliveredAt(0);
        stored.setReadAt(0);
        stored.setDeletedAt(0);
        messages.add(stored);
        if (receiver != null && "online".equals(users.get(receiver).getStatus())) markDelivered(stored);
        if (reachesDevice(stored, me)) {
            BaseMessage seen = view(stored, loggedInUid);
            toListeners(messageListeners, l -> {
                if (seen instanceof TextMessage) l.onTextMessageReceived((TextMessage) seen);
                else if (seen instanceof MediaMessage) l.onMediaMessageReceived((MediaMessage) seen);
                else if (seen instanceof CustomMessage) l.onCustomMessageReceived((CustomMessage) seen);
            });
        }
        return view(stored, me);
    }

    private static com.cometchat.pro.models.Attachment store(File file, int id) throws CometChatException {
        if (file == null || !file.isFile()) throw error("ERR_FILE_NOT_FOUND", "The file to send does not exist.");
        File folder = new File(appContext != null ? appContext.getFilesDir() : new File(System.getProperty("java.io.tmpdir")), "cometchat-media");
        File copy = new File(folder, id + "_" + file.getName());
        try {
            Files.createDirectories(folder.toPath());
            Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw error("ERR_UPLOAD_FAILED", "The file could not be stored: " + e.getMessage());
        }
        return new com.cometchat.pro.models.Attachment(Uri.fromFile(copy).toString());
    }

    /** Replaces the text (and metadata, when given) of one of the acting user's text messages. */
    public static void editMessage(BaseMessage message, CallbackListener<BaseMessage> listener) {
        call(listener, () -> {
            String me = requireLogin();
            BaseMessage stored = ownMessage(message.getId(), me);
            if (!(stored instanceof TextMessage) || !(message instanceof TextMessage) || stored.getDeletedAt() != 0) {
                throw error("ERR_NOT_ALLOWED", "Only text messages that are not deleted can be edited.");
            }
            ((TextMessage) stored).setText(((TextMessage) message).getText());
            if (message.getMetadata() != null) stored.setMetadata(message.getMetadata());
            if (reachesDevice(stored, me)) {
                BaseMessage seen = view(stored, loggedInUid);
                toListeners(messageListeners, l -> l.onMessageEdited(seen));
            }
            return view(stored, me);
        });
    }

    /** Marks one of the acting user's messages deleted (deletedAt is set); it stays in the history. */
    public static void deleteMessage(int id, CallbackListener<BaseMessage> listener) {
        call(listener, () -> {
            String me = requireLogin();
            return markDeleted(ownMessage(id, me), me);
        });
    }

    /**
     * Marks any message deleted, as the service's admin (the app's backend, with its key) does for a
     * moderator: everyone who sees the message hears of it, this device's user included.
     */
    public static void deleteMessage(int id, String apiKey, CallbackListener<BaseMessage> listener) {
        call(listener, () -> markDeleted(message(id), null));
    }

    private static BaseMessage markDeleted(BaseMessage stored, String by) {
        if (stored.getDeletedAt() == 0) stored.setDeletedAt(now());
        if (reachesDevice(stored, by)) {
            BaseMessage seen = view(stored, loggedInUid);
            toListeners(messageListeners, l -> l.onMessageDeleted(seen));
        }
        return view(stored, by);
    }

    private static BaseMessage ownMessage(int id, String me) throws CometChatException {
        BaseMessage m = message(id);
        if (!m.getSender().getUid().equals(me) || !"message".equals(m.getCategory())) {
            throw error("ERR_NOT_ALLOWED", "Only the sender can change this message.");
        }
        return m;
    }

    private static BaseMessage message(int id) throws CometChatException {
        for (BaseMessage m : messages) {
            if (m.getId() == id) return m;
        }
        throw error("ERR_MESSAGE_NOT_FOUND", "There is no message " + id + ".");
    }

    /**
     * The acting user has read the conversation with receiverId (a uid, or a guid for "group") up
     * to message id. In a one-to-one chat the other side gets a "read" receipt.
     */
    public static void markAsRead(int id, String receiverId, String receiverType) {
        call(null, () -> {
            String me = requireLogin();
            boolean group = "group".equals(receiverType);
            String conversation = group ? "group_" + key(receiverId) : pair(me, receiverId);
            lastRead.merge(me + "|" + conversation, id, Math::max);
            if (group) return null;
            long now = now();
            int newest = 0;
            for (BaseMessage m : messages) {
                if (m.getId() <= id && m.getReadAt() == 0 && conversation.equals(conversationId(m))
                        && !m.getSender().getUid().equals(me)) {
                    if (m.getDeliveredAt() == 0) m.setDeliveredAt(now);
                    m.setReadAt(now);
                    newest = m.getId();
                }
            }
            String other = key(receiverId);
            if (newest != 0 && other.equals(loggedInUid) && !other.equals(me)) {
                MessageReceipt receipt = new MessageReceipt(newest, userView(me, loggedInUid), other, "user", "read", now, now);
                toListeners(messageListeners, l -> l.onMessagesRead(receipt));
            }
            return null;
        });
    }

    /** Marks a one-to-one message delivered and sends its sender a "delivered" receipt. */
    private static void markDelivered(BaseMessage m) {
        long now = now();
        m.setDeliveredAt(now);
        String sender = m.getSender().getUid();
        String receiver = key(m.getReceiverUid());
        if (sender.equals(loggedInUid) && !receiver.equals(loggedInUid)) {
            MessageReceipt receipt = new MessageReceipt(m.getId(), userView(receiver, loggedInUid), sender, "user", "delivered", now, 0);
            toListeners(messageListeners, l -> l.onMessagesDelivered(receipt));
        }
    }

    public static void startTyping(TypingIndicator typingIndicator) {
        typing(typingIndicator, true);
    }

    public static void endTyping(TypingIndicator typingIndicator) {
        typing(typingIndicator, false);
    }

    private static void typing(TypingIndicator indicator, boolean started) {
        synchronized (LOCK) {
            String me = actor();
            if (me == null || loggedInUid == null || loggedInUid.equals(me)) return;
            boolean toDevice = "group".equals(indicator.getReceiverType())
                    ? set(members, key(indicator.getReceiverId())).contains(loggedInUid)
                    : loggedInUid.equals(key(indicator.getReceiverId()));
            if (!toDevice) return;
            TypingIndicator seen = new TypingIndicator(indicator.getReceiverId(), indicator.getReceiverType());
            seen.setSender(userView(me, loggedInUid));
            toListeners(messageListeners, l -> {
                if (started) l.onTypingStarted(seen);
                else l.onTypingEnded(seen);
            });
        }
    }

    // endregion
    // region Listeners

    public static void addMessageListener(String id, MessageListener listener) {
        synchronized (LOCK) { messageListeners.put(id, listener); }
    }

    public static void removeMessageListener(String id) {
        synchronized (LOCK) { messageListeners.remove(id); }
    }

    public static void addUserListener(String id, UserListener listener) {
        synchronized (LOCK) { userListeners.put(id, listener); }
    }

    public static void removeUserListener(String id) {
        synchronized (LOCK) { userListeners.remove(id); }
    }

    public static void addGroupListener(String id, GroupListener listener) {
        synchronized (LOCK) { groupListeners.put(id, listener); }
    }

    public static void removeGroupListener(String id) {
        synchronized (LOCK) { groupListeners.remove(id); }
    }

    // endregion
    // region Queries for the requests and CometChatHelper

    static String actor() {
        String a = acting.get();
        return a != null ? a : loggedInUid;
    }

    static String requireLogin() throws CometChatException {
        String me = actor();
        if (me == null) throw error("ERR_NOT_LOGGED_IN", "Log in first.");
        return me;
    }

    /** Users other than the viewer whose uid or name contains keyword, by name. */
    static List<User> findUsers(String viewer, String keyword, boolean hideBlocked) {
        String word = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        List<User> found = new ArrayList<>();
        for (User u : users.values()) {
            if (u.getUid().equals(viewer) || (hideBlocked && set(blocked, viewer).contains(u.getUid()))) continue;
            String name = u.getName() == null ? "" : u.getName().toLowerCase(Locale.ROOT);
            if (u.getUid().contains(word) || name.contains(word)) found.add(userView(u.getUid(), viewer));
        }
        found.sort(Comparator.comparing(u -> u.getName() == null ? "" : u.getName().toLowerCase(Locale.ROOT)));
        return found;
    }

    static List<User> blockedUsers(String viewer) {
        List<User> found = new ArrayList<>();
        for (String uid : set(blocked, viewer)) found.add(userView(uid, viewer));
        return found;
    }

    static List<GroupMember> groupMembers(String guid, String viewer) throws CometChatException {
        List<GroupMember> found = new ArrayList<>();
        for (String uid : set(members, group(guid))) found.add(fill(new GroupMember(), users.get(uid), viewer));
        return found;
    }

    /** The viewer's messages with user uid, or in group guid, oldest first. */
    static List<BaseMessage> history(String viewer, String uid, String guid, Collection<String> categories) throws CometChatException {
        String conversation;
        if (guid != null) {
            String g = group(guid);
            if (!set(members, g).contains(viewer)) throw error("ERR_GROUP_NOT_JOINED", "You are not a member of this group.");
            conversation = "group_" + g;
        } else {
            conversation = pair(viewer, user(uid).getUid());
        }
        List<BaseMessage> found = new ArrayList<>();
        for (BaseMessage m : messages) {
            if (conversation.equals(conversationId(m)) && (categories == null || categories.contains(m.getCategory()))) {
                found.add(view(m, viewer));
            }
        }
        return found;
    }

    /** The viewer's conversations of the given type (all when null), the latest active first. */
    static List<Conversation> conversations(String viewer, String type) {
        Map<String, BaseMessage> last = new LinkedHashMap<>();
        for (BaseMessage m : messages) {
            if (!"action".equals(m.getCategory()) && (type == null || type.equals(m.getReceiverType())) && visible(m, viewer)) {
                last.remove(conversationId(m));
                last.put(conversationId(m), m);
            }
        }
        List<Conversation> found = new ArrayList<>();
        for (BaseMessage m : last.values()) found.add(0, conversation(m, viewer));
        return found;
    }

    /** The conversation of the acting user that message belongs to. */
    public static Conversation conversationOf(BaseMessage message) {
        synchronized (LOCK) {
            for (BaseMessage m : messages) {
                if (m.getId() == message.getId()) return conversation(m, actor());
            }
            return null;
        }
    }

    private static Conversation conversation(BaseMessage m, String viewer) {
        String id = conversationId(m);
        boolean group = "group".equals(m.getReceiverType());
        int read = lastRead.getOrDefault(viewer + "|" + id, 0);
        int unread = 0;
        for (BaseMessage other : messages) {
            if (other.getId() > read && "message".equals(other.getCategory()) && id.equals(conversationId(other))
                    && !other.getSender().getUid().equals(viewer)) unread++;
        }
        String otherUser = m.getSender().getUid().equals(viewer) ? key(m.getReceiverUid()) : m.getSender().getUid();
        Object with = group ? groupView(key(m.getReceiverUid()), viewer) : userView(otherUser, viewer);
        return new Conversation(id, m.getReceiverType(), with, view(m, viewer), unread, m.getSentAt());
    }

    static <T> List<T> page(List<T> all, int offset, int limit) {
        return new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
    }

    // endregion
    // region Internals

    /** Runs op under the lock, then hands its result or error to listener on the main thread. */
    static <T> void call(CallbackListener<T> listener, Op<T> op) {
        T result;
        try {
            synchronized (LOCK) {
                result = op.run();
            }
        } catch (CometChatException e) {
            if (listener != null) post(() -> listener.onError(e));
            return;
        }
        if (listener != null) post(() -> listener.onSuccess(result));
    }

    private static void post(Runnable r) {
        synchronized (LOCK) {
            if (handler == null) handler = new Handler(Looper.getMainLooper());
        }
        handler.post(r);
    }

    /** Calls every listener registered when the event runs, on the main thread. */
    private static <L> void toListeners(Map<String, L> listeners, Consumer<L> event) {
        post(() -> {
            List<L> current;
            synchronized (LOCK) {
                current = new ArrayList<>(listeners.values());
            }
            for (L l : current) event.accept(l);
        });
    }

    private static void setStatus(String uid, String status) {
        User user = users.get(uid);
        if (status.equals(user.getStatus())) return;
        user.setStatus(status);
        if (loggedInUid != null && !loggedInUid.equals(uid)) {
            User seen = userView(uid, loggedInUid);
            toListeners(userListeners, l -> {
                if (status.equals("online")) l.onUserOnline(seen);
                else l.onUserOffline(seen);
            });
        }
        if (status.equals("online")) {
            for (BaseMessage m : messages) {
                if (m.getDeliveredAt() == 0 && "user".equals(m.getReceiverType()) && key(m.getReceiverUid()).equals(uid)) markDelivered(m);
            }
        }
    }

    /** Whether an event about m, caused by actor, is for this device's logged-in user. */
    private static boolean reachesDevice(BaseMessage m, String actor) {
        return loggedInUid != null && !loggedInUid.equals(actor) && visible(m, loggedInUid);
    }

    private static boolean visible(BaseMessage m, String viewer) {
        if ("group".equals(m.getReceiverType())) return set(members, key(m.getReceiverUid())).contains(viewer);
        return m.getSender().getUid().equals(viewer) || key(m.getReceiverUid()).equals(viewer);
    }

    private static String conversationId(BaseMessage m) {
        return "group".equals(m.getReceiverType()) ? "group_" + key(m.getReceiverUid()) : pair(m.getSender().getUid(), m.getReceiverUid());
    }

    private static String pair(String a, String b) {
        a = key(a);
        b = key(b);
        return a.compareTo(b) < 0 ? a + "_user_" + b : b + "_user_" + a;
    }

    private static String key(String id) {
        return id == null ? "" : id.toLowerCase(Locale.ROOT);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Set<String> set(Map<String, Set<String>> sets, String id) {
        return sets.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    private static User user(String uid) throws CometChatException {
        User user = users.get(key(uid));
        if (user == null) throw error("ERR_UID_NOT_FOUND", "The UID " + uid + " does not exist.");
        return user;
    }

    private static String group(String guid) throws CometChatException {
        if (!groups.containsKey(key(guid))) throw error("ERR_GUID_NOT_FOUND", "The GUID " + guid + " does not exist.");
        return key(guid);
    }

    private static CometChatException error(String code, String message) {
        return new CometChatException(code, message);
    }

    private static User userView(String uid, String viewer) {
        User stored = users.get(uid);
        return stored == null ? null : fill(new User(), stored, viewer);
    }

    private static <U extends User> U fill(U u, User stored, String viewer) {
        u.setUid(stored.getUid());
        u.setName(stored.getName());
        u.setAvatar(stored.getAvatar());
        u.setStatus(stored.getStatus());
        u.setMetadata(stored.getMetadata());
        u.setBlockedByMe(viewer != null && set(blocked, viewer).contains(stored.getUid()));
        u.setHasBlockedMe(viewer != null && set(blocked, stored.getUid()).contains(viewer));
        return u;
    }

    private static Group groupView(String guid, String viewer) {
        Group stored = groups.get(guid);
        Group g = new Group(stored.getGuid(), stored.getName(), stored.getGroupType(), stored.getPassword());
        g.setJoined(set(members, guid).contains(viewer));
        return g;
    }

    @SuppressWarnings("unchecked")
    private static <T extends BaseMessage> T view(T m, String viewer) {
        T copy = (T) m.copy();
        copy.setSender(userView(m.getSender().getUid(), viewer));
        return copy;
    }

    // endregion
}
