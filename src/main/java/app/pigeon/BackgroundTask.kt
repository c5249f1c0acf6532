package app.pigeon

/** The Firebase app setting task, under the name ChannelDispatcher gives it. */
typealias BackgroundTask = app.dispatch.TaskRunnable
