package com.example.snm.ui.more

/**
 * Written under Feedback/<ANDROID_ID> and QuotesPostUploads/<ANDROID_ID>; property names become
 * the stored keys.
 */
class FeedbackModel {
    var creationDate: String? = null
    var feedback: String? = null
}
