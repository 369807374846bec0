// Stand-in for ShareSDK (cn.sharesdk): not served for this build; sharing needs the WeChat app.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * A share target. There is no WeChat app here: the stand-in takes the share and reports it done.
 * The outcome is reported on the main thread after share returns, so a listener set right after
 * share still hears it. An image share without image data is reported as an error.
 */
public abstract class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int ACTION_SHARE = 9;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        final boolean missingImage = params == null
                || (params.getShareType() == SHARE_IMAGE && params.getImageData() == null);
        handler.post(() -> {
            PlatformActionListener l = listener;
            if (l == null) {
                return;
            }
            if (missingImage) {
                l.onError(this, ACTION_SHARE, new IllegalArgumentException("nothing to share"));
            } else {
                l.onComplete(this, ACTION_SHARE, new HashMap<>());
            }
        });
    }

    public static class ShareParams {

        private int shareType;
        private Bitmap imageData;

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public Bitmap getImageData() {
            return imageData;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }
}
