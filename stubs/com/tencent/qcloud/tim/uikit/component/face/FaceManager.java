// Stand-in for TUIKit's FaceManager: loads the faces the app configures (CustomFaceConfig) from its
// assets, keeps them by group, and caches each face's text-sized image under its "[name]" key for
// the views that draw faces inside text.
package com.tencent.qcloud.tim.uikit.component.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.util.TypedValue;

import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FaceManager {
    private static final String TAG = "FaceManager";
    /** Height of a face drawn inside text, in sp, so it sits on a line of message text. */
    private static final int TEXT_FACE_SIZE_SP = 20;

    private static final LruCache<String, Bitmap> drawableCache = new LruCache<>(1024);
    private static final Map<Integer, List<Emoji>> groupFaces = new LinkedHashMap<>();
    private static final Map<Integer, CustomFaceGroup> groups = new LinkedHashMap<>();

    public static LruCache<String, Bitmap> getDrawableCache() {
        return drawableCache;
    }

    /** Whether the text (e.g. "[sp00@2x]") names a loaded face. */
    public static boolean isFaceChar(String faceChar) {
        return drawableCache.get(faceChar) != null;
    }

    /** Loads every configured face; faces whose asset is missing are left out. */
    public static synchronized void loadFaceFiles(Context context, CustomFaceConfig config) {
        if (config == null) {
            return;
        }
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_FACE_SIZE_SP,
                context.getResources().getDisplayMetrics());
        for (CustomFaceGroup group : config.getFaceGroups()) {
            List<Emoji> emojis = new ArrayList<>();
            for (CustomFace face : group.getCustomFaceList()) {
                Bitmap bitmap = loadAsset(context, face.getAssetPath(), face.getFaceWidth(), face.getFaceHeight());
                if (bitmap == null) {
                    continue;
                }
                String filter = "[" + face.getFaceName() + "]";
                emojis.add(new Emoji(filter, bitmap));
                drawableCache.put(filter, Bitmap.createScaledBitmap(bitmap, textSize, textSize, true));
            }
            groups.put(group.getFaceGroupId(), group);
            groupFaces.put(group.getFaceGroupId(), emojis);
        }
    }

    public static synchronized CustomFaceGroup getFaceGroup(int groupId) {
        return groups.get(groupId);
    }

    public static synchronized List<Emoji> getFaces(int groupId) {
        List<Emoji> faces = groupFaces.get(groupId);
        return faces == null ? new ArrayList<>() : faces;
    }

    /** The asset decoded at the given size (its own size when either is 0); null when missing. */
    public static Bitmap loadAsset(Context context, String assetPath, int width, int height) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null || width <= 0 || height <= 0) {
                return bitmap;
            }
            return Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (IOException e) {
            TUIKitLog.e(TAG, "no face asset " + assetPath);
            return null;
        }
    }
}
