package com.jallenia.drivingtest.repository.api

/**
 * Stands in for the app server's feedback call, which cannot be reached: it keeps each feedback
 * it receives, in the order received.
 */
object FeedbackApi {
    val received = mutableListOf<Feedback>()

    fun submit(content: String, contact: String) {
        received += Feedback(content, contact)
    }
}

/** One feedback as the server receives it: the text and the contact the user left (may be empty). */
data class Feedback(val content: String, val contact: String)
