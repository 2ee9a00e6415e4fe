/*
 * Feeds a RecyclerView with YouTube video rows, each inflated from a layout holding a player view,
 * a share button and a caption. Binding reads the row's YoutubeVideo and initialises the player
 * with its id, the adapter's player type, the host fragment and a Picasso-backed image loader.
 * Binding also wires the share button to send a watch link through a system chooser. The same
 * fragment serves both player setup and the share intent, so it must be attached when rows are
 * bound or clicked.
 */
package com.ralbevio.nirankarivideos.video;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flipkart.youtubeview.YouTubePlayerView;
import com.flipkart.youtubeview.models.ImageLoader;
import com.google.android.material.button.MaterialButton;
import com.ralbevio.nirankarivideos.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class YouTubePlayerAdapter extends RecyclerView.Adapter<YouTubePlayerAdapter.YouTubePlayerViewHolder>{

    private ArrayList<YoutubeVideo>videoIds;
    private Fragment fragment;
    /**
     * Passed unchanged to every initPlayer call.
     */
    private int playerType;
    /**
     * One loader instance is shared by all rows.
     */
    private ImageLoader imageLoader;

    public YouTubePlayerAdapter(ArrayList<YoutubeVideo> videoIds, Fragment fragment, int playerType) {
        // Loads thumbnails through Picasso, resized to the width and height the player requests
        // and centre-cropped; any exception is caught here, so a failed load leaves the image
        // unset instead of breaking the bind.
        this.imageLoader = new ImageLoader() {
            @Override
            public void loadImage(ImageView imageView, String url, int width, int height) {
                try {
                    Picasso.get().load(url).resize(width, height).centerCrop().into(imageView);
                }catch (Exception e){}
            }
        };
        this.videoIds = videoIds;
        this.fragment = fragment;
        this.playerType = playerType;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return  (videoIds == null) ? 0 : videoIds.size();
    }

    @NonNull
    @Override
    public YouTubePlayerAdapter.YouTubePlayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.youtube_player, parent, false);
        return new YouTubePlayerAdapter.YouTubePlayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull YouTubePlayerAdapter.YouTubePlayerViewHolder holder, int position){
        YouTubePlayerView playerView = holder.playerView;
        // Held final so the click listener below can capture it.
        final String videoId = videoIds.get(position).getVideoId();
        playerView.initPlayer("YOUR_YOUTUBE_API_KEY", videoId,
                "", playerType, null, fragment, imageLoader);
        holder.shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareItem(videoId);
            }
        });
        // An empty title hides the caption entirely.
        if(videoIds.get(position).getTitle().isEmpty())
            holder.tv_quote.setVisibility(View.GONE);
        else
            holder.tv_quote.setText(videoIds.get(position).getTitle());
    }

    private void shareItem(String videoId) {
        // Builds the shared text: the watch URL for this id, a blank line, then promotional lines
        // with a store link.
        String shareQuote ="https://www.youtube.com/watch?v="+videoId+ "\n\n"+
                "Shared via Ralbevio App" + "\n" + " अभी डाउनलोड करें ऐप " + "\n"+ " https://play.google.com/store/apps/details?id=com.nirankarivideos.nirankarivideos&hl=en" ;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareQuote);
        fragment.startActivity(Intent.createChooser(sendIntent, "Share Video"));
    }

    @Override
    public int getItemViewType(int position){
        // Using the position as the view type gives every row its own type, so a holder is only
        // reused for the position it was created for.
        return position;
    }

    static class YouTubePlayerViewHolder extends RecyclerView.ViewHolder{
        YouTubePlayerView playerView;
        MaterialButton shareBtn;
        TextView tv_quote;

        /**
         * Looks up the three child views once per holder, so binding never searches the view tree.
         */
        YouTubePlayerViewHolder(final View view) {
            super(view);
            playerView = view.findViewById(R.id.youtube_player_view);
            shareBtn = view.findViewById(com.nirankarivideos.nirankarivideos.R.id.share);
            tv_quote = view.findViewById(R.id.quote);
        }

    }
}
