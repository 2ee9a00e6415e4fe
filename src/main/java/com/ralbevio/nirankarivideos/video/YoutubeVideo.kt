package com.ralbevio.nirankarivideos.video

/**
 * One row of the video lists: the YouTube id that the player shows and shares, and its title.
 */
class YoutubeVideo {
    var title: String = ""
    var videoId: String = ""
}
