// Stand-in for the inline YouTube view library (see YouTubePlayerView): how the app loads a
// thumbnail into the player's image view.
package com.flipkart.youtubeview.models;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String url, int width, int height);
}
