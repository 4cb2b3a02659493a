// Stand-in for Firebase Cloud Messaging's broadcast processor (the push service can't be had here): the step after
// starting the messaging service, which app/navigation/MapTapAndIntentHandler hands on to; it continues with the task.
package com.google.firebase.messaging

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task

object FcmBroadcastProcessor {
    @JvmStatic
    fun afterServiceStarted(context: Context, intent: Intent, task: Task<*>): Any = task
}
