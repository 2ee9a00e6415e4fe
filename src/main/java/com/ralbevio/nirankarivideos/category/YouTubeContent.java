/*
 * Shared static list of simple YouTube video records, each carrying an id, title and position; it
 * starts empty and is publicly mutable.
 */
package com.ralbevio.nirankarivideos.category;

import java.util.ArrayList;
import java.util.List;

public class YouTubeContent {

    public static List<YouTubeVideo> ITEMS = new ArrayList<>();

    public static class YouTubeVideo {
        public String id;
        public String title;
        public int position;

        public YouTubeVideo(String id, String title, int pos) {
            this.id = id;
            this.title = title;
            position = pos;
        }
    }
}
