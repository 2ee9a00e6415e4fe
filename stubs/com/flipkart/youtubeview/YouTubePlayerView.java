// Stand-in for the inline YouTube view library (not served here): shows the video's thumbnail
// through the app's ImageLoader and, on a tap, plays the video by loading its embed page in a
// WebView in the thumbnail's place. Player events are not reported.
package com.flipkart.youtubeview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.flipkart.youtubeview.models.ImageLoader;

public class YouTubePlayerView extends FrameLayout {
    private static final int THUMBNAIL_WIDTH = 480;
    private static final int THUMBNAIL_HEIGHT = 360;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initPlayer(String apiKey, String videoId, String webViewUrl, int playerType,
                           Object listener, Fragment fragment, ImageLoader imageLoader) {
        removeAllViews();
        ImageView thumbnail = new ImageView(getContext());
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbnail, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageLoader.loadImage(thumbnail, "https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg",
                THUMBNAIL_WIDTH, THUMBNAIL_HEIGHT);
        thumbnail.setOnClickListener(v -> {
            WebView player = new WebView(getContext());
            player.getSettings().setJavaScriptEnabled(true);
            removeAllViews();
            addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            player.loadUrl("https://www.youtube.com/embed/" + videoId + "?autoplay=1");
        });
    }
}
