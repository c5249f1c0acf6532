package app.auth

/** The reply of an auth call that waits for a task, under the name its listener casts to. */
typealias TaskReply = VoidTaskReply
