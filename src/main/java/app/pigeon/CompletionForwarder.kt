package app.pigeon

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Hands a completed task's result, or its exception, to the call's [ListReply]. */
class CompletionForwarder(val reply: ListReply, val kind: Int) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) reply.success(task.result) else reply.error(task.exception!!)
    }
}
