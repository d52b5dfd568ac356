// Stand-in for the Tencent IM SDK's TIMFriendshipManager. Profiles, friend lists and blacklists
// are kept in memory for every user that logs in during this process; each call works on the
// logged-in user's own data. There is no remote peer: a friend request is accepted at once, in both
// lists. Callbacks come on the main thread.
package com.tencent.imsdk;

import android.text.TextUtils;

import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMFriendshipManager {
    /** Result codes of a friend change, as the app's callers read them. */
    private static final int RESULT_FRIEND_EXISTS = 30001;
    private static final int RESULT_IN_SELF_BLACKLIST = 30515;
    private static final int RESULT_IN_OTHER_BLACKLIST = 30525;
    private static final int RESULT_NOT_FRIEND = 31704;

    private static final String PROFILE_NICK = "Tag_Profile_IM_Nick";
    private static final String PROFILE_IMAGE = "Tag_Profile_IM_Image";

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private final Map<String, Map<String, Object>> profiles = new HashMap<>();
    private final Map<String, LinkedHashMap<String, TIMFriend>> friends = new HashMap<>();
    private final Map<String, Set<String>> blackLists = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    private TIMFriendshipManager() {
    }

    /** Forgets every user's profile, friends and blacklist (a new app process starts empty). */
    public synchronized void clear() {
        profiles.clear();
        friends.clear();
        blackLists.clear();
    }

    /** Stores the given profile fields (Tag_Profile_IM_Nick, _Image, ...) for the logged-in user. */
    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
        TIMManager.getInstance().post(() -> {
            String self = TIMManager.getInstance().getLoginUser();
            int code = TIMManager.getInstance().checkLoggedIn();
            if (code != 0) {
                callBack.onError(code, TIMManager.describe(code));
                return;
            }
            synchronized (this) {
                Map<String, Object> own = profiles.get(self);
                if (own == null) {
                    own = new HashMap<>();
                    profiles.put(self, own);
                }
                own.putAll(profile);
            }
            callBack.onSuccess();
        });
    }

    /** The profile a user set in this process; its fields are empty when none was set. */
    public synchronized TIMUserProfile queryUserProfile(String identifier) {
        Map<String, Object> profile = profiles.get(identifier);
        Object nick = profile == null ? null : profile.get(PROFILE_NICK);
        Object image = profile == null ? null : profile.get(PROFILE_IMAGE);
        return new TIMUserProfile(nick == null ? "" : nick.toString(),
                image == null ? "" : image.toString());
    }

    public void getFriendList(TIMValueCallBack<List<TIMFriend>> callBack) {
        TIMManager.getInstance().post(() -> {
            int code = TIMManager.getInstance().checkLoggedIn();
            if (code != 0) {
                callBack.onError(code, TIMManager.describe(code));
                return;
            }
            callBack.onSuccess(queryFriendList());
        });
    }

    /** The logged-in user's friends, at once; null when nobody is logged in. */
    public List<TIMFriend> queryFriendList() {
        String self = TIMManager.getInstance().getLoginUser();
        if (self == null) {
            return null;
        }
        synchronized (this) {
            return new ArrayList<>(friendsOf(self).values());
        }
    }

    /**
     * The request's add wording and source are never read here, while the SDK sends them to the
     * other user along with the friend request.
     */
    public void addFriend(TIMFriendRequest request, TIMValueCallBack<TIMFriendResult> callBack) {
        TIMManager.getInstance().post(() -> {
            String self = TIMManager.getInstance().getLoginUser();
            int code = TIMManager.getInstance().checkLoggedIn();
            String other = request.getIdentifier();
            if (code == 0 && (TextUtils.isEmpty(other) || other.equals(self))) {
                code = TIMManager.ERR_INVALID_PARAMETERS;
            }
            if (code != 0) {
                callBack.onError(code, TIMManager.describe(code));
                return;
            }
            TIMFriendResult result;
            synchronized (this) {
                if (friendsOf(self).containsKey(other)) {
                    result = new TIMFriendResult(other, RESULT_FRIEND_EXISTS, "Err_SNS_FriendAdd_Friend_Exist");
                } else if (blackListOf(self).contains(other)) {
                    result = new TIMFriendResult(other, RESULT_IN_SELF_BLACKLIST, "in self blacklist");
                } else if (blackListOf(other).contains(self)) {
                    result = new TIMFriendResult(other, RESULT_IN_OTHER_BLACKLIST, "in other side blacklist");
                } else {
                    friendsOf(self).put(other, new TIMFriend(other));
                    friendsOf(other).put(self, new TIMFriend(self));
                    result = new TIMFriendResult(other, 0, "");
                }
            }
            callBack.onSuccess(result);
        });
    }

    /**
     * Removes each user from the logged-in user's friends; deleteType 2 also removes the logged-in
     * user from theirs.
     */
    public void deleteFriends(List<String> identifiers, int deleteType, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        TIMManager.getInstance().post(() -> {
            String self = TIMManager.getInstance().getLoginUser();
            int code = TIMManager.getInstance().checkLoggedIn();
            if (code != 0) {
                callBack.onError(code, TIMManager.describe(code));
                return;
            }
            List<TIMFriendResult> results = new ArrayList<>();
            synchronized (this) {
                for (String other : identifiers) {
                    if (friendsOf(self).remove(other) == null) {
                        results.add(new TIMFriendResult(other, RESULT_NOT_FRIEND, "not a friend"));
                        continue;
                    }
                    if (deleteType == 2) {
                        friendsOf(other).remove(self);
                    }
                    results.add(new TIMFriendResult(other, 0, ""));
                }
            }
            callBack.onSuccess(results);
        });
    }

    /** Blacklists each user; a blacklisted user stops being a friend. */
    public void addBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        TIMManager.getInstance().post(() -> {
            String self = TIMManager.getInstance().getLoginUser();
            int code = TIMManager.getInstance().checkLoggedIn();
            if (code != 0) {
                callBack.onError(code, TIMManager.describe(code));
                return;
            }
            List<TIMFriendResult> results = new ArrayList<>();
            synchronized (this) {
                for (String other : identifiers) {
                    blackListOf(self).add(other);
                    friendsOf(self).remove(other);
                    friendsOf(other).remove(self);
                    results.add(new TIMFriendResult(other, 0, ""));
                }
            }
            callBack.onSuccess(results);
        });
    }

    public void deleteBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        TIMManager.getInstance().post(() -> {
            String self = TIMManager.getInstance().getLoginUser();
            int code = TIMManager.getInstance().checkLoggedIn();
            if (code != 0) {
                callBack.onError(code, TIMManager.describe(code));
                return;
            }
            List<TIMFriendResult> results = new ArrayList<>();
            synchronized (this) {
                for (String other : identifiers) {
                    blackListOf(self).remove(other);
                    results.add(new TIMFriendResult(other, 0, ""));
                }
            }
            callBack.onSuccess(results);
        });
    }

    private LinkedHashMap<String, TIMFriend> friendsOf(String user) {
        LinkedHashMap<String, TIMFriend> list = friends.get(user);
        if (list == null) {
            list = new LinkedHashMap<>();
            friends.put(user, list);
        }
        return list;
    }

    private Set<String> blackListOf(String user) {
        Set<String> list = blackLists.get(user);
        if (list == null) {
            list = new LinkedHashSet<>();
            blackLists.put(user, list);
        }
        return list;
    }
}
