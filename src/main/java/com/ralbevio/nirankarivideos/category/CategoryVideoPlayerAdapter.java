/*
 * Binds a list of YouTube videos to RecyclerView rows, each holding an embedded player, a share
 * button and a quote text. onCreateViewHolder inflates the youtube_player layout. onBindViewHolder
 * starts the row's player with the adapter's player type, host fragment and Picasso thumbnail
 * loader, then wires sharing and the title. Sharing builds a plain-text chooser intent launched
 * through the fragment. The list and fragment are kept by reference from the constructor.
 */
package com.ralbevio.nirankarivideos.category;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flipkart.youtubeview.YouTubePlayerView;
import com.flipkart.youtubeview.models.ImageLoader;
import com.google.android.material.button.MaterialButton;
import com.ralbevio.nirankarivideos.R;
import com.ralbevio.nirankarivideos.video.YoutubeVideo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryVideoPlayerAdapter extends RecyclerView.Adapter<CategoryVideoPlayerAdapter.YouTubePlayerViewHolder> {

    private ArrayList<YoutubeVideo> videoIds;

    /**
     * Passed unchanged to every player's initPlayer call, so all rows use one player type.
     */
    private int playerType;

    /**
     * Used both as the player's host and to start the share chooser activity.
     */
    private Fragment fragment;

    public CategoryVideoPlayerAdapter(ArrayList<YoutubeVideo> videoIds, Fragment fragment, int playerType) {
        this.videoIds = videoIds;
        this.fragment = fragment;
        this.playerType = playerType;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows instead of a NullPointerException.
        if (videoIds == null) {
            return 0;
        }
        return videoIds.size();
    }

    static class YouTubePlayerViewHolder extends RecyclerView.ViewHolder {
        YouTubePlayerView playerView;
        MaterialButton shareBtn;
        TextView tv_quote;
        YouTubePlayerViewHolder(View itemView) {
            super(itemView);
            playerView = itemView.findViewById(R.id.youtube_player_view);
            // The share button id comes from the other package's resource class
            shareBtn = itemView.findViewById(com.nirankarivideos.nirankarivideos.R.id.share);
            tv_quote = itemView.findViewById(R.id.quote);
        }

    }

    /**
     * Thumbnail loader given to each player; Picasso scales the image to the requested width and
     * height and center-crops it.
     */
    private ImageLoader imageLoader = new ImageLoader() {
        @Override
        public void loadImage(ImageView imageView, String url, int width, int height) {
            try {
                Picasso.get()
                        .load(url)
                        .resize(width, height)
                        .centerCrop()
                        .into(imageView);
            } catch (Exception e) {
            }

        }
    };

    @Override
    public YouTubePlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.youtube_player, parent, false);
        return new YouTubePlayerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(YouTubePlayerViewHolder holder, int position) {
        // Starts the embedded player for the video at this position, passing the shared loader and
        // fragment.
        holder.playerView.initPlayer("YOUR_YOUTUBE_API_KEY", videoIds.get(position).getVideoId(), "", playerType, null, fragment, imageLoader);
        // Copied into a final local so the anonymous click listener below can capture it.
        final String videoId = videoIds.get(position).getVideoId();

        holder.shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareItem(videoId);
            }
        });

        // The title must be non-null, since isEmpty is called on it directly; an empty title hides
        // the quote view.
        if(videoIds.get(position).getTitle().isEmpty()){
            holder.tv_quote.setVisibility(View.GONE);
        }else {
            holder.tv_quote.setText(videoIds.get(position).getTitle());
        }


    }

    /**
     * Sends the video's watch link plus an app download message as plain text, letting the user
     * pick the target app.
     */
    private void shareItem(String videoText) {
        String link = "https://www.youtube.com/watch?v=" + videoText + "\n\nShared via Ralbevio App\n अभी डाउनलोड करें ऐप \n https://play.google.com/store/apps/details?id=com.nirankarivideos.nirankarivideos&hl=en";
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, link);
        fragment.startActivity(Intent.createChooser(share, "Share Video"));
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type keeps RecyclerView from reusing one row's holder
        // for another position.
        return position;
    }
}
